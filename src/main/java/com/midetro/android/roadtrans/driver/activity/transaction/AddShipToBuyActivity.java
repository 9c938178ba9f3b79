/*
 * Shows a form of ship details and contact fields and submits it as a JSON-serialized BoatInfo,
 * either creating a new entry or updating the one whose id arrived in the launching intent's "id"
 * extra. onCreate binds the views through ButterKnife and then calls initView, which picks the
 * mode from that extra, prefills the contact fields and wires the two spinners. onResume then
 * refetches the ship-type list into boatTypes and rebuilds the type spinner from it. In edit mode
 * loadShipInfo fills the text fields from the server. Clicks on the two date labels open a day
 * picker. The commit button checks two fields, gathers every input and hands the JSON to addShip
 * or updateShip, whose callbacks toast and close the screen on success.
 */
package com.midetro.android.roadtrans.driver.activity.transaction;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.midetro.android.library.view.datetime.DateTimeDialog;
import com.midetro.android.roadtrans.driver.R;

import app.api.request.ToolbarHelper;
import app.core.UserSession;
import app.ui.wheel.PickerType;
import app.notify.ToastUtils;
import app.api.trade.BoatsDealSubmitRequest;
import app.api.trade.ItemByIdRequest;
import app.api.trade.QueryBelongList;
import app.api.trade.SubmitBoatsDeal;
import cargo.model.BaseName;
import cargo.model.BoatInfo;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.net.request.ResultCallback;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AddShipToBuyActivity extends AppCompatActivity {
    /**
     * ButterKnife.bind in onCreate fills these view fields through the companion binder, whose
     * unbind sets them back to null, so code touching them must run between those two points.
     */
    public Spinner boatType;
    public EditText weight;
    public EditText draftCap;
    public Spinner sailingArea;
    public EditText buildPlace;
    public TextView buildDate;
    public EditText boatClass;
    public EditText boatFlag;
    public EditText chief;
    public EditText beam;
    public EditText deepType;
    public EditText capacity;
    public EditText cargoNumber;
    public EditText hatch;
    public EditText host;
    public EditText speed;
    public EditText boatAge;
    public EditText deliveryPlace;
    public TextView deliveryDate;
    public EditText price;
    public EditText linker;
    public EditText linkNo;
    public EditText email;
    public EditText address;
    public EditText remark;
    public LinearLayout commit;
    public LinearLayout close;

    /**
     * Last selection of each spinner; both stay null until the matching listener first fires, and
     * are then copied into the submitted BoatInfo as they stand.
     */
    public String boatTypeCode;
    public String sailingAreaValue;

    /**
     * Backing list for the type spinner; loadBoatTypes builds the adapter from it in the same
     * order, so a spinner position indexes straight into it.
     */
    public List<BaseName> boatTypes;
    /**
     * A non-null id puts the screen in edit mode: existing data is loaded, the modify title is
     * shown and commit calls updateShip instead of addShip.
     */
    public String shipId;

    public void initView() {
        ToolbarHelper.setupToolbar(this, R.string.title_ship_buy_release);
        shipId = getIntent().getStringExtra("id");

        if (shipId != null) {
            // loadShipInfo's callback touches only text views, never boatTypes, so starting it
            // before boatTypes is created below does no harm.
            loadShipInfo();
            ToolbarHelper.setupToolbar(this, R.string.title_ship_buy_modify);
        } else {
            ToolbarHelper.setupToolbar(this, R.string.title_ship_buy_release);
        }

        // Created in onCreate so the list already exists when onResume's loadBoatTypes callback
        // clears and refills it.
        boatTypes = new ArrayList<>();
        // loadShipInfo's callback also sets linker and linkNo, so in edit mode whichever of the
        // two writes runs last decides their text.
        linker.setText(UserSession.getAddress());
        linkNo.setText(UserSession.getSessionKey());

        // Sailing-area choices come from a string-array resource, so the value stored on selection
        // is the displayed text itself.
        ArrayAdapter<CharSequence> arrayAdapter = ArrayAdapter.createFromResource(this, R.array.sailingArea, android.R.layout.simple_spinner_item);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sailingArea.setAdapter(arrayAdapter);
        sailingArea.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id) {
                sailingAreaValue = (String) sailingArea.getItemAtPosition(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });

        boatType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id) {
                // The stored value is the chosen entry's base name, read from boatTypes at the
                // same position the adapter shows.
                boatTypeCode = boatTypes.get(position).getBaseName();
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });

    }

    /**
     * Fetches the ship by shipId and copies each returned field into its view. A success with null
     * data leaves the form as it was; a failure shows the server message.
     */
    public final void loadShipInfo() {
        ApiRequest apiRequest = new ItemByIdRequest();
        apiRequest.setCallback(new DataCallback<BoatInfo>() {
            @Override
            public void onResult(boolean isSuccess, String message, BoatInfo data) {
                if (isSuccess) {
                    if (data != null) {
                        weight.setText(data.getWeight());
                        draftCap.setText(data.getDraftCap());

                        buildPlace.setText(data.getBuildPlace());
                        // Date labels take the server strings unchanged; showDatePicker can reuse
                        // them as a start date only when they are in yyyy-MM-dd form.
                        buildDate.setText(data.getBuildTime());
                        boatClass.setText(data.getBoatClass());
                        boatFlag.setText(data.getBoatFlag());
                        chief.setText(data.getChief());
                        beam.setText(data.getBeam());

                        deepType.setText(data.getDeepType());
                        capacity.setText(data.getCapacity());
                        cargoNumber.setText(data.getCargoNumber());
                        hatch.setText(data.getHatch());
                        host.setText(data.getHost());
                        speed.setText(data.getSpeed());

                        boatAge.setText(data.getBoatAge());
                        deliveryPlace.setText(data.getDeliveryPlace());
                        deliveryDate.setText(data.getDeliveryDate());
                        price.setText(data.getPrice());
                        remark.setText(data.getRemark());
                        email.setText(data.getEmail());
                        linker.setText(data.getLinker());
                        linkNo.setText(data.getLinkNo());
                        address.setText(data.getAddress());
                    }
                } else {
                    ToastUtils.showShort(message);
                }
            }
        });
        apiRequest.execute(shipId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_ship_to_buyctivity);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the type list is requested again and the spinner
        // adapter rebuilt each time.
        loadBoatTypes();
    }

    /**
     * Replaces boatTypes with the server list and builds the type spinner from each entry's base
     * name. A null or empty list only shows a toast and keeps the previous list and adapter; a
     * failed request changes nothing.
     */
    public final void loadBoatTypes() {
        ApiRequest apiRequest = new QueryBelongList();
        apiRequest.setCallback(new DataCallback<List<BaseName>>() {
            @Override
            public void onResult(boolean success, String message, List<BaseName> data) {
                if (success) {
                    if (data == null || data.size() == 0) {
                        ToastUtils.showShort("船舶类型数据为空！");
                    } else {
                        // Refilled in place just before the adapter is swapped, keeping list and
                        // adapter in step for the selection listener.
                        boatTypes.clear();
                        boatTypes.addAll(data);

                        List<String> dataList = new ArrayList<String>();
                        for (BaseName name : boatTypes) {
                            dataList.add(name.getBaseName());
                        }

                        String[] vt = dataList.toArray(new String[dataList.size()]);
                        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(AddShipToBuyActivity.this, android.R.layout.simple_spinner_item, vt);
                        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        boatType.setAdapter(arrayAdapter);
                    }
                }
            }
        });
        apiRequest.execute("1", "100", "船舶类型");
    }

    /**
     * On success toasts and finishes; on failure shows a fixed failure text, so unlike updateShip
     * the server message is not shown.
     */
    public final void addShip(String param) {
        ApiRequest apiRequest = new SubmitBoatsDeal();
        apiRequest.setCallback(new ResultCallback<String>() {
            @Override
            public void onComplete(boolean isSuccess, String message) {
                if (isSuccess) {
                    Toast.makeText(AddShipToBuyActivity.this, R.string.prompt_add_success, Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(AddShipToBuyActivity.this, R.string.prompt_add_failed, Toast.LENGTH_SHORT).show();
                }
            }
        });
        apiRequest.execute(param);
    }


    /**
     * Success toasts and closes the screen; failure keeps the form open and shows the server
     * message so the user can correct it and resubmit.
     */
    public final void updateShip(String param) {
        ApiRequest apiRequest = new BoatsDealSubmitRequest();
        apiRequest.setCallback(new DataCallback<String>() {
            @Override
            public void onResult(boolean isSuccess, String message, String data) {
                if (isSuccess) {
                    Toast.makeText(AddShipToBuyActivity.this, R.string.prompt_update_success, Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(AddShipToBuyActivity.this, message, Toast.LENGTH_SHORT).show();
                }
            }
        });
        apiRequest.execute(param);
    }

    /**
     * Shared handler that the binder calls for its four clickable views; each case id must match
     * the id the binder registers, including delivery_date.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.buildDate:
                showDatePicker(buildDate);
                break;
            case R.id.delivery_date:
                showDatePicker(deliveryDate);
                break;
            case R.id.close:
                finish();
                break;
            case R.id.commit:
                // Only weight and linkNo are required, and the check is on the raw text, so a
                // field holding only spaces passes.
                if (weight.getText().toString().isEmpty()) {
                    ToastUtils.showShort("未填写载重吨数！");
                    return;
                }

                if (linkNo.getText().toString().isEmpty()) {
                    ToastUtils.showShort("未填写联系电话！");
                    return;
                }

                BoatInfo ship = new BoatInfo();
                // noopSpeed and noopPrice receive the constant "1" and the session user id as
                // written; every other setter copies a view's text or a spinner selection.
                ship.noopSpeed("1");
                ship.setBoatType(boatTypeCode);
                ship.setWeight(weight.getText().toString());
                ship.setDraftCap(draftCap.getText().toString());
                ship.setSailingArea(sailingAreaValue);
                ship.setBuildPlace(buildPlace.getText().toString());
                ship.setBuildTime(buildDate.getText().toString());
                ship.setBoatClass(boatClass.getText().toString());
                ship.setBoatFlag(boatFlag.getText().toString());
                ship.setChief(chief.getText().toString());
                ship.setBeam(beam.getText().toString());
                ship.setDeepType(deepType.getText().toString());
                ship.setCapacity(capacity.getText().toString());
                ship.setCargoNumber(cargoNumber.getText().toString());
                ship.setHatch(hatch.getText().toString());
                ship.setHost(host.getText().toString());
                ship.setSpeed(speed.getText().toString());
                ship.setBoatAge(boatAge.getText().toString());
                ship.setDeliveryPlace(deliveryPlace.getText().toString());
                ship.setDeliveryDate(deliveryDate.getText().toString());
                ship.setPrice(price.getText().toString());
                ship.setRemark(remark.getText().toString());
                ship.setEmail(email.getText().toString());
                ship.setLinker(linker.getText().toString());
                ship.setLinkNo(linkNo.getText().toString());
                ship.setAddress(address.getText().toString());
                // A plain new Gson() omits null fields, so in create mode the id is left out of
                // the JSON, as are spinner values that were never selected.
                ship.setId(shipId);
                ship.noopPrice(UserSession.getUserId());

                Gson gson = new Gson();
                String param = gson.toJson(ship);
                // an existing id means the entry is being edited rather than created
                if (shipId != null) {
                    updateShip(param);
                } else {
                    addShip(param);
                }
                break;
        }
    }

    /**
     * Opens a year-month-day picker seeded from the label's current text and writes the chosen day
     * back in the same yyyy-MM-dd pattern, so reopening starts from the last choice.
     */
    public void showDatePicker(TextView textShow) {
        Date date = null;
        // parse with a ParsePosition returns null instead of throwing on bad text, so an empty
        // label and a malformed one both give a null start date.
        if (!textShow.getText().toString().equals("")) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            ParsePosition pos = new ParsePosition(0);
            date = simpleDateFormat.parse(textShow.getText().toString(), pos);
        }
        DateTimeDialog dialog = new DateTimeDialog(this, PickerType.YEAR_MONTH_DAY, false, "");
        dialog.setDate(date);
        dialog.setOnDateSelectListener(new DateTimeDialog.DateSelectListener() {
            @Override
            public void onDateSelected(Date date) {
                SimpleDateFormat sdFormat = new SimpleDateFormat("yyyy-MM-dd");
                String dateStr = sdFormat.format(date);
                textShow.setText(dateStr);
                // The listener closes the dialog itself once the label text is written.
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
