/*
 * Collects a freight declaration in two stages and posts it to the server. On create it binds the
 * views, wires the popup menus and pickers, starts loading consignor options and the vehicle list,
 * and clears the companion list held in TaskCache. The submit button checks the main form, copies
 * it into a fresh ConsignOrder in existingInfo, and opens a dialog for the driver's ID number,
 * whereabouts, arrival time and places. Those dialog values live in formData, so they survive
 * cancelling and reopening. Confirming merges formData and the cached companions into existingInfo
 * before submitDeclaration sends it. Companions are picked in another activity started with
 * request code 100, and its return refreshes the dialog's companion text.
 */
package com.midetro.android.roadtrans.driver.activity.auxiliaryfreight;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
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

import app.model.profile.NamedValue;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.persistence.config.Loader;
import app.core.UserSession;
import app.toast.CommonUtil;
import app.toast.MessageUtil;
import app.ui.wheel.PickerType;
import app.api.request.CitySelectView;
import app.api.request.ToolbarHelper;
import app.data.model.VehicleInfo;
import fleet.model.TextValue;
import app.consign.order.ConsignOrder;
import app.consign.ticket.PersonInfo;
import app.bidding.vehicle.TruckPerson;
import app.validation.IdCardValidator;
import app.notify.PercentDialog;
import app.notify.ProgressHelper;
import app.notify.ToastUtils;
import app.popup.DictionaryLoader;
import app.popup.FilterPopup;
import app.popup.TaskCache;
import app.net.requests.fleet.RoleTypeOptionsRequest;
import app.request.task.CompanyListRequest;
import app.request.task.YsTaskSubmitRequest;
import app.ui.dialog.CommonDialog;
import com.blankj.utilcode.util.CollectionUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 其他大型货运申报
 */
public class AddAuxiliaryFreightInfoActivity extends AppCompatActivity {

    /**
     * 车牌号
     */
    public TextView truckNoTextView;
    /**
     * 司机
     */
    public TextView driverTextView;
    /**
     * 联系方式
     */
    public TextView driverLinkNoTextView;
    /**
     * 申报委托方
     */
    public TextView confirmCompanyTextView;
    /**
     * 作业地点
     */
    public TextView orderTypeTextView;
    /**
     * 件数
     */
    public EditText amountEditText;
    /**
     * 毛重
     */
    public EditText weightEditText;
    /**
     * 重空进
     */
    public TextView inTypeTextView;
    /**
     * 进仓货物类型
     */
    public TextView inCargoTypeTextView;
    /**
     * 进仓货物名称
     */
    public EditText inCargoEditText;
    /**
     * 重空出
     */
    public TextView outTypeTextView;
    /**
     * 出仓货物类型
     */
    public TextView outCargoTypeTextView;
    /**
     * 出仓货物名称
     */
    public EditText outCargoEditText;
    /**
     * 进仓货物类型布局
     */
    public LinearLayout inCargoTypeLayout;
    /**
     * 进仓货物名称布局
     */
    public LinearLayout inCargoLayout;
    /**
     * 出仓货物类型布局
     */
    public LinearLayout outCargoTypeLayout;
    /**
     * 出仓货物名称布局
     */
    public LinearLayout outCargoLayout;

    /**
     * 提交
     */
    public AppCompatButton submitButton;

    /**
     * 取消
     */
    public AppCompatButton cancelButton;


    /**
     * Filled by loadVehicles and read only by showVehicleChooser. A successful non-empty response
     * replaces its contents, and a failed load leaves it as it was.
     */
    public List<VehicleInfo> vehicleList = new ArrayList<>();
    /**
     * Dictionary code for the chosen work place, set by the ZYDD menu. It stays null until a menu
     * item is picked, and validateForm rejects an empty value.
     */
    public String orderPlaceCode;
    /**
     * 监管委托方
     */
    public String consignorCode;
    /**
     * Options from loadConsignors, in server order. showConsignorPicker lists their texts, and
     * findConsignorCode maps a picked text back to its value.
     */
    public List<TextValue> consignorList = new ArrayList<>();

    /**
     * 进仓状态代码，默认重进 1：空进 2：重进
     */
    public String inEntryType;
    /**
     * 进仓货物类型代码
     */
    public String inCargoTypeCode;
    /**
     * 出仓状态代码，默认空出 1：空出 2：重出
     */
    public String outEntryType;
    /**
     * 出仓货物类型代码
     */
    public String outCargoTypeCode;
    /**
     * 已有数据
     */
    public ConsignOrder existingInfo = null;

    /**
     * 输入数据
     */
    public ConsignOrder formData = new ConsignOrder();
    /**
     * Both selectors are created anew on every showDriverDialog call. Their listeners write into
     * that dialog's text views.
     */
    public CitySelectView fromPlaceSelector = null;
    public CitySelectView toPlaceSelector = null;
    /**
     * Popup that hosts whichever city selector was tapped. A selector's listener dismisses it once
     * a place is chosen.
     */
    public FilterPopup selectorDialog = null;
    /**
     * Layout of the most recent driver dialog. refreshDriverList updates its companion text only
     * when this is non-null, so before the first dialog a refresh changes nothing.
     */
    public View dialogView = null;

    /**
     * Request code 100 is the companion picker started from the driver dialog. The refresh runs
     * whatever resultCode comes back, so leaving the picker with back still re-reads TaskCache.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 100:
                refreshDriverList();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_auxiliary_freight_info);
        // initViews must run first, because the listener and menu setup below dereference the view
        // fields it assigns.
        initViews();
        bindClickListeners();
        // The menus read their dictionary lists once, here, so their items reflect the dictionary
        // as it stands when the activity is created.
        setupMenus();
        // Both loads are asynchronous: the consignor and vehicle pickers can show empty lists
        // until their callbacks arrive.
        loadInitialData();
        // 先清除已有随行人员
        TaskCache.clearTasks();
    }

    /**
     * Builds the people list sent with the order: cached companions in TaskCache order, then the
     * driver appended last. For example, two cached companions give three entries with the driver
     * at index 2. The driver entry reads existingInfo, so this must run only after the submit
     * click has built it and checkSubmitData has copied the ID number and star user into it.
     */
    public final List<TruckPerson> buildFreightInfos() {
        List<TruckPerson> list = new ArrayList<>();
        List<PersonInfo> tasks = TaskCache.getTasks();
        for (PersonInfo item : tasks) {
            TruckPerson p = new TruckPerson();
            p.setName(item.getName());
            p.setLinkNo(item.getLinkNo());
            p.setIdNumber(item.getIdNumber());
            p.setStarUser(item.getStarUser());
            list.add(p);
        }
        TruckPerson tp = new TruckPerson();
        tp.setIdNumber(existingInfo.getIdNumber());
        tp.setName(existingInfo.getDriver());
        tp.setLinkNo(existingInfo.getLinkNo());
        tp.setStarUser(existingInfo.getStarUser());
        list.add(tp);
        return list;
    }


    public final void bindClickListeners() {

        truckNoTextView.setOnClickListener(v -> showVehicleChooser());

        submitButton.setOnClickListener(v -> {
            // The button is disabled before anything else, so a second tap cannot open another
            // dialog while one is pending. It is enabled again here when validation fails, by the
            // dialog's cancel button, or in the submit callback.
            submitButton.setEnabled(false);
            if (validateForm()) {
                // 显示补全驾押压车信息对话框
                existingInfo = new ConsignOrder();
                existingInfo.setTruckNo(truckNoTextView.getText().toString().trim());
                existingInfo.setDriver(driverTextView.getText().toString().trim());
                existingInfo.setLinkNo(driverLinkNoTextView.getText().toString().trim());
                // 申报人
                existingInfo.setDeclarer(UserSession.getAccount());
                // 确认企业
                existingInfo.setConfirmCompany(consignorCode);
                // 进出区域 - 作业地点
                existingInfo.setZyPlace(orderPlaceCode);
                // 托运货物件数
                existingInfo.setAmount(amountEditText.getText().toString().trim());
                // 托运货物毛重
                existingInfo.setWeight(weightEditText.getText().toString().trim());
                // 集装时空货状况
                existingInfo.setInType(inEntryType);
                // 进仓带货货物类型
                existingInfo.setInCargoType(inCargoTypeCode);
                // 进仓带货货物名称
                existingInfo.setInCargo(inCargoEditText.getText().toString().trim());
                // 撤离空重状况
                existingInfo.setOutType(outEntryType);
                // 出仓带货货物类型
                existingInfo.setOutCargoType(outCargoTypeCode);
                // 出仓带货货物名称
                existingInfo.setOutCargo(outCargoEditText.getText().toString().trim());

                // showDriverDialog pre-fills and locks the driver and contact fields from
                // existingInfo, so it must come after the setters above.
                showDriverDialog();
            } else {
                submitButton.setEnabled(true);
                ProgressHelper.setBusy(true);
            }
        });
        cancelButton.setOnClickListener(v -> finish());
    }

    /**
     * Fetches the consignor options asynchronously. A failed response leaves consignorList
     * unchanged and shows nothing to the user.
     */
    public final void loadConsignors() {
        ApiRequest request = new RoleTypeOptionsRequest();
        request.setCallback(new DataCallback<List<TextValue>>() {
            @Override
            public void onData(boolean success, String message, List<TextValue> data) {
                if (success) {
                    // Both branches clear the list, so a successful response always replaces the
                    // old options, with nothing when data is null or empty.
                    if (data != null && data.size() > 0) {
                        consignorList.clear();
                        consignorList.addAll(data);
                    } else {
                        consignorList.clear();
                    }
                }
            }
        });
        request.execute("OVA");
    }

    /**
     * The picker shows consignor texts in list order and returns only the chosen text.
     * consignorCode is recovered by text, so when two options share a text the first option's
     * value is used.
     */
    public final void showConsignorPicker() {
        List<String> items = new ArrayList<>();
        for (TextValue tv : consignorList) {
            items.add(tv.getText());
        }
        PercentDialog.SelectDialogBuilder builder = new PercentDialog.SelectDialogBuilder(AddAuxiliaryFreightInfoActivity.this);
        builder.setItems(items);
        builder.setSearchVisible(true);
        // 设置标题
        builder.setTitle("请选择申报委托方");
        builder.setListener(new PercentDialog.SelectDialogBuilder.OnItemSelectListener() {
            @Override
            public void onItemSelected(String item, int index) {
                confirmCompanyTextView.setText(item);
                // findConsignorCode returns null when no text matches, which validateForm later
                // reports as no consignor chosen.
                consignorCode = findConsignorCode(item);
            }
        });
        PercentDialog dialog = builder.show();
        dialog.setSizeRatio(0.9, 0.9, AddAuxiliaryFreightInfoActivity.this);
    }

    public final void bindConfirmCompanyClick() {
        confirmCompanyTextView.setOnClickListener(v -> showConsignorPicker());
    }

    public final void loadInitialData() {
        loadConsignors();
        loadVehicles();
    }


    /**
     * Menu items are the CARGO_TYPE dictionary texts, added once; a null list gives an empty menu.
     * A pick shows the title and stores the code that DictionaryLoader.findLabel returns for it.
     */
    public final void setupInCargoTypeMenu() {
        PopupMenu inCargoTypeMenu = new PopupMenu(this, inCargoTypeTextView);
        List<TextValue> cargoTypeList = DictionaryLoader.getCodeList("CARGO_TYPE");
        if (cargoTypeList != null) {
            for (int i = 0; i < cargoTypeList.size(); i++) {
                inCargoTypeMenu.getMenu().add(cargoTypeList.get(i).getText());
            }
        }
        //注册监听器popupMenu.setOnMenuItemClickListener
        inCargoTypeMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                inCargoTypeTextView.setText(item.getTitle().toString());
                inCargoTypeCode = DictionaryLoader.findLabel("CARGO_TYPE", item.getTitle().toString());
                return true;
            }
        });
        inCargoTypeTextView.setOnClickListener(v -> inCargoTypeMenu.show());
    }


    /**
     * Defaults to 重进 with code "2" and leaves the in-cargo layouts as the XML defines them.
     * Choosing 空进 hides those layouts and clears their text and inCargoTypeCode, so no stale cargo
     * details reach the order.
     */
    public final void setupInEntryTypeMenu() {
        // 进仓-重空进
        // Initialize Type -- 重进
        inTypeTextView.setText("重进");
        inEntryType = "2";
        // 定义一个NewList用来存放PopupMenu需要的数据
        PopupMenu inTypeMenu = new PopupMenu(AddAuxiliaryFreightInfoActivity.this, inTypeTextView);
        List<String> typeList = new ArrayList<>();
        typeList.add("空进");
        typeList.add("重进");
        //将菜单项字符数组添加到popupMenu
        for (int i = 0; i < typeList.size(); i++) {
            inTypeMenu.getMenu().add(typeList.get(i));
        }
        //注册监听器popupMenu.setOnMenuItemClickListener
        inTypeMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // 进仓-重空进
                String inType = item.getTitle().toString();
                inTypeTextView.setText(inType);
                if ("空进".equals(inType)) {
                    inEntryType = "1";
                    inCargoTypeLayout.setVisibility(View.GONE);
                    inCargoLayout.setVisibility(View.GONE);
                    // 清除进仓货物名称
                    inCargoEditText.setText(null);
                    // 清除进仓货物类型
                    inCargoTypeTextView.setText(null);
                    inCargoTypeCode = null;
                } else if ("重进".equals(inType)) {
                    inEntryType = "2";
                    inCargoTypeLayout.setVisibility(View.VISIBLE);
                    inCargoLayout.setVisibility(View.VISIBLE);
                }
                return true;
            }
        });
        inTypeTextView.setOnClickListener(v -> inTypeMenu.show());
    }

    /**
     * Starts in 空出 with code "1", hiding and clearing the out-cargo fields before any pick, so the
     * initial state matches what choosing 空出 does.
     */
    public final void setupOutEntryTypeMenu() {
        // 出仓-重空出
        // 默认空出
        outTypeTextView.setText("空出");
        outEntryType = "1";
        outCargoTypeLayout.setVisibility(View.GONE);
        outCargoLayout.setVisibility(View.GONE);
        // 清除出仓货物名称
        outCargoEditText.setText(null);
        // 清除出仓货物类型
        outCargoTypeTextView.setText(null);
        outCargoTypeCode = null;
        // 定义一个NewList用来存放PopupMenu需要的数据
        PopupMenu outTypeMenu = new PopupMenu(AddAuxiliaryFreightInfoActivity.this, outTypeTextView);
        List<String> typeList = new ArrayList<>();
        typeList.add("空出");
        typeList.add("重出");
        //将菜单项字符数组添加到popupMenu
        for (int i = 0; i < typeList.size(); i++) {
            outTypeMenu.getMenu().add(typeList.get(i));
        }
        //注册监听器popupMenu.setOnMenuItemClickListener
        outTypeMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // 出仓-重空出
                String outType = item.getTitle().toString();
                outTypeTextView.setText(outType);
                if ("空出".equals(outType)) {
                    outEntryType = "1";
                    outCargoTypeLayout.setVisibility(View.GONE);
                    outCargoLayout.setVisibility(View.GONE);
                    // 清除出仓货物名称
                    outCargoEditText.setText(null);
                    // 清除出仓货物类型
                    outCargoTypeTextView.setText(null);
                    outCargoTypeCode = null;
                } else if ("重出".equals(outType)) {
                    outEntryType = "2";
                    outCargoTypeLayout.setVisibility(View.VISIBLE);
                    outCargoLayout.setVisibility(View.VISIBLE);
                }
                return true;
            }
        });
        outTypeTextView.setOnClickListener(v -> outTypeMenu.show());
    }

    /**
     * Same as the inbound cargo menu, built from the CARGO_TYPE dictionary, but the result goes to
     * outCargoTypeTextView and outCargoTypeCode.
     */
    public final void setupOutCargoTypeMenu() {
        PopupMenu outCargoTypeMenu = new PopupMenu(this, outCargoTypeTextView);
        List<TextValue> cargoTypeList = DictionaryLoader.getCodeList("CARGO_TYPE");
        if (cargoTypeList != null) {
            for (int i = 0; i < cargoTypeList.size(); i++) {
                outCargoTypeMenu.getMenu().add(cargoTypeList.get(i).getText());
            }
        }
        //注册监听器popupMenu.setOnMenuItemClickListener
        outCargoTypeMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                outCargoTypeTextView.setText(item.getTitle().toString());
                outCargoTypeCode = DictionaryLoader.findLabel("CARGO_TYPE", item.getTitle().toString());
                return true;
            }
        });
        outCargoTypeTextView.setOnClickListener(v -> outCargoTypeMenu.show());
    }


    /**
     * setupOutEntryTypeMenu runs after setupOutCargoTypeMenu and clears the out-cargo type text
     * and code. Any value set earlier is reset to the 空出 default.
     */
    public final void setupMenus() {
        bindConfirmCompanyClick();
        setupOrderPlaceMenu();
        setupInEntryTypeMenu();
        setupInCargoTypeMenu();
        setupOutCargoTypeMenu();
        setupOutEntryTypeMenu();
    }

    /**
     * Each entry is "plate-driver-phone". A part for which StringUtils.isEmpty holds is replaced by a single
     * space so all three positions stay present. validateForm trims later, so that space reaches
     * its checks as an empty string.
     */
    public final void showVehicleChooser() {
        List<String> items = new ArrayList<>();
        for (VehicleInfo item : vehicleList) {
            // 车牌号连接司机姓名连接司机联系方式
            String plateNumber = com.blankj.utilcode.util.StringUtils.isEmpty(item.getPlateNumber()) ? " " : item.getPlateNumber();
            String driver = com.blankj.utilcode.util.StringUtils.isEmpty(item.getVehicleLinker()) ? " " : item.getVehicleLinker();
            String linkNo = com.blankj.utilcode.util.StringUtils.isEmpty(item.getVehiclePhone()) ? " " : item.getVehiclePhone();
            String s = plateNumber + "-" + driver + "-" + linkNo;
            items.add(s);
        }
        PercentDialog.SelectDialogBuilder builder = new PercentDialog.SelectDialogBuilder(AddAuxiliaryFreightInfoActivity.this);
        builder.setItems(items);
        builder.setSearchVisible(true);
        // 设置标题
        builder.setTitle("请选择车辆");
        builder.setListener(new PercentDialog.SelectDialogBuilder.OnItemSelectListener() {
            @Override
            public void onItemSelected(String item, int index) {
                // Fields are recovered from the displayed text, not from vehicleList, and the
                // index is ignored. "A12345-Li-13800000000" yields plate A12345, driver Li and
                // phone 13800000000. A missing driver appears as " " and reaches validateForm as
                // empty after trimming.
                List<String> strings = CollectionUtils.newArrayList(item.split("-"));
                truckNoTextView.setText(strings.get(0));
                driverTextView.setText(strings.get(1));
                driverLinkNoTextView.setText(strings.get(2));
            }
        });
        PercentDialog dialog = builder.show();
        dialog.setSizeRatio(0.9, 0.9, AddAuxiliaryFreightInfoActivity.this);
    }

    public final void initViews() {
        ToolbarHelper.setupToolbar(this, "其他大型货运申报");
        // 车牌号
        truckNoTextView = findViewById(R.id.activity_auxiliary_freight_truckno_textView);
        // 司机
        driverTextView = findViewById(R.id.activity_auxiliary_freight_driver_editText);
        // 联系方式
        driverLinkNoTextView = findViewById(R.id.activity_auxiliary_freight_driver_linkno_editText);
        // 申报委托方
        confirmCompanyTextView = findViewById(R.id.activity_auxiliary_freight_confirm_company_textview);
        // 作业地点
        orderTypeTextView = findViewById(R.id.activity_auxiliary_freight_zydd_textview);
        // 件数
        amountEditText = findViewById(R.id.activity_auxiliary_freight_amount_editText);
        // 毛重
        weightEditText = findViewById(R.id.activity_auxiliary_freight_weight_editText);
        // 重空进
        inTypeTextView = findViewById(R.id.activity_auxiliary_freight_intype_textview);
        // 进仓货物类型
        inCargoTypeTextView = findViewById(R.id.activity_auxiliary_freight_incargotype_textview);
        // 进仓货物名称
        inCargoEditText = findViewById(R.id.activity_auxiliary_freight_incargo_editText);
        // 重空出
        outTypeTextView = findViewById(R.id.activity_auxiliary_freight_outtype_textview);
        // 出仓货物类型
        outCargoTypeTextView = findViewById(R.id.activity_auxiliary_freight_outcargotype_textview);
        // 出仓货物名称
        outCargoEditText = findViewById(R.id.activity_auxiliary_freight_outcargo_editText);

        // 进仓货物类型布局
        inCargoTypeLayout = findViewById(R.id.add_auxiliary_freight_intcargoype_linear);
        // 进仓货物名称布局
        inCargoLayout = findViewById(R.id.add_auxiliary_freight_incargo_linear);
        // 出仓货物类型布局
        outCargoTypeLayout = findViewById(R.id.add_auxiliary_freight_outcargotype_linear);
        // 出仓货物名称布局
        outCargoLayout = findViewById(R.id.add_auxiliary_freight_outcargo_linear);

        // 提交
        submitButton = findViewById(R.id.activity_auxiliary_freight_submit_button);
        // 取消
        cancelButton = findViewById(R.id.activity_auxiliary_freight_cancel_button);

    }

    /**
     * Menu items come from the ZYDD dictionary texts, read once; a null list leaves the menu
     * empty. A pick shows the title and sets orderPlaceCode through DictionaryLoader.findLabel.
     */
    public final void setupOrderPlaceMenu() {
        PopupMenu orderTypeMenu = new PopupMenu(this, orderTypeTextView);

        List<TextValue> zyddList = DictionaryLoader.getCodeList("ZYDD");
        if (zyddList != null) {
            for (int i = 0; i < zyddList.size(); i++) {
                orderTypeMenu.getMenu().add(zyddList.get(i).getText());
            }
        }
        //注册监听器popupMenu.setOnMenuItemClickListener
        orderTypeMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                orderTypeTextView.setText(item.getTitle().toString());
                orderPlaceCode = DictionaryLoader.findLabel("ZYDD", item.getTitle().toString());
                return true;
            }
        });

        orderTypeTextView.setOnClickListener(v -> orderTypeMenu.show());

    }


    /**
     * Shows a progress dialog, then fetches vehicles asynchronously with the two numeric arguments
     * 1 and 500 passed as strings.
     */
    public final void loadVehicles() {
        // 显示进度条对话框
        ProgressHelper.showProgress(this, "加载车辆信息中...");

        ApiRequest request = new CompanyListRequest();
        request.setCallback(new DataCallback<List<VehicleInfo>>() {
            @Override
            public void onData(boolean success, String message, List<VehicleInfo> data) {

                // 关闭进度条对话框
                ProgressHelper.setBusy(false);
                if (success) {

                    // When the request succeeds but returns no vehicles, a non-cancelable dialog
                    // is shown and both of its buttons finish the activity, so the form cannot be
                    // used without a vehicle. A failed request only toasts the message and keeps
                    // the list as it was.
                    if (data != null && data.size() > 0) {
                        if (CollectionUtils.isNotEmpty(vehicleList)) {
                            vehicleList.clear();
                        }
                        vehicleList.addAll(data);
                    } else {

                        AlertDialog dialog = new AlertDialog.Builder(AddAuxiliaryFreightInfoActivity.this).setTitle("提示")
                                .setMessage("不存在可供选择的车辆信息")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        finish();
                                    }
                                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        finish();
                                    }
                                }).create();
                        dialog.setCancelable(false);
                        dialog.show();
                    }
                } else {
                    Toast.makeText(AddAuxiliaryFreightInfoActivity.this, message, Toast.LENGTH_SHORT).show();
                }
            }
        });
        request.execute(String.valueOf(1), String.valueOf(500));
    }

    /**
     * 当添加随行人员返回时刷新随行人员框名单
     */
    public final void refreshDriverList() {

        // Joins companion names in cache order with commas, for example names Wang and Li give
        // "Wang,Li". An empty cache clears the text. Either way the view is touched only when
        // dialogView exists.
        List<PersonInfo> tasks = TaskCache.getTasks();
        if (tasks.size() > 0) {

            // 组装随行人员显示字符串
            StringBuilder sb = new StringBuilder();
            for (PersonInfo item : tasks) {
                sb.append(item.getName());
                sb.append(',');
            }
            // Safe because tasks.size() > 0, so at least one trailing comma was appended and is
            // removed here.
            sb.deleteCharAt(sb.length() - 1);

            // 刷新对话框内随行人员编辑框
            if (dialogView != null) {
                TextView truckPersonNames = dialogView.findViewById(R.id.dialog_declare_driver_truckperson_list_TextView);
                truckPersonNames.setText(sb.toString());
            }
        } else {
            // 刷新对话框内随行人员编辑框
            if (dialogView != null) {
                TextView truckPersonNames = dialogView.findViewById(R.id.dialog_declare_driver_truckperson_list_TextView);
                truckPersonNames.setText(null);
            }
        }
    }

    /**
     * 补全驾押压车信息表格.
     */
    public final void showDriverDialog() {

        LayoutInflater layoutInflater = LayoutInflater.from(this);
        // Every call inflates a new layout and replaces dialogView, so later refreshes target only
        // the latest dialog.
        dialogView = layoutInflater.inflate(R.layout.dialog_jgyy_driver_info, null);

        // 获取控件

        // 驾驶员编辑框
        AutoCompleteTextView driverEditText = dialogView.findViewById(R.id.dialog_jgyy_driver_info_driver_editText);
        // 联系方式编辑框
        EditText linkNoEditText = dialogView.findViewById(R.id.dialog_jgyy_driver_info_linkno_editText);
        // 身份证档案
        EditText idNumberEdit = dialogView.findViewById(R.id.dialog_jgyy_driver_info_idnumber_editText);
        //随行人员
        TextView truckPersonListView = dialogView.findViewById(R.id.dialog_declare_driver_truckperson_list_TextView);

        // 行程卡
        Spinner xingchengkaSpinner = dialogView.findViewById(R.id.dialog_jgyy_driver_info_xingchengstar_spinner);
        // 始发地
        fromPlaceSelector = new CitySelectView(AddAuxiliaryFreightInfoActivity.this, CitySelectView.Level.PROVINCE_CITY_DISTRICT);
        TextView fromPlaceText = dialogView.findViewById(R.id.dialog_declare_driver_info_fromplace_TextView);
        // 离连去向
        Spinner quxiangSpinner = dialogView.findViewById(R.id.dialog_jgyy_driver_info_quxiang_spinner);
        // 预计到连时间
        TextView arrivelTimeText = dialogView.findViewById(R.id.activity_jgyy_arrivel_time_textView);
        // 送达地
        toPlaceSelector = new CitySelectView(AddAuxiliaryFreightInfoActivity.this, CitySelectView.Level.PROVINCE_CITY_DISTRICT);
        TextView songdadiText = dialogView.findViewById(R.id.dialog_jgyy_driver_info_songda_TextView);

        // 隐藏行程卡（包括标签）
        LinearLayout xingchengkaLinear = dialogView.findViewById(R.id.dialog_jgyy_driver_info_xingchengka_linear);
        // Only the layout is hidden; the confirm handler still reads xingchengkaSpinner to set the
        // star user.
        xingchengkaLinear.setVisibility(View.GONE);

        // 随行人员编辑框 - 刷新对话框内随行人员编辑框
        refreshDriverList();
        // 添加随行人员按钮
        truckPersonListView.setOnClickListener(view -> {
            Intent i = new Intent(AddAuxiliaryFreightInfoActivity.this, YQTaskAllPersonSelectActivity.class);
            // Request code 100 is what onActivityResult matches to refresh the companion text.
            startActivityForResult(i, 100);
        });
        // 去向
        DictionaryLoader dictionaryLoader = null;
        // WHEREABOUTS options feed the spinner, and the ArrayAdapter displays each TextValue
        // through its toString.
        List<TextValue> quxiangList = dictionaryLoader.getCodeList("WHEREABOUTS");

        ArrayAdapter<TextValue> adapter = new ArrayAdapter<TextValue>(this, android.R.layout.simple_spinner_dropdown_item, quxiangList);
        quxiangSpinner.setAdapter(adapter);

        // 初始化界面

        driverEditText.setText(existingInfo.getDriver());
        driverEditText.setEnabled(false);
        linkNoEditText.setText(existingInfo.getLinkNo());
        linkNoEditText.setEnabled(false);
        idNumberEdit.setText(formData.getIdNumber());
        // 始发地
        fromPlaceText.setText(formData.getStartAddress());

        // 去向
        for (int i = 0; i < quxiangList.size(); i++) {
            // Preselects the first option whose value equals the saved whereabouts. With no match
            // the spinner keeps its default selection.
            if (quxiangList.get(i).getValue().equals(formData.getWhereabouts())) {
                quxiangSpinner.setSelection(i);
                break;
            }
        }
        // 预计到连时间
        arrivelTimeText.setText(formData.getArriveTime());
        // 送达地
        songdadiText.setText(formData.getEndAddress());
        // 监听去向下拉列表选中
        quxiangSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // An ArrayAdapter reports an item's position as its id, so picking the first
                // option returns here and leaves formData's whereabouts unchanged.
                if (quxiangSpinner.getSelectedItem() == null || quxiangSpinner.getSelectedItemId() == 0) {
                    return;
                }
                // The spinner position indexes quxiangList directly, because the adapter was built
                // from that same list.
                String quxiang = quxiangList.get(quxiangSpinner.getSelectedItemPosition()).getValue();
                formData.setWhereabouts(quxiang);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // 自定义布局弹窗
        selectorDialog = new FilterPopup(AddAuxiliaryFreightInfoActivity.this);

        // 与编辑框绑定 - 确定选中目的地
        fromPlaceSelector.setListener((Loader.ResultCallback<View, NamedValue>) result -> {
            fromPlaceText.setText(result.getText());
            selectorDialog.dismissPopup();
        });

        toPlaceSelector.setListener((Loader.ResultCallback<View, NamedValue>) result -> {
            songdadiText.setText(result.getText());
            selectorDialog.dismissPopup();
        });

        // 点击弹出地址选择
        fromPlaceText.setOnClickListener((v) -> {
            selectorDialog.showBelow(v, fromPlaceSelector.getView());
        });

        songdadiText.setOnClickListener((v) -> {
            selectorDialog.showBelow(v, toPlaceSelector.getView());
        });
        // The dialog and format are shared through DateTimeClickListener. The same pattern formats
        // the picked date and re-parses the text on the next tap.
        DateTimeDialog dateTimeDialog = new DateTimeDialog(this, PickerType.ALL, false, null, false);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        arrivelTimeText.setOnClickListener(new DateTimeClickListener(this, arrivelTimeText, sdf, dateTimeDialog));


        // 弹出对话框
        androidx.appcompat.app.AlertDialog dialog = new androidx.appcompat.app.AlertDialog
                .Builder(AddAuxiliaryFreightInfoActivity.this)
                .setView(dialogView)
                // 设定功能变量为null，后续再设置
                .setPositiveButton("确定", null)
                .setNegativeButton("取消", null)
                .setCancelable(false)
                .show();
        // The buttons exist only after show(). Replacing their click listeners means tapping 确定 no
        // longer closes the dialog by itself, so it stays open when checkSubmitData fails.
        Button negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 验证维护司机信息表单数据
                formData.setIdNumber(idNumberEdit.getText().toString().trim());
                formData.setStartAddress(fromPlaceText.getText().toString().trim());
                formData.setArriveTime(arrivelTimeText.getText().toString());
                formData.setEndAddress(songdadiText.getText().toString().trim());
                // 行程卡
                if (xingchengkaSpinner.getSelectedItem() != null && xingchengkaSpinner.getSelectedItemId() == 0) {
                    formData.setStarUser("0");
                }
                if (xingchengkaSpinner.getSelectedItem() != null && xingchengkaSpinner.getSelectedItemId() == 1) {
                    formData.setStarUser("1");
                }
                // 验证填写的表单内容
                if (checkSubmitData()) {
                    dialog.dismiss();
                    submitDeclaration();
                }
            }
        });
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel also saves the inputs to formData so a reopened dialog restores them. It
                // blanks the star user and re-enables the main submit button.
                formData.setIdNumber(idNumberEdit.getText().toString().trim());
                formData.setStartAddress(fromPlaceText.getText().toString().trim());
                formData.setArriveTime(arrivelTimeText.getText().toString());
                formData.setEndAddress(songdadiText.getText().toString().trim());
                // 行程卡直接设置为空
                formData.setStarUser("");
                dialog.dismiss();
                submitButton.setEnabled(true);
            }
        });
    }

    /**
     * Checks, in order, that the ID number is present and passes IdCardValidator, then
     * whereabouts, arrival time and start address; the end address is optional. The first failure
     * toasts and returns false. After these pass, formData is copied into existingInfo, so
     * existingInfo is already updated even if the companion check below rejects.
     */
    public final boolean checkSubmitData() {

        // 验证填写的表单内容
        if (StringUtils.isBlank(formData.getIdNumber())) {
            ToastUtils.showLong("请填写身份证号");
            return false;
        }
        if (!IdCardValidator.isValid(formData.getIdNumber())) {
            ToastUtils.showLong("请填写正确的身份证号");
            return false;
        }
        if (StringUtils.isBlank(formData.getWhereabouts())) {
            ToastUtils.showLong("请选择离连去向");
            return false;
        }

        if (StringUtils.isBlank(formData.getArriveTime())) {
            ToastUtils.showLong("请选择预计到连时间");
            return false;
        }

        if (StringUtils.isBlank(formData.getStartAddress())) {
            ToastUtils.showLong("请选择货物来源地");
            return false;
        }
        existingInfo.setStarUser(formData.getStarUser());
        existingInfo.setIdNumber(formData.getIdNumber());
        existingInfo.setWhereabouts(formData.getWhereabouts());
        existingInfo.setArriveTime(formData.getArriveTime());
        existingInfo.setStartAddress(formData.getStartAddress());
        existingInfo.setEndAddress(formData.getEndAddress());
        List<PersonInfo> tasks = TaskCache.getTasks();
        for (PersonInfo item : tasks) {
            // Rejects when any cached companion has exactly the driver's ID number, for example a
            // driver and companion both entered with the same 18-character ID.
            if (StringUtils.equals(item.getIdNumber(), existingInfo.getIdNumber())) {
                ToastUtils.showLong("司机身份证与随行人员相同");
                return false;
            }
        }
        // Runs after the ID number and star user were copied above, so the driver entry appended
        // by buildFreightInfos carries them.
        existingInfo.setTruckPersons(buildFreightInfos());
        return true;
    }

    /**
     * Checks run in order and stop at the first failure. Driver name and contact come only from
     * the vehicle pick, so their messages point to vehicle management rather than asking for input
     * here. The consignor and work-place checks test the stored codes, not the displayed texts.
     */
    public final boolean validateForm() {
        if (com.blankj.utilcode.util.StringUtils.isEmpty(truckNoTextView.getText().toString().trim())) {
            truckNoTextView.requestFocus();
            CommonUtil.showToast(this, "请选择车辆", Toast.LENGTH_LONG);
            return false;
        }
        if (com.blankj.utilcode.util.StringUtils.isEmpty(driverTextView.getText().toString().trim())) {
            CommonUtil.showToast(this, "司机姓名不存在，请前往首页-车辆管理补充该车司机姓名", Toast.LENGTH_LONG);
            return false;
        }
        if (com.blankj.utilcode.util.StringUtils.isEmpty(driverLinkNoTextView.getText().toString().trim())) {
            CommonUtil.showToast(this, "联系方式不存在，请前往首页-车辆管理补充该车司机联系方式", Toast.LENGTH_LONG);
            return false;
        }
        if (com.blankj.utilcode.util.StringUtils.isEmpty(consignorCode)) {
            confirmCompanyTextView.requestFocus();
            CommonUtil.showToast(this, "请选择申报委托方", Toast.LENGTH_LONG);
            return false;
        }
        if (com.blankj.utilcode.util.StringUtils.isEmpty(orderPlaceCode)) {
            orderTypeTextView.requestFocus();
            CommonUtil.showToast(this, "请选择作业地点", Toast.LENGTH_LONG);
            return false;
        }
        return true;
    }


    /**
     * Sends existingInfo with a progress dialog. The callback closes the progress dialog and
     * re-enables submit whatever the outcome. On success it clears TaskCache and shows a
     * non-cancelable notice. Confirming that notice opens OrderInfoToPayActivity for the returned
     * id after 500 ms and finishes, or just finishes when the id is null. On failure the activity
     * stays, and a new submit builds the order again.
     */
    public final void submitDeclaration() {
        ProgressHelper.showProgress(this, "申报信息提交中....");

        ApiRequest request = new YsTaskSubmitRequest();
        request.setCallback(new DataCallback<String>() {

            @Override
            public void onData(boolean success, String message, String orderId) {

                // 关闭进度条对话框
                ProgressHelper.setBusy(false);
                submitButton.setEnabled(true);

                if (success) {
                    //添加完成删掉暂存的人员
                    TaskCache.clearTasks();
                    CommonUtil.showToast(AddAuxiliaryFreightInfoActivity.this, message, Toast.LENGTH_LONG);
                    // 清除已有随行人员列表
                    TaskCache.clearTasks();
                    CommonUtil.showToast(AddAuxiliaryFreightInfoActivity.this, message, Toast.LENGTH_LONG);
                    CommonDialog dialog = new CommonDialog(AddAuxiliaryFreightInfoActivity.this, R.style.dialog);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setCancelable(false);
                    dialog.setTitle("申报提示");
                    dialog.setMessage("进港申报成功！请联系申报委托企业进行确认放行！");
                    dialog.show();
                    dialog.setListener(new CommonDialog.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            if (orderId != null) {
                                Handler handler = new Handler();
                                handler.postDelayed(new Runnable() {
                                    public void run() {
                                        Intent intent = new Intent(AddAuxiliaryFreightInfoActivity.this, OrderInfoToPayActivity.class);
                                        intent.putExtra("type_tag", 2);
                                        intent.putExtra("payType", 1);
                                        intent.putExtra("OrderType", "FZHY");
                                        intent.putExtra("id_tag", orderId);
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
                    MessageUtil.showMessage(AddAuxiliaryFreightInfoActivity.this, message);
                }
            }
        });
        request.execute(existingInfo);
    }

    /**
     * Linear search for the first option whose text equals the name exactly. It returns null when
     * none matches, including when the list has not loaded yet.
     */
    public String findConsignorCode(String consignorName) {
        for (TextValue item : consignorList) {
            if (item.getText().equals(consignorName)) {
                return item.getValue();
            }
        }
        return null;
    }
}
