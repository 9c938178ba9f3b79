/*
 * Screen for adding a vehicle record or editing one passed in the intent. onCreate builds the
 * upload HTTP client and reads the optional VehicleInfo extra. It then binds widgets and adapters.
 * In edit mode it locks the plate, hides the colour spinner, fills the form and fetches the stored
 * photo by name. After that it fills the dictionary spinners and requests the fleet list. A photo
 * taken or picked is uploaded at once, and the server's file name replaces photoPath, which is
 * what the submitted vehicle carries. Submit validates the form, copies it into the shared vehicle
 * field, and sends an add or sync request depending on the vehicle id.
 */
package com.midetro.android.roadtrans.driver.activity.base.vehicle;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.hjq.permissions.XXPermissions;
import com.midetro.android.roadtrans.driver.R;

import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.net.request.ResultCallback;
import app.core.UserSession;
import app.api.request.ToolbarHelper;
import app.toast.BitmapDecoder;
import app.toast.CommonUtil;
import app.shared.library.base.toast.FileUtil;
import app.api.request2.ImageNameRequest;
import f.n.a.b.a.s.b.fleet.CompanyTypeRequest;
import f.n.a.b.a.s.b.fleet.VehicleAddRequest;
import f.n.a.b.a.s.b.fleet.VehicleSyncRequest;
import app.net.api.ApiUrls;
import app.popup.DictionaryLoader;
import app.data.model.VehicleInfo;
import fleet.model.TextValue;
import app.notify.PercentDialog.SelectDialogBuilder;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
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
 * 车辆维护
 */
public class VehicleEditActivity extends AppCompatActivity {

    /**
     * Widget holder filled by bindViews. Every other method reads widgets through it, so bindViews
     * has to run before any of them, as initActivity arranges.
     */
    private Views views =new Views();
    /**
     * Built once in initHttpClient and used only by uploadPhoto; the other server calls go through
     * ApiRequest subclasses.
     */
    private OkHttpClient httpClient;

    // 车牌颜色
    private List<TextValue> colorOptions = new ArrayList<>();
    /**
     * Created in setupColorSpinner over colorOptions. loadColorOptions later appends to that same
     * list and calls notifyDataSetChanged on this adapter, so the adapter must exist first.
     */
    private ArrayAdapter<TextValue> colorAdapter;
    // 车辆类型
    private List<TextValue> typeOptions = new ArrayList<>();
    /**
     * Wraps typeOptions; created before loadTypeOptions fills the list.
     */
    private ArrayAdapter<TextValue> typeAdapter;
    // 车辆长度
    private List<TextValue> lengthOptions = new ArrayList<>();
    /**
     * Wraps lengthOptions; created before loadLengthOptions fills the list.
     */
    private ArrayAdapter<TextValue> lengthAdapter;
    // 车队列表
    private List<TextValue> fleetOptions = new ArrayList<>();
    /**
     * Wraps fleetOptions; filled asynchronously by the loadFleets callback.
     */
    private ArrayAdapter<TextValue> fleetAdapter;
    // 车辆信息节点(编辑车辆)
    private VehicleInfo vehicle=null;
    // 行驶证图片路径
    private String photoPath="";
    // 行驶证图片服务器文件名
    private String photoName="";
    // 行驶证图片来源
    private Uri photoUri;
    // 行驶证图片
    private Bitmap photoBitmap;
    // 编辑模式标志:1-编辑，0-新增
    private int editMode=0;

    /**
     * Steps run in a fixed order: HTTP client, intent extra, widget and adapter setup, edit-mode
     * adjustments, then dictionary loading, which needs both the adapters and the vehicle to
     * preselect values.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_vehicle_edit);
        // Must precede any photo upload, which uses httpClient without a null check.
        initHttpClient();

        // 编辑车辆
        vehicle=this.getIntent().getParcelableExtra("vehicle_tag");

        // Binds views and creates every adapter. The edit branch below touches views, and
        // loadDictionaries notifies the adapters, so this call has to come first.
        initActivity();

        // 如果是编辑
        if (vehicle!=null){
            // 设置编辑模式
            editMode=1;
            // 禁止编辑车牌
            views.plateText.setEnabled(false);
            // 隐藏车牌颜色
            views.colorSpinner.setVisibility(View.GONE);
            // 行驶证图片
            photoPath=vehicle.getVehiclePhoto();
            // photoName starts as the stored server name, so a failed upload later falls back to
            // it instead of leaving a local path in photoPath.
            photoName=photoPath;
            // fillForm dereferences vehicle without checking it, so it is only called on this
            // non-null branch.
            fillForm();
            if (photoPath!=null){
                // Fetches the stored image from the server by its name and shows it in photoView
                // when it arrives.
                loadPhotoImage(photoPath);
            }
        }

        // 加载字典
        loadDictionaries();
    }


    /**
     * Request code 1 is the camera capture from openCamera and 2 is the picker from openGallery.
     * Cancelled results, and any other code, only reach the superclass.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                case 2:
                    handlePickResult(requestCode, data);
                    break;
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * 内容表单(组件分组)
     */
    private class Views{
        AutoCompleteTextView plateText = null;
        Spinner colorSpinner = null;
        RadioGroup inOutGroup = null;
        Spinner typeSpinner = null;
        LinearLayout cargoLayout = null;
        EditText weightHText = null;
        EditText weightGText = null;
        LinearLayout bulkLayout = null;
        Spinner lengthSpinner = null;
        EditText weightText = null;
        AutoCompleteTextView insurerText = null;
        EditText hyxText = null;
        AutoCompleteTextView linkerText = null;
        AutoCompleteTextView phoneText = null;
        Spinner fleetSpinner = null;
        TextView fleetText = null;
        /**
         * Id of the chosen fleet, set by fillForm or by the fleet picker. validateForm blocks
         * submit while it is null, and collectVehicle copies it into the vehicle.
         */
        String fleetId = null;
        LinearLayout hhlyLayout = null;
        CheckBox hhlyCheckBox = null;
        TextView hhlyText = null;
        EditText remarksText = null;
        ImageView photoView = null;
        AppCompatButton submitButton = null;
        AppCompatButton cancelButton = null;
    }


    /**
     * 初始化活动
     */
    private void initActivity(){

        // Installs the toolbar with this screen's title.
        ToolbarHelper.setupToolbar(this, R.string.title_vehicle_edit);

        // Must come first, because each setup and bind call below reads widgets from views.
        this.bindViews();
        // Spinner adapters are created empty here and filled later by loadDictionaries.
        this.setupColorSpinner();
        this.setupTypeSpinner();
        this.setupLengthSpinner();
        this.setupFleetSpinner();
        // Tapping the licence image opens the camera or gallery choice.
        this.bindPhotoClick();
        // Submit validates, collects and sends the form.
        this.bindSubmitClick();
        this.bindCancelClick();
    }


    /**
     * 初始化Http客户端
     */
    private void initHttpClient(){

        // Falls back to the internal cache directory when external storage is unavailable, so the
        // Cache always gets a directory.
        File fileDir=this.getExternalCacheDir();
        if (fileDir == null) {
            fileDir = this.getCacheDir();
        }
        // 10 * 1024 * 1024 = 10,485,760 bytes of response cache, kept in the external cache
        // directory, or the internal one when external storage is unavailable.
        int cacheSize = 10 * 1024 * 1024;

        // Connecting may take up to 15 seconds, and each write or read up to 20. These limits
        // bound how long a photo upload can hang before onFailure runs.
        httpClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .cache(new Cache(fileDir.getAbsoluteFile(),cacheSize))
                .build();
    }


    /**
     * 加载字典
     */
    private void loadDictionaries(){

        // The three dictionary lists come from DictionaryLoader and are used in this same call, so
        // each spinner is filled, and in edit mode preselected, before the next line runs.
        loadColorOptions();
        loadTypeOptions();
        loadLengthOptions();
        // 加载车队选项
        this.loadFleets();
        // The type listener is attached only after the type list has been filled and preselected.
        // The spinner's later selection callback then shows the sections matching the vehicle's
        // type.
        this.bindTypeSelection();
    }


    /**
     * 绑定界面组件
     */
    private void bindViews() {

        // Each cast assumes the layout declares that widget type under the id. A mismatch throws
        // ClassCastException here, at startup.
        views.plateText = (AutoCompleteTextView) findViewById(R.id.activity_vehicle_edit_vehicle_textview);
        views.colorSpinner = (Spinner) findViewById(R.id.activity_vehicle_edit_vehicle_color_spinner);
        views.inOutGroup = (RadioGroup) findViewById(R.id.activity_vehicle_edit_in_out_group);
        views.typeSpinner = (Spinner) findViewById(R.id.activity_vehicle_edit_type_spinner);
        views.cargoLayout = (LinearLayout) findViewById(R.id.activity_vehicle_edit_container_cargo_layout);
        views.weightHText = (EditText) findViewById(R.id.activity_vehicle_edit_weight_h_edittext);
        views.weightGText = (EditText) findViewById(R.id.activity_vehicle_edit_weight_g_edittext);
        views.bulkLayout = (LinearLayout) findViewById(R.id.activity_vehicle_edit_bulk_cargo_layout);
        views.lengthSpinner = (Spinner) findViewById(R.id.activity_vehicle_edit_length_spinner);
        views.weightText = (EditText) findViewById(R.id.activity_vehicle_edit_weight_edittext);
        views.insurerText = (AutoCompleteTextView) findViewById(R.id.activity_vehicle_edit_insurer_textview);
        views.hyxText = (EditText) findViewById(R.id.activity_vehicle_edit_hyx_edittext);
        views.linkerText = (AutoCompleteTextView) findViewById(R.id.activity_vehicle_edit_linker_textview);
        views.phoneText = (AutoCompleteTextView) findViewById(R.id.activity_vehicle_edit_phone_textview);
        // 所属车队
        views.fleetText = findViewById(R.id.activity_vehicle_edit_fleet_textview);
        views.fleetSpinner = (Spinner) findViewById(R.id.activity_vehicle_edit_fleet_spinner);
        views.hhlyLayout = (LinearLayout) findViewById(R.id.activity_vehicle_edit_hhly_vehicle_layout);
        views.hhlyCheckBox = (CheckBox)findViewById(R.id.activity_vehicle_edit_hhly_vehicle_checkbox);
        views.hhlyText = (TextView)findViewById(R.id.activity_vehicle_edit_hhly_vehicle_textview);
        views.remarksText = (EditText) findViewById(R.id.activity_vehicle_edit_remarks_edittext);
        views.photoView = (ImageView)findViewById(R.id.activity_vehicle_edit_vc_pic_imageview);
        views.submitButton = (AppCompatButton) findViewById(R.id.activity_vehicle_edit_submit_button);
        views.cancelButton = (AppCompatButton)findViewById(R.id.activity_vehicle_edit_cancel_button);

        // Runs after every edit of the plate text.
        views.plateText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // 新能源车牌
                if(editMode==0 && views.plateText.getText().toString().matches("([\u4eac\u6d25\u6caa\u6e1d\u5180\u8c6b\u4e91\u8fbd\u9ed1\u6e58\u7696\u9c81\u65b0\u82cf\u6d59\u8d63\u9102\u6842\u7518\u664b\u8499\u9655\u5409\u95fd\u8d35\u7ca4\u9752\u85cf\u5ddd\u5b81\u743c\u4f7f\u9886A-Z]{1}[a-zA-Z](([DF]((?![IO])[a-zA-Z0-9](?![IO]))[0-9]{4})|([0-9]{5}[DF]))|[\u4eac\u6d25\u6caa\u6e1d\u5180\u8c6b\u4e91\u8fbd\u9ed1\u6e58\u7696\u9c81\u65b0\u82cf\u6d59\u8d63\u9102\u6842\u7518\u664b\u8499\u9655\u5409\u95fd\u8d35\u7ca4\u9752\u85cf\u5ddd\u5b81\u743c\u4f7f\u9886A-Z]{1}[A-Z]{1}[A-Z0-9]{4}[A-Z0-9\u6302\u5b66\u8b66\u6e2f\u6fb3]{1})")){
                    views.colorSpinner.setEnabled(true);
                }else{
                    views.colorSpinner.setEnabled(true);
                }
            }
        });
    }


    ////////////////////////////////////////车牌颜色////////////////////////////////////////////////////

    /**
     * 装配车牌颜色列表
     */
    private void setupColorSpinner() {

        // Each spinner adapter in this class inflates a new row on every call, ignoring
        // convertView. It marks the spinner's current selection with a light grey background and a
        // checked icon, and every other row with white and an unchecked icon.
        colorAdapter =new ArrayAdapter<TextValue>(this, R.layout.spinner_checked_text, colorOptions) {

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {

                View view = View.inflate(getContext(), R.layout.spinner_item_layout, null);
                TextView itemText = (TextView) view.findViewById(R.id.spinner_item_label);
                ImageView imageView = (ImageView) view.findViewById(R.id.spinner_item_checked_image);
                itemText.setText(colorOptions.get(position).getText());

                // Compares against the live spinner selection, so the highlight follows whatever
                // item is selected when the dropdown opens.
                if (views.colorSpinner.getSelectedItemPosition() == position) {
                    view.setBackgroundColor(getResources().getColor(R.color.light_grey));
                    imageView.setImageResource(R.drawable.check_selected);
                } else {
                    view.setBackgroundColor(getResources().getColor(R.color.white));
                    imageView.setImageResource(R.drawable.check_unselect);
                }

                return view;
            }
        };

        colorAdapter.setDropDownViewResource(R.layout.spinner_item_layout);
        views.colorSpinner.setAdapter(colorAdapter);
        views.colorSpinner.setSelection(2);
    }


    /**
     * 加载车牌颜色选项
     */
    private void loadColorOptions() {
        // A null result adds nothing, leaving the colour spinner empty.
        List<TextValue> options = DictionaryLoader.getCodeList("VEHICLELICENSEPLATECOLOR");

        if (options != null) {
            // The placeholder goes in first, so dictionary entry k lands at spinner position k+1,
            // and position 0 is the entry validateForm rejects.
            colorOptions.add(placeholder());
            colorOptions.addAll(options);
            colorAdapter.notifyDataSetChanged();

            if (vehicle!=null) {
                // Matches on value. Because selectSpinnerValue returns early on an empty selected
                // value, the placeholder's empty value never gets selected this way.
                selectSpinnerValue(views.colorSpinner, colorOptions, vehicle.getPlateColor());
            }
        }
    }


    /**
     * The first entry of the colour list (TRUCK_TYPE and TRUCK_LENGTH bring their own):
     * validateForm rejects its item id 0.
     */
    private TextValue placeholder() {
        // Empty value and a prompt label; collectVehicle would send that empty value as the plate
        // colour if validation were skipped.
        TextValue none = new TextValue();
        none.setText("--请选择--");
        none.setValue("");
        return none;
    }


    ////////////////////////////////////////车辆长度////////////////////////////////////////////////////
    /**
     * 装配车辆长度列表
     */
    private void setupLengthSpinner() {

        // Same row pattern as the colour adapter, over lengthOptions.
        lengthAdapter = new ArrayAdapter<TextValue>(this, R.layout.spinner_checked_text, lengthOptions) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = View.inflate(getContext(), R.layout.spinner_item_layout, null);
                TextView itemText = (TextView) view.findViewById(R.id.spinner_item_label);
                ImageView imageView = (ImageView) view.findViewById(R.id.spinner_item_checked_image);
                itemText.setText(lengthOptions.get(position).getText());

                if (views.lengthSpinner.getSelectedItemPosition() == position) {
                    view.setBackgroundColor(getResources().getColor(R.color.light_grey));
                    imageView.setImageResource(R.drawable.check_selected);
                } else {
                    view.setBackgroundColor(getResources().getColor(R.color.white));
                    imageView.setImageResource(R.drawable.check_unselect);
                }

                return view;
            }
        };

        lengthAdapter.setDropDownViewResource(R.layout.spinner_item_layout);
        views.lengthSpinner.setAdapter(lengthAdapter);
        // Position 0 is the first dictionary entry, because no placeholder is added here.
        // validateForm rejects id 0 while the bulk section is visible.
        views.lengthSpinner.setSelection(0);
    }


    /**
     * 加载车辆长度选项
     */
    private void loadLengthOptions() {
        // A null result leaves the length spinner empty.
        List<TextValue> options = DictionaryLoader.getCodeList("TRUCK_LENGTH");

        if (options != null) {
            // Appended without a placeholder, so dictionary entry k sits at position k.
            lengthOptions.addAll(options);
            lengthAdapter.notifyDataSetChanged();

            if (vehicle!=null) {
                selectSpinnerValue(views.lengthSpinner, lengthOptions, vehicle.getLength());
            }
        }
    }


    ////////////////////////////////////////车辆类型////////////////////////////////////////////////////
    /**
     * 装配车辆类型列表
     */
    private void setupTypeSpinner() {

        // Same row pattern as the colour adapter, over typeOptions.
        typeAdapter = new ArrayAdapter<TextValue>(this, R.layout.spinner_checked_text, typeOptions) {

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {

                View view = View.inflate(getContext(), R.layout.spinner_item_layout, null);
                TextView itemText = (TextView) view.findViewById(R.id.spinner_item_label);
                ImageView imageView = (ImageView) view.findViewById(R.id.spinner_item_checked_image);
                itemText.setText(typeOptions.get(position).getText());

                if (views.typeSpinner.getSelectedItemPosition() == position) {
                    view.setBackgroundColor(getResources().getColor(R.color.light_grey));
                    imageView.setImageResource(R.drawable.check_selected);
                } else {
                    view.setBackgroundColor(getResources().getColor(R.color.white));
                    imageView.setImageResource(R.drawable.check_unselect);
                }

                return view;
            }
        };

        typeAdapter.setDropDownViewResource(R.layout.spinner_item_layout);
        views.typeSpinner.setAdapter(typeAdapter);
        // validateForm treats position 0 as nothing chosen, because ArrayAdapter reports an item's
        // position as its id.
        views.typeSpinner.setSelection(0);
    }


    /**
     * 绑定车辆类型选择事件监听器
     */
    private void bindTypeSelection() {
        // Drives which form sections are shown. validateForm then checks only the visible
        // sections, so this listener decides which fields are required.
        views.typeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Guards the period while typeOptions is still empty and the spinner has no item.
                if(views.typeSpinner.getSelectedItem()!=null){
                    String item=views.typeSpinner.getSelectedItem().toString();

                    // Type value "308" shows the container section with the tractor and trailer
                    // weights, and hides the bulk section and the transport-apply row. Any other
                    // value shows bulk and transport-apply and hides container. getValue is called
                    // without a null check, so every type entry needs a value.
                    if(((TextValue)views.typeSpinner.getSelectedItem()).getValue().equals("308")){
                        views.cargoLayout.setVisibility(View.VISIBLE);
                        views.bulkLayout.setVisibility(View.GONE);
                        views.hhlyLayout.setVisibility(View.GONE);
                    }else{
                        views.cargoLayout.setVisibility(View.GONE);
                        views.bulkLayout.setVisibility(View.VISIBLE);
                        views.hhlyLayout.setVisibility(View.VISIBLE);
                        // The status text is shown only when editing, because only fillForm sets
                        // it from the vehicle's audit state.
                        if (editMode==0){
                            views.hhlyText.setVisibility(View.GONE);
                        }else{
                            views.hhlyText.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }


    /**
     * 加载车辆类型选项
     */
    private void loadTypeOptions() {
        // A null result leaves the type spinner empty and no section switch happens.
        List<TextValue> options = DictionaryLoader.getCodeList("TRUCK_TYPE");

        if (options != null) {
            // Appended without a placeholder, so position 0 is the first real type.
            typeOptions.addAll(options);
            typeAdapter.notifyDataSetChanged();

            if (vehicle!=null) {
                // Selecting the stored type here triggers the type listener once it is attached,
                // switching to the matching section.
                selectSpinnerValue(views.typeSpinner, typeOptions, vehicle.getVehicleType());
            }
        }
    }


    ////////////////////////////////////////填充表单////////////////////////////////////////////////////
    /**
     * 填充表单
     */
    private void fillForm() {
        // 车牌
        views.plateText.setText(vehicle.getPlateNumber());
        // 填充进出类型
        selectVehicleCategory();
        // 保险公司
        views.insurerText.setText(vehicle.getInsurer());
        // 车头自重
        views.weightHText.setText(String.valueOf(vehicle.getPermittedWeight()));
        // 挂车自重
        views.weightGText.setText(String.valueOf(vehicle.getGrossWeight()));
        // 额定载重
        views.weightText.setText(String.valueOf(vehicle.getLoadWeight()));
        // 核载吨数
        views.hyxText.setText(String.valueOf(vehicle.getRatedLoad()));
        // 联系人
        views.linkerText.setText(vehicle.getVehicleLinker());
        // 联系电话
        views.phoneText.setText(vehicle.getVehiclePhone());
        // 备注
        views.remarksText.setText(vehicle.getRemark());


        // 所属车队
        if (StringUtils.equals("1",vehicle.getFleetAudit())){
            // A disabled TextView does not fire its click listener, so a fleet-audited vehicle
            // cannot open the picker. The id and name are loaded the same way in both branches.
            views.fleetText.setEnabled(false);
            views.fleetId = vehicle.getFleet();
            views.fleetText.setText(vehicle.getFleetName());
        }else{
            views.fleetText.setEnabled(true);
            // Unaudited vehicles keep their current fleet but can change it through the picker.
            views.fleetId = vehicle.getFleet();
            views.fleetText.setText(vehicle.getFleetName());
        }

        // An already-filed transport application is shown checked and locked. The text shows the
        // audit state label looked up in the HHLY_STATE dictionary.
        if ("1".equals(vehicle.getTransportApply())){
            views.hhlyCheckBox.setChecked(true);
            views.hhlyCheckBox.setEnabled(false);
            views.hhlyText.setText(DictionaryLoader.findCode("HHLY_STATE",vehicle.getAuditState()));
        }
    }


    /**
     * 选择车辆进出类型
     */
    public void selectVehicleCategory() {
        // Converts the stored in/out code to its display label. The loop below then matches that
        // label against the radio button texts.
        String category = DictionaryLoader.findCode("vehicle_category", vehicle.getInOut());

        // Assumes every child of inOutGroup is a RadioButton; any other child type would throw
        // here.
        for (int i = 0; i < views.inOutGroup.getChildCount(); i++) {
            RadioButton button = (RadioButton) views.inOutGroup.getChildAt(i);
            CharSequence buttonText = button.getText();

            // Checks the first button whose text equals the label. With no match, the group keeps
            // whatever the layout checked by default.
            if (buttonText.equals(category)) {
                button.setChecked(true);
                break;
            }
        }
    }


    /**
     * 获取选中进出类型
     */
    public String getSelectedCategory(RadioGroup categoryGroup) {
        // Inverse of selectVehicleCategory: it returns the checked button's label, which
        // collectVehicle turns back into a code with findLabel.
        RadioButton checkedButton = (RadioButton) findViewById(categoryGroup.getCheckedRadioButtonId());

        return checkedButton.getText().toString();
    }


    ////////////////////////////////////////选择行驶证照片/////////////////////////////////////////////
    /**
     * 绑定图片点击事件
     */
    private void bindPhotoClick() {
        // The image view is the only entry point for changing the licence photo.
        views.photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPhotoSourceDialog();
            }
        });
    }


    /**
     * 显示选择照片源对话框(相机/相册)
     */
    private void showPhotoSourceDialog() {

        // Dialog index 0 opens the camera and index 1 the gallery, matching the switch below.
        final String[] operations =  {"拍照", "相册"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("上传行驶证图片");
        builder.setItems(operations,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int index) {
                        // Dismissed before starting the next activity, so the dialog does not
                        // linger behind the camera or picker.
                        dialogInterface.dismiss();
                        switch (index) {
                            case 0:
                                openCamera();
                                break;
                            case 1:
                                openGallery();
                                break;
                        }
                    }
                });

        builder.create().show();
    }


    /**
     * 打开相机进行拍照
     */
    private void openCamera() {

        // Capture writes into shared media storage, so nothing starts unless external storage is
        // mounted.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // 是否有CAMERA权限
            if (!XXPermissions.isHasPermission(VehicleEditActivity.this, Manifest.permission.CAMERA)) {
                // Without camera permission this tap only offers the system permission settings.
                // Nothing is captured, and the user has to tap again afterwards.
                new AlertDialog.Builder(VehicleEditActivity.this)
                        .setTitle(R.string.dialog_title_execute)
                        .setMessage(R.string.dialog_message_goto_permission_setting)
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                XXPermissions.gotoPermissionSettings(VehicleEditActivity.this);
                            }
                        })
                        .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .show();
            }

            // 是否有WRITE_EXTERNAL_STORAGE权限
            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // Asks for write access with request code 102. No capture starts on this tap.
                FileUtil.requestPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, this.getString(R.string.permission_write_storage_rationale), 102);
            } else {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                ContentValues values = new ContentValues();
                // Inserting empty ContentValues reserves a new image entry. Its Uri is kept in
                // photoUri because the camera writes the full-size picture there, and
                // handlePickResult reads the file path back from it for request code 1.
                photoUri =VehicleEditActivity.this.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                startActivityForResult(intent, 1);
            }
        } else {
            Toast.makeText(this, "内存卡不存在", Toast.LENGTH_LONG).show();
        }
    }


    /**
     * 打开选择图像文件
     */
    private void openGallery() {

        // Gallery selection needs read access. When it is missing, access is requested with code
        // 101 and no picker opens on this tap.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            FileUtil.requestPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE, this.getString(R.string.permission_read_storage_rationale), 101);
        } else {
            // Built as ACTION_PICK with the image type, then switched to ACTION_GET_CONTENT. The
            // image type is kept, and the chosen item comes back as the result intent's data Uri.
            Intent imagePickIntent = new Intent(android.content.Intent.ACTION_PICK, null);

            imagePickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            imagePickIntent.setAction(Intent.ACTION_GET_CONTENT);
            // Request code 2 routes the result to the gallery branch of handlePickResult.
            startActivityForResult(imagePickIntent, 2);
        }
    }


    /**
     * 选择照片
     */
    private void handlePickResult(int requestCode, Intent data) {
        // Gallery result: the chosen Uri arrives in data, which can be null.
        if (requestCode == 2) {
            if (data == null) {
                Toast.makeText(this, "选择图片文件出错", Toast.LENGTH_SHORT).show();
                return;
            }

            photoUri = data.getData();
            // A Uri that FileUtil cannot resolve to a file path aborts with a toast, before any
            // decode or upload.
            photoPath = FileUtil.getPathFromUri( this,data.getData());

            if (photoPath == null) {
                Toast.makeText(this, "选择图片文件出错", Toast.LENGTH_SHORT).show();
                return;
            }
        } else if (requestCode == 1) {

            // Camera result: the intent carries nothing useful, so the file path is read from the
            // DATA column of the Uri reserved in openCamera.
            String[] pojo = {MediaStore.MediaColumns.DATA};
            Cursor cursor = VehicleEditActivity.this.getContentResolver().query(photoUri, pojo, null, null, null);

            if (cursor != null) {
                int columnIndex = cursor.getColumnIndexOrThrow(pojo[0]);

                // The reserved Uri names one row, so the first row holds the path. If the cursor
                // is null, photoPath keeps its previous value.
                cursor.moveToFirst();
                photoPath = cursor.getString(columnIndex);
                cursor.close();
            }
        }

        // 加载并显示图片
        if (photoPath != null &&
                (photoPath.toUpperCase().endsWith(".PNG") || photoPath.toUpperCase().endsWith(".JPG"))) {
            // Only paths ending in .png or .jpg, in any case, reach here. For example "IMG_1.Jpg"
            // upper-cases to "IMG_1.JPG" and passes, while ".jpeg" or ".webp" fall to the format
            // toast.
            BitmapFactory.Options opts = new BitmapFactory.Options();

            // A sample size of 1 decodes at full resolution, with no downscaling.
            opts.inSampleSize = 1;
            photoBitmap = BitmapFactory.decodeFile(photoPath, opts);

            // Uploads right away. The bitmap appears in photoView only after the server confirms
            // the upload.
            uploadPhoto(photoBitmap);
        } else {
            Toast.makeText(this, "选择图片文件格式不正确", Toast.LENGTH_SHORT).show();
        }
    }


    ////////////////////////////////////////提交车辆维护信息///////////////////////////////////////////
    /**
     * 绑定提交事件
     */
    private void bindSubmitClick() {
        views.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disabled at once so a double tap cannot send twice. It is re-enabled on a
                // validation failure below or in the add and update callbacks.
                views.submitButton.setEnabled(false);
                if (validateForm()) {
                    // Must run before the id check, because in add mode vehicle is still null
                    // until collectVehicle creates it.
                    collectVehicle();

                    // A zero vehicle id means a new record and sends an add; any other id sends a
                    // sync of the existing one.
                    if(vehicle.getVehicleId()==0){
                        addVehicle();
                    }else{
                        updateVehicle();
                    }
                } else {
                    views.submitButton.setEnabled(true);
                }
            }
        });
    }


    /**
     * 添加车辆信息
     *
     */
    private void addVehicle() {
        // Sends the collected vehicle as a new record.
        ApiRequest request = new VehicleAddRequest();

        request.setCallback(new DataCallback<String>() {
            @Override
            public void onResult(boolean success, String message, String data) {
                // Re-enabled on every outcome, so a failed save can be retried.
                views.submitButton.setEnabled(true);
                if (success) {
                    CommonUtil.showToast(VehicleEditActivity.this, R.string.prompt_add_success, Toast.LENGTH_LONG);
                    // On success the screen closes; on failure it stays open with the form intact
                    // and shows the server's message.
                    finish();
                } else {
                    CommonUtil.showMessage(VehicleEditActivity.this, message, Toast.LENGTH_LONG);
                }
            }
        });
        // Passes the same vehicle object that collectVehicle filled.
        request.execute(vehicle);
    }


    /**
     * 修改车辆信息
     *
     */
    private void updateVehicle() {
        // Sends the collected vehicle as an update to the existing record.
        ApiRequest request = new VehicleSyncRequest();

        request.setCallback(new DataCallback<String>() {
            @Override
            public void onResult(boolean success, String message, String data) {
                views.submitButton.setEnabled(true);
                if (success) {
                    CommonUtil.showToast(VehicleEditActivity.this, R.string.prompt_update_success, Toast.LENGTH_LONG);
                    // Closing on success returns to the previous screen. Failure keeps the form
                    // open for correction.
                    finish();
                } else {
                    CommonUtil.showMessage(VehicleEditActivity.this, message, Toast.LENGTH_LONG);
                }
            }
        });
        request.execute(vehicle);
    }


    /**
     * 检查表单完整性
     *
     * @return 表单合法性
     */
    private boolean validateForm() {

        // 车牌
        if (views.plateText.getText().toString().isEmpty()) {
            // Each check focuses the offending field, shows a message and returns false, so only
            // the first failing rule is reported per tap.
            views.plateText.requestFocus();
            CommonUtil.showToast(this, R.string.hint_vehicle_vehicle_text, Toast.LENGTH_LONG);
            return false;
        }

        // The plate format is checked only when adding, because the plate field is locked when
        // editing.
        if(editMode==0 && !views.plateText.getText().toString().matches("([\u4eac\u6d25\u6caa\u6e1d\u5180\u8c6b\u4e91\u8fbd\u9ed1\u6e58\u7696\u9c81\u65b0\u82cf\u6d59\u8d63\u9102\u6842\u7518\u664b\u8499\u9655\u5409\u95fd\u8d35\u7ca4\u9752\u85cf\u5ddd\u5b81\u743c\u4f7f\u9886A-Z][A-Z](([0-9]{5}[DF])|([DF]([A-HJ-NP-Z0-9])[0-9]{4})))|([\u4eac\u6d25\u6caa\u6e1d\u5180\u8c6b\u4e91\u8fbd\u9ed1\u6e58\u7696\u9c81\u65b0\u82cf\u6d59\u8d63\u9102\u6842\u7518\u664b\u8499\u9655\u5409\u95fd\u8d35\u7ca4\u9752\u85cf\u5ddd\u5b81\u743c\u4f7f\u9886A-Z][A-Z][A-HJ-NP-Z0-9]{4}[A-HJ-NP-Z0-9\u6302\u5b66\u8b66\u6e2f\u6fb3])|(\u4e91\u6e2f[A-Z][0-9]{4})")){
            views.plateText.requestFocus();
            CommonUtil.showToast(this, R.string.hint_vehicle_vehicle_no_current_text, Toast.LENGTH_LONG);
            return false;
        }

        // 车牌颜色
        if(editMode==0 && (views.colorSpinner.getSelectedItem() ==null || views.colorSpinner.getSelectedItemId() ==0 )){
            // Colour is required only when adding, since the spinner is hidden when editing.
            // ArrayAdapter reports position as id, so id 0 is the placeholder.
            views.colorSpinner.requestFocus();
            CommonUtil.showMessage(this, "请选择车牌颜色", Toast.LENGTH_LONG);
            return false;
        }

        // 车辆类别
        if(views.typeSpinner.getSelectedItem() ==null || views.typeSpinner.getSelectedItemId() ==0 ){
            // Id 0 is position 0 of typeOptions, so the first type entry counts as nothing chosen.
            views.typeSpinner.requestFocus();
            CommonUtil.showToast(this, R.string.hint_vehicle_type_text, Toast.LENGTH_LONG);
            return false;
        }

        // 集装箱车辆
        if(views.cargoLayout.getVisibility()==View.VISIBLE){
            // 车头自重
            if(views.weightHText.getText().toString().isEmpty()) {
                // The container weights are required only while the container section is visible,
                // which happens when the type value is "308".
                views.weightHText.requestFocus();
                CommonUtil.showToast(this, R.string.hint_vehicle_weight_h_text, Toast.LENGTH_LONG);
                return false;
            }else if (Float.parseFloat(views.weightHText.getText().toString())<100){
                // Weights are entered in kilograms: "50" is rejected with this message, and "100"
                // passes.
                views.weightHText.requestFocus();
                CommonUtil.showMessage(this, "车头自重单位为KG,请重新录入", Toast.LENGTH_LONG);
                return false;
            }

            // 挂车自重
            if(views.weightGText.getText().toString().isEmpty()) {
                // The trailer weight follows the same rules: required, and at least 100.
                views.weightGText.requestFocus();
                CommonUtil.showToast(this, R.string.hint_vehicle_weight_g_text, Toast.LENGTH_LONG);
                return false;
            }else if (Float.parseFloat(views.weightGText.getText().toString())<100){
                views.weightGText.requestFocus();
                CommonUtil.showMessage(this, "挂车自重单位为KG,请重新录入", Toast.LENGTH_LONG);
                return false;
            }
        }


        // 车辆信息
        if(views.bulkLayout.getVisibility()==View.VISIBLE){
            // 车辆长度
            if(views.lengthSpinner.getSelectedItem() ==null || views.lengthSpinner.getSelectedItemId() ==0 ) {
                // Length id 0, meaning position 0, counts as not chosen while the bulk section is
                // visible.
                views.lengthSpinner.requestFocus();
                CommonUtil.showToast(this, R.string.hint_vehicle_length_text, Toast.LENGTH_LONG);
                return false;
            }
            // 额定载重

            if(views.weightText.getText().toString().isEmpty()){
                views.weightText.requestFocus();
                CommonUtil.showToast(this, R.string.hint_vehicle_weight_text, Toast.LENGTH_LONG);
                return false;
            }else if (Float.parseFloat(views.weightText.getText().toString())<100){
                // The rated load follows the same 100-kilogram minimum as the container weights.
                views.weightText.requestFocus();
                CommonUtil.showMessage(this, "额定载重单位为KG,请重新录入", Toast.LENGTH_LONG);
                return false;
            }

        }


        // 保险公司
        if(views.insurerText.getText().toString().isEmpty() ) {
            // The insurer is required for every vehicle type.
            views.insurerText.requestFocus();
            CommonUtil.showToast(this, R.string.hint_vehicle_insurer_text, Toast.LENGTH_LONG);
            return false;
        }

        // 核载吨数
        if(views.hyxText.getText().toString().isEmpty()){
            // The approved tonnage only has to be non-empty here; collectVehicle parses it later.
            views.hyxText.requestFocus();
            CommonUtil.showToast(this, R.string.hint_vehicle_hyx_text, Toast.LENGTH_LONG);
            return false;
        }


        // 车辆联系人
        if(views.linkerText.getText().toString().isEmpty() ) {
            // A contact person is required for every vehicle type.
            views.linkerText.requestFocus();
            CommonUtil.showToast(this, R.string.hint_vehicle_linker_text, Toast.LENGTH_LONG);
            return false;
        }

        // 车辆联系电话
        if(views.phoneText.getText().toString().isEmpty() ) {
            // An empty phone is reported before the format check below.
            views.phoneText.requestFocus();
            CommonUtil.showToast(this, R.string.hint_vehicle_phone_text, Toast.LENGTH_LONG);
            return false;
        }else if(!views.phoneText.getText().toString().matches("^1(3[0-9]|4[014-9]|5[0-35-9]|6[5-7]|7[0-9]|8[0-9]|9[0-35-9])\\d{8}$")) {
            // The phone must be 11 digits starting with 1, with an allowed second and third digit.
            // "13800000000" passes through 3[0-9], and "12000000000" fails because no branch
            // starts with 2.
            views.phoneText.requestFocus();
            CommonUtil.showToast(this, R.string.hint_phone_not_current, Toast.LENGTH_LONG);
            return false;
        };

        // 所属车队
        if(views.fleetId == null) {
            // A fleet must be chosen through the picker or loaded from the edited vehicle.
            views.fleetText.requestFocus();
            CommonUtil.showToast(this, R.string.hint_vehicle_fleet_text, Toast.LENGTH_LONG);
            return false;
        }

        // All visible required fields passed.
        return true;
    }


    /**
     * 取消
     *
     */
    private void bindCancelClick(){
        // Leaves the screen without saving; any uploaded photo stays on the server.
        views.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the screen; nothing from the form is kept.
                finish();
            }
        });
    }


    /**
     * 收集车辆信息
     */
    private VehicleInfo collectVehicle(){
        // Only add mode arrives here with vehicle null. In edit mode the passed-in object is
        // updated in place, keeping fields the form does not show.
        if(vehicle==null){
            vehicle=new VehicleInfo();
        }

        // 车牌 (when editing, the stored plate already ends with its colour)
        vehicle.setPlateNumber(views.plateText.getText().toString() + (editMode==1 ? "" :
                ((TextValue)views.colorSpinner.getSelectedItem()).getText().replace("色","").replace("黄","")));
        // 车牌颜色
        vehicle.setPlateColor(((TextValue)views.colorSpinner.getSelectedItem()).getValue());
        // 车辆进出分类
        vehicle.setInOut(DictionaryLoader.findLabel("vehicle_category", getSelectedCategory(views.inOutGroup)));
        // 车辆类别
        vehicle.setVehicleType(((TextValue)views.typeSpinner.getSelectedItem()).getValue());
        // 车辆长度
        vehicle.setLength(((TextValue)views.lengthSpinner.getSelectedItem()).getValue());

        // 车头自重
        if(!TextUtils.isEmpty(views.weightHText.getText().toString())){
            // Weights are parsed only when the field is non-empty. An empty field, for instance in
            // the hidden section, leaves the edited vehicle's previous value in place.
            vehicle.setPermittedWeight(Float.parseFloat(views.weightHText.getText().toString()));
        }
        // 挂车自重
        if(!TextUtils.isEmpty(views.weightGText.getText().toString())){
            vehicle.setGrossWeight(Float.parseFloat(views.weightGText.getText().toString()));
        }
        // 额定载重
        if(!TextUtils.isEmpty(views.weightText.getText().toString())){
            vehicle.setLoadWeight(Float.parseFloat(views.weightText.getText().toString()));
        }

        // 保险公司
        vehicle.setInsurer(views.insurerText.getText().toString());
        // 核载吨数
        if(!TextUtils.isEmpty(views.hyxText.getText().toString())){
            // Parsed only when present; validateForm has already ensured it is non-empty.
            vehicle.setRatedLoad(Float.parseFloat(views.hyxText.getText().toString()));
        }
        // 车辆联系人
        vehicle.setVehicleLinker(views.linkerText.getText().toString());
        // 联系电话
        vehicle.setVehiclePhone(views.phoneText.getText().toString());

        // 所属车队
        vehicle.setFleet(views.fleetId);
        // The shown fleet name is stored next to the id, so the two stay paired as the picker or
        // fillForm set them.
        vehicle.setFleetName(views.fleetText.getText().toString());

        // 运输申请
        if (views.hhlyCheckBox.isEnabled() && !"308".equals(((TextValue)views.typeSpinner.getSelectedItem()).getValue())){
            // The checkbox state is sent only when the checkbox is enabled and the type is not
            // "308". Every other case sends "0".
            vehicle.setTransportApply(views.hhlyCheckBox.isChecked()?"1":"0");
        }else{
            vehicle.setTransportApply("0");
        }
        // 备注
        vehicle.setRemark(views.remarksText.getText().toString());

        // 行驶证图片
        vehicle.setVehiclePhoto(photoPath);

        // 创建人
        vehicle.setDeclareDeptCode(UserSession.getUserId());
        // The declaring department and creator fields come from the logged-in session on every
        // submit, add or update.
        vehicle.setDeclareDeptName(UserSession.getNickname());
        vehicle.setCreator(UserSession.getAccount());

        // The caller ignores this return and reads the vehicle field directly.
        return vehicle;
    }


    //////////////////////////////////////图片文件加载/////////////////////////////////
    /**
     * 通过文件名加载图像并显示在图像框中
     *
     */
    private void loadPhotoImage(String photoName){
        // Asks the server for the image stored under the given name.
        ApiRequest request=new ImageNameRequest();

        request.setCallback(new DataCallback<String>() {
            @Override
            public void onResult(boolean success, String message, String photoData) {
                if(success){
                    if(photoData!=null){
                        // The response carries the image as a string, which BitmapDecoder turns
                        // into a Bitmap for photoView.
                        Bitmap bitmap = BitmapDecoder.decodeBitmap(photoData);
                        views.photoView.setImageBitmap(bitmap);
                    }
                }else{
                    CommonUtil.showMessage(VehicleEditActivity.this,message, Toast.LENGTH_SHORT);
                }
            }
        });
        // Uses the parameter, which shadows the photoName field of the same name.
        request.execute(photoName);
    }



    /**
     * 向后台上传图片文件
     *
     * @param bitmap 图像
     */
    private void uploadPhoto(Bitmap bitmap) {
        String fileName="";
        // The file is read straight from photoPath, so the path must point to a readable local
        // file when the upload starts.
        File file=new File(photoPath);
        final MediaType MEDIA_TYPE_ZIP = MediaType.parse("application/octet-stream");

        RequestBody fileBody = RequestBody.create(MEDIA_TYPE_ZIP, file);
        // Uses the text after the last slash as the upload name: "/storage/DCIM/a.jpg" becomes
        // "a.jpg".
        fileName=photoPath.substring(photoPath.lastIndexOf("/")+1);

        // A multipart form carrying the account name and the file as "uploadFile".
        RequestBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("username", UserSession.getAccount())
                .addFormDataPart("uploadFile", fileName, fileBody)
                .build();
        Request request = new Request.Builder()
                .url(ApiUrls.uploadImageUrl)
                .post(requestBody)
                .build();

        // enqueue runs the call on OkHttp's worker thread, so both callbacks run off the UI
        // thread.
        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Widgets and fields are touched only on the UI thread, hence the hop back.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // photoPath is set back to the last uploaded name, so a submit never
                        // carries the local path of a failed upload.
                        photoPath=photoName;
                        CommonUtil.showMessage(VehicleEditActivity.this, e.toString(), Toast.LENGTH_SHORT);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException{
                // The body is read here on the worker thread; it can be read only once.
                final String responseData = response.body().string();
                Map<String, String> parsed = null;
                try {
                    // Gson parses the reply into a map. Malformed JSON is caught and leaves parsed
                    // null, which the UI code below treats as a failure.
                    parsed = new Gson().fromJson(responseData, HashMap.class);
                } catch (JsonParseException e) {
                }
                final Map<String, String> responseMap = parsed;
                // Captured as a final value so the UI runnable can read the HTTP status.
                final boolean success = response.isSuccessful();

                // 显示上传结果
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String result = responseMap == null ? null : responseMap.get("result");
                        if (success && result != null) {
                            views.photoView.setImageBitmap(bitmap);
                            // Replacing the local path with the server's name makes the vehicle
                            // submit the uploaded file. This happens only when the HTTP status is
                            // successful and the reply names the file; otherwise the last
                            // uploaded name is kept.
                            photoPath=result;
                            photoName=photoPath;
                        } else {
                            // Same fallback as onFailure. The server's message is shown when the
                            // reply had one, otherwise a generic failure text.
                            photoPath=photoName;
                            String message = responseMap == null ? null : responseMap.get("message");
                            CommonUtil.showMessage(VehicleEditActivity.this, message != null ? message : "上传图片失败", Toast.LENGTH_SHORT);
                        }
                    }
                });
            }
        });
    }


    /**
     * 装配车辆队下拉列表
     */
    private void setupFleetSpinner() {

        // Same row pattern as the colour adapter, over fleetOptions.
        fleetAdapter = new ArrayAdapter<TextValue>(this, R.layout.spinner_checked_text, fleetOptions) {

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {

                View view = View.inflate(getContext(), R.layout.spinner_item_layout, null);
                TextView itemText = (TextView) view.findViewById(R.id.spinner_item_label);
                ImageView imageView = (ImageView) view.findViewById(R.id.spinner_item_checked_image);
                itemText.setText(fleetOptions.get(position).getText());

                if (views.fleetSpinner.getSelectedItemPosition() == position) {
                    view.setBackgroundColor(getResources().getColor(R.color.light_grey));
                    imageView.setImageResource(R.drawable.check_selected);
                } else {
                    view.setBackgroundColor(getResources().getColor(R.color.white));
                    imageView.setImageResource(R.drawable.check_unselect);
                }

                return view;
            }
        };

        fleetAdapter.setDropDownViewResource(R.layout.spinner_item_layout);
        views.fleetSpinner.setAdapter(fleetAdapter);
        views.fleetSpinner.setSelection(0);

        // Fleet selection goes through this text and the searchable picker. fleetId is set by the
        // picker, not by this spinner.
        views.fleetText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFleetPicker();
            }
        });
    }

    /**
     * 加载车辆队选项
     */
    private void loadFleets() {

        // The two arguments are passed as-is to CompanyTypeRequest.
        ApiRequest request = new CompanyTypeRequest();

        request.setCallback(new ResultCallback<List<TextValue>>() {
            @Override
            public void onResult(boolean success, List<TextValue> result) {
                if (success) {
                    // 无车队时以当前用户作为默认选项
                    if (result.size() <= 0) {
                        TextValue textValue = new TextValue();
                        textValue.setText(UserSession.getNickname());
                        textValue.setValue(UserSession.getUserId());
                        result.add(0, textValue);
                    }
                    // Appended asynchronously, once the reply arrives, after onCreate has
                    // finished.
                    fleetOptions.addAll(result);
                    fleetAdapter.notifyDataSetChanged();

                    if (vehicle != null) {
                        // Selects by fleet id in the returned list. Its positions match the
                        // spinner only while fleetOptions was empty before this append.
                        selectSpinnerValue(views.fleetSpinner, result, vehicle.getFleet());
                    }
                }
            }
        });
        request.execute("C", "承运人");
    }


    /**
     * 显示车辆队选择对话框
     */
    public void showFleetPicker() {
        List<String> pickerItems = new ArrayList<>();

        // Entries with a null or empty value are left out, so the picker offers only options that
        // map to a fleet id.
        for (int i = 0; i < fleetOptions.size(); i++) {
            if (fleetOptions.get(i).getValue()==null || "".equals(fleetOptions.get(i).getValue())) {
                continue;
            }
            pickerItems.add(fleetOptions.get(i).getText());
        }

        SelectDialogBuilder builder = new SelectDialogBuilder(this);
        builder.setItems(pickerItems);
        builder.setSearchVisible(true);
        builder.setTitle("请选择所属车队");
        builder.setListener(new SelectDialogBuilder.OnItemSelectListener() {
            @Override
            public void onItemSelected(String text, int value) {
                // Looked up by name because the picker list is filtered, so its positions do not
                // line up with fleetOptions. With duplicate names, the first match wins.
                views.fleetId = findFleetIdByName(text);
                views.fleetText.setText(text);
            }
        });
        builder.show().setSizeRatio(0.9, 0.9, this);
    }


    /**
     * Returns the value of the first option whose text equals the name. It returns null when none
     * matches, and validateForm then blocks submit.
     */
    public String findFleetIdByName(String text){
        for (int i = 0; i < fleetOptions.size(); i++) {
            if (fleetOptions.get(i).getText().equals(text)) {
                return fleetOptions.get(i).getValue();
            }
        }
        return null;
    }

    /**
     * 选择Spinner值
     *
     * @param spinner  下拉列表
     * @param options  选择集合
     * @param selected 被选择值
     */
    private void selectSpinnerValue(Spinner spinner,
                                    List<TextValue> options,
                                    String selected) {
        // A null or empty value leaves the spinner's current selection unchanged.
        if (selected == null || selected.isEmpty()) {
            return;
        }

        // Selects the first option whose value equals the given one. With no match, the selection
        // is left as it was.
        for (int i = 0; i < options.size(); i++) {
            if (selected.equals(options.get(i).getValue())) {
                spinner.setSelection(i);
                break;
            }
        }
    }
}
