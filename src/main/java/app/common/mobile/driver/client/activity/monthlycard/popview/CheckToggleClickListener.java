/*
 * Flips the agreement flag that the pop view holds and redraws the check image; the static toggle
 * is shared with CheckTextClickSpan so both entry points change state the same way.
 */
package app.common.mobile.driver.client.activity.monthlycard.popview;

import android.view.View;
import android.widget.ImageView;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.monthlycard.popview.CheckSelectBottomPopView;

/**
 * 勾选/取消须知条款，勾选图随之切换
 */
public class CheckToggleClickListener implements View.OnClickListener {
    public final CheckSelectBottomPopView view;
    public final ImageView checkImage;

    public CheckToggleClickListener(CheckSelectBottomPopView view, ImageView checkImage) {
        this.view = view;
        this.checkImage = checkImage;
    }

    @Override
    public void onClick(View v) {
        toggle(view, checkImage);
    }

    static void toggle(CheckSelectBottomPopView view, ImageView checkImage) {
        // The image follows the value setChecked returns, e.g. false before a tap becomes true and
        // shows the checked image.
        boolean checked = CheckSelectBottomPopView.setChecked(view, !CheckSelectBottomPopView.isChecked(view));
        checkImage.setImageResource(checked ? R.mipmap.ic_checked : R.mipmap.ic_uncheck);
    }
}
