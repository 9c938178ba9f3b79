/*
 * Shows a pull-to-refresh, load-more list of routine staff records fetched page by page through
 * QueryRoutineMenPage, and lets the user open, add or delete them. Each resume and each swipe
 * calls loadData(true), which resets paging and empties the list. Reaching the end of the list
 * calls loadData(false) a second later to append the next page. items is the one list shared by
 * the adapter, the click handlers and loadData, so rows are cleared, appended and removed in
 * place. Tapping a row opens YsRoutineManAddorEditActivity with that record under "routineman";
 * the toolbar add action opens it empty, and a long press offers deletion behind a confirmation
 * dialog.
 */
package com.midetro.android.roadtrans.driver.activity.ysrounine;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.snackbar.Snackbar;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.adapter.ysrounine.YsRoutineManAdapter;

import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.net.call.Cancellable;
import app.api.request.ToolbarHelper;
import app.toast.CommonUtil;
import app.notify.ProgressHelper;
import app.vehicle.insurance.PersonInfo;
import app.vehicle.QueryRoutineMenPage;
import app.vehicle.SubmitRoutineMan;

import java.util.ArrayList;
import java.util.List;

public class YsRoutineCarManActivity extends AppCompatActivity {

    /**
     * Backing list handed to the adapter at construction and again through setNewData; loadData
     * clears and appends to this same instance, and adapter positions index straight into it.
     */
    public List<PersonInfo> items = new ArrayList<>();
    public RecyclerView recyclerView;
    public YsRoutineManAdapter adapter;
    public SwipeRefreshLayout refreshLayout;
    /**
     * Page number the next request will ask for. It starts at 1, a refresh resets it, loadData
     * advances it once for each request sent, and a failed next-page request steps it back.
     */
    public volatile int pageIndex = 1;
    /**
     * Last request sent by loadData; a refresh calls cancel on it before asking for page 1 again.
     */
    public Cancellable currentRequest = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yscoutinecar_manlist);
        init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        ProgressHelper.setBusy(true);
    }

    //main toolbar  添加action image
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_add, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Opens the form without a "routineman" extra, so it has no record to fill in and
            // starts empty.
            case R.id.add:
                Intent intent = new Intent(this,YsRoutineManAddorEditActivity.class);
                startActivity(intent);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads from page 1 on every resume, so records added, edited or deleted on the form
        // screen show up once the user comes back; onCreate needs no load of its own.
        loadData(true);
    }

    public final void init() {
        ToolbarHelper.setupToolbar(this, R.string.title_yscoutinecar_manlist);
        initViews();
    }

    public final void initViews() {
        recyclerView = findViewById(R.id.activity_ysrountine_man_list_recyclerview);
        refreshLayout = findViewById(R.id.activity_ysrountine_man_list_swip);

        adapter = new YsRoutineManAdapter(R.layout.list_item_yscoutinecarman, items);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(true);
            }
        });

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        // The adapter is bound to the RecyclerView before the empty view and load-more listener
        // are set, since those calls work against the bound view.
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEnableLoadMore(true);
        // Keeps load-more off while the first page does not fill the screen, so a short list does
        // not trigger further page requests.
        adapter.disableLoadMoreIfNotFullPage();
        adapter.openLoadAnimation();
        adapter.setEmptyView(R.layout.layout_view_empty);//设置空数据时显示的布局
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The next page is asked for one second after the adapter requests it, and
                // loadData(false) appends to items instead of clearing them.
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadData(false);
                    }
                }, 1000);
            }
        }, recyclerView);
        // The action's empty listener only provides a button; tapping it just dismisses the
        // snackbar.
        Snackbar.make(recyclerView,R.string.doc_long_press_delete,Snackbar.LENGTH_LONG)
                .setAction(R.string.name_know_text, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {}
                })
                .show();

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                Intent intent = new Intent(YsRoutineCarManActivity.this, YsRoutineManAddorEditActivity.class);
                // The record goes under the key "routineman", which the form screen reads to fill
                // its fields; the cast needs PersonInfo to be Parcelable or it throws
                // ClassCastException.
                intent.putExtra("routineman", (Parcelable) items.get(position));
                startActivity(intent);

            }
        });

        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {
                // The popup is anchored to the row's center view; position is captured here and
                // used again once the delete request answers.
                PopupMenu menu = new PopupMenu(YsRoutineCarManActivity.this, view.findViewById(R.id.list_item_yscountinecarman_center), Gravity.CENTER);
                menu.inflate(R.menu.menu_yscoutinecar_delete);
                menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        if (item.getItemId() == R.id.menu_yscoutinecar_popup_delete) {
                            confirmDelete(items.get(position),position);
                        }
                        return true;
                    }
                });
                menu.show();
                return true;

            }
        });
    }

    // 显示用户删除确认对话框
    public final void confirmDelete(final PersonInfo person, final int position) {
        // Asks for confirmation, then sends the whole PersonInfo through SubmitRoutineMan behind a
        // progress indicator. On success the row at position is removed through the adapter. On
        // failure the server message is appended to the failure text. Cancel does nothing.
        new AlertDialog.Builder(this)
                .setTitle(R.string.dialog_title_execute)
                .setMessage(R.string.dialog_message_delete_routineman)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ProgressHelper.showProgress(YsRoutineCarManActivity.this, "数据处理中...");

                        ApiRequest request = new SubmitRoutineMan();

                        request.setCallback(new DataCallback<String>() {
                            @Override
                            public void onResult(boolean success, String message, String data) {

                                // Runs on both outcomes, before the result is shown, to end the
                                // busy state started by showProgress.
                                ProgressHelper.setBusy(false);
                                if (success) {
                                    CommonUtil.showToast(YsRoutineCarManActivity.this, R.string.prompt_delete_success, Toast.LENGTH_LONG);

                                    adapter.remove(position);
                                    adapter.notifyDataSetChanged();
                                } else {
                                    CommonUtil.showToast(YsRoutineCarManActivity.this, getString(R.string.prompt_delete_failed) + message, Toast.LENGTH_LONG);
                                }
                            }
                        });
                        request.execute(person);
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .show();
    }

    /**
     * With refresh set, it restarts from page 1: it shows the spinner, empties items, cancels the
     * previous request and asks for page 1. Otherwise it asks for the page held in pageIndex and
     * appends the rows. Each call sends the page number and a fixed page size of 10 as strings.
     */
    public final void loadData(final boolean refresh) {
        if (refresh) {
            pageIndex = 1;
            refreshLayout.setRefreshing(true);
            items.clear();
            adapter.notifyDataSetChanged();
            if (currentRequest != null)
                currentRequest.cancel();
        }

        ApiRequest request = new QueryRoutineMenPage();

        request.setCallback(new DataCallback<List<PersonInfo>>() {
            @Override
            public void onResult(boolean success, String message, List<PersonInfo> result) {
                if (refresh) {
                    refreshLayout.setRefreshing(false);
                }
                if (success) {
                    // A page shorter than 10 rows is treated as the last one. For example, a
                    // refresh that gets 10 rows leaves load-more open; if the next call gets 4,
                    // items grows to 14 and loadMoreEnd stops further requests. A null or empty
                    // result also ends loading.
                    if (result != null && result.size() > 0) {

                        items.addAll(result);
                        if (refresh) {
                            // setNewData receives the same items list, so the adapter's data and
                            // items remain one list.
                            adapter.setNewData(items);
                            if (result.size() < 10) {
                                adapter.loadMoreEnd();
                            }
                        } else {
                            if (10 > result.size()) {
                                adapter.loadMoreEnd();
                            } else {
                                adapter.loadMoreComplete();
                            }
                        }
                    } else {

                        adapter.loadMoreEnd();
                    }

                    // The server message "success" is replaced by a fixed loaded-OK toast, and any
                    // other message is shown as sent; both happen even when the page came back
                    // empty.
                    if (message.equals("success")) {
                        CommonUtil.showToast(YsRoutineCarManActivity.this,"信息加载成功！", Toast.LENGTH_LONG);
                    } else {
                        CommonUtil.showToast(YsRoutineCarManActivity.this, message, Toast.LENGTH_LONG);
                    }

                    adapter.notifyDataSetChanged();
                } else {
                    // Only a failed next-page request rolls pageIndex back and shows the adapter's
                    // retry footer. A failed refresh leaves pageIndex at 2 with items empty.
                    if (!refresh) {
                        pageIndex--;
                        adapter.loadMoreFail();
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });

        // pageIndex++ sends the current value and then advances it. A refresh sends "1" and leaves
        // 2; the next load-more sends "2" and leaves 3; if that one fails, the callback steps back
        // to 2, so the retry asks for page 2 again.
        request.execute(new String[]{String.valueOf(pageIndex++), String.valueOf(10)});
        currentRequest = request;

    }


}
