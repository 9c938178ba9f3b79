// Stand-in for MagicIndicator (jitpack only, not served): IPagerTitleView, one tab title.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * A tab title that shows whether its page is selected.
 */
public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
