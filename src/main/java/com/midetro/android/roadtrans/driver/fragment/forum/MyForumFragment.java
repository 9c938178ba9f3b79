/*
 * Lists forum posts returned by a request with no parameters, and sends a delete request for
 * whatever string arrives through onAliasResult. The adapter is given this fragment as its
 * AliasCallback. lazyLoad fetches the whole list in one request with no paging. It runs on every
 * resume, on pull-to-refresh, through the base class's visibility check, and after a successful
 * delete. As on the home page, the binding clears the view fields on destroy, so replies check for
 * null first.
 */
package com.midetro.android.roadtrans.driver.fragment.forum;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.forum.ForumDetailsActivity;
import com.midetro.android.roadtrans.driver.adapter.forum.MyForumListAdapter;
import com.midetro.android.roadtrans.driver.utils.DividerItemDecoration;

import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import cargo.model.ForumPost;
import app.notify.AliasCallback;
import app.notify.ToastUtils;
import app.forum.request.ForumDeleteRequest;
import app.forum.request.ForumTypeListRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的论坛fragment
 */
public class MyForumFragment extends BaseFragment implements AliasCallback {
    //定义组件
    public RecyclerView RecycleView;
    public SwipeRefreshLayout SwipeRefreshLayout;
    public List<ForumPost> forumList;
    public Unbinder unbinder;
    /**
     * Built with this fragment passed in as its AliasCallback.
     */
    public MyForumListAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_my_forum, container, false);
        // The Unbinder clears RecycleView and SwipeRefreshLayout in onDestroyView, and late
        // replies check for that.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, in addition to the base class's lazy-load check.
        lazyLoad();
    }

    @Override
    public void initViews() {
        // The adapter wraps this list directly, so lazyLoad updates the rows by changing the list
        // and notifying.
        forumList = new ArrayList<>();
        adapter = new MyForumListAdapter(R.layout.list_item_my_forum, forumList, this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        final DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(getContext(),
                0, 20,
                ContextCompat.getColor(getContext(), R.color.background));

        SwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh fetches the whole list again; there is no page counter to reset.
                lazyLoad();
            }
        });
        RecycleView.addItemDecoration(mDividerItemDecoration);
        RecycleView.setLayoutManager(mLayoutManager);
        RecycleView.setHasFixedSize(true);
        RecycleView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent forumDetailIntent = new Intent();
                forumDetailIntent.setClass(MyForumFragment.this.getContext(), ForumDetailsActivity.class);
                forumDetailIntent.putExtra("item_tag", (Parcelable) forumList.get(position));
                // YES tells the details screen it was opened from this list, where the home page
                // sends NO.
                forumDetailIntent.putExtra("isMy", "YES");
                MyForumFragment.this.startActivity(forumDetailIntent);
            }
        });
    }

    //加载我的主题帖列表
    @Override
    public void lazyLoad() {
        // The indicator is shown before the request, and any reply that finds the view still bound
        // hides it.
        SwipeRefreshLayout.setRefreshing(true);
        ApiRequest request = new ForumTypeListRequest();
        request.execute(new DataCallback<List<ForumPost>>() {
            @Override
            public void onResult(boolean ok, String message, List<ForumPost> object) {
                if (SwipeRefreshLayout == null) {
                    return;
                }
                SwipeRefreshLayout.setRefreshing(false);
                // The list is cleared before ok is checked, so a failed request also empties it.
                // The adapter is notified on every path so the rows match.
                forumList.clear();
                if (ok) {
                    // Null and empty replies are handled the same way: no rows, plus the empty
                    // view.
                    if (object == null || object.size() == 0) {
                        adapter.notifyDataSetChanged();
                        adapter.setEmptyView(R.layout.layout_view_empty, RecycleView);
                    } else {
                        forumList.addAll(object);
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    ToastUtils.showShort(message);
                    adapter.notifyDataSetChanged();
                }
            }
        });
        request.setParams(new String[0]);
    }

    //提交删除主题帖请求
    @Override
    public void onAliasResult(final String msg) {
        ApiRequest request = new ForumDeleteRequest();
        request.execute(new DataCallback<String>() {
            @Override
            public void onResult(boolean ok, String message, String object) {
                if (ok) {
                    ToastUtils.showShort("删除成功！");
                    lazyLoad();
                } else {
                    ToastUtils.showShort(message);
                }
            }
        });
        // msg is passed through unchanged as the only request parameter. Success shows a toast and
        // reloads the list.
        request.setParams(new String[]{msg});

    }
}
