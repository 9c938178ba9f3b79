/*
 * Lists a truck's pending waybills, lets the user select several and pick a declare type, checks
 * that the selection fits that type, collects driver and vehicle details in a dialog and posts
 * them as one multipart declaration. The list is queried again on resume and whenever the truck
 * number, waybill number or check code text changes. A submit runs buildDeclareList,
 * dispatchDeclare, showDeclareDialog, validateForm, postDeclare and queryDeclareResult in turn,
 * with the declare button disabled from the click. Escorts, picture names and attachment files sit
 * in static caches that are cleared on create and after a successful post.
 */
package com.midetro.android.roadtrans.driver.activity.declare;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.midetro.android.library.util.RecyclerViewDivider;
import com.midetro.android.library.view.datetime.DateTimeDialog;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.fymanger.SelectPictureForAllActivity;
import com.midetro.android.roadtrans.driver.activity.fymanger.YQTaskAllPersonSelectActivity;
import com.midetro.android.roadtrans.driver.adapter.declare.MultiDeclareRecyclerAdapter;

import app.res.callback.ResultCallback;
import app.model.profile.NamedValue;
import app.persistence.config.Loader;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.net.request.RequestCallback;
import app.core.UserSession;
import app.api.request.CitySelectView;
import app.api.request.ToolbarHelper;
import app.toast.CommonUtil;
import app.toast.KeyboardUtil;
import app.toast.MessageUtil;
import app.toast.PhoneUtil;
import app.ui.wheel.PickerType;
import app.net.api.ApiUrls;
import app.popup.DictionaryLoader;
import app.popup.FileCache;
import app.popup.FilterPopup;
import app.popup.TaskCache;
import app.popup.TextListCache;
import fleet.model.CodeRelation;
import fleet.model.DriverInfo;
import fleet.model.TextValue;
import fleet.model.VehicleInfo;
import app.data.model.message.MessageType;
import app.consign.ticket.PersonInfo;
import app.dispatch.task.TransportTask;
import app.dispatch.task.WaybillInfo;
import app.api.request2.CodeRelationListRequest;
import app.api.request2.VehicleInfoRequest;
import message.MessageTypeTask;
import app.truck.api.PalletCheckQuery;
import app.order.request.VehicleItemListRequest;
import app.ui.dialog.CommonDialog;
import app.validation.IdCardValidator;
import app.notify.ProgressHelper;
import app.notify.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.apache.commons.lang3.StringUtils;

/**
 * 多票申报列表页面
 */
public class MultiDeclareListActivity extends AppCompatActivity {

    /* 申报列表适配器 */
    public MultiDeclareRecyclerAdapter adapter = null;
    /* 申报按钮 */
    public TextView declareButton = null;

    /**
     * Truck number filter for the list query; set from the launching intent's "truck_number" extra
     * and replaced on every edit of truckNoView.
     */
    public String truckNumber = null;

    /**
     * Waybill number filter, replaced from the waybill-number input on each edit; null until that
     * input first changes.
     */
    public String waybillNo = null;

    /**
     * Check code filter, replaced from the check-code input on each edit; null until that input
     * first changes.
     */
    public String checkCode = null;

    /**
     * Value of the selected DECLARE_TYPE dictionary entry; dispatchDeclare acts only on "0", "1"
     * and "2".
     */
    public String declareType = null;

    /**
     * Truck number input with a dropdown of vehicles from VehicleItemListRequest; each text change
     * reloads the list.
     */
    public AutoCompleteTextView truckNoView = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The static caches are cleared below before any dialog can read them, so a new visit
        // starts with no escorts, picture names or attachment files left from an earlier one.
        setContentView(R.layout.activity_declare_multi_list);

        // 清空随车人员的缓存
        TaskCache.clearTasks();
        // 初始化Http客户端
        initHttpClient();

        // 回显车牌号
        truckNoView = findViewById(R.id.activity_declare_multi_list_truckno_textView);
        truckNumber = getIntent().getStringExtra("truck_number");
        // The text is set before initTruckNoInput attaches its watcher, so this echo does not
        // itself send a list query; the first query comes from onResume.
        truckNoView.setText(truckNumber);

        // 清空图片缓存
        TextListCache.clearNames();
        // 清空文件缓存
        FileCache.clearFiles();
        // 初始化页面视图
        initPage();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ProgressHelper.setBusy(true);
    }

    /**
     * Runs on every resume, including the first one after onCreate and each return from the person
     * or picture picker.
     */
    @Override
    public void onResume() {
        super.onResume();
        // 刷新待申报列表
        loadDeclareList();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes match the ones passed to startActivityForResult in showDeclareDialog; neither
        // the result code nor the intent is read, and the dialog is refreshed from the static
        // caches whatever the outcome.
        switch (requestCode) {
            case 100: { // 请求结果：选择随车人员
                // 回显随车人员列表
                refreshDriverSummary();
                // 结束
                break;
            }
            case 101: { // 请求结果：选中了行程卡截图
                refreshPictureLabel();
                break;
            }
        }
    }

    /**
     * 查询待申报列表
     */
    public final void loadDeclareList() {
        // The three current filters are sent in the order truck number, waybill number, check
        // code; any of them may still be null.
        ApiRequest request = new PalletCheckQuery();
        request.setCallback(new RequestCallback<List<WaybillInfo>>() {
            @Override
            public void onResult(boolean success, List<WaybillInfo> results) {
                // On success the adapter's items are replaced wholesale; on failure or a null
                // result the old list stays on screen.
                if (success && results != null) {
                    adapter.clearItems();
                    adapter.addItems(results);
                }
            }
        });

        // Every filter edit issues a new query, and each result is applied as its callback
        // arrives.
        request.execute(truckNumber, waybillNo, checkCode);
    }

    /**
     * 多选按钮事件
     */
    public final void submitSelected() {
        // Disabled first so a second tap cannot start another declaration while this one is in
        // progress; the rejection paths and the dialog's cancel button enable it again.
        declareButton.setEnabled(false);

        buildDeclareList();
    }

    /**
     * 构造待申报数据列表
     */
    public final void buildDeclareList() {
        // Collects the selected rows and derives what dispatchDeclare checks: how many have settle
        // flag "J" and how many do not, whether all share one work place, whether any work place
        // is special, whether all share one truck, and whether any entrust number repeats.
        List<WaybillInfo> declareList = new ArrayList<>();
        List<WaybillInfo> items = adapter.getItems();

        // HashSet.add returns false for a value already present, which is how a repeated entrust
        // number is found; two null entrust numbers also count as a repeat.
        HashSet<String> compSet = new HashSet<>();
        // 统计所选派车的作业地点、车号、委托及标识数量
        String lastZyPalce = "";
        String truckNumberCv = "";
        boolean isUnique = true;
        boolean hasSameEntrust = false;
        int otherCount = 0;
        int jCount = 0;
        boolean isFilter = true;
        boolean zgjgFlag = false;
        for (Integer pos : adapter.getSelectedPositions()) {
            WaybillInfo waybillInfo = items.get(pos);

            if ("J".equals(waybillInfo.getSettleFlag())) {
                jCount++;
            } else {
                otherCount++;
            }
            // While lastZyPalce is still empty, each row's place replaces it; after that, any
            // different place clears isFilter. Example: places "39", "39", "77" leave lastZyPalce
            // "39" and isFilter false.
            if (!TextUtils.isEmpty(lastZyPalce) && !lastZyPalce.equals(waybillInfo.getZyPlace())) {
                isFilter = false;
            } else {
                lastZyPalce = waybillInfo.getZyPlace();
            }
            // Once one special place is found, zgjgFlag stays true and later rows are not checked.
            if (!zgjgFlag) {
                zgjgFlag = isSpecialCode(waybillInfo.getZyPlace());
            }
            // Same first-value rule as for places: any truck number that differs from the first
            // non-empty one clears isUnique.
            if (!TextUtils.isEmpty(truckNumberCv) && !truckNumberCv.equals(waybillInfo.getTruckNo())) {
                isUnique = false;
            } else {
                truckNumberCv = waybillInfo.getTruckNo();
            }
            if (!compSet.add(waybillInfo.getEntrustNo())) {
                hasSameEntrust = true;
            }
            declareList.add(waybillInfo);
        }

        // Only truck and entrust conflicts are rejected here; the counts and place flags go on to
        // the type-specific rules. When both conflicts exist, the truck message is the one shown.
        if (isUnique && !hasSameEntrust) {
            dispatchDeclare(declareList, jCount, otherCount,
                            isFilter, zgjgFlag, lastZyPalce);
        } else {
            if (!isUnique) {
                MessageUtil.showMessage(this, "所选派车的车号不同，无法进行申报！");
            } else {
                MessageUtil.showMessage(this, "所选派车存在相同的委托，无法进行申报！");
            }
            declareButton.setEnabled(true);
        }
    }

    /**
     * 分发申报任务
     * @param declareList 所选派车
     * @param type 标识为J的派车数量
     * @param max 其余派车数量
     * @param isPure 是否同一作业地点
     * @param zgjgFlag 是否包含特定作业地点
     * @param zgjgCode 作业地点
     */
    public final void dispatchDeclare(List<WaybillInfo> declareList, int type,
                                 int max, boolean isPure, boolean zgjgFlag,
                                 String zgjgCode) {
        // Arguments arrive as type = count of "J" rows, max = count of other rows, isPure = single
        // work place, zgjgCode = that place. The title is "J" when there are no non-J rows,
        // otherwise "S". A declareType other than "0", "1" or "2" matches no case, so no dialog
        // opens and the button is not enabled again here.
        switch (declareType) {
            case "0":
                if (declareList.size() != 1) {
                    MessageUtil.showMessage(this, "单趟进港只能选择一个委托！");
                    declareButton.setEnabled(true);
                } else {
                    // Exactly one row: code "2" if its place is special, else "0"; a single "J"
                    // row gives title "J".
                    showDeclareDialog(declareList, zgjgFlag ? "2" : "0", max <= 0 ? "J" : "S");
                }
                break;
            case "1":
                // Needs exactly one "J" row and one other row, neither at a special place; since
                // max is 1 on this path, the title is always "S".
                if (declareList.size() != 2 || type != 1
                    || max != 1 || zgjgFlag) {
                    MessageUtil.showMessage(this, "双重进港只能选择主港区的一个集港委托和一个疏港委托！");
                    declareButton.setEnabled(true);
                } else {
                    showDeclareDialog(declareList, "1", max <= 0 ? "J" : "S");
                }
                break;
            case "2":
                // type * max is zero only when every row is "J" or none is. Example: three "J"
                // rows at "39" give type 3 and max 0, so code "3" and title "J"; two non-J rows at
                // "77" give code "4" and title "S".
                if (declareList.size() <= 1 || type * max != 0
                    || !isPure || !("39".equals(zgjgCode) || "111".equals(zgjgCode)
                    || "77".equals(zgjgCode))) {
                    MessageUtil.showMessage(this, "多票进港只能选择示例港务下同一作业区的多个集港委托或者多个疏港委托！");
                    declareButton.setEnabled(true);
                } else if (max == 0) {
                    showDeclareDialog(declareList, "3", max <= 0 ? "J" : "S");
                } else {
                    showDeclareDialog(declareList, "4", max <= 0 ? "J" : "S");
                }
                break;
        }
    }

    /**
     * Fills the open dialog's escort field from TaskCache, e.g. persons A and B give "A,B", or
     * clears it when the cache is empty; before any dialog exists nothing is shown.
     */
    public final void refreshDriverSummary() {
        List<PersonInfo> tasks = TaskCache.getTasks();

        if (tasks.size() > 0) {
            StringBuilder buffer = new StringBuilder();

            for (PersonInfo person : tasks) {
                buffer.append(person.getDriverName())
                        .append(',');
            }
            // The size check guarantees at least one name and comma were appended, so deleting the
            // last character removes exactly the trailing comma.
            buffer.deleteCharAt(buffer.length() - 1);

            if (dialogView != null) {
                TextView textView = dialogView.findViewById(R.id.dialog_declare_driver_truckperson_list_TextView);
                textView.setText(buffer.toString());
            }
        } else {
            if (dialogView != null) {
                TextView textView = dialogView.findViewById(R.id.dialog_declare_driver_truckperson_list_TextView);
                textView.setText(null);
            }
        }
    }

    /**
     * True for exactly the five listed work-place codes; null or any other value gives false.
     */
    public final boolean isSpecialCode(String zgjgCode) {
        if ("2200".equals(zgjgCode) || "2102".equals(zgjgCode)
            || "5409".equals(zgjgCode) || "6913".equals(zgjgCode)
            || "693".equals(zgjgCode)) {
            return true;
        }
        return false;
    }

    /**
     * Shows how many picture names are cached, e.g. two names give "已选择2张图片，点击可浏览", or the pick
     * prompt when none; does nothing before the dialog exists.
     */
    public final void refreshPictureLabel() {
        if (dialogView != null) {
            TextView textView = dialogView.findViewById(R.id.dialog_declare_driver_info_xingchengka_picture_TextView);

            if (TextListCache.getNames().size() > 0) {
                textView.setText("已选择" + TextListCache.getNames().size() + "张图片，点击可浏览");
            } else {
                textView.setText("请点击选择图片");
            }
        }
    }

    /**
     * Builds the client postDeclare uses: 15 s connect, 20 s write and read timeouts, and a 10 *
     * 1024 * 1024 = 10,485,760-byte response cache in the external cache directory. onCreate runs
     * it before any post can happen.
     */
    public final void initHttpClient() {
        File cacheDir = this.getExternalCacheDir();
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(20,TimeUnit.SECONDS)
                .readTimeout(20,TimeUnit.SECONDS)
                .cache(new Cache(cacheDir.getAbsoluteFile(), 10 * 1024 * 1024))
                .build();
    }

    /**
     * initDeclareButton runs before initRecyclerView so declareButton is already found when the
     * adapter's selection listener and scroll listener first use it.
     */
    public final void initPage() {
        ToolbarHelper.setupToolbar(this, R.string.title_declare_multi);

        initViews();
        initDeclareButton();
        initRecyclerView();
    }

    public final void initViews() {
        initTruckNoInput();
        initTypeSpinner();
        initTextWatchers();
    }

    /**
     * Threshold 1 filters suggestions from the first typed character; touching the field opens the
     * dropdown, and returning false lets the normal touch handling such as focus and cursor
     * placement continue.
     */
    public final void initTruckNoInput() {
        truckNoView.setThreshold(1);
        truckNoView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only hides the keyboard; the text change caused by the pick reloads the list
                // through the watcher below.
                KeyboardUtil.hideKeyboard(MultiDeclareListActivity.this);
            }
        });

        truckNoView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                truckNoView.showDropDown();
                return false;
            }
        });

        truckNoView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, each keystroke as well as a dropdown pick, replaces truckNumber and
                // sends a new list query.
                truckNumber = s.toString();

                loadDeclareList();
            }
        });

        // The suggestion list loads once, asynchronously; until it returns, or if it fails, the
        // field offers no suggestions. ArrayAdapter shows and filters TextValue items by their
        // toString text.
        ApiRequest request = new VehicleItemListRequest();
        request.setCallback(new RequestCallback<List<TextValue>>() {
            @Override
            public void onResult(boolean success, List<TextValue> result) {
                if (success && result != null) {
                    // 创建适配器并设置
                    ArrayAdapter<TextValue> adapter = new ArrayAdapter<>(MultiDeclareListActivity.this,
                                                                         R.layout.spinner_item_layout,
                                                                         R.id.spinner_item_label,
                                                                         result);
                    truckNoView.setAdapter(adapter);
                }
            }
        });

        request.execute();
    }

    /**
     * Fills the type spinner from the DECLARE_TYPE dictionary; the chosen entry's value becomes
     * declareType, and the tips text is visible only for "2".
     */
    public final void initTypeSpinner() {
        final Spinner spinner = findViewById(R.id.activity_declare_multi_list_type_spinner);
        final TextView textView = findViewById(R.id.activity_declare_multi_list_tips_textView);

        List<TextValue> codes = DictionaryLoader.getCodeList("DECLARE_TYPE");
        ArrayAdapter<TextValue> arrayAdapter = new ArrayAdapter<>(this,
                R.layout.spinner_item_layout, R.id.spinner_item_label,
                codes);
        spinner.setAdapter(arrayAdapter);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                declareType = ((TextValue) spinner.getSelectedItem()).getValue();
                if ("2".equals(declareType)) {
                    textView.setVisibility(View.VISIBLE);
                } else {
                    textView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Two watchers feed the waybill-number and check-code filters; each edit stores the new text
     * and reloads, so every query carries all three current filter values.
     */
    public final void initTextWatchers() {
        final TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                waybillNo = s.toString();

                loadDeclareList();
            }
        };

        final TextWatcher textWatcher2 = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                checkCode = s.toString();

                loadDeclareList();
            }
        };

        EditText textView = findViewById(R.id.activity_declare_multi_list_wtno_editText);
        textView.addTextChangedListener(textWatcher);

        EditText textView2 = findViewById(R.id.activity_declare_multi_list_chkcode_editText);
        textView2.addTextChangedListener(textWatcher2);
    }

    public final void initRecyclerView() {
        RecyclerView recyclerView = findViewById(R.id.activity_declare_multi_list_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // 设置固定大小
        recyclerView.setHasFixedSize(true);
        // 设置动画效果
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // 设置分割线样式
        recyclerView.addItemDecoration(new RecyclerViewDivider(1));
        // 设置适配器
        adapter = new MultiDeclareRecyclerAdapter();
        // The adapter reports whether anything is selected; the declare button slides in on true
        // and out on false.
        adapter.setSelectionListener(new ResultCallback<Boolean>() {
            @Override
            public void onResult(Boolean result) {
                if (result) {
                    showView(declareButton);
                } else {
                    hideView(declareButton);
                }
            }
        });
        recyclerView.setAdapter(adapter);

        // 添加滚动监听器
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Remembers whether the last direction change was downward, so the button animates
            // only when the scroll direction flips, not on every scroll event.
            public boolean scrolled = false;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Example: dy = +8 then +5 hides the button once and sets scrolled; a following dy
                // = -3 clears it and shows the button only if some row is still selected.
                if ((dy > 0 && !scrolled) || (dy < 0 && scrolled)) {
                    if (dy > 0) {
                        scrolled = true;

                        hideView(declareButton);
                    }
                    if (dy < 0) {
                        scrolled = false;

                        if (!adapter.getSelectedPositions().isEmpty()) {
                            showView(declareButton);
                        }
                    }
                }
            }
        });
    }

    /**
     * The button only starts submitSelected; every check happens from there.
     */
    public final void initDeclareButton() {
        declareButton = findViewById(R.id.activity_declare_multi_list_declare_textView);
        declareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 多选按钮事件
                submitSelected();
            }
        });
    }

    /**
     * Holds one dialog's values for validateForm and buildDeclareItems. Going by how
     * showDeclareDialog fills it: sourceCity holds the health flag, vehicleIdCardNo the
     * destination address, destination the whereabouts value, hasTrailer the arrival time,
     * axleCount the travel-card star flag, vehicleType the vehicle-details-required flag,
     * qualificationNo the axle type value, totalMassLimit the axle number, remark the mass limit,
     * roadTransCert the head road transport certificate, vehicleAxleCount the trailer certificate
     * and ferryRemark the qualification certificate. One instance lives as long as the activity,
     * so each dialog overwrites it.
     */
    public class DeclareForm {
        /* 司机姓名 */
        public String driverName = null;
        /* 司机联系电话 */
        public String driverPhone = null;
        /* 司机身份证号 */
        public String idCardNo = null;
        /* 司机健康状况 */
        public String sourceCity = null;
        /* 驾乘人数 */
        public String vehicleCount = null;
        /* 货物来源地 */
        public String cargoOrigin = null;
        /* 送达地 */
        public String vehicleIdCardNo = null;
        /* 离连去向 */
        public String destination = null;
        /* 预计到连时间 */
        public String hasTrailer = null;
        /* 行程卡星标 */
        public String axleCount = null;
        /* 是否必须填写车辆信息 */
        public String vehicleType = null;
        /* 车轴车型 */
        public String qualificationNo = null;
        /* 车轴数 */
        public String totalMassLimit = null;
        /* 总限重 */
        public String remark = null;
        /* 车头道路运输证号 */
        public String roadTransCert = null;
        /* 挂车号牌 */
        public String trailerPlate = null;
        /* 挂车道路运输证号 */
        public String vehicleAxleCount = null;
        /* 从业资格证号 */
        public String ferryRemark = null;

        public String getDriverName() {
            return driverName;
        }

        public String getDriverPhone() {
            return driverPhone;
        }

        public String getIdCardNo() {
            return idCardNo;
        }

        public String getVehicleCount() {
            return vehicleCount;
        }

        public String getSourceCity() {
            return sourceCity;
        }

        /**
         * Returns vehicleIdCardNo, the destination address stored by setRoadTransCert;
         * buildDeclareItems sends it as the end address.
         */
        public String getRoadTransCert() {
            return vehicleIdCardNo;
        }

        public String getDestination() {
            return destination;
        }

        public String getHasTrailer() {
            return hasTrailer;
        }

        public String getFerryRemark() {
            return ferryRemark;
        }

        /**
         * Returns vehicleType, which holds "1" when vehicle details must be filled and "0"
         * otherwise.
         */
        public String getHasTrailerFlag() {
            return vehicleType;
        }

        /**
         * Returns the travel-card star flag "0" or "1"; it stays null until a star option with id
         * 0 or 1 is confirmed.
         */
        public String getAxleCount() {
            return axleCount;
        }

        public String getCargoOrigin() {
            return cargoOrigin;
        }

        public String getTotalMassLimit() {
            return totalMassLimit;
        }

        /**
         * Returns roadTransCert, the head road transport certificate text that setVehicleType
         * stores.
         */
        public String getVehicleType() {
            return roadTransCert;
        }

        public String getTrailerPlate() {
            return trailerPlate;
        }

        public String getQualificationNo() {
            return qualificationNo;
        }

        public String getVehicleAxleCount() {
            return vehicleAxleCount;
        }

        public String getRemark() {
            return remark;
        }

        public void setDriverName(String driverName) {
            this.driverName = driverName;
        }

        public void setDriverPhone(String driverPhone) {
            this.driverPhone = driverPhone;
        }

        public void setIdCardNo(String idCardNo) {
            this.idCardNo = idCardNo;
        }

        public void setVehicleCount(String vehicleCount) {
            this.vehicleCount = vehicleCount;
        }

        public void setSourceCity(String sourceCity) {
            this.sourceCity = sourceCity;
        }

        public void setRoadTransCert(String vehicleIdCardNo) {
            this.vehicleIdCardNo = vehicleIdCardNo;
        }

        public void setDestination(String destination) {
            this.destination = destination;
        }

        public void setHasTrailer(String hasTrailer) {
            this.hasTrailer = hasTrailer;
        }

        public void setFerryRemark(String ferryRemark) {
            this.ferryRemark = ferryRemark;
        }

        public void setHasTrailerFlag(String vehicleType) {
            this.vehicleType = vehicleType;
        }

        public void setAxleCount(String axleCount) {
            this.axleCount = axleCount;
        }

        public void setCargoOrigin(String cargoOrigin) {
            this.cargoOrigin = cargoOrigin;
        }

        public void setTotalMassLimit(String totalMassLimit) {
            this.totalMassLimit = totalMassLimit;
        }

        public void setVehicleType(String roadTransCert) {
            this.roadTransCert = roadTransCert;
        }

        public void setTrailerPlate(String trailerPlate) {
            this.trailerPlate = trailerPlate;
        }

        public void setQualificationNo(String qualificationNo) {
            this.qualificationNo = qualificationNo;
        }

        public void setVehicleAxleCount(String vehicleAxleCount) {
            this.vehicleAxleCount = vehicleAxleCount;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    
    }



    // 编辑申报信息的弹窗视图
    public View dialogView = null;
    // 申报信息的表单
    public DeclareForm declareForm = new DeclareForm();
    // 来源城市编辑控件
    public CitySelectView fromPlacePicker = null;
    // 去向城市编辑控件
    public CitySelectView toPlacePicker = null;
    // 地址选择弹窗控件
    public FilterPopup areaPicker = null;

    /**
     * Full-screen dialog showing the vehicle type and axle diagram; showPhotoDialog builds a new
     * one for each declare dialog.
     */
    public Dialog photoDialog;

    // 显示车辆信息编辑对话框
    public final void showDeclareDialog(List<WaybillInfo> declareList, String declareCode, final String declareTitle) {
        // A fresh view is built per dialog and kept in dialogView, so refreshDriverSummary and
        // refreshPictureLabel can update it when a picker activity returns. Prefilled values come
        // from the first position getSelectedPositions iterates; one exists because
        // dispatchDeclare only gets here with at least one selected row.
        dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_declare_driver_info, null);
        AutoCompleteTextView mAutoCompleteTextView = dialogView.findViewById(R.id.dialog_declare_driver_info_driver_editText);

        EditText linkNoTextView = dialogView.findViewById(R.id.dialog_declare_driver_info_linkno_editText);
        EditText idNumberTextView = dialogView.findViewById(R.id.dialog_declare_driver_info_idnumber_editText);

        Spinner healthSpinner = dialogView.findViewById(R.id.dialog_declare_driver_info_health_spinner);
        Spinner nextDriverSpinner = dialogView.findViewById(R.id.dialog_declare_driver_info_drivenum_spinner);
        TextView truckPersonTextView = dialogView.findViewById(R.id.dialog_declare_driver_truckperson_list_TextView);
        Spinner starSpinner = dialogView.findViewById(R.id.dialog_declare_driver_info_xingchengstar_spinner);

        // Two separate pickers at province-city-district depth, one for the from place and one for
        // the destination address; both share the areaPicker popup.
        fromPlacePicker = new CitySelectView(this, CitySelectView.Level.PROVINCE_CITY_DISTRICT);
        final TextView fromPlaceTextView = dialogView.findViewById(R.id.dialog_declare_driver_info_fromplace_TextView);
        final Spinner whereAboutsSpinner = dialogView.findViewById(R.id.dialog_declare_driver_info_quxiang_spinner);
        final TextView arriveTimeTextView = dialogView.findViewById(R.id.dialog_declare_driver_info_arrivel_time_textView);
        toPlacePicker = new CitySelectView(this, CitySelectView.Level.PROVINCE_CITY_DISTRICT);
        final TextView roadtranscertTextView = dialogView.findViewById(R.id.dialog_declare_driver_info_songda_TextView);

        final TextView trailerFlagView = dialogView.findViewById(R.id.dialog_declare_driver_info_must_fill_flag_textView);

        Spinner vehicleAxleTypeSpinner = dialogView.findViewById(R.id.dialog_declare_driver_info_vehicle_axle_type_spinner);
        TextView photoTextView = dialogView.findViewById(R.id.dialog_declare_driver_info_icon_textView);

        final EditText axleNumberEditText = dialogView.findViewById(R.id.dialog_declare_driver_info_axle_number_editText);
        final EditText totalMassLimitEditText = dialogView.findViewById(R.id.dialog_declare_driver_info_totalmasslimit_editText);
        final EditText roadTransCertificateEditText = dialogView.findViewById(R.id.dialog_declare_driver_info_roadtranscertificate_editText);
        final EditText trailerVehicleNumberEditText = dialogView.findViewById(R.id.dialog_declare_driver_info_trailervehiclenumber_editText);
        final EditText trailerRoadTransCertificateEditText = dialogView.findViewById(R.id.dialog_declare_driver_info_trailerroadtranscertificate_editText);
        final EditText qualificationCertificateEditText = dialogView.findViewById(R.id.dialog_declare_driver_info_qualificationcertificate_editText);
        final TextView photoPicker = dialogView.findViewById(R.id.dialog_declare_driver_info_xingchengka_picture_TextView);

        photoPicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MultiDeclareListActivity.this, SelectPictureForAllActivity.class);

                // Allows up to 3 pictures in 4 columns; request code 101 makes onActivityResult
                // refresh the picture label.
                intent.putExtra("mSelectionMode", 2);
                intent.putExtra("mMaxSelectNum", 3);
                intent.putExtra("mSpanCount", 4);
                intent.putExtra("title", "选择行程卡截图");

                startActivityForResult(intent, 101);
            }
        });

        //回显司机信息
        mAutoCompleteTextView.setText(adapter.getItems().get(adapter.getSelectedPositions().iterator().next()).getDriver());

        linkNoTextView.setText(adapter.getItems().get(adapter.getSelectedPositions().iterator().next()).getLinkNo());

        idNumberTextView.setText(adapter.getItems().get(adapter.getSelectedPositions().iterator().next()).getIdNumber());

        //回显始发地目的地
        String startAddress = adapter.getItems().get(adapter.getSelectedPositions().iterator().next()).getStartAddress();
        // The stored address is echoed only when splitting on "-" gives exactly three parts, e.g.
        // "A-B-C"; null or "A-B" leaves the field empty, and so does "A-B-", because split drops
        // trailing empty parts.
        if (startAddress != null && startAddress.split("-").length == 3) {
            fromPlaceTextView.setText(startAddress);
        }
        String endAddress = adapter.getItems().get(adapter.getSelectedPositions().iterator().next()).getEndAddress();
        if (endAddress != null && endAddress.split("-").length == 3) {
            roadtranscertTextView.setText(endAddress);
        }

        // Request code 100 makes onActivityResult refresh the escort field from TaskCache.
        truckPersonTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MultiDeclareListActivity.this, YQTaskAllPersonSelectActivity.class);

                startActivityForResult(intent, 100);
            }
        });

        areaPicker = new FilterPopup(this);

        // Each picker's callback writes the chosen area's text into its own field and closes the
        // shared popup.
        fromPlacePicker.setListener(new Loader.ResultCallback<View, NamedValue>() {
            @Override
            public void onResult(NamedValue areaInfo) {
                // 回显地址
                fromPlaceTextView.setText(areaInfo.getText());
                areaPicker.dismissPopup();
            }
        });

        toPlacePicker.setListener(new Loader.ResultCallback<View, NamedValue>() {
            @Override
            public void onResult(NamedValue areaInfo) {
                // 回显地址
                roadtranscertTextView.setText(areaInfo.getText());
                areaPicker.dismissPopup();
            }
        });

        // Clicking a place field shows the matching picker's view in the shared popup, below that
        // field.
        fromPlaceTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                areaPicker.showBelow(v, fromPlacePicker.getView());
            }
        });

        roadtranscertTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                areaPicker.showBelow(v, toPlacePicker.getView());
            }
        });

        final List<TextValue> whereAboutsList = DictionaryLoader.getCodeList("WHEREABOUTS");
        ArrayAdapter<TextValue> whereAboutsAdapter = new ArrayAdapter<TextValue>(this, android.R.layout.simple_spinner_dropdown_item, whereAboutsList);
        whereAboutsSpinner.setAdapter(whereAboutsAdapter);

        // Preselects the whereabouts entry whose value equals the first selected row's;
        // StringUtils.equals treats two nulls as equal and one null as unequal. With no match the
        // spinner keeps its first entry.
        String whereabouts = adapter.getItems().get(adapter.getSelectedPositions().iterator().next()).getWhereabouts();
        for (int i = 0; i < whereAboutsList.size(); i++) {
            if (StringUtils.equals(whereAboutsList.get(i).getValue(), whereabouts)) {
                whereAboutsSpinner.setSelection(i);
                break;
            }
        }

        whereAboutsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // ArrayAdapter item ids are positions, so id 0 is the first entry, which is never
                // copied into declareForm; if only that entry is chosen, destination keeps
                // whatever declareForm already held.
                if (whereAboutsSpinner.getSelectedItem() != null && whereAboutsSpinner.getSelectedItemId() != 0) {
                    String whereabouts = whereAboutsList.get(whereAboutsSpinner.getSelectedItemPosition()).getValue();
                    declareForm.setDestination(whereabouts);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        /* 预计到连时间选择 */
        final DateTimeDialog dateDialog = new DateTimeDialog(this, PickerType.ALL, false, null, false);
        // The same pattern parses the field's current text and formats the picked date, so once a
        // date is chosen the field holds "yyyy-MM-dd HH:mm:ss" text.
        final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        arriveTimeTextView.setOnClickListener(new DateFieldClickListener(this, arriveTimeTextView, format, dateDialog));

        // Prefilled from the row; a pick from the driver dropdown overwrites it.
        qualificationCertificateEditText.setText(adapter.getItems().get(adapter.getSelectedPositions().iterator().next()).getQualificationCert());

        // Defaults to vehicle details not required; only the "S" branch below can switch this to
        // "1".
        trailerFlagView.setVisibility(View.GONE);
        declareForm.setHasTrailerFlag("0");

        // Axle number and mass limit are not typed by hand; they come from the axle type selection
        // or from the vehicle info response.
        axleNumberEditText.setEnabled(false);
        totalMassLimitEditText.setEnabled(false);

        // Backing list of the driver dropdown; the vehicle info callback fills this same list in
        // place, so the adapter sees the new rows after notifyDataSetChanged.
        final List<Map<String, String>> driverItems = new ArrayList<>();

        final List<TextValue> codeList = DictionaryLoader.getCodeList("VEHICLE_ATTRIBUTE");

        // Threshold 0 together with the touch listener shows the whole driver list without typing.
        mAutoCompleteTextView.setThreshold(0);
        mAutoCompleteTextView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mAutoCompleteTextView.showDropDown();
                return false;
            }
        });

        // Each row shows "text" (qualification certificate) above "value" (name and phone joined
        // by "/").
        final SimpleAdapter SimpleAdapter = new SimpleAdapter(
                this,
                driverItems,
                android.R.layout.simple_list_item_2,
                new String[]{"text", "value"},
                new int[]{android.R.id.text1, android.R.id.text2});

        mAutoCompleteTextView.setAdapter(SimpleAdapter);

        // 选择车辆挂车型
        vehicleAxleTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Skips the first entry. The chosen value must be at least 3 characters long: its
                // first character becomes the axle number and everything from index 3 on the mass
                // limit, e.g. "6ab49" gives "6" and "49"; a shorter value makes substring throw.
                if (vehicleAxleTypeSpinner.getSelectedItem() != null && vehicleAxleTypeSpinner.getSelectedItemId() != 0) {
                    String truckAxle = codeList.get(vehicleAxleTypeSpinner.getSelectedItemPosition()).getValue();
                    axleNumberEditText.setText(truckAxle.substring(0, 1));
                    totalMassLimitEditText.setText(truckAxle.substring(3));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // 下拉选择司机列表
        mAutoCompleteTextView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The map is one built in the vehicle info callback. "value" is name and phone
                // joined by "/", split with limit -1 so an empty phone still yields index 1, e.g.
                // "Name/" gives "Name" and "".
                Map<String, String> selectedMap = (Map<String, String>) parent.getItemAtPosition(position);
                // 添加从业资格证号
                qualificationCertificateEditText.setText(selectedMap.get("text"));
                // 添加司机姓名
                mAutoCompleteTextView.setText(selectedMap.get("value").split("/", -1)[0]);
                // 添加司机手机号
                linkNoTextView.setText(selectedMap.get("value").split("/", -1)[1]);
                // 添加司机身份证号
                idNumberTextView.setText(selectedMap.get("idnumber"));

            }
        });

        ApiRequest vehicleInfoRequest = new VehicleInfoRequest();
        vehicleInfoRequest.setCallback(new RequestCallback<VehicleInfo>() {
            @Override
            public void onResult(boolean success, VehicleInfo result) {
                // 创建适配器并设置
                ArrayAdapter<TextValue> codeAdapter = new ArrayAdapter<>(MultiDeclareListActivity.this, android.R.layout.simple_spinner_dropdown_item, codeList);
                // The axle type adapter is set only when this response arrives, whether or not it
                // succeeded; until then the spinner is empty, getSelectedItem is null, and an OK
                // tap stores a null axle type.
                vehicleAxleTypeSpinner.setAdapter(codeAdapter);

                if (success && result != null) {
                    //回显挂车轴型
                    for (int i = 0; i < codeList.size(); i++) {
                        // Preselects the dictionary entry whose value equals the returned vehicle
                        // type; with no match the spinner keeps its first entry.
                        if (codeList.get(i).getValue().equals(result.getVehicleType())) {
                            vehicleAxleTypeSpinner.setSelection(i);
                            break;
                        }
                    }
                    //回显挂车轴数
                    axleNumberEditText.setText(result.getAxleNumber());
                    //回显挂车总质量
                    totalMassLimitEditText.setText(result.getTotalMassLimit());
                    //回显道路运输证号
                    roadTransCertificateEditText.setText(result.getRoadTransCertificate());
                    //回显挂车号牌
                    trailerVehicleNumberEditText.setText(result.getTrailerVehicleNumber());
                    //回显挂车道路运输证号
                    trailerRoadTransCertificateEditText.setText(result.getTrailerRoadTransCertificate());

                    // 填充下拉菜单中数据
                    List<DriverInfo> driverInfoList = result.getDriverAttributes();
                    // Each driver becomes a map with "text" = qualification certificate, "value" =
                    // "name/phone" and "idnumber"; these are appended to driverItems, and
                    // notifyDataSetChanged makes the dropdown show them.
                    if (driverInfoList != null && driverInfoList.size() > 0) {
                        List<Map<String, String>> items = new ArrayList<>();
                        for (int i = 0; i < driverInfoList.size(); i++) {
                            Map<String, String> item = new HashMap<String, String>();
                            item.put("text", driverInfoList.get(i).getQualificationCertificate());
                            item.put("value", driverInfoList.get(i).getDriverName() + "/" + driverInfoList.get(i).getMobilePhone());
                            item.put("idnumber", driverInfoList.get(i).getIdNumber());
                            items.add(item);
                        }
                        driverItems.addAll(items);
                        SimpleAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        vehicleInfoRequest.execute
                (adapter.getItems().get(adapter.getSelectedPositions().iterator().next()).getTruckNo());

        // Only for title "S" does the CONTROL_OVERWEIGHT_FLAG relation decide whether vehicle
        // details are required.
        if ("S".equals(declareTitle)) {
            ApiRequest codeRelationRequest = new CodeRelationListRequest();
            codeRelationRequest.setCallback(new RequestCallback<List<CodeRelation>>() {
                @Override
                public void onResult(boolean success, List<CodeRelation> result) {
                    // Not required ("0") only when the query succeeds with at least one row and
                    // the first row's flag is not "1"; a failure, an empty result or flag "1"
                    // shows the required marker and stores "1".
                    if (success && result != null && result.size() > 0 && !"1".equals(result.get(0).getFlag())) {
                        trailerFlagView.setVisibility(View.GONE);

                        declareForm.setHasTrailerFlag("0");
                    } else {
                        trailerFlagView.setVisibility(View.VISIBLE);

                        declareForm.setHasTrailerFlag("1");
                    }
                }
            });

            codeRelationRequest.execute("CONTROL_OVERWEIGHT_FLAG", null);
        }

        // The buttons get null listeners and are wired after show() through getButton, so an OK
        // tap no longer closes the dialog by itself; it closes only when validateForm passes.
        // setCancelable(false) means back-press and outside taps cannot close it.
        final AlertDialog dalog = new AlertDialog
                .Builder(this)
                .setView(dialogView)
                .setPositiveButton("确定", null)
                .setNegativeButton("取消", null)
                .setCancelable(false)
                .show();

        // Builds the diagram dialog bound to this one: the photo field hides this dialog and shows
        // the diagram, and tapping the diagram swaps back.
        showPhotoDialog(dalog);
        photoTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photoDialog.show();
                dalog.hide();
            }
        });

        dalog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every field is copied into declareForm on each OK tap, so after a failed
                // validation the user can correct the fields and retry with fresh values.
                declareForm.setDriverName(mAutoCompleteTextView.getText().toString().trim());
                declareForm.setDriverPhone(linkNoTextView.getText().toString().trim());
                declareForm.setIdCardNo(idNumberTextView.getText().toString().trim());
                // Health item id 0 stores "1"; any other id stores "0".
                declareForm.setSourceCity(healthSpinner.getSelectedItemId() == 0 ? "1" : "0");
                // Driver count is the item id plus one, e.g. the third entry (id 2) gives "3";
                // validateForm requires it to equal the escorts plus the driver.
                declareForm.setVehicleCount(String.valueOf((nextDriverSpinner.getSelectedItemId() + 1)));
                declareForm.setCargoOrigin(fromPlaceTextView.getText().toString());
                declareForm.setRoadTransCert(roadtranscertTextView.getText().toString());
                declareForm.setHasTrailer(arriveTimeTextView.getText().toString());
                // From here the axle type value goes into qualificationNo, axle number into
                // totalMassLimit, mass limit into remark, head certificate into vehicleType,
                // trailer certificate into vehicleAxleCount and qualification certificate into
                // ferryRemark; buildDeclareItems reads them back through the matching getters.
                declareForm.setQualificationNo(vehicleAxleTypeSpinner.getSelectedItem() != null
                        ? ((TextValue) vehicleAxleTypeSpinner.getSelectedItem()).getValue() : null);

                declareForm.setTotalMassLimit(axleNumberEditText.getText().toString().trim());
                declareForm.setRemark(totalMassLimitEditText.getText().toString().trim());
                declareForm.setVehicleType(roadTransCertificateEditText.getText().toString().trim());
                declareForm.setTrailerPlate(trailerVehicleNumberEditText.getText().toString().trim());
                declareForm.setVehicleAxleCount(trailerRoadTransCertificateEditText.getText().toString().trim());
                declareForm.setFerryRemark(qualificationCertificateEditText.getText().toString().trim());

                // Only star ids 0 and 1 set the flag; with no item selected the previous value
                // stays.
                if (starSpinner.getSelectedItem() != null && starSpinner.getSelectedItemId() == 0) {
                    declareForm.setAxleCount("0");
                }
                if (starSpinner.getSelectedItem() != null && starSpinner.getSelectedItemId() == 1) {
                    declareForm.setAxleCount("1");
                }

                // A failed check leaves the dialog open and the declare button disabled; only a
                // valid form closes it and posts.
                if (validateForm()) {
                    dalog.dismiss();

                    postDeclare(declareList, declareCode);
                }
            }
        });

        // Cancel dismisses the dialog and re-enables the declare button for a new selection.
        dalog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dalog.dismiss();

                declareButton.setEnabled(true);
            }
        });
    }

    /**
     * Built once in onCreate by initHttpClient and used for every post.
     */
    public OkHttpClient okHttpClient;

    // 数据提交请求处理
    public final void postDeclare(final List<WaybillInfo> selectedList, String declareType) {
        // One multipart form carries the JSON list of declare items, the declare code as "type", a
        // fixed origin mark "4", the user id and account, and one "uploadFiles" part per cached
        // file.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

        /* 申报任务明细列表 */
        Gson gson = new GsonBuilder().create();
        // buildDeclareItems reads declareForm and TaskCache, so it has to run after the dialog has
        // copied its fields.
        String taskDeclareList = gson.toJson(buildDeclareItems(selectedList));

        builder.addFormDataPart("taskDeclareListStr", taskDeclareList);
        builder.addFormDataPart("type", declareType);
        builder.addFormDataPart("origin_mark", "4");
        builder.addFormDataPart("compcode", UserSession.getUserId());
        builder.addFormDataPart("username", UserSession.getAccount());

        /* 申报附件列表 */
        List<File> attachments = FileCache.getFiles();
        if (!attachments.isEmpty()) {
            for (File file : attachments) {
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
                // The part's file name is the text after the last "/", e.g. "/x/y/a.jpg" sends
                // "a.jpg".
                builder.addFormDataPart("uploadFiles", file.getPath()
                        .substring(file.getPath().lastIndexOf("/") + 1), requestBody);
            }
        }

        /* 提交数据 */
        ProgressHelper.showProgress(this, "数据提交中...");
        Request request = new Request.Builder().url(ApiUrls.insertYsTaskDeclareUrl).post(builder.build()).build();
        // enqueue runs the call off the main thread, so both callbacks hand their UI work to
        // runOnUiThread.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                // Shows the exception text and re-enables the declare button so the user can
                // submit again.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ProgressHelper.setBusy(false);

                        MessageUtil.showMessage(MultiDeclareListActivity.this, e.toString());
                        declareButton.setEnabled(true);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read and parsed on the callback thread; only the parsed map and the
                // HTTP status reach the UI runnable.
                ProgressHelper.setBusy(false);

                final String body = response.body().string();
                Map<String, Object> parsed;
                try {
                    // Gson puts JSON numbers into a raw HashMap as Double, so a code of 200
                    // arrives as 200.0. A body that is not JSON gives null through the catch, and
                    // an empty body also yields null.
                    parsed = new Gson().fromJson(body, HashMap.class);
                } catch (JsonParseException e) {
                    parsed = null;
                }
                final Map<String, Object> result = parsed;
                final boolean isSuccess = response.isSuccessful();

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Success needs a 2xx HTTP status and a "code" whose numeric value is 200;
                        // both "200.0" and "200" pass parseDouble. Only then are the three caches
                        // cleared and queryDeclareResult called.
                        if (isSuccess && result != null && result.get("code") != null
                                && Double.parseDouble(result.get("code").toString()) == 200) {
                            // 查询申报成功提示
                            queryDeclareResult();

                            // 清空随车人员的缓存
                            TaskCache.clearTasks();
                            // 清空图片缓存
                            TextListCache.clearNames();
                            // 清空文件缓存
                            FileCache.clearFiles();
                        } else {
                            // Shows the server's "message" when there is one, otherwise a fallback
                            // text, and re-enables the declare button.
                            MessageUtil.showMessage(MultiDeclareListActivity.this,
                                    result != null && result.get("message") != null
                                            ? result.get("message").toString() : "数据提交失败！");
                            declareButton.setEnabled(true);
                        }
                    }
                });
            }
        });
    }

    /**
     * After a successful post, fetches the JGSB_DIALOG message setting. Status "1" shows a modal
     * dialog with that title and message, or default texts when they are blank, and its confirm
     * reloads the list; any other outcome, including a failed query, shows the success toast and
     * reloads at once.
     */
    public final void queryDeclareResult() {
        ApiRequest request = new MessageTypeTask();
        request.setCallback(new DataCallback<MessageType>() {
            @Override
            public void onData(boolean success, String message, MessageType data) {
                if (success && data != null && StringUtils.equals(data.getStatus(), "1")) {
                    final CommonDialog commonDialog = new CommonDialog(MultiDeclareListActivity.this, R.style.dialog);
                    commonDialog.setCanceledOnTouchOutside(false);
                    commonDialog.setCancelable(false);

                    String title;
                    if (StringUtils.isNotBlank(data.getTitle())) {
                        title = data.getTitle();
                    } else {
                        title = "进港申报提示";
                    }

                    String msg;
                    if (StringUtils.isNotBlank(data.getMessage())) {
                        msg = data.getMessage();
                    } else {
                        msg = "进港申报成功！";
                    }

                    commonDialog.setTitle(title);
                    commonDialog.setMessage(msg);
                    commonDialog.show();
                    commonDialog.setListener(new CommonDialog.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            MessageUtil.showMessage(MultiDeclareListActivity.this, "运输任务申报成功！");

                            loadDeclareList();
                        }
                    });
                } else {
                    MessageUtil.showMessage(MultiDeclareListActivity.this, "运输任务申报成功！");

                    loadDeclareList();
                }
            }
        });
        request.execute("JGSB_DIALOG");
    }

    /**
     * Builds one TransportTask per selected waybill: the waybill's own ids, cargo, consignee and
     * adder data, plus the same driver and vehicle data copied from declareForm into each.
     */
    public final List<TransportTask> buildDeclareItems(List<WaybillInfo> selectedTasks) {
        List<TransportTask> items = new ArrayList<>();

        for (int i = 0; i < selectedTasks.size(); i++) {
            TransportTask item = new TransportTask();

            item.setAssignId(selectedTasks.get(i).getClassignId());

            item.setPalletId(selectedTasks.get(i).getPalletId());

            item.setTruckNo(selectedTasks.get(i).getTruckNo());

            item.setDriver(declareForm.getDriverName());

            item.setLinkNo(declareForm.getDriverPhone());

            item.setIdNumber(declareForm.getIdCardNo());

            // The star flag goes out as starUser and also becomes the driver's certNo below.
            item.setStarUser(declareForm.getAxleCount());

            item.setStartAddress(declareForm.getCargoOrigin());

            // getRoadTransCert returns the destination address, sent as the end address.
            item.setEndAddress(declareForm.getRoadTransCert());

            item.setWhereabouts(declareForm.getDestination());

            // getHasTrailer returns the arrival time text chosen in the dialog.
            item.setArriveTime(declareForm.getHasTrailer());

            item.setWeight(selectedTasks.get(i).getWeight());

            item.setAmount(selectedTasks.get(i).getAmount());

            //随车人员信息
            List<PersonInfo> personInfos = new ArrayList<>();
            // Each item gets its own list with all cached escorts followed by the driver, e.g. two
            // escorts give three persons per item.
            personInfos.addAll(TaskCache.getTasks());
            // 司机本人也加入人员列表
            PersonInfo person = new PersonInfo();
            person.setIdCardNo(declareForm.getIdCardNo());
            person.setDriverName(declareForm.getDriverName());
            person.setDriverPhone(declareForm.getDriverPhone());
            person.setCertNo(item.getStarUser());
            personInfos.add(person);
            item.setPersonList(personInfos);

            item.setRailHigh(null);

            item.setPermitNo(selectedTasks.get(i).getPermitNo());

            // prepTime is the current time to the minute and declareTime to the second; each item
            // formats its own new Date.
            item.setPrepTime(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));

            item.setEnterPlace(null);

            item.setRemarks(selectedTasks.get(i).getRemarks());

            item.setState("1");

            item.setIsMulti("1");

            item.setDeclarer(UserSession.getAccount());

            item.setDeclarerName(UserSession.getAddress());

            item.setDeclareTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));

            item.setEntrustNo(selectedTasks.get(i).getEntrustNo());

            item.setNbwtNo(selectedTasks.get(i).getNbWtNo());

            item.setZyOrder(selectedTasks.get(i).getZydd());

            item.setZyPlace(selectedTasks.get(i).getZyPlace());

            item.setCargoDescribe(selectedTasks.get(i).getCargoDescription());

            item.setPalletCheckCode(selectedTasks.get(i).getPalletCheckCode());

            item.setCargoMark(selectedTasks.get(i).getCargoMark());

            item.setCompShortName(selectedTasks.get(i).getCompName());

            item.setConsignee(selectedTasks.get(i).getConsignee());

            item.setConsigneePhone(selectedTasks.get(i).getConsigneePhone());

            item.setAdderComp(selectedTasks.get(i).getAdderComp());

            item.setAdderName(selectedTasks.get(i).getAdderName());

            // getSourceCity is the health flag and getVehicleCount the driver count; the getters
            // that follow return the vehicle values as mapped when the OK button copied them.
            item.setHealth(declareForm.getSourceCity());

            item.setDriverNum(declareForm.getVehicleCount());

            item.setVehicleType(declareForm.getQualificationNo());

            item.setAxleNumber(declareForm.getTotalMassLimit());

            item.setTotalMassLimit(declareForm.getRemark());

            item.setRoadTransCert(declareForm.getVehicleType());

            item.setTrailerVehicleNumber(declareForm.getTrailerPlate());

            item.setTrailerRoadTransCert(declareForm.getVehicleAxleCount());

            item.setQualificationCert(declareForm.getFerryRemark());

            // The sequence number is 1-based in selection order, e.g. the third item gets "3".
            item.setDpXh(String.valueOf(i + 1));
            item.setApplySource("ANDROID");
            items.add(item);
        }

        return items;
    }

    // 校验申报信息并提示结果
    public final boolean validateForm() {
        // Checks run in order and stop at the first failure, shown as a long toast; driver name,
        // phone and its format, ID number and its format, from place, whereabouts and arrival time
        // are always required.
        if (TextUtils.isEmpty(declareForm.getDriverName())) {
            CommonUtil.showToast(this, "司机姓名不能为空！", Toast.LENGTH_LONG);
            return false;
        }
        if (TextUtils.isEmpty(declareForm.getDriverPhone())) {
            CommonUtil.showToast(this, "司机联系方式不能为空！", Toast.LENGTH_LONG);
            return false;
        }
        if (!PhoneUtil.isValidPhone(declareForm.getDriverPhone())) {
            CommonUtil.showToast(this, "请填写正确的司机手机号！", Toast.LENGTH_LONG);
            return false;
        }
        if (StringUtils.isBlank(declareForm.getIdCardNo())) {
            CommonUtil.showToast(this, "司机身份证号不能为空！", Toast.LENGTH_LONG);
            return false;
        }

        if (!IdCardValidator.isValid(declareForm.getIdCardNo())) {
            CommonUtil.showToast(this, "请填写正确的身份证号！", Toast.LENGTH_LONG);
            return false;
        }

        if (TextUtils.isEmpty(declareForm.getCargoOrigin())) {
            CommonUtil.showToast(this, "请选择货物来源地！", Toast.LENGTH_LONG);
            return false;
        }
        if (TextUtils.isEmpty(declareForm.getDestination())) {
            CommonUtil.showToast(this, "请选择离连去向！", Toast.LENGTH_LONG);
            return false;
        }
        if (TextUtils.isEmpty(declareForm.getHasTrailer())) {
            CommonUtil.showToast(this, "请选择预计到连时间！", Toast.LENGTH_LONG);
            return false;
        }
        // vehicleCount must equal the escorts plus one driver, e.g. two cached escorts need "3";
        // the dialog always stores a digit string here.
        if (Integer.valueOf(declareForm.getVehicleCount()) != (TaskCache.getTasks().size() + 1)) {
            ToastUtils.showLong("驾乘人数与实际人数不等，应为司机与随车人员总和");
            return false;
        }

        // 校验司机身份证号和随车人员信息
        for (PersonInfo dinfo : TaskCache.getTasks()) {
            // The driver's ID number may not appear among the escorts; StringUtils.equals compares
            // null-safely.
            if (StringUtils.equals(dinfo.getIdCardNo(), declareForm.getIdCardNo())) {
                ToastUtils.showLong("随车人员身份证号与司机身份证号重复！");
                return false;
            }
        }

        // 需要填写车辆信息时校验
        if ("1".equals(declareForm.getHasTrailerFlag())) {
            // Only when vehicle details are required: axle type, axle number, mass limit, head
            // road transport certificate and qualification certificate must be non-empty; trailer
            // plate and trailer certificate are never checked.
            if (TextUtils.isEmpty(declareForm.getQualificationNo())) {
                CommonUtil.showToast(this, "请选择车轴车型！", Toast.LENGTH_LONG);
                return false;
            }
            if (TextUtils.isEmpty(declareForm.getTotalMassLimit())) {
                CommonUtil.showToast(this, "车轴数不能为空！", Toast.LENGTH_LONG);
                return false;
            }
            if (TextUtils.isEmpty(declareForm.getRemark())) {
                CommonUtil.showToast(this, "总限重不能为空！", Toast.LENGTH_LONG);
                return false;
            }
            if (TextUtils.isEmpty(declareForm.getVehicleType())) {
                CommonUtil.showToast(this, "车头道路运输证号不能为空！", Toast.LENGTH_LONG);
                return false;
            }
            if (TextUtils.isEmpty(declareForm.getFerryRemark())) {
                CommonUtil.showToast(this, "司机从业资格证号不能为空！", Toast.LENGTH_LONG);
                return false;
            }
        }

        return true;
    }

    /**
     * Replaces photoDialog with a new full-screen dialog for the given declare dialog; the window
     * size is set to match parent before the content view is added.
     */
    public final void showPhotoDialog(final AlertDialog dalog) {
        // 创建弹出框显示车型与车轴示意图
        photoDialog = new Dialog(this);
        WindowManager.LayoutParams layoutParams = photoDialog.getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        photoDialog.getWindow().setAttributes(layoutParams);
        PhotoView photoView = createPhotoView();
        photoDialog.setContentView(photoView);
        // Tapping the picture closes it and shows again the declare dialog that the photo field
        // click hid.
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photoDialog.dismiss();
                dalog.show();
            }
        });
    }

    /**
     * Loads the raw vehicle type and axle image into a zoomable PhotoView; the stream is closed in
     * finally, and a failure to close is ignored.
     */
    public final PhotoView createPhotoView() {
        PhotoView photoView = new PhotoView(this);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        photoView.setLayoutParams(params);
        InputStream is = getResources().openRawResource(R.mipmap.vehicle_type_and_axel);
        try {
            photoView.setImageDrawable(BitmapDrawable.createFromStream(is, null));
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                // 关闭失败时忽略
            }
        }
        return photoView;
    }

    /**
     * Slides the view back to its laid-out position over 200 ms.
     */
    public final void showView(View view) {
        view.animate().translationY(0).setDuration(200).start();
    }

    /**
     * Moves the view down by its own height using the default duration; before layout the height
     * is 0, so nothing moves.
     */
    public final void hideView(View view) {
        view.animate().translationY(view.getHeight()).start();
    }

}
