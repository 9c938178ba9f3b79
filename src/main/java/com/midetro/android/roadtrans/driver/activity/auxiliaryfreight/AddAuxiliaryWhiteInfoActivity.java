/*
 * Lets the user file one whitelist entry by picking a vehicle and a confirming company, and
 * submits it with YsAssistWhiteSubmitRequest. onCreate looks up the views, wires the click
 * handlers and fills the company popup from the ASSISTCONFIRMCOMPANY dictionary. Each onResume
 * reloads the vehicle list into companies, and showVehicleDialog reads that list to fill the
 * plate, driver and phone fields. On submit, validateInput gates the request, and confirmCompany,
 * set only by the popup, supplies the company code. A successful submission closes the screen.
 */
package com.midetro.android.roadtrans.driver.activity.auxiliaryfreight;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.PopupMenu;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.base.vehicle.VehicleListActivity;

import app.common.util.lang.ArrayUtils;
import app.common.util.lang.ListUtils;
import org.apache.commons.lang3.StringUtils;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.core.UserSession;
import app.api.request.ToolbarHelper;
import app.toast.CommonUtil;
import app.toast.MessageUtil;
import app.popup.DictionaryLoader;
import app.data.model.VehicleInfo;
import fleet.model.TextValue;
import app.consign.order.ConsignAudit;
import app.request.task.YsAssistWhiteSubmitRequest;
import f.n.a.b.a.s.b.fleet.FleetVehicleListRequest;
import app.notify.ProgressHelper;
import app.notify.PercentDialog.SelectDialogBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加物流助手白名单
 */
public class AddAuxiliaryWhiteInfoActivity extends AppCompatActivity {
    /**
     * Assigned in initViews and read by every listener, so initViews has to run before any other
     * setup step.
     */
    public TextView truckNoView, companyView, remarkLengthView;
    public EditText driverNameEdit, driverPhoneEdit, remarkEdit;
    public AppCompatButton submitButton, cancelButton;

    //车辆数据列表
    public List<VehicleInfo> companies = new ArrayList<>();
    //当前选中的确认单位
    public String confirmCompany = null;
    //白名单信息
    public ConsignAudit whiteInfo = null;

    /**
     * The order matters: initViews assigns the view fields that bindClickListeners and
     * initCompanyMenu dereference.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_add_auxiliary_white_info);
        initViews();
        bindClickListeners();
        initCompanyMenu();
    }

    /**
     * 确认单位下拉菜单数据加载
     */
    public final void initCompanyMenu() {
        buildCompanyMenu();
    }

    /**
     * 确认单位下拉菜单
     */
    public final void buildCompanyMenu() {
        // The menu is anchored on companyView, so it drops down below the company field.
        PopupMenu popupMenu = new PopupMenu(this, companyView);
        List<TextValue> _serverCompany = DictionaryLoader.getCodeList("ASSISTCONFIRMCOMPANY");
        // A null dictionary list leaves the menu with no items, so no company can be chosen and
        // validation keeps failing on the company check.
        if (_serverCompany != null) {
            for (int i = 0; i < _serverCompany.size(); i++) {
                popupMenu.getMenu().add(_serverCompany.get(i).getText());
            }
        }
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                companyView.setText(item.getTitle().toString());
                // The shown title is mapped back through the same dictionary. The result goes out
                // as the company code, while companyView's text is sent as the company name.
                confirmCompany = DictionaryLoader.findLabel("ASSISTCONFIRMCOMPANY", item.getTitle().toString());
                return true;
            }
        });
        // The menu is built once, and each tap only shows it again.
        companyView.setOnClickListener(v -> popupMenu.show());
    }

    /**
     * 车牌下拉菜单数据加载
     */
    public final void loadVehicleList() {
        ApiRequest request = new FleetVehicleListRequest();
        request.setCallback(new DataCallback<List<VehicleInfo>>() {
            @Override
            public void onResult(boolean success, String message, List<VehicleInfo> result) {
                if (success) {
                    if (result != null && result.size() > 0) {
                        // Clearing first stops repeated onResume reloads from piling up duplicate
                        // vehicles. An empty result skips this branch, so the earlier entries stay
                        // in the list.
                        if (ListUtils.isNotEmpty(companies))
                            companies.clear();
                        companies.addAll(result);
                    } else {
                        // No vehicles means nothing can be selected, so the user is offered the
                        // vehicle screen instead. Coming back from it triggers onResume, which
                        // reloads the list.
                        AlertDialog alertDialog = new AlertDialog.Builder(AddAuxiliaryWhiteInfoActivity.this)
                                .setTitle("提示")
                                .setMessage("您的账户不存在维护的车辆信息，请前往车辆管理添加！")
                                .setPositiveButton("前往", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        Intent intent = new Intent(AddAuxiliaryWhiteInfoActivity.this, VehicleListActivity.class);
                                        startActivity(intent);
                                    }
                                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        finish();
                                    }
                                }).create();
                        // Because the dialog can't be cancelled, the user has to choose: go to the
                        // vehicle screen, or cancel and close this activity.
                        alertDialog.setCancelable(false);
                        alertDialog.show();
                    }
                } else {
                    Toast.makeText(AddAuxiliaryWhiteInfoActivity.this, message, Toast.LENGTH_SHORT).show();
                }
            }
        });
        request.execute(new String[]{String.valueOf(1), String.valueOf(500)});
    }

    /**
     * 车辆列表选择Dialog
     */
    public final void showVehicleDialog() {
        List<String> vehicles = new ArrayList<>();
        for (VehicleInfo temp : companies) {
            // An empty part becomes a single space so each label always splits into three pieces.
            // For example, plate "A1" with no linker and phone "138" gives "A1- -138". With an
            // empty string instead, "A1--" would split into just ["A1"], because split drops
            // trailing empty strings.
            String no = StringUtils.isEmpty(temp.getPlateNumber()) ? " " : temp.getPlateNumber();
            String name = StringUtils.isEmpty(temp.getVehicleLinker()) ? " " : temp.getVehicleLinker();
            String phone = StringUtils.isEmpty(temp.getVehiclePhone()) ? " " : temp.getVehiclePhone();
            vehicles.add(no + "-" + name + "-" + phone);
        }
        SelectDialogBuilder builder = new SelectDialogBuilder(this);
        builder.setItems(vehicles);
        builder.setSearchVisible(true);
        builder.setTitle("请选择车辆");
        builder.setListener(new SelectDialogBuilder.OnItemSelectListener() {
            @Override
            public void onItemSelected(String source, int position) {
                // The chosen label is split on "-", and parts 0, 1 and 2 fill the plate, driver
                // and phone fields. A part that was a placeholder space trims to empty, so
                // validateInput still catches it.
                List<String> list = ArrayUtils.toList(source.split("-"));
                truckNoView.setText(list.get(0));
                driverNameEdit.setText(list.get(1));
                driverPhoneEdit.setText(list.get(2));
            }
        });
        builder.show().setSizeRatio(0.9, 0.9, this);
    }

    /**
     * 页面显示刷新
     */
    @Override
    public void onResume() {
        // Reloading on every resume picks up vehicles added on the vehicle screen.
        super.onResume();
        refreshData();
    }

    /**
     * 加载数据
     */
    public final void refreshData() {
        loadVehicleList();
    }

    /**
     * 绑定备注字数计数监听
     */
    public final void addRemarkWatcher() {
        remarkEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the raw length including spaces, while submission sends the
                // trimmed remark.
                String txtRemark = remarkEdit.getText().toString();
                remarkLengthView.setText(String.valueOf(txtRemark.length()));
            }
        });
    }

    /**
     * 验证数据输入
     *
     * @return 输入是否有效
     */
    public final boolean validateInput() {
        // Values are trimmed, so a field holding only spaces, such as a placeholder from the
        // vehicle dialog, counts as empty.
        String _truckNo = truckNoView.getText().toString().trim();
        String _trunkName = driverNameEdit.getText().toString().trim();
        String _trunkPhone = driverPhoneEdit.getText().toString().trim();

        // Checks run in the order plate, name, phone, company. Only the first failure shows a
        // toast and stops the check.
        if (StringUtils.isEmpty(_truckNo)) {
            truckNoView.requestFocus();
            CommonUtil.showToast(this, "请选择车辆", Toast.LENGTH_LONG);
            return false;
        }
        if (StringUtils.isEmpty(_trunkName)) {
            CommonUtil.showToast(this, "请填写司机姓名", Toast.LENGTH_LONG);
            return false;
        }
        if (StringUtils.isEmpty(_trunkPhone)) {
            CommonUtil.showToast(this, "请填写司机联系方式", Toast.LENGTH_LONG);
            return false;
        }
        if (StringUtils.isEmpty(confirmCompany)) {
            companyView.requestFocus();
            CommonUtil.showToast(this, "请选择确认单位", Toast.LENGTH_LONG);
            return false;
        }
        return true;
    }


    /**
     * 绑定车辆选择、提交白名单申报信息及取消的点击事件
     */
    public final void bindClickListeners() {
        truckNoView.setOnClickListener(v -> showVehicleDialog());
        submitButton.setOnClickListener(v -> {
            // The button is disabled before anything else so a second tap can't start another
            // submission. Every path that does not finish the activity enables it again.
            submitButton.setEnabled(false);
            ProgressHelper.showProgress(this, "申报信息提交中....");
            if (validateInput()) {
                whiteInfo = new ConsignAudit();
                whiteInfo.setTruckNo(truckNoView.getText().toString().trim());
                whiteInfo.setDriver(driverNameEdit.getText().toString().trim());
                whiteInfo.setLinkNo(driverPhoneEdit.getText().toString().trim());
                whiteInfo.setRemarks(remarkEdit.getText().toString().trim());

                // The company is sent twice: confirmCompany as the code and the visible title as
                // the name. The declarer fields come from the current UserSession.
                whiteInfo.setCodeCompany(confirmCompany);
                whiteInfo.setCompany(companyView.getText().toString());
                whiteInfo.setDeclarer(UserSession.getAccount());
                whiteInfo.setDeclarCompany(UserSession.getUserId());

                ApiRequest request = new YsAssistWhiteSubmitRequest();
                request.setCallback(new DataCallback<String>() {
                    @Override
                    public void onResult(boolean success, String message, String result) {
                        // Runs whether or not the request succeeded, before the outcome is
                        // handled.
                        ProgressHelper.setBusy(false);
                        if (success) {
                            CommonUtil.showToast(AddAuxiliaryWhiteInfoActivity.this, "添加成功！", Toast.LENGTH_LONG);
                            AddAuxiliaryWhiteInfoActivity.this.finish();
                        } else {
                            MessageUtil.showMessage(AddAuxiliaryWhiteInfoActivity.this, message);
                            // A failed submission lets the user edit the form and try again with
                            // the same whiteInfo fields rebuilt.
                            submitButton.setEnabled(true);
                        }
                    }
                });
                request.execute(new Object[]{whiteInfo});
            } else {
                // Validation failed, so no request was sent and the button must be usable again.
                submitButton.setEnabled(true);
                ProgressHelper.setBusy(true);
            }
        });
        cancelButton.setOnClickListener(v -> finish());
    }

    /**
     * Must run before bindClickListeners and initCompanyMenu, since both use the fields assigned
     * here.
     */
    public final void initViews() {
        //ToolBar
        ToolbarHelper.setupToolbar(this, R.string.title_auxiliary_white_add);

        truckNoView = (TextView) findViewById(R.id.activity_auxiliary_addWhite_truckno_textView);
        driverNameEdit = (EditText) findViewById(R.id.activity_auxiliary_addWhite_driver_editText);
        driverPhoneEdit = (EditText) findViewById(R.id.activity_auxiliary_addWhite_driver_linkno_editText);

        companyView = (TextView) findViewById(R.id.activity_auxiliary_addWhite_company_textview);

        remarkLengthView = (TextView) findViewById(R.id.activity_auxiliary_addWhite_remarklength_textview);
        remarkEdit = (EditText) findViewById(R.id.activity_auxiliary_addWhite_remark_edittext);

        submitButton = (AppCompatButton) findViewById(R.id.activity_auxiliary_addWhite_submit_button);
        cancelButton = (AppCompatButton) findViewById(R.id.activity_auxiliary_addWhite_cancel_button);
        // Attached here because remarkEdit and remarkLengthView have only just been looked up.
        addRemarkWatcher();
    }
}
