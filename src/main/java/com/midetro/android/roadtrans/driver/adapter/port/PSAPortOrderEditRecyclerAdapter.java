/*
 * Drives the editable rows of a port job-task list: each row's widgets are wired once when a
 * holder is created, filled from the row's OrderDetail on each bind, and checked together before
 * submission. The listeners set up in onCreateViewHolder find their row through the holder's
 * current adapter position and write every edit straight into the shared items list. That list,
 * not the widgets, holds the state that isEditable later validates. Binding copies the
 * superclass's selectedKey into orderType, which the job-type listener reads back through
 * getOrderType to decide whether a type change also wipes the box details. The job type chosen in
 * a row decides which fields show: 进重 swaps the entrust number and check code for per-box type,
 * weight and trade fields.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.holder.port.PSAPortOrderEditViewHolder;

import app.truck.order.model.OrderDetail;
import app.cargo.order.GoodsItem;
import fleet.model.TextValue;
import app.toast.CommonUtil;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * PSA港口新增/编辑作业任务列表适配器类
 */

public class PSAPortOrderEditRecyclerAdapter
        extends PortOrderEditRecyclerAdapter<PSAPortOrderEditViewHolder> {

    /**
     * Holds the order type last copied from selectedKey in onBindViewHolder and is null until the
     * first bind. The job-type listener reads it through getOrderType, and a value of "5" stops a
     * type change from clearing the box type, weight and trade entries.
     */
    public String orderType = null;

    public PSAPortOrderEditRecyclerAdapter(Activity activity) {
        super(activity);
    }

    /**
     * 为列表元素添加视图组件变化的监听器
     */
    @Override
    public PSAPortOrderEditViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Every listener is attached here once per holder rather than on each bind, so listeners
        // never stack up when a recycled holder is bound to another row. Each listener looks up
        // its row at event time through holder.getAdapterPosition().
        Context context = viewGroup.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater
                .inflate(R.layout.list_item_port_order_edit_psa, viewGroup, false);
        final PSAPortOrderEditViewHolder holder
                = new PSAPortOrderEditViewHolder(view);

        //将委托号和箱号的编辑框的文本改为大写。
        addUpperCaseFilters(holder);

        // 作业任务类型下拉列表选择监听器
        holder.typeSpinner.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {

                    // Starts as null, so the first callback always counts as a change, even one
                    // with an empty name. Because the field belongs to the holder, it carries over
                    // when the holder is rebound to another row.
                    private String previousSelection = null; //保存前一次选中的作业类型值

                    @Override
                    public void onItemSelected(
                            AdapterView<?> parent, View view, int position, long id) {

                        // NO_POSITION means the holder is not bound to a row, for example while it is being
                        // removed. Without this check, items.get would be called with -1.
                        if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {

                            String currentSelection = ""; //默认当前选择的值为空
                            // An item id above 0 counts as a real choice, and its TextValue text
                            // becomes the name. Otherwise the name stays empty: the empty name and
                            // the item's value are still stored, but all field changes below are
                            // skipped.
                            if (holder.typeSpinner.getSelectedItemId() > 0) {
                                currentSelection = ((TextValue) holder.typeSpinner.getSelectedItem()).getText();
                            }

                            // Acting only on a changed name matters because the steps below wipe
                            // box details and restore or clear the entrust number and check code.
                            // A repeated callback for the same type would otherwise discard what
                            // the user entered.
                            if (!currentSelection.equals(previousSelection)) {

                                previousSelection = currentSelection;

                                // Recolours the spinner's displayed item, which this cast requires
                                // to be a TextView.
                                TextView textView = (TextView) view;
                                textView.setTextColor(activity.getResources().getColor(R.color.black2));

                                //记录选择的作业类型
                                items.get(holder.getAdapterPosition()).setZyTypeName(currentSelection);
                                // The type code comes from the selected TextValue's value and the
                                // name from its text, so both fields always describe the same
                                // spinner entry.
                                items.get(holder.getAdapterPosition()).setZyType(((TextValue) holder.typeSpinner.getSelectedItem()).getValue());

                                // Every non-empty type first shows both box red markers and clears
                                // both box owners. The branch below hides the markers again for 提重
                                // and 提空.
                                if (!TextUtils.isEmpty(currentSelection)) {
                                    holder.ctnNo1RemarkRed.setVisibility(View.VISIBLE);
                                    holder.ctnNo2RemarkRed.setVisibility(View.VISIBLE);
                                    items.get(holder.getAdapterPosition()).setCtn1Owner(null);
                                    items.get(holder.getAdapterPosition()).setCtn2Owner(null);

                                    // Under 进重 the type, weight and trade rows appear for both
                                    // boxes, and the box-2 block follows the count spinner.
                                    if ("进重".equals(currentSelection)) {//如果是进重，则委托号和校验码无效
                                        holder.entrustNoLayout.setVisibility(View.GONE);
                                        holder.checkCodeLayout.setVisibility(View.GONE);
                                        holder.ctnNo1TypeLayout.setVisibility(View.VISIBLE);
                                        holder.ctnNo1WeightLayout.setVisibility(View.VISIBLE);
                                        holder.ctnNo1TradeLayout.setVisibility(View.VISIBLE);
                                        holder.ctnNo2TypeLayout.setVisibility(View.VISIBLE);
                                        holder.ctnNo2WeightLayout.setVisibility(View.VISIBLE);
                                        holder.ctnNo2TradeLayout.setVisibility(View.VISIBLE);

                                        //如果是进重且箱数为1，则只显示箱1的信息
                                        String ctnNums = holder.ctnNumSpinner.getSelectedItem().toString();
                                        // Box 2's visibility follows the count spinner's displayed
                                        // text: "1" hides it, "2" shows it, and any other text
                                        // leaves the block as it was.
                                        if ("1".equals(ctnNums)) {//如果箱数为1，则隐藏箱号2信息栏
                                            holder.ctnNo2Layout.setVisibility(View.GONE);
                                        } else if ("2".equals(ctnNums)) {//如果箱数为2，则显示箱号2信息栏
                                            holder.ctnNo2Layout.setVisibility(View.VISIBLE);
                                        }

                                        // Clearing the stored entrust number and check code keeps
                                        // a 进重 row from carrying values its hidden fields no
                                        // longer show. isEditable also skips the entrust-number
                                        // check for 进重.
                                        items.get(holder.getAdapterPosition()).setWtNo(null);
                                        items.get(holder.getAdapterPosition()).setVerCode(null);

                                    } else {
                                        // Only 提重 and 提空 hide the red markers again; every other
                                        // type except 进重 keeps them visible.
                                        if ("提重".equals(currentSelection) || "提空".equals(currentSelection)) {
                                            holder.ctnNo1RemarkRed.setVisibility(View.INVISIBLE);
                                            holder.ctnNo2RemarkRed.setVisibility(View.INVISIBLE);
                                        }

                                        // Leaving 进重 hides all six per-box detail rows and shows
                                        // the entrust number and check code again.
                                        holder.ctnNo1TypeLayout.setVisibility(View.GONE);
                                        holder.ctnNo1WeightLayout.setVisibility(View.GONE);
                                        holder.ctnNo1TradeLayout.setVisibility(View.GONE);
                                        holder.ctnNo2TypeLayout.setVisibility(View.GONE);
                                        holder.ctnNo2WeightLayout.setVisibility(View.GONE);
                                        holder.ctnNo2TradeLayout.setVisibility(View.GONE);

                                        holder.entrustNoLayout.setVisibility(View.VISIBLE);
                                        holder.checkCodeLayout.setVisibility(View.VISIBLE);

                                        // Leaving 进重 restores the entrust number and check code still in
                                        // this row's text fields. A masked check code is taken from the
                                        // matching goods item.
                                        items.get(holder.getAdapterPosition()).setWtNo(holder.entrustNoEditText.getText().toString());
                                        // Example: when the field shows "****" and the row's goods
                                        // list has an item whose entrust number equals the typed
                                        // one and whose check code is non-empty, that check code
                                        // is stored instead of the mask. The loop stops at the
                                        // first such item.
                                        String verCode = holder.checkCodeEditText.getText().toString();
                                        if ("****".equals(verCode) && items.get(holder.getAdapterPosition()).getResultPage().getTotal() > 0) {
                                            for (GoodsItem goodsItem : items.get(holder.getAdapterPosition()).getResultPage().getItems()) {
                                                if (holder.entrustNoEditText.getText().toString().equals(goodsItem.getEntrustNo())
                                                        && !TextUtils.isEmpty(goodsItem.getCheckCode())) {
                                                    verCode = goodsItem.getCheckCode();
                                                    break;
                                                }
                                            }
                                        }
                                        items.get(holder.getAdapterPosition()).setVerCode(verCode);

                                    }

                                    // The confirm flag is "0" only for 提重 and "1" for every other
                                    // non-empty type, 进重 included.
                                    if ("提重".equals(currentSelection)) {
                                        items.get(holder.getAdapterPosition()).setConfirmFlag("0");
                                    } else {
                                        items.get(holder.getAdapterPosition()).setConfirmFlag("1");
                                    }

                                    // Unless the order type copied at bind time is "5", a type
                                    // change resets both boxes' type spinners to position 0,
                                    // empties the weights, clears the trade choices and nulls the
                                    // matching row fields. For order type "5", bind locks the
                                    // count and box-type spinners to stored values, and those
                                    // values are kept here.
                                    if (!"5".equals(getOrderType(PSAPortOrderEditRecyclerAdapter.this))) {
                                        // When position 0 is not already selected, this selection
                                        // also reaches the box-type listener, which stores null
                                        // for the "--请选择--" entry. The explicit nulls below cover
                                        // every other case.
                                        holder.ctnNo1TypeSpinner.setSelection(0, true);
                                        holder.ctnNo1WeightEditText.setText("");
                                        // clearCheck leaves no button checked, so the trade
                                        // listener writes nothing; that is why the trade fields
                                        // are nulled explicitly below.
                                        holder.ctnNo1TradeGroup.clearCheck();

                                        holder.ctnNo2TypeSpinner.setSelection(0, true);
                                        holder.ctnNo2WeightEditText.setText("");
                                        holder.ctnNo2TradeGroup.clearCheck();

                                        items.get(holder.getAdapterPosition()).setCtn1Type(null);
                                        // Weight 0 is the empty state. isEditable rejects it for
                                        // 进重 rows because "0" fails the positive-integer pattern.
                                        items.get(holder.getAdapterPosition()).setCtn1Weight(0);
                                        items.get(holder.getAdapterPosition()).setCtn1Trade(null);

                                        items.get(holder.getAdapterPosition()).setCtn2Type(null);
                                        items.get(holder.getAdapterPosition()).setCtn2Weight(0);
                                        items.get(holder.getAdapterPosition()).setCtn2Trade(null);
                                    }
                                }
                            }                           // 作业类型值变化才触发
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                }
        );

        // 委托号输入监听器
        holder.entrustNoEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit is copied to the row at once. The check-code field is re-enabled
                // before the lookup, so a number that no longer matches a goods item unlocks
                // manual entry.
                String inputText = holder.entrustNoEditText.getText().toString();
                items.get(holder.getAdapterPosition()).setWtNo(inputText);
                holder.checkCodeEditText.setEnabled(true);

                // The lookup runs only when the text is non-empty and the row's result page
                // reports a total above 0.
                if (!TextUtils.isEmpty(inputText) && items.get(holder.getAdapterPosition()).getResultPage().getTotal() > 0) {
                    boolean existEntrustNo = false;
                    List<GoodsItem> goodsItems = items.get(holder.getAdapterPosition()).getResultPage().getItems();//保单列表
                    for (GoodsItem goodsItem : goodsItems) {
                        // Example: typing an entrust number equal to a goods item's number whose
                        // check code is non-empty shows "****", locks the field, and stores the
                        // real code in remark and the row. The mask never reaches the row, because
                        // the check-code watcher ignores the exact text "****".
                        if (inputText.equals(goodsItem.getEntrustNo()) && !TextUtils.isEmpty(goodsItem.getCheckCode())) {
                            holder.checkCodeEditText.setText("****");
                            holder.checkCodeEditText.setEnabled(false);
                            existEntrustNo = true;
                            remark = goodsItem.getCheckCode();
                            items.get(holder.getAdapterPosition()).setVerCode(remark);
                            break;
                        }

                    }
                    // When no item matches but the check-code field still shows the mask from an
                    // earlier match, the mask is cleared and the now-empty code is stored. This
                    // stops the old number's hidden code from staying on the row.
                    if (!existEntrustNo && "****".equals(holder.checkCodeEditText.getText().toString())) {
                        holder.checkCodeEditText.setText("");
                        remark = holder.checkCodeEditText.getText().toString();
                        items.get(holder.getAdapterPosition()).setVerCode(remark);
                    }
                }
            }
        });


        holder.checkCodeEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The exact text "****" is the mask set by the entrust-number lookup, so it is
                // neither stored nor cleaned.
                String codeText = holder.checkCodeEditText.getText().toString();
                if (!"****".equals(codeText)) {
                    // Any other text containing '*' has the asterisks stripped and is written
                    // back; for example, "12*3" becomes "123". The setText call re-enters this
                    // watcher with the cleaned text, which stores it before this call continues
                    // and stores it again.
                    if (!TextUtils.isEmpty(codeText) && codeText.contains("*")) {
                        codeText = codeText.replace("*", "");
                        holder.checkCodeEditText.setText(codeText);
                    }
                    remark = codeText;
                    items.get(holder.getAdapterPosition()).setVerCode(remark);
                }

            }
        });


        // 箱数切换监听器
        holder.ctnNumSpinner.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(
                            AdapterView<?> parent, View view, int position, long id) {

                        if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                            String ctnNums =
                                    holder.ctnNumSpinner.getSelectedItem().toString();

                            if (!TextUtils.isEmpty(ctnNums)) {//箱数不为空
                                // 绑定到数据对象
                                items.get(holder.getAdapterPosition()).setCtnNum(Integer.parseInt(ctnNums));
                                // A count of "1" wipes box 2's stored number, type, weight and
                                // trade, so no hidden values remain. The box-2 number field's text
                                // itself is left untouched.
                                if ("1".equals(ctnNums)) {//如果箱数为1，则隐藏箱号2信息栏
                                    holder.ctnNo2Layout.setVisibility(View.GONE);
                                    items.get(holder.getAdapterPosition()).setCtnNo2(null);
                                    holder.ctnNo2TypeSpinner.setSelection(0, true);
                                    holder.ctnNo2WeightEditText.setText("");
                                    holder.ctnNo2TradeGroup.clearCheck();

                                    items.get(holder.getAdapterPosition()).setCtn2Type(null);
                                    items.get(holder.getAdapterPosition()).setCtn2Weight(0);
                                    items.get(holder.getAdapterPosition()).setCtn2Trade(null);

                                } else if ("2".equals(ctnNums)) {//如果箱数为2，则显示箱号2信息栏
                                    holder.ctnNo2Layout.setVisibility(View.VISIBLE);
                                    // Switching back to 2 re-stores whatever number the box-2
                                    // field still holds, since the count-1 branch nulled only the
                                    // stored value.
                                    items.get(holder.getAdapterPosition()).setCtnNo2(holder.ctnNo2EditText.getText().toString());
                                }
                            } else {//箱数为空,默认为0箱
                                // The stored 0 is later rejected by isEditable.
                                items.get(holder.getAdapterPosition()).setCtnNum(0);
                            }
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                }
        );

        // 箱号1输入监听器
        holder.ctnNo1EditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Every change, including text set during bind, is written to the row's box-1 number.
            @Override
            public void afterTextChanged(Editable s) {
                // 箱号内容绑定到数据对象
                items.get(holder.getAdapterPosition()).setCtnNo1(
                        holder.ctnNo1EditText.getText().toString());
            }
        });


        //箱型下拉框点击事件
        holder.ctnNo1TypeSpinner.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // The placeholder entry "--请选择--" is stored as null, so isEditable treats
                        // it as no type chosen.
                        if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                            // 绑定到数据对象
                            String ctn1Type = holder.ctnNo1TypeSpinner.getSelectedItem().toString().equals("--请选择--") ? null
                                    : holder.ctnNo1TypeSpinner.getSelectedItem().toString();
                            items.get(holder.getAdapterPosition()).setCtn1Type(ctn1Type);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                }
        );

        //箱号1重量输入监听器
        holder.ctnNo1WeightEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 箱号1重量内容绑定到数据对象
                if (!holder.ctnNo1WeightEditText.getText().toString().isEmpty()) {//箱号1重量输入框不为空
                    // Empty text, non-numeric text and text outside the int range all store 0.
                    // Example: "25" stores 25 and "2a" stores 0; "-5" parses and is stored, but
                    // isEditable later rejects it.
                    try {
                        items.get(holder.getAdapterPosition()).setCtn1Weight(Integer.valueOf(holder.ctnNo1WeightEditText.getText().toString()));
                    } catch (NumberFormatException e) {
                        items.get(holder.getAdapterPosition()).setCtn1Weight(0);
                    }
                } else {//箱号1重量输入框为空
                    items.get(holder.getAdapterPosition()).setCtn1Weight(0);
                }
            }
        });


        //箱号1内外贸单选按钮点击事件监听器
        holder.ctnNo1TradeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Scans the buttons and matches them by label rather than by checkedId: "外贸"
                // stores "1" and "内贸" stores "2". With nothing checked, as after clearCheck,
                // nothing is written and the old value stays.
                for (int i = 0; i < holder.ctnNo1TradeGroup.getChildCount(); i++) {
                    RadioButton rb = (RadioButton) holder.ctnNo1TradeGroup.getChildAt(i);
                    if (rb.isChecked()) {
                        if (rb.getText().toString().equals("外贸")) {
                            // 绑定到数据对象
                            items.get(holder.getAdapterPosition()).setCtn1Trade("1");
                        } else if (rb.getText().toString().equals("内贸")) {
                            items.get(holder.getAdapterPosition()).setCtn1Trade("2");
                        }
                    }
                }
            }
        });


        // 箱号2输入监听器
        holder.ctnNo2EditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // The value is written even while box 2 is hidden; the count listener nulls it when
            // the count becomes 1.
            @Override
            public void afterTextChanged(Editable s) {
                // 箱号内容绑定到数据对象
                items.get(holder.getAdapterPosition()).setCtnNo2(
                        holder.ctnNo2EditText.getText().toString());
            }
        });


        //箱号2的箱型下拉框点击事件
        holder.ctnNo2TypeSpinner.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // As for box 1, the placeholder entry is stored as null.
                        if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                            // 绑定到数据对象
                            String ctn2Type = holder.ctnNo2TypeSpinner.getSelectedItem().toString().equals("--请选择--") ? null
                                    : holder.ctnNo2TypeSpinner.getSelectedItem().toString();
                            items.get(holder.getAdapterPosition()).setCtn2Type(ctn2Type);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                }
        );


        //箱号2重量输入监听器
        holder.ctnNo2WeightEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 箱号2重量内容绑定到数据对象
                if (!holder.ctnNo2WeightEditText.getText().toString().isEmpty()) {
                    // 绑定到数据对象
                    try {
                        // Uses the same fallback to 0 as box 1 for empty, non-numeric or
                        // out-of-range text.
                        items.get(holder.getAdapterPosition()).setCtn2Weight(Integer.valueOf(holder.ctnNo2WeightEditText.getText().toString()));
                    } catch (NumberFormatException e) {
                        items.get(holder.getAdapterPosition()).setCtn2Weight(0);
                    }
                } else {
                    items.get(holder.getAdapterPosition()).setCtn2Weight(0);
                }
            }
        });


        //箱号2内外贸单选按钮点击事件监听器
        holder.ctnNo2TradeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Uses the same label-to-code mapping as box 1.
                for (int i = 0; i < holder.ctnNo2TradeGroup.getChildCount(); i++) {
                    RadioButton rb = (RadioButton) holder.ctnNo2TradeGroup.getChildAt(i);
                    if (rb.isChecked()) {
                        if (rb.getText().toString().equals("外贸")) {
                            // 绑定到数据对象
                            items.get(holder.getAdapterPosition()).setCtn2Trade("1");
                        } else if (rb.getText().toString().equals("内贸")) {
                            items.get(holder.getAdapterPosition()).setCtn2Trade("2");
                        }
                    }
                }
            }
        });


        // 删除按钮事件监听器
        holder.deleteLayout.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This button never removes the last remaining row; it shows a toast
                        // instead.
                        if (items.size() > 1)
                            removeItem(holder.getAdapterPosition());
                        else
                            CommonUtil.showToast(activity, "最少需要保留一条作业任务！", Toast.LENGTH_SHORT);
                    }
                }
        );

        return holder;
    }

    /**
     * Fill the list item with real data.
     * 根据数据对象的值，填充列表项的视图.
     */
    @Override
    public void onBindViewHolder(final PSAPortOrderEditViewHolder holder, int i) {
        // Refreshed on every bind, so the type listener always sees the order type as of the
        // latest bind.
        orderType = selectedKey;
        // 填充委托号组件
        holder.entrustNoEditText.setText(items.get(i).getWtNo());
        // 填充校验字段组件
        holder.checkCodeEditText.setText(items.get(i).getVerCode());
        // 填充箱号1组件
        holder.ctnNo1EditText.setText(items.get(i).getCtnNo1());
        // 填充箱号2组件
        holder.ctnNo2EditText.setText(items.get(i).getCtnNo2());


        // The setText calls above run the text watchers, which write the same values back into the
        // row. The entrust watcher may also mask the check code before the stored verCode text
        // overwrites it, which is why the masking pass below has to come afterwards. The type
        // spinner is re-enabled because a recycled holder may have been locked by an earlier bind.
        if (spinnerAdapters != null) {
            // 填充作业任务类型下拉列表
            holder.typeSpinner.setAdapter(spinnerAdapters.get(memo));

            // 已有作业类型时，选中该类型；订单类型为4或5时作业类型下拉列表不可编辑
            holder.typeSpinner.setEnabled(true);
            // The stored type code is compared with each entry's value. A match with order type
            // "4" or "5" locks the spinner; with no match the spinner keeps whatever selection the
            // adapter gives it.
            if (!TextUtils.isEmpty(items.get(i).getZyType())) {
                for (int j = 0; j < spinnerAdapters.get(memo).getCount(); j++) {
                    TextValue tv = spinnerAdapters.get(memo).getItem(j);
                    if (items.get(i).getZyType().equals(tv.getValue())) {
                        if ("4".equals(selectedKey) || "5".equals(selectedKey)) {
                            holder.typeSpinner.setEnabled(false);
                        }
                        // This selection also reaches the type listener, which resets fields only
                        // when the name differs from the last one that holder acted on.
                        holder.typeSpinner.setSelection(j);
                        break;
                    }
                }
            }
        }


        //如果委托号已存在且有校验码，则隐藏校验码并禁止编辑
        holder.checkCodeEditText.setEnabled(true);
        // The field was re-enabled just before, since the holder may have been locked for a
        // previous row; only a matching goods item locks it again and replaces the stored verCode
        // with the real code.
        if (!TextUtils.isEmpty(holder.entrustNoEditText.getText().toString())
                && items.get(holder.getAdapterPosition()).getResultPage().getTotal() > 0) {
            List<GoodsItem> goodsItems = items.get(holder.getAdapterPosition()).getResultPage().getItems();//保单列表
            for (GoodsItem goodsItem : goodsItems) {
                if (holder.entrustNoEditText.getText().toString().equals(goodsItem.getEntrustNo())
                        && !TextUtils.isEmpty(goodsItem.getCheckCode())) {
                    holder.checkCodeEditText.setText("****");
                    holder.checkCodeEditText.setEnabled(false);
                    remark = goodsItem.getCheckCode();
                    items.get(holder.getAdapterPosition()).setVerCode(remark);
                    break;
                }
            }
        }


        //根据item数据，设置箱数及箱型
        holder.ctnNumSpinner.setEnabled(true);
        // The count and both box-type spinners start enabled for the same recycling reason; only
        // order type "5" locks them below.
        holder.ctnNo1TypeSpinner.setEnabled(true);
        holder.ctnNo2TypeSpinner.setEnabled(true);
        // Worked cases for order type "5": a count of 1 selects entry 0, locks the spinner and
        // shows box 1's type, then the else branch below also runs, storing entry 0's number and
        // hiding box 2. A count of 2 selects entry 1, shows box 2 and locks both types. A count of
        // 0 runs only the else branch and leaves the spinner enabled.
        if ("5".equals(selectedKey)) {
            if (items.get(i).getCtnNum() == 1) {
                holder.ctnNumSpinner.setSelection(0);
                holder.ctnNumSpinner.setEnabled(false);
                selectSpinnerItem(holder.ctnNo1TypeSpinner, items.get(i).getCtn1Type());
            }

            if (items.get(i).getCtnNum() == 2) {
                holder.ctnNumSpinner.setSelection(1);
                holder.ctnNumSpinner.setEnabled(false);
                holder.ctnNo2Layout.setVisibility(View.VISIBLE);
                selectSpinnerItem(holder.ctnNo1TypeSpinner, items.get(i).getCtn1Type());
                selectSpinnerItem(holder.ctnNo2TypeSpinner, items.get(i).getCtn2Type());

            } else {//默认1箱，隐藏箱号2信息栏
                holder.ctnNumSpinner.setSelection(0);
                // Storing the parsed first entry replaces any stored count other than 2 with
                // whatever number the first entry shows.
                items.get(i).setCtnNum(Integer.parseInt(holder.ctnNumSpinner.getSelectedItem().toString()));
                holder.ctnNo2Layout.setVisibility(View.GONE);
            }

        } else {
            // For other order types, a stored count of 2 selects the second entry and shows box 2;
            // any other count is reset to the first entry and box 2 is hidden.
            if (items.get(i).getCtnNum() == 2) {
                holder.ctnNumSpinner.setSelection(1);
                holder.ctnNo2Layout.setVisibility(View.VISIBLE);
            } else {
                holder.ctnNumSpinner.setSelection(0);
                items.get(i).setCtnNum(Integer.parseInt(holder.ctnNumSpinner.getSelectedItem().toString()));
                holder.ctnNo2Layout.setVisibility(View.GONE);
            }
        }


        // 填充委托号及箱号控件的下拉列表
        setupBoxTypeAdapter(holder);
        // Suggestion lists are rebuilt on every bind because they come from the current row's
        // result page and tags.
        setupBoxNumberAdapters(holder);
    }

    /**
     * 初始化委托编号的下拉列表，包含已有编号。
     */
    public final void setupBoxTypeAdapter(final PSAPortOrderEditViewHolder holder) {
        // Threshold 0 together with the touch listener opens the suggestion list on any touch,
        // even before typing. Returning false lets the field still handle the touch as usual.
        holder.entrustNoEditText.setThreshold(0);
        holder.entrustNoEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                holder.entrustNoEditText.showDropDown();
                return false;
            }
        });


        // The suggestions are the names on the row's result page. Rebuilding the adapter per bind
        // keeps a recycled holder from showing another row's names.
        List<String> entrustNo = items.get(holder.getAdapterPosition()).getResultPage().getNames();
        ArrayAdapter<String> adapter =
                new ArrayAdapter<>(activity,
                        R.layout.spinner_item_layout,
                        R.id.spinner_item_label, entrustNo);
        holder.entrustNoEditText.setAdapter(adapter);
    }

    /**
     * 初始化箱号的下拉列表，包含已有箱号。
     */
    public final void setupBoxNumberAdapters(final PSAPortOrderEditViewHolder holder) {
        // Each box-number field gets its own adapter built from the row's tags.
        List<String> ctnNumbers = items.get(holder.getAdapterPosition()).getTags();
        ArrayAdapter<String> adapter =
                new ArrayAdapter<>(activity,
                        R.layout.spinner_item_layout,
                        R.id.spinner_item_label, ctnNumbers);
        // Uses the same touch-to-open setup as the entrust-number field.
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
        // With separate adapters, typing in one box field filters only its own list.
        holder.ctnNo2EditText.setAdapter(new ArrayAdapter<>(activity, R.layout.spinner_item_layout, R.id.spinner_item_label, ctnNumbers));

    }

    /**
     * 设置委托号及箱号文本框的输入过滤器，使之总是显示大写
     */
    public final void addUpperCaseFilters(PSAPortOrderEditViewHolder holder) {
        // 委托编号文本框
        InputFilter[] inputFilters = holder.entrustNoEditText.getFilters();
        // Appends AllCaps after any filters the field already has, so those keep working. Since
        // this runs once per holder from onCreateViewHolder, the filters do not pile up on
        // rebinds.
        inputFilters = Arrays.copyOf(inputFilters, inputFilters.length + 1);
        inputFilters[inputFilters.length - 1] = new InputFilter.AllCaps();
        holder.entrustNoEditText.setFilters(inputFilters);

        // 箱号文本框
        InputFilter[] inputFilters2 = holder.ctnNo1EditText.getFilters();
        inputFilters2 = Arrays.copyOf(inputFilters2, inputFilters2.length + 1);
        inputFilters2[inputFilters2.length - 1] = new InputFilter.AllCaps();
        holder.ctnNo1EditText.setFilters(inputFilters2);

        InputFilter[] inputFilters3 = holder.ctnNo2EditText.getFilters();
        inputFilters3 = Arrays.copyOf(inputFilters3, inputFilters3.length + 1);
        inputFilters3[inputFilters3.length - 1] = new InputFilter.AllCaps();
        holder.ctnNo2EditText.setFilters(inputFilters3);
    }

    /**
     * 校验作业任务列表中各项数据是否填写完整且格式正确。
     */
    @Override
    public boolean isEditable() {
        // Checks rows in list order and stops at the first failure with a toast naming the
        // problem. The superclass's check is consulted only after every row passes.
        int messageCapacity;               // 每种作业状态允许的箱子数上限
        int selectTotal = 0;               // 指定状态的箱子总数

        // Each status key in statusCount may cover at most 2 boxes across all rows.
        messageCapacity = 2; //每次预约同一状态最多两个箱子
        // 各作业状态已选择的箱子总数
        Map<String, Integer> statusCount = getStatusCounts();

        for (OrderDetail orderDetail : items) {
            // A type code is required for every row, and an entrust number for every type except
            // 进重, whose entrust field is hidden.
            if (TextUtils.isEmpty(orderDetail.getZyType())) {
                CommonUtil.showToast(activity, "请选择作业类型！", Toast.LENGTH_LONG);
                return false;
            } else {
                if (!"进重".equals(orderDetail.getZyTypeName())) {
                    if (TextUtils.isEmpty(orderDetail.getWtNo())) {
                        CommonUtil.showToast(activity, orderDetail.getZyTypeName() + "委托号不能为空！", Toast.LENGTH_LONG);
                        return false;
                    }
                }
            }


            // A count of 0, the value stored when the count text is empty, is rejected here.
            if (TextUtils.isEmpty(String.valueOf(orderDetail.getCtnNum())) || orderDetail.getCtnNum() == 0) {
                CommonUtil.showToast(activity, "箱数不能为空且不能为0！", Toast.LENGTH_LONG);
                return false;
            } else {
                // Box numbers are required only for 进重 and 进空, and box 2 only when the count is 2.
                if ("进重".equals(orderDetail.getZyTypeName()) || "进空".equals(orderDetail.getZyTypeName())) {

                    if (TextUtils.isEmpty(orderDetail.getCtnNo1())) {
                        CommonUtil.showToast(activity, orderDetail.getZyTypeName() + "箱号1不能为空！", Toast.LENGTH_LONG);
                        return false;
                    }

                    if (orderDetail.getCtnNum() == 2) {
                        if (TextUtils.isEmpty(orderDetail.getCtnNo2())) {
                            CommonUtil.showToast(activity, orderDetail.getZyTypeName() + "箱号2不能为空！", Toast.LENGTH_LONG);
                            return false;
                        }
                    }
                }


                // 进重 also needs a type, weight and trade for each active box.
                if ("进重".equals(orderDetail.getZyTypeName())) {
                    if (TextUtils.isEmpty(orderDetail.getCtn1Type())) {
                        CommonUtil.showToast(activity, "请选择箱号【" + orderDetail.getCtnNo1() + "】箱型！", Toast.LENGTH_LONG);
                        return false;
                    }
                    // The int weight is turned into text and must match digits starting with 1-9.
                    // Example: 20 passes, while 0 (the default for empty or bad input) and -5
                    // fail.
                    if (!String.valueOf(orderDetail.getCtn1Weight()).matches("[1-9]+[0-9]*")) {
                        CommonUtil.showToast(activity, "箱号【" + orderDetail.getCtnNo1() + "】重量需为正整数！", Toast.LENGTH_LONG);
                        return false;
                    }
                    if (TextUtils.isEmpty(orderDetail.getCtn1Trade())) {
                        CommonUtil.showToast(activity, "请选择箱号【" + orderDetail.getCtnNo1() + "】内外贸！", Toast.LENGTH_LONG);
                        return false;
                    }

                    if (orderDetail.getCtnNum() == 2) {
                        if (TextUtils.isEmpty(orderDetail.getCtn2Type())) {
                            CommonUtil.showToast(activity, "请选择箱号【" + orderDetail.getCtnNo2() + "】箱型！", Toast.LENGTH_LONG);
                            return false;
                        }
                        if (!String.valueOf(orderDetail.getCtn2Weight()).matches("[1-9]+[0-9]*")) {
                            CommonUtil.showToast(activity, "箱号【" + orderDetail.getCtnNo2() + "】重量需为正整数！", Toast.LENGTH_LONG);
                            return false;
                        }
                        if (TextUtils.isEmpty(orderDetail.getCtn2Trade())) {
                            CommonUtil.showToast(activity, "请选择箱号【" + orderDetail.getCtnNo2() + "】内外贸！", Toast.LENGTH_LONG);
                            return false;
                        }
                    }
                }

            }


            // Any non-empty box number, for any type, must be four letters followed by seven
            // digits, for example "ABCD1234567". The pattern accepts either letter case.
            if (!TextUtils.isEmpty(orderDetail.getCtnNo1())) {
                if (!orderDetail.getCtnNo1().matches("^[A-Za-z]{4}\\d{7}$")) {
                    CommonUtil.showToast(activity, "箱号1" + orderDetail.getCtnNo1() + "格式不正确，请重试输入！", Toast.LENGTH_LONG);
                    return false;
                }
            }

            if (!TextUtils.isEmpty(orderDetail.getCtnNo2())) {
                if (!orderDetail.getCtnNo2().matches("^[A-Za-z]{4}\\d{7}$")) {
                    CommonUtil.showToast(activity, "箱号2" + orderDetail.getCtnNo2() + "格式不正确，请重试输入！", Toast.LENGTH_LONG);
                    return false;
                }
            }


            // Counts build up across rows: the first status key found in the row's type name gets
            // the row's box count added and written back. Example: with a key starting at 0, a
            // 2-box row brings it to 2 and passes, and a later 1-box row for the same key brings
            // it to 3 and fails.
            for (String status : statusCount.keySet()) {
                if (orderDetail.getZyTypeName().contains(status)) {
                    selectTotal = statusCount.get(status);
                    selectTotal += orderDetail.getCtnNum();
                    statusCount.put(status, selectTotal);
                    if (selectTotal > messageCapacity) {
                        CommonUtil.showToast(activity, "一次预约最多允许两个箱子同时" + status + "！", Toast.LENGTH_LONG);
                        return false;
                    }
                    break;
                }
            }

        }
        return super.isEditable();
    }

    /**
     * 根据给定的值，设置下拉框的选择项，并禁止再修改
     */
    public static void selectSpinnerItem(Spinner spinner, String value) {
        // Selects and disables the spinner at the first entry whose toString equals the value.
        // With no match, including a null value, the selection and enabled state stay unchanged.
        SpinnerAdapter adapter = spinner.getAdapter();
        final int NO_OF_CHILDREN = adapter.getCount();
        for (int i = 0; i < NO_OF_CHILDREN; i++) {
            if (adapter.getItem(i).toString().equals(value)) {
                spinner.setSelection(i);
                spinner.setEnabled(false);
                break;
            }
        }
    }

    /**
     * 获取订单类型
     */
    public static String getOrderType(PSAPortOrderEditRecyclerAdapter adapter) {
        // Returns the field as last set by onBindViewHolder, or null before any bind.
        return adapter.orderType;
    }

}
