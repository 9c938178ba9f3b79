/*
 * Collects a freight capacity listing from a form and submits it to the server. In onCreate the
 * views are bound, the city pickers, date picker and spinners are wired up, and the spinner lists
 * are filled from the TRUCK_TYPE and TRUCK_LENGTH dictionaries. The form is then either filled
 * from a FreightOrder passed in the intent or started with a new one. Publishing runs canPublish,
 * copies the form into the shared capacity object through getFilledCapacity, and sends it with
 * ListingSubmitRequest; on success it opens MyCapacityActivity and closes this screen.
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

import app.model.freightorder.FreightOrder;
import fleet.model.TextValue;
import app.request.listing.ListingSubmitRequest;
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

public class CapacityDeliverActivity extends AppCompatActivity {

    public RadioGroup capacityTypeGroup;
    public TextView startCityView;
    public TextView endCityView;
    public EditText carsNumInput;
    public Spinner vehicleTypeSpinner;
    public Spinner vehicleLengthSpinner;
    public TextView linkerView;
    public TextView linkNoView;
    public TextView expiryDateView;
    public EditText freightInput;
    public CheckBox priceFlagCheckBox;
    public EditText remarkInput;
    public Button publishButton;

    /**
     * Backing list handed to vehicleTypeAdapter, so items added here appear in the spinner once
     * the adapter is notified; vehicleLengths plays the same part for vehicleLengthAdapter.
     */
    public List<TextValue> vehicleTypes = new ArrayList<>();
    public ArrayAdapter<TextValue> vehicleTypeAdapter;
    public List<TextValue> vehicleLengths = new ArrayList<>();
    public ArrayAdapter<TextValue> vehicleLengthAdapter;

    /**
     * Built in setupCityPickers; both pickers share the single cityPopup, which shows whichever
     * picker matches the tapped city field.
     */
    public CitySelectView startCityPicker = null;
    public CitySelectView endCityPicker = null;
    public FilterPopup cityPopup = null;

    /**
     * The order being edited or created; populateForm reads it, and getFilledCapacity overwrites
     * its fields in place before each submit.
     */
    public FreightOrder capacity = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capacity_deliver);
        // A non-null extra means an existing order is being edited; null means a new listing.
        capacity = getIntent().getParcelableExtra("capacity_tag");
        // Order matters: views must be bound before setupPage uses them, and setupPage creates the
        // adapters that loadDictionaries notifies after filling their lists, so swapping these
        // calls would hit null fields.
        bindViews();
        setupPage();
        loadDictionaries();
        if (capacity != null) {
            // Runs after the dictionaries are loaded so the vehicle type spinner already holds its
            // items when populateForm selects one.
            populateForm();
        } else {
            capacity = new FreightOrder();
            startCityView.setText(UserSession.getTaxNumber());
        }
        publishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled while a submit is pending so repeated taps cannot send the listing
                // twice; every path below turns it back on except a successful publish, which
                // leaves the screen.
                publishButton.setEnabled(false);
                if (canPublish()) {
                    ApiRequest request = new ListingSubmitRequest();
                    request.send(new ResultCallback<String>() {
                        @Override
                        public void onResult(boolean ok, String result) {
                            publishButton.setEnabled(true);
                            if (ok) {
                                Toast.makeText(CapacityDeliverActivity.this, R.string.prompt_add_success, Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(CapacityDeliverActivity.this, MyCapacityActivity.class);
                                startActivity(intent);
                                finish();
                            } else {
                                Toast.makeText(CapacityDeliverActivity.this, R.string.prompt_add_failed, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }, true);
                    // getFilledCapacity runs only here, after validation has passed, so an invalid
                    // form never alters the capacity object.
                    request.execute(getFilledCapacity());
                } else {
                    publishButton.setEnabled(true);
                }
            }
        });
    }

    /**
     * Returns the label text of the checked radio button, which getFilledCapacity maps through the
     * TRANS_TYPE dictionary; it expects one button in the group to be checked.
     */
    public String getCheckedTransType(RadioGroup radioGroup) {
        RadioButton rb = (RadioButton)findViewById(radioGroup.getCheckedRadioButtonId());
        String val = rb.getText().toString();
        return val;
    }

    /**
     * Checks the required fields in order and stops at the first failure, focusing that field and
     * showing its hint as a long toast; the end city, expiry date, freight and vehicle length are
     * not required.
     */
    public final boolean canPublish() {
        if (startCityView.getText().toString().isEmpty()) {
            startCityView.requestFocus();
            CommonUtil.showToast(this, R.string.hint_start_city_text, Toast.LENGTH_LONG);
            return false;
        }
        if (carsNumInput.getText().toString().isEmpty()) {
            carsNumInput.requestFocus();
            CommonUtil.showToast(this, R.string.hint_cars_num_text, Toast.LENGTH_LONG);
            return false;
        }
        if (vehicleTypeSpinner.getSelectedItem() == null) {
            vehicleTypeSpinner.requestFocus();
            CommonUtil.showToast(this, R.string.hint_vehicle_type_text, Toast.LENGTH_LONG);
            return false;
        }
        // A selected item is not enough: its text must also resolve in the TRUCK_TYPE dictionary
        // to a non-empty result, otherwise the same hint is shown as for an empty selection.
        String vehicleTypeCode = DictionaryLoader.findLabel("TRUCK_TYPE", vehicleTypeSpinner.getSelectedItem().toString());
        if (vehicleTypeCode == null || vehicleTypeCode.isEmpty()) {
            vehicleTypeSpinner.requestFocus();
            CommonUtil.showToast(this, R.string.hint_vehicle_type_text, Toast.LENGTH_LONG);
            return false;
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
     * Copies every form field into the shared capacity object and returns that same object, so
     * when editing it updates the order that was passed in.
     */
    public final FreightOrder getFilledCapacity() {
        capacity.setType(DictionaryLoader.findLabel("TRANS_TYPE", getCheckedTransType(capacityTypeGroup)));
        capacity.setStartCityCode(startCityView.getText().toString());
        capacity.setEndCityCode(endCityView.getText().toString());
        capacity.setVehicleCount(CommonUtil.toInt(carsNumInput.getText().toString()));
        capacity.setValidity(expiryDateView.getText().toString());
        capacity.setLinker(linkerView.getText().toString());
        capacity.setLinkNumber(linkNoView.getText().toString());

        // The null checks keep the previous vehicle type and length codes when a spinner has no
        // selection, such as when its dictionary list was empty.
        if (vehicleTypeSpinner.getSelectedItem() != null) {
            capacity.setVehicleTypeCode(DictionaryLoader.findLabel("TRUCK_TYPE", vehicleTypeSpinner.getSelectedItem().toString()));
        }
        if (vehicleLengthSpinner.getSelectedItem() != null) {
            capacity.setTruckLength(DictionaryLoader.findLabel("TRUCK_LENGTH", vehicleLengthSpinner.getSelectedItem().toString()));
        }

        capacity.setIntentPrice(CommonUtil.toFloat(freightInput.getText().toString()));
        // The checkbox becomes a one-letter flag: checked gives "Y", unchecked gives "N".
        capacity.setPriceFlag(priceFlagCheckBox.isChecked() ? "Y" : "N");
        capacity.setRemark(remarkInput.getText().toString());
        capacity.setCarrierCompany(UserSession.getUserId());
        capacity.setAdder(UserSession.getAccount());
        // Each submit writes state "0", whatever state an edited order held before.
        capacity.setState("0");
        return capacity;
    }

    /**
     * Fills the start and end city, vehicle count, expiry date and vehicle type from the passed
     * order; the other fields keep their defaults. The vehicle type code is mapped back through
     * the TRUCK_TYPE dictionary with findCode before the matching spinner item is selected.
     */
    public final void populateForm() {
        startCityView.setText(capacity.getStartCityCode());
        endCityView.setText(capacity.getEndCityCode());
        carsNumInput.setText(String.valueOf(capacity.getVehicleCount()));
        expiryDateView.setText(CommonUtil.normalizeDateTime(capacity.getValidity()));
        CommonUtil.selectSpinnerItem(vehicleTypeSpinner, DictionaryLoader.findCode("TRUCK_TYPE", capacity.getVehicleTypeCode()));
    }

    public final void setupCityPickers() {
        startCityPicker = new CitySelectView(this, CitySelectView.Level.PROVINCE_CITY);
        endCityPicker = new CitySelectView(this, CitySelectView.Level.PROVINCE_CITY);
        cityPopup = new FilterPopup(this);
        // A choice in either picker writes the chosen city's text into its field and closes the
        // shared popup.
        startCityPicker.setListener(new Loader.ResultCallback<View, NamedValue>() {
            @Override
            public void onResult(NamedValue city) {
                startCityView.setText(city.getText());
                cityPopup.dismissPopup();
            }
        });
        endCityPicker.setListener(new Loader.ResultCallback<View, NamedValue>() {
            @Override
            public void onResult(NamedValue city) {
                endCityView.setText(city.getText());
                cityPopup.dismissPopup();
            }
        });
        // Each city field opens the shared popup anchored below itself, showing the picker that
        // belongs to that field.
        startCityView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cityPopup.showBelow(v, startCityPicker.getView());
            }
        });
        endCityView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cityPopup.showBelow(v, endCityPicker.getView());
            }
        });
    }

    public final void setupExpiryDatePicker() {
        expiryDateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stays null when the field is empty; SimpleDateFormat.parse with a ParsePosition
                // also returns null instead of throwing when the text does not match the pattern,
                // so the dialog gets null in both cases.
                Date curDate = null;
                if (!expiryDateView.getText().toString().equals("")) {
                    SimpleDateFormat dateformat1=new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    ParsePosition pos = new ParsePosition(0);
                    // The pattern must match the one used in onDateSet below so a value written by
                    // the dialog can be read back when the dialog is reopened.
                    curDate = dateformat1.parse(expiryDateView.getText().toString(), pos);
                }
                DateTimeDialog dialog =
                        new DateTimeDialog(CapacityDeliverActivity.this, PickerType.ALL, false, "");
                dialog.setDate(curDate);
                dialog.setOnDateSetListener(new DateTimeDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(Date date) {
                        // Writes the chosen date and time as year-month-day followed by hour and
                        // minute, with minutes as the finest unit kept.
                        SimpleDateFormat dateformat1=new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        expiryDateView.setText(dateformat1.format(date));
                    }
                });
                dialog.show();
            }
        });
    }

    public final void setupVehicleTypeSpinner() {
        // The drop-down rows are built by hand so the selected row can be marked with a grey
        // background and a checked icon, while the closed spinner uses spinner_checked_text.
        vehicleTypeAdapter = new ArrayAdapter<TextValue>(this, R.layout.spinner_checked_text, vehicleTypes) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup viewGroup) {
                // A new row is inflated on every call and convertView is not reused, so each row
                // is drawn fresh from the current selection.
                convertView = View.inflate(getContext(), R.layout.spinner_item_layout, null);
                TextView text = convertView.findViewById(R.id.spinner_item_label);
                ImageView img = convertView.findViewById(R.id.spinner_item_checked_image);
                text.setText(vehicleTypes.get(position).getText());
                // For example, if item 2 is selected, row 2 gets light_grey with check_selected
                // and every other row gets white with check_unselect.
                if (vehicleTypeSpinner.getSelectedItemPosition() == position) {
                    convertView.setBackgroundColor(getResources().getColor(R.color.light_grey));
                    img.setImageResource(R.drawable.check_selected);
                } else {
                    convertView.setBackgroundColor(getResources().getColor(R.color.white));
                    img.setImageResource(R.drawable.check_unselect);
                }
                return convertView;
            }
        };
        vehicleTypeAdapter.setDropDownViewResource(R.layout.spinner_item_layout);
        vehicleTypeSpinner.setAdapter(vehicleTypeAdapter);
        // The list is still empty at this point; the items arrive later from loadVehicleTypes.
        vehicleTypeSpinner.setSelection(0);
    }

    public final void loadVehicleTypes() {
        List<TextValue> vt = DictionaryLoader.getCodeList("TRUCK_TYPE");
        // A null dictionary list leaves the spinner empty, which canPublish then reports as a
        // missing vehicle type.
        if (vt != null) {
            vehicleTypes.addAll(vt);
            vehicleTypeAdapter.notifyDataSetChanged();
        }
    }

    public final void setupVehicleLengthSpinner() {
        // Same custom row rendering as the vehicle type adapter, applied to the vehicleLengths
        // list and vehicleLengthSpinner.
        vehicleLengthAdapter = new ArrayAdapter<TextValue>(this, R.layout.spinner_checked_text, vehicleLengths) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup viewGroup) {
                convertView = View.inflate(getContext(), R.layout.spinner_item_layout, null);
                TextView text = convertView.findViewById(R.id.spinner_item_label);
                ImageView img = convertView.findViewById(R.id.spinner_item_checked_image);
                text.setText(vehicleLengths.get(position).getText());
                if (vehicleLengthSpinner.getSelectedItemPosition() == position) {
                    convertView.setBackgroundColor(getResources().getColor(R.color.light_grey));
                    img.setImageResource(R.drawable.check_selected);
                } else {
                    convertView.setBackgroundColor(getResources().getColor(R.color.white));
                    img.setImageResource(R.drawable.check_unselect);
                }
                return convertView;
            }
        };
        vehicleLengthAdapter.setDropDownViewResource(R.layout.spinner_item_layout);
        vehicleLengthSpinner.setAdapter(vehicleLengthAdapter);
        vehicleLengthSpinner.setSelection(0);
    }

    public final void loadVehicleLengths() {
        List<TextValue> vl = DictionaryLoader.getCodeList("TRUCK_LENGTH");
        if (vl != null) {
            vehicleLengths.addAll(vl);
            vehicleLengthAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Creates the adapters, popups and click listeners only; the dictionary data is filled in
     * afterwards by loadDictionaries.
     */
    public final void setupPage() {
        ToolbarHelper.setupToolbar(this, R.string.title_delivery_capacity);
        setupCityPickers();
        setupExpiryDatePicker();
        setupVehicleTypeSpinner();
        setupVehicleLengthSpinner();
    }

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
        publishButton = findViewById(R.id.btn_publish);
    }

    /**
     * Relies on setupPage having run first, since the load methods call notifyDataSetChanged on
     * adapters that setupPage creates. The linker and contact number fields are filled from the
     * current session here for both new and edited orders.
     */
    public final void loadDictionaries() {
        loadVehicleTypes();
        loadVehicleLengths();
        linkerView.setText(UserSession.getAddress());
        linkNoView.setText(UserSession.getSessionKey());
    }
}
