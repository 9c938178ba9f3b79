/*
 * Click handler that passes swcGxtj's current checked state to the activity's saveSwitchState; it
 * keeps only a private reference to that activity.
 */
package support.core.module.app.client.activity.base.setting;

import android.view.View;

import com.midetro.android.roadtrans.driver.activity.base.setting.GxhTjSettingActivity;

/**
 * 个性化推荐开关点击：保存开关的新状态。
 */
public class SwitchClickListener implements View.OnClickListener {

    private final GxhTjSettingActivity activity;

    public SwitchClickListener(GxhTjSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.saveSwitchState(activity.swcGxtj.isChecked());
    }
}
