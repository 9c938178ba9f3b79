/*
 * Provides a form for creating or editing a ship listing, which it sends to the server as JSON. If
 * the launching intent carries an "id" extra, the activity loads that record, fills every field,
 * and later submits through the update request instead of the add request; without it the form
 * starts empty and submission creates a record. Boat-type choices are fetched again on every
 * resume into boatTypes, whose order must match the boat-type spinner's adapter, while sailing
 * areas come from a string array resource. Both spinner choices are tracked as strings in
 * selectedBoatType and selectedSailingArea, and those strings are what get submitted.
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
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.ui.wheel.PickerType;
import cargo.model.BoatInfo;
import cargo.model.BaseName;
import app.notify.ToastUtil;
import app.toast.CommonUtil;
import app.api.trade.QueryBelongList;
import app.api.trade.SubmitBoatsDeal;
import app.api.trade.BoatsDealSubmitRequest;
import app.api.trade.ItemByIdRequest;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AddShipRentActivity extends AppCompatActivity {
    /**
     * View fields are public so the binding class can assign them directly. They stay null until
     * ButterKnife.bind runs in onCreate, and unbind sets them back to null.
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
     * Record id taken from the intent's "id" extra. Null means add mode and non-null means edit
     * mode; it decides both the toolbar title and which request onClick submits through. It is
     * also copied into the submitted BoatInfo.
     */
    public String shipId;
    /**
     * Name of the chosen boat type, set by the spinner listener or from a loaded record. It is
     * submitted as-is, and loadBoatTypes uses it to restore the spinner after rebuilding the
     * adapter.
     */
    public String selectedBoatType;
    /**
     * Boat types from the last successful load, kept in the same order as the spinner entries so
     * that a spinner position indexes straight into this list. It is empty until that load
     * returns.
     */
    public List<BaseName> boatTypes;
    /**
     * Set by the sailing-area spinner listener or from a loaded record, then submitted unchanged.
     */
    public String selectedSailingArea; //航区

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_ship_rent);
        // Binding must follow setContentView, because it looks views up in the inflated layout,
        // and must precede initViews, which uses the bound fields at once.
        ButterKnife.bind(this);

        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, not only once, so coming back to this screen fetches the boat
        // types again and rebuilds the spinner.
        loadBoatTypes();
    }

    public void initViews() {
        shipId = getIntent().getStringExtra("id");
        if(shipId != null){
            // Whichever of this load and loadBoatTypes finishes later applies selectedBoatType to
            // the spinner in its callback, so the record's type is shown whatever order they
            // complete in.
            loadShipRentDetail();

            ToolbarHelper.setTitle(this, R.string.title_ship_rent_modify);
        } else {
            ToolbarHelper.setTitle(this ,R.string.title_add_ship_rent);
        }

        // The list must exist before the loadBoatTypes callback, triggered from onResume, clears
        // and refills it.
        boatTypes = new ArrayList<>();

        String user = UserSession.getAddress();
        String pwd = UserSession.getSessionKey();
        linker.setText(user);
        linkNo.setText(pwd);

        // Sailing areas come from a fixed array resource, not from the server, so this spinner has
        // items as soon as it is created.
        ArrayAdapter<CharSequence> adapterStartTime = ArrayAdapter.createFromResource(
                this, R.array.sailingArea, android.R.layout.simple_spinner_item);
        adapterStartTime.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sailingArea.setAdapter(adapterStartTime);
        sailingArea.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Stores the displayed text rather than the index, so the submitted value is the
                // area name itself.
                selectedSailingArea = (String) sailingArea.getItemAtPosition(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // This listener indexes boatTypes by spinner position, which relies on the adapter in
        // loadBoatTypes being built from boatTypes in the same order.
        boatType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                BaseName item = boatTypes.get(position);
                selectedBoatType = item.getBaseName();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Fetches the record for shipId and copies each field of the returned BoatInfo into its view.
     * A success with null data, or a failure, shows a toast and leaves the form as it was. The two
     * spinners are set through CommonUtil.selectSpinnerItem using the stored names.
     */
    public final void loadShipRentDetail(){
        ApiRequest request = new ItemByIdRequest();
        request.setCallback(new DataCallback<BoatInfo>() {
            @Override
            public void onResult(boolean withData, String info, BoatInfo data) {
                if (withData) {
                    if (data != null) {

                        weight.setText(data.getWeight());
                        draftCap.setText(data.getDraftCap());
                        buildPlace.setText(data.getBuildPlace());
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
                        // The type is stored before the spinner is updated, so a boat-type load
                        // that finishes later can still reselect it.
                        selectedBoatType = data.getBoatType();
                        CommonUtil.selectSpinnerItem(boatType, selectedBoatType);
                        selectedSailingArea = data.getSailingArea();
                        CommonUtil.selectSpinnerItem(sailingArea, selectedSailingArea);
                    } else {
                        ToastUtil.showShort("返回数据为空！");
                    }

                } else {
                    ToastUtil.showShort(info);
                }

            }
        });
        request.execute(shipId);

    }

    /**
     * Requests the boat-type list with fixed arguments, replaces boatTypes with the result, and
     * builds a new spinner adapter from it. A failure or an empty list shows a toast and leaves
     * the current list and adapter in place.
     */
    public final void loadBoatTypes() {
        ApiRequest request = new QueryBelongList();
        request.setCallback(new DataCallback<List<BaseName>>() {
            @Override
            public void onResult(boolean withData, String info, List<BaseName> data) {
                if (withData) {
                    if (data != null && data.size() != 0) {
                        // Clearing before addAll keeps boatTypes the same length as the new
                        // adapter on each resume. Without it, items would be appended again each
                        // time and positions would stop matching.
                        boatTypes.clear();
                        boatTypes.addAll(data);

                        // Names are collected in boatTypes order, so position i in the adapter is
                        // boatTypes.get(i).
                        List<String> names = new ArrayList<>();
                        for (BaseName item : boatTypes) {
                            names.add(item.getBaseName());
                        }

                        String[] categories = names.toArray(new String[names.size()]);
                        ArrayAdapter<String> adapter = new ArrayAdapter<String>(AddShipRentActivity.this, android.R.layout.simple_spinner_item, categories);
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        boatType.setAdapter(adapter);
                        // A new adapter starts at its first item, so the remembered type is
                        // applied again here.
                        CommonUtil.selectSpinnerItem(boatType, selectedBoatType);

                    } else {
                        ToastUtil.showShort("船舶数据类型为空！");
                    }
                } else {
                    ToastUtil.showShort(info);
                }
            }
        });

        request.execute("1", "100", "船舶类型");
    }

    /**
     * Sends the JSON for a new listing. On success it shows a toast and closes the screen. On
     * failure it shows the server's info text and keeps the form, so the user can submit again.
     */
    public final void submitAddShipRent(String data) {
        ApiRequest request = new SubmitBoatsDeal();
        request.setCallback(new DataCallback<String>() {
            @Override
            public void onResult(boolean success, String info, String data) {
                if (success) {
                    //提示添加成功
                    Toast.makeText(AddShipRentActivity.this, R.string.prompt_add_success, Toast.LENGTH_SHORT).show();
                    //返回上一页面
                    finish();
                } else {
                    //提示添加失败
                    Toast.makeText(AddShipRentActivity.this, info, Toast.LENGTH_SHORT).show();
                }
            }
        });
        request.execute(data);
    }

    /**
     * Follows the same flow as submitAddShipRent but uses the update request and a different
     * success message. onClick reaches it only when shipId is set.
     */
    public final void submitUpdateShipRent(String data){
        ApiRequest request = new BoatsDealSubmitRequest();
        request.setCallback(new DataCallback<String>() {
            @Override
            public void onResult(boolean withData, String info, String code) {
                if (withData) {
                    Toast.makeText(AddShipRentActivity.this, R.string.prompt_update_success, Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    ToastUtil.showShort(info);
                }
            }
        });
        request.execute(data);
    }

    /**
     * Handles the four views that AddShipRentActivity_ViewBinding wires to this method. The two
     * date fields open a picker, close finishes the screen, and commit validates the form and
     * submits it.
     */
    public void onClick(View v) {
        switch (v.getId()) {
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
                // Only weight and linkNo must be non-empty. Every other text field may be blank
                // and is sent as an empty string.
                if (weight.getText().toString().isEmpty()) {
                   ToastUtil.showShort("未填写载重吨数！");
                    return;
                }

                if (linkNo.getText().toString().isEmpty()) {
                    ToastUtil.showShort("未填写联系电话！");
                    return;
                }

                String type = "3";  //发布类型

                BoatInfo boatInfo = new BoatInfo();
                boatInfo.setType(type);
                // The spinner values come from the tracked strings rather than the views, so they
                // are null if neither a selection event nor a loaded record has set them.
                boatInfo.setBoatType(selectedBoatType);
                boatInfo.setWeight(weight.getText().toString());
                boatInfo.setDraftCap(draftCap.getText().toString());
                boatInfo.setSailingArea(selectedSailingArea);
                boatInfo.setBuildPlace(buildPlace.getText().toString());
                boatInfo.setBuildTime(buildDate.getText().toString());
                boatInfo.setBoatClass(boatClass.getText().toString());
                boatInfo.setBoatFlag(boatFlag.getText().toString());
                boatInfo.setChief(chief.getText().toString());
                boatInfo.setBeam(beam.getText().toString());
                boatInfo.setDeepType(deepType.getText().toString());
                boatInfo.setCapacity(capacity.getText().toString());
                boatInfo.setCargoNumber(cargoNumber.getText().toString());
                boatInfo.setHatch(hatch.getText().toString());
                boatInfo.setHost(host.getText().toString());
                boatInfo.setSpeed(speed.getText().toString());
                boatInfo.setBoatAge(boatAge.getText().toString());
                boatInfo.setDeliveryPlace(deliveryPlace.getText().toString());
                boatInfo.setDeliveryDate(deliveryDate.getText().toString());
                boatInfo.setPrice(price.getText().toString());
                boatInfo.setRemark(remark.getText().toString());
                boatInfo.setEmail(email.getText().toString());
                boatInfo.setLinker(linker.getText().toString());
                boatInfo.setLinkNo(linkNo.getText().toString());
                boatInfo.setAddress(address.getText().toString());
                // In add mode the id is null, and Gson leaves null fields out by default, so the
                // add request carries no id key at all.
                boatInfo.setId(shipId);

                // The user id is read from the session at each submit rather than stored on the
                // form.
                String uid = UserSession.getUserId();
                boatInfo.setUserId(uid);

                Gson gson = new Gson();
                String json = gson.toJson(boatInfo);

                // Both paths send the same JSON shape; only the request class differs.
                if (shipId != null) {
                    submitUpdateShipRent(json);
                } else {
                    submitAddShipRent(json);
                }
                break;
        }


    }

    /**
     * Opens a year-month-day dialog preset to the date already shown in textView, and writes the
     * picked date back in the same yyyy-MM-dd format. Because of this, reopening the picker starts
     * from the last choice.
     */
    public void showDatePicker(final TextView textView) {
        Date date = null;
        if(!textView.getText().toString().equals("")){
            SimpleDateFormat formatter    =   new SimpleDateFormat("yyyy-MM-dd");
            ParsePosition pos = new ParsePosition(0);
            // Parsing with a ParsePosition returns null on unreadable text instead of throwing. An
            // empty field also leaves date as null.
            date = formatter.parse(textView.getText().toString(), pos);
        }

        final DateTimeDialog dialog = new DateTimeDialog(this, PickerType.YEAR_MONTH_DAY, false, "");
        dialog.setDate(date);
        dialog.setOnDateSelectListener(new DateTimeDialog.DateSelectListener() {
            @Override
            public void onDateSelected(Date date) {
                // This pattern must stay identical to the one used for parsing above, or reopening
                // the dialog could no longer read the text written here.
                SimpleDateFormat formatter    =   new    SimpleDateFormat("yyyy-MM-dd");
                String dateString = formatter.format(date);
                textView.setText(dateString);
                dialog.dismiss();
            }
        });

        dialog.show();
    }
}
