package com.midetro.android.roadtrans.driver.activity.port;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.adapter.port.LDPortOrderEditRecyclerAdapter;

import app.api.request.ToolbarHelper;
import app.net.cargo.CompanyListQuery;
import app.net.http.ApiRequest;
import app.net.request.ResultCallback;
import app.popup.DictionaryLoader;
import app.truck.order.model.OrderDetail;
import app.truck.order.model.PortOrderEntrustItem;
import app.truck.order.model.TruckOrder;
import fleet.model.TextValue;

import java.util.ArrayList;
import java.util.List;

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
     * 预约明细列表
     */
    public LDPortOrderEditRecyclerAdapter adapter = null;
    /**
     * 作业地点码表（ORDER_PLACE）
     */
    public List<TextValue> places = new ArrayList<>();
    public String typeTag = "0";
    public String zyPlace = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_port_order_edit);
        new PortOrderEditActivity_ViewBinding(this, getWindow().getDecorView());
        ToolbarHelper.setupToolbar(this, R.string.title_port_order_edit);

        adapter = new LDPortOrderEditRecyclerAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        axleNumberSpinner.setAdapter(ArrayAdapter.createFromResource(this,
                R.array.port_order_axle_numbers, android.R.layout.simple_spinner_item));
        setupPlaceSpinner();
        setupTruckInput();
        readExtras();

        addbut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.insertItem(adapter.getItemCount(), new OrderDetail());
            }
        });
    }

    /**
     * 按启动方带来的数据填写车号、地点和单号
     */
    private void readExtras() {
        typeTag = getIntent().getStringExtra("type_tag");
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
                zyPlace = places.get(position).getValue();
                // 预约时间只在西大防港区显示
                yyzhognxiang_linearlayout.setVisibility("XDF".equals(zyPlace) ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * 选中给定编码的作业地点
     */
    public void selectPlace(String code) {
        for (int i = 0; i < places.size(); i++) {
            if (places.get(i).getValue().equals(code)) {
                zyPlaceSpinner.setSelection(i);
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
                if (succeeded && trucks != null) {
                    truckNoTextView.setAdapter(new ArrayAdapter<TextValue>(PortOrderEditActivity.this,
                            R.layout.spinner_item_layout, R.id.spinner_item_label, trucks));
                }
            }
        });
        request.start(new String[0]);
    }
}
