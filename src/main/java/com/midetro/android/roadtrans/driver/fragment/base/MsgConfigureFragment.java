package com.midetro.android.roadtrans.driver.fragment.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.base.setting.SettingOpenPalletListActivity;
import com.midetro.android.roadtrans.driver.activity.base.setting.SettingSpecifyListActivity;

import fleet.model.info.SettingRecord;
import company.SaveSettingRequest;
import company.InfoKeysRequest;
import app.core.UserSession;
import app.net.http.ApiRequest;
import app.net.request.ResultCallback;
import app.toast.CommonUtil;

import java.util.List;

/**
 * A fragment page with 10 message switches, used either for short messages
 * (type tag "1") or for formal mail (any other type tag).
 */
public class MsgConfigureFragment extends Fragment implements View.OnClickListener{

    // Class constants
    // --Inter-fragment com tag
    private static final String PARAM_KEY_TYPE_TAG="type_tag";

    /**
     * Empty public constructor, required by the system using reflection
     * to instantiate the fragment.
     */
    public MsgConfigureFragment(){
        // Required by the system to recreate the fragment automatically
    }

    // View holder objects
    public ConfigHolder configHolder=new ConfigHolder();

    // Fragment level variables
    public String typeTag=null;
    
    /**
     * Creates a new instance of the {@link MsgConfigureFragment}, with the
     * {@code typeTag} passed in its arguments.
     *
     * @param typeTag The type tag of the messages to configure. It is "1" for
     *                short message, or else for formal mail
     * @return A new instance of fragment {@link MsgConfigureFragment}
     */

    public static MsgConfigureFragment newInstance(String typeTag) {
        // The type tag goes in the arguments bundle rather than a constructor parameter. The
        // system restores the arguments when it recreates the fragment through the empty
        // constructor.
        MsgConfigureFragment fragment = new MsgConfigureFragment();
        Bundle args = new Bundle();
        args.putString(PARAM_KEY_TYPE_TAG,typeTag);

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Inflates fragment UI layout. The type tag, with the constant key as
     * {@link #PARAM_KEY_TYPE_TAG}, is read from the arguments and decides whether
     * the short message setting or the formal mail setting is modified.
     *
     * @param inflater The inflater object to inflate UI layout
     * @param container The container of the fragment UI layout
     * @param savedInstanceState The bundle object
     * @return The inflated UI layout view
     */

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View view=inflater.inflate(R.layout.fragment_msg_configure,container,false);

        // Gets the type tag from this fragment's bundle
        Bundle bundle=this.getArguments();
        // Arguments are only set by newInstance, so a fragment built through the empty constructor
        // alone has none and this line would throw. typeTag must be read before setupView, because
        // loading the switches and choosing the descriptions both use it.
        typeTag =bundle.getString(PARAM_KEY_TYPE_TAG);

        // Sets up the views
        setupView(view);
        return view;
    }

    /*
     * Binds resource IDs to view holder objects
     */
    public final void bindViews(View view){
        // Every holder field is assigned here. Each ID must exist in fragment_msg_configure, or
        // findViewById returns null and later calls on that field throw.
        configHolder.specialTipsText=(TextView)view.findViewById(R.id.tv_special_tips);

        configHolder.openPalletLayout=(LinearLayout)view.findViewById(R.id.lay_open_pallet);
        configHolder.openPalletSwitch=(SwitchCompat)view.findViewById(R.id.swc_open_pallet);
        configHolder.openPalletText=(TextView)view.findViewById(R.id.tv_open_pallet);

        configHolder.appointPalletLayout=(LinearLayout)view.findViewById(R.id.lay_appoint_pallet);
        configHolder.appointPalletSwitch=(SwitchCompat)view.findViewById(R.id.swc_appoint_pallet);
        configHolder.appointPalletText=(TextView)view.findViewById(R.id.tv_appoint_pallet);

        configHolder.discountWriteCardLayout=(LinearLayout)view.findViewById(R.id.lay_discount_write_card);
        configHolder.discountWriteCardSwitch=(SwitchCompat)view.findViewById(R.id.swc_discount_write_card);
        configHolder.discountWriteCardText=(TextView)view.findViewById(R.id.tv_discount_write_card);

        configHolder.discountApplyLayout=(LinearLayout)view.findViewById(R.id.lay_discount_apply);
        configHolder.discountApplySwitch=(SwitchCompat)view.findViewById(R.id.swc_discount_apply);
        configHolder.discountApplyText=(TextView)view.findViewById(R.id.tv_discount_apply);

        configHolder.addQuoteLayout=(LinearLayout)view.findViewById(R.id.lay_add_quote);
        configHolder.addQuoteSwitch=(SwitchCompat)view.findViewById(R.id.swc_add_quote);
        configHolder.addQuoteText=(TextView)view.findViewById(R.id.tv_add_quote);

        configHolder.editQuoteLayout=(LinearLayout)view.findViewById(R.id.lay_edit_quote);
        configHolder.editQuoteSwitch=(SwitchCompat)view.findViewById(R.id.swc_edit_quote);
        configHolder.editQuoteText=(TextView)view.findViewById(R.id.tv_edit_quote);

        configHolder.invitationQuoteLayout=(LinearLayout)view.findViewById(R.id.lay_invitation_quote);
        configHolder.invitationQuoteSwitch=(SwitchCompat)view.findViewById(R.id.swc_invitation_quote);
        configHolder.invitationQuoteText=(TextView)view.findViewById(R.id.tv_invitation_quote);

        configHolder.acceptTransactionLayout=(LinearLayout)view.findViewById(R.id.lay_accept_transaction);
        configHolder.acceptTransactionSwitch=(SwitchCompat)view.findViewById(R.id.swc_accept_transaction);
        configHolder.acceptTransactionText=(TextView)view.findViewById(R.id.tv_accept_transaction);

        configHolder.acceptAppointPalletLayout=(LinearLayout)view.findViewById(R.id.lay_accept_appoint_pallet);
        configHolder.acceptAppointPalletSwitch=(SwitchCompat)view.findViewById(R.id.swc_accept_appoint_pallet);
        configHolder.acceptAppointPalletText=(TextView)view.findViewById(R.id.tv_accept_appoint_pallet);

        configHolder.refuseAppointPalletLayout=(LinearLayout)view.findViewById(R.id.lay_refuse_appoint_pallet);
        configHolder.refuseAppointPalletSwitch=(SwitchCompat)view.findViewById(R.id.swc_refuse_appoint_pallet);
        configHolder.refuseAppointPalletText=(TextView)view.findViewById(R.id.tv_refuse_appoint_pallet);

    }

    /*
     * Unchecks all 10 switches, before setting part of them on with
     * response from server api
     */
    public final void clearSwitches(){
        // Only the checked state is reset here. Texts and visibilities are left to
        // updateDescriptions.
        configHolder.openPalletSwitch.setChecked(false);
        configHolder.appointPalletSwitch.setChecked(false);
        configHolder.discountWriteCardSwitch.setChecked(false);
        configHolder.discountApplySwitch.setChecked(false);
        configHolder.addQuoteSwitch.setChecked(false);
        configHolder.editQuoteSwitch.setChecked(false);
        configHolder.invitationQuoteSwitch.setChecked(false);
        configHolder.acceptTransactionSwitch.setChecked(false);
        configHolder.acceptAppointPalletSwitch.setChecked(false);
        configHolder.refuseAppointPalletSwitch.setChecked(false);
    }

    /*
     * Checks the switch that belongs to the given server type code
     *
     * @see #loadSwitchStatus()
     */
    public final void selectSwitchByCode(String code){
        // A string switch needs a non-null code, so a null element in the reply list would throw a
        // NullPointerException here. These ten codes must match the ones used in onClick and
        // openSettings.
        switch (code){
            case "GKHP":
                configHolder.openPalletSwitch.setChecked(true);
                break;
            case "ZDHP":
                configHolder.appointPalletSwitch.setChecked(true);
                break;
            case "YHXK":
                configHolder.discountWriteCardSwitch.setChecked(true);
                break;
            case "YHSQ":
                configHolder.discountApplySwitch.setChecked(true);
                break;
            case "XZBJ":
                configHolder.addQuoteSwitch.setChecked(true);
                break;
            case "XGBJ":
                configHolder.editQuoteSwitch.setChecked(true);
                break;
            case "YQBJ":
                configHolder.invitationQuoteSwitch.setChecked(true);
                break;
            case "DCJY":
                configHolder.acceptTransactionSwitch.setChecked(true);
                break;
            case "JSDX":
                configHolder.acceptAppointPalletSwitch.setChecked(true);
                break;
            case "JJDX":
                configHolder.refuseAppointPalletSwitch.setChecked(true);
                break;
            default:
                break;
        }
    }

    /*
     * Binds views, sets listeners and the texts that describes the switches,
     * and kickstarts process of loading and initializing the switch status
     */
    public final void setupView(View view){
        // Views must be bound first. The listener setup, the status load and the description
        // update all dereference holder fields, which stay null until bindViews runs.
        bindViews(view);
        setClickListeners();

        // Loads currently in-use message configurations
        loadSwitchStatus();
        updateDescriptions(typeTag);
    }

    /*
     * Notifies the server to update the setting of the given switch code
     */
    public final void submitSwitch(String switchCode, SwitchCompat switchView){

        // Builds one setting change for the current user. The switch code is the setting owner and
        // the type tag is the value, so the request carries which message kind the change applies
        // to.
        SettingRecord record=new SettingRecord();
        record.setCompCode(UserSession.getUserId());
        record.setSettingBelong(switchCode);
        record.setSettingValue(typeTag);

        ApiRequest request=new SaveSettingRequest();
        // The view is flipped only in the success branch, and the action sent below is read from
        // the switch before that flip: a checked switch sends "D", an unchecked one sends "I".
        // Flipping the view before sending would invert the request. On failure the switch keeps
        // its old state and only a toast is shown.
        request.setCallback(new ResultCallback<String>(){
            @Override
            public void onResult(boolean success, String response) {
                if (success){
                    // Toggles switch only if server-side fulfilled operation
                    switchView.setChecked(!switchView.isChecked());
                    CommonUtil.showToast(getContext(),"操作成功！",Toast.LENGTH_LONG);
                }
                else CommonUtil.showToast(getContext(),"操作失败，请重试！",Toast.LENGTH_LONG);
            }
        });
        // Sends "D" for a switch that is on, "I" for one that is off
        request.execute(record,(switchView.isChecked())?"D":"I");
    }

    /*
     * Loads the switch status from the server for the current type tag
     *
     * @see #clearSwitches()
     * @see #selectSwitchByCode(String)
     */
    public final void loadSwitchStatus(){
        ApiRequest request=new InfoKeysRequest();
        request.setCallback(new ResultCallback<List<String>>(){
            @Override
            public void onResult(boolean success, List<String> response) {
                // On success every switch is cleared first, so a code missing from the reply ends
                // up off instead of keeping an earlier state. A null or empty list therefore
                // leaves all ten switches off. On failure the switches are left as they were and
                // only a toast is shown.
                if (success) {
                    // Unchecks all switches
                    clearSwitches();

                    // Checks switches
                    if (response != null && response.size() > 0) {
                        // Codes are matched one by one. Unknown codes fall to the default branch
                        // and are ignored, and a repeated code only checks the same switch again.
                        for (String code : response) {
                            selectSwitchByCode(code);
                        }
                    }
                }
                else {
                    CommonUtil.showToast(getContext(),"短信开关加载失败，请返回重试！",
                            Toast.LENGTH_LONG);
                }
            }
        });
        // The type tag is the only query value, and the returned codes are treated as the switches
        // that are on for that tag.
        request.execute(new String[]{typeTag});  // Queries the codes for this type tag
    }

    /*
     * Sets onClickListener for each layout
     */
    public final void setClickListeners(){
        // Listeners are set on the row layouts, so onClick receives the layout and dispatches by
        // its ID.
        configHolder.openPalletLayout.setOnClickListener(this);
        configHolder.appointPalletLayout.setOnClickListener(this);
        configHolder.discountWriteCardLayout.setOnClickListener(this);
        configHolder.discountApplyLayout.setOnClickListener(this);
        configHolder.addQuoteLayout.setOnClickListener(this);
        configHolder.editQuoteLayout.setOnClickListener(this);
        configHolder.invitationQuoteLayout.setOnClickListener(this);
        configHolder.acceptTransactionLayout.setOnClickListener(this);
        configHolder.acceptAppointPalletLayout.setOnClickListener(this);
        configHolder.refuseAppointPalletLayout.setOnClickListener(this);
    }

    /*
     * Sets the switch descriptions and visibilities for the given type tag
     */
    public final void updateDescriptions(String newTag){
        // Only the exact string "1" selects the short message texts. A null or any other tag falls
        // to the formal mail branch. Calling equals on the literal keeps a null tag from throwing.
        if ("1".equals(newTag)) {
            configHolder.openPalletText.setText(R.string.describe_sms_open_pallet);
            configHolder.appointPalletText.setText(R.string.describe_sms_appoint_pallet);
            configHolder.discountWriteCardText.setText(R.string.describe_sms_write_card);
            configHolder.discountApplyText.setText(R.string.describe_sms_discount_apply);
            configHolder.addQuoteText.setText(R.string.describe_sms_add_quote);
            configHolder.editQuoteText.setText(R.string.describe_sms_edit_quote);
            configHolder.invitationQuoteText.setText(R.string.describe_sms_invitation_quote);
            configHolder.acceptTransactionText.setText(R.string.describe_sms_accept_transaction);
            configHolder.acceptAppointPalletText.setText(R.string.describe_sms_accept_appoint_pallet);
            configHolder.refuseAppointPalletText.setText(R.string.describe_sms_refuse_appoint_pallet);

            // Special actions for short message scenario
            configHolder.specialTipsText.setVisibility(View.VISIBLE);
            // Each branch sets both the tips text and the invitation-quote row, so calling this
            // again with another tag leaves no visibility from the previous one. In short message
            // mode the invitation-quote row is hidden, so its switch cannot be toggled there.
            configHolder.invitationQuoteLayout.setVisibility(View.GONE);
        }
        else {
            configHolder.openPalletText.setText(R.string.describe_mail_open_pallet);
            configHolder.appointPalletText.setText(R.string.describe_mail_appoint_pallet);
            configHolder.discountWriteCardText.setText(R.string.describe_mail_write_card);
            configHolder.discountApplyText.setText(R.string.describe_mail_discount_apply);
            configHolder.addQuoteText.setText(R.string.describe_mail_add_quote);
            configHolder.editQuoteText.setText(R.string.describe_mail_edit_quote);
            configHolder.invitationQuoteText.setText(R.string.describe_mail_invitation_quote);
            configHolder.acceptTransactionText.setText(R.string.describe_mail_accept_transaction);
            configHolder.acceptAppointPalletText.setText(R.string.describe_mail_accept_appoint_pallet);
            configHolder.refuseAppointPalletText.setText(R.string.describe_mail_refuse_appoint_pallet);

            // Special actions for formal mail scenario
            configHolder.invitationQuoteLayout.setVisibility(View.VISIBLE);
            configHolder.specialTipsText.setVisibility(View.GONE);
        }
    }

    /**
     * Responds to the user interaction with this UI layout.
     *
     * @param view The triggered view
     */

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // The first three rows open a list page instead of toggling on the server. The others
            // call submitSwitch with their own code.
            case R.id.lay_open_pallet:
                // Opens open-pallet setting page
                openSettings("GKHP");
                break;
            case R.id.lay_appoint_pallet:
                // Opens appoint-pallet setting page
                openSettings("ZDHP");
                break;
            case R.id.lay_discount_write_card:
                // Opens discount-write-card setting page
                openSettings("YHXK");
                break;
            // This row sends nothing to the server. Its switch only mirrors the status loaded in
            // loadSwitchStatus.
            case R.id.lay_discount_apply:
                // Notifies user that this button is currently disabled
                CommonUtil.showToast(getActivity(),"该开关默认为关，暂不提供设置",
                        Toast.LENGTH_LONG);
                break;
            case R.id.lay_add_quote:
                // Toggles add-quote setting on the server
                submitSwitch("XZBJ",configHolder.addQuoteSwitch);
                break;
            case R.id.lay_edit_quote:
                // Toggles edit-quote setting on the server
                submitSwitch("XGBJ",configHolder.editQuoteSwitch);
                break;
            case R.id.lay_invitation_quote:
                // Toggles invitation-quote setting on the server
                submitSwitch("YQBJ",configHolder.invitationQuoteSwitch);
                break;
            case R.id.lay_accept_transaction:
                // Toggles accept-transaction setting on the server
                submitSwitch("DCJY",configHolder.acceptTransactionSwitch);
                break;
            case R.id.lay_accept_appoint_pallet:
                // Toggles accept-appoint-pallet setting on the server
                submitSwitch("JSDX",configHolder.acceptAppointPalletSwitch);
                break;
            case R.id.lay_refuse_appoint_pallet:
                // Toggles refuse-appoint-pallet setting on the server
                submitSwitch("JJDX",configHolder.refuseAppointPalletSwitch);
                break;
            default:
                break;
        }
    }

    /**
     * Opens the setting page correspondingly upon responding to layout click event.
     *
     * @param messageTag The message tag indicating which message's setting page to open
     */

    public final void openSettings(String messageTag){
        Class activityClass;
        boolean currentState;
        // Only the three page-backed codes are handled here. Any other tag returns without
        // starting an activity.
        switch (messageTag){
            case "GKHP":
                activityClass=SettingOpenPalletListActivity.class;
                currentState=configHolder.openPalletSwitch.isChecked();
                break;
            case "ZDHP":
                activityClass=SettingSpecifyListActivity.class;
                currentState=configHolder.appointPalletSwitch.isChecked();
                break;
            case "YHXK":
                activityClass=SettingSpecifyListActivity.class;
                currentState=configHolder.discountWriteCardSwitch.isChecked();
                break;
            default: return;
        }

        // Opens setting page
        Intent intent=new Intent(getContext(),activityClass);
        // The page receives the switch state as it is now on screen, not a value reloaded from the
        // server.
        intent.putExtra("item_tag",currentState);  // Bool type button state
        // The open-pallet page gets no message tag
        if (!"GKHP".equals(messageTag)) intent.putExtra("message_tag",messageTag);
        // "ZDHP" and "YHXK" open the same page and are told apart only by the message_tag extra
        // set above. "GKHP" has its own page and receives none. Every page gets the type tag.
        intent.putExtra("type_tag",typeTag);
        startActivity(intent);
    }

    // ----Inner view dataVessel class----
    /**
     * The view holder for the views within the message configuring fragment.
     * <p>Each entry consists of a {@code LinearLayout}, a {@code SwitchCompat} and a
     * {@code TextView} describing the entry.</p>
     */

    public class ConfigHolder {

        /**
         * All fields stay null until bindViews fills them from the inflated view. One holder is
         * created with the fragment, and each onCreateView rebinds it to the new view.
         */
        public ConfigHolder(){}

        // Views
        public TextView specialTipsText=null;

        public LinearLayout openPalletLayout=null;
        public SwitchCompat openPalletSwitch=null;
        public TextView openPalletText=null;

        public LinearLayout appointPalletLayout=null;
        public SwitchCompat appointPalletSwitch=null;
        public TextView appointPalletText=null;

        public LinearLayout discountWriteCardLayout=null;
        public SwitchCompat discountWriteCardSwitch=null;
        public TextView discountWriteCardText=null;

        public LinearLayout discountApplyLayout=null;
        public SwitchCompat discountApplySwitch=null;
        public TextView discountApplyText=null;

        public LinearLayout addQuoteLayout=null;
        public SwitchCompat addQuoteSwitch=null;
        public TextView addQuoteText=null;

        public LinearLayout editQuoteLayout=null;
        public SwitchCompat editQuoteSwitch=null;
        public TextView editQuoteText=null;

        public LinearLayout invitationQuoteLayout=null;
        public SwitchCompat invitationQuoteSwitch=null;
        public TextView invitationQuoteText=null;

        public LinearLayout acceptTransactionLayout=null;
        public SwitchCompat acceptTransactionSwitch=null;
        public TextView acceptTransactionText=null;

        public LinearLayout acceptAppointPalletLayout=null;
        public SwitchCompat acceptAppointPalletSwitch=null;
        public TextView acceptAppointPalletText=null;

        public LinearLayout refuseAppointPalletLayout=null;
        public SwitchCompat refuseAppointPalletSwitch=null;
        public TextView refuseAppointPalletText=null;

    }

}
