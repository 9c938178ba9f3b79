/*
 * Shows a paged, filterable list of shipping notes and opens a detail screen for the tapped note.
 * initView sets up the toolbar, the list and three filters: the note number text, a state menu and
 * a type menu. Every filter change, swipe refresh and onResume calls loadNotes(true), while the
 * adapter's load-more callback calls loadNotes(false) after a one-second delay. loadNotes sends a
 * DealPageRequest with the page index, a page size of 10 and the three filter fields, and its
 * callback appends the results to noteList, the same list object the adapter displays. pageIndex
 * and currentRequest are shared by all these paths, so a refresh resets the page and cancels the
 * last request before starting a new one.
 */
package com.midetro.android.roadtrans.driver.activity.wccy;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.midetro.android.library.util.MySwipeRefreshLayout;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.adapter.wccy.ShippingNoteRecyclerAdapter;

import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.net.call.Cancellable;
import app.api.request.ToolbarHelper;
import app.toast.CommonUtil;
import app.popup.DictionaryLoader;
import fleet.model.TextValue;
import app.transport.joborder.ShippingNote;
import app.network.request.DealPageRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>描述：运单信息列表页面</p>
 * 1 实现运单列表功能，包括查询，载入详情下一级页面等<br>
 */
public class ShippingNoteInfoListActivity extends AppCompatActivity {

    // 列表刷新组件
    public MySwipeRefreshLayout refreshLayout;

    // 列表
    public RecyclerView recyclerView;

    // 构造适配器
    public ShippingNoteRecyclerAdapter adapter = null;

    // 运单数据列表
    public List<ShippingNote> noteList = new ArrayList<>();

    // 运单状态过滤条件
    public String stateFilter = null;

    // 运单号过滤条件
    public String numberFilter = null;

    // 运单类型过滤条件
    public String typeFilter = null;

    // 分页请求的当前页码
    public volatile int pageIndex = 1;

    // 当前加载的运单列表请求
    public Cancellable currentRequest = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // 绑定布局文件
        setContentView(R.layout.activity_wccy_shipping_note_info_list);

        // 初始化视图
        initView();
    }

    @Override
    public void onResume() {

        super.onResume();

        // Reloads from page 1 each time the screen becomes visible, which includes the first start
        // after onCreate and the return from the detail page.
        loadNotes(true);
    }

    /**
     * Must run after setContentView, since it looks views up by id; setupList runs before
     * setupFilters so that adapter exists before any filter callback reaches loadNotes.
     */
    public final void initView() {

        // 配置应用栏
        ToolbarHelper.setupToolbar(this, R.string.title_wccy_shipping_note_info_list);

        // 获取刷新布局View和运单列表View
        refreshLayout = findViewById(R.id.activity_wccy_shipping_note_info_list_swipeRefreshLayout);
        recyclerView = findViewById(R.id.activity_wccy_shipping_note_info_list_recyclerView);

        // 配置运单列表
        setupList();

        // 配置过滤条件
        setupFilters();
    }

    /**
     * @return void
     * @name 配置运单列表
     * @description <li>构造适配器</li>
     * <li>构造布局管理</li>
     * <li>配置刷新方法</li>
     * <li>配置列表方法</li>
     * <li>载入空布局</li>
     * <li>配置列表的加载更多监听方法</li>
     * <li>配置事件监听器：查看详情</li>
     */
    public final void setupList() {

        // 构造适配器
        adapter = new ShippingNoteRecyclerAdapter(R.layout.list_item_wccy_shipping_note_info, noteList);

        // 构造布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        // 配置刷新方法
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadNotes(true);
            }
        });

        // 配置列表方法
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        // 载入空布局
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEnableLoadMore(true);
        // This check depends on the adapter already being bound to recyclerView, which is why it
        // follows bindToRecyclerView and setEnableLoadMore.
        adapter.disableLoadMoreIfNotFullPage();
        adapter.openLoadAnimation();
        adapter.setEmptyView(R.layout.layout_view_empty);

        // 配置列表的加载更多监听器
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Waits 1000 ms before fetching; loadNotes(false) keeps noteList and appends the
                // next page instead of clearing it.
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadNotes(false);
                    }
                }, 1000);
            }
        }, recyclerView);

        // 配置事件监听器：直接点击查看运单详情
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                Intent intent = new Intent(ShippingNoteInfoListActivity.this, ShippingNoteInfoDetailActivity.class);
                // position indexes noteList directly, which matches the rows because the adapter
                // was built on that same list; the detail screen receives only the shipping note
                // number under "id_tag".
                intent.putExtra("id_tag", noteList.get(position).getShippingNoteNumber());

                startActivity(intent);
            }
        });
    }

    /**
     * @return void
     * @name 配置过滤条件
     * @description <li>设置按运单状态过滤条件</li>
     * <li>设置按运单号过滤条件</li>
     * <li>设置按运单类型过滤条件</li>
     */
    public final void setupFilters() {

        // 配置运单号
        setupNumberSearch();

        // 配置运单状态
        setupStateMenu();

        // 配置运单类型
        setupTypeMenu();
    }

    /**
     * @return void
     * @name 配置运单状态选择下拉菜单
     * @description <li>显示运单状态的下拉菜单</li>
     * <li>配置事件监听器：选择状态</li>
     */
    public final void setupStateMenu() {

        // Kept final so the menu listener can compare the chosen title against it to recognise the
        // no-limit entry.
        final String noLimitText = getString(R.string.name_no_limit_text);

        // 构造下拉菜单
        final TextView stateView = findViewById(R.id.activity_wccy_shipping_note_info_list_state_textView);
        final PopupMenu popupMenu = new PopupMenu(this, stateView);

        // 初始化下拉菜单项
        List<TextValue> list = DictionaryLoader.getCodeList("SHIPPINGNOTE_STATUS");
        if (list != null) {

            for (int i = 0; i < list.size(); i++) {
                // The first dictionary entry is replaced by the no-limit text, so that entry's own
                // text never appears in the menu; a null list leaves the menu empty.
                if (i == 0) {
                    popupMenu.getMenu().add(noLimitText);
                } else {
                    popupMenu.getMenu().add(list.get(i).getText());
                }
            }
        }

        // 配置事件监听器：选择状态类型
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {

                // Choosing no-limit clears both the shown text and stateFilter, so the request
                // sends null for the state; any other title is mapped through findLabel on the
                // same SHIPPINGNOTE_STATUS dictionary.
                if (noLimitText.equals(item.getTitle().toString())) {
                    stateView.setText(null);
                    stateFilter = null;
                } else {
                    stateView.setText(item.getTitle().toString());
                    stateFilter = DictionaryLoader.findLabel("SHIPPINGNOTE_STATUS", item.getTitle().toString());
                }

                // Every selection, even re-choosing the current one, restarts the list from page
                // 1.
                loadNotes(true);

                return true;
            }
        });

        // 配置显示下拉菜单触发操作
        stateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupMenu.show();
            }
        });
    }

    /**
     * @return void
     * @name 配置运单类型选择下拉菜单
     * @description <li>显示运单类型的下拉菜单</li>
     * <li>配置事件监听器：选择类型</li>
     */
    public final void setupTypeMenu() {

        final String noLimitText = getString(R.string.name_no_limit_text);

        // 构造下拉菜单
        final TextView typeView = findViewById(R.id.activity_wccy_shipping_note_info_list_type_textView);
        final PopupMenu popupMenu = new PopupMenu(this, typeView);

        // 初始化下拉菜单项
        List<TextValue> list = DictionaryLoader.getCodeList("PALLET_TYPE");
        if (list != null) {

            for (int i = 0; i < list.size(); i++) {
                // Same layout as the state menu: entry 0 of the PALLET_TYPE list becomes the
                // no-limit item and the rest keep their text.
                if (i == 0) {
                    popupMenu.getMenu().add(noLimitText);
                } else {
                    popupMenu.getMenu().add(list.get(i).getText());
                }
            }
        }

        // 配置事件监听器：选择类型
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {

                // No-limit sets typeFilter to null; any other title is converted with findLabel
                // before it is sent.
                if (noLimitText.equals(item.getTitle().toString())) {
                    typeView.setText(null);
                    typeFilter = null;
                } else {
                    typeView.setText(item.getTitle().toString());
                    typeFilter = DictionaryLoader.findLabel("PALLET_TYPE", item.getTitle().toString());
                }

                loadNotes(true);

                return true;
            }
        });

        // 配置显示下拉菜单触发操作
        typeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupMenu.show();
            }
        });
    }

    /**
     * @return void
     * @name 配置运单号查询输入框
     * @description 运单号输入变化时重新加载列表
     */
    public final void setupNumberSearch() {

        // 获取布局的View
        AutoCompleteTextView numberTextView = findViewById(R.id.activity_wccy_shipping_note_info_list_number_textView);

        // 对编辑框新增文本变化监听事件
        numberTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {

                // 载入过滤条件应用的运单列表信息
                numberFilter = s.toString();
                // Each edit, one per keystroke, restarts loading from page 1, and the refresh path
                // cancels the request still in flight, so the latest text drives the list;
                // clearing the field leaves numberFilter as an empty string rather than null.
                loadNotes(true);
            }
        });
    }

    /**
     * @param refresh true表示刷新列表，false表示加载列表
     * @return void
     * @name 加载运单信息列表
     * @description <li>调用API请求，获取运单列表，并显示在列表上</li><br>
     */
    public final void loadNotes(final boolean refresh) {

        // A refresh resets paging and empties noteList before the request, so the adapter shows no
        // stale rows; load-more skips this and keeps appending.
        if (refresh) {
            pageIndex = 1;
            refreshLayout.setRefreshing(true);
            noteList.clear();
            adapter.notifyDataSetChanged();

            // Cancelling the earlier request keeps its callback from adding an older page to the
            // emptied list.
            if (currentRequest != null) {
                currentRequest.cancel();
            }
        }

        ApiRequest<List<ShippingNote>> request = new DealPageRequest();
        request.setCallback(new DataCallback<List<ShippingNote>>() {
            @Override
            public void onResult(boolean success, String message, List<ShippingNote> result) {

                // Only the refresh path turned the spinner on, so only it turns it off.
                if (refresh) {
                    refreshLayout.setRefreshing(false);
                }

                if (success) {

                    // A null or empty page means there is no more data, so load-more is ended.
                    if (result == null || result.size() == 0) {
                        adapter.loadMoreEnd();
                    } else {
                        // 扩充数据
                        noteList.addAll(result);
                        // noteList already holds the new rows and setNewData hands the adapter
                        // that same list; fewer than 10 rows, the page size sent below, marks the
                        // last page.
                        if (refresh) {
                            //刷新
                            adapter.setNewData(noteList);
                            if (result.size() < 10) {
                                adapter.loadMoreEnd();
                            }
                        } else {
                            // For load-more, a full page of 10 keeps load-more open, while for
                            // example 7 rows ends it.
                            if (10 > result.size()) {
                                adapter.loadMoreEnd();
                            } else {
                                adapter.loadMoreComplete();
                            }
                        }
                    }
                } else if (!refresh) {
                    // A failed load-more steps pageIndex back so the retry asks for the same page:
                    // after page 2 is sent pageIndex is 3, and this returns it to 2. A failed
                    // refresh leaves pageIndex advanced and noteList empty.
                    pageIndex--;
                    adapter.loadMoreFail();
                }

                // The server message is toasted after every result, whether the request succeeded
                // or failed.
                CommonUtil.showToast(ShippingNoteInfoListActivity.this, message, Toast.LENGTH_LONG);

                adapter.notifyDataSetChanged();
            }
        });
        // pageIndex++ sends the current page and then advances it, so a refresh sends 1 and leaves
        // 2 for the next load-more; the arguments are page, size 10, note number, state and type,
        // in that order.
        request.execute(new String[]{String.valueOf(pageIndex++), String.valueOf(10), numberFilter, stateFilter, typeFilter});
        // Stored so that the next refresh can cancel it.
        currentRequest = request;
    }
}
