/*
 * Lets the user filter demands by cargo name and by status, and reports the filter to an owner
 * through a callback. Cargo names are suggested in an auto-complete field whose list is fetched by
 * a request, and statuses come from a dictionary code list shown in a spinner. Both inputs write
 * into one shared FilterCondition and then call notifyIfChanged. That method passes the condition
 * on only when the joined values differ from the last ones sent.
 */
package com.midetro.android.roadtrans.driver.fragment.demand;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Spinner;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.midetro.android.roadtrans.driver.R;

import app.api.request2.CargoNameListRequest;
import app.popup.DictionaryLoader;
import fleet.model.TextValue;
import app.res.callback.CallbackOwner;
import app.res.callback.DataCallback;
import app.net.http.ApiRequest;
import app.net.request.ResultCallback;
import app.toast.KeyboardUtil;

import java.util.List;

public class DemandStateFilterFragment extends Fragment implements CallbackOwner<DemandStateFilterFragment.FilterCondition> {

    /**
     * A single instance that both inputs change and that is passed to the callback each time, so
     * the receiver holds the live object that later edits keep changing.
     */
    public FilterCondition filter = new FilterCondition();

    public DataCallback<FilterCondition> filterCallback = null;

    /**
     * Joined cargo name and state last reported. It starts null, so the first notify always goes
     * through.
     */
    public String lastFilter = null;

    public final void initViews(View v) {

        initCargoInput(v);

        initStateSpinner(v);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_demand_state_filter, container, false);

        initViews(view);

        return view;
    }

    /**
     * 初始化货物名称选择输入框，添加条件项变更监听
     * @param v 筛选视图
     */
    public final void initCargoInput (View v) {

        final AutoCompleteTextView cargoInput = v.findViewById(R.id.fragment_demand_state_filter_cargo_autoCompleteTextView);

        // Suggestions appear after one typed character.
        cargoInput.setThreshold(1);

        cargoInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                KeyboardUtil.hideKeyboard(getActivity());
            }
        });

        // Every text change, including clearing the field, is written into the filter and may
        // notify the owner.
        cargoInput.addTextChangedListener( new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                filter.setCargoName(s.toString());

                DemandStateFilterFragment.this.notifyIfChanged();
            }
        });

        // Shows the suggestions on any touch. Returning false lets the field handle the touch as
        // usual.
        cargoInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                cargoInput.showDropDown();

                return false;
            }
        });


        // Until this request succeeds the field has no adapter and shows no suggestions. A failure
        // or a null list leaves it that way.
        ApiRequest request = new CargoNameListRequest();

        request.setCallback(new ResultCallback<List<String>>() {
            @Override
            public void onResult(boolean success, List<String> data) {
                if ( success ) {
                    if ( data != null ) {
                        ArrayAdapter<String> ad = new ArrayAdapter<String>(
                                cargoInput.getContext(),
                                R.layout.spinner_item_layout,
                                R.id.spinner_item_label,
                                data
                        );

                        cargoInput.setAdapter(ad);
                    }
                }
            }
        });

        request.execute(new String[0]);
    }

    /**
     * 初始化状态Spinner，添加选项变更监听回调
     * @param v 运单状态筛选视图
     */
    public final void initStateSpinner (View v) {

        final Spinner stateSpinner = v.findViewById(R.id.fragment_demand_state_filter_state_spinner);

        List<TextValue> list = DictionaryLoader.getCodeList("PALLET_STATUS");

        // Without the code list the spinner gets no adapter and no listener, so the filter's state
        // stays null.
        if ( list == null ) {
            return;
        }

        ArrayAdapter<TextValue> ac = new ArrayAdapter<TextValue>(
                getActivity(),
                android.R.layout.simple_spinner_dropdown_item,
                list
        );

        stateSpinner.setAdapter(ac);

        stateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // The item's value, not its label, goes into the filter.
                filter.setState(((TextValue)parent.getSelectedItem()).getValue());

                DemandStateFilterFragment.this.notifyIfChanged();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    public void setCallback(DataCallback<FilterCondition> callback) {
        this.filterCallback = callback;
    }

    public final void notifyIfChanged() {

        // Null parts join as the text "null". Cargo "coal" with no state gives "coalnull", which
        // differs from "coal" with state "1", which gives "coal1", so the change is reported.
        String newFilter = filter.getCargoName()  + filter.getState();

        if ( !newFilter.equals(lastFilter) ) {

            this.lastFilter = newFilter;

            if ( this.filterCallback != null ) {
                filterCallback.onData(filter);
            }
        }
    }

    /**
     * An inner class, so each instance holds a reference to its fragment. Its fields are public
     * and also have accessors.
     */
    public class FilterCondition {

        public String cargoName = null;

        public String state = null;

        public String getCargoName() {
            return cargoName;
        }

        public String getState() {
            return state;
        }

        public void setCargoName(String cargoName) {
            this.cargoName = cargoName;
        }

        public void setState(String state) {
            this.state = state;
        }
    }
}
