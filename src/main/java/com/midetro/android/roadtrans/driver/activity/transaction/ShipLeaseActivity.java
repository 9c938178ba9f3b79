/*
 * Shows a refreshable list of ship lease entries that the user can filter and open, add to, and,
 * for their own entries, view, edit or delete. onCreate binds the views and initViews wires the
 * adapter, swipe-to-refresh, only-mine toggle and kind spinner. Each of those, and the search
 * button, calls loadList(true). onResume refills the spinner from QueryBelongList. loadList reads
 * the chosen kind, the toggle and the two load fields into a SearchListRequest, and its callback
 * refills shipLeases, the list the adapter draws from.
 */
package com.midetro.android.roadtrans.driver.activity.transaction;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import app.api.trade.QueryBelongList;
import app.api.trade.SearchListRequest;
import app.api.trade.SubmitStateUpdate;
import app.core.UserSession;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.notify.ToastUtils;
import cargo.model.BaseName;
import cargo.model.BoatInfo;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The public view fields carry no annotations; ShipLeaseActivity_ViewBinding sets and clears them,
 * so they stay null until ButterKnife.bind runs.
 */
public class ShipLeaseActivity extends AppCompatActivity {

    public Button finish;

    public TextView title;

    public TextView addData;

    public Spinner shipKind;

    public EditText startLoad;

    public EditText endLoad;

    public ToggleButton toggleButtonOnlyMy;

    public Button btnSearch;

    public RecyclerView ShipLeaseRecycleView;

    public SwipeRefreshLayout ShipLeaseSwipeRefreshLayout;

    /**
     * Inflated once in initViews with no parent and handed to every operation dialog, so the three
     * option rows below are the same view objects each time.
     */
    public View dialogView;

    public LinearLayout deleteLayout;
    public LinearLayout modifyLayout;
    public LinearLayout seeLayout;

    /**
     * Shared with the adapter; loadList clears and refills it in place, and item clicks index into
     * it by adapter position.
     */
    public List<BoatInfo> shipLeases;
    /**
     * kindNames has an extra "全部" entry at index 0, so spinner position p maps to kinds.get(p -
     * 1).
     */
    public List<BaseName> kinds;
    public List<String> kindNames;

    /**
     * When true, the search carries the current user id and tapping an item opens the operation
     * dialog instead of the details screen.
     */
    public boolean onlyMine = false;
    public String kindFilter;

    /**
     * Page number for the next search: loadList sends the current value and then increments it,
     * and a cleaning load resets it to 1 first.
     */
    public volatile int pageIndex = 1;

    public ShipSellRecycleViewAdapter adapter;

    /**
     * The binding class attaches this to the finish, add and search views; any other id falls to
     * default and does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.finish:
                finish();
                break;
            case R.id.add_data:
                startActivity(new Intent(this, AddShipLeaseActivity.class));
                break;
            case R.id.btn_search:
                loadList(true);
                break;
            default:
                break;
        }
    }


    /**
     * Binding must come before initViews, which dereferences bound views such as title and the
     * RecyclerView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ship_lease);

        ButterKnife.bind(this);

        initViews();
    }

    /**
     * Refetches kinds on every resume, so the spinner is rebuilt after returning from another
     * screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadKinds();
    }

    /**
     * On success both lists are cleared before refilling, so repeated calls do not stack
     * duplicates; on failure the old spinner stays and errMsg is toasted.
     */
    public final void loadKinds() {
        ApiRequest request = new QueryBelongList();
        request.setCallback(new DataCallback<List<BaseName>>() {
            @Override
            public void onResult(boolean isSuccess, String errMsg, List<BaseName> data) {
                if (isSuccess) {
                    kinds.clear();
                    kinds.addAll(data);
                    kindNames.clear();
                    kindNames.add("全部");
                    for (BaseName kind : kinds) {
                        kindNames.add(kind.getBaseName());
                    }
                    String[] dataKindNames = kindNames.toArray(new String[kindNames.size()]);
                    // Built over a snapshot array, so later changes to kindNames reach the spinner
                    // only when this runs again.
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(ShipLeaseActivity.this, android.R.layout.simple_spinner_item, dataKindNames);
                    //声明下拉框样式
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    shipKind.setAdapter(adapter);
                } else {
                    ToastUtils.showShort(errMsg);
                }
            }
        });

        request.execute(new String[]{"1", "100", "船舶类型"});
    }

    /**
     * The three lists are created before the adapter so it holds the same shipLeases instance that
     * loadList fills.
     */
    public void initViews() {

        dialogView = LayoutInflater.from(this).inflate(R.layout.choice_item_ship_sell, null);
        deleteLayout = dialogView.findViewById(R.id.delete);
        modifyLayout = dialogView.findViewById(R.id.modify);
        seeLayout = dialogView.findViewById(R.id.see);

        title.setText(R.string.title_ship_lease);

        shipLeases = new ArrayList<>();
        kinds = new ArrayList<>();
        kindNames = new ArrayList<>();

        adapter = new ShipSellRecycleViewAdapter(R.layout.list_item_ship_sell, shipLeases);
        LinearLayoutManager baseShipLayoutManager = new LinearLayoutManager(this);
        ShipLeaseRecycleView.addItemDecoration(new DividerItemDecoration(this, 0, 20,
                ContextCompat.getColor(this, R.color.background)));

        ShipLeaseSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadList(true);
            }
        });

        ShipLeaseRecycleView.setLayoutManager(baseShipLayoutManager);
        ShipLeaseRecycleView.setHasFixedSize(true);
        ShipLeaseRecycleView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (onlyMine) {
                    showOperationDialog(position);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("id", shipLeases.get(position).getId());
                    intent.setClass(ShipLeaseActivity.this, ShipLeaseDetailsActivity.class);
                    startActivity(intent);
                }
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // More pages are not loaded
            }
        }, ShipLeaseRecycleView);

        // A toggle changes what item clicks do and reloads from page 1 with or without the user
        // id.
        toggleButtonOnlyMy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                onlyMine = isChecked;
                loadList(true);
            }
        });

        // Position 0 ("全部") clears kindFilter; any other position p uses kinds.get(p - 1), so
        // position 2 picks the second fetched kind. Every selection reloads from page 1.
        shipKind.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (kindNames.get(position).equals("全部")) {
                    kindFilter = null;
                } else {
                    kindFilter = kinds.get(position - 1).getBaseName();
                }
                loadList(true);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /**
     * Builds a new bottom dialog around the shared dialogView each time and replaces the three row
     * listeners so they act on this position.
     */
    public void showOperationDialog(int position) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        //底部弹框
        builder.customView(dialogView, false);
        builder.backgroundColorRes(R.color.white);
        builder.titleGravity(GravityEnum.CENTER);
        final MaterialDialog dialog3 = builder.build();
        // Window size, gravity, background and animation are set after build() and before show().
        dialog3.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog3.getWindow().setGravity(Gravity.BOTTOM);
        dialog3.getWindow().setBackgroundDrawableResource(R.drawable.dialog_style);
        dialog3.getWindow().getAttributes().windowAnimations = R.style.MyDialogAnimation;
        dialog3.show();

        deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delete is sent as a state update with dispStatus "9"; the list reloads only
                // after the server reports success.
                deleteShipLease(shipLeases.get(position).getId(), "9");
                dialog3.dismiss();
            }
        });

        seeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("id", shipLeases.get(position).getId());
                intent.setClass(ShipLeaseActivity.this, ShipLeaseDetailsActivity.class);
                startActivity(intent);
                dialog3.dismiss();
            }
        });
        // Edit reuses AddShipLeaseActivity, passing the entry id under the same "id" key the
        // details screen reads.
        modifyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("id", shipLeases.get(position).getId());
                intent.setClass(ShipLeaseActivity.this, AddShipLeaseActivity.class);
                startActivity(intent);
                dialog3.dismiss();
            }
        });
    }

    /**
     * On success shows the delete prompt and reloads from page 1; on failure toasts errMsg and
     * leaves the list as is.
     */
    public final void deleteShipLease(String id, String dispStatus) {
        ApiRequest request = new SubmitStateUpdate();
        request.setCallback(new DataCallback<String>() {
            @Override
            public void onResult(boolean isSuccess, String errMsg, String data) {
                if (isSuccess) {
                    Toast.makeText(ShipLeaseActivity.this, R.string.prompt_delete_success, Toast.LENGTH_SHORT).show();
                    loadList(true);
                } else {
                    Toast.makeText(ShipLeaseActivity.this, errMsg, Toast.LENGTH_SHORT).show();
                }
            }
        });

        request.execute(new String[]{id, dispStatus});
    }

    /**
     * cleanPrevious resets to page 1 here, and the callback uses it to choose between replacing
     * the adapter data and appending.
     */
    public final void loadList(boolean cleanPrevious) {

        if (cleanPrevious) {
            pageIndex = 1;
        }

        ShipLeaseSwipeRefreshLayout.setRefreshing(true);
        ApiRequest request = new SearchListRequest();
        request.setCallback(new DataCallback<List<BoatInfo>>() {
            @Override
            public void onResult(boolean isSuccess, String errMsg, List<BoatInfo> data) {

                ShipLeaseSwipeRefreshLayout.setRefreshing(false);

                // Emptied on every response, success or failure, before any rows are added, so a
                // failed request leaves the list blank.
                shipLeases.clear();
                if (isSuccess) {
                    if (data == null || data.size() == 0) {
                        adapter.notifyDataSetChanged();
                        adapter.setEmptyView(R.layout.layout_view_empty, ShipLeaseRecycleView);
                    } else {
                        if (cleanPrevious) {
                            shipLeases.addAll(data);
                            adapter.setEnableLoadMore(true);
                            adapter.setNewData(shipLeases);
                            adapter.notifyDataSetChanged();
                            // 10 must match the page size sent in the request. A short page, for
                            // example 7 rows, takes the loadMoreEnd() branch.
                            if(data.size() < 10) {
                                adapter.loadMoreEnd();
                            }
                        } else {
                            shipLeases.addAll(data);
                            adapter.notifyDataSetChanged();
                            // With a full page of exactly 10 rows, loadMoreComplete is called so
                            // another page can be requested.
                            if (10 > data.size())
                                adapter.loadMoreEnd();
                            else
                                adapter.loadMoreComplete();
                        }
                    }
                } else {
                    ToastUtils.showShort(errMsg);
                    adapter.notifyDataSetChanged();
                }
            }
        });

        // pageIndex++ sends the current page and stores the next, so a fresh load sends 1 and
        // leaves 2. The user id is sent only in only-mine mode, and the load fields are sent as
        // raw text, empty strings included.
        request.execute(new String[]{
                String.valueOf(pageIndex++),
                String.valueOf(10),
                "2",
                onlyMine ? UserSession.getUserId() : null,
                kindFilter,
                null,
                null,
                null,
                null,
                startLoad.getText().toString(),
                endLoad.getText().toString()
        });
    }


}
