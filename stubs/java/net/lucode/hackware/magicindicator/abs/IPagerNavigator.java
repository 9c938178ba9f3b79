// Stand-in for MagicIndicator (com.github.hackware1993:MagicIndicator, jitpack only, not served):
// IPagerNavigator, the view a MagicIndicator shows.
package net.lucode.hackware.magicindicator.abs;

/**
 * Receives the pager's scroll and selection.
 */
public interface IPagerNavigator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
