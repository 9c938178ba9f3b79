/*
 * Shows the toll stations chosen for a truck application and submits the application. On create,
 * the views are bound. loadCachedData then reads the application, the in and out route details and
 * their station lists from DriverApplication params, fills in the order details, splits each
 * direction's stations into high-speed and common lists, and requests the station codes. A shared
 * counter keeps the progress dialog up until the setup and every started request have reported
 * back. The confirm button stays off until station codes load; a click submits through one of two
 * tasks chosen by the application's model field.
 */
package com.midetro.android.roadtrans.driver.activity.offer;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.midetro.android.roadtrans.driver.R;

import app.api.request.ToolbarHelper;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.net.request.ResultCallback;
import app.toast.CommonUtil;
import app.toast.MessageUtil;
import app.core.UserSession;
import app.popup.DictionaryLoader;
import app.driver.task.label.TextFormatUtils;
import app.notify.DriverApplication;
import app.transport.model2.ApplyRecord;
import app.transport.model2.GateStation;
import app.transport.model2.TruckApplication;
import fleet.model.TextValue;
import app.trade.query.StationListTask;
import app.trade.query.SubmitApplyDetailTask;
import app.trade.query.SubmitApplyTask;
import app.trade.query.TransportStationListTask;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class OfferStationShowActivity extends AppCompatActivity {

    // 控件列表
    public LinearLayout suitcaseModeLayout = null;
    public TextView takeCtnTypeTextView = null;
    public TextView stFlagTextView = null;
    public TextView backCtnNumTextView = null;
    public TextView backCtnNoTextView = null;

    public LinearLayout transportModeLayout = null;
    public TextView discountTypeTextView = null;
    public TextView stFlagNewTextView = null;
    public TextView transportTypeTextView = null;
    public LinearLayout takeCtnTypeNewLayout = null;
    public TextView takeCtnTypeNewTextView = null;
    public LinearLayout backCtnNoNewLayout = null;
    public TextView backCtnNo1NewTextView = null;
    public LinearLayout backCtnNo2NewLayout = null;
    public TextView backCtnNo2NewTextView = null;

    public LinearLayout backPlaceLayout = null;
    public TextView backPlaceTextView = null;
    public TextView weightTextView = null;

    public LinearLayout outLayout = null;
    public TextView highStationOutTextView = null;
    public TextView commonStationOutTextView = null;

    public LinearLayout inLayout = null;
    public TextView highStationInTextView = null;
    public TextView commonStationInTextView = null;

    /**
     * Starts at 1 to stand for the setup in loadCachedData itself. Each request adds 1 before it
     * starts, and dismissProgressIfIdle takes 1 away, so the dialog closes only at zero. Trace: 1,
     * then loadPlaceName makes 2 and loadGates makes 3, the end of loadCachedData brings it to 2,
     * and the two callbacks bring it to 0. A later submit raises 0 to 1, and its result brings it
     * back to 0.
     */
    public AtomicInteger pendingCount = new AtomicInteger(1);
    public ProgressDialog progressDialog = null;

    public TextView confirmTextView = null;

    /**
     * Read from the param "main_tag". The order display, the place lookup and both submit paths
     * read it, and bindOrderDetails may overwrite its take-container type.
     */
    public TruckApplication mainInfo = null;
    public ApplyRecord inDetail = null;
    public ApplyRecord outDetail = null;

    /**
     * Full station lists per direction, in route order. Each is null when its param was an empty
     * string or the list had no stations.
     */
    public List<GateStation> inGates = null;
    public List<GateStation> outGates = null;

    /**
     * Filled only by showStationLists, which appends to them without clearing. The non-detail
     * submit path sends these four lists instead of the full ones.
     */
    public List<GateStation> outHighGates = new ArrayList<>();    // 出城高速收费站列表
    public List<GateStation> outCommonGates = new ArrayList<>();  // 出城一般收费站列表
    public List<GateStation> inHighGates = new ArrayList<>();     // 进城高速收费站列表
    public List<GateStation> inCommonGates = new ArrayList<>();   // 进城一般收费站列表


    /**
     * A null outGates or inGates counts as empty. Stations with route type "3" go to the high
     * list, joined by " → ", and all others go to the common list, joined by "、". An empty list
     * clears its detail and gates, so that direction is left out of the submission.
     */
    public final void showStationLists() {
        // 显示出城站点
        String highStationOut = "";
        String commonStationOut = "";
        if (outGates != null && outGates.size() > 0) {
            int tempSequence = 0;
            for (int i=0; i<outGates.size(); i++) {
                // Numbers the stations 0, 1, 2... in list order; assignStationNames later writes
                // the same numbers again.
                outGates.get(i).setTransportOrder(tempSequence++);

                if ("3".equals(outGates.get(i).getRouteType())) {
                    // Every name gets a trailing separator, so no check for the last item is
                    // needed; the display step below strips it.
                    highStationOut += outGates.get(i).getStationName() + " → ";
                    outHighGates.add(outGates.get(i));
                } else {
                    commonStationOut += outGates.get(i).getStationName() + "、";
                    outCommonGates.add(outGates.get(i));
                }
            }
        } else {
            // Clearing the detail here is what submitApply checks: with both directions cleared,
            // it refuses to submit.
            outDetail = null;
            outGates = null;
        }

        // 显示进城站点
        String highStationIn = "";
        String commonStationIn = "";
        if (inGates != null && inGates.size() > 0) {
            int tempSequence = 0;
            for (int i=0; i<inGates.size(); i++) {
                inGates.get(i).setTransportOrder(tempSequence++);

                if ("3".equals(inGates.get(i).getRouteType())) {
                    highStationIn += inGates.get(i).getStationName() + " → ";
                    inHighGates.add(inGates.get(i));
                } else {
                    commonStationIn += inGates.get(i).getStationName() + "、";
                    inCommonGates.add(inGates.get(i));
                }
            }
        } else {
            inDetail = null;
            inGates = null;
        }


        if (highStationOut.isEmpty() && commonStationOut.isEmpty()) {
            outLayout.setVisibility(View.GONE);
        } else {
            outLayout.setVisibility(View.VISIBLE);
            if (!highStationOut.isEmpty()) {
                // Cuts the final " → ", which is 3 characters. Example: high stations A and C
                // build "A → C → ", which shows as "A → C".
                highStationOutTextView.setText(highStationOut.substring(0, highStationOut.length() - 3));
                highStationOutTextView.setTextColor(this.getResources().getColor(R.color.black));
            }
            if (!commonStationOut.isEmpty()) {
                // Cuts the one-character "、": common stations B and D build "B、D、", which shows as
                // "B、D". A text view is set and turned black only when its list has names, so an
                // empty list keeps the layout's default text and color.
                commonStationOutTextView.setText(commonStationOut.substring(0, commonStationOut.length() - 1));
                commonStationOutTextView.setTextColor(this.getResources().getColor(R.color.black));
            }
        }

        if (highStationIn.isEmpty() && commonStationIn.isEmpty()) {
            inLayout.setVisibility(View.GONE);
        } else {
            inLayout.setVisibility(View.VISIBLE);
            if (!highStationIn.isEmpty()) {
                highStationInTextView.setText(highStationIn.substring(0, highStationIn.length() - 3));
                highStationInTextView.setTextColor(this.getResources().getColor(R.color.black));
            }
            if (!commonStationIn.isEmpty()) {
                commonStationInTextView.setText(commonStationIn.substring(0, commonStationIn.length() - 1));
                commonStationInTextView.setTextColor(this.getResources().getColor(R.color.black));
            }
        }
    }

    public final void setConfirmClickListener() {
        confirmTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled on click so repeated taps don't send the application twice. submitApply
                // turns it back on when nothing is selected, and handleSubmitResult does so when
                // the submit fails.
                confirmTextView.setEnabled(false);

                // 提交
                startSubmit();
            }
        });
    }

    public final void loadCachedData() {
        // 显示进度对话框
        progressDialog = new ProgressDialog(OfferStationShowActivity.this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(getString(R.string.web_view_spinner_progress_dialog_message));
        progressDialog.show();

        // The order below matters. bindOrderDetails may start loadPlaceName, showStationLists
        // nulls empty directions before loadGates fills in their codes, and the last
        // dismissProgressIfIdle releases the counter's initial 1.
        DriverApplication driverApplication = (DriverApplication) getApplication();
        mainInfo = (TruckApplication) driverApplication.getParam("main_tag");
        // An empty-string param means that direction has no data. Anything else is cast to the
        // expected type, so the params must hold these types.
        if (driverApplication.getParam("out_detail_tag").equals("")) outDetail = null;
            else outDetail = (ApplyRecord) driverApplication.getParam("out_detail_tag");
        if (driverApplication.getParam("out_gates_tag").equals("")) outGates = null;
            else outGates = (List<GateStation>) driverApplication.getParam("out_gates_tag");
        if (driverApplication.getParam("in_detail_tag").equals("")) inDetail = null;
            else inDetail = (ApplyRecord) driverApplication.getParam("in_detail_tag");
        if (driverApplication.getParam("in_gates_tag").equals("")) inGates = null;
            else inGates = (List<GateStation>) driverApplication.getParam("in_gates_tag");


        // 显示车次信息
        bindOrderDetails();

        // 转换收费站
        showStationLists();

        // 加载收费站编号
        loadGates();

        // 隐藏进度对话框
        dismissProgressIfIdle();

    }

    public final void initContent() {
        ToolbarHelper.setupToolbar(this, R.string.title_fee_station);
        // bindViews must run before loadCachedData, which writes to the views and hides layouts.
        bindViews();
        loadCachedData();
        setConfirmClickListener();
    }

    public final void bindViews() {
        suitcaseModeLayout = (LinearLayout) findViewById(R.id.activity_offer_station_show_suitcase_mode_layout);
        takeCtnTypeTextView = (TextView) findViewById(R.id.activity_offer_station_show_take_ctn_type_textview);
        stFlagTextView = (TextView) findViewById(R.id.activity_offer_station_show_st_flag_textview);
        backCtnNumTextView = (TextView) findViewById(R.id.activity_offer_station_show_back_ctn_num_textview);
        backCtnNoTextView = (TextView) findViewById(R.id.activity_offer_station_show_back_ctn_no_textview);

        transportModeLayout = (LinearLayout) findViewById(R.id.activity_offer_station_show_transport_mode_layout);
        discountTypeTextView = (TextView) findViewById(R.id.activity_offer_station_show_discount_type_textview);
        stFlagNewTextView = (TextView) findViewById(R.id.activity_offer_station_show_st_flag_new_textview);
        transportTypeTextView = (TextView) findViewById(R.id.activity_offer_station_show_transport_type_textview);
        takeCtnTypeNewLayout = (LinearLayout) findViewById(R.id.activity_offer_station_show_take_ctn_type_new_linearlayout);
        takeCtnTypeNewTextView = (TextView) findViewById(R.id.activity_offer_station_show_take_ctn_type_new_textview);
        backCtnNoNewLayout = (LinearLayout) findViewById(R.id.activity_offer_station_show_back_ctn_no_new_linearlayout);
        backCtnNo1NewTextView = (TextView) findViewById(R.id.activity_offer_station_show_back_ctn_no1_new_textview);
        backCtnNo2NewLayout = (LinearLayout) findViewById(R.id.activity_offer_station_show_back_ctn_no2_new_linearlayout);
        backCtnNo2NewTextView = (TextView) findViewById(R.id.activity_offer_station_show_back_ctn_no2_new_textview);
        backPlaceLayout = (LinearLayout) findViewById(R.id.activity_offer_station_show_back_place_linearlayout);
        backPlaceTextView = (TextView) findViewById(R.id.activity_offer_station_show_back_place_textview);
        weightTextView = (TextView) findViewById(R.id.activity_offer_station_show_weight_textview);

        outLayout = (LinearLayout) findViewById(R.id.activity_offer_station_show_out_linearLayout);
        highStationOutTextView = (TextView) findViewById(R.id.activity_offer_high_station_show_out_textview);
        commonStationOutTextView = (TextView) findViewById(R.id.activity_offer_common_station_show_out_textview);

        inLayout = (LinearLayout) findViewById(R.id.activity_offer_station_show_in_linearLayout);
        highStationInTextView = (TextView) findViewById(R.id.activity_offer_high_station_show_in_textview);
        commonStationInTextView = (TextView) findViewById(R.id.activity_offer_common_station_show_in_textview);

        // 提交按钮
        confirmTextView = (TextView) findViewById(R.id.activity_offer_station_confirm_textView);
        // Stays off until loadGates succeeds. Background level 0 is the unavailable look and level
        // 1 the available one.
        confirmTextView.setEnabled(false);  // 初始不可用状态
        confirmTextView.getBackground().setLevel(0);    // 初始状态
    }

    public final void loadPlaceName() {
        // Counts this request so the progress dialog waits for it; each branch of the callback
        // decrements once.
        pendingCount.incrementAndGet();
        ApiRequest task = new TransportStationListTask();
        task.setCallback(new ResultCallback<List<TextValue>>() {
            @Override
            public void onResult(boolean success, List<TextValue> content) {
                if (success) {
                    // 在返回的结果中查询
                    for(int i=1; i<content.size(); i++) {
                        if(mainInfo.getInGateyardId().equals(content.get(i).getValue())) {
                            backPlaceTextView.setText(content.get(i).getText());
                            break;
                        }
                    }

                    dismissProgressIfIdle();
                } else {
                    // On failure the raw id is shown in place of a name.
                    backPlaceTextView.setText(mainInfo.getInGateyardId());
                    dismissProgressIfIdle();
                }
            }
        });
        // The list is requested for this application's discount type and transport type.
        task.execute(new String[]{mainInfo.getGlyhType(), mainInfo.getTranspType()});
    }

    public final void loadGates() {
        pendingCount.incrementAndGet();

        ApiRequest task = new StationListTask();
        task.setCallback(new ResultCallback<List<TextValue>>() {
            @Override
            public void onResult(boolean success, List<TextValue> content) {
                // Only a successful, non-null result enables confirm. After a failure the button
                // stays off and the user is told to go back.
                if (success && content != null) {
                    assignStationNames(content, outGates);
                    assignStationNames(content, inGates);

                    confirmTextView.setEnabled(true);
                    confirmTextView.getBackground().setLevel(1);    // 可用状态

                    dismissProgressIfIdle();
                } else {
                    CommonUtil.showToast(OfferStationShowActivity.this, "信息查询出错，请返回上一步重试！", Toast.LENGTH_LONG);
                    dismissProgressIfIdle();
                }
            }
        });
        // The first argument is null and the second "0"; assignStationNames matches the returned
        // text-value pairs by station name.
        task.execute(new String[]{null, "0"});
    }


    public final void startSubmit() {
        submitApply();
    }

    /**
     * Does nothing for a null or empty list. It renumbers the stations 0, 1, 2... and fills in a
     * missing code by comparing each entry's text with the station name. The loop does not stop at
     * a match, so with duplicate names the last entry's value wins. Stations that already have a
     * code keep it.
     */
    public void assignStationNames(List<TextValue> allGates, List<GateStation> targetGates) {
        if (targetGates != null && targetGates.size() > 0) {
            int tempSequence = 0;
            for (int i=0; i<targetGates.size(); i++){
                targetGates.get(i).setTransportOrder(tempSequence++);

                if (targetGates.get(i).getStationCode() == null ||
                        targetGates.get(i).getStationCode().isEmpty()) {
                    for (TextValue gate : allGates) {
                        if (gate.getText().equals(targetGates.get(i).getStationName())) {
                            targetGates.get(i).setStationCode(gate.getValue());
                        }
                    }
                }
            }
        }
    }


    public final void handleSubmitResult(boolean success, String errorMessage) {
        // Balances the increment made in submitApply. On success, a non-empty message replaces the
        // default success string. CLEAR_TOP closes the screens above an existing list screen in
        // the task, and finish closes this one too.
        dismissProgressIfIdle();
        if (success) {
            Toast.makeText(this, TextUtils.isEmpty(errorMessage) ? getString(R.string.prompt_success_apply) : errorMessage, Toast.LENGTH_LONG).show();

            // 提交成功，跳转至申请列表界面
            Intent intent = new Intent(this, WayOfferListActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);

            finish();
        } else {
            // Re-enabled so the user can try again after reading the message.
            confirmTextView.setEnabled(true);

            MessageUtil.showMessage(this, TextUtils.isEmpty(errorMessage) ? getString(R.string.prompt_failed_apply) : errorMessage);
        }
    }

    public void submitApply() {
        // Both are null when each direction either had no stations or no stored detail. No counter
        // change happens on this path.
        if (inDetail == null && outDetail == null) {
            confirmTextView.setEnabled(true);
            MessageUtil.showMessage(this, "未选择任何收费站，无法提交该申请！");
        } else {
            progressDialog.setMessage("正在提交，请稍后...");
            progressDialog.show();
            pendingCount.incrementAndGet();

            // Model "0" sends the details and the full ordered station lists through
            // SubmitApplyDetailTask. Any other model sends the start and end place codes, with ""
            // for a missing direction, plus the four split lists.
            if("0".equals(mainInfo.getGlyhModel())) {
                ApiRequest task = new SubmitApplyDetailTask();
                task.setCallback(new DataCallback<String>() {
                    @Override
                    public void onDataResult(boolean success, String data, String errorMessage) {
                        // The error message is dropped: passing null makes handleSubmitResult fall
                        // back to the default strings.
                        handleSubmitResult(success, null);
                    }
                });
                task.execute(mainInfo, inDetail, outDetail, inGates, outGates, null);
            } else {
                ApiRequest task = new SubmitApplyTask();
                task.setCallback(new DataCallback<String>() {
                    @Override
                    public void onDataResult(boolean success, String data, String errorMessage) {
                        // The returned data, not the error message, becomes the text shown.
                        handleSubmitResult(success, data);
                    }
                });
                task.execute(mainInfo,
                        (outDetail == null ? "" : outDetail.getCodeStartPlace()),
                        (outDetail == null ? "" : outDetail.getCodeEndPlace()),
                        (inDetail == null ? "" : inDetail.getCodeStartPlace()),
                        (inDetail == null ? "" : inDetail.getCodeEndPlace()),
                        outHighGates,
                        outCommonGates,
                        inHighGates,
                        inCommonGates);
            }
        }
    }


    public final void dismissProgressIfIdle() {
        // Only the call that brings the count to exactly zero cancels the dialog. runOnUiThread
        // lets callers on any thread use this method.
        if (pendingCount.decrementAndGet() == 0) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    progressDialog.cancel();
                }
            });
        }
    }


    public final void bindOrderDetails() {
        // The detailed order view is shown only for the province code checked here; for any other
        // province both layouts are hidden.
        if (UserSession.getProvince().equals("320703")){
            // 根据模式显示信息
            if("0".equals(mainInfo.getGlyhModel())) {
                suitcaseModeLayout.setVisibility(View.VISIBLE);
                transportModeLayout.setVisibility(View.GONE);

                takeCtnTypeTextView.setText(TextFormatUtils.codeToLabel(mainInfo.getTakeCtnType()));
                stFlagTextView.setText(TextFormatUtils.codeToLabel(mainInfo.getStFlag()));
                if(!TextUtils.isEmpty(mainInfo.getBackCtnNum())) {
                    backCtnNumTextView.setText(mainInfo.getBackCtnNum() + "个");
                }
                if(!TextUtils.isEmpty(mainInfo.getCtnNo1St())) {
                    if(!TextUtils.isEmpty(mainInfo.getCtnNo2St())) {
                        backCtnNoTextView.setText(mainInfo.getCtnNo1St() + "/" + mainInfo.getCtnNo2St());
                    }
                    else {
                        backCtnNoTextView.setText(mainInfo.getCtnNo1St());
                    }
                }
            }
            else {
                suitcaseModeLayout.setVisibility(View.GONE);
                transportModeLayout.setVisibility(View.VISIBLE);

                // Labels come from codeToLabel. The transport type code gets a "TRANS" prefix
                // before lookup, so type "2" is looked up as "TRANS2".
                discountTypeTextView.setText(TextFormatUtils.codeToLabel(mainInfo.getGlyhType()));
                stFlagNewTextView.setText(TextFormatUtils.codeToLabel(mainInfo.getStFlag()));
                transportTypeTextView.setText(TextFormatUtils.codeToLabel("TRANS" + mainInfo.getTranspType()));
                weightTextView.setText(String.format("车头重(%s)，挂车重(%s)", mainInfo.getWeightHigh(), mainInfo.getWeightGross()));
                // Types 2 and 4 show the returned containers and the return place, 5 to 7 show the
                // take type and the return place, and 1, 3 and 8 show only the take type. Only the
                // branches that show the return place start loadPlaceName. Any other type changes
                // no visibility here.
                switch (mainInfo.getTranspType()) {
                    case "1":
                    case "3":
                    case "8":
                        takeCtnTypeNewLayout.setVisibility(View.VISIBLE);
                        takeCtnTypeNewTextView.setText(TextFormatUtils.codeToLabel(mainInfo.getTakeCtnType()));
                        backCtnNoNewLayout.setVisibility(View.GONE);
                        backPlaceLayout.setVisibility(View.GONE);
                        break;
                    case "2":
                    case "4":
                        takeCtnTypeNewLayout.setVisibility(View.GONE);
                        backCtnNoNewLayout.setVisibility(View.VISIBLE);
                        if(!TextUtils.isEmpty(mainInfo.getCtnNo1())) {
                            // Each container shows as its number, then in parentheses its type
                            // followed directly by the status label found in the CTN_STATUS
                            // dictionary.
                            backCtnNo1NewTextView.setText(mainInfo.getCtnNo1() + " (" +
                                    mainInfo.getCtn1Type() + DictionaryLoader.findCode("CTN_STATUS", mainInfo.getCtn1Status()) + ")");
                        }
                        if(!TextUtils.isEmpty(mainInfo.getCtnNo2())) {
                            backCtnNo2NewLayout.setVisibility(View.VISIBLE);
                            backCtnNo2NewTextView.setText(mainInfo.getCtnNo2() + " (" +
                                    mainInfo.getCtn2Type() + DictionaryLoader.findCode("CTN_STATUS", mainInfo.getCtn2Status()) + ")");
                        }
                        else {
                            backCtnNo2NewLayout.setVisibility(View.GONE);
                        }
                        backPlaceLayout.setVisibility(View.VISIBLE);   // 显示还箱地点
                        loadPlaceName();
                        break;
                    case "5":
                    case "6":
                    case "7":
                        takeCtnTypeNewLayout.setVisibility(View.VISIBLE);
                        takeCtnTypeNewTextView.setText(TextFormatUtils.codeToLabel(mainInfo.getTakeCtnType()));
                        backCtnNoNewLayout.setVisibility(View.GONE);
                        backPlaceLayout.setVisibility(View.VISIBLE);   // 显示还箱地点
                        loadPlaceName();
                        break;
                }
            }
        } else {
            // 其他地区
            suitcaseModeLayout.setVisibility(View.GONE);
            transportModeLayout.setVisibility(View.GONE);

            // Forces take-container type "00" on the application, which both submit tasks then
            // receive inside mainInfo.
            mainInfo.setTakeCtnType("00");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offer_station_show);

        // All setup happens in initContent. Nothing is restored from savedInstanceState, so the
        // data comes from the application params each time.
        initContent();
    }
}
