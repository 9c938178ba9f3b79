/*
 * Provides a form for creating a new pallet order or editing one passed in under "item_tag".
 * onCreate finds every control and installs date pickers, button listeners and default values. It
 * then either overwrites those defaults with the passed order or creates a new order owned by the
 * session user. On submit, collectItem copies the form back into that same item object, and the
 * item's pallet id decides between the create and update requests. The screen closes on success
 * and re-enables the submit button on failure.
 */
package com.midetro.android.roadtrans.driver.activity.inland;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.midetro.android.library.view.datetime.DateTimeDialog;
import com.midetro.android.roadtrans.driver.R;

import app.api.request.ToolbarHelper;
import app.core.UserSession;
import app.net.http.ApiRequest;
import app.net.request.ResultCallback;
import app.toast.CommonUtil;
import app.ui.wheel.PickerType;
import cargo.listing.model.PalletOrder;
import app.cargo.request.SubmitHyRequest;
import app.cargo.request.SubmitHyAltRequest;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

public class SourceEditActivity extends AppCompatActivity {
    /**
     * Order being edited; after onCreate it is never null, because a new one is created when no
     * extra is passed.
     */
    public PalletOrder item = null;

    /**
     * 表单控件句柄，便于统一管理
     */
    public class FormViews{
        public TextView cargoText = null;               // 货物
        public TextView weightText = null;              // 货物重量
        public TextView startCityText = null;           // 始发港
        public TextView endCityText = null;             // 目的港
        public Spinner  cargoUnitSpinner = null;        // 装卸吨
        public Spinner  vesselTypeSpinner = null;       // 期望船型
        public TextView fhTimeText = null;              // 发货时间
        public TextView dueTimeText = null;             // 到期时间
        public Spinner  validitySpinner = null;         // 有效期
        public TextView linkerText = null;              // 联系人
        public TextView linkNoText = null;              // 联系电话
        public EditText intendPriceEdit = null;         // 接单意向价
        public EditText remarkEdit = null;              // 备注

        public Button submitButton = null;               // 发布按钮
        public Button cancelButton = null;               // 取消按钮
    }

    /**
     * Created with the activity so that findViews can fill its fields straight away.
     */
    public FormViews views = new FormViews();


    /**
     * 从表单构造待发布的货源信息对象
     * @return 表单的构造货源信息对象
     */
    public final PalletOrder collectItem(){
        // 从控件中获取数据
        item.setCargoMark(views.cargoText.getText().toString());      // 货物名称
        item.setWeight(views.weightText.getText().toString());        // 货物重量
        item.setCodeStartCity(views.startCityText.getText().toString());  // 出发地
        item.setCodeEndCity(views.endCityText.getText().toString());      // 目的地
        // Spinners contribute the toString of their selected item, which is the same text
        // selectSpinnerItem matches when the form is refilled.
        item.setCargoUnit(views.cargoUnitSpinner.getSelectedItem().toString());         // 装卸吨
        item.setVesselType(views.vesselTypeSpinner.getSelectedItem().toString());       // 期望船型
        item.setDeliveryTime(views.fhTimeText.getText().toString());  // 发货时间
        item.setDueTime(views.dueTimeText.getText().toString());      // 到期时间
        item.setValidity(views.validitySpinner.getSelectedItem().toString());           // 有效期
        item.setLinker(views.linkerText.getText().toString());        // 联系人
        item.setLinkNo(views.linkNoText.getText().toString());        // 联系电话
        item.setIntendPrice(views.intendPriceEdit.getText().toString());   // 接单意向价
        item.setRemark(views.remarkEdit.getText().toString());        // 备注

        // The adder is always set to the session account, replacing any value the passed order
        // carried.
        item.setAdder(UserSession.getAccount());

        // Returns the mutated item itself, so item reflects the form afterwards even if the
        // request then fails.
        return item;
    }

    /**
     * 校验表单的有效性
     * @return 表单的有效性
     */
    public final boolean isValid(){
        // Always returns true, so submit never stops at validation.
        return true;    // 不做校验，始终允许提交
    }


    public final void bindClickListeners() {
        views.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disabled first so a second tap cannot send another request while this one is
                // pending; each path that does not finish the activity re-enables it.
                views.submitButton.setEnabled(false);   // 避免重复提交

                // 验证
                if (!isValid()) {
                    views.submitButton.setEnabled(true);
                    return;
                }

                // A pallet id of 0 selects the create request (SubmitHyRequest); any other id
                // selects the update request (SubmitHyAltRequest).
                if (item.getPalletId() == 0) {
                    // 重建Request
                    ApiRequest<String> request = new SubmitHyRequest();

                    request.setCallback(new ResultCallback<String>() {
                        @Override
                        public void onResult(boolean success, String data) {
                            // Success shows a toast and closes the form; failure leaves it open
                            // with submit re-enabled for another try.
                            if (success) {
                                CommonUtil.showToast(SourceEditActivity.this,"货源信息发布成功！",Toast.LENGTH_LONG);
                                SourceEditActivity.this.finish();
                            } else {
                                CommonUtil.showToast(SourceEditActivity.this,"货源信息发布失败！",Toast.LENGTH_LONG);
                                // 重新启动提交按钮
                                views.submitButton.setEnabled(true);
                            }
                        }
                    });

                    // 执行发布任务
                    request.execute(new Object[]{collectItem()});
                }else {
                    // 重建Request
                    ApiRequest<String> request = new SubmitHyAltRequest();

                    request.setCallback(new ResultCallback<String>() {
                        @Override
                        public void onResult(boolean success, String data) {
                            // Same outcome handling as the create branch, with update wording.
                            if (success) {
                                CommonUtil.showToast(SourceEditActivity.this,"货源信息修改成功！",Toast.LENGTH_LONG);
                                SourceEditActivity.this.finish();
                            } else {
                                CommonUtil.showToast(SourceEditActivity.this,"货源信息修改失败！",Toast.LENGTH_LONG);
                                // 重新启动提交按钮
                                views.submitButton.setEnabled(true);
                            }
                        }
                    });

                    // 执行发布任务
                    request.execute(new Object[]{collectItem()});
                }

            }
        });

        views.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disabling the cancel button stops repeat taps while the activity finishes.
                views.cancelButton.setEnabled(false);

                SourceEditActivity.this.finish();
            }
        });
    }

    public final void bindDatePickers() {
        views.fhTimeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 时间辅助变量
                Date selectedDate = null;   // 时间选择控件 高亮日期

                // 发货时间
                if (!views.fhTimeText.getText().toString().equals("")) {
                    // parse with a ParsePosition returns null instead of throwing when the text
                    // does not match yyyy-MM-dd, so a malformed value just gives the dialog a null
                    // date.
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                    ParsePosition pos = new ParsePosition(0);
                    selectedDate = formatter.parse(views.fhTimeText.getText().toString(), pos);
                }

                final DateTimeDialog dialog = new DateTimeDialog(SourceEditActivity.this, PickerType.YEAR_MONTH_DAY, false, "");
                // The parsed date, or null, is handed to the dialog before it is shown.
                dialog.setDate(selectedDate);
                dialog.setDateSelectListener(new DateTimeDialog.DateSelectListener() {
                    @Override
                    public void onDateSelected(Date date) {
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                        // The chosen date is written back in the same yyyy-MM-dd pattern the parse
                        // above expects, so reopening the picker finds it again.
                        views.fhTimeText.setText(formatter.format(date));
                    }
                });

                dialog.show();
            }
        });

        // Same flow as the delivery date, applied to the due date field.
        views.dueTimeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 时间辅助变量
                Date selectedDate = null;   // 时间选择控件 高亮日期

                // 到期时间
                if (!views.dueTimeText.getText().toString().equals("")) {
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                    ParsePosition pos = new ParsePosition(0);
                    selectedDate = formatter.parse(views.dueTimeText.getText().toString(), pos);
                }

                final DateTimeDialog dialog = new DateTimeDialog(SourceEditActivity.this, PickerType.YEAR_MONTH_DAY, false, "");
                dialog.setDate(selectedDate);
                dialog.setDateSelectListener(new DateTimeDialog.DateSelectListener() {
                    @Override
                    public void onDateSelected(Date date) {
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                        views.dueTimeText.setText(formatter.format(date));
                    }
                });

                dialog.show();
            }
        });
    }


    /**
     * 针对Spinner类型的选择条件，选中符合字符串的那一项
     * @param spinner 目标控件
     * @param selectedItem 需要选中的值
     */
    public final void selectSpinnerItem(Spinner spinner, String selectedItem){
        // Linear scan comparing selectedItem with each adapter entry's toString; the first match
        // is selected with animation, and if nothing matches, the current selection stays.
        // selectedItem must be non-null because equals is called on it.
        int count = spinner.getAdapter().getCount();
        for(int i = 0 ; i < count ; i ++){
            if(selectedItem.equals(spinner.getAdapter().getItem(i).toString())){
                // Stops at the first match, so duplicate entries always resolve to the earliest
                // index.
                spinner.setSelection(i,true);
                break;
            }
        }
    }


    /**
     * 编辑模式下，填充窗口数据
     */
    public final void fillForm(){
        // fillForm runs after initForm, so these values replace the defaults; a spinner value with
        // no matching entry keeps its default index.
        views.cargoText.setText(item.getCargoMark());
        views.weightText.setText(item.getWeight());
        views.startCityText.setText(item.getCodeStartCity());
        views.endCityText.setText(item.getCodeEndCity());

        selectSpinnerItem(views.cargoUnitSpinner, item.getCargoUnit());
        selectSpinnerItem(views.vesselTypeSpinner, item.getVesselType());

        views.fhTimeText.setText(item.getDeliveryTime());
        views.dueTimeText.setText(item.getDueTime());

        selectSpinnerItem(views.validitySpinner, item.getValidity());

        views.linkerText.setText(item.getLinker());
        views.linkNoText.setText(item.getLinkNo());
        views.intendPriceEdit.setText(item.getIntendPrice());
        views.remarkEdit.setText(item.getRemark());
    }


    /**
     * 初始化表单
     */
    public final void initForm() {
        ToolbarHelper.setupToolbar(this,R.string.title_source_edit);

        bindDatePickers();  // 日期选择控件
        bindClickListeners();

        // TextView的默认值
        views.fhTimeText.setText(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        // Both date fields default to today's date in yyyy-MM-dd.
        views.dueTimeText.setText(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));

        // Spinner默认选中值
        views.cargoUnitSpinner.setSelection(0);
        // These default indexes 0, 1 and 2 require each spinner's adapter to hold at least that
        // many entries.
        views.vesselTypeSpinner.setSelection(1);
        views.validitySpinner.setSelection(2);
    }

    /**
     * 根据控件id，获得对应的控件句柄
     */
    public final void findViews() {
        views.cargoText = (TextView) findViewById(R.id.activity_source_edit_cargo_textview);
        views.weightText = (TextView) findViewById(R.id.activity_source_edit_weight_textview);
        views.startCityText = (TextView) findViewById(R.id.activity_source_edit_start_city_textview);
        views.endCityText = (TextView) findViewById(R.id.activity_source_edit_end_city_textview);

        views.cargoUnitSpinner = (Spinner) findViewById(R.id.activity_source_edit_cargo_unit_spinner);
        views.vesselTypeSpinner = (Spinner) findViewById(R.id.activity_source_edit_vessel_type_spinner);
        views.fhTimeText = (TextView) findViewById(R.id.activity_source_edit_fhtime_textview);
        views.dueTimeText = (TextView) findViewById(R.id.activity_source_edit_duetime_textview);
        views.validitySpinner = (Spinner) findViewById(R.id.activity_source_edit_yxq_spinner);

        views.linkerText = (TextView) findViewById(R.id.activity_source_edit_linker_textview);
        views.linkNoText = (TextView) findViewById(R.id.activity_source_edit_linkno_textview);

        views.intendPriceEdit = (EditText) findViewById(R.id.activity_source_edit_intend_price_textview);
        views.remarkEdit = (EditText) findViewById(R.id.activity_source_edit_remark_textview);

        views.submitButton = (Button) findViewById(R.id.activity_source_edit_submit_button);
        views.cancelButton = (Button) findViewById(R.id.activity_source_edit_cancel_button);

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_source_edit);

        // 根据Bundle参数进行初始化
        item = getIntent().getParcelableExtra("item_tag");

        // findViews must precede initForm, which attaches listeners to the handles, and initForm
        // must precede fillForm so the passed order's values win over the defaults.
        findViews();    // 绑定控件
        initForm();     // 初始化控件

        if(item != null){
            fillForm();     // 编辑模式下填充控件数据
        }else{
            // For a new order the publisher is the session user and the contact fields are
            // prefilled from the session; on submit its pallet id decides whether the create
            // request is used.
            item = new PalletOrder();
            item.setCodePublisher(UserSession.getUserId());

            views.linkerText.setText(UserSession.getAddress());
            views.linkNoText.setText(UserSession.getSessionKey());    // 联系电话
        }
    }
}
