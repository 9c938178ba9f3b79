/*
 * Binds each OrderDetail row of a port-order edit list to an XDF row view and writes every edit
 * back into that row. onCreateViewHolder attaches one set of listeners per holder, and each
 * listener finds its row through holder.getAdapterPosition() when the event fires.
 * onBindViewHolder pushes the stored values into the widgets, which fires those same listeners,
 * then locks some spinners and rebuilds the dropdown adapters from the row's result page and tags.
 * The type spinner's listener decides which sections show and which stored fields are cleared or
 * refilled, based on the chosen type text. isEditable walks all rows, toasts the first broken rule
 * and returns false, otherwise it defers to the superclass.
 */
package com.midetro.android.roadtrans.driver.adapter.port;

import android.app.Activity;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.holder.port.XDFPortOrderEditViewHolder;

import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.toast.CommonUtil;
import app.toast.MessageUtil;
import app.cargo.order.GoodsItem;
import fleet.model.TextValue;
import app.truck.order.model.OrderDetail;
import app.net.cargo.PlanListTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * items, activity, memo, selectedKey, spinnerAdapters, remark, removeItem, getStatusCounts,
 * typeSpinner and sizeSpinner are not declared here and come from the superclass; this class only
 * adds the XDF-specific binding, listeners and validation.
 */
public class XDFPortOrderEditRecyclerAdapter extends PortOrderEditRecyclerAdapter<XDFPortOrderEditViewHolder> {


    /**
     * Copied from selectedKey at the start of every bind, so all holders read the value from the
     * latest bind; it is null until the first bind. The type listener reads it to decide whether a
     * type switch clears the box type, weight and trade.
     */
    public String orderType = null;


    public XDFPortOrderEditRecyclerAdapter(Activity activity) {
        super(activity);
    }

    /**
     * Static so the anonymous listener can read the field through
     * XDFPortOrderEditRecyclerAdapter.this; it returns the field unchanged, null included.
     */
    public static String getOrderType(XDFPortOrderEditRecyclerAdapter adapter) {
        return adapter.orderType;
    }

    /**
     * Sent as the third request parameter by loadSpinnerData; no code shown here assigns it, so it
     * stays null unless a caller sets it.
     */
    public String selectedDate;

    /**
     * Each of the three fields keeps its existing filters and gets AllCaps appended; Arrays.copyOf
     * grows the array by one, so two existing filters become three with AllCaps last. Calling this
     * again on the same holder appends another AllCaps. It runs once per holder, from
     * onCreateViewHolder.
     */
    public final void addAllCapsFilters(final XDFPortOrderEditViewHolder holder) {

        InputFilter[] entrustFilters = holder.entrustNoEditText.getFilters();
        InputFilter[] entrustNewFilters = Arrays.copyOf(entrustFilters, entrustFilters.length + 1);
        entrustNewFilters[entrustFilters.length] = new InputFilter.AllCaps();
        holder.entrustNoEditText.setFilters(entrustNewFilters);

        InputFilter[] ctnNo1Filters = holder.ctnNo1EditText.getFilters();
        InputFilter[] ctnNo1NewFilters = Arrays.copyOf(ctnNo1Filters, ctnNo1Filters.length + 1);
        ctnNo1NewFilters[ctnNo1Filters.length] = new InputFilter.AllCaps();
        holder.ctnNo1EditText.setFilters(ctnNo1NewFilters);

        InputFilter[] ctnNo2Filters = holder.ctnNo2EditText.getFilters();
        InputFilter[] ctnNo2NewFilters = Arrays.copyOf(ctnNo2Filters, ctnNo2Filters.length + 1);
        ctnNo2NewFilters[ctnNo2Filters.length] = new InputFilter.AllCaps();
        holder.ctnNo2EditText.setFilters(ctnNo2NewFilters);

    }

    public final void setupCargoAutoComplete(final XDFPortOrderEditViewHolder holder) {

        // 设置成0时在点击后才弹出下拉框
        holder.entrustNoEditText.setThreshold(0);
        // Returning false lets the touch continue to the field for focus and cursor handling while
        // the dropdown opens on every touch, even with empty text.
        holder.entrustNoEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                holder.entrustNoEditText.showDropDown();
                return false;
            }
        });

        // The row is found by adapter position, so this must run while the holder is bound to a
        // row; a NO_POSITION of -1 would make items.get throw. It is called only from
        // onBindViewHolder.
        int adapterPos = holder.getAdapterPosition();

        List<String> goodsName = items.get(adapterPos).getResultPage().getNames();

        // The names come from the bound row's result page, the same items that onBindViewHolder
        // and the entrust watcher match against to mask the check code.
        ArrayAdapter adapter = new ArrayAdapter<>(activity, R.layout.spinner_item_layout, R.id.spinner_item_label, goodsName);
        holder.entrustNoEditText.setAdapter(adapter);

    }

    /**
     * Builds a PlanListTask for the entry currently selected in the shared typeSpinner, which must
     * hold TextValue items because of the cast below. The parameters are memo as the company code,
     * the entry's value as the cargo-type code, and selectedDate. When the callback succeeds,
     * sizeSpinner's adapter is replaced by the returned list. On failure the form goes back to its
     * first type entry and the single placeholder, and the message is shown.
     */
    public void loadSpinnerData() {

        String cargoTypeCode = ((TextValue) typeSpinner.getSelectedItem()).getValue();

        ApiRequest request = new PlanListTask();
        request.setCallback(new DataCallback<List<TextValue>>() {
            @Override
            public void onResult(boolean isOk, String msg, List<TextValue> data) {
                if (isOk) {
                    // 创建ArrayAdapter
                    ArrayAdapter<TextValue> adapter = new ArrayAdapter<>(activity,
                            android.R.layout.simple_spinner_dropdown_item, data);
                    // 将ArrayAdapter设置到第二个Spinner上
                    sizeSpinner.setAdapter(adapter);
                } else {
                    // The rollback runs before the message, so the type spinner and the second
                    // spinner are both back at their starting state while the user reads it.
                    typeSpinner.setSelection(0);
                    resetDateSpinner();
                    MessageUtil.showMessage(activity, msg);
                }
            }
        });

        // memo serves as the company code here and as the key into spinnerAdapters in
        // onBindViewHolder, so an empty memo also leaves the type spinner without an adapter.
        String companyCode = memo;

        // The order is company code, cargo-type code, date; selectedDate is passed as is, null
        // included.
        request.setParams(new String[]{companyCode, cargoTypeCode, selectedDate});

    }

    /**
     * Replaces sizeSpinner's entries with one placeholder whose value is empty, so anything that
     * reads the selected value gets "" until loadSpinnerData succeeds. It is called on a failed
     * load and when the type selection has item id 0.
     */
    public void resetDateSpinner() {
        // 默认提示项
        List<TextValue> defaultValues = new ArrayList<>();
        TextValue defaultValue = new TextValue();
        defaultValue.setText("请先选择日期");
        defaultValue.setValue("");

        defaultValues.add(defaultValue);

        // 创建ArrayAdapter
        ArrayAdapter<TextValue> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_dropdown_item, defaultValues);
        // 将ArrayAdapter设置到Spinner上
        sizeSpinner.setAdapter(adapter);
    }

    /**
     * Order matters: text fields first, then the type adapter and selection, check-code masking,
     * box count, dropdown adapters and finally the shared typeSpinner listener. The listeners from
     * onCreateViewHolder stay attached, so every setText and setSelection here runs them and they
     * write back into the same row, often with the values just read.
     */
    @Override
    public void onBindViewHolder(XDFPortOrderEditViewHolder holder, int position) {
        // Refreshed on every bind, so this holds the key of the latest bind rather than a per-row
        // value.
        orderType = selectedKey;

        // Setting the entrust number fires its watcher, which may mask the check code and store
        // the real code. The next line then puts that stored code back into the field, which is
        // why the masking block below runs again after all fields are filled.
        holder.entrustNoEditText.setText(items.get(position).getWtNo());//委托号
        holder.checkCodeEditText.setText(items.get(position).getVerCode());//验证码
        holder.ctnNo1EditText.setText(items.get(position).getCtnNo1());//箱号1（箱号默认英文大写）
        holder.ctnNo2EditText.setText(items.get(position).getCtnNo2());//箱号2

        // A recycled holder may still carry the disabled state from a row bound under key "4" or
        // "5", so all four spinners start enabled and are locked again only where this bind
        // decides.
        holder.typeSpinner.setEnabled(true);
        holder.ctnNumSpinner.setEnabled(true);
        holder.ctnNo1TypeSpinner.setEnabled(true);
        holder.ctnNo2TypeSpinner.setEnabled(true);

        //作业类型
        if (spinnerAdapters != null && !TextUtils.isEmpty(memo)) {

            // Every row bound with the same memo shares this one adapter instance.
            holder.typeSpinner.setAdapter(spinnerAdapters.get(memo));

            // A saved ZyType is selected again; only keys "4" and "5" lock the type spinner on the
            // matching entry. If no entry matches, the spinner stays enabled at its default.
            if (!TextUtils.isEmpty(items.get(position).getZyType())) {

                // The stored ZyType is compared with each entry's value. For example, if it equals
                // the value at index 3, the spinner selects 3. That selection fires the type
                // listener, which acts only when the entry text differs from the holder's
                // lastType.
                for (int i = 0; i < spinnerAdapters.get(memo).getCount(); i++) {
                    if (items.get(position).getZyType().equals(spinnerAdapters.get(memo).getItem(i).getValue())) {
                        holder.typeSpinner.setEnabled(!("4".equals(selectedKey) || "5".equals(selectedKey)));
                        holder.typeSpinner.setSelection(i);
                        break;
                    }
                }
            }
        }

        //根据委托号判断验证码是否可以编辑
        holder.checkCodeEditText.setEnabled(true);
        // If the entrust text equals the name of a result-page item that has a non-empty code, the
        // field shows "****" and is disabled, and the real code goes into remark and the row's
        // VerCode. Setting "****" fires the check-code watcher, which skips that exact text, so
        // the stored code survives. The getTotal check keeps the loop off an empty page.
        if (!TextUtils.isEmpty(holder.entrustNoEditText.getText().toString()) && items.get(holder.getAdapterPosition()).getResultPage().getTotal() > 0) {

            for (GoodsItem goodsItem : items.get(holder.getAdapterPosition()).getResultPage().getItems()) {

                if (holder.entrustNoEditText.getText().toString().equals(goodsItem.getName()) && !TextUtils.isEmpty(goodsItem.getCode())) {
                    holder.checkCodeEditText.setText("****");
                    holder.checkCodeEditText.setEnabled(false);
                    remark = goodsItem.getCode();
                    items.get(holder.getAdapterPosition()).setVerCode(remark);
                    break;
                }
            }
        }

        // 类型为5时按已有箱数和箱型设置并锁定
        if ("5".equals(selectedKey)) {
            // A count of 1 under key "5" selects and locks the first entry and locks box 1's type
            // if the stored type matches an entry.
            if (items.get(position).getCtnNum() == 1) {

                holder.ctnNumSpinner.setSelection(0);
                holder.ctnNumSpinner.setEnabled(false);

                selectSpinnerItem(holder.ctnNo1TypeSpinner, items.get(position).getCtn1Type());
            }

            // This is not an else-if, so a count of 1 also reaches the else below, which reselects
            // the first entry and rereads CtnNum from its text. Any count other than 2, including
            // 0, ends at the first entry with box 2 hidden, but only 1 or 2 locks the count
            // spinner.
            if (items.get(position).getCtnNum() == 2) {
                holder.ctnNumSpinner.setSelection(1);
                holder.ctnNumSpinner.setEnabled(false);
                holder.ctnNo2Layout.setVisibility(View.VISIBLE);

                selectSpinnerItem(holder.ctnNo1TypeSpinner, items.get(position).getCtn1Type());
                selectSpinnerItem(holder.ctnNo2TypeSpinner, items.get(position).getCtn2Type());

            } else {
                holder.ctnNumSpinner.setSelection(0);
                // The entry text must be numeric, or parseInt throws NumberFormatException; the
                // stored count is whatever number the first entry shows.
                items.get(position).setCtnNum(Integer.parseInt(holder.ctnNumSpinner.getSelectedItem().toString()));
                holder.ctnNo2Layout.setVisibility(View.GONE);
            }
        } else {
            // A stored count of 2 selects index 1 and anything else selects index 0. CtnNum is
            // then reread from the entry text, so a stored 0 or 3 becomes the first entry's
            // number.
            holder.ctnNumSpinner.setSelection(items.get(position).getCtnNum() == 2 ? 1 : 0);

            items.get(position).setCtnNum(Integer.parseInt(holder.ctnNumSpinner.getSelectedItem().toString()));
            holder.ctnNo2Layout.setVisibility(items.get(position).getCtnNum() == 2 ? View.VISIBLE : View.GONE);
        }

        // Rebuilt on every bind, so the dropdown lists follow the row bound now, not the row the
        // holder was created for.
        setupCargoAutoComplete(holder);
        setupAutoCompleteFields(holder);


        // This is the inherited typeSpinner, not the holder's, so every bind replaces its one
        // listener with an identical one. Item id above 0 loads the plan list for the second
        // spinner; id 0 puts back the placeholder. The inner position parameter shadows the outer
        // one.
        typeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                if (typeSpinner.getSelectedItemId() > 0) {
                    loadSpinnerData();
                } else {
                    resetDateSpinner();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /**
     * Listeners are attached once per holder and survive recycling. Each one resolves its row
     * through getAdapterPosition() when the event fires, so it always edits the row the holder
     * shows at that moment. The spinner listeners skip events while the holder has no row.
     */
    @Override
    public XDFPortOrderEditViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_port_order_edit_xdf, parent, false);
        final XDFPortOrderEditViewHolder holder = new XDFPortOrderEditViewHolder(layout);

        addAllCapsFilters(holder);

        // 作业类型选择项变化事件
        holder.typeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            // Belongs to the holder, not the row. It starts null, so the first event always runs:
            // with item id 0 it stores "" as ZyTypeName and the first entry's value as ZyType.
            // Later events with the same text do nothing, which keeps rebinding from clearing box
            // fields again.
            public String lastType = null;

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Events from a holder that has no row are
                // ignored, because items.get(-1) would throw.
                if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    String type = "";
                    // Item id 0 counts as no type: the name stays "", and none of the section
                    // changes below run.
                    if (holder.typeSpinner.getSelectedItemId() > 0) {
                        type = ((TextValue) holder.typeSpinner.getSelectedItem()).getText();
                    }

                    if (!type.equals(lastType)) {
                        lastType = type;
                        items.get(holder.getAdapterPosition()).setZyTypeName(type);
                        // The value is stored even for the id-0 entry; isEditable rejects a row
                        // only when this value is empty.
                        items.get(holder.getAdapterPosition()).setZyType(((TextValue) holder.typeSpinner.getSelectedItem()).getValue());

                        if (!TextUtils.isEmpty(type)) {
                            // A type text of "散货" hides the whole container section and leaves
                            // every stored box field as it was; isEditable also skips all later
                            // checks for that name.
                            if ("散货".equals(type)) {
                                holder.containerLayout.setVisibility(View.GONE);
                            } else {
                                holder.containerLayout.setVisibility(View.VISIBLE);

                                //作业类型选择时默认是必填的
                                holder.ctnNo1RemarkRed.setVisibility(View.VISIBLE);
                                holder.ctnNo2RemarkRed.setVisibility(View.VISIBLE);

                                // Unchecking fires the own-box listeners only if the state
                                // actually changes; the explicit "0" writes below set both flags
                                // either way.
                                holder.ctnNo1OwnCheckBox.setChecked(false);
                                holder.ctnNo2OwnCheckBox.setChecked(false);

                                // A count of "1" hides both own-box checkboxes; "2" shows only box
                                // 2's and leaves box 1's visibility as it was.
                                String ctnNo = holder.ctnNumSpinner.getSelectedItem().toString();
                                if ("1".equals(ctnNo)) {
                                    //常规箱数显示一箱时不显示自有箱选项
                                    holder.ctnNo1OwnCheckBox.setVisibility(View.GONE);
                                    holder.ctnNo2OwnCheckBox.setVisibility(View.GONE);
                                } else if ("2".equals(ctnNo)) {
                                    //常规箱数显示二箱时显示自有箱二选择框
                                    holder.ctnNo2OwnCheckBox.setVisibility(View.VISIBLE);
                                }
                                //自有箱标识默认为0
                                items.get(holder.getAdapterPosition()).setCtn1Owner("0");
                                items.get(holder.getAdapterPosition()).setCtn2Owner("0");
                                // "进重" swaps the entrust and check-code fields for per-box type,
                                // weight and trade, and clears WtNo and VerCode, matching
                                // isEditable, which does not require an entrust number for this
                                // type. Box 2's layout follows the current count text.
                                if ("进重".equals(type)) {
                                    holder.entrustNoLayout.setVisibility(View.GONE);
                                    holder.checkCodeLayout.setVisibility(View.GONE);
                                    holder.ctnNo1TypeLayout.setVisibility(View.VISIBLE);
                                    holder.ctnNo1WeightLayout.setVisibility(View.VISIBLE);
                                    holder.ctnNo1TradeLayout.setVisibility(View.VISIBLE);

                                    holder.ctnNo2TypeLayout.setVisibility(View.VISIBLE);
                                    holder.ctnNo2WeightLayout.setVisibility(View.VISIBLE);
                                    holder.ctnNo2TradeLayout.setVisibility(View.VISIBLE);

                                    //根据箱数显示箱号2输入框
                                    String ctnNo1 = holder.ctnNumSpinner.getSelectedItem().toString();
                                    if ("1".equals(ctnNo1)) {
                                        holder.ctnNo2Layout.setVisibility(View.GONE);
                                    } else if ("2".equals(ctnNo1)) {
                                        holder.ctnNo2Layout.setVisibility(View.VISIBLE);
                                    }

                                    //清空委托号和验证码的信息
                                    items.get(holder.getAdapterPosition()).setWtNo(null);
                                    items.get(holder.getAdapterPosition()).setVerCode(null);

                                } else {
                                    // For every other non-bulk type the per-box details are hidden
                                    // and entrust and check code are shown; "提重" and "提空" also
                                    // hide the required markers.
                                    if ("提重".equals(type) || "提空".equals(type)) {
                                        //提重、提空为非必填的
                                        holder.ctnNo1RemarkRed.setVisibility(View.INVISIBLE);
                                        holder.ctnNo2RemarkRed.setVisibility(View.INVISIBLE);
                                    }
                                    holder.ctnNo1TypeLayout.setVisibility(View.GONE);
                                    holder.ctnNo1WeightLayout.setVisibility(View.GONE);
                                    holder.ctnNo1TradeLayout.setVisibility(View.GONE);

                                    holder.ctnNo2TypeLayout.setVisibility(View.GONE);
                                    holder.ctnNo2WeightLayout.setVisibility(View.GONE);
                                    holder.ctnNo2TradeLayout.setVisibility(View.GONE);

                                    //显示委托号和验证码的布局
                                    holder.entrustNoLayout.setVisibility(View.VISIBLE);
                                    holder.checkCodeLayout.setVisibility(View.VISIBLE);

                                    //设置委托号和验证码的信息
                                    items.get(holder.getAdapterPosition()).setWtNo(holder.entrustNoEditText.getText().toString());
                                    // A masked "****" is turned back into the real code by the
                                    // same name match the watchers use. If no item matches, "****"
                                    // itself is stored, for example after the result page has
                                    // changed.
                                    String code = holder.checkCodeEditText.getText().toString();
                                    if ("****".equals(code)) {
                                        for (GoodsItem goodsItem : items.get(holder.getAdapterPosition()).getResultPage().getItems()) {
                                            if (holder.entrustNoEditText.getText().toString().equals(goodsItem.getName()) && !TextUtils.isEmpty(goodsItem.getCode())) {
                                                code = goodsItem.getCode();
                                                break;
                                            }
                                        }
                                    }
                                    items.get(holder.getAdapterPosition()).setVerCode(code);
                                }

                                // 根据作业类型设置确认标识
                                if ("提重".equals(type)) {
                                    items.get(holder.getAdapterPosition()).setConfirmFlag("0");
                                } else {
                                    items.get(holder.getAdapterPosition()).setConfirmFlag("1");
                                }

                                // Unless the latest bind had key "5", a type switch resets both
                                // boxes in the view and in the row. Under "5", onBindViewHolder
                                // has locked the type spinners on their stored values, so those
                                // values are kept.
                                if (!"5".equals(getOrderType(XDFPortOrderEditRecyclerAdapter.this))) {
                                    //清空箱子类型、箱重和贸易
                                    holder.ctnNo1TypeSpinner.setSelection(0, true);
                                    holder.ctnNo1WeightEditText.setText("");
                                    // clearCheck leaves the trade listener with no checked button,
                                    // so it writes nothing; the explicit null below is what clears
                                    // the stored trade. The weight setText already stores 0
                                    // through its watcher.
                                    holder.ctnNo1TradeGroup.clearCheck();

                                    holder.ctnNo2TypeSpinner.setSelection(0, true);
                                    holder.ctnNo2WeightEditText.setText("");
                                    holder.ctnNo2TradeGroup.clearCheck();

                                    items.get(holder.getAdapterPosition()).setCtn1Type(null);
                                    items.get(holder.getAdapterPosition()).setCtn1Weight(0);
                                    items.get(holder.getAdapterPosition()).setCtn1Trade(null);

                                    items.get(holder.getAdapterPosition()).setCtn2Type(null);
                                    items.get(holder.getAdapterPosition()).setCtn2Weight(0);
                                    items.get(holder.getAdapterPosition()).setCtn2Trade(null);
                                }
                            }
                        }
                    }
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // 委托号变化事件
        holder.entrustNoEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit stores WtNo and re-enables the check code, then looks for a
                // result-page item whose name equals the text exactly. For example, picking "A1"
                // whose code is "77" shows "****" and stores "77". Typing on to "A12" finds no
                // match, so the mask is cleared, and that setText stores "" through the check-code
                // watcher, as does the line after it.
                String entrustNo = holder.entrustNoEditText.getText().toString();

                items.get(holder.getAdapterPosition()).setWtNo(entrustNo);

                holder.checkCodeEditText.setEnabled(true);
                // When the text is empty or the page has no items, the method returns without
                // touching the check-code text or VerCode.
                if (TextUtils.isEmpty(entrustNo) || items.get(holder.getAdapterPosition()).getResultPage().getTotal() <= 0) {
                    return;

                } else {

                    boolean isMatch = false;
                    for (GoodsItem goodsItem : items.get(holder.getAdapterPosition()).getResultPage().getItems()) {

                        if (entrustNo.equals(goodsItem.getName()) && !TextUtils.isEmpty(goodsItem.getCode())) {
                            holder.checkCodeEditText.setText("****");
                            holder.checkCodeEditText.setEnabled(false);

                            remark = goodsItem.getCode();

                            items.get(holder.getAdapterPosition()).setVerCode(remark);
                            isMatch = true;
                            break;
                        }
                    }

                    if (!isMatch && "****".equals(holder.checkCodeEditText.getText().toString())) {
                        holder.checkCodeEditText.setText("");

                        remark = holder.checkCodeEditText.getText().toString();
                        items.get(holder.getAdapterPosition()).setVerCode(remark);
                    }
                }
            }
        });

        // 验证码变化事件
        holder.checkCodeEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Exactly "****" is the mask and is skipped, so the real code in VerCode is not
                // overwritten. Any other text loses its asterisks: "12*3" becomes "123", and the
                // setText re-enters this watcher, which stores "123" before the outer call stores
                // it again.
                String code = holder.checkCodeEditText.getText().toString();

                if (!"****".equals(code)) {

                    if (!TextUtils.isEmpty(code) && code.contains("*")) {
                        code = code.replace("*", "");
                        holder.checkCodeEditText.setText(code);
                    }
                    remark = code;
                    items.get(holder.getAdapterPosition()).setVerCode(remark);
                }
            }
        });

        // 箱子数量变化事件
        holder.ctnNumSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    // Stores the count parsed from the entry text. "1" hides box 2, nulls CtnNo2,
                    // resets box 2's type, weight and trade, and unchecks and hides both own-box
                    // checkboxes. "2" shows box 2 and its own-box checkbox and copies the box-2
                    // text back into the row. For example, "ABCD1234567" survives a switch to 1
                    // and back because only the row value was nulled.
                    String ctnNo = holder.ctnNumSpinner.getSelectedItem().toString();

                    if (!TextUtils.isEmpty(ctnNo)) {
                        items.get(holder.getAdapterPosition()).setCtnNum(Integer.parseInt(ctnNo));

                        if ("1".equals(ctnNo)) {
                            holder.ctnNo2Layout.setVisibility(View.GONE);

                            items.get(holder.getAdapterPosition()).setCtnNo2(null);

                            //清空箱2的箱类型，箱重，贸易
                            holder.ctnNo2TypeSpinner.setSelection(0, true);
                            holder.ctnNo2WeightEditText.setText("");
                            holder.ctnNo2TradeGroup.clearCheck();

                            //清空自有箱选择，避免当切换为2箱后选择了自有箱
                            holder.ctnNo2OwnCheckBox.setChecked(false);
                            //取消自有箱二选择框
                            holder.ctnNo2OwnCheckBox.setVisibility(View.GONE);
                            //取消自有箱一选择
                            holder.ctnNo1OwnCheckBox.setChecked(false);
                            holder.ctnNo1OwnCheckBox.setVisibility(View.GONE);

                            items.get(holder.getAdapterPosition()).setCtn2Type(null);
                            items.get(holder.getAdapterPosition()).setCtn2Weight(0);
                            items.get(holder.getAdapterPosition()).setCtn2Trade(null);

                        } else if ("2".equals(ctnNo)) {
                            //显示自有箱二选择框
                            holder.ctnNo2OwnCheckBox.setChecked(false);

                            holder.ctnNo2OwnCheckBox.setVisibility(View.VISIBLE);

                            holder.ctnNo2Layout.setVisibility(View.VISIBLE);

                            items.get(holder.getAdapterPosition()).setCtnNo2(holder.ctnNo2EditText.getText().toString());
                        }

                    } else {
                        // An empty entry stores 0, which isEditable rejects for every non-bulk
                        // row.
                        items.get(holder.getAdapterPosition()).setCtnNum(0);
                    }

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // 箱号1变化事件
        holder.ctnNo1EditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The AllCaps filter applies before the text reaches here, so the stored box
                // number has upper-case letters.
                items.get(holder.getAdapterPosition()).setCtnNo1(holder.ctnNo1EditText.getText().toString());
            }
        });

        // 自有箱一checkbox变化事件
        holder.ctnNo1OwnCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The flag is the string "1" when checked and "0" otherwise, the same values the
                // type listener resets to.
                if (holder.ctnNo1OwnCheckBox.isChecked()) {
                    //自有箱标识设置为1
                    items.get(holder.getAdapterPosition()).setCtn1Owner("1");
                } else {
                    //自有箱标识设置为0
                    items.get(holder.getAdapterPosition()).setCtn1Owner("0");
                }
            }
        });

        // 箱号1箱型spinner变化事件
        holder.ctnNo1TypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    // The "--请选择--" entry maps to null; any other entry is stored by its toString,
                    // the same form selectSpinnerItem compares against when the row is bound
                    // again.
                    String type = holder.ctnNo1TypeSpinner.getSelectedItem().toString();
                    if (type.equals("--请选择--")) {
                        type = null;
                    } else {
                        type = holder.ctnNo1TypeSpinner.getSelectedItem().toString();
                    }

                    items.get(holder.getAdapterPosition()).setCtn1Type(type);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // 箱号1重量变化事件
        holder.ctnNo1WeightEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!holder.ctnNo1WeightEditText.getText().toString().isEmpty()) {

                    // Non-digit text or a number outside the int range maps to 0, as does empty
                    // text.
                    try {
                        items.get(holder.getAdapterPosition()).setCtn1Weight(Integer.valueOf(holder.ctnNo1WeightEditText.getText().toString()));
                    } catch (NumberFormatException e) {
                        items.get(holder.getAdapterPosition()).setCtn1Weight(0);
                    }

                } else {
                    items.get(holder.getAdapterPosition()).setCtn1Weight(0);
                }
            }
        });

        // 箱号1贸易变化事件
        holder.ctnNo1TradeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {

                // Scans all children, which must all be RadioButtons for the cast, and maps the
                // checked label "外贸" to "1" and "内贸" to "2". Any other label, or no checked button
                // after clearCheck, leaves the stored trade unchanged.
                for (int i = 0; i < holder.ctnNo1TradeGroup.getChildCount(); i++) {
                    RadioButton rb = (RadioButton) holder.ctnNo1TradeGroup.getChildAt(i);

                    if (rb.isChecked()) {

                        if (rb.getText().toString().equals("外贸")) {
                            items.get(holder.getAdapterPosition()).setCtn1Trade("1");
                        } else if (rb.getText().toString().equals("内贸")) {
                            items.get(holder.getAdapterPosition()).setCtn1Trade("2");
                        }

                    }
                }
            }
        });


        // 箱号2变化事件
        holder.ctnNo2EditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                items.get(holder.getAdapterPosition()).setCtnNo2(holder.ctnNo2EditText.getText().toString());
            }
        });

        // 自有箱二checkbox变化事件
        holder.ctnNo2OwnCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (holder.ctnNo2OwnCheckBox.isChecked()) {
                    //自有箱标识设置为1
                    items.get(holder.getAdapterPosition()).setCtn2Owner("1");
                } else {
                    //自有箱标识设置为0
                    items.get(holder.getAdapterPosition()).setCtn2Owner("0");
                }
            }
        });

        // 箱号2箱型spinner变化事件
        holder.ctnNo2TypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    String type = holder.ctnNo2TypeSpinner.getSelectedItem().toString();
                    if (type.equals("--请选择--")) {
                        type = null;
                    } else {
                        type = holder.ctnNo2TypeSpinner.getSelectedItem().toString();
                    }

                    items.get(holder.getAdapterPosition()).setCtn2Type(type);

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // 箱号2重量变化事件
        holder.ctnNo2WeightEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Same mapping as box 1: "30" stores 30, while empty, non-numeric or out-of-range
                // text stores 0, which isEditable's positive-integer check rejects for "进重" rows.
                if (!holder.ctnNo2WeightEditText.getText().toString().isEmpty()) {

                    try {
                        items.get(holder.getAdapterPosition()).setCtn2Weight(Integer.valueOf(holder.ctnNo2WeightEditText.getText().toString()));
                    } catch (NumberFormatException e) {
                        items.get(holder.getAdapterPosition()).setCtn2Weight(0);
                    }

                } else {
                    items.get(holder.getAdapterPosition()).setCtn2Weight(0);
                }

            }
        });

        // 箱号2贸易变化事件
        holder.ctnNo2TradeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {

                for (int i = 0; i < holder.ctnNo2TradeGroup.getChildCount(); i++) {
                    RadioButton rb = (RadioButton) holder.ctnNo2TradeGroup.getChildAt(i);

                    if (rb.isChecked()) {

                        if (rb.getText().toString().equals("外贸")) {
                            items.get(holder.getAdapterPosition()).setCtn2Trade("1");
                        } else if (rb.getText().toString().equals("内贸")) {
                            items.get(holder.getAdapterPosition()).setCtn2Trade("2");
                        }

                    }
                }
            }
        });

        // 删除作业按钮单击事件
        holder.deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // At least one row always remains: with a single row the click only shows a toast.
                if (items.size() > 1) {
                    removeItem(holder.getAdapterPosition());
                } else {
                    CommonUtil.showToast(activity, "最少需要保留一条作业任务！", Toast.LENGTH_SHORT);
                }
            }
        });

        return holder;
    }

    /**
     * Items are compared by toString, and only a match selects and disables the spinner; a null
     * itemToSelect matches nothing. With no match, selection and enabled state are left as they were.
     */
    public static void selectSpinnerItem(Spinner spinner, String itemToSelect) {
        SpinnerAdapter adapter = spinner.getAdapter();
        int itemCount = adapter.getCount();

        for (int i = 0; i < itemCount; i++) {
            String item = adapter.getItem(i).toString();
            if (item.equals(itemToSelect)) {
                spinner.setSelection(i);
                spinner.setEnabled(false);
                break;
            }
        }
    }

    /**
     * Each box-number field gets its own adapter over the row's tags.
     */
    public final void setupAutoCompleteFields(final XDFPortOrderEditViewHolder holder) {

        // The row is found by adapter position, so like setupCargoAutoComplete this runs only
        // during onBindViewHolder.
        int adapterPos = holder.getAdapterPosition();

        List<String> tags = items.get(adapterPos).getTags();

        // 使用适配器设置自动完成文本框的下拉列表
        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, R.layout.spinner_item_layout, R.id.spinner_item_label, tags);
        holder.ctnNo1EditText.setThreshold(0);
        holder.ctnNo1EditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                holder.ctnNo1EditText.showDropDown();
                return false;
            }
        });
        holder.ctnNo1EditText.setAdapter(adapter);

        holder.ctnNo2EditText.setThreshold(0);
        holder.ctnNo2EditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                holder.ctnNo2EditText.showDropDown();
                return false;
            }
        });
        // A separate adapter per field is needed because an ArrayAdapter holds its filtered list
        // internally, so one shared adapter would let typing in one field narrow the other field's
        // dropdown.
        holder.ctnNo2EditText.setAdapter(new ArrayAdapter<>(activity, R.layout.spinner_item_layout, R.id.spinner_item_label, tags));
    }


    /**
     * Rows are checked in list order, and the first failure shows a long toast naming the problem
     * and returns false. The per-row order is: type chosen; "散货" rows skip the rest; entrust
     * number unless "进重"; non-zero count; box numbers for "进重" and "进空"; box details for "进重";
     * box-number format; then per-key totals. Only when every row passes is the superclass result
     * returned.
     */
    @Override
    public boolean isEditable() {

        // The counts returned here are updated in place by the loop below and carry across rows.
        Map<String, Integer> ctnMap = getStatusCounts();

        for (OrderDetail item : items) {

            // Runs first because every later check depends on the type name that the type listener
            // stores together with ZyType.
            if (TextUtils.isEmpty(item.getZyType())) {
                CommonUtil.showToast(activity, "请选择作业类型！", Toast.LENGTH_LONG);
                return false;
            }

            if ("散货".equals(item.getZyTypeName())) {
                continue;
            }

            if (!"进重".equals(item.getZyTypeName()) && TextUtils.isEmpty(item.getWtNo())) {
                CommonUtil.showToast(activity, item.getZyTypeName() + "委托号不能为空！", Toast.LENGTH_LONG);
                return false;
            }

            // A count of 0, stored when the count entry was blank, is rejected here.
            if (TextUtils.isEmpty(String.valueOf(item.getCtnNum())) || item.getCtnNum() == 0) {
                CommonUtil.showToast(activity, "箱数不能为空且不能为0！", Toast.LENGTH_LONG);
                return false;
            }

            // Box numbers are required only for "进重" and "进空", and box 2 only when the count is 2.
            if ("进重".equals(item.getZyTypeName()) || "进空".equals(item.getZyTypeName())) {
                if (TextUtils.isEmpty(item.getCtnNo1())) {
                    CommonUtil.showToast(activity, item.getZyTypeName() + "箱号1不能为空！", Toast.LENGTH_LONG);
                    return false;
                }
                if (item.getCtnNum() == 2) {
                    if (TextUtils.isEmpty(item.getCtnNo2())) {
                        CommonUtil.showToast(activity, item.getZyTypeName() + "箱号2不能为空！", Toast.LENGTH_LONG);
                        return false;
                    }
                }
            }

            if ("进重".equals(item.getZyTypeName())) {

                if (TextUtils.isEmpty(item.getCtn1Type())) {
                    CommonUtil.showToast(activity, "请选择箱号【" + item.getCtnNo1() + "】箱型！", Toast.LENGTH_LONG);
                    return false;
                }
                // The pattern accepts positive integers without a leading zero, such as 25, and
                // rejects 0 and negatives; an empty or unparsable weight was stored as 0, so it
                // fails here.
                if (!String.valueOf(item.getCtn1Weight()).matches("[1-9]+[0-9]*")) {
                    CommonUtil.showToast(activity, "箱号【" + item.getCtnNo1() + "】重量需为正整数！", Toast.LENGTH_LONG);
                    return false;
                }
                if (TextUtils.isEmpty(item.getCtn1Trade())) {
                    CommonUtil.showToast(activity, "请选择箱号【" + item.getCtnNo1() + "】内外贸！", Toast.LENGTH_LONG);
                    return false;
                }

                if (item.getCtnNum() == 2) {

                    if (TextUtils.isEmpty(item.getCtn2Type())) {
                        CommonUtil.showToast(activity, "请选择箱号【" + item.getCtnNo2() + "】箱型！", Toast.LENGTH_LONG);
                        return false;
                    }
                    if (!String.valueOf(item.getCtn2Weight()).matches("[1-9]+[0-9]*")) {
                        CommonUtil.showToast(activity, "箱号【" + item.getCtnNo2() + "】重量需为正整数！", Toast.LENGTH_LONG);
                        return false;
                    }
                    if (TextUtils.isEmpty(item.getCtn2Trade())) {
                        CommonUtil.showToast(activity, "请选择箱号【" + item.getCtnNo2() + "】内外贸！", Toast.LENGTH_LONG);
                        return false;
                    }
                }
            }

            // The check runs whenever a box number is present, even for types that do not require
            // it: "ABCD1234567" passes, while "ABC1234567" (three letters) or "abcd123456" (six
            // digits) fails. Box 2 is null after switching to one box, so it is skipped.
            if (!TextUtils.isEmpty(item.getCtnNo1()) &&
                    !item.getCtnNo1().matches("^[A-Za-z]{4}\\d{7}$")) {
                CommonUtil.showToast(activity, "箱号1" + item.getCtnNo1() + "格式不正确，请重试输入！", Toast.LENGTH_LONG);
                return false;
            }

            if (!TextUtils.isEmpty(item.getCtnNo2()) &&
                    !item.getCtnNo2().matches("^[A-Za-z]{4}\\d{7}$")) {
                CommonUtil.showToast(activity, "箱号2" + item.getCtnNo2() + "格式不正确，请重试输入！", Toast.LENGTH_LONG);
                return false;
            }

            // A row adds its count to the first key contained in its type name. For example, if
            // that key starts at 0, rows with counts 1 and 2 reach 1 and then 3, and the second
            // row is rejected because the total exceeds 2.
            for (String key : ctnMap.keySet()) {
                if (item.getZyTypeName().contains(key)) {

                    int newCount = ctnMap.get(key) + item.getCtnNum();
                    ctnMap.put(key, newCount);

                    if (ctnMap.get(key) > 2) {
                        CommonUtil.showToast(activity, "一次预约最多允许两个箱子同时" + key + "！", Toast.LENGTH_LONG);
                        return false;
                    }

                    break;
                }
            }
        }

        // Reached only when every row passes; the superclass gets the final say.
        return super.isEditable();
    }
}
