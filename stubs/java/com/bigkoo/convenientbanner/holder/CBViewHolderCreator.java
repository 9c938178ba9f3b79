// Stand-in for ConvenientBanner's CBViewHolderCreator (com.bigkoo:convenientbanner 2.0, not served).
package com.bigkoo.convenientbanner.holder;

/**
 * Makes a page holder for each banner page.
 *
 * @param <H> holder type
 */
public interface CBViewHolderCreator<H> {
    H createHolder();
}
