// Stand-in for Glide's DiskCacheStrategy under the shortened names of a minified build (constants a..e).
package f.g.a.c.b;

/**
 * How fetched images are kept on disk.
 */
public final class s {

    public static final s a = new s();

    public static final s b = new s();

    public static final s c = new s();

    public static final s d = new s();

    public static final s e = new s();

    private s() {
    }
}
