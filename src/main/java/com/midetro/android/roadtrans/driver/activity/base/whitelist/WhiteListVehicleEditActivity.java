/*
 * Lets the user add a whitelisted vehicle or change an existing one's plate expiry, then sends it
 * to the server. onCreate takes a VehicleCertificate from the "item_tag" extra, finds the views,
 * fills them from that record and attaches listeners. A record id of 0 means a new entry; any
 * other id means editing, with the plate field locked. The secular checkbox and the expiry view
 * share state: while it is checked, the date view is disabled and the saved expiry is null.
 * Confirm is disabled while validation and the request run, and enabled again on any failure;
 * success closes the screen.
 */
package com.midetro.android.roadtrans.driver.activity.base.whitelist;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.midetro.android.library.view.datetime.DateTimeDialog;
import com.midetro.android.roadtrans.driver.R;

import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.core.UserSession;
import app.toast.CommonUtil;
import app.ui.wheel.PickerType;
import fleet.model.VehicleCertificate;
import f.n.a.b.a.s.b.whitelist.WhiteListAddRequest;
import f.n.a.b.a.s.b.whitelist.WhiteListEditRequest;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

public class WhiteListVehicleEditActivity extends AppCompatActivity {

    /**
     * Record being edited. onCreate replaces this default instance with the intent extra, and
     * saveVehicle writes the form values back into the same object before sending it.
     */
    public VehicleCertificate item = new VehicleCertificate();

    public EditText truckNoEdit;
    public CheckBox secularCheckBox;
    public TextView expiryDateView;
    public Button cancelButton;
    public Button confirmButton;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_white_list_vehicle_edit);

        Intent i = getIntent();
        item = i.getParcelableExtra("item_tag");

        // The views must be looked up before fillFromItem and bindListeners touch them, so this
        // order is required.
        findViews();
        fillFromItem();
        bindListeners();

    }

    /**
     * DESC   初始化界面元素
     */
    public final void findViews() {
        truckNoEdit = findViewById(R.id.activity_white_list_vehicle_edit_truckno_editText);
        secularCheckBox = findViewById(R.id.activity_white_list_vehicle_edit_secular_checkBox);
        expiryDateView = findViewById(R.id.activity_white_list_vehicle_edit_expiry_date_textView);
        cancelButton = findViewById(R.id.activity_white_list_vehicle_edit_cancel_button);
        confirmButton = findViewById(R.id.activity_white_list_vehicle_edit_confirm_button);
    }

    public final void fillFromItem() {
        // Id 0 marks a new record: the form stays blank and the plate stays editable. For an
        // existing record the plate is shown but disabled, so only the expiry can change.
        if (item.getId() != 0) {
            truckNoEdit.setText(item.getTruckNo());
            truckNoEdit.setEnabled(false);

            expiryDateView.setText(item.getExpiryDate());

            // An empty expiry means the vehicle has no expiry, so the box is ticked and the date
            // picker is turned off.
            if (TextUtils.isEmpty(item.getExpiryDate())) {
                secularCheckBox.setChecked(true);
                expiryDateView.setEnabled(false);
            } else {
                secularCheckBox.setChecked(false);
                expiryDateView.setEnabled(true);
            }
        }
    }

    /**
     * DESC                 判用户输入的车牌号格式是否正确
     */
    public final boolean validateInput() {
        String p =
                "([京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼使领A-Z][A-Z]" +
                        "(([0-9]{5}[DF])|([DF]([A-HJ-NP-Z0-9])[0-9]{4}))[绿]?)" +
                        "|([京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼使领A-Z][A-Z]" +
                        "[A-HJ-NP-Z0-9]{4}[A-HJ-NP-Z0-9挂学警港澳][蓝绿]?)" +
                        "|(云港[A-Z][0-9]{4})";

        String truckNo = truckNoEdit.getText().toString();

        // The checks run in order: empty, then format, then expiry. The first failure shows its
        // toast and returns false.
        if (truckNo.isEmpty()) {
            CommonUtil.showToast(this, "请输入车牌号！", Toast.LENGTH_LONG);
            return false;
        }

        if (!truckNo.matches(p)) {
            CommonUtil.showToast(this, "车牌号格式不正确！", Toast.LENGTH_LONG);
            return false;
        }

        // An expiry is required only when the no-expiry box is unticked.
        if (!secularCheckBox.isChecked() && TextUtils.isEmpty(expiryDateView.getText().toString())) {
            CommonUtil.showToast(this, "请选择有效期！", Toast.LENGTH_LONG);
            return false;
        }

        return true;
    }

    /**
     * DESC   事件监听器设置
     */
    public final void bindListeners() {
        secularCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (secularCheckBox.isChecked()) {
                    expiryDateView.setEnabled(false);
                } else {
                    expiryDateView.setEnabled(true);
                }
            }
        });

        expiryDateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Date date = null;
                // Parses the current text with the same pattern onDateSelected writes, so the
                // dialog opens on the value already chosen. The ParsePosition form returns null on
                // a mismatch instead of throwing, and an empty field also leaves date null.
                if (!expiryDateView.getText().toString().equals("")) {
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    ParsePosition pos = new ParsePosition(0);
                    date = formatter.parse(expiryDateView.getText().toString(), pos);
                }

                DateTimeDialog dialog2 = new DateTimeDialog(
                        WhiteListVehicleEditActivity.this, PickerType.ALL, false, "");
                dialog2.setDate(date);
                dialog2.setOnDateSelectListener(new DateTimeDialog.DateSelectListener() {
                    @Override
                    public void onDateSelected(Date date) {
                        SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        expiryDateView.setText(formatter2.format(date));
                    }
                });
                dialog2.show();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Disabled before validating to block repeat taps. It is enabled again here when
                // validation fails, or in saveVehicle's callback when the request fails.
                confirmButton.setEnabled(false);

                if (validateInput()) {
                    saveVehicle();
                } else {
                    confirmButton.setEnabled(true);
                }
            }
        });
    }

    /**
     * DESC   添加或修改车辆
     */
    public final void saveVehicle() {
        item.setTruckNo(truckNoEdit.getText().toString());
        // A ticked box stores null even if the disabled date view still shows an earlier date.
        item.setExpiryDate(secularCheckBox.isChecked() ? null : expiryDateView.getText().toString());
        // Status is always "1", for both add and edit. Account and user id come from the current
        // UserSession.
        item.setStatus("1");
        item.setAccount(UserSession.getAccount());
        item.setUserId(UserSession.getUserId());
        item.setUpdateTime(String.valueOf(new Date()));

        ApiRequest task;

        // The same id rule as fillFromItem picks an add or an edit request. Both send the same
        // item and share one callback.
        if (item.getId() == 0) {
            task = new WhiteListAddRequest();
        } else {
            task = new WhiteListEditRequest();
        }

        task.setDataCallback(new DataCallback<String>() {
            @Override
            public void onFinish(boolean successful, String message, String data) {
                // The server message is shown in both outcomes. Success closes the screen; failure
                // re-enables confirm so the user can retry.
                CommonUtil.showToast(WhiteListVehicleEditActivity.this, message, Toast.LENGTH_LONG);
                if (successful) {
                    finish();
                } else {
                    confirmButton.setEnabled(true);
                }
            }
        });

        task.request(item);
    }
}
