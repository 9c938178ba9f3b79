/*
 * Passes the click to the drawer's showConsignPicker; the listener keeps no state apart from the
 * drawer reference.
 */
package framework.roadtrans.app.driver.module.activity.ystask.popview;

import android.view.View;

import com.midetro.android.roadtrans.driver.activity.ystask.popview.YsYktTaskConsignEditDrawerPopView;

/**
 * 选择委托
 */
public class WtNoClickListener implements View.OnClickListener {
    public final YsYktTaskConsignEditDrawerPopView popView;

    public WtNoClickListener(YsYktTaskConsignEditDrawerPopView popView) {
        this.popView = popView;
    }

    @Override
    public void onClick(View v) {
        popView.showConsignPicker();
    }
}
