/*
 * Shows one shipping note's cargo details, lets the user dispatch vehicles against it, and lists
 * the job orders created so far. onCreate binds the views, reads the type and id extras, then
 * starts three requests: the shipping note, its existing job orders, and the vehicle list. Type
 * "C" selects the container layout, and any other value selects the bulk-cargo layout; the same
 * branch drives validation and how the submitted order is built. Linked notes are picked in
 * another screen and read back through SelectionCache. The two lists they fill are sent with each
 * submit, and a successful submit resets them and the inputs.
 */
package com.midetro.android.roadtrans.driver.activity.wccy;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.holder.wccy.JobOrderCacheViewHolder;

import app.core.UserSession;
import app.listener.ItemClickListener;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.net.request.ResultCallback;
import app.api.request.ToolbarHelper;
import app.listener.ViewClickListener;
import app.toast.CommonUtil;
import app.toast.MessageUtil;
import app.popup.SelectionCache;
import fleet.model.TextValue;
import app.transport.joborder.ShippingNote;
import app.transport.joborder.VehicleJobOrder;
import app.shipping.presenter.JobOrderCachePresenter;
import app.network.request.ShippingNoteItemsRequest;
import app.network.request.ShippingNoteRequest;
import app.network.request.ShippingNoteSubmitRequest;
import app.network.request.VehicleTypeListRequest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * 承运人派车
 */
public class CarrierDispatchActivity extends AppCompatActivity {

    /**
     * Holds every widget this screen touches. Each field stays null until bindViews runs in
     * onCreate, so no method below may run before that.
     */
    public class Views {
        public CoordinatorLayout coordinatorLayout = null;

        public TextView cargoNameText = null;

        public LinearLayout containerLayout = null;
        public TextView blNoText = null;
        public TextView inOutText = null;
        public TextView shipNameText = null;
        public TextView vgNoText = null;
        public TextView ctnNumText = null;
        public TextView startPlaceText = null;
        public TextView endPlaceText = null;
        public LinearLayout myContainerDealLayout = null;
        public TextView shipperText = null;
        public TextView shipperLinkNoText = null;

        public LinearLayout bulkCargoLayout = null;
        public TextView endAddressText = null;
        public TextView carrierText = null;
        public TextView remarksText = null;
        public LinearLayout myBulkDealLayout = null;
        public TextView consigneeText = null;
        public TextView consigneeLinkerText = null;
        public TextView consigneeLinkNoText = null;
        public TextView weightText = null;

        public LinearLayout myDealLayout = null;
        public TextView msgTimeText = null;
        public TextView stateText = null;

        public AutoCompleteTextView vehicleNumberEdit = null;

        public LinearLayout containerInputLayout = null;
        public TextView linkDealText = null;

        public LinearLayout bulkCargoInputLayout = null;
        public AutoCompleteTextView driverInfoEdit = null;
        public AutoCompleteTextView loadWeightEdit = null;

        public LinearLayout loadWeightLayout = null;
    }
    public Views views = new Views();

    /**
     * Notified by loadVehicles when vehicle entries arrive; it is only used when it is non-null.
     */
    public ArrayAdapter<TextValue> adapter = null;
    /**
     * Read from the "type_tag" extra in initToolbarAndPresenter, before loadData runs. Each
     * layout, validation and build branch compares it to "C".
     */
    public String type = null;

    /**
     * Built at field initialisation with this activity. It owns the job-order list that
     * loadJobOrders fills and submit appends to.
     */
    public JobOrderCachePresenter presenter = new JobOrderCachePresenter(this);

    /**
     * Starts as an empty instance and is replaced by each successful loadShippingNote. submit
     * reads the note number, status code and platform type from it.
     */
    public ShippingNote shippingNote = new ShippingNote();
    public List<String> shippingNoteNumbers = new ArrayList<>();
    public List<String> statusCodes = new ArrayList<>();

    /**
     * Vehicle entries appended by loadVehicles in the non-"C" path. Entries are added without
     * clearing first, so repeated loads accumulate.
     */
    public List<TextValue> textValues = new ArrayList<>();
    /**
     * Sent as the order's vehicle type for non-"C" dispatches.
     */
    public String vehicleType = null;

    /**
     * Set from the driver input each time a non-"C" order is built.
     */
    public String identityNumber = null;

    // 接收关联的单据
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 100 matches the one used in setupLinkClick. resultCode is not checked, so
        // the linked list is re-read from the cache whenever the picker returns.
        switch (requestCode) {
            case 100:
                refreshLinkedNotes();
                break;
        }
    }

    // 从缓存中获取选中的运单
    public final void refreshLinkedNotes() {
        // Rebuilds the displayed link text and both sent lists from the shared selection cache.
        // With two notes the builder holds "S1/V1/B1,S2/V2/B2,". The last comma is then dropped,
        // and the remaining commas become line breaks.
        List<ShippingNote> shippingNotes = SelectionCache.getItems();
        shippingNoteNumbers.clear();
        statusCodes.clear();
        // An empty selection clears the text, and the lists are already cleared above, so nothing
        // linked is sent.
        if (shippingNotes.size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (ShippingNote note : shippingNotes) {
                builder.append(note.getSourceGoodsInfo().getShipName() + "/" + note.getSourceGoodsInfo().getVgNo() + "/" + note.getSourceGoodsInfo().getBlNo());
                builder.append(',');
                // The lists are rebuilt on each call, in the same order, one entry per note. The
                // two lists stay index-aligned and are sent together in submit.
                shippingNoteNumbers.add(note.getShippingNoteNumber());
                statusCodes.add(note.getShippingNoteStatusCode());
            }
            // Only reached with at least one note, so at least one trailing comma exists to
            // delete.
            builder.deleteCharAt(builder.length() - 1);

            views.linkDealText.setText(builder.toString().replace(",", "\n"));
        }
        else {
            views.linkDealText.setText(null);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The inflated menu provides the item_dispatch entry that onOptionsItemSelected handles.
        getMenuInflater().inflate(R.menu.menu_dispatch, menu);
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_wccy_carrier_dispatch);

        // Order matters: views must be bound before anything touches them. initToolbarAndPresenter
        // sets type, which loadData and the request callbacks branch on.
        bindViews();

        initToolbarAndPresenter();

        loadData();

        setupLinkClick();
    }

    // 点击关联单据，跳转选择运单
    public final void setupLinkClick() {
        views.linkDealText.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // The same "id_tag" extra is passed on, so the picker works on the note this
                // screen shows.
                Intent intent = new Intent(CarrierDispatchActivity.this, LinkShippingNoteInfoListActivity.class);
                intent.putExtra("id_tag", getIntent().getStringExtra("id_tag"));
                // The result is handled in onActivityResult under request code 100.
                startActivityForResult(intent, 100);
            }
        });
    }

    public final void loadData() {
        // 获取运单信息
        loadShippingNote();

        loadJobOrders();

        // The shipping note, job orders and vehicles load in parallel; their callbacks update the
        // views whenever each response arrives.
        if ("C".endsWith(type)) {
            // In the "C" path the plate field is locked and filled from the first vehicle entry
            // only when the session bio value is "1". Otherwise no vehicle request is made and the
            // field keeps its layout state.
            if ("1".equals(UserSession.getBio())) {
                views.vehicleNumberEdit.setEnabled(false);
                loadVehicles(true);
            }
        }
        else {

            // The non-"C" path leaves the plate field editable and collects all vehicle entries
            // for suggestions.
            views.vehicleNumberEdit.setEnabled(true);
            loadVehicles(false);
        }

        presenter.setDataSource(new ItemClickListener<List<VehicleJobOrder>, JobOrderCacheViewHolder>() {
            @Override
            public void onItemClick(List<VehicleJobOrder> jobOrders, JobOrderCacheViewHolder holder) {
                Intent intent = new Intent(CarrierDispatchActivity.this, JobOrderInfoDetailActivity.class);
                // The clicked row is resolved by the holder's adapter position within the list
                // handed to the listener. Its job order number is passed as the detail screen's
                // "id_tag".
                intent.putExtra("id_tag", jobOrders.get(holder.getAdapterPosition()).getJobOrderNumber());
                CarrierDispatchActivity.this.startActivity(intent);
            }
        });
    }

    // 加载作业单列表
    public final void loadJobOrders() {
        // The note id from the intent is sent to fetch the job orders already dispatched for it.
        ApiRequest request = new ShippingNoteItemsRequest();
        request.setCallback(new ResultCallback<List<VehicleJobOrder>>() {
            @Override
            public void onResult(boolean result, List<VehicleJobOrder> jobOrders) {
                if (result) {
                    // The list is cleared before adding, so each successful response replaces the
                    // rows instead of appending. A failed response leaves the current rows
                    // untouched.
                    presenter.clear();
                    presenter.addItems(jobOrders);
                }
            }
        });
        request.execute(getIntent().getStringExtra("id_tag"));
    }

    // 加载车牌的过滤
    public final void setupPlateFilter() {
        // Appends AllCaps to whatever filters the field already has. The copy grows the array by
        // one and keeps the earlier filters. Typed lowercase letters are uppercased, which the
        // plate check in validateInput needs because its letter classes are A-Z only.
        InputFilter[] filters = views.vehicleNumberEdit.getFilters();
        filters = Arrays.copyOf(filters, filters.length + 1);
        filters[filters.length-1] = new InputFilter.AllCaps();
        views.vehicleNumberEdit.setFilters(filters);
    }

    // 加载运单
    public final void loadShippingNote() {
        // The response fills the cargo card and decides which card and which input section are
        // visible for the current type.
        ApiRequest request = new ShippingNoteRequest();
        request.setCallback(new DataCallback<ShippingNote>() {
            @Override
            public void onData(boolean result, String message, ShippingNote data) {
                if (result && data != null) {
                    // Stored so that submit uses the latest loaded note's number, status and
                    // platform type.
                    shippingNote = data;
                    // 设置货物的名称
                    views.cargoNameText.setText(shippingNote.getSourceGoodsInfo().getGoodsName());
                    // Container notes show bill, ship, voyage, in/out flag, container number and
                    // both places. The container input holds the linked-note text, and the
                    // load-weight row is hidden.
                    if("C".equals(type))
                    {
                        //展示货物的相关信息
                        views.containerLayout.setVisibility(View.VISIBLE);
                        views.bulkCargoLayout.setVisibility(View.GONE);

                        views.blNoText.setText(data.getSourceGoodsInfo().getBlNo());
                        views.shipNameText.setText(data.getSourceGoodsInfo().getShipName());
                        views.vgNoText.setText(data.getSourceGoodsInfo().getVgNo());
                        views.inOutText.setText(data.getSourceGoodsInfo().getInOutFlag());
                        views.ctnNumText.setText(data.getCtnNumber());

                        views.startPlaceText.setText(data.getSourceGoodsInfo().getLoadingCity() + " " + data.getSourceGoodsInfo().getLoadingAddress());
                        views.endPlaceText.setText(data.getSourceGoodsInfo().getDischargeCity() + " " + data.getSourceGoodsInfo().getDischargeAddress());

                        //展示集装箱输入部分
                        views.containerInputLayout.setVisibility(View.VISIBLE);

                        views.loadWeightLayout.setVisibility(View.GONE);
                        //隐藏货物投入部分
                        views.bulkCargoInputLayout.setVisibility(View.GONE);
                    } else {
                        // Bulk notes show destination, carrier and remark, and show the
                        // load-weight row. The container input and the bulk input section are both
                        // hidden.
                        views.containerLayout.setVisibility(View.GONE);
                        views.bulkCargoLayout.setVisibility(View.VISIBLE);

                        //设置下站目标地址
                        views.endAddressText.setText(data.getSourceGoodsInfo().getDischargeCity() + " " + data.getSourceGoodsInfo().getDischargeAddress());
                        //设置承运商名称
                        views.carrierText.setText(data.getCarrierName());
                        //设置备注
                        views.remarksText.setText(data.getRemark());

                        //隐藏集装箱输入部分
                        views.containerInputLayout.setVisibility(View.GONE);

                        //隐藏货物投入部分
                        views.bulkCargoInputLayout.setVisibility(View.GONE);
                        views.loadWeightLayout.setVisibility(View.VISIBLE);
                    }

                    // 企业相关显示信息
                    if (UserSession.getUserId().equals(data.getCarrierId())) {
                        // 展示我在该笔交易的信息
                        views.myDealLayout.setVisibility(View.VISIBLE);

                        // 设置消息名称时间
                        views.msgTimeText.setText(data.getShippingNoteAddDateTime());
                        views.stateText.setText(data.getShippingNoteStatusName());

                        // 根据不同类型进行展示
                        if ("C".equals(type)) {
                            // 集装箱展示我的集装箱交易信息
                            views.myBulkDealLayout.setVisibility(View.GONE);
                            views.myContainerDealLayout.setVisibility(View.VISIBLE);

                            // Platform type "1" shows fixed shipper text and number instead of the
                            // note's own values.
                            if ("1".equals(data.getSourceGoodsInfo().getPlatformType())) {
                                views.shipperText.setText("示例服务商");
                                views.shipperLinkNoText.setText("12345678");
                            }
                            else {
                                views.shipperText.setText(data.getSourceGoodsInfo().getShipName());
                                views.shipperLinkNoText.setText(data.getSourceGoodsInfo().getShipperLinkNo());
                            }
                        }
                        else {
                            // 大宗展示收货人的信息
                            views.myBulkDealLayout.setVisibility(View.VISIBLE);
                            views.myContainerDealLayout.setVisibility(View.GONE);

                            views.consigneeText.setText(data.getSourceGoodsInfo().getConsigneeName());
                            views.consigneeLinkerText.setText(data.getSourceGoodsInfo().getConsigneeLinker());
                            views.consigneeLinkNoText.setText(data.getSourceGoodsInfo().getConsigneeLinkNo());
                            // The note's weight value is shown followed by the ton suffix string,
                            // for example "20 t" if that is the suffix.
                            views.weightText.setText(data.getZdWeight() + " " + getString(R.string.suffix_ton_text));
                        }
                    }
                    else {
                        // 非本人承运，隐藏交易信息
                        views.myBulkDealLayout.setVisibility(View.GONE);
                        views.myContainerDealLayout.setVisibility(View.GONE);
                        views.myDealLayout.setVisibility(View.GONE);
                    }
                }
                else {
                    // A failed request, or a success without data, shows the server message and
                    // leaves every view as it was.
                    CommonUtil.showToast(CarrierDispatchActivity.this, message, Toast.LENGTH_LONG);
                }
            }
        });
        request.execute(getIntent().getStringExtra("id_tag"));
    }

    public final void initToolbarAndPresenter() {
        // 顶部标题
        ToolbarHelper.setupToolbar(this, R.string.title_wccy_trade_dispatch);

        // Must be read before loadData, because its branches and the request callbacks compare
        // this value to "C".
        type = getIntent().getStringExtra("type_tag");
        // The list is set up with the same note id and type that the requests below use.
        presenter.setupList(R.id.activity_wccy_carrier_dispatch_recyclerView, getIntent().getStringExtra("id_tag"), type);

        setupPlateFilter();
    }

    public final void bindViews() {
        // Each lookup casts to the widget class the field declares. A layout whose ids point to
        // other widget classes fails here with a cast error.
        views.coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
        views.containerLayout = (LinearLayout) findViewById(R.id.activity_wccy_carrier_dispatch_container_linearLayout);
        views.blNoText = (TextView) findViewById(R.id.activity_wccy_carrier_dispatch_blno_textView);
        views.inOutText = (TextView) findViewById(R.id.activity_wccy_carrier_dispatch_inout_textView);
        views.shipNameText = (TextView) findViewById(R.id.activity_wccy_carrier_dispatch_shipname_textView);
        views.vgNoText = (TextView) findViewById(R.id.activity_wccy_carrier_dispatch_vgno_textView);

        views.cargoNameText = (TextView) findViewById(R.id.activity_wccy_carrier_dispatch_cargo_name_textView);
        views.ctnNumText = (TextView) findViewById(R.id.activity_wccy_carrier_dispatch_ctn_num_textView);
        views.startPlaceText = (TextView) findViewById(R.id.activity_wccy_carrier_dispatch_start_place_textView);
        views.endPlaceText = (TextView) findViewById(R.id.activity_wccy_carrier_dispatch_end_place_textView);
        views.myContainerDealLayout = (LinearLayout) findViewById(R.id.activity_wccy_carrier_dispatch_my_container_deal_linearLayout);
        views.shipperText = (TextView) findViewById(R.id.activity_wccy_carrier_dispatch_shipper_textView);
        views.shipperLinkNoText = (TextView) findViewById(R.id.activity_wccy_carrier_dispatch_shipper_linkno_textView);

        views.bulkCargoLayout = (LinearLayout) findViewById(R.id.activity_wccy_carrier_dispatch_bulk_cargo_linearLayout);
        views.endAddressText = (TextView) findViewById(R.id.activity_wccy_carrier_dispatch_end_address_textView);
        views.carrierText = (TextView) findViewById(R.id.activity_wccy_carrier_dispatch_carrier_textView);
        views.remarksText = (TextView) findViewById(R.id.activity_wccy_carrier_dispatch_remarks_textView);
        views.myBulkDealLayout = (LinearLayout) findViewById(R.id.activity_wccy_carrier_dispatch_my_bulk_cargo_deal_linearLayout);
        views.consigneeText = (TextView) findViewById(R.id.activity_wccy_carrier_dispatch_consignee_textView);
        views.consigneeLinkerText = (TextView) findViewById(R.id.activity_wccy_carrier_dispatch_consignee_linker_textView);
        views.consigneeLinkNoText = (TextView) findViewById(R.id.activity_wccy_carrier_dispatch_consignee_linkno_textView);
        views.weightText = (TextView) findViewById(R.id.activity_wccy_carrier_dispatch_weight_textView);

        views.myDealLayout = (LinearLayout) findViewById(R.id.activity_wccy_carrier_dispatch_my_deal_linearLayout);
        views.msgTimeText = (TextView) findViewById(R.id.activity_wccy_carrier_dispatch_msgtime_textView);
        views.stateText = (TextView) findViewById(R.id.activity_wccy_carrier_dispatch_state_textView);

        views.vehicleNumberEdit = (AutoCompleteTextView) findViewById(R.id.activity_wccy_carrier_dispatch_vehicle_number_textView);

        views.containerInputLayout = (LinearLayout) findViewById(R.id.activity_wccy_carrier_dispatch_container_input_linearLayout);
        views.linkDealText = (TextView) findViewById(R.id.activity_wccy_carrier_dispatch_link_deal_textView);

        views.loadWeightLayout = (LinearLayout) findViewById(R.id.activity_wccy_carrier_dispatch_load_weight_linear);
        views.bulkCargoInputLayout = (LinearLayout) findViewById(R.id.activity_wccy_carrier_dispatch_bulk_cargo_input_linearLayout);
        views.driverInfoEdit = (AutoCompleteTextView) findViewById(R.id.activity_wccy_carrier_dispatch_driver_info_textView);
        views.loadWeightEdit = (AutoCompleteTextView) findViewById(R.id.activity_wccy_carrier_dispatch_load_weight_textView);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The dispatch item validates and submits. Other items fall through to the default
        // handling.
        if (item.getItemId() ==  R.id.item_dispatch) {
            confirmDispatch(views.coordinatorLayout);
        }

        // super is still called for the dispatch item, and its result is returned to the menu
        // framework.
        return super.onOptionsItemSelected(item);
    }

    // 校验通过后提交派车
    public final void confirmDispatch(View v) {
        // Nothing is sent when validation fails; validateInput has already focused the bad field
        // and shown a toast.
        if (validateInput()) {
            submit(v);
        }
    }

    // 输入的数据是否有效
    public final boolean validateInput() {
        // Checks run in order and stop at the first failure: empty plate, plate pattern, then load
        // weight for non-"C" types. The failing field gets focus, and a toast explains the
        // problem.
        if(TextUtils.isEmpty(views.vehicleNumberEdit.getText().toString())) {
            views.vehicleNumberEdit.requestFocus();
            CommonUtil.showToast(this, "请输入车牌号！", Toast.LENGTH_LONG);
            return false;
        }

        // String.matches needs the whole text to match one of the three alternatives. "京A12345"
        // passes the second one: a province character, the letter A, four characters from the
        // class, then "5" as the final character.
        if(!views.vehicleNumberEdit.getText().toString().matches("([京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼使领A-Z][A-Z](([0-9]{5}[DF])|([DF]([A-HJ-NP-Z0-9])[0-9]{4}))[绿]?)" +
                "|([京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼使领A-Z][A-Z][A-HJ-NP-Z0-9]{4}[A-HJ-NP-Z0-9挂学警港澳][蓝绿]?)" +
                "|(云港[A-Z][0-9]{4})")) {
            views.vehicleNumberEdit.requestFocus();
            CommonUtil.showToast(this, R.string.hint_vehicle_vehicle_no_current_text, Toast.LENGTH_LONG);
            return false;
        }

        // Load weight is required only outside the "C" type, the only case where its row is shown.
        if(!"C".equals(type)) {
            if(TextUtils.isEmpty(views.loadWeightEdit.getText().toString())) {
                views.loadWeightEdit.requestFocus();
                CommonUtil.showToast(this, "请输入预装吨数！", Toast.LENGTH_LONG);
                return false;
            }
        }
        return true;
    }

    // 初始化填写好的交易内容
    public final VehicleJobOrder buildVehicleJobOrder() {
        // Builds the order from the current inputs. submit keeps this instance and adds it to the
        // list once the server returns a number.
        VehicleJobOrder vehicleJobOrder = new VehicleJobOrder();
        // 输入车牌号
        vehicleJobOrder.setTruckNo(views.vehicleNumberEdit.getText().toString());

        // 目前分为两种进行区别
        if("C".equals(type))
        {
            // Container orders carry the displayed linked-note text, a "-" driver placeholder and
            // no identity number.
            vehicleJobOrder.setLinkInfo(views.linkDealText.getText().toString());
            vehicleJobOrder.setDriverInfo("-");
            vehicleJobOrder.setIdentityDocumentNumber(null);
        } else {
            // 大宗交易
            vehicleJobOrder.setVehicleType(vehicleType);
            // The driver input is used both as driver info and as the identity document number
            // submit sends, and it is remembered in identityNumber.
            vehicleJobOrder.setDriverInfo(views.driverInfoEdit.getText().toString());
            identityNumber = views.driverInfoEdit.getText().toString();
            vehicleJobOrder.setIdentityDocumentNumber(identityNumber);
            vehicleJobOrder.setPlanWeight(views.loadWeightEdit.getText().toString());
        }
        // 设置操作时间
        vehicleJobOrder.setSingleGenerationTime(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        // 设置开始状态
        vehicleJobOrder.setState("0");
        // New orders always start in state "0" with its matching name. The time string uses the
        // device's default time zone, formatted like "2024-01-02 13:05".
        vehicleJobOrder.setStateName("未发车");

        // 设置操作人
        vehicleJobOrder.setAdder(UserSession.getAccount());
        return vehicleJobOrder;
    }

    // 初始化车辆 根据类型的不同进行初始化
    public final void loadVehicles(boolean isJC) {
        // When isJC is true, only the first entry's text is used, to fill the locked plate field.
        // Otherwise all entries go to the suggestion list.
        ApiRequest request = new VehicleTypeListRequest();
        request.setCallback(new ResultCallback<List<TextValue>>() {
            @Override
            public void onResult(boolean result, List<TextValue> textValues) {
                // A failed request, or one returning null, leaves the plate field and the
                // suggestions untouched.
                if (result && textValues != null) {
                    if (isJC) {
                        if (!textValues.isEmpty()) {
                            // An empty list leaves the plate field as it was, so the user can't
                            // continue and can't type a value either, because the field is
                            // disabled.
                            views.vehicleNumberEdit.setText(textValues.get(0).getText());
                        }
                    } else {
                        // Qualified with the activity so the callback's own textValues parameter
                        // is appended to the field, not to itself.
                        CarrierDispatchActivity.this.textValues.addAll(textValues);
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        });
        request.execute();
    }

    // 提交派车信息
    public final void submit(final View view) {
        // 封装好数据
        final VehicleJobOrder order = buildVehicleJobOrder();

        // The order is built once, before the request, so the values sent and the row added on
        // success come from the same snapshot of the inputs.
        ApiRequest request = new ShippingNoteSubmitRequest();
        request.setCallback(new DataCallback<String>() {
            @Override
            public void onData(boolean result, String message, String data) {
                if (result) {
                    // 设置单号 添加进入缓冲中
                    order.setJobOrderNumber(data);
                    // The server's reply is used as the new job order number, and the row is shown
                    // without reloading the list.
                    presenter.addItem(order);
                    // 初始化界面
                    views.vehicleNumberEdit.setText(null);
                    // Clearing the cache together with the two lists keeps them in step, so the
                    // next dispatch starts with no linked notes.
                    SelectionCache.clearItems();
                    shippingNoteNumbers.clear();
                    statusCodes.clear();
                    views.linkDealText.setText(null);
                    views.driverInfoEdit.setText(null);
                    views.loadWeightEdit.setText(null);
                }
                else {
                    // On failure every input and the linked selection are kept, so the user can
                    // correct and retry.
                    MessageUtil.showMessage(CarrierDispatchActivity.this, message);
                }
            }
        });
        // Arguments go in a fixed order that the request depends on: note number, identity number,
        // plate, note status, platform type, linked note numbers, their status codes, planned
        // weight. For "C" the identity number is null.
        request.execute(shippingNote.getShippingNoteNumber(), order.getIdentityDocumentNumber(), order.getTruckNo(),
                shippingNote.getShippingNoteStatusCode(), shippingNote.getSourceGoodsInfo().getPlatformType(),
                shippingNoteNumbers, statusCodes, order.getPlanWeight());

    }

    @Override
    public void onDestroy() {
        // The selection cache is reached through static calls, so clearing it here stops a picked
        // list from carrying over into the next dispatch screen.
        super.onDestroy();
        // 清除缓存
        SelectionCache.clearItems();
    }
}
