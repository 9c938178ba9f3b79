/*
 * Lists boat rental listings page by page, with filters for boat kind, two text fields and an
 * only-mine toggle. ButterKnife fills the view fields and sends button taps to onClick. initView
 * then wires the list, pull-to-refresh, paging and filter listeners. Each filter change, refresh
 * or search calls load, which requests one page of ten and either replaces or appends to
 * shipRents, the list the adapter shows. loadShipKinds rebuilds the kind spinner on every resume.
 * In only-mine mode a row tap opens a bottom dialog to view, edit or delete that item; otherwise
 * it opens the details screen.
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

import cargo.model.BaseName;
import cargo.model.BoatInfo;
import app.api.trade.QueryBelongList;
import app.api.trade.SearchListRequest;
import app.api.trade.SubmitStateUpdate;
import app.notify.ToastUtils;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.core.UserSession;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.List;

public class ShipRentActivity extends AppCompatActivity {

    /**
     * Inflated once in initView and reused as the body of every action dialog; the three buttons
     * below are found inside it.
     */
    public View choiceView;
    public LinearLayout modifyButton;
    public LinearLayout deleteButton;
    public LinearLayout seeButton;

    public Button finish;
    public TextView title;
    public TextView addData;
    public Spinner shipKind;
    public EditText startLoad;
    public EditText endLoad;
    public ToggleButton toggleButtonOnlyMy;
    public Button btnSearch;
    public RecyclerView ShipRentRecycleView;
    public SwipeRefreshLayout ShipRentSwipeRefreshLayout;

    /**
     * True while the only-mine toggle is checked; it decides both the user id argument of the
     * search request and what a row tap does.
     */
    public boolean onlyMine = false;
    /**
     * Backing list shared with the adapter, so editing it and then notifying the adapter is how
     * the screen updates.
     */
    public List<BoatInfo> shipRents;
    /**
     * Holds the fetched kinds; kindNames mirrors it with one extra fixed entry at index 0, so
     * spinner position p maps to index p - 1 here.
     */
    public List<BaseName> shipKinds;
    /**
     * Kind name sent as a search filter; null means no kind filter.
     */
    public String selectedKind;
    public List<String> kindNames;
    public ShipSellRecycleViewAdapter adapter;
    /**
     * Next page to request; load sends it and then advances it, and a reset puts it back to 1.
     */
    public volatile int pageNo = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ship_rent);
        // Must run before initView, which uses title, the list and the other bound views right
        // away.
        ButterKnife.bind(this);
        initView();
    }



    /**
     * Receives taps from the finish, search and add views through the listeners the binding class
     * sets.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.finish:
                finish();
                break;
            case R.id.btn_search:
                load(true);
                break;
            case R.id.add_data:
                startActivity(new Intent(this, AddShipRentActivity.class));
                break;
        }
    }

    public void initView() {
        // Inflated without a parent because it is handed to a dialog later as its custom view.
        choiceView = LayoutInflater.from(ShipRentActivity.this).inflate(R.layout.choice_item_ship_sell, null);
        deleteButton = choiceView.findViewById(R.id.delete);
        modifyButton = choiceView.findViewById(R.id.modify);
        seeButton = choiceView.findViewById(R.id.see);

        title.setText(R.string.title_ship_rent);

        shipRents = new ArrayList<>();
        shipKinds = new ArrayList<>();
        kindNames = new ArrayList<>();

        // The adapter holds shipRents itself, so load updates the rows by editing that list.
        adapter = new ShipSellRecycleViewAdapter(R.layout.list_item_ship_sell, shipRents);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        ShipRentRecycleView.addItemDecoration(new DividerItemDecoration(this, 0, 20, ContextCompat.getColor(this, R.color.background)));
        ShipRentSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                load(true);
            }
        });
        ShipRentRecycleView.setLayoutManager(layoutManager);
        ShipRentRecycleView.setHasFixedSize(true);
        ShipRentRecycleView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only-mine rows belong to the user, so they get the action dialog; other rows go
                // straight to the read-only details screen, keyed by the listing id.
                if(onlyMine) {
                    showActionDialog(position);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("id", shipRents.get(position).getId());
                    intent.setClass(ShipRentActivity.this, ShipRentDetailsActivity.class);
                    startActivity(intent);
                }
            }
        });
        // Fires when the user scrolls to the end of the list; load(false) fetches the next page
        // and appends it.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                load(false);
            }
        }, ShipRentRecycleView);
        toggleButtonOnlyMy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                onlyMine = isChecked;
                load(true);
            }
        });
        shipKind.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the fixed first entry added in loadShipKinds and clears the
                // filter. Any other position p reads shipKinds at p - 1; for example, position 2
                // reads shipKinds.get(1).
                if(kindNames.get(position).equals("全部")) {
                    selectedKind=null;
                } else {
                    selectedKind=shipKinds.get(position - 1).getBaseName();
                }
                load(true);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }




    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the add or edit screen, so the kind list
        // is fetched again each time.
        loadShipKinds();
    }

    /**
     * Fetches the kinds and rebuilds the spinner from them; an empty or failed result shows a
     * toast and leaves the current spinner as it was.
     */
    public final void loadShipKinds() {
        //获取船舶类型
        ApiRequest apiRequest = new QueryBelongList();
        apiRequest.setCallback(new DataCallback<List<BaseName>>() {
            @Override
            public void onResult(boolean isSuccess, String message, List<BaseName> extra) {
                if (isSuccess) {
                    if (extra == null || extra.size() == 0) {
                        ToastUtils.showShort("船舶类型数据为空！");
                    } else {
                        shipKinds.clear();
                        shipKinds.addAll(extra);
                            kindNames.clear();
                            kindNames.add("全部");
                            for (BaseName shipKind : shipKinds) {
                                kindNames.add(shipKind.getBaseName());
                            }
                            //创建ArrayAdapter对象
                            String[] data_kind = kindNames.toArray(new String[kindNames.size()]);
                            ArrayAdapter<String> arr_adapter = new ArrayAdapter<String>(ShipRentActivity.this, android.R.layout.simple_spinner_item, data_kind);
                            arr_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            // Restores the previous choice after the rebuild. indexOf gives -1 if
                            // that kind is no longer listed, and Math.max turns it into 0, the
                            // no-filter entry. Example: kindNames [first, A, B] with selectedKind
                            // B gives keep 2.
                            int keep = selectedKind == null ? 0 : kindNames.indexOf(selectedKind);
                            // Setting the adapter and the selection can fire onItemSelected, which
                            // reads selectedKind from the new list and reloads from page 1.
                            shipKind.setAdapter(arr_adapter);
                            shipKind.setSelection(Math.max(keep, 0));
                    }

                } else {
                    ToastUtils.showShort(message);
                }
            }
        });
        apiRequest.execute(new String[]{"1", "100", "船舶类型"});
    }

    /**
     * Builds a new dialog on each tap but reuses choiceView, so the three button listeners are set
     * again each time to capture the current pos.
     */
    public void showActionDialog(int pos) {

        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.customView(choiceView, false);
        builder.backgroundColorRes(R.color.white);
        builder.gravity(GravityEnum.CENTER);
        final MaterialDialog dialog = builder.build();

        // Window settings are applied after build so the dialog spans the full width and sits at
        // the bottom, with its own background and animation.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_style);
        dialog.getWindow().getAttributes().windowAnimations = R.style.MyDialogAnimation;


        dialog.show();

        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion goes through removeShipRent as a state update with "9" as the status,
                // and the dialog closes without waiting for the result.
                removeShipRent(shipRents.get(pos).getId(), "9");
                dialog.dismiss();
            }
        });
        seeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("id", shipRents.get(pos).getId());
                intent.setClass(ShipRentActivity.this, ShipRentDetailsActivity.class);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        // Editing reuses the add screen, passing the listing id as the "id" extra.
        modifyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("id", shipRents.get(pos).getId());
                intent.setClass(ShipRentActivity.this, AddShipRentActivity.class);
                startActivity(intent);
                dialog.dismiss();
            }
        });

    }

    /**
     * Sends the id and the status as the request's two arguments. On success it reloads from page
     * 1 so the row disappears; otherwise it toasts the server message.
     */
    public final void removeShipRent(String shipRentId, String status) {
        ApiRequest apiRequest = new SubmitStateUpdate();
        apiRequest.setCallback(new DataCallback<String>() {
            @Override
            public void onResult(boolean isSuccess, String message, String extra) {
                if (isSuccess) {

                    Toast.makeText(ShipRentActivity.this, R.string.prompt_delete_success, Toast.LENGTH_SHORT).show();
                    load(true);
                } else {
                    Toast.makeText(ShipRentActivity.this, message, Toast.LENGTH_SHORT).show();
                }
            }
        });
        apiRequest.execute(new String[]{shipRentId, status});
    }

    /**
     * With reset true it starts over at page 1 and replaces the list; with false it appends the
     * next page for the load-more footer.
     */
    public final void load(final boolean reset) {

        if(reset) {
            pageNo = 1;
        }

        ShipRentSwipeRefreshLayout.setRefreshing(true);

        ApiRequest apiRequest = new SearchListRequest();
        apiRequest.setCallback(new DataCallback<List<BoatInfo>>() {
            @Override
            public void onResult(boolean isSuccess, String message, List<BoatInfo> extra) {
                // The refresh spinner is turned off first in the callback, whatever the outcome.
                ShipRentSwipeRefreshLayout.setRefreshing(false);
                // Old rows are cleared only after a successful reset, so a failed refresh keeps
                // what is on screen.
                if (isSuccess && reset) {
                    shipRents.clear();
                }
                if (isSuccess) {
                    // An empty page after a reset leaves the list empty and shows the empty
                    // layout; an empty load-more page only notifies the adapter.
                    if (extra == null || extra.size() == 0) {
                        adapter.notifyDataSetChanged();
                        adapter.setEmptyView(R.layout.layout_view_empty, ShipRentRecycleView);
                    } else {
                        if (reset) {
                            shipRents.addAll(extra);
                            adapter.setEnableLoadMore(true);
                            adapter.setNewData(shipRents);
                            adapter.notifyDataSetChanged();
                            // Ten is the page size sent in the request, so a short page means
                            // there are no more pages. Example: 7 rows call loadMoreEnd, while 10
                            // rows leave loading on.
                            if (extra.size() < 10) {
                                adapter.loadMoreEnd();
                            }
                        } else {
                            shipRents.addAll(extra);
                            adapter.notifyDataSetChanged();
                            // The same page-size rule holds for appended pages: fewer than 10 rows
                            // ends paging, and a full page marks this load done so the next one
                            // can start.
                            if (10 > extra.size()) {
                                adapter.loadMoreEnd();
                            } else {
                                adapter.loadMoreComplete();
                            }
                        }
                    }
                } else {
                    adapter.notifyDataSetChanged();
                    ToastUtils.showShort(message);
                }
            }
        });
        // pageNo++ sends the current page and advances it for the next call; after a reset the
        // request carries "1" and pageNo becomes 2. The user id goes only in only-mine mode, the
        // unused slots are null, and the last two carry the text fields as typed.
        apiRequest.execute(new String[]{String.valueOf(pageNo++), String.valueOf(10), "3",onlyMine
        ?UserSession.getUserId():null, selectedKind, null, null, null, null, startLoad.getText().toString(), endLoad.getText().toString()});
    }
}
