/*
 * Shows the driver's entrusts, narrowed by entrust type, dispatch place, a date range and a
 * keyword. Setup loads the pallet-type options, and also the place options for the current
 * entrustType. Choosing a pallet type sets entrustType and reloads places, and each place response
 * calls loadEntrusts, as do place selections, date picks and keystrokes. loadEntrusts fetches only
 * when the cached entrusts list is null or empty. Type "C" sends a request whose result is picked
 * up by the receiver on the load_my_entrust_finish local broadcast from the application parameter
 * entrust_tag, while other types get their list through a callback. Fetched and cached data both
 * reach filterEntrusts, which rebuilds the shown list and closes the progress dialog opened at the
 * start of loadEntrusts.
 */
package com.midetro.android.roadtrans.driver.activity.goods;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.library.util.RecyclerViewDivider;
import com.midetro.android.library.view.datetime.DateTimeDialog;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.adapter.goods.MyEntrustShowRecyclerAdapter;

import app.notify.DriverApplication;
import app.cargo.order.CargoInfo;
import fleet.model.TextValue;
import app.api.request2.CodeOptionListRequest;
import app.entrust.request.MyEntrustListRequest;
import app.entrust.request.PalletCheckGoodsRequest;
import app.net.http.ApiRequest;
import app.net.request.ResultCallback;
import app.ui.wheel.PickerType;
import app.core.UserSession;
import app.api.request.ToolbarHelper;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MyEntrustShowActivity extends AppCompatActivity
{
    private MyEntrustShowRecyclerAdapter adapter = null;

    /**
     * entrusts is the unfiltered list for the current entrustType, and null or empty means the
     * next loadEntrusts call fetches from the server. filteredEntrusts is one list, cleared and
     * refilled on every filter pass.
     */
    private List<CargoInfo> entrusts = null,
                            filteredEntrusts = new ArrayList<CargoInfo>();

    private ProgressDialog progressDialog = null;

    private LocalBroadcastManager broadcastManager = null;

    private EntrustFinishReceiver receiver = null;

    private TextView startTimeView = null;
    private TextView endTimeView = null;
    private Spinner palletTypeSpinner = null;
    private Spinner placeSpinner = null;
    private List<TextValue> palletTypes = new ArrayList<>();
    private List<TextValue> places = new ArrayList<>();
    private EditText keyEditText = null;
    private ArrayAdapter<TextValue> palletTypeAdapter;
    private ArrayAdapter<TextValue> placeAdapter;
    /**
     * Holds the value of the selected pallet-type option. "C" takes the broadcast-based fetch path
     * and the KADC place code, and any other value takes the callback path and ZYDD. It starts as
     * "C" before any pallet type has loaded, so the first place and entrust loads use it.
     */
    private String entrustType = "C";

    /**
     * Each spinner adapter is built before its request is sent, because the response callbacks
     * call notifyDataSetChanged on palletTypeAdapter and placeAdapter.
     */
    public void initData()
    {
        initPalletTypeSpinner();

        loadPalletTypes();

        initPlaceSpinner();

        loadPlaces(entrustType);
    }

    /**
     * findViews must come first because every later step reads the view fields it sets.
     * registerReceiver comes last and is paired with unregisterReceiver in onDestroy.
     */
    private void initViews(){
        ToolbarHelper.setupToolbar(this, R.string.title_my_entrust);

        findViews();

        bindDateClicks();

        initData();

        initRecyclerView();

        initDefaultDates();

        addKeyTextWatcher();

        registerReceiver();
    }

    private void findViews()
    {
        startTimeView = (TextView) findViewById(R.id.tv_start_time);
        endTimeView = (TextView) findViewById(R.id.tv_end_time);
        palletTypeSpinner = (Spinner) findViewById(R.id.sp_pallet_type);
        placeSpinner = (Spinner) findViewById(R.id.sp_zy_place);
        keyEditText = (EditText) findViewById(R.id.activity_my_entrust_show_key_editText);
    }

    @Override
    protected void onCreate(@Nullable Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.activity_my_entrust_show);

        initViews();

        restoreEntrusts();
    }

    /**
     * For type "C", a list already stored under the application parameter entrust_tag, the same
     * key the receiver reads, becomes the cache, so a non-empty stored list is filtered locally
     * instead of refetched. Other types ignore it, and loadEntrusts runs once either way.
     */
    private void restoreEntrusts(){
        DriverApplication app = (DriverApplication) getApplication();
        Object storedEntrusts = app.getParam("entrust_tag");

        if ("C".equals(this.entrustType)){   // 企业委托
            if (storedEntrusts != null)
            {
                entrusts = (List<CargoInfo>) storedEntrusts;
            }
        }

        fetchEntrusts();
    }

    private void fetchEntrusts(){
        loadEntrusts();
    }

    /**
     * Both date views work the same way. The shown text is parsed back to a Date to preset the
     * picker, and the chosen date is written back as yyyy-MM-dd before entrusts are reloaded.
     */
    private void bindDateClicks(){
        startTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Date date = null;
                if (!startTimeView.getText().toString().equals("")){
                    // 将字符串转化为date
                    SimpleDateFormat formatter = new SimpleDateFormat ("yyyy-MM-dd");
                    ParsePosition pos = new ParsePosition(0);
                    // parse with a ParsePosition returns null instead of throwing on unreadable
                    // text, so the picker then receives a null date.
                    date = formatter.parse(startTimeView.getText().toString(), pos);
                }

                DateTimeDialog dateTimeDialog = new DateTimeDialog(MyEntrustShowActivity.this, PickerType.YEAR_MONTH_DAY,false,"");
                dateTimeDialog.setDate(date);
                dateTimeDialog.setOnDateSelectListener(new DateTimeDialog.DateSelectListener() {
                    @Override
                    public void onDateSelected(Date date) {
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                        String time = simpleDateFormat.format(date);
                        startTimeView.setText(time);

                        // 加载订单
                        loadEntrusts();
                    }
                });
                dateTimeDialog.show();
            }
        });
        endTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Date date = null;
                if (!endTimeView.getText().toString().equals("")){
                    // 将字符串转化为date
                    SimpleDateFormat formatter = new SimpleDateFormat ("yyyy-MM-dd");
                    ParsePosition pos = new ParsePosition(0);
                    date = formatter.parse(endTimeView.getText().toString(), pos);
                }

                DateTimeDialog dateTimeDialog = new DateTimeDialog(MyEntrustShowActivity.this, PickerType.YEAR_MONTH_DAY,false,"");
                dateTimeDialog.setDate(date);
                dateTimeDialog.setOnDateSelectListener(new DateTimeDialog.DateSelectListener() {
                    @Override
                    public void onDateSelected(Date date) {
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                        String time = simpleDateFormat.format(date);
                        endTimeView.setText(time);

                        // 加载订单
                        loadEntrusts();
                    }
                });
                dateTimeDialog.show();
            }
        });
    }

    /**
     * The end date defaults to today and the start date to one calendar month earlier, both in the
     * yyyy-MM-dd form that the pickers write and filterEntrusts strips.
     */
    private void initDefaultDates(){
        Date dNow = new Date();
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(dNow);
        endTimeView.setText(sdf.format(calendar.getTime()));

        // Calendar.add clamps the day when the earlier month is shorter, so a 31st moves back to
        // that month's last day.
        calendar.add(Calendar.MONTH,-1);
        startTimeView.setText(sdf.format(calendar.getTime()));

    }

    /**
     * The adapter created here is fed only by filterEntrusts, through clearEntrusts and
     * addEntrusts.
     */
    private void initRecyclerView()
    {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.activity_my_entrust_show_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new RecyclerViewDivider(1));

        adapter = new MyEntrustShowRecyclerAdapter();
        recyclerView.setAdapter(adapter);
    }

    private void initPlaceSpinner(){
        // getDropDownView inflates a new row on every call, ignoring convertView. It reads places
        // directly, the same list the adapter wraps, and marks the spinner's current selection
        // with a light grey background and a checked icon, while other rows get white and an
        // unchecked icon.
        placeAdapter = new ArrayAdapter<TextValue>(this,R.layout.spinner_checked_text,places) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = View.inflate(getContext(),R.layout.spinner_item_layout,null);
                TextView spinner_item_label = (TextView) view.findViewById(R.id.spinner_item_label);
                ImageView spinner_item_checked_image = (ImageView) view.findViewById(R.id.spinner_item_checked_image);

                TextValue tv = places.get(position);

                spinner_item_label.setText(tv.getText());

                // 判断是否选中
                if (placeSpinner.getSelectedItemPosition() == position){
                    view.setBackgroundColor(getResources().getColor(R.color.light_grey));
                    spinner_item_checked_image.setImageResource(R.drawable.check_selected);
                }else{
                    view.setBackgroundColor(getResources().getColor(R.color.white));
                    spinner_item_checked_image.setImageResource(R.drawable.check_unselect);
                }

                return view;
            }
        };
        placeAdapter.setDropDownViewResource(R.layout.spinner_item_layout);
        placeSpinner.setAdapter(placeAdapter);
        placeSpinner.setSelection(0);
        // Every selection reloads entrusts, and when the cache holds data this only refilters.
        placeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // 加载订单
                loadEntrusts();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    private void initPalletTypeSpinner(){
        // Pallet-type drop-down rows are built the same way as the place rows, reading palletTypes
        // directly.
        palletTypeAdapter = new ArrayAdapter<TextValue>(this,R.layout.spinner_checked_text,palletTypes) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = View.inflate(getContext(),R.layout.spinner_item_layout,null);
                TextView spinner_item_label = (TextView) view.findViewById(R.id.spinner_item_label);
                ImageView spinner_item_checked_image = (ImageView) view.findViewById(R.id.spinner_item_checked_image);

                TextValue tv = palletTypes.get(position);

                spinner_item_label.setText(tv.getText());

                // 判断是否选中
                if (palletTypeSpinner.getSelectedItemPosition() == position){
                    view.setBackgroundColor(getResources().getColor(R.color.light_grey));
                    spinner_item_checked_image.setImageResource(R.drawable.check_selected);
                }else{
                    view.setBackgroundColor(getResources().getColor(R.color.white));
                    spinner_item_checked_image.setImageResource(R.drawable.check_unselect);
                }

                return view;
            }
        };
        palletTypeAdapter.setDropDownViewResource(R.layout.spinner_item_layout);
        palletTypeSpinner.setAdapter(palletTypeAdapter);
        palletTypeSpinner.setSelection(0);
        palletTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            private String previousSelection = null;
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // entrustType is updated before loadPlaces, so both the place request and the
                // reload it triggers use the new type. The cache is cleared when the type
                // changes, so the reload fetches entrusts for the new type.
                if (palletTypeSpinner.getSelectedItem() != null){
                    // The option's value, not its label, becomes entrustType, and filterEntrusts
                    // compares it with each entrust's getPalletType.
                    String newType = ((TextValue)palletTypeSpinner.getSelectedItem()).getValue();
                    if (!TextUtils.equals(newType, entrustType)){
                        entrusts = null;
                    }
                    entrustType = newType;

                    if (!palletTypeSpinner.getSelectedItem().toString().equals(previousSelection)){
                        // 重新加载下拉列表
                        loadPlaces(entrustType);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Requests the PALLET_TYPE option list with no second parameter. A failed or null response
     * leaves palletTypes unchanged.
     */
    private void loadPalletTypes(){
        ApiRequest apiRequest = new CodeOptionListRequest();
        apiRequest.setCallback(new ResultCallback<List<TextValue>>() {
            @Override
            public void onResult(boolean successful, List<TextValue> result) {
                if (successful && result != null){
                    // The first returned option is removed before the rest are appended, so the
                    // spinner never offers it.
                    result.remove(0);
                    palletTypes.addAll(result);
                    palletTypeAdapter.notifyDataSetChanged();
                }
            }
        });

        apiRequest.request(new String[]{"PALLET_TYPE", null});
    }

    /**
     * @param code
     * 如果code为企业，那么code显示为KADC，否则显示ZYDD
     */
    private void loadPlaces(String code){
        // 发送网络请求，读取派车点
        places.clear();
        // The old places are cleared and the spinner is told at once, so the previous type's
        // places are not offered while the new request is pending.
        placeAdapter.notifyDataSetChanged();

        ApiRequest apiRequest = new CodeOptionListRequest();
        apiRequest.setCallback(new ResultCallback<List<TextValue>>() {
            @Override
            public void onResult(boolean successful, List<TextValue> result) {
                if (successful && result != null){
                    places.clear();
                    places.addAll(result);
                }

                // This runs even when the request failed. The spinner then holds no places,
                // getSelectedItem returns null, and filterEntrusts applies no place condition.
                placeAdapter.notifyDataSetChanged();
                placeSpinner.setSelection(0);

                // Reloading here makes the shown entrusts follow the new place list, and it is how
                // a pallet-type change reaches the list, via the type listener calling loadPlaces.
                loadEntrusts();
            }
        });

        String firstCode;
        if ("C".equals(code))
        {
            firstCode = "KADC";
        }else
        {
            firstCode = "ZYDD";
        }
        // The second parameter limits the options to the province held in UserSession.
        apiRequest.request(new String[]{firstCode, UserSession.getProvince()});
    }
    
    /**
     * showProgress runs first, and hideProgress runs only inside filterEntrusts, so the dialog
     * stays up until a result has been filtered. A null or empty cache is replaced with an empty
     * list before fetching. Since empty still counts as not loaded, each call made before a fetch
     * returns sends another request.
     */
    private void loadEntrusts(){
        showProgress();

        if ((entrusts == null) || entrusts.isEmpty()){

            // 重新初始化
            this.entrusts = new ArrayList<CargoInfo>();

            if ("C".equals(this.entrustType)){   // 企业委托
                // 结果由 load_my_entrust_finish 广播通知
                ApiRequest apiRequest = new MyEntrustListRequest();
                // No callback is set here. EntrustFinishReceiver takes the result from entrust_tag
                // when load_my_entrust_finish arrives, and that is also when the dialog closes.
                apiRequest.request(new String[]{entrustType, "", "", ""});
            }else{
                ApiRequest apiRequest = new PalletCheckGoodsRequest();
                apiRequest.setCallback(new ResultCallback<List<CargoInfo>>() {
                    @Override
                    public void onResult(boolean successful, List<CargoInfo> result) {
                        // On failure or a null result the empty list set above stays, so
                        // filterEntrusts shows nothing but still closes the dialog.
                        if (successful && result != null){
                            entrusts = result;
                        }

                        filterEntrusts();
                    }
                });
                // Only the second parameter, the current user id, is filled.
                apiRequest.request(new String[]{null, UserSession.getUserId(), null, null});
            }
        } else{
            filterEntrusts();
        }
    }

    @Override
    protected void onDestroy()
    {
        unregisterReceiver();
        super.onDestroy();
    }

    private void addKeyTextWatcher(){
        keyEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // 过滤数据
                loadEntrusts();
            }
        });
    }

    /**
     * Keeps an entrust only when every test passes in turn: a matching pallet type, a matching
     * dispatch place when one is selected, a message time inside the date range, and the keyword
     * found in the order number plus cargo description. When entrusts is null the adapter is left
     * as it was, but the dialog is still hidden.
     */
    private void filterEntrusts(){
        if (entrusts != null)
        {
            filteredEntrusts.clear();

            // Removing the dashes turns yyyy-MM-dd into yyyyMMdd, so the range test below is a
            // plain String comparison with getMsgTime. An entrust passes when start is less than
            // or equal to msgTime and msgTime is less than or equal to end, in character order.
            String tempStartDate = startTimeView.getText().toString().replace("-","");
            String tempEndDate = endTimeView.getText().toString().replace("-","");


            String place = null;
            if (placeSpinner.getSelectedItem() != null){
                place = ((TextValue)placeSpinner.getSelectedItem()).getValue();
            }

            for (CargoInfo entrust : entrusts)
            {
                if (entrust != null)
                {
                    if (entrustType.equals(entrust.getPalletType())){ // 过滤货物类型
                        // A null or empty place, as after a failed place load, skips this
                        // condition.
                        if (TextUtils.isEmpty(place) || place.equals(entrust.getDispatchNote())){   //  过滤委托地和中转地
                            if (tempEndDate.compareTo(entrust.getMsgTime())>=0){// 过滤结束日期
                                if (tempStartDate.compareTo(entrust.getMsgTime())<=0){// 过滤开始日期

                                    // 所有条件都满足了，开始过滤最后的条件
                                    String key = entrust.getWtNo() + entrust.getCargoDescribe();

                                    // Only the keyword is upper-cased before the contains test. An
                                    // empty keyword is contained in every key, so it keeps all
                                    // entrusts that passed the earlier tests.
                                    if (key.contains(keyEditText.getText().toString().toUpperCase())){
                                        filteredEntrusts.add(entrust);
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // The adapter is emptied and refilled from the reused filteredEntrusts list on every
            // pass.
            adapter.clearEntrusts();
            adapter.addEntrusts(filteredEntrusts);
        }

        hideProgress();
    }

    /**
     * The dialog is created on first use and reused afterwards. Because it is cancelable, the user
     * can dismiss it while a fetch is pending.
     */
    public void showProgress()
    {
        if (progressDialog == null)
        {
            progressDialog = new ProgressDialog(this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setMessage("加载数据...");
            progressDialog.setCancelable(true);
        }

        progressDialog.show();
    }

    private void hideProgress()
    {
        if (progressDialog != null)
        {
            progressDialog.dismiss();
        }
    }

    private void registerReceiver()
    {
        broadcastManager = LocalBroadcastManager.getInstance(this);
        receiver         = new EntrustFinishReceiver();
        broadcastManager.registerReceiver(receiver, receiver.createIntentFilter());
    }

    /**
     * Returns early when registerReceiver never ran, since broadcastManager is set only there.
     */
    private void unregisterReceiver()
    {
        if (broadcastManager == null)
        {
            return;
        }

        if (receiver != null)
        {
            broadcastManager.unregisterReceiver(receiver);
        }
    }

    /**
     * Registered on the activity's local broadcast manager, it handles load_my_entrust_finish, the
     * completion signal of the type "C" fetch.
     */
    private class EntrustFinishReceiver extends BroadcastReceiver
    {

        public EntrustFinishReceiver() {}

        private IntentFilter createIntentFilter()
        {
            IntentFilter intentFilter = new IntentFilter();

            intentFilter.addAction("load_my_entrust_finish");

            return intentFilter;
        }

        @Override
        public void onReceive(Context context, Intent intent)
        {
            String action = intent.getAction();

            switch (action)
            {
            case "load_my_entrust_finish" :
                DriverApplication app = (DriverApplication) getApplication();
                // The list comes from the same entrust_tag parameter that restoreEntrusts reads.
                // It replaces the cache whatever type is selected, and filterEntrusts then keeps
                // only entrusts of the matching pallet type.
                entrusts = (List<CargoInfo>) app.getParam("entrust_tag");

                filterEntrusts();
                break;
            }
        }
    }
}
