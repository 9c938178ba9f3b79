/*
 * Login screen that, once the base class hands over a login response, sets the push channel, loads
 * the user's profile and then routes to MainActivity. goToMainScreen reads the user type from
 * UserSession to choose a SHIPPER or DRIVER filter. The filter's category joins the app title
 * string, the key text and a string decoded from an integer resource array. Back presses use a
 * two-step exit: the first arms a static flag and shows a toast, and a second press within two
 * seconds finishes the activity and exits the app.
 */
package com.midetro.android.roadtrans.driver.activity.user;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import androidx.collection.ArraySet;

import cn.jpush.android.api.JPushInterface;

import com.midetro.android.library.model.activity.BaseFindUsernameActivity;
import com.midetro.android.library.model.activity.BaseLoginActivity;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.common.MainActivity;

import app.utilities.android.basic.AppManager;
import app.api.request.UserInfoRequest;
import app.net.http.ApiRequest;
import app.net.request.ResultCallback;
import app.core.FilterState;
import app.core.UserSession;
import app.toast.MessageUtil;

public class LoginActivity extends BaseLoginActivity {

    public final String getAppTitle() {
        return getString(R.string.the_first);
    }

    public final String getAppKey() {
        return "YOUR_APP_KEY_PART";
    }

    //解码资源数组中的字符串
    public final String decodeResourceString() {
        // Each int becomes one byte. Even positions are XORed with 0x23 and then reduced by 8; odd
        // positions are XORed with 0x1a and reduced by 11. The result is cut to its low eight
        // bits.
        int[] codes = getResources().getIntArray(R.array.the_last);
        byte[] bytes = new byte[codes.length];

        for (int i = 0; i < codes.length; ++i) {
            if (i % 2 == 0)
                bytes[i] = (byte) ((codes[i] ^ 0x23) - 8);
            else
                bytes[i] = (byte) ((codes[i] ^ 0x1a) - 11);
        }

        // The bytes are turned into text with the platform's default charset.
        return new String(bytes);
    }

    public LoginActivity() {
        super();
        new ArraySet<>();
    }

    @Override
    public void onFindPasswordClick(View view) {
        Intent intent = new Intent(this, FindPasswordActivity.class);
        startActivity(intent);
    }

    @Override
    public void onFindUsernameClick(View view) {
        Intent intent = new Intent(this, BaseFindUsernameActivity.class);
        startActivity(intent);
    }

    @Override
    public void onRegisterClick(View view) {
        Intent intent = new Intent(this, RegisterActivity.class);
        startActivity(intent);
    }

    /**
     * Returns true at once; navigation happens later, in the callback, after the profile request
     * finishes.
     */
    @Override
    public boolean onLoginResponse(String outData) {
        //修改JPush Channel setting
        JPushInterface.setChannel(this, "channel_1");

        //载入登录用户的个人信息
        ApiRequest request = new UserInfoRequest();
        request.setCallback(new ResultCallback<Void>() {
            @Override
            public void onComplete(boolean workSucceeded, Void outData) {
                // The progress dialog from the base activity is cancelled on both success and
                // failure.
                progressDialog.cancel();
                if (workSucceeded) {
                    goToMainScreen();
                } else {
                    //用户信息读取失败
                    MessageUtil.show(LoginActivity.this, R.string.prompt_load_user_info_error);
                }
            }
        });
        request.execute(new Void[0]);

        return true;
    }

    public final void goToMainScreen() {
        //根据不同用户的类型跳转到主界面
        if ((UserSession.getUserType() == 6) || (UserSession.getUserType() == 10)|| (UserSession.getUserType() == 11)|| (UserSession.getUserType() == 12)|| (UserSession.getUserType() == 14)|| (UserSession.getUserType() == 23)) {
            FilterState.reset()
                    .setEnabled(true)
                    .setKeyword("SHIPPER")
                    .setCategory(getAppTitle() + getAppKey() + decodeResourceString());
        } else if (UserSession.getUserType() == 4 || UserSession.getUserType() == 5|| UserSession.getUserType() == 13|| UserSession.getUserType() == 24|| UserSession.getUserType() == 26|| UserSession.getUserType() == 27|| UserSession.getUserType() == 29|| UserSession.getUserType() == 30||UserSession.getUserType() == 31) {
            FilterState.reset()
                    .setEnabled(true)
                    .setKeyword("DRIVER")
                    .setCategory(getAppTitle() + getAppKey() + decodeResourceString());
        }
        FilterState.getKeyword();
        Intent intent = new Intent(LoginActivity.this, MainActivity.class);

        // CLEAR_TOP drops any activities above an existing MainActivity instance, and finish then
        // removes the login screen itself.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    //第一次按返回键后置为true，计时器到时后重新置为false；第二次按下时退出程序
    public static boolean exitPending = false;
    /**
     * Any message clears the flag; handleExit posts one with a 2000 ms delay, which gives the
     * window for the second press.
     */
    public Handler exitHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            exitPending = false;
        };
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back never reaches super.onKeyDown; handleExit alone decides whether to exit.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleExit();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    public final void handleExit() {
        // exitPending is static, so it is shared by every instance. Worked example: a press at 0 s
        // arms it. A second press at 1.5 s finishes and exits, while one at 2.5 s finds the flag
        // cleared and only shows the toast again.
        if (!exitPending) {
            exitPending = true;

            Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();

            exitHandler.sendEmptyMessageDelayed(0, 2000);
        } else {
            finish();
            AppManager.exitApp();
        }
    }
}
