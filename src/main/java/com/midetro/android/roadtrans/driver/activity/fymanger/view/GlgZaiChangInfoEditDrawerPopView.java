/*
 * Shows one on-site record in a drawer popup. The arrival time, creator and truck number are
 * read-only, and the user edits the driver name, contact, ID card, city and department, and picks
 * one of two mark levels. onCreate sets the top margin, then binds views, attaches listeners and
 * fills the form from data, in that order, because the later steps read fields that bindViews
 * assigns. The static checkValid and dataOf validate the form and write it back into the same
 * ZaiChangInfo object the constructor received, so the caller's object is changed in place.
 * dismiss calls ProgressHelper.setEnabled(true) after closing.
 */
package com.midetro.android.roadtrans.driver.activity.fymanger.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import com.lxj.xpopup.core.DrawerPopupView;
import com.midetro.android.library.view.sortlistview.ClearEditText;
import com.midetro.android.roadtrans.driver.R;

import app.core.SubAccountHelper;
import common.core.base.library.util.RegexUtils;
import app.notify.ToastUtils;
import common.core.base.driver.app.activity.fymanger.view.CancelClickListener;
import common.core.base.driver.app.activity.fymanger.view.CloseClickListener;
import common.core.base.driver.app.activity.fymanger.view.SubmitClickListener;
import common.core.base.driver.app.constant.mark.MarkType;
import common.core.base.driver.app.model.fymanger.ZaiChangInfo;
import app.validation.IdCardValidator;
import app.notify.ProgressHelper;
import app.notify.ToastHelper;

import java.util.Arrays;

import org.apache.commons.lang3.StringUtils;

/**
 * Android lint expects custom views to have the standard inflation constructors; this popup has
 * only a three-argument constructor, so it can be built in code but not inflated from XML.
 */
@SuppressLint("ViewConstructor")
public class GlgZaiChangInfoEditDrawerPopView extends DrawerPopupView {
    public TextView inTime,creator,truckNo;
    public ClearEditText driver,linkInput,idCard, starCity, department;
    public RadioButton oneRadio,twoRadio;
    public TextView closeTv;
    public AppCompatButton submitBtn,cancelBtn;
    /**
     * The record is edited in place: getData writes the form values into this same object rather
     * than into a new one.
     */
    public ZaiChangInfo data;
    public Context context;
    public SubmitCallback listener;
    /**
     * Only stores its arguments. The view fields stay null until onCreate() runs bindViews.
     */
    public GlgZaiChangInfoEditDrawerPopView(@NonNull Context context,
                                            ZaiChangInfo data,
                                            SubmitCallback listener) {
        super(context);
        this.context = context;
        this.data = data;
        this.listener = listener;
    }

    /**
     * XPopup inflates this layout as the drawer's content, so findViewById on this popup in
     * onCreate searches it.
     */
    @Override
    public int getImplLayoutId() {
        return R.layout.layout_glg_zai_chang_edit_drawer;
    }

    /**
     * Requires bindViews to have run and data to be non-null. A blank creator is shown as a
     * placeholder label instead of an empty field.
     */
    public final void bindData(){
        //到达时间
        inTime.setText(data.getInTime());
        //登录人
        creator.setText(StringUtils.isBlank(data.getCreator()) ? "暂未登记" : data.getCreator());
        //车牌号
        truckNo.setText(data.getTruckNo());
        //司机姓名
        driver.setText(data.getDriver());
        //司机联系方式
        linkInput.setText(pickNonBlank(data.getPhone(),data.getLink()));
        //身份证
        idCard.setText(data.getIdCard());
        // Appends AllCaps to the filters already on the field instead of replacing them, so any
        // filters the layout declares are kept. copyOf grows the array by one and leaves the new
        // last slot null until the next line fills it. Each further call to bindData appends
        // another AllCaps.
        InputFilter[] filters = idCard.getFilters();
        InputFilter[] newFilters = Arrays.copyOf(filters, filters.length + 1);
        newFilters[filters.length] = new InputFilter.AllCaps();
        idCard.setFilters(newFilters);
        //风险城市
        starCity.setText(data.getStarCity());
        //去往码头
        department.setText(data.getDepartment());
        //标记优先级
        String markLevel = data.getHasStar();
        // The two checks map the stored level onto the radios: WARING checks the first radio and
        // IMPORTANT the second. Any other value, null included, leaves both radios as the layout
        // set them.
        if (StringUtils.equals(MarkType.WARING.getValue(), markLevel)){
            oneRadio.setChecked(true);
            twoRadio.setChecked(false);
        }
        if (StringUtils.equals(MarkType.IMPORTANT.getValue(), markLevel)){
            oneRadio.setChecked(false);
            twoRadio.setChecked(true);
        }
    }

    /**
     * In onCreate the root is this popup itself. Each result is assigned to a field of a narrower
     * type, so a layout widget of a different class throws ClassCastException here.
     */
    public final void bindViews(View root){
        //到达时间
        inTime = root.findViewById(R.id.glg_zai_chang_edit_info_in_time);
        //登录人
        creator = root.findViewById(R.id.glg_zai_chang_edit_info_creator);
        //车牌号
        truckNo = root.findViewById(R.id.glg_zai_chang_edit_info_truckNo);
        //司机姓名
        driver = root.findViewById(R.id.glg_zai_chang_edit_info_driver);
        //司机联系方式
        linkInput = root.findViewById(R.id.glg_zai_chang_edit_info_link);
        //身份证
        idCard = root.findViewById(R.id.glg_zai_chang_edit_info_IDCARD);
        //风险城市
        starCity = root.findViewById(R.id.glg_zai_chang_edit_info_starCity);
        //去往码头
        department = root.findViewById(R.id.glg_zai_chang_edit_info_department);
        //标记优先级
        oneRadio = root.findViewById(R.id.glg_zai_chang_edit_info_one_radio);
        twoRadio = root.findViewById(R.id.glg_zai_chang_edit_info_two_radio);
        //提交按钮
        submitBtn = root.findViewById(R.id.glg_zai_chang_edit_info_submit_btn);
        //放弃编辑按钮
        cancelBtn = root.findViewById(R.id.glg_zai_chang_edit_info_cancel_btn);
        //头部X图标
        closeTv = root.findViewById(R.id.glg_zai_chang_edit_info_close_tv);
    }

    /**
     * Must run after bindViews, or the setOnClickListener calls hit null fields. Each listener
     * gets a reference to this popup.
     */
    public final void bindListeners(){
        closeTv.setOnClickListener(new CloseClickListener(this));
        submitBtn.setOnClickListener(new SubmitClickListener(this));
        cancelBtn.setOnClickListener(new CancelClickListener(this));
    }

    /**
     * Prefers arg2 and falls back to arg1 only when arg2 is blank, even if arg1 is blank too. In
     * bindData arg1 is the phone and arg2 the link, so ("13800000000", "") shows the phone, and a
     * non-blank link always wins.
     */
    public final String pickNonBlank(String arg1, String arg2){
        return StringUtils.isBlank(arg2) ? arg1 : arg2;
    }

    /**
     * The creator is always overwritten with the current sub-account user. The in-time and truck
     * number are left as they are, and the contact is written only to link, not to phone. If
     * neither radio is checked, hasStar becomes "".
     */
    private ZaiChangInfo getData(){
        data.setCreator(SubAccountHelper.getCurrentUser());
        data.setDriver(driver.getText().toString());
        data.setLink(linkInput.getText().toString());
        data.setIdCard(idCard.getText().toString());
        data.setStarCity(starCity.getText().toString());
        data.setDepartment(department.getText().toString());
        data.setHasStar(getHasStar());
        return data;
    }

    /**
     * Checks run top to bottom and stop at the first failure, which shows a toast and usually
     * focuses the field. The ID card is checked after AllCaps has upper-cased it. That failure
     * uses ToastHelper and does not move the focus.
     */
    public final boolean validateInput(){
        if (StringUtils.isBlank(driver.getText().toString())){
            ToastUtils.show(context, "请填写司机姓名", 0);
            driver.requestFocus();
            return false;
        }
        if (StringUtils.isBlank(linkInput.getText().toString())){
            ToastUtils.show(context, "请填写司机联系方式", 0);
            linkInput.requestFocus();
            return false;
        }
        if (!RegexUtils.isMobile(linkInput.getText().toString())){
            ToastUtils.show(context, "请填写正确格式的手机号！", 1);
            linkInput.requestFocus();
            return false;
        }
        if (StringUtils.isBlank(idCard.getText().toString())){
            ToastUtils.show(context, "请填写司机身份证号", 0);
            idCard.requestFocus();
            return false;
        }
        if (!IdCardValidator.isValid(idCard.getText().toString())){
            ToastHelper.show("请填写正确的身份证号");
            return false;
        }
        if (StringUtils.isBlank(starCity.getText().toString())){
            ToastUtils.show(context, "请填写风险城市", 0);
            starCity.requestFocus();
            return false;
        }
        if (StringUtils.isBlank(department.getText().toString())){
            ToastUtils.show(context, "请填写去往的码头", 0);
            department.requestFocus();
            return false;
        }
        // Passes when at least one radio is checked; getHasStar decides which value is used.
        if (!(oneRadio.isChecked() || twoRadio.isChecked())){
            ToastUtils.show(context, "请选择标记类型", 0);
            return false;
        }
        return true;
    }

    /**
     * The first radio takes priority if both are checked. The result is "" when neither is
     * checked.
     */
    private String getHasStar(){
        String markType = "";
        if (oneRadio.isChecked()){
            markType = MarkType.WARING.getValue();
        } else if (twoRadio.isChecked()){
            markType = MarkType.IMPORTANT.getValue();
        }
        return markType;
    }

    /**
     * The top margin equals the status bar height, so the drawer content starts below the status
     * bar.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        //设置顶部外边距为状态栏高度
        int statusBarHeight = statusBarHeight(context);
        LinearLayout layout = findViewById(R.id.glg_zai_chang_edit_info_linear);
        setMargins2(layout,0,statusBarHeight,0,0);

        bindViews(this);
        bindListeners();
        bindData();
    }

    /**
     * 获取状态栏高度
     */
    public final int statusBarHeight(Context context) {
        // getIdentifier returns 0 when the platform has no such resource, so the height stays 0
        // and no margin is added.
        int statusBarHeight = 0;
        //获取status_bar_height资源的ID
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            //根据资源ID获取响应的尺寸值
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    /**
     * Applies only when the view's layout params support margins; otherwise the call does nothing.
     * requestLayout is needed for the changed params to take effect.
     */
    public void setMargins2(View v, int l, int t, int r, int b) {
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(l, t, r, b);
            v.requestLayout();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        ProgressHelper.setEnabled(true);
    }

    /**
     * Static forms of the private getData and of validateInput, taking the popup as an argument.
     */
    public static ZaiChangInfo dataOf(GlgZaiChangInfoEditDrawerPopView view){
        return view.getData();
    }

    public static boolean checkValid(GlgZaiChangInfoEditDrawerPopView view){
        return view.validateInput();
    }

    /**
     * The two events a caller can receive: submitting or abandoning the edit.
     */
    public interface SubmitCallback{
        void onSubmit();
        void onCancel();
    }

}
