/*
 * Binds each OrderDetail of a port booking to an editable row and checks the whole list before
 * submission. onCreateViewHolder wires the row's spinners, fields and checkboxes to listeners that
 * write straight into items at the holder's current position. Some of those listeners start
 * network lookups whose callbacks write back only while boundItem still returns the same item.
 * onBindViewHolder fills the fields from the item, which fires those text watchers, and then sets
 * work type, box count and suggestions according to the selected order type. isEditable walks
 * every item, stops at the first broken rule with a toast, and finally defers to the base class.
 */
package com.midetro.android.roadtrans.driver.adapter.port;

import android.app.Activity;
import android.app.ProgressDialog;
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
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.holder.port.YGPortOrderEditViewHolder;

import app.net.call.Cancellable;
import app.toast.CommonUtil;
import app.validation.CheckDigit;
import app.truck.order.model.OrderDetail;
import fleet.model.TextValue;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class YGPortOrderEditRecyclerAdapter
        extends PortOrderEditRecyclerAdapter<YGPortOrderEditViewHolder> {


    /**
     * Holds the last fee request started by EntrustNoWatcher or BoxCountSelectedListener from any
     * row; BoxCountSelectedListener cancels it before sending its own.
     */
    public Cancellable box1Request;
    /**
     * Holds the last bill-detail request started by EntrustNoWatcher from any row.
     */
    public Cancellable box2Request;

    public ProgressDialog progressDialog;
    /**
     * This is a copy of selectedKey taken on each bind; the value "5" makes the work-type listener
     * keep container types and weights.
     */
    public String orderType;

    public YGPortOrderEditRecyclerAdapter(Activity activity) {

        super(activity);

        box1Request = null;
        box2Request = null;
        progressDialog = null;
        orderType = null;
    }

    @Override
    public YGPortOrderEditViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_port_order_edit_yg, parent, false);

        // Each new row replaces the shared dialog, so a lookup from any row shows and dismisses
        // whichever dialog is current at that moment.
        progressDialog = new ProgressDialog(itemView.getContext());
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("舱单查询中...");
        final YGPortOrderEditViewHolder holder = new YGPortOrderEditViewHolder(itemView);
        // Entrust and container fields upper-case their input before the watchers added below
        // receive it.
        addAllCapsFilters(holder);
        // 作业类型改变监听
        holder.typeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // This is held per holder, not per item. A repeated selection of the same type, e.g.
            // from rebinding, is ignored, so the container fields are not reset again.
            private String lastSelected = null;

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // NO_POSITION means the row has no position (not yet bound or already removed); items.get
                // would fail.
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION)
                    return;

                String selected = "";
                // An item id of 0 or less leaves selected empty, so that entry counts as no
                // choice; the item still gets its value as zyType.
                if (holder.typeSpinner.getSelectedItemId() > 0)
                    selected = ((TextValue) holder.typeSpinner.getSelectedItem()).getText();
                if (!selected.equals(lastSelected)) {
                    lastSelected = selected;
                    items.get(holder.getAdapterPosition()).setZyTypeName(selected);
                    items.get(holder.getAdapterPosition())
                            .setZyType(((TextValue) holder.typeSpinner.getSelectedItem()).getValue());
                    // For an empty selection the layout stays as it was.
                    if (!TextUtils.isEmpty(selected)) {
                        // Every view is first put into its default state; the type-specific blocks
                        // below then override parts of it.
                        holder.blnoLayout.setVisibility("提空".equals(selected) ? View.VISIBLE : View.GONE);
                        holder.entrustRemark.setVisibility(View.VISIBLE);
                        holder.ctnNo1Remark.setVisibility(View.VISIBLE);
                        holder.ctnNo2Remark.setVisibility(View.VISIBLE);
                        holder.isFoodBoxCheckBox.setVisibility(View.GONE);
                        holder.ctnNo1TypeLayout.setVisibility(View.GONE);
                        holder.ctnNo1WeightLayout.setVisibility(View.GONE);
                        holder.ctnNo2TypeLayout.setVisibility(View.GONE);
                        holder.ctnNo2WeightLayout.setVisibility(View.GONE);

                        // Example: "提重" hides both container remarks, shows the food-box checkbox
                        // and resets the flag to "0". "进重" shows type and weight inputs for both
                        // boxes, while "进空" shows only the types and hides the entrust remark.
                        if ("提重".equals(selected) ||
                                "提空".equals(selected)) {
                            holder.ctnNo1Remark.setVisibility(View.INVISIBLE);
                            holder.ctnNo2Remark.setVisibility(View.INVISIBLE);
                            holder.isFoodBoxCheckBox.setVisibility(View.VISIBLE);
                            items.get(holder.getAdapterPosition()).setIsFoodBox("0");
                        }

                        if ("进重".equals(selected) ||
                                "进空".equals(selected)) {
                            holder.ctnNo1TypeLayout.setVisibility(View.VISIBLE);
                            holder.ctnNo2TypeLayout.setVisibility(View.VISIBLE);
                            if ("进重".equals(selected)) {
                                holder.ctnNo1WeightLayout.setVisibility(View.VISIBLE);
                                holder.ctnNo2WeightLayout.setVisibility(View.VISIBLE);
                            }
                            if ("进空".equals(selected))
                                holder.entrustRemark.setVisibility(View.INVISIBLE);
                        }

                        // The box 2 layout follows the current count label here as well, since a
                        // type change does not pass through BoxCountSelectedListener.
                        String ctnNum = holder.ctnNumSpinner.getSelectedItem().toString();
                        if ("1".equals(ctnNum)) {
                            holder.ctnNo2Layout.setVisibility(View.GONE);
                        } else if ("2".equals(ctnNum)) {
                            holder.ctnNo2Layout.setVisibility(View.VISIBLE);
                        }

                        items.get(holder.getAdapterPosition()).setWtNo(holder.entrustNoEditText.getText().toString());
                        items.get(holder.getAdapterPosition()).setVerCode(remark);

                        // For order type "5", the container types and weights chosen at bind are
                        // kept. Any other order type resets both boxes' type and weight in view
                        // and item on every type change, so isEditable asks for them again.
                        if (!"5".equals(orderType)) {
                            holder.ctnNo1TypeSpinner.setSelection(0, true);
                            holder.ctnNo1WeightEditText.setText("");
                            holder.ctnNo2TypeSpinner.setSelection(0, true);
                            holder.ctnNo2WeightEditText.setText("");
                            items.get(holder.getAdapterPosition()).setCtn1Type(null);
                            items.get(holder.getAdapterPosition()).setCtn1Weight(0);
                            items.get(holder.getAdapterPosition()).setCtn2Type(null);
                            items.get(holder.getAdapterPosition()).setCtn2Weight(0);
                        }

                        // confirmFlag is "0" only for "提重"; every other non-empty type gets "1".
                        items.get(holder.getAdapterPosition()).setConfirmFlag(
                                "提重".equals(selected) ? "0" : "1");
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // 提单号改变监听
        holder.blnoEditText.addTextChangedListener(new OrderNoWatcher(this, holder));
        // 委托号改变监听
        holder.entrustNoEditText.addTextChangedListener(new EntrustNoWatcher(this, holder));
        // 箱数改变监听
        holder.ctnNumSpinner.setOnItemSelectedListener(new BoxCountSelectedListener(this, holder));
        holder.isFoodBoxCheckBox.setOnCheckedChangeListener(new HeavyCheckListener(this, holder));
        // 集装箱1输入监听
        holder.ctnNo1EditText.addTextChangedListener(new Box1InputWatcher(this, holder));
        // The per-box food flags are stored as "1" or "0" without sending any request.
        holder.ctnNo1IsFoodCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (holder.ctnNo1IsFoodCheckBox.isChecked())
                    items.get(holder.getAdapterPosition()).setCtn1Food("1");
                else
                    items.get(holder.getAdapterPosition()).setCtn1Food("0");
            }
        });
        holder.ctnNo1TypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION)
                    return;

                // The placeholder label "--请选择--" is stored as null, so isEditable reports the
                // missing container type.
                String ctn1Type = holder.ctnNo1TypeSpinner.getSelectedItem().toString()
                        .equals("--请选择--") ? null :
                        holder.ctnNo1TypeSpinner.getSelectedItem().toString();
                items.get(holder.getAdapterPosition()).setCtn1Type(ctn1Type);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        holder.ctnNo1WeightEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty weight, or one that is no int, is stored as 0, which the positive-integer
                // check in isEditable rejects for "进重".
                try {
                    items.get(holder.getAdapterPosition()).setCtn1Weight(Integer
                            .valueOf(holder.ctnNo1WeightEditText.getText().toString()));
                } catch (NumberFormatException e) {
                    items.get(holder.getAdapterPosition()).setCtn1Weight(0);
                }
            }
        });
        // 集装箱2输入监听
        holder.ctnNo2EditText.addTextChangedListener(new Box2InputWatcher(this, holder));
        holder.ctnNo2IsFoodCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (holder.ctnNo2IsFoodCheckBox.isChecked())
                    items.get(holder.getAdapterPosition()).setCtn2Food("1");
                else
                    items.get(holder.getAdapterPosition()).setCtn2Food("0");
            }
        });
        holder.ctnNo2TypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION)
                    return;

                // Same rule as box 1: the placeholder becomes null and any other label is stored
                // as it is.
                String ctn2Type = holder.ctnNo2TypeSpinner.getSelectedItem().toString()
                        .equals("--请选择--") ? null :
                        holder.ctnNo2TypeSpinner.getSelectedItem().toString();
                items.get(holder.getAdapterPosition()).setCtn2Type(ctn2Type);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        holder.ctnNo2WeightEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    // Same parsing as box 1; e.g. "" or "12a" stores 0 and "25" stores 25.
                    items.get(holder.getAdapterPosition()).setCtn2Weight(Integer
                            .valueOf(holder.ctnNo2WeightEditText.getText().toString()));
                } catch (NumberFormatException e) {
                    items.get(holder.getAdapterPosition()).setCtn2Weight(0);
                }
            }
        });

        // 删除订单监听
        holder.deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The last remaining row is never removed; a toast is shown instead.
                if (items.size() > 1) {
                    removeItem(holder.getAdapterPosition());
                } else {
                    CommonUtil.showToast(activity, "最少需要保留一条作业任务！", Toast.LENGTH_SHORT);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(final YGPortOrderEditViewHolder holder, int position) {
        // orderType is refreshed from the base class's selectedKey on every bind.
        orderType = selectedKey;
        // These setText calls fire the row's watchers in this order: entrust, box 1, box 2.
        // Binding alone can therefore start fee, detail and container lookups for the bound item.
        holder.entrustNoEditText.setText(items.get(position).getWtNo());
        holder.ctnNo1EditText.setText(items.get(position).getCtnNo1());
        holder.ctnNo2EditText.setText(items.get(position).getCtnNo2());
        // Work types come from the adapter map keyed by memo; without one, the type spinner's
        // adapter is left unchanged.
        if (spinnerAdapters != null && !TextUtils.isEmpty(memo)) {
            holder.typeSpinner.setAdapter((spinnerAdapters.get(memo)));
            holder.typeSpinner.setEnabled(true);
            // A preset work type is selected again on the entry with the same value, and for order
            // types "4" and "5" it locks the spinner. When no entry matches, the spinner stays enabled.
            if (!TextUtils.isEmpty(items.get(position).getZyType())) {
                for (int i = 0; i < spinnerAdapters.get(memo).getCount(); i++) {
                    if (items.get(position).getZyType().
                            equals(spinnerAdapters.get(memo).getItem(i).getValue())) {
                        holder.typeSpinner.setEnabled(!("4".equals(selectedKey) || "5".equals(selectedKey)));
                        holder.typeSpinner.setSelection(i);
                        break;
                    }
                }
            }
        }
        // A recycled holder may still be locked from an earlier order-type "5" bind, so the
        // spinners are re-enabled first.
        holder.ctnNumSpinner.setEnabled(true);
        holder.ctnNo1TypeSpinner.setEnabled(true);
        holder.ctnNo2TypeSpinner.setEnabled(true);
        // For order type "5", a stored count selects and locks the count spinner, and
        // selectSpinnerItem selects and locks the stored container types.
        if ("5".equals(selectedKey)) {
            if (items.get(position).getCtnNum() == 1) {
                holder.ctnNumSpinner.setSelection(0);
                holder.ctnNumSpinner.setEnabled(false);
                selectSpinnerItem(holder.ctnNo1TypeSpinner, items.get(position).getCtn1Type());
            }
            // Only a count of 2 shows box 2. The else branch also runs after the count-1 block and
            // for 0: it selects the first entry and writes its parsed label back as the count.
            if (items.get(position).getCtnNum() == 2) {
                holder.ctnNumSpinner.setSelection(1);
                holder.ctnNumSpinner.setEnabled(false);
                holder.ctnNo2Layout.setVisibility(View.VISIBLE);
                selectSpinnerItem(holder.ctnNo1TypeSpinner, items.get(position).getCtn1Type());
                selectSpinnerItem(holder.ctnNo2TypeSpinner, items.get(position).getCtn2Type());
            } else {
                holder.ctnNumSpinner.setSelection(0);
                items.get(position).setCtnNum(Integer.parseInt(holder.ctnNumSpinner.getSelectedItem().toString()));
                holder.ctnNo2Layout.setVisibility(View.GONE);
            }
        } else {
            // Other order types keep a stored count of 2 and otherwise start at the first box-count
            // entry. Its label must parse as an integer, or parseInt throws.
            holder.ctnNumSpinner.setSelection(items.get(position).getCtnNum() == 2 ? 1 : 0);
            // Example: a stored 2 selects entry 1 and stores its parsed label; a stored 0, 1 or 3
            // selects entry 0.
            items.get(position).setCtnNum(Integer.parseInt(holder.ctnNumSpinner.getSelectedItem().toString()));
            holder.ctnNo2Layout.setVisibility(items.get(position).getCtnNum() == 2 ? View.VISIBLE : View.GONE);
        }
        // The suggestion adapters and touch listeners are rebuilt on every bind from the item just
        // shown.
        bindEntrustDropdown(holder);
        bindAddressDropdowns(holder);
    }

    public final void bindEntrustDropdown(final YGPortOrderEditViewHolder holder) {
        // Each touch opens the suggestion list; returning false lets the field still handle the
        // touch as usual.
        holder.entrustNoEditText.setThreshold(0);
        holder.entrustNoEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                holder.entrustNoEditText.showDropDown();
                return false;
            }
        });
        // The entrust suggestions are the names of the item's result page.
        List<String> entrustNos = items.get(holder.getAdapterPosition()).getResultPage().getNames();
        ArrayAdapter adapter = new ArrayAdapter<>(activity, R.layout.spinner_item_layout, R.id.spinner_item_label, entrustNos);
        holder.entrustNoEditText.setAdapter(adapter);
    }

    /**
     * Each container field gets its own suggestion adapter built from the item's tags. They show it
     * on touch in the same way as the entrust field.
     */
    public final void bindAddressDropdowns(final YGPortOrderEditViewHolder holder) {
        List<String> tags = items.get(holder.getAdapterPosition()).getTags();
        ArrayAdapter adapter = new ArrayAdapter<>(activity, R.layout.spinner_item_layout, R.id.spinner_item_label, tags);
        holder.ctnNo1EditText.setThreshold(0);
        // Touch opens the tag suggestions, as on the entrust field.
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
        holder.ctnNo2EditText.setAdapter(new ArrayAdapter<>(activity, R.layout.spinner_item_layout, R.id.spinner_item_label, tags));
    }

    @Override // 校验作业任务
    public boolean isEditable() {

        // These are per-key box totals from the base class. Each item adds its count to the first
        // key its work-type name contains, and any total above 2 fails.
        Map<String, Integer> counts = getStatusCounts();
        // Checks run per item in the order below and stop at the first failure, so only one toast
        // appears: the one for the first broken rule of the first broken item.
        for (OrderDetail order : items) {
            if (TextUtils.isEmpty(order.getZyType())) {
                CommonUtil.showToast(activity, "请选择作业类型！", Toast.LENGTH_LONG);
                return false;
            }
            if (TextUtils.isEmpty(order.getWtNo())) {
                CommonUtil.showToast(activity, order.getZyTypeName() + "委托号不能为空！", Toast.LENGTH_LONG);
                return false;
            }
            // The successful lookup callbacks fill billNo, so an entrust number whose detail or
            // container lookup failed stops here.
            if (TextUtils.isEmpty(order.getBillNo())) {
                CommonUtil.showToast(activity, "请核实委托号【" + order.getWtNo() + "】及箱号是否正确！", Toast.LENGTH_LONG);
                return false;
            }
            // String.valueOf of an int is never empty, so only the zero test can fail; a count of
            // 0 comes from an empty box-count label.
            if (TextUtils.isEmpty(String.valueOf(order.getCtnNum())) || order.getCtnNum() == 0) {
                CommonUtil.showToast(activity, "箱数不能为空且不能为0！", Toast.LENGTH_LONG);
                return false;
            }
            // Container numbers and types are required only for "进重" and "进空"; box 2 is required
            // only when the count is 2.
            if ("进重".equals(order.getZyTypeName()) || "进空".equals(order.getZyTypeName())) {
                if (TextUtils.isEmpty(order.getCtnNo1())) {
                    CommonUtil.showToast(activity, order.getZyTypeName() + "箱号1不能为空！", Toast.LENGTH_LONG);
                    return false;
                }
                if (order.getCtnNum() == 2 && TextUtils.isEmpty(order.getCtnNo2())) {
                    CommonUtil.showToast(activity, order.getZyTypeName() + "箱号2不能为空！", Toast.LENGTH_LONG);
                    return false;
                }
                if (TextUtils.isEmpty(order.getCtn1Type())) {
                    CommonUtil.showToast(activity, "请选择箱号【" + order.getCtnNo1() + "】箱型！", Toast.LENGTH_LONG);
                    return false;
                }
                if (order.getCtnNum() == 2 && TextUtils.isEmpty(order.getCtn2Type())) {
                    CommonUtil.showToast(activity, "请选择箱号【" + order.getCtnNo2() + "】箱型！", Toast.LENGTH_LONG);
                    return false;
                }
            }
            if ("进重".equals(order.getZyTypeName())) {
                // The weight is an int, so the pattern accepts every positive value and rejects 0
                // and negatives; e.g. 0 and -5 fail, 10 passes.
                if (!String.valueOf(order.getCtn1Weight()).matches("[1-9]+[0-9]*")) {
                    CommonUtil.showToast(activity, "箱号【" + order.getCtnNo1() + "】重量需为正整数！", Toast.LENGTH_LONG);
                    return false;
                }
                if (order.getCtnNum() == 2 && !String.valueOf(order.getCtn2Weight()).matches("[1-9]+[0-9]*")) {
                    CommonUtil.showToast(activity, "箱号【" + order.getCtnNo2() + "】重量需为正整数！", Toast.LENGTH_LONG);
                    return false;
                }
            }
            // The number must be four letters then seven digits, e.g. "ABCD1234567"; an empty
            // field skips this and the next check.
            if (!TextUtils.isEmpty(order.getCtnNo1()) && !order.getCtnNo1().matches("^[A-Za-z]{4}\\d{7}$")) {
                CommonUtil.showToast(activity, "箱号1:" + order.getCtnNo1() + "格式不正确，请重试输入！", Toast.LENGTH_LONG);
                return false;
            }
            // After the pattern check the number has 11 characters, and its last digit must equal
            // CheckDigit's result over the first ten.
            if (!TextUtils.isEmpty(order.getCtnNo1()) && !CheckDigit.computeCheckDigit(order.getCtnNo1().substring(0, order.getCtnNo1().length() - 1)).
                    equals(order.getCtnNo1().substring(order.getCtnNo1().length() - 1))) {
                CommonUtil.showToast(activity, "箱号1:" + order.getCtnNo1() + "不符合集装箱箱号格式，请重试输入！", Toast.LENGTH_LONG);
                return false;
            }
            // Box 2 is checked whenever it is non-empty, whatever the count.
            if (!TextUtils.isEmpty(order.getCtnNo2()) && !order.getCtnNo2().matches("^[A-Za-z]{4}\\d{7}$")) {
                CommonUtil.showToast(activity, "箱号2:" + order.getCtnNo2() + "格式不正确，请重试输入！", Toast.LENGTH_LONG);
                return false;
            }
            if (!TextUtils.isEmpty(order.getCtnNo2()) && !CheckDigit.computeCheckDigit(order.getCtnNo2().substring(0, order.getCtnNo2().length() - 1)).
                    equals(order.getCtnNo2().substring(order.getCtnNo2().length() - 1))) {
                CommonUtil.showToast(activity, "箱号2:" + order.getCtnNo2() + "不符合集装箱箱号格式，请重试输入！", Toast.LENGTH_LONG);
                return false;
            }
            // An empty amount means the latest fee answer failed or never arrived; the stored
            // server note is shown with the entrust number.
            if (TextUtils.isEmpty(order.getAmount())) {
                CommonUtil.showToast(activity, "计费异常，" + order.getNote() + "【" + order.getWtNo() + "】", Toast.LENGTH_LONG);
                return false;
            }

            // Example: two items whose names contain the same key, with counts 2 and 1, reach 3
            // and fail on the second. Because of the break, a name adds to at most one key.
            for (String key : counts.keySet()) {
                if (order.getZyTypeName().contains(key)) {
                    counts.put(key, counts.get(key) + order.getCtnNum());
                    if (counts.get(key) > 2) {
                        CommonUtil.showToast(activity, "一次预约最多允许两个箱子同时" + key + "！", Toast.LENGTH_LONG);
                        return false;
                    }
                    break;
                }
            }
        }
        // The base class checks last, and only after every item has passed.
        return super.isEditable();
    }

    /**
     * Selects the entry whose toString equals cnt and locks the spinner. With no match, the
     * selection and enabled state stay unchanged. A null cnt matches nothing.
     */
    public static void selectSpinnerItem(Spinner spinner, String cnt) {
        SpinnerAdapter adapter = spinner.getAdapter();
        int n = adapter.getCount();
        for (int i = 0; i < n; i++) {
            Object sp = adapter.getItem(i);
            if (sp.toString().equals(cnt)) {
                spinner.setSelection(i);
                spinner.setEnabled(false);
                break;
            }
        }
    }

    /**
     * Appends an AllCaps filter to the entrust and both container fields while keeping their
     * existing filters; copying into an array one longer than the original makes room for it.
     */
    public final void addAllCapsFilters(YGPortOrderEditViewHolder holder) {

        InputFilter[] filters0 = holder.entrustNoEditText.getFilters();
        filters0 = Arrays.copyOf(filters0, filters0.length + 1);
        filters0[filters0.length - 1] = new InputFilter.AllCaps();
        holder.entrustNoEditText.setFilters(filters0);

        InputFilter[] filters1 = holder.ctnNo1EditText.getFilters();
        filters1 = Arrays.copyOf(filters1, filters1.length + 1);
        filters1[filters1.length - 1] = new InputFilter.AllCaps();
        holder.ctnNo1EditText.setFilters(filters1);

        InputFilter[] filters2 = holder.ctnNo2EditText.getFilters();
        filters2 = Arrays.copyOf(filters2, filters2.length + 1);
        filters2[filters2.length - 1] = new InputFilter.AllCaps();
        holder.ctnNo2EditText.setFilters(filters2);
    }

    /**
     * These static accessors give the listener classes of this package access to the shared
     * dialog, the order type and the request slots.
     */
    public static String getOrderType(YGPortOrderEditRecyclerAdapter adapter) {
        return adapter.orderType;
    }

    public static Cancellable getBox1Request(YGPortOrderEditRecyclerAdapter adapter) {
        return adapter.box1Request;
    }

    public static Cancellable getBox2Request(YGPortOrderEditRecyclerAdapter adapter) {
        return adapter.box2Request;
    }

    /**
     * The item that holder is bound to now, or null when it has no position.
     */
    OrderDetail boundItem(YGPortOrderEditViewHolder holder) {
        int position = holder.getAdapterPosition();
        // Any negative position, including NO_POSITION (-1), yields null, and a null item makes
        // every callback drop its result.
        return position < 0 ? null : items.get(position);
    }

    public static ProgressDialog getProgressDialog(YGPortOrderEditRecyclerAdapter adapter) {
        return adapter.progressDialog;
    }

    /**
     * Stores request in the first slot and returns it unchanged.
     */
    public static Cancellable setBox1Request(YGPortOrderEditRecyclerAdapter adapter, Cancellable request) {
        adapter.box1Request = request;
        return request;
    }

    /**
     * Stores request in the second slot and returns it unchanged.
     */
    public static Cancellable setBox2Request(YGPortOrderEditRecyclerAdapter adapter, Cancellable request) {
        adapter.box2Request = request;
        return request;
    }
}
