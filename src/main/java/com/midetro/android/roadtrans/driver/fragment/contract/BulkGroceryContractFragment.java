/*
 * Lets the user fill in and submit a new contract whose two parties come from the fragment
 * arguments. onCreateView calls setupView, which finds every widget into views and wires the two
 * date fields to one shared date dialog. It also sets up the save and cancel buttons, the
 * payment-method spinner and a collapsible notes section, then shows payer and carrier from the
 * passed contract. An options menu item opens ContractLoadMBActivity, and onActivityResult fills
 * the form from the record it returns. Save checks the car amount, copies the form into the same
 * contract with fillContract and sends it with ContractSubmitRequest, finishing the activity on
 * success.
 */
package com.midetro.android.roadtrans.driver.fragment.contract;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

import com.midetro.android.library.view.datetime.DateTimeDialog;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.contract.ContractLoadMBActivity;

import app.core.FilterState;
import app.core.UserSession;
import app.model.contract.ContractDetail;
import app.model.contract.PaymentRecord;
import app.popup.DictionaryLoader;
import app.request.contract.ContractSubmitRequest;
import app.net.http.ApiRequest;
import app.net.request.ResultCallback;
import app.toast.CommonUtil;
import app.toast.DateUtil;
import app.ui.wheel.PickerType;
import fleet.model.TextValue;

import java.util.Date;
import java.util.List;

/**
 * 杂货合同新增界面。
 */
public class BulkGroceryContractFragment extends Fragment {
    /**
     * This is the same object read from the "contract_tag" argument; fillContract writes the form
     * values into it before it is sent.
     */
    public ContractDetail contract = null;     //新增加的合同实体对象
    /**
     * Holds widget references; all of them stay null until findViews runs.
     */
    public Views views = new Views();          //各个控件实体对象

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contract_bulkgrocery, container, false);
        // Every widget is found and wired before the view is returned.
        setupView(view);
        //使fragment支持OptionsMenu
        setHasOptionsMenu(true);
        return view;
    }
    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        //加载合同菜单并隐藏contract_mb项
        inflater.inflate(R.menu.menu_contract, menu);
        // Assumes menu_contract contains an item with id contract_mb; findItem returns null
        // otherwise and this line throws.
        menu.findItem(R.id.contract_mb).setVisible(false);
    }
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        //判断Menu的id
        if(item.getItemId() == R.id.contract_load){    //加载合同
            Intent intent = new Intent(getActivity(), ContractLoadMBActivity.class);
            // Request code 100 is the value onActivityResult checks before reading the returned
            // record.
            startActivityForResult(intent, 100);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 初始化View界面。
     * @param parent Fragment根视图
     */
    public final void setupView(View parent){
        // findViews must run first, because each later setup step dereferences fields in views.
        findViews(parent);          //查找各个控件ID
        setupDateFields();          //设置日期选择弹框
        setupButtons();             //设置按钮事件
        setupPaymentMethods();      //设置下拉框Adapter
        setupExpandToggle();        //设置展开事件（点击展示项目）
        //获取合同新增绑定的实体对象
        contract = getArguments().getParcelable("contract_tag");
        //将甲方、乙方信息显示到页面
        views.tvFirstParty.setText(contract.getPayer());
        // Both party lines need a non-null contract; a missing "contract_tag" argument already
        // throws on the payer line above.
        views.tvSecondParty.setText(contract.getCarrier());
    }
    /**
     * 查找各个控件ID并接管日期选择框。
     * @param parent Fragment根视图
     */
    public final void findViews(View parent) {
        //查找各个控件ID
        views.tvFirstParty = (TextView) parent.findViewById(R.id.tv_first_party);
        // Each cast assumes the layout declares that id with a matching widget type; a mismatch
        // throws ClassCastException while the view is set up.
        views.tvSecondParty = (TextView) parent.findViewById(R.id.tv_second_party);
        views.etCarAmount = (EditText) parent.findViewById(R.id.et_car_amount);
        views.etDamageRatio = (EditText) parent.findViewById(R.id.et_damage_ratio);
        views.etLiquidatedDamages = (EditText) parent.findViewById(R.id.et_liquidated_damages);
        views.spPaymentMethod = (Spinner) parent.findViewById(R.id.sp_payment_method);
        views.tvArrivalTime = (TextView) parent.findViewById(R.id.tv_arrival_time);
        views.tvPaymentTime = (TextView) parent.findViewById(R.id.tv_payment_time);
        views.etUnmentionedMatters = (EditText) parent.findViewById(R.id.et_unmentioned_matters);
        views.layUpDown = (LinearLayout) parent.findViewById(R.id.lay_up_down);
        views.ivUpDown = (ImageView) parent.findViewById(R.id.iv_up_down);
        views.layMattersNeedingAttention = (LinearLayout) parent.findViewById(R.id.lay_matters_needing_attention);
        views.btnSave = (AppCompatButton) parent.findViewById(R.id.btn_save);
        views.btnCancel = (AppCompatButton) parent.findViewById(R.id.btn_cancel);
        //通过DateTimeDialog接管日期选择
        views.dateTimeDialog = new DateTimeDialog(getActivity(), PickerType.ALL,
                false, null);
    }
    /**
     * 设置日期控件的事件。
     */
    public final void setupDateFields() {
        //声明2个日期选择回调，依次是到货日期、付款日期
        final DateTimeDialog.DateSelectListener arrivalListener = new DateTimeDialog.DateSelectListener() {
            @Override
            public void onDateSelected(Date selectedDate) {
                views.tvArrivalTime.setText(DateUtil.formatDateTime(selectedDate));
            }
        };
        // Both listeners are created once and swapped into the single shared dialog, each writing
        // the formatted date back to its own field.
        final DateTimeDialog.DateSelectListener paymentListener = new DateTimeDialog.DateSelectListener() {
            @Override
            public void onDateSelected(Date selectedDate) {
                views.tvPaymentTime.setText(DateUtil.formatDateTime(selectedDate));
            }
        };

        //到货时间 -> 日期框
        views.tvArrivalTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens at the date currently shown in the arrival field, parsed back
                // from its text.
                views.dateTimeDialog.setDate(DateUtil.parseDateTime(views.tvArrivalTime.getText().toString()));
                // The dialog is shared, so the listener has to be set on every open. Without this,
                // a date picked here would go to whichever field opened the dialog last.
                views.dateTimeDialog.setOnDateSelectListener(arrivalListener);
                views.dateTimeDialog.show();
            }
        });
        //付款时间 -> 日期框
        views.tvPaymentTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same steps for the payment field: load the shown date, attach its own listener,
                // then show.
                views.dateTimeDialog.setDate(DateUtil.parseDateTime(views.tvPaymentTime.getText().toString()));
                views.dateTimeDialog.setOnDateSelectListener(paymentListener);
                views.dateTimeDialog.show();
            }
        });
    }

    /**
     * 设置保存、取消事件。
     */
    public final void setupButtons(){
        //保存按钮
        views.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disabled first so repeated taps cannot send the same contract twice. It is
                // enabled again in the request callback or, when validation fails, in the else
                // branch.
                views.btnSave.setEnabled(false);
                if(isFormValid()) {
                    ApiRequest request = new ContractSubmitRequest();
                    request.setCallback(new ResultCallback<String>() {
                        @Override
                        public void onResult(boolean successful, String result) {
                            // Enabled again on both outcomes, so a failed submit can be retried.
                            views.btnSave.setEnabled(true);
                            if (successful) {
                                CommonUtil.showToast(getActivity(), R.string.prompt_add_success, Toast.LENGTH_LONG);
                                if (getActivity() != null) {    //保存返回前已离开页面时不再结束
                                    getActivity().finish();
                                }
                            } else {
                                CommonUtil.showToast(getActivity(), R.string.prompt_add_failed, Toast.LENGTH_LONG);
                            }
                        }
                    });
                    // fillContract runs now, writing the current form values into contract; the
                    // filled object is the only element of the request arguments.
                    request.execute(new Object[]{fillContract()});
                }else{
                    // Validation failed: no request was sent, so the button is enabled again
                    // straight away for the user to correct and retry.
                    views.btnSave.setEnabled(true);
                }
            }
        });

        //取消按钮
        views.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves without saving; nothing typed into the form is written to contract.
                getActivity().finish();
            }
        });

    }

    /**
     * 填充付款方式下拉选项框Adapter。
     */
    public final void setupPaymentMethods(){
        List<TextValue> data = null;

        // Both branches load the spinner list with the same DictionaryLoader.getCodeList call.
        if(FilterState.getKeyword().equals("DRIVER")){
            data = DictionaryLoader.getCodeList("");
        }else {
            data = DictionaryLoader.getCodeList("");
        }
        // A null list leaves the spinner without an adapter, so getSelectedItem later returns
        // null.
        if(data != null) {
            // ArrayAdapter shows each TextValue through its toString in the spinner_item_label
            // view.
            ArrayAdapter<TextValue> adapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_item_layout, R.id.spinner_item_label, data);
            views.spPaymentMethod.setAdapter(adapter);
        }
    }

    /**
     * 设置展开事件（点击展示项目）。
     */
    public final void setupExpandToggle(){
        // Toggles the notes section on each tap: visible becomes GONE with a down arrow, and
        // anything else becomes VISIBLE with an up arrow.
        views.layUpDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //当前LinearLayout是可见的
                if(views.layMattersNeedingAttention.getVisibility() == View.VISIBLE){
                    views.ivUpDown.setBackgroundResource(R.drawable.arrows_down2);
                    views.layMattersNeedingAttention.setVisibility(View.GONE);
                } else{ //当前LinearLayout是不可见的
                    views.ivUpDown.setBackgroundResource(R.drawable.arrows_up);
                    views.layMattersNeedingAttention.setVisibility(View.VISIBLE);
                }
            }
        });
    }
    /**
     * 表单验证（车辆定金费用）。
     * @return boolean
     */
    public final boolean isFormValid(){
        // Only an empty field is rejected; text such as a single space passes this check. No other
        // field is validated before submitting.
        if(views.etCarAmount.getText().toString().isEmpty()){
            views.etCarAmount.requestFocus();
            // Focus moves to the empty field and a long toast asks for the amount.
            CommonUtil.showToast(getActivity(), R.string.hint_input_car_amount_text, Toast.LENGTH_LONG);
            return false;
        }
        return true;
    }

    /**
     * 接收加载页面返回的合同实体
     * @param requestCode 请求码
     * @param resultCode 返回码
     * @param data 加载界面传递的合同对象
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled result or any other request code is ignored. An OK result is expected to
        // carry a "contract_mb_tag" parcelable, since data and the record are used without a null
        // check.
        if(resultCode == Activity.RESULT_OK && requestCode == 100){
            PaymentRecord paymentRecord = data.getParcelableExtra("contract_mb_tag");
            //将合同实体数据回填到界面上
            //1.车辆定金费用
            views.etCarAmount.setText(String.valueOf(paymentRecord.getDepositAmount()));
            //2.损坏比例
            views.etDamageRatio.setText(String.valueOf(paymentRecord.getLossAmount()));
            //3.违约金
            views.etLiquidatedDamages.setText(String.valueOf(paymentRecord.getPenaltyAmount()));
            //4.付款方式
            if(FilterState.getKeyword().equals("DRIVER")){
                // The stored payment method is turned into a code by DictionaryLoader.findCode,
                // and CommonUtil.selectSpinnerItem selects the matching spinner entry.
                CommonUtil.selectSpinnerItem(views.spPaymentMethod,
                        DictionaryLoader.findCode("", paymentRecord.getPaymentMethod()));
            }else {
                CommonUtil.selectSpinnerItem(views.spPaymentMethod,
                        DictionaryLoader.findCode("", paymentRecord.getPaymentMethod()));
            }
            //5.到货时间
            views.tvArrivalTime.setText(paymentRecord.getOrderTime());
            //6.未尽事宜
            views.etUnmentionedMatters.setText(paymentRecord.getRemark());
        }
    }
    /**
     * 填充合同实体
     * @return ContractDetail
     */
    public final ContractDetail fillContract(){
        //车辆定金费用
        contract.setDepositAmount(CommonUtil.toFloat(views.etCarAmount.getText().toString()).floatValue());
        //损坏比例
        contract.setLossAmount(CommonUtil.toFloat(views.etDamageRatio.getText().toString()).floatValue());
        //违约金
        contract.setPenaltyAmount(CommonUtil.toFloat(views.etLiquidatedDamages.getText().toString()).floatValue());
        //付款方式
        if(FilterState.getKeyword().equals("DRIVER")){
            // The selected spinner item is turned into text with String.valueOf, which gives
            // "null" when nothing is selected, and DictionaryLoader.findLabel maps that text to
            // the stored value. The driver side records the account as carrier creator.
            contract.setPaymentMethod(
                    DictionaryLoader.findLabel("", String.valueOf(views.spPaymentMethod.getSelectedItem())));
            //承运人创建人
            contract.setCarrierCreator(UserSession.getAccount());
        }else {
            // The other side records the logged-in account as payer creator instead, so only one
            // creator field is set per submit.
            contract.setPaymentMethod(
                    DictionaryLoader.findLabel("", String.valueOf(views.spPaymentMethod.getSelectedItem())));
            //付款人创建人
            contract.setPayerCreator(UserSession.getAccount());
        }
        //到货时间
        contract.setOrderTime(views.tvArrivalTime.getText().toString());
        //付款时间
        contract.setPaymentDate(views.tvPaymentTime.getText().toString());
        //未尽事宜
        contract.setRemark(views.etUnmentionedMatters.getText().toString());
        //合同状态
        contract.setState("0");

        // Returns the argument contract itself after changing it, with state set to "0". Saving
        // again after a failure sends the same object, rebuilt from the form.
        return contract;
    }

    /**
     * 辅助类，用于完成界面各控件实体
     */
    public class Views{
        /**
         * Plain holder for the widgets found in findViews, which keeps the setup methods and
         * listeners from searching the view tree again.
         */
        public TextView tvFirstParty = null;                                           //甲方
        public TextView tvSecondParty = null;                                          //乙方
        public EditText etCarAmount = null;                                            //车辆定金费用
        public EditText etDamageRatio = null;                                          //损坏比例
        public EditText etLiquidatedDamages = null;                                     //违约金
        public Spinner spPaymentMethod = null;                                         //付款方式
        public TextView tvArrivalTime = null;                                          //到货时间
        public TextView tvPaymentTime = null;                                          //付款时间
        public EditText etUnmentionedMatters = null;                                   //未尽事宜
        public LinearLayout layUpDown = null;                                          //布局（向上或者向下）
        public ImageView ivUpDown = null;                                              //箭头图标
        public LinearLayout layMattersNeedingAttention = null;                         //布局（注意事项）
        public AppCompatButton btnSave = null;                                         //保存按钮
        public AppCompatButton btnCancel = null;                                       //取消按钮
        /**
         * One dialog instance serves both date fields; setupDateFields changes its start date and
         * listener before each show.
         */
        public DateTimeDialog dateTimeDialog = null;                                   //日期选择器
    }
}
