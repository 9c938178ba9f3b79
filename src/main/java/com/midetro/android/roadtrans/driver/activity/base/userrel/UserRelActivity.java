/*
 * Lists the contacts of one customer level, read from the "khlevel_tag" extra, in a SwipeListView.
 * onCreate sets the title for levels "0", "1" and "5" and creates the list view, adapter and
 * refresh layout. Each onResume, swipe-down or pull-up calls loadData. Its QueryCustomersByLevel
 * callback appends results to the shared items list and reattaches the adapter. The add menu item
 * opens UserRelAddActivity with the same level, and the list reloads on return because onResume
 * runs again.
 */
package com.midetro.android.roadtrans.driver.activity.base.userrel;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midetro.android.library.view.RefreshLayout;
import com.midetro.android.library.view.swipeview.SwipeListView;
import com.midetro.android.roadtrans.driver.R;

import app.net.http.ApiRequest;
import app.net.request.ResultCallback;
import app.api.request.ToolbarHelper;
import fleet.model.ContactItem;
import app.customer.QueryCustomersByLevel;
import app.ui.relation.SwipeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 按客户级别显示的客户关系列表
 */
public class UserRelActivity extends AppCompatActivity {
    public RefreshLayout refreshLayout;
    /**
     * One list shared with the adapter: loadData clears and fills it, and the callback hands it
     * back to the adapter.
     */
    public List<ContactItem> items = new ArrayList<>();
    public SwipeAdapter adapter = null;
    public SwipeListView listView;
    public String khLevel = null;

    public static void forwardLoad(UserRelActivity activity, boolean reload) {
        activity.loadData(reload);
    }

    public static List getItems(UserRelActivity activity) {
        return activity.items;
    }

    public static SwipeListView getListView(UserRelActivity activity) {
        return activity.listView;
    }

    /**
     * 重新加载数据
     */
    public final void refreshData(){
        // The spinner is shown here because loadData(true) only stops it, in its callback.
        refreshLayout.setRefreshing(true);
        loadData(true);
    }

    /**
     * 初始化列表
     */
    public final void initListView() {
        listView = (SwipeListView) findViewById(R.id.swipeListView);
        // The adapter is created here but is attached to the list view only in the first loadData
        // callback.
        adapter = new SwipeAdapter(this, items);
    }

    /**
     * 初始化刷新布局
     */
    public final void initRefreshLayout() {
        refreshLayout = (RefreshLayout) findViewById(R.id.activity_user_rel_refreshLayout);

        TypedArray typedArray = obtainStyledAttributes(new int[]{R.attr.colorPrimary});
        int colorPrimaryId = typedArray.getResourceId(0, 0);
        typedArray.recycle();
        refreshLayout.setColorSchemeResources(colorPrimaryId);

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(true);
            }
        });

        // Pull-up appends a new result to items without clearing, using the same parameters as a
        // reload; it is only reached after a reload that brought no list.
        refreshLayout.setOnLoadListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(false);
            }
        });
    }

    /**
     * 根据客户级别初始化视图元素
     */
    public final void initViewsByLevel() {
        // "0".equals tolerates a missing extra; a level other than these three skips setupToolbar.
        if ("0".equals(khLevel)) {
            ToolbarHelper.setupToolbar(this, R.string.title_blacklist);
        } else if ("1".equals(khLevel)) {
            ToolbarHelper.setupToolbar(this, R.string.title_customer_relationship);
        } else if ("5".equals(khLevel)) {
            ToolbarHelper.setupToolbar(this, R.string.title_special_focus);
        }
        initListView();
        initRefreshLayout();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_rel_list);
        khLevel = this.getIntent().getStringExtra("khlevel_tag");
        initViewsByLevel();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_user_rel, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.user_rel_add) {
            Intent intent = new Intent(UserRelActivity.this, UserRelAddActivity.class);
            // The add screen gets the same level, and its fillItems stamps that level onto every
            // row it loads.
            intent.putExtra("khlevel_tag", khLevel);
            startActivity(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshData();
    }

    public static RefreshLayout getRefreshLayout(UserRelActivity activity) {
        return activity.refreshLayout;
    }

    public final void loadData(final boolean reload) {

        // A reload re-enables pull-up and empties items before the request, so a failed reload
        // shows an empty list once the callback reattaches the adapter.
        if (reload) {
            refreshLayout.setEnabledLoad(true); // 重置加载
            items.clear();
        }

        ApiRequest request = new QueryCustomersByLevel();
        request.setCallback(new ResultCallback<List<ContactItem>>() {
            @Override
            public void onResult(boolean success, List<ContactItem> result) {
                if (reload)
                    getRefreshLayout(UserRelActivity.this).setRefreshing(false);
                else
                    getRefreshLayout(UserRelActivity.this).setLoading(false);


                // Only a successful, non-empty result is appended. For example, three rows on a
                // reload replace the cleared list with those three, while an empty list adds
                // nothing but still disables loading below.
                if (success && result != null && result.size() > 0) {
                    getItems(UserRelActivity.this).addAll(result);

                }

                // The request is unpaged, so any response holds every row and disables pull-up
                // loading until the next reload.
                if (result != null)
                    getRefreshLayout(UserRelActivity.this).setEnabledLoad(false);

                // The adapter is set again on every response, even a failed one; this is what
                // first attaches it, and it redraws the list with the current items.
                adapter.setItems(getItems(UserRelActivity.this));
                getListView(UserRelActivity.this).setAdapter(adapter);

            }
        });

        request.setParams(new String[]{khLevel,""});
    }

}
