/*
 * Backs the editable list of port order rows: each row has an order type, a bill-of-lading number,
 * a power-of-attorney number, a box count and up to two container numbers, each with a container
 * type. onCreateViewHolder builds each holder once, adds upper-case filters and attaches listeners
 * that receive this adapter and the holder. onBindViewHolder then restores the row's spinner
 * selections and autocomplete sources from items. validate walks every item in order and shows a
 * toast for the first rule that fails. The adapter's items, blnoFlag, boxTypeMap, selectedType and
 * CONTEXT are shared by binding, the listeners and validation.
 */
package com.midetro.android.roadtrans.driver.adapter.port;

import android.app.Activity;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.holder.port.OtherPortOrderEditViewHolder;

import app.notify.ToastUtils;
import app.common.core.driver.main.adapter.port.DeleteClickListener;
import app.common.core.driver.main.adapter.port.Ctnno1TextWatcher;
import app.common.core.driver.main.adapter.port.Ctnno1TouchListener;
import app.common.core.driver.main.adapter.port.Ctnno1TypeSelectedListener;
import app.common.core.driver.main.adapter.port.Ctnno2TextWatcher;
import app.common.core.driver.main.adapter.port.Ctnno2TouchListener;
import app.common.core.driver.main.adapter.port.Ctnno2TypeSelectedListener;
import app.common.core.driver.main.adapter.port.CtnNumSpinnerSelectedListener;
import app.common.core.driver.main.adapter.port.BlnoTextWatcher;
import app.common.core.driver.main.adapter.port.EntrustNoTextWatcher;
import app.common.core.driver.main.adapter.port.EntrustNoTouchListener;
import app.common.core.driver.main.adapter.port.TypeSpinnerSelectedListener;
import app.common.core.driver.main.model.edit.PortOrderEditItem;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 其他码头作业单编辑列表的 RecyclerView Adapter
 */
public class OtherPortOrderEditRecyclerAdapter extends PortOrderEditRecyclerAdapter<OtherPortOrderEditViewHolder>{

    public OtherPortOrderEditRecyclerAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public void onBindViewHolder(@NonNull OtherPortOrderEditViewHolder holder, int position,
                                    @NonNull List<Object> payloads) {
        // An empty payload list means a full bind. A non-empty list is a partial update, which
        // here only refreshes the bill-of-lading remark.
        if(payloads.isEmpty()){
            // The type spinner gets a new adapter only when boxTypeMap exists and a type is
            // selected; otherwise it keeps whatever adapter it already has.
            if(boxTypeMap!=null && !TextUtils.isEmpty(selectedType)){
                holder.typeSpinner.setAdapter(boxTypeMap.get(selectedType));
            }
            // A full bind selects the spinner entry matching the item's box count, or the first
            // entry when none matches. The item's box count is then taken from that entry.
            PortOrderEditItem item = items.get(position);
            int boxIndex = 0;
            for(int i = 0; i < holder.ctnNumSpinner.getCount(); i++){
                // The match is on text, so a box count of 2 matches the entry "2". If no entry
                // matches, for example when the count is 0, boxIndex stays 0.
                if(String.valueOf(item.getBoxCount()).equals(holder.ctnNumSpinner.getItemAtPosition(i).toString())){
                    boxIndex = i;
                    break;
                }
            }
            holder.ctnNumSpinner.setSelection(boxIndex);

            // This writes the shown value back to the item. For example, a count of 3 with entries
            // "1" and "2" selects "1", and the item's count becomes 1. The spinner must have at
            // least one entry and every entry must parse as an int.
            item.setBoxCount(Integer.parseInt(holder.ctnNumSpinner.getSelectedItem().toString()));

            // The second container row is shown only when two boxes are selected above.
            holder.ctn2Layout.setVisibility(item.getBoxCount()==2 ? View.VISIBLE : View.GONE);
            // Both setup methods look up the item through holder.getAdapterPosition(), so they
            // rely on the holder having a valid position while it is being bound.
            this.setupFirstContainerInput(holder);
            this.setupContainerNoAdapters(holder);

            if(StringUtils.equals(blnoFlag,"1")){
                holder.blnoRemark.setVisibility(View.VISIBLE);
            }else{
                holder.blnoRemark.setVisibility(View.INVISIBLE);
            }
        }else{
            // Only the first payload is checked, and only the string "blno" causes any change.
            if("blno".equals(payloads.get(0))){
                if(StringUtils.equals(blnoFlag,"1")){
                    holder.blnoRemark.setVisibility(View.VISIBLE);
                }else{
                    holder.blnoRemark.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    /**
     * 为委托书号和两排箱号输入框追加自动转大写的过滤器
     *
     * @param holder
     */
    public final void addUpperCaseFilters(OtherPortOrderEditViewHolder holder) {
        // The filter arrays are copied one slot longer, so existing filters such as length limits
        // are kept and AllCaps is added last. Each call appends another AllCaps, which is why this
        // runs once per holder at creation.
        InputFilter[] filters = holder.entrustNoEditText.getFilters();
        filters = Arrays.copyOf(filters, filters.length + 1);
        filters[filters.length - 1] = new InputFilter.AllCaps();
        holder.entrustNoEditText.setFilters(filters);

        filters = holder.ctnno1EditText.getFilters();
        filters = Arrays.copyOf(filters, filters.length + 1);
        filters[filters.length - 1] = new InputFilter.AllCaps();
        holder.ctnno1EditText.setFilters(filters);

        filters = holder.ctnno2EditText.getFilters();
        filters = Arrays.copyOf(filters, filters.length + 1);
        filters[filters.length - 1] = new InputFilter.AllCaps();
        holder.ctnno2EditText.setFilters(filters);//过滤器自动将所有小写字母转大写
    }

    /**
     * 设置委托书号的AutoCompleteTextView数据源
     *
     * @param holder
     */
    public final void setupFirstContainerInput(OtherPortOrderEditViewHolder holder) {
        // Android treats a threshold of 0 or less as 1.
        holder.entrustNoEditText.setThreshold(0);
        // A new touch listener is attached on every full bind, and it replaces the previous one.
        holder.entrustNoEditText.setOnTouchListener(new EntrustNoTouchListener(this,holder));

        int index = holder.getAdapterPosition();
        PortOrderEditItem item = items.get(index);
        // The suggestions come from the item's container-count info, so getCtnNumInfo() must not
        // return null for a bound item.
        List labels = item.getCtnNumInfo().getCtnNumList();
        ArrayAdapter<String> containerNoAdapter =
                new ArrayAdapter<>(CONTEXT, R.layout.spinner_item_layout,R.id.spinner_item_label,labels);
        holder.entrustNoEditText.setAdapter(containerNoAdapter);
    }


    @NonNull
    @Override
    public OtherPortOrderEditViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_port_order_edit_other,parent,false);
        OtherPortOrderEditViewHolder holder = new OtherPortOrderEditViewHolder(itemView);

        // The listeners below are created once per holder and receive the holder rather than a
        // position. A recycled holder therefore keeps the same listener objects across rebinds.
        this.addUpperCaseFilters(holder);

        /**
         * 选择作业类型的监听器
         */
        holder.typeSpinner.setOnItemSelectedListener(new TypeSpinnerSelectedListener(this,holder));

        /**
         * 提单号输入框的文本监听器
         */
        holder.blnoEditText.addTextChangedListener(new BlnoTextWatcher(this,holder));

        /**
         * 委托书号输入框的文本监听器
         */
        holder.entrustNoEditText.addTextChangedListener(new EntrustNoTextWatcher(this,holder));

        /**
         * 选择箱子个数的监听器
         */
        holder.ctnNumSpinner.setOnItemSelectedListener(new CtnNumSpinnerSelectedListener(this,holder));

        /**
         * 第一排容器号输入框的文本监听器
         */
        holder.ctnno1EditText.addTextChangedListener(new Ctnno1TextWatcher(this,holder));

        /**
         * 第一排容器箱型的监听器
         */
        holder.ctnno1TypeSpinner.setOnItemSelectedListener(new Ctnno1TypeSelectedListener(this,holder));

        /**
         * 第二排容器号输入框的文本监听器
         */
        holder.ctnno2EditText.addTextChangedListener(new Ctnno2TextWatcher(this,holder));

        /**
         * 第二排容器箱型的监听器
         */
        holder.ctnno2TypeSpinner.setOnItemSelectedListener(new Ctnno2TypeSelectedListener(this,holder));

        /**
         * 删除当前作业明细项的监听器
         */
        holder.deleteLayout.setOnClickListener(new DeleteClickListener(this,holder));

        return holder;
    }


    /**
     * 设置第一排和第二排容器号的AutoCompleteTextView数据源
     *
     * @param holder
     */
    public final void setupContainerNoAdapters(OtherPortOrderEditViewHolder holder) {
        // The position comes from the holder rather than a parameter, so this is only valid while
        // the holder is attached at a real adapter position.
        int index = holder.getAdapterPosition();
        PortOrderEditItem item = items.get(index);
        // Each container row gets its own adapter built from the item's ctnTypeList.
        List labels = item.getCtnTypeList();
        ArrayAdapter<String> containerNoAdapter =
                new ArrayAdapter<>(CONTEXT, R.layout.spinner_item_layout,R.id.spinner_item_label,labels);

        //设置第一排容器号控件的数据源
        holder.ctnno1EditText.setThreshold(0);
        // This touch listener is reattached on every full bind, like the one for the
        // power-of-attorney field.
        holder.ctnno1EditText.setOnTouchListener(new Ctnno1TouchListener(this,holder));
        holder.ctnno1EditText.setAdapter(containerNoAdapter);


        //设置第二排容器号控件的数据源
        holder.ctnno2EditText.setThreshold(0);
        holder.ctnno2EditText.setOnTouchListener(new Ctnno2TouchListener(this,holder));
        holder.ctnno2EditText.setAdapter(new ArrayAdapter<>(CONTEXT, R.layout.spinner_item_layout,R.id.spinner_item_label,labels));
    }

    /**
     * The checks run in a fixed order for each item, and the first failure shows one toast and
     * returns false. boxCountMap starts as whatever getBoxCountMap() returns and accumulates
     * across all items.
     */
    @Override
    public boolean validate() {
        //按类别累计的箱子个数
        Map<String,Integer> boxCountMap = getBoxCountMap();

        //验证各作业单项的合法性
        for (PortOrderEditItem item : items) {

            // 作业类型不能为空
            if(TextUtils.isEmpty(item.getOrderType())){
                ToastUtils.show(CONTEXT,"请选择作业类型！",1);
                return false;
            }

            // 启用提单号校验时，提单号不能为空
            if(StringUtils.equals(blnoFlag,"1")){
                if (TextUtils.isEmpty(item.getOrderNo())) {
                    ToastUtils.show(CONTEXT,"提单号不能为空！",1);
                    return false;
                }
            }

            // 箱数不能为空或0
            if (TextUtils.isEmpty(String.valueOf(item.getBoxCount())) || (item.getBoxCount() == 0)) {
                ToastUtils.show(CONTEXT,"箱数不能为空且不能为0！",1);
                return false;
            }

            // 进重或进空必须填写箱号并选择箱型
            if ("进重".equals(item.getLoadState()) || "进空".equals(item.getLoadState())) {
                // For these two load states the first container number is required. The second is
                // required only when the box count is 2, and it is reached only after the first
                // passed.
                if (TextUtils.isEmpty(item.getCtnNo1())) {
                    ToastUtils.show(CONTEXT,item.getLoadState()+"箱号1不能为空！",1);
                    return false;
                }else if(item.getBoxCount()==2){
                    if (TextUtils.isEmpty(item.getCtnNo2())) {
                        ToastUtils.show(CONTEXT,item.getLoadState()+"箱号2不能为空！",1);
                        return false;
                    }
                }
                // Types are checked only after the numbers. The toast names the container number
                // whose type is missing.
                if (TextUtils.isEmpty(item.getCtnType1())) {
                    ToastUtils.show(CONTEXT,"请选择箱号【"+item.getCtnNo1()+"】箱型！",1);
                    return false;
                }else if(item.getBoxCount()==2){
                    if (TextUtils.isEmpty(item.getCtnType2())) {
                        ToastUtils.show(CONTEXT,"请选择箱号【"+item.getCtnNo2()+"】箱型！",1);
                        return false;
                    }
                }

            } else {
                // 否则，箱号若已填写则必须选择对应的箱型
                if (!TextUtils.isEmpty(item.getCtnNo1()) && TextUtils.isEmpty(item.getCtnType1())) {
                    // For other load states the containers are optional, but a number and its type
                    // must be given together. The checks below enforce the pairing from the type
                    // side.
                    ToastUtils.show(CONTEXT,"请选择箱号【"+item.getCtnNo1()+"】箱型！",1);
                    return false;
                }else if(!TextUtils.isEmpty(item.getCtnNo2()) && TextUtils.isEmpty(item.getCtnType2())){
                    ToastUtils.show(CONTEXT,"请选择箱号【"+item.getCtnNo2()+"】箱型！",1);
                    return false;
                }

                //箱型若已选择则对应的箱号不能为空
                if(StringUtils.isNotBlank(item.getCtnType1())&& StringUtils.isBlank(item.getCtnNo1())){
                    ToastUtils.show(CONTEXT,item.getLoadState()+"箱号1选择了箱型，则箱号1不能为空！",1);
                    return false;
                }else if(StringUtils.isNotBlank(item.getCtnType2())&& StringUtils.isBlank(item.getCtnNo2())){
                    ToastUtils.show(CONTEXT,item.getLoadState()+"箱号2选择了箱型，则箱号2不能为空！",1);
                    return false;
                }
            }


            //验证箱号格式：4位字母加7位数字
            if (!TextUtils.isEmpty(item.getCtnNo1()) && !item.getCtnNo1().matches("^[A-Za-z]{4}\\d{7}$")) {
                // For example, "ABCD1234567" passes, while "ABC12345678" and "ABCD123456" fail.
                // Lower-case letters also match the pattern.
                ToastUtils.show(CONTEXT,"箱号1:"+item.getCtnNo1()+"格式不正确，请重试输入！",1);
                return false;
            }else if(!TextUtils.isEmpty(item.getCtnNo2()) && !item.getCtnNo2().matches("^[A-Za-z]{4}\\d{7}$")){
                ToastUtils.show(CONTEXT,"箱号2:"+item.getCtnNo2()+"格式不正确，请重试输入！",1);
                return false;
            }

            // 按作业类别累计箱数，同一类别一次预约最多2个箱子
            for(String decollator:boxCountMap.keySet()){
                // The match is a substring test on the load state, so the load state must not be
                // null here. The break means an item counts toward only the first matching key.
                // For example, if a key starts at 0, an item with 2 boxes brings it to 2, and a
                // later matching item with 1 box brings it to 3, which fails.
                if(item.getLoadState().contains(decollator)){
                    boxCountMap.put(decollator,boxCountMap.get(decollator) + item.getBoxCount());
                    if(boxCountMap.get(decollator) > 2){
                        ToastUtils.show(CONTEXT,"一次预约最多允许两个箱子同时"+decollator+"！",1);
                        return false;
                    }else{
                        break;
                    }
                }
            }

        }
        // The parent class's validation runs only after every item passes the checks above.
        return super.validate();
    }
}
