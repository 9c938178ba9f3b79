/*
 * Connects a list of editable port work-order rows to a RecyclerView, keeping each row's
 * OrderDetail in step with what the user types and picks. onCreateViewHolder attaches every
 * listener once per holder. Each listener finds its row at event time through getAdapterPosition
 * and writes the edit straight into orderItems. onBindViewHolder fills the views from the entry
 * and reselects the job type from adapterMap using customerCode. It then masks the verification
 * code as "****" when a GoodsItem with the same entrust number carries one, and builds the
 * dropdown suggestions. activity and orderItems must be assigned before the first bind. The
 * password field is shared by all rows and holds whichever verification code was written last.
 */
package com.midetro.android.roadtrans.driver.adapter.port;

import android.app.Activity;
import android.content.Context;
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
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.holder.port.PortOrderEditViewHolder;

import app.toast.CommonUtil;
import fleet.model.TextValue;
import app.cargo.order.GoodsItem;
import app.truck.order.model.OrderDetail;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * 港口物流作业单修改面板RecyclerView适配器
 */
public class OldPortOrderEditRecyclerAdapter
        extends RecyclerView.Adapter<PortOrderEditViewHolder> {

    /**
     * Static, so every adapter instance shares it. It is the context for the suggestion
     * ArrayAdapters and for the toast shown when the last row would be deleted.
     */
    public static Activity activity;  //软件宿主活动
    /**
     * Every listener indexes this list with holder.getAdapterPosition(), so list indices and
     * adapter positions must stay aligned. Remove entries through removeItem, or pair any other
     * change with the matching notify call.
     */
    public List<OrderDetail> orderItems;  //作业项列表
    /**
     * Keyed by customerCode. onBindViewHolder only reads it when both the map and customerCode are
     * present; otherwise the type spinner keeps whatever adapter it already had.
     */
    public Map<String, ArrayAdapter<TextValue>> adapterMap;  //作业类型下拉选项映射表

    /**
     * Chooses the adapterMap entry and the layout branch taken when the job type changes: "LYGKY",
     * "XDF" (which then also runs the general branch) or any other value.
     */
    public String customerCode;
    /**
     * One value for the whole adapter, not per row. The code watchers and onBindViewHolder
     * overwrite it with the latest verification code before copying it into that row's
     * OrderDetail.
     */
    public String password;

    /**
     * 移除接口方法
     * @param position the index of data item to be removed
     */
    public void removeItem(int position) {
        // Out-of-range positions are ignored rather than thrown on. This includes
        // RecyclerView.NO_POSITION (-1), returned when the holder is no longer attached.
        if (position < 0 || position >= orderItems.size()) return;
        orderItems.remove(position);
        // notifyItemRemoved shifts the rows below, so their holders report positions one lower.
        // After removing index 2 of five, the rows formerly at 3 and 4 report 2 and 3, and their
        // listeners keep hitting the right entries.
        notifyItemRemoved(position);  //移除时，刷新要用该方法
    }

    /**
     * 添加输入过滤器，将输入的字母全部设置为大写
     * @param holder holder支架对象
     */
    public final void applyAllCapsFilters(final PortOrderEditViewHolder holder) {

        //委托编号输入框
        InputFilter[] filterArray = holder.entrustNoEditText.getFilters();
        // Copying into an array one slot longer keeps any filters the field already has and
        // appends AllCaps at the end. The method runs once per holder from onCreateViewHolder, so
        // each field gains exactly one AllCaps filter.
        InputFilter[] newFilterArray = Arrays.copyOf(filterArray, filterArray.length + 1);
        newFilterArray[filterArray.length] = new InputFilter.AllCaps();
        holder.entrustNoEditText.setFilters(newFilterArray);

        //第一个箱号输入框
        filterArray = holder.ctnNo1EditText.getFilters();
        newFilterArray = Arrays.copyOf(filterArray, filterArray.length + 1);
        newFilterArray[filterArray.length] = new InputFilter.AllCaps();
        holder.ctnNo1EditText.setFilters(newFilterArray);

        //第二个箱号输入框
        filterArray = holder.ctnNo2EditText.getFilters();
        newFilterArray = Arrays.copyOf(filterArray, filterArray.length + 1);
        newFilterArray[filterArray.length] = new InputFilter.AllCaps();
        holder.ctnNo2EditText.setFilters(newFilterArray);

    }

    /**
     * 设置港口作业委托编号下拉框提示
     * @param holder holder支架对象
     */
    public final void setupPortDropDown(final PortOrderEditViewHolder holder) {
        // 一触提示
        holder.entrustNoEditText.setThreshold(0);
        // showDropDown opens the suggestion list on any touch, whatever has been typed. Returning
        // false lets the field still handle the touch itself, so the cursor and keyboard behave
        // normally.
        holder.entrustNoEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                holder.entrustNoEditText.showDropDown();
                return false;
            }
        });

        //下拉选项源
        List<String> wtNos = orderItems.get(holder.getAdapterPosition()).getResultPage().getNames();
        // The options come from the result page of the row this holder is currently bound to, so
        // each bind builds a fresh adapter. The lookup uses getAdapterPosition rather than the
        // bind position.
        ArrayAdapter<String> wtNoAdapter = new ArrayAdapter<>(
                activity,
                R.layout.spinner_item_layout,
                R.id.spinner_item_label,
                wtNos);

        //为自动补全输入框设置适配器
        holder.entrustNoEditText.setAdapter(wtNoAdapter);
    }

    @Override
    public int getItemCount() {
        // The row count is the list size. An empty list shows no rows, although the delete button
        // never removes the last one.
        return orderItems.size();
    }

    @Override
    public PortOrderEditViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        //获得物流作业信息栏视图
        View view = inflater.inflate(
                R.layout.list_item_port_order_edit,
                parent,  //父视图容器
                false);  //不立即添加

        // Listeners are attached here, not in onBindViewHolder, so a recycled holder keeps one set
        // of listeners. Each listener resolves its row only when an event fires.
        final PortOrderEditViewHolder holder = new PortOrderEditViewHolder(view);

        //为编辑框添加大写输入过滤器
        applyAllCapsFilters(holder);

        //作业业务类型下拉框选择事件监听器
        holder.typeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            // Kept per holder, not per row. If a recycled holder is rebound to a row whose type
            // equals the last value it saw, the selection event changes nothing.
            private String previousValue = null;  //作业类型前值

            @Override
            public void onItemSelected(AdapterView<?> parent,
                                       View view,
                                       int position,
                                       long id) {

                // Selection events can fire while the holder has no adapter position, for example
                // during layout or after removal. Returning here avoids orderItems.get(-1).
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;

                String currentValue;
                // For an ArrayAdapter the item id is the position, so the first entry (id 0) and
                // no selection (id -1) both count as an empty type.
                if (holder.typeSpinner.getSelectedItemId() <= 0) {
                    currentValue = "";
                } else {
                    currentValue = ((TextValue) holder.typeSpinner.getSelectedItem()).getText();
                }

                //只有与上次选择的值不同才进行操作
                if (!currentValue.equals(previousValue)) {
                    previousValue = currentValue;

                    //记录作业类型
                    orderItems.get(holder.getAdapterPosition()).setZyTypeName(currentValue);
                    // The name and the value come from the same TextValue. When the first entry is
                    // selected, the stored name is empty but that entry's value is still written
                    // to zyType.
                    orderItems.get(holder.getAdapterPosition()).setZyType(
                            ((TextValue) holder.typeSpinner.getSelectedItem()).getValue());

                    // An empty type stops here after updating the type fields. The row's layouts
                    // and container data are left exactly as they were.
                    if (!TextUtils.isEmpty(currentValue)) {  //若选择了作业业务类型

                        // For "散货" only the container area is hidden. No container field in the
                        // OrderDetail is cleared on this path.
                        if ("散货".equals(currentValue)) {  //若是杂项作业

                            //垛位及箱信息区域全部隐藏
                            holder.containerLayout.setVisibility(View.GONE);

                        } else { //非杂项作业

                            //若是重箱，箱区域显示
                            holder.containerLayout.setVisibility(View.VISIBLE);

                            //箱号红星号显示
                            holder.ctnNo1RemarkRed.setVisibility(View.VISIBLE);
                            holder.ctnNo2RemarkRed.setVisibility(View.VISIBLE);

                            //“我的”复选框隐藏
                            holder.ctnNo1OwnCheckBox.setVisibility(View.GONE);
                            holder.ctnNo2OwnCheckBox.setVisibility(View.GONE);
                            // Owner flags are reset to null for every non-"散货" type. Only the
                            // "XDF" branch below sets them back to "0" and shows the checkboxes
                            // again.
                            orderItems.get(holder.getAdapterPosition()).setCtn1Owner(null);
                            orderItems.get(holder.getAdapterPosition()).setCtn2Owner(null);

                            // For "LYGKY" the entrust number is always shown and the verification
                            // code always hidden. Container type stays visible, and trade choices
                            // are hidden whatever the job type.
                            if ("LYGKY".equals(customerCode)) {

                                //委托编号显示，凭证码隐藏
                                holder.entrustNoLayout.setVisibility(View.VISIBLE);
                                holder.checkCodeLayout.setVisibility(View.GONE);

                                //箱型布局显示，速达码布局隐藏
                                holder.ctnNo1TypeLayout.setVisibility(View.VISIBLE);
                                holder.ctnNo1TradeLayout.setVisibility(View.GONE);
                                holder.ctnNo2TypeLayout.setVisibility(View.VISIBLE);
                                holder.ctnNo2TradeLayout.setVisibility(View.GONE);

                                //提空时隐藏重量，进重时显示重量
                                if ("进重".equals(currentValue)) {
                                    // In this branch only "进重" shows the weight fields. Every
                                    // other type hides them.
                                    holder.ctnNo1WeightLayout.setVisibility(View.VISIBLE);
                                    holder.ctnNo2WeightLayout.setVisibility(View.VISIBLE);
                                } else {
                                    holder.ctnNo1WeightLayout.setVisibility(View.GONE);
                                    holder.ctnNo2WeightLayout.setVisibility(View.GONE);
                                }

                                //若箱信息列表中一条记录的箱信息被隐藏，需根据当前满足条件更新数据
                                String ctnNum = holder.ctnNumSpinner.getSelectedItem().toString();
                                // The count spinner's text is "1" or "2" here. Any other text
                                // leaves the second container's visibility unchanged.
                                if ("1".equals(ctnNum)) {
                                    holder.ctnNo2Layout.setVisibility(View.GONE);
                                } else if ("2".equals(ctnNum)) {
                                    holder.ctnNo2Layout.setVisibility(View.VISIBLE);
                                }

                                //初始化重箱重量
                                holder.ctnNo1WeightEditText.setText("");
                                // setText("") fires the weight watchers, which already store 0 for
                                // empty text. The setters below write the same 0 explicitly.
                                holder.ctnNo2WeightEditText.setText("");

                                //初始化重箱重量
                                orderItems.get(holder.getAdapterPosition()).setCtn1Weight(0);
                                // Unlike the general branch, this path leaves container type,
                                // trade, confirmFlag, wtNo and verCode as they were.
                                orderItems.get(holder.getAdapterPosition()).setCtn2Weight(0);

                            } else {  //其他集团

                                // setChecked(false) only fires the checkbox listener when the
                                // state actually changes. Writing "0" directly also covers boxes
                                // that were already unchecked.
                                if ("XDF".equals(customerCode)) {
                                    //显示是自有复选框
                                    holder.ctnNo1OwnCheckBox.setVisibility(View.VISIBLE);
                                    holder.ctnNo2OwnCheckBox.setVisibility(View.VISIBLE);
                                    //取消选择自有复选框
                                    holder.ctnNo1OwnCheckBox.setChecked(false);
                                    holder.ctnNo2OwnCheckBox.setChecked(false);
                                    //箱自有标志
                                    orderItems.get(holder.getAdapterPosition()).setCtn1Owner("0");
                                    orderItems.get(holder.getAdapterPosition()).setCtn2Owner("0");
                                }

                                // "进重" hides both the entrust-number and verification-code areas.
                                // It shows weight, type and trade for both containers, and clears
                                // wtNo and verCode to null in the OrderDetail.
                                if ("进重".equals(currentValue)) { //若是进重作业

                                    //委托编号及凭证码隐藏
                                    holder.entrustNoLayout.setVisibility(View.GONE);
                                    holder.checkCodeLayout.setVisibility(View.GONE);

                                    //箱信息重量布局和速达码布局显示
                                    holder.ctnNo1TypeLayout.setVisibility(View.VISIBLE);
                                    holder.ctnNo1WeightLayout.setVisibility(View.VISIBLE);
                                    holder.ctnNo1TradeLayout.setVisibility(View.VISIBLE);
                                    holder.ctnNo2TypeLayout.setVisibility(View.VISIBLE);
                                    holder.ctnNo2WeightLayout.setVisibility(View.VISIBLE);
                                    holder.ctnNo2TradeLayout.setVisibility(View.VISIBLE);

                                    //若箱信息列表中一条记录的箱信息被显示，需根据当前箱信息列表更新数据
                                    String ctnNum = holder.ctnNumSpinner.getSelectedItem().toString();
                                    if ("1".equals(ctnNum)) {
                                        holder.ctnNo2Layout.setVisibility(View.GONE);
                                    } else if ("2".equals(ctnNum)) {
                                        holder.ctnNo2Layout.setVisibility(View.VISIBLE);
                                    }

                                    //进重时清空委托编号及凭证码获取变量
                                    orderItems.get(holder.getAdapterPosition()).setWtNo(null);
                                    orderItems.get(holder.getAdapterPosition()).setVerCode(null);

                                } else {  //若是非杂项的其他作业

                                    // For "提重" and "提空" the red markers become INVISIBLE rather
                                    // than GONE, so they keep their space in the layout.
                                    if ("提重".equals(currentValue) || "提空".equals(currentValue)) {
                                        //重量为提重和提空时，可以为空
                                        holder.ctnNo1RemarkRed.setVisibility(View.INVISIBLE);
                                        holder.ctnNo2RemarkRed.setVisibility(View.INVISIBLE);
                                    }

                                    //箱信息重量布局和速达码布局隐藏
                                    holder.ctnNo1TypeLayout.setVisibility(View.GONE);
                                    holder.ctnNo1WeightLayout.setVisibility(View.GONE);
                                    holder.ctnNo1TradeLayout.setVisibility(View.GONE);
                                    holder.ctnNo2TypeLayout.setVisibility(View.GONE);
                                    holder.ctnNo2WeightLayout.setVisibility(View.GONE);
                                    holder.ctnNo2TradeLayout.setVisibility(View.GONE);

                                    //委托编号及凭证码显示
                                    holder.entrustNoLayout.setVisibility(View.VISIBLE);
                                    holder.checkCodeLayout.setVisibility(View.VISIBLE);

                                    //非进重时按本行文本框重新设置委托编号及凭证码，掩码时取匹配货物的凭证码
                                    orderItems.get(holder.getAdapterPosition()).setWtNo(holder.entrustNoEditText.getText().toString());
                                    // The field may show the mask "****" instead of the real code.
                                    // In that case the real code is looked up among the result
                                    // page items by entrust number. For example, entrust "W1" with
                                    // an item whose wtNo is "W1" and verCode "8842" stores "8842".
                                    // If nothing matches, "****" itself is stored.
                                    String verCode = holder.checkCodeEditText.getText().toString();
                                    if ("****".equals(verCode) && orderItems.get(holder.getAdapterPosition()).getResultPage().getTotal() > 0) {
                                        for (GoodsItem item : orderItems.get(holder.getAdapterPosition()).getResultPage().getItems()) {
                                            if (holder.entrustNoEditText.getText().toString().equals(item.getWtNo())
                                                    && !TextUtils.isEmpty(item.getVerCode())) {
                                                verCode = item.getVerCode();
                                                break;
                                            }
                                        }
                                    }
                                    orderItems.get(holder.getAdapterPosition()).setVerCode(verCode);
                                }

                                //提重开始确认，非提重不需要确认
                                if ("提重".equals(currentValue)) {
                                    // Only "提重" gets "0". Every other type on the non-"LYGKY" path
                                    // gets "1". The "LYGKY" branch never sets this flag.
                                    orderItems.get(holder.getAdapterPosition()).setConfirmFlag("0");
                                } else {
                                    orderItems.get(holder.getAdapterPosition()).setConfirmFlag("1");
                                }

                                //初始化箱型、重箱重量和速达码
                                holder.ctnNo1TypeSpinner.setSelection(0, true);
                                holder.ctnNo1WeightEditText.setText("");
                                // clearCheck fires the trade listener, but it finds no checked
                                // button and writes nothing. That is why the trade values are
                                // nulled explicitly below.
                                holder.ctnNo1TradeGroup.clearCheck();
                                holder.ctnNo2TypeSpinner.setSelection(0, true);
                                holder.ctnNo2WeightEditText.setText("");
                                holder.ctnNo2TradeGroup.clearCheck();

                                //初始化箱型、重箱重量和速达码
                                orderItems.get(holder.getAdapterPosition()).setCtn1Type(null);
                                orderItems.get(holder.getAdapterPosition()).setCtn1Weight(0);
                                orderItems.get(holder.getAdapterPosition()).setCtn1Trade(null);
                                orderItems.get(holder.getAdapterPosition()).setCtn2Type(null);
                                orderItems.get(holder.getAdapterPosition()).setCtn2Weight(0);
                                orderItems.get(holder.getAdapterPosition()).setCtn2Trade(null);
                            }
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}  //无作用

        });


        //为委托编号输入框添加监听器
        holder.entrustNoEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence s,
                                          final int start,
                                          final int count,
                                          final int after) {}

            @Override
            public void onTextChanged(final CharSequence s,
                                      final int start,
                                      final int before,
                                      final int count) {}

            @Override
            public void afterTextChanged(final Editable s) {

                // Becomes true only when a GoodsItem with this entrust number supplied a non-empty
                // code. It decides whether a leftover mask is cleared afterwards.
                boolean hasCheckCode = false;  //控制修改标识

                // Runs on every text change, including setText during binding and picks from the
                // dropdown.
                String wtNo = holder.entrustNoEditText.getText().toString();
                orderItems.get(holder.getAdapterPosition()).setWtNo(wtNo);  //委托编号更新

                // Enabling first means a field locked for a previous entrust number unlocks when
                // the number changes to one without a stored code.
                holder.checkCodeEditText.setEnabled(true);
                // The lookup only runs for non-empty text and a non-empty result page. Otherwise
                // the verification field just stays enabled, with its text untouched.
                if (!TextUtils.isEmpty(wtNo)
                        && orderItems.get(holder.getAdapterPosition()).getResultPage().getTotal() > 0) {
                    for (GoodsItem item : orderItems.get(holder.getAdapterPosition()).getResultPage().getItems()) {
                        if (wtNo.equals(item.getWtNo())) {  //委托编号相同
                            if (!TextUtils.isEmpty(item.getVerCode())) {  //若凭证码不为null
                                hasCheckCode = true;
                                // setText("****") fires the code watcher, which ignores exactly
                                // "****". The mask therefore never replaces the real code stored
                                // two lines below.
                                holder.checkCodeEditText.setText("****");
                                holder.checkCodeEditText.setEnabled(false);  //凭证码不可编辑
                                password = item.getVerCode();
                                orderItems.get(holder.getAdapterPosition()).setVerCode(password);  //凭证码更新
                                break;
                            }
                        }
                    }

                    //未匹配到凭证码时清除掩码
                    if (!hasCheckCode && "****".equals(holder.checkCodeEditText.getText().toString())) {
                        holder.checkCodeEditText.setText("");
                        password = holder.checkCodeEditText.getText().toString();
                        orderItems.get(holder.getAdapterPosition()).setVerCode(password);
                    }
                }
            }
        });


        //为凭证码文本框添加监听器
        holder.checkCodeEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence s,
                                          final int start,
                                          final int count,
                                          final int after) {}

            @Override
            public void onTextChanged(final CharSequence s,
                                      final int start,
                                      final int before,
                                      final int count) {}

            @Override
            public void afterTextChanged(final Editable s) {

                // ==========处理为"****"的密码==========

                String checkCode = holder.checkCodeEditText.getText().toString();
                // Exactly "****" means the real code is already in the OrderDetail, so nothing is
                // written.
                if (!"****".equals(checkCode)) {  //不为****
                    // Any other text containing '*' has the stars stripped. For example, typing
                    // after the mask gives "****5", which becomes "5". The setText re-enters this
                    // watcher with "5", which has no stars, so the recursion stops after one
                    // level.
                    if (!TextUtils.isEmpty(checkCode) && checkCode.contains("*")) {
                        checkCode = checkCode.replace("*", "");
                        holder.checkCodeEditText.setText(checkCode);
                    }
                    password = checkCode;
                    orderItems.get(holder.getAdapterPosition()).setVerCode(password);
                }

            }
        });


        /**
         * 为箱信息数量下拉框设置点选事件监听器
         */
        holder.ctnNumSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent,
                                       View view,
                                       int position,
                                       long id) {

                // Same guard as the type spinner: no row is touched while the holder has no
                // adapter position.
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;

                String count = holder.ctnNumSpinner.getSelectedItem().toString();

                // Empty text stores a count of 0 and returns before any layout change.
                if (TextUtils.isEmpty(count)) {
                    orderItems.get(holder.getAdapterPosition()).setCtnNum(0);
                    return;
                }

                // The count is stored before the branches, so it is set even when the text is
                // neither "1" nor "2".
                orderItems.get(holder.getAdapterPosition()).setCtnNum(Integer.parseInt(count));  //实体更新

                //箱号2数据清除
                if ("1".equals(count)) {

                    holder.ctnNo2Layout.setVisibility(View.GONE);  //箱号2不可见

                    // Choosing one container clears the second container's number, type, weight
                    // and trade in both the OrderDetail and the views. The EditText for the number
                    // itself keeps its text.
                    orderItems.get(holder.getAdapterPosition()).setCtnNo2(null);  //箱号2删除

                    //箱型箱重清空
                    holder.ctnNo2TypeSpinner.setSelection(0, true);
                    // Clearing the weight text fires its watcher, which stores 0. Resetting the
                    // type spinner leads its listener to store null when the first entry is the
                    // placeholder.
                    holder.ctnNo2WeightEditText.setText("");
                    holder.ctnNo2TradeGroup.clearCheck();

                    //箱型箱重清空
                    orderItems.get(holder.getAdapterPosition()).setCtn2Type(null);
                    orderItems.get(holder.getAdapterPosition()).setCtn2Weight(0);
                    orderItems.get(holder.getAdapterPosition()).setCtn2Trade(null);

                } else if ("2".equals(count)) {
                    holder.ctnNo2Layout.setVisibility(View.VISIBLE);

                    // The second number is restored from the text still in ctnNo2EditText, since
                    // choosing "1" only cleared the OrderDetail.
                    orderItems.get(holder.getAdapterPosition()).setCtnNo2(holder.ctnNo2EditText.getText().toString());  //箱号2更新
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}

        });

        /**
         * 为第一个箱号输入框添加输入文本改变监听器
         */
        holder.ctnNo1EditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            // The whole field text is written on every change, including text set during binding
            // and picks from the dropdown.
            @Override
            public void afterTextChanged(Editable s) {

                //箱号更新
                orderItems.get(holder.getAdapterPosition())
                        .setCtnNo1(holder.ctnNo1EditText.getText().toString());

            }
        });


        /**
         * 为第一个箱信息自有选择框添加状态监听器
         */
        holder.ctnNo1OwnCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //更新选择状态
                if (holder.ctnNo1OwnCheckBox.isChecked()) {
                    // "1" means checked and "0" unchecked. The job type listener sets null when
                    // these boxes are hidden.
                    orderItems.get(holder.getAdapterPosition()).setCtn1Owner("1");
                } else {
                    orderItems.get(holder.getAdapterPosition()).setCtn1Owner("0");
                }
            }
        });

        /**
         * 为第一个箱型下拉框设置点选事件监听器
         */
        holder.ctnNo1TypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;

                String value = holder.ctnNo1TypeSpinner.getSelectedItem().toString();
                // The placeholder entry is stored as null, so a null type means none chosen.
                if (value.equals("--请选择--")) value = null;

                //实体更新
                orderItems.get(holder.getAdapterPosition()).setCtn1Type(value);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}

        });

        /**
         * 为第一个重箱箱重输入框添加输入文本改变监听器
         */
        holder.ctnNo1WeightEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {

                //实体更新

                if (!holder.ctnNo1WeightEditText.getText().toString().isEmpty()) {
                    // The text is parsed as an integer. Empty text stores 0, so 0 stands for no
                    // weight entered.
                    orderItems.get(holder.getAdapterPosition()).setCtn1Weight(
                            Integer.valueOf(holder.ctnNo1WeightEditText.getText().toString()));
                } else {
                    orderItems.get(holder.getAdapterPosition()).setCtn1Weight(0);
                }

            }
        });

        /**
         * 为第一个重箱内外贸单选按钮添加选择事件监听器
         */
        holder.ctnNo1TradeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Instead of using checkedId, the loop scans the children for the checked one.
                // "外贸" stores "1" and "内贸" stores "2". When no child is checked, as after
                // clearCheck, nothing is written and the previous value stays.
                for (int i = 0; i < holder.ctnNo1TradeGroup.getChildCount(); i++) { //遍历RadioGroup中所有RadioButton
                    RadioButton view = (RadioButton) holder.ctnNo1TradeGroup.getChildAt(i);
                    if (view.isChecked()) {
                        if (view.getText().toString().equals("外贸"))  //外贸
                            orderItems.get(holder.getAdapterPosition()).setCtn1Trade("1");
                        else if (view.getText().toString().equals("内贸"))  //内贸
                            orderItems.get(holder.getAdapterPosition()).setCtn1Trade("2");
                    }
                }
            }
        });


        /**
         * 为第二个箱号输入框添加输入文本改变监听器
         */
        holder.ctnNo2EditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {

                //箱号更新
                orderItems.get(holder.getAdapterPosition())
                        .setCtnNo2(holder.ctnNo2EditText.getText().toString());  //箱号更新

            }
        });


        /**
         * 为第二个箱信息自有选择框添加状态监听器
         */
        holder.ctnNo2OwnCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //更新选择状态
                if (holder.ctnNo2OwnCheckBox.isChecked()) {
                    // Same mapping as the first checkbox: "1" checked, "0" unchecked.
                    orderItems.get(holder.getAdapterPosition()).setCtn2Owner("1");
                } else {
                    orderItems.get(holder.getAdapterPosition()).setCtn2Owner("0");
                }
            }
        });

        /**
         * 为第二个箱型下拉框设置点选事件监听器
         */
        holder.ctnNo2TypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;

                String value = holder.ctnNo2TypeSpinner.getSelectedItem().toString();
                // Placeholder text maps to null, as for the first container type.
                if (value.equals("--请选择--")) value = null;

                //实体更新
                orderItems.get(holder.getAdapterPosition()).setCtn2Type(value);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });

        /**
         * 为第二个重箱箱重输入框添加输入文本改变监听器
         */
        holder.ctnNo2WeightEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {

                //实体更新
                if (!holder.ctnNo2WeightEditText.getText().toString().isEmpty()) {
                    // Parsed like the first weight, with empty text stored as 0.
                    orderItems.get(holder.getAdapterPosition()).setCtn2Weight(
                            Integer.valueOf(holder.ctnNo2WeightEditText.getText().toString()));
                } else {
                    orderItems.get(holder.getAdapterPosition()).setCtn2Weight(0);
                }

            }
        });

        /**
         * 为第二个重箱内外贸单选按钮添加选择事件监听器
         */
        holder.ctnNo2TradeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                //遍历RadioGroup中所有RadioButton
                for (int i = 0; i < holder.ctnNo2TradeGroup.getChildCount(); i++) {
                    // Same mapping as the first trade group: "外贸" to "1", "内贸" to "2", and nothing
                    // written when no button is checked.
                    RadioButton view = (RadioButton) holder.ctnNo2TradeGroup.getChildAt(i);
                    if (view.isChecked()) {
                        if (view.getText().toString().equals("外贸"))  //外贸
                            orderItems.get(holder.getAdapterPosition()).setCtn2Trade("1");
                        else if (view.getText().toString().equals("内贸"))  //内贸
                            orderItems.get(holder.getAdapterPosition()).setCtn2Trade("2");
                    }
                }
            }
        });


        /**
         * 删除按钮点击事件监听器
         */
        holder.deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The last remaining row cannot be deleted. A short toast is shown through the
                // static activity instead.
                if (orderItems.size() > 1) {
                    //移除当前选择项(需用getAdapterPosition)
                    removeItem(holder.getAdapterPosition());
                } else {
                    CommonUtil.showToast(activity, "最少需要保留一条作业任务！", Toast.LENGTH_SHORT);
                }
            }
        });


        return holder;
    }

    @Override
    public void onBindViewHolder(final PortOrderEditViewHolder holder,
                                 final int position) {
        // Refers to the same holder. The later lookups read it through getAdapterPosition rather
        // than the position argument.
        final PortOrderEditViewHolder finalHolder = holder;

        /* Logic 1, 初始化组件值 */
        holder.entrustNoEditText.setText(orderItems.get(position).getWtNo());  //委托编号
        // The entrust setText just above has already fired its watcher, which may have masked the
        // code. This line writes the stored verCode back into the view, which the watcher stores
        // again, and the block further down re-applies the mask when a matching item has a code.
        holder.checkCodeEditText.setText(orderItems.get(position).getVerCode());  //凭证码
        holder.ctnNo1EditText.setText(orderItems.get(position).getCtnNo1());  //第一个箱号
        holder.ctnNo2EditText.setText(orderItems.get(position).getCtnNo2());  //第二个箱号

        //为单元格视图设置作业类型适配器
        if (adapterMap != null && !TextUtils.isEmpty(customerCode)) {
            // The adapter is set on every bind, so each row shows the options for the current
            // customerCode.
            holder.typeSpinner.setAdapter(adapterMap.get(customerCode));
            // 已有作业类型时重新选中该类型
            for (int i = 0; i < adapterMap.get(customerCode).getCount(); i++) {
                // Matching uses the stored zyType value, not the name. With no stored type or no
                // match, the loop leaves the selection alone.
                if (!TextUtils.isEmpty(orderItems.get(position).getZyType())
                        && orderItems.get(position).getZyType().equals(adapterMap.get(customerCode).getItem(i).getValue())) {
                    // This fires the type listener, which applies the visibility rules. When the
                    // value differs from that holder's previous one, it also resets the container
                    // fields as for a fresh choice.
                    holder.typeSpinner.setSelection(i);
                    break;
                }
            }
        }

        //若有委托编号，自动带出凭证码
        holder.checkCodeEditText.setEnabled(true);  //some item may be set to false
        // This repeats the entrust watcher's lookup so a row bound with a known entrust number
        // shows the mask and a locked field. Without a match, the field stays enabled.
        if (!TextUtils.isEmpty(finalHolder.entrustNoEditText.getText().toString())
                && orderItems.get(finalHolder.getAdapterPosition()).getResultPage().getTotal() > 0) {
            for (GoodsItem item : orderItems.get(finalHolder.getAdapterPosition()).getResultPage().getItems()) {
                if (finalHolder.entrustNoEditText.getText().toString().equals(item.getWtNo())) {
                    if (!TextUtils.isEmpty(item.getVerCode())) {  //若凭证码不为null
                        // Applied after the stored verCode was put back into the view, so the real
                        // code stays in the OrderDetail while the view shows only the mask.
                        finalHolder.checkCodeEditText.setText("****");
                        finalHolder.checkCodeEditText.setEnabled(false);  //凭证码不可编辑
                        password = item.getVerCode();
                        orderItems.get(finalHolder.getAdapterPosition()).setVerCode(password);  //凭证码更新
                        break;
                    }

                }
            }
        }


        // A stored count of 2 selects the second entry and shows the second container; any other
        // count is reset to the first entry and the second container is hidden.
        holder.ctnNumSpinner.setSelection(orderItems.get(position).getCtnNum() == 2 ? 1 : 0);

        //设置箱信息数量
        orderItems.get(position).setCtnNum(
                Integer.parseInt(holder.ctnNumSpinner.getSelectedItem().toString()));

        //箱数为2时显示箱号2
        holder.ctnNo2Layout.setVisibility(orderItems.get(position).getCtnNum() == 2 ? View.VISIBLE : View.GONE);

        //设置委托编号下拉提示
        setupPortDropDown(holder);

        //设置箱号下拉提示
        setupSuggestions(holder);

    } /* onBindViewHolder End */


    /**
     * 初始化箱号输入框下拉提示框
     * @param holder  ViewHolder实例
     */
    public final void setupSuggestions(final PortOrderEditViewHolder holder) {
        // 获取下拉框数据
        List<String> suggestions = orderItems.get(holder.getAdapterPosition()).getTags();
        //下拉选项源
        ArrayAdapter<String> adapter = new ArrayAdapter<>(
                activity,
                R.layout.spinner_item_layout,
                R.id.spinner_item_label,
                suggestions);

        // 一触提示
        holder.ctnNo1EditText.setThreshold(0);
        // Each container number field gets its own adapter built from this row's container
        // number list.
        holder.ctnNo1EditText.setOnTouchListener(new View.OnTouchListener() {
            // setOnTouchListener keeps a single listener, so rebinding replaces the one from the
            // previous bind instead of stacking another. Returning false keeps normal touch
            // handling in the field.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                holder.ctnNo1EditText.showDropDown();
                return false;
            }
        });
        //为自动补全输入框设置适配器
        holder.ctnNo1EditText.setAdapter(adapter);

        // 一触提示
        holder.ctnNo2EditText.setThreshold(0);
        // Same touch handling as the first container field. This row's tags list is shared with
        // the first field's adapter, but each field still gets an ArrayAdapter of its own.
        holder.ctnNo2EditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                holder.ctnNo2EditText.showDropDown();
                return false;
            }
        });
        //为自动补全输入框设置适配器
        holder.ctnNo2EditText.setAdapter(new ArrayAdapter<>(activity, R.layout.spinner_item_layout, R.id.spinner_item_label, suggestions));

    } /* setupSuggestions End */

}
