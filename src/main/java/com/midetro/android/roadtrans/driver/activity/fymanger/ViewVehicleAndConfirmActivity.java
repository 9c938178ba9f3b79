/*
 * Lets a user look up a truck by a typed or QR-scanned code, view its record and submit a
 * confirmation for it. onCreate runs initViews, which also starts loading the suggestion list,
 * then initListeners, then clearFields. A search tap or a scan result stores the code in
 * scannedCode and calls fetchVehicleInfo. That call puts the server record into vehicleInfo and
 * calls bindVehicleInfo, which fills the labels and decides which of the two confirm buttons
 * shows. The confirm button sends fields of vehicleInfo to ApplySubmitTask. Every request opens a
 * progress indicator that its callback closes with ProgressHelper.setBusy(false).
 */
package com.midetro.android.roadtrans.driver.activity.fymanger;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.components.textview.SwAutoCompleteTextView;
import com.yzq.zxinglibrary.android.CaptureActivity;

import app.api.request.ToolbarHelper;
import app.net.call.Cancellable;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.net.request.ResultCallback;
import app.toast.CommonUtil;
import app.toast.KeyboardUtil;
import app.toast.PermissionUtils;
import app.ui.adapter.FilterableListAdapter;
import app.consign.ticket.TruckRecord;
import app.notify.ProgressHelper;
import confirm.ApplySubmitTask;
import confirm.OptionListTask;
import app.truck.request.TruckLookupRequest;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

//view vehicle details before confirmation
public class ViewVehicleAndConfirmActivity extends AppCompatActivity {

    //views holder

    public class VehicleViews {
        /**
         * The code input; its dropdown is filled from the server suggestion list, and picking an
         * entry triggers searchButton's click handler.
         */
        public SwAutoCompleteTextView truckAutoText;
        public AppCompatButton searchButton;

        /**
         * Read-only result labels that bindVehicleInfo fills from vehicleInfo and clearFields
         * blanks.
         */
        public TextView vehicleText;
        public TextView placeTitleText;
        public TextView placeText;
        public TextView waybillNoText;
        public TextView messageTimeText;
        public TextView cargoMarkText;
        public TextView gpsText;
        public TextView existText;
        public TextView codeColorText;
        public TextView driverNameText;
        public TextView telText;
        public TextView idNumberText;

        /**
         * Shown in place of confirmButton once the record is already confirmed: gaosuConfirm "1",
         * a successful submit, or a "confirm" result of "1".
         */
        public AppCompatButton showConfirmButton;

        /**
         * Starts the confirmation submit; bindVehicleInfo makes it visible only for a released
         * record that is not already confirmed.
         */
        public AppCompatButton confirmButton;

        public ImageButton scanButton;
        public AppCompatButton backButton;
    }

    //fields

    public VehicleViews views = new VehicleViews();
    /**
     * Replaced on every successful lookup, and may be set to null there if the server sends no
     * data; a failed lookup leaves the previous record in place.
     */
    public TruckRecord vehicleInfo = null; //the vehicle for confirm
    /**
     * Holds the trimmed search text or scan result before each fetch, and is shown as the truck
     * number when the lookup returns no record; set to null after a successful confirm and on
     * refresh.
     */
    public String scannedCode; //the truck number being searched

    /**
     * Rebuilt from scratch on each successful suggestion load, both at start-up and on refresh.
     */
    public FilterableListAdapter suggestionAdapter; //the EditText filterable suggestion adapter

    /**
     * Tracks only the vehicle lookup, so that a new search can cancel it; suggestion loads and
     * confirm submits are not stored here.
     */
    public Cancellable currentTask = null; //current running task(used to cancel if user hits search again)


    /**
     * Handed to PermissionUtils by openCamera.
     */
    public String[] cameraPermissions = {"android.permission.CAMERA"};

    /**
     * PermissionUtils calls this once the runtime camera request resolves; the result reaches it
     * through onRequestPermissionsResult.
     */
    public PermissionUtils.PermissionCallback permissionCallback = new PermissionUtils.PermissionCallback() {
        @Override
        public void onGranted() {
            // The indicator is released with setBusy(false), the same call every callback here
            // uses after showProgress, just before the scanner screen is started.
            ProgressHelper.showProgress(ViewVehicleAndConfirmActivity.this,"启动中...");
            Intent intent = new Intent(ViewVehicleAndConfirmActivity.this, CaptureActivity.class);
            ProgressHelper.setBusy(false);
            // onActivityResult matches request code 12 to read the scanned text back.
            startActivityForResult(intent, 12);
        }

        @Override
        public void onDenied() {
            CommonUtil.showToast(ViewVehicleAndConfirmActivity.this, "未获得相机权限，无法扫描", Toast.LENGTH_SHORT);
        }
    };

    //initialize views

    public final void initViews() {
        // Sets the toolbar title for the highway-gate check screen.
        ToolbarHelper.setupToolbar(this, "高速口查验");

        // These lookups must run after setContentView in onCreate, or findViewById returns null
        // and later calls throw.
        views.truckAutoText = findViewById(R.id.fyview_confirm_info_truck_autotext);
        views.searchButton = findViewById(R.id.fy_search_truckno_forinfo);

        views.vehicleText = findViewById(R.id.fyview_confirm_info_vehicle);
        views.placeTitleText = findViewById(R.id.fyview_confirm_zyplace_title);
        views.placeText = findViewById(R.id.fyview_confirm_info_zyplace);
        views.waybillNoText = findViewById(R.id.fyview_confirm_info_wtno);
        views.messageTimeText = findViewById(R.id.fyview_confirm_info_msgtime);
        views.cargoMarkText = findViewById(R.id.fyview_confirm_info_cargomark);
        views.gpsText = findViewById(R.id.fyview_confirm_info_gps_exist);
        views.existText = findViewById(R.id.fyview_confirm_info_exist_or_not);
        views.codeColorText = findViewById(R.id.fyview_confirm_info_codecolor);
        views.driverNameText = findViewById(R.id.fyview_confirm_info_drivername);
        views.telText = findViewById(R.id.fyview_confirm_info_tel);
        views.idNumberText = findViewById(R.id.fyview_confirm_info_idnumber);
        views.showConfirmButton = findViewById(R.id.fyview_confirm_info_show_confirm_btn);
        views.confirmButton = findViewById(R.id.fyview_confirm_info_confirm_btn);

        views.scanButton = findViewById(R.id.fyview_confirm_info_saoyisao);
        views.backButton = findViewById(R.id.fyview_confirm_info_back_btn);

        // Runs last because it needs truckAutoText assigned; it also starts the suggestion network
        // request.
        initAutoComplete();
    }

    /**
     * Blanks the lookup labels except gpsText and cargoMarkText, and hides both confirm buttons,
     * so nothing can be confirmed until a new lookup binds a record.
     */
    public final void clearFields() {
        views.vehicleText.setText(null);
        views.placeText.setText(null);
        views.waybillNoText.setText(null);
        views.messageTimeText.setText(null);
        // An empty string and null both leave the label showing nothing.
        views.existText.setText("");
        views.codeColorText.setText("");
        views.driverNameText.setText(null);
        views.telText.setText(null);
        views.idNumberText.setText(null);
        // Resets the status color to the gray used for the not-released and not-found states.
        views.existText.setTextColor(getResources().getColor(R.color.gray));

        views.confirmButton.setVisibility(View.GONE);
        views.showConfirmButton.setVisibility(View.GONE);
    }

    /**
     * check and strip BOM mark from start or end of string
     * @param strIn input string
     * @return BOM mark striped string, or input string if there's no BOM mark detected
     */
    public final String stripBom(String strIn){
        if(strIn.startsWith("\uFEFF")) strIn = strIn.replace("\uFEFF","");
        if(strIn.endsWith("\uFEFF")) strIn = strIn.replace("\uFEFF","");

        return strIn;
    }

    //bind vehicle details
    public final void bindVehicleInfo() {
        // vehicleInfo is null when a lookup succeeded without data; the else branch below then
        // shows a not-found state.
        if (vehicleInfo != null) { //vehicle info fetched successfully

            // Only the exact value "-1" shows gray "无". Null, blank or any other value shows green
            // "有"; for example, hasLocation null makes StringUtils.equals false.
            if(StringUtils.equals("-1", vehicleInfo.getHasLocation())){
                views.gpsText.setText("无");
                views.gpsText.setTextColor(this.getResources().getColor(R.color.gray));
            }
            else{
                views.gpsText.setText("有");
                views.gpsText.setTextColor(this.getResources().getColor(R.color.hole_green));
            }

            // The type picks the layout: "S" and "C" use the dock title, "Q" and "T" use the
            // releasing-unit title. Any other type, null included, changes only the GPS label
            // here, and the confirmed check below still runs.
            String checkType = vehicleInfo.getType();
        if(StringUtils.equals("S", checkType) || StringUtils.equals("C", checkType)){
            views.placeTitleText.setText("码头:");
            // A zyPlace of "2200" skips the permit-state checks: it shows green "有" and a visible
            // confirm button whatever permitState holds.
            if(!StringUtils.equals(vehicleInfo.getZyPlace(),"2200")) {
                views.vehicleText.setText(vehicleInfo.getTruckNo());
                views.placeText.setText(vehicleInfo.getZyPlaceName());
                views.waybillNoText.setText(vehicleInfo.getWtNo());
                views.messageTimeText.setText(vehicleInfo.getMsgTime());
                views.cargoMarkText.setText(vehicleInfo.getCargoMark());
                // A blank or null permit state counts as not released for both S and C records.
                if(StringUtils.isBlank(vehicleInfo.getPermitState())){
                    views.existText.setText("未放行");
                    views.existText.setTextColor(this.getResources().getColor(R.color.gray));
                    views.confirmButton.setVisibility(View.GONE);
                    views.showConfirmButton.setVisibility(View.GONE);
                } else {
                    //判断是否已放行
                    if (StringUtils.equals(vehicleInfo.getType(), "S")) {
                        // For type S, "00" and "01" are not released, and "1" and "2" are released
                        // with confirm visible; any other value is not released.
                        if (StringUtils.equals("00", vehicleInfo.getPermitState()) ||
                                StringUtils.equals("01", vehicleInfo.getPermitState())) {
                            views.existText.setText("未放行");
                            views.existText.setTextColor(this.getResources().getColor(R.color.gray));
                            views.confirmButton.setVisibility(View.GONE);
                            views.showConfirmButton.setVisibility(View.GONE);
                        } else if (StringUtils.equals("1", vehicleInfo.getPermitState()) ||
                                StringUtils.equals("2", vehicleInfo.getPermitState())) {
                            views.existText.setText("已放行");
                            views.existText.setTextColor(this.getResources().getColor(R.color.hole_green));
                            views.confirmButton.setVisibility(View.VISIBLE);
                            views.showConfirmButton.setVisibility(View.GONE);
                        } else {
                            views.existText.setText("未放行");
                            views.existText.setTextColor(this.getResources().getColor(R.color.gray));
                            views.confirmButton.setVisibility(View.GONE);
                            views.showConfirmButton.setVisibility(View.GONE);
                        }
                    }
                    if (StringUtils.equals(vehicleInfo.getType(), "C")) {
                        // For type C, "10" and "11" are not released and "12" is released. A C
                        // record with "1" stays not released, although "1" releases an S record.
                        if (StringUtils.equals("10", vehicleInfo.getPermitState()) ||
                                StringUtils.equals("11", vehicleInfo.getPermitState())) {
                            views.existText.setText("未放行");
                            views.existText.setTextColor(this.getResources().getColor(R.color.gray));
                            views.confirmButton.setVisibility(View.GONE);
                            views.showConfirmButton.setVisibility(View.GONE);
                        } else if (StringUtils.equals("12", vehicleInfo.getPermitState())) {
                            views.existText.setText("已放行");
                            views.existText.setTextColor(this.getResources().getColor(R.color.hole_green));
                            views.confirmButton.setVisibility(View.VISIBLE);
                            views.showConfirmButton.setVisibility(View.GONE);
                        } else {
                            views.existText.setText("未放行");
                            views.existText.setTextColor(this.getResources().getColor(R.color.gray));
                            views.confirmButton.setVisibility(View.GONE);
                            views.showConfirmButton.setVisibility(View.GONE);
                        }
                    }
                }
            }else{
                views.vehicleText.setText(vehicleInfo.getTruckNo());
                views.placeText.setText(vehicleInfo.getZyPlaceName());
                views.waybillNoText.setText(vehicleInfo.getWtNo());
                views.messageTimeText.setText(vehicleInfo.getMsgTime());
                views.cargoMarkText.setText(vehicleInfo.getCargoMark());
                views.existText.setText("有");
                views.existText.setTextColor(this.getResources().getColor(R.color.hole_green));
                views.confirmButton.setVisibility(View.VISIBLE);
                views.showConfirmButton.setVisibility(View.GONE);
            }
        } else if(StringUtils.equals("Q", checkType) ||
                StringUtils.equals("T", checkType)){

            views.placeTitleText.setText("放行单位:");

            views.vehicleText.setText(vehicleInfo.getTruckNo());

            // The place label gets a suffix by type: other vehicles for "Q", special vehicles for
            // "T".
            if(StringUtils.equals("Q", checkType)) views.placeText.setText(vehicleInfo.getZyPlaceName()+"—其他车辆");
            if(StringUtils.equals("T", checkType)) views.placeText.setText(vehicleInfo.getZyPlaceName()+"—特种车辆");

            views.waybillNoText.setText(vehicleInfo.getWtNo());
            views.messageTimeText.setText(vehicleInfo.getMsgTime());
            views.cargoMarkText.setText(vehicleInfo.getCargoMark());

            // Green is set first, and each permit branch below then sets the final color.
            views.existText.setTextColor(this.getResources().getColor(R.color.hole_green));

            //判断是否已放行
            if(StringUtils.isBlank(vehicleInfo.getPermitState())){
                views.existText.setText("未放行");
                views.existText.setTextColor(this.getResources().getColor(R.color.gray));
                views.confirmButton.setVisibility(View.GONE);
                views.showConfirmButton.setVisibility(View.GONE);
            }
            else{
                // Q and T records use the same permit values as type S: "1" or "2" release, and
                // every other non-blank value does not.
                if(StringUtils.equals("00", vehicleInfo.getPermitState()) ||
                        StringUtils.equals("01", vehicleInfo.getPermitState()) ){
                    views.existText.setText("未放行");
                    views.existText.setTextColor(this.getResources().getColor(R.color.gray));
                    views.confirmButton.setVisibility(View.GONE);
                    views.showConfirmButton.setVisibility(View.GONE);
                }
                else if(StringUtils.equals("1", vehicleInfo.getPermitState()) ||
                        StringUtils.equals("2", vehicleInfo.getPermitState())){
                    views.existText.setText("已放行");
                    views.existText.setTextColor(this.getResources().getColor(R.color.hole_green));
                    views.confirmButton.setVisibility(View.VISIBLE);
                    views.showConfirmButton.setVisibility(View.GONE);
                }
                else{
                    views.existText.setText("未放行");
                    views.existText.setTextColor(this.getResources().getColor(R.color.gray));
                    views.confirmButton.setVisibility(View.GONE);
                    views.showConfirmButton.setVisibility(View.GONE);
                }
            }
        }

            //判断查验状态
            if(StringUtils.equals("1", vehicleInfo.getGaosuConfirm())) {
                views.confirmButton.setVisibility(View.GONE);
                views.showConfirmButton.setVisibility(View.VISIBLE);
            }

        } else {
            // No record came back, so the searched code is echoed, the status reads "没有", and
            // every other label is blanked.
            views.vehicleText.setText(scannedCode);

            views.placeText.setText(null);
            views.waybillNoText.setText(null);
            views.messageTimeText.setText(null);
            views.cargoMarkText.setText(null);
            views.gpsText.setText(null);
            views.existText.setText("没有");
            views.existText.setTextColor(this.getResources().getColor(R.color.gray));
            views.codeColorText.setText(null);
            views.driverNameText.setText(null);
            views.telText.setText(null);
            views.idNumberText.setText(null);

            views.confirmButton.setVisibility(View.GONE);
            views.showConfirmButton.setVisibility(View.GONE);
        }
    }

    /**
     * Maps exactly "-1" to null and returns any other input, null included, unchanged; for
     * example, "-1" gives null and "0" gives "0". Used only on hasLocation in the confirm submit.
     */
    public String normalizeCode(String codeIn){
        String codeOut = codeIn;

        if(StringUtils.equals("-1", codeIn)) codeOut = null;

        return codeOut;
    }

    //fetch vehicle info from server

    public final void fetchVehicleInfo() {
        // Cancels the earlier lookup before starting a new one, so rapid repeated searches do not
        // leave an older request pending.
        if (currentTask != null) { //cancel current running task if any
            currentTask.cancel();
        }
        ProgressHelper.showProgress(this,"获取数据中。。。");
        //fetch the vehicle info from server
        ApiRequest task = new TruckLookupRequest();
        task.setCallback(new DataCallback<TruckRecord>() {
            @Override
            public void onResult(boolean success, String msg, TruckRecord data) {
                // Closes the progress indicator in both outcomes, before the result is handled.
                ProgressHelper.setBusy(false);

                if (success) {
                    //show retrieved details
                    vehicleInfo = data;
                    bindVehicleInfo();
                } else { //failed
                    //show error message
                    CommonUtil.showToast(ViewVehicleAndConfirmActivity.this, msg, Toast.LENGTH_SHORT);
                }
            }
        });
        // The only argument is scannedCode, so each caller must set it first; the search click and
        // the scan result both do.
        task.execute(new String[]{scannedCode});

        //assign this task to field
        currentTask = task;
    }

    //初始化自动完成文本框
    public final void initAutoComplete() {
        //设置搜索阈值
        views.truckAutoText.setThreshold(0);

        //点击某项自动触发搜索
        views.truckAutoText.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Selecting a suggestion has already put its text into the input, so the search
                // listener set up in initListeners reads that text and looks it up.
                views.searchButton.performClick();
            }
        });

        views.truckAutoText.addTextChangedListener(new TextWatcher() {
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

        //加载下拉框数据项
        ProgressHelper.showProgress(this,"加载中。。。");

        //fetch suggestions from server
        OptionListTask task = new OptionListTask();
        task.setCallback(new ResultCallback<List<String>>() {
            @Override
            public void onResult(boolean success, List<String> data) {
                ProgressHelper.setBusy(false);

                // On failure or null data no adapter is set, and any previously set adapter stays
                // in use.
                if (success && data != null) {
                    suggestionAdapter = new FilterableListAdapter(
                            ViewVehicleAndConfirmActivity.this, android.R.layout.simple_dropdown_item_1line, data);
                    views.truckAutoText.setAdapter(suggestionAdapter);
                }
            }
        });
        // The suggestion request takes no arguments.
        task.execute(new String[0]);
    }

    public final void initListeners() {
        //search button clicked - search for details
        views.searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //hide keyboard
                KeyboardUtil.hideKeyboard(ViewVehicleAndConfirmActivity.this);

                //search for vehicle details
                String code = views.truckAutoText.getText().toString().trim();
                // Blank or whitespace-only input clears the labels and hides both buttons.
                // vehicleInfo and scannedCode are left as they were, but the hidden button means
                // no confirm can be started.
                if (StringUtils.isNotBlank(code)) {
                    scannedCode = code;
                    fetchVehicleInfo();
                } else {
                    clearFields();
                }
            }
        });

        views.scanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCamera();
            }
        });

        //confirm button clicked - submit confirm to server
        views.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled at once to block a second tap while the submit runs; every path below
                // enables it again.
                views.confirmButton.setEnabled(false);

                //check confirm info before submit
                if (vehicleInfo != null) {
                    ProgressHelper.showProgress(ViewVehicleAndConfirmActivity.this,"确认中...");

                    ApiRequest confirmTask = new ApplySubmitTask();
                    confirmTask.setCallback(new DataCallback<String>() {
                        @Override
                        public void onResult(boolean isSuccess, String msg, String result) {
                            ProgressHelper.setBusy(true);

                            //show confirm result
                            if (isSuccess) { //confirm succeeded
                                // After a successful confirm, the input and scannedCode are
                                // cleared and the buttons swap to show the confirmed state;
                                // vehicleInfo and its labels stay on screen.
                                views.truckAutoText.setText(null);
                                scannedCode = null;
                                views.truckAutoText.dismissDropDown();

                                views.confirmButton.setVisibility(View.GONE);
                                views.showConfirmButton.setVisibility(View.VISIBLE);

                                CommonUtil.showToast(ViewVehicleAndConfirmActivity.this, "确认成功", Toast.LENGTH_SHORT);
                            } else { //confirm failed
                                CommonUtil.showToast(ViewVehicleAndConfirmActivity.this, msg, Toast.LENGTH_SHORT);
                            }
                            views.confirmButton.setEnabled(true);

                        }
                    });

                    //confirm vehicle using its fetched info
                    confirmTask.execute(new String[]{vehicleInfo.getRecordId(), vehicleInfo.getTruckNo(),
                            vehicleInfo.getZyPlace(), vehicleInfo.getType(), "", normalizeCode(vehicleInfo.getHasLocation()), ""});
                } else {
                    // With no record loaded, the button is enabled again and a toast says the
                    // confirm data is empty.
                    views.confirmButton.setEnabled(true);
                    CommonUtil.showToast(ViewVehicleAndConfirmActivity.this, "确认信息为空", Toast.LENGTH_SHORT);
                }
            }
        });

        //back button clicked - close this page
        views.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewVehicleAndConfirmActivity.this.finish();
            }
        });
    }

    public final void openCamera() {
        // The grant or denial arrives later through onRequestPermissionsResult, which hands it to
        // permissionCallback.
        PermissionUtils.getInstance().requestPermissions(
                this,
                cameraPermissions,
                permissionCallback,
                "相机(摄像头)",
                false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews looks up its views.
        setContentView(R.layout.activity_view_vehicle_and_confirm);

        initViews();
        initListeners();
        // Clearing last hides both confirm buttons until the first lookup completes.
        clearFields();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 12 matches the scanner started in permissionCallback; other result codes
        // are ignored.
        if (requestCode == 12 && resultCode == RESULT_OK) {
            String result;
            if (data != null) {
                try{
                // If the "codedContent" extra is missing, getStringExtra gives null, stripBom
                // throws, and the catch below shows the parse-error toast.
                result = stripBom(data.getStringExtra("codedContent")); //strip BOM mark from start or end of string
                if(!TextUtils.isEmpty(result)){
                    // The text is cleared, then set, then read back trimmed, so a scan of " A1 "
                    // is looked up as "A1".
                    views.truckAutoText.setText(null);
                    views.truckAutoText.setText(result);
                    String code = views.truckAutoText.getText().toString().trim();
                    scannedCode = code;
                    fetchVehicleInfo();
                } else {
                    Toast.makeText(this, "二维码解析为空，请检查二维码是否正确！", Toast.LENGTH_LONG).show();
                }
                }catch (Exception e){
                    e.printStackTrace();
                    Toast.makeText(this, "二维码解析异常，请检查二维码是否正确！", Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(this, "二维码读取为空，请检查二维码是否正确！", Toast.LENGTH_LONG).show();
            }
        }

        // Reads the "confirm" string from the returned extras; "1" switches to the confirmed
        // button state, and confirmButton is enabled again in either case.
        if(requestCode == 13 && resultCode == RESULT_OK){
            Bundle bundle = data.getExtras();
            String checkBack = bundle.getString("confirm");

            if(StringUtils.equals(checkBack,"1")){
                views.confirmButton.setVisibility(View.GONE);
                views.showConfirmButton.setVisibility(View.VISIBLE);
            }
            views.confirmButton.setEnabled(true);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the menu that holds the refresh item handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_refresh, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ProgressHelper.setBusy(true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the camera grant result to PermissionUtils, which then calls permissionCallback.
        PermissionUtils.getInstance().handleResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Refresh reloads the suggestion list the same way initAutoComplete does, then resets the
        // screen.
        if (item.getItemId() == R.id.refresh) {
            ProgressHelper.showProgress(this,"加载中。。。");

            //fetch suggestions from server
            OptionListTask task = new OptionListTask();
            task.setCallback(new ResultCallback<List<String>>() {
                @Override
                public void onResult(boolean success, List<String> data) {
                    ProgressHelper.setBusy(false);

                    if (success && data != null) {
                        suggestionAdapter = new FilterableListAdapter(
                                ViewVehicleAndConfirmActivity.this, android.R.layout.simple_dropdown_item_1line, data);
                        views.truckAutoText.setAdapter(suggestionAdapter);
                    }
                }
            });
            task.execute(new String[0]);

            //清除
            views.truckAutoText.setText(null);
            scannedCode = null;
            vehicleInfo = null;
            clearFields();
        }


        return super.onOptionsItemSelected(item);
    }
}
