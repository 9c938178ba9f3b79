/*
 * Binds editable port-order rows, one OrderDetail per row from the inherited items list, to view
 * holders, and validates them before submission. onCreateViewHolder attaches listeners once per
 * holder. Each listener writes user edits back into the row at the holder's current adapter
 * position. onBindViewHolder fills the views from that row and locks fields according to the
 * inherited selectedKey. isEditable walks all rows, stops at the first rule that fails and shows a
 * toast. Rows share the adapter-level remark and orderType fields, so those hold whatever the most
 * recent bind or edit wrote.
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
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.holder.port.DTPortOrderEditViewHolder;

import app.truck.order.model.OrderDetail;
import app.cargo.order.GoodsItem;
import fleet.model.TextValue;
import app.toast.CommonUtil;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class DTPortOrderEditRecyclerAdapter
        extends PortOrderEditRecyclerAdapter<DTPortOrderEditViewHolder> {

    /**
     * Copied from selectedKey at the start of every bind, so it is null until the first row is
     * bound. The job-type listener reads it to decide whether container details are cleared.
     */
    public String orderType = null;

    public DTPortOrderEditRecyclerAdapter(Activity activity) {
        super(activity);
    }

    /**
     * Static accessor that the anonymous job-type listener calls with the outer instance; returns
     * null before any bind.
     */
    public static String getOrderType(DTPortOrderEditRecyclerAdapter adapter) {
        return adapter.orderType;
    }

    /**
     * Appends an AllCaps filter to the entrust-number field and both container-number fields.
     * Copying into an array one slot longer keeps any filters already set and puts the
     * upper-casing last. It is called once per holder from onCreateViewHolder; calling it again on
     * the same holder would append a second AllCaps.
     */
    public final void applyUpperCaseFilters(DTPortOrderEditViewHolder employeeViewHolder) {
        InputFilter[] filtersWtNo = employeeViewHolder.entrustNoEditText.getFilters();
        filtersWtNo = Arrays.copyOf(filtersWtNo, filtersWtNo.length + 1);
        filtersWtNo[filtersWtNo.length - 1] = new InputFilter.AllCaps();
        employeeViewHolder.entrustNoEditText.setFilters(filtersWtNo);

        InputFilter[] filtersCtn1 = employeeViewHolder.ctnNo1EditText.getFilters();
        filtersCtn1 = Arrays.copyOf(filtersCtn1, filtersCtn1.length + 1);
        filtersCtn1[filtersCtn1.length - 1] = new InputFilter.AllCaps();
        employeeViewHolder.ctnNo1EditText.setFilters(filtersCtn1);

        InputFilter[] filtersCtn2 = employeeViewHolder.ctnNo2EditText.getFilters();
        filtersCtn2 = Arrays.copyOf(filtersCtn2, filtersCtn2.length + 1);
        filtersCtn2[filtersCtn2.length - 1] = new InputFilter.AllCaps();
        employeeViewHolder.ctnNo2EditText.setFilters(filtersCtn2);
    }

    /**
     * Items are compared by their toString text; a null value matches none. On a match the spinner
     * is selected and locked; with no match it is left as it was and stays enabled.
     */
    public static void selectSpinnerItem(Spinner spinner, String value){
        SpinnerAdapter adapter = spinner.getAdapter();
        // The count is read once before looping; an empty adapter skips the loop and leaves the
        // spinner untouched.
        for(int i = 0, n = adapter.getCount(); i < n; i++){
            if(adapter.getItem(i).toString().equals(value)) {
                spinner.setSelection(i);
                spinner.setEnabled(false);
                break;
            }
        }
    }
    /**
     * Gives both container-number fields a dropdown built from the tags of the row at the holder's
     * adapter position. It runs at the end of every bind, so a recycled holder always shows the
     * current row's tags. The touch listeners open the dropdown on any touch, whatever has been
     * typed. Returning false lets the field still handle the touch itself, for focus and cursor
     * placement.
     */
    public final void initModelAdapters(DTPortOrderEditViewHolder holder) {
        List<String> ctnNoCodes = super.items.get(holder.getAdapterPosition() ).getTags();
        // Each container number field gets its own adapter built from the row's tags.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, R.layout.spinner_item_layout, R.id.spinner_item_label, ctnNoCodes);

        holder.ctnNo1EditText.setThreshold(0);
        holder.ctnNo1EditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                holder.ctnNo1EditText.showDropDown();
                return false;
            }
        });
        holder.ctnNo1EditText.setAdapter(adapter);
        holder.ctnNo2EditText.setThreshold(0);
        holder.ctnNo2EditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                holder.ctnNo2EditText.showDropDown();
                return false;
            }
        });
        // A separate ArrayAdapter over the same list keeps typing-based filtering in one field
        // from narrowing the other field's suggestions.
        holder.ctnNo2EditText.setAdapter(new ArrayAdapter<>(activity, R.layout.spinner_item_layout, R.id.spinner_item_label, ctnNoCodes));
    }
    /**
     * Gives the entrust-number field a dropdown of the row result page's names, opened on touch
     * like the container fields. The bind step and the entrust watcher later match the field text
     * against the result page's item codes, not these names.
     */
    public final void initBoxNoAdapter(DTPortOrderEditViewHolder holder) {
        holder.entrustNoEditText.setThreshold(0);
        holder.entrustNoEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                holder.entrustNoEditText.showDropDown();
                return false;
            }
        });
        List<String> codes = super.items.get(holder.getAdapterPosition() ).getResultPage().getNames();
        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, R.layout.spinner_item_layout, R.id.spinner_item_label, codes);
        holder.entrustNoEditText.setAdapter(adapter);
    }

    @Override
    public void onBindViewHolder(@NonNull DTPortOrderEditViewHolder holder, int position) {
        // Refreshed on every bind so the job-type listener sees the latest selectedKey through
        // getOrderType.
        orderType = selectedKey;
        // Each setText here also fires the TextWatcher attached in onCreateViewHolder. That writes
        // the same value back into the row, and for the entrust number it also runs the check-code
        // lookup.
        holder.entrustNoEditText.setText(super.items.get(position).getWtNo());
        holder.checkCodeEditText.setText(super.items.get(position).getVerCode());
        holder.ctnNo1EditText.setText(super.items.get(position).getCtnNo1());
        holder.ctnNo2EditText.setText(super.items.get(position).getCtnNo2());

        // Without spinner adapters the job-type spinner is left unbound. The adapter used is
        // looked up in the map under memo.
        if (spinnerAdapters != null) {
            // 作业类型设置
            holder.typeSpinner.setAdapter(spinnerAdapters.get(memo));
            // Re-enabled first because a recycled holder may still be locked from the row it
            // showed before.
            holder.typeSpinner.setEnabled(true);
            // 作业类型初始选择，且不可更改
            if (!TextUtils.isEmpty(super.items.get(position).getZyType())) {
                // A preset zyType is selected again. The spinner is locked only for order types
                // "4" and "5" when an entry's value equals zyType; otherwise it stays enabled.
                for (int i=0; i<spinnerAdapters.get(memo).getCount(); i++) {
                    if (super.items.get(position).getZyType().equals(spinnerAdapters.get(memo).getItem(i).getValue())) {
                        // For example, with selectedKey "4" and a zyType equal to entry 2's value,
                        // entry 2 is selected and the spinner is disabled; with selectedKey "1"
                        // the same entry is selected and the spinner stays enabled. Changing the
                        // selection can reach the job-type listener, which writes the type back
                        // into the row.
                        holder.typeSpinner.setEnabled(!("4".equals(selectedKey) || "5".equals(selectedKey)));
                        holder.typeSpinner.setSelection(i);
                        break;
                    }
                }
            }
        }

        // 委托号不为空，则根据委托号下拉列表设置校验码并禁用校验码输入
        holder.checkCodeEditText.setEnabled(true);
        // Repeats the entrust watcher's lookup for the bound text. The first result-page item
        // whose code equals the text and whose key is non-empty supplies the check code. For
        // example, text "AB12" matching an item with key "K9" shows "****", disables the field and
        // stores "K9" as the row's verCode. A total of 0 or an empty field skips the lookup and
        // leaves the field enabled.
        if (!TextUtils.isEmpty(holder.entrustNoEditText.getText().toString()) && super.items.get(holder.getAdapterPosition() ).getResultPage().getTotal() > 0) {
            for (GoodsItem goodsItem : super.items.get(holder.getAdapterPosition()).getResultPage().getItems()) {
                if (holder.entrustNoEditText.getText().toString().equals(goodsItem.getCode()) && !TextUtils.isEmpty(goodsItem.getKey())) {
                    // The check-code watcher ignores exactly "****", so this mask never overwrites
                    // the key just stored.
                    holder.checkCodeEditText.setText("****");
                    holder.checkCodeEditText.setEnabled(false);
                    // remark is a field of the adapter, not of the row, so it holds the last value
                    // written by any row.
                    remark = goodsItem.getKey();
                    super.items.get(holder.getAdapterPosition()).setVerCode(remark);
                    break;
                }
            }
        }

        // Reset for recycled holders before the order-type "5" branch may lock them again.
        holder.ctnNumSpinner.setEnabled(true);
        holder.ctnNo1TypeSpinner.setEnabled(true);
        holder.ctnNo2TypeSpinner.setEnabled(true);
        // For order type "5" the container count comes from the row and is locked. The two ifs are
        // separate, so a count of 1 runs the first block and then the else: selection 0, count
        // re-read from the spinner, second container hidden. A count of 2 selects index 1, locks
        // it, and selects and locks both container types. Any other count, such as 0, falls to the
        // else and leaves the count spinner enabled.
        if ("5".equals(selectedKey)) {
            // 箱号数量设定
            if (super.items.get(position).getCtnNum() == 1) {
                holder.ctnNumSpinner.setSelection(0);
                holder.ctnNumSpinner.setEnabled(false);
                selectSpinnerItem(holder.ctnNo1TypeSpinner, super.items.get(position).getCtn1Type());
            }
            if (super.items.get(position).getCtnNum() == 2) {
                holder.ctnNumSpinner.setSelection(1);
                holder.ctnNumSpinner.setEnabled(false);
                holder.ctnNo2Layout.setVisibility(View.VISIBLE);
                selectSpinnerItem(holder.ctnNo1TypeSpinner, super.items.get(position).getCtn1Type());
                selectSpinnerItem(holder.ctnNo2TypeSpinner, super.items.get(position).getCtn2Type());
            } else {
                holder.ctnNumSpinner.setSelection(0);
                // The spinner's selected text must parse as an int, or parseInt throws
                // NumberFormatException; the row's count is replaced by that parsed value.
                super.items.get(position).setCtnNum(Integer.parseInt(holder.ctnNumSpinner.getSelectedItem().toString()));
                holder.ctnNo2Layout.setVisibility(View.GONE);
            }
        } else {
            // Outside type "5", a count of 2 maps to index 1 and anything else to index 0. The
            // row's count is then re-read from the spinner, so a stored 0 becomes whatever entry 0
            // parses to, and the second container's visibility follows that value.
            holder.ctnNumSpinner.setSelection(super.items.get(position).getCtnNum() == 2 ? 1 : 0);
            super.items.get(position).setCtnNum(Integer.parseInt(holder.ctnNumSpinner.getSelectedItem().toString()));
            holder.ctnNo2Layout.setVisibility(super.items.get(position).getCtnNum() == 2 ? View.VISIBLE : View.GONE);
        }
        // Both dropdown adapters are rebuilt last, from the row as it stands after the text and
        // counts above were set.
        initBoxNoAdapter(holder);
        initModelAdapters(holder);
    }

    @NonNull
    @Override
    public DTPortOrderEditViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because the RecyclerView adds the item view itself.
        View view = inflater.inflate(R.layout.list_item_port_order_edit_dt, parent, false);

        final DTPortOrderEditViewHolder viewHolder = new DTPortOrderEditViewHolder(view);
        // Done once per holder here rather than in onBindViewHolder, so recycling does not stack
        // extra AllCaps filters.
        applyUpperCaseFilters(viewHolder);

        /*
         * 设置 ViewHolder 需要的事件监听器
         */

        // 作业类型选择
        viewHolder.typeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Kept per holder listener and starting at null, so the first selection is always
            // handled, even an empty label. A repeat of the same label is ignored, so the row
            // resets below run only when the label actually changes.
            public String lastSelectedLabel = null;
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Callbacks that arrive while the holder has no adapter position are dropped, so
                // no row is written.
                if (viewHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    // An item id of zero or less counts as no job type and gives an empty label.
                    // zyType is still set from the selected item's value just below.
                    String selectedLabel = (viewHolder.typeSpinner.getSelectedItemId() <= 0) ?
                            "" : ((TextValue) viewHolder.typeSpinner.getSelectedItem()).getText();
                    if (!selectedLabel.equals(lastSelectedLabel)) {
                        lastSelectedLabel = selectedLabel;
                        ((TextView) view).setTextColor(activity.getResources().getColor(R.color.black2));
                        items.get(viewHolder.getAdapterPosition()).setZyTypeName(selectedLabel);
                        items.get(viewHolder.getAdapterPosition()).setZyType(((TextValue)viewHolder.typeSpinner.getSelectedItem()).getValue());

                        // Any non-empty job type shows both red remarks, clears both container
                        // owners and marks the row confirmed.
                        if (!TextUtils.isEmpty(selectedLabel)) {
                            viewHolder.ctnNo1RemarkRed.setVisibility(View.VISIBLE);
                            viewHolder.ctnNo2RemarkRed.setVisibility(View.VISIBLE);
                            items.get(viewHolder.getAdapterPosition()).setCtn1Owner(null);
                            items.get(viewHolder.getAdapterPosition()).setCtn2Owner(null);

                            // For "提重" and "提空" the entrust-number mark is shown and the type and
                            // weight layouts of both containers are hidden. Every other label
                            // reverses this.
                            if ("提重".equals(selectedLabel) || "提空".equals(selectedLabel)) {
                                viewHolder.wtnoMarked.setVisibility(View.VISIBLE);
                                viewHolder.ctnNo1RemarkRed.setVisibility(View.INVISIBLE);
                                viewHolder.ctnNo2RemarkRed.setVisibility(View.INVISIBLE);
                                viewHolder.ctnNo1TypeLayout.setVisibility(View.GONE);
                                viewHolder.ctnNo1WeightLayout.setVisibility(View.GONE);
                                viewHolder.ctnNo2TypeLayout.setVisibility(View.GONE);
                                viewHolder.ctnNo2WeightLayout.setVisibility(View.GONE);
                            } else {
                                viewHolder.wtnoMarked.setVisibility(View.INVISIBLE);
                                viewHolder.ctnNo1RemarkRed.setVisibility(View.VISIBLE);
                                viewHolder.ctnNo2RemarkRed.setVisibility(View.VISIBLE);
                                viewHolder.ctnNo1TypeLayout.setVisibility(View.VISIBLE);
                                viewHolder.ctnNo1WeightLayout.setVisibility(View.VISIBLE);
                                viewHolder.ctnNo2TypeLayout.setVisibility(View.VISIBLE);
                                viewHolder.ctnNo2WeightLayout.setVisibility(View.VISIBLE);
                            }

                            items.get(viewHolder.getAdapterPosition()).setConfirmFlag("1");  // 设置确认标识

                            // Keeps the second container's layout in step with the count spinner,
                            // since the branch above leaves it alone.
                            String ctnNum = viewHolder.ctnNumSpinner.getSelectedItem().toString();
                            if ("1".equals(ctnNum)) {
                                viewHolder.ctnNo2Layout.setVisibility(View.GONE);
                            } else if ("2".equals(ctnNum)) {
                                viewHolder.ctnNo2Layout.setVisibility(View.VISIBLE);
                            }

                            // Saves the field texts into the row. The "****" mask is skipped so a
                            // check code taken from a result-page key is kept.
                            items.get(viewHolder.getAdapterPosition()).setWtNo(viewHolder.entrustNoEditText.getText().toString());
                            if (!"****".equals(viewHolder.checkCodeEditText.getText().toString())) {
                                items.get(viewHolder.getAdapterPosition()).setVerCode(viewHolder.checkCodeEditText.getText().toString());
                            }

                            // Outside order type "5", changing the job type clears both
                            // containers' type, weight and trade. Type "5" rows keep the types
                            // that bind selected and locked. setSelection with animate true can
                            // fire the container-type listeners as well.
                            if (!"5".equals(getOrderType(DTPortOrderEditRecyclerAdapter.this))) {
                                viewHolder.ctnNo1TypeSpinner.setSelection(0, true);
                                // Clearing the weight text also fires the weight watcher, which
                                // stores 0, the same value set explicitly below.
                                viewHolder.ctnNo1WeightEditText.setText("");
                                viewHolder.ctnNo2TypeSpinner.setSelection(0, true);
                                viewHolder.ctnNo2WeightEditText.setText("");

                                items.get(viewHolder.getAdapterPosition()).setCtn1Type(null);
                                items.get(viewHolder.getAdapterPosition()).setCtn1Weight(0);
                                items.get(viewHolder.getAdapterPosition()).setCtn1Trade(null);
                                items.get(viewHolder.getAdapterPosition()).setCtn2Type(null);
                                items.get(viewHolder.getAdapterPosition()).setCtn2Weight(0);
                                items.get(viewHolder.getAdapterPosition()).setCtn2Trade(null);
                            }
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) { }
        });

        // 委托号、校验码
        viewHolder.entrustNoEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every change, including the setText calls in bind, so the row's wtNo
                // always equals the field text.
                String strIn = viewHolder.entrustNoEditText.getText().toString();
                items.get(viewHolder.getAdapterPosition()).setWtNo(strIn);

                // 委托号不为空，则根据委托号下拉列表设置校验码并禁用校验码输入
                viewHolder.checkCodeEditText.setEnabled(true);
                // Same lookup as in bind. It runs only for non-empty text when the result page
                // reports a total above 0, and the first item with an equal code and a non-empty
                // key wins.
                if (!TextUtils.isEmpty(strIn) && items.get(viewHolder.getAdapterPosition() ).getResultPage().getTotal() > 0) {
                    boolean isFound = false;
                    for (GoodsItem goodsItem : items.get(viewHolder.getAdapterPosition()).getResultPage().getItems()) {
                        if (strIn.equals(goodsItem.getCode()) && !TextUtils.isEmpty(goodsItem.getKey())) {
                            isFound = true;
                            viewHolder.checkCodeEditText.setText("****");
                            viewHolder.checkCodeEditText.setEnabled(false);
                            remark = goodsItem.getKey();
                            items.get(viewHolder.getAdapterPosition()).setVerCode(remark);
                            break;
                        }
                    }

                    // 搜索不到委托号，则可手动输入校验码
                    if (!isFound && "****".equals(viewHolder.checkCodeEditText.getText().toString())) {
                        viewHolder.checkCodeEditText.setText("");
                        remark = viewHolder.checkCodeEditText.getText().toString();
                        items.get(viewHolder.getAdapterPosition()).setVerCode(remark);
                    }
                }
            }
        });
        viewHolder.checkCodeEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                // The exact mask "****" is ignored. Any other text has its asterisks removed, for
                // example "12*3" becomes "123" and "***" becomes "". Rewriting the field fires
                // this watcher once more with text that holds no asterisk, which ends the loop.
                String strIn = viewHolder.checkCodeEditText.getText().toString();
                if (!"****".equals(strIn)) {
                    if (!TextUtils.isEmpty(strIn) && strIn.contains("*")) {
                        strIn = strIn.replace("*", "");
                        viewHolder.checkCodeEditText.setText(strIn);
                    }
                    // The shared remark ends up holding the last check code typed into any row.
                    remark = strIn;
                    items.get(viewHolder.getAdapterPosition()).setVerCode(remark);
                }
            }
        });

        // 箱数选择
        viewHolder.ctnNumSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (viewHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    // Selecting "1" hides the second container and clears its number, type, weight
                    // and trade in both views and row. Selecting "2" shows it and stores the
                    // current second-number text. Other non-empty values are parsed and stored
                    // with no layout change, and an empty value stores 0.
                    String value = viewHolder.ctnNumSpinner.getSelectedItem().toString();
                    if (!TextUtils.isEmpty(value)) {
                        items.get(viewHolder.getAdapterPosition()).setCtnNum(Integer.parseInt(value));

                        if ("1".equals(value)) {
                            viewHolder.ctnNo2Layout.setVisibility(View.GONE);
                            items.get(viewHolder.getAdapterPosition()).setCtnNo2(null);
                            // Resetting to entry 0 with animate true can fire the second
                            // container's type listener as well.
                            viewHolder.ctnNo2TypeSpinner.setSelection(0, true);
                            viewHolder.ctnNo2WeightEditText.setText("");

                            items.get(viewHolder.getAdapterPosition()).setCtn2Type(null);
                            items.get(viewHolder.getAdapterPosition()).setCtn2Weight(0);
                            items.get(viewHolder.getAdapterPosition()).setCtn2Trade(null);
                        } else if ("2".equals(value)) {
                            viewHolder.ctnNo2Layout.setVisibility(View.VISIBLE);
                            items.get(viewHolder.getAdapterPosition()).setCtnNo2(viewHolder.ctnNo2EditText.getText().toString());
                        }
                    } else {
                        items.get(viewHolder.getAdapterPosition()).setCtnNum(0);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) { }
        });

        // 箱号1监听
        viewHolder.ctnNo1EditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                // The text has already passed the AllCaps filter, so the row stores upper-cased
                // container numbers.
                items.get(viewHolder.getAdapterPosition()).setCtnNo1( viewHolder.ctnNo1EditText.getText().toString() );
            }
        });

        // 箱1 - 箱型选择
        viewHolder.ctnNo1TypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (viewHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    String selectedValue = null;
                    // The placeholder entry "--请选择--" is stored as null, so the emptiness check in
                    // isEditable rejects a container type that was never picked.
                    if (!viewHolder.ctnNo1TypeSpinner.getSelectedItem().toString().equals("--请选择--")){
                        selectedValue = viewHolder.ctnNo1TypeSpinner.getSelectedItem().toString();
                    }
                    items.get(viewHolder.getAdapterPosition()).setCtn1Type(selectedValue);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) { }
        });

        // 箱1 - 重量输入
        viewHolder.ctnNo1WeightEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text stores 0. Text that is not a decimal int, or lies outside int range,
                // makes Integer.valueOf throw NumberFormatException.
                if (!viewHolder.ctnNo1WeightEditText.getText().toString().isEmpty()) {
                    items.get(viewHolder.getAdapterPosition()).setCtn1Weight( Integer.valueOf( viewHolder.ctnNo1WeightEditText.getText().toString() ) );
                } else {
                    items.get(viewHolder.getAdapterPosition()).setCtn1Weight( 0 );
                }
            }
        });

        // 箱号2监听
        viewHolder.ctnNo2EditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirrors the first container-number watcher for the second number.
                items.get(viewHolder.getAdapterPosition()).setCtnNo2( viewHolder.ctnNo2EditText.getText().toString() );
            }
        });

        // 箱2 - 箱型选择
        viewHolder.ctnNo2TypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (viewHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    String selectedValue = null;
                    // Same placeholder-to-null rule as the first container's type.
                    if (!viewHolder.ctnNo2TypeSpinner.getSelectedItem().toString().equals("--请选择--")){
                        selectedValue = viewHolder.ctnNo2TypeSpinner.getSelectedItem().toString();
                    }
                    items.get(viewHolder.getAdapterPosition()).setCtn2Type(selectedValue);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) { }
        });

        // 箱2 - 重量输入
        viewHolder.ctnNo2WeightEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                // Same empty-to-zero parsing as the first weight, with the same exception on
                // non-numeric text.
                if (!viewHolder.ctnNo2WeightEditText.getText().toString().isEmpty()) {
                    items.get(viewHolder.getAdapterPosition()).setCtn2Weight( Integer.valueOf( viewHolder.ctnNo2WeightEditText.getText().toString() ) );
                } else {
                    items.get(viewHolder.getAdapterPosition()).setCtn2Weight( 0 );
                }
            }
        });

        // 删除按钮
        viewHolder.deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At least one row always remains; pressing delete on the last row only shows a
                // toast.
                if (items.size() > 1) {
                    removeItem(viewHolder.getAdapterPosition());
                } else {
                    CommonUtil.showToast(activity,"最少需要保留一条作业任务！", Toast.LENGTH_SHORT);
                }
            }
        });

        return viewHolder;
    }

    /**
     * 校验各作业项的【作业类型】、【箱数】、【委托号】和【集装箱号】【箱型】【重量】等是否正确填写
     */ 
    @Override
    public boolean isEditable() {
        // Four letters followed by seven digits, for example "ABCD1234567" passes and "ABC1234567"
        // fails. Lowercase letters would match, but input is already upper-cased by the filters.
        String ctnNoPattern = "^[A-Za-z]{4}\\d{7}$";
        // Counts are keyed by substrings of job-type names and accumulate container counts across
        // all rows checked so far.
        Map<String, Integer> typeCount = getStatusCounts();
        // Rows are checked in list order, and the first failing rule shows its toast and returns
        // false, so only one message appears.
        for (OrderDetail order : items) {
            // 作业类型不为空
            if (TextUtils.isEmpty(order.getZyType())) {
                CommonUtil.showToast(activity, "请选择作业类型！", Toast.LENGTH_LONG);
                return false;
            }
            // 委托号不为空
            if (("提重".equals(order.getZyTypeName()) || "提空".equals(order.getZyTypeName())) && TextUtils.isEmpty(order.getWtNo())) {
                CommonUtil.showToast(activity, order.getZyTypeName() + "委托号不能为空！", Toast.LENGTH_LONG);
                return false;
            }
            // 箱号数量不为空且不为0
            if (TextUtils.isEmpty(String.valueOf(order.getCtnNum()))  || order.getCtnNum() == 0 ) {
                CommonUtil.showToast(activity, "箱数不能为空且不能为0！", Toast.LENGTH_LONG);
                return false;
            } else {
                // 进重进空箱号1和箱号类型不能为空， 提重提空可选
                if ("进重".equals(order.getZyTypeName()) || "进空".equals(order.getZyTypeName())) {
                    if (TextUtils.isEmpty(order.getCtnNo1())) {
                        CommonUtil.showToast(activity, order.getZyTypeName() + "箱号1不能为空！", Toast.LENGTH_LONG);
                        return false;
                    }
                    if (order.getCtnNum() == 2) {
                        if (TextUtils.isEmpty(order.getCtnNo2())) {
                            CommonUtil.showToast(activity, order.getZyTypeName() + "箱号2不能为空！", Toast.LENGTH_LONG);
                            return false;
                        }
                    }

                    // 箱1
                    if (TextUtils.isEmpty(order.getCtn1Type())) {
                        CommonUtil.showToast(activity, "请选择箱号【" + order.getCtnNo1() + "】箱型！", Toast.LENGTH_LONG);
                        return false;
                    }
                    // A weight passes when it is 0 or a positive integer: 0 and 25 pass, and -3
                    // fails because "-3" does not match the pattern.
                    if (!(order.getCtn1Weight() == 0 || String.valueOf(order.getCtn1Weight()).matches("[1-9]+[0-9]*"))) {
                        CommonUtil.showToast(activity, "箱号【" + order.getCtnNo1() + "】重量需为正整数！", Toast.LENGTH_LONG);
                        return false;
                    }
                    //箱2
                    if (order.getCtnNum() == 2) {
                        if (TextUtils.isEmpty(order.getCtn2Type())) {
                            CommonUtil.showToast(activity, "请选择箱号【" + order.getCtnNo2() + "】箱型！", Toast.LENGTH_LONG);
                            return false;
                        }
                        if (!(order.getCtn2Weight() == 0 || String.valueOf(order.getCtn2Weight()).matches("[1-9]+[0-9]*"))) {
                            CommonUtil.showToast(activity, "箱号【" + order.getCtnNo2() + "】重量需为正整数！", Toast.LENGTH_LONG);
                            return false;
                        }
                    }
                }
                // 箱号格式正确
                if (!TextUtils.isEmpty(order.getCtnNo1()) && !order.getCtnNo1().matches(ctnNoPattern)) {
                    CommonUtil.showToast(activity, "箱号1 " + order.getCtnNo1() + "格式不正确，请重试输入！", Toast.LENGTH_LONG);
                    return false;
                } else if (!TextUtils.isEmpty(order.getCtnNo2()) && !order.getCtnNo2().matches(ctnNoPattern)) {
                    CommonUtil.showToast(activity, "箱号2 " + order.getCtnNo2() + "格式不正确，请重试输入！", Toast.LENGTH_LONG);
                    return false;
                }
            }

            // 每次预约携带两个及以内集装箱
            for (String key : typeCount.keySet()) {
                // A row's count is added to the first key, in iteration order, contained in its
                // job-type name, and the break stops it from counting toward any other key. For
                // example, two "进重" rows with counts 1 and 2 bring the matching key to 3 and fail.
                if (order.getZyTypeName().contains(key)) {
                    typeCount.put(key, typeCount.get(key)+order.getCtnNum());
                    if (typeCount.get(key) > 2) {
                        CommonUtil.showToast(activity, "一次预约最多允许两个箱子同时" + key + "！", Toast.LENGTH_LONG);
                        return false;
                    } else {
                        break;
                    }
                }
            }
        }

        // Reached only when every row passes; the inherited check then gives the final answer.
        return super.isEditable();
    }
}
