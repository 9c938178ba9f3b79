/*
 * Collects the container-handling choices for an offer from three radio groups and two text
 * fields, and stores each one on the TruckApplication object held under the application's
 * "main_tag" parameter. onCreate loads that object, sets stFlag to "0" and wires the views through
 * initView. From then on, the radio listeners write codes into offerData and show or hide the
 * dependent layouts. A new stFlag choice resets the back-container count and hides both container
 * fields. On confirm, validateInput checks the required choices, the visible container numbers are
 * copied in, the object is put back under the same key, and the route edit screen is started.
 */
package com.midetro.android.roadtrans.driver.activity.offer;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.midetro.android.roadtrans.driver.R;

import app.notify.DriverApplication;
import app.transport.model2.TruckApplication;
import app.driver.task.label.TextFormatUtils;
import app.toast.CommonUtil;
import app.api.request.ToolbarHelper;

import java.util.Arrays;

public class OfferSuitcaseModeActivity extends AppCompatActivity {

    public RadioGroup takeCtnTypeGroup = null;
    public RadioGroup stFlagGroup = null;

    public LinearLayout backCtnNumLayout = null;
    public RadioGroup backCtnNumGroup = null;

    public LinearLayout ctnBack1Layout = null;
    public TextView ctnBack1Text = null;

    public LinearLayout ctnBack2Layout = null;
    public TextView ctnBack2Text = null;

    public TextView confirmText = null;

    /**
     * Read from the application in onCreate before any listener is attached; every listener and
     * onConfirm dereference it without a null check.
     */
    public TruckApplication offerData = null;

    /**
     * Views must be bound first, because every later step dereferences the fields that bindViews
     * sets.
     */
    public final void initView() {
        ToolbarHelper.setupToolbar(this, R.string.title_suitcase_mode);
        bindViews();
        setupCtnBackFilters();
        setupConfirmButton();
        setupRadioListeners();
    }

    public final void bindViews() {
        takeCtnTypeGroup = findViewById(R.id.rg_take_ctn_type);
        stFlagGroup = findViewById(R.id.rg_st_flag);

        backCtnNumLayout = findViewById(R.id.lay_back_ctn_num);
        backCtnNumGroup = findViewById(R.id.rg_back_ctn_num);

        ctnBack1Layout = findViewById(R.id.lay_ctn_back_1);
        ctnBack1Text = findViewById(R.id.tv_ctn_back_1);

        ctnBack2Layout = findViewById(R.id.lay_ctn_back_2);
        ctnBack2Text = findViewById(R.id.tv_ctn_back_2);

        confirmText = findViewById(R.id.activity_offer_suitcase_mode_confirm_textView);
    }

    @SuppressLint("ResourceType")
    public final void setupRadioListeners() {
        takeCtnTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedID) {
                // RadioGroup.clearCheck reports -1 to this listener, so the guard skips the
                // cleared state instead of looking up a button that does not exist.
                if (checkedID >= 0) {
                    RadioButton rb = (RadioButton) findViewById(takeCtnTypeGroup.getCheckedRadioButtonId());
                    // Stores the code that labelToCode derives from the button's visible text, so
                    // the take type depends on the label shown in the layout.
                    offerData.setTakeCtnType(TextFormatUtils.labelToCode(rb.getText().toString()));
                }
            }
        });

        stFlagGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedID) {
                if (checkedID >= 0) {
                    RadioButton rb = (RadioButton) findViewById(stFlagGroup.getCheckedRadioButtonId());
                    offerData.setStFlag(TextFormatUtils.labelToCode(rb.getText().toString()));
                    // show or hide the ctnNum radios
                    if (offerData.getStFlag().equals("1")) {
                        backCtnNumLayout.setVisibility(View.VISIBLE);
                    } else {
                        backCtnNumLayout.setVisibility(View.GONE);
                    }

                    // clear the last inputs
                    backCtnNumGroup.clearCheck();
                    offerData.setBackCtnNum(null);
                    ctnBack1Layout.setVisibility(View.GONE);
                    ctnBack2Layout.setVisibility(View.GONE);
                }
            }
        });

        backCtnNumGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedID) {
                if (checkedID >= 0) {
                    RadioButton rb = (RadioButton) findViewById(backCtnNumGroup.getCheckedRadioButtonId());
                    offerData.setBackCtnNum(TextFormatUtils.labelToCode(rb.getText().toString()));
                    // show ctnBack1Layout
                    ctnBack1Layout.setVisibility(View.VISIBLE);
                    // A count code of "1" shows only the first container field; any other code
                    // shows both fields.
                    if (offerData.getBackCtnNum().equals("1")) {
                        ctnBack2Layout.setVisibility(View.GONE);
                    } else {
                        ctnBack2Layout.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * Appends AllCaps to each field's existing filters instead of replacing them, so letters typed
     * into either container field are upper-cased and any filters from the layout keep working.
     * For example, one existing filter becomes an array of two, with AllCaps last.
     */
    public final void setupCtnBackFilters() {
        InputFilter[] filters = null;

        filters = ctnBack1Text.getFilters();
        filters = Arrays.copyOf(filters, filters.length + 1);
        filters[filters.length - 1] = new InputFilter.AllCaps();
        ctnBack1Text.setFilters(filters);

        filters = ctnBack2Text.getFilters();
        filters = Arrays.copyOf(filters, filters.length + 1);
        filters[filters.length - 1] = new InputFilter.AllCaps();
        ctnBack2Text.setFilters(filters);
    }

    public final void setupConfirmButton() {
        confirmText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onConfirm();
            }
        });

        confirmText.setEnabled(true);
        // Puts the background drawable at level 1; with a level-list background, this selects the
        // drawable drawn for that level.
        confirmText.getBackground().setLevel(1);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_offer_suitcase_mode);

        DriverApplication myApplication = (DriverApplication) this.getApplication();

        offerData = (TruckApplication) myApplication.getParam("main_tag");
        // Starting stFlag at "0" means validateInput's stFlag check passes even if the user never
        // touches that group.
        offerData.setStFlag("0");  // initial value of stFlag

        initView();
    }

    public final void onConfirm() {
        if (!validateInput())
            return;

        // Both numbers are cleared first so that values from an earlier confirm do not survive
        // once their field is hidden.
        offerData.setCtnNo1St(null);
        offerData.setCtnNo2St(null);

        if (ctnBack1Layout.getVisibility() == View.VISIBLE) {
            offerData.setCtnNo1St(ctnBack1Text.getText().toString());
        }

        if (ctnBack2Layout.getVisibility() == View.VISIBLE) {
            // When slot 1 is still empty, the second field's text goes into slot 1. For example,
            // if both fields are visible, the first is blank and the second holds "ABC", then
            // CtnNo1St becomes "ABC" and CtnNo2St stays null.
            if (TextUtils.isEmpty(offerData.getCtnNo1St())) {
                offerData.setCtnNo1St(ctnBack2Text.getText().toString());
            } else {
                offerData.setCtnNo2St(ctnBack2Text.getText().toString());
            }
        }

        DriverApplication myApplication = (DriverApplication) this.getApplication();
        // Puts the updated object back under the key it was read from before the route edit screen
        // starts.
        myApplication.putParam("main_tag", offerData);

        Intent intent = new Intent(this, OfferRouteEditLYGActivity.class);
        startActivity(intent);
    }

    /**
     * Checks in order and stops at the first missing choice, showing a long toast for it. The
     * back-container count is required only while its row is visible.
     */
    public final boolean validateInput() {
        if (offerData.getTakeCtnType() == null) {
            CommonUtil.showToast(this, "出程的提箱模式必须选择！", Toast.LENGTH_LONG);
            return false;
        }

        if (offerData.getStFlag() == null) {
            CommonUtil.showToast(this, "返程是否甩挂换箱必须选择！", Toast.LENGTH_LONG);
            return false;
        }

        if (backCtnNumLayout.getVisibility() == View.VISIBLE && offerData.getBackCtnNum() == null) {
            CommonUtil.showToast(this, "返程箱数必须选择！", Toast.LENGTH_LONG);
            return false;
        }

        return true;
    }
}
