/*
 * Passes the click to the drawer's showGrPicker; the listener keeps no state apart from the drawer
 * reference.
 */
package framework.roadtrans.app.driver.module.activity.ystask.popview;

import android.view.View;

import com.midetro.android.roadtrans.driver.activity.ystask.popview.YsYktTaskConsignEditDrawerPopView;

/**
 * 选择工人
 */
public class GrClickListener implements View.OnClickListener {
    public final YsYktTaskConsignEditDrawerPopView popView;

    public GrClickListener(YsYktTaskConsignEditDrawerPopView popView) {
        this.popView = popView;
    }

    @Override
    public void onClick(View v) {
        popView.showGrPicker();
    }
}
