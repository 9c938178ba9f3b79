// Stand-in for MagicIndicator (jitpack only, not served): IPagerIndicator, the mark under the titles.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

/**
 * Mark that follows the pager over the title positions.
 */
public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** Bounds of the title views, by page. */
    void onPositionDataProvide(List<Rect> titleBounds);
}
