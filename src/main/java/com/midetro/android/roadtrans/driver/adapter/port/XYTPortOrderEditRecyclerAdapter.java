/*
 * Edits the rows of a port work-task list, where each row is an OrderDetail in the superclass's
 * items list. onCreateViewHolder inflates a row, adds upper-case filters and attaches listeners
 * once for each holder. Those listeners write each spinner and text change back into the item at
 * the holder's current adapter position. onBindViewHolder pushes the item's values into the views,
 * selects the spinner entries again and rebuilds the suggestion drop-downs from the row's data.
 * isEditable checks the rows in a fixed order before it defers to the superclass. All of this
 * shares items, activity, spinnerAdapters, memo and selectedKey with the superclass.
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.holder.port.XYTPortOrderEditViewHolder;

import fleet.model.TextValue;
import app.toast.CommonUtil;
import app.truck.order.model.OrderDetail;

import java.util.List;
import java.util.Map;

/**
 * 作业任务的Adapter
 */
public class XYTPortOrderEditRecyclerAdapter extends PortOrderEditRecyclerAdapter<XYTPortOrderEditViewHolder> {

    public XYTPortOrderEditRecyclerAdapter(Activity activity) {
        super(activity);
    }

    @NonNull
    @Override
    public XYTPortOrderEditViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because the RecyclerView attaches the row view itself.
        final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_port_order_edit_xyt, parent, false);
        final XYTPortOrderEditViewHolder holder = new XYTPortOrderEditViewHolder(itemView);

        // The filters are added here, once for each holder, so repeated binds do not stack more
        // AllCaps filters.
        addAllCapsFilters(holder);

        // The listener is created once for each holder but reused across rows. It therefore finds
        // its row through getAdapterPosition when the event happens, not through a captured
        // position.
        holder.typeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            // Holds the last type text for this holder, not for a row. It starts as null, so the
            // first event always goes through, even for "". Selecting the same type again, for
            // example from setSelection during bind, leaves the row's box data alone.
            public String lastSelectedText = null;

            @Override
            public void onItemSelected(android.widget.AdapterView<?> parent, View view, int pos, long id) {

                // NO_POSITION means the holder is not tied to a row right now. Skipping that case
                // avoids indexing items with -1.
                if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {

                    // An id of zero or less counts as no type and gives an empty name. That is the
                    // first entry whenever ids follow positions.
                    String selectedText = holder.typeSpinner.getSelectedItemId() <= 0 ? "" :
                            ((TextValue) holder.typeSpinner.getSelectedItem()).getText();

                    if (!selectedText.equals(lastSelectedText)) {

                        lastSelectedText = selectedText;
                        ((TextView) view).setTextColor(activity.getResources().getColor(R.color.black2));

                        items.get(holder.getAdapterPosition()).setZyTypeName(selectedText);
                        // The value is copied from the selected TextValue even when the name is
                        // empty, so choosing the first entry stores that entry's value as zyType.
                        items.get(holder.getAdapterPosition()).setZyType(((TextValue) holder.typeSpinner.getSelectedItem()).getValue());

                        // Only a real type clears the owners and resets the container fields. An
                        // empty choice changes only the type name and value.
                        if (!TextUtils.isEmpty(selectedText)) {

                            items.get(holder.getAdapterPosition()).setCtn1Owner(null);
                            items.get(holder.getAdapterPosition()).setCtn2Owner(null);

                            // The count spinner's current text drives the second box row. "1"
                            // hides it, "2" shows it, and any other text leaves it as it is.
                            String ctnNum = holder.ctnNumSpinner.getSelectedItem().toString();

                            if ("1".equals(ctnNum)) {
                                holder.ctnNo2Layout.setVisibility(View.GONE);
                            } else if ("2".equals(ctnNum)) {
                                holder.ctnNo2Layout.setVisibility(View.VISIBLE);
                            }

                            // The entrust number is taken again from its field, the verification
                            // code is cleared and the confirm flag is set to "1".
                            items.get(holder.getAdapterPosition()).setWtNo(holder.entrustNoEditText.getText().toString());
                            items.get(holder.getAdapterPosition()).setVerCode(null);
                            items.get(holder.getAdapterPosition()).setConfirmFlag("1");

                            // 配置另外一些属性为空
                            holder.ctnNo1TypeSpinner.setSelection(0, true);
                            // The box type fields are also nulled directly below, so the model is
                            // cleared even if no selection event reaches the type listeners.
                            holder.ctnNo2TypeSpinner.setSelection(0, true);

                            items.get(holder.getAdapterPosition()).setCtn1Type(null);
                            // The weights are reset to 0 instead of null.
                            items.get(holder.getAdapterPosition()).setCtn1Weight(0);
                            items.get(holder.getAdapterPosition()).setCtn1Trade(null);

                            items.get(holder.getAdapterPosition()).setCtn2Type(null);
                            items.get(holder.getAdapterPosition()).setCtn2Weight(0);
                            items.get(holder.getAdapterPosition()).setCtn2Trade(null);
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(android.widget.AdapterView<?> parent) {
            }
        });

        // onBindViewHolder's setText also fires this watcher, which writes the same value back
        // into the bound item.
        holder.entrustNoEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable text) {

                String value = holder.entrustNoEditText.getText().toString();

                items.get(holder.getAdapterPosition()).setWtNo(value);
            }
        });

        // Keeps the item's box count and its second-box fields in step with the count spinner.
        holder.ctnNumSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

                if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {

                    String item = holder.ctnNumSpinner.getSelectedItem().toString();

                    // An empty entry stores a count of 0. Any other entry goes through parseInt,
                    // so every non-empty entry must be numeric.
                    if(!TextUtils.isEmpty(item)) {

                        items.get(holder.getAdapterPosition()).setCtnNum(Integer.parseInt(item));

                        // With one box, every second-box field is cleared and its row hidden. With
                        // two boxes, the second number is restored from its text field. So typed
                        // text survives a switch from 2 to 1 and back to 2, because the field
                        // keeps it while the model holds null in between.
                        if ("1".equals(item)){

                            holder.ctnNo2Layout.setVisibility(View.GONE);

                            items.get(holder.getAdapterPosition()).setCtnNo2(null);

                            holder.ctnNo2TypeSpinner.setSelection(0, true);
                            items.get(holder.getAdapterPosition()).setCtn2Type(null);
                            items.get(holder.getAdapterPosition()).setCtn2Weight(0);
                            items.get(holder.getAdapterPosition()).setCtn2Trade(null);
                        }else if ("2".equals(item)){

                            holder.ctnNo2Layout.setVisibility(View.VISIBLE);

                            items.get(holder.getAdapterPosition()).setCtnNo2(holder.ctnNo2EditText.getText().toString());
                        }
                    }else {

                        items.get(holder.getAdapterPosition()).setCtnNum(Integer.parseInt("0"));
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        // Copies every edit of the first container number into the item, including text set during
        // bind.
        holder.ctnNo1EditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                String value = holder.ctnNo1EditText.getText().toString();

                items.get(holder.getAdapterPosition()).setCtnNo1(value);
            }
        });

        holder.ctnNo1TypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

                if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {

                    // The placeholder entry "--请选择--" maps to a null type, which isEditable then
                    // reports as a missing box type.
                    String item = holder.ctnNo1TypeSpinner.getSelectedItem().toString().equals("--请选择--") ?
                            null : holder.ctnNo1TypeSpinner.getSelectedItem().toString();

                    items.get(holder.getAdapterPosition()).setCtn1Type(item);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });

        holder.ctnNo2EditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String value = holder.ctnNo2EditText.getText().toString();

                items.get(holder.getAdapterPosition()).setCtnNo2(value);
            }
        });

        holder.ctnNo2TypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

                if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {

                    // Same placeholder-to-null mapping as the first box type.
                    String item = holder.ctnNo2TypeSpinner.getSelectedItem().toString().equals("--请选择--") ?
                            null : holder.ctnNo2TypeSpinner.getSelectedItem().toString();

                    items.get(holder.getAdapterPosition()).setCtn2Type(item);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });

        // Removes the holder's row through the superclass, but only while more than one row
        // remains, so the list never drops below one task.
        holder.deleteLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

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
     * Runs on every bind. Setting text and selections here also fires the listeners from
     * onCreateViewHolder, which write the same values back into the item.
     */
    @Override
    public void onBindViewHolder(XYTPortOrderEditViewHolder holder, int position) {
        holder.entrustNoEditText.setText(items.get(position).getWtNo());
        holder.ctnNo1EditText.setText(items.get(position).getCtnNo1());
        holder.ctnNo2EditText.setText(items.get(position).getCtnNo2());

        // 设置作业Spinner
        if (spinnerAdapters != null) {

            // The adapter for the type choices is picked by the memo key.
            holder.typeSpinner.setAdapter(spinnerAdapters.get(memo));
            holder.typeSpinner.setEnabled(true);

            // 作业类型默认选中并禁用
            if (!TextUtils.isEmpty(items.get(position).getZyType())) {

                // Searches the entries in order for the one whose value equals the item's zyType.
                // If none matches, the selection is unchanged and the spinner stays enabled.
                for (int temp = 0 ; temp < spinnerAdapters.get(memo).getCount(); temp++) {

                    if (items.get(position).getZyType().equals(spinnerAdapters.get(memo).getItem(temp).getValue())) {

                        // A matched type is locked when selectedKey is "4" or "5". Otherwise it
                        // can still be edited.
                        holder.typeSpinner.setEnabled(!("4".equals(selectedKey) || "5".equals(selectedKey)));
                        holder.typeSpinner.setSelection(temp);
                        break;
                    }
                }
            }
        }

        // 箱数默认选中第一项
        int ctnNumIndex = 0;
        // Finds the entry whose text equals the item's count. For a count of 2 and entries
        // "1","2", the index is 1. A count with no matching entry falls back to index 0.
        for (int temp = 0; temp < holder.ctnNumSpinner.getCount(); temp++) {
            if (String.valueOf(items.get(position).getCtnNum()).equals(holder.ctnNumSpinner.getItemAtPosition(temp).toString())) {
                ctnNumIndex = temp;
                break;
            }
        }
        holder.ctnNumSpinner.setSelection(ctnNumIndex);
        // The model count is re-synced to the selected spinner entry on every bind, so that entry
        // must be numeric. The second box row is shown only for two boxes.
        items.get(position).setCtnNum(Integer.parseInt(holder.ctnNumSpinner.getSelectedItem().toString()));
        holder.ctnNo2Layout.setVisibility(items.get(position).getCtnNum() == 2 ? View.VISIBLE : View.GONE);

        // The drop-downs are rebuilt on each bind because their suggestion lists come from the
        // data of the row now bound.
        setupFirstBoxDropdown(holder);
        setupBoxNumberDropdowns(holder);
    }

    /**
     * Appends AllCaps to each field's existing filters instead of replacing them, so filters
     * already set on the field, such as a length limit, are kept. One existing filter gives a new
     * array of two.
     */
    public final void addAllCapsFilters(XYTPortOrderEditViewHolder holder) {

        InputFilter[] editFilters = holder.entrustNoEditText.getFilters();
        InputFilter[] newFilters = new InputFilter[editFilters.length + 1];
        System.arraycopy(editFilters, 0, newFilters, 0, editFilters.length);
        newFilters[editFilters.length] = new InputFilter.AllCaps();
        holder.entrustNoEditText.setFilters(newFilters);

        InputFilter[] editFilters1 = holder.ctnNo1EditText.getFilters();
        InputFilter[] newFilters1 = new InputFilter[editFilters1.length + 1];
        System.arraycopy(editFilters1, 0, newFilters1, 0, editFilters1.length);
        newFilters1[editFilters1.length] = new InputFilter.AllCaps();
        holder.ctnNo1EditText.setFilters(newFilters1);

        InputFilter[] editFilters2 = holder.ctnNo2EditText.getFilters();
        InputFilter[] newFilters2 = new InputFilter[editFilters2.length + 1];
        System.arraycopy(editFilters2, 0, newFilters2, 0, editFilters2.length);
        newFilters2[editFilters2.length] = new InputFilter.AllCaps();
        holder.ctnNo2EditText.setFilters(newFilters2);
    }

    /**
     * Sets up suggestions for the entrust number field, taken from the row's result page names.
     */
    public final void setupFirstBoxDropdown(XYTPortOrderEditViewHolder holder) {
        // 设置委托单号下拉框的内容项
        holder.entrustNoEditText.setThreshold(0);
        // Opens the list on any touch. Returning false lets normal touch handling, such as focus
        // and cursor placement, go on.
        holder.entrustNoEditText.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                holder.entrustNoEditText.showDropDown();
                return false;
            }
        });

        // The row comes from getAdapterPosition at call time, which during onBindViewHolder is the
        // row being bound.
        List<String> dropDown = items.get(holder.getAdapterPosition()).getResultPage().getNames();

        ArrayAdapter<String> serviceArrayAdapter = new ArrayAdapter<>(
                activity, R.layout.spinner_item_layout, R.id.spinner_item_label, dropDown);

        holder.entrustNoEditText.setAdapter(serviceArrayAdapter);
    }

    public final void setupBoxNumberDropdowns(XYTPortOrderEditViewHolder holder) {

        // Both container number fields suggest the row's tags.
        List<String> dropDown = items.get(holder.getAdapterPosition()).getTags();
        // Each box-number field gets its own adapter built from the row's tags.
        ArrayAdapter<String> tempArrayAdapter = new ArrayAdapter<>(
                activity, R.layout.spinner_item_layout, R.id.spinner_item_label, dropDown);

        holder.ctnNo1EditText.setThreshold(0);
        holder.ctnNo1EditText.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                holder.ctnNo1EditText.showDropDown();
                return false;
            }
        });

        holder.ctnNo1EditText.setAdapter(tempArrayAdapter);

        holder.ctnNo2EditText.setThreshold(0);
        holder.ctnNo2EditText.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                holder.ctnNo2EditText.showDropDown();
                return false;
            }
        });

        holder.ctnNo2EditText.setAdapter(new ArrayAdapter<>(
                activity, R.layout.spinner_item_layout, R.id.spinner_item_label, dropDown));
    }

    /**
     * Runs the checks in order. The first failure shows a toast and returns false, and only a row
     * that passes them all reaches the superclass check.
     */
    @Override
    public boolean isEditable() {

        // Counts per status key, which the loop below adds to for each item.
        Map<String, Integer> statusCount = getStatusCounts();

        // More than one row is refused before any field checks, so the loop handles a single item
        // whenever it runs.
        if (items.size() > 1) {

            CommonUtil.showToast(activity, "请保证只有一个作业任务，多的请删除！", Toast.LENGTH_LONG);
            return false;
        }

        for (OrderDetail item : items) {

            if (TextUtils.isEmpty(item.getZyType())) {

                CommonUtil.showToast(activity, "请选择作业类型！", Toast.LENGTH_LONG);
                return false;
            }

            // The zero check is what rejects a count that was never set, since the spinner
            // listener stores 0 for an empty entry.
            if (TextUtils.isEmpty(String.valueOf(item.getCtnNum())) || item.getCtnNum() == 0) {

                CommonUtil.showToast(activity, "箱数不能为空且不能为0！", Toast.LENGTH_LONG);
                return false;
            }

            if (TextUtils.isEmpty(item.getCtnNo1())) {

                CommonUtil.showToast(activity, item.getZyTypeName() + "箱号1不能为空！", Toast.LENGTH_LONG);
                return false;
            }

            // The second container number is required only when the count is 2.
            if (item.getCtnNum() == 2 && TextUtils.isEmpty(item.getCtnNo2())) {

                CommonUtil.showToast(activity, item.getZyTypeName() + "箱号2不能为空！", Toast.LENGTH_LONG);
                return false;
            }

            if (TextUtils.isEmpty(item.getCtn1Type())) {

                CommonUtil.showToast(activity, "请选择箱号【" + item.getCtnNo1() + "】箱型！", Toast.LENGTH_LONG);
                return false;
            }

            if (item.getCtnNum() == 2 && TextUtils.isEmpty(item.getCtn2Type())) {

                CommonUtil.showToast(activity, "请选择箱号【" + item.getCtnNo2() + "】箱型！", Toast.LENGTH_LONG);
                return false;
            }

            // A container number must be four letters followed by seven digits. "ABCD1234567"
            // passes and "ABC1234567" fails. The regex also accepts lower case.
            if ((!TextUtils.isEmpty(item.getCtnNo1()) && !item.getCtnNo1().matches("^[A-Za-z]{4}\\d{7}$"))) {

                CommonUtil.showToast(activity, "箱号1" + item.getCtnNo1() + "格式不正确，请重试输入！", Toast.LENGTH_LONG);
                return false;
            }

            if ((!TextUtils.isEmpty(item.getCtnNo2()) && !item.getCtnNo2().matches("^[A-Za-z]{4}\\d{7}$"))) {

                CommonUtil.showToast(activity, "箱号2" + item.getCtnNo2() + "格式不正确，请重试输入！", Toast.LENGTH_LONG);
                return false;
            }

            // The first number is non-empty by now, so equals cannot throw. With one box the
            // second number was set to null, so this check does not fail.
            if (item.getCtnNo1().equals(item.getCtnNo2())) {

                CommonUtil.showToast(activity, "错误：箱号1和箱号2相同！", Toast.LENGTH_LONG);
                return false;
            }

            // Adds the item's box count to the first key found in the type name, then stops. A
            // total above 2 is rejected, so a starting count of 1 plus 2 boxes gives 3 and fails.
            for (String key: statusCount.keySet()) {
                if (item.getZyTypeName().contains(key)) {
                    statusCount.put(key, statusCount.get(key) + item.getCtnNum());
                    if (statusCount.get(key) > 2) {
                        CommonUtil.showToast(activity, "一次预约最多允许两个箱子同时" + key + "！", Toast.LENGTH_LONG);
                        return false;
                    } else break;
                }
            }
        }

        // Once all checks pass, the superclass decides the final result.
        return super.isEditable();
    }
}
