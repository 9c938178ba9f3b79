/*
 * Shows a searchable list of past entrusts and lets the user resubmit one through an editing
 * popup. onCreate finds the views and builds the progress dialog, then sets up the list, the two
 * dictionary-backed filter menus and the date pickers. Choosing the search menu item calls search,
 * which clears the list, sends the filter values and fills the list from the reply. The progress
 * dialog is shared by all searches and is cancelled through the pendingRequests counter. Tapping a
 * row opens an ImportPalletPopup, and its confirm button checks the fields and submits the edited
 * entrust.
 */
package com.midetro.android.roadtrans.driver.activity.goods;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.midetro.android.library.view.datetime.DateTimeDialog;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.adapter.goods.HistoryEntrustRecyclerAdapter;

import app.api.request.ToolbarHelper;
import app.cargo.order.CargoDetail;
import app.entrust.request.EntrustOperateLogRequest;
import app.entrust.request.EntrustSubmitRequest;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.popup.DictionaryLoader;
import app.popup.ImportPalletPopup;
import app.toast.CommonUtil;
import app.toast.MessageUtil;
import app.ui.wheel.PickerType;
import fleet.model.TextValue;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 描述：历史委托列表Activity
 */

public class HistoryEntrustListActivity extends AppCompatActivity {
    /**
     * Number of searches still waiting for a reply. search adds one and each reply takes one off,
     * so the dialog closes only when the last reply arrives.
     */
    public AtomicInteger pendingRequests = new AtomicInteger(0);
    public ProgressDialog progressDialog = null;
    /**
     * When true, showError neither closes the progress dialog nor shows the error.
     */
    public boolean silent = false;//静默加载flag，若为true则不提示
    public RecyclerView recyclerView;
    public List<CargoDetail> entrustList = new ArrayList<>();//运输委托单实体列表
    public HistoryEntrustRecyclerAdapter adapter;

    // 查询控件
    public TextView zyPlaceView = null;
    public TextView typeView = null;
    public EditText entrustNoEdit = null;
    public TextView startTimeView = null;
    public TextView endTimeView = null;

    /**
     * Holds the popup of the row tapped most recently. Each row tap replaces it, and
     * confirmClickListener reads the edited model from it.
     */
    public ImportPalletPopup detailPopup = null;
    public View.OnClickListener confirmClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int vId = v.getId();
            switch (vId) {
                case R.id.btn_confirm:
                    // Each check below uses break to leave the switch, so an empty place shows a
                    // toast and sends nothing.
                    final CargoDetail detail = detailPopup.readModel();

                    if (TextUtils.isEmpty(detail.getStartPlace())) {
                        CommonUtil.showToast(HistoryEntrustListActivity.this, "起运地点不能为空！", Toast.LENGTH_SHORT);
                        break;
                    }

                    if (TextUtils.isEmpty(detail.getEndPlace())) {
                        CommonUtil.showToast(HistoryEntrustListActivity.this, "目的地点不能为空！", Toast.LENGTH_SHORT);
                        break;
                    }

                    // The source is set before the submit request is built, so the outgoing detail
                    // carries it.
                    detail.setSource("ANDROID");
                    ApiRequest request = new EntrustSubmitRequest();

                    // The callback is passed before the arguments, the same order search uses.
                    request.execute(new DataCallback<String>() {
                        @Override
                        public void onResult(boolean success, String errorMessage, String data) {
                            if (success) {
                                detailPopup.dismiss();
                                String msgTemplate = getString(R.string.format_pallet_import_success_text);
                                // The message template gets the entrust number and the string
                                // returned by the server.
                                String msg = String.format(msgTemplate, detail.getEntrustNo(), data);
                                MessageUtil.toast(HistoryEntrustListActivity.this, msg);

                                adapter.remove(detailPopup.getPalletType());
                                adapter.notifyDataSetChanged();
                            } else {
                                MessageUtil.toast(HistoryEntrustListActivity.this, errorMessage);
                            }
                        }
                    });
                    request.execute(new Object[]{detail});
                    break;
            }
        }
    };

    /**
     * Called on a successful search reply. The dialog closes only when the counter reaches zero:
     * with two searches in flight the counter goes 2 to 1 to 0, and only the second reply closes
     * it.
     */
    public final void finishLoading() {
        if (pendingRequests.decrementAndGet() == 0) {
            progressDialog.cancel();
        }
    }

    /**
     * Does not change pendingRequests; the failure path in search takes its count off before
     * calling this.
     */
    public final void showError(String errorMessage) {
        if (!silent) {
            progressDialog.cancel();
            MessageUtil.toast(this, errorMessage);
        }
    }

    /**
     * Fills a popup menu with work types and shows it when the type field is tapped. The chosen
     * title is written into typeView, which search reads later.
     */
    public final void initTypeMenu() {
        final String noLimit = getString(R.string.name_no_limit_text);
        final PopupMenu menu = new PopupMenu(this, typeView);
        // The "no limit" item is added first. Choosing it empties the field, so search sends no
        // type.
        menu.getMenu().add(noLimit);

        List<TextValue> valueList = DictionaryLoader.getCodeList("WORK_TYPE");
        if (valueList != null) {
            // The loop starts at index 1, so the first dictionary entry is never offered. A null
            // list leaves only the "no limit" item.
            for (int i = 1; i < valueList.size(); i++) {
                TextValue textValue = valueList.get(i);
                menu.getMenu().add(textValue.getText());
            }
        }

        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (noLimit.equals(item.getTitle().toString())) {
                    typeView.setText(null);
                } else {
                    typeView.setText(item.getTitle().toString());
                }
                return true;
            }
        });
        typeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menu.show();
            }
        });
    }

    /**
     * Works the same way as initTypeMenu, but uses the ZYDD dictionary and the place field.
     */
    public final void initZyPlaceMenu() {
        final String noLimit = getString(R.string.name_no_limit_text);
        final PopupMenu menu = new PopupMenu(this, zyPlaceView);
        menu.getMenu().add(noLimit);

        List<TextValue> valueList = DictionaryLoader.getCodeList("ZYDD");
        if (valueList != null) {
            for (int i = 1; i < valueList.size(); i++) {
                TextValue textValue = valueList.get(i);
                menu.getMenu().add(textValue.getText());
            }
        }

        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (noLimit.equals(item.getTitle().toString())) {
                    zyPlaceView.setText(null);
                } else {
                    zyPlaceView.setText(item.getTitle().toString());
                }
                return true;
            }
        });
        zyPlaceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menu.show();
            }
        });
    }

    /**
     * Each date field opens a year-month-day picker that starts on the field's current value. The
     * chosen date is written back as eight digits: year, month, day.
     */
    public final void bindDateListeners() {
        startTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Date dtStartDate = null;
                if (!startTimeView.getText().toString().equals("")) {
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
                    ParsePosition pos = new ParsePosition(0);
                    // The ParsePosition form of parse returns null instead of throwing on bad
                    // text. An empty or unparsable field therefore gives the dialog a null date.
                    dtStartDate = formatter.parse(startTimeView.getText().toString(), pos);
                }
                DateTimeDialog dialog = new DateTimeDialog(HistoryEntrustListActivity.this, PickerType.YEAR_MONTH_DAY, false, "");
                dialog.setSelectedDate(dtStartDate);

                dialog.setOnDateSelectListener(new DateTimeDialog.DateSelectListener() {
                    @Override
                    public void onDateSelected(Date date) {
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
                        startTimeView.setText(formatter.format(date));
                    }
                });
                dialog.show();
            }
        });
        endTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The variable keeps the "start" name, but it holds the end field's current date.
                Date dtStartDate = null;
                if (!endTimeView.getText().toString().equals("")) {
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
                    ParsePosition pos = new ParsePosition(0);
                    dtStartDate = formatter.parse(endTimeView.getText().toString(), pos);
                }
                DateTimeDialog dialog = new DateTimeDialog(HistoryEntrustListActivity.this, PickerType.YEAR_MONTH_DAY, false, "");
                dialog.setSelectedDate(dtStartDate);

                dialog.setOnDateSelectListener(new DateTimeDialog.DateSelectListener() {
                    @Override
                    public void onDateSelected(Date date) {
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
                        endTimeView.setText(formatter.format(date));
                    }
                });
                dialog.show();
            }
        });
    }

    /**
     * Must run after recyclerView is found in onCreate, because every call here uses it.
     */
    public final void initRecyclerView() {
        adapter = new HistoryEntrustRecyclerAdapter(R.layout.list_item_history_entrust, entrustList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEnableLoadMore(true);
        // This call inspects the bound RecyclerView, so it follows bindToRecyclerView.
        adapter.disableLoadMoreIfNotFullPage();
        adapter.openLoadAnimation();
        adapter.setEmptyView(R.layout.layout_view_empty);

        //设置Recycler的子项触发事件
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CargoDetail curItem = (CargoDetail) adapter.getItem(position);

                // A new popup is made on every tap, with the row position and its CargoDetail.
                detailPopup = new ImportPalletPopup(HistoryEntrustListActivity.this, confirmClickListener, position, curItem);
                detailPopup.showAtLocation(view, Gravity.CENTER, 0, 0);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_history_entrust_list);

        // The dialog is built before any search can run, since search and the callbacks use it
        // without checking for null.
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("正在查询，请稍候...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        recyclerView = (RecyclerView) findViewById(R.id.activity_history_entrust_list_recyclerView);

        ToolbarHelper.setupToolbar(this, R.string.title_history_entrust);

        // The views must be found before the menu and date setup methods run, because those
        // methods attach listeners to them.
        bindViews();
        initRecyclerView();
        initTypeMenu();
        initZyPlaceMenu();
        bindDateListeners();
    }

    public final void bindViews() {
        zyPlaceView = (TextView) findViewById(R.id.activity_history_entrust_list_zyplace);
        typeView = (TextView) findViewById(R.id.activity_history_entrust_list_type);
        entrustNoEdit = (EditText) findViewById(R.id.activity_history_entrust_list_entrust_no);
        startTimeView = (TextView) findViewById(R.id.activity_history_entrust_list_start_time);
        endTimeView = (TextView) findViewById(R.id.activity_history_entrust_list_end_time);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.item_search) {
            search();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * The filter values are sent as a string array in this order: entrust number, work type,
     * place, start date, end date. The dates are in the eight-digit year-month-day form the
     * pickers write.
     */
    public final void search() {
        progressDialog.show();
        pendingRequests.incrementAndGet();

        String zyType = typeView.getText().toString();
        String zyddId = zyPlaceView.getText().toString();


        // The dictionary lookup result is sent, not the text shown in the field.
        String workType = DictionaryLoader.findLabel("WORK_TYPE", zyType);
        String[] queryStrings = {
            entrustNoEdit.getText().toString(),//运单号
            workType,//作业类型
                DictionaryLoader.findLabel("ZYDD", zyddId),//作业地点
                startTimeView.getText().toString(), //开始时间
                endTimeView.getText().toString(),//结束时间
        };

        // The old rows are cleared at once, so they vanish while the reply is pending.
        entrustList.clear();
        adapter.notifyDataSetChanged();

        ApiRequest req = new EntrustOperateLogRequest();
        req.execute(new DataCallback<List<CargoDetail>>() {
            @Override
            public void onResult(boolean success, String errorMessage, List<CargoDetail> data) {
                if (success) {
                    // An empty or null reply leaves the list empty, and the adapter then shows its
                    // empty view.
                    if (data != null && data.size() > 0) {
                        entrustList.addAll(data);
                    }

                    // The same entrustList instance is handed back to the adapter after the reply
                    // rows are appended.
                    adapter.setNewData(entrustList);
                    adapter.notifyDataSetChanged();
                    finishLoading();
                } else {
                    // 失败时也要减少计数，否则下次查询后进度框无法关闭
                    pendingRequests.decrementAndGet();
                    // After the count drop above, this closes the dialog and shows the error
                    // unless silent is set. When silent is set, the dialog stays open.
                    showError(errorMessage);
                }
            }
        });

        req.execute(queryStrings);
    }

}
