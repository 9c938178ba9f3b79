/*
 * Builds and binds the editable rows of a port order form, where each row holds a job type, a bill
 * number, a box count of one or two, box numbers, box types and a fee. onCreateViewHolder attaches
 * listeners once per holder. These listeners write each edit back into the row at the holder's
 * adapter position in items, and they call calculateFee when the bill number, box count or box 1
 * type changes. onBindViewHolder copies selectedKey into orderType, fills the widgets from the row
 * and locks preset spinners for order types 4 and 5; its setText and setSelection calls fire those
 * same listeners. calculateFee stores the per-box fee times the box count in the row. isEditable
 * walks all rows to enforce the job type, bill number, fee, container number and per-category box
 * total rules before deferring to the superclass.
 */
package com.midetro.android.roadtrans.driver.adapter.port;

import android.app.Activity;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.holder.port.LDPortOrderEditViewHolder;

import fleet.model.TextValue;
import app.truck.order.model.OrderDetail;
import app.net.cargo.BillStatusTask;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.toast.CommonUtil;

import java.util.Arrays;
import java.util.Map;

/**
 * items, memo, selectedKey, spinnerAdapters and activity are not declared here; they come from
 * PortOrderEditRecyclerAdapter.
 */
public class LDPortOrderEditRecyclerAdapter extends PortOrderEditRecyclerAdapter<LDPortOrderEditViewHolder> {

    /**
     * Copied from selectedKey on every bind and read by the job type listener through
     * getOrderType; null until the first row is bound. The value "5" makes a job type change reset
     * both box types.
     */
    public String orderType = null;

    public LDPortOrderEditRecyclerAdapter(Activity activity) {
        super(activity);
    }

    /**
     * Returns the field of the given adapter; the job type listener passes the enclosing adapter.
     */
    public static String getOrderType(LDPortOrderEditRecyclerAdapter adapter) {
        return adapter.orderType;
    }

    @NonNull
    @Override
    public LDPortOrderEditViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The holder is reused across rows, so the listeners below look the row up through
        // getAdapterPosition when each event fires instead of capturing a position.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_port_order_edit_ld, parent, false);
        LDPortOrderEditViewHolder viewHolder = new LDPortOrderEditViewHolder(itemView);

        // 提单号、箱号1、箱号2输入框都设为全大写
        addAllCapsFilters(viewHolder);

        /*******************************************************
         *                 单条记录中内部控件的事件监听              *
         *******************************************************/

        // 作业类型spinner选择事件监听
        viewHolder.typeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Held per holder, not per row. Reselecting the same name, as binding does when it
            // restores a job type, skips the update, so a recycled holder that shows a row with
            // the same job type name does not rewrite that row here. It starts null, so the first
            // selection, even an empty name, is always handled.
            public String lastSelected = null;
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Selections can fire while the holder has no adapter position; there is then no
                // row to update, so the event is ignored.
                if (viewHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    String selected = "";
                    // An item id of 0 or less leaves the name empty, which skips the layout and
                    // fee steps below; zyType is still set from the item's value.
                    if (viewHolder.typeSpinner.getSelectedItemId() > 0) {
                        selected = ((TextValue) viewHolder.typeSpinner.getSelectedItem()).getText();
                    }

                    if (!selected.equals(lastSelected)) {
                        lastSelected = selected;

                        items.get(viewHolder.getAdapterPosition()).setZyTypeName(selected);
                        items.get(viewHolder.getAdapterPosition()).setZyType(((TextValue) viewHolder.typeSpinner.getSelectedItem()).getValue());

                        // 根据作业类型，控制红色提示、箱号2布局及箱型，并重置费用
                        if (!TextUtils.isEmpty(selected)) {
                            // 作业类型名称含“进”时显示红色提示
                            if (selected.contains("进")) {
                                viewHolder.ctnNo1RemarkRed.setVisibility(View.VISIBLE);
                                viewHolder.ctnNo2RemarkRed.setVisibility(View.VISIBLE);
                            } else {
                                viewHolder.ctnNo1RemarkRed.setVisibility(View.GONE);
                                viewHolder.ctnNo2RemarkRed.setVisibility(View.GONE);
                            }

                            // 如果箱数spinner中选择的是2箱，则将箱型2 spinner置灰并显示箱号2布局
                            String ctnNum = viewHolder.ctnNumSpinner.getSelectedItem().toString();
                            if ("1".equals(ctnNum)) {
                                viewHolder.ctnNo2Layout.setVisibility(View.GONE);
                            } else if ("2".equals(ctnNum)) {
                                viewHolder.ctnNo2TypeSpinner.setEnabled(false);
                                viewHolder.ctnNo2Layout.setVisibility(View.VISIBLE);
                            }


                            // 如果订单类型是5，将箱型1/2都选为第一项，并清空箱型数据
                            if ("5".equals(getOrderType(LDPortOrderEditRecyclerAdapter.this))) {
                                // Order type 5 only: box 1 type goes back to its first entry, box
                                // 2 follows it, and both stored types are cleared, so a type must
                                // be chosen again.
                                viewHolder.ctnNo1TypeSpinner.setSelection(0, true);
                                viewHolder.ctnNo2TypeSpinner.setSelection(viewHolder.ctnNo1TypeSpinner.getSelectedItemPosition(), false);
                                items.get(viewHolder.getAdapterPosition()).setCtn1Type(null);
                                items.get(viewHolder.getAdapterPosition()).setCtn2Type(null);
                            }

                            // The old fee belonged to the previous job type. Amount is set to "0",
                            // not null, so this row passes isEditable's empty-amount check until a
                            // new query fails or the bill number drops below three characters.
                            viewHolder.feeText.setText(null);
                            items.get(viewHolder.getAdapterPosition()).setAmount("0");
                            items.get(viewHolder.getAdapterPosition()).setCtnNum(Integer.valueOf(ctnNum));
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // 提单号输入框文字变化事件监听
        viewHolder.blNoEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is written to the row before any query, so validation sees it even when
                // no fee is fetched.
                String blNo = viewHolder.blNoEditText.getText().toString();
                items.get(viewHolder.getAdapterPosition()).setBillNo(blNo);

                // 如果有效的提单号已经填写，则立即查询费用
                if (blNo.length() >= 3) {
                    calculateFee(viewHolder);
                } else {
                    viewHolder.feeText.setText(null);
                    items.get(viewHolder.getAdapterPosition()).setAmount(null);
                }
            }
        });

        // 箱数spinner选择事件监听
        viewHolder.ctnNumSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (viewHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    // Only the texts "1" and "2" change the layout; the parsed count is stored
                    // either way.
                    String selectedCtnNum = viewHolder.ctnNumSpinner.getSelectedItem().toString();

                    if (!TextUtils.isEmpty(selectedCtnNum)) {
                        items.get(viewHolder.getAdapterPosition()).setCtnNum(Integer.parseInt(selectedCtnNum));

                        // 如果箱数spinner中选择的是1箱，则隐藏箱号2布局并清空箱号2和箱型2
                        if ("1".equals(selectedCtnNum)) {
                            viewHolder.ctnNo2Layout.setVisibility(View.GONE);

                            // The box 2 number is cleared only in the row, and its text box keeps
                            // the text, so choosing 2 again copies it back into the row.
                            items.get(viewHolder.getAdapterPosition()).setCtnNo2(null);
                            viewHolder.ctnNo2TypeSpinner.setSelection(0, true);
                            items.get(viewHolder.getAdapterPosition()).setCtn2Type(null);
                        } else if ("2".equals(selectedCtnNum)) {
                            // With two boxes, box 2 type is disabled because the box 1 type
                            // listener keeps it equal to box 1.
                            viewHolder.ctnNo2TypeSpinner.setEnabled(false);
                            viewHolder.ctnNo2Layout.setVisibility(View.VISIBLE);

                            // 还原默认选项：箱型2选择与箱型1相同
                            viewHolder.ctnNo2TypeSpinner.setSelection(viewHolder.ctnNo1TypeSpinner.getSelectedItemPosition(), false);
                            items.get(viewHolder.getAdapterPosition()).setCtnNo2(viewHolder.ctnNo2EditText.getText().toString());
                        }

                        // The fee is the per-box fee times the count, so any count change needs a
                        // new query.
                        calculateFee(viewHolder);
                    } else {
                        // 箱数为空时设为0
                        items.get(viewHolder.getAdapterPosition()).setCtnNum(0);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // 箱号1输入框文字变化事件监听
        viewHolder.ctnNo1EditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stored exactly as typed, apart from the AllCaps filter; the format is checked
                // only in isEditable.
                items.get(viewHolder.getAdapterPosition()).setCtnNo1(viewHolder.ctnNo1EditText.getText().toString());
            }
        });

        // 箱型1 spinner选择事件监听，箱型2随之保持一致
        viewHolder.ctnNo1TypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (viewHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    String selectedCtnType = null;
                    // The placeholder entry is stored as null, so calculateFee and validation
                    // treat it as no type chosen.
                    if (!viewHolder.ctnNo1TypeSpinner.getSelectedItem().toString().equals("--请选择--")) {
                        selectedCtnType = viewHolder.ctnNo1TypeSpinner.getSelectedItem().toString();
                    }
                    items.get(viewHolder.getAdapterPosition()).setCtn1Type(selectedCtnType);
                    // Box 2 always takes box 1's position and type, whether or not box 2 is shown.
                    viewHolder.ctnNo2TypeSpinner.setSelection(viewHolder.ctnNo1TypeSpinner.getSelectedItemPosition(), false);
                    items.get(viewHolder.getAdapterPosition()).setCtn2Type(selectedCtnType);

                    // A new box type can change the per-box fee, so the fee is queried again.
                    calculateFee(viewHolder);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // 箱号2输入框文字变化事件监听
        viewHolder.ctnNo2EditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                items.get(viewHolder.getAdapterPosition()).setCtnNo2(viewHolder.ctnNo2EditText.getText().toString());
            }
        });

        // deleteLayout，即删除按键布局单击事件监听
        viewHolder.deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The last remaining row cannot be removed; a toast is shown instead.
                if (items.size() > 1) {
                    removeItem(viewHolder.getAdapterPosition());
                } else {
                    CommonUtil.showToast(activity, "最少需要保留一条作业任务！", Toast.LENGTH_SHORT);
                }
            }
        });

        return viewHolder;
    }

    /**
     * Selects the first item whose text equals value, then locks the spinner. If nothing matches,
     * the spinner stays unchanged and enabled. A null value matches nothing.
     */
    public static void selectSpinnerItem(Spinner spinner, String value) {
        SpinnerAdapter adapter = spinner.getAdapter();
        int n = adapter.getCount();
        for (int i = 0; i < n; i++) {
            // Each item's toString is compared, so this works for adapters of any item type.
            if (adapter.getItem(i).toString().equals(value)) {
                spinner.setSelection(i);
                spinner.setEnabled(false);
                break;
            }
        }
    }

    /**
     * Existing filters are copied and AllCaps is appended, because setFilters replaces the whole
     * array and any length or other filters already on these fields would otherwise be lost. It is
     * called once per holder; a second call would add another AllCaps.
     */
    public final void addAllCapsFilters(LDPortOrderEditViewHolder viewHolder) {
        InputFilter[] filters1 = viewHolder.blNoEditText.getFilters();
        InputFilter[] newFilters1 = Arrays.copyOf(filters1, filters1.length + 1);
        newFilters1[filters1.length] = new InputFilter.AllCaps();
        viewHolder.blNoEditText.setFilters(newFilters1);

        InputFilter[] filters2 = viewHolder.ctnNo1EditText.getFilters();
        InputFilter[] newFilters2 = Arrays.copyOf(filters2, filters2.length + 1);
        newFilters2[filters2.length] = new InputFilter.AllCaps();
        viewHolder.ctnNo1EditText.setFilters(newFilters2);

        InputFilter[] filters3 = viewHolder.ctnNo2EditText.getFilters();
        InputFilter[] newFilters3 = Arrays.copyOf(filters3, filters3.length + 1);
        newFilters3[filters3.length] = new InputFilter.AllCaps();
        viewHolder.ctnNo2EditText.setFilters(newFilters3);
    }

    @Override
    public void onBindViewHolder(final LDPortOrderEditViewHolder viewHolder,
                                        final int position) {

        // Set first so that listeners fired by the setText and setSelection calls below already
        // see this order type.
        orderType = this.selectedKey;

        // 提单号
        viewHolder.blNoEditText.setText(items.get(position).getBillNo());
        // 箱号1
        viewHolder.ctnNo1EditText.setText(items.get(position).getCtnNo1());
        // 箱号2
        viewHolder.ctnNo2EditText.setText(items.get(position).getCtnNo2());

        // 初始化作业类型spinner
        if (spinnerAdapters != null) {
            // The job type adapter is looked up by memo. The spinner is re-enabled first because a
            // recycled holder may still be locked from an earlier row.
            viewHolder.typeSpinner.setAdapter(spinnerAdapters.get(memo));
            viewHolder.typeSpinner.setEnabled(true);
            // A row with a preset job type gets that type selected; for order types 4 and 5 the
            // spinner is also locked. A job type that is not in the adapter leaves the spinner
            // editable.
            if (!TextUtils.isEmpty(items.get(position).getZyType())) {
                for (int i =0;i< spinnerAdapters.get(memo).getCount();i++) {
                    if (items.get(position).getZyType().equals(spinnerAdapters.get(memo).getItem(i).getValue())) {
                        // Locked only for order types 4 and 5; for example, selectedKey "3" with a
                        // matching value leaves the spinner editable.
                        viewHolder.typeSpinner.setEnabled(!("4".equals(this.selectedKey) || "5".equals(this.selectedKey)));
                        viewHolder.typeSpinner.setSelection(i);
                        break;
                    }
                }
            }
        }

        /*
         * 初始化箱数spinner
         */
        viewHolder.ctnNumSpinner.setEnabled(true);
        // Both are re-enabled before the order type 5 branch may lock them, since holders are
        // reused.
        viewHolder.ctnNo1TypeSpinner.setEnabled(true);
        if ("5".equals(this.selectedKey)) {
            // Count 1 selects and locks the first entry, and selectSpinnerItem locks box 1 type if
            // the stored type is listed. The else of the next check also runs for count 1: it
            // selects index 0 again and hides box 2.
            if (items.get(position).getCtnNum() == 1) {
                viewHolder.ctnNumSpinner.setSelection(0);
                viewHolder.ctnNumSpinner.setEnabled(false);

                selectSpinnerItem(viewHolder.ctnNo1TypeSpinner, items.get(position).getCtn1Type());
            }
            if (items.get(position).getCtnNum() == 2) {
                viewHolder.ctnNumSpinner.setSelection(1);
                viewHolder.ctnNumSpinner.setEnabled(false);
                viewHolder.ctnNo2Layout.setVisibility(View.VISIBLE);

                // Both types are preset from the row; each spinner is locked only if its stored
                // text is one of its entries.
                selectSpinnerItem(viewHolder.ctnNo1TypeSpinner, items.get(position).getCtn1Type());
                selectSpinnerItem(viewHolder.ctnNo2TypeSpinner, items.get(position).getCtn2Type());
            } else {
                // Any count other than 2, including 0, falls to the first entry, and the row takes
                // that entry's number.
                viewHolder.ctnNumSpinner.setSelection(0);
                // 默认箱数为1
                items.get(position).setCtnNum(Integer.parseInt(viewHolder.ctnNumSpinner.getSelectedItem().toString()));
                // 箱数为1，因此无需显示箱号2
                viewHolder.ctnNo2Layout.setVisibility(View.GONE);
            }
        } else {
            // 已选2箱时保留，否则默认箱数为1
            viewHolder.ctnNumSpinner.setSelection(items.get(position).getCtnNum() == 2 ? 1 : 0);
            // The row's count is taken from the spinner text, so a stored 0 or 3 becomes the first
            // entry's number.
            items.get(position).setCtnNum(Integer.parseInt(viewHolder.ctnNumSpinner.getSelectedItem().toString()));
            // 箱数为2时才显示箱号2
            viewHolder.ctnNo2Layout.setVisibility(items.get(position).getCtnNum() == 2 ? View.VISIBLE : View.GONE);
        }

        // 清空费用
        viewHolder.feeText.setText(null);
        // The fee is cleared on every bind; a query started by the bill number watcher above can
        // refill it when it replies.
        items.get(viewHolder.getAdapterPosition()).setAmount(null);
    }

    /**
     * The query runs only when memo, bill number, job type name, box count and box 1 type are all
     * non-empty. Only the bill number, job type value, box 1 type and memo are sent. The box count
     * is applied locally in the callback. The fee goes to the asking row, and to the holder only
     * while it still shows that row.
     */
    public void calculateFee(LDPortOrderEditViewHolder viewHolder) {
        // Values are read from the widgets, not the row, so they reflect what is shown at call
        // time.
        String blNo = viewHolder.blNoEditText.getText().toString();
        String zyTypeName = "";
        if (viewHolder.typeSpinner.getSelectedItemId() > 0) {
            zyTypeName = ((TextValue) viewHolder.typeSpinner.getSelectedItem()).getText();
        }
        // zyType is read even when the name is empty; in that case the name check below stops the
        // query.
        final String zyType = ((TextValue) viewHolder.typeSpinner.getSelectedItem()).getValue();
        final String ctnNum = viewHolder.ctnNumSpinner.getSelectedItem().toString();
        String ctn1Type = null;
        if (!viewHolder.ctnNo1TypeSpinner.getSelectedItem().toString().equals("--请选择--")) {
            ctn1Type = viewHolder.ctnNo1TypeSpinner.getSelectedItem().toString();
        }

        // 上述参数全部满足要求，才开始查询费用
        if (!TextUtils.isEmpty(memo) &&
                !TextUtils.isEmpty(blNo) &&
                !TextUtils.isEmpty(zyTypeName) &&
                !TextUtils.isEmpty(ctnNum) &&
                !TextUtils.isEmpty(ctn1Type)) {

            // The row object is captured rather than its position, so the reply still lands on the
            // same row after rows are added or removed.
            final OrderDetail order = items.get(viewHolder.getAdapterPosition());
            ApiRequest apiRequest = new BillStatusTask();
            apiRequest.setCallback(new DataCallback<String>() {
                @Override
                public void onResult(boolean isSuccess, String errMsg, String data) {
                    if (isSuccess) {
                        // 费用 = 单箱费用 × 箱数
                        int fee = Integer.valueOf(data) * Integer.valueOf(ctnNum);
                        if (items.indexOf(order) == viewHolder.getAdapterPosition()) viewHolder.feeText.setText(String.valueOf(fee));
                        order.setAmount(String.valueOf(fee));
                    } else {
                        // On failure the amount becomes null, which makes isEditable show the
                        // fee-failed toast for this row.
                        if (items.indexOf(order) == viewHolder.getAdapterPosition()) viewHolder.feeText.setText(null);
                        order.setAmount(null);
                    }
                }
            });
            apiRequest.request(new String[]{blNo, zyType, ctn1Type, memo});
        }
    }

    @Override
    public boolean isEditable() {
        // Per-category totals start from the values getStatusCounts returns and accumulate across
        // the rows below.
        Map<String, Integer> statusCounts = getStatusCounts();

        if (items.size() > 0) {
            // Rows are checked in order. The first failing rule shows a toast and returns false,
            // so later rows are not checked.
            for (int i = 0; i < items.size(); i++) {
                OrderDetail orderDetail = items.get(i);

                if (TextUtils.isEmpty(orderDetail.getZyType())) {
                    CommonUtil.showToast(activity, "请选择作业类型！", Toast.LENGTH_LONG);
                    return false;
                }
                if (TextUtils.isEmpty(orderDetail.getBillNo())) {
                    CommonUtil.showToast(activity, "请输入提单号！", Toast.LENGTH_LONG);
                    return false;
                }
                if (TextUtils.isEmpty(orderDetail.getAmount())) {
                    CommonUtil.showToast(activity, "费用查询失败！请确认提单号", Toast.LENGTH_LONG);
                    return false;
                }

                // 作业类型为03或04时，箱号必须按箱数填写正确
                if ("03".equals(orderDetail.getZyType()) || "04".equals(orderDetail.getZyType())) {
                    // The count is compared as text; any count other than 1 or 2, such as 0 from
                    // an empty count spinner, falls to the final else.
                    if ("1".equals(String.valueOf(orderDetail.getCtnNum()))) {
                        if (!isValidContainerNumber(orderDetail.getCtnNo1())) {
                            CommonUtil.showToast(activity, orderDetail.getZyTypeName() + "必须填写正确箱号1！", Toast.LENGTH_LONG);
                            return false;
                        }
                    } else if ("2".equals(String.valueOf(orderDetail.getCtnNum()))) {
                        if (!isValidContainerNumber(orderDetail.getCtnNo1())) {
                            CommonUtil.showToast(activity, orderDetail.getZyTypeName() + "必须填写正确箱号1！", Toast.LENGTH_LONG);
                            return false;
                        }
                        if (!isValidContainerNumber(orderDetail.getCtnNo2())) {
                            CommonUtil.showToast(activity, orderDetail.getZyTypeName() + "必须填写正确箱号2！", Toast.LENGTH_LONG);
                            return false;
                        }
                        // This runs only after both numbers passed the format test, so neither is
                        // null here.
                        if (orderDetail.getCtnNo1().equals(orderDetail.getCtnNo2())) {
                            CommonUtil.showToast(activity, orderDetail.getZyTypeName() + "箱号1和箱号2不能相同！", Toast.LENGTH_LONG);
                            return false;
                        }
                    } else {
                        CommonUtil.showToast(activity, "获取预约箱数失败，请重新选择箱数", Toast.LENGTH_LONG);
                        return false;
                    }

                // 其他作业类型，箱号可以不填，填写则必须正确
                } else {
                    // For other job types, box 1 may be empty, but a non-empty value must match
                    // the format.
                    if ("1".equals(String.valueOf(orderDetail.getCtnNum()))) {
                        if (!TextUtils.isEmpty(orderDetail.getCtnNo1()) && !isValidContainerNumber(orderDetail.getCtnNo1())) {
                            CommonUtil.showToast(activity, "请填写正确箱号1或不填！", Toast.LENGTH_LONG);
                            return false;
                        }
                    } else if ("2".equals(String.valueOf(orderDetail.getCtnNum()))) {
                        // With two boxes, both numbers are given or neither is; for example, box 1
                        // empty and box 2 "ABCU1234567" fails.
                        if (TextUtils.isEmpty(orderDetail.getCtnNo1())) {
                            if (!TextUtils.isEmpty(orderDetail.getCtnNo2())) {
                                CommonUtil.showToast(activity, "箱号1和箱号2必须都填写或者都不填写", Toast.LENGTH_LONG);
                                return false;
                            }
                        } else {
                            if (TextUtils.isEmpty(orderDetail.getCtnNo2())) {
                                CommonUtil.showToast(activity, "箱号1和箱号2必须都填写或者都不填写", Toast.LENGTH_LONG);
                                return false;
                            } else {
                                if (!isValidContainerNumber(orderDetail.getCtnNo1())) {
                                    CommonUtil.showToast(activity, orderDetail.getZyTypeName() + "请填写正确箱号1！", Toast.LENGTH_LONG);
                                    return false;
                                }
                                if (!isValidContainerNumber(orderDetail.getCtnNo2())) {
                                    CommonUtil.showToast(activity, orderDetail.getZyTypeName() + "请填写正确箱号2！", Toast.LENGTH_LONG);
                                    return false;
                                }
                                if (orderDetail.getCtnNo1().equals(orderDetail.getCtnNo2())) {
                                    CommonUtil.showToast(activity, orderDetail.getZyTypeName() + "箱号1和箱号2不能相同！", Toast.LENGTH_LONG);
                                    return false;
                                }
                            }
                        }
                    } else {
                        CommonUtil.showToast(activity, "获取预约箱数失败，请重新选择箱数", Toast.LENGTH_LONG);
                        return false;
                    }
                }

                // 同一类别的箱数累计超过2个时提示
                for (String k : statusCounts.keySet()) {
                    // Only the first category key contained in the job type name is counted for a
                    // row. Example from 0: rows with 1 and then 2 boxes under one key reach 3 on
                    // the second row and fail; two single-box rows reach 2 and pass.
                    if (orderDetail.getZyTypeName().contains(k)) {
                        statusCounts.put(k, statusCounts.get(k) + orderDetail.getCtnNum());
                        if (statusCounts.get(k) > 2) {
                            CommonUtil.showToast(activity, "一次预约最多允许两个箱子同时" + k + "！", Toast.LENGTH_LONG);
                            return false;
                        }
                        break;
                    }
                }
            }
        }
        // Reached when every row passed, or when there are no rows; the superclass checks run
        // last.
        return super.isEditable();
    }

    /**
     * Null or empty returns false before matching. Example: "ABCU1234567" passes; "ABC1234567" and
     * "abcu1234567" fail, though the AllCaps filter already uppercases typed letters.
     */
    public boolean isValidContainerNumber(String cn) {
        if (TextUtils.isEmpty(cn)) {
            return false;
        }

        // 4位大写字母加7位数字
        String regex = "^[A-Z]{4}\\d{7}$";

        // String.matches requires the whole string to match the pattern.
        if (cn.matches(regex)) {
            return true;
        } else {
            return false;
        }
    }
}
