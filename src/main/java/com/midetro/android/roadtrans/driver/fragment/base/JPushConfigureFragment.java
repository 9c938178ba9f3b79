/*
 * Shows a settings screen of six notification switches whose on/off states are stored through
 * PreferenceUtil under ConfigKey values. onCreateView inflates the layout, and setupViews runs
 * four steps in a fixed order. findViews fills SwitchViews, bindListeners registers this fragment
 * as the click listener, loadPreferences copies the stored booleans into JPushPreferences, and
 * refreshSwitches shows or hides two optional rows from UserSession and sets each switch from
 * those copies. After that, onClick writes a switch's new state back under its key on every tap,
 * so the stored value follows the switch without a separate save step.
 */
package com.midetro.android.roadtrans.driver.fragment.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import app.notification.ConfigKey;
import app.notification.PreferenceUtil;
import app.core.UserSession;
import app.toast.CommonUtil;

import com.midetro.android.roadtrans.driver.R;

public class JPushConfigureFragment extends Fragment implements View.OnClickListener {

    /**
     * Both holders are created with the fragment but stay empty until setupViews runs; onClick and
     * refreshSwitches read their fields.
     */
    public SwitchViews switchViews = new SwitchViews();
    public JPushPreferences preferences = new JPushPreferences();
    public String typeTag = null;

    /**
     * The tag travels in the arguments Bundle under "type_tag", which the fragment keeps when the
     * system recreates it; constructing the fragment directly leaves it without arguments.
     */
    public static JPushConfigureFragment newInstance(String typeTag) {
        Bundle arguments = new Bundle();
        arguments.putString("type_tag", typeTag);
        JPushConfigureFragment fragment = new JPushConfigureFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Order matters. bindListeners and refreshSwitches dereference the views set by findViews, and
     * refreshSwitches unboxes the Boolean values set by loadPreferences, so calling either one
     * earlier throws NullPointerException.
     */
    public final void setupViews(View view) {
        findViews(view);
        bindListeners();
        loadPreferences();
        refreshSwitches(typeTag);
    }

    /**
     * findViewById returns null for an id that is missing from the inflated layout, and the later
     * steps would then fail on that null.
     */
    public final void findViews(View view) {
        this.switchViews.normalSwitch = view.findViewById(R.id.swc_open_jpush_common);
        this.switchViews.ringtoneSwitch = view.findViewById(R.id.swc_open_jpush_openlinsheng);
        this.switchViews.doNotDisturbSwitch = view.findViewById(R.id.swc_open_jpush_jingmoallmessage);
        this.switchViews.drayageLayout = view.findViewById(R.id.jpush_config_drayage_linear);
        this.switchViews.drayageSwitch = view.findViewById(R.id.swc_open_jpush_drayage);
        this.switchViews.yardLayout = view.findViewById(R.id.jpush_config_jgyy_linear);
        this.switchViews.guideVoiceSwitch = view.findViewById(R.id.swc_jgyy_zyzn);
        this.switchViews.yardStackSwitch = view.findViewById(R.id.swc_jgyy_xdfdcc);
    }

    /**
     * A SwitchCompat toggles itself before its click listener runs, so isChecked here is already
     * the new state. Each case stores that state under its own ConfigKey. Four cases also show a
     * long toast when their switch is turned off, while do-not-disturb and ringtone save silently.
     * Ids with no case are ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.swc_jgyy_xdfdcc:
                PreferenceUtil.setBoolean(ConfigKey.货柜的堆场配置.getValue(),
                        switchViews.yardStackSwitch.isChecked(),
                        getActivity());
                // The toast appears only when the switch is turned off; turning it on saves
                // without a message.
                if (!this.switchViews.yardStackSwitch.isChecked()) {
                    CommonUtil.showToast(
                            getActivity(),
                            "已关闭，您将无法接收货柜的堆场信息通知。",
                            Toast.LENGTH_LONG
                    );
                }
                break;
            case R.id.swc_jgyy_zyzn:
                PreferenceUtil.setBoolean(
                        ConfigKey.进港预约作业指南语音配置.getValue(),
                        this.switchViews.guideVoiceSwitch.isChecked(),
                        getActivity()
                );
                if (!this.switchViews.guideVoiceSwitch.isChecked()) {
                    CommonUtil.showToast(
                            getActivity(),
                            "已关闭，请注意您将无法收到任何的进港预约作业指南通知。",
                            Toast.LENGTH_LONG
                    );
                }
                break;
            case R.id.swc_open_jpush_common:
                PreferenceUtil.setBoolean(
                        ConfigKey.普通消息配置.getValue(),
                        this.switchViews.normalSwitch.isChecked(),
                        getActivity()
                );
                if (!this.switchViews.normalSwitch.isChecked()) {
                    CommonUtil.showToast(
                            getActivity(),
                            "已关闭普通消息，您将无法收到示例平台的APP通知。",
                            Toast.LENGTH_LONG
                    );
                }
                break;
            case R.id.swc_open_jpush_drayage:
                PreferenceUtil.setBoolean(
                        ConfigKey.短倒语音配置.getValue(),
                        this.switchViews.drayageSwitch.isChecked(),
                        getActivity()
                );
                if (!this.switchViews.drayageSwitch.isChecked()) {
                    CommonUtil.showToast(
                            getActivity(),
                            "已关闭短倒语音，如有需要请及时打开。",
                            Toast.LENGTH_LONG
                    );
                }
                break;
            case R.id.swc_open_jpush_jingmoallmessage:
                PreferenceUtil.setBoolean(
                        ConfigKey.免打扰配置.getValue(),
                        this.switchViews.doNotDisturbSwitch.isChecked(),
                        getActivity()
                );
                break;
            case R.id.swc_open_jpush_openlinsheng:
                PreferenceUtil.setBoolean(
                        ConfigKey.铃声提示配置.getValue(),
                        this.switchViews.ringtoneSwitch.isChecked(),
                        getActivity()
                );
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_jpush_configure, container, false);
        setupViews(view);
        return view;
    }

    public final void bindListeners() {
        // One listener serves all six switches, and onClick tells them apart by view id.
        this.switchViews.normalSwitch.setOnClickListener(JPushConfigureFragment.this);
        this.switchViews.ringtoneSwitch.setOnClickListener(JPushConfigureFragment.this);
        this.switchViews.doNotDisturbSwitch.setOnClickListener(JPushConfigureFragment.this);
        this.switchViews.drayageSwitch.setOnClickListener(JPushConfigureFragment.this);
        this.switchViews.guideVoiceSwitch.setOnClickListener(JPushConfigureFragment.this);
        this.switchViews.yardStackSwitch.setOnClickListener(JPushConfigureFragment.this);
    }

    /**
     * Each value is read with getBoolean2 using its key's getValue(). The fields are Boolean, so
     * the result is stored boxed and later unboxed by setChecked.
     */
    public final void loadPreferences() {
        this.preferences.setNormal(PreferenceUtil.getBoolean2(
                ConfigKey.普通消息配置.getValue(), getActivity())
        );
        this.preferences.setRingtone(PreferenceUtil.getBoolean2(
                ConfigKey.铃声提示配置.getValue(), getActivity())
        );
        this.preferences.setDoNotDisturb(PreferenceUtil.getBoolean2(
                ConfigKey.免打扰配置.getValue(), getActivity())
        );
        this.preferences.setDrayage(PreferenceUtil.getBoolean2(
                ConfigKey.短倒语音配置.getValue(), getActivity())
        );
        this.preferences.setGuideVoice(PreferenceUtil.getBoolean2(
                ConfigKey.进港预约作业指南语音配置.getValue(), getActivity())
        );
        this.preferences.setYardStack(PreferenceUtil.getBoolean2(
                ConfigKey.货柜的堆场配置.getValue(), getActivity())
        );
    }

    /**
     * Example: with auth token "1" and user type 4, the drayage row is shown, and any other pair
     * hides it. The yard row shows only for province "320703".
     */
    public final void refreshSwitches(String typeTag) {
        // 按用户信息控制短倒配置的显示
        if (UserSession.getAuthToken().equals("1")
                && UserSession.getUserType() == 4) {
            this.switchViews.drayageLayout.setVisibility(View.VISIBLE);
        } else {
            this.switchViews.drayageLayout.setVisibility(View.GONE);
        }
        // 按地区编码控制进港预约配置的显示
        if (UserSession.getProvince().equals("320703")) {
            this.switchViews.yardLayout.setVisibility(View.VISIBLE);
        } else {
            this.switchViews.yardLayout.setVisibility(View.GONE);
        }
        // setChecked does not invoke the click listener, so restoring states here writes nothing
        // back to preferences. Switches in a hidden row are still set, and their stored values
        // stay untouched while the row is hidden.
        this.switchViews.normalSwitch.setChecked(this.preferences.getNormal());
        this.switchViews.ringtoneSwitch.setChecked(this.preferences.getRingtone());
        this.switchViews.doNotDisturbSwitch.setChecked(this.preferences.getDoNotDisturb());
        this.switchViews.drayageSwitch.setChecked(this.preferences.getDrayage());
        this.switchViews.guideVoiceSwitch.setChecked(this.preferences.getGuideVoice());
        this.switchViews.yardStackSwitch.setChecked(this.preferences.getYardStack());
    }

    /**
     * Inner holder for the views found by findViews; every field is null until then.
     */
    public class SwitchViews {
        public SwitchCompat normalSwitch;
        public SwitchCompat ringtoneSwitch;
        public SwitchCompat doNotDisturbSwitch;
        public SwitchCompat drayageSwitch;
        public SwitchCompat guideVoiceSwitch;
        public SwitchCompat yardStackSwitch;
        public LinearLayout drayageLayout;
        public LinearLayout yardLayout;

        public SwitchViews() {}
    }

    /**
     * Cache of the six stored flags. The fields are boxed Boolean and stay null until
     * loadPreferences sets them; getNormal and setNormal use the field normalMessage.
     */
    public class JPushPreferences {
        public Boolean normalMessage;
        public Boolean ringtone; // 铃声
        public Boolean doNotDisturb; // 静默
        public Boolean drayage;
        public Boolean guideVoice;
        public Boolean yardStack;

        public Boolean getNormal() {
            return this.normalMessage;
        }

        public Boolean getDrayage() {
            return this.drayage;
        }

        public Boolean getRingtone() {
            return this.ringtone;
        }

        public Boolean getDoNotDisturb() {
            return this.doNotDisturb;
        }

        public Boolean getYardStack() {
            return this.yardStack;
        }

        public Boolean getGuideVoice() {
            return this.guideVoice;
        }

        public void setNormal(Boolean normalMessage) {
            this.normalMessage = normalMessage;
        }

        public void setDrayage(Boolean drayage) {
            this.drayage = drayage;
        }

        public void setRingtone(Boolean ringtone) {
            this.ringtone = ringtone;
        }

        public void setDoNotDisturb(Boolean doNotDisturb) {
            this.doNotDisturb = doNotDisturb;
        }

        public void setYardStack(Boolean yardStack) {
            this.yardStack = yardStack;
        }

        public void setGuideVoice(Boolean guideVoice) {
            this.guideVoice = guideVoice;
        }
    }
}
