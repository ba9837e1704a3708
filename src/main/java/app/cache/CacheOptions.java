/*
 * Abstract base holding public enabled and loaded flags and an AdSdk.
 */
package app.cache;

import app.ads.AdSdk;

public abstract class CacheOptions {
    public boolean enabled;
    public boolean loaded;
    public AdSdk adSdk;
}
