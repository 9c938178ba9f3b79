/*
 * Lists offers page by page in a pull-to-refresh list and lets the user filter them by plate
 * number and status. Typing a plate, picking a status, pulling down and resuming the screen all
 * call loadOffers(true). That call restarts at page 1, clears the rows and cancels the pending
 * request. Load-more calls loadOffers(false) to append the next page. pageNo, statusCode and
 * plateNumber are read each time a request is built. Tapping a row opens its detail screen with
 * the item as an extra, and the floating button and options menu open the creation and search
 * screens.
 */
package com.midetro.android.roadtrans.driver.activity.offer;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.midetro.android.library.view.RefreshLayout;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.adapter.offer.OfferRecyclerAdapter;
import com.midetro.android.roadtrans.driver.holder.offer.OfferViewHolder;

import app.popup.DictionaryLoader;
import fleet.model.TextValue;
import app.transport.model2.OfferDetailInfo;
import app.trade.query.ApplyListQuery;
import app.order.request.VehicleItemListRequest;
import app.toast.KeyboardUtil;
import app.api.request.ToolbarHelper;
import app.net.http.ApiRequest;
import app.net.request.ResultCallback;
import app.net.call.Cancellable;
import app.listener.ItemClickListener;

import java.util.List;

public class WayOfferListActivity extends AppCompatActivity {
    /**
     * Assigned in initRefresh; the plate, status and resume paths call setRefreshing on it, so
     * initViews runs initRefresh before those listeners are set.
     */
    public RefreshLayout refreshLayout;
    public OfferRecyclerAdapter adapter = null;
    /**
     * Holds the next page to request. It is reset to 1 on reload, advanced each time a request is
     * sent and stepped back when that request fails.
     */
    public volatile int pageNo = 1;
    /**
     * The most recently sent list request; only a reload cancels it.
     */
    public Cancellable pendingRequest = null;
    /**
     * A null status or plate means no filter on that field; both are passed to the request as they
     * stand.
     */
    public String statusCode = null;
    public String plateNumber = null;

    public final void initAddButton() {
        FloatingActionButton button = findViewById(R.id.activity_offer_list_floatingActionButton);
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(WayOfferListActivity.this, CreateWayOfferActivity.class);
                WayOfferListActivity.this.startActivity(intent);
            }
        });
    }

    public final void initSearchViews() {
        initPlateInput();
        initStatusMenu();
    }

    public final void initPlateInput() {
        final AutoCompleteTextView plateInput = findViewById(R.id.activity_offer_list_license_plate_number_textView);
        // Shows suggestions from the first typed character.
        plateInput.setThreshold(1);
        plateInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                KeyboardUtil.hideKeyboard(WayOfferListActivity.this);
            }
        });
        // Opening the drop-down on any touch lists plates even before typing. Returning false lets
        // the field still handle the touch itself, so it gets focus and a cursor.
        plateInput.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                plateInput.showDropDown();
                return false;
            }
        });
        plateInput.addTextChangedListener(new TextWatcher() {
            @Override

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including picking a suggestion, reloads from page 1 with the new
                // text as the plate filter. A cleared field gives an empty string, not null.
                WayOfferListActivity.this.plateNumber = s.toString();
                WayOfferListActivity.this.refreshLayout.setRefreshing(true);
                WayOfferListActivity.this.loadOffers(true);
            }
        });

        // Plate suggestions are fetched once; on failure or a null list the field gets no adapter
        // and shows no suggestions.
        ApiRequest<List<TextValue>> request = new VehicleItemListRequest();
        request.setCallback(new ResultCallback<List<TextValue>>() {
            @Override
            public void onResult(boolean result, List<TextValue> values) {
                if (result && values != null) {
                    ArrayAdapter<TextValue> adapter = new ArrayAdapter<TextValue>(WayOfferListActivity.this,
                            R.layout.spinner_item_layout,
                            R.id.spinner_item_label,
                            values);
                    plateInput.setAdapter(adapter);
                }
            }
        });
        request.execute(new String[0]);
    }

    public final void initOfferList() {
        RecyclerView view = findViewById(R.id.activity_offer_list_recyclerView);
        view.setItemAnimator(new DefaultItemAnimator());
        view.setLayoutManager(new LinearLayoutManager(this));

        adapter = new OfferRecyclerAdapter();
        adapter.setClickListener(new ItemClickListener<List<OfferDetailInfo>, OfferViewHolder>() {
            @Override
            public void onItemClick(List<OfferDetailInfo> list, OfferViewHolder holder) {
                // Indexes the adapter's list with the holder's position at the moment of the tap.
                OfferDetailInfo item = list.get(holder.getPosition());
                Intent intent = new Intent(WayOfferListActivity.this, OfferDetailActivity.class);
                intent.putExtra("item_tag", item);
                startActivity(intent);
            }
        });
        view.setAdapter(adapter);
    }

    public final void initRefresh() {
        refreshLayout = findViewById(R.id.activity_offer_list_refreshLayout);
        // Reads the theme's colorPrimary resource id to colour the refresh indicator, then
        // recycles the TypedArray as the framework requires.
        TypedArray array = obtainStyledAttributes(new int[]{R.attr.colorPrimary});
        refreshLayout.setColorSchemeResources(array.getResourceId(0, 0));
        array.recycle();

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            public void onRefresh() {
                // to refresh
                WayOfferListActivity.this.loadOffers(true);
            }
        });

        // Load-more asks for the next page and appends it, without clearing the rows.
        refreshLayout.setOnLoadListener(new SwipeRefreshLayout.OnRefreshListener() {
            public void onRefresh() {
                WayOfferListActivity.this.loadOffers(false);
            }
        });
    }

    public final void initStatusMenu() {
        String item = this.getString(R.string.name_no_limit_text);
        final TextView state = findViewById(R.id.activity_offer_list_state_textView);
        final PopupMenu menu = new PopupMenu(this, state);
        // Entry 0 of the code list is shown as the no-limit label instead of its own text; later
        // entries are added by their text. A null list leaves the menu empty.
        List<TextValue> codeList = DictionaryLoader.getCodeList("GLYH_MAIN_STATUS");
        if (codeList != null) {
            for (int i = 0; i < codeList.size(); ++i) {
                if (i == 0) {
                    menu.getMenu().add(item);
                } else {
                    TextValue dict = codeList.get(i);
                    menu.getMenu().add(dict.getText());
                }
            }
        }
        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem menuItem) {
                // Items are matched by title: the no-limit title clears the filter, and any other
                // title is mapped back to a code with findLabel.
                if (item.equals(menuItem.getTitle().toString())) {
                    state.setText((CharSequence) null);
                    WayOfferListActivity.this.statusCode = null;
                } else {
                    state.setText(menuItem.getTitle().toString());
                    WayOfferListActivity.this.statusCode = DictionaryLoader.findLabel("GLYH_MAIN_STATUS", menuItem.getTitle().toString());
                }
                WayOfferListActivity.this.refreshLayout.setRefreshing(true);
                WayOfferListActivity.this.loadOffers(true);
                return true;
            }
        });

        state.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                menu.show();
            }
        });
    }

    public final void initViews() {
        ToolbarHelper.setupToolbar(this, R.string.title_highway_discount);
        initAddButton();
        initRefresh();
        initOfferList();
        initSearchViews();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offer_list);
        initViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = this.getMenuInflater();
        inflater.inflate(R.menu.menu_glyh_search, menu);


        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int selectId = item.getItemId();
        if (selectId == R.id.search_route) {
            Intent intent = new Intent(this, OfferSearchRouteActivity.class);
            startActivity(intent);
        } else if (selectId == R.id.search_toll_station) {
            Intent intent = new Intent(this, OfferSearchStationActivity.class);
            startActivity(intent);
        } else if (selectId == R.id.search_write_place) {
            Intent intent = new Intent(this, OfferSearchWritePlaceActivity.class);
            startActivity(intent);
        }

        // Each search item only opens its screen; super is called for every item, matched or not.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so the list is fetched when the screen first appears and again
        // after returning from the create, detail or search screens.
        this.refreshLayout.setRefreshing(true);
        this.loadOffers(true);
    }

    public final void loadOffers(final boolean reload) {
        // A reload starts over: page 1, load-more re-enabled, rows cleared, and the previous
        // request cancelled before the new one is sent.
        if (reload) {
            this.pageNo = 1;
            this.refreshLayout.setEnabledLoad(true);
            this.adapter.clearOffers();
            if (this.pendingRequest != null) {
                this.pendingRequest.cancel();
            }
        }

        ApiRequest<List<OfferDetailInfo>> request = new ApplyListQuery();
        request.setCallback(new ResultCallback<List<OfferDetailInfo>>() {
            public void onResult(boolean result, List<OfferDetailInfo> values) {
                if (reload) {
                    WayOfferListActivity.this.refreshLayout.setRefreshing(false);
                } else {
                    WayOfferListActivity.this.refreshLayout.setLoading(false);
                }

                // A page shorter than 10 rows, including an empty one, is taken as the last, so
                // load-more stays off until the next reload. For example, 7 rows disable it, while
                // exactly 10 leave it on.
                if (values != null && values.size() < 10) {
                    WayOfferListActivity.this.refreshLayout.setEnabledLoad(false);
                }

                // A failed or null result leaves the rows unchanged and steps pageNo back, so the
                // next load-more asks for that page again.
                if (result && values != null) {
                    WayOfferListActivity.this.adapter.addOffers(values);
                } else {
                    WayOfferListActivity.this.pageNo--;
                }
            }
        });
        // pageNo++ sends the current page and then advances it. For example, after a reload page 1
        // is sent and pageNo becomes 2; a load-more sends 2 and leaves 3, and if it fails pageNo
        // steps back to 2. The other arguments are the page size 10, the status code and the
        // plate.
        request.execute(new String[]{String.valueOf(this.pageNo++), String.valueOf(10), this.statusCode, this.plateNumber});
        this.pendingRequest = request;
    }
}
