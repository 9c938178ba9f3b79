/*
 * Form for adding one approval record to a contract; the content the user types is sent with
 * ContractBcSubmitRequest. The save handler disables its button, validates with checkInput, and
 * builds the payload with buildContract. The button is enabled again after failed validation or
 * when the request reports back. A successful submit finishes the activity, returning to the list,
 * which reloads in onResume. Which creator fields are filled depends on the role keyword
 * SplashActivity stored in FilterState.
 */
package com.midetro.android.roadtrans.driver.activity.contract;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.midetro.android.roadtrans.driver.R;

import app.model.contract.ContractApproval;
import app.request.contract.ContractBcSubmitRequest;
import app.core.FilterState;
import app.core.UserSession;
import app.net.http.ApiRequest;
import app.net.request.ResultCallback;
import app.api.request.ToolbarHelper;
import app.toast.CommonUtil;

import java.util.Date;

public class ContractBCAddActivity extends AppCompatActivity {
    /**
     * Holds the view references; findViews must fill it before bindListeners reads the buttons.
     */
    public ContractBCAddViews views = new ContractBCAddViews();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract_bc_add);
        initActivity();
    }

    public final void initActivity() {
        ToolbarHelper.setupToolbar(this, R.string.title_contract_bc_add);
        findViews();
        bindListeners();
    }

    public final void findViews() {
        views.contentInput = (EditText) findViewById(R.id.et_contract_bc_content);
        views.saveButton = (AppCompatButton) findViewById(R.id.btn_save);
        views.cancelButton = (AppCompatButton) findViewById(R.id.btn_cancel);
    }

    public final void bindListeners() {
        views.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disabled before validation so repeated taps cannot send duplicate submissions
                // while a request is pending.
                views.saveButton.setEnabled(false);

                if (checkInput()) {
                    ApiRequest request = new ContractBcSubmitRequest();
                    request.execute(new ResultCallback<String>() {
                        @Override
                        public void onResult(boolean success, String message) {
                            // Enabled again on both outcomes so a failed submit can be retried.
                            views.saveButton.setEnabled(true);

                            if (success) {
                                CommonUtil.showToast(ContractBCAddActivity.this, R.string.prompt_add_success, Toast.LENGTH_LONG);
                                finish();
                            }
                            else {
                                CommonUtil.showToast(ContractBCAddActivity.this, R.string.prompt_add_failed, Toast.LENGTH_LONG);
                            }
                        }
                    });

                    request.setArgs(new Object[]{buildContract()});
                } else {
                    views.saveButton.setEnabled(true);
                }
            }
        });
        views.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    public final boolean checkInput() {
        // Only a completely empty field is rejected; text made of spaces passes.
        if (views.contentInput.getText().toString().isEmpty()) {
            views.contentInput.requestFocus();
            CommonUtil.showToast(this, R.string.hint_input_contract_bc_content_text, Toast.LENGTH_LONG);
            return false;
        }

        return true;
    }

    public final ContractApproval buildContract() {
        ContractApproval contract = new ContractApproval();

        contract.setRemark(views.contentInput.getText().toString());
        // Defaults to 0 when the launching intent carried no contract id.
        contract.setContractId(getIntent().getIntExtra("contract_id_tag", 0));
        // New records start in state "0"; ContractBCDetailActivity moves a record to "1" when it
        // is confirmed.
        contract.setState("0");

        // 这里用司机角色标识车队和货主
        if (FilterState.getKeyword().equals("DRIVER")) {
            // Any keyword other than DRIVER, including SHIPPER, fills the payer fields instead.
            // This timestamp has minute precision, unlike the seconds used on confirm.
            contract.setCarrierCreator(UserSession.getAccount());
            contract.setCarrierCreateTime(CommonUtil.formatDate(new Date(),"yyyy-MM-dd HH:mm"));
        } else {
            contract.setPayerCreator(UserSession.getAccount());
            contract.setPayerCreateTime(CommonUtil.formatDate(new Date(),"yyyy-MM-dd HH:mm"));
        }

        return contract;
    }

    /**
     * Plain holder for the form's three views, filled once by findViews.
     */
    public class ContractBCAddViews {
        public EditText contentInput = null;
        public AppCompatButton saveButton = null;
        public AppCompatButton cancelButton = null;
    }
}
