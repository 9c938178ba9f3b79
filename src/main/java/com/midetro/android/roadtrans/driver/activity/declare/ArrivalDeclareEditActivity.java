/*
 * Screen where a driver fills in an arrival declaration for waybills that an earlier screen stored
 * in the application parameters under "declare_dispatch_tag". On creation it clears the shared
 * person, picture-name and file caches. It then pre-fills the truck and driver fields from the
 * first waybill and starts requests for load places, vehicle details and, for flag "S", the
 * overweight rule. Their callbacks fill spinners, vehicle fields and driver suggestions.
 * Companions and trip-card pictures are picked in other screens and read back from TaskCache and
 * TextListCache when those screens return. On Next, the input is validated, one TransportTask per
 * waybill is stored under "declare_task_tag", and TaskDeclareEditActivity opens.
 */
package com.midetro.android.roadtrans.driver.activity.declare;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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
import androidx.appcompat.app.AppCompatActivity;

import com.github.chrisbanes.photoview.PhotoView;
import com.midetro.android.library.view.datetime.DateTimeDialog;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.fymanger.SelectPictureForAllActivity;
import com.midetro.android.roadtrans.driver.activity.fymanger.YQTaskAllPersonSelectActivity;

import app.net.http.ApiRequest;
import app.net.request.ResultCallback;
import app.core.UserSession;
import app.api.request.ToolbarHelper;
import app.ui.wheel.PickerType;
import app.toast.CommonUtil;
import app.toast.PhoneUtil;
import app.popup.DictionaryLoader;
import app.popup.FileCache;
import app.popup.TaskCache;
import app.popup.TextListCache;
import app.notify.DriverApplication;
import app.validation.IdCardValidator;
import app.notify.ToastUtils;
import fleet.model.CodeRelation;
import fleet.model.DriverInfo;
import fleet.model.TextValue;
import fleet.model.VehicleInfo;
import app.consign.ticket.PersonInfo;
import app.dispatch.task.TransportTask;
import app.dispatch.task.WaybillInfo;
import app.api.request2.CodeRelationListRequest;
import app.api.request2.VehicleInfoRequest;
import app.truck.api.BaseNameQuery;

import java.io.IOException;
import java.io.InputStream;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Form fields are public and are bound once in bindViews; every other method uses them on the
 * assumption that bindViews has already run.
 */
public class ArrivalDeclareEditActivity extends AppCompatActivity {
    public TextView truckNoText=null;//车牌号
    public AutoCompleteTextView driverEdit=null;//司机姓名
    public EditText linkNoEdit=null;//司机手机号
    public EditText idNumberEdit=null;//司机身份证号
    public Spinner enterPlaceSpinner=null;//装货地
    public Spinner gclgSpinner=null;//高出铁路
    public TextView perTimeText=null;//装货时间
    public Spinner healthSpinner=null;//是否是传染病
    public Spinner driveNumSpinner=null;//驾乘人数
    public TextView truckPersonListText=null;//随乘人员
    public Spinner xingChengStarSpinner=null;//星程卡推送
    public TextView xingChengKaPictureText=null;//行程卡
    public TextView mustFillFlagText=null;//申报必填
    public Spinner axleTypeSpinner=null;//车轴车型编码
    public TextView iconText=null;//车型车轴图标
    public EditText axleNumberEdit=null;//车轴数
    public EditText totalMassLimitEdit=null;//总质量
    public EditText roadTransCertificateEdit=null;//车辆道路运输证号
    public EditText trailerVehicleNumberEdit=null;//挂车号
    public EditText trailerRoadTransCertificateEdit=null;//挂车道路运输证号
    public EditText qualificationCertificateEdit=null;//司机从业资格证号
    public TextView nextStepText=null;//下一步
    /**
     * Replaced in fillFromDispatch by the list from the application parameters, so the empty list
     * created here is discarded once that method runs.
     */
    public List<WaybillInfo> dispatchItems = new ArrayList<>();
    /**
     * Output of buildDeclareTasks, with one entry per waybill; it is cleared before each rebuild
     * and handed to the next screen through the application parameters.
     */
    public List<TransportTask> declareTasks=new ArrayList<>();
    public ArrayAdapter<TextValue> enterPlaceAdapter;
    /**
     * Backing list of enterPlaceAdapter; it starts empty and loadEnterPlaces appends to it, so the
     * adapter must be notified after each change.
     */
    public List<TextValue> enterPlaces=new ArrayList<>();
    /**
     * Reassigned in initSpinners to the VEHICLE_ATTRIBUTE dictionary list that also backs
     * axleTypeSpinner, so list index i is spinner position i; the axle listener and
     * OneVehicleInfoCallback both rely on that.
     */
    public List<TextValue> axleTypes = new ArrayList<>();
    public Dialog photoDialog;
    /**
     * Overwritten from the "flag_tag" extra in onCreate; only "S" triggers checkOverweightFlag, so
     * a missing extra gives null and the overweight fields stay optional.
     */
    public String flagTag="S" ;
    /**
     * Backing list of driverSuggestionAdapter; each map holds "text" as the qualification
     * certificate and "value" as "name/phone", built in OneVehicleInfoCallback and read by the
     * driver item listener.
     */
    public List<Map<String, String>> driverSuggestions = new ArrayList<>();
    public SimpleAdapter driverSuggestionAdapter;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Caches are cleared before anything reads them, so companions, picture names and files
        // from an earlier declaration do not carry into this one.
        TaskCache.clearTasks();
        setContentView(R.layout.activity_declare_arrival_edit);
        flagTag=getIntent().getStringExtra("flag_tag");
        TextListCache.clearNames();
        FileCache.clearFiles();
        initContent();
    }

    /**
     * Order matters: bindViews runs first because every later step uses the view fields, and
     * initSpinners precedes fillFromDispatch because the callbacks that fillFromDispatch starts
     * use enterPlaceAdapter, axleTypes and axleTypeSpinner.
     */
    public final void initContent(){
        ToolbarHelper.setupToolbar(this, R.string.title_declare_arrival_edit);
        bindViews();
        bindNextStep();
        initSpinners();
        fillFromDispatch();
        bindDatePicker();
        this.initPhotoDialog();
        this.iconText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ArrivalDeclareEditActivity.this.photoDialog.show();
            }
        });
        // Creates the suggestion adapter and its backing list hookup that OneVehicleInfoCallback
        // later fills with the vehicle's drivers.
        this.initDriverSuggestions();
        // Only flag "S" asks the server whether the overweight fields are required; for any other
        // flag, including null, mustFillFlagText stays hidden as bindViews left it.
        if("S".equals(flagTag)){
            this.checkOverweightFlag();
        }
        // 选择车型车轴之后，设置车轴数和车辆限重
        axleTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int idx, long id) {
                // 判断选中项是否为空且不是第一项
                if (ArrivalDeclareEditActivity.this.axleTypeSpinner.getSelectedItem() != null
                        && ArrivalDeclareEditActivity.this.axleTypeSpinner.getSelectedItemId() != 0) {
                    // The value must have at least three characters: its first character becomes
                    // the axle count and everything from index 3 on becomes the mass limit, so a
                    // value "6ab49" gives axle "6" and limit "49".
                    String axleInfo = axleTypes.get(ArrivalDeclareEditActivity.this.axleTypeSpinner.getSelectedItemPosition()).getValue();
                    ArrivalDeclareEditActivity.this.axleNumberEdit.setText(axleInfo.substring(0, 1));
                    ArrivalDeclareEditActivity.this.totalMassLimitEdit.setText(axleInfo.substring(3));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // 设置司机姓名关联值
        driverEdit.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                @SuppressWarnings("unchecked")
                Map<String, String> item = (Map<String, String>) parent.getItemAtPosition(position);
                // Each suggestion keeps the certificate under "text" and "name/phone" under
                // "value"; for "A/555" the split gives name "A" and phone "555". The -1 limit
                // keeps a trailing empty part, so "A/" still has an index 1 holding an empty
                // phone.
                qualificationCertificateEdit.setText(item.get("text"));
                driverEdit.setText(item.get("value").split("/", -1)[0]);
                linkNoEdit.setText(item.get("value").split("/", -1)[1]);
            }
        });
    }

    public final void bindViews(){

        this.truckNoText=(TextView)findViewById(R.id.activity_declare_task_truck_no_textview);
        this.driverEdit=(AutoCompleteTextView) findViewById(R.id.activity_declare_task_driver_edittext);
        this.linkNoEdit=(EditText)findViewById(R.id.activity_declare_task_linkno_edittext);
        this.idNumberEdit=(EditText)findViewById(R.id.activity_declare_task_idnumber_edittext);
        this.enterPlaceSpinner=(Spinner)findViewById(R.id.activity_declare_task_enter_place_spinner);
        this.gclgSpinner=(Spinner)findViewById(R.id.activity_declare_task_gclg_spinner);
        this.perTimeText=(TextView)findViewById(R.id.activity_declare_task_pertime_textview);
        this.healthSpinner=(Spinner)findViewById(R.id.activity_declare_task_health_spinner);
        this.driveNumSpinner=(Spinner)findViewById(R.id.activity_declare_task_drivenum_spinner);
        this.truckPersonListText=(TextView)findViewById(R.id.activity_declare_task_truckperson_list_TextView);
        this.xingChengStarSpinner=(Spinner)findViewById(R.id.activity_declare_task_xingchengstar_spinner);
        this.xingChengKaPictureText=(TextView)findViewById(R.id.activity_declare_task_xingchengka_picture_TextView);
        this.mustFillFlagText=(TextView)findViewById(R.id.activity_declare_task_must_fill_flag_textView);
        this.axleTypeSpinner=(Spinner)findViewById(R.id.activity_declare_task_vehicle_axle_type_spinner);
        this.iconText=(TextView)findViewById(R.id.activity_declare_task_icon_textView);
        this.axleNumberEdit=(EditText)findViewById(R.id.activity_declare_task_axle_number_editText);
        this.totalMassLimitEdit=(EditText)findViewById(R.id.activity_declare_task_totalmasslimit_editText);
        this.roadTransCertificateEdit=(EditText)findViewById(R.id.activity_declare_task_roadtranscertificate_editText);
        this.trailerVehicleNumberEdit=(EditText)findViewById(R.id.activity_declare_task_trailervehiclenumber_editText);
        this.trailerRoadTransCertificateEdit=(EditText)findViewById(R.id.activity_declare_task_trailerroadtranscertificate_editText);
        this.qualificationCertificateEdit=(EditText)findViewById(R.id.activity_declare_task_qualificationcertificate_editText);
        this.nextStepText=(TextView)findViewById(R.id.activity_declare_task_next_step_textView);

        // Hidden until checkOverweightFlag reports that the overweight fields are required;
        // validateInput checks those fields only while this marker is visible.
        this.mustFillFlagText.setVisibility(View.GONE);
        // Axle count and mass limit can't be typed; they are filled only from the axle-type
        // selection or the vehicle lookup.
        this.axleNumberEdit.setEnabled(false);
        this.totalMassLimitEdit.setEnabled(false);

        //随乘人员选择
        this.truckPersonListText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ArrivalDeclareEditActivity.this, YQTaskAllPersonSelectActivity.class);
                // Request code 100 makes onActivityResult re-read the companions from TaskCache.
                startActivityForResult(intent, 100);
            }
        });

        //行程卡图片选择
        xingChengKaPictureText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ArrivalDeclareEditActivity.this, SelectPictureForAllActivity.class);
                // Picker settings are selection mode 2, at most 3 pictures and 4 columns; request
                // code 101 makes onActivityResult refresh the picture summary.
                intent.putExtra("mSelectionMode", 2);
                intent.putExtra("mMaxSelectNum", 3);
                intent.putExtra("mSpanCount", 4);
                intent.putExtra("title", "选择行程卡截图");
                startActivityForResult(intent, 101);
            }
        });
    }

    /**
     * Shows the companion names from TaskCache joined by commas, so persons A and B give "A,B";
     * with no companions the text is cleared.
     */
    public final void showTruckPersons() {
        List<PersonInfo> persons = TaskCache.getTasks();
        if (persons.size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (PersonInfo person : persons) {
                builder.append(person.getName());
                builder.append(',');
            }
            // Removes the comma appended after the last name, which is valid only because the list
            // is non-empty in this branch.
            builder.deleteCharAt(builder.length() - 1);
            this.truckPersonListText.setText(builder.toString());
        }
        else {
            this.truckPersonListText.setText(null);
        }
    }

    /**
     * Entry point of the Next button; all of the work happens in saveAndOpenTask.
     */
    public final void goToNextStep() {
        saveAndOpenTask();
    }

    public final void saveAndOpenTask(){
        // Nothing is built or opened unless every check in validateInput passes; a failed check
        // has already shown its own message.
        if (validateInput()) {
            //生成填报任务
            declareTasks.clear();
            buildDeclareTasks();
            DriverApplication application = (DriverApplication)getApplication();
            // The next screen gets the tasks from the application parameters under this key, not
            // from the Intent.
            application.putParam("declare_task_tag", declareTasks);
            Intent intent = new Intent(this,TaskDeclareEditActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, which shows one toast and returns
     * false. The order is driver name, phone present and valid, ID present and valid, then, only
     * while mustFillFlagText is visible, axle type, tractor road transport certificate and
     * qualification certificate, and finally the passenger count and the duplicate ID check.
     */
    public boolean validateInput(){
        //校验一些字段
        if(TextUtils.isEmpty(driverEdit.getText().toString())) {
            CommonUtil.showToast(this, "司机姓名不能为空！", Toast.LENGTH_LONG);
            return false;
        }
        if(TextUtils.isEmpty(linkNoEdit.getText().toString())) {
            CommonUtil.showToast(this, "司机联系方式不能为空！", Toast.LENGTH_LONG);
            return false;
        }
        if(!PhoneUtil.isValidPhone(linkNoEdit.getText().toString())) {
            CommonUtil.showToast(this, "请输入正确的联系方式！", Toast.LENGTH_LONG);
            return false;
        }
        // StringUtils.isBlank also rejects input made only of spaces, unlike the TextUtils.isEmpty
        // checks above.
        if (StringUtils.isBlank(idNumberEdit.getText().toString())) {
            CommonUtil.showToast(this, "司机身份证号不能为空！", Toast.LENGTH_LONG);
            return false;
        }
        if (!IdCardValidator.isValid(idNumberEdit.getText().toString())) {
            CommonUtil.showToast(this, "身份证号格式错误！", Toast.LENGTH_LONG);
            return false;
        }

        if (this.mustFillFlagText.getVisibility() == View.VISIBLE) {
            if (axleTypeSpinner.getSelectedItem() == null || axleTypeSpinner.getSelectedItemId() == 0) {
                CommonUtil.showToast(this, "请选择车轴车型！", Toast.LENGTH_LONG);
                return false;
            }
            if(TextUtils.isEmpty(roadTransCertificateEdit.getText().toString())) {
                CommonUtil.showToast(this, "车头道路运输证号不能为空！", Toast.LENGTH_LONG);
                return false;
            }
            if(TextUtils.isEmpty(qualificationCertificateEdit.getText().toString())) {
                ToastUtils.showLong("司机从业资格证号不能为空！");
                return false;
            }
        }

        // Both sides add one, so the check reduces to the selected item id equalling the number of
        // companions in TaskCache; for example, two companions need id 2.
        if(driveNumSpinner.getSelectedItemId() + 1 != TaskCache.getTasks().size() + 1) {
            ToastUtils.showLong("驾乘人数错误,应为司机与随乘人员总和！");
            return false;
        }

        // The driver is appended to each person list later in buildDeclareTasks, so a companion
        // carrying the driver's ID number would appear twice.
        for (PersonInfo person : TaskCache.getTasks()) {
            //过滤司机重复信息
            if (StringUtils.equals(person.getIdNumber(), idNumberEdit.getText().toString())) {
                ToastUtils.showLong("随行人员身份证号与司机身份证号重复！");
                return false;
            }
        }

        return true;
    }

    //  此处生成填报任务，司机信息只加一次，即司机任务跟司机是一对一关系
    //  PersonList为所有人员包括司机信息
    public void buildDeclareTasks(){
        // One task is built per waybill, with the shared form values copied into each; three
        // waybills give three tasks with dpXh "1", "2" and "3".
        for(int i=0;i<dispatchItems.size();i++){
            WaybillInfo waybillInfo=dispatchItems.get(i);
            TransportTask declareTask=new TransportTask();
            declareTask.setTruckNo(this.truckNoText.getText().toString());
            declareTask.setDriver(this.driverEdit.getText().toString());
            declareTask.setLinkNo(this.linkNoEdit.getText().toString());
            declareTask.setIdNumber(this.idNumberEdit.getText().toString());

            //星程卡推送
            if(this.xingChengStarSpinner.getSelectedItem()!=null) {
                if(this.xingChengStarSpinner.getSelectedItemId()==0){
                    declareTask.setStarUser("0");
                }
                else{
                    declareTask.setStarUser("1");
                }
            }

            //设置人员
            List<PersonInfo> personList = new ArrayList<>();
            personList.addAll(TaskCache.getTasks());
            PersonInfo driver = new PersonInfo();
            driver.setIdNumber(idNumberEdit.getText().toString());
            driver.setName(driverEdit.getText().toString());
            driver.setLinkNo(linkNoEdit.getText().toString());
            driver.setStarUser(declareTask.getStarUser());
            personList.add(driver);
            declareTask.setPersonList(personList);

            // An empty spinner yields null here.
            declareTask.setRailHigh(this.gclgSpinner.getSelectedItem() == null ? null : ((TextValue)this.gclgSpinner.getSelectedItem()).getValue());
            declareTask.setEnterPlace(this.enterPlaceSpinner.getSelectedItem() == null ? null : ((TextValue)this.enterPlaceSpinner.getSelectedItem()).getValue());
            declareTask.setPrepTime(this.perTimeText.getText().toString());
            // Health is inverted from the position: the first option stores "1" and any other
            // option stores "0".
            declareTask.setHealth(this.healthSpinner.getSelectedItemId()==0?"1":"0");

            // Stored as id plus one, the same count that validateInput compared with the
            // companions plus the driver.
            declareTask.setDriverNum(String.valueOf(this.driveNumSpinner.getSelectedItemId() + 1));

            // Takes the dictionary value of the chosen axle type, the same string whose parts
            // filled the axle count and mass limit.
            declareTask.setVehicleType(((TextValue)this.axleTypeSpinner.getSelectedItem()).getValue());
            declareTask.setAxleNumber(this.axleNumberEdit.getText().toString());
            declareTask.setTotalMassLimit(this.totalMassLimitEdit.getText().toString());
            declareTask.setRoadTransCert(this.roadTransCertificateEdit.getText().toString());
            declareTask.setTrailerVehicleNumber(this.trailerVehicleNumberEdit.getText().toString());
            declareTask.setTrailerRoadTransCert(this.trailerRoadTransCertificateEdit.getText().toString());
            declareTask.setQualificationCert(this.qualificationCertificateEdit.getText().toString());

            // From here on, fields come from the current waybill rather than from the form.
            declareTask.setEntrustNo(waybillInfo.getEntrustNo());
            declareTask.setNbwtNo(waybillInfo.getNbWtNo());
            declareTask.setZyOrder(waybillInfo.getZydd());
            declareTask.setZyPlace(waybillInfo.getZyPlace());
            declareTask.setCargoMark(waybillInfo.getCargoMark());
            declareTask.setConsignee(waybillInfo.getConsignee());
            declareTask.setConsigneePhone(waybillInfo.getConsigneePhone());
            declareTask.setCargoDescribe(waybillInfo.getCargoDescription());
            declareTask.setWeight(waybillInfo.getWeight());
            declareTask.setAmount(waybillInfo.getAmount());
            declareTask.setPermitNo(waybillInfo.getPermitNo());
            declareTask.setStartAddress(waybillInfo.getStartAddress());
            declareTask.setEndAddress(waybillInfo.getEndAddress());
            declareTask.setRemarks(waybillInfo.getRemarks());
            declareTask.setAdderComp(waybillInfo.getAdderComp());
            declareTask.setAdderName(waybillInfo.getAdderName());
            declareTask.setIsMulti(waybillInfo.getIsMulti());
            // One-based sequence number of this waybill within the declaration.
            declareTask.setDpXh(String.valueOf(i + 1));
            declareTask.setAssignId(waybillInfo.getClassignId());
            declareTask.setPalletId(waybillInfo.getPalletId());
            declareTask.setPalletCheckCode(waybillInfo.getPalletCheckCode());
            declareTask.setJsFlag(waybillInfo.getSettleFlag());
            declareTask.setHpType(waybillInfo.getHpType());
            // Fixed values for a new declaration: state "00", not printed, submitted from the
            // Android client, with the declarer taken from UserSession.
            declareTask.setState("00");
            declareTask.setIsPrint("0");
            declareTask.setDeclarer(UserSession.getAccount());
            declareTask.setDeclarerName(UserSession.getAddress());
            declareTask.setApplySource("ANDROID");
            declareTasks.add(declareTask);
        }
    }

    //根据一个图片源来生成显示控件
    public final PhotoView createPhotoView() {
        // Builds the zoomable view of the bundled axle-type chart shown when iconText is tapped;
        // try-with-resources closes the resource stream.
        PhotoView photoView = new PhotoView(this);
        photoView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Drawable image = null;
        try (InputStream in = getResources().openRawResource(R.mipmap.vehicle_type_and_axel)) {
            image = BitmapDrawable.createFromStream(in, null);
        } catch (IOException e) {
            // A failure while closing leaves the decoded image in place.
        }
        // If decoding failed, the drawable is null and the view shows nothing.
        photoView.setImageDrawable(image);
        return photoView;
    }
    /**
     * The load-place list is still empty here and is filled later by loadEnterPlaces, while the
     * GCLG and axle-type lists come directly from DictionaryLoader.
     */
    public final void initSpinners(){
        //装货地的Spinner的数据源的获取
        enterPlaceAdapter = new ArrayAdapter<TextValue>(this,android.R.layout.simple_spinner_dropdown_item,enterPlaces);
        this.enterPlaceSpinner.setAdapter(enterPlaceAdapter);

        //高出铁路的Spinner的数据源的获取
        List<TextValue> hightList=DictionaryLoader.getCodeList("GCLG");
        ArrayAdapter<TextValue> spinnerAdapter = new ArrayAdapter<TextValue>(this,android.R.layout.simple_spinner_dropdown_item,hightList);
        this.gclgSpinner.setAdapter(spinnerAdapter);

        // 在Spinner中加载车型车轴数据
        axleTypes = DictionaryLoader.getCodeList("VEHICLE_ATTRIBUTE");
        ArrayAdapter<TextValue> vehicleTypeAdapter = new ArrayAdapter<TextValue>(this, android.R.layout.simple_spinner_dropdown_item, axleTypes);
        this.axleTypeSpinner.setAdapter(vehicleTypeAdapter);
    }

    /**
     * Requires the "declare_dispatch_tag" parameter to hold at least one waybill; the first
     * waybill supplies the truck, driver, phone, ID and certificate defaults for every task.
     */
    public final void fillFromDispatch(){
        DriverApplication application = (DriverApplication)getApplication();
        dispatchItems = ( List<WaybillInfo>)application.getParam("declare_dispatch_tag");
        this.truckNoText.setText(dispatchItems.get(0).getTruckNo());
        this.driverEdit.setText(dispatchItems.get(0).getDriver());
        this.linkNoEdit.setText(dispatchItems.get(0).getLinkNo());
        this.idNumberEdit.setText(dispatchItems.get(0).getIdNumber());
        this.qualificationCertificateEdit.setText(dispatchItems.get(0).getQualificationCertificate());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // Preparation time defaults to the current time, in the same "yyyy-MM-dd HH:mm" pattern
        // that bindDatePicker parses and writes.
        this.perTimeText.setText(sdf.format(new Date()));
        // Both lookups are keyed by the first waybill: one by its loading place and the other by
        // its truck number.
        this.loadEnterPlaces(this.dispatchItems.get(0).getZyPlace());
        this.loadVehicleInfo(this.dispatchItems.get(0).getTruckNo());
    }

    public final void bindDatePicker() {
        this.perTimeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Date defDate = null;
                //判断perTimeText中是否有选中时间
                if (!ArrivalDeclareEditActivity.this.perTimeText.getText().toString().equals("")) {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    ParsePosition pos = new ParsePosition(0);
                    // Parsing with a ParsePosition returns null instead of throwing when the text
                    // doesn't match, so unreadable text opens the dialog with no preset date.
                    defDate = simpleDateFormat.parse(ArrivalDeclareEditActivity.this.perTimeText.getText().toString(), pos);
                }
                DateTimeDialog dialog = new DateTimeDialog(ArrivalDeclareEditActivity.this, PickerType.ALL, false, "");
                dialog.setSelectedDate(defDate);
                dialog.setDateSelectListener(new DateTimeDialog.DateSelectListener() {
                    @Override
                    public void onDateSelected(Date date) {
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        // The chosen date is written back in the same pattern, so the next tap can
                        // parse it again.
                        ArrivalDeclareEditActivity.this.perTimeText.setText(simpleDateFormat.format(date));
                    }
                });
                dialog.show();
            }
        });
    }

    public final void initPhotoDialog() {
        // One dialog is built up front and reused each time the icon is tapped; it is sized to
        // fill the window, and tapping the image closes it.
        this.photoDialog = new Dialog(this);
        WindowManager.LayoutParams lp = this.photoDialog.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        this.photoDialog.getWindow().setAttributes(lp);

        PhotoView imageView = this.createPhotoView();
        this.photoDialog.setContentView(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ArrivalDeclareEditActivity.this.photoDialog.dismiss();
            }
        });
    }

    // 设置司机姓名提示
    public final void initDriverSuggestions() {
        // Threshold 0, together with showing the drop-down on every touch, lists all of the
        // vehicle's drivers before anything is typed; returning false lets the touch continue to
        // the field's normal handling.
        this.driverEdit.setThreshold(0);
        this.driverEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                ArrivalDeclareEditActivity.this.driverEdit.showDropDown();
                return false;
            }
        });
        // The adapter wraps the driverSuggestions list itself, so entries added to that list
        // appear after notifyDataSetChanged, with "text" on the first line and "value" on the
        // second.
        this.driverSuggestionAdapter = new SimpleAdapter(
                this,
                this.driverSuggestions,
                android.R.layout.simple_list_item_2,
                new String[] {"text", "value"},
                new int[] {android.R.id.text1, android.R.id.text2});
        this.driverEdit.setAdapter(this.driverSuggestionAdapter);
    }

    // 验证超载标识是否需要填写
    public final void checkOverweightFlag() {
        // Queries the code relation for "CONTROL_OVERWEIGHT_FLAG"; the callback is registered
        // before the arguments are set on the request.
        ApiRequest request = new CodeRelationListRequest();
        request.execute(new ResultCallback<List<CodeRelation>>() {
            @Override
            public void onResult(boolean success, List<CodeRelation> data) {
                // The marker is hidden only when the request succeeds with a non-empty list whose
                // first value is not "1". A value of "1", an empty list or a failed request all
                // show the marker and make the vehicle fields required.
                if (success && data != null && data.size() > 0
                        && !"1".equals(data.get(0).getValue())) {
                    ArrivalDeclareEditActivity.this.mustFillFlagText.setVisibility(View.GONE);
                }
                else {
                    ArrivalDeclareEditActivity.this.mustFillFlagText.setVisibility(View.VISIBLE);
                }
            }
        });
        request.setArgs(new String[] {"CONTROL_OVERWEIGHT_FLAG", null});
    }

    public final void bindNextStep() {

        this.nextStepText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ArrivalDeclareEditActivity.this.goToNextStep();
            }
        });
        this.nextStepText.setEnabled(true);
        // Sets the button's background drawable to level 1 at the same time as enabling the
        // button.
        this.nextStepText.getBackground().setLevel(1);
    }

    /**
     * Fetches the vehicle record for this truck number; OneVehicleInfoCallback fills the vehicle
     * fields and driver suggestions from it.
     */
    public final void loadVehicleInfo(String truckNo) {
        ApiRequest request = new VehicleInfoRequest();
        OneVehicleInfoCallback callback = new OneVehicleInfoCallback();
        request.execute(callback);
        request.setArgs(new String[]{truckNo});
    }

    public final void loadEnterPlaces(String zyPlace){
        ApiRequest request = new BaseNameQuery();
        request.execute(new ResultCallback<List<TextValue>>() {
            @Override
            public void onResult(boolean success, List<TextValue> result) {
                if(success && result != null){
                    // Results are appended to the list the adapter wraps, and then the second
                    // entry (position 1) is preselected. A failed or null result leaves the
                    // spinner empty, so buildDeclareTasks stores a null load place.
                    enterPlaces.addAll(result);
                    enterPlaceAdapter.notifyDataSetChanged();
                    enterPlaceSpinner.setSelection(1);
                }
            }
        });
        request.setArgs(new String[]{zyPlace});
    }

    // 根据车牌查询到车辆信息后填写车辆相关资料
    private class OneVehicleInfoCallback implements ResultCallback<VehicleInfo> {
        @Override
        public void onResult(boolean success, VehicleInfo data) {
            if (success && data != null) {
                for (int i = 0; i < ArrivalDeclareEditActivity.this.axleTypes.size(); i++) {
                    if (ArrivalDeclareEditActivity.this.axleTypes.get(i).getValue().equals(data.getVehicleType())) {
                        ArrivalDeclareEditActivity.this.axleTypeSpinner.setSelection(i);
                        break;
                    }
                }
                // Axle count and mass limit are taken from the vehicle record here, not parsed
                // from the dictionary value.
                ArrivalDeclareEditActivity.this.axleNumberEdit.setText(data.getAxleNumber());
                ArrivalDeclareEditActivity.this.totalMassLimitEdit.setText(data.getTotalMassLimit());
                ArrivalDeclareEditActivity.this.roadTransCertificateEdit.setText(data.getRoadTransCertificate());
                ArrivalDeclareEditActivity.this.trailerVehicleNumberEdit.setText(data.getTrailerVehicleNumber());
                ArrivalDeclareEditActivity.this.trailerRoadTransCertificateEdit.setText(data.getTrailerRoadTransCertificate());

                List<DriverInfo> driverAttributes = data.getDriverAttributes();
                if (driverAttributes != null && driverAttributes.size() > 0) {
                    List<Map<String, String>> suggestionList = new ArrayList<>();
                    for (int i = 0; i < driverAttributes.size(); i++) {
                        Map<String, String> suggestion = new HashMap<>();
                        suggestion.put("text", driverAttributes.get(i).getQualificationCertificate());
                        // Stored as "name/phone" so the driver item listener can split it back
                        // into the two fields.
                        suggestion.put("value", driverAttributes.get(i).getName() + "/" + driverAttributes.get(i).getLinkNo());
                        suggestionList.add(suggestion);
                    }
                    // Suggestions are appended, so a further lookup would add to the existing
                    // entries rather than replace them.
                    ArrivalDeclareEditActivity.this.driverSuggestions.addAll(suggestionList);
                    ArrivalDeclareEditActivity.this.driverSuggestionAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Neither the result code nor the Intent is checked; both cases re-read the shared caches,
        // so a cancelled picker simply redisplays the current cache contents.
        switch (requestCode) {
            case 100:
                showTruckPersons();
                break;
            case 101:
                updatePictureSummary();
                break;
        }
    }

    public final void updatePictureSummary() {
        // Summarises the TextListCache picture names by count: three names show "已选择3张图片，点击可浏览",
        // and none restores the prompt.
        if (TextListCache.getNames().size() > 0) {
            this.xingChengKaPictureText.setText("已选择" + TextListCache.getNames().size() + "张图片，点击可浏览");
        }
        else {
            this.xingChengKaPictureText.setText("请点击选择图片");
        }
    }

}
