/*
 * Shows one information-audit application in one of three modes taken from the "type" extra. "ADD"
 * and "EDIT" show the submit and cancel bar, and any other value, null included, gets the
 * read-only view with the audit result. onCreate reads the extras first, then builds the picture
 * selector, the HTTP client and the views, and only then fills the apply-type spinner, which needs
 * the adapter made in initViews. fillInfoApply copies the form into applyInfo, and postInfoApply
 * or postInfoApplyUpdate send it as a multipart form through OkHttp. The static call* methods let
 * the imported listener and callback classes reach these private steps.
 */
package com.midetro.android.roadtrans.driver.activity.ystask;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.midetro.android.library.view.pictureselector.PicSelector;
import com.midetro.android.roadtrans.driver.R;

import app.api.request.TitleBarHelper;
import app.core.AppContextHolder;
import app.core.SubAccountHelper;
import app.toast.PhoneUtil;
import app.notify.ToastUtils;
import app.shared.core.driver.main.activity.ystask.ApplyTypeSelectedListener;
import app.shared.core.driver.main.activity.ystask.ApplyTypeSpinnerAdapter;
import app.shared.core.driver.main.activity.ystask.CancelClickListener;
import app.shared.core.driver.main.activity.ystask.ContentTextWatcher;
import app.shared.core.driver.main.activity.ystask.PostInfoApplyCallback;
import app.shared.core.driver.main.activity.ystask.PostInfoApplyUpdateCallback;
import app.shared.core.driver.main.activity.ystask.SubmitClickListener;
import app.net.api.ApiUrls;
import app.popup.DictionaryUtil;
import app.popup.DictionaryItem;
import app.shared.core.driver.main.model.infoapply.InfoApplyItem;
import app.notify.ProgressHelper;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * 信息审核申请-新增Activity
 * 修改编辑界面
 */

public class AddAndEditAndViewInfoApplyAlterActivity extends AppCompatActivity
{
    /*************************************************
     * 视图控件相关变量
     ************************************************/

    public Spinner applyTypeSpinner;   //申请类型的下拉选项
    public LinearLayout ystaskTypeLayout;//申请类型布局
    public EditText linkerEdit;        //联系人
    public EditText telEdit;           //联系电话
    public TextView contentLengthView = null; //申请内容字数提示
    public AutoCompleteTextView contentEdit; //信息申请内容
    public PicSelector picSelector;    //文件选择器
    public LinearLayout bottomLayout; //底部布局，包含确定、取消按钮
    public AppCompatButton submitButton; //确定按钮
    public AppCompatButton cancelButton; //取消按钮
    public LinearLayout auditLayout;//审核布局
    public TextView auditStateView;//审核结果
    public TextView markDealView;//业务处理状态
    public TextView returnReasonView;//驳回原因


    /**************************************************
     * 业务相关变量
     * ************************************************/
    public OkHttpClient httpClient;//OKHttpClient
    /**
     * Static, so the first instance creates the Cache and every later instance reuses that same
     * object over the same directory instead of opening a second cache on it.
     */
    private static Cache sharedCache;//所有实例共用的磁盘缓存
    public ArrayAdapter<DictionaryItem> spinnerAdapter; //申请类型的适配器
    /**
     * Set from the "YWID" extra in onCreate, so it is null when that extra is missing, and it is
     * sent as-is by fillInfoApply.
     */
    public String ywId = "";//业务数据的Id
    public List<DictionaryItem> applyTypes = new ArrayList<>(); //信息申请类型数据
    /**
     * Null means a new application: validateInput then demands a newly picked picture, and
     * fillInfoApply creates a fresh item. When one is passed in, its server-side fields such as
     * status and attachment stay on the object that is posted.
     */
    public InfoApplyItem applyInfo = null;    //传入的信息审申请
    /**
     * Only the exact strings "ADD" and "EDIT" are checked in initViews. Anything else falls
     * through to view mode, but initPicSelector locks the picker only for exactly "VIEW".
     */
    public String mode = "";           //模式 添加ADD,编辑EDIT,查看VIEW
    /**
     * Used only when applyInfo is null, to preselect and lock the spinner on this type.
     */
    public String applyTypeCode = "";  //信息申请类型
    /**
     * Makes the attachment loading in onWindowFocusChanged run once per Activity instance.
     */
    public Boolean firstFocus = true;

    /*************************************************
     * 供监听器和回调调用的入口
     *************************************************/

    public static void callFillInfoApply(AddAndEditAndViewInfoApplyAlterActivity activity) {
        activity.fillInfoApply();
    }

    /**
     * These static call* methods are the only way the listener and callback classes reach the
     * final business methods. Call callFillInfoApply before either post method, because the posts
     * serialize applyInfo exactly as it stands.
     */
    public static void callPostInfoApply(AddAndEditAndViewInfoApplyAlterActivity activity) {
        activity.postInfoApply();
    }

    public static void callPostInfoApplyUpdate(AddAndEditAndViewInfoApplyAlterActivity activity) {
        activity.postInfoApplyUpdate();
    }

    /*************************************************
     * 生命周期方法
     *************************************************/

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        //设置Activity的布局视图
        setContentView(R.layout.activity_add_edit_view_infoapplyalter);
        //获取Intent传递来的状态
        ywId = getIntent().getStringExtra("YWID");
        // The extras are read before any init call because initPicSelector, initViews and
        // loadApplyTypes all branch on mode, applyInfo and applyTypeCode. Any missing extra leaves
        // its field null.
        applyInfo = getIntent().getParcelableExtra("DATA");
        mode = getIntent().getStringExtra("type");
        applyTypeCode = getIntent().getStringExtra("APPLYTYPE");

        //创建PicSelector
        initPicSelector(savedInstanceState);
        //创建HttpClient
        initHttpClient();
        //初始化视图
        initViews();
        //绑定按钮点击事件
        bindClickListeners();
        //加载信息审核申请类型
        initApplyTypes();

    }


    @Override
    public void onDestroy()
    {
        // Hides the progress dialog that the post methods show, so it is not left on screen if the
        // Activity is destroyed while a request is still pending.
        super.onDestroy();

        //隐藏ProgressDialog
        ProgressHelper.dismiss(true);

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // The existing attachment is loaded here rather than in onCreate because the PicSelector
        // fragment is added there with an asynchronous commit. By the time the window first gains
        // focus, that transaction has run.
        super.onWindowFocusChanged(hasFocus);

        //仅在第一次获得焦点时加载已有附件
        if(firstFocus){
            // The flag is cleared before the mode check, so later focus changes, such as returning
            // from a picker, never load the attachment again, in any mode.
            firstFocus = false;
            if(StringUtils.equals("EDIT",mode)||
                    StringUtils.equals("VIEW",mode)) {
                if (applyInfo != null) {
                    picSelector.setAttachmentImage(applyInfo.getAttachment());
                }
            }
        }
    }

    /*************************************************
     * 业务流程方法
     *************************************************/

    /**
     * 填充信息审申请数据
     */
    public final void fillInfoApply(){
        // Reuses the passed-in item in EDIT so its id and status go back to the server, and
        // creates a new one only in ADD.
        if(applyInfo == null)
            applyInfo = new InfoApplyItem();
        applyInfo.setUsername(SubAccountHelper.getUsername());
        // getSelectedItem returns null when the spinner list is empty, which would fail this cast;
        // validateInput rejects that case.
        String applyTypeCode = ((DictionaryItem) applyTypeSpinner.getSelectedItem()).getCode();
        applyInfo.setApplyType(applyTypeCode);
        applyInfo.setContent(contentEdit.getText().toString());
        // The same contact-name field fills both contactPerson and linker.
        applyInfo.setContactPerson(linkerEdit.getText().toString());
        applyInfo.setLinker(linkerEdit.getText().toString());
        applyInfo.setTel(telEdit.getText().toString());
        applyInfo.setUserCode(SubAccountHelper.getUserCode());
        applyInfo.setYwId(ywId);
    }

    /**
     * 设置界面为新增模式
     */
    public final void showAddMode()
    {
        //修改titleBar显示提示信息
        TitleBarHelper.setTitle(this, "申请删除新增");
        //将底部布局改为新增时的确定取消按钮
        bottomLayout.setVisibility(View.VISIBLE);
        //隐藏审核布局
        auditLayout.setVisibility(View.GONE);
    }

    /**
     * 加载信息审核申请类型数据
     */
    public final void loadApplyTypes()
    {
        // A null result leaves the spinner empty, so validateInput will refuse to submit.
        List<DictionaryItem> lpt = DictionaryUtil.loadItems("INFOAPPLYTYPE");

        if (lpt != null){
            //添加
            applyTypes.addAll(lpt);
            // The adapter holds this same applyTypes list, so this notify is what makes the added
            // entries appear.
            spinnerAdapter.notifyDataSetChanged();
            // A passed-in application takes priority over the APPLYTYPE extra. Either way, the
            // spinner is disabled so the type cannot change after it has been preset.
            if(applyInfo != null){
                //选择
                selectSpinnerItem(applyTypeSpinner, lpt, applyInfo.getApplyType());
                applyTypeSpinner.setEnabled(false);
            }else if(applyTypeCode!=null) {
                // If the code matches no entry, the selection stays on position 0 but the spinner
                // is still disabled.
                selectSpinnerItem(applyTypeSpinner, lpt, applyTypeCode);
                applyTypeSpinner.setEnabled(false);
            }
        }
    }

    /**
     * 初始化下拉选项
     */
    public final void initSpinner()
    {
        // The adapter wraps applyTypes by reference, and the list is still empty at this point;
        // loadApplyTypes fills it later. This must run before loadApplyTypes, which calls
        // notifyDataSetChanged on spinnerAdapter.
        spinnerAdapter = new ApplyTypeSpinnerAdapter(this, this,
                R.layout.spinner_checked_text, applyTypes);
        spinnerAdapter.setDropDownViewResource(R.layout.spinner_item_layout);
        applyTypeSpinner.setAdapter(spinnerAdapter);
        // Selecting 0 on a still-empty list has no visible effect, and the real selection is made
        // in loadApplyTypes.
        applyTypeSpinner.setSelection(0);
    }

    /**
     * 绑定点击事件监听器
     */
    public final void bindClickListeners()
    {
        //绑定提交按钮事件
        submitButton.setOnClickListener(new SubmitClickListener(this));
        cancelButton.setOnClickListener(new CancelClickListener(this));
    }

    /**
     * 配置InfoApplyType下拉选项
     */
    public final void initApplyTypes()
    {
        //加载信息审核申请类型数据
        loadApplyTypes();

    }

    /**
     * 配置各种事件监听器
     */
    public final void bindInputListeners()
    {
        //绑定申请类型事件监听器
        applyTypeSpinner.setOnItemSelectedListener(new ApplyTypeSelectedListener(this));
        //绑定信息内容事件
        contentEdit.addTextChangedListener(new ContentTextWatcher(this));
    }

    /**
     * 编辑Edit模式
     */
    public final void showEditMode(){

        //修改titleBar显示提示信息
        TitleBarHelper.setTitle(this, "申请删除编辑");
        //将底部布局改为新增时的确定取消按钮
        bottomLayout.setVisibility(View.VISIBLE);
        //隐藏审核布局
        auditLayout.setVisibility(View.GONE);
        //加载内容
        if(applyInfo != null){
            linkerEdit.setText(applyInfo.getLinker());
            telEdit.setText(applyInfo.getTel());
            contentEdit.setText(applyInfo.getContent());
            // The length shown is the Java String length in UTF-16 units, so a 12-character reason
            // shows "12".
            contentLengthView.setText(String.valueOf(contentEdit.getText().toString().length()));
        }


    }

    /**
     * 初始化HTTPClient
     */
    public final void initHttpClient(){
        // This runs on every onCreate, but the directory only matters for the first instance,
        // because sharedCache is built only while it is null.
        File cacheDir = getExternalCacheDir();
        // The internal cache directory stands in when external storage is unavailable.
        if (cacheDir == null) {
            cacheDir = getCacheDir();
        }
        if (sharedCache == null) {
            // Caps the shared disk cache at 10 * 1024 * 1024 = 10,485,760 bytes (10 MiB).
            sharedCache = new Cache(cacheDir.getAbsoluteFile(), 10 * 1024 * 1024);
        }

        //初始化HttpClient
        httpClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .cache(sharedCache)
                .build();
    }

    /**
     * 初始化控件
     */
    public final void initViews(){

        //取得控件
        auditLayout = findViewById(R.id.activity_addviewedit_infoapplyalter_audit_linear);
        auditStateView = findViewById(R.id.activity_addviewedit_infoapplyalter_audit_state);
        markDealView = findViewById(R.id.activity_addviewedit_infoapplyalter_mark_deal);
        returnReasonView = findViewById(R.id.activity_addviewedit_infoapplyalter_returnreason);
        applyTypeSpinner = findViewById(R.id.activity_addviewedit_infoapplyalter_applytype_spinner);
        ystaskTypeLayout = findViewById(R.id.activity_addviewedit_infoapplyalter_ystasktype_linearlayout);
        linkerEdit = findViewById(R.id.activity_addviewedit_infoapplyalter_linker_editText);
        telEdit = findViewById(R.id.activity_addviewedit_infoapplyalter_tel_editText);
        contentEdit  = findViewById(R.id.activity_addviewedit_infoapplyalter_edittext);
        contentLengthView = findViewById(R.id.activity_addviewedit_infoapplyalter_contentslength_textview);
        bottomLayout = findViewById(R.id.activity_addviewedit_infoapplyalter_bottomview);
        submitButton =  findViewById(R.id.activity_addviewedit_infoapplyalter_submit_button);
        cancelButton = findViewById(R.id.activity_addviewedit_infoapplyalter_cancel_button);
       //初始化下拉选项
        initSpinner();
        //绑定事件监听器
        bindInputListeners();

        // StringUtils.equals handles a null mode, so a missing "type" extra falls through to
        // showViewMode instead of throwing.
        if( StringUtils.equals("ADD", mode)){
            //新增
            showAddMode();
        }else if(StringUtils.equals("EDIT",mode)){
            //编辑
            showEditMode();
        }else {
            //查看
            showViewMode();
        }

    }

    /**
     *
     * 查看模式
     */
    public final void showViewMode() {
        TitleBarHelper.setTitle(this,"申请删除查看");
        //将底部布局隐藏
        bottomLayout.setVisibility(View.GONE);
        // View mode swaps the submit bar for the audit panel, whose content depends on applyInfo's
        // status below.
        auditLayout.setVisibility(View.VISIBLE);
        //加载内容
        if(applyInfo != null) {
            // Status "0" is pending, "1" is approved and "-1" is rejected. Any other status leaves
            // the audit text and both detail views as the layout defines them.
            if (StringUtils.equals("0", applyInfo.getStatus())) {
                //待审核的时候，显示待处理
                auditStateView.setText("待审核");
                auditStateView.setTextColor(AppContextHolder.getContext().getResources().getColor(R.color.col666666));
                markDealView.setVisibility(View.GONE);
                returnReasonView.setVisibility(View.GONE);
            } else if (StringUtils.equals("1", applyInfo.getStatus())) {
                //审核通过的时候
                auditStateView.setText("审核通过");
                auditStateView.setTextColor(AppContextHolder.getContext().getResources().getColor(R.color.hole_green));
                markDealView.setVisibility(View.VISIBLE);
                // Only a dealTag of exactly "0" reads as unhandled; any other value, null
                // included, shows as handled.
                markDealView.setText("业务状态：" + ("0".equals(applyInfo.getDealTag()) ? "未处理" : "已处理"));
                returnReasonView.setVisibility(View.GONE);

            } else if (StringUtils.equals("-1", applyInfo.getStatus())) {
                //驳回状态时
                auditStateView.setText("已驳回");
                auditStateView.setTextColor(AppContextHolder.getContext().getResources().getColor(R.color.red));
                markDealView.setVisibility(View.GONE);
                returnReasonView.setVisibility(View.VISIBLE);
                returnReasonView.setText("驳回原因：" + applyInfo.getReturnReason());
            }

            linkerEdit.setText(applyInfo.getLinker());
            // Each field is both disabled and made unclickable, so the record cannot be changed in
            // view mode.
            linkerEdit.setEnabled(false);
            linkerEdit.setClickable(false);

            telEdit.setText(applyInfo.getTel());
            telEdit.setEnabled(false);
            telEdit.setClickable(false);

            contentEdit.setText(applyInfo.getContent());
            contentEdit.setEnabled(false);
            contentEdit.setClickable(false);

            contentLengthView.setText(String.valueOf(contentEdit.getText().toString().length()));
        }
    }

    /**
     * 选中下拉选项中与申请类型值对应的条目
     */
    public final void selectSpinnerItem(Spinner spinner,  List<DictionaryItem> list, String value)
    {
        // A null or empty code leaves the current selection as it is.
        if (value == null || value.isEmpty())
            return;

        for (int i =0; i < list.size(); i ++)
        {
            // The first entry with an equal code wins. With no match, the spinner keeps its
            // previous position.
            if (value.equals(list.get(i).getCode()))
            {
                spinner.setSelection(i);
                return ;
            }
        }
    }

    /**
     * 验证输入
     */
    public boolean validateInput(){
        //先校验申请类型
        if(applyTypeSpinner.getSelectedItem()==null || applyTypeSpinner.getSelectedItemId()==0) {
            // An item id of 0 also counts as no choice. Under ArrayAdapter's default getItemId,
            // which returns the position, that makes the first entry unselectable unless
            // ApplyTypeSpinnerAdapter overrides it.
            Toast.makeText(this,"请选择申请类型",Toast.LENGTH_LONG).show();
            return false;
        }

        //校验是否填写了申请事由
        if(StringUtils.isBlank(contentEdit.getText().toString())){
            contentEdit.requestFocus();
            Toast.makeText(this,"请填写申请事由",Toast.LENGTH_SHORT).show();
            return false;
        }

        // The phone number is optional and is checked only when something other than whitespace
        // was typed.
        if(StringUtils.isNotBlank(telEdit.getText().toString())){
            if(!PhoneUtil.isMobileNumber(telEdit.getText().toString())){
                ToastUtils.show(this,"请填写正确手机号！",Toast.LENGTH_LONG);
                telEdit.requestFocus();
                return false;
            }
        }

        //校验附件,校验的时候要区分新增/编辑
        if(applyInfo == null){
            //申请新增的时候需要校验
            if(picSelector.getSelectedPaths() == null || picSelector.getSelectedPaths().size()<=0){
                // A new application must have a freshly picked picture.
                ToastUtils.show(this,"请上传附件图片",Toast.LENGTH_LONG);
                return false;
            }
        }else {
            //编辑的时候，需要校验服务器取回的附件，和选择的图片路径
            if (StringUtils.isEmpty(applyInfo.getAttachment())  && (picSelector.getSelectedPaths() == null || picSelector.getSelectedPaths().size()<=0 )){
                // An edit passes if the server already holds an attachment or a new picture was
                // picked. It fails only when both are missing: for example, an empty attachment
                // with no selection.
                ToastUtils.show(this,"请上传附件图片",Toast.LENGTH_LONG);
                return false;
            }
        }

        return true;
    }

    /**
     * 信息审核申请新增
     */
    public final void postInfoApply(){
        //封装数据
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Serializes the whole applyInfo as it stands, so fillInfoApply must have run first; Gson
        // writes the text "null" for a null object.
        Gson gson = new GsonBuilder().create();
        String applyDetail = gson.toJson(this.applyInfo);
        builder.addFormDataPart("infoapply",applyDetail);
        builder.addFormDataPart("username",SubAccountHelper.getUsername());

        // Only the first selected picture is uploaded.
        if (picSelector.getSelectedPaths() != null && picSelector.getSelectedPaths().size() > 0) {
            try{
                // The resolved file-system path is tried first. If that throws with a
                // FileNotFoundException cause, the raw selected path is used instead, and any
                // other exception leaves the request without a file part.
                String path = picSelector.getSelectedRealPaths().get(0);
                File file = new File(path);
                RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
                // The part's file name is the text after the last '/', so "/sdcard/DCIM/a.jpg"
                // gives "a.jpg". A path with no slash gives lastIndexOf -1, so substring(0) keeps
                // the whole path.
                builder.addFormDataPart("file", path.substring(path.lastIndexOf("/") + 1), fileBody);
            }catch (Exception e) {
                 if (e.getCause() instanceof FileNotFoundException){
                    //内容提供者访问
                    String path = picSelector.getSelectedPaths().get(0);
                    File file = new File(path);
                    RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
                    builder.addFormDataPart("file", path.substring(path.lastIndexOf("/") + 1), fileBody);
                }

            }
        }


        // The dialog is shown before the asynchronous call starts, and onDestroy dismisses it.
        ProgressHelper.show(this, "数据提交中...");
        Request request = new Request.Builder().url(ApiUrls.INFO_APPLY_ADD).post(builder.build()).build();
        // enqueue returns at once; OkHttp runs PostInfoApplyCallback on its own background thread,
        // not on the UI thread.
        httpClient.newCall(request).enqueue(new PostInfoApplyCallback(this));
    }


    /**
     * 申请修改
     */
    public final void postInfoApplyUpdate(){
        //封装数据
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);

        // Builds the same form parts as postInfoApply; only the endpoint and the callback class
        // differ.
        Gson gson = new GsonBuilder().create();
        String applyDetail = gson.toJson(this.applyInfo);
        builder.addFormDataPart("infoapply",applyDetail);
        builder.addFormDataPart("username",SubAccountHelper.getUsername());
        // A picture is optional here: with no new selection, the form goes without a file part and
        // the server keeps whatever attachment it holds.
        if (picSelector.getSelectedPaths() != null && picSelector.getSelectedPaths().size() > 0) {
            try{
                String path = picSelector.getSelectedRealPaths().get(0);
                File file = new File(path);
                RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
                builder.addFormDataPart("file", path.substring(path.lastIndexOf("/") + 1), fileBody);
            }catch (Exception e){
                if (e.getCause() instanceof FileNotFoundException){
                    //内容提供者访问
                    String path = picSelector.getSelectedPaths().get(0);
                    File file = new File(path);
                    RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
                    builder.addFormDataPart("file", path.substring(path.lastIndexOf("/") + 1), fileBody);
                }

            }
        }

        ProgressHelper.show(this, "数据提交中...");
        // Posts to the update endpoint; the result goes to PostInfoApplyUpdateCallback
        // asynchronously.
        Request request = new Request.Builder().url(ApiUrls.INFO_APPLY_UPDATE).post(builder.build()).build();
        httpClient.newCall(request).enqueue(new PostInfoApplyUpdateCallback(this));
    }

    /**
     * 初始化图片选择控件
     */
    public final void initPicSelector(Bundle savedInstanceState) {
        //如果是查看状态, 不可选
        boolean selectAble = !StringUtils.equals(mode, "VIEW");
        // On a first start, a new PicSelector is added under the tag "picture". After a restore,
        // the fragment manager has already re-created it, so it is looked up by that tag instead
        // of being added twice.
        if (savedInstanceState == null) {
            picSelector = new PicSelector().configure(1, 1, 1, selectAble);
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.activity_addviewedit_infoapplyalter_filepath_fragment, picSelector, "picture")
                    .show(picSelector).commit();

        } else {
            picSelector = (PicSelector) getSupportFragmentManager().findFragmentByTag("picture");
        }

    }


}
