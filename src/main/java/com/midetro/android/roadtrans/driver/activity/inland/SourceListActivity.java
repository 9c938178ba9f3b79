/*
 * Shows a paged, filterable list of cargo sources with pull-to-refresh and load-more, and opens
 * screens to add a source or view one. onCreate binds the views and wires the listeners, and each
 * onResume starts a fresh load. The search button, the only-mine toggle and a pull gesture restart
 * from page 1, while the load-more listener asks for the next page. fetchSources shares pageIndex,
 * adapter, refreshLayout and the last request with these listeners. It reads the filters from the
 * text fields each time it requests a page.
 */
package com.midetro.android.roadtrans.driver.activity.inland;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.midetro.android.library.view.RefreshLayout;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.adapter.inland.SourceListRecyclerAdapter;

import app.cargo.request.CargomarkListRequest;
import cargo.listing.model.PalletOrder;
import app.core.UserSession;
import app.net.http.ApiRequest;
import app.net.request.ResultCallback;
import app.net.call.Cancellable;
import app.api.request.ToolbarHelper;

import java.util.List;

public class SourceListActivity extends AppCompatActivity {

    /**
     * Created in setupRecyclerView; fetchSources clears it on refresh and appends each successful
     * page to it.
     */
    public SourceListRecyclerAdapter adapter = null;

    /**
     * Next page to request, starting at 1; fetchSources takes its value and advances it, and its
     * callback may step it back.
     */
    public volatile int pageIndex = 1;

    public RefreshLayout refreshLayout;

    /**
     * Latest page request, kept so that a refresh can cancel it before the list restarts.
     */
    public Cancellable request = null;

    public TextView cargoName = null;
    public TextView startCity = null;
    public TextView endCity = null;
    public TextView adder = null;
    public ToggleButton onlyMyToggle = null;
    public Button searchButton = null;

    public boolean onlyMine = false;

    public final void setupAddButton() {
        FloatingActionButton addButton = findViewById(R.id.activity_source_list_floatingActionButton);
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SourceListActivity.this, SourceEditActivity.class);
                SourceListActivity.this.startActivity(intent);
            }
        });
    }

    public final void setupRecyclerView() {
        RecyclerView recyclerView = findViewById(R.id.activity_source_list_recyclerView);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new SourceListRecyclerAdapter();
        recyclerView.setAdapter(adapter);

        // Passes the tapped PalletOrder under the extra key item_tag, so the detail screen must
        // read that same key.
        adapter.setItemClickListener(new SourceListRecyclerAdapter.SourceItemClickListener() {
            @Override
            public void onItemClick(View view, PalletOrder source) {
                Intent intent = new Intent(SourceListActivity.this, SourceDetailActivity.class);
                intent.putExtra("item_tag", source);
                SourceListActivity.this.startActivity(intent);
            }
        });
    }

    /**
     * Loads one page. With refresh true it goes back to page 1, turns load-more back on, empties
     * the list and cancels the last request before asking again. With false it appends the next
     * page to the current list.
     */
    public final void fetchSources(final boolean refresh) {
        if (refresh) {
            pageIndex = 1;
            refreshLayout.setEnabledLoad(true);
            adapter.clear();
            if (request != null) {
                request.cancel();
            }
        }

        // Reads and advances in one step: with pageIndex 3 this asks for page 3 and leaves 4. If
        // page 3 fails while pageIndex is still 4, the callback sets it back to 3, but if another
        // call has already moved it to 5 it stays.
        final int page = pageIndex++;
        ApiRequest sourceRequest = new CargomarkListRequest();
        sourceRequest.setCallback(new ResultCallback<List<PalletOrder>>() {
                                 @Override
                                 public void onResult(boolean success, List<PalletOrder> result) {
                                     // Stops whichever indicator started this load: the pull
                                     // indicator for a refresh, the footer for load-more.
                                     if (refresh) {
                                         refreshLayout.setRefreshing(false);
                                     } else {
                                         refreshLayout.setLoading(false);
                                     }
                                     // Fewer than 10 rows, the page size sent below, marks the
                                     // last page: 7 rows turn load-more off until the next
                                     // refresh. An empty list counts too, while a null result
                                     // leaves load-more on.
                                     if (result != null && result.size() < 10) {
                                         refreshLayout.setEnabledLoad(false);
                                     }
                                     if (success && result != null) {
                                         adapter.addItems(result);
                                     }
                                     // A page that failed or came back empty is requested again
                                     // next time, unless a newer request has already moved on.
                                     if ((!success || result == null || result.isEmpty())
                                             && pageIndex == page + 1) {
                                         pageIndex = page;
                                     }
                                 }
                             }
                );
        // The page size 10 here must match the threshold in the callback above. The userId slot is
        // null unless onlyMine is set.
        sourceRequest.setParams(new String[]{
                        String.valueOf(page), //pageIndex
                        String.valueOf(10), //pageSize
                        onlyMine ? UserSession.getUserId() : null, //userId
                        cargoName.getText().toString(), // cargoName
                        startCity.getText().toString(), // startCity
                        endCity.getText().toString(), // endCity
                        adder.getText().toString() // adder
                });
        request = sourceRequest;
    }

    // 加载更多
    public final void setupRefreshLayout() {
        refreshLayout = findViewById(R.id.activity_source_list_refreshLayout);

        // 设置加载更多时进度圈的颜色
        TypedArray typedArray = obtainStyledAttributes(new int[]{R.attr.colorPrimary});
        // Falls back to 0 if the theme attribute holds no resource; the id is read before recycle
        // releases the array.
        int sourceId = typedArray.getResourceId(0, 0);
        typedArray.recycle();
        refreshLayout.setColorSchemeResources(sourceId);

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                fetchSources(true);
            }
        });

        // The load listener reuses the refresh listener type, but it appends the next page instead
        // of restarting.
        refreshLayout.setOnLoadListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                fetchSources(false);
            }
        });
    }

    // 设置“搜索”按钮功能
    public final void setupSearchButton() {
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fetchSources(true);
            }
        });
    }

    public final void setupOnlyMyToggle() {
        onlyMyToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                onlyMine = isChecked;
                fetchSources(true);  // 切换开关后需刷新列表
            }
        });
    }

    /**
     * Order matters: bindViews fills the fields that the toggle and search setup use, and the
     * refresh layout and adapter must exist before any fetchSources call.
     */
    public final void initViews() {
        ToolbarHelper.setupToolbar(this, R.string.title_source);
        bindViews(); // 绑定控件
        setupAddButton();
        setupRefreshLayout();
        setupRecyclerView();
        setupOnlyMyToggle();
        setupSearchButton();
    }

    // 绑定控件
    public final void bindViews() {
        cargoName = findViewById(R.id.tv_cargo_name);
        startCity = findViewById(R.id.tv_start_city);
        endCity = findViewById(R.id.tv_end_city);
        adder = findViewById(R.id.tv_adder);
        onlyMyToggle = findViewById(R.id.toggleButton_only_my);
        searchButton = findViewById(R.id.btn_search);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_source_list);

        initViews();

    }

    /**
     * Reloads from page 1 each time the screen returns to the front, such as after the edit screen
     * closes, and turns the pull indicator on by hand because no gesture started it.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshLayout.setRefreshing(true);
        fetchSources(true);
    }

}
