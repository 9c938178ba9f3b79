/*
 * Builds a filter panel of start and end city pickers plus transport-type, truck-type and
 * city-port spinners, and reports the combined choices as one ListingFilter. onCreateView first
 * runs setupViews, which finds the views, creates the pickers and fills each spinner from
 * DictionaryLoader. Only after that does bindListeners wire the pickers and text views, because it
 * relies on objects that initViews created. Every picker result and spinner selection writes into
 * the shared filterParams inside filterState and then calls dispatchFilterChange. That method
 * forwards filterParams to changeListener only when the combined values differ from the last ones
 * recorded.
 */
package com.midetro.android.roadtrans.driver.fragment.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.midetro.android.roadtrans.driver.R;

import app.core.UserSession;
import app.res.callback.ResultCallback;
import app.res.callback.ResultCallback2;
import app.persistence.config.Loader;
import app.model.profile.NamedValue;
import app.api.request.CitySelectView;
import app.popup.DictionaryLoader;
import app.popup.FilterPopup;
import lib.mobile.app.business.core.model.ListingFilter;
import fleet.model.TextValue;

import java.util.ArrayList;
import java.util.List;

public class ShipperCityFilterFragment extends Fragment implements ResultCallback2<ListingFilter> {

    /**
     * Holds the views, the shared popup and the current filter values used by all listeners;
     * lastFilterKey stays null until the first dispatch, so that first dispatch is always treated
     * as a change.
     */
    public class FilterState {
        public CitySelectView startCityPicker = null;
        public CitySelectView endCityPicker = null;
        public FilterPopup cityPicker = null;
        public TextView startText = null;
        public TextView endText = null;

        public Spinner transTypeSpinner = null;
        public Spinner truckTypeSpinner = null;
        public Spinner cityPortSpinner = null;

        public String lastFilterKey = null;

        /**
         * Mutated in place by every listener and handed over by reference, so the receiver holds
         * the same object that later selections keep changing.
         */
        public ListingFilter filterParams = new ListingFilter();
    }

    /**
     * While this is null, dispatchFilterChange still updates lastFilterKey, so a change made
     * before a listener is set will not be reported again later.
     */
    public ResultCallback<ListingFilter> changeListener = null;

    public List<TextValue> transTypeList = new ArrayList<>();
    public ArrayAdapter<TextValue> transTypeAdapter;

    public List<TextValue> truckTypeList = new ArrayList<>();
    public ArrayAdapter<TextValue> truckTypeAdapter;

    // 城市港口类型
    public List<TextValue> cityPortList = new ArrayList<>();
    public ArrayAdapter<TextValue> cityPortAdapter;

    public FilterState filterState = new FilterState();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shipper_start_end_filter, container, false);
        // setupViews must run before bindListeners, because the listeners are attached to the
        // pickers and text views it creates.
        setupViews(view);
        bindListeners();
        return view;
    }

    public void setChangeListener(ResultCallback<ListingFilter> cb) {
        this.changeListener = cb;
    }

    public final void initViews(View view) {
        filterState.startText = (TextView) view.findViewById(R.id.fragment_start_end_filter_start_textView);
        filterState.endText = (TextView) view.findViewById(R.id.fragment_start_end_filter_end_textView);

        // 运输类型
        filterState.transTypeSpinner = (Spinner) view.findViewById(R.id.fragment_start_end_filter_capacity_type_spinner);
        // 车辆类型
        filterState.truckTypeSpinner = (Spinner) view.findViewById(R.id.fragment_start_end_filter_vehicle_type_spinner);
        // 城市港口类型
        filterState.cityPortSpinner = (Spinner) view.findViewById(R.id.fragment_start_end_filter_cityport_type_spinner);

        // Both pickers use Level.ALL and share the single FilterPopup below; each text view shows
        // that popup with its own picker's view inside.
        filterState.startCityPicker = new CitySelectView(getActivity(), CitySelectView.Level.ALL);
        filterState.endCityPicker = new CitySelectView(getActivity(), CitySelectView.Level.ALL);
        filterState.cityPicker = new FilterPopup(getActivity());
    }

    public final void setupViews(View view) {
        initViews(view);
        initTransTypeSpinner();
        initTruckTypeSpinner();
        initCityPortSpinner();
    }

    /**
     * The key joins the nine fields with no separator, and a null field adds the text "null". For
     * example, start province P and start city C with all else null gives "PCnullnull...". The
     * listener fires only when this key differs from lastFilterKey, so reselecting the same values
     * does not trigger another load.
     */
    public final void dispatchFilterChange() {
        // 为了避免重复 load 的问题，进行比较过滤
        String filterKey = filterState.filterParams.getStartProvince() + filterState.filterParams.getStartCity()
                + filterState.filterParams.getStartDistrict() + filterState.filterParams.getEndProvince()
                + filterState.filterParams.getEndCity() + filterState.filterParams.getEndDistrict()
                + filterState.filterParams.getTransType() + filterState.filterParams.getTruckType()
                + filterState.filterParams.getCityPort();

        if (filterState.lastFilterKey == null || !filterState.lastFilterKey.equals(filterKey)) {
            filterState.lastFilterKey = filterKey;

            if (changeListener != null) {
                changeListener.onResult(filterState.filterParams);
            }
        }
    }

    public final void initCityPortSpinner() {
        // Clearing first keeps entries from doubling if the spinner is set up again; the adapter
        // wraps this same list object.
        cityPortList.clear();
        cityPortList.addAll(DictionaryLoader.getCodeList("CODE_CITYPORT"));

        cityPortAdapter = new ArrayAdapter<>(getActivity(),
                R.layout.spinner_item_small_layout,
                R.id.spinner_item_label,
                cityPortList);
        filterState.cityPortSpinner.setAdapter(cityPortAdapter);

        // 以登录地点进行初始化过滤
        for (int i = 0; i < cityPortList.size(); i++) {
            if (cityPortList.get(i).getValue().toString().equals(UserSession.getProvince().toString())) {
                filterState.cityPortSpinner.setSelection(i);
                break;
            }
        }

        filterState.cityPortSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The selected TextValue's value, not its displayed label, becomes the city-port
                // filter.
                filterState.filterParams.setCityPort(((TextValue) adapterView.getSelectedItem()).getValue());
                dispatchFilterChange();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    public final void bindListeners() {
        filterState.startCityPicker.setListener(new Loader.ResultListener<View, NamedValue>() {
            @Override
            public void onResult(NamedValue o) {
                if(o != null) {
                    // Splits the picker text on "-". For "P-C-D", startText shows "D", the start
                    // address keeps the full text, and province, city and district become P, C and
                    // D. "P" alone sets province P and leaves city and district null. For the
                    // all-country text, the label and address are cleared, but province is still
                    // taken from part[0].
                    final String[] part = o.getText().split("-");
                    filterState.startText.setText(o.getText().equals(getString(R.string.city_select_all_country)) ? null : part[part.length - 1]);

                    filterState.filterParams.setStartAddress(o.getText().equals(getString(R.string.city_select_all_country)) ? null : o.getText());

                    filterState.filterParams.setStartProvince(part.length > 0 ? part[0] : null);
                    filterState.filterParams.setStartCity(part.length > 1 ? part[1] : null);
                    filterState.filterParams.setStartDistrict(part.length > 2 ? part[2] : null);
                }

                // Runs even when o is null, so the popup closes and the unchanged key is
                // re-checked, which sends nothing once a dispatch has happened.
                filterState.cityPicker.dismissPopup();
                dispatchFilterChange();
            }
        });

        filterState.endCityPicker.setListener(new Loader.ResultListener<View, NamedValue>() {
            @Override
            public void onResult(NamedValue o) {
                if(o != null) {
                    // Same parsing as the start picker, writing the end address fields and endText
                    // instead.
                    final String[] part = o.getText().split("-");
                    filterState.endText.setText(o.getText().equals(getString(R.string.city_select_all_country)) ? null : part[part.length - 1]);

                    filterState.filterParams.setEndAddress(o.getText().equals(getString(R.string.city_select_all_country)) ? null : o.getText());

                    filterState.filterParams.setEndProvince(part.length > 0 ? part[0] : null);
                    filterState.filterParams.setEndCity(part.length > 1 ? part[1] : null);
                    filterState.filterParams.setEndDistrict(part.length > 2 ? part[2] : null);
                }

                filterState.cityPicker.dismissPopup();
                dispatchFilterChange();
            }
        });

        filterState.startText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both text views open the same popup; showBelow anchors it under the tapped view
                // with the matching picker as content.
                filterState.cityPicker.showBelow(v, filterState.startCityPicker.getView());
            }
        });

        filterState.endText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterState.cityPicker.showBelow(v, filterState.endCityPicker.getView());
            }
        });

    }

    public final void initTransTypeSpinner() {
        transTypeList.clear();
        transTypeList.addAll(DictionaryLoader.getCodeList("TRANS_TYPE"));

        transTypeAdapter = new ArrayAdapter<>(getActivity(),
                R.layout.spinner_item_small_layout,
                R.id.spinner_item_label,
                transTypeList);
        filterState.transTypeSpinner.setAdapter(transTypeAdapter);
        // 默认选中第一个选项
        filterState.transTypeSpinner.setSelection(0);

        filterState.transTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                filterState.filterParams.setTransType(((TextValue) adapterView.getSelectedItem()).getValue());
                dispatchFilterChange();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }



    public final void initTruckTypeSpinner() {
        truckTypeList.clear();
        // Mirrors the transport-type setup, but reads the truck-type code list and writes
        // filterParams.truckType.
        truckTypeList.addAll(DictionaryLoader.getCodeList("TRUCK_TYPE"));

        truckTypeAdapter = new ArrayAdapter<>(getActivity(),
                R.layout.spinner_item_small_layout,
                R.id.spinner_item_label,
                truckTypeList);
        filterState.truckTypeSpinner.setAdapter(truckTypeAdapter);
        // 默认选中第一个选项
        filterState.truckTypeSpinner.setSelection(0);

        filterState.truckTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                filterState.filterParams.setTruckType(((TextValue) adapterView.getSelectedItem()).getValue());
                dispatchFilterChange();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }
}
