/*
 * Form screen for publishing a ship-for-sale listing or editing an existing one; the mode depends
 * on whether the launching intent carries an "id" extra. onCreate binds the views and runs
 * initViews, which loads the existing listing when an id is present and wires both spinners.
 * onResume then fetches the ship-type list into shipTypes and rebuilds the type spinner from it.
 * Taps on the date fields, close and commit reach onClick through the generated binding. Commit
 * copies every field into a BoatInfo, serializes it with Gson and sends it through addShip or
 * updateShip, and each of those finishes the screen on success.
 */
package com.midetro.android.roadtrans.driver.activity.transaction;

import android.content.Intent;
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
import app.notify.ToastUtils;
import app.api.trade.BoatsDealSubmitRequest;
import app.api.trade.ItemByIdRequest;
import app.api.trade.QueryBelongList;
import app.api.trade.SubmitBoatsDeal;
import app.ui.wheel.PickerType;
import cargo.model.BaseName;
import cargo.model.BoatInfo;
import app.net.http.ApiRequest;
import app.net.request.ResultCallback;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ShipSellReleaseActivity extends AppCompatActivity
{
    /**
     * Ship types from the last non-empty loadShipTypes result, in the same order as the names in
     * the boatType spinner, so a spinner position indexes straight into this list.
     */
    public List<BaseName> shipTypes;

    /**
     * Name of the chosen ship type; it stays null until the boatType spinner reports a selection,
     * and is submitted as is in that case.
     */
    public String selectedBoatType;
    /**
     * Entry text chosen from the R.array.sailingArea resource; null until the sailingArea spinner
     * reports a selection.
     */
    public String selectedSailingArea;

    /**
     * Id of the listing being edited, taken from the "id" intent extra; null means a new listing.
     * It decides the toolbar title, whether commit updates or adds, and is copied into the
     * submitted BoatInfo.
     */
    public String shipId;

    @Override
    public void onCreate(Bundle state)
    {
        super.onCreate(state);
        setContentView(R.layout.activity_ship_sell_release);
        // Binding must happen before initViews, which reads and writes the view fields this call
        // fills in.
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Runs on every resume, so the type list is fetched again each time the screen returns to
        // the front; shipTypes already exists because onCreate ran initViews first.
        loadShipTypes();
    }

    /**
     * View fields filled by ShipSellReleaseActivity_ViewBinding when ButterKnife.bind runs; they
     * are null before that and again after unbind.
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
    public EditText remark;
    public EditText email;
    public EditText linker;
    public EditText linkNo;
    public LinearLayout commit;
    public EditText address;
    public LinearLayout close;

    public void initViews()
    {
        ToolbarHelper.setupToolbar(this, R.string.title_ship_sell_release);
        Intent intent = getIntent();
        shipId = intent.getStringExtra("id");
        // With an id the existing listing is fetched and the title switches to the modify text;
        // without one the release title stays.
        if (shipId != null)
        {
            loadShipDetail();
            ToolbarHelper.setupToolbar(this, R.string.title_ship_sell_modify);
        }
        else
        {
            ToolbarHelper.setupToolbar(this, R.string.title_ship_sell_release);
        }
        // Created before loadShipTypes can run from onResume, whose callback fills it and whose
        // spinner listener below reads it.
        shipTypes = new ArrayList<BaseName>();
        // Contact fields start from session values; for an edited listing, the loaded values
        // replace them when loadShipDetail's callback arrives.
        linker.setText(UserSession.getAddress());
        linkNo.setText(UserSession.getSessionKey());
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.sailingArea, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sailingArea.setAdapter(adapter);
        sailingArea.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                // Items come from the string-array resource, so the cast to String holds.
                selectedSailingArea = (String) sailingArea.getItemAtPosition(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {

            }
        });
        boatType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                // Relies on shipTypes and the spinner adapter having the same order, which
                // loadShipTypes builds them in.
                selectedBoatType = shipTypes.get(position).getBaseName();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {

            }
        });
    }

    /**
     * Fetches the listing with shipId and copies its text values into the form. On a failed call
     * or a null result the form is left untouched. Only text fields are filled; the two spinners
     * keep their current selection.
     */
    public final void loadShipDetail()
    {
        ApiRequest request = new ItemByIdRequest();
        request.setResultCallback(new ResultCallback<BoatInfo>()
        {
            @Override
            public void onResult(boolean OK, BoatInfo result)
            {
                if (!OK || result == null)
                {
                    return;
                }
                weight.setText(result.getWeight());
                draftCap.setText(result.getDraftCap());
                buildPlace.setText(result.getBuildPlace());
                buildDate.setText(result.getBuildTime());
                boatClass.setText(result.getBoatClass());
                boatFlag.setText(result.getBoatFlag());
                chief.setText(result.getChief());
                beam.setText(result.getBeam());
                deepType.setText(result.getDeepType());
                capacity.setText(result.getCapacity());
                cargoNumber.setText(result.getCargoNumber());
                hatch.setText(result.getHatch());
                host.setText(result.getHost());
                speed.setText(result.getSpeed());
                boatAge.setText(result.getBoatAge());
                deliveryPlace.setText(result.getDeliveryPlace());
                deliveryDate.setText(result.getDeliveryDate());
                price.setText(result.getPrice());
                remark.setText(result.getRemark());
                email.setText(result.getEmail());
                linker.setText(result.getLinker());
                linkNo.setText(result.getLinkNo());
            }
        });
        request.execute(shipId);
    }

    /**
     * Fetches the ship-type list. When it is non-empty, replaces shipTypes and gives the spinner a
     * new adapter over the names in the same order. An empty or null result, whatever the success
     * flag says, keeps the old list and adapter and shows a short toast.
     */
    public final void loadShipTypes()
    {
        ApiRequest request = new QueryBelongList();
        request.setResultCallback(new ResultCallback<List<BaseName>>()
        {
            @Override
            public void onResult(boolean OK, List<BaseName> result)
            {
                if (result != null && result.size() != 0)
                {
                    shipTypes.clear();
                    shipTypes.addAll(result);
                    List<String> typeNames = new ArrayList<String>();
                    for (BaseName item : shipTypes)
                    {
                        typeNames.add(item.getBaseName());
                    }
                    String[] names = typeNames.toArray(new String[typeNames.size()]);
                    ArrayAdapter adapter = new ArrayAdapter<String>(ShipSellReleaseActivity.this, android.R.layout.simple_spinner_item, names);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    boatType.setAdapter(adapter);
                }
                else
                {
                    ToastUtils.showShort("船舶数据类型为空！");
                }
            }
        });
        // The three arguments are passed to the request as given.
        request.execute("1", "100", "船舶类型");
    }

    /**
     * Submits a new listing as JSON. On success it toasts and closes the screen; on failure it
     * toasts and stays open so the user can submit again.
     */
    public final void addShip(String json)
    {
        ApiRequest request = new SubmitBoatsDeal();
        request.setResultCallback(new ResultCallback<String>()
        {
            @Override
            public void onResult(boolean OK, String result)
            {
                if (OK)
                {
                    Toast.makeText(ShipSellReleaseActivity.this, R.string.prompt_add_success, Toast.LENGTH_SHORT).show();
                    finish();
                }
                else
                {
                    Toast.makeText(ShipSellReleaseActivity.this, R.string.prompt_add_failed, Toast.LENGTH_SHORT).show();
                }
            }
        });
        request.execute(json);
    }

    /**
     * Same flow as addShip but through the update request and the update messages; onClick uses it
     * when shipId is set.
     */
    public final void updateShip(String json)
    {
        ApiRequest request = new BoatsDealSubmitRequest();
        request.setResultCallback(new ResultCallback<String>()
        {
            @Override
            public void onResult(boolean OK, String result)
            {
                if (OK)
                {
                    Toast.makeText(ShipSellReleaseActivity.this, R.string.prompt_update_success, Toast.LENGTH_SHORT).show();
                    finish();
                }
                else
                {
                    Toast.makeText(ShipSellReleaseActivity.this, R.string.prompt_update_failed, Toast.LENGTH_SHORT).show();
                }
            }
        });
        request.execute(json);
    }

    /**
     * Handles clicks forwarded by the binding for the build date, delivery date, close and commit
     * views; any other id falls to default and does nothing.
     */
    public void onClick(View v)
    {
        switch (v.getId())
        {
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
                // Only weight and contact number are required. Each check stops the submit with a
                // toast, and weight is checked first.
                if (weight.getText().toString().isEmpty())
                {
                    ToastUtils.showShort("未填写载重吨数！");
                    return;
                }
                else if (linkNo.getText().toString().isEmpty())
                {
                    ToastUtils.showShort("未填写联系电话！");
                    return;
                }
                BoatInfo boatInfo = new BoatInfo();
                // Every submitted listing, new or edited, is sent with status "0".
                boatInfo.setStatus("0");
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
                // Null for a new listing, so the add request carries no id; otherwise it names the
                // record to update.
                boatInfo.setId(shipId);
                boatInfo.setUserId(UserSession.getUserId());
                String json = new Gson().toJson(boatInfo);
                if (shipId != null)
                {
                    updateShip(json);
                }
                else
                {
                    addShip(json);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Opens a year-month-day picker for the given text view, starting from the date already shown
     * in it, and writes the chosen date back into that view.
     */
    public void showDatePicker(final TextView textView)
    {
        // Stays null for empty text. parse with a ParsePosition returns null instead of throwing
        // when the text does not match yyyy-MM-dd, so the dialog can get a null starting date.
        Date date = null;
        if (!textView.getText().toString().equals(""))
        {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            ParsePosition pos = new ParsePosition(0);
            date = formatter.parse(textView.getText().toString(), pos);
        }
        final DateTimeDialog dialog = new DateTimeDialog(this, PickerType.YEAR_MONTH_DAY, false, "");
        dialog.setSelectedDate(date);
        dialog.setOnDateSelectListener(new DateTimeDialog.DateSelectListener()
        {
            @Override
            public void onDateSelected(Date selectDate)
            {
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                // Written in the same yyyy-MM-dd pattern that is parsed above, so reopening the
                // picker starts from this value.
                textView.setText(formatter.format(selectDate));
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
