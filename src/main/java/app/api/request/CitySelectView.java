/*
 * Builds a three-column province/city/district picker as one View and reports the chosen place to
 * a listener as a NamedValue. Its text is the chosen names joined by "-", and its value is the
 * code of the last concrete pick. Data comes from CityDataSource, and cities and districts are
 * fetched once per parent code and cached in maps inside a private State. The Level decides which
 * leading "whole country" and "any" rows appear, which shifts click positions by one.
 * CITY_DISTRICT hides the province column and starts from defaultId. getView must run before any
 * click, because it creates the lists and adapters.
 */
package app.api.request;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.model.profile.NamedValue;
import app.res.model.ApiResult;
import app.res.model.ApiStatus;
import app.res.model.ResultStatus;
import app.persistence.config.Loader;
import app.persistence.data.CityDataSource;
import app.res.LayoutIds;
import app.res.StringIds;
import app.res.ViewIds;

public class CitySelectView implements Loader<View, NamedValue> {

    /**
     * ALL adds a whole-country row above the provinces. ALL and PROVINCE add an "any" row to the
     * city list, and ALL, PROVINCE and PROVINCE_CITY add one to the district list.
     * PROVINCE_CITY_DISTRICT and CITY_DISTRICT add no leading rows, so the listener is told only
     * when a district is picked.
     */
    public enum Level {
        ALL,
        PROVINCE,
        PROVINCE_CITY,
        PROVINCE_CITY_DISTRICT,
        CITY_DISTRICT
    }

    /**
     * Holds all mutable state of the picker. The selected* fields trace the current province, city
     * and district path, and the two maps cache children by parent code so each parent is fetched
     * once.
     */
    private class State {
        private ArrayAdapter<String> provinceAdapter = null;
        private ArrayAdapter<String> cityAdapter = null;
        private ArrayAdapter<String> districtAdapter = null;

        private ListView provinceList = null;
        private ListView cityList = null;
        private ListView districtList = null;

        /**
         * The three selection types are used only through getMessage for the display name and
         * getCode for the numeric code.
         */
        private ApiResult selectedProvince = null;
        private ApiStatus selectedCity = null;
        private ResultStatus selectedDistrict = null;

        private Loader.ResultCallback<View, NamedValue> listener = null;

        private CityDataSource dataSource = null;
        /**
         * Keyed by province code; refreshLists and selectProvince fill it, and selectCity reads it
         * to turn a row position back into a city.
         */
        private Map<Integer, List<ApiStatus>> citiesByProvince = new HashMap<>();
        private List<ApiResult> provinces = new ArrayList<>();
        /**
         * Keyed by city code; selectCity fills it, and selectDistrict reads it to resolve a
         * district row.
         */
        private Map<Integer, List<ResultStatus>> districtsByCity = new HashMap<>();

        private View rootView = null;
        private Context context = null;

        private Level level = null;
        /**
         * Read only in CITY_DISTRICT mode, as the code of the province whose cities are shown at
         * once.
         */
        private int defaultId = 10;
    }

    private State state = new State();

    public void setListener(Loader.ResultCallback<View, NamedValue> listener) {
        state.listener = listener;
    }

    public CitySelectView(Context context, Level level) {
        // Uses 10 as the default province code.
        this(context, level, 10);
    }

    public CitySelectView(Context context, Level level, int defaultId) {
        state.context = context;
        // The data source is created here, but no view is built until the first getView call.
        state.dataSource = new CityDataSource(context);
        state.level = level;
        state.defaultId = defaultId;
    }

    @Override
    public View getView() {
        // The view is built once, and later calls return the same instance, so adapters and
        // listeners are bound only once.
        if (state.rootView == null) {
            state.rootView = createView();
        }
        return state.rootView;
    }

    private void notifyResult(NamedValue result) {
        // With no listener set, a finished selection is dropped.
        if (state.listener != null) {
            state.listener.onResult(result);
        }
    }

    private View createView() {
        LayoutInflater inflater = LayoutInflater.from(state.context);
        View view = inflater.inflate(LayoutIds.city_select_layout, null);
        // bindViews must run first, because bindListeners and refreshLists both use the lists and
        // adapters it assigns.
        bindViews(view);
        bindListeners();
        refreshLists();
        return view;
    }

    /**
     * Clears all three columns, refills the province column and, in CITY_DISTRICT mode, fills the
     * city column for defaultId, with each adapter notified at the end.
     */
    private void refreshLists() {
        state.provinceAdapter.clear();
        state.cityAdapter.clear();
        state.districtAdapter.clear();

        // Provinces are loaded only once; later refreshes reuse the cached list.
        if (state.provinces.isEmpty()) {
            state.provinces.addAll(state.dataSource.getProvinces());
        }
        // This extra row at index 0 shifts every province by one, and the province click handler
        // undoes the shift with position - 1.
        if (state.level.equals(Level.ALL)) {
            state.provinceAdapter.add(state.context.getString(StringIds.city_select_all_country));
        }
        for (ApiResult status : state.provinces) {
            state.provinceAdapter.add(status.getMessage());
        }
        // preselect the default province, list its cities and hide the province list
        if (state.level == Level.CITY_DISTRICT) {
            // The cities for defaultId go straight into the cache, so a city click finds them
            // under the province code. With defaultId 10, row i of the city list is element i of
            // the list cached under 10, because this mode adds no "any" row.
            state.citiesByProvince.put(state.defaultId, state.dataSource.getCities(state.defaultId));
            List<ApiResult> provinces = state.dataSource.getProvinces();
            for (ApiResult apiResult : provinces) {
                // selectedProvince must be set, because the city click handler looks up cities by
                // its code and uses its name in the result text.
                if (apiResult.getCode() == state.defaultId) {
                    state.selectedProvince = apiResult;
                    break;
                }
            }
            List<ApiStatus> citylist = state.citiesByProvince.get(state.defaultId);
            for (ApiStatus apiResult : citylist) {
                state.cityAdapter.add(apiResult.getMessage());
            }
            state.provinceList.setVisibility(View.GONE);
        }

        state.provinceAdapter.notifyDataSetChanged();
        state.cityAdapter.notifyDataSetChanged();
        state.districtAdapter.notifyDataSetChanged();
    }

    private void bindViews(View view) {
        state.provinceList = (ListView) view.findViewById(ViewIds.city_select_layout_province_listView);
        state.cityList = (ListView) view.findViewById(ViewIds.city_select_layout_city_listView);
        state.districtList = (ListView) view.findViewById(ViewIds.city_select_layout_district_listView);

        // Each column gets its own adapter built on the platform's single-line activated-item
        // layout.
        state.provinceAdapter = new ArrayAdapter<String>(state.context, android.R.layout.simple_list_item_activated_1);
        state.cityAdapter = new ArrayAdapter<String>(state.context, android.R.layout.simple_list_item_activated_1);
        state.districtAdapter = new ArrayAdapter<String>(state.context, android.R.layout.simple_list_item_activated_1);

        state.provinceList.setAdapter(state.provinceAdapter);
        state.cityList.setAdapter(state.cityAdapter);
        state.districtList.setAdapter(state.districtAdapter);
    }

    private void bindListeners() {
        state.provinceList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clearing the earlier path and the lower columns keeps a city or district from a
                // previous province from being reused.
                state.selectedProvince = null;
                state.selectedCity = null;

                state.cityAdapter.clear();
                state.districtAdapter.clear();

                state.cityList.clearChoices();
                state.districtList.clearChoices();

                if (state.level.equals(Level.ALL)) {
                    if (position == 0) { // 全国
                        state.cityAdapter.notifyDataSetChanged();
                        state.districtAdapter.notifyDataSetChanged();
                        // A whole-country pick reports the row's own label with value "0".
                        notifyResult(createResult((String) parent.getItemAtPosition(0), 0));
                    } else {    // others
                        // Maps the row back to an index in provinces; with ALL, clicking row 3
                        // selects provinces.get(2).
                        selectProvince(position - 1);
                    }
                } else {    // no leading "all country" entry
                    selectProvince(position);
                }
            }

            // Stores the province, fetches its cities only if their code is not cached yet, and
            // lists them under an optional "any" row.
            private void selectProvince(int position) {
                state.selectedProvince = state.provinces.get(position);

                int code = state.selectedProvince.getCode();
                if (!state.citiesByProvince.containsKey(code)) {
                    state.citiesByProvince.put(code, state.dataSource.getCities(code));
                }

                if (state.level.equals(Level.ALL) || state.level.equals(Level.PROVINCE)) {
                    // The "any" row lets ALL and PROVINCE finish on a whole province.
                    state.cityAdapter.add(state.context.getString(StringIds.city_select_any));
                }
                for (ApiStatus status : state.citiesByProvince.get(code)) {
                    state.cityAdapter.add(status.getMessage());
                }

                state.cityAdapter.notifyDataSetChanged();
                state.districtAdapter.notifyDataSetChanged();
            }
        });

        state.cityList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Resetting the city and the district column drops any district picked under an
                // earlier city.
                state.selectedCity = null;

                state.districtAdapter.clear();
                state.districtList.clearChoices();

                if (state.level.equals(Level.ALL) || state.level.equals(Level.PROVINCE)) {
                    if (position == 0) {
                        state.districtAdapter.notifyDataSetChanged();
                        // An "any" city reports just the province, for example its name with value
                        // "10" for province code 10.
                        notifyResult(createResult(state.selectedProvince.getMessage(),
                                state.selectedProvince.getCode()));
                    } else {
                        selectCity(position - 1);
                    }
                } else {
                    selectCity(position);
                }
            }

            private void selectCity(int position) {
                // The row position indexes the list cached under the selected province's code,
                // which selectProvince or refreshLists placed there.
                state.selectedCity = state.citiesByProvince
                        .get(state.selectedProvince.getCode()).get(position);

                int code = state.selectedCity.getCode();
                // Districts are fetched once per city code and reused on later clicks.
                if (!state.districtsByCity.containsKey(code)) {
                    state.districtsByCity.put(code, state.dataSource.getDistricts(code));
                }

                if ((state.level == Level.ALL) || state.level == Level.PROVINCE
                        || state.level == Level.PROVINCE_CITY) {
                    // The "any" row lets these levels finish on a whole city.
                    state.districtAdapter.add(state.context.getString(StringIds.city_select_any));
                }
                for (ResultStatus status : state.districtsByCity.get(code)) {
                    state.districtAdapter.add(status.getMessage());
                }

                state.districtAdapter.notifyDataSetChanged();
            }
        });

        state.districtList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (state.level == Level.ALL || state.level == Level.PROVINCE
                        || state.level == Level.PROVINCE_CITY) {
                    if (position == 0) {
                        // An "any" district reports province and city; province "A" with city "B"
                        // of code 1001 yields text "A-B" and value "1001".
                        notifyResult(createResult(state.selectedProvince.getMessage()
                            + "-" + state.selectedCity.getMessage(), state.selectedCity.getCode()));
                    } else {
                        selectDistrict(position - 1);
                    }
                } else {
                    selectDistrict(position);
                }
            }

            private void selectDistrict(int position) {
                // The district comes from the list cached under the selected city's code, and all
                // three names are joined with "-" while the district's own code becomes the value.
                state.selectedDistrict = state.districtsByCity
                        .get(state.selectedCity.getCode()).get(position);

                notifyResult(createResult(state.selectedProvince.getMessage() + "-"
                        + state.selectedCity.getMessage() + "-"
                        + state.selectedDistrict.getMessage(), state.selectedDistrict.getCode()));
            }
        });
    }

    /**
     * The integer code is stored as decimal text, so 0 becomes "0".
     */
    private NamedValue createResult(String text, Integer value) {
        NamedValue result = new NamedValue();
        result.setText(text);
        result.setValue(String.valueOf(value));
        return result;
    }
}
