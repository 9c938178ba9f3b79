/*
 * Collects transport details for one demand record and submits them as a TruckWaybill, with the
 * record id taken from the launching intent. The vehicle field offers a dropdown filled from the
 * account's vehicle list. Once the typed text matches the plate pattern, contact, phone and load
 * weight are filled in, either from that list or, for unlisted plates, from a remote vehicle
 * lookup. The vehicles list is shared by the adapter, the loader and the plate lookup. Submitting
 * validates the form, writes the input into one reused waybill object, sends it, and closes the
 * screen on success.
 */
package com.midetro.android.roadtrans.driver.activity.demand;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.midetro.android.roadtrans.driver.R;

import app.api.request.ToolbarHelper;
import app.core.UserSession;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.net.request.ResultCallback;
import app.toast.CommonUtil;
import app.data.model.VehicleInfo;
import app.dispatch.deal.TruckWaybill;
import vehicle.VehicleInfoRequest;
import app.freight.request.SubmitYsInfoRequest;
import app.order.request.VehicleItemListRequest;
import fleet.model.TextValue;

import java.util.ArrayList;
import java.util.List;

// 车辆供需之运送信息编辑界面
public class DemandYsInfoEditActivity extends AppCompatActivity {

    /**
     * Holds the form widgets; every field stays null until bindViews runs, so any code that
     * touches them must run after it.
     */
    class FormViews {
        AutoCompleteTextView vehicleTextView = null;
        AutoCompleteTextView linkerTextView = null;
        AutoCompleteTextView phoneTextView = null;
        EditText weightEditText = null;
        EditText remarksEditText = null;
        AppCompatButton submitButton = null;
        AppCompatButton cancelButton = null;
    }

    private FormViews views = new FormViews();

    /**
     * Backing list of vehicleAdapter, filled in place by loadVehicleList. Each item's text is a
     * plate, and its value is "linker/phone/weight" separated by slashes.
     */
    private List<TextValue> vehicles = new ArrayList<>();
    private ArrayAdapter<TextValue> vehicleAdapter;

    /**
     * One instance reused for every submit: buildRequest overwrites its fields and submitDemand
     * sends this same object.
     */
    private TruckWaybill demandInfo = new TruckWaybill();
    /**
     * Stays 0 when the launching intent has no "id_tag" extra; it is sent as the waybill's HzId.
     */
    private int demandId = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_demand_ysinfo_edit);

        // 从前一个界面获取Id
        Intent intent = getIntent();
        demandId = intent.getIntExtra("id_tag", 0);

        // initViews must come before loadData, because the list callback calls
        // notifyDataSetChanged on the adapter created in setupVehicleDropdown.
        initViews();
        loadData();
    }

    private void initViews() {
        //初始化标题头
        ToolbarHelper.setupToolbar(this, R.string.title_demand_ysinfo_edit);
        // Runs first because the dropdown and listener setup both dereference the bound widgets.
        bindViews();
        setupVehicleDropdown();
        bindSubmitListener();
        bindCancelListener();
    }

    //加载数据
    private void loadData() {
        loadVehicleList();
    }

    private void bindViews() {
        views.vehicleTextView = findViewById(R.id.activity_demand_ysinfo_edit_vehicle_textView);
        views.weightEditText = findViewById(R.id.activity_demand_ysinfo_edit_weight_editText);
        views.linkerTextView = findViewById(R.id.activity_demand_ysinfo_edit_linker_textView);
        views.phoneTextView = findViewById(R.id.activity_demand_ysinfo_edit_phone_textView);
        views.remarksEditText = findViewById(R.id.activity_demand_ysinfo_edit_remarks_editText);
        views.submitButton = findViewById(R.id.activity_demand_ysinfo_edit_submit_button);
        views.cancelButton = findViewById(R.id.activity_demand_ysinfo_edit_cancel_button);

        // Runs after every edit, but fills nothing until the whole text matches the plate pattern,
        // so partial input is ignored.
        views.vehicleTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable editable) {
                // 车牌格式正确时自动填充联系人、电话和载重
                if (views.vehicleTextView.getText().toString().matches("([京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼使领A-Z][A-Z](([0-9]{5}[DF])|([DF]([A-HJ-NP-Z0-9])[0-9]{4}))[绿]?)|([京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼使领A-Z][A-Z][A-HJ-NP-Z0-9]{4}[A-HJ-NP-Z0-9挂学警港澳][蓝绿]?)|(云港[A-Z][0-9]{4})")){
                    //如果查询结果为-1说明车牌不在账号下属车辆列表中
                    if (findVehicleIndex(views.vehicleTextView.getText().toString())==-1){
                        // The plate is not in the local list (or the list has not loaded yet), so
                        // the plate text is sent to the server for its registered details.
                        ApiRequest vehicleRequest = new VehicleInfoRequest();
                        vehicleRequest.setCallback(new ResultCallback<VehicleInfo>() {
                            @Override
                            public void onResult(boolean success,VehicleInfo vehicle) {
                                if (success) {
                                    // A successful reply with no vehicle leaves the three fields
                                    // unchanged.
                                    if (vehicle!=null) {
                                        views.linkerTextView.setText(vehicle.getVehicleLinker());
                                        views.phoneTextView.setText(vehicle.getVehiclePhone());
                                        views.weightEditText.setText(String.valueOf(vehicle.getLoadWeight()));
                                    }
                                } else {
                                    CommonUtil.showToast(DemandYsInfoEditActivity.this,"校验车辆是否登记失败，请重试！",Toast.LENGTH_SHORT);
                                }
                            }
                        });

                        vehicleRequest.execute(views.vehicleTextView.getText().toString());
                    }else{
                        // The value is split with limit -1 so empty parts keep their positions.
                        // For example, "x/13800000000/20" puts x in linker, 13800000000 in phone
                        // and 20 in weight.
                        views.linkerTextView.setText(vehicles.get(findVehicleIndex(views.vehicleTextView.getText().toString())).getValue().split("/",-1)[0]);
                        views.phoneTextView.setText(vehicles.get(findVehicleIndex(views.vehicleTextView.getText().toString())).getValue().split("/",-1)[1]);
                        views.weightEditText.setText(vehicles.get(findVehicleIndex(views.vehicleTextView.getText().toString())).getValue().split("/",-1)[2]);
                    }
                }
            }
        });
    }

    // 为车牌输入框绑定下拉列表，threshold小于1时点击控件弹出下拉列表
    private void setupVehicleDropdown() {
        views.vehicleTextView.setThreshold(0);

        // Every touch opens the dropdown, even with empty text. Returning false lets the widget
        // still handle the touch normally, such as focus and cursor placement.
        views.vehicleTextView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {

                views.vehicleTextView.showDropDown();

                return false;
            }
        });

        // Wraps the vehicles list itself, so items added to it later show up once
        // notifyDataSetChanged is called.
        vehicleAdapter = new ArrayAdapter<>(this, R.layout.spinner_item_layout,
                R.id.spinner_item_label, vehicles);

        views.vehicleTextView.setAdapter(vehicleAdapter);

    }

    //加载车辆列表
    private void loadVehicleList() {
        ApiRequest vehicleListRequest = new VehicleItemListRequest();
        vehicleListRequest.setCallback(new ResultCallback<List<TextValue>>() {
            @Override
            public void onResult(boolean success, List<TextValue> data) {
                // If the call fails or returns null, the list stays empty. The dropdown then shows
                // nothing, and every valid plate goes to the remote lookup instead.
                if (success && data != null) {

                    vehicles.addAll(data);
                    // 下拉列表的元素给好了之后，适配器要刷新
                    vehicleAdapter.notifyDataSetChanged();
                }
            }
        });

        vehicleListRequest.execute();
    }

    //在车辆列表查询车牌看是否符合下拉列表
    public int findVehicleIndex(String vehicleNo) {
        // Exact, case-sensitive match on the item text. It returns the first match, or -1 when
        // there is none.
        for (int i = 0; i <vehicles.size(); i++) {
            if(vehicles.get(i).getText().equals(vehicleNo))
                return i;
        }
        return -1;
    }

    //提交供需信息请求事件
    private void bindSubmitListener() {
        views.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // 防止重复提交
                views.submitButton.setEnabled(false);

                // The button is disabled before validation. An invalid form re-enables it right
                // away; a valid one keeps it disabled until the submit callback re-enables it.
                if (!isFormValid()) {

                    views.submitButton.setEnabled(true);

                    return;
                }

                // buildRequest returns the same demandInfo object, so this assignment only keeps
                // the reference unchanged.
                demandInfo = buildRequest();

                submitDemand();
            }
        });
    }

    //取消按钮
    private void bindCancelListener() {
        views.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Closes the screen without sending anything.
                finish();
            }
        });
    }

    //表单校验事件
    private boolean isFormValid() {
        // Checks run top to bottom. The first failure focuses its field, shows its hint and
        // returns false, so each tap reports only one problem.
        if(views.vehicleTextView.getText().toString().isEmpty()) {
            views.vehicleTextView.requestFocus();
            CommonUtil.showToast(this, R.string.hint_vehicle_vehicle_text, Toast.LENGTH_LONG);
            return false;
        }

        if(!views.vehicleTextView.getText().toString().matches("([京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼使领A-Z][A-Z](([0-9]{5}[DF])|([DF]([A-HJ-NP-Z0-9])[0-9]{4}))[绿]?)|([京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼使领A-Z][A-Z][A-HJ-NP-Z0-9]{4}[A-HJ-NP-Z0-9挂学警港澳][蓝绿]?)|(云港[A-Z][0-9]{4})")) {
            views.vehicleTextView.requestFocus();
            CommonUtil.showToast(this, R.string.hint_vehicle_vehicle_no_current_text, Toast.LENGTH_LONG);
            return false;
        }

        if(views.linkerTextView.getText().toString().isEmpty()) {
            views.linkerTextView.requestFocus();
            CommonUtil.showToast(this, R.string.hint_vehicle_linker_text, Toast.LENGTH_LONG);
            return false;
        }

        if(views.phoneTextView.getText().toString().isEmpty()) {
            views.phoneTextView.requestFocus();
            CommonUtil.showToast(this, R.string.hint_vehicle_phone_text, Toast.LENGTH_LONG);
            return false;
        }

        // Requires 11 digits starting with 1 and an allowed second digit. For example,
        // "13812345678" passes, but "12812345678" fails because no alternative begins with 2.
        if(!views.phoneTextView.getText().toString().matches("^1(3[0-9]|4[014-9]|5[0-35-9]|6[5-7]|7[0-9]|8[0-9]|9[0-35-9])\\d{8}$")) {
            views.phoneTextView.requestFocus();
            CommonUtil.showToast(this, R.string.hint_phone_not_current, Toast.LENGTH_LONG);
            return false;
        }

        if(views.weightEditText.getText().toString().isEmpty()) {
            views.weightEditText.requestFocus();
            CommonUtil.showToast(this, R.string.hint_input_load_text, Toast.LENGTH_LONG);
            return false;
        }

        // Parses only to reject bad input such as "12t", which gets the same hint as an empty
        // field. buildRequest parses the text again for the real value.
        try {
            Float.parseFloat(views.weightEditText.getText().toString());
        } catch (NumberFormatException e) {
            views.weightEditText.requestFocus();
            CommonUtil.showToast(this, R.string.hint_input_load_text, Toast.LENGTH_LONG);
            return false;
        }

        return true;
    }

    //构建提交运单信息请求参数
    private TruckWaybill buildRequest() {
        // Copies the current widget text at submit time; fields are not checked against an earlier
        // auto-fill.
        demandInfo.setHzId(demandId);
        demandInfo.setTruckNo(views.vehicleTextView.getText().toString());
        demandInfo.setWeight(Float.parseFloat(views.weightEditText.getText().toString()));
        demandInfo.setLinker(views.linkerTextView.getText().toString());
        demandInfo.setLinkNo(views.phoneTextView.getText().toString());
        demandInfo.setRemarks(views.remarksEditText.getText().toString());
        // State and isIn are always sent as "0". The adding company and account come from the
        // current UserSession.
        demandInfo.setState("0");
        demandInfo.setIsIn("0");
        demandInfo.setAdderComp(UserSession.getUserId());
        demandInfo.setAdder(UserSession.getAccount());
        demandInfo.setApplySource("ANDROID");

        return demandInfo;
    }

    //提交运单信息
    private void submitDemand() {
        ApiRequest addDemandRequest = new SubmitYsInfoRequest();
        addDemandRequest.setCallback(new DataCallback<String>() {
            @Override
            public void onDataResult(boolean success, String data, String msg) {

                // Re-enabled on both outcomes so a failed submit can be retried. On success the
                // screen then closes.
                views.submitButton.setEnabled(true);

                if (success) {
                    CommonUtil.showToast(DemandYsInfoEditActivity.this, R.string.prompt_add_success,
                            Toast.LENGTH_LONG);

                    // 结束当前界面
                    DemandYsInfoEditActivity.this.finish();
                }
                else {
                    // Shows the server's message text as it was returned.
                    CommonUtil.showToast(DemandYsInfoEditActivity.this, msg, Toast.LENGTH_LONG);
                }
            }
        });

        // Sends the demandInfo that buildRequest has just filled.
        addDemandRequest.execute(demandInfo);
    }

}
