/*
 * Shows a paged, searchable list of carrier tasks and lets the driver start a port appointment
 * from a task's start or end place. onCreate finds the list views, builds the adapter over
 * taskList, then binds the search panel (waybill number, empty/full type, start and end place
 * spinners, time range). loadTasks reads those filters, pages through DemandListRequest ten rows
 * at a time and appends the results to taskList, which the adapter displays directly. The two
 * appointment buttons on each row map the task's place code, check it against the ORDER_PLACE
 * dictionary and open PortOrderEditActivity with a new CarrierTask describing the appointment.
 */
package com.midetro.android.roadtrans.driver.activity.drayage;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.midetro.android.library.view.datetime.DateTimeDialog;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.port.PortOrderEditActivity;
import com.midetro.android.roadtrans.driver.adapter.drayage.CarrierTaskRecyclerAdapter;

import app.api.request.ToolbarHelper;
import app.net.call.Cancellable;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.toast.CommonUtil;
import app.toast.MessageUtil;
import app.ui.wheel.PickerType;
import app.freight.task.CarrierTask;
import app.popup.DictionaryLoader;
import fleet.model.TextValue;
import app.transport.api.DemandListRequest;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/*------------------------------------------------------------------------------------------
 * Carriertask列表Activity
 *----------------------------------------------------------------------------------------*/

/**
 * 提供运单的查询及显示功能
 */
public class CarriertaskActivity extends AppCompatActivity implements View.OnClickListener {

    public LinearLayout headLayout;                    // 搜索信息布局
    public SwipeRefreshLayout swipeRefreshLayout;      // 列表刷新控件
    public RecyclerView recyclerView;                  // 列表定义
    /**
     * Built in initList over taskList itself, so adding to or clearing taskList changes what the
     * list shows once the adapter is notified.
     */
    public CarrierTaskRecyclerAdapter adapter;
    public RelativeLayout searchHeadLayout;
    public ImageView stopIcon;
    public TextView stopLabel;
    public Button searchButton;
    public CheckBox searchCheckBox;
    public EditText wtnoEdit;
    public TextView isLoadedText;
    public Spinner startPlaceSpinner;
    public Spinner endPlaceSpinner;
    public TextView startTimeText;
    public TextView endTimeText;
    /**
     * Next page number to request; loadTasks sends the current value and then increments it, a
     * fresh load resets it to 1, and a failed request steps it back.
     */
    public volatile int page = 1;
    public ArrayAdapter<TextValue> startPlaceAdapter;
    public ArrayAdapter<TextValue> endPlaceAdapter;
    /**
     * Request currently in flight, kept so that a fresh load can cancel it before clearing the
     * list.
     */
    public Cancellable request = null;
    /**
     * True while the search panel is visible; onClick flips it each time the header is tapped.
     */
    public Boolean expanded = false;
    /**
     * Empty/full filter sent with each request: "E", "F", or null for no limit, set by the popup
     * menu built in initTypeMenu.
     */
    public String selectedType = null;
    /**
     * Backing lists for the start and end spinner adapters; loadPlaces refills them in place so
     * the existing adapters see the new items.
     */
    public List<TextValue> startPlaces = new ArrayList<>();
    public List<TextValue> endPlaces = new ArrayList<>();
    /**
     * When non-null, loadPlaces preselects this task's start and end place codes in the spinners.
     */
    public CarrierTask orderInfo = null;

    /**
     * 运单列表数据
     */
    public List<CarrierTask> taskList = new ArrayList<>();

    /**
     * 设置隐藏搜索框动作
     *
     * @param view 事件来源控件
     */
    @Override
    public void onClick(View view) {
        // The search checkbox also uses this listener, but its id has no case here, so its clicks
        // reach default.
        switch (view.getId()) {
            case R.id.activity_carriertask_list_head_search: {
                // Collapsing the panel: the search is applied by reloading, and the filters are
                // cleared first unless the checkbox is ticked, so a ticked box keeps the last
                // filters active.
                if (expanded) {
                    // FLAG_ALT_FOCUSABLE_IM changes how the window works with the input method
                    // while the fields are hidden; the expand branch clears it again so the search
                    // fields can take keyboard input.
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                    headLayout.setVisibility(View.GONE);
                    if (!searchCheckBox.isChecked()) {
                        resetFilters();
                    }
                    loadTasks(true);
                    stopLabel.setText(getResources().getString(R.string.show));
                    stopIcon.setBackground(getResources().getDrawable(R.mipmap.ic_show));
                    expanded = false;

                } else {
                    // The place dictionary is loaded before the panel is shown so the spinners are
                    // filled when they become visible.
                    loadPlaces();
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                    headLayout.setVisibility(View.VISIBLE);
                    stopLabel.setText(getResources().getString(R.string.hiden));
                    stopIcon.setBackground(getResources().getDrawable(R.mipmap.ic_hiden));
                    expanded = true;
                }
            }
            break;

            // Runs a fresh search with whatever filters are currently entered, without collapsing
            // the panel.
            case R.id.activity_carriertask_search_but: {
                loadTasks(true);
            }
            break;

            default:
                break;
        }

    }

    /**
     * 函数入口
     *
     * @param savedInstanceState 保存上一次窗口状态
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_carriertask);
        ToolbarHelper.setupToolbar(this, R.string.carrier_task);

        // findListViews must run after setContentView, because it looks up every view and builds
        // the adapter and spinners that loadTasks later reads.
        findListViews();

    }

    /**
     * 刷新列表
     */
    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 each time the screen returns to the foreground, so a task list
        // changed by another screen is shown again.
        loadTasks(true);
    }

    /**
     * 初始化列表，绑定Adapter并添加监听器
     */
    public final void initList() {
        // The adapter is given taskList itself rather than a copy, which is why loadTasks only
        // appends to or clears that list.
        adapter = new CarrierTaskRecyclerAdapter(R.layout.list_item_drayage_carriertask, taskList);

        // 实例化一个线性表布局
        LinearLayoutManager manager = new LinearLayoutManager(this);

        // 刷新监听
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadTasks(true);
            }
        });

        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        // 加载更多监听
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEnableLoadMore(true);
        // Turns load-more off while the first page does not fill the screen, so a short list does
        // not trigger a second-page request at once.
        adapter.disableLoadMoreIfNotFullPage();
        adapter.openLoadAnimation();
        adapter.setEmptyView(R.layout.layout_view_empty);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Waits one second before asking for the next page; loadTasks(false) keeps the
                // current filters and the page counter.
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadTasks(false);
                    }
                }, 1000);
            }
        }, recyclerView);

        // 预约监听
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.carriertask_startplace_jgyy_but: {
                        // The clicked position indexes taskList directly, since that list is the
                        // adapter's data.
                        reserveStartPlace(taskList.get(position));
                        break;
                    }

                    case R.id.carriertask_endplace_jgyy_but: {
                        reserveEndPlace(taskList.get(position));
                        break;
                    }

                    default: {
                        break;
                    }
                }
            }
        });
    }

    /**
     * 查询列表数据
     *
     * @param fresh 是否刷新（重新获取列表数据）
     */
    public void loadTasks(final boolean fresh) {
        // This local request shadows the field of the same name; the field is only updated just
        // before execute.
        ApiRequest request;
        String startPlace = null;
        String endPlace = null;

        if (startPlaceSpinner.getSelectedItem() != null) {
            startPlace = ((TextValue) startPlaceSpinner.getSelectedItem()).getValue();
        }
        if (endPlaceSpinner.getSelectedItem() != null) {
            endPlace = ((TextValue) endPlaceSpinner.getSelectedItem()).getValue();
        }
        // A fresh load restarts from page 1 and empties the list at once, so rows from an earlier
        // search never mix with new ones.
        if (fresh) {
            page = 1;
            swipeRefreshLayout.setRefreshing(true);
            taskList.clear();
            adapter.notifyDataSetChanged();

            // Cancelling the old request keeps a late reply from appending stale rows into the
            // list that was just cleared.
            if (this.request != null) {
                this.request.cancel();
            }
        }

        request = new DemandListRequest();
        request.setCallback(new DataCallback<List<CarrierTask>>() {
            @Override
            public void onResult(boolean success, String error, final List<CarrierTask> tasks) {
                // The spinner is only started for fresh loads, so only they need to stop it.
                if (fresh) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                if (success) {
                    // A successful reply with no rows ends paging the same way a short page does.
                    if (tasks != null && tasks.size() > 0) {
                        taskList.addAll(tasks);

                        // 数据新旧判断
                        if (fresh) {
                            // 获取数据正常则先更新列表数据
                            adapter.setNewData(taskList);
                            // Ten is the page size sent in args; for example a fresh reply of 7
                            // tasks marks the end, while 10 leaves load-more enabled for page 2.
                            if (tasks.size() < 10) {
                                adapter.loadMoreEnd();
                            }
                        } else {
                            // 加载更多
                            if (10 > tasks.size()) {
                                adapter.loadMoreEnd();
                            } else {
                                adapter.loadMoreComplete();
                            }
                        }
                    } else {
                        // Also ends paging when the reply list is null.
                        adapter.loadMoreEnd();
                    }
                } else {
                    // Undoes the increment made when the args were built, so the next attempt asks
                    // for the same page again; after a failed fresh load page is back to 1.
                    page--;
                    CommonUtil.showToast(CarriertaskActivity.this, error, Toast.LENGTH_LONG);
                    if (!fresh) {
                        adapter.loadMoreFail();
                    }
                }
                // The error text doubles as a status string; a value of "success" shows an extra
                // confirmation toast.
                if (error.equals("success")) {
                    CommonUtil.showToast(CarriertaskActivity.this, "信息加载成功！",
                            Toast.LENGTH_LONG);
                }

                // Final refresh so the adapter shows taskList after any of the branches above.
                adapter.notifyDataSetChanged();
            }
        });

        // Argument order is page, page size, waybill number, type, start place, end place, start
        // time, end time; page++ sends the current page then advances it, so a fresh load sends 1
        // and leaves page at 2, and the next load-more sends 2.
        String[] args = new String[]{String.valueOf(page++), String.valueOf(10),
                wtnoEdit.getText().toString().trim(), selectedType, startPlace, endPlace,
                startTimeText.getText().toString(), endTimeText.getText().toString()};

        // Stored before execute so that a later fresh load can cancel this call.
        this.request = request;
        request.execute(args);
    }

    /**
     * 初始化所有视图对象
     */
    public final void findListViews() {
        // The swipe layout and recycler view must be found before initList, which attaches
        // listeners to them; initViews then binds the search panel.
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.activity_carriertask_list_swip);
        recyclerView = (RecyclerView) findViewById(R.id.activity_carriertask_list_recyclerview);
        initList();
        initViews();
    }


    /**
     * 绑定视图处理函数
     */
    public final void bindViews() {
        headLayout = (LinearLayout) findViewById(R.id.activity_carriertask_list_head);
        searchHeadLayout = (RelativeLayout) findViewById(R.id.activity_carriertask_list_head_search);
        searchHeadLayout.setOnClickListener(this);
        stopIcon = (ImageView) findViewById(R.id.activity_carriertask_list_iv_stop);
        stopLabel = (TextView) findViewById(R.id.activity_carriertask_list_tv_stop);
        searchButton = (Button) findViewById(R.id.activity_carriertask_search_but);
        searchButton.setOnClickListener(this);
        wtnoEdit = (EditText) findViewById(R.id.activity_carriertask_wtno_edit);
        // Called right after wtnoEdit is found, since the filter is appended to that field's
        // existing filters.
        setAllCapsFilter();
        isLoadedText = (TextView) findViewById(R.id.activity_carriertask_isloaded_textview);
        // Placed after isLoadedText is found because the popup menu is anchored to that view and
        // opened by its click.
        initTypeMenu();
        startPlaceSpinner = (Spinner) findViewById(R.id.activity_carriertask_startplace_spinner);
        endPlaceSpinner = (Spinner) findViewById(R.id.activity_carriertask_endplace_spinner);
        startTimeText = (TextView) findViewById(R.id.activity_carriertask_starttime_textview);
        endTimeText = (TextView) findViewById(R.id.activity_carriertask_endtime_textview);
        searchCheckBox = (CheckBox) findViewById(R.id.activity_carriertask_search_checkbox);
        searchCheckBox.setOnClickListener(this);
    }

    /**
     * 初始化页面
     */
    public final void initViews() {
        // The spinners must be found in bindViews before their adapters are built, and the time
        // views before their click listeners are attached.
        bindViews();
        initStartPlaceSpinner();
        initEndPlaceSpinner();
        bindTimeClickListeners();
    }

    /**
     * 将运单号输入转换为大写形式
     */
    public final void setAllCapsFilter() {
        // The existing filters are copied into an array one slot longer, so any length limit from
        // the layout is kept.
        InputFilter[] filters = wtnoEdit.getFilters();
        filters = Arrays.copyOf(filters, filters.length + 1);
        // AllCaps converts typed letters to upper case as they are entered; for example "abc12" is
        // stored as "ABC12".
        filters[filters.length - 1] = new InputFilter.AllCaps();
        wtnoEdit.setFilters(filters);
    }

    /**
     * 获取Resources对象
     *
     * @return Resources对象
     */
    @Override
    public Resources getResources() {
        // Pins fontScale to 1.0 on every resource lookup, so the system font-size setting does not
        // enlarge text in this screen's fixed layouts.
        Resources res = super.getResources();
        if (null != res) {
            Configuration config = res.getConfiguration();
            if (null != config
                    && config.fontScale != 1.0F) {
                config.fontScale = 1.0F;
                DisplayMetrics metrics = res.getDisplayMetrics();
                res.updateConfiguration(config, metrics);
            }
        }
        return res;
    }

    /**
     * 加载起始及目的地点字典内容
     */
    public final void loadPlaces() {
        // A null dictionary leaves both spinners as they were; otherwise both get the same place
        // list.
        List<TextValue> list = DictionaryLoader.getCodeList("DDPLACE");

        if (list != null) {
            startPlaces.clear();
            endPlaces.clear();
            startPlaces.addAll(list);
            endPlaces.addAll(list);
            // The lists were filled in place, so notifying the adapters is enough to refresh both
            // spinners.
            startPlaceAdapter.notifyDataSetChanged();
            endPlaceAdapter.notifyDataSetChanged();
            // Preselection uses the full dictionary list, whose indexes match the spinner
            // positions because both spinners were filled from it.
            if (orderInfo != null) {
                selectSpinnerItem(startPlaceSpinner, list, orderInfo.getStartPlaceCode());
                selectSpinnerItem(endPlaceSpinner, list, orderInfo.getEndPlaceCode());
            }
        }
    }

    /**
     * 初始化空重选择菜单
     */
    public final void initTypeMenu() {
        // The no-limit title is kept so the click handler can tell it apart from the two type
        // entries.
        final String noLimitText = getString(R.string.name_no_limit_text);
        final PopupMenu menu = new PopupMenu(this, isLoadedText);
        List<TextValue> list = new ArrayList<>();
        TextValue stringEntityA = new TextValue();
        stringEntityA.setText("空箱");
        stringEntityA.setValue("E");
        TextValue stringEntityB = new TextValue();
        stringEntityB.setText("重箱");
        stringEntityB.setValue("F");
        list.add(stringEntityA);
        list.add(stringEntityB);

        // 加载Item添加Menu
        for (int i = 0; i <= list.size(); i++) {

            // The loop runs list.size() + 1 times: index 0 adds the no-limit entry, and indexes 1
            // and 2 add the list entries at 0 and 1, giving three menu items.
            if (i == 0) {
                menu.getMenu().add(noLimitText);
            } else {
                menu.getMenu().add(list.get(i - 1).getText());
            }
        }

        // Menu的回调处理
        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Choosing no limit clears both the label and the type sent in the query.
                if (noLimitText.equals(item.getTitle().toString())) {
                    isLoadedText.setText(null);
                    selectedType = null;
                } else {
                    isLoadedText.setText(item.getTitle().toString());
                    // The type is chosen from the title text: a title containing 空 gives "E", any
                    // other gives "F".
                    if (item.getTitle().toString().contains("空")) {
                        selectedType = "E";
                    } else {
                        selectedType = "F";
                    }
                }

                return true;
            }
        });

        // 重箱类型选择
        isLoadedText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menu.show();
            }
        });
    }

    /**
     * 绑定起点时间及终点时间点击监听
     */
    public final void bindTimeClickListeners() {
        startTimeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Date date = null;

                // Empty text leaves date null, so the dialog opens without a preset date.
                if (!startTimeText.getText().toString().equals("")) {
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    ParsePosition pos = new ParsePosition(0);
                    // Parsing with a ParsePosition returns null instead of throwing when the text
                    // does not match yyyy-MM-dd HH:mm, so an unparsable value also opens with no
                    // preset.
                    date = formatter.parse(startTimeText.getText().toString(), pos);
                }

                final DateTimeDialog dateTimeDialog = new DateTimeDialog(CarriertaskActivity.this,
                        PickerType.ALL, false, "");
                dateTimeDialog.setDate(date);
                dateTimeDialog.setOnDateSelectListener(new DateTimeDialog.DateSelectListener() {
                    @Override
                    public void onDateSelected(Date date) {
                        SimpleDateFormat dateFormat = new SimpleDateFormat(
                                "yyyy-MM-dd HH:mm");
                        // Written back in the same yyyy-MM-dd HH:mm pattern that is parsed above
                        // and sent as the start-time query argument.
                        startTimeText.setText(dateFormat.format(date));
                    }
                });
                dateTimeDialog.show();
            }
        });

        // Same flow as the start time, but it reads and writes the end time text.
        endTimeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Date date = null;

                if (!endTimeText.getText().toString().equals("")) {
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    ParsePosition pos = new ParsePosition(0);
                    date = formatter.parse(endTimeText.getText().toString(), pos);
                }

                final DateTimeDialog dateTimeDialog = new DateTimeDialog(CarriertaskActivity.this,
                        PickerType.ALL, false, "");
                dateTimeDialog.setDate(date);
                dateTimeDialog.setOnDateSelectListener(new DateTimeDialog.DateSelectListener() {
                    @Override
                    public void onDateSelected(Date date) {
                        SimpleDateFormat dateFormat = new SimpleDateFormat(
                                "yyyy-MM-dd HH:mm");
                        endTimeText.setText(dateFormat.format(date));
                    }
                });
                dateTimeDialog.show();
            }
        });
    }

    /**
     * 重置查询条件
     */
    public final void resetFilters() {
        // Clears every filter that loadTasks reads, so the next load runs unfiltered.
        wtnoEdit.setText(null);
        isLoadedText.setText(null);
        selectedType = null;
        // Rebuilding the spinner adapters ends with setSelection(0), so both places return to the
        // first dictionary entry.
        initStartPlaceSpinner();
        initEndPlaceSpinner();
        startTimeText.setText(null);
        endTimeText.setText(null);
    }

    /**
     * 按编码选中下拉框中的对应项
     */
    public final void selectSpinnerItem(Spinner spinner, List<TextValue> typeList, String type) {
        // A null or empty code leaves the current selection unchanged.
        if (type == null || type.isEmpty()) {
            return;
        }

        // Selects the first entry whose value equals the code; if none matches, the selection is
        // left as it was.
        for (int i = 0; i < typeList.size(); i++) {
            if (type.equals(typeList.get(i).getValue())) {
                spinner.setSelection(i);
                break;
            }
        }
    }

    /**
     * 更新起始地点框内容
     */
    public final void initStartPlaceSpinner() {
        startPlaceAdapter = new ArrayAdapter<TextValue>(this, R.layout.spinner_checked_text,
                startPlaces) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                // A new row is inflated on every call instead of reusing convertView, so each row
                // is built from the current selection.
                View view = View.inflate(getContext(), R.layout.spinner_item_layout, null);
                TextView textView = (TextView) view.findViewById(R.id.spinner_item_label);
                ImageView imageView = (ImageView) view.findViewById(R.id.spinner_item_checked_image);
                textView.setText(startPlaces.get(position).getText());

                // The row at the selected position gets a grey background and a checked icon; all
                // other rows get white and an unchecked icon.
                if (startPlaceSpinner.getSelectedItemPosition() == position) {
                    view.setBackgroundColor(getResources().getColor(R.color.light_grey));
                    imageView.setImageResource(R.drawable.check_selected);
                } else {
                    view.setBackgroundColor(getResources().getColor(R.color.white));
                    imageView.setImageResource(R.drawable.check_unselect);
                }
                return view;
            }
        };
        startPlaceAdapter.setDropDownViewResource(R.layout.spinner_item_layout);
        startPlaceSpinner.setAdapter(startPlaceAdapter);
        // A new adapter starts at position 0, which resetFilters relies on to clear the start
        // place.
        startPlaceSpinner.setSelection(0);
    }

    /**
     * 更新目的地点框内容
     */
    public final void initEndPlaceSpinner() {
        // Mirrors the start place spinner, but reads endPlaces and checks the end spinner's
        // selection.
        endPlaceAdapter = new ArrayAdapter<TextValue>(this, R.layout.spinner_checked_text,
                endPlaces) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = View.inflate(getContext(), R.layout.spinner_item_layout, null);
                TextView textView = (TextView) view.findViewById(R.id.spinner_item_label);
                ImageView imageView = (ImageView) view.findViewById(R.id.spinner_item_checked_image);
                textView.setText(endPlaces.get(position).getText());

                if (endPlaceSpinner.getSelectedItemPosition() == position) {
                    view.setBackgroundColor(getResources().getColor(R.color.light_grey));
                    imageView.setImageResource(R.drawable.check_selected);
                } else {
                    view.setBackgroundColor(getResources().getColor(R.color.white));
                    imageView.setImageResource(R.drawable.check_unselect);
                }
                return view;
            }
        };
        endPlaceAdapter.setDropDownViewResource(R.layout.spinner_item_layout);
        endPlaceSpinner.setAdapter(endPlaceAdapter);
        endPlaceSpinner.setSelection(0);
    }

    /**
     * 判断地点是否为可预约作业地点
     */
    public Boolean isOrderPlace(String code) {
        // Codes that can be booked come from the ORDER_PLACE dictionary; a missing dictionary
        // means no place can be booked.
        List<TextValue> list = DictionaryLoader.getCodeList("ORDER_PLACE");
        if (list == null) {
            return false;
        }
        for (TextValue fieldEntity : list
                ) {
            if (fieldEntity.getValue().equals(code)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Books at the task's start place using the task's own waybill number.
     */
    public void reserveStartPlace(CarrierTask task) {
        String startPlace = task.getStartPlaceCode();

        // "YQ" is looked up as "C_YYYQ", and "KY" is refused here with a message before any
        // dictionary check.
        if ("YQ".equals(startPlace)) {
            startPlace = "C_YYYQ";
        } else if ("KY".equals(startPlace)) {
            MessageUtil.show(this, "中哈地点不可预约提空或提重！");
            return;
        }

        CarrierTask order = new CarrierTask();
        // The mapped code must appear in ORDER_PLACE; otherwise a message is shown and no screen
        // opens.
        if (isOrderPlace(startPlace)) {
            order.setZywtno(task.getWtno());
            order.setZyPlace(startPlace);
            // Type code from the load state: "E" gives "02", "F" gives "01", anything else an
            // empty string.
            if (task.getIsLoaded().equals("E")) {
                order.setZyType("02");
            } else if (task.getIsLoaded().equals("F")) {
                order.setZyType("01");
            } else {
                order.setZyType("");
            }
            openPortOrderEdit(order);
        } else {
            MessageUtil.show(this, "起始地点不是可预约作业地点，不可预约！");
        }
    }

    /**
     * Books at the task's end place; unlike the start side, "KY" is accepted and looked up as
     * "LYGKY".
     */
    public void reserveEndPlace(CarrierTask task) {
        String endPlace = task.getEndPlaceCode();

        if ("YQ".equals(endPlace)) {
            endPlace = "C_YYYQ";
        } else if ("KY".equals(endPlace)) {
            endPlace = "LYGKY";
        }

        CarrierTask order = new CarrierTask();
        if (isOrderPlace(endPlace)) {
            // Uses the end waybill number rather than the task's main number.
            order.setZywtno(task.getEndWtno());
            order.setZyPlace(endPlace);
            // End-side type codes differ from the start side: "E" gives "04", "F" gives "03",
            // anything else an empty string.
            if (task.getIsLoaded().equals("E")) {
                order.setZyType("04");
            } else if (task.getIsLoaded().equals("F")) {
                order.setZyType("03");
            } else {
                order.setZyType("");
            }
            openPortOrderEdit(order);
        } else {
            MessageUtil.show(this, "目的地点不是可预约作业地点，不可预约！");
        }
    }

    public final void openPortOrderEdit(CarrierTask order) {
        Intent intent = new Intent(this, PortOrderEditActivity.class);
        // The edit screen receives the tag "4" together with the new CarrierTask under
        // "carrierinfo"; the task is not saved here.
        intent.putExtra("type_tag", "4");
        intent.putExtra("carrierinfo", order);
        startActivity(intent); // 启动
    }
}
