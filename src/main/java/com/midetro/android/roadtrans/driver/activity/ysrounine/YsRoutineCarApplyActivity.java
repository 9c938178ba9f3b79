/*
 * Shows the user's routine vehicle applications as a paged, filterable list, along with a
 * blacklist counter and a scrolling notice banner. onCreate builds the views and filters. onResume
 * and every filter change call loadApplyList, which resets or advances pageNo, sends the filter
 * fields to QueryRoutineCarApplies and appends the results to applyList, the list the adapter
 * displays. The date filters are set by separate listener objects that call the static
 * setStartTime, setEndTime and refresh helpers. Item buttons open the add/edit screen, delete an
 * entry after confirmation, or open its attachment through ACTION_VIEW.
 */
package com.midetro.android.roadtrans.driver.activity.ysrounine;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.midetro.android.library.view.datetime.DateTimeDialog;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.adapter.ysrounine.YsRoutineCarApplyAdapter;
import com.midetro.android.roadtrans.driver.components.textview.MarqueeTextView;

import app.api.request.ToolbarHelper;
import app.core.UserSession;
import app.toast.CommonUtil;
import app.toast.KeyboardUtil;
import app.ui.wheel.PickerType;
import app.popup.DictionaryLoader;
import app.notify.ProgressHelper;
import app.vehicle.QueryCompanyText;
import app.vehicle.QueryComps;
import app.kit.base.driver.core.request.message.QueryComLatestNews;
import app.vehicle.QueryRoutineCarApplies;
import app.vehicle.SubmitRoutineCarApplyRecord;
import app.vehicle.insurance.CarApplication;
import fleet.model.CodeRelation;
import fleet.model.TextValue;
import app.net.call.Cancellable;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.net.request.ResultCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class YsRoutineCarApplyActivity extends AppCompatActivity {
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Built in initRecyclerView around applyList. Later code changes that same list and then calls
     * notifyDataSetChanged to update the display.
     */
    public YsRoutineCarApplyAdapter adapter = null;

    public LinearLayout tipsLayout;
    public ImageView closeTipsView;
    public TextView blackTimesText;
    public MarqueeTextView blackTipsText;
    public MarqueeTextView tipsText;
    public FloatingActionButton addButton= null;

    /**
     * Item click handlers index into this list by adapter position, so it must hold exactly what
     * the adapter shows.
     */
    public List<CarApplication> applyList = new ArrayList<>();

    /**
     * The next page to request. loadApplyList sends the current value and then increments it. A
     * reset puts it back to 1, and a failed load-more decrements it so the same page is requested
     * again.
     */
    public volatile int pageNo = 1;
    /**
     * The most recent list request. Only a reset cancels it before a new one starts.
     */
    public Cancellable currentCall = null;

    /**
     * Filter values sent positionally with every list query. The "no limit" menu choices store
     * null here; the truck input, menus and date listeners set the other values.
     */
    public String stateCode = null;
    public String attributeType = null;
    public String truckNo = null;
    public String startTime = null;
    public String endTime = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ysroutinecar_apply);
        initViews();
    }

    /**
     * Order matters here. initRecyclerView creates swipeRefreshLayout and adapter, which
     * loadApplyList uses, before initFilters registers the text watcher and date listeners that
     * can call it.
     */
    public final void initViews(){
        ToolbarHelper.setupToolbar(this, R.string.title_ysrountinecar_apply);
        initRecyclerView();

        blackTimesText = findViewById(R.id.ysroutinecar_blacktimes);
        blackTipsText = findViewById(R.id.ysroutinecar_blacktips);

        tipsLayout = findViewById(R.id.ysroutinecar_tips_linear);
        tipsText = findViewById(R.id.ysroutinecar_tips);
        closeTipsView = findViewById(R.id.routinecarapply_closetips);

        // Hides the notice banner. loadNotices shows it again on a later resume if notices are
        // returned.
        closeTipsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipsLayout.setVisibility(View.GONE);
            }
        });

        addButton = findViewById(R.id.activity_ysrountinecar_list_floatingActionButton);
        initAddButton();
        initFilters();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_chengnuoshu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The only handled item opens YsRoutineCarChengNuoShuActivity; every other item falls
        // through to the default handling.
        switch (item.getItemId()) {
            case R.id.chegnnuoshu:
                Intent intent = new Intent(this, YsRoutineCarChengNuoShuActivity.class);
                startActivity(intent);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Restarts the list from page one on every resume, so returning from the screens this
        // activity opens shows fresh data. The blacklist count and notices are refreshed at the
        // same time.
        loadApplyList(true);
        loadBlackList();
        loadNotices();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Static entry points used by the date listener classes to reach this activity.
     * refresh(activity, true) restarts the list from page one.
     */
    public static void refresh(YsRoutineCarApplyActivity activity, boolean reset) {
        activity.loadApplyList(reset);
    }

    /**
     * Stores the formatted start date used as a query filter and returns the same string.
     */
    public static String setStartTime(YsRoutineCarApplyActivity activity, String startTime) {
        activity.startTime = startTime;
        return startTime;
    }

    /**
     * Stores the formatted end date used as a query filter and returns the same string.
     */
    public static String setEndTime(YsRoutineCarApplyActivity activity, String endTime) {
        activity.endTime = endTime;
        return endTime;
    }

    public final void initFilters() {
        initTruckNoInput();

        initStateFilter();

        initAttributeFilter();

        initDatePickers();
    }

    public final void initRecyclerView() {
        recyclerView = findViewById(R.id.activity_ysrountinecar_applylist_recyclerview);
        swipeRefreshLayout = findViewById(R.id.activity_ysrountinecar_applylist_swip);

        // applyList itself is handed to the adapter, and later code mutates that same list before
        // notifying the adapter.
        adapter = new YsRoutineCarApplyAdapter(R.layout.list_item_ysroutinecar_apply,applyList);
        LinearLayoutManager layoutManager= new LinearLayoutManager(this);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadApplyList(true);
            }
        });

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        adapter.bindToRecyclerView(recyclerView);
        // Load more is enabled, then switched off when the items do not fill the screen, so a
        // short first page does not immediately request another.
        adapter.setEnableLoadMore(true);
        adapter.disableLoadMoreIfNotFullPage();
        adapter.openLoadAnimation();
        adapter.setEmptyView(R.layout.layout_view_empty);

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more waits one second before loadApplyList(false) requests the next page.
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadApplyList(false);
                    }
                }, 1000);
            }
        }, recyclerView);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(YsRoutineCarApplyActivity.this, YsRoutineApplyAddorEditActivity.class);
                intent.putExtra("type", "VIEW");
                // The cast requires CarApplication to implement Parcelable, otherwise it throws
                // ClassCastException. The add/edit screen receives the item in VIEW mode.
                intent.putExtra("routine_applyinfo", (Parcelable) applyList.get(position));
                startActivity(intent);
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Child views are told apart by id. Edit opens the same screen in EDIT mode,
                // delete asks for confirmation, and view-file opens a web address built from the
                // item's id in whatever app handles ACTION_VIEW.
                switch (view.getId()) {
                    case R.id.list_routinecarapply_edit_linearLayout:
                        Intent intent = new Intent(YsRoutineCarApplyActivity.this, YsRoutineApplyAddorEditActivity.class);
                        intent.putExtra("type", "EDIT");
                        intent.putExtra("routine_applyinfo", (Parcelable) applyList.get(position));
                        startActivity(intent);
                        break;

                    case R.id.list_routinecarapply_delete_linearLayout:
                        showDeleteConfirm(applyList.get(position));
                        //show delete confirm
                        break;
                    case R.id.list_routinecarapply_viewfile_linearLayout:
                        String url = "https://www.routine-portal.example/routineCar/attachment?id="+applyList.get(position).getId();
                        Uri uri = Uri.parse(url);
                        Intent intent1 = new Intent(Intent.ACTION_VIEW,uri);
                        startActivity(intent1);
                        //show download file
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Chooses the warning text from the item's state code and shows a dialog that the back button
     * cannot dismiss; pressing OK sends the delete request. For example, state "1" gets the
     * warning that the record has passed first review and the vehicle will not be able to enter
     * the port.
     */
    public final void showDeleteConfirm(final CarApplication apply) {
        String message = "确认删除该申报信息？";
        if("0".equals(apply.getCodeState())){
            message = "确认删除该申报信息？";
        }else if("1".equals(apply.getCodeState())){
            message = "该条记录已初审，如果删除车辆将不能进港，是否确定删除？";
        }else if("2".equals(apply.getCodeState())){
            message = "该条记录已终审，如果删除车辆将不能进港，是否确定删除？";
        }else{
            message = "删除记录将无法查看，是否确定删除？";
        }

        new AlertDialog.Builder(this)
                .setTitle(getResources().getString(R.string.dialog_title_execute)+"!!!")
                .setCancelable(false)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The progress indicator shown here is cleared by setBusy(false) in the
                        // callback on both outcomes. Success shows a toast and reloads the list
                        // from page one; failure shows the returned error message.
                        ProgressHelper.showProgress(YsRoutineCarApplyActivity.this, "数据处理中...");
                        ApiRequest request = new SubmitRoutineCarApplyRecord();
                        request.execute(new DataCallback<String>() {
                            @Override
                            public void onData(boolean success, String errorMsg, String result) {
                                ProgressHelper.setBusy(false);
                                if (success) {
                                    CommonUtil.showToast(YsRoutineCarApplyActivity.this, "删除成功！", Toast.LENGTH_LONG);
                                    loadApplyList(true);
                                } else {
                                    CommonUtil.showToast(YsRoutineCarApplyActivity.this, errorMsg, Toast.LENGTH_LONG);
                                }
                            }
                        });
                        request.execute(apply);
                    }})
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // do nothing
                    }
                })
                .show();
    }

    public final void initTruckNoInput() {
        final AutoCompleteTextView truckNoInput = findViewById(R.id.activity_routinecarapply_list_truckno_textView);

        truckNoInput.setThreshold(0);

        truckNoInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking a suggestion hides the keyboard. The text change that the pick causes
                // triggers the watcher below, which reloads the list.
                KeyboardUtil.hideKeyboard(YsRoutineCarApplyActivity.this);

            }
        });

        // Touching the field opens the suggestion list without waiting for typed characters.
        // Returning false keeps the normal touch handling, such as focus and cursor placement.
        truckNoInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                truckNoInput.showDropDown();
                return false;
            }
        });

        truckNoInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, whether a keystroke or a picked suggestion, sets the truck number
                // filter and restarts the list. Because it is a reset, the previous request is
                // cancelled.
                truckNo = s.toString();

                loadApplyList(true);
            }
        });

        // Suggestions come from QueryComps. If that request fails or returns null, no adapter is
        // set and the field works as plain text input.
        ApiRequest request = new QueryComps();
        request.execute(new ResultCallback<List<TextValue>>() {
            @Override
            public void onResult(boolean success, List<TextValue> result) {
                if (success && result != null) {
                    ArrayAdapter<TextValue> adapter = new ArrayAdapter<>(
                            YsRoutineCarApplyActivity.this,
                            R.layout.spinner_item_layout,
                            R.id.spinner_item_label,
                            result);
                    truckNoInput.setAdapter(adapter);
                }
            }
        });
        request.execute(new String[0]);
    }

    /**
     * Loads one page of applications with the current filters. With reset it returns to page 1,
     * shows the refresh spinner, empties the list and cancels the previous request. Without reset
     * it requests the next page and appends it.
     */
    public final void loadApplyList(final boolean reset) {
        if (reset) {
            pageNo = 1;
            swipeRefreshLayout.setRefreshing(true);
            applyList.clear();
            adapter.notifyDataSetChanged();

            if (currentCall != null) {
                currentCall.cancel();
            }
        }

        ApiRequest request = new QueryRoutineCarApplies();
        request.execute(new DataCallback<List<CarApplication>>() {
            @Override
            public void onData(boolean success, String errorMsg, List<CarApplication> result) {
                // The spinner is turned on only for resets, so only resets turn it off.
                if (reset) {
                    swipeRefreshLayout.setRefreshing(false);
                }

                if (!success) {
                    CommonUtil.showToast(YsRoutineCarApplyActivity.this, errorMsg, Toast.LENGTH_LONG);
                    // A failed load-more gives back the page number taken when the request was
                    // sent and marks the footer as failed. A failed reset leaves the list empty.
                    if (!reset) {
                        pageNo--;
                        adapter.loadMoreFail();
                    }
                    adapter.notifyDataSetChanged();
                }else{
                    // A null or empty page ends load more, whether it is the first page or a later
                    // one.
                    if(result == null || result.size() == 0){
                        adapter.loadMoreEnd();
                        adapter.notifyDataSetChanged();
                    }else{
                        applyList.addAll(result);
                        if(reset){
                            adapter.setNewData(applyList);
                            adapter.notifyDataSetChanged();
                            // Page size is 10, the second query parameter. For example, a reset
                            // returning 7 items ends load more at once. A load-more returning 10
                            // marks the load complete so the next page can be requested, while one
                            // returning 3 ends it.
                            if(applyList.size() < 10){
                                adapter.loadMoreEnd();
                            }
                        }else{
                            adapter.notifyDataSetChanged();
                            if(10 > result.size()){
                                adapter.loadMoreEnd();
                            }else {
                                adapter.loadMoreComplete();
                            }

                        }

                    }
                }
            }
        });

        // pageNo++ sends the current page and then advances it. For example, after a reset pageNo
        // is 1, so this sends "1" and leaves 2, and the next load-more sends "2". The parameters
        // are, in order: page, size, truck number, state code, start date, end date and attribute
        // type.
        request.execute(new String[]{String.valueOf(pageNo++), String.valueOf(10),
                truckNo, stateCode, startTime, endTime, attributeType});
        // Kept so that a later reset can cancel it.
        currentCall = request;
    }

    /**
     * Builds the state popup from the "no limit" label followed by the texts of the
     * ROUTINEAPPLY_STATE dictionary. If the dictionary list is null, only "no limit" is offered.
     */
    public final void initStateFilter() {
        final String noLimitLabel = getString(R.string.name_no_limit_text);
        final TextView stateText = findViewById(R.id.activity_routinecarapply_state_textView);
        final PopupMenu menu = new PopupMenu(this, stateText);

        menu.getMenu().add(noLimitLabel);

        List<TextValue> list = DictionaryLoader.getCodeList("ROUTINEAPPLY_STATE");
        if(list != null){
            for(int i = 0; i < list.size(); i++){
                menu.getMenu().add(list.get(i).getText());
            }
        }

        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Items are matched by title. "No limit" clears the filter, and any other title is
                // turned back into a code through DictionaryLoader.findLabel. Either way the list
                // restarts from page one.
                if (noLimitLabel.equals(item.getTitle().toString())) {
                    stateText.setText(null);
                    stateCode = null;
                } else {
                    stateText.setText(item.getTitle().toString());
                    stateCode = DictionaryLoader.findLabel("ROUTINEAPPLY_STATE", item.getTitle().toString());
                }

                loadApplyList(true);

                return true;
            }
        });

        stateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menu.show();
            }
        });
    }

    /**
     * Uses the same popup pattern as the state filter, but offers two fixed labels that the click
     * handler maps to codes "1" and "2".
     */
    public final void initAttributeFilter() {
        final String noLimitLabel = getString(R.string.name_no_limit_text);
        final TextView attributeText = findViewById(R.id.activity_routinecarapply_attributetype_textView);
        final PopupMenu menu = new PopupMenu(this, attributeText);

        menu.getMenu().add(noLimitLabel);

        List<TextValue> list = new ArrayList<TextValue>();
        TextValue value = new TextValue();
        value.setText("事务性");
        list.add(value);

        value = new TextValue();
        value.setText("生产辅助");
        list.add(value);

        for(int i = 0; i <list.size(); i++){
            menu.getMenu().add(list.get(i).getText());
        }

        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (noLimitLabel.equals(item.getTitle().toString())) {
                    attributeText.setText(null);
                    attributeType = null;
                } else {
                    attributeText.setText(item.getTitle().toString());

                    if(item.getTitle().toString().equals("事务性")){
                        attributeType="1";
                    }else if(item.getTitle().toString().equals("生产辅助")){
                        attributeType="2";
                    }else{
                        attributeType = "";
                    }
                }

                loadApplyList(true);

                return true;
            }
        });

        attributeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menu.show();
            }
        });
    }

    /**
     * Both date fields share one dialog and one yyyy-MM-dd format. Each click listener installs
     * its own select listener before showing the dialog, so the picked date goes to the field that
     * was clicked.
     */
    public final void initDatePickers() {
        final TextView startTimeView =
                (TextView) findViewById(R.id.activity_routinecarapply_list_start_time_textView);

        final TextView endTimeView =
                (TextView) findViewById(R.id.activity_routinecarapply_list_end_time_textView);

        final DateTimeDialog dateDialog =
                new DateTimeDialog(this, PickerType.YEAR_MONTH_DAY, false, null);
        final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

        // Seeds the date filters from the text the layout gives the two fields, so the first query
        // matches what is on screen.
        startTime = startTimeView.getText().toString();
        endTime = endTimeView.getText().toString();

        startTimeView.setOnClickListener(
                new StartTimeClickListener(this,startTimeView,format,dateDialog));

        endTimeView.setOnClickListener(
                new EndTimeClickListener(this,endTimeView,format,dateDialog));
    }

    /**
     * Opens the add/edit screen in ADD mode with no item attached.
     */
    public final void initAddButton() {
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(YsRoutineCarApplyActivity.this, YsRoutineApplyAddorEditActivity.class);
                intent.putExtra("type", "ADD");
                startActivity(intent);
            }
        });
    }

    /**
     * Sends the current user id to QueryCompanyText, parses the returned count as an integer and
     * colours the counter. Below 4 the counter is green and the caution is hidden; 4 or 5 turns it
     * red with a caution; 6 and above turns it red with a limit-reached message. For example, a
     * result of "5" gives red text and the caution.
     */
    public final void loadBlackList() {
        ApiRequest request = new QueryCompanyText();
        request.execute(new DataCallback<String>(){
            @Override
            public void onData(boolean success, String errorMsg, String result) {
                if(success && result != null){
                    if(Integer.valueOf(result) < 4){
                        blackTimesText.setTextColor(YsRoutineCarApplyActivity.this.getResources().getColor(R.color.hole_green));
                        blackTipsText.setVisibility(View.GONE);
                    }else if(Integer.valueOf(result) >= 4 && Integer.valueOf(result) < 6){
                        blackTimesText.setTextColor(YsRoutineCarApplyActivity.this.getResources().getColor(R.color.red));
                        blackTipsText.setTextColor(YsRoutineCarApplyActivity.this.getResources().getColor(R.color.red));
                        blackTipsText.setContent("请注意黑名单次数不要达到上限，否则您将无法进港。");
                        blackTipsText.setVisibility(View.VISIBLE);
                    }else{
                        blackTimesText.setTextColor(YsRoutineCarApplyActivity.this.getResources().getColor(R.color.red));
                        blackTipsText.setContent("已经达到黑名单上限！！！");
                        blackTipsText.setTextColor(YsRoutineCarApplyActivity.this.getResources().getColor(R.color.red));
                        blackTipsText.setVisibility(View.VISIBLE);
                    }

                    // The returned string is shown as the counter text without changes.
                    blackTimesText.setText(result);
                }
            }
        });
        request.execute(new String[]{UserSession.getUserId()});
    }

    /**
     * Fetches the latest notices and, if there are any, shows the banner with each notice appended
     * as " text:value", followed by a closing note pointing to the web page. For example, notices
     * A/1 and B/2 give " A:1 B:2" plus that note. An empty successful result hides the banner, and
     * a failed request leaves it unchanged.
     */
    public final void loadNotices(){
        ApiRequest request = new QueryComLatestNews();
        request.execute(new DataCallback<List<CodeRelation>>() {
            @Override
            public void onData(boolean success, String errorMsg, List<CodeRelation> result) {
                if(success){
                    if(result != null && result.size() > 0){
                        tipsLayout.setVisibility(View.VISIBLE);
                        String content = "";
                        CodeRelation relation;
                        for(int i = 0; i < result.size(); i++){
                            relation = result.get(i);
                            content += " " + relation.getText()+":"+ relation.getValue();
                        }
                        content += " 更多请见网页！";
                        tipsText.setContent(content);
                    }else {
                        tipsLayout.setVisibility(View.GONE);
                    }
                }
            }
        });
        request.execute(new String[]{"MESSAGE","2"});
    }
}
