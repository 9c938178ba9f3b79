package com.midetro.android.roadtrans.driver.activity.base;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.midetro.android.roadtrans.driver.R;

import app.api.request2.WorkRecordSaveRequest;
import app.api.request2.WorkRecordSubmitRequest;
import fleet.model.CompanyCodeItem;
import fleet.model.MessageRecord;
import fleet.model.RuleItem;
import app.net.http.ApiRequest;
import app.net.request.ResultCallback;
import app.core.UserSession;
import app.api.request.ToolbarHelper;
import app.toast.CommonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Allows the user to add or edit bidding rule entries.
 * 
 * @see WorkRecordSubmitRequest
 * 
 */
public class CodeJjgzAddActivity extends AppCompatActivity {

    private class FormViews {

        // Bidding Rule name
        EditText nameInput = null;

        // Credit Score
        EditText creditScoreInput = null;

        // Vehicle Number
        EditText vehicleNumInput = null;

        // Business Number
        EditText businessNumInput = null;

        // Cooperative Partner
        RadioGroup partnerGroup = null;

        // Save button
        Button saveButton = null;

    }

    private FormViews views = new FormViews();

    /**
     * Bidding rule passed in through the intent;
     * <p>If this is an existing rule, this references the
     * {@link CompanyCodeItem} object to edit; otherwise it is null.
     */
    private CompanyCodeItem jjgzItem = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code_jjgz_edit);

        // The rule comes from the "jjgzlist_tag" extra. Without it this stays null, and the whole
        // screen takes the add path: submit request, add toasts, and no rule id in the message.
        jjgzItem = getIntent().getParcelableExtra("jjgzlist_tag");

        findViews();
        setupPage();

        // This must run after findViews(), because fillForm() writes into the cached views.
        if (jjgzItem != null) {
            fillForm(jjgzItem);
        }
    }

    // Cache view references
    private void findViews() {
        views.nameInput = findViewById(R.id.et_jjgz_name);
        views.creditScoreInput = findViewById(R.id.et_credit_score);
        views.vehicleNumInput = findViewById(R.id.et_vehicle_num);
        views.businessNumInput = findViewById(R.id.et_business_num);
        views.partnerGroup = (RadioGroup) findViewById(R.id.rg_cooperative_partner);
        views.saveButton = findViewById(R.id.btn_save);
    }

    // Set up page behavior
    private void setupPage() {

        // Setup title and navigation button
        ToolbarHelper.setupToolbar(this, R.string.title_bidding_rules_edit);

        // Bind behavior of save button
        bindSaveButton();
    }

    // Bind event listener which runs on tapping the save button
    private void bindSaveButton() {
        views.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is disabled before validating so repeated taps cannot send duplicate
                // requests. Every path enables it again: the validation failure branch below, or
                // the result callback.
                views.saveButton.setEnabled(false);

                // Form input verification
                if (isInputValid()) {

                    // If there is a selected rule object, this is an existing rule entry;
                    // otherwise, apply submit request to save a new entry
                    if (jjgzItem != null) {
                        ApiRequest apiRequest = new WorkRecordSaveRequest();
                        // The callback is registered on the request before the request is issued
                        // further down.
                        apiRequest.setResultCallback(new ResultCallback<String>() {
                            @Override
                            public void onResult(boolean isOK, String message) {
                                views.saveButton.setEnabled(true);

                                // Submit result callback
                                if (isOK) {
                                    Toast.makeText(
                                            CodeJjgzAddActivity.this,
                                            R.string.prompt_update_success,
                                            Toast.LENGTH_SHORT).show();

                                    // The screen closes only on success. On failure the user stays
                                    // on the form with the input kept, so they can retry.
                                    CodeJjgzAddActivity.this.finish();

                                } else {
                                    Toast.makeText(
                                            CodeJjgzAddActivity.this,
                                            R.string.prompt_update_failed,
                                            Toast.LENGTH_SHORT).show();
                                }
                            }
                        });

                        // Apply request
                        apiRequest.execute(buildRequest(), buildFilters());
                    } else {
                        ApiRequest apiRequest = new WorkRecordSubmitRequest();
                        apiRequest.setResultCallback(new ResultCallback<String>() {
                            @Override
                            public void onResult(boolean isOK, String message) {
                                views.saveButton.setEnabled(true);

                                // Submit result callback
                                if (isOK) {
                                    Toast.makeText(
                                            CodeJjgzAddActivity.this,
                                            R.string.prompt_add_success,
                                            Toast.LENGTH_SHORT).show();

                                    CodeJjgzAddActivity.this.finish();

                                } else {
                                    Toast.makeText(
                                            CodeJjgzAddActivity.this,
                                            R.string.prompt_add_failed,
                                            Toast.LENGTH_SHORT).show();
                                }
                            }
                        });

                        // Apply request
                        apiRequest.execute(buildRequest(), buildFilters());
                    }
                } else {
                    // Validation failed and no request was sent, so the button is enabled again
                    // for a corrected retry.
                    views.saveButton.setEnabled(true);
                }
            }
        });
    }

    // Fill-in form using selected rule object
    private void fillForm(CompanyCodeItem item) {
        views.nameInput.setText(item.getName());
        views.creditScoreInput.setText(item.getCreditScore());
        views.vehicleNumInput.setText(item.getVehicleNum());
        views.businessNumInput.setText(item.getBusinessNum());
        selectRadio(item.getPartnerFlag(), views.partnerGroup);
    }

    // Input verification method 
    private boolean isInputValid() {
        // Only the name is required. The other inputs may be empty and are sent as empty strings
        // in the filter values.
        if (views.nameInput.getText().toString().isEmpty()) {
            views.nameInput.requestFocus();
            CommonUtil.showToast(this, R.string.hint_code_jjgz_name,
                    Toast.LENGTH_LONG);
            return false;
        }

        return true;
    }

    // Build a generic filter list for {@link WorkRecordSaveRequest}  
    // and {@link WorkRecordSubmitRequest }.
    private List<RuleItem> buildFilters() {
        // Four entries in a fixed order: credit score, vehicle number and business number, each
        // with ">=", then the partner entry with "=".
        List<RuleItem> list = new ArrayList<>();

        // Credit Score
        RuleItem creditScore = new RuleItem();
        creditScore.setCondition(">=");
        creditScore.setType("creditscore");
        creditScore.setValue(views.creditScoreInput.getText().toString());
        list.add(creditScore);

        // Vehicle Number
        RuleItem vehicleNum = new RuleItem();
        vehicleNum.setCondition(">=");
        vehicleNum.setType("vehiclenum");
        vehicleNum.setValue(views.vehicleNumInput.getText().toString());
        list.add(vehicleNum);

        // Business Number
        RuleItem businessNum = new RuleItem();
        businessNum.setCondition(">=");
        businessNum.setType("businessnum");
        businessNum.setValue(views.businessNumInput.getText().toString());
        list.add(businessNum);

        // Cooperative Partner
        RuleItem partner = new RuleItem();
        partner.setCondition("=");
        partner.setType("hzhb");

        String partnerText = getSelectedText(views.partnerGroup);

        // The value is "1" only when the checked radio's label equals name_partner_text, otherwise
        // "0". selectRadio() maps "1" back to that same label, so the two must stay in step.
        partner.setValue(partnerText.equals(getString(R.string.name_partner_text))
                ? "1" : "0");
        list.add(partner);

        return list;
    }

    // Build request object for {@link WorkRecordSaveRequest} 
    // and {@link WorkRecordSubmitRequest}.
    private MessageRecord buildRequest() {
        MessageRecord message = new MessageRecord();

        if (jjgzItem != null) {
            // The rule id is set only when editing; a new rule is sent without one.
            message.setGzId(jjgzItem.getId());
        }

        message.setGzName(views.nameInput.getText().toString());
        // The company code is filled with the session's user id, and the adder with the session
        // account.
        message.setCompCode(UserSession.getUserId());
        message.setAdder(UserSession.getAccount());

        return message;
    }

    // Get selected text from a given {@link RadioGroup} object
    // e.g., get CP partner or not
    public String getSelectedText(RadioGroup group) {
        // Assumes a radio button is checked. With none checked the id is -1 and no view is found.
        RadioButton button = findViewById(group.getCheckedRadioButtonId());
        return button.getText().toString();
    }

    // Apply a specified radio button as selected on a given RadioGroup
    // e.g., set as selected for CP partner radio.
    public void selectRadio(String value, RadioGroup group) {
        // Any value other than "1", null included, selects the name_whole_text label.
        String selected = getString("1".equals(value)
                ? R.string.name_partner_text : R.string.name_whole_text);

        for (int i = 0; i < group.getChildCount(); i++) {
            RadioButton radioButton = (RadioButton) group.getChildAt(i);
            // Matching is by displayed text, so the labels must equal the string resources
            // exactly. If no child matches, the current selection is left unchanged. Every child
            // is assumed to be a RadioButton.
            if (radioButton.getText().equals(selected)) {
                radioButton.setChecked(true);
                break;
            }
        }
    }

}
