/*
 * Shows a searchable, pull-to-refresh list of ship purchase entries that can be filtered by ship
 * kind, a load range, and whether only the current user's own entries appear. Ship kinds are
 * fetched on every resume to fill the spinner. Every filter change, search click, refresh or
 * successful delete calls loadShips(true), which starts again from page one and refills
 * shipSellList, the list the adapter renders. Tapping an item opens its details, or, when only own
 * entries are shown, a bottom dialog offering delete, view and modify. ButterKnife must bind the
 * view fields in onCreate before initView uses them.
 */
package com.midetro.android.roadtrans.driver.activity.transaction;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.adapter.freshwater.ShipSellRecycleViewAdapter;
import com.midetro.android.roadtrans.driver.utils.DividerItemDecoration;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import cargo.model.BaseName;
import cargo.model.BoatInfo;
import app.notify.ToastUtils;
import app.api.trade.QueryBelongList;
import app.api.trade.SearchListRequest;
import app.api.trade.SubmitStateUpdate;
import app.core.UserSession;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.net.request.ResultCallback;

import java.util.ArrayList;
import java.util.List;

public class WantToBuyShipActivity extends AppCompatActivity {
    /**
     * These are public so the binding class can assign them, and they stay null until
     * ButterKnife.bind runs in onCreate.
     */
    public Button finish;
    public TextView title;
    public TextView addData;
    public Spinner shipKind;
    public EditText startLoad;
    public EditText endLoad;
    public ToggleButton toggleButtonOnlyMy;
    public Button btnSearch;
    public RecyclerView BuyShipRecycleView;
    public SwipeRefreshLayout BuyShipSwipeRefreshLayout;

    /**
     * Inflated once in initView and reused as the content of every action dialog, whose three
     * buttons receive fresh listeners each time it is shown.
     */
    private View choiceItemView;

    private LinearLayout deleteButton;
    private LinearLayout modifyButton;
    private LinearLayout seeButton;

    /**
     * Mirrors the toggle: when true, the query sends the current user ID, and item taps open the
     * action dialog instead of the details screen.
     */
    private boolean onlyMine = false;

    /**
     * Kind name sent as a query filter; null means no kind filter, which is what choosing the
     * spinner's first entry sets.
     */
    private String selectedShipKind;

    /**
     * Shared with the adapter as its data; loadShips clears and refills this same instance so the
     * adapter sees the change.
     */
    private List<BoatInfo> shipSellList;
    private List<BaseName> shipKindList;
    /**
     * Spinner labels: index 0 is the all-kinds entry, and index i holds the name of shipKindList
     * element i - 1.
     */
    private List<String> shipKindNames;

    /**
     * Page number the next query sends; loadShips sends it and then increments it, and a clearing
     * load first resets it to 1.
     */
    private volatile int pageIndex = 1;//加载页码
    private ShipSellRecycleViewAdapter adapter;

    /**
     * Click target the binding class attaches to the finish, add and search views; the add screen
     * opens without an id extra, unlike the modify path.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.finish:
                finish();
                break;

            case R.id.add_data:
                Intent intent = new Intent(WantToBuyShipActivity.this, AddShipToBuyActivity.class);
                startActivity(intent);
                break;

            case R.id.btn_search:
                loadShips(true);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_want_to_buy_ship);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Kinds are requested on every resume, so kinds added while away appear, and each
        // non-empty result rebuilds the spinner adapter.
        loadShipKinds();
    }

    /**
     * 加载船舶类型
     */
    private void loadShipKinds() {
        ApiRequest baseNameQuery = new QueryBelongList();
        baseNameQuery.setCallback(new ResultCallback<List<BaseName>>() {
            @Override
            public void onResult(boolean success, List<BaseName> result) {
                // A null or empty result leaves the previous kinds and spinner untouched and only
                // shows a toast.
                if (result != null && result.size() != 0) {
                    shipKindList.clear();
                    shipKindList.addAll(result);

                    // 设置下拉框值
                    shipKindNames.clear();
                    // This entry must stay at index 0, because the selection listener subtracts
                    // one from the position to index shipKindList.
                    shipKindNames.add("全部");
                    for (BaseName name : shipKindList) {
                        shipKindNames.add(name.getBaseName());
                    }

                    String[] nameArray = shipKindNames.toArray(new String[shipKindNames.size()]);

                    ArrayAdapter arrayAdapter = new ArrayAdapter(WantToBuyShipActivity.this,
                            android.R.layout.simple_spinner_item, nameArray);
                    arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    WantToBuyShipActivity.this.shipKind.setAdapter(arrayAdapter);

                } else ToastUtils.showShort("船舶数据诶类型为空！");
            }
        });
        // The three values are passed positionally, in the order QueryBelongList reads them.
        baseNameQuery.execute(new String[]{"1", "100", "船舶类型"});
    }

    /**
     * 删除船舶
     */
    private void deleteShip(String id, String status) {
        // 发送删除指令
        ApiRequest shipUpload = new SubmitStateUpdate();
        // On success the list reloads from page one so the deleted entry disappears; on failure
        // the list is left as it was.
        shipUpload.setCallback(new ResultCallback<String>() {
            @Override
            public void onResult(boolean success, String result) {
                if (success) {
                    Toast.makeText(WantToBuyShipActivity.this, R.string.prompt_delete_success, Toast.LENGTH_SHORT).show();
                    loadShips(true);
                } else {
                    Toast.makeText(WantToBuyShipActivity.this, R.string.prompt_delete_failed, Toast.LENGTH_SHORT).show();
                }

            }
        });

        // The id and status go as a two-element array; the action dialog passes "9" as the status.
        shipUpload.execute(new String[]{id, status});
    }

    /**
     * Runs from onCreate after binding, so bound fields are usable; the lists are created before
     * the adapter, which is handed shipSellList itself.
     */
    protected void initView() {
        choiceItemView = LayoutInflater.from(WantToBuyShipActivity.this).inflate(R.layout.choice_item_ship_sell, null);
        deleteButton = (LinearLayout) choiceItemView.findViewById(R.id.delete);//删除
        modifyButton = (LinearLayout) choiceItemView.findViewById(R.id.modify);//修改
        seeButton = (LinearLayout) choiceItemView.findViewById(R.id.see);//查看

        title.setText(R.string.title_ship_buy);//设置标题文本

        //初始化船舶列表
        shipSellList = new ArrayList<>();

        //初始化船舶类型列表
        shipKindList = new ArrayList<>();

        shipKindNames = new ArrayList<>();

        // adapter配置
        adapter = new ShipSellRecycleViewAdapter(R.layout.list_item_ship_sell, shipSellList);

        LinearLayoutManager manager = new LinearLayoutManager(this);

        BuyShipRecycleView.addItemDecoration(new DividerItemDecoration(this, 0, 20,
                ContextCompat.getColor(this, R.color.background)));

        BuyShipSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadShips(true);
            }
        });

        BuyShipRecycleView.setLayoutManager(manager);
        BuyShipRecycleView.setHasFixedSize(true);
        BuyShipRecycleView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes shipSellList directly, which matches the rows because the
                // adapter renders that same list.
                if (onlyMine) {
                    showActionDialog(position);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("id", shipSellList.get(position).getId());
                    intent.setClass(WantToBuyShipActivity.this, BuyShipDetailsActivity.class);
                    startActivity(intent);
                }

            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
            }
        }, BuyShipRecycleView);

        toggleButtonOnlyMy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Toggling reloads from page one, because the query's submitter-ID argument
                // depends on this flag.
                onlyMine = isChecked;
                loadShips(true);
            }
        });

        shipKind.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String name = shipKindNames.get(position);

                // Example: with kinds A and B the labels are [全部, A, B]; position 2 maps to
                // shipKindList.get(1), which is B, while position 0 clears the filter.
                if (name.equals("全部")) {
                    selectedShipKind = null;
                } else {
                    selectedShipKind = shipKindList.get(position - 1).getBaseName();
                }

                loadShips(true);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * 显示选择界面
     *
     * @param position 要被选择的项目（在列表中的位置）
     */
    public void showActionDialog(int position) {
        // Copied into a final local so the button listeners below can capture it.
        final int pos = position;
        final MaterialDialog dialog = new MaterialDialog.Builder(WantToBuyShipActivity.this)
                .customView(choiceItemView, false)
                .backgroundColorRes(R.color.white)
                .titleGravity(GravityEnum.CENTER)
                .build();

        // The window is adjusted before show so the dialog appears full-width at the bottom, with
        // its own background and animation.
        Window window = dialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawableResource(R.drawable.dialog_style);
        window.getAttributes().windowAnimations = R.style.MyDialogAnimation;//添加动画
        dialog.show();

        // Listeners are replaced on every call, so the shared buttons always act on the position
        // of the most recently opened dialog.
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteShip(shipSellList.get(pos).getId(), "9");
                dialog.dismiss();
            }
        });

        seeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("id", shipSellList.get(pos).getId());
                intent.setClass(WantToBuyShipActivity.this, BuyShipDetailsActivity.class);
                startActivity(intent);
                dialog.dismiss();
            }
        });

        // Modify reuses the add screen, passing the entry's id so that screen can tell which entry
        // it edits.
        modifyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("id", shipSellList.get(pos).getId());
                intent.setClass(WantToBuyShipActivity.this, AddShipToBuyActivity.class);
                startActivity(intent);
                dialog.dismiss();
            }
        });
    }

    /**
     * With isClear true, loading starts over from page one and re-enables load-more; with false,
     * the next page is requested.
     */
    private void loadShips(boolean isClear) {
        if (isClear) pageIndex = 1;
        BuyShipSwipeRefreshLayout.setRefreshing(true);

        ApiRequest shipListQueryRequest = new SearchListRequest();
        shipListQueryRequest.setCallback(new DataCallback<List<BoatInfo>>() {
            @Override
            public void onResult(boolean success, String message, List<BoatInfo> result) {
                // The refresh indicator is stopped first so it ends on every outcome, success or
                // failure.
                BuyShipSwipeRefreshLayout.setRefreshing(false);
                shipSellList.clear();

                if (success) {
                    // A successful but empty page shows the empty-state layout in the list.
                    if (result == null || result.size() == 0) {
                        adapter.notifyDataSetChanged();
                        adapter.setEmptyView(R.layout.layout_view_empty, BuyShipRecycleView);
                    } else {
                        if (isClear) {
                            shipSellList.addAll(result);
                            adapter.setEnableLoadMore(true);
                            adapter.setNewData(shipSellList);
                            adapter.notifyDataSetChanged();
                            // Pages hold 10 entries, so a shorter first page means nothing
                            // follows: 7 results call loadMoreEnd, while exactly 10 keep load-more
                            // open.
                            if (result.size() < 10) {
                                adapter.loadMoreEnd();
                            }
                        } else {
                            shipSellList.addAll(result);
                            adapter.notifyDataSetChanged();
                            // Same page-size test for a later page: 10 results mark this load
                            // complete so another can follow, and fewer end loading.
                            if (10 > result.size()) {
                                adapter.loadMoreEnd();
                            } else adapter.loadMoreComplete();
                        }
                    }

                } else {
                    adapter.notifyDataSetChanged();
                    // On failure the message from the callback is shown as it arrives.
                    ToastUtils.showShort(message);
                }

            }
        });

        // pageIndex++ sends the current page and then advances it, so after a clearing load the
        // request carries 1 and pageIndex becomes 2. The eleven values are positional, null leaves
        // a filter unset, and the load fields are sent as typed, possibly empty.
        shipListQueryRequest.execute(new String[]{String.valueOf(pageIndex++),
                String.valueOf(10),
                "1",
                onlyMine ? UserSession.getUserId() : null, //提交人ID
                selectedShipKind, //船舶种类
                null,
                null,
                null,
                null,
                startLoad.getText().toString(), //起始载重
                endLoad.getText().toString()}); //结束载重
    }
}
