// Stand-in for ConvenientBanner's OnItemClickListener under the shortened names of a minified build:
// a(int) = onItemClick.
package f.d.a.f;

/**
 * Called with the page position when a banner page is tapped.
 */
public interface a_2 {
    void a(int position);
}
