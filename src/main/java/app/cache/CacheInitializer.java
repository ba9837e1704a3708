/*
 * Constructs an ApkReader from the given file system, path, dispatcher and size, keeping no
 * reference to it.
 */
package app.cache;

import kotlinx.coroutines.CoroutineDispatcher;

import okio.FileSystem;
import okio.Path;

public final class CacheInitializer {
    public CacheInitializer(long size, Path path, FileSystem system, CoroutineDispatcher coroutineDispatcher) {
        new ApkReader(system, path, coroutineDispatcher, size);
    }
}
