/*
 * A station search screen. The user picks a city from a popup picker, chooses a station type and
 * enters road and station names. The search button sends these values as a station query and lists
 * the stations found. bindViews runs before initPage because each setup method uses the bound
 * views. The button stays disabled until the reply arrives. Success replaces the result list, and
 * failure keeps the old list and shows a toast.
 */
package com.midetro.android.roadtrans.driver.activity.offer;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.library.util.RecyclerViewDivider;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.adapter.offer.OfferSerachStationRecyclerAdapter;
import app.transport.model2.SearchStation;
import app.popup.FilterPopup;
import app.trade.query.StationQuery;
import app.persistence.config.Loader;
import app.model.profile.NamedValue;
import app.net.http.ApiRequest;
import app.net.request.ResultCallback;
import app.toast.CommonUtil;
import app.api.request.CitySelectView;
import app.api.request.ToolbarHelper;

import java.util.List;

public class OfferSearchStationActivity extends AppCompatActivity {

    public TextView cityView;
    public RadioGroup stationTypeGroup;
    public TextView roadNameView;
    public TextView stationNameView;

    public Button searchButton;

    /**
     * Created in setupCityPicker, along with the popup that hosts the picker view.
     */
    public CitySelectView cityPicker = null;
    public FilterPopup pickerHelper = null;
    public OfferSerachStationRecyclerAdapter resultAdapter = null;

    /**
     * Runs after bindViews, since the picker and search setup attach listeners to the bound views.
     */
    public final void initPage() {
        ToolbarHelper.setupToolbar(this, R.string.title_search_station);
        setupCityPicker();
        setupSearchButton();
        setupRecyclerView();
    }

    public final void bindViews() {
        cityView = findViewById(R.id.tv_station_city);
        stationTypeGroup = findViewById(R.id.rg_station_type);
        roadNameView = findViewById(R.id.tv_road_name);
        stationNameView = findViewById(R.id.tv_station_name);
        searchButton = findViewById(R.id.btn_search);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offer_search_station);

        bindViews();
        initPage();
    }

    /**
     * A chosen city's text goes into the city field and the popup closes. That text is sent as the
     * city name when the search runs.
     */
    public final void setupCityPicker() {
        cityPicker = new CitySelectView(this, CitySelectView.Level.PROVINCE_CITY_DISTRICT);
        pickerHelper = new FilterPopup(this);

        cityPicker.setListener(new Loader.ResultCallback<View, NamedValue>() {
            @Override
            public void onResult(NamedValue result) {
                cityView.setText(result.getText());
                pickerHelper.dismissPopup();
            }
        });

        cityView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pickerHelper.showBelow(view, cityPicker.getView());
            }
        });
    }

    /**
     * Search results are listed here, separated by one-pixel dividers.
     */
    public final void setupRecyclerView() {
        RecyclerView recyclerView = findViewById(R.id.activity_offer_search_station_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new RecyclerViewDivider(1));
        resultAdapter = new OfferSerachStationRecyclerAdapter();
        recyclerView.setAdapter(resultAdapter);
    }

    //设置查询按钮事件
    public final void setupSearchButton() {
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stays disabled while the query is out, which prevents a second request from
                // overlapping it.
                searchButton.setEnabled(false);

                ApiRequest<List<SearchStation>> request = new StationQuery();
                request.setCallback(new ResultCallback<List<SearchStation>>() {
                    @Override
                    public void onResult(boolean success, List<SearchStation> result) {
                        // The button comes back on whether the query succeeded or failed.
                        searchButton.setEnabled(true);
                        if (success) {
                            // The old results are cleared before the new ones are added, so the
                            // list shows only the latest search.
                            resultAdapter.clearItems();
                            resultAdapter.addItems(result);
                        } else {
                            CommonUtil.showToast(OfferSearchStationActivity.this, R.string.prompt_search_failed, Toast.LENGTH_LONG);
                        }
                    }
                });

                // All values are read from the views at tap time, and an empty field is sent as an
                // empty string.
                String cityName = cityView.getText().toString();
                String stationType = parseStationTypeCode(stationTypeGroup);
                String roadName = roadNameView.getText().toString();
                String stationName = stationNameView.getText().toString();
                // The query gets its arguments in this order: city, type code, road name, station
                // name.
                request.execute(cityName, stationType, roadName, stationName);
            }
        });
    }

    /**
     * Maps the checked button's label to a code: "0" for the common station label, "3" for the
     * high station label, "" otherwise. It relies on one button being checked.
     */
    public final String parseStationTypeCode(RadioGroup stationTypeGroup) {
        RadioButton stationTypeButton = findViewById(stationTypeGroup.getCheckedRadioButtonId());
        if (getString(R.string.name_common_station_text).equals(stationTypeButton.getText().toString())) {
            return "0";
        } else if (getString(R.string.name_high_station_text).equals(stationTypeButton.getText().toString())) {
            return "3";
        } else {
            return "";
        }
    }
}
