/*
 * Implements a settings screen with one switch whose on/off state is stored in a private
 * SharedPreferences file. initViews restores the saved state, defaulting to on when nothing has
 * been saved, and then attaches SwitchClickListener. saveSwitchState writes to the same file name
 * and key, so the load and save methods stay paired only as long as both strings match.
 */
package com.midetro.android.roadtrans.driver.activity.base.setting;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.midetro.android.roadtrans.driver.R;

import app.api.request.TitleBarHelper;
import support.core.module.app.client.activity.base.setting.SwitchClickListener;

/**
 * 设置界面
 */
public class GxhTjSettingActivity extends AppCompatActivity {
    //SwitchCompat对象
    public SwitchCompat swcGxtj;

    /**
     * 读取SharedPreferences中保存的SwitchCompat状态
     *
     * @return true：开启 false：关闭
     */
    public final boolean loadSwitchState() {
        SharedPreferences prefs =
                getSharedPreferences("GXTJ_SW", MODE_PRIVATE);
        // The default of true means a fresh install shows the switch as on until saveSwitchState
        // has stored a value.
        return prefs.getBoolean("gxtj_sw", true);
    }


    /**
     * 初始化组件
     */
    public final void initViews() {
        // 设置标题
        TitleBarHelper.setTitle(this, "设置");
        // 获取swc_gxtj
        swcGxtj = findViewById(R.id.swc_gxh_setting);
        // The saved state is applied before the listener is attached, so restoring the switch is
        // kept separate from the user changing it.
        swcGxtj.setChecked(loadSwitchState());
        swcGxtj.setOnClickListener(new SwitchClickListener(this));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_gxhtj_setting);

        // 初始化页面组件
        initViews();
    }


    /**
     * 将gxhtjSwitch状态写入SharedPreferences
     *
     * @param state 输入状态
     */
    public final void saveSwitchState(boolean state) {
        SharedPreferences.Editor edit =
                getSharedPreferences("GXTJ_SW", MODE_PRIVATE).edit();
        edit.putBoolean("gxtj_sw", state);
        // apply updates the in-memory preferences at once and writes to disk in the background,
        // without returning a success result.
        edit.apply();
    }
}
