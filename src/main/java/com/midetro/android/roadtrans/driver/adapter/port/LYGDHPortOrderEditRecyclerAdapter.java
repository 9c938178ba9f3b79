/*
 * Drives an editable list of port orders: it builds one row holder per order, wires every input to
 * its own listener object, fills rows from orderList, and checks all orders before submission.
 * onCreateViewHolder adds caps filters and listeners once per holder. onBindViewHolder restores
 * field text, spinner selections and enabled states from the order and from the superclass flags
 * orderFlag and noticeFlag, then rebuilds the autocomplete adapters. validate walks orderList in
 * order, stops at the first broken rule with a toast, and otherwise defers to the superclass. The
 * public fields (order type, two query tasks, progress dialog) are reachable through static
 * accessors by any code holding an adapter reference.
 */
package com.midetro.android.roadtrans.driver.adapter.port;

import android.app.Activity;
import android.app.ProgressDialog;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

import androidx.annotation.NonNull;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.holder.port.DHPortOrderEditViewHolder;

import common.module.app.base.data.model.QueryTask;
import app.notify.ToastUtils;
import common.module.app.driver.feature.adapter.port.DHBlnoTextWatcher;
import common.module.app.driver.feature.adapter.port.DHCtnNo1FoodBoxCheckedListener;
import common.module.app.driver.feature.adapter.port.DHCtnNo1TextWatcher;
import common.module.app.driver.feature.adapter.port.DHCtnNo1TouchListener;
import common.module.app.driver.feature.adapter.port.DHCtnNo1TypeSelectedListener;
import common.module.app.driver.feature.adapter.port.DHCtnNo1WeightTextWatcher;
import common.module.app.driver.feature.adapter.port.DHCtnNo2FoodBoxCheckedListener;
import common.module.app.driver.feature.adapter.port.DHCtnNo2TextWatcher;
import common.module.app.driver.feature.adapter.port.DHCtnNo2TouchListener;
import common.module.app.driver.feature.adapter.port.DHCtnNo2TypeSelectedListener;
import common.module.app.driver.feature.adapter.port.DHCtnNo2WeightTextWatcher;
import common.module.app.driver.feature.adapter.port.DHCtnNumSelectedListener;
import common.module.app.driver.feature.adapter.port.DHDeleteClickListener;
import common.module.app.driver.feature.adapter.port.DHEntrustNoTextWatcher;
import common.module.app.driver.feature.adapter.port.DHEntrustNoTouchListener;
import common.module.app.driver.feature.adapter.port.DHFoodBoxCheckedListener;
import common.module.app.driver.feature.adapter.port.DHTypeSelectedListener;
import common.module.app.driver.feature.order.entity.PortOrder;
import common.module.app.driver.feature.tool.container.CtnNoUtils;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class LYGDHPortOrderEditRecyclerAdapter extends PortOrderEditRecyclerAdapter<DHPortOrderEditViewHolder> {

    /**
     * Replaced with a new spinner dialog every time a row holder is created, so it refers to the
     * dialog built for the most recently created holder, not to any particular row.
     */
    public ProgressDialog progressDialog = null;

    /**
     * Copied from orderFlag on every full bind; null until the first row has been fully bound.
     */
    public String orderType = null;

    /**
     * Set only through the static setter; inside this class it is read only by its getter.
     */
    public QueryTask firstQueryTask = null;

    public QueryTask secondQueryTask = null;

    public LYGDHPortOrderEditRecyclerAdapter(Activity activity) {
        super(activity);
    }

    /**
     * These static accessors take the adapter explicitly and read or write its public fields
     * directly, with no checks.
     */
    public static String getOrderType(LYGDHPortOrderEditRecyclerAdapter adapter) {
        return adapter.orderType;
    }

    public static QueryTask getFirstQueryTask(LYGDHPortOrderEditRecyclerAdapter adapter) {
        return adapter.firstQueryTask;
    }

    public static QueryTask getSecondQueryTask(LYGDHPortOrderEditRecyclerAdapter adapter) {
        return adapter.secondQueryTask;
    }

    public static ProgressDialog getProgressDialog(LYGDHPortOrderEditRecyclerAdapter adapter) {
        return adapter.progressDialog;
    }

    /**
     * Returns the task just stored, so one call both assigns the field and yields the task as an
     * expression.
     */
    public static QueryTask setFirstQueryTask(LYGDHPortOrderEditRecyclerAdapter adapter, QueryTask task) {
        adapter.firstQueryTask = task;
        return task;
    }

    public static QueryTask setSecondQueryTask(LYGDHPortOrderEditRecyclerAdapter adapter, QueryTask task) {
        adapter.secondQueryTask = task;
        return task;
    }

    /**
     * Checks orders in list order and stops at the first broken rule, showing its toast and
     * returning false; the superclass check runs only when every order passes.
     */
    @Override
    public boolean validate() {
        //统计不同进出重作业的数量
        Map<String, Integer> countMap = createWorkCountMap();

        // countMap keeps running totals across the whole loop, so the per-key limit below applies
        // to the sum over all orders, not to one order.
        for(PortOrder order : orderList){
            if(TextUtils.isEmpty(order.getWorkTypeCode())){
                ToastUtils.show(PortOrderEditRecyclerAdapter.context, "请选择作业类型！", 1);
                return false;
            }
            // A noticeFlag of "1" makes the bill-of-lading number mandatory, matching the asterisk
            // shown for that field in onBindViewHolder.
            if(StringUtils.equals(PortOrderEditRecyclerAdapter.noticeFlag, "1")){
                if(TextUtils.isEmpty(order.getBlNo())){
                    ToastUtils.show(PortOrderEditRecyclerAdapter.context, "提单号不能为空！", 1);
                    return false;
                }
            }
            // For "进空" orders the entrust number is mandatory; for other types it is optional, but
            // when present it is checked by the next rule.
            if("进空".equals(order.getWorkTypeName())){
                if(TextUtils.isEmpty(order.getEntrustNo())){
                    ToastUtils.show(PortOrderEditRecyclerAdapter.context, order.getWorkTypeName() + "委托号不能为空！", 1);
                    return false;
                }
            }
            // An entrust number needs at least one of the bill-of-lading number or the first
            // container number; either one alone is enough.
            if(!TextUtils.isEmpty(order.getEntrustNo())){
                if(TextUtils.isEmpty(order.getBlNo()) && TextUtils.isEmpty(order.getCtnNo1())){
                    ToastUtils.show(PortOrderEditRecyclerAdapter.context, "请核实委托号【" + order.getEntrustNo() + "】及箱号是否正确！", 1);
                    return false;
                }
            }
            // Any nonzero count passes here; later rules only tell a count of exactly 2 apart from
            // every other count.
            if(TextUtils.isEmpty(String.valueOf(order.getCtnCount())) || order.getCtnCount() == 0){
                ToastUtils.show(PortOrderEditRecyclerAdapter.context, "箱数不能为空且不能为0！", 1);
                return false;
            }
            // The types "进重" and "进空" demand a number and a box type for container 1, and also for
            // container 2 when the count is 2.
            if("进重".equals(order.getWorkTypeName()) ||
                    "进空".equals(order.getWorkTypeName())) {
                if (TextUtils.isEmpty(order.getCtnNo1())) {
                    ToastUtils.show(PortOrderEditRecyclerAdapter.context, order.getWorkTypeName() + "箱号1不能为空！", 1);
                    return false;
                }
                if (order.getCtnCount() == 2) {
                    if (TextUtils.isEmpty(order.getCtnNo2())) {
                        ToastUtils.show(PortOrderEditRecyclerAdapter.context, order.getWorkTypeName() + "箱号2不能为空！", 1);
                        return false;
                    }
                }
                if (TextUtils.isEmpty(order.getCtnType1())) {
                    ToastUtils.show(PortOrderEditRecyclerAdapter.context, "请选择箱号【" + order.getCtnNo1() + "】箱型！", 1);
                    return false;
                }
                if (order.getCtnCount() == 2) {
                    if (TextUtils.isEmpty(order.getCtnType2())) {
                        ToastUtils.show(PortOrderEditRecyclerAdapter.context, "请选择箱号【" + order.getCtnNo2() + "】箱型！", 1);
                        return false;
                    }
                }
            }else{
                // Other types may leave container fields empty, but a number and its box type must
                // come as a pair: a number without a type fails, and so does a type without a
                // number.
                if(!TextUtils.isEmpty(order.getCtnNo1()) && TextUtils.isEmpty(order.getCtnType1())){
                    ToastUtils.show(PortOrderEditRecyclerAdapter.context, "请选择箱号【" + order.getCtnNo1() + "】箱型！", 1);
                    return false;
                }
                if(!TextUtils.isEmpty(order.getCtnNo2()) && TextUtils.isEmpty(order.getCtnType2())){
                    ToastUtils.show(PortOrderEditRecyclerAdapter.context, "请选择箱号【" + order.getCtnNo2() + "】箱型！", 1);
                    return false;
                }
                if(StringUtils.isNotBlank(order.getCtnType1()) && StringUtils.isBlank(order.getCtnNo1())){
                    ToastUtils.show(PortOrderEditRecyclerAdapter.context, order.getWorkTypeName() + "箱号1选择了箱型，则箱号1不能为空！", 1);
                    return false;
                }
                if(StringUtils.isNotBlank(order.getCtnType2()) && StringUtils.isBlank(order.getCtnNo2())){
                    ToastUtils.show(PortOrderEditRecyclerAdapter.context, order.getWorkTypeName() + "箱号2选择了箱型，则箱号2不能为空！", 1);
                    return false;
                }
            }
            // Weights are checked as text, so the value must be digits with a nonzero first digit:
            // 25 and 100 pass, while 0, 05, -3 and 12.5 fail. The second weight is checked only
            // when the count is 2.
            if("进重".equals(order.getWorkTypeName())){
                if(!String.valueOf(order.getCtnWeight1()).matches("[1-9]+[0-9]*")){
                    ToastUtils.show(PortOrderEditRecyclerAdapter.context, "箱号【" + order.getCtnNo1() + "】重量需为正整数！", 1);
                    return false;
                }
                if(order.getCtnCount() == 2){
                    if(!String.valueOf(order.getCtnWeight2()).matches("[1-9]+[0-9]*")) {
                        ToastUtils.show(PortOrderEditRecyclerAdapter.context, "箱号【" + order.getCtnNo2() + "】重量需为正整数！", 1);
                        return false;
                    }
                }
            }

            // Any filled container number, whatever the work type, must be four letters followed
            // by seven digits, such as ABCU1234567.
            if(!TextUtils.isEmpty(order.getCtnNo1()) && !order.getCtnNo1().matches("^[A-Za-z]{4}\\d{7}$")) {
                ToastUtils.show(PortOrderEditRecyclerAdapter.context, "箱号1:" + order.getCtnNo1() + "格式不正确，请重试输入！", 1);
                return false;
            }

            // Runs only after the format check has passed, so the number has exactly 11
            // characters. For ABCU1234567, ctnRule receives ABCU123456 and its result must equal
            // the final 7.
            if(!TextUtils.isEmpty(order.getCtnNo1()) && !CtnNoUtils.ctnRule(order.getCtnNo1().substring(0,order.getCtnNo1().length()-1)).equals(order.getCtnNo1().substring(order.getCtnNo1().length()-1))) {
                ToastUtils.show(PortOrderEditRecyclerAdapter.context, "箱号1:" + order.getCtnNo1() + "不符合集装箱箱号格式，请重试输入！", 1);
                return false;
            }

            // The same two checks repeat for container 2 whenever it is filled, even when the
            // count is 1.
            if(!TextUtils.isEmpty(order.getCtnNo2()) && !order.getCtnNo2().matches("^[A-Za-z]{4}\\d{7}$")) {
                ToastUtils.show(PortOrderEditRecyclerAdapter.context, "箱号2:" + order.getCtnNo2() + "格式不正确，请重试输入！", 1);
                return false;
            }

            if(!TextUtils.isEmpty(order.getCtnNo2()) && !CtnNoUtils.ctnRule(order.getCtnNo2().substring(0,order.getCtnNo2().length()-1)).equals(order.getCtnNo2().substring(order.getCtnNo2().length()-1))) {
                ToastUtils.show(PortOrderEditRecyclerAdapter.context, "箱号2:" + order.getCtnNo2() + "不符合集装箱箱号格式，请重试输入！", 1);
                return false;
            }

            // Passes when a fee result exists or when there is no entrust number. It fails only
            // when an entrust number is present but the fee result is empty, and the toast then
            // includes getFeeMessage().
            if(!TextUtils.isEmpty(order.getFeeResult()) || StringUtils.isBlank(order.getEntrustNo())) {
            }else{
                ToastUtils.show(PortOrderEditRecyclerAdapter.context, "计费异常，"+order.getFeeMessage()+"【"+order.getEntrustNo()+"】", 1);
                return false;
            }

            //没有委托号时计费置为0
            if(StringUtils.isBlank(order.getEntrustNo())){
                // The fee is written into the order itself during validation, so this change stays
                // even if a later order makes validate return false.
                order.setFee("0");
            }

            // Because of the break, only the first key whose text occurs in the work type name is
            // counted. Example: two orders under the same key with counts 2 and 1 give running
            // totals 2 and then 3; the second order fails because 3 > 2.
            for (String key : countMap.keySet()) {
                if (order.getWorkTypeName().contains(key)) {
                    countMap.put(key,countMap.get(key)+order.getCtnCount());
                    if (countMap.get(key) > 2) {
                        ToastUtils.show(PortOrderEditRecyclerAdapter.context, "一次预约最多允许两个箱子同时"+key+"！", 1);
                        return false;
                    }
                    break;
                }
            }
        }
        // Reached only when every order has passed every rule above.
        return super.validate();
    }

    @Override
    public DHPortOrderEditViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching to the parent; RecyclerView attaches the row view itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_port_order_edit_dh, parent, false);
        // Built on the row view's context. Its message is set here, but the dialog is not shown.
        progressDialog = new ProgressDialog(itemView.getContext());
        progressDialog.setProgressStyle(android.app.ProgressDialog.STYLE_SPINNER);// 设置进度条的形式为圆形转动的进度条

        progressDialog.setMessage("舱单查询中...");
        final DHPortOrderEditViewHolder holder = new DHPortOrderEditViewHolder(itemView);

        // Filters are added once per holder here, not on bind, so recycled rows do not collect
        // extra filters.
        addAllCapsFilters(holder);

        // Each listener gets this adapter and the holder once, at creation, and stays attached
        // when the holder is recycled and rebound to another order.
        holder.typeSpinner.setOnItemSelectedListener(new DHTypeSelectedListener(this, holder));

        holder.blnoEditText.addTextChangedListener(new DHBlnoTextWatcher(this, holder));

        holder.entrustNoEditText.addTextChangedListener(new DHEntrustNoTextWatcher(this, holder));

        holder.ctnNumSpinner.setOnItemSelectedListener(new DHCtnNumSelectedListener(this, holder));

        holder.isFoodBox.setOnCheckedChangeListener(new DHFoodBoxCheckedListener(this, holder));

        holder.ctnno1EditText.addTextChangedListener(new DHCtnNo1TextWatcher(this, holder));

        holder.ctnno1IsFoodBox.setOnCheckedChangeListener(new DHCtnNo1FoodBoxCheckedListener(this, holder));

        holder.ctnno1TypeSpinner.setOnItemSelectedListener(new DHCtnNo1TypeSelectedListener(this, holder));

        holder.ctnno1Weight.addTextChangedListener(new DHCtnNo1WeightTextWatcher(this, holder));

        holder.ctnno2EditText.addTextChangedListener(new DHCtnNo2TextWatcher(this, holder));

        holder.ctnno2IsFoodBox.setOnCheckedChangeListener(new DHCtnNo2FoodBoxCheckedListener(this, holder));

        holder.ctnno2TypeSpinner.setOnItemSelectedListener(new DHCtnNo2TypeSelectedListener(this, holder));

        holder.ctnno2Weight.addTextChangedListener(new DHCtnNo2WeightTextWatcher(this, holder));

        holder.deleteLayout.setOnClickListener(new DHDeleteClickListener(this, holder));

        return holder;
    }

    @Override
    public void onBindViewHolder(DHPortOrderEditViewHolder holder, final int position, @NonNull List<Object> payloads) {

        // An empty payload list means a full bind. With payloads, only a first payload equal to
        // "blno" does any work, and any other payload leaves the row unchanged.
        if (payloads.isEmpty()) {
            // Overwritten on every full bind of any row, so it holds the flag as of the latest
            // bind.
            orderType = orderFlag;

            // setText also fires the text watchers attached in onCreateViewHolder, so binding runs
            // the same handlers as typing does.
            holder.entrustNoEditText.setText(orderList.get(position).getEntrustNo());

            holder.ctnno1EditText.setText(orderList.get(position).getCtnNo1());

            holder.ctnno2EditText.setText(orderList.get(position).getCtnNo2());

            if (workTypeAdapterMap != null && !TextUtils.isEmpty(workTypeKey)) {
                holder.typeSpinner.setAdapter(workTypeAdapterMap.get(workTypeKey));
                // Re-enabled first because a recycled holder may still be locked from a previous
                // order.
                holder.typeSpinner.setEnabled(true);
                // The stored work type is preselected, and locked for flags "4" and "5". If no
                // spinner item has a matching code, the spinner stays enabled and unselected.
                if (!TextUtils.isEmpty(orderList.get(position).getWorkTypeCode())) {
                    for (int index = 0; index < workTypeAdapterMap.get(workTypeKey).getCount(); index++) {
                        if (orderList.get(position).getWorkTypeCode().equals(workTypeAdapterMap.get(workTypeKey).getItem(index).getCode())) {
                            holder.typeSpinner.setEnabled(!("4".equals(orderFlag) || "5".equals(orderFlag)));
                            holder.typeSpinner.setSelection(index);
                            break;
                        }
                    }
                }
            }

            // Enabled states are reset because selectSpinnerItem and the flag "5" branch below
            // disable these spinners, and holders are reused.
            holder.ctnNumSpinner.setEnabled(true);
            holder.ctnno1TypeSpinner.setEnabled(true);
            holder.ctnno2TypeSpinner.setEnabled(true);
            // Under flag "5" the count spinner is locked to the stored count. With a count of 1
            // both ifs run: the first locks entry 0 and type 1, then the else branch selects entry
            // 0 again and stores its parsed value back as the count.
            if ("5".equals(orderFlag)) {
                if (orderList.get(position).getCtnCount() == 1) {
                    holder.ctnNumSpinner.setSelection(0);
                    holder.ctnNumSpinner.setEnabled(false);
                    selectSpinnerItem(holder.ctnno1TypeSpinner, orderList.get(position).getCtnType1());
                }
                // A count of 2 shows the second container row and locks each type spinner whose
                // stored type matches an item; the stored count is kept as it is.
                if (orderList.get(position).getCtnCount() == 2) {
                    holder.ctnNumSpinner.setSelection(1);
                    holder.ctnNumSpinner.setEnabled(false);
                    holder.ctn2Layout.setVisibility(View.VISIBLE);
                    selectSpinnerItem(holder.ctnno1TypeSpinner, orderList.get(position).getCtnType1());
                    selectSpinnerItem(holder.ctnno2TypeSpinner, orderList.get(position).getCtnType2());
                } else {
                    // Also reached for counts other than 1 and 2, such as 0. Entry 0 is selected,
                    // the count spinner stays enabled, and the count becomes that entry's parsed
                    // value.
                    holder.ctnNumSpinner.setSelection(0);
                    orderList.get(position).setCtnCount(Integer.parseInt(holder.ctnNumSpinner.getSelectedItem().toString()));
                    holder.ctn2Layout.setVisibility(View.GONE);
                }
            } else {
                // For other flags a stored count of 2 selects the second entry and shows the second
                // container row; any other count is reset to the spinner's first entry.
                // Integer.parseInt throws if that entry is not numeric.
                holder.ctnNumSpinner.setSelection(orderList.get(position).getCtnCount() == 2 ? 1 : 0);
                orderList.get(position).setCtnCount(Integer.parseInt(holder.ctnNumSpinner.getSelectedItem().toString()));
                holder.ctn2Layout.setVisibility(orderList.get(position).getCtnCount() == 2 ? View.VISIBLE : View.GONE);
            }

            // Both adapter setups read the order at the holder's adapter position rather than at
            // the position argument.
            setupBoxTypeAdapter(holder);

            setupAutoCompleteAdapters(holder);

            // INVISIBLE keeps the asterisk's space in the layout, so hiding it does not shift the
            // row.
            if (StringUtils.equals(PortOrderEditRecyclerAdapter.noticeFlag, "1")) {
                //显示*
                holder.blnoRemark.setVisibility(View.VISIBLE);
            } else {
                //隐藏*
                holder.blnoRemark.setVisibility(View.INVISIBLE);
            }
        } else {
            // Only payloads.get(0) is examined. This partial path refreshes the asterisk without
            // resetting any field text or spinner.
            if ("blno".equals(payloads.get(0))) {
                if (StringUtils.equals(PortOrderEditRecyclerAdapter.noticeFlag, "1")) {
                    //显示*
                    holder.blnoRemark.setVisibility(View.VISIBLE);
                } else {
                    //隐藏*
                    holder.blnoRemark.setVisibility(View.INVISIBLE);
                }
            }

        }
    }

    /**
     * Appends to each field's existing filters instead of replacing them, so filters already set
     * stay active. It applies to the entrust number and both container numbers, but not to the
     * bill-of-lading field.
     */
    public final void addAllCapsFilters(DHPortOrderEditViewHolder holder) {
        /**
         * Causes all user input to be automatically converted to  uppercase
         */
        InputFilter[] filterCtnNo1Array = holder.entrustNoEditText.getFilters();
        InputFilter[] newFilterCtnNo1Array = java.util.Arrays.copyOf(filterCtnNo1Array, filterCtnNo1Array.length + 1);
        newFilterCtnNo1Array[filterCtnNo1Array.length] = new InputFilter.AllCaps();
        holder.entrustNoEditText.setFilters(newFilterCtnNo1Array);

        InputFilter[] filterCtnNo2Array = holder.ctnno1EditText.getFilters();
        InputFilter[] newFilterCtnNo2Array = java.util.Arrays.copyOf(filterCtnNo2Array, filterCtnNo2Array.length + 1);
        newFilterCtnNo2Array[filterCtnNo2Array.length] = new InputFilter.AllCaps();
        holder.ctnno1EditText.setFilters(newFilterCtnNo2Array);

        InputFilter[] filterCtnNo3Array = holder.ctnno2EditText.getFilters();
        InputFilter[] newFilterCtnNo3Array = java.util.Arrays.copyOf(filterCtnNo3Array, filterCtnNo3Array.length + 1);
        newFilterCtnNo3Array[filterCtnNo3Array.length] = new InputFilter.AllCaps();
        holder.ctnno2EditText.setFilters(newFilterCtnNo3Array);
    }

    /**
     * Items are matched by toString(). A match both selects the item and disables the spinner.
     * With no match, the spinner is left as it was and stays enabled. A null msg matches nothing.
     */
    public static void selectSpinnerItem(Spinner spinner, String msg) {
        SpinnerAdapter adapter = spinner.getAdapter();
        int n = adapter.getCount();
        for (int i = 0; i < n; i++) {
            // Comparison uses equals on each item's string form, so case and spaces must match
            // exactly.
            if (adapter.getItem(i).toString().equals(msg)) {
                spinner.setSelection(i);
                spinner.setEnabled(false);
                break;
            }
        }
    }

    public final void setupBoxTypeAdapter(final DHPortOrderEditViewHolder holder) {
        // Runs on every full bind, so the touch listener and adapter are replaced each time.
        holder.entrustNoEditText.setThreshold(0);
        holder.entrustNoEditText.setOnTouchListener(new DHEntrustNoTouchListener(this, holder));
        // Suggestions are the order's entrust numbers from getEntrustInfo(), which must be
        // non-null for the bound order.
        List<String> boxTypeList = orderList.get(holder.getAdapterPosition()).getEntrustInfo().getEntrustNoList();
        ArrayAdapter<String> adapter = new ArrayAdapter<>(PortOrderEditRecyclerAdapter.context, R.layout.spinner_item_layout, R.id.spinner_item_label, boxTypeList);
        holder.entrustNoEditText.setAdapter(adapter);
    }

    /**
     * Each container field gets its own adapter built from that order's container number list.
     */
    public final void setupAutoCompleteAdapters(final DHPortOrderEditViewHolder holder) {
        // Separate adapter instances keep each field's filtering apart, while both read the same
        // ctnNoList from the order at the holder's position.
        List<String> ctnNoList = orderList.get(holder.getAdapterPosition()).getCtnNoList();
        ArrayAdapter<String> adapter = new ArrayAdapter<>(PortOrderEditRecyclerAdapter.context, R.layout.spinner_item_layout, R.id.spinner_item_label, ctnNoList);
        holder.ctnno1EditText.setThreshold(0);
        holder.ctnno1EditText.setOnTouchListener(new DHCtnNo1TouchListener(this, holder));
        holder.ctnno1EditText.setAdapter(adapter);

        holder.ctnno2EditText.setThreshold(0);
        holder.ctnno2EditText.setOnTouchListener(new DHCtnNo2TouchListener(this, holder));
        holder.ctnno2EditText.setAdapter(new ArrayAdapter<>(PortOrderEditRecyclerAdapter.context, R.layout.spinner_item_layout, R.id.spinner_item_label, ctnNoList));
    }
}
