/*
 * Shows a form for one container entry: a count field, a type spinner filled from the "CTNTYPE"
 * code list, and an add button. onCreateView inflates the layout, binds the three widgets in
 * initViews and only then runs setUp, which fills the spinner and wires the button. A tap builds a
 * PalletInfo from the selected type's value and the parsed count, then hands it to the listener
 * given through setListener, which is the only way a result leaves the fragment.
 */
package com.midetro.android.roadtrans.driver.fragment.goods;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

import com.midetro.android.roadtrans.driver.R;

import app.res.callback.ResultCallback;
import app.res.callback.ResultCallbackHolder;
import app.toast.KeyboardUtil;
import app.cargo.order.PalletInfo;
import app.popup.DictionaryLoader;
import fleet.model.TextValue;

import java.util.List;

/**
 * 添加集装箱信息界面
 */
public class AddCtnInfoFragment extends Fragment implements ResultCallbackHolder<PalletInfo> {

    // 集装箱数量输入框
    public EditText cntNumEditText = null;

    // 集装箱类型下拉列表
    public Spinner ctnTypeSpinner = null;

    /**
     * Disabled when a tap starts and enabled again at the end of the same handler.
     */
    public AppCompatButton addButton = null;

    // 回调
    public ResultCallback<PalletInfo> listener = null;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_ctn_info, container, false);
        initViews(view);
        // Must follow initViews, since setUp reads the spinner and button fields that initViews
        // assigns.
        setUp();
        return view;
    }

    /**
     * 设置组件监听器
     *
     * @param listener 组件监听器接口变量
     */
    @Override
    public void setListener(ResultCallback<PalletInfo> listener) {
        this.listener = listener;
    }

    /**
     * 加载集装箱类型数据
     */
    public final void loadCtnTypes() {
        List<TextValue> tvs = DictionaryLoader.getCodeList("CTNTYPE");
        // With no code list the spinner gets no adapter, so its selected item is null and a tap
        // never sets a container type.
        if (tvs != null) {
            ArrayAdapter<TextValue> adapter = new ArrayAdapter<TextValue>(
                    getActivity(),
                    R.layout.spinner_item_layout,
                    R.id.spinner_item_label,
                    tvs);
            ctnTypeSpinner.setAdapter(adapter);
        }
    }

    /**
     * 绑定添加按钮事件
     */
    public final void bindAddClick() {
        addButton.setOnClickListener(new android.view.View.OnClickListener() {

            public void onClick(android.view.View view) {
                addButton.setEnabled(false);
                KeyboardUtil.hideKeyboard(getActivity());

                PalletInfo palletInfo = new PalletInfo();

                Object ctnTypeSpinnerSelected = ctnTypeSpinner.getSelectedItem();
                if (ctnTypeSpinnerSelected != null && ctnTypeSpinnerSelected instanceof TextValue) {
                    palletInfo.setCtnType(((TextValue) ctnTypeSpinnerSelected).getValue());
                }
                String cntNumText = cntNumEditText.getText().toString().trim();
                if (!cntNumText.isEmpty()) {
                    try {
                        // Any integer text parses, so "12" gives 12 and "-3" gives -3; text such
                        // as "1.5" throws and leaves the count unset.
                        palletInfo.setCtnNum(Integer.parseInt(cntNumText));
                    } catch (NumberFormatException e) {
                        // 数量无法解析时不设置数量
                    }
                }

                // 数量不为0时，方可回调信息
                if (!palletInfo.getCtnType().isEmpty() && palletInfo.getCtnNum() != 0 && listener != null) {
                    // Reached only with a non-empty type, a non-zero count and a listener set; an
                    // entry of "0" is dropped with no message to the user.
                    listener.onResult(palletInfo);
                }

                addButton.setEnabled(true);
            }

        });
    }

    /**
     * 页面组件集中初始化方法
     *
     * @param view 根组件
     */
    public final void initViews(View view) {
        cntNumEditText = (EditText) view.findViewById(R.id.fragment_add_ctn_info_cntnum_editText);
        ctnTypeSpinner = (Spinner) view.findViewById(R.id.fragment_add_ctn_info_ctntype_spinner);
        addButton = (AppCompatButton) view.findViewById(R.id.fragment_add_ctn_info_add_button);
    }

    /**
     * 组件数据及事件绑定设置
     */
    public final void setUp() {
        loadCtnTypes();
        bindAddClick();
    }
}
