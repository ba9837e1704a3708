/*
 * Wraps an okio FileSystem so that opening a sink first creates any missing parent directories;
 * other calls go straight to the delegate.
 */
package app.cache;

import java.io.IOException;

import okio.FileSystem;
import okio.ForwardingFileSystem;
import okio.Path;
import okio.Sink;

public final class DirectoryCreatingFileSystem extends ForwardingFileSystem {
    @Override
    public final Sink sink(Path path, boolean mustCreate) throws IOException {
        Path parent = path.parent();
        // Paths without a parent, such as a root, skip directory creation.
        if (parent != null) {
            createDirectories(parent);
        }
        return super.sink(path, mustCreate);
    }

    protected DirectoryCreatingFileSystem(FileSystem delegate) {
        super(delegate);
    }
}
