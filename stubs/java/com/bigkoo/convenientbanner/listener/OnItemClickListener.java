// Stand-in for ConvenientBanner's OnItemClickListener (com.bigkoo:convenientbanner 2.0, not served).
package com.bigkoo.convenientbanner.listener;

/**
 * Called with the page position when a banner page is tapped.
 */
public interface OnItemClickListener {
    void onItemClick(int position);
}
