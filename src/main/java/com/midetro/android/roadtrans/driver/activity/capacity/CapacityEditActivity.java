/*
 * Edits a freight capacity record passed in through the launching intent and sends the changes to
 * the server. onCreate binds the form controls and wires the city pickers, the expiry-date dialog
 * and the two dictionary-backed spinners. When a record came in, it then fills the spinners and
 * copies the record into the form. Saving runs validateForm, then collectCapacity writes the form
 * back into the same capacity object, which goes to a ListingUpdateRequest; the screen closes on
 * success. DictionaryLoader lookups translate between the text shown in the form and the values
 * stored on the record, in both directions.
 */
package com.midetro.android.roadtrans.driver.activity.capacity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.midetro.android.library.view.datetime.DateTimeDialog;
import com.midetro.android.roadtrans.driver.R;

import app.request.listing.ListingUpdateRequest;
import app.model.freightorder.FreightOrder;
import fleet.model.TextValue;
import app.popup.DictionaryLoader;
import app.popup.FilterPopup;
import app.persistence.config.Loader;
import app.model.profile.NamedValue;
import app.net.http.ApiRequest;
import app.net.request.ResultCallback;
import app.ui.wheel.PickerType;
import app.core.UserSession;
import app.toast.CommonUtil;
import app.api.request.CitySelectView;
import app.api.request.ToolbarHelper;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 司机端运力编辑页面
 */

public class CapacityEditActivity extends AppCompatActivity {

    //成员变量
    public RadioGroup capacityTypeGroup;
    public TextView startCityView;              //出发城市（控件）
    public TextView endCityView;                //目的城市（控件）
    public EditText carsNumInput;            //车辆数（控件）

    public Spinner vehicleTypeSpinner;                //车辆类型代码（控件）
    public Spinner vehicleLengthSpinner;              //车辆长度（控件）

    public TextView linkerView;                 //发布人（控件）
    public TextView linkNoView;                 //联系电话（控件）
    public EditText freightInput;            //期望运费（控件）
    public TextView expiryDateView;                //可用期限（控件）
    public CheckBox priceFlagCheckBox;               //价格开关（控件）
    public EditText remarkInput;             //备注（控件）
    public Button saveButton;                   //保存（控件）
    public Button cancelButton;                 //取消（控件）

    public ArrayAdapter<TextValue>  vehicleTypeAdapter;   //车辆类型列表（适配器）
    public ArrayAdapter<TextValue>  vehicleLengthAdapter; //车辆长度列表（适配器）

    public List<TextValue> vehicleTypeItems = new ArrayList<>();  //车辆类型列表（数据）
    public List<TextValue> vehicleLengthItems = new ArrayList<>();//车辆长度列表（数据）

    public CitySelectView startCityPicker = null;             //出发城市选择器（控件）
    public CitySelectView endCityPicker = null;               //目的城市选择器（控件）

    public FilterPopup cityDialogHelper = null;      //city对话框帮助类

    /**
     * Record being edited, read from the "capacity_tag" extra, and null when the intent carries
     * none. collectCapacity overwrites its fields in place and returns this same object, so it
     * must be non-null before a save.
     */
    public FreightOrder capacity = null;

    /**
     * Makes a tap on the expiry field open a date-time dialog preset with the date already in the
     * field. Parsing and formatting both use the pattern "yyyy-MM-dd HH:mm", so a value written by
     * the dialog parses back to the same minute on the next tap.
     */
    public final void initExpiryDatePicker() {

        expiryDateView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Date date = null;
                // An empty field skips parsing and leaves date null, so setDate receives null.
                if(!expiryDateView.getText().toString().equals("")){
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    // With a ParsePosition, SimpleDateFormat.parse returns null instead of
                    // throwing when the text does not match the pattern, so text in any other
                    // format also reaches setDate as null.
                    ParsePosition pos = new ParsePosition(0);
                    date = sdf.parse(expiryDateView.getText().toString(), pos);
                }

                DateTimeDialog dateTimePickDialog = new DateTimeDialog(CapacityEditActivity.this, PickerType.ALL, false, "");
                dateTimePickDialog.setDate(date);
                dateTimePickDialog
                        .setDateSelectListener(new DateTimeDialog.DateSelectListener() {

                            @Override
                            public void onDateSelected(Date date) {

                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                                expiryDateView.setText(sdf.format(date));
                            }
                        });
                dateTimePickDialog.show();
            }
        });
    }

    /**
     * Binds vehicleLengthItems, still empty at this point, to the length spinner. Its adapter
     * draws drop-down rows with a check mark on the current selection, and loadVehicleLengths
     * fills the shared list later.
     */
    public final void initVehicleLengthSpinner() {
        vehicleLengthAdapter = new ArrayAdapter<TextValue>(this, R.layout.spinner_checked_text, vehicleLengthItems) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                // A new row is inflated on every call and convertView is ignored, so each row's
                // look is rebuilt from the current selection instead of a recycled view's leftover
                // state.
                View view = View.inflate(getContext(), R.layout.spinner_item_layout, null);
                TextView txt = (TextView) view.findViewById(R.id.spinner_item_label);
                ImageView img = (ImageView) view.findViewById(R.id.spinner_item_checked_image);

                txt.setText(vehicleLengthItems.get(position).getText());

                // Compares with the spinner's selection at draw time: the matching row gets the
                // light grey background and the selected check icon, and every other row gets
                // white with the unselected icon.
                if (vehicleLengthSpinner.getSelectedItemPosition() == position) {
                    view.setBackgroundColor(getResources().getColor(R.color.light_grey));
                    img.setImageResource(R.drawable.check_selected);
                } else {
                    view.setBackgroundColor(getResources().getColor(R.color.white));
                    img.setImageResource(R.drawable.check_unselect);
                }

                return view;
            }
        };

        vehicleLengthAdapter.setDropDownViewResource(R.layout.spinner_item_layout);
        vehicleLengthSpinner.setAdapter(vehicleLengthAdapter);
        vehicleLengthSpinner.setSelection(0);
    }


    /**
     * 加载车长数据到Spinner
     */
    public final void loadVehicleLengths() {
        // Appends the TRUCK_LENGTH dictionary entries to the list the adapter already wraps, then
        // notifies it. Nothing is cleared first, so each call adds the entries again; a null
        // result leaves the spinner as it was.
        List<TextValue> items = DictionaryLoader.getCodeList("TRUCK_LENGTH");

        if (items != null) {
            vehicleLengthItems.addAll(items);

            vehicleLengthAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Same setup as initVehicleLengthSpinner, here for vehicleTypeItems and the type spinner, with
     * the same check-mark drop-down rows.
     */
    public final void initVehicleTypeSpinner() {

        vehicleTypeAdapter = new ArrayAdapter<TextValue>(this, R.layout.spinner_checked_text, vehicleTypeItems) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = View.inflate(getContext(), R.layout.spinner_item_layout, null);
                TextView txt = (TextView) view.findViewById(R.id.spinner_item_label);
                ImageView img = (ImageView) view.findViewById(R.id.spinner_item_checked_image);

                txt.setText(vehicleTypeItems.get(position).getText());

                if (vehicleTypeSpinner.getSelectedItemPosition() == position) {
                    view.setBackgroundColor(getResources().getColor(R.color.light_grey));
                    img.setImageResource(R.drawable.check_selected);
                } else {
                    view.setBackgroundColor(getResources().getColor(R.color.white));
                    img.setImageResource(R.drawable.check_unselect);
                }

                return view;
            }
        };

        vehicleTypeAdapter.setDropDownViewResource(R.layout.spinner_item_layout);
        vehicleTypeSpinner.setAdapter(vehicleTypeAdapter);
        vehicleTypeSpinner.setSelection(0);
    }

    /**
     * Fills the type spinner from the TRUCK_TYPE dictionary the same way loadVehicleLengths does:
     * appending without clearing and ignoring a null result.
     */
    public final void loadVehicleTypes() {
        List<TextValue> items = DictionaryLoader.getCodeList("TRUCK_TYPE");

        if (items != null) {
            vehicleTypeItems.addAll(items);

            vehicleTypeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Must run after bindViews, because each step here attaches a listener, picker or adapter to a
     * bound view.
     */
    public final void initPage() {
        ToolbarHelper.setupToolbar(this, R.string.title_capacity_edit);
        initCityPickers();
        initExpiryDatePicker();
        initVehicleTypeSpinner();
        initVehicleLengthSpinner();
    }

    /**
     * Looks up every form control by id, so setContentView has to run first; otherwise
     * findViewById finds nothing and each field stays null.
     */
    public final void bindViews() {
        capacityTypeGroup = findViewById(R.id.rg_capacity_type);
        startCityView = findViewById(R.id.tv_startcity);
        endCityView = findViewById(R.id.tv_endcity);
        carsNumInput = findViewById(R.id.et_cars_num);
        vehicleTypeSpinner = findViewById(R.id.sp_vehicle_type);
        vehicleLengthSpinner = findViewById(R.id.sp_vehicle_length);
        linkerView = findViewById(R.id.tv_linker);
        linkNoView = findViewById(R.id.tv_linkno);
        freightInput = findViewById(R.id.et_freight);
        expiryDateView = findViewById(R.id.et_expirydate);
        priceFlagCheckBox = findViewById(R.id.chk_price_flag);
        remarkInput = findViewById(R.id.et_remark);
        saveButton = findViewById(R.id.btn_save);
        cancelButton = findViewById(R.id.btn_cancel);
    }


    /**
     * 创建Activity事件，初始化页面
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capacity_edit);
        Intent intent = getIntent();
        this.capacity = intent.getParcelableExtra("capacity_tag");  //运力对象
        bindViews();
        initPage();
        // Only an incoming record triggers the dictionary loads and the form fill; without one the
        // spinners keep their empty lists and the form stays blank.
        if (this.capacity != null) {
            loadCapacityData();
        }

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is disabled before anything else so repeated taps cannot start a
                // second request. Every path turns it back on: right away when validation fails,
                // or in the result callback once the server answers.
                saveButton.setEnabled(false);
                if (validateForm()) {
                    ApiRequest<String> request = new ListingUpdateRequest();
                    request.execute(new ResultCallback<String>() {
                        @Override
                        public void onResult(boolean success, String data) {
                            saveButton.setEnabled(true);
                            // On success a short toast reports the update and the activity
                            // finishes. On failure it stays open with the form intact, so the user
                            // can save again.
                            if (success) {
                                Toast.makeText(CapacityEditActivity.this, R.string.prompt_update_success, Toast.LENGTH_SHORT).show();
                                finish();
                            } else {
                                Toast.makeText(CapacityEditActivity.this, R.string.prompt_update_failed, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }, true);
                    // The request body is the capacity object after collectCapacity has copied the
                    // current form into it.
                    request.setParams(collectCapacity());
                } else {
                    saveButton.setEnabled(true);
                }
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Picks a radio button by its visible label: type "C" maps to the 整车 label, and any
     * other type maps to the 零担 label. The layout's button texts must equal these strings
     * exactly. If no label matches, no button is checked.
     */
    public void selectTransType() {
        String label;
        if (capacity.getType().equals("C")) {
            label = "整车";
        } else {
            label = "零担";
        }
        for (int i = 0; i < capacityTypeGroup.getChildCount(); i++) {
            RadioButton btn = (RadioButton) capacityTypeGroup.getChildAt(i);

            if (btn.getText().equals(label)) {
                btn.setChecked(true);
                break;
            }
        }
    }


    /**
     * Returns the text of the checked radio button; collectCapacity maps that text through the
     * TRANS_TYPE dictionary to the stored type.
     */
    public String getTransType(RadioGroup radioGroup) {

        RadioButton radioButton = findViewById(radioGroup.getCheckedRadioButtonId());
        return radioButton.getText().toString();
    }



    /**
     * 校验表单
     */
    public final boolean validateForm() {

        // Checks fields in a fixed order (start city, vehicle count, vehicle type, contact name,
        // contact number) and stops at the first failure, focusing that control and showing its
        // hint as a long toast. End city, freight, expiry date and remark are never checked.
        if (startCityView.getText().toString().isEmpty()) {
            startCityView.requestFocus();
            CommonUtil.showToast(this, R.string.hint_start_city_text, Toast.LENGTH_LONG);
            return false;
        } else if (carsNumInput.getText().toString().isEmpty()) {
            carsNumInput.requestFocus();
            CommonUtil.showToast(this, R.string.hint_cars_num_text, Toast.LENGTH_LONG);
            return false;
        } else if (vehicleTypeSpinner.getSelectedItem() == null) {
            vehicleTypeSpinner.requestFocus();
            CommonUtil.showToast(this, R.string.hint_vehicle_type_text, Toast.LENGTH_LONG);
            return false;
        } else {
            // A selected item is not enough: its text must also resolve through the TRUCK_TYPE
            // dictionary to a non-empty value, otherwise the same vehicle-type hint is shown.
            String vehicleTypeCode = DictionaryLoader.findLabel("TRUCK_TYPE", vehicleTypeSpinner.getSelectedItem().toString());
            if (vehicleTypeCode == null || vehicleTypeCode.isEmpty()) {
                vehicleTypeSpinner.requestFocus();
                CommonUtil.showToast(this, R.string.hint_vehicle_type_text, Toast.LENGTH_LONG);
                return false;
            }
        }
        if (linkerView.getText().toString().isEmpty()) {
            linkerView.requestFocus();
            CommonUtil.showToast(this, R.string.hint_linker_text, Toast.LENGTH_LONG);
            return false;
        }

        if (linkNoView.getText().toString().isEmpty()) {
            linkNoView.requestFocus();
            CommonUtil.showToast(this, R.string.hint_linkno_text, Toast.LENGTH_LONG);
            return false;
        }
        return true;
    }


    /**
     * Copies every form field into the existing capacity object and returns it, so capacity must
     * be non-null. The city fields hold display text from the pickers, and that text is stored as
     * the start and end codes. Every save also stamps the session's user id as carrier company,
     * its account as adder, and state "0".
     */
    public final FreightOrder collectCapacity() {
        capacity.setType(DictionaryLoader.findLabel("TRANS_TYPE", getTransType(capacityTypeGroup)));
        capacity.setStartCityCode(startCityView.getText().toString());
        capacity.setEndCityCode(endCityView.getText().toString());
        capacity.setVehicleCount(CommonUtil.toInt(carsNumInput.getText().toString()));
        capacity.setValidity(expiryDateView.getText().toString());
        capacity.setLinker(linkerView.getText().toString());
        capacity.setLinkNumber(linkNoView.getText().toString());

        // Each spinner value is stored only when something is selected; the selected item's text
        // is mapped back through its dictionary to the stored value.
        if (vehicleTypeSpinner.getSelectedItem() != null) {
            capacity.setVehicleTypeCode(DictionaryLoader.findLabel("TRUCK_TYPE", vehicleTypeSpinner.getSelectedItem().toString()));
        }
        if (vehicleLengthSpinner.getSelectedItem() != null) {
            capacity.setTruckLength(DictionaryLoader.findLabel("TRUCK_LENGTH", vehicleLengthSpinner.getSelectedItem().toString()));
        }
        capacity.setIntentPrice(CommonUtil.toFloat(freightInput.getText().toString()).floatValue());
        // The checkbox is stored as "Y" when checked and "N" otherwise; showCapacity reads it back
        // by comparing with "Y".
        capacity.setPriceFlag(priceFlagCheckBox.isChecked() ? "Y" : "N");
        capacity.setRemark(remarkInput.getText().toString());
        capacity.setCarrierCompany(UserSession.getUserId());
        capacity.setAdder(UserSession.getAccount());
        capacity.setState("0");
        return capacity;
    }

    /**
     * Reverse of collectCapacity: pushes the record's values into the form. The stored vehicle
     * type and length are translated through their dictionaries before
     * CommonUtil.selectSpinnerItem picks the matching spinner entry.
     */
    public final void showCapacity() {
        selectTransType();
        startCityView.setText(capacity.getStartCityCode());
        endCityView.setText(capacity.getEndCityCode());
        carsNumInput.setText(String.valueOf(capacity.getVehicleCount()));
        expiryDateView.setText(CommonUtil.normalizeDateTime(capacity.getValidity()));
        linkerView.setText(capacity.getLinker());
        linkNoView.setText(capacity.getLinkNumber());

        CommonUtil.selectSpinnerItem(vehicleTypeSpinner, DictionaryLoader.findCode("TRUCK_TYPE", capacity.getVehicleTypeCode()));
        CommonUtil.selectSpinnerItem(vehicleLengthSpinner, DictionaryLoader.findCode("TRUCK_LENGTH", capacity.getTruckLength()));

        freightInput.setText(String.valueOf(capacity.getIntentPrice()));
        // Any flag other than "Y" leaves the box unchecked; a null flag would throw here, since
        // equals is called on it.
        priceFlagCheckBox.setChecked(capacity.getPriceFlag().equals("Y"));
        remarkInput.setText(capacity.getRemark());
    }


    /**
     * Creates two province-and-city pickers that share one FilterPopup. Tapping a city field shows
     * that field's picker below it. Choosing an entry writes the entry's text into the field and
     * dismisses the shared popup.
     */
    public final void initCityPickers() {
        startCityPicker = new CitySelectView(this, CitySelectView.Level.PROVINCE_CITY);
        endCityPicker = new CitySelectView(this, CitySelectView.Level.PROVINCE_CITY);

        cityDialogHelper = new FilterPopup(this);

        startCityPicker.setListener(new Loader.ResultCallback<View, NamedValue>() {

            @Override
            public void onResult(NamedValue item) {
                startCityView.setText(item.getText());
                cityDialogHelper.dismissPopup();
            }
        });

        endCityPicker.setListener(new Loader.ResultCallback<View, NamedValue>() {

            @Override
            public void onResult(NamedValue item) {
                endCityView.setText(item.getText());
                cityDialogHelper.dismissPopup();
            }
        });

        startCityView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                cityDialogHelper.showBelow(view, startCityPicker.getView());
            }
        });

        endCityView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                cityDialogHelper.showBelow(view, endCityPicker.getView());
            }
        });
    }


    /**
     * The dictionary lists are loaded before showCapacity because it selects spinner entries by
     * value, which can only match once the lists hold items.
     */
    public final void loadCapacityData() {
        loadVehicleTypes();
        loadVehicleLengths();
        showCapacity();
    }


}
