/*
 * Searches company contacts through QueryCustomersByCompany and shows them in a ListView, for
 * adding to the level passed in "khlevel_tag". Each onResume queries with a null keyword; the load
 * button queries with the text in the search box. A successful result replaces items wholesale
 * after fillItems stamps every row with this level and the logged-in user's id and account, and
 * then the adapter is notified.
 */
package com.midetro.android.roadtrans.driver.activity.base.userrel;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.midetro.android.roadtrans.driver.R;

import app.net.http.ApiRequest;
import app.net.request.ResultCallback;
import app.core.UserSession;
import app.api.request.ToolbarHelper;
import fleet.model.ContactItem;
import app.customer.QueryCustomersByCompany;
import app.ui.relation.RelAdapter;

import java.util.ArrayList;
import java.util.List;

public class UserRelAddActivity extends AppCompatActivity {
    public RelAdapter adapter = null;
    public List<ContactItem> items = new ArrayList<>();
    public String khLevel = null;
    public EditText searchInput = null;
    public Button loadButton = null;

    /**
     * 暴露搜索框
     */
    public static EditText getSearchInput(UserRelAddActivity activity) {
        return activity.searchInput;
    }

    public static List getItems(UserRelAddActivity activity) {
        return activity.items;
    }

    public static RelAdapter getAdapter(UserRelAddActivity activity) {
        return activity.adapter;
    }

    /**
     * 加载数据
     */
    public final void loadUsers() {
        queryUsers(null);
    }

    /**
     * 初始化列表
     */
    public final void initListView() {
        ListView listView = (ListView) findViewById(R.id.activity_no_user_rel_listView);
        // The adapter wraps items itself, so later clear and addAll calls on that list appear
        // after notifyDataSetChanged without a new adapter.
        adapter = new RelAdapter(this, items);
        listView.setAdapter(adapter);
    }


    public final void initViews() {
        ToolbarHelper.setupToolbar(this, R.string.title_user_rel_add);  // 初始化标题

        // 此项初始化必须在loadUsers()方法前，否则适配器为空而引起空指针
        initListView();
    }

    /**
     * 按关键字查询用户
     */
    public final void queryUsers(String keyword) {
        ApiRequest request = new QueryCustomersByCompany();
        request.setCallback(new ResultCallback<List<ContactItem>>() {
            @Override
            public void onResult(boolean success, List<ContactItem> result) {
                // On failure or a null result the previous rows stay on screen.
                if (success && result != null) {
                    // Clearing first makes each query replace the list instead of appending to it.
                    getItems(UserRelAddActivity.this).clear();
                    getItems(UserRelAddActivity.this).addAll(fillItems(result));
                    getAdapter(UserRelAddActivity.this).notifyDataSetChanged();
                }
            }
        });
        // The keyword is null when called from loadUsers, otherwise the typed text, passed even if
        // empty.
        request.setParams(new String[]{keyword});
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.midetro.android.roadtrans.driver.R.layout.activity_user_rel_add);
        searchInput = (EditText) findViewById(com.midetro.android.roadtrans.driver.R.id.tv_compname);
        loadButton = (Button)findViewById(R.id.btn_loaddata);

        // Read before initViews; fillItems copies it onto every result row.
        khLevel = getIntent().getStringExtra("khlevel_tag");// 获取客户级别
        initViews();

        // 加载按钮事件
        loadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String keyword = getSearchInput(UserRelAddActivity.this).getText().toString();
                queryUsers(keyword);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        loadUsers();
    }

    public static void forwardQuery(UserRelAddActivity activity, String keyword) {
        activity.queryUsers(keyword);
    }

    /**
     * 用当前客户级别和登录用户信息填充ContactItem中的字段
     */
    public final List<ContactItem> fillItems(List<ContactItem> contactItems) {
        // Null or empty input is returned as is. Otherwise the rows are changed in place and the
        // same list comes back; for example, two rows with level "5" both get khLevel "5" plus the
        // current user id and account.
        if (contactItems != null && contactItems.size() > 0) {
            for (ContactItem contactItem : contactItems) {
                contactItem.setKhLevel(khLevel);
                contactItem.setUserId(UserSession.getUserId());
                contactItem.setAccount(UserSession.getAccount());
            }
        }
        return contactItems;
    }

    public static List forwardFill(UserRelAddActivity activity, List list) {
        // The return value is ignored because fillItems edits the list in place and returns that
        // same list.
        activity.fillItems(list);
        return list;
    }
}
