/*
 * Lets the driver pick one of the order's container numbers and a facing direction, then submit or
 * cancel a request for it, and lists the requests already recorded for the order. In onCreate the
 * intent extras fill the order fields, buildContainerNos turns the order items into menu choices,
 * and the buttons and radio group are wired. The list load starts before setupUnitturningList
 * creates the adapter, so its callback depends on the adapter existing by the time a result
 * arrives. The UI listeners write containerNo and direction. The validate methods and the submit
 * and cancel requests read them.
 */
package com.midetro.android.roadtrans.driver.activity.port;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.adapter.port.PortOrderUnitturingRecyclerAdapter;

import app.toast.StringUtils2;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.api.request.ToolbarHelper;
import app.toast.CommonUtil;
import app.truck.order.model.ApplyItem;
import app.truck.order.model.ContainerItem;
import app.net.cargo.ApplyListTask;
import app.net.cargo.ApplyNotesTask;
import app.net.cargo.ApplySubmitTask;
import app.notify.ProgressHelper;
import app.notify.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class PortOrderChageGateActivity extends AppCompatActivity {

    /**
     * Set by the view binding when ButterKnife.bind runs in onCreate, as are the other view fields
     * below, so they are null until then.
     */
    AppCompatButton cancelButton;

    AppCompatButton confirm;

    AppCompatButton cancelchage;

    RadioGroup radioGroup;

    EditText remark;



    /**
     * Created in setupUnitturningList and wraps the same list object as unitTurningInfos.
     */
    PortOrderUnitturingRecyclerAdapter adapter;

    //接收的数据
    private List<ContainerItem> orderItems = new ArrayList<>();     //订单详细
    /**
     * Filled once by buildContainerNos and used only as the titles of the popup menu items.
     */
    private List<String> containerNos = new ArrayList<>();          //箱号列表
    /**
     * Written only by a popup menu click, so it stays null until the driver picks a container, and
     * both validate methods reject that.
     */
    private String containerNo = null;//选中的箱号
    private String orderNo = null;//订单号
    private String truckNo = null;//车牌号
    private String zyPlace = null;//作业场站代码
    /**
     * Holds "F" or "A" from the radio listener and stays null until a matching button is checked.
     */
    private String direction = null;//箱朝向



    /**
     * Shared with the adapter and refilled in place, so the adapter keeps seeing the same
     * instance.
     */
    private List<ApplyItem> unitTurningInfos = new ArrayList<>();    //调箱门信息



    /**
     * Copies container numbers only when the order has one or two items. For example, two items
     * add two entries, while a null extra, an empty list or three or more items add nothing and
     * leave the menu empty.
     */
    private void buildContainerNos() {
        if (orderItems != null && orderItems.size() > 0) {
            if (orderItems.size() == 1) {
                ContainerItem containerItem = orderItems.get(0);
                containerNos.add(containerItem.getContainerNo());
            } else if (orderItems.size() == 2) {
                ContainerItem containerItem1 = orderItems.get(0);
                containerNos.add(containerItem1.getContainerNo());
                ContainerItem containerItem2 = orderItems.get(1);
                containerNos.add(containerItem2.getContainerNo());
            }
        }
    }

    /**
     * Builds a popup anchored on the container text view, with one item per container number.
     * Choosing an item stores its title as containerNo and shows it, and a tap on the text view
     * opens the menu.
     */
    private void setupContainerMenu() {
        final TextView containerNoView = findViewById(R.id.activity_port_order_list_ctnno_textView);

        final PopupMenu menu = new PopupMenu(this, containerNoView);


        if (containerNos != null) {
            for (int i = 0; i < containerNos.size(); i++) {
                menu.getMenu().add(containerNos.get(i));
            }
        }

        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // The title equals the container number, since each item was added with that text
                // alone.
                containerNo = item.getTitle().toString();
                containerNoView.setText(item.getTitle().toString());
                return true;
            }
        });

        containerNoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menu.show();
            }
        });
    }




    /**
     * Used by the cancel button, which needs a container but not a direction.
     */
    private boolean validateContainerNo() {
        if (StringUtils2.isEmpty(containerNo)) {
            CommonUtil.showToast(PortOrderChageGateActivity.this, "请选择箱号！", Toast.LENGTH_LONG);
            return false;
        }
        return true;
    }

    /**
     * Checks the container first and the direction second, so only the first missing choice is
     * reported.
     */
    private boolean validateConfirm() {
        if (StringUtils2.isEmpty(containerNo)) {
            CommonUtil.showToast(PortOrderChageGateActivity.this, "请选择箱号！", Toast.LENGTH_LONG);
            return false;
        }else {
            if (StringUtils2.isEmpty(direction)){
                CommonUtil.showToast(PortOrderChageGateActivity.this, "请选择箱朝向！", Toast.LENGTH_LONG);
                return false;
            }
            else {
                return true;
            }
        }
    }

    /**
     * Queries the recorded requests for the site and order. On success the shared list is cleared
     * and refilled and the adapter is redrawn. On failure the server message is toasted and the
     * rows already shown are kept.
     */
    private void loadUnitturningInfo() {
        ProgressHelper.showProgress(this, "查询调箱信息....");

        ApiRequest request = new ApplyListTask();
        request.setCallback(new DataCallback<List<ApplyItem>>() {
            @Override
            public void onResult(boolean success, String message, List<ApplyItem> data) {
                ProgressHelper.setBusy(false);
                if (success && data != null) {
                    unitTurningInfos.clear();
                    unitTurningInfos.addAll(data);
                    adapter.setNewData(unitTurningInfos);
                    adapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(PortOrderChageGateActivity.this, message, Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Arguments go in the order site code, then order number.
        request.execute(new String[]{zyPlace, orderNo});
    }



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_port_order_unitturning);
        // Must run after setContentView and before bindButtons and the radio group listener,
        // because it assigns the view fields those use.
        ButterKnife.bind(PortOrderChageGateActivity.this);
        ToolbarHelper.setupToolbar(PortOrderChageGateActivity.this, "调箱门");
        // Returns null when the extra is absent, and buildContainerNos tolerates that.
        this.orderItems = getIntent().getParcelableArrayListExtra("item_tag");
        this.orderNo = getIntent().getStringExtra("order_no_tag");
        this.truckNo = getIntent().getStringExtra("truck_number");
        this.zyPlace = getIntent().getStringExtra("zy_place_tag");

        //显示订单号、车牌号
        TextView truckno = findViewById(R.id.port_order_chagegate_truckno);
        truckno.setText(truckNo);
        TextView orderno = findViewById(R.id.port_order_chagegate_orderno);
        orderno.setText(orderNo); //显示订单号

        buildContainerNos();//调箱提交时箱号列表

        setupContainerMenu();
        bindButtons();//绑定按钮

        // The callback of this request uses adapter, which is only assigned by the next call.
        loadUnitturningInfo();

        setupUnitturningList(unitTurningInfos);

        //监听radiogroup
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The front button maps to "F" and the rear button to "A". Any other id leaves the
                // previous direction unchanged.
                switch (checkedId){
                    case R.id.target_qian:
                        direction = "F"; break;
                    case R.id.target_hou:
                        direction = "A"; break;
                    default:break;
                }
            }
        });


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ProgressHelper.setBusy(true);
    }


    /**
     * Receives the field list itself, so later in-place updates to unitTurningInfos reach this
     * adapter.
     */
    private void setupUnitturningList(List<ApplyItem> unitTurningInfos) {
        RecyclerView recyclerView = findViewById(R.id.port_order_unitturningquery_info_recycleview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new PortOrderUnitturingRecyclerAdapter(R.layout.list_item_port_order_unitturningquery, unitTurningInfos);
        recyclerView.setAdapter(adapter);
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(R.layout.layout_view_empty);
    }


    private void bindButtons() {
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends only when both the container and the direction are chosen.
                if (validateConfirm()) {
                    ProgressHelper.showProgress(PortOrderChageGateActivity.this, "申请中....");

                    ApiRequest request = new ApplySubmitTask();
                    request.setCallback(new DataCallback<String>() {
                        @Override
                        public void onResult(boolean success, String message, String data) {
                            ProgressHelper.setBusy(false);
                            if (success) {
                                // Reloads the list after a successful submit. The server message
                                // is shown either way.
                                loadUnitturningInfo();
                            }
                            ToastUtils.showLong(message);
                        }
                    });

                    // Six arguments: site, order, container, truck, direction, and the remark
                    // text, which may be empty.
                    request.execute(new String[]{zyPlace, orderNo, containerNo, truckNo, direction, remark.getText().toString()});
                }
            }
        });

        cancelchage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling requires a container but not a direction.
                if(validateContainerNo()){
                    ApiRequest request = new ApplyNotesTask();

                    ProgressHelper.showProgress(PortOrderChageGateActivity.this, "取消中....");

                    request.setCallback(new DataCallback<String>() {
                        @Override
                        public void onResult(boolean success, String message, String data) {
                            ProgressHelper.setBusy(false);
                            if (success) {
                                loadUnitturningInfo();
                                // The remark is cleared only on success, after its text has
                                // already been sent with the request.
                                remark.setText("");
                            }
                            ToastUtils.showLong(message);
                        }
                    });

                    // Four arguments: site, order, container and remark, without truck or
                    // direction.
                    request.execute(new String[]{zyPlace, orderNo, containerNo, remark.getText().toString()});
                }
            }
        });
    }
}
