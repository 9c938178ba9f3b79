/*
 * Collects an entrust number and its supporting fields, validates them, and looks the cargo up
 * through one of three requests chosen by entrustType and entrustMode. For type "C" a radio group
 * switches between a check-code lookup (EntrustByTaskRequest) and a vessel, voyage and bill-number
 * lookup (EntrustDetailRequest); any other type runs a pallet-code lookup
 * (PalletCheckGoodsRequest). A found result is tagged with the type, and for "C" also with the
 * selected site code, then passed to the listener from setListener. The setters for entrustType
 * and sites have to run before updateVisibility and loadSites read them, and onDestroy cancels any
 * requests that were started.
 */
package com.midetro.android.roadtrans.driver.fragment.goods;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

import com.midetro.android.roadtrans.driver.R;

import app.res.callback.ResultCallback;
import app.res.callback.ResultCallbackHolder;
import app.net.request.RequestCallback;
import app.toast.CommonUtil;
import app.toast.KeyboardUtil;
import app.core.UserSession;
import app.cargo.order.CargoInfo;
import app.entrust.request.EntrustByTaskRequest;
import app.entrust.request.EntrustDetailRequest;
import app.entrust.request.PalletCheckGoodsRequest;
import fleet.model.CodeRelation;

import java.util.Arrays;
import java.util.List;

/**
 * Implements ResultCallbackHolder so a host receives the looked-up CargoInfo through setListener.
 */
public class AddEntrustFragment extends Fragment implements ResultCallbackHolder<CargoInfo> {

    // 显示或隐藏
    public LinearLayout vesselVoyageLayout = null;

    // 导入方式
    public RadioGroup importTypeGroup = null;

    // 提货站
    public Spinner siteSpinner = null;
    // 委托号
    public EditText entrustNumberEdit = null;
    // 导入校验码布局
    public LinearLayout checkCodeImportLayout = null;
    // 校验码 label前显示的红点
    public TextView checkCodeRedLayout = null;
    // 校验码 货盘码label
    public TextView checkCodeLabel = null;
    // 校验码
    public EditText checkCodeEdit = null;
    // 导入船名、航次和提单号布局
    public LinearLayout vesselVoyageImportLayout = null;
    // 英文船名
    public EditText vesselEdit = null;
    // 航次
    public EditText voyageEdit = null;
    // 提单号
    public EditText billNoEdit = null;

    // 按钮
    public AppCompatButton addButton = null;
    /**
     * Resets only the five text fields; the site spinner and the import mode keep their values.
     */
    public AppCompatButton clearButton = null;

    // 回调
    public ResultCallback<CargoInfo> listener = null;

    // 校验码方式查询请求
    public EntrustByTaskRequest entrustTask = null;
    // 船名、航次和提单号方式查询请求
    public EntrustDetailRequest vesselVoyageTask = null;
    // 货盘码请求
    public PalletCheckGoodsRequest checkCodeTask = null;

    // 当前页面委托类型
    public String entrustType = null;
    // 当前所在提货站
    public String siteCode = null;
    // 站点信息数据集
    public List<CodeRelation> sites = null;

    // 委托号导入方式： 0：校验码；1：船名、航次和提单号
    public String entrustMode = "0";


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_entrust, container, false);
        initViews(view);
        // setUp reads entrustType in updateVisibility, so setEntrustType has to be called before
        // the view is created for the "C" layout to appear.
        setUp();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Each field holds only the latest request of its kind, since every tap on add overwrites
        // it.
        if (entrustTask != null) {
            entrustTask.cancel();
        }
        if (vesselVoyageTask != null) {
            vesselVoyageTask.cancel();
        }
        if (checkCodeTask != null) {
            checkCodeTask.cancel();
        }
    }

    /**
     * 设置委托类型
     *
     * @param entrustType 委托号类型
     */
    public void setEntrustType(String entrustType) {
        this.entrustType = entrustType;
    }

    /**
     * 设置当前集批网点代码
     *
     * @param siteCode 网点代码
     */
    public void setSiteCode(String siteCode) {
        this.siteCode = siteCode;
    }

    /**
     * 加载网点下拉列表数据
     */
    public void loadSites() {
        // Requires sites and siteSpinner to be set, so it belongs after setSites and initViews;
        // the closed spinner uses spinner_checked_text while the drop-down rows come from the
        // override below.
        ArrayAdapter<CodeRelation> adapter = new ArrayAdapter<CodeRelation>(getContext(),
                R.layout.spinner_checked_text, sites) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                // A fresh row is inflated for every position instead of reusing convertView; the
                // row at the spinner's current selection gets the grey background and checked
                // icon, all others white and unchecked.
                convertView = View.inflate(getContext(), R.layout.spinner_item_layout, null);
                TextView label = (TextView) convertView.findViewById(R.id.spinner_item_label);
                ImageView image = convertView.findViewById(R.id.spinner_item_checked_image);

                label.setText(sites.get(position).getLabel());
                if (siteSpinner.getSelectedItemPosition() == position) {
                    convertView.setBackgroundColor(getResources().getColor(R.color.light_grey));
                    image.setImageResource(R.drawable.check_selected);
                } else {
                    convertView.setBackgroundColor(getResources().getColor(R.color.white));
                    image.setImageResource(R.drawable.check_unselect);
                }

                return convertView;
            }
        };
        adapter.setDropDownViewResource(R.layout.spinner_item_layout);
        siteSpinner.setAdapter(adapter);
        // Starts on the first site so a selection exists even when siteCode matches nothing; the
        // loop then selects, by label, the first site whose code equals siteCode. A null siteCode
        // matches no site and leaves position 0.
        siteSpinner.setSelection(0);

        for (CodeRelation sr : sites) {
            if (sr.getCode().equals(siteCode)) {
                CommonUtil.selectSpinnerItem(siteSpinner, sr.getLabel());
                break;
            }
        }
    }

    /**
     * 绑定添加按钮事件
     */
    public final void setAddClickListener() {
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button stays disabled until a validation failure returns early or a request
                // callback runs, so further taps cannot start a second lookup in the meantime.
                addButton.setEnabled(false);
                KeyboardUtil.hideKeyboard(getActivity());

                // 网点信息
                String siteCode = null;
                // This local siteCode shadows the field: requests use the spinner's current
                // selection, not the value passed to setSiteCode.
                Object sel = siteSpinner.getSelectedItem();
                if (sel != null && sel instanceof CodeRelation) {
                    siteCode = ((CodeRelation) sel).getCode();
                }

                // 1. 委托号必填
                String entrustNumber = entrustNumberEdit.getText().toString().trim();
                // Checks run in a fixed order and stop at the first failure: entrust number, then
                // check code, then vessel, voyage and bill number; each failure shows a toast and
                // re-enables the button before returning.
                if (TextUtils.isEmpty(entrustNumber)) {
                    Toast.makeText(getActivity(), "委托号不能为空！", Toast.LENGTH_SHORT).show();
                    addButton.setEnabled(true);
                    return;
                }

                // 2. 校验码和货盘码
                String checkCode = checkCodeEdit.getText().toString().trim();
                // The code is mandatory only for type "C" in check-code mode; for other types an
                // empty pallet code is allowed and replaced by the user id further down. The toast
                // reuses the label text, so it names whichever wording updateVisibility chose.
                if ("0".equals(entrustMode) && "C".equals(entrustType) && TextUtils.isEmpty(checkCode)) {
                    Toast.makeText(getActivity(), checkCodeLabel.getText().toString() + "不能为空！", Toast.LENGTH_SHORT).show();
                    addButton.setEnabled(true);
                    return;
                }

                // 船名、航次、提单号
                String vessel = vesselEdit.getText().toString().trim();
                String voyage = voyageEdit.getText().toString().trim();
                String billNo = billNoEdit.getText().toString().trim();
                // These three fields are required whenever entrustMode is "1", whatever the
                // entrustType.
                if ("1".equals(entrustMode)) {
                    // 英文船名必填
                    if (TextUtils.isEmpty(vessel)) {
                        Toast.makeText(getActivity(), "英文船名不能为空！", Toast.LENGTH_SHORT).show();
                        addButton.setEnabled(true);
                        return;
                    }
                    // 航次必填
                    if (TextUtils.isEmpty(voyage)) {
                        Toast.makeText(getActivity(), "航次不能为空！", Toast.LENGTH_SHORT).show();
                        addButton.setEnabled(true);
                        return;
                    }
                    // 提单号必填
                    if (TextUtils.isEmpty(billNo)) {
                        Toast.makeText(getActivity(), "提单号不能为空！", Toast.LENGTH_SHORT).show();
                        addButton.setEnabled(true);
                        return;
                    }
                }

                if ("C".equals(entrustType)) {
                    // 当前委托有两种导入方式：0：校验码； 1：船名、航次和提单号码
                    if ("0".equals(entrustMode)) {
                        entrustTask = new EntrustByTaskRequest();
                        // A final copy is needed because siteCode is reassigned above and an
                        // anonymous class can only capture effectively final locals; the reply
                        // stores it as the dispatch note.
                        final String code = siteCode;
                        entrustTask.setCallback(new RequestCallback<CargoInfo>() {
                            @Override
                            public void onResult(boolean isOk, CargoInfo data) {
                                // A reply counts as found only when the request succeeded and
                                // carries a non-null wtNo; otherwise a generic error toast is
                                // shown. The button is re-enabled in both cases.
                                if (isOk && data != null && data.getWtNo() != null) {
                                    if (listener != null) {
                                        // 回传结果数据
                                        data.setDispatchNote(code);
                                        data.setPalletType(entrustType);
                                        listener.onResult(data);
                                    }
                                } else {
                                    Toast.makeText(getActivity(), R.string.prompt_entrust_check_error_message, Toast.LENGTH_SHORT).show();
                                }
                                addButton.setEnabled(true);
                            }
                        });
                        // Argument order for this request: site code, entrust type, entrust
                        // number, check code.
                        entrustTask.start(new String[]{siteCode, entrustType, entrustNumber, checkCode});
                    } else if ("1".equals(entrustMode)) {
                        vesselVoyageTask = new EntrustDetailRequest();
                        final String code = siteCode;
                        vesselVoyageTask.setCallback(new RequestCallback<CargoInfo>() {
                            @Override
                            public void onResult(boolean isOk, CargoInfo data) {
                                if (isOk && data != null && data.getWtNo() != null) {
                                    if (listener != null) {
                                        // 回传结果数据
                                        data.setDispatchNote(code);
                                        data.setPalletType(entrustType);
                                        listener.onResult(data);
                                    }
                                } else {
                                    Toast.makeText(getActivity(), R.string.prompt_entrust_check_error_message, Toast.LENGTH_SHORT).show();
                                }
                                addButton.setEnabled(true);
                            }
                        });
                        // Argument order differs from the check-code request: entrust number,
                        // vessel, voyage, bill number, and site code last.
                        vesselVoyageTask.start(new String[]{entrustNumber, vessel, voyage, billNo, siteCode});
                    }

                } else {
                    // 非C类型，货盘码查询
                    checkCodeTask = new PalletCheckGoodsRequest();
                    checkCodeTask.setCallback(new RequestCallback<List<CargoInfo>>() {
                        @Override
                        public void onResult(boolean isOk, List<CargoInfo> data) {
                            // Only the first CargoInfo in the list is used, and only the pallet
                            // type is set on it; unlike the "C" branches, no dispatch note is
                            // added.
                            if (isOk && data != null && data.size() > 0) {
                                if (listener != null) {
                                    // 回传结果数据
                                    data.get(0).setPalletType(entrustType);
                                    listener.onResult(data.get(0));
                                }
                            } else {
                                Toast.makeText(getActivity(), R.string.prompt_entrust_check_error_message, Toast.LENGTH_SHORT).show();
                            }
                            addButton.setEnabled(true);
                        }
                    });

                    // 货盘码为空时传入用户标识
                    String code = null;
                    // For example, an empty pallet code gives the arguments {null, userId,
                    // entrustNumber, ""}, while a filled one gives {null, null, entrustNumber,
                    // code}.
                    if (TextUtils.isEmpty(checkCode)) {
                        code = UserSession.getUserId();
                    }
                    checkCodeTask.start(new String[]{null, code, entrustNumber, checkCode});
                }

            }
        });
    }

    /**
     * 重置按钮事件方法
     */
    public final void setClearClickListener() {
        clearButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passing null empties each field.
                entrustNumberEdit.setText(null);
                checkCodeEdit.setText(null);
                vesselEdit.setText(null);
                voyageEdit.setText(null);
                billNoEdit.setText(null);
            }
        });
    }

    /**
     * 将委托号输入框输入字母变成大写
     */
    public final void applyUpperCaseFilter() {
        InputFilter[] filters = entrustNumberEdit.getFilters();
        // Grows the existing filter array by one slot so filters already on the field stay in
        // effect; with one existing filter the new array has two entries and AllCaps goes into
        // index 1.
        filters = Arrays.copyOf(filters, filters.length + 1);
        filters[filters.length - 1] = new InputFilter.AllCaps();
        entrustNumberEdit.setFilters(filters);
    }

    /**
     * 组件数据及事件绑定设置
     */
    public final void setUp() {
        updateVisibility();
        applyUpperCaseFilter();
        setAddClickListener(); //绑定添加按钮事件
        setClearClickListener(); //绑定重置事件
    }

    /**
     * 集装箱提柜站点数据集
     *
     * @param sites 站点信息数据集
     */
    public void setSites(List<CodeRelation> sites) {
        this.sites = sites;
    }

    /**
     * 设置组件监听器
     *
     * @param listener 组件监听器接口变量
     */
    public void setListener(ResultCallback<CargoInfo> listener) {
        this.listener = listener;
    }

    /**
     * 页面组件集中初始化方法
     *
     * @param view 根组件
     */
    public final void initViews(View view) {
        vesselVoyageLayout = (LinearLayout) view.findViewById(R.id.fragment_add_entrust_import_type_linearLayout);
        importTypeGroup = (RadioGroup) view.findViewById(R.id.fragment_add_entrust_import_type_radioGroup);
        siteSpinner = (Spinner) view.findViewById(R.id.fragment_add_entrust_site_spinner);
        entrustNumberEdit = (EditText) view.findViewById(R.id.fragment_add_entrust_entrust_number_editText);
        checkCodeImportLayout = (LinearLayout) view.findViewById(R.id.fragment_add_entrust_check_code_import_linearLayout);
        checkCodeRedLayout = (TextView) view.findViewById(R.id.fragment_add_entrust_check_code_red_layout);
        checkCodeLabel = (TextView) view.findViewById(R.id.fragment_add_entrust_check_code_textView);
        checkCodeEdit = (EditText) view.findViewById(R.id.fragment_add_entrust_check_code_editText);
        vesselVoyageImportLayout = (LinearLayout) view.findViewById(R.id.fragment_add_entrust_vessel_voyage_import_linearLayout);
        vesselEdit = (EditText) view.findViewById(R.id.fragment_add_entrust_vessel_editText);
        voyageEdit = (EditText) view.findViewById(R.id.fragment_add_entrust_voyage_editText);
        billNoEdit = (EditText) view.findViewById(R.id.fragment_add_entrust_billno_editText);
        addButton = (AppCompatButton) view.findViewById(R.id.fragment_add_entrust_add_button);
        clearButton = (AppCompatButton) view.findViewById(R.id.fragment_add_entrust_clear_button);
    }

    /**
     * 根据委托类型不同，改变对应UI界面的显示和隐藏，改变Hint提示信息
     */
    public void updateVisibility() {

        // 导入方式，仅委托类型为C时显示
        if ("C".equals(entrustType)) {
            // The import-type section shows only for "C"; for other types the field is relabelled
            // to pallet code and its required marker is hidden with INVISIBLE, which keeps its
            // space in the layout.
            vesselVoyageLayout.setVisibility(View.VISIBLE);
            checkCodeRedLayout.setVisibility(View.VISIBLE);
            checkCodeLabel.setText("校验码");
            checkCodeEdit.setHint("请输入校验码");
        } else {
            vesselVoyageLayout.setVisibility(View.GONE);
            checkCodeRedLayout.setVisibility(View.INVISIBLE);
            checkCodeLabel.setText("货盘码");
            checkCodeEdit.setHint("请输入货盘码");
        }

        // 导入方式组件显示，校验码可见，船名、航次和提单号不可见
        checkCodeImportLayout.setVisibility(View.VISIBLE);
        vesselVoyageImportLayout.setVisibility(View.GONE);

        importTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Switching mode swaps which input section is visible and updates entrustMode,
                // which the add handler reads to pick the validation and the request; fields
                // hidden by the switch keep their text.
                if (checkedId == R.id.fragment_add_entrust_check_code_radioButton) {
                    vesselVoyageImportLayout.setVisibility(View.GONE);
                    checkCodeImportLayout.setVisibility(View.VISIBLE);
                    entrustMode = "0";
                } else if (checkedId == R.id.fragment_add_entrust_vessel_voyage_radioButton) {
                    vesselVoyageImportLayout.setVisibility(View.VISIBLE);
                    checkCodeImportLayout.setVisibility(View.GONE);
                    entrustMode = "1";
                }
            }
        });
    }
}
