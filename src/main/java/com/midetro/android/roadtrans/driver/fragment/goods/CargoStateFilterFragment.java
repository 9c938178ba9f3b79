/*
 * Builds a cargo-state filter panel with four inputs: a cargo name with suggestions loaded from
 * the server, a state spinner fed from the PALLET_STATUS dictionary, a description field and an
 * entrust field. It keeps their current values in one shared Filter object. Each input's listener
 * writes its value into that Filter and then calls notifyFilterChanged. That method builds a
 * snapshot string of the four values and invokes the registered callback only when the snapshot
 * differs from the previous one. The callback always receives the same Filter instance, so a
 * receiver sees later edits through the object it already holds.
 */
package com.midetro.android.roadtrans.driver.fragment.goods;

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

import app.popup.DictionaryLoader;
import fleet.model.TextValue;
import app.api.request2.CargoNameListRequest;
import app.toast.KeyboardUtil;
import app.res.callback.ResultCallback;
import app.res.callback.ResultCallbackOwner;
import app.net.http.ApiRequest;
import app.net.request.RequestCallback;

import java.util.List;

/**
 * 货物状态筛选Fragment
 */

public class CargoStateFilterFragment extends Fragment implements ResultCallbackOwner<CargoStateFilterFragment.Filter> {

    /**
     * 筛选对象
     */
    public class Filter {
        /**
         * Each field holds the latest value of one input and is null until that widget first
         * reports a value. The setters are package-private, so code outside this package can only
         * read a Filter.
         */
        private String cargo;
        private String state;
        private String describe;
        private String entrust;

        Filter() {
            cargo = null;
            state = null;
            describe = null;
            entrust = null;
        }

        public String getCargo() {
            return cargo;
        }

        public String getDescribe() {
            return describe;
        }

        public String getState() {
            return state;
        }

        public String getEntrust() {
            return entrust;
        }

        void setCargo(String value) {
            cargo = value;
        }

        void setDescribe(String value) {
            describe = value;
        }

        void setState(String value) {
            state = value;
        }

        void setEntrust(String value) {
            entrust = value;
        }
    }

    /**
     * This is the single Filter for the fragment's lifetime: every listener mutates it, and it is
     * the object handed to the callback.
     */
    private Filter filter = new Filter();
    /**
     * May stay null, in which case changes are still tracked in lastState but not reported.
     */
    private ResultCallback<Filter> listener = null;
    /**
     * Holds the concatenation of the four values at the last report; it starts null so the first
     * change always notifies.
     */
    private String lastState = null;

    public CargoStateFilterFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // The view is inflated with attachToRoot false because the fragment manager adds the
        // returned view to the container itself.
        View rootView = inflater.inflate(R.layout.fragment_cargo_state_filter,
                container, false);

        initViews(rootView);

        return rootView;
    }


    /**
     * 初始化各个控件
     */
    private void initViews(View parentView) {
        initCargoField(parentView);

        initStateSpinner(parentView);
        initDescribeField(parentView);
        initEntrustField(parentView);
    }

    /**
     * 初始化货物字段
     * 包括加载货物列表，设置事件
     */
    private void initCargoField(View parentView) {
        final AutoCompleteTextView cargoField = (AutoCompleteTextView) parentView
                .findViewById(R.id.fragment_cargo_state_filter_cargo_autoCompleteTextView);

        // Suggestions start appearing after a single typed character.
        cargoField.setThreshold(1);
        // Picking a suggestion only hides the keyboard; the chosen text replaces the field's
        // content, which reaches the TextWatcher below and updates the filter there.
        cargoField.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                KeyboardUtil.hideKeyboard(getActivity());
            }
        });
        cargoField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clearing the field stores an empty string, not null, so the snapshot differs
                // from the initial all-null state.
                filter.setCargo(editable.toString());
                notifyFilterChanged();
            }
        });
        cargoField.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // This opens the suggestion list on every touch, even before anything is typed.
                // Returning false lets the view keep its normal touch handling, such as taking
                // focus and placing the cursor.
                cargoField.showDropDown();
                return false;
            }
        });

        // 加载货物字典
        ApiRequest request = new CargoNameListRequest();
        request.execute(new RequestCallback<List<String>>() {
            @Override
            public void onResult(boolean success, List<String> cargos) {
                // The response may arrive after the fragment has been detached, and the adapter
                // needs a live activity as its context. A failed or null result leaves the field
                // without suggestions.
                if (success && cargos != null && getActivity() != null) {
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                            R.layout.spinner_item_layout,
                            R.id.spinner_item_label,
                            cargos);
                    cargoField.setAdapter(adapter);
                }
            }
        });
        request.execute();
    }

    /**
     * 初始化状态下拉框及其选择事件
     *
     * @param parentView 父视图
     */
    private void initStateSpinner(View parentView) {
        final Spinner stateSpinner = (Spinner) parentView.findViewById(R.id.fragment_cargo_state_filter_state_spinner);
        // When the dictionary yields null, the spinner gets no adapter or listener and the state
        // value stays null.
        List<TextValue> stateList = DictionaryLoader.getCodeList("PALLET_STATUS");
        if (stateList == null) {
            return;
        }

        ArrayAdapter<TextValue> adapter = new ArrayAdapter<TextValue>(getActivity(),
                android.R.layout.simple_spinner_dropdown_item,
                stateList);
        stateSpinner.setAdapter(adapter);
        stateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The TextValue's value, not its displayed text, is stored as the state.
                String state = ((TextValue) stateSpinner.getSelectedItem()).getValue();
                filter.setState(state);
                notifyFilterChanged();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * 初始化描述文本框及其文本变化事件
     * @param parentView                父级视图
     */
    private void initDescribeField(View parentView) {
        AutoCompleteTextView describeField = (AutoCompleteTextView) parentView
                .findViewById(R.id.fragment_cargo_state_filter_describe_autoCompleteTextView);
        describeField.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                KeyboardUtil.hideKeyboard(getActivity());
            }
        });
        describeField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same pattern as the cargo field: the raw text is stored, and an empty field
                // gives an empty string.
                filter.setDescribe(editable.toString());
                notifyFilterChanged();
            }
        });
    }

    /**
     * 初始化委托单号文本框及其文本变化事件
     * @param parentView                父级视图
     */
    private void initEntrustField(View parentView) {
        AutoCompleteTextView describeField = (AutoCompleteTextView) parentView
                .findViewById(R.id.fragment_cargo_state_filter_entrust_autoCompleteTextView);
        describeField.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                KeyboardUtil.hideKeyboard(getActivity());
            }
        });
        describeField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Entrust text is upper-cased with the default locale before storing, so typing
                // "ab12" stores "AB12", while the field itself keeps what was typed.
                filter.setEntrust(editable.toString().toUpperCase());
                notifyFilterChanged();
            }
        });
    }

    private void notifyFilterChanged() {
        // The snapshot is the four values appended in order, and StringBuilder writes a null as
        // the text "null". With only cargo "coal" set, the snapshot is "coalnullnullnull".
        StringBuilder sb = new StringBuilder();
        sb.append(filter.getCargo());
        sb.append(filter.getState());
        sb.append(filter.getDescribe());
        sb.append(filter.getEntrust());

        // Repeat notifications are suppressed: retyping the same text, or the spinner reporting
        // the same item again, produces an equal snapshot and nothing is reported.
        if (!sb.toString().equals(lastState)) {
            lastState = sb.toString();

            if (listener != null) {
                listener.onResult(filter);
            }
        }
    }

    /**
     * The listener is read only when a change is reported, so this can be called before or after
     * the view exists; passing null stops notifications.
     */
    public void setCallback(ResultCallback<Filter> listener) {
        this.listener = listener;
    }
}
