/*
 * Shows a paged, filterable list of one vehicle's monthly-card records. onCreate reads the vehicle
 * and plate colour from the intent, then builds the state, type and date filters, and after that
 * sets up the refresh layout and recycler view. onResume, a pull to refresh and every filter
 * change call loadList(true), which restarts at page one; load-more asks for the following page.
 * Filter values live in public fields that loadList sends with each request, and helper listener
 * classes reach them through the static accessors. loadList uses refreshLayout and adapter, so
 * initViews must have run before the first load.
 */
package com.midetro.android.roadtrans.driver.activity.monthlycard;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midetro.android.library.view.datetime.DateTimeDialog;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.adapter.monthlycard.VehicleMonthCardListAdapter;

import app.api.request.TitleBarHelper;
import app.net.call.Cancellable;
import app.net.http.ApiRequest;
import app.ui.wheel.PickerType;
import app.common.mobile.driver.client.activity.monthlycard.EndTimeClickListener;
import app.common.mobile.driver.client.activity.monthlycard.StartTimeClickListener;
import app.common.mobile.driver.client.activity.monthlycard.VehicleMonthCardItemClickListener;
import app.common.mobile.driver.client.activity.monthlycard.VehicleMonthCardListCallback;
import app.common.mobile.driver.client.activity.monthlycard.VehicleMonthCardLoadMoreListener;
import app.popup.DictionaryUtil;
import app.popup.DictionaryItem;
import app.common.mobile.driver.client.model.monthlycard.VehicleMonthCard;
import app.common.mobile.driver.client.task.monthlycard.VehicleMonthCardListTask;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 车辆月卡记录页面
 */
public class VehicleMonthCardListActivity extends AppCompatActivity {

    /**
     * Both stay null until a picker listener sets them, and in that case they are sent as null.
     */
    public String startTime, endTime;

    public SwipeRefreshLayout refreshLayout;

    public RecyclerView recyclerView;

    public VehicleMonthCardListAdapter adapter;

    /**
     * Next page to request. loadList sends the current value and then advances it, and a first
     * load resets it to 1.
     */
    public volatile int pageIndex = 1;

    /**
     * Kept so that a new first load can cancel the request still in flight.
     */
    public Cancellable request = null;

    /**
     * Handed to the adapter when it is built; a first load clears it before requesting page one.
     */
    public List<VehicleMonthCard> dataList = new ArrayList<>();

    /**
     * Null means no state filter; the state menu sets it from the chosen entry.
     */
    public String stateCode = null;

    public String typeCode = null;

    /**
     * Overwritten in onCreate by the "vehicle" extra, so it becomes null when the intent lacks
     * that extra.
     */
    public String vehicleNo = "";

    public String plateColor = "";

    // 供本页面的监听器类访问
    public static String setStateCode(VehicleMonthCardListActivity activity, String stateCode) {
        activity.stateCode = stateCode;
        return stateCode;
    }

    public static String setTypeCode(VehicleMonthCardListActivity activity, String typeCode) {
        activity.typeCode = typeCode;
        return typeCode;
    }

    public static String setStartTime(VehicleMonthCardListActivity activity, String startTime) {
        activity.startTime = startTime;
        return startTime;
    }

    public static String setEndTime(VehicleMonthCardListActivity activity, String endTime) {
        activity.endTime = endTime;
        return endTime;
    }

    public static void loadList(VehicleMonthCardListActivity activity, boolean first) {
        activity.loadList(first);
    }

    public static SwipeRefreshLayout getRefreshLayout(VehicleMonthCardListActivity activity) {
        return activity.refreshLayout;
    }

    public static String findCodeByName(VehicleMonthCardListActivity activity, List list, String name) {
        return activity.findCodeByName(list, name);
    }

    public static RecyclerView getRecyclerView(VehicleMonthCardListActivity activity) {
        return activity.recyclerView;
    }

    /**
     * Wires the list: pull to refresh restarts from page one, and scrolling to the end triggers
     * the load-more listener.
     */
    public final void initViews() {

        recyclerView = findViewById(R.id.activity_vehicle_monthcard_list_recyclerview);
        refreshLayout = findViewById(R.id.activity_vehicle_monthcard_list_swip);

        adapter = new VehicleMonthCardListAdapter(R.layout.list_item_vehicle_month_card, dataList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadList(true);
            }
        });

        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        // The load-more calls follow binding to the recycler view, and the load-more listener is
        // registered with that same view.
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEnableLoadMore(true);
        adapter.disableLoadMoreIfNotFullPage();
        adapter.openLoadAnimation();

        adapter.setEmptyView(R.layout.layout_view_empty);

        adapter.setOnLoadMoreListener(new VehicleMonthCardLoadMoreListener(this), recyclerView);

        adapter.setOnItemClickListener(new VehicleMonthCardItemClickListener(this));

    }

    public final void initMenus() {

        initStateMenu();

        initTypeMenu();

    }

    public final void initFilters() {

        TitleBarHelper.setTitle(this, "车辆月卡记录");

        initMenus();

        // 初始化时间框
        initTimePickers();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Filters are set up before the list, but nothing is loaded here; the first load comes
        // from onResume.
        setContentView(R.layout.activity_vehicle_month_card_list);

        // 获取车辆信息
        vehicleNo = getIntent().getStringExtra("vehicle");
        plateColor = getIntent().getStringExtra("plate_color");

        initFilters();
        initViews();

    }


    @Override
    public void onResume() {
        super.onResume();

        // Reloads from page one every time the page returns to the foreground, including its first
        // appearance.
        loadList(true);
    }

    public final void initTimePickers() {

        TextView startTextView = findViewById(R.id.activity_vehicle_monthcard_list_starttime_textView);

        TextView endTextView = findViewById(R.id.activity_vehicle_monthcard_list_endtime_textView);

        // One dialog instance is shared by the start and end listeners.
        DateTimeDialog dialog = new DateTimeDialog(this, PickerType.YEAR_MONTH_DAY, false, null, true);

        // Dates are handed to the listeners as a four-digit year, two-digit month and two-digit
        // day, joined by hyphens.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        startTextView.setOnClickListener(new StartTimeClickListener(this, startTextView, sdf, dialog));

        endTextView.setOnClickListener(new EndTimeClickListener(this, endTextView, sdf, dialog));

    }




    public final void initTypeMenu() {

        final String nolimit = getString(R.string.name_no_limit_text);

        // 所有卡类型
        final TextView typeTextView = findViewById(R.id.activity_vehicle_monthcard_list_type_textView);


        final PopupMenu typeMenu = new PopupMenu(this, typeTextView);

        // The no-limit entry is added first, so it is always the top item of the menu.
        typeMenu.getMenu().add(nolimit);

        final List<DictionaryItem> typeList = new ArrayList<>();

        String normal = "普通版月卡";

        DictionaryItem normalCard = new DictionaryItem();
        // Type codes are fixed here rather than read from the dictionary, unlike the state menu.
        normalCard.setCode("MC");
        normalCard.setName(normal);
        typeList.add(normalCard);

        String upgrade = "升级版月卡";

        DictionaryItem upgradeCard = new DictionaryItem();
        upgradeCard.setCode("ML");
        upgradeCard.setName(upgrade);
        typeList.add(upgradeCard);

        for (int i = 0; i < typeList.size(); i++) {
            typeMenu.getMenu().add(typeList.get(i).getName());
        }

        typeMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {

                final String typeName = String.valueOf(item.getTitle());

                // Entries are matched by their displayed title, so any entry whose name equals the
                // no-limit text would also clear the filter.
                if (StringUtils.equals(typeName, nolimit)) {
                    typeTextView.setText(typeName);
                    typeCode = null;
                } else {

                    // Looked up through findCodeByName; a name with no match yields an empty
                    // string, not null.
                    typeCode = findCodeByName(typeList, typeName);
                    typeTextView.setText(typeName);
                }

                // Any change of type restarts the list at page one.
                loadList(true);

                return false;
            }
        });

        typeTextView.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               typeMenu.show();
           }
        });

    }



    public final void initStateMenu() {

        final String nolimit = getString(R.string.name_no_limit_text);

        // 所有卡状态
        final TextView stateTextView = findViewById(R.id.activity_vehicle_monthcard_list_state_textView);

        final PopupMenu stateMenu = new PopupMenu(this, stateTextView);

        stateMenu.getMenu().add(nolimit);

        // A null dictionary list leaves the menu with only the no-limit entry.
        List<DictionaryItem> list = DictionaryUtil.getDictionaryList("MC_CARD_STATE");

        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                stateMenu.getMenu().add(list.get(i).getName());
            }
        }

        stateMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {

                final String stateName = String.valueOf(item.getTitle());

                if (StringUtils.equals(stateName, nolimit)) {
                    stateTextView.setText(stateName);
                    stateCode = null;
                } else {

                    // The dictionary is fetched again at click time, not taken from the list used
                    // to build the menu.
                    stateCode = findCodeByName(DictionaryUtil.getDictionaryList("MC_CARD_STATE"), stateName);
                    stateTextView.setText(stateName);
                }

                loadList(true);

                return false;
            }
        });

        stateTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stateMenu.show();
            }
        });
    }


    /**
     * 通过name值，查找code值
     */
    public final String findCodeByName(List<DictionaryItem> list, String name) {

        // Linear scan in which the first item with an equal name wins when names repeat. When
        // nothing matches, the empty string is returned. A null list makes the for-each loop throw
        // a NullPointerException.
        String result = "";

        for (DictionaryItem dictionaryItem : list) {

            String inputName = dictionaryItem.getName();

            if (StringUtils.equals(inputName, name)) {
                return dictionaryItem.getCode();
            }
        }

        return result;
    }

    public final void loadList(boolean first) {

        // A first load resets paging, shows the spinner and empties the visible list before asking
        // again.
        if (first) {
            pageIndex = 1;
            refreshLayout.setRefreshing(true);
            dataList.clear();
            adapter.notifyDataSetChanged();

            if (request != null) {
                request.cancel();
            }
        }

        ApiRequest task = new VehicleMonthCardListTask();
        // The callback is told whether this was a first load.
        task.setCallback(new VehicleMonthCardListCallback(this, first));

        // Arguments are the page, the page size of 10, vehicle, plate colour, start, end, state
        // code and type code. After a reset the call sends "1" and leaves pageIndex at 2, and the
        // next load-more sends "2" and leaves 3.
        task.execute(new String[]{String.valueOf(pageIndex++), String.valueOf(10), vehicleNo, plateColor, startTime, endTime, stateCode, typeCode });
        request = task;
    }
}
