/*
 * Shows a quick-search form for goods and, when the search button is pressed, sends one
 * CargoListRequest built from the form's current values. The form has pallet-type and
 * handling-type spinners, start and end city pickers, publisher and ctnCorp text fields, and
 * cash-payment and light-cargo check boxes. All widgets and the result callback live in the
 * private Widgets holder, while the chosen cities are kept in two string fields written by the
 * picker listeners. initViews binds the views before wiring the pickers, the button and the
 * spinners, because those steps read the Widgets fields. Results, including those of failed
 * searches, go to the callback set through setCallback.
 */
package com.midetro.android.roadtrans.driver.fragment.goods;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

import com.midetro.android.roadtrans.driver.R;

import app.popup.DictionaryLoader;
import app.popup.FilterPopup;
import fleet.model.TextValue;
import app.cargo.order.CargoOrder;
import app.entrust.request.CargoListRequest;
import app.toast.MessageUtil;
import app.api.request.CitySelectView;
import app.res.callback.ResultCallback;
import app.res.callback.ResultCallbackOwner;
import app.persistence.config.Loader;
import app.model.profile.NamedValue;
import app.net.http.ApiRequest;
import app.net.request.RequestCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 在找货中，进行货源快速查询的筛选Fragment
 */
public class GoodsQuickFindFilterFragment extends Fragment implements ResultCallbackOwner<List<CargoOrder>> {
    /**
     * Groups every view reference, the two city pickers, their shared popup and the result
     * callback. The fields stay null until bindViews fills them, except callback, which
     * setCallback sets.
     */
    private class Widgets {
        ResultCallback<List<CargoOrder>> callback = null;

        Spinner palletTypeSpinner = null;
        Spinner handleTypeSpinner = null;

        TextView startCityView = null;
        TextView endCityView = null;
        TextView publisherNameView = null;
        TextView ctnCorpView = null;

        CheckBox cashPaymentCheck = null;
        CheckBox lightCargoCheck = null;

        AppCompatButton searchButton = null;

        CitySelectView startCityPicker = null;
        CitySelectView endCityPicker = null;

        FilterPopup cityDialogHelper = null;

        Widgets() {
            // do nothing here
        }
    }

    private Widgets widgets = new Widgets();

    /**
     * These hold the selected cities as sent with the search. Null means no city constraint, both
     * at the start and after the all-country entry is chosen.
     */
    private String startCityCode = null;
    private String endCityCode = null;

    public GoodsQuickFindFilterFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_goods_quick_find_filter,
                container, false);
        initViews(rootView);

        return rootView;
    }

    private void initViews(View parentView) {
        // bindViews must run first: the remaining steps dereference the Widgets fields it fills
        // and would throw on null otherwise.
        bindViews(parentView);
        setupCityPickers();
        setupSearchClick();

        populateSpinners();
    }

    private void populateSpinners() {
        // 托盘种类
        List<TextValue> palletTypes = DictionaryLoader.getCodeList("PALLET_TYPE");
        // A null dictionary becomes an empty list, so the placeholder can still be inserted and
        // the spinner always has at least one item.
        if (palletTypes == null) {
            palletTypes = new ArrayList<>();
        }

        // A placeholder with an empty value is put at index 0 unless the first entry already
        // contains the prompt text, which avoids two prompts. For example, entries [A, B] become
        // [prompt, A, B].
        if (palletTypes.size() <= 0
                || (!palletTypes.get(0).getText().contains("请选择"))) {
            TextValue none = new TextValue();
            none.setText("--请选择--");
            none.setValue("");
            palletTypes.add(0, none);
        }

        ArrayAdapter<TextValue> adapter = new ArrayAdapter<TextValue>(getActivity(),
                R.layout.spinner_item_small_layout,
                R.id.spinner_item_label,
                palletTypes);
        widgets.palletTypeSpinner.setAdapter(adapter);
        // The spinner defaults to the first real pallet type rather than the prompt; with only the
        // prompt present, index 0 stays selected.
        if (palletTypes.size() > 1) {
            widgets.palletTypeSpinner.setSelection(1);
        }

        // 装卸方式
        List<TextValue> jsTypes = DictionaryLoader.getCodeList("handle_type");
        if (jsTypes == null) {
            jsTypes = new ArrayList<>();
        }
        if (jsTypes.size() <= 0
                || (!jsTypes.get(0).getText().contains("请选择"))) {
            TextValue none = new TextValue();
            none.setText("--请选择--");
            none.setValue("");
            jsTypes.add(0, none);
        }

        ArrayAdapter<TextValue> adapter2 = new ArrayAdapter<TextValue>(getActivity(),
                R.layout.spinner_item_small_layout,
                R.id.spinner_item_label,
                jsTypes);
        widgets.handleTypeSpinner.setAdapter(adapter2);
        // Selects the last entry. With three dictionary items the list holds four and index 3 is
        // chosen; with none, size 1 gives index 0, the prompt.
        widgets.handleTypeSpinner.setSelection(jsTypes.size() - 1);
    }

    /**
     * 绑定所有控件
     */
    private void bindViews(View parentView) {
        widgets.palletTypeSpinner = parentView.findViewById(R.id.sp_pallet_type);
        widgets.handleTypeSpinner = parentView.findViewById(R.id.sp_js_flag);

        widgets.startCityView = parentView.findViewById(R.id.tv_start_city);
        widgets.endCityView = parentView.findViewById(R.id.tv_end_city);

        widgets.publisherNameView = parentView.findViewById(R.id.tv_publisher_name);
        widgets.ctnCorpView = parentView.findViewById(R.id.tv_ctn_corp);

        widgets.cashPaymentCheck = parentView.findViewById(R.id.chk_cash_payment);
        widgets.lightCargoCheck = parentView.findViewById(R.id.chk_light_cargo);

        widgets.searchButton = parentView.findViewById(R.id.btn_search);

        // Both pickers use Level.ALL and share one FilterPopup, which hosts whichever picker view
        // is shown.
        widgets.startCityPicker = new CitySelectView(getActivity(), CitySelectView.Level.ALL);
        widgets.endCityPicker = new CitySelectView(getActivity(), CitySelectView.Level.ALL);
        widgets.cityDialogHelper = new FilterPopup(getActivity());
    }

    /**
     * 设置搜索按钮的行为
     */
    private void setupSearchClick() {
        widgets.searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                performSearch();
            }
        });
    }

    /**
     * 执行搜索
     */
    private void performSearch() {
        // The button stays disabled until the request's callback re-enables it, so repeated taps
        // cannot start overlapping searches.
        widgets.searchButton.setEnabled(false);

        // 搜索参数
        String palletType = ((TextValue) widgets.palletTypeSpinner.getSelectedItem()).getValue();
        // Maps the dictionary value to the request code. The empty placeholder value stays empty,
        // "C" becomes "1", and any other value becomes "2".
        if (!TextUtils.isEmpty(palletType)) {
            switch (palletType) {
                case "C":
                    palletType = "1";
                    break;
                default:
                    palletType = "2";
                    break;
            }
        }
        // The load flag is passed as the raw dictionary value, which is empty when the prompt is
        // selected.
        String loadFlag = ((TextValue) widgets.handleTypeSpinner.getSelectedItem()).getValue();

        String publisherName = widgets.publisherNameView.getText().toString();
        String ctnCorp = widgets.ctnCorpView.getText().toString();

        // Each check box is sent as "1" when checked and "0" otherwise.
        String cash = widgets.cashPaymentCheck.isChecked() ? "1" : "0";
        String light = widgets.lightCargoCheck.isChecked() ? "1" : "0";

        // 提交搜索请求
        ApiRequest request = new CargoListRequest();
        request.execute(new RequestCallback<List<CargoOrder>>() {
            @Override
            public void onResult(boolean success, List<CargoOrder> result) {
                // The button is re-enabled before anything else, so it recovers on both success
                // and failure.
                widgets.searchButton.setEnabled(true);

                // The callback runs even when success is false, receiving whatever list the
                // request returned, and the failure toast is shown after it.
                if (widgets.callback != null) {
                    widgets.callback.onResult(result);
                }

                if (!success) {
                    MessageUtil.showToast(getActivity(), R.string.prompt_search_failed);
                }
            }
        });

        // The arguments are positional: the start and end cities fill the fifth and sixth slots,
        // and publisher, pallet type, load flag, cash, light and ctnCorp follow later. The null
        // slots are passed as null.
        request.execute("1",
                "50",
                null,
                null,
                startCityCode,
                endCityCode,
                null,
                null,
                publisherName,
                palletType,
                loadFlag,
                cash,
                light,
                ctnCorp,
                null);
    }

    /**
     * 设置搜索结果反馈函数
     *
     * @param callback 反馈函数
     */
    public void setCallback(ResultCallback<List<CargoOrder>> callback) {
        // The callback is stored in Widgets, which exists from construction, so it can be set
        // before the view is created. Only the callback present when a search completes is
        // invoked.
        widgets.callback = callback;
    }

    /**
     * 设置城市选择控件的交互行为
     */
    private void setupCityPickers() {
        widgets.startCityPicker.setListener(new Loader.ResultCallback<View, NamedValue>() {
            @Override
            public void onResult(NamedValue namedValue) {
                if (namedValue != null) {
                    // The label shows only the text after the last "-", so "Guangdong-Shenzhen"
                    // displays "Shenzhen", while startCityCode keeps the full "Guangdong-Shenzhen"
                    // text. A text without "-" is shown whole.
                    String[] parts = namedValue.getText().split("-");

                    // Choosing the all-country entry clears both the label and the stored city,
                    // which removes the start-city constraint.
                    widgets.startCityView.setText(namedValue.getText()
                            .equals(getString(R.string.city_select_all_country)) ?
                            null : parts[parts.length - 1]);

                    startCityCode = namedValue.getText()
                            .equals(getString(R.string.city_select_all_country)) ?
                            null : namedValue.getText();

                }

                // The popup is dismissed even when the picker returns null.
                widgets.cityDialogHelper.dismissPopup();
            }
        });

        widgets.endCityPicker.setListener(new Loader.ResultCallback<View, NamedValue>() {
            @Override
            public void onResult(NamedValue namedValue) {
                if (namedValue != null) {
                    String[] parts = namedValue.getText().split("-");

                    widgets.endCityView.setText(namedValue.getText()
                            .equals(getString(R.string.city_select_all_country)) ?
                            null : parts[parts.length - 1]);
                    // Follows the same rules as the start picker: all-country clears the value,
                    // and otherwise the full picker text is kept.
                    endCityCode = namedValue.getText()
                            .equals(getString(R.string.city_select_all_country)) ?
                            null : namedValue.getText();
                }

                widgets.cityDialogHelper.dismissPopup();
            }
        });

        // 城市选择框的显示
        widgets.startCityView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The shared popup is anchored below the tapped label and filled with the start
                // picker's view.
                widgets.cityDialogHelper.showBelow(view, widgets.startCityPicker.getView());
            }
        });

        widgets.endCityView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the same popup as the start label, showing the end picker's view instead.
                widgets.cityDialogHelper.showBelow(view, widgets.endCityPicker.getView());
            }
        });
    }
}
