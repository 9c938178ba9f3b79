/*
 * Looks up a cargo gate task by one of three keys and shows the returned record, then lets the
 * driver confirm it. The keys are an NFC card number, a QR code, or a typed plate number plus
 * plate color. The card number can come from a sub-activity launched for result, the
 * external-device input dialog, or the soft keyboard input listener. Every path sets the shared
 * field cardNo or qrContent and then calls loadTaskInfo, which sends both fields to
 * CardVehicleRequest, stores the answer in taskInfo and repaints through bindTaskInfo. The confirm
 * button copies taskInfo into a CargoConfirmRecord and submits it. taskCall and submitCall keep
 * the pending requests so they can be cancelled.
 */
package com.midetro.android.roadtrans.driver.activity.nfc;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;

import com.cy.keyboard.KeyboardActivity;
import com.google.gson.Gson;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.ystask.xinhaiwan.YsYktNfcConfirmListActivity;
import com.midetro.android.roadtrans.driver.components.softkeyboard.SafeKeyboardDialogFragment;
import com.midetro.android.roadtrans.driver.components.textview.SwAutoCompleteTextView;
import com.yzq.zxinglibrary.android.CaptureActivity;

import app.api.request.ToolbarHelper;
import app.toast.CommonUtil;
import app.toast.KeyboardUtil;
import app.toast.PermissionUtils;
import app.core.UserSession;
import app.ui.adapter.FilterableListAdapter;
import app.ui.dialog.EditInputDialog;
import app.ui.dialog.NfcInputDialog;
import app.popup.DictionaryLoader;
import app.transport.model.CargoGateRecord;
import app.transport.model.CargoConfirmRecord;
import fleet.model.TextValue;
import app.notify.ProgressHelper;
import app.request.card.CardVehicleRequest;
import confirm.NfcTaskSubmitTask;
import confirm.StringListTask;
import app.net.call.Cancellable;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.net.request.ResultCallback;
import app.toast.StringUtils2;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 汽车集疏运提送货单，通过读取NFC卡号、扫描二维码或车牌号查询任务
 */
public class YsTaskInfoByNFCCardActivity extends KeyboardActivity implements SafeKeyboardDialogFragment.OnInputListener {
    
    /**
     * Holds the most recent task lookup; loadTaskInfo cancels it before starting another and
     * onDestroy cancels it, so only the latest lookup is meant to reach bindTaskInfo.
     */
    private Cancellable taskCall = null;
    // 提交确认请求
    private Cancellable submitCall = null;
    // 控件集合
    private ViewHolder views = new ViewHolder();
    // NFC适配器
    private NfcAdapter nfcAdapter;
    //木马NFC读取
    private Boolean isMaMaNfc=true;
    //木马NFC对话框
    private NfcInputDialog nfcDialog=null;
    //车框号自动补齐组件的数据适配器
    private FilterableListAdapter truckNoAdapter;
    // 绑定的任务信息
    private CargoGateRecord taskInfo = null;
    // 读卡器读取的卡号
    private String cardNo = null;
    // 扫一扫获取的二维码内容
    private String qrContent = null;
    // 获取指定字典的数据集合
    private List<TextValue> colorList = new ArrayList<>();
    // 车牌颜色滚动条的适配器
    private ArrayAdapter<TextValue> colorAdapter;
    // 布局元素
    private View contentLayout;

    /**
     * The order matters: the layout must be set before initViews looks up views, and bindTaskInfo
     * runs with taskInfo still null, so every detail field starts cleared.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yataskinfo_getbynfccard);
        initViews();
        bindTaskInfo();
        // 软键盘弹出时滚动内容布局，NFC对话框显示时不滚动
        setKeyboardListener(new KeyboardActivity.KeyboardListener() {
            @Override
            public void onKeyboardShow(Rect rect) {
                // Reads nfcDialog into a local first; while that dialog is showing, the keyboard
                // belongs to the dialog and the page behind it is left where it is.
                Dialog dialog = nfcDialog;
                if (dialog == null || !dialog.isShowing()) {
                    // Scrolls the content up by the height the keyboard covers, e.g. screenHeight
                    // 1920 and a visible bottom of 1200 scroll it up 720 pixels so the lower
                    // inputs stay visible.
                    contentLayout.scrollTo(0, screenHeight - rect.bottom);
                }
            }

            @Override
            public void onKeyboardHide() {
                Dialog dialog = nfcDialog;
                if (dialog == null || !dialog.isShowing()) {
                    // Restores the unscrolled position when the keyboard closes, again only if the
                    // NFC dialog is not on screen.
                    contentLayout.scrollTo(0, 0);
                }
            }
        });
    }

    /**
     * 初始化控件
     */
    private void initViews(){
        // Toolbar设置
        ToolbarHelper.setupToolbar(this, "汽车集疏运提送货单");
        // 初始化全局变量
        contentLayout = findViewById(R.id.yscard_nfc_info_layoutcontent);
        
        // 初始化控件
        views.nfcButton = (AppCompatButton)findViewById(R.id.yscard_nfc_info_getnfc_btn);
        views.machineNfcButton= (AppCompatButton)findViewById(R.id.yscard_nfc_info_getMachinenfc_btn);
        views.company = (TextView) findViewById(R.id.yscard_nfc_info_company);
        views.wtNo = (TextView) findViewById(R.id.yscard_nfc_info_wtno);
        views.gateOutTime = (TextView) findViewById(R.id.yscard_nfc_info_gate_out_time);
        views.client = (TextView) findViewById(R.id.yscard_nfc_info_client);
        views.vehicle = (TextView) findViewById(R.id.yscard_nfc_info_vehicle);
        views.receive = (TextView) findViewById(R.id.yscard_nfc_info_receive);
        views.vesselVoyage = (TextView) findViewById(R.id.yscard_nfc_info_vessel_voyage);
        views.send = (TextView) findViewById(R.id.yscard_nfc_info_send);
        views.blNo = (TextView) findViewById(R.id.yscard_nfc_info_blno);
        views.sendPlace = (TextView) findViewById(R.id.yscard_nfc_info_sendplace);
        views.cargo = (TextView) findViewById(R.id.yscard_nfc_info_cargo);
        views.receivePlace = (TextView) findViewById(R.id.yscard_nfc_info_receiveplace);
        views.mark = (TextView) findViewById(R.id.yscard_nfc_info_mark);
        views.weight = (TextView) findViewById(R.id.yscard_nfc_info_weight);
        views.storage = (TextView) findViewById(R.id.yscard_nfc_info_storage);
        views.orWeight = (TextView) findViewById(R.id.yscard_nfc_info_orweight);
        views.metageFull = (TextView) findViewById(R.id.yscard_nfc_info_metage_full);
        views.transportClient = (TextView) findViewById(R.id.yscard_nfc_info_transportclient);
        views.metageEmpty = (TextView) findViewById(R.id.yscard_nfc_info_metage_empty);
        views.amount = (TextView) findViewById(R.id.yscard_nfc_info_amount);
        views.metageCargo = (TextView) findViewById(R.id.yscard_nfc_info_metage_cargo);
        views.metageEnd = (TextView) findViewById(R.id.yscard_nfc_info_metage_end);
        views.remark = (TextView) findViewById(R.id.yscard_nfc_info_remark);
        views.stateDesc = (TextView) findViewById(R.id.yscard_nfc_info_state_desc);
        views.auditTime = (TextView) findViewById(R.id.yscard_nfc_info_audittime);
        views.scanButton = (ImageButton) findViewById(R.id.yscard_nfc_info_saoyisao);
        // These casts must match the widget types in the layout; a mismatch throws
        // ClassCastException during onCreate.
        views.truckAutoText = (SwAutoCompleteTextView)findViewById(R.id.yscard_nfc_info_truck_autotext);
        views.truckColorSpinner=(Spinner)findViewById(R.id.yscard_nfc_info_truck_color_spinner);
        views.searchTruckButton= (AppCompatButton)findViewById(R.id.search_truckno_forinfo);
        views.confirmButton = (AppCompatButton)findViewById(R.id.yscard_info_nfc_confirm_btn);
        views.backButton=(AppCompatButton)findViewById(R.id.yscard_info_nfc_back_btn);

        // 按钮事件初始化
        initButtonListeners();
        // 车牌自动补齐组件初始化
        initTruckNoInput();
        // 初始化车牌颜色下拉列表
        initColorSpinner();
        //加载车牌颜色下拉列表
        loadColorList();
    }

    /**
     * 车牌自动补齐组件
     */
    private void initTruckNoInput(){
        // 设置自动补齐匹配的开始匹配的字数
        views.truckAutoText.setThreshold(0);
        // 设置选中一个item后点击事件的回调
        views.truckAutoText.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Picking a suggestion only closes the keyboard; the lookup itself still waits for the
            // search button.
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Passes the activity so the keyboard utility can find the focused window to hide
                // the keyboard from.
                KeyboardUtil.hideKeyboard(YsTaskInfoByNFCCardActivity.this);
            }
        });
        // 设置输入框中的内容发生变化的监听
        views.truckAutoText.addTextChangedListener(new TextWatcher() {
            // All three watcher callbacks are empty, so typing never starts a lookup; only the
            // search button does.
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // 获取车牌号列表
        ProgressHelper.showProgress(this, "加载中。。。");
        // Loads the plate list for the dropdown; the progress indicator shown just before is
        // cleared in the callback whatever the outcome.
        ApiRequest request = new StringListTask();
        request.setCallback(new ResultCallback<List<String>>() {
            @Override
            public void onResult(boolean success, List<String> result) {
                // 关闭进度条
                ProgressHelper.setBusy(false);
                // On failure or a null list no adapter is attached, so the field works as plain
                // text input with no suggestions.
                if(!success || result == null){
                    return;
                }
                // The adapter is created only when the list arrives, which is why truckNoAdapter
                // stays null until then.
                truckNoAdapter = new FilterableListAdapter(YsTaskInfoByNFCCardActivity.this, android.R.layout.simple_dropdown_item_1line, result);
                views.truckAutoText.setAdapter(truckNoAdapter);
            }
        });
        // The plate list request takes no parameters, so an empty argument array is passed.
        request.execute(new String[0]);
    }

    /**
     * 初始化车牌颜色下拉列表
     */
    private void initColorSpinner() {
        // 创建适配器
        colorAdapter = new ArrayAdapter<TextValue>(this, R.layout.spinner_checked_text, colorList) {
            // Builds every dropdown row from a fresh inflate instead of reusing convertView, and
            // marks the row matching the spinner's current selection, e.g. with selection 2 the
            // third row gets the grey background and the checked icon.
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = View.inflate(getContext(), R.layout.spinner_item_layout, null);
                TextView tv = (TextView) view.findViewById(R.id.spinner_item_label);
                ImageView img = (ImageView) view.findViewById(R.id.spinner_item_checked_image);
                tv.setText(colorList.get(position).getText());
                // Compares against the live selection each time the list opens, so the check mark
                // follows whatever item was picked last.
                if (views.truckColorSpinner.getSelectedItemPosition() == position) {
                    view.setBackgroundColor(getResources().getColor(R.color.light_grey));
                    img.setImageResource(R.drawable.check_selected);
                } else {
                    view.setBackgroundColor(getResources().getColor(R.color.white));
                    img.setImageResource(R.drawable.check_unselect);
                }
                return view;
            }
        };
        // The closed spinner uses spinner_checked_text while open rows come from getDropDownView
        // above.
        colorAdapter.setDropDownViewResource(R.layout.spinner_item_layout);
        // 设置Spinner的适配器
        views.truckColorSpinner.setAdapter(colorAdapter);
        // 设置默认选中项
        views.truckColorSpinner.setSelection(2);
    }

    /**
     * 加载车牌颜色下拉列表
     */
    private void loadColorList(){
        // colorAdapter is created in initColorSpinner, which initViews calls first; a null
        // dictionary result leaves colorList empty and the spinner with no items.
        List<TextValue> list=DictionaryLoader.getCodeList("VEHICLELICENSEPLATECOLOR");
        if(list!=null){
            colorList.addAll(list);
            // Needed because the adapter was built over the same colorList instance before it was
            // filled.
            colorAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 读取NFC卡号/读取二维码成功后刷新页面
     */
    private void loadTaskInfo() {
        // 打开进度条
        ProgressHelper.showProgress(this, "获取任务信息中。。。");
        
        // Cancels an older lookup so a slow earlier reply cannot replace the record of a newer
        // card or code.
        if (taskCall != null) {
            taskCall.cancel();
        }
        // CardVehicleRequest receives cardNo and qrContent together; whichever was not set by the
        // current path keeps its earlier value or null.
        ApiRequest request = new CardVehicleRequest();
        request.setCallback(new DataCallback<CargoGateRecord>() {
            @Override
            public void onResult(boolean success, String msg, CargoGateRecord result) {
                // 关闭进度条
                ProgressHelper.setBusy(false);
                // On failure only the server message is shown; the page and taskInfo keep their
                // previous contents.
                if(!success){
                    CommonUtil.showToast(YsTaskInfoByNFCCardActivity.this, msg, Toast.LENGTH_SHORT);
                    return;
                }
                // 绑定数据
                taskInfo = result;
                // Runs before the null check, so a successful but empty reply first clears all
                // fields shown for the previous task.
                bindTaskInfo();

                // Success with a null record means the card has no usable business data, so
                // confirming is hidden until a later lookup returns a record.
                if(result == null){
                    views.confirmButton.setVisibility(View.GONE);
                    CommonUtil.showToast(YsTaskInfoByNFCCardActivity.this, "此长期卡暂无有效的业务数据！", Toast.LENGTH_SHORT);
                }else {
                    views.confirmButton.setVisibility(View.VISIBLE);
                    CommonUtil.showToast(YsTaskInfoByNFCCardActivity.this, "任务获取成功！", Toast.LENGTH_SHORT);
                }
            }
        });
        // The order of the two values is cardNo first, then qrContent.
        request.execute(new String[]{cardNo, qrContent});

        // Stored after execute so a later lookup or onDestroy can cancel this one.
        taskCall = request;
        
    }

    /**
     * 绑定字段
     */
    private void bindTaskInfo(){
        // Copies each of the 25 getters into its view; vessel and voyage share one view joined by
        // a slash, e.g. vessel "A" and voyage "12" give "A/12", and Java string concatenation
        // would write a null part as "null".
        if(taskInfo != null){
            views.company.setText(taskInfo.getDepartment());
            views.wtNo.setText(taskInfo.getTaskNo());
            views.gateOutTime.setText(taskInfo.getGateOutTime());
            views.client.setText(taskInfo.getClient());
            views.vehicle.setText(taskInfo.getVehicle());
            views.receive.setText(taskInfo.getReceive());
            views.vesselVoyage.setText(taskInfo.getVessel() + "/" + taskInfo.getVoyage());
            views.send.setText(taskInfo.getSend());
            views.blNo.setText(taskInfo.getBlNo());
            views.sendPlace.setText(taskInfo.getSendPlace());
            views.cargo.setText(taskInfo.getCargo());
            views.receivePlace.setText(taskInfo.getReceivePlace());
            views.mark.setText(taskInfo.getMark());
            views.weight.setText(taskInfo.getWeight());
            views.storage.setText(taskInfo.getStorage());
            views.orWeight.setText(taskInfo.getOrWeight());
            views.metageFull.setText(taskInfo.getMetageFull());
            views.transportClient.setText(taskInfo.getSubmitClient());
            views.metageEmpty.setText(taskInfo.getMetageEmpty());
            views.amount.setText(taskInfo.getAmount());
            views.metageCargo.setText(taskInfo.getMetageCargo());
            views.metageEnd.setText(taskInfo.getMetageEnd());
            views.remark.setText(taskInfo.getRemark());
            views.stateDesc.setText(taskInfo.getStateDesc());
            views.auditTime.setText(taskInfo.getAuditTime());
        }else {
            // Clears the same 25 views as the branch above; a view added to one branch needs
            // adding to the other or it keeps stale text.
            views.company.setText(null);
            views.wtNo.setText(null);
            views.gateOutTime.setText(null);
            views.client.setText(null);
            views.vehicle.setText(null);
            views.receive.setText(null);
            views.vesselVoyage.setText(null);
            views.send.setText(null);
            views.blNo.setText(null);
            views.sendPlace.setText(null);
            views.cargo.setText(null);
            views.receivePlace.setText(null);
            views.mark.setText(null);
            views.weight.setText(null);
            views.storage.setText(null);
            views.orWeight.setText(null);
            views.metageFull.setText(null);
            views.transportClient.setText(null);
            views.metageEmpty.setText(null);
            views.amount.setText(null);
            views.metageCargo.setText(null);
            views.metageEnd.setText(null);
            views.remark.setText(null);
            views.stateDesc.setText(null);
            views.auditTime.setText(null);
        }

    }

    /**
     * 处理扫描结果
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        扫描结果数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Two request codes arrive here: 13 from the NFC sub-activity started by nfcButton, and 12
        // from the QR capture screen started after the camera permission.
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result is handled; a cancelled NFC read leaves the page unchanged.
        if(requestCode==13 && resultCode==RESULT_OK){
            // The card number comes back in the "cardNo" extra.
            String readCardNo=data.getExtras().getString("cardNo");
            if(!StringUtils2.isEmpty(readCardNo)){
                //读取到卡号,直接加载任务
                cardNo=readCardNo;
                // A non-empty card number starts a lookup at once, replacing any shown task when
                // it returns.
                loadTaskInfo();
            }else {
                //判断是否为第一次获取任务,若已有任务:提示是否清除相关数据
                String tipMsg = "";
                // The extra question about clearing the page is added only when a task is already
                // shown.
                if (taskInfo != null) {
                    tipMsg = ",是否清除原有页面数据？";
                }
                // The dialog cannot be cancelled by touching outside; OK clears cardNo and
                // taskInfo and blanks the page, while Cancel keeps the current task.
                new AlertDialog.Builder(this)
                        .setTitle("提示")
                        .setCancelable(false)
                        .setMessage("读取NFC卡号失败!" + tipMsg)
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Clearing cardNo here means the next lookup by QR or plate no
                                // longer sends the old card number.
                                cardNo = null;
                                taskInfo = null;
                                bindTaskInfo();
                                dialog.dismiss();
                            }
                        })
                        .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                            // Cancel does nothing beyond the dialog closing itself, leaving cardNo
                            // and the shown task as they were.
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .show();
            }
        }

        // The capture screen returns the decoded text in the "codedContent" extra.
        if (requestCode == 12 && resultCode == RESULT_OK) {
            if(data != null) {
                try{
                    // This local shadows the field; the field is set below through this.qrContent,
                    // only after the suffix check.
                    String qrContent = data.getStringExtra("codedContent");
                    // An empty decode shows a message and starts no lookup, so qrContent keeps its
                    // previous value.
                    if(TextUtils.isEmpty(qrContent)) {
                        Toast.makeText(YsTaskInfoByNFCCardActivity.this, "二维码解析为空，请检查二维码是否正确！", Toast.LENGTH_LONG).show();
                    } else {
                        // 根据车牌后缀自动补充颜色
                        this.qrContent = ensureColorSuffix(qrContent);
                        // 加载任务
                        loadTaskInfo();
                    }
                } catch(Exception e) {
                    // Any exception from reading the extra or adding the suffix is logged and
                    // reported to the user; no lookup is started.
                    e.printStackTrace();
                    Toast.makeText(YsTaskInfoByNFCCardActivity.this, "二维码解析异常，请检查二维码是否正确！", Toast.LENGTH_LONG).show();
                }
            } else {
                // Reached when the capture screen returns OK without an intent.
                Toast.makeText(YsTaskInfoByNFCCardActivity.this, "二维码读取为空，请检查二维码是否正确！", Toast.LENGTH_LONG).show();
            }
        }

    }


    /**
     * 按钮监听
     */
    private void initButtonListeners() {

        // NFC读取按钮点击事件监听
        views.nfcButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts the NFC sub-activity for result with code 13; the card number is picked
                // up in onActivityResult.
                Intent intent=new Intent(YsTaskInfoByNFCCardActivity.this,SubNfcActivity.class);
                startActivityForResult(intent,13);
            }
        });

        // 提交确认按钮单击事件监听
        views.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled before the dialog so a second tap cannot open another one; it is
                // enabled again on Cancel, on a null task, or when the submit callback returns.
                views.confirmButton.setEnabled(false);
                new AlertDialog.Builder(YsTaskInfoByNFCCardActivity.this)
                        .setCancelable(false)
                        .setTitle("确定执行")
                        .setCancelable(false)
                        .setMessage("确认此信息？")
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Passes taskInfo as it is when OK is pressed, so a lookup
                                // finishing while the dialog is open changes what is submitted.
                                confirmTaskInfo(taskInfo);
                            }
                        })
                        .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Cancelling makes the button usable again without submitting.
                                views.confirmButton.setEnabled(true);
                            }
                        })
                        .show();

            }
        });

        // 返回按钮事件
        views.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing the activity leads to onDestroy, which cancels any pending lookup or
                // submit.
                finish();
            }
        });

        //木马NFC按钮监听
        views.machineNfcButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is created on each tap and kept in nfcDialog so the keyboard
                // listener can tell whether it is showing.
                nfcDialog=new NfcInputDialog(YsTaskInfoByNFCCardActivity.this,isMaMaNfc,"请使用外部NFC设备读取");
                nfcDialog.show();
                nfcDialog.setListener(new EditInputDialog.EditInputListener() {
                    @Override
                    public void onConfirm(String input) {
                        // The card number typed or read into the dialog is used like one from the
                        // NFC sub-activity; qrContent is left as it was.
                        cardNo=input;
                        loadTaskInfo();
                    }

                    // Dismissing the dialog needs no action, since cardNo and the page stay
                    // unchanged.
                    @Override
                    public void onNegative(String input) {

                    }
                });
            }
        });

        // 查询车牌任务
        views.searchTruckButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the lookup key from the plate text and the selected color, e.g. plate
                // "ABC123" with color text "蓝色" becomes "ABC123蓝" after the character 色 is
                // removed.
                String truckNo=views.truckAutoText.getText().toString();
                Object selectedColor = views.truckColorSpinner.getSelectedItem();
                // With no selected item, such as when the dictionary list is empty, the color part
                // is empty and the key is the bare plate.
                String color = selectedColor == null ? "" : ((TextValue) selectedColor).getText();
                // 车牌颜色去掉汉字'色'
                color = color.replace("色", "");

                // An empty plate field starts no lookup and leaves qrContent as it was.
                if(StringUtils2.isEmpty(truckNo)) {
                    return;
                }

                // The plate key goes through the same qrContent field as a scanned code, so
                // CardVehicleRequest cannot tell the two apart.
                qrContent = truckNo + color;
                loadTaskInfo();
            }
        });

        // 扫一扫按钮
        views.scanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The scanner opens only from permissionCallback, once the camera permission is
                // granted.
                requestCameraPermission();
            }
        });
    }

    /**
     * 提交确认当前任务信息
     */
    private void confirmTaskInfo(CargoGateRecord info){
        // 检查没有有效数据
        if(info == null){
            // Reached when the confirm dialog's OK is pressed with no task loaded; the button is
            // enabled again so the user can retry.
            CommonUtil.showToast(this, "当前页面不存在有效数据！", Toast.LENGTH_LONG);
            views.confirmButton.setEnabled(true);
            return;
        }

        // This instance is replaced by the Gson result two lines below.
        CargoConfirmRecord record = new CargoConfirmRecord();
        Gson gs = new Gson();
        // Copies the record by serializing it to JSON and reading it back as a CargoConfirmRecord,
        // so only fields whose JSON names match carry over and the rest keep their defaults.
        record = gs.fromJson(gs.toJson(info) ,CargoConfirmRecord.class);
        // Stamps the confirming user from the current session account before sending.
        record.setConfirmUserOne(UserSession.getAccount());

        // 打开进度条
        ProgressHelper.showProgress(this, "数据提交确认中。。。");
        // The callback's third value is the server's reply string; it is not used here.
        ApiRequest request = new NfcTaskSubmitTask();
        request.setCallback(new DataCallback<String>() {
            @Override
            public void onResult(boolean success, String msg, String guid) {
                // 关闭进度条
                ProgressHelper.setBusy(false);

                // 恢复确认按钮状态
                views.confirmButton.setEnabled(true);
                
                // After success the button stays hidden, so the same task cannot be confirmed
                // twice; the next lookup that returns a record shows it again.
                if(success) {
                    // 不能重复确认，确认成功后隐藏确认按钮
                    views.confirmButton.setVisibility(View.GONE);
                    CommonUtil.showToast(YsTaskInfoByNFCCardActivity.this, "确认成功！", Toast.LENGTH_LONG);
                } else {
                    // On failure the server message is shown in a dialog that needs OK, and the
                    // button stays enabled for another try.
                    new AlertDialog.Builder(YsTaskInfoByNFCCardActivity.this)
                            .setTitle("提示")
                            .setCancelable(false)
                            .setMessage(msg)
                            .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            })
                            .show();
                }
            }
        });
        // Sends the converted record; taskInfo itself is not changed by the submit.
        request.execute(record);
        // Kept so onDestroy can cancel a submit still in flight.
        submitCall = request;
    }

    /**
     * Has the public View-parameter shape used by layout onClick attributes; it opens the secure
     * keyboard with this activity as listener, so its input arrives in onInput.
     */
    public void onAlertDialogClick(View view) {
        SafeKeyboardDialogFragment dialogFragment = SafeKeyboardDialogFragment.newInstance(true);
        dialogFragment.setInputListener(this);
        dialogFragment.show(getSupportFragmentManager(), "SafeKeyboardDialogFragment");
    }

    /**
     * 键盘中回车按钮的点击事件
     * @param input 键盘输入的内容
     */
    @Override
    public void onInput(String input) {

        //写卡器的读卡事件
        cardNo=input;
        // Text entered on the secure keyboard is taken as a card number and looked up like any
        // other card read.
        loadTaskInfo();

    }

    /**
     * Hides the keyboard and cancels both pending requests before the activity goes away, so their
     * callbacks do not touch destroyed views.
     */
    @Override
    protected void onDestroy() {
        // 隐藏键盘
        KeyboardUtil.hideKeyboard(this);
        if (taskCall != null) {
            taskCall.cancel();
        }
        if (submitCall != null) {
            submitCall.cancel();
        }

        super.onDestroy();
        // 重置忙状态
        ProgressHelper.setBusy(true);
    }
    /**
     * Both callbacks do the same thing: show a progress message, clear the busy state, and open
     * the QR capture screen with request code 12.
     */
    private PermissionUtils.PermissionCallback permissionCallback = new PermissionUtils.PermissionCallback() {
        @Override
        public void onGranted() {
            // The result of the capture screen is handled in onActivityResult under request code
            // 12.
            ProgressHelper.showProgress(YsTaskInfoByNFCCardActivity.this, "启动中...");
            Intent intent = new Intent(YsTaskInfoByNFCCardActivity.this, CaptureActivity.class);
            // 重置忙状态
            ProgressHelper.setBusy(false);
            startActivityForResult(intent, 12);
        }

        @Override
        public void onRetry() {
            // Runs the same steps as onGranted, so a retried grant also reaches the scanner.
            ProgressHelper.showProgress(YsTaskInfoByNFCCardActivity.this, "启动中...");
            Intent intent = new Intent(YsTaskInfoByNFCCardActivity.this, CaptureActivity.class);
            // 重置忙状态
            ProgressHelper.setBusy(false);
            startActivityForResult(intent, 12);
        }
    };
    /**
     * 请求权限
     */
    private String[] permissions = {Manifest.permission.CAMERA};// 要申请的权限
    /**
     * Asks for the camera permission through PermissionUtils, which reports back through
     * permissionCallback.
     */
    private void requestCameraPermission() {
        PermissionUtils.getInstance().requestPermission(this, permissions, permissionCallback, "相机(摄像头)", false);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_ysnfc_confirm, menu);
        // Returning true keeps the inflated menu on screen.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The confirm_list item opens the confirmation list screen; the superclass is still called
        // for every item.
        if (id == R.id.confirm_list) {
            startActivity(new Intent(YsTaskInfoByNFCCardActivity.this, YsYktNfcConfirmListActivity.class));
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Runs on every start, so the buttons follow whether the device reports an NFC adapter.
     */
    @Override
    protected void onStart() {
        super.onStart();

        // 获取NFC适配器
        nfcAdapter = NfcAdapter.getDefaultAdapter(this);

        // 如果NFC适配器为null，代表手机设备并没有NFC功能
        // 不启用读取按钮
        if (nfcAdapter == null) {
            // Without an adapter only the external-device button stays usable; it is visible in
            // both branches.
            views.machineNfcButton.setVisibility(View.VISIBLE);
            views.nfcButton.setVisibility(View.GONE);
        } else {
            views.machineNfcButton.setVisibility(View.VISIBLE);
            views.nfcButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only delegates to the superclass.
     */
    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        // Only delegates to the superclass.
        super.onResume();
    }

    @Override
    protected void onRestart() {
        // Only delegates to the superclass.
        super.onRestart();
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwarding to PermissionUtils is what makes permissionCallback run after the system
        // dialog closes.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionUtils.getInstance().handleResult(this, requestCode, permissions, grantResults);
    }

    /**
     * 车牌未带颜色时加上'黄'字
     * @return {输入的内容 + ‘黄’}
     */
    private String ensureColorSuffix(String qrContent){
        // 如果最后一个字符为黄蓝绿白黑时返回原始内容
        Pattern p = Pattern.compile(".*[黄蓝绿白黑]$");
        // The pattern must match the whole string and end in one of the five color characters,
        // e.g. "ABC123蓝" is returned unchanged while "ABC123" becomes "ABC123黄"; the caller has
        // already rejected empty input.
        Matcher matcher =  p.matcher(qrContent);
        if(matcher.matches()) {
            return qrContent;
        } else {
            // Any other last character, including a digit or Latin letter, gets the default color
            // appended.
            return qrContent + "黄";
        }

    }

    /**
     * 页面控件类
     */
    private class ViewHolder {
        // NFC读取按钮
        private AppCompatButton nfcButton;
        //木马NFC读取按钮
        private AppCompatButton machineNfcButton;
        // 承运单位
        private TextView company;
        // 提送货单号
        private TextView wtNo;
        // 出园时间
        private TextView gateOutTime;
        // 委托单位
        private TextView client;
        // 车牌号
        private TextView vehicle;
        // 收货人
        private TextView receive;
        // 船名/航次
        private TextView vesselVoyage;
        // 托运人
        private TextView send;
        // 提单号
        private TextView blNo;
        // 装货地点
        private TextView sendPlace;
        // 货物名称
        private TextView cargo;
        // 卸货地点
        private TextView receivePlace;
        // 箱号
        private TextView mark;
        // 集装箱重量
        private TextView weight;
        // 箱型规格
        private TextView storage;
        // 货物重量
        private TextView orWeight;
        // 进园重量
        private TextView metageFull;
        // 运输企业
        private TextView transportClient;
        // 出园重量
        private TextView metageEmpty;
        // 货物件数
        private TextView amount;
        // 入园时间
        private TextView metageCargo;
        // 空箱换装时间
        private TextView metageEnd;
        // 备注
        private TextView remark;
        // 任务状态
        private TextView stateDesc;
        // 现场审批时间
        private TextView auditTime;
        // 扫一扫按钮
        private ImageButton scanButton;
        // 车牌自动补齐组件
        private SwAutoCompleteTextView truckAutoText;
        //车框号搜索按钮
        private AppCompatButton searchTruckButton;
        // 车牌颜色滚动条
        private Spinner truckColorSpinner;
        // 提交确认按钮
        private AppCompatButton confirmButton;
        // 返回按钮
        private AppCompatButton backButton;



    }
    

}
