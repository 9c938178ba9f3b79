/*
 * Screen for picking a truck plate. On create it looks up the views, sets up the plate list,
 * starts a server load of plates, fills a plate-colour spinner from a dictionary and binds
 * listeners. truckNos holds the full list and filteredTruckNos is what the adapter shows;
 * filterTrucks rebuilds the second from the first using the search text. Listener classes get the
 * activity and call back through its public fields and the static requestTrucks and applyFilter
 * helpers. A KingKeyboard is attached to the search field and is passed the resume and destroy
 * events.
 */
package com.midetro.android.roadtrans.driver.activity.nfc;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.king.keyboard.KingKeyboard;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.adapter.nfc.ActivitySearchTruckNoAdapter;
import com.midetro.android.roadtrans.driver.components.textview.SwAutoCompleteTextView;

import app.net.http.ApiRequest;
import internal.roadtrans.android.driver.module.activity.nfc.ColorSpinnerAdapter;
import internal.roadtrans.android.driver.module.activity.nfc.InitialFocusRunnable;
import internal.roadtrans.android.driver.module.activity.nfc.CancelClickListener;
import internal.roadtrans.android.driver.module.activity.nfc.ConfirmClickListener;
import internal.roadtrans.android.driver.module.activity.nfc.TruckListCallback;
import internal.roadtrans.android.driver.module.activity.nfc.TruckNoTextWatcher;
import internal.roadtrans.android.driver.module.activity.nfc.TruckRefreshListener;
import internal.roadtrans.android.driver.module.activity.nfc.TruckItemClickListener;
import app.popup.DictionaryUtil;
import app.popup.DictionaryItem;
import confirm.StringListTask;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 简介：搜索车牌页面
 */


public class SearchTruckNoActivity extends AppCompatActivity {

    /**
     * Source list that filterTrucks scans; this class only reads it and never fills it itself.
     */
    public List<String> truckNos = new ArrayList<>();
    /**
     * Handed to truckAdapter in initTruckList and only cleared and refilled in place here, so the
     * adapter keeps seeing the same instance.
     */
    public List<String> filteredTruckNos = new ArrayList<>();
    /**
     * Items shown by colorAdapter; loadColors appends to it rather than replacing it.
     */
    public List<DictionaryItem> colorList = new ArrayList<>();

    public ArrayAdapter<DictionaryItem> colorAdapter;

    public RecyclerView truckRecyclerView;
    public ActivitySearchTruckNoAdapter truckAdapter;

    public TextView cancelView;
    public TextView confirmView;
    public Spinner colorSpinner;
    public SwAutoCompleteTextView searchEditText;
    public SwipeRefreshLayout refreshLayout;
    public LinearLayout keyboardParent;

    public KingKeyboard keyboard;

    /**
     * Cleared on the first window-focus change so that the delayed InitialFocusRunnable is posted
     * once per activity instance.
     */
    public boolean initialFocusPending = true;


    // 供监听器调用：重新加载车牌列表
    public static void requestTrucks(SearchTruckNoActivity activity) {
        activity.loadTrucks();
    }

    // 供监听器调用：按输入内容过滤车牌列表
    public static void applyFilter(SearchTruckNoActivity activity) {
        activity.filterTrucks();
    }

    /**
     * Rebuilds filteredTruckNos as a case-sensitive substring match of the search text over
     * truckNos, then toggles the confirm view. Example: truckNos [A123, B456] with text "12" gives
     * [A123] and hides confirm; "99" gives [] and shows it; blank text copies both and hides it.
     */
    public final void filterTrucks() {
        this.filteredTruckNos.clear();
        String potentialTruckNo = this.searchEditText.getText().toString();

        // Empty or whitespace-only text counts as blank, so typing only spaces lists every plate.
        if (StringUtils.isBlank(potentialTruckNo)) {
            this.filteredTruckNos.addAll(this.truckNos);
        } else {
            for (String truckNo : this.truckNos) {
                if (truckNo.contains(potentialTruckNo)) {
                    this.filteredTruckNos.add(truckNo);
                }
            }
        }

        // Confirm is visible only for non-blank text that matches none of truckNos.
        if (StringUtils.isBlank(potentialTruckNo)) {
            this.hideView(this.confirmView);
        } else {
            if (this.filteredTruckNos.size() == 0) {
                this.showView(this.confirmView);
            } else {
                this.hideView(this.confirmView);
            }
        }

        // Needed because the list was changed in place; without it the RecyclerView keeps drawing
        // the old rows.
        this.truckAdapter.notifyDataSetChanged();
    }

    /**
     * Slides the view down by its current height with the default duration, unlike showView's 200
     * ms, and marks it GONE.
     */
    public final void hideView(final View view) {
        view.animate().translationY(
                view.getHeight()).start();
        view.setVisibility(View.GONE);
    }

    /**
     * Moves the view back to its laid-out position over 200 ms and makes it visible.
     */
    public final void showView(final View view) {
        view.animate().setDuration(200).translationY(
                0
        ).start();
        view.setVisibility(View.VISIBLE);
    }

    public final void bindListeners() {
        this.searchEditText.addTextChangedListener(new TruckNoTextWatcher(this));
        this.cancelView.setOnClickListener(new CancelClickListener(this));
        this.confirmView.setOnClickListener(new ConfirmClickListener(this));
    }

    /**
     * Shows the refresh spinner, then starts a StringListTask with no arguments; TruckListCallback
     * receives the result. Nothing in this class turns the spinner off again. Needs refreshLayout
     * from initTruckList.
     */
    public final void loadTrucks() {
        this.refreshLayout.setRefreshing(true);
        ApiRequest request = new StringListTask();
        request.setCallback(new TruckListCallback(this));
        request.start(new String[0]);
    }

    /**
     * Must run before loadTrucks, which uses refreshLayout assigned here. The adapter is bound to
     * filteredTruckNos, so it displays whatever filterTrucks leaves there; load-more is switched
     * off and an empty-state layout stands in when that list is empty.
     */
    public final void initTruckList() {
        this.refreshLayout = findViewById(R.id.activity_nfc_search_truckno_truck_list_swipeRefreshLayout);
        this.truckRecyclerView = findViewById(R.id.activity_nfc_search_truckno_truck_list_recyclerView);
        this.truckAdapter = new ActivitySearchTruckNoAdapter(R.layout.one, this.filteredTruckNos);
        LinearLayoutManager llm = new LinearLayoutManager(this);

        this.refreshLayout.setOnRefreshListener(new TruckRefreshListener(this));

        this.truckRecyclerView.setLayoutManager(llm);
        this.truckRecyclerView.setHasFixedSize(true);
        this.truckRecyclerView.setAdapter(this.truckAdapter);
        this.truckAdapter.bindToRecyclerView(this.truckRecyclerView);
        this.truckAdapter.setEnableLoadMore(false);
        this.truckAdapter.disableLoadMoreIfNotFullPage();
        this.truckAdapter.openLoadAnimation();
        this.truckAdapter.setEmptyView(R.layout.layout_view_empty);

        this.truckAdapter.setOnItemClickListener(new TruckItemClickListener(this));
    }

    /**
     * Needs colorSpinner from initViews; colorList is still empty at this point and is filled by
     * loadColors afterwards.
     */
    public final void initColorSpinner() {
        this.colorAdapter = new ColorSpinnerAdapter(this, this, R.layout.spinner_checked_text, this.colorList);
        this.colorAdapter.setDropDownViewResource(R.layout.spinner_item_layout);
        this.colorSpinner.setAdapter(this.colorAdapter);
        this.colorSpinner.setSelection(2);
    }

    public final void loadColors() {
        List<DictionaryItem> colors = DictionaryUtil.getItems("VEHICLELICENSEPLATECOLOR");
        // A null result leaves the list empty; otherwise the items are appended and the adapter is
        // notified so the spinner shows them.
        if (colors != null) {
            this.colorList.addAll(colors);
            this.colorAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Looks up the input widgets and attaches the keyboard to the search field; must precede
     * initColorSpinner and bindListeners, which use these fields.
     */
    public final void initViews() {
        this.searchEditText = findViewById(R.id.activity_nfc_search_truckno_truck);
        this.colorSpinner = findViewById(R.id.activity_nfc_search_truckno_color_spinner);
        this.cancelView = findViewById(R.id.activity_nfc_search_truckno_cancel);
        this.confirmView = findViewById(R.id.activity_nfc_search_truckno_truck_confirm);
        this.keyboardParent = findViewById(R.id.activity_nfc_search_truckno_truck_keyboardParent);
        this.keyboard = new KingKeyboard(this, this.keyboardParent);
        this.keyboard.register(this.searchEditText, 1028);
    }

    // ==================== 生命周期方法 ===================== //


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nfc_search_truckno);

        // Order matters: views first, then the list, which creates the refreshLayout that
        // loadTrucks uses, then the spinner before its data, and listeners last, once every field
        // they reach is assigned.
        this.initViews();
        this.initTruckList();
        this.loadTrucks();
        this.initColorSpinner();
        this.loadColors();
        bindListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passes the destroy event on so the keyboard can tear down together with the activity.
        this.keyboard.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.keyboard.onResume();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // Runs on the first focus change whether hasFocus is true or false; later changes skip the
        // block.
        if (this.initialFocusPending) {
            this.initialFocusPending = false;

            // A Handler built with no arguments uses the current thread's looper, here the main
            // thread, so the runnable runs on the UI thread after 500 ms.
            Handler handler = new Handler();
            handler.postDelayed(new InitialFocusRunnable(this), 500);
        }
    }
}
