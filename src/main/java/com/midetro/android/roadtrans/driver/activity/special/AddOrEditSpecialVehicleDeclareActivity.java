/*
 * Collects a special-cargo port-entry declaration on one screen and sends it to the server. On
 * creation it binds the form views, wires popup pickers backed by dictionary code lists, and
 * starts two async loads: the company's vehicles and the entrust-party options. Submitting first
 * checks the main form and copies it into originalInfo. It then opens a driver dialog whose inputs
 * are kept in declareInfo; confirming that dialog validates the ID number and trip data, merges
 * them into originalInfo with the companion list from TaskCache, and posts the record. Companion
 * and picture choices come back through onActivityResult and are read from the shared caches, not
 * from the returned Intent.
 */
package com.midetro.android.roadtrans.driver.activity.special;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.PopupMenu;

import com.midetro.android.library.view.datetime.DateTimeDialog;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.fymanger.YQTaskAllPersonSelectActivity;
import com.midetro.android.roadtrans.driver.activity.order.OrderInfoToPayActivity;

import app.popup.DictionaryLoader;
import app.popup.FilterPopup;
import app.popup.TaskCache;
import app.popup.TextListCache;
import app.consign.order.ConsignOrder;
import fleet.model.TextValue;
import app.consign.ticket.PersonInfo;
import app.bidding.vehicle.TruckPerson;
import app.bidding.vehicle.VehicleDetail;
import app.net.requests.fleet.CompanyDriverListRequest;
import app.net.requests.fleet.RoleTypeOptionsRequest;
import app.net.requests.fleet.SaveYardTaskRequest;
import app.validation.IdCardValidator;
import app.notify.PercentDialog;
import app.notify.ProgressHelper;
import app.notify.ToastUtils;
import app.ui.dialog.CommonDialog;
import app.persistence.config.Loader;
import app.model.profile.NamedValue;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.core.UserSession;
import app.toast.CommonUtil;
import app.toast.MessageUtil;
import app.ui.wheel.PickerType;
import app.api.request.CitySelectView;
import app.api.request.ToolbarHelper;
import com.blankj.utilcode.util.CollectionUtils;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 特种货运进港申报
 *
 */
public class AddOrEditSpecialVehicleDeclareActivity extends AppCompatActivity {
    //UI控件
    public TextView truckNoTextView;//车牌号
    /**
     * Filled only by the vehicle picker, so the driver name sent with the declaration is the
     * vehicle record's contact, never typed text.
     */
    public TextView driverTextView;//  司机姓名
    public TextView driverLinkNoTextView;//联系方式
    public TextView confirmCompanyTextView;//申报委托方

    public TextView zyddTextView;//作业地点
    public EditText amountEditText;//数量
    public EditText weightEditText;//总重量
    public TextView inTypeTextView;//进空重
    public TextView inCargoTypeTextView;//进口货物类型
    public EditText inCargoEditText;//进口货物名称
    public TextView outTypeTextView;//出空重
    public TextView outCargoTypeTextView;//出口货物类型
    public EditText outCargoEditText;//出口货物名称
    public AppCompatButton submitButton;//申报提交
    public AppCompatButton cancelButton;//取消
    public LinearLayout inCargoTypeLinear;//进口货物类型Linear
    public LinearLayout inCargoLinear;//进口货物名称Linear
    public LinearLayout outCargoTypeLinear;//出口货物类型Linear
    public LinearLayout outCargoLinear;//出口货物名称Linear
    /**
     * Filled by loadVehicles; showVehicleSelectDialog builds one entry per element in list order,
     * so the list is empty until that request succeeds with data.
     */
    public List<VehicleDetail> vehicleList = new ArrayList<VehicleDetail>();
    /**
     * Despite its name, holds the entrust-party options returned by RoleTypeOptionsRequest;
     * showEntrustDialog lists their texts and findCargoTypeName maps a chosen text back to its
     * value.
     */
    public List<TextValue> cargoTypeList = new ArrayList<>();


    /**
     * Holds what DictionaryLoader.findLabel returns for the chosen CARGO_TYPE text, not the text
     * shown; set back to null when the in type switches to 空进.
     */
    public String inCargoType;//进口货物类型
    public String outCargoType;//出口货物类型
    /**
     * Value of the chosen entrust party; validateForm checks this field rather than
     * confirmCompanyTextView, so a shown text with no matching option still fails the check.
     */
    public String entrustCompany;//申报委托方
    /**
     * ZYDD code looked up from the chosen menu text; required by validateForm.
     */
    public String workplace;//作业地点
    /**
     * Starts as "2" in setupInTypePicker, while outType starts as "1" in setupOutTypePicker.
     */
    public String inType;//进空重 1-空进  2-重进
    public String outType;//出空重 1-空出  2-重出
    /**
     * Request payload: null until the first submit click, then rebuilt from the form on every
     * click, so buildDeclareInfos and validateAndFillInfo work only after that click.
     */
    public ConsignOrder originalInfo = null;
    /**
     * Scratch holder for the driver dialog that outlives each dialog, so reopening after Cancel
     * prefills the ID, places, arrival time and whereabouts entered before.
     */
    public ConsignOrder declareInfo = new ConsignOrder();
    /**
     * Both place pickers are recreated each time the driver dialog opens.
     */
    public CitySelectView fromPlacePicker = null;

    public CitySelectView toPlacePicker = null;

    /**
     * Shared by both place pickers; each picker's result callback dismisses it.
     */
    public FilterPopup popupHelper = null;
    /**
     * Replaced as a whole by refreshPictureText rather than added to.
     */
    public List<String> pictureList = new ArrayList<>();
    /**
     * Layout of the most recent driver dialog; refreshDriverNames and refreshPictureText write
     * into it and do nothing while it is null, that is before the first submit click.
     */
    public View driverDialogView = null;


    /**
     * Acts on the request code alone: resultCode and data are ignored, so a cancelled picker still
     * triggers a refresh, and the new values are read from TaskCache and TextListCache.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 100://选择随行人员
                refreshDriverNames();
                break;
            case 101://选择图片
                this.refreshPictureText();
                break;
            default:
                break;
        }

    }

    /**
     * findViews must run first because bindClickListeners and setupAllPickers dereference the view
     * fields; a picker set up before its view is found would fail on a null view.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_special_vehicle_declare_info);
        //设置UI
        findViews();
        bindClickListeners();
        //设置选择器
        setupAllPickers();
        //加载初始数据
        loadInitialData();
        // Empties the companion list so the person line in the driver dialog starts blank and
        // buildDeclareInfos adds only people picked on this screen.
        TaskCache.clearTasks();
        // Same for the picture names later read by refreshPictureText.
        TextListCache.clearNames();
    }


    // 清除缓存
    @Override
    public void onDestroy() {
        // Companions are dropped when the screen closes; TextListCache is not cleared here, only
        // on the next onCreate.
        super.onDestroy();
        TaskCache.clearTasks();
    }

    /**
     * Returns the companions from TaskCache in cache order followed by one entry for the driver
     * built from originalInfo, so two companions give three items with the driver last.
     * originalInfo must be non-null; validateAndFillInfo stores the result on it.
     */
    public final List<TruckPerson> buildDeclareInfos() {
        List<TruckPerson> declareInfos = new ArrayList<>();
        List<PersonInfo> tasks = TaskCache.getTasks();
        for (PersonInfo task : tasks) {
            TruckPerson declareInfo = new TruckPerson();
            declareInfo.setDriver(task.getDriver());
            declareInfo.setWhereabouts(task.getWhereabouts());
            declareInfo.setIdNumber(task.getIdNumber());
            declareInfo.setLinkNo(task.getLinkNo());
            declareInfos.add(declareInfo);
        }

        TruckPerson batchPerson = new TruckPerson();
        batchPerson.setIdNumber(originalInfo.getIdNumber());
        batchPerson.setDriver(originalInfo.getDriver());
        batchPerson.setWhereabouts(originalInfo.getWhereabouts());
        batchPerson.setLinkNo(originalInfo.getLinkNo());
        declareInfos.add(batchPerson);
        return declareInfos;
    }

    /**
     * Linear search of cargoTypeList by display text returning the paired value; the first match
     * wins, and null comes back when none matches, which later makes validateForm reject the
     * entrust field.
     */
    public String findCargoTypeName(String ss){
        for (TextValue textValue : cargoTypeList) {
            if(textValue.getText().equals(ss))
                return textValue.getValue();
        }
        return null;
    }


    //绑定点击事件监听器
    public final void bindClickListeners() {
        // Only the truck, submit and cancel views are bound here; the entrust field gets its
        // listener in bindEntrustClick, called from setupAllPickers.
        truckNoTextView.setOnClickListener(new View.OnClickListener() {
            //车牌号
            @Override
            public void onClick(View v) {
                showVehicleSelectDialog();
            }
        });


        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //申报提交
                submitButton.setEnabled(false);
                // The button was disabled just above to block repeat taps; it becomes usable again
                // on a failed check here, on Cancel in the driver dialog, or when the save request
                // returns.
                if (validateForm()) {
                    // A new ConsignOrder on each click, so ID number, trip data and companions
                    // from an earlier attempt reach it only when validateAndFillInfo copies them
                    // again from declareInfo.
                    originalInfo = new ConsignOrder();
                    originalInfo.setTruckNo(truckNoTextView.getText().toString().trim());
                    originalInfo.setDriver(driverTextView.getText().toString().trim());
                    originalInfo.setLinkNo(driverLinkNoTextView.getText().toString().trim());
                    originalInfo.setDeclarer(UserSession.getAccount());

                    originalInfo.setConfirmCompany(entrustCompany);
                    originalInfo.setZyPlace(workplace);

                    originalInfo.setAmount(amountEditText.getText().toString().trim());
                    originalInfo.setWeight(weightEditText.getText().toString().trim());

                    // Type codes come from the pickers; cargo type is null and cargo text empty
                    // when the matching type is the empty one, since those pickers clear them.
                    originalInfo.setInType(inType);
                    originalInfo.setInCargoType(inCargoType);
                    originalInfo.setInCargo(inCargoEditText.getText().toString().trim());
                    originalInfo.setOutType(outType);
                    originalInfo.setOutCargoType(outCargoType);
                    originalInfo.setOutCargo(outCargoEditText.getText().toString().trim());

                    // Nothing is sent here; the request goes out only after the driver dialog's OK
                    // passes validateAndFillInfo.
                    showDriverPickerDialog();

                } else {
                    submitButton.setEnabled(true);
                    ProgressHelper.setBusy(true);
                }
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //取消
                finish();
            }
        });

    }

    /**
     * Fetches the entrust-party options with the fixed argument "SPVA" and replaces cargoTypeList
     * with them; a null or empty result empties the list, while a failed request leaves it
     * unchanged and shows nothing. The call is async, so showEntrustDialog may still see an empty
     * list if opened before the reply.
     */
    public final void loadEntrustCompanies() {
        ApiRequest req = new RoleTypeOptionsRequest();
        req.setCallback(new DataCallback<List<TextValue>>() {
                        @Override
                        public void onResult(boolean success, String message, List<TextValue> result) {
                            if (success) {
                                if (result != null && (result.size() > 0)) {
                                    cargoTypeList.clear();
                                    cargoTypeList.addAll(result);
                                } else {
                                    cargoTypeList.clear();
                                }
                            }
                        }
                    }
        );
        req.execute(new String[]{"SPVA"});
    }


    /**
     * Lists the option texts in a searchable dialog; picking one shows the text and stores its
     * value through findCargoTypeName. With no options loaded, only a toast appears and
     * entrustCompany keeps its old value.
     */
    public final void showEntrustDialog() {
        List<String> ss = new ArrayList<>();
        if(cargoTypeList.size()>0){
            for (TextValue textValue : cargoTypeList) {
                ss.add(textValue.getText());
            }

            PercentDialog.SelectDialogBuilder builder = new PercentDialog.SelectDialogBuilder(AddOrEditSpecialVehicleDeclareActivity.this);
            builder.setItems(ss);
            builder.setSearchVisible(true);
            builder.setTitle("请选择申报委托方");
            builder.setListener(new PercentDialog.SelectDialogBuilder.OnItemSelectListener() {
                @Override
                public void onItemSelected(String item, int position) {
                    confirmCompanyTextView.setText(item);
                    entrustCompany = findCargoTypeName(item);
                }
            });
            builder.show().setSizeRatio(0.9, 0.9, AddOrEditSpecialVehicleDeclareActivity.this);
        }else
            ToastUtils.showLong("暂不存在申报委托方可用");

    }


    //  申报委托方
    public final void bindEntrustClick() {
        confirmCompanyTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showEntrustDialog();
            }
        });

    }

    //加载初始数据
    public final void loadInitialData() {
        // Both requests start without waiting for each other; only the vehicle load shows a
        // progress dialog.
        loadEntrustCompanies();
        loadVehicles();
    }

    //进口类型货物
    public final void setupInCargoPicker() {
        // Menu items are the CARGO_TYPE texts in list order, and a null list gives an empty menu.
        // The popup is built once here and reused on every tap.
        PopupMenu popup = new PopupMenu(this, inCargoTypeTextView);
        List<TextValue> inCargoTypeList = DictionaryLoader.getCodeList("CARGO_TYPE");
        if (inCargoTypeList != null) {
            for (int i = 0; i < inCargoTypeList.size(); i++) {
                popup.getMenu().add(inCargoTypeList.get(i).getText());
            }
        }

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                inCargoTypeTextView.setText(item.getTitle().toString());
                // The view keeps the menu title while the field keeps what
                // DictionaryLoader.findLabel returns for that title.
                inCargoType = DictionaryLoader.findLabel("CARGO_TYPE", item.getTitle().toString());
                return true;
            }
        });

        inCargoTypeTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.show();
            }
        });
    }


    //进空重
    public final void setupInTypePicker() {
        // Default is 重进 with code 2; the cargo rows are not touched here, so they keep the
        // visibility set in the layout until the user picks 空进.
        inTypeTextView.setText("重进");
        inType = "2";
        //  进空重 1-空进 2-重进
        PopupMenu popup = new PopupMenu(this, inTypeTextView);
        List<String> list = new ArrayList<>();
        list.add("空进");
        list.add("重进");

        for (int i = 0; i < list.size(); i++) {
            popup.getMenu().add(list.get(i));
        }

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                String value = item.getTitle().toString();
                inTypeTextView.setText(value);
                // Choosing 空进 hides both import cargo rows and clears their text and code, so no
                // import cargo is sent; choosing 重进 again only shows the rows, which stay blank.
                if ("空进".equals(value)) {
                    //空进
                    inType = "1";
                    inCargoTypeLinear.setVisibility(View.GONE);
                    inCargoLinear.setVisibility(View.GONE);
                    inCargoEditText.setText(null);
                    inCargoTypeTextView.setText(null);
                    inCargoType = null;

                } else if ("重进".equals(value)) {
                    //重进
                    inType = "2";
                    inCargoTypeLinear.setVisibility(View.VISIBLE);
                    inCargoLinear.setVisibility(View.VISIBLE);
                }
                return true;
            }
        });

        inTypeTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.show();
            }
        });
    }

    //出空重
    public final void setupOutTypePicker() {
        // Unlike the in side, the default here is 空出 with code 1, and the export cargo rows are
        // hidden and cleared up front to match it.
        outTypeTextView.setText("空出");
        outType = "1";
        //出空重 1-空出  2-重出
        outCargoTypeLinear.setVisibility(View.GONE);
        outCargoLinear.setVisibility(View.GONE);
        outCargoEditText.setText(null);
        outCargoTypeTextView.setText(null);
        outCargoType = null;

        PopupMenu popup = new PopupMenu(this, outTypeTextView);
        List<String> list = new ArrayList<>();
        list.add("空出");
        list.add("重出");
        for (int i = 0; i < list.size(); i++) {
            popup.getMenu().add(list.get(i));
        }

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                String value = item.getTitle().toString();
                outTypeTextView.setText(value);
                // Mirrors the in-type handler: 空出 hides and clears the export cargo rows, 重出 only
                // shows them again.
                if ("空出".equals(value)) {
                    //空出
                    outType = "1";
                    outCargoTypeLinear.setVisibility(View.GONE);
                    outCargoLinear.setVisibility(View.GONE);
                    outCargoEditText.setText(null);
                    outCargoTypeTextView.setText(null);
                    outCargoType = null;

                } else if ("重出".equals(value)) {
                    //重出
                    outType = "2";
                    outCargoTypeLinear.setVisibility(View.VISIBLE);
                    outCargoLinear.setVisibility(View.VISIBLE);
                }
                return true;
            }
        });

        outTypeTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.show();
            }
        });
    }

    //出口类型货物
    public final void setupOutCargoPicker() {
        // Same as the import picker but writes outCargoType; it reads the CARGO_TYPE list again on
        // its own.
        PopupMenu popup = new PopupMenu(this, outCargoTypeTextView);
        List<TextValue> outCargoTypeList = DictionaryLoader.getCodeList("CARGO_TYPE");
        if (outCargoTypeList != null) {
            for (int i = 0; i < outCargoTypeList.size(); i++) {
                popup.getMenu().add(outCargoTypeList.get(i).getText());
            }
        }

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                outCargoTypeTextView.setText(item.getTitle().toString());
                outCargoType = DictionaryLoader.findLabel("CARGO_TYPE", item.getTitle().toString());
                return true;
            }
        });

        outCargoTypeTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.show();
            }
        });
    }

    //设置选择器
    public final void setupAllPickers() {
        //申报委托方
        bindEntrustClick();
        //作业地点
        setupZyddPicker();
        //进空
        setupInTypePicker();
        //进口货物类型
        this.setupInCargoPicker();
        //出口货物类型
        setupOutCargoPicker();
        //出口空重
        this.setupOutTypePicker();
    }

    /**
     * Shows each vehicle as number, contact and phone joined by "-", putting a single space in
     * empty parts so every entry keeps three segments. The choice is read back by splitting its
     * text, not by position: number "A1", empty contact and phone "555" give "A1- -555", the
     * driver view gets " ", and validateForm trims it to empty and rejects it with the
     * missing-driver toast.
     */
    public final void showVehicleSelectDialog() {
        List<String> items = new ArrayList<>();
        for (VehicleDetail vehicle : vehicleList) {
            String vehicleNo = com.blankj.utilcode.util.StringUtils.isEmpty(vehicle.getVehicleNo()) ? " " : vehicle.getVehicleNo();
            String vehLinker = com.blankj.utilcode.util.StringUtils.isEmpty(vehicle.getVehLinker()) ? " " : vehicle.getVehLinker();
            String vehPhone = com.blankj.utilcode.util.StringUtils.isEmpty(vehicle.getVehPhone()) ? " " : vehicle.getVehPhone();
            String item = vehicleNo + "-" + vehLinker + "-" + vehPhone;
            items.add(item);
        }
        PercentDialog.SelectDialogBuilder builder = new PercentDialog.SelectDialogBuilder(AddOrEditSpecialVehicleDeclareActivity.this);
        builder.setItems(items);
        builder.setSearchVisible(true);
        builder.setTitle("请选择车辆");
        builder.setListener(new PercentDialog.SelectDialogBuilder.OnItemSelectListener() {
            @Override
            public void onItemSelected(String item, int position) {
                List<String> ss = CollectionUtils.newArrayList(item.split("-"));
                truckNoTextView.setText(ss.get(0));
                driverTextView.setText(ss.get(1));
                driverLinkNoTextView.setText(ss.get(2));
            }
        });
        builder.show().setSizeRatio(0.9, 0.9, AddOrEditSpecialVehicleDeclareActivity.this);
    }


    /**
     * Also sets the toolbar title. Every id looked up here must exist in the content layout, or
     * the listener setup that follows fails on a null view.
     */
    public final void findViews() {
        ToolbarHelper.setupToolbar(this, "特种货运进港申报");
        truckNoTextView = (TextView) findViewById(R.id.activity_special_declare_truckno_textView);
        driverTextView = (TextView) findViewById(R.id.activity_special_declare_driver_editText);
        driverLinkNoTextView = (TextView) findViewById(R.id.activity_special_declare_driver_linkno_editText);
        confirmCompanyTextView = (TextView) findViewById(R.id.activity_special_declare_confirm_company_textview);
        //作业地点
        zyddTextView = (TextView) findViewById(R.id.activity_special_declare_zydd_textview);
        amountEditText = (EditText) findViewById(R.id.activity_special_declare_amount_editText);
        weightEditText = (EditText) findViewById(R.id.activity_special_declare_weight_editText);
        //进空重
        inTypeTextView = (TextView) findViewById(R.id.activity_special_declare_intype_textview);
        inCargoTypeTextView = (TextView) findViewById(R.id.activity_special_declare_incargotype_textview);
        inCargoEditText = (EditText) findViewById(R.id.activity_special_declare_incargo_editText);
        //出空重
        outTypeTextView = (TextView) findViewById(R.id.activity_special_declare_outtype_textview);
        outCargoTypeTextView = (TextView) findViewById(R.id.activity_special_declare_outcargotype_textview);
        outCargoEditText = (EditText) findViewById(R.id.activity_special_declare_outcargo_editText);

        inCargoTypeLinear = (LinearLayout) findViewById(R.id.add_special_declare_intcargoype_linear);
        inCargoLinear = (LinearLayout) findViewById(R.id.add_special_declare_incargo_linear);
        outCargoTypeLinear = (LinearLayout) findViewById(R.id.add_special_declare_outcargotype_linear);
        outCargoLinear = (LinearLayout) findViewById(R.id.add_special_declare_outcargo_linear);


        submitButton = (AppCompatButton) findViewById(R.id.activity_special_declare_submit_button);
        cancelButton = (AppCompatButton) findViewById(R.id.activity_special_declare_cancel_button);

    }

    /**
     * Builds the work-place menu from the ZYDD list; the chosen title is shown and its looked-up
     * code stored in workplace, which validateForm requires.
     */
    public final void setupZyddPicker() {
        PopupMenu popup = new PopupMenu(this, zyddTextView);
        List<TextValue> zyddList = DictionaryLoader.getCodeList("ZYDD");
        if (zyddList != null) {
            for (int i = 0; i < zyddList.size(); i++) {
                popup.getMenu().add(zyddList.get(i).getText());
            }
        }

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                zyddTextView.setText(item.getTitle().toString());
                workplace = DictionaryLoader.findLabel("ZYDD", item.getTitle().toString());
                return true;
            }
        });

        zyddTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.show();
            }
        });
    }

    /**
     * Shows a progress dialog and requests the vehicle list with the arguments "1" and "500". A
     * non-empty result replaces vehicleList; an empty one opens a non-cancelable dialog where both
     * buttons close the screen; a failed request only toasts its message and leaves the form with
     * no vehicles.
     */
    public final void loadVehicles() {
        ProgressHelper.showProgress(AddOrEditSpecialVehicleDeclareActivity.this, "加载车辆信息中...");
        ApiRequest req = new CompanyDriverListRequest();
        req.setCallback(new DataCallback<List<VehicleDetail>>() {
            @Override
            public void onResult(boolean success, String message, List<VehicleDetail> result) {
                // Cleared before any branch so the progress dialog does not stay up after the
                // reply in any outcome.
                ProgressHelper.setBusy(false);
                if (success) {
                    if ((result != null) && (result.size() > 0)) {
                        if (CollectionUtils.isNotEmpty(vehicleList)) {
                            vehicleList.clear();
                        }
                        vehicleList.addAll(result);
                    } else {
                        final AlertDialog dialog = new AlertDialog.Builder(AddOrEditSpecialVehicleDeclareActivity.this).setTitle("提示").setMessage("不存在可供选择的车辆信息").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                AddOrEditSpecialVehicleDeclareActivity.this.finish();
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                AddOrEditSpecialVehicleDeclareActivity.this.finish();
                            }
                        }).create();
                        dialog.setCancelable(false);
                        dialog.show();
                    }
                } else {
                    Toast.makeText(AddOrEditSpecialVehicleDeclareActivity.this, message, Toast.LENGTH_SHORT).show();
                }
            }
        });
        req.execute(new String[]{String.valueOf(1), String.valueOf(500)});
    }

    /**
     * Joins companion names with commas and drops the trailing one, so names A and B give "A,B,"
     * and then "A,B". An empty cache clears the text instead, which also keeps deleteCharAt away
     * from an empty builder.
     */
    public final void refreshDriverNames() {
        List<PersonInfo> tasks = TaskCache.getTasks();
        if (tasks.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (PersonInfo task : tasks) {
                sb.append(task.getDriver()).append(',');
            }
            sb.deleteCharAt(sb.length() - 1);
            if (driverDialogView != null) {
                TextView driverListTextView = (TextView) driverDialogView
                        .findViewById(R.id.dialog_declare_driver_truckperson_list_TextView);
                driverListTextView.setText(sb.toString());
            }
        } else {
            if (driverDialogView != null) {
                TextView driverListTextView = (TextView) driverDialogView
                        .findViewById(R.id.dialog_declare_driver_truckperson_list_TextView);
                driverListTextView.setText(null);
            }
        }
    }

    /**
     * Inflates a fresh dialog on each call and stores it in driverDialogView so cache refreshes
     * reach it. Name and phone come from originalInfo and are locked; ID, places, arrival time and
     * whereabouts are prefilled from declareInfo. OK copies the inputs back into declareInfo,
     * validates and submits; Cancel copies them too and re-enables the submit button.
     */
    public final void showDriverPickerDialog() {
        //加载司机信息对话框布局
        driverDialogView = LayoutInflater.from(AddOrEditSpecialVehicleDeclareActivity.this)
                .inflate(R.layout.dialog_jgyy_driver_info, null);
        final AutoCompleteTextView driverEditText = (AutoCompleteTextView) driverDialogView
                .findViewById(R.id.dialog_jgyy_driver_info_driver_editText);
        final EditText driverLinkNoEditText = (EditText) driverDialogView.findViewById(R
                .id.dialog_jgyy_driver_info_linkno_editText);
        final EditText idNumberEditText = (EditText) driverDialogView.findViewById(R
                .id.dialog_jgyy_driver_info_idnumber_editText);
        final TextView personListEditText = (TextView) driverDialogView.findViewById(R
                .id.dialog_declare_driver_truckperson_list_TextView);
        final Spinner typeSpinner = (Spinner) driverDialogView.findViewById(R.id
                .dialog_jgyy_driver_info_xingchengstar_spinner);
        fromPlacePicker = new CitySelectView(this,
                CitySelectView.Level.PROVINCE_CITY_DISTRICT);
        final TextView fromPlaceEditText = (TextView) driverDialogView.findViewById(R
                .id.dialog_declare_driver_info_fromplace_TextView);
        final Spinner wereAboutsTypeSpinner = (Spinner) driverDialogView.findViewById(R.id
                .dialog_jgyy_driver_info_quxiang_spinner);
        final TextView arrivelTextView = (TextView) driverDialogView.findViewById
                (R.id.activity_jgyy_arrivel_time_textView);
        toPlacePicker = new CitySelectView(this, CitySelectView.Level.PROVINCE_CITY_DISTRICT);
        final TextView songdaTextView = (TextView) driverDialogView
                .findViewById(R.id.dialog_jgyy_driver_info_songda_TextView);
        final LinearLayout starLinear = (LinearLayout) driverDialogView.findViewById(R.id.dialog_jgyy_driver_info_xingchengka_linear);
        // This row is hidden, so the user cannot change typeSpinner from this dialog.
        starLinear.setVisibility(View.GONE);


        // Shows companions already in TaskCache at once, for example after Cancel and a second
        // submit click.
        refreshDriverNames();

        personListEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent toAddPersonInfoIntent = new Intent(AddOrEditSpecialVehicleDeclareActivity.this, YQTaskAllPersonSelectActivity.class);
                // Request code 100 makes onActivityResult call refreshDriverNames on return.
                startActivityForResult(toAddPersonInfoIntent, 100);

            }
        });

        // 去向下拉列表
        final List<TextValue> whereAboutsTypes = DictionaryLoader.getCodeList("WHEREABOUTS");
        // ArrayAdapter displays each TextValue through its toString; spinner position equals the
        // index in whereAboutsTypes, which the selection code below relies on.
        wereAboutsTypeSpinner.setAdapter(new ArrayAdapter(this, android.R.layout
                .simple_spinner_dropdown_item, whereAboutsTypes));


        //初始化
        driverEditText.setText(originalInfo.getDriver());
        driverEditText.setEnabled(false);
        driverLinkNoEditText.setText(originalInfo.getLinkNo());
        driverLinkNoEditText.setEnabled(false);
        idNumberEditText.setText(declareInfo.getIdNumber());
        fromPlaceEditText.setText(declareInfo.getStartAddress());

        //选中已填写的去向
        for (int k = 0; k < whereAboutsTypes.size(); k++) {
            if (whereAboutsTypes.get(k).getValue().equals(declareInfo.getWhereabouts())) {
                wereAboutsTypeSpinner.setSelection(k);
                break;
            }
        }

        arrivelTextView.setText(declareInfo.getArriveTime());
        songdaTextView.setText(declareInfo.getEndAddress());
        wereAboutsTypeSpinner.setOnItemSelectedListener(new AdapterView
                .OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int
                    position, long id) {
                // For an ArrayAdapter the item id equals the position, so choosing the first entry
                // never writes whereabouts and a previously stored value stays; any other entry
                // stores its value.
                if ((wereAboutsTypeSpinner.getSelectedItem() != null) && wereAboutsTypeSpinner.getSelectedItemId() != 0) {
                    String safetyPlaceNo = whereAboutsTypes.get(wereAboutsTypeSpinner.getSelectedItemPosition()).getValue();
                    declareInfo.setWhereabouts(safetyPlaceNo);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                //DO NOTHING
            }
        });

        // Recreated per dialog; each place picker is shown inside it, below the tapped field.
        popupHelper = new FilterPopup(this);
        fromPlacePicker.setListener(new Loader.ResultCallback<View,
                NamedValue>() {
            @Override
            public void onResult(NamedValue result) {
                fromPlaceEditText.setText(result.getText());
                popupHelper.dismissPopup();
            }
        });

        toPlacePicker.setListener(new Loader.ResultCallback<View, NamedValue>() {
            @Override
            public void onResult(NamedValue result) {
                songdaTextView.setText(result.getText());
                popupHelper.dismissPopup();
            }
        });

        fromPlaceEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupHelper.showBelow(v, fromPlacePicker.getView());

            }
        });


        songdaTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupHelper.showBelow(v, toPlacePicker.getView());
            }
        });

        //选择预计到连时间
        // 创建时间选择对话框
        final DateTimeDialog dateDialog = new DateTimeDialog(this,
                PickerType.ALL, false, null,
                false);
        // One format both parses the current text when the picker opens and formats the picked
        // date, so a stored arrival time is shown again as the picker's starting date.
        final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        arrivelTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Date beforeDate = null;
                // parse with a ParsePosition returns null instead of throwing on text it cannot
                // read, so setDate then gets null just as for an empty field.
                if (!TextUtils.isEmpty(arrivelTextView.getText().toString()))
                    beforeDate = format.parse(arrivelTextView.getText().toString(), new ParsePosition(0));
                dateDialog.setDate(beforeDate);
                dateDialog.setListener(new DateTimeDialog.DateSelectListener() {
                    @Override
                    public void onDateSelected(Date date) {
                        arrivelTextView.setText(format.format(date));

                    }
                });
                dateDialog.show();
            }
        });


        // 司机信息输入对话框
        final androidx.appcompat.app.AlertDialog dialog = new androidx.appcompat.app.AlertDialog.Builder(AddOrEditSpecialVehicleDeclareActivity.this)
                .setView(driverDialogView)
                .setPositiveButton("确定", null)
                .setNegativeButton("取消", null)
                .setCancelable(false)
                .show();

        // Listeners are set on the shown dialog's buttons instead of through the builder, so a tap
        // does not dismiss it automatically: the dialog stays open while validateAndFillInfo fails
        // and closes only before submitDeclareInfo.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                declareInfo.setIdNumber(idNumberEditText.getText().toString().trim());
                declareInfo.setStartAddress(fromPlaceEditText.getText().toString().trim());
                declareInfo.setArriveTime(arrivelTextView.getText().toString());
                declareInfo.setEndAddress(songdaTextView.getText().toString().trim());
                // starUser becomes "0" or "1" from the selected item id; in any other case it
                // keeps the value from an earlier attempt.
                if ((typeSpinner.getSelectedItem() != null) && typeSpinner.getSelectedItemId() == 0)
                    declareInfo.setStarUser("0");
                if ((typeSpinner.getSelectedItem() != null) && typeSpinner.getSelectedItemId() == 1)
                    declareInfo.setStarUser("1");
                if (validateAndFillInfo()) {
                    dialog.dismiss();
                    submitDeclareInfo();
                }
            }
        });

        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                declareInfo.setIdNumber(idNumberEditText.getText().toString().trim());
                declareInfo.setStartAddress(fromPlaceEditText.getText().toString().trim());
                declareInfo.setArriveTime(arrivelTextView.getText().toString());
                declareInfo.setEndAddress(songdaTextView.getText().toString().trim());
                // Keeps the typed values in declareInfo for the next opening but resets starUser,
                // then makes the form's submit button usable again.
                declareInfo.setStarUser("");
                dialog.dismiss();
                submitButton.setEnabled(true);
            }
        });
    }

    /**
     * Checks declareInfo in order ID present, ID format through IdCardValidator, whereabouts,
     * arrival time, start place, stopping at the first failure with a toast; the end place is not
     * required. On success it copies the dialog fields into originalInfo, rejects a driver ID
     * equal to any companion's, and attaches the person list from buildDeclareInfos.
     */
    public final boolean validateAndFillInfo() {
        if (StringUtils.isBlank(declareInfo.getIdNumber())) {
            ToastUtils.showLong("请填写身份证号");
            return false;
        } else if (!IdCardValidator.isValid(declareInfo.getIdNumber())) {
            ToastUtils.showLong("请填写正确的身份证号");
            return false;
        } else if (StringUtils.isBlank(declareInfo.getWhereabouts())) {
            ToastUtils.showLong("请选择离连去向");
            return false;
        } else if (StringUtils.isBlank(declareInfo.getArriveTime())) {
            ToastUtils.showLong("请选择预计到连时间");
            return false;
        } else if (StringUtils.isBlank(declareInfo.getStartAddress())) {
            ToastUtils.showLong("请选择货物来源地");
            return false;
        } else {
            originalInfo.setStarUser(declareInfo.getStarUser());
            originalInfo.setIdNumber(declareInfo.getIdNumber());
            originalInfo.setWhereabouts(declareInfo.getWhereabouts());
            originalInfo.setArriveTime(declareInfo.getArriveTime());
            originalInfo.setStartAddress(declareInfo.getStartAddress());
            originalInfo.setEndAddress(declareInfo.getEndAddress());

            List<PersonInfo> tasks = TaskCache.getTasks();
            for (PersonInfo task : tasks) {

                // StringUtils.equals is null-safe, and the driver ID is non-blank here, so
                // companions without an ID never match.
                if (StringUtils.equals(task.getIdNumber(), originalInfo.getIdNumber())) {

                    ToastUtils.showLong("司机身份证与随行人员相同");

                    return false;
                }
            }
            originalInfo.setTruckPersons(buildDeclareInfos());
            return true;
        }

    }

    // 表单验证
    public final boolean validateForm() {

        // Checks run in order vehicle, driver name, phone, entrust party, work place, and the
        // first failure returns with a long toast; only the vehicle, entrust and place checks move
        // focus. Amount, weight and cargo fields are not checked.
        if (com.blankj.utilcode.util.StringUtils.isEmpty(truckNoTextView.getText().toString().trim())) {
            truckNoTextView.requestFocus();
            CommonUtil.showToast(AddOrEditSpecialVehicleDeclareActivity.this, "请选择车辆", Toast.LENGTH_LONG);
            return false;
        }

        // Driver and phone come only from the chosen vehicle record, so the message sends the user
        // to vehicle management rather than to a field on this form.
        if (com.blankj.utilcode.util.StringUtils.isEmpty(driverTextView.getText().toString().trim())) {
            CommonUtil.showToast(AddOrEditSpecialVehicleDeclareActivity.this, "司机姓名不存在，请前往首页-车辆管理补充该车司机姓名", Toast.LENGTH_LONG);
            return false;
        }

        if (com.blankj.utilcode.util.StringUtils.isEmpty(driverLinkNoTextView.getText().toString().trim())) {
            CommonUtil.showToast(AddOrEditSpecialVehicleDeclareActivity.this, "联系方式不存在，请前往首页-车辆管理补充该车司机联系方式", Toast.LENGTH_LONG);
            return false;
        }

        if (com.blankj.utilcode.util.StringUtils.isEmpty(entrustCompany)) {
            confirmCompanyTextView.requestFocus();
            CommonUtil.showToast(AddOrEditSpecialVehicleDeclareActivity.this, "请选择申报委托方", Toast.LENGTH_LONG);
            return false;
        }

        if (com.blankj.utilcode.util.StringUtils.isEmpty(workplace)) {
            zyddTextView.requestFocus();
            CommonUtil.showToast(AddOrEditSpecialVehicleDeclareActivity.this, "请选择作业地点", Toast.LENGTH_LONG);
            return false;
        }

        return true;
    }


    /**
     * Sends originalInfo as the single argument of SaveYardTaskRequest. The reply clears the
     * progress and re-enables submit in both outcomes. On success a non-cancelable dialog
     * confirms; its confirm either opens the payment screen for the returned record id after 500
     * ms and closes this one, or just closes when no id came back. On failure the server message
     * is shown and the form stays filled.
     */
    public final void submitDeclareInfo() {
        ProgressHelper.showProgress(AddOrEditSpecialVehicleDeclareActivity.this, "申报信息提交中....");
        ApiRequest request = new SaveYardTaskRequest();
        request.setCallback(new DataCallback<String>() {
            @Override
            public void onResult(boolean success, String message, final String recordId) {

                ProgressHelper.setBusy(false);
                submitButton.setEnabled(true);

                if (success) {
                    // Cleared before the dialog so a repeated submit starts with no companions;
                    // onDestroy clears it again when the screen finishes.
                    TaskCache.clearTasks();

                    CommonUtil.showToast(AddOrEditSpecialVehicleDeclareActivity.this, message, Toast.LENGTH_LONG);
                    final CommonDialog dialog = new CommonDialog(AddOrEditSpecialVehicleDeclareActivity.this, R.style.dialog);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setCancelable(false);
                    dialog.setTitle("申报提示");
                    dialog.setMessage("进港申报成功！请联系申报委托企业进行确认放行！");
                    dialog.show();

                    dialog.setListener(new CommonDialog.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            if (recordId != null) {
                                // 延迟500ms后跳转到缴费页面
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        // recordId from the save reply goes out as id_tag
                                        // alongside fixed type, payType and OrderType extras.
                                        Intent intent = new Intent(AddOrEditSpecialVehicleDeclareActivity.this, OrderInfoToPayActivity.class);
                                        intent.putExtra("type_tag", 2);
                                        intent.putExtra("payType", 1);
                                        intent.putExtra("OrderType", "FZHY");
                                        intent.putExtra("id_tag", recordId);
                                        startActivity(intent);
                                        finish();
                                    }
                                }, 500);
                            } else {
                                finish();
                            }

                        }
                    });
                } else {
                    MessageUtil.showMessage(AddOrEditSpecialVehicleDeclareActivity.this, message);
                }
            }
        });
        request.execute(new Object[]{originalInfo});

    }

    /**
     * Replaces pictureList with the names from TextListCache and shows a count such as
     * "已选择2张图片，点击可浏览" for two names, or the prompt when there are none; the text changes only
     * while a driver dialog exists, but pictureList is updated regardless.
     */
    public final void refreshPictureText() {
        pictureList = TextListCache.getNames();
        if (driverDialogView != null) {
            TextView pictureTextView = (TextView) driverDialogView.findViewById(R.id
                    .dialog_jgyy_driver_info_xingchengka_picture_TextView);
            if (pictureList.size() > 0) {
                pictureTextView.setText("已选择" + pictureList.size() + "张图片，点击可浏览");
            } else {
                pictureTextView.setText("请点击选择图片");
            }
        }
    }
}
