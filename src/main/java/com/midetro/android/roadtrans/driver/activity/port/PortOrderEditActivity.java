/*
 * Edits a port appointment: the truck number, the axle count, the work place and a list of detail
 * rows held by a place-specific RecyclerView adapter. onCreate sets the adapter up first, then
 * fills the place spinner, and only then reads the extras, because selectPlace searches the loaded
 * places. Picking a place through the spinner swaps in that terminal's adapter and refreshes its
 * job-type choices. Adding a row first queries pallet details for the current pallet and place.
 * Submitting sends the header fields together with all rows as JSON.
 */
package com.midetro.android.roadtrans.driver.activity.port;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.adapter.port.DTPortOrderEditRecyclerAdapter;
import com.midetro.android.roadtrans.driver.adapter.port.LDPortOrderEditRecyclerAdapter;
import com.midetro.android.roadtrans.driver.adapter.port.PSAPortOrderEditRecyclerAdapter;
import com.midetro.android.roadtrans.driver.adapter.port.PortOrderEditRecyclerAdapter;
import com.midetro.android.roadtrans.driver.adapter.port.XDFPortOrderEditRecyclerAdapter;
import com.midetro.android.roadtrans.driver.adapter.port.XYTPortOrderEditRecyclerAdapter;
import com.midetro.android.roadtrans.driver.adapter.port.YGPortOrderEditRecyclerAdapter;
import com.midetro.android.roadtrans.driver.adapter.port.ZHPortOrderEditRecyclerAdapter;

import app.api.request.ToolbarHelper;
import app.net.cargo.CompanyListQuery;
import app.net.cargo.PalletDetailQuery;
import app.net.cargo.PortOrderSubmitTask;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.net.request.ResultCallback;
import app.popup.DictionaryLoader;
import app.toast.CommonUtil;
import app.truck.order.model.OrderDetail;
import app.truck.order.model.PageResult;
import app.truck.order.model.PortOrderEntrustItem;
import app.truck.order.model.TruckOrder;
import fleet.model.TextValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 港口预约编辑：车号、轴数、作业地点和预约明细。
 * type_tag: "0" 新建，"1" 派车（truck_number、zy_place_tag），"2" 扫码（item_tag 为 TruckOrder），
 * "3" 委托（item_tag 为 PortOrderEntrustItem），"4" 承运任务（carrierinfo）。
 */
public class PortOrderEditActivity extends AppCompatActivity {
    AutoCompleteTextView truckNoTextView;
    Spinner axleNumberSpinner;
    Spinner zyPlaceSpinner;
    RecyclerView recyclerView;
    TextView orderTextView;
    Button addbut;
    LinearLayout yyzhognxiang_linearlayout;
    Spinner dayspinner;
    Spinner timespinner;

    /**
     * 预约明细列表，随作业地点换成该码头的明细适配器
     */
    public PortOrderEditRecyclerAdapter<?> adapter = null;
    /**
     * 作业地点码表（ORDER_PLACE）
     */
    public List<TextValue> places = new ArrayList<>();
    /**
     * Starts as "0", but readExtras overwrites it with the type_tag extra, which can be null when
     * the extra is absent.
     */
    public String typeTag = "0";
    public String zyPlace = null;
    /**
     * 派车时带来的货盘号，查委托用
     */
    public String palletId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_port_order_edit);
        // The view fields are read right after this call, starting with recyclerView, so they must
        // be assigned by the time it returns.
        new PortOrderEditActivity_ViewBinding(this, getWindow().getDecorView());
        ToolbarHelper.setupToolbar(this, R.string.title_port_order_edit);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // With a null place and no adapter yet, this falls through to a new LD adapter, so the
        // list is never without an adapter. Its selectedKey is the default "0", because the extras
        // have not been read yet.
        useAdapterFor(null);

        axleNumberSpinner.setAdapter(ArrayAdapter.createFromResource(this,
                R.array.port_order_axle_numbers, android.R.layout.simple_spinner_item));
        setupPlaceSpinner();
        setupTruckInput();
        // This must come after setupPlaceSpinner, because selectPlace only finds codes that are
        // already in places.
        readExtras();

        addbut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addDetail();
            }
        });
        findViewById(R.id.port_order_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    /**
     * 按启动方带来的数据填写车号、地点和单号
     */
    private void readExtras() {
        typeTag = getIntent().getStringExtra("type_tag");
        // A missing palletid_tag gives 0, so palletId becomes "0" rather than empty.
        palletId = String.valueOf(getIntent().getIntExtra("palletid_tag", 0));
        // Types "0" and "4", and a null tag, take none of these branches and leave the form empty.
        if ("1".equals(typeTag)) {
            truckNoTextView.setText(getIntent().getStringExtra("truck_number"));
            selectPlace(getIntent().getStringExtra("zy_place_tag"));
        } else if ("2".equals(typeTag)) {
            TruckOrder order = getIntent().getParcelableExtra("item_tag");
            if (order != null) {
                truckNoTextView.setText(order.getTruckNo());
                orderTextView.setText(order.getOrderNo());
                selectPlace(order.getDispatchPlace());
            }
        } else if ("3".equals(typeTag)) {
            PortOrderEntrustItem entrust = getIntent().getParcelableExtra("item_tag");
            if (entrust != null) {
                orderTextView.setText(entrust.getWtNo());
                selectPlace(entrust.getZyPlace());
            }
        }
    }

    private void setupPlaceSpinner() {
        List<TextValue> data = DictionaryLoader.getCodeList("ORDER_PLACE");
        if (data != null) {
            places.addAll(data);
        }
        zyPlaceSpinner.setAdapter(new ArrayAdapter<TextValue>(this,
                R.layout.spinner_item_layout, R.id.spinner_item_label, places));
        zyPlaceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Each selection replaces the adapter unless both the old and the new adapter are
                // the generic LD kind, so switching between terminals drops any rows already
                // added.
                zyPlace = places.get(position).getValue();
                useAdapterFor(zyPlace);
                // 预约时间只在西大防港区显示
                yyzhognxiang_linearlayout.setVisibility("XDF".equals(zyPlace) ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * 按作业地点换用该码头的明细适配器（明细清空）；其他地点用通用的LD明细
     */
    public void useAdapterFor(String place) {
        // The adapter is chosen by place code. Picking XDF again still builds a new XDF adapter
        // and clears its rows.
        if ("XDF".equals(place)) {
            adapter = new XDFPortOrderEditRecyclerAdapter(this);
        } else if ("PSA".equals(place)) {
            adapter = new PSAPortOrderEditRecyclerAdapter(this);
        } else if ("LYGDT".equals(place) || "DT".equals(place)) {
            adapter = new DTPortOrderEditRecyclerAdapter(this);
        } else if ("XYT".equals(place)) {
            adapter = new XYTPortOrderEditRecyclerAdapter(this);
        } else if ("YG".equals(place)) {
            adapter = new YGPortOrderEditRecyclerAdapter(this);
        } else if ("ZH".equals(place)) {
            adapter = new ZHPortOrderEditRecyclerAdapter(this);
        } else if (adapter instanceof LDPortOrderEditRecyclerAdapter) {
            adapter.memo = place;
            adapter.selectedKey = typeTag;
            adapter.setSpinnerAdapters(jobTypes(place));
            return;
        } else {
            adapter = new LDPortOrderEditRecyclerAdapter(this);
        }
        // 明细按作业地点取作业类型，西大防的预约日期/时段用本页的两个下拉框
        adapter.memo = place;
        adapter.selectedKey = typeTag;
        adapter.setSpinnerAdapters(jobTypes(place));
        // The page's day and time spinners and their container are handed to each new adapter, and
        // the container is shown only for XDF.
        adapter.typeSpinner = dayspinner;
        adapter.sizeSpinner = timespinner;
        adapter.containerLayout = yyzhognxiang_linearlayout;
        recyclerView.setAdapter(adapter);
    }

    /**
     * 作业类型下拉数据（ORDER_TYPE），首项为“请选择”
     */
    private Map<String, ArrayAdapter<TextValue>> jobTypes(String place) {
        // A blank-valued placeholder always comes first, so index 0 means no job type is chosen.
        // The ORDER_TYPE codes follow it when the dictionary has them.
        List<TextValue> types = new ArrayList<>();
        TextValue none = new TextValue();
        none.setText("--请选择--");
        none.setValue("");
        types.add(none);
        List<TextValue> data = DictionaryLoader.getCodeList("ORDER_TYPE");
        if (data != null) {
            types.addAll(data);
        }
        Map<String, ArrayAdapter<TextValue>> map = new HashMap<>();
        // The map has a single key, the place. A null place is allowed as a HashMap key.
        map.put(place, new ArrayAdapter<TextValue>(this, R.layout.spinner_checked_text, types));
        return map;
    }

    /**
     * 新增一条明细：先按货盘和作业地点查委托，委托号候选放入该明细
     */
    private void addDetail() {
        ApiRequest request = new PalletDetailQuery();
        request.setCallback(new DataCallback<PageResult>() {
            @Override
            public void onResult(boolean succeeded, String message, PageResult page) {
                // A row is added even when the query fails: a null page becomes an empty
                // PageResult and null names become an empty list, so the adapter never sees null
                // candidates.
                OrderDetail detail = new OrderDetail();
                detail.setResultPage(page != null ? page : new PageResult());
                if (detail.getResultPage().getNames() == null) {
                    detail.getResultPage().setNames(new ArrayList<String>());
                }
                detail.setTags(new ArrayList<String>());
                // Inserting at getItemCount() appends the row at the end. The adapter used is the
                // one current when the result arrives.
                adapter.insertItem(adapter.getItemCount(), detail);
            }
        });
        // zyPlace may still be null here if no place was selected yet.
        request.start(new String[]{palletId, zyPlace});
    }

    /**
     * 提交预约：车号和明细不能为空，明细按所选码头的规则检查，成功后关闭本页
     */
    public void submit() {
        String truckNo = truckNoTextView.getText().toString().trim();
        if (TextUtils.isEmpty(truckNo)) {
            CommonUtil.showToast(this, "请输入车号！", Toast.LENGTH_LONG);
            return;
        }
        if (adapter.getItemCount() == 0) {
            CommonUtil.showToast(this, "请添加预约明细！", Toast.LENGTH_LONG);
            return;
        }
        // A false result stops the submit without a message from this method.
        if (!adapter.isEditable()) {
            return;
        }
        ApiRequest request = new PortOrderSubmitTask();
        request.setCallback(new DataCallback<String>() {
            @Override
            public void onResult(boolean succeeded, String message, String data) {
                CommonUtil.showToast(PortOrderEditActivity.this, message, Toast.LENGTH_LONG);
                if (succeeded) {
                    finish();
                }
            }
        });
        // The parameters are positional: truck number, axle count, place code, order number, then
        // every row in adapter.items as JSON. If no axle is selected, String.valueOf turns the
        // null into "null".
        request.start(new String[]{truckNo, String.valueOf(axleNumberSpinner.getSelectedItem()), zyPlace,
                orderTextView.getText().toString(), new Gson().toJson(adapter.items)});
    }

    /**
     * 选中给定编码的作业地点
     */
    public void selectPlace(String code) {
        // The first place whose value equals the code is selected. A null or unknown code leaves
        // both the spinner and zyPlace unchanged.
        for (int i = 0; i < places.size(); i++) {
            if (places.get(i).getValue().equals(code)) {
                zyPlaceSpinner.setSelection(i);
                // zyPlace is set here directly, so it holds the code even before the spinner's
                // selection listener runs.
                zyPlace = code;
                return;
            }
        }
    }

    /**
     * 车号输入框：候选车号来自本单位车辆
     */
    private void setupTruckInput() {
        truckNoTextView.setThreshold(0);
        ApiRequest request = new CompanyListQuery();
        request.setCallback(new ResultCallback<List<TextValue>>() {
            @Override
            public void onResult(boolean succeeded, List<TextValue> trucks) {
                // On failure or a null list, the input gets no adapter and offers no suggestions.
                if (succeeded && trucks != null) {
                    truckNoTextView.setAdapter(new ArrayAdapter<TextValue>(PortOrderEditActivity.this,
                            R.layout.spinner_item_layout, R.id.spinner_item_label, trucks));
                }
            }
        });
        request.start(new String[0]);
    }
}
