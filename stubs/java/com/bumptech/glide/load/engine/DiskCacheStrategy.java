// Stand-in for Glide's DiskCacheStrategy (com.github.bumptech.glide): its constants, in the real class's
// order (the minified build's a..e).
package com.bumptech.glide.load.engine;

/**
 * How fetched images are kept on disk.
 */
public final class DiskCacheStrategy {

    public static final DiskCacheStrategy ALL = new DiskCacheStrategy();

    public static final DiskCacheStrategy NONE = new DiskCacheStrategy();

    public static final DiskCacheStrategy DATA = new DiskCacheStrategy();

    public static final DiskCacheStrategy RESOURCE = new DiskCacheStrategy();

    public static final DiskCacheStrategy AUTOMATIC = new DiskCacheStrategy();

    private DiskCacheStrategy() {
    }
}
