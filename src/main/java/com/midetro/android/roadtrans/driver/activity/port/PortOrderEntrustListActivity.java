/*
 * Shows a paged list of appointment entrust records whose list layout, detail screen, partner hint
 * and options menu depend on whether FilterState.getKeyword() equals "DRIVER". onCreate binds the
 * views, installs one of two adapters and then the filters. Every filter edit, pull-to-refresh and
 * onResume calls loadEntrusts(true), while scrolling to the end calls loadEntrusts(false). All
 * loads share pageNo, the entrusts list that backs the adapter and the last request held in call,
 * so the adapter and refreshLayout must exist before any load runs. Results arrive ten per page,
 * and a short page ends paging.
 */
package com.midetro.android.roadtrans.driver.activity.port;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.adapter.port.PortOrderEntrustRecyclerAdapter;
import com.midetro.android.roadtrans.driver.adapter.port.ShipperPortOrderEntrustRecyclerAdapter;

import app.net.call.Cancellable;
import app.net.http.ApiRequest;
import app.net.request.ResultCallback;
import app.core.FilterState;
import app.toast.CommonUtil;
import app.api.request.ToolbarHelper;
import app.popup.DictionaryLoader;
import fleet.model.TextValue;
import app.truck.order.model.PortOrderEntrustItem;
import app.net.cargo.WorkRecordList;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Description: 预约委托信息列表界面。</p>
 */
@SuppressWarnings("unchecked")
public class PortOrderEntrustListActivity extends AppCompatActivity {
    public RecyclerView recyclerView;
    /**
     * Next page to request: loadEntrusts sends the current value and then increments it, and a
     * reset sets it back to 1.
     */
    public volatile int pageNo = 1;
    public SwipeRefreshLayout refreshLayout;
    /**
     * Last request sent, kept so that a reset can cancel it before page 1 is requested again.
     */
    public Cancellable call = null;
    public BaseQuickAdapter adapter;
    /**
     * The adapter is built on this same list instance, so loadEntrusts changes it in place and
     * then notifies the adapter.
     */
    public List<PortOrderEntrustItem> entrusts = new ArrayList<>();
    /**
     * These three filters go into every request, and null means no filter. The state menu sets
     * stateCode, the number box sets wtNo and the partner box sets partnerName.
     */
    public String stateCode = null;
    public String wtNo = null;
    public String partnerName = null;

    /**
     * 过滤委托书条件。
     */
    public final void initViews() {
        // Runs from onCreate only after an adapter is installed, because each of these listeners
        // calls loadEntrusts, which uses adapter and refreshLayout.
        setupWtNoFilter();
        setupPartnerFilter();
        setupStateMenu();

    }

    /**
     * 承运人或发盘人过滤条件。
     */
    public final void setupPartnerFilter() {
        EditText partnerEditText=(EditText)findViewById(R.id.activity_port_order_entrust_list_partners_editText);
        //司机身份按发盘人过滤，否则按承运人过滤。
        if (FilterState.getKeyword().equals("DRIVER")){
             partnerEditText.setHint("发盘人");
        }else {
            partnerEditText.setHint("承运人");
        }


        partnerEditText.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                // The text is used as typed, so a cleared box sends an empty string rather than
                // null. Each keystroke restarts paging at page 1.
                partnerName = s.toString();
                loadEntrusts(true);
            }
        });

    }

    /**
     * 初始化货主委托查询列表
     */
    public final void setupShipperList() {
        // Shipper variant: it differs from setupPortAdapter only in the item layout, the adapter
        // class and the detail activity opened on click.
        adapter = new ShipperPortOrderEntrustRecyclerAdapter(R.layout.list_item_shipper_port_order_entrust, entrusts);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            public void onRefresh() {
                PortOrderEntrustListActivity.this.loadEntrusts(true);
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEnableLoadMore(true);
        // If the first page does not fill the screen, the adapter does not fire load-more.
        adapter.disableLoadMoreIfNotFullPage();
        adapter.openLoadAnimation();
        adapter.setEmptyView(R.layout.layout_view_empty);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Waits one second before asking for the next page, and the request uses whatever
                // pageNo holds when the runnable runs.
                PortOrderEntrustListActivity.this.recyclerView.postDelayed(new Runnable() {
                    public void run() {
                        PortOrderEntrustListActivity.this.loadEntrusts(false);
                    }
                }, 1000L);
            }
        }, recyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(PortOrderEntrustListActivity.this, ShipperPortOrderEntrustDetailListActivity.class);
                // Passes the tapped record itself. Position can index entrusts directly because
                // the adapter is backed by the same list.
                intent.putExtra("entrust_tag", (Parcelable) PortOrderEntrustListActivity.this.entrusts.get(position));
                PortOrderEntrustListActivity.this.startActivity(intent);
            }
        });
    }

    /**
     * 初始化状态菜单。
     */
    public final void setupStateMenu() {
        final String allLabel = this.getString(R.string.name_no_limit_text);
        final TextView stateView = (TextView) findViewById(R.id.activity_port_order_entrust_list_state_textView);
        final PopupMenu menu = new PopupMenu(this, stateView);
        // The no-limit entry is added first and is recognised later by its title, not by a menu
        // item id.
        menu.getMenu().add(allLabel);
        List<TextValue> models = DictionaryLoader.getCodeList("ENTRUST_STATE");

        // If the dictionary is null, the menu holds only the no-limit entry.
        if (models != null) {
            for (int i = 0; i < models.size(); ++i) {
                menu.getMenu().add(models.get(i).getText());
            }

        }

        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                // Choosing the no-limit title clears both the shown text and stateCode, so the
                // next request sends null for the state.
                if (allLabel.equals(item.getTitle().toString())) {
                    stateView.setText((CharSequence) null);
                    PortOrderEntrustListActivity.this.stateCode = null;
                } else {
                    stateView.setText(item.getTitle().toString());
                    // Maps the chosen display text back through the ENTRUST_STATE dictionary, and
                    // the result becomes the state value sent in the request.
                    PortOrderEntrustListActivity.this.stateCode = DictionaryLoader.findLabel("ENTRUST_STATE", item.getTitle().toString());
                }
                PortOrderEntrustListActivity.this.loadEntrusts(true);
                return true;
            }
        });
        stateView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                menu.show();
            }
        });
    }

    /**
     * 设置委托书编号过滤条件。
     */
    public final void setupWtNoFilter() {
        EditText wtNoEditText = (EditText) findViewById(R.id.activity_port_order_entrust_list_wtno_editText);
        wtNoEditText.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                // Upper-cased before sending, so typing "ab12" sends "AB12". As with the partner
                // box, each change restarts at page 1.
                wtNo = s.toString().toUpperCase();
                loadEntrusts(true);
            }
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_port_order_entrust_list);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.activity_port_order_entrust_list_swipeRefreshLayout);
        recyclerView = (RecyclerView) findViewById(R.id.activity_port_order_entrust_list_recyclerView);
        ToolbarHelper.setupToolbar(this, R.string.title_port_order_entrust);
        //根据登录身份选不同的列表展示
        if (FilterState.getKeyword().equals("DRIVER")){
            setupPortAdapter();
        }else {
            setupShipperList();
        }
        // Must follow the adapter setup above; see initViews.
        initViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_no_confirm, menu);
        //司机身份不显示未确认列表菜单
        if (FilterState.getKeyword().equals("DRIVER")){
            // Returning false stops the inflated menu from showing, so drivers get no entry to the
            // unconfirmed list.
            return false;
        }else {
            return true;
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.no_confirm) {
            Intent intent = new Intent(PortOrderEntrustListActivity.this, PortOrderNoConfirmListActivity.class);
            startActivity(intent);
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 every time the screen returns to the foreground, including the first
        // start after onCreate.
        this.loadEntrusts(true);
    }

    /**
     * 装载委托单查询信息
     * @param reset 是否从第一页重新加载
     */
    public final void loadEntrusts(final boolean reset) {
        if (reset) {
            pageNo = 1;
            this.refreshLayout.setRefreshing(true);
            // Clearing before the request leaves the list empty while the spinner runs. Cancelling
            // the earlier request matters because its callback would also append to entrusts.
            this.entrusts.clear();
            this.adapter.notifyDataSetChanged();
            if (this.call != null) {
                this.call.cancel();
            }
        }
        ApiRequest apiRequest;
            // WorkRecordList serves both roles, and the role-independent filters travel in the
            // parameters below.
            apiRequest = new WorkRecordList();
        apiRequest.setResultCallback(new ResultCallback<List<PortOrderEntrustItem>>() {
            @Override
            public void onResult(boolean successful, List<PortOrderEntrustItem> entrustItems) {
                // Only a reset turned the spinner on, so only a reset turns it off.
                if (reset) {
                    PortOrderEntrustListActivity.this.refreshLayout.setRefreshing(false);
                }
                if (successful) {
                    if (entrustItems != null && entrustItems.size() != 0) {
                        if (reset) {
                            PortOrderEntrustListActivity.this.entrusts.addAll(entrustItems);
                            // setNewData receives the same list the adapter already holds.
                            PortOrderEntrustListActivity.this.adapter.setNewData(PortOrderEntrustListActivity.this.entrusts);
                            PortOrderEntrustListActivity.this.adapter.notifyDataSetChanged();
                            // The page size is 10. A reset returning, say, 7 items has no further
                            // page, so load-more is ended at once; exactly 10 items leaves it
                            // open.
                            if (entrustItems.size() < 10) {
                                PortOrderEntrustListActivity.this.adapter.loadMoreEnd();
                            }
                        } else {
                            PortOrderEntrustListActivity.this.entrusts.addAll(entrustItems);
                            PortOrderEntrustListActivity.this.adapter.notifyDataSetChanged();
                            // A load-more returning 10 items marks loading complete so another can
                            // fire. One returning 4 ends loading, as an empty page below also
                            // does.
                            if (10 > entrustItems.size()) {
                                PortOrderEntrustListActivity.this.adapter.loadMoreEnd();
                            } else {
                                PortOrderEntrustListActivity.this.adapter.loadMoreComplete();
                            }
                        }
                    } else {
                        // An empty reset leaves entrusts empty, so the adapter's empty view is
                        // shown.
                        PortOrderEntrustListActivity.this.adapter.notifyDataSetChanged();
                        if (!reset) {
                            PortOrderEntrustListActivity.this.adapter.loadMoreEnd();
                        }
                    }
                } else {
                    CommonUtil.showToast(PortOrderEntrustListActivity.this, "查询预约委托信息失败！", Toast.LENGTH_LONG);
                    PortOrderEntrustListActivity.this.adapter.notifyDataSetChanged();
                    if (!reset) {
                        // Undoes the increment made when this page was requested, so a retry after
                        // loadMoreFail asks for the same page. For example, if page 3 fails,
                        // pageNo goes from 4 back to 3.
                        PortOrderEntrustListActivity.this.pageNo--;
                        PortOrderEntrustListActivity.this.adapter.loadMoreFail();
                    }
                }
            }
        });
        // The arguments are positional strings: page number, page size "10", upper-cased number,
        // state value and partner name sit at indices 0, 1, 2, 4 and 10, and the rest are null.
        // Because of the post-increment, a reset sends "1" and leaves pageNo at 2 for the next
        // load-more.
        apiRequest.request(new String[]{String.valueOf(this.pageNo++), String.valueOf(10), this.wtNo, null, this.stateCode, null, null, null, null,null,this.partnerName});
        this.call = apiRequest;
    }

    /**
     * 初始化司机委托查询列表
     */
    public final void setupPortAdapter() {
        // Driver variant: same wiring as setupShipperList, but with the port item layout and the
        // port detail screen.
        adapter = new PortOrderEntrustRecyclerAdapter(R.layout.list_item_port_order_entrust, entrusts);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            public void onRefresh() {
                PortOrderEntrustListActivity.this.loadEntrusts(true);
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEnableLoadMore(true);
        adapter.disableLoadMoreIfNotFullPage();
        adapter.openLoadAnimation();
        adapter.setEmptyView(R.layout.layout_view_empty);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                PortOrderEntrustListActivity.this.recyclerView.postDelayed(new Runnable() {
                    public void run() {
                        PortOrderEntrustListActivity.this.loadEntrusts(false);
                    }
                }, 1000L);
            }
        }, recyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(PortOrderEntrustListActivity.this, PortOrderEntrustDetailListActivity.class);
                intent.putExtra("entrust_tag", (Parcelable) PortOrderEntrustListActivity.this.entrusts.get(position));
                PortOrderEntrustListActivity.this.startActivity(intent);
            }
        });
    }
}
