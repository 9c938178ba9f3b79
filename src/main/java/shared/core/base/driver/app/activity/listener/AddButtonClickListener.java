/*
 * Hands the deal list's add button to the activity's static accessRequestCameraPermission; the
 * click itself does nothing more.
 */
package shared.core.base.driver.app.activity.listener;

import android.view.View;

import com.midetro.android.roadtrans.driver.activity.aftermarket.TbPreferentialDealListActivity;

/**
 * 添加：申请相机权限后扫描用户二维码
 */
public class AddButtonClickListener implements View.OnClickListener {
    public final TbPreferentialDealListActivity activity;

    public AddButtonClickListener(TbPreferentialDealListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Static call that takes the activity, the pattern these listeners share.
        TbPreferentialDealListActivity.accessRequestCameraPermission(activity);
    }
}
