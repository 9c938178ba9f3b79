/*
 * Shows a searchable list of the shipping notes fetched for the id in the intent extra "id_tag",
 * lets the driver select some of them, and hands the selected notes back through SelectionCache.
 * onCreate builds the views first and then calls loadNotes, which fetches the full list once into
 * allNotes and passes it to applyFilter. applyFilter rebuilds filteredNotes from the search text
 * and refills the adapter. A progress dialog is shown at the start of each load and dismissed at
 * the end of applyFilter. The confirm button accepts one to three selections, sends their note
 * ids, and on success stores the notes and closes the screen.
 */
package com.midetro.android.roadtrans.driver.activity.wccy;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.res.callback.ResultCallback2;
import app.res.callback.ValueCallback;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.net.request.ResultCallback;
import app.api.request.ToolbarHelper;
import app.toast.CommonUtil;
import app.toast.MessageUtil;
import app.network.request.ShippingNoteDetailsRequest;
import app.network.request.ShippingNoteNumbersRequest;
import app.transport.joborder.ShippingNote;
import app.popup.SelectionCache;

import com.midetro.android.library.util.RecyclerViewDivider;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.adapter.wccy.LinkShippingNoteSelectRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class LinkShippingNoteInfoListActivity extends AppCompatActivity implements ResultCallback2<List<ShippingNote>> {

    public LinkShippingNoteSelectRecyclerAdapter adapter = null;
    public TextView ensureTextView = null;
    /**
     * Full server list: null until the first loadNotes, and a new request is sent whenever it is
     * null or empty.
     */
    public List<ShippingNote> allNotes = null;
    /**
     * Reused between passes: applyFilter clears and refills it, then copies it into the adapter.
     */
    public List<ShippingNote> filteredNotes = new ArrayList<>();
    public ProgressDialog progressDialog = null;
    public EditText keyEditText = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wccy_link_shipping_note_info_list);

        // initViews has to run before initData, because loadNotes ends in applyFilter, which needs
        // adapter and keyEditText.
        initViews();
        initData();
    }

    public final void initViews(){
        //初始化ToolBar
        ToolbarHelper.setupToolbar(this, R.string.title_wccy_link_shipping_note_info_list);
        initKeyEditText();
        initEnsureButton();
        initRecyclerView();
        // The watcher is attached after initRecyclerView, so adapter already exists when a text
        // change triggers applyFilter.
        initSearchWatcher();
    }

    public final void initKeyEditText(){
        keyEditText = (EditText) findViewById(R.id.activity_wccy_link_shipping_note_info_list_key_editText);
    }

    public final void initSearchWatcher(){
        keyEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit goes through loadNotes rather than applyFilter, so a cached list is
                // only refiltered, but an empty cache starts another fetch.
                loadNotes();
            }
        });
    }

    public final void applyFilter(){
        if (allNotes != null) {
            filteredNotes.clear();
            for (ShippingNote shippingNote : allNotes) {
                if (shippingNote != null) {
                    // Only notes whose goods type equals the container label are listed, whatever
                    // the search text is.
                    if (shippingNote.getGoodsType().equals("集装箱")) {
                        // Joins the detail fields into one search string. When the platform flag
                        // is "1", a fixed carrier name and code are appended in place of the
                        // note's own; otherwise its carrier name and code are used.
                        String tag = "" + shippingNote.getDetail().getCarrierName() + shippingNote.getDetail().getShipperName() + shippingNote.getDetail().getConsigneeName() + shippingNote.getDetail().getLoadingPlace() + shippingNote.getDetail().getUnloadingPlace() + shippingNote.getDetail().getGoodsName() + shippingNote.getDetail().getContainerNumber() + shippingNote.getDetail().getVehicleNumber() + shippingNote.getDetail().getDriverName() + shippingNote.getDetail().getRemark() + ("1".equals(shippingNote.getDetail().getPlatformFlag()) ? "示例承运方" : shippingNote.getDetail().getCarrierName()) + ("1".equals(shippingNote.getDetail().getPlatformFlag()) ? "55500000" :(shippingNote.getDetail().getCarrierCode()));
                        // The key is uppercased before the search, so typing "ab1" looks for "AB1"
                        // and matches container number "AB1234". An empty key matches every
                        // container note.
                        if (tag.contains(keyEditText.getText().toString().toUpperCase())) {
                            filteredNotes.add(shippingNote);
                        }
                    }
                }
            }
            // The adapter contents are replaced as a whole; selected positions are indexes into
            // these items.
            adapter.clearItems();
            adapter.addItems(filteredNotes);
        }

        // Runs even when allNotes is null, so the dialog from showProgress is closed on that path
        // as well.
        dismissProgress();
    }

    public final void initData(){
        loadNotes();
    }

    public final void loadNotes() {
        showProgress();

        // If the request fails or returns null, the callback does nothing, and the dialog stays
        // open until the user cancels it.
        if (allNotes == null || allNotes.isEmpty()) {
            // Assigned before the request so that the callback has a list to clear and fill.
            allNotes = new ArrayList<>();

            ApiRequest shippingNoteDetailsRequest = new ShippingNoteDetailsRequest();
            shippingNoteDetailsRequest.setCallback(new ResultCallback<List<ShippingNote>>() {
                @Override
                public void onResult(boolean result, List<ShippingNote> data) {
                    if (result && (data != null)) {
                        allNotes.clear();
                        allNotes.addAll(data);

                        applyFilter();
                    }
                }
            });
            shippingNoteDetailsRequest.execute(new String[]{getIntent().getStringExtra("id_tag")});
        }
        else {
            applyFilter();
        }
    }

    public void showProgress() {
        // The dialog is created once, on the first call, and reused by every later load.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setMessage("加载数据...");
            progressDialog.setCancelable(true);
        }
        progressDialog.show();
    }

    public final void dismissProgress() {
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    public final void initRecyclerView(){
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.activity_wccy_link_shipping_note_info_list_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));// 纵向显示
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());        // 添加默认动画效果
        recyclerView.addItemDecoration(new RecyclerViewDivider(1)); // 添加分隔线

        adapter = new LinkShippingNoteSelectRecyclerAdapter();
        adapter.setOnSelectionChangeListener(new ValueCallback<Boolean>() {
            @Override
            public void onValue(Boolean t) {
                // The listener reports whether anything is selected; the confirm button slides in
                // when true and out when false.
                if (t)
                    showView(ensureTextView);
                else
                    hideView(ensureTextView);
            }
        });// 绑定适配器
        recyclerView.setAdapter(adapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Records whether the button has been slid away, so that each change of scroll
            // direction animates only once.
            public boolean scrolledDown = false; //任务按钮是否下拉

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Acts only when the direction differs from the stored state. For example, after
                // the first dy > 0 hides the button, further downward scrolls are ignored.
                if ((dy > 0 && !scrolledDown) || (dy < 0 && scrolledDown)) {
                    //下滑时隐藏任务按钮
                    if (dy > 0) {
                        //任务按钮下拉
                        scrolledDown = true;
                        hideView(ensureTextView);
                    }

                    //上滑时展现任务按钮
                    if (dy < 0) {
                        //取消任务按钮下拉动画
                        scrolledDown = false;

                        // Scrolling up brings the button back only while something is selected, in
                        // line with the selection listener.
                        if (!adapter.getSelectedPositions().isEmpty()) {
                            showView(ensureTextView);
                        }
                    }
                }
            }
        });
    }

    public final void initEnsureButton() {
        ensureTextView = (TextView) findViewById(R.id.activity_wccy_link_shipping_note_info_list_ensure_textView);

        ensureTextView.setOnClickListener(new View.OnClickListener() {//按钮事件处理
            @Override
            public void onClick(View view) {

                // More than three selections is rejected with a toast before any request is sent.
                if (adapter.getSelectedPositions().size() > 3) {
                    CommonUtil.showToast(LinkShippingNoteInfoListActivity.this, "选择运单数不可大于3条！", Toast.LENGTH_LONG);
                    return;
                }
                // With nothing selected, the click does nothing.
                if (adapter.getSelectedPositions().size() > 0) {
                    final List<ShippingNote> linkShippingNotes = new ArrayList<>();
                    String nids = "";
                    for (int i : adapter.getSelectedPositions()) {
                        linkShippingNotes.add(adapter.getItems().get(i));
                        // For note ids 12 and 15 this builds "12,15,"; the trailing comma is
                        // removed when the request is executed.
                        nids += adapter.getItems().get(i).getNoteId() + ",";
                    }
                    ApiRequest shippingNoteNidsRequest = new ShippingNoteNumbersRequest();
                    shippingNoteNidsRequest.setCallback(new DataCallback<String>() {
                        @Override
                        public void onResult(boolean result, String message, String data) {
                            if (result) {
                                // The shared cache's previous contents are replaced with the
                                // selected notes before finish(), so the calling screen can read
                                // them.
                                SelectionCache.getItems().clear();
                                SelectionCache.getItems().addAll(linkShippingNotes);

                                finish();
                            } else {
                                MessageUtil.show(LinkShippingNoteInfoListActivity.this, message);
                            }
                        }
                    });
                    // The loop has added at least one id, so the string has at least one character
                    // and substring can drop its last comma.
                    shippingNoteNidsRequest.execute(new String[]{nids.substring(0, nids.length() - 1)});
                }
            }
        });
    }

    public final void hideView(View view) {
        // Slides the view down by its own height, using the default animation duration.
        view.animate().translationY(view.getHeight()).start();
    }

    public final void showView(View view) {
        // Moves the view back to its resting position over 200 ms.
        view.animate().translationY(0).setDuration(200).start();
    }
}
