/*
 * Form for publishing a new ship offer or changing an existing one. onCreate reads an optional
 * ShipOffer from the item_tag extra, binds every input, and applies defaults: today's date in both
 * date fields, the first entry of each spinner, and the third entry for validity. It then either
 * overwrites those defaults from the offer or creates a fresh offer for the current user. On
 * submit the weight is checked, collectShip copies every field into that same offer object, and an
 * apply id of 0 selects the new-offer request, while any other id selects the change request. The
 * submit button stays disabled while a request is outstanding.
 */
package com.midetro.android.roadtrans.driver.activity.inland;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.midetro.android.library.view.datetime.DateTimeDialog;
import com.midetro.android.roadtrans.driver.R;

import app.api.request.ToolbarHelper;
import app.core.UserSession;
import app.toast.CommonUtil;
import app.ui.wheel.PickerType;
import app.net.http.ApiRequest;
import app.net.request.ResultCallback;
import cargo.listing.model.ShipOffer;
import app.cargo.request.SubmitCyRequest;
import app.cargo.request.SubmitCyAltRequest;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ShipEditActivity extends AppCompatActivity {
    /**
     * 表单视图对象包装
     */
    private class FormViews {
        public Spinner titleSpinner=null;//标题
        public TextView weightView=null;//重量
        public TextView startCityView=null;//起始地
        public TextView endCityView=null;//终点地
        public Spinner shipTypeSpinner=null;//类型
        public Spinner vesselTypeSpinner=null;//船型
        public EditText intendSourceEdit=null;//意向货源
        public EditText intendPriceEdit=null;//意向价
        public TextView fhTimeView=null;//发货日期
        public TextView dueTimeView=null;//要求到货日期
        public Spinner yxqSpinner=null;//有效期
        public TextView linkerView=null;//联系人
        public TextView linkNoView=null;//联系电话
        public EditText remarkEdit=null;//备注
        public Button submitButton=null;//提交按钮
        public Button cancelButton=null;//取消按钮

        public FormViews() {
        }
    }

    // 表单视图对象引用
    private FormViews formViews = new FormViews();



    // 界面对应对象
    private ShipOffer ship = null;

    /**
     * 视图控件初始化
     */
    private void findViews() {
        // Every other method reads views through formViews, so this must run before initForm and
        // fillForm.
        formViews.titleSpinner=findViewById(R.id.activity_ship_edit_title_spinner);
        formViews.weightView=findViewById(R.id.activity_ship_edit_weight_textview);
        formViews.startCityView=findViewById(R.id.activity_ship_edit_start_city_textview);
        formViews.endCityView=findViewById(R.id.activity_ship_edit_end_city_textview);
        formViews.shipTypeSpinner=findViewById(R.id.activity_ship_edit_ship_type_spinner);
        formViews.vesselTypeSpinner=findViewById(R.id.activity_ship_edit_vessel_type_spinner);
        formViews.intendSourceEdit=findViewById(R.id.activity_ship_edit_intend_source_textview);
        formViews.intendPriceEdit=findViewById(R.id.activity_ship_edit_intend_price_textview);
        formViews.fhTimeView=findViewById(R.id.activity_ship_edit_fhtime_textview);
        formViews.dueTimeView=findViewById(R.id.activity_ship_edit_duetime_textview);
        formViews.yxqSpinner=findViewById(R.id.activity_ship_edit_yxq_spinner);
        formViews.linkerView=findViewById(R.id.activity_ship_edit_linker_textview);
        formViews.linkNoView=findViewById(R.id.activity_ship_edit_linkno_textview);
        formViews.remarkEdit=findViewById(R.id.activity_ship_edit_remark_textview);
        formViews.submitButton=findViewById(R.id.activity_ship_edit_submit_button);
        formViews.cancelButton=findViewById(R.id.activity_ship_edit_cancel_button);
    }

    /**
     * 显示表单数据初始化，即利用船源ship中数据填充表单
     */
    private void fillForm() {
        // Spinners are matched by item text. A stored value that matches no item keeps the default
        // that initForm chose, which is why onCreate calls initForm first.
        selectSpinnerItem(formViews.titleSpinner,ship.getTitle());
        // The numeric weight becomes plain text, so 300 shows as "300", which isValid accepts as
        // it stands.
        formViews.weightView.setText(String.valueOf(ship.getWeight()));
        formViews.startCityView.setText(ship.getCodeStartCity());
        formViews.endCityView.setText(ship.getCodeEndCity());
        selectSpinnerItem(formViews.shipTypeSpinner,ship.getShipType());
        selectSpinnerItem(formViews.vesselTypeSpinner,ship.getVesselType());
        formViews.fhTimeView.setText(ship.getDeliveryTime());
        formViews.dueTimeView.setText(ship.getDueTime());
        selectSpinnerItem(formViews.yxqSpinner,ship.getValidity());
        formViews.linkerView.setText(ship.getLinker());
        formViews.linkNoView.setText(ship.getLinkNo());
        formViews.intendSourceEdit.setText(ship.getIntendSource());
        formViews.intendPriceEdit.setText(ship.getIntendPrice());
        formViews.remarkEdit.setText(ship.getRemark());
    }

    /**
     * 初始化表单，包括日期、下拉框、按钮相应、编辑框的初始化
     */
    private void initForm() {
        // 初始化工具栏
        ToolbarHelper.setupToolbar(this, R.string.title_ship_edit);

        // 初始化时间选择控件
        setupDatePickers();

        // 绑定事件监听
        bindListeners();

        //初始化当前时间显示
        formViews.fhTimeView.setText(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        // Both date fields use the year-month-day pattern that the date pickers parse and write
        // back. When editing, fillForm replaces these defaults.
        formViews.dueTimeView.setText(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        //初始化下拉列表
        formViews.titleSpinner.setSelection(0);
        formViews.shipTypeSpinner.setSelection(0);
        formViews.vesselTypeSpinner.setSelection(0);
        // The validity spinner defaults to its third entry (index 2); the other spinners default
        // to their first.
        formViews.yxqSpinner.setSelection(2);
    }



    /**
     * 绑定与视图元素的事件监听
     */
    private void bindListeners() {
        //提交按钮响应
        formViews.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled before validation and the request, so a second tap cannot submit twice.
                // Each failure branch below enables it again.
                formViews.submitButton.setEnabled(false);//失能按钮响应

                //判断表单数据是否有效
                if (isValid()){
                    // An apply id of 0 is treated as "not yet created"; any other id is sent as a
                    // change to that record.
                    if (ship.getApplyId()==0){//ship实体不存在申请号，需要新增
                        ApiRequest request=new SubmitCyRequest();
                        request.setResultCallback(new ResultCallback<String>() {
                            @Override
                            public void onResult(boolean success, String msg) {
                                if (success) {
                                    CommonUtil.showToast(ShipEditActivity.this, "船源信息发布成功！", Toast.LENGTH_LONG);
                                    finish();
                                } else {
                                    CommonUtil.showToast(ShipEditActivity.this, "船源信息发布失败！", Toast.LENGTH_LONG);
                                    formViews.submitButton.setEnabled(true);//再次使能按钮响应
                                }
                            }
                        });
                        // collectShip runs only after isValid has passed, so its weight parse
                        // cannot throw.
                        request.execute(collectShip());//提交前返回ship
                    }else{//申请单号已存在，做修改操作
                        ApiRequest request=new SubmitCyAltRequest();
                        request.setResultCallback(new ResultCallback<String>() {
                            @Override
                            public void onResult(boolean success, String msg) {
                                if (success) {
                                    CommonUtil.showToast(ShipEditActivity.this, "船源信息修改成功！", Toast.LENGTH_LONG);
                                    finish();
                                } else {
                                    CommonUtil.showToast(ShipEditActivity.this, "船源信息修改失败！", Toast.LENGTH_LONG);
                                    formViews.submitButton.setEnabled(true);//再次使能按钮响应
                                }
                            }
                        });
                        // Sends the same object, which keeps the existing apply id, so the change
                        // applies to that record.
                        request.execute(collectShip());//提交前返回ship
                    }
                }else {// 表单无效时，重新开启使能控件
                    formViews.submitButton.setEnabled(true);
                }
            }
        });

        //取消按钮响应
        formViews.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling sends nothing and closes the form.
                formViews.cancelButton.setEnabled(false);
                finish();
            }
        } );
    }

    /**
     * 初始化时间选择控件
     */
    private void setupDatePickers() {
        formViews.fhTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 获取当前时间
                Date date = null;
                // An empty field leaves date null. Otherwise the text is parsed to preselect the
                // picker.
                if (!formViews.fhTimeView.getText().toString().equals("")) {
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                    ParsePosition pos = new ParsePosition(0);
                    // The ParsePosition form of parse returns null instead of throwing, so text in
                    // another format also leaves date null.
                    date = formatter.parse(formViews.fhTimeView.getText().toString(), pos);
                }

                // 日期选择对话框
                DateTimeDialog dialog = new DateTimeDialog(ShipEditActivity.this, PickerType.YEAR_MONTH_DAY, false, "");
                dialog.setSelectedDate(date);
                dialog.setOnDateSelectListener(new DateTimeDialog.DateSelectListener() {
                    @Override
                    public void onDateSelected(Date d) {
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                        // The chosen date is written back in the same pattern, so the next tap
                        // parses it again.
                        formViews.fhTimeView.setText(simpleDateFormat.format(d));
                    }
                });
                dialog.show();
            }
        });

        // Same flow as the delivery date picker above, applied to the required arrival date.
        formViews.dueTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 获取当前时间
                Date date = null;
                if (!formViews.dueTimeView.getText().toString().equals("")) {
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                    ParsePosition pos = new ParsePosition(0);
                    date = formatter.parse(formViews.dueTimeView.getText().toString(), pos);
                }

                // 日期选择对话框
                DateTimeDialog dialog = new DateTimeDialog(ShipEditActivity.this, PickerType.YEAR_MONTH_DAY, false, "");
                dialog.setSelectedDate(date);
                dialog.setOnDateSelectListener(new DateTimeDialog.DateSelectListener() {
                    @Override
                    public void onDateSelected(Date d) {
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                        formViews.dueTimeView.setText(simpleDateFormat.format(d));
                    }
                });
                dialog.show();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ship_edit);

        // 提取传入的ship，新建时为空
        ship = getIntent().getParcelableExtra("item_tag");

        // 视图控件初始化
        findViews();
        // 初始化表单，与ship是否为空无关
        initForm();

        // A passed offer means editing; its values replace the defaults from initForm.
        if (ship != null) {//编辑界面
            fillForm();
        } else {//新建界面，自动填充发布者与联系信息为当前用户
            // A new offer gets its publisher from the session here. collectShip leaves the
            // publisher as it is, so this value is the one sent.
            ship = new ShipOffer();
            ship.setCodePublisher(UserSession.getUserId());
            // Only the two contact fields are prefilled for a new offer. The user can still change
            // them before submitting.
            formViews.linkerView.setText(UserSession.getAddress());
            formViews.linkNoView.setText(UserSession.getSessionKey());
        }
    }

    /**
     * Scans the adapter in order and selects the first item whose toString equals value, with
     * animation. If nothing matches, the current selection is kept.
     */
    private void selectSpinnerItem(Spinner spinner, String value) {
        SpinnerAdapter adapter = spinner.getAdapter();
        int n = adapter.getCount();

        for (int i = 0; i < n; i++) {
            String item = adapter.getItem(i).toString();
            if (value.equals(item)) {
                spinner.setSelection(i, true);
                break;
            }
        }
    }

    /**
     * 判断表单数据是否有效，目前仅验证重量
     * @return 表单数据是否有效
     */
    private boolean isValid() {
        // Returns false when the weight is not a whole number that fits in an int.
        try {
            Integer.parseInt(formViews.weightView.getText().toString());
        } catch (NumberFormatException e) {
            // For example, "12.5" or an empty field ends up here. The toast is shown, and the
            // submit handler enables the button again.
            CommonUtil.showToast(ShipEditActivity.this, "请输入有效的重量！", Toast.LENGTH_LONG);
            return false;
        }
        return true;
    }

    /**
     * 提交表单之前将表单项存入船源对象内，包括解析数字类型的文本
     * @return 返回存入表单内容的船源对象
     */
    private ShipOffer collectShip() {
        // Writes into the existing ship object rather than a copy, so fields the form does not
        // show, such as the apply id and the publisher, are kept as they are.
        ship.setTitle(formViews.titleSpinner.getSelectedItem().toString());
        // Cannot throw here, because isValid parsed the same text just before.
        ship.setWeight(Integer.parseInt(formViews.weightView.getText().toString()));
        ship.setCodeStartCity(formViews.startCityView.getText().toString());
        ship.setCodeEndCity(formViews.endCityView.getText().toString());
        ship.setShipType(formViews.shipTypeSpinner.getSelectedItem().toString());
        ship.setVesselType(formViews.vesselTypeSpinner.getSelectedItem().toString());
        ship.setDeliveryTime(formViews.fhTimeView.getText().toString());
        ship.setDueTime(formViews.dueTimeView.getText().toString());
        ship.setValidity(formViews.yxqSpinner.getSelectedItem().toString());
        ship.setLinker(formViews.linkerView.getText().toString());
        ship.setLinkNo(formViews.linkNoView.getText().toString());
        ship.setIntendSource(formViews.intendSourceEdit.getText().toString());
        ship.setIntendPrice(formViews.intendPriceEdit.getText().toString());
        ship.setRemark(formViews.remarkEdit.getText().toString());
        // The adder is set from the session account on each submit, for both new and changed
        // offers.
        ship.setAdder(UserSession.getAccount());

        return ship;
    }
}
