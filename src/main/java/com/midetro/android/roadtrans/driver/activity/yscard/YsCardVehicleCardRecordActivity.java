/*
 * Shows a paged, filterable list of change records for the card whose id arrives in the "yscardid"
 * intent extra. Five filters (mark, card type, business type, start date, end date) live in public
 * fields that popup menus and date callbacks write; each change calls loadRecords(true), which
 * resets to page one and empties the list. Scrolling to the list footer calls loadRecords(false)
 * to append the next page. Without a card id the page is never set up, and a dialog that cannot be
 * cancelled closes the activity.
 */
package com.midetro.android.roadtrans.driver.activity.yscard;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.midetro.android.library.view.datetime.DateTimeDialog;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.adapter.yscard.YsCardVehicleCardRecordAdapter;

import org.apache.commons.lang3.StringUtils;
import app.api.request.ToolbarHelper;
import app.net.call.Cancellable;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.toast.CommonUtil;
import app.ui.wheel.PickerType;
import app.popup.DictionaryLoader;
import app.transport.model.MarkCard;
import fleet.model.TextValue;
import app.request.card.MarkCardPageRequest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class YsCardVehicleCardRecordActivity extends AppCompatActivity {

    public RecyclerView recyclerView;
    /**
     * Stays null until initRecyclerView runs, and onResume uses that to skip loading when there is
     * no card id.
     */
    public SwipeRefreshLayout refreshLayout;

    /**
     * Built over the same records list object, so adding to or clearing records changes what the
     * adapter shows once it is notified.
     */
    public YsCardVehicleCardRecordAdapter adapter;
    /**
     * The next page number to request, counting from 1. It is post-incremented when the params are
     * built and decremented again when a load fails.
     */
    public volatile int pageIndex = 1;
    /**
     * Holds the request built last, so that a refresh can cancel it before building a new one.
     */
    public Cancellable currentRequest = null;

    /**
     * These are sent as request params. The three dictionary filters are null when nothing or the
     * no-limit item is chosen; the two dates hold the field text, which is empty after a clear.
     */
    public String markFilter;
    public String cardType;
    public String ywType;
    public String startTime;
    public String endTime;

    /**
     * Replaced in onCreate by the intent extra, which is null when the extra is absent.
     */
    public String yscardId = "";

    /**
     * Collects every page loaded since the last refresh; the adapter shows this list.
     */
    public List<MarkCard> records = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yscard_vehiclecard_record);

        // StringUtils.isEmpty treats null and "" alike, so a missing extra and an empty one both
        // take the error path.
        this.yscardId = this.getIntent().getStringExtra("yscardid");

        if (StringUtils.isEmpty(this.yscardId))
        {
            AlertDialog ad = new AlertDialog.Builder(this)
                    .setTitle("错误提示")
                    .setMessage("获取数据失败！")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            YsCardVehicleCardRecordActivity.this.finish();
                        }
                    })
                    .create();
            // With cancelling off, back and outside taps do not close the dialog, so its button,
            // which finishes the activity, is the only way out.
            ad.setCancelable(false);
            ad.show();
        } else {

            this.initPage();

        }
    }

    /**
     * Runs after onCreate and again each time the activity comes back to the foreground, so it
     * makes the first load and reloads from page one on every return.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The list is only set up when a card id was passed in
        if (this.refreshLayout != null)
            this.loadRecords(true);
    }

    /**
     * The filter listeners set up here call loadRecords, which needs refreshLayout and adapter;
     * initRecyclerView assigns both before onCreate returns, which is before any click can reach a
     * listener.
     */
    public final void initPage(){

        ToolbarHelper.setupToolbar(this, "卡变动记录");

        this.initFilters();

        this.initRecyclerView();

    }

    public final void initFilters(){
        this.initMarkFilter();

        this.initCardTypeFilter();

        this.initYwTypeFilter();

        this.initTimeFilters();
    }

    /**
     * With refresh true, starts over from page one with an empty list; with refresh false, asks
     * for the page in pageIndex and appends it. The callback decides whether the footer offers
     * more pages by comparing page sizes with 10.
     */
    public final void loadRecords(final boolean refresh){

        if(refresh){
            this.pageIndex = 1;
            this.refreshLayout.setRefreshing(true);
            this.records.clear();
            // Notifying here clears the old rows from the screen right away instead of waiting for
            // the new result.
            this.adapter.notifyDataSetChanged();
            // The previous request was built with an older page number and older filters, so it is
            // cancelled before the new one replaces it.
            if(this.currentRequest != null)
                this.currentRequest.cancel();
        }

        ApiRequest request = new MarkCardPageRequest();
        request.setCallback(new DataCallback<List<MarkCard>>() {
            @Override
            public void onResult(boolean success, String error, List<MarkCard> item) {
                // Only a refresh turns the spinner on in this method, so only a refresh turns it
                // off.
                if(refresh) refreshLayout.setRefreshing(false);

                if(success){

                    // An empty or null page ends paging. After a refresh this leaves records
                    // empty, so the adapter's empty view shows.
                    if(item == null || item.size() == 0){
                        adapter.loadMoreEnd();
                        adapter.notifyDataSetChanged();

                    } else {

                        // Appending happens in both modes; on a refresh the list was emptied
                        // beforehand, so it then holds just page one.
                        records.addAll(item);

                        if(refresh){
                            // The adapter gets the same records list it already wraps.
                            adapter.setNewData(records);
                            adapter.notifyDataSetChanged();

                            // fewer than one page means there is nothing more to load
                            if(records.size() < 10)
                                adapter.loadMoreEnd();

                        } else {

                            adapter.notifyDataSetChanged();
                            // This compares the page just received, not the whole accumulated
                            // list. After pages of 10 and 3 items the 3 ends the paging.
                            if(10 > item.size()){
                                adapter.loadMoreEnd();
                            } else{
                                adapter.loadMoreComplete();
                            }
                        }
                    }
                } else{
                    // On failure the error text is shown and the list keeps its current contents;
                    // the page is stepped back and the footer offers it again.
                    pageIndex--;
                    // Marks the footer as failed so it can offer the load again with the page
                    // number that was just restored.
                    adapter.loadMoreFail();
                    CommonUtil.showToast(YsCardVehicleCardRecordActivity.this, error, Toast.LENGTH_LONG);
                    adapter.notifyDataSetChanged();
                }
            }
        });

        // The params go in this order: page number, page size, mark, card type, business type,
        // start date, end date, card id. The post-increment sends the current page and moves the
        // field on: a refresh sends "1" and leaves 2, the next load-more sends "2" and leaves 3. A
        // failure steps back to the page that failed. The page size of 10 must match the 10 used
        // by the checks in the callback.
        request.setParams(
                new String[]{String.valueOf(this.pageIndex++),
                        String.valueOf(10),
                        this.markFilter,
                        this.cardType,
                        this.ywType,
                        this.startTime,
                        this.endTime,
                        this.yscardId
                });

        // Kept only so the next refresh can cancel it.
        this.currentRequest = request;
    }

    public final void initRecyclerView(){
        this.recyclerView = findViewById(R.id.activity_yscard_vehiclecard_recordlist_recyclerview);
        this.refreshLayout = findViewById(R.id.activity_yscard_vehiclecard_recordlist_swip);
        // Receives the activity's records list itself, which is what lets loadRecords work on
        // records directly.
        this.adapter = new YsCardVehicleCardRecordAdapter(R.layout.list_item_yscard_vehiclecard_record, this.records);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        // A pull-to-refresh gesture starts over from page one, in the same way a filter change
        // does.
        this.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadRecords(true);
            }
        });

        this.recyclerView.setLayoutManager(layoutManager);
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setAdapter(adapter);
        // Binding the adapter to the RecyclerView lets the library handle the load-more footer and
        // the empty view for this list.
        this.adapter.bindToRecyclerView(this.recyclerView);
        this.adapter.setEnableLoadMore(true);
        this.adapter.disableLoadMoreIfNotFullPage();
        this.adapter.openLoadAnimation();
        // The empty layout appears whenever records holds no items, for example after a refresh
        // returns an empty page.
        this.adapter.setEmptyView(R.layout.layout_view_empty);
        this.adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

                // Posting to the RecyclerView runs the load on the main thread one second after
                // the footer asks for more, and then appends the next page.
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadRecords(false);
                    }
                }, 1000);
            }
        }, recyclerView);
    }

    /**
     * Fills a popup under the mark field with a no-limit item followed by the texts from the
     * YSCARD_MARK code list. Picking an item sets both the field and markFilter, then reloads from
     * page one.
     */
    public final void initMarkFilter(){

        final String noLimitText = this.getString(R.string.name_no_limit_text);
        final TextView textView = (TextView) this.findViewById(R.id.activity_yscard_vehiclecard_recordlist_markcard_textView);
        final PopupMenu popupMenu = new PopupMenu(this, textView);
        popupMenu.getMenu().add(noLimitText);

        List<TextValue> textValues = DictionaryLoader.getCodeList("YSCARD_MARK");
        // A null code list leaves the no-limit item as the only choice.
        if (textValues != null) {
            for (int i = 0; i < textValues.size(); i++) {
                popupMenu.getMenu().add(textValues.get(i).getText());
            }
        }

        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                // The match is by title, so a dictionary entry whose text equals the no-limit text
                // would also clear the filter.
                if (noLimitText.equals(menuItem.getTitle().toString())) {
                    textView.setText(null);
                    YsCardVehicleCardRecordActivity.this.markFilter = null;
                } else {
                    textView.setText(menuItem.getTitle().toString());
                    // The filter stores what findLabel returns for the chosen text, not the text
                    // shown in the field.
                    YsCardVehicleCardRecordActivity.this.markFilter = DictionaryLoader.findLabel("YSCARD_MARK",menuItem.getTitle().toString());
                }
                YsCardVehicleCardRecordActivity.this.loadRecords(true);
                return true;
            }
        });

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               popupMenu.show();
            }
        });

    }

    /**
     * Works like the mark filter but uses the YSCARD_TYPE code list, and its choice goes into
     * cardType.
     */
    public final void initCardTypeFilter(){

        final String noLimitText = this.getString(R.string.name_no_limit_text);
        final TextView textView = (TextView) this.findViewById(R.id.activity_yscard_vehiclecard_recordlist_cardtype_textView);
        final PopupMenu popupMenu = new PopupMenu(this, textView);
        popupMenu.getMenu().add(noLimitText);

        List<TextValue> textValues = DictionaryLoader.getCodeList("YSCARD_TYPE");
        if(textValues != null){
            for(int i = 0; i < textValues.size(); i++){
                popupMenu.getMenu().add(textValues.get(i).getText());
            }
        }

        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                if(noLimitText.equals(menuItem.getTitle().toString()))
                {
                    textView.setText(null);
                    YsCardVehicleCardRecordActivity.this.cardType = null;
                }
                else
                {
                    textView.setText(menuItem.getTitle().toString());
                    // The value sent as a param is what findLabel returns for the chosen text.
                    YsCardVehicleCardRecordActivity.this.cardType = DictionaryLoader.findLabel("YSCARD_TYPE",menuItem.getTitle().toString());
                }
                YsCardVehicleCardRecordActivity.this.loadRecords(true);
                return true;
            }
        });

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               popupMenu.show();
            }
        });
    }

    /**
     * Works like the mark filter but uses the YSCARD_YWTYPE code list, and its choice goes into
     * ywType.
     */
    public final void initYwTypeFilter(){

        final String noLimitText = this.getString(R.string.name_no_limit_text);
        final TextView textView = (TextView) this.findViewById(R.id.activity_yscard_vehiclecard_recordlist_ywtype_textView);
        final PopupMenu popupMenu = new PopupMenu(this, textView);
        popupMenu.getMenu().add(noLimitText);

        List<TextValue> textValues = DictionaryLoader.getCodeList("YSCARD_YWTYPE");
        if(textValues != null){
            for(int i = 0; i < textValues.size(); i++){
                popupMenu.getMenu().add(textValues.get(i).getText());
            }
        }

        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                if(noLimitText.equals(menuItem.getTitle().toString()))
                {
                    textView.setText(null);
                    YsCardVehicleCardRecordActivity.this.ywType = null;
                }
                else
                {
                    textView.setText(menuItem.getTitle().toString());
                    // The value sent as a param is what findLabel returns for the chosen text.
                    YsCardVehicleCardRecordActivity.this.ywType = DictionaryLoader.findLabel("YSCARD_YWTYPE",menuItem.getTitle().toString());
                }
                YsCardVehicleCardRecordActivity.this.loadRecords(true);
                return true;
            }
        });

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupMenu.show();
            }
        });
    }

    /**
     * The two date fields share one dialog and one format. Each field's listener registers its own
     * callbacks on every click, so the dialog reports back to the field that opened it.
     */
    public final void initTimeFilters(){

        final TextView startTimeTextView = (TextView) this.findViewById(R.id.activity_yscard_vehiclecard_recordlist_starttime_textView);
        final TextView endTimeTextView = (TextView) this.findViewById(R.id.activity_yscard_vehiclecard_recordlist_endtime_textView);

        final DateTimeDialog dialog = new DateTimeDialog(this, PickerType.YEAR_MONTH_DAY, false, null, true);

        // This pattern parses the fields when the dialog opens and formats the picked dates, so
        // the date filters hold a four-digit year, a two-digit month and a two-digit day joined by
        // hyphens.
        final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        startTimeTextView.setOnClickListener(new StartTimeClickListener(this, startTimeTextView, format, dialog));
        endTimeTextView.setOnClickListener(new EndTimeClickListener(this, endTimeTextView, format, dialog));
    }
}
