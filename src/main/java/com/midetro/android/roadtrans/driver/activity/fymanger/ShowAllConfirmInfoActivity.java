/*
 * Shows one truck record's driver details and the health-check results fetched for the driver and
 * the accompanying persons, then lets the user confirm the record or go back. onCreate reads the
 * TruckRecord from the "yqfkinfo" extra, binds views and buttons, sets up the person list and
 * starts the query. The query callback refills the shared items list for the adapter and passes
 * the driver's own data to showDetail. showDetail stores the location flag in checkCode and fills
 * the check-time view, and doConfirm later submits both, so a confirm sends meaningful values only
 * after a successful query.
 */
package com.midetro.android.roadtrans.driver.activity.fymanger;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.adapter.fkmanger.TruckPersonShowAdapter;

import app.core.Global;
import app.net.http.ApiRequest;
import app.net.http.OnFinishListener;
import app.api.request.ToolbarHelper;
import app.toast.CommonUtil;
import app.consign.ticket.GaosuCheckInfo;
import app.consign.ticket.OneConfirmInfo;
import app.consign.ticket.PersonInfo;
import app.consign.ticket.TourLevelInfo;
import app.consign.ticket.TruckRecord;
import app.truck.request.DriverCheckRequest;
import confirm.ApplySubmitTask;
import app.notify.ProgressHelper;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Desc :展示单个均安检以及人员均安检的具体情况
 */
public class ShowAllConfirmInfoActivity extends AppCompatActivity {
    /**
     * The same list instance is handed to the adapter in initRecyclerView; the query callback
     * clears and refills it in place before notifying the adapter, so assigning a new list here
     * would leave the adapter showing the old one.
     */
    public List<PersonInfo> items = new ArrayList<>();
    public ViewHolder views = new ViewHolder();
    public TruckPersonShowAdapter adapter;
    /**
     * Set once in onCreate and read by queryHealthResults, showDetail and the confirm button, all
     * of which call its getters directly, so the "yqfkinfo" extra must be present.
     */
    public TruckRecord confirmInfo = null;
    /**
     * Starts empty and is overwritten by showDetail with the location flag; doConfirm sends it
     * through nullIfInvalid, so "-1" goes out as null while the initial "" is sent unchanged if
     * confirm runs before showDetail.
     */
    public String checkCode = "";


    /**
     * Holds the views looked up in bindViews; every field stays null until bindViews has run.
     */
    public class ViewHolder {
        public TextView vehicleText; //车牌号
        public TextView gpsText; // gps状态
        public TextView driverNameText; //司机姓名
        public TextView codeColorText; //赋码颜色
        public TextView telText; //电话号码
        public TextView idNumberText; //身份证
        public TextView starText; //是否带星
        public TextView checkResultText; //核酸检测结果
        public TextView checkDescText; //检测描述
        public TextView checkTimeText; //检测时间
        public RecyclerView recyclerView;
        public AppCompatButton backButton;
        public AppCompatButton confirmButton;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_all_confirminfo);
        // getParcelableExtra returns null when the key is absent.
        confirmInfo = (TruckRecord) getIntent().getParcelableExtra("yqfkinfo");

        // bindViews must come first because bindButtons and initRecyclerView both read the views
        // fields, and initRecyclerView must precede queryHealthResults so the adapter exists when
        // the callback runs.
        bindViews();
        bindButtons();
        initRecyclerView();
        queryHealthResults(); //查询司机、随行人员的苏康码核酸检测结果
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ProgressHelper.setBusy(true);
    }

    public final void bindViews() {

        ToolbarHelper.setupToolbar(ShowAllConfirmInfoActivity.this, "人员信息核验");

        views.vehicleText = findViewById(R.id.show_all_confirm_info_vehicle);
        views.gpsText = findViewById(R.id.show_all_confirm_info_gps);
        views.driverNameText = findViewById(R.id.show_all_confirm_info_drivername);
        views.codeColorText = findViewById(R.id.show_all_confirm_info_codecolor);
        views.telText = findViewById(R.id.show_all_confirm_info_tel);
        views.idNumberText = findViewById(R.id.show_all_confirm_info_idnumber);
        views.starText = findViewById(R.id.show_all_confirm_info_star);
        views.checkResultText = findViewById(R.id.show_all_confirm_hesuanjg);
        views.checkDescText = findViewById(R.id.show_all_confirm_hesuandescribe);
        views.checkTimeText = findViewById(R.id.show_all_confirm_hesuansj);

        views.recyclerView = findViewById(R.id.show_all_confirm_manlist_recyclerview);
        views.backButton = findViewById(R.id.show_all_confirm_info_back_btn);
        views.confirmButton = findViewById(R.id.show_all_confirm_info_heyan_confirm_btn);

    }

    /**
     * 初始化记录
     */
    public final void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // The adapter gets the items list and the row layout. Load-more is turned off and an
        // empty-layout view is set, so this list has no paging.
        adapter = new TruckPersonShowAdapter(R.layout.list_item_show_truckperson, items);

        views.recyclerView.setLayoutManager(layoutManager);
        // Declares that content changes do not alter the RecyclerView's own size, letting it skip
        // relayout of itself on updates.
        views.recyclerView.setHasFixedSize(true);
        views.recyclerView.setAdapter(adapter);
        adapter.bindToRecyclerView(views.recyclerView);
        adapter.setEnableLoadMore(false);
        adapter.disableLoadMoreIfNotFullPage();
        adapter.openLoadAnimation();
        adapter.setEmptyView(R.layout.layout_view_empty);
    }

    public final void bindButtons() {

        views.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent();
                i.putExtra("confirm","0");
                // Both back and confirm report OK, so the caller must
                // tell them apart by the "confirm" extra: "0" here, "1" after a successful
                // confirm.
                setResult(RESULT_OK,i);
                finish();
                finish();
            }
        });

        views.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submits the record held in the field; doConfirm also reads the check time
                // straight from the on-screen text view.
                doConfirm(confirmInfo);
            }
        });
    }


    public final void queryHealthResults() {
        // The progress indicator is cleared by the callback on both the success and the failure
        // path.
        ProgressHelper.showProgress(this, "查询司机和随行人员苏康码和核酸结果...");
        ApiRequest getHealthInfoTask = new DriverCheckRequest();
        getHealthInfoTask.setCallback((OnFinishListener<OneConfirmInfo>) (ok, info, msg) -> {
            ProgressHelper.setBusy(false);
            // Success needs both ok and a non-null result; otherwise a non-cancelable dialog shows
            // info, and both of its buttons dismiss it and finish, so the screen never stays open
            // without data.
            if (ok && msg != null) {
                //......显示司机随行人员苏康码信息.........
                if (items.size() > 0) {
                    items.clear();
                }
                // addAll throws a NullPointerException if getPersons returns null, so the result
                // must carry a list, possibly empty.
                items.addAll(msg.getPersons());
                adapter.notifyDataSetChanged(); //刷新数据


                //......显示司机苏康码和核酸检测信息........
                showDetail(msg.getOneConfirm());
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(ShowAllConfirmInfoActivity.this);
                builder.setCancelable(false);
                builder.setTitle("错误")
                        .setMessage(info)
                        .setPositiveButton("确定", (dialog, which) -> {
                            dialog.dismiss();
                            finish();
                        })
                        .setNegativeButton("关闭", (DialogInterface dialog, int which) -> {
                            dialog.dismiss();
                            ShowAllConfirmInfoActivity.this.finish();
                        })
                        .show();

            }
        });
        // Sends the record's driver name, ID number, truck number, record id and type; the
        // callback is attached before this call.
        getHealthInfoTask.setParams(confirmInfo.getDriver(), confirmInfo.getIdNumber(), confirmInfo.getTruckNo(), confirmInfo.getRecordId(), confirmInfo.getType());

    }

    /**
     * Maps exactly "-1" to null and returns every other input unchanged, including null and "",
     * e.g. "-1" gives null and "3" gives "3".
     */
    public String nullIfInvalid(String str) {
        if (StringUtils.equals("-1", str)) return null;
        else return str;
    }

    public final void doConfirm(TruckRecord truckRecord) {

        // Disabling blocks repeat submits while the request is pending; it is re-enabled only on
        // failure, and on success it stays disabled until the activity finishes.
        views.confirmButton.setEnabled(false);
        ProgressHelper.showProgress(this, "数据确认中....");
        ApiRequest getTask = new ApplySubmitTask();
        getTask.setCallback((OnFinishListener<String>) (ok, info, msg) -> {
            ProgressHelper.setBusy(false);
            if (ok) {
                CommonUtil.showToast(ShowAllConfirmInfoActivity.this, "确认成功", Toast.LENGTH_SHORT);
                //加一个延时，规定时间后向父页面传递数据
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //......返回结果并关闭当前页面............
                        Intent i = new Intent();
                        i.putExtra("confirm", "1");
                        setResult(RESULT_OK, i);
                        finish();
                    }
                }, 500);

            } else {
                CommonUtil.showToast(ShowAllConfirmInfoActivity.this, info, Toast.LENGTH_SHORT);
                views.confirmButton.setEnabled(true);
            }

        });
        // Arguments in order: record id, truck number, zyPlace, type, the check time shown by
        // showDetail, the location flag with "-1" mapped to null, and an empty string.
        getTask.setParams(truckRecord.getRecordId(), truckRecord.getTruckNo(),
                truckRecord.getZyPlace(), truckRecord.getType(), views.checkTimeText.getText().toString(),
                nullIfInvalid(checkCode), "");


    }

    public final void showDetail(GaosuCheckInfo info) {
        // When the result has no SuKm data, one is built from the record's star and code color and
        // stored back into info, so the color and star logic below always has an object to read.
        if (info.getSuKmData() == null) {
            TourLevelInfo tourLevel = new TourLevelInfo();
            tourLevel.setTourCode(confirmInfo.getStar());
            tourLevel.setLevelDescribed(confirmInfo.getCodeColor());
            info.setSuKmData(tourLevel);
        }

        views.vehicleText.setText(confirmInfo.getTruckNo());
        views.telText.setText(confirmInfo.getLinkNo());
        views.driverNameText.setText(confirmInfo.getDriver());
        views.idNumberText.setText(confirmInfo.getIdNumber());

        // Kept in the field so doConfirm can submit the same flag that decided the GPS display.
        checkCode = info.getLocationFlag(); //当是无gps设备的司机时，bean类中locationFlag设置为-1
        //设置gps是否打开
        if (StringUtils.equals(info.getLocationFlag(), "-1")) {
            views.gpsText.setTextColor(Global.getContext().getResources().getColor(R.color.red));
            views.gpsText.setText("无");
        } else {
            views.gpsText.setTextColor(Global.getContext().getResources()
                    .getColor(R.color.hole_green));
            views.gpsText.setText("有");
        }

        //"苏康码颜色/行程码/星星"
        String color = info.getSuKmData().getLevelDescribed();
        String code = info.getSuKmData().getTourCode();
        if (StringUtils.equals("绿码", color)) {
            views.codeColorText.setTextColor(Global.getContext().getResources()
                    .getColor(R.color.hole_green));
            views.codeColorText.setText("绿码");
        }
        if (StringUtils.equals("黄码", color)) {
            views.codeColorText.setTextColor(Global.getContext().getResources()
                    .getColor(R.color.wheel_line_bg_color));
            views.codeColorText.setText("黄码");
        }
        if (StringUtils.equals("红码", color)) {
            views.codeColorText.setTextColor(Global.getContext().getResources()
                    .getColor(R.color.red));
            views.codeColorText.setText("红码");
        }
        // "1" shows the starred text, "0" the unstarred text, and anything else, null included,
        // shows the not-verified text, e.g. "2" gives "行程卡未核验".
        if (StringUtils.equals(code, "1")) {
            views.starText.setTextColor(Global.getContext().getResources()
                    .getColor(R.color.wheel_line_bg_color));
            views.starText.setText("行程卡带*");
        } else if (StringUtils.equals(code, "0")) {
            views.starText.setTextColor(Global.getContext().getResources()
                    .getColor(R.color.hole_green));
            views.starText.setText("行程卡不带*");
        } else {
            views.starText.setTextColor(Global.getContext().getResources()
                    .getColor(R.color.wheel_line_bg_color));
            views.starText.setText("行程卡未核验");
        }

        //"核酸检测采样/核酸检测是否过期/核酸检测结果"
        String sampleDesc = info.getCheckData().getFlag();
        String result = info.getCheckData().getResult();

        if (StringUtils.equals("1", sampleDesc)) {
            views.checkDescText.setTextColor(Global.getContext().getResources()
                    .getColor(R.color.red));
            views.checkDescText.setText(info.getCheckData().getDesc());
        } else {
            views.checkDescText.setTextColor(Global.getContext().getResources()
                    .getColor(R.color.hole_green));
            views.checkDescText.setText(info.getCheckData().getDesc());
        }
        // Only the exact string "阴性" is shown green; every other result, null included, is shown
        // red with its own text.
        if (StringUtils.equals("阴性", result)) {
            views.checkResultText.setTextColor(Global.getContext().getResources()
                    .getColor(R.color.hole_green));
            views.checkResultText.setText(result);
        } else {
            views.checkResultText.setTextColor(Global.getContext().getResources()
                    .getColor(R.color.red));
            views.checkResultText.setText(result);
        }

        // doConfirm reads this text back from the view, so what is displayed here is exactly the
        // check time that gets submitted.
        views.checkTimeText.setText(info.getCheckData().getTime());
    }

}
