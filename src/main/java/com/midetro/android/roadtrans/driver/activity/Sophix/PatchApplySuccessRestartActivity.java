/*
 * A title-less screen telling the user a patch was applied and that the app must restart. onCreate
 * loads the layout and sets the window background from a colour resource. It writes a fixed
 * message and hides the cancel button, so the confirm button is the only action left. That button
 * calls AppManager.restartApp.
 */
package com.midetro.android.roadtrans.driver.activity.Sophix;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.midetro.android.roadtrans.driver.R;

import app.utilities.android.basic.AppManager;
import app.toast.StringUtils2;

/**
 * 应用补丁成功并需要重启
 */
public class PatchApplySuccessRestartActivity extends Activity {

    //--显示提示信息--//
    public TextView messageView;

    //--取消按钮--//
    public Button cancelButton;

    //--确认按钮--//
    public Button confirmButton;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //--无标题栏--//
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Comes after requestWindowFeature, because window features have to be requested before
        // content is set.
        setContentView(R.layout.layout_patchapplysuccessrestart_activity);

        // The colour resource is loaded as a Drawable and used as the whole window's background.
        Drawable dra=getResources().getDrawable(R.color.touming);
        getWindow().setBackgroundDrawable(dra);



        //--设置界面各控件--//
        messageView = (TextView) findViewById(R.id.beta_upgrade_feature);
        cancelButton = (Button) findViewById(R.id.restart_cancel);
        confirmButton = (Button) findViewById(R.id.restart_confirm);

        messageView.setText("应用补丁成功！已修复部分bug，请立即重启。");
        if (StringUtils2.isEmpty(messageView.getText())) {
            messageView.setText("暂无具体信息！");
        }


        //--设置界面控件--//
        //--不需要取消按钮--//
        cancelButton.setVisibility(View.GONE);
        //--取消按钮--//
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes only this screen without restarting; the button is hidden above, so this
                // runs only if it is shown again.
                PatchApplySuccessRestartActivity.this.finish();
            }
        });

        //--确认按钮--//
        confirmButton.setOnClickListener(new View.OnClickListener() {
            // Confirm is the only visible action and hands the restart to
            // AppManager.restartApp(true).
            @Override
            public void onClick(View v) {
                //--重启应用--//
                AppManager.restartApp(true);
            }
        });
    }
}
