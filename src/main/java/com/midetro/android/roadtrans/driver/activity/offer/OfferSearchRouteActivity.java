/*
 * A route search screen. The user picks start and end cities from popup pickers, chooses a route
 * type and enters route and station names. The search button then sends these values as a route
 * query and shows the results. onCreate must call bindViews before initPage, because the setup
 * methods use the bound fields. While a query is out the button is disabled, so only one search
 * runs at a time. A successful reply replaces the whole result list. A failed one leaves the old
 * results in place and shows a toast.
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
import com.midetro.android.roadtrans.driver.adapter.offer.OfferSerachRouteRecyclerAdapter;
import app.transport.model2.SearchRouteItem;
import app.popup.FilterPopup;
import app.trade.query.RouteQuery;
import app.persistence.config.Loader;
import app.model.profile.NamedValue;
import app.net.http.ApiRequest;
import app.net.request.ResultCallback;
import app.toast.CommonUtil;
import app.api.request.CitySelectView;
import app.api.request.ToolbarHelper;

import java.util.List;

public class OfferSearchRouteActivity extends AppCompatActivity {

    /**
     * These fields are filled by bindViews; the pickers write into the two city views, and the
     * search handler reads all of them.
     */
    public TextView startCityView;
    public TextView endCityView;
    public RadioGroup routeTypeGroup;
    public TextView routeNameView;
    public TextView stationNameView;

    public Button searchButton;

    public CitySelectView startCityPicker = null;
    public CitySelectView endCityPicker = null;
    /**
     * One popup serves both pickers; it shows whichever picker view is passed to showBelow.
     */
    public FilterPopup pickerHelper = null;
    public OfferSerachRouteRecyclerAdapter resultAdapter = null;

    public final void bindViews() {
        startCityView = findViewById(R.id.tv_start_city);
        endCityView = findViewById(R.id.tv_end_city);
        routeTypeGroup = findViewById(R.id.rg_route_type);
        routeNameView = findViewById(R.id.tv_route_name);
        stationNameView = findViewById(R.id.tv_station_name);
        searchButton = findViewById(R.id.btn_search);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offer_search_route);
        bindViews();
        initPage();
    }

    /**
     * Each picker writes the chosen name into its own city view and closes the shared popup. Only
     * the name's text is kept, and that text is what the search sends.
     */
    public final void setupCityPickers() {
        startCityPicker = new CitySelectView(this, CitySelectView.Level.PROVINCE_CITY_DISTRICT);
        endCityPicker = new CitySelectView(this, CitySelectView.Level.PROVINCE_CITY_DISTRICT);
        pickerHelper = new FilterPopup(this);

        startCityPicker.setListener(new Loader.ResultCallback<View, NamedValue>() {
            @Override
            public void onResult(NamedValue result) {
                startCityView.setText(result.getText());
                pickerHelper.dismissPopup();
            }
        });

        endCityPicker.setListener(new Loader.ResultCallback<View, NamedValue>() {
            @Override
            public void onResult(NamedValue result) {
                endCityView.setText(result.getText());
                pickerHelper.dismissPopup();
            }
        });

        // Opens the start-city picker just below the tapped field.
        startCityView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pickerHelper.showBelow(view, startCityPicker.getView());
            }
        });

        endCityView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pickerHelper.showBelow(view, endCityPicker.getView());
            }
        });
    }

    /**
     * Each search result is shown in this list, with one-pixel dividers between the rows.
     */
    public final void setupRecyclerView() {
        RecyclerView recyclerView = findViewById(R.id.activity_offer_search_route_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new RecyclerViewDivider(1));
        resultAdapter = new OfferSerachRouteRecyclerAdapter();
        recyclerView.setAdapter(resultAdapter);
    }

    public final void setupSearchButton() {
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled until the reply arrives, so repeated taps cannot start overlapping
                // queries.
                searchButton.setEnabled(false);

                ApiRequest<List<SearchRouteItem>> request = new RouteQuery();
                request.setCallback(new ResultCallback<List<SearchRouteItem>>() {
                    @Override
                    public void onResult(boolean success, List<SearchRouteItem> result) {
                        // Re-enabled in both branches, so a failure still lets the user search
                        // again.
                        searchButton.setEnabled(true);
                        if (success) {
                            // Clearing first makes each successful search replace the previous
                            // results instead of adding to them.
                            resultAdapter.clearItems();
                            resultAdapter.addItems(result);
                        } else {
                            CommonUtil.showToast(OfferSearchRouteActivity.this, R.string.prompt_search_failed, Toast.LENGTH_LONG);
                        }
                    }
                });
                // The values are read when the button is tapped. A field left blank is sent as an
                // empty string.
                String startCity = startCityView.getText().toString();
                String endCity = endCityView.getText().toString();
                String type = parseRouteTypeCode(routeTypeGroup);
                String route = routeNameView.getText().toString();
                String station = stationNameView.getText().toString();
                // The query gets its arguments in this order: start city, end city, type code,
                // route name, station name.
                request.execute(startCity, endCity, type, route, station);
            }
        });
    }

    public final void initPage() {
        ToolbarHelper.setupToolbar(this, R.string.title_search_route);
        setupCityPickers();
        setupSearchButton();
        setupRecyclerView();
    }

    /**
     * Compares the checked button's label with two string resources and returns "0" for the common
     * route label, "3" for the high route label and "" for any other label. It relies on one
     * button of the group being checked.
     */
    public final String parseRouteTypeCode(RadioGroup routeGroup) {
        RadioButton routeButton = findViewById(routeGroup.getCheckedRadioButtonId());
        if (getString(R.string.name_common_route_text).equals(routeButton.getText().toString())) {
            return "0";
        } else if (getString(R.string.name_high_route_text).equals(routeButton.getText().toString())) {
            return "3";
        } else {
            return "";
        }
    }
}
