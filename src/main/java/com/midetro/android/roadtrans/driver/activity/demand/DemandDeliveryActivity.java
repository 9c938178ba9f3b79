/*
 * Builds a new find-vehicle demand from a form and submits it. onCreate binds the widgets, wires
 * the toolbar, trade spinner, city pickers, the two dictionary spinners and the date fields, then
 * loads data. Data comes from an asynchronous trade list, synchronous vehicle type and length code
 * lists, and default contact and expiry values. Choosing a trade fills the trade id, number and
 * check code and overwrites the goods name and the city text. The city pickers write their codes
 * into the shared demandParams. On publish, validateInput gates the request, collectDemandParams
 * copies the form into demandParams, and SubmitDemandRequest sends it; on success
 * DemandListActivity opens and this screen finishes.
 */
package com.midetro.android.roadtrans.driver.activity.demand;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.midetro.android.library.view.datetime.DateTimeDialog;
import com.midetro.android.roadtrans.driver.R;

import app.core.UserSession;
import app.api.request.CitySelectView;
import app.api.request.ToolbarHelper;
import app.toast.CommonUtil;
import app.toast.DateUtil;
import app.ui.wheel.PickerType;
import app.model.profile.NamedValue;
import app.net.request.ResultCallback;
import app.persistence.config.Loader;
import adapter.trade.TradeListAdapter;
import app.popup.DictionaryLoader;
import app.popup.FilterPopup;
import app.dispatch.deal.DealDetail;
import fleet.model.TextValue;
import app.deal.dto.DealParcel;
import app.freight.request.SubmitDemandRequest;
import app.net.requests.shipment.CarrierPalletListRequest;

import java.lang.reflect.Field;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 发布找车需求的界面
 */
public class DemandDeliveryActivity extends AppCompatActivity {
    /**
     * Groups the widget references with the lists behind the three spinners. Each adapter wraps
     * the very list instance held here, so the loaders append into these lists and call
     * notifyDataSetChanged rather than replacing them.
     */
    public class ViewHolder {
        public List<DealParcel> trades = new ArrayList<>();
        public TradeListAdapter tradeAdapter;
        public Spinner palletCodeSpinner;

        public TextView startCityView;
        public TextView endCityView;

        public List<TextValue> vehicleTypes = new ArrayList<>();
        public Spinner vehicleTypeSpinner;
        public ArrayAdapter<TextValue> vehicleTypeAdapter;

        public List<TextValue> vehicleLengths = new ArrayList<>();
        public Spinner vehicleLengthSpinner;
        public ArrayAdapter<TextValue> vehicleLengthAdapter;

        public EditText cargoCountInput;
        public EditText weightInput;
        public EditText volumeInput;

        public TextView linkerView;
        public TextView linkNoView;
        public AutoCompleteTextView goodsNameView;
        public TextView loadTimeView;

        public EditText freightInput;
        public TextView expiryDateView;
        public EditText handlingModeInput;
        public EditText remarkInput;

        public Button publishButton;
    }

    /**
     * Created with the activity, but its widget fields stay null until bindViews runs, so every
     * other method depends on bindViews having run first.
     */
    public ViewHolder views = new ViewHolder();
    /**
     * Built in initCityPickers. One popup is shared by both pickers and shows whichever picker's
     * view was tapped.
     */
    public CitySelectView startCityPicker = null, endCityPicker = null;
    public FilterPopup cityPickerPopup = null;
    /**
     * A single object reused for the whole screen. The picker callbacks write city codes into it
     * as soon as a city is picked, and collectDemandParams fills the remaining fields at publish
     * time, so earlier picks persist into the request.
     */
    public DealDetail demandParams = new DealDetail();
    /**
     * Stays true until the trade spinner's first selection callback has been consumed, or until
     * selectTradeFromIntent clears it.
     */
    public boolean firstSelection = true;
    /**
     * Null until a trade is selected; collectDemandParams copies them into the demand as they are,
     * null included.
     */
    public String tradeId = null, tradeNo = null;
    public String tradeKey = null;

    @Override
    public void onCreate(
            Bundle savedInstanceState
    ) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_demand_deliver);

        // The order matters: bindViews fills the widget fields that setupUi uses, and setupUi
        // creates the adapters that loadData later notifies, so swapping these calls would hit
        // null fields.
        bindViews();
        setupUi();
        loadData();

        views.publishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disabled at once so repeated taps cannot send the demand twice while validation
                // or the request is pending; each failure path below re-enables it.
                views.publishButton.setEnabled(false);

                if (validateInput()) {
                    SubmitDemandRequest request = new SubmitDemandRequest();

                    request.setCallback(new ResultCallback<String>() {
                        @Override
                        public void onResult(boolean success, String res) {
                            if (success) {
                                Toast.makeText(DemandDeliveryActivity.this,
                                        R.string.prompt_add_success,
                                        Toast.LENGTH_SHORT).show();

                                // On success the list screen opens and finish removes this form
                                // from the back stack, so Back does not return to an already
                                // submitted form.
                                Intent intent = new Intent(DemandDeliveryActivity.this,
                                        DemandListActivity.class);

                                startActivity(intent);
                                finish();
                            } else {
                                // Re-enabled only on failure, so the user can retry with the same
                                // form contents.
                                views.publishButton.setEnabled(true);
                                Toast.makeText(DemandDeliveryActivity.this,
                                        R.string.prompt_add_failed,
                                        Toast.LENGTH_SHORT).show();
                            }
                        }
                    }, true);

                    // The payload is the shared demandParams object after collectDemandParams has
                    // refreshed it from the form.
                    request.execute(collectDemandParams());
                } else {
                    views.publishButton.setEnabled(true);
                }
            }
        });
    }

    /**
     * Casts each layout id to its widget type. Every later method reads widgets only through these
     * fields, so this must run right after setContentView.
     */
    public final void bindViews() {
        views.palletCodeSpinner = (Spinner) findViewById(R.id.activity_demand_deliver_pallet_chkcode);
        views.startCityView = (TextView) findViewById(R.id.activity_demand_deliver_start_city);
        views.endCityView = (TextView) findViewById(R.id.activity_demand_deliver_end_city);

        views.vehicleTypeSpinner = (Spinner) findViewById(R.id.activity_demand_deliver_vehicle_type);
        views.vehicleLengthSpinner = (Spinner) findViewById(R.id.activity_demand_deliver_vehicle_length);

        views.cargoCountInput = (EditText) findViewById(R.id.activity_demand_deliver_cs);
        views.weightInput = (EditText) findViewById(R.id.activity_demand_deliver_weight);
        views.volumeInput = (EditText) findViewById(R.id.activity_demand_deliver_volume);

        views.linkerView = (TextView) findViewById(R.id.activity_demand_deliver_linker);
        views.linkNoView = (TextView) findViewById(R.id.activity_demand_deliver_linkno);
        views.goodsNameView = (AutoCompleteTextView) findViewById(R.id.activity_demand_deliver_goods_name);
        views.loadTimeView = (TextView) findViewById(R.id.activity_demand_deliver_load_time);

        views.freightInput = (EditText) findViewById(R.id.activity_demand_deliver_freight);
        views.expiryDateView = (TextView) findViewById(R.id.activity_demand_deliver_expiry_date);
        views.handlingModeInput = (EditText) findViewById(R.id.activity_demand_deliver_handling_mode);
        views.remarkInput = (EditText) findViewById(R.id.activity_demand_deliver_remark);

        views.publishButton = (Button) findViewById(R.id.activity_demand_deliver_publish);
    }

    public final void setupUi() {
        // Wiring only: the spinner lists are still empty at this point and are filled later by
        // loadData.
        ToolbarHelper.setupToolbar(this, R.string.title_demand_deliver);

        initTradeSpinner();
        initCityPickers();
        initVehicleTypeSpinner();
        initVehicleLengthSpinner();
        initDateListeners();
    }

    public final void initTradeSpinner() {
        // The adapter wraps views.trades itself, so loadTradeList appends into that list and
        // notifies the adapter.
        views.tradeAdapter = new TradeListAdapter(DemandDeliveryActivity.this, views.trades);

        views.palletCodeSpinner.setAdapter(views.tradeAdapter);
        views.palletCodeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(
                    AdapterView<?> parent,
                    View view,
                    int position,
                    long id
            ) {
                // The first callback only hides the row view shown in the spinner and clears the
                // flag, leaving the trade fields null. Every later callback copies the chosen
                // trade's id, number and check code, and overwrites the goods name and the start
                // and end city text with that trade's values.
                if (firstSelection) {
                    view.setVisibility(View.INVISIBLE);
                    firstSelection = false;
                } else {
                    view.setVisibility(View.VISIBLE);

                    // Converted to text because collectDemandParams passes it to setDealId as a
                    // string.
                    tradeId = String.valueOf(views.trades.get(position).getDealId());
                    tradeNo = views.trades.get(position).getDealNo();
                    tradeKey = views.trades.get(position).getPalletCheckCode();

                    views.goodsNameView.setText(views.trades.get(position).getCargoMark());
                    views.startCityView.setText(views.trades.get(position).getStartCityCode());
                    views.endCityView.setText(views.trades.get(position).getEndCityCode());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Reset the remembered row id so that reselecting the same item still fires onItemSelected
        views.palletCodeSpinner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                try {
                    // Reads a private AdapterView field by name through reflection. If the lookup
                    // or the write fails, the exception is printed and the touch proceeds
                    // normally, losing only the reselect behaviour.
                    Field field = AdapterView.class.getDeclaredField("mOldSelectedRowId");

                    field.setAccessible(true);
                    field.setInt(views.palletCodeSpinner, Integer.MIN_VALUE);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Returning false leaves the event unconsumed, so the spinner still handles the
                // touch and opens its dropdown.
                return false;
            }
        });
    }

    public final void loadData() {
        // loadTradeList returns at once and completes later in its callback, while the two
        // dictionary loads finish before fillDefaultValues runs.
        loadTradeList();
        loadVehicleTypes();
        loadVehicleLengths();

        fillDefaultValues();
    }

    public final void loadTradeList() {
        CarrierPalletListRequest request = new CarrierPalletListRequest();

        request.setCallback(new ResultCallback<List<DealParcel>>() {
            @Override
            public void onResult(boolean success, List<DealParcel> trades) {
                // On failure or a null list, the spinner stays empty and the preselection from the
                // intent is skipped.
                if (success && trades != null) {
                    views.trades.addAll(trades);
                    views.tradeAdapter.notifyDataSetChanged();

                    // Preselection runs only here, after the rows exist, because it searches
                    // views.trades by deal id.
                    selectTradeFromIntent();
                }
            }
        });

        // An empty argument array: no parameters are passed with this request.
        request.execute(new String[0]);
    }

    public final void selectTradeFromIntent() {
        // -1 is the default when the extra is absent and means no trade was passed; any other
        // value triggers the search.
        int tradeId = getIntent().getIntExtra("tradeid_tag", -1);
        if (tradeId != -1) {
            // Cleared before setSelection so the programmatic selection is handled as a real
            // choice and fills the trade fields, instead of being swallowed as the first callback.
            firstSelection = false;
            // If no row matches, the current selection is left unchanged, but the spinner is still
            // disabled below.
            for (int i = 0; i < views.trades.size(); i++) {
                if (views.trades.get(i).getDealId() == tradeId) {
                    views.palletCodeSpinner.setSelection(i, true);
                    break;
                }
            }

            // Locks the spinner so the trade passed in through the intent cannot be swapped for
            // another.
            views.palletCodeSpinner.setEnabled(false);
        }
    }

    public final void fillDefaultValues() {
        // The contact fields are prefilled from UserSession.getAddress and
        // UserSession.getSessionKey; they stay editable before publishing.
        views.linkerView.setText(UserSession.getAddress());
        views.linkNoView.setText(UserSession.getSessionKey());

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Calendar calendar = Calendar.getInstance();

        calendar.setTime(new Date());
        // The default expiry is now plus 30 calendar days at the same hour and minute, and
        // Calendar carries the value across month and year ends. For example, 23:45 on the 20th of
        // a 30-day month becomes 23:45 on the 20th of the following month.
        calendar.add(Calendar.DATE, 30);

        views.expiryDateView.setText(formatter.format(calendar.getTime()));
    }

    public final void initCityPickers() {
        // Two separate pickers so that each keeps its own selection, even though they share one
        // popup.
        startCityPicker = new CitySelectView(this, CitySelectView.Level.PROVINCE_CITY_DISTRICT);
        endCityPicker = new CitySelectView(this, CitySelectView.Level.PROVINCE_CITY_DISTRICT);
        cityPickerPopup = new FilterPopup(this);

        startCityPicker.setListener(new Loader.ResultCallback<View, NamedValue>() {
            @Override
            public void onResult(NamedValue param) {
                // The display text goes to the view and the value code goes to demandParams.
                // collectDemandParams later sets the start city from this view's text, so both the
                // name and the code are sent.
                views.startCityView.setText(param.getText());
                demandParams.setStartCityCode(param.getValue());

                cityPickerPopup.dismissPopup();
            }
        });

        endCityPicker.setListener(new Loader.ResultCallback<View, NamedValue>() {
            @Override
            public void onResult(NamedValue param) {
                views.endCityView.setText(param.getText());
                demandParams.setEndCityCode(param.getValue());

                cityPickerPopup.dismissPopup();
            }
        });

        views.startCityView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Anchors the shared popup under the tapped view, with the start picker as its
                // content.
                cityPickerPopup.showBelow(view, startCityPicker.getView());
            }
        });

        views.endCityView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cityPickerPopup.showBelow(view, endCityPicker.getView());
            }
        });
    }

    public final void initVehicleTypeSpinner() {
        // The collapsed spinner uses spinner_checked_text, while the dropdown rows are built by
        // hand in getDropDownView.
        views.vehicleTypeAdapter = new ArrayAdapter<TextValue>(this, R.layout.spinner_checked_text, views.vehicleTypes) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                // A fresh row is inflated on every call and convertView is ignored, so each row
                // always reflects the current selection.
                View view = View.inflate(getContext(), R.layout.spinner_item_layout, null);

                TextView itemText = view.findViewById(R.id.spinner_item_label);
                ImageView itemImage = view.findViewById(R.id.spinner_item_checked_image);

                itemText.setText(views.vehicleTypes.get(position).getText());

                // The currently selected position gets a light grey background and the checked
                // icon; every other row is white and unchecked.
                if (views.vehicleTypeSpinner.getSelectedItemPosition() == position) {
                    view.setBackgroundColor(getResources().getColor(R.color.light_grey));
                    itemImage.setImageResource(R.drawable.check_selected);
                } else {
                    view.setBackgroundColor(getResources().getColor(R.color.white));
                    itemImage.setImageResource(R.drawable.check_unselect);
                }

                return view;
            }
        };

        views.vehicleTypeAdapter.setDropDownViewResource(R.layout.spinner_item_layout);
        views.vehicleTypeSpinner.setAdapter(views.vehicleTypeAdapter);
        // Position 0 is selected while the list is still empty, so after loading the first entry
        // is shown. validateInput rejects position 0 until the user picks another entry.
        views.vehicleTypeSpinner.setSelection(0);
    }

    public final void loadVehicleTypes() {
        // The code list is looked up synchronously by its key. A null result leaves the list
        // empty, and validateInput then fails on the vehicle type because no item is selected.
        List<TextValue> vehicleTypes = DictionaryLoader.getCodeList("TRUCK_TYPE");

        if (vehicleTypes != null) {
            views.vehicleTypes.addAll(vehicleTypes);
            views.vehicleTypeAdapter.notifyDataSetChanged();
        }
    }

    public final void initVehicleLengthSpinner() {
        // Mirrors the vehicle type adapter for the length list, with the same per-call inflation
        // and selected-row highlight.
        views.vehicleLengthAdapter = new ArrayAdapter<TextValue>(this, R.layout.spinner_checked_text, views.vehicleLengths) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = View.inflate(getContext(), R.layout.spinner_item_layout, null);

                TextView itemText = view.findViewById(R.id.spinner_item_label);
                ImageView itemImage = view.findViewById(R.id.spinner_item_checked_image);

                itemText.setText(views.vehicleLengths.get(position).getText());

                if (views.vehicleLengthSpinner.getSelectedItemPosition() == position) {
                    view.setBackgroundColor(getResources().getColor(R.color.light_grey));
                    itemImage.setImageResource(R.drawable.check_selected);
                } else {
                    view.setBackgroundColor(getResources().getColor(R.color.white));
                    itemImage.setImageResource(R.drawable.check_unselect);
                }

                return view;
            }
        };

        views.vehicleLengthAdapter.setDropDownViewResource(R.layout.spinner_item_layout);
        views.vehicleLengthSpinner.setAdapter(views.vehicleLengthAdapter);
        views.vehicleLengthSpinner.setSelection(0);
    }

    public final void loadVehicleLengths() {
        // Same pattern as loadVehicleTypes, with the TRUCK_LENGTH key. A null result leaves the
        // list empty, and validation then fails on the length.
        List<TextValue> vehicleLengths = DictionaryLoader.getCodeList("TRUCK_LENGTH");

        if (vehicleLengths != null) {
            views.vehicleLengths.addAll(vehicleLengths);
            views.vehicleLengthAdapter.notifyDataSetChanged();
        }
    }

    public final void initDateListeners() {
        views.loadTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Date curDate;

                // Empty text passes null to the dialog. Non-empty text is parsed with the same
                // pattern that the selection callback writes back.
                if (!views.loadTimeView.getText().toString().equals("")) {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    ParsePosition pos = new ParsePosition(0);

                    // parse(String, ParsePosition) returns null instead of throwing when the text
                    // does not match, so malformed text behaves like an empty field.
                    curDate = simpleDateFormat.parse(views.loadTimeView.getText().toString(), pos);
                } else {
                    curDate = null;
                }

                DateTimeDialog dateTimeDialog = new DateTimeDialog(DemandDeliveryActivity.this, PickerType.ALL, false, "");

                dateTimeDialog.setDate(curDate);
                dateTimeDialog.setOnDateSelectListener(new DateTimeDialog.DateSelectListener() {
                    @Override
                    public void onDateSelected(
                            Date date
                    ) {
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");

                        // Written back in the same pattern so the next click parses it again
                        // without loss.
                        views.loadTimeView.setText(format.format(date));
                    }
                });
                dateTimeDialog.show();
            }
        });

        views.expiryDateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Date curDate;

                // Same logic for the expiry field, which fillDefaultValues prefills, so the first
                // opening starts from that default.
                if (!views.expiryDateView.getText().toString().equals("")) {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    ParsePosition pos = new ParsePosition(0);

                    curDate = simpleDateFormat.parse(views.expiryDateView.getText().toString(), pos);
                } else {
                    curDate = null;
                }

                DateTimeDialog dateTimeDialog = new DateTimeDialog(DemandDeliveryActivity.this, PickerType.ALL, false, "");
                dateTimeDialog.setDate(curDate);
                dateTimeDialog.setOnDateSelectListener(new DateTimeDialog.DateSelectListener() {
                    @Override
                    public void onDateSelected(
                            Date date
                    ) {
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");

                        views.expiryDateView.setText(format.format(date));
                    }
                });
                dateTimeDialog.show();
            }
        });
    }

    /**
     * Overwrites the demandParams fields from the form and from UserSession; the city codes set
     * earlier by the pickers are left as they are.
     */
    public final DealDetail collectDemandParams() {
        demandParams.setDealId(tradeId);
        demandParams.setDealNo(tradeNo);
        demandParams.setPalletCheckCode(tradeKey);

        demandParams.setStartCity(views.startCityView.getText().toString());
        demandParams.setEndCity(views.endCityView.getText().toString());

        // The casts assume validateInput has passed; with no selected item the cast result would
        // be null and getValue would throw.
        demandParams.setVehicleTypeCode(((TextValue) views.vehicleTypeSpinner.getSelectedItem()).getValue());
        demandParams.setTruckLength(((TextValue) views.vehicleLengthSpinner.getSelectedItem()).getValue());

        demandParams.setLinker(views.linkerView.getText().toString());
        demandParams.setLinkNo(views.linkNoView.getText().toString());

        // The cargo count is set only when the field is filled; otherwise demandParams keeps
        // whatever value it already held.
        if (!TextUtils.isEmpty(views.cargoCountInput.getText().toString()))
            demandParams.setCsValue(Integer.parseInt(views.cargoCountInput.getText().toString()));

        // Weight is guaranteed non-empty by validateInput, but volume is not checked and goes
        // through the same CommonUtil.toFloat conversion even when empty.
        demandParams.setWeight(CommonUtil.toFloat(views.weightInput.getText().toString()));
        demandParams.setVolume(CommonUtil.toFloat(views.volumeInput.getText().toString()));

        demandParams.setCargoType(views.goodsNameView.getText().toString());
        demandParams.setZcTime(views.loadTimeView.getText().toString());

        // Freight is set only when entered, just like the cargo count.
        if (!TextUtils.isEmpty(views.freightInput.getText().toString()))
            demandParams.setMoney(CommonUtil.toFloat(views.freightInput.getText().toString()));

        demandParams.setValidity(views.expiryDateView.getText().toString());
        demandParams.setZxType(views.handlingModeInput.getText().toString());
        demandParams.setRemark(views.remarkInput.getText().toString());

        // Both timestamps are taken at collect time through DateUtil.formatFullDateTime.
        demandParams.setMsgTime(DateUtil.formatFullDateTime(new Date()));
        demandParams.setUpdateTime(DateUtil.formatFullDateTime(new Date()));

        demandParams.setCreaterComp(UserSession.getCompany());
        demandParams.setCreater(UserSession.getUserName());

        // A new demand is sent with type "0"; the detail screen later writes "4" when ending a
        // demand and "1" when closing it.
        demandParams.setType("0");
        demandParams.setApplySource("ANDROID");

        return demandParams;
    }

    /**
     * Checks fields in a fixed order and stops at the first failure, focusing that field and
     * showing a long toast. Start city, end city, vehicle type, length, weight, goods name and
     * contact number are required, while count, volume, freight, load time and expiry are not
     * checked.
     */
    public final boolean validateInput() {
        if (views.startCityView.getText().toString().isEmpty()) {
            views.startCityView.requestFocus();

            CommonUtil.showToast(DemandDeliveryActivity.this, R.string.hint_start_city_text, Toast.LENGTH_LONG);
            return false;
        }

        if (views.endCityView.getText().toString().isEmpty()) {
            views.endCityView.requestFocus();

            CommonUtil.showToast(DemandDeliveryActivity.this, R.string.hint_end_city_text, Toast.LENGTH_LONG);
            return false;
        }

        // ArrayAdapter.getItemId returns the position, so id 0 means the first entry. For example,
        // with entries A, B and C, selecting A fails this check and selecting B passes.
        if (views.vehicleTypeSpinner.getSelectedItem() == null || views.vehicleTypeSpinner.getSelectedItemId() == 0) {
            views.vehicleTypeSpinner.requestFocus();

            CommonUtil.showToast(DemandDeliveryActivity.this, R.string.hint_vehicle_type_text, Toast.LENGTH_LONG);
            return false;
        }

        if (views.vehicleLengthSpinner.getSelectedItem() == null || views.vehicleLengthSpinner.getSelectedItemId() == 0) {
            views.vehicleLengthSpinner.requestFocus();

            CommonUtil.showToast(DemandDeliveryActivity.this, R.string.hint_vehicle_length_text, Toast.LENGTH_LONG);
            return false;
        }

        if (views.weightInput.getText().toString().isEmpty()) {
            views.weightInput.requestFocus();
            CommonUtil.showToast(DemandDeliveryActivity.this, R.string.hint_input_weight_text, Toast.LENGTH_LONG);

            return false;
        }

        if (views.goodsNameView.getText().toString().isEmpty()) {
            views.goodsNameView.requestFocus();

            CommonUtil.showToast(DemandDeliveryActivity.this, R.string.hint_goods_name_text, Toast.LENGTH_LONG);
            return false;
        }

        // The contact number is prefilled from the session, so this fails only when the user
        // cleared it or the session value was empty.
        if (views.linkNoView.getText().toString().isEmpty()) {
            views.linkNoView.requestFocus();

            CommonUtil.showToast(DemandDeliveryActivity.this, R.string.hint_linkno_text, Toast.LENGTH_LONG);
            return false;
        }

        return true;
    }
}
