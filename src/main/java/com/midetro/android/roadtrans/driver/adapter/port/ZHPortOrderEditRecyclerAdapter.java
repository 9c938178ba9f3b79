/*
 * Keeps a RecyclerView list of editable port work orders in step with their OrderDetail rows, and
 * checks the rows before they are submitted. onCreateViewHolder attaches listeners once per
 * holder. At event time each listener looks up its row through getAdapterPosition and writes the
 * edit back into the inherited items list. onBindViewHolder copies stored values into the views
 * and sets spinner selections, which in turn fire those same listeners. The work-type choice
 * decides which weight, type and remark views show, while selectedKey decides which spinners are
 * locked. isEditable walks every row and stops at the first failing rule, showing a toast.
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
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.holder.port.ZHPortOrderEditViewHolder;

import app.toast.CommonUtil;
import fleet.model.TextValue;
import app.truck.order.model.OrderDetail;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * 港口作业订单编辑适配器
 */

public class ZHPortOrderEditRecyclerAdapter extends PortOrderEditRecyclerAdapter<ZHPortOrderEditViewHolder> {

    /**
     * Hands the hosting activity to the superclass; the activity field used below for dropdown
     * adapters and toasts comes from there.
     */
    public ZHPortOrderEditRecyclerAdapter(Activity parentActivity) {
        super(parentActivity);
    }

    /**
     * 增加全部大写过滤（委托号，箱号1，箱号2）
     */
    public final void addAllCapsFilters(final ZHPortOrderEditViewHolder holder) {

        // Each field keeps its existing filters and gets AllCaps appended at the end, so a length
        // or other filter already on the view still applies. For example, a field holding one
        // length filter ends up with [length, AllCaps]. The method is called once per holder from
        // onCreateViewHolder; calling it again would append a second AllCaps.
        InputFilter[] filters;

        filters = holder.entrustNoEditText.getFilters();
        filters = Arrays.copyOf(filters, filters.length + 1);
        filters[filters.length - 1] = new InputFilter.AllCaps();
        holder.entrustNoEditText.setFilters(filters);

        filters = holder.ctnNo1EditText.getFilters();
        filters = Arrays.copyOf(filters, filters.length + 1);
        filters[filters.length - 1] = new InputFilter.AllCaps();
        holder.ctnNo1EditText.setFilters(filters);

        filters = holder.ctnNo2EditText.getFilters();
        filters = Arrays.copyOf(filters, filters.length + 1);
        filters[filters.length - 1] = new InputFilter.AllCaps();
        holder.ctnNo2EditText.setFilters(filters);
    }

    /**
     * 设置委托号输入框，点击时弹出智能列表
     */
    public final void setupAutoCompleteBox(final ZHPortOrderEditViewHolder holder) {
        holder.entrustNoEditText.setThreshold(0);
        // Every touch forces the suggestion list open. Returning false lets the normal touch
        // handling (focus, cursor placement) still run.
        holder.entrustNoEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                holder.entrustNoEditText.showDropDown();
                return false;
            }
        });

        // Suggestions come from the bound row's result page names, found through
        // getAdapterPosition rather than a passed position. A new ArrayAdapter replaces the old
        // one on each bind, so a recycled holder shows the new row's list.
        List<String> boxList = items.get(holder.getAdapterPosition()).getResultPage().getNames();
        ArrayAdapter<String> autoBoxsAdapter = new ArrayAdapter<>(activity, R.layout.spinner_item_layout, R.id.spinner_item_label, boxList);

        holder.entrustNoEditText.setAdapter(autoBoxsAdapter);
    }

    @Override
    public ZHPortOrderEditViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because the RecyclerView attaches the item view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_port_order_edit_zh, parent, false);

        final ZHPortOrderEditViewHolder holder = new ZHPortOrderEditViewHolder(view);

        // 增加字符串过滤
        addAllCapsFilters(holder);

        // 作业类型变化
        holder.typeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            // Holds the last type name this holder acted on, so a repeated callback for the same
            // name does nothing. It lives in the listener, so it carries over when the holder is
            // rebound to another row. Its first value is null, and "".equals(null) is false, so
            // the first callback always goes through.
            public String lastSelected = null;

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // NO_POSITION means the holder has no adapter position, e.g. while it is being removed.
                // Indexing items with it would throw.
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }

                // An item id of 0 or less leaves the name empty, so that entry counts as no type
                // chosen. The row's type value is still written below, but no views change.
                String selectedName = "";
                if (holder.typeSpinner.getSelectedItemId() > 0) {
                    selectedName = ((TextValue)holder.typeSpinner.getSelectedItem()).getText();
                }

                if (selectedName.equals(lastSelected)) {
                    return;
                }

                lastSelected = selectedName;

                // A bind that selects the row's stored type changes nothing, so it must keep the weights.
                boolean typeChanged = !TextUtils.equals(items.get(holder.getAdapterPosition()).getZyType(), ((TextValue)holder.typeSpinner.getSelectedItem()).getValue());

                items.get(holder.getAdapterPosition()).setZyTypeName(selectedName);
                items.get(holder.getAdapterPosition()).setZyType(((TextValue)holder.typeSpinner.getSelectedItem()).getValue());

                if (!TextUtils.isEmpty(selectedName)) {

                    // 进重 is the only type that shows the weight fields, and it also shows the
                    // remarks and type selectors for both boxes.
                    if ("进重".equals(selectedName)) {

                        holder.ctnNo1WeightLayout.setVisibility(View.VISIBLE);
                        holder.ctnNo2WeightLayout.setVisibility(View.VISIBLE);
                        holder.ctnNo1Remark.setVisibility(View.VISIBLE);
                        holder.ctnNo2Remark.setVisibility(View.VISIBLE);
                        holder.ctnNo1TypeLayout.setVisibility(View.VISIBLE);
                        holder.ctnNo2TypeLayout.setVisibility(View.VISIBLE);

                    } else {

                        holder.ctnNo1WeightLayout.setVisibility(View.GONE);
                        holder.ctnNo2WeightLayout.setVisibility(View.GONE);

                        // 提重 and 提空 hide the type selectors and clear both stored box types, so no
                        // stale type is submitted. The remarks are made INVISIBLE rather than
                        // GONE, so they still take up their space.
                        if ("提重".equals(selectedName) || "提空".equals(selectedName)) {

                            holder.ctnNo1Remark.setVisibility(View.INVISIBLE);
                            holder.ctnNo2Remark.setVisibility(View.INVISIBLE);
                            holder.ctnNo1TypeLayout.setVisibility(View.GONE);
                            holder.ctnNo2TypeLayout.setVisibility(View.GONE);

                            items.get(holder.getAdapterPosition()).setCtn1Type(null);
                            items.get(holder.getAdapterPosition()).setCtn2Type(null);

                        } else {

                            holder.ctnNo1Remark.setVisibility(View.VISIBLE);
                            holder.ctnNo2Remark.setVisibility(View.VISIBLE);
                            holder.ctnNo1TypeLayout.setVisibility(View.VISIBLE);
                            holder.ctnNo2TypeLayout.setVisibility(View.VISIBLE);

                        }
                    }

                    // Visibility of box 2 is reapplied from the count spinner, because the
                    // branches above do not touch it. A count other than "1" or "2" leaves it as
                    // it is.
                    String ctnNum = holder.ctnNumSpinner.getSelectedItem().toString();
                    if ("1".equals(ctnNum)) {
                        holder.ctnNo2Layout.setVisibility(View.GONE);
                    } else if ("2".equals(ctnNum)) {
                        holder.ctnNo2Layout.setVisibility(View.VISIBLE);
                    }

                    // Each setText("") also fires that weight field's watcher, which already
                    // stores 0. The explicit setCtn*Weight(0) calls make the model reset
                    // independent of those watchers.
                    if (typeChanged) {
                        holder.ctnNo1WeightEditText.setText("");
                        holder.ctnNo2WeightEditText.setText("");

                        items.get(holder.getAdapterPosition()).setCtn1Weight(0);
                        items.get(holder.getAdapterPosition()).setCtn2Weight(0);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // 委托号（编辑框内容修改后调用）
        holder.entrustNoEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // This fires on every edit, including the setText done in onBindViewHolder, and
                // writes the full text into the row.
                String entrustNo = holder.entrustNoEditText.getText().toString();
                items.get(holder.getAdapterPosition()).setWtNo(entrustNo);
            }
        });

        // 箱数量 - 箱数量变化时调用
        holder.ctnNumSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }

                // The selected entry is parsed as the row's box count.
                String selected = holder.ctnNumSpinner.getSelectedItem().toString();
                if (!TextUtils.isEmpty(selected)) {

                    items.get(holder.getAdapterPosition()).setCtnNum(Integer.parseInt(selected));

                    // Going down to one box clears every box-2 value in the model. setSelection(0,
                    // true) also fires the box-2 type listener, which maps the placeholder to
                    // null. The box-2 number field is hidden but keeps its text.
                    if ("1".equals(selected)) {
                        holder.ctnNo2Layout.setVisibility(View.GONE);
                        items.get(holder.getAdapterPosition()).setCtnNo2(null);
                        holder.ctnNo2TypeSpinner.setSelection(0, true);
                        holder.ctnNo2WeightEditText.setText("");
                        items.get(holder.getAdapterPosition()).setCtn2Type(null);
                        items.get(holder.getAdapterPosition()).setCtn2Weight(0);
                        items.get(holder.getAdapterPosition()).setCtn2Trade(null);
                    } else if ("2".equals(selected)) {
                        // Going back to two boxes restores the box-2 number from the still-filled
                        // text field, because choosing one box cleared it only in the model.
                        holder.ctnNo2Layout.setVisibility(View.VISIBLE);
                        String ctnNo2 = holder.ctnNo2EditText.getText().toString();
                        items.get(holder.getAdapterPosition()).setCtnNo2(ctnNo2);
                    }

                } else {
                    // An empty entry stores 0, which isEditable later rejects.
                    items.get(holder.getAdapterPosition()).setCtnNum(0);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // 箱1集装箱号（编辑框内容修改后调用）
        holder.ctnNo1EditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                String ctnNo = holder.ctnNo1EditText.getText().toString();
                items.get(holder.getAdapterPosition()).setCtnNo1(ctnNo);
            }
        });

        // 箱1箱型
        holder.ctnNo1TypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }

                String selected;
                // The placeholder maps to null, so isEditable's empty check treats it as no type
                // chosen.
                if (holder.ctnNo1TypeSpinner.getSelectedItem().toString().equals("--请选择--")) {
                    selected = null;
                } else {
                    selected = holder.ctnNo1TypeSpinner.getSelectedItem().toString();
                }

                items.get(holder.getAdapterPosition()).setCtn1Type(selected);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // 箱1重量（编辑框内容修改后调用）
        holder.ctnNo1WeightEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Empty or unparsable text stores 0. For example, "12a", or "99999999999" (too
                // large for an int), throws NumberFormatException and becomes 0, which the
                // positive-integer check in isEditable then rejects for 进重.
                if (!holder.ctnNo1WeightEditText.getText().toString().isEmpty()) {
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

        // 箱2集装箱号（编辑框内容修改后调用）
        holder.ctnNo2EditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Writes the box-2 number into the row even while one box is chosen; the count
                // listener re-syncs it when two boxes are selected again.
                String ctnNo = holder.ctnNo2EditText.getText().toString();
                items.get(holder.getAdapterPosition()).setCtnNo2(ctnNo);
            }
        });

        // 箱2箱型
        holder.ctnNo2TypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }

                String selected;
                // Same placeholder-to-null rule as box 1, so an unchosen box-2 type fails the
                // two-box check in isEditable.
                if (holder.ctnNo2TypeSpinner.getSelectedItem().toString().equals("--请选择--")) {
                    selected = null;
                } else {
                    selected = holder.ctnNo2TypeSpinner.getSelectedItem().toString();
                }

                items.get(holder.getAdapterPosition()).setCtn2Type(selected);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // 箱2重量（编辑框内容修改后调用）
        holder.ctnNo2WeightEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Same parsing as the box-1 weight: empty or invalid text is stored as 0.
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

        // 删除事件
        holder.deleteLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // At least one row must remain. With a single row the delete only shows a toast;
                // otherwise removeItem drops the row at the holder's current position.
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
    public void onBindViewHolder(final ZHPortOrderEditViewHolder holder, int position) {

        // These setText calls fire the watchers registered in onCreateViewHolder, which copy the
        // same values back into the row.
        holder.entrustNoEditText.setText(items.get(position).getWtNo());
        holder.ctnNo1EditText.setText(items.get(position).getCtnNo1());
        holder.ctnNo2EditText.setText(items.get(position).getCtnNo2());

        // Type entries come from the adapter keyed by memo. The spinner is re-enabled first
        // because this holder may have been locked while bound to an earlier row.
        if (spinnerAdapters != null) {

            // 填充作业类型下拉菜单
            holder.typeSpinner.setAdapter(spinnerAdapters.get(memo));
            holder.typeSpinner.setEnabled(true);

            // 已有作业类型时选中该类型；类型为4或5时，作业类型固定，不允许用户修改
            if (!TextUtils.isEmpty(items.get(position).getZyType())) {
                // Looks for the entry whose value equals the stored type. On a match it selects
                // that entry and locks the spinner when selectedKey is "4" or "5". The selection
                // fires the type listener, which sets visibility, and typeChanged is false there,
                // so weights are kept. With no match, the selection and enabled state stay as they
                // were.
                for (int i = 0; i < spinnerAdapters.get(memo).getCount(); i++) {
                    if (items.get(position).getZyType().equals(spinnerAdapters.get(memo).getItem(i).getValue())) {
                        holder.typeSpinner.setEnabled(!("4".equals(selectedKey) || "5".equals(selectedKey)));
                        holder.typeSpinner.setSelection(i);
                        break;
                    }
                }
            }
        }

        // 恢复现场
        holder.ctnNumSpinner.setEnabled(true);
        holder.ctnNo1TypeSpinner.setEnabled(true);
        holder.ctnNo2TypeSpinner.setEnabled(true);
        // With selectedKey "5" the box count is fixed. A count of 1 selects index 0, locks it and
        // selects the box-1 type, then falls into the else branch, which selects 0 again and hides
        // box 2. A count of 2 selects index 1, locks it, shows box 2 and selects both types. Any
        // other count, such as 0, ends with the first entry's count stored and the spinner left
        // enabled.
        if ("5".equals(selectedKey)) {
            if (items.get(position).getCtnNum() == 1) {
                holder.ctnNumSpinner.setSelection(0);
                holder.ctnNumSpinner.setEnabled(false);
                selectSpinnerItem(holder.ctnNo1TypeSpinner, items.get(position).getCtn1Type());
            }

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
            // A count of 2 maps to index 1 and anything else to index 0. The count is then read
            // back from the spinner, so a stored 0 becomes the first entry's number.
            holder.ctnNumSpinner.setSelection(items.get(position).getCtnNum() == 2 ? 1 : 0);
            items.get(position).setCtnNum(Integer.parseInt(holder.ctnNumSpinner.getSelectedItem().toString()));
            holder.ctnNo2Layout.setVisibility(items.get(position).getCtnNum() == 2 ? View.VISIBLE : View.GONE);
        }

        // 设置委托号、箱号编辑框，点击时，智能列表弹出
        setupAutoCompleteBox(holder); // 绑定智能列表到委托号编辑框
        setupAutoCompleteFields(holder); // 绑定智能列表到箱号编辑框
    }

    /**
     * Selects the first entry whose toString equals value, and disables the spinner only when a
     * match is found. A null or unmatched value leaves both the selection and the enabled state
     * unchanged.
     */
    public static void selectSpinnerItem(Spinner spinner, String value) {
        SpinnerAdapter adapter = spinner.getAdapter();
        for (int i = 0, cnt = adapter.getCount(); i < cnt; i++) {
            if(adapter.getItem(i).toString().equals(value)){
                spinner.setSelection(i);
                spinner.setEnabled(false);
                break;
            }
        }
    }

    /**
     * 将智能列表绑定到箱号1、箱号2编辑框，点击时，智能列表弹出
     */
    public final void setupAutoCompleteFields(final ZHPortOrderEditViewHolder holder) {

        // Each box field gets its own adapter built from this row's tags.
        List<String> tagList = items.get(holder.getAdapterPosition()).getTags();

        // This adapter serves box 1 only; box 2 gets its own instance below over the same tag
        // list. Filtering in one field therefore does not narrow the other field's suggestions.
        ArrayAdapter<String> autoFieldsAdapter = new ArrayAdapter<>(activity, R.layout.spinner_item_layout,  R.id.spinner_item_label, tagList);

        holder.ctnNo1EditText.setThreshold(0);
        // Same touch-to-open behaviour as the entrust-number field. Returning false keeps normal
        // focus and cursor handling.
        holder.ctnNo1EditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                holder.ctnNo1EditText.showDropDown();
                return false;
            }
        });
        holder.ctnNo1EditText.setAdapter(autoFieldsAdapter);

        holder.ctnNo2EditText.setThreshold(0);
        holder.ctnNo2EditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                holder.ctnNo2EditText.showDropDown();
                return false;
            }
        });
        holder.ctnNo2EditText.setAdapter(new ArrayAdapter<>(activity, R.layout.spinner_item_layout,  R.id.spinner_item_label, tagList));
    }

    /**
     * 检查条目信息是否填写完整
     */
    @Override
    public boolean isEditable() {

        // Running per-status box totals. Each row adds its count to the first status key contained
        // in its type name.
        Map<String, Integer> ctnNum = getStatusCounts();

        // Rows are checked in list order, and the first rule that fails shows a toast and returns
        // false.
        for (OrderDetail detail : items) {

            if (TextUtils.isEmpty(detail.getZyType())) {
                CommonUtil.showToast(activity, "请选择作业类型！", Toast.LENGTH_LONG);
                return false;
            }

            if (TextUtils.isEmpty(detail.getWtNo())) {
                CommonUtil.showToast(activity, detail.getZyTypeName() + "委托号不能为空！", Toast.LENGTH_LONG);
                return false;
            }

            // String.valueOf of an int always has at least one character, so in practice this
            // rejects only a count of 0.
            if (TextUtils.isEmpty(String.valueOf(detail.getCtnNum())) || detail.getCtnNum() == 0) {
                CommonUtil.showToast(activity, "箱数不能为空且不能为0！", Toast.LENGTH_LONG);
                return false;
            }

            // Only 进重 and 进空 require box numbers and box types. The box-2 number and type are
            // required only when the count is 2.
            if ("进重".equals(detail.getZyTypeName()) || "进空".equals(detail.getZyTypeName())) {

                if (TextUtils.isEmpty(detail.getCtnNo1())) {
                    CommonUtil.showToast(activity, detail.getZyTypeName() + "箱号1不能为空！", Toast.LENGTH_LONG);
                    return false;
                }
                if (detail.getCtnNum() == 2 && TextUtils.isEmpty(detail.getCtnNo2())) {
                    CommonUtil.showToast(activity, detail.getZyTypeName() + "箱号2不能为空！", Toast.LENGTH_LONG);
                    return false;
                }
                if (TextUtils.isEmpty(detail.getCtn1Type())) {
                    CommonUtil.showToast(activity, "请选择箱号【" + detail.getCtnNo1() + "】箱型！", Toast.LENGTH_LONG);
                    return false;
                }
                if (detail.getCtnNum() == 2) {

                    if (TextUtils.isEmpty(detail.getCtn2Type())) {
                        CommonUtil.showToast(activity, "请选择箱号【" + detail.getCtnNo2() + "】箱型！", Toast.LENGTH_LONG);
                        return false;
                    }

                    // The weight has to be a positive integer written without leading zeros. For
                    // example, "1000" passes, while "0" (what empty or invalid input is stored as)
                    // and any negative value fail.
                    if ("进重".equals(detail.getZyTypeName()) && !String.valueOf(detail.getCtn2Weight()).matches("[1-9]+[0-9]*")) {
                        CommonUtil.showToast(activity, "箱号【" + detail.getCtnNo2() + "】重量需为正整数！", Toast.LENGTH_LONG);
                        return false;
                    }
                }
            }

            // Box 1 needs a positive weight for 进重 whatever the count.
            if ("进重".equals(detail.getZyTypeName()) && !String.valueOf(detail.getCtn1Weight()).matches("[1-9]+[0-9]*")) {
                CommonUtil.showToast(activity, "箱号【" + detail.getCtnNo1() + "】重量需为正整数！", Toast.LENGTH_LONG);
                return false;
            }

            // A box number, when present, must be four letters followed by seven digits, checked
            // for any work type. "ABCD1234567" passes and "ABC1234567" fails. Lowercase letters
            // also pass, although the AllCaps filter upper-cases typed input.
            if (!TextUtils.isEmpty(detail.getCtnNo1()) && !detail.getCtnNo1().matches("^[A-Za-z]{4}\\d{7}$")) {
                CommonUtil.showToast(activity, "箱号1" + detail.getCtnNo1() + "格式不正确，请重试输入！", Toast.LENGTH_LONG);
                return false;
            }

            if (!TextUtils.isEmpty(detail.getCtnNo2()) && !detail.getCtnNo2().matches("^[A-Za-z]{4}\\d{7}$")) {
                CommonUtil.showToast(activity, "箱号2" + detail.getCtnNo2() + "格式不正确，请重试输入！", Toast.LENGTH_LONG);
                return false;
            }

            // A row adds to only the first matching key, because of the break. For example, two
            // rows of two boxes whose names share a key reach totals 2 and then 4, so the second
            // row fails.
            for (String status : ctnNum.keySet()) {
                if (detail.getZyTypeName().contains(status)) {
                    ctnNum.put(status, ctnNum.get(status) + detail.getCtnNum());
                    if (ctnNum.get(status) > 2) {
                        CommonUtil.showToast(activity, "一次预约最多允许两个箱子同时" + status + "！", Toast.LENGTH_LONG);
                        return false;
                    }
                    break;
                }
            }
        }

        // Once every row passes, the final answer comes from the superclass's own check.
        return super.isEditable();
    }
}
