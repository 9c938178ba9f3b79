// Stand-in for MagicIndicator (jitpack only, not served): ClipPagerTitleView, a title drawn in the
// clip colour while selected.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * Centred tab title: text colour when not selected, clip colour when selected.
 */
public class ClipPagerTitleView extends AppCompatTextView implements IPagerTitleView {

    private int normalColor;

    private int clipColor;

    private boolean selected;

    public ClipPagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
        normalColor = getCurrentTextColor();
    }

    @Override
    public void setTextColor(int color) {
        normalColor = color;
        if (!selected) {
            super.setTextColor(color);
        }
    }

    public void setClipColor(int color) {
        clipColor = color;
        if (selected) {
            super.setTextColor(color);
        }
    }

    @Override
    public void onSelected(int index, int totalCount) {
        selected = true;
        super.setTextColor(clipColor);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        selected = false;
        super.setTextColor(normalColor);
    }
}
