/*
 * Lets a driver pick entrusted cargo records from a filterable list and adds the picked ones to
 * the shared receipt cache, merging their container counts into the shipment cache. onCreate reads
 * a cargo type and a place from the intent, wires the views, then either reuses a list the
 * application holds under "entrust_tag" (type "C" only) or starts a request for one. A
 * "load_my_entrust_finish" local broadcast re-reads that stored list. Date picks and keystrokes go
 * through loadEntrusts, which refetches when the list is empty and otherwise calls refreshFilter
 * to narrow entrustList into filteredList for the adapter. Selecting rows slides the confirm bar
 * in, and confirming writes to the caches and finishes the activity.
 */
package com.midetro.android.roadtrans.driver.activity.goods;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.library.util.RecyclerViewDivider;
import com.midetro.android.library.view.datetime.DateTimeDialog;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.adapter.goods.MyEntrustSelectDispatchRecyclerAdapter;

import app.notify.DriverApplication;
import app.popup.ReceiptCache;
import app.popup.ShipmentCache;
import app.cargo.order.CargoInfo;
import app.cargo.order.PalletInfo;
import app.entrust.request.MyEntrustListRequest;
import app.entrust.request.PalletCheckGoodsRequest;
import app.api.request.ToolbarHelper;
import app.res.callback.ResultCallback;
import app.res.callback.ResultCallback2;
import app.net.http.ApiRequest;
import app.net.request.RequestCallback;
import app.ui.wheel.PickerType;
import app.core.UserSession;
import app.toast.CommonUtil;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class MyEntrustActivity extends AppCompatActivity implements ResultCallback2<List<CargoInfo>> {

  /**
   * Created in initRecyclerView and used by refreshFilter and confirmSelection, so initViews must
   * run before any filtering.
   */
  public MyEntrustSelectDispatchRecyclerAdapter entrustAdapter = null;

  public TextView ensureTextView = null;
  /**
   * Full unfiltered list, null until loaded or restored; an empty list makes loadEntrusts fetch
   * again instead of filtering.
   */
  public List<CargoInfo> entrustList = null;
  /**
   * Reused buffer that is cleared and refilled on each refreshFilter, then copied into the
   * adapter.
   */
  public List<CargoInfo> filteredList = new ArrayList<>();
  public ProgressDialog progressDialog = null;
  public LocalBroadcastManager localBroadcastManager = null;
  public EntrustReceiver receiver = null;

  public TextView startTimeView = null;
  public TextView endTimeView = null;
  public EditText keyEditText = null;

  /**
   * The value "C" switches the whole screen into a second mode: cached list reuse, place matching
   * in the filter and multi-select on confirm.
   */
  public String cargoType = null;
  /**
   * Place taken from the intent; in "C" mode rows must carry it as their dispatch note, and
   * confirmed rows are stamped with it.
   */
  public String zyPlace = null;

  public class EntrustReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
      // Only the finish action is registered in createFilter, so the default branch is never
      // reached through initReceiver.
      switch (intent.getAction()) {
        case "load_my_entrust_finish": {
          // Takes the list from the application's shared parameters rather than from the intent,
          // then refilters so the new rows show at once.
          entrustList = (List<CargoInfo>) ((DriverApplication)
              getApplication()).getParam("entrust_tag");
          refreshFilter();
          break;
        }
        default: {
          break;
        }
      }
    }

    public final IntentFilter createFilter() {
      IntentFilter filter = new IntentFilter();
      filter.addAction("load_my_entrust_finish");
      return filter;
    }
  }

  public final void initRecyclerView() {
    RecyclerView entrustRecyclerView =
        (RecyclerView) findViewById(R.id.activity_my_entrust_recyclerView);
    entrustRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    entrustRecyclerView.setHasFixedSize(true);
    entrustRecyclerView.setItemAnimator(new DefaultItemAnimator());

    // The argument 1 is passed to the shared divider helper as is.
    entrustRecyclerView.addItemDecoration(new RecyclerViewDivider(1));

    entrustAdapter = new MyEntrustSelectDispatchRecyclerAdapter();
    // The adapter reports true when some row is selected and false when none is, which shows or
    // hides the confirm bar.
    entrustAdapter.setListener(new ResultCallback<Boolean>() {
      @Override
      public void onResult(Boolean result) {
        if (result) {
          slideIn(ensureTextView);
        } else {
          slideOut(ensureTextView);
        }
      }
    });
    entrustRecyclerView.setAdapter(entrustAdapter);
    entrustRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      // Remembers the last scroll direction so the bar animates only when the direction flips, not
      // on every scroll event.
      public boolean scrollingDown = false;

      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Acts only on a change of direction: down after up, or up after down; dy of zero never
        // toggles.
        if ((dy > 0 && !scrollingDown) || (dy < 0 && scrollingDown)) {
          if (dy > 0) {
            scrollingDown = true;
            slideOut(ensureTextView);
          }
          if (dy < 0) {
            scrollingDown = false;
            // Scrolling up brings the bar back only if a selection exists, matching the adapter
            // listener.
            if (!entrustAdapter.getSelectedPositionKeys().isEmpty()) {
              slideIn(ensureTextView);
            }
          }
        }
      }
    });
  }

  public final void slideIn(View view) {
    view.animate().translationY(0).setDuration(200).start();
  }

  public final void slideOut(View view) {
    // Shifts the view down by its own height, out of its laid-out space, at the default animation
    // duration; slideIn restores translation 0 over 200 ms.
    view.animate().translationY(view.getHeight()).start();
  }

  public final void initViews() {
    // Order matters: the date views must be found before the pickers and default dates use them,
    // and the adapter must exist before the receiver can trigger refreshFilter.
    ToolbarHelper.setupToolbar(this, R.string.title_my_entrust);
    initDateViews();
    initDatePickers();
    initEnsureButton();
    initRecyclerView();
    initDefaultDates();
    bindKeyWatcher();
    initReceiver();
  }

  public final void initDateViews() {
    startTimeView = (TextView) findViewById(R.id.tv_start_time);
    endTimeView = (TextView) findViewById(R.id.tv_end_time);
    keyEditText = (EditText) findViewById(R.id.activity_my_entrust_key_editText);
  }

  public final void bindKeyWatcher() {
    keyEditText.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        // Each edit re-runs loadEntrusts, which usually filters locally and only fetches when the
        // list is empty.
        loadEntrusts();
      }
    });
  }

  public final void confirmSelection() {
    boolean exist;
    List<CargoInfo> itemList;
    List<CargoInfo> entrustList;
    CargoInfo entrust;
    int count;
    itemList = new ArrayList<CargoInfo>();
    // Selected keys are positions in the adapter's current, already filtered list, not in
    // entrustList.
    entrustList = entrustAdapter.getEntrustList();
    selection:
    for (Integer position : entrustAdapter.getSelectedPositionKeys()) {
      exist = false;
      entrust = entrustList.get(position);
      for (CargoInfo cargoInfo : ReceiptCache.getItemList()) {
        // Records are matched on wtNo only; TextUtils.equals treats two nulls as equal.
        if (TextUtils.equals(cargoInfo.getWtNo(), entrust.getWtNo())) {
          exist = true;
          break;
        }
      }
      if (!exist) {
        // Each newly accepted record is stamped with this screen's place before it is stored.
        entrust.setDispatchNote(zyPlace);
        itemList.add(entrust);
        // 录入托盘信息
        if (entrust.getCtnInfo() != null) {
          PalletInfo palletInfo;
          segments:
          for (String ctnInfo : entrust.getCtnInfo().split(";")) {
            palletInfo = new PalletInfo();
            palletInfo.setCtnType(ctnInfo.split("×")[0]);
            count = ctnInfo.split("×").length;
            palletInfo.setCtnNum(count > 1 ? Integer.parseInt(ctnInfo.split("×")[1]) : 1);
            for (PalletInfo pallet : ShipmentCache.getItemList()) {
              // An existing entry of the same type absorbs the count, so the shipment cache keeps
              // one entry per container type.
              if (pallet.getCtnType().equals(palletInfo.getCtnType())) {
                pallet.setCtnNum(pallet.getCtnNum() + palletInfo.getCtnNum());
                // 合并数量后转到下一段箱型信息
                continue segments;
              }
            }
            ShipmentCache.getItemList().add(palletInfo);
          }
        }
      } else {
        // 遇到已添加的委托时停止处理其余选中项
        break;
      }
    }
    // Accepted records are appended only after the loop, and finishing returns to the caller that
    // reads the caches.
    ReceiptCache.getItemList().addAll(itemList);
    finish();
  }

  public final void refreshFilter() {
    if (null != entrustList) {
      filteredList.clear();
      // The "yyyy-MM-dd" text becomes "yyyyMMdd" so it can be compared with msgTime as plain
      // strings, lexicographically.
      String start = startTimeView.getText().toString().replace("-", "");
      String end = endTimeView.getText().toString().replace("-", "");
      for (CargoInfo cargoInfo : entrustList) {
        if (cargoInfo != null) {
          boolean select = false;
          // A record passes only when its pallet type and the screen's cargo type are both "C" or
          // both not "C"; "C" records must also match zyPlace.
          if ("C".equals(cargoType) && "C".equals(cargoInfo.getPalletType())) {
            if (zyPlace.equals(cargoInfo.getDispatchNote())
                && end.compareTo(cargoInfo.getMsgTime()) >= 0
                && start.compareTo(cargoInfo.getMsgTime()) <= 0) {
              select = true;
            }
          } else if (!"C".equals(cargoType) && !"C".equals(cargoInfo.getPalletType())){
            if (end.compareTo(cargoInfo.getMsgTime()) >= 0
                && start.compareTo(cargoInfo.getMsgTime()) <= 0) {
              select = true;
            }
          }
          if (select) {
            // The keyword is upper-cased before the search, and it is matched against wtNo, check
            // code and description joined into one string; an empty keyword matches everything.
            if ((cargoInfo.getWtNo() + cargoInfo.getCheckCode()
                + cargoInfo.getCargoDescribe()).contains(keyEditText.getText().toString().toUpperCase())) {
              filteredList.add(cargoInfo);
            }
          }
        }
      }
      entrustAdapter.clearEntrusts();
      entrustAdapter.addEntrusts(filteredList);
    }
    // Runs even when entrustList is null, so the spinner shown by loadEntrusts always closes here.
    hideProgress();
  }

  public final void initReceiver() {
    localBroadcastManager = LocalBroadcastManager.getInstance(this);
    receiver = new EntrustReceiver();
    localBroadcastManager.registerReceiver(receiver, receiver.createFilter());
  }

  public final void restoreEntrusts() {
    DriverApplication app = (DriverApplication) getApplication();
    Object storedEntrusts = app.getParam("entrust_tag");
    // Only "C" mode reuses the stored list; in the other mode entrustList stays null and
    // loadEntrusts fetches.
    if ("C".equals(cargoType) && null != storedEntrusts) {
      entrustList = (List<CargoInfo>) storedEntrusts;
    }
    loadEntrusts();
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_my_entrust);
    // Both extras are read before initViews, since listeners and restoreEntrusts depend on them.
    cargoType = getIntent().getStringExtra("cargo_type_tag");
    zyPlace = getIntent().getStringExtra("zy_place_tag");
    initViews();
    restoreEntrusts();
  }

  @Override
  public void onDestroy() {
    releaseReceiver();
    // Dismissing here keeps the dialog from staying attached to the window of a destroyed
    // activity.
    hideProgress();
    super.onDestroy();
  }

  public void showProgress() {
    // One dialog is created lazily and reused across loads; back can cancel it.
    if (null == progressDialog) {
      progressDialog = new ProgressDialog(this);
      progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
      progressDialog.setMessage("加载数据...");
      progressDialog.setCancelable(true);
    }
    progressDialog.show();
  }

  public final void hideProgress() {
    if (null != progressDialog) {
      progressDialog.dismiss();
    }
  }

  public final void releaseReceiver() {
    // The manager is null if initReceiver never ran, so there is nothing to unregister.
    if (null == localBroadcastManager) {
      return;
    }
    if (null != receiver) {
      localBroadcastManager.unregisterReceiver(receiver);
    }
  }

  public final void loadEntrusts() {
    showProgress();
    if (null == entrustList || entrustList.isEmpty()) {
      // Set to an empty list before requesting, so a repeated call during the wait also goes down
      // the fetch path.
      entrustList = new ArrayList<>();
      // This branch calls no refreshFilter itself, so the spinner stays up until refreshFilter
      // runs, for example from the finish broadcast.
      if ("C".equals(cargoType)) {
        new MyEntrustListRequest()
            .setParams(
                new String[]{
                    cargoType, zyPlace,
                    startTimeView.getText().toString(), endTimeView.getText().toString()
                });
      } else {
        ApiRequest request =
            new PalletCheckGoodsRequest();
        request.setCallback(new RequestCallback<List<CargoInfo>>() {
          @Override
          public void onResult(boolean success, List<CargoInfo> result) {
            // On failure or a null result the old empty list is kept, but the filter still runs to
            // clear the adapter and hide the spinner.
            if (success && null != result) {
              entrustList = new ArrayList<>(result);
            }
            refreshFilter();
          }
        });
        request.setParams(new String[]{ null, UserSession.getUserId(), null, null});
      }
    } else {
      refreshFilter();
    }
  }

  public final void initEnsureButton() {
    ensureTextView = (TextView) findViewById(R.id.activity_my_entrust_ensure_textView);
    ensureTextView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Outside "C" mode the receipt may hold only one record in total: any earlier item or more
        // than one selection is refused with a toast.
        if (!"C".equals(cargoType)) {
          // 一次只能有一个货物，不能多选
          if (ReceiptCache.getItemList().size() > 0
              && entrustAdapter.getSelectedPositionKeys().size() > 0) {
            CommonUtil.showToast(MyEntrustActivity.this, R.string.prompt_entrust_only_one, Toast.LENGTH_LONG);
            return;
          }
          if (entrustAdapter.getSelectedPositionKeys().size() > 1) {
            CommonUtil.showToast(MyEntrustActivity.this, R.string.prompt_entrust_only_one_selected, Toast.LENGTH_LONG);
            return;
          }
        }
        confirmSelection();
      }
    });
  }

  public final void initDefaultDates() {
    Date date = new Date();
    SimpleDateFormat simpleDateFormat;
    simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(date);
    endTimeView.setText(simpleDateFormat.format(calendar.getTime()));
    // End is today and start is one month earlier; Calendar clamps the day, so the 31st of a month
    // before a 30-day month becomes the 30th.
    calendar.add(Calendar.MONTH, -1);
    startTimeView.setText(simpleDateFormat.format(calendar.getTime()));
  }

  /**
   * 设置日期选择组件
   */
  public final void initDatePickers() {
    /**
     * 开始时间选择
     */
    startTimeView.setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        Date date = null;
        if (!startTimeView.getText().toString().equals("")) {
          SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
          ParsePosition pos = new ParsePosition(0);
          // Parsing with a ParsePosition returns null on unreadable text instead of throwing;
          // empty text also leaves date null.
          date = sdf.parse(startTimeView.getText().toString(), pos);
        }
        DateTimeDialog dateTimeDialog =
            new DateTimeDialog(MyEntrustActivity.this, PickerType.YEAR_MONTH_DAY, false, "");
        dateTimeDialog.setDate(date);
        dateTimeDialog.setOnDateSelectListener(new DateTimeDialog.DateSelectListener() {
          @Override
          public void onDateSelected(Date date) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            startTimeView.setText(sdf.format(date));
            // A new start date reloads, which refilters locally unless the list is empty.
            loadEntrusts();
          }
        });
        dateTimeDialog.show();
      }
    });

    /**
     * 结束时间选择
     */
    endTimeView.setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        Date date = null;
        if (!endTimeView.getText().toString().equals("")) {
          SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
          ParsePosition pos = new ParsePosition(0);
          // Same parsing as the start picker, so a bad end text gives a null preset date.
          date = sdf.parse(endTimeView.getText().toString(), pos);
        }
        DateTimeDialog dateTimeDialog =
            new DateTimeDialog(MyEntrustActivity.this, PickerType.YEAR_MONTH_DAY, false, "");
        dateTimeDialog.setDate(date);
        dateTimeDialog.setOnDateSelectListener(new DateTimeDialog.DateSelectListener() {
          @Override
          public void onDateSelected(Date date) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            endTimeView.setText(sdf.format(date));
            // A new end date reloads in the same way as the start picker.
            loadEntrusts();
          }
        });
        dateTimeDialog.show();
      }
    });

  }
}
