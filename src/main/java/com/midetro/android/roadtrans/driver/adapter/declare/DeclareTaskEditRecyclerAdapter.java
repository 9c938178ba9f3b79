/*
 * Backs an editable list of transport tasks, one row per TransportTask in items.
 * onCreateViewHolder wires each row's text fields, spinners, date dialog and address pickers so
 * that every edit is written straight into the task at the holder's current adapter position.
 * onBindViewHolder copies the task's values back into the views. Spinner choices come from the map
 * passed to setSpinnerAdapters and are applied only during binding. The activity sits in a static
 * field set by the constructor, and onCreateViewHolder needs it to build dialogs and pickers.
 */
package com.midetro.android.roadtrans.driver.adapter.declare;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.library.view.datetime.DateTimeDialog;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.holder.declare.DeclareTaskEditViewHolder;

import app.persistence.config.Loader;
import app.model.profile.NamedValue;
import app.ui.wheel.PickerType;
import app.api.request.CitySelectView;
import fleet.model.TextValue;
import app.dispatch.task.TransportTask;
import app.popup.FilterPopup;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DeclareTaskEditRecyclerAdapter extends RecyclerView.Adapter<DeclareTaskEditViewHolder> {
    /**
     * Static, so each constructor call replaces the activity seen by every instance of this
     * adapter.
     */
    public static Activity activity;
    public List<TransportTask> items = new ArrayList<>();
    /**
     * These three fields are reassigned on every onCreateViewHolder call, so they end up holding
     * the pickers and popup of the most recently created row.
     */
    public CitySelectView provincePicker = null;
    public CitySelectView cityPicker = null;
    public FilterPopup selectorDialog = null;
    /**
     * Read in onBindViewHolder under the keys "declare" and "wherecode"; while null, binding
     * leaves both spinners as they were.
     */
    public Map<String,ArrayAdapter<TextValue>> spinnerAdapters = null;

    public DeclareTaskEditRecyclerAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * A null or empty list returns early and keeps the current items. Otherwise the current rows
     * are reported as removed, the list is replaced and all new rows are reported as inserted from
     * position 0.
     */
    public void setItems(List<TransportTask> itemList) {
        if (itemList == null || itemList.isEmpty()) {
            return;
        }

        // The removal is reported before clearing so it uses the old size; with 3 old rows and 5
        // new ones, rows 0–2 are reported removed and rows 0–4 inserted.
        notifyItemRangeRemoved(0, items.size());
        items.clear();
        items.addAll(itemList);
        notifyItemRangeInserted(0, itemList.size());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public DeclareTaskEditViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_declare_task_edit, parent, false);
        final DeclareTaskEditViewHolder holder = new DeclareTaskEditViewHolder(view);

        //清单明细提货数量编辑
        holder.weightEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This watcher also fires when onBindViewHolder calls setText, so binding writes
                // the just-shown value back into the same task; weight is stored as the raw typed
                // string.
                items.get(holder.getAdapterPosition()).setWeight(holder.weightEdit.getText().toString());
            }
        });

        //清单明细总价编辑
        holder.amountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Amount is kept as typed text, with no numeric check.
                items.get(holder.getAdapterPosition()).setAmount(holder.amountEdit.getText().toString());
            }
        });

        //许可证号编辑
        holder.billnoEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                items.get(holder.getAdapterPosition()).setPermitNo(holder.billnoEdit.getText().toString());
            }
        });

        //清单明细备注编辑
        holder.remarkEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                items.get(holder.getAdapterPosition()).setRemarks(holder.remarkEdit.getText().toString());
            }
        });

        //到达时间选择
        final DateTimeDialog dialog = new DateTimeDialog(activity, PickerType.ALL, false, null, false);
        final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        holder.arrivalTimeText.setOnClickListener(new DateTimeClickListener(this, holder, dateFormat, dialog));

        //所在地通关码选择
        holder.wherecodeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Setting the selection during binding also reaches this callback, which stores
                // the selected TextValue's value as the task's whereabouts.
                items.get(holder.getAdapterPosition()).setWhereabouts(((TextValue) holder.wherecodeSpinner.getSelectedItem()).getValue());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        //确认单位
        holder.confirmCompanySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                TransportTask task = items.get(holder.getAdapterPosition());
                task.setConfirmCompany(((TextValue) holder.confirmCompanySpinner.getSelectedItem()).getValue());

                // The confirm state is "1" only when a non-empty confirm company equals the adder
                // company; for example, confirm "A" with adder "A" gives "1", while an empty
                // confirm company or confirm "A" with adder "B" gives "0".
                if (!TextUtils.isEmpty(task.getConfirmCompany()) && task.getConfirmCompany().equals(task.getAdderComp())) {
                    task.setConfirmState("1");
                }
                else {
                    task.setConfirmState("0");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        //启运地、目的地选择器
        this.provincePicker = new CitySelectView(activity, CitySelectView.Level.PROVINCE_CITY_DISTRICT);
        this.cityPicker = new CitySelectView(activity, CitySelectView.Level.PROVINCE_CITY_DISTRICT);
        this.selectorDialog = new FilterPopup(activity);
        //本行自己的选择器与弹窗
        final CitySelectView startPicker = this.provincePicker;
        final CitySelectView endPicker = this.cityPicker;
        final FilterPopup popup = this.selectorDialog;

        this.provincePicker.setListener(new Loader.ResultListener<View, NamedValue>() {
            @Override
            public void onResult(NamedValue result) {
                // The picked text is shown first and then read back from the view into the task's
                // start address; the popup closes once a value is chosen.
                holder.startAddressText.setText(result.getText());
                items.get(holder.getAdapterPosition()).setStartAddress(holder.startAddressText.getText().toString());
                popup.dismissPopup();
            }
        });

        this.cityPicker.setListener(new Loader.ResultListener<View, NamedValue>() {
            @Override
            public void onResult(NamedValue result) {
                // Same flow as the start picker, but fills the end address.
                holder.endAddressText.setText(result.getText());
                items.get(holder.getAdapterPosition()).setEndAddress(holder.endAddressText.getText().toString());
                popup.dismissPopup();
            }
        });

        holder.startAddressText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is anchored below the tapped address text and shows this row's start
                // picker view.
                popup.showBelow(v, startPicker.getView());
            }
        });

        holder.endAddressText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.showBelow(v, endPicker.getView());
            }
        });

        return holder;
    }

    public void setSpinnerAdapters(Map<String,ArrayAdapter<TextValue>> spinnerAdapters) {
        this.spinnerAdapters = spinnerAdapters;
    }

    @Override
    public void onBindViewHolder(DeclareTaskEditViewHolder holder, int position) {
        //显示值设定
        holder.chkcodeText.setText(items.get(position).getPalletCheckCode());
        holder.wtnoText.setText(items.get(position).getEntrustNo());
        holder.cargoNameText.setText(items.get(position).getCargoMark());
        //装运地名称,通知人,通知电话
        holder.zyplaceText.setText(items.get(position).getZyPlaceName());
        holder.consigneeText.setText(items.get(position).getConsignee());
        holder.consigneePhoneText.setText(items.get(position).getConsigneePhone());

        if (TextUtils.isEmpty(items.get(position).getCargoDescribe()))
        {
            holder.cargoDescribeRow.setVisibility(View.GONE);
        }
        else
        {
            holder.cargoDescribeRow.setVisibility(View.VISIBLE);
            holder.cargoDescribeText.setText(items.get(position).getCargoDescribe());
        }

        // These setText calls trigger the watchers set in onCreateViewHolder, which write the same
        // values back into the task.
        holder.weightEdit.setText(items.get(position).getWeight());
        holder.amountEdit.setText(items.get(position).getAmount());

        //许可证号显示
        holder.billnoEdit.setText(items.get(position).getPermitNo());

        //清单明细启运地
        String startAddress = items.get(position).getStartAddress();
        // Only an address that splits into exactly three parts on "-" is shown: "a-b-c" is
        // displayed, while "a-b" or null shows empty text. The task's stored address is left
        // unchanged either way.
        if (startAddress != null) {
            String[] split = startAddress.split("-");
            if (split.length == 3) {
                holder.startAddressText.setText(startAddress);
            }
            else {
                holder.startAddressText.setText("");
            }
        }
        else {
            holder.startAddressText.setText("");
        }

        //清单明细目的地
        String endAddress = items.get(position).getEndAddress();
        if (endAddress != null) {
            String[] split = endAddress.split("-");
            if (split.length == 3) {
                holder.endAddressText.setText(endAddress);
            }
            else {
                holder.endAddressText.setText("");
            }
        }
        else {
            holder.endAddressText.setText("");
        }

        //清单到达时间
        holder.arrivalTimeText.setText(items.get(position).getArriveTime());

        //清单明细备注
        holder.remarkEdit.setText(items.get(position).getRemarks());

        //确认单位与所在地通关码
        if(isSpecialCode(items.get(position).getZyPlace())) //特殊码值不显示确认单位
            holder.confirmCompanyLayout.setVisibility(View.GONE);
        else
            holder.confirmCompanyLayout.setVisibility(View.VISIBLE);

        // Without adapters, a recycled holder keeps the spinner adapter and selection from its
        // previous bind.
        if (spinnerAdapters != null) {

            //确认码
            holder.confirmCompanySpinner.setAdapter(spinnerAdapters.get("declare"));
            // Preselects the first entry whose value equals the chosen confirm company, or the adder
            // company while none is chosen. With no match, the spinner keeps its default position.
            // A selection reaches the listener above, which then sets confirm company and confirm state.
            for (int i = 0; i < holder.confirmCompanySpinner.getAdapter().getCount(); i++) {
               if (((TextValue) holder.confirmCompanySpinner.getAdapter().getItem(i)).getValue().equals(TextUtils.isEmpty(items.get(position).getConfirmCompany()) ? items.get(position).getAdderComp() : items.get(position).getConfirmCompany())) {
                    holder.confirmCompanySpinner.setSelection(i);
                    break;
                }
            }

            //所在地通关码
            holder.wherecodeSpinner.setAdapter(spinnerAdapters.get("wherecode"));
            // Selects the first entry whose value equals the task's whereabouts; with no match, or
            // null whereabouts, the spinner keeps its default position.
            for (int i = 0; i < holder.wherecodeSpinner.getAdapter().getCount(); i++) {
                if (((TextValue) holder.wherecodeSpinner.getAdapter().getItem(i)).getValue().equals(items.get(position).getWhereabouts())) {
                    holder.wherecodeSpinner.setSelection(i);
                    break;
                }
            }
        }
    }

    /**
     * Returns the live list, not a copy; ArrivalTimeSelectListener writes into its tasks through
     * this call.
     */
    public List<TransportTask> getItems() {
        return items;
    }

    /**
     * @Function:     判断通关码是否特殊码
     * @Parameters:   code，通关码
     * @Return:       true,特殊码；false,普通码
     */
    public final boolean isSpecialCode(String code)
    {
        // True for exactly five codes, matched with equals on the literals, so null or a padded
        // code gives false.
        return "2200".equals(code) ||  "2102".equals(code) || "5409".equals(code) || "6913".equals(code) || "693".equals(code);
    }

}
