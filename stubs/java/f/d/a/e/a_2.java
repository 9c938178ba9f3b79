// Stand-in for ConvenientBanner's CBViewHolderCreator under the shortened names of a minified build:
// a() = createHolder.
package f.d.a.e;

/**
 * Makes a page holder for each banner page.
 *
 * @param <H> holder type
 */
public interface a_2<H> {
    H a();
}
