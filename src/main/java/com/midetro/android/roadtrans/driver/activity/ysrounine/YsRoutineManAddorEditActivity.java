/*
 * Provides a form to add a routine staff record or to edit the one passed in the "routineman"
 * extra. onCreate binds the views and listeners first, then fills the fields when an extra is
 * present. On submit, the input is validated and copied into item along with the session's
 * nickname and user id. The record then goes to SubmitRoutineManInfo when it has no person id, or
 * to SubmitRoutineManDraft when it has one. The submit button stays disabled from the tap until
 * validation fails or the request answers.
 */
package com.midetro.android.roadtrans.driver.activity.ysrounine;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.wccy.DriverCertificationActivity;

import app.core.UserSession;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.api.request.ToolbarHelper;
import app.toast.CommonUtil;
import app.toast.PhoneUtil;
import app.vehicle.insurance.PersonInfo;
import app.listener.SingleClickListener;
import app.vehicle.SubmitRoutineManDraft;
import app.vehicle.SubmitRoutineManInfo;
import com.blankj.utilcode.util.StringUtils;

public class YsRoutineManAddorEditActivity extends AppCompatActivity {

    public class FormViews {
        public AutoCompleteTextView nameField = null;
        public AutoCompleteTextView idCardField = null;

        public AutoCompleteTextView phoneField = null;

        public AutoCompleteTextView addressField = null;

        public AppCompatButton submitButton = null;
        public AppCompatButton cancelButton = null;
    }

    public FormViews views = new FormViews();
    /**
     * Record being edited: the intent's PersonInfo, or null until collectInput creates one for a
     * new entry; addItem and updateItem send it.
     */
    public PersonInfo item = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yscoutineman_addoredit);
        // Views are bound before the extra is read, because fillViews writes into them.
        initContent();

        item = getIntent().getParcelableExtra("routineman");
        if (item != null) {
            fillViews();
        }
    }

    public final void initContent() {
        ToolbarHelper.setupToolbar(this, R.string.title_ysrountineman_edit);
        bindViews();
        bindSubmit();
        bindCancel();
    }


    public final void bindViews() {
        views.nameField = findViewById(R.id.activity_ysroutineman_edit_name_textview);
        views.idCardField = findViewById(R.id.activity_yscoutinecar_edit_idcard_textview);
        views.phoneField = findViewById(R.id.activity_yscoutinecar_edit_telephone_textview);
        views.addressField = findViewById(R.id.activity_yscoutinecar_edit_address_textview);
        views.submitButton = findViewById(R.id.activity_ysroutineman_edit_submit_button);
        views.cancelButton = findViewById(R.id.activity_ysroutineman_edit_cancel_button);
    }

    /**
     * Shown after a successful add, and it cannot be dismissed without a choice. Continue closes
     * this form and opens a fresh, empty one. Cancel closes the form with RESULT_OK and an
     * "isneedreload" extra of "1" on the original intent.
     */
    public final void showAddSuccessDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setCancelable(false);
        dialog
                .setTitle("添加成功")
                .setMessage("是否继续添加？")
                .setPositiveButton("继续", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // finish only marks this form for closing, so the new form can still be
                        // started after it.
                        finish();
                        Intent intent = new Intent(YsRoutineManAddorEditActivity.this,YsRoutineManAddorEditActivity.class);
                        startActivity(intent);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = getIntent();
                        Bundle bd = new Bundle();
                        bd.putString("isneedreload", "1");
                        intent.putExtras(bd);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                })
                .show();
    }

    public final void addItem() {
        ApiRequest request = new SubmitRoutineManInfo();

        request.setCallback(new DataCallback<String>() {
            @Override
            public void onResult(boolean success, String message, String data) {
                // The button is re-enabled on either outcome, undoing the disable done at submit.
                views.submitButton.setEnabled(true);

                if (success) {
                    CommonUtil.showToast(YsRoutineManAddorEditActivity.this, R.string.prompt_add_success, Toast.LENGTH_LONG);
                    // A form left while the request ran has no window left to show the choice in.
                    if (!isFinishing()) showAddSuccessDialog();
                } else {
                    CommonUtil.showToast(YsRoutineManAddorEditActivity.this, message, Toast.LENGTH_LONG);
                }
            }
        });

        request.execute(item);
    }

    public final void updateItem() {
        ApiRequest request = new SubmitRoutineManDraft();

        request.setCallback(new DataCallback<String>() {
            @Override
            public void onResult(boolean success, String message, String data) {
                views.submitButton.setEnabled(true);

                if (success) {
                    CommonUtil.showToast(YsRoutineManAddorEditActivity.this, R.string.prompt_update_success, Toast.LENGTH_LONG);
                    // An edit closes the form on success; the list screen that opened it reloads
                    // page 1 in onResume.
                    finish();
                } else {
                    CommonUtil.showToast(YsRoutineManAddorEditActivity.this, message, Toast.LENGTH_LONG);
                }
            }
        });

        request.execute(item);
    }

    public final void fillViews() {
        views.nameField.setText(item.getName());
        views.idCardField.setText(item.getIdNumber());
        views.phoneField.setText(item.getTelephone());
        views.addressField.setText(item.getAddress());
    }

    /**
     * Checks the fields in the order name, ID number, phone, address, and stops at the first
     * problem with a toast and a false result. An empty field also gets focus; an ID number
     * rejected by DriverCertificationActivity.isValidIdNumber, or a phone rejected by
     * PhoneUtil.isValidPhone, only gets the toast.
     */
    public final boolean isInputValid() {
        if (StringUtils.isEmpty(views.nameField.getText().toString())) {
            views.nameField.requestFocus();
            CommonUtil.showToast(this, "请填写姓名", Toast.LENGTH_LONG);
            return false;
        }
        if (StringUtils.isEmpty(views.idCardField.getText().toString())) {
            views.idCardField.requestFocus();
            CommonUtil.showToast(this, "请填写身份证号", Toast.LENGTH_LONG);
            return false;
        }
        if (!DriverCertificationActivity.isValidIdNumber(views.idCardField.getText().toString())) {
            CommonUtil.showToast(this, "请输入正确的身份证号码！", Toast.LENGTH_LONG);
            return false;
        }

        if(StringUtils.isEmpty(views.phoneField.getText().toString())) {
            views.phoneField.requestFocus();
            CommonUtil.showToast(this, "请输入联系方式！", Toast.LENGTH_LONG);
            return false;
        }
        if(!PhoneUtil.isValidPhone(views.phoneField.getText().toString())) {
            CommonUtil.showToast(this, "请输入正确的手机号！", Toast.LENGTH_LONG);
            return false;
        }

        if(StringUtils.isEmpty(views.addressField.getText().toString())) {
            views.addressField.requestFocus();
            CommonUtil.showToast(this, "请输入住址！", Toast.LENGTH_LONG);
            return false;
        }

        return true;
    }

    /**
     * Reuses item when editing, so its person id survives and bindSubmit still chooses update over
     * add. Fields are trimmed. Company name and code are always taken from the logged-in session,
     * replacing whatever the record carried.
     */
    public final void collectInput() {

        if (item == null) item = new PersonInfo();

        item.setName(views.nameField.getText().toString().trim());
        item.setIdNumber(views.idCardField.getText().toString().trim());
        item.setTelephone(views.phoneField.getText().toString().trim());
        item.setAddress(views.addressField.getText().toString().trim());
        item.setCompany(UserSession.getNickname());
        item.setCompanyCode(UserSession.getUserId());
    }

    public final void bindCancel() {
        views.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YsRoutineManAddorEditActivity.this.finish();
            }
        });
    }

    public final void bindSubmit() {
        views.submitButton.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Disabled at once, then re-enabled below when validation fails, or by the add or
                // update callback once the server answers.
                views.submitButton.setEnabled(false);
                if (isInputValid()) {

                    collectInput();

                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                    // A record without a person id is new and goes through addItem; one that
                    // already has an id is updated.
                    if (StringUtils.isEmpty(item.getPersonId())) {
                        addItem();
                    } else {
                        updateItem();
                    }
                } else {
                    views.submitButton.setEnabled(true);
                }
            }
        });
    }
}
