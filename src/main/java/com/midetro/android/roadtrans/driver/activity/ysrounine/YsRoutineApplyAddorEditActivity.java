/*
 * Runs a form for adding, viewing or editing one vehicle application, chosen by the "type" extra
 * ("ADD", "VIEW" or "EDIT"), with an optional saved CarApplication passed in as a Parcelable.
 * initViews binds the widgets, creates the adapters and then loads company codes from a dictionary
 * and vehicles through a QueryVehicles request. When the vehicles arrive they fill the truck
 * spinner, and selectInitialTruck preselects the saved vehicle. Each spinner choice keeps exactly
 * one entry in selectedCars and sets the attribute type and end-date fields. People come back from
 * a picker activity through OrderItemCache. Submitting validates the form, builds a new
 * CarApplication from the widgets and the user session, and sends it through one of two request
 * types.
 */
package com.midetro.android.roadtrans.driver.activity.ysrounine;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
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
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.adapter.ysrounine.YsRountineCarAdapter;
import com.midetro.android.roadtrans.driver.adapter.ysrounine.YsRoutineManAdapter;

import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.core.UserSession;
import app.toast.CommonUtil;
import app.api.request.ToolbarHelper;
import adapter.truck.TruckSpinnerAdapter;
import app.popup.DictionaryLoader;
import app.popup.OrderItemCache;
import app.notify.ProgressHelper;
import fleet.model.TextValue;
import app.vehicle.insurance.CarApplication;
import app.vehicle.insurance.PersonInfo;
import app.vehicle.insurance.VehicleInfo;
import app.vehicle.QueryVehicles;
import app.vehicle.SubmitRoutineCarApply;
import app.vehicle.SubmitRoutineCarApplyDraft;
import app.toast.StringUtils2;

import java.lang.reflect.Field;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Widget references live in the views holder and are filled by bindViews, so every other method
 * depends on bindViews having run first.
 */
public class YsRoutineApplyAddorEditActivity extends AppCompatActivity { public ActivityViews views = new ActivityViews();
    /**
     * Plain holder with no logic; each field stays null until bindViews assigns it.
     */
    public class ActivityViews {
        public Spinner attributeTypeSpinner = null;
        public LinearLayout applyTypeLayout;
        public RadioGroup applyTypeGroup;
        public RadioButton typeOneRadio;
        public RadioButton typeTwoRadio;
        public LinearLayout companyCodeLayout;
        public Spinner companyCodeSpinner = null;

        public EditText endDateEdit = null;
        public LinearLayout endDateLayout;
        public LinearLayout endDateTipsLayout;

        public TextView remarkLengthView = null;

        public AutoCompleteTextView remarkEdit = null;

        public RecyclerView carListView = null;

        public Spinner truckNoSpinner = null;

        public TextView truckNoView = null;
        public TextView editManView = null;
        public RecyclerView manListView;

        public AppCompatButton submitButton;
        public AppCompatButton cancelButton;    }
    /**
     * Shows only the chosen vehicle in selectedCars, not the whole fleet; it is created in
     * initCarList.
     */
    public YsRountineCarAdapter carAdapter;
    public YsRoutineManAdapter manAdapter;
    public String routineType="";
    /**
     * The same list object is handed to carAdapter, so it is only changed in place with clear and
     * add and never reassigned; the spinner logic keeps it at zero or one entry.
     */
    public List<VehicleInfo> selectedCars =new ArrayList<>();
    /**
     * Backs manAdapter and is refilled in place from OrderItemCache after the person picker
     * returns.
     */
    public  List<PersonInfo> selectedMen=new ArrayList<>();
    public ArrayAdapter<TextValue> companyCodeAdapter;
    public TruckSpinnerAdapter truckNoAdapter;
    /**
     * Backs companyCodeAdapter, so a spinner position equals an index into this list.
     */
    public  List<TextValue> companyList =new ArrayList<>();
    /**
     * Replaced in onCreate by the "routine_applyinfo" extra; getParcelableExtra returns null when
     * that extra is absent, which is the case the null checks in loadCompanyCodes,
     * getRoutineApplyInfo and selectInitialTruck cover.
     */
    public CarApplication routineApplyInfo =new CarApplication();
    /**
     * Backs truckNoAdapter, so a truck spinner position is a direct index into this list.
     */
    public  List<VehicleInfo> cars=new ArrayList<>();
    /**
     * Makes the saved vehicle's preselection happen only once, on the first load that brings the
     * pending counter back to zero.
     */
    public Boolean firstLoad=true;
    /**
     * Counts vehicle loads in flight; loadCars raises it before executing and selectInitialTruck
     * lowers it, acting only when it reaches zero.
     */
    public AtomicInteger pendingRequests = new AtomicInteger(0);
    /**
     * While true in ADD mode, the next onItemSelected is swallowed, so the spinner's automatic
     * pick of position 0 after data arrives does not count as choosing a car.
     */
    public boolean ignoreNextSelection=true;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ysroutineapply_addoredit);
        routineType=getIntent().getStringExtra("type");
        routineApplyInfo =getIntent().getParcelableExtra("routine_applyinfo");
        initViews();
        if("ADD".equals(routineType)){
            showAddMode();
        }else if("VIEW".equals(routineType)){
            showViewMode();
        }else if("EDIT".equals(routineType)){
            showEditMode();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        OrderItemCache.clearItems();
        ProgressHelper.setBusy(true);
    }

    /**
     * Order matters: views must be bound first, and the truck spinner, car list and company
     * adapters must exist before loadData, because the vehicle callback notifies truckNoAdapter
     * and carAdapter and loadCompanyCodes notifies companyCodeAdapter.
     */
    public final void initViews() {
        bindViews();
        initTruckSpinner();
        initHooks();
        initCarList();
        initCompanySpinner();
        initRemarkCounter();
        bindClickListeners();
        loadData();
    }

    /**
     * Company codes are read directly from DictionaryLoader, while vehicles come back later
     * through the QueryVehicles callback.
     */
    public final void loadData() {
        loadCompanyCodes();
        loadCars();
    }

    /**
     * Every ID must exist in activity_ysroutineapply_addoredit, or the matching field stays null
     * and later calls on it fail.
     */
    public final void bindViews() {
        views.attributeTypeSpinner = (Spinner)findViewById(R.id.activity_routinecar_apply_attributetype_spinner);
        views.applyTypeLayout = (LinearLayout) findViewById(R.id.routinecar_apply_applytype_linearlayout);
        views.applyTypeGroup= (RadioGroup) findViewById(R.id.activity_routinecar_applytype_radiogroup);
        views.typeOneRadio = (RadioButton) findViewById(R.id.routinecar_applytype_one);
        views.typeTwoRadio = (RadioButton) findViewById(R.id.routinecar_applytype_two);
        views.companyCodeLayout = (LinearLayout) findViewById(R.id.routinecarapply_code_company_linearlayout);
        views.companyCodeSpinner = (Spinner)findViewById(R.id.activity_yscoutinecarapply_code_company_spinner);
        views.endDateLayout = (LinearLayout) findViewById(R.id.routinecarapply_enddate_linearlayout);
        views.endDateEdit = (EditText)findViewById(R.id.activity_routinecarapply_enddate_editText);
        views.endDateTipsLayout = (LinearLayout) findViewById(R.id.routinecarapply_enddatetips_linearlayout);
        views.remarkLengthView = (TextView)findViewById(R.id.activity_routinecarapply_remarklength_textview);
        views.remarkEdit = (AutoCompleteTextView)findViewById(R.id.activity_routinecarapply_remark_edittext);
        views.truckNoSpinner = (Spinner)findViewById(R.id.activity_routinecarapply_truckno_spinner);
        views.truckNoView = (TextView)findViewById(R.id.activity_routinecarapply_truckno_textview);
        views.carListView = (RecyclerView)findViewById(R.id.activity_routinecarapply_carlist_recyclerview);
        views.editManView = (TextView)findViewById(R.id.activity_routinecarapply_editman_textview);
        views.manListView = (RecyclerView)findViewById(R.id.activity_routinecarapply_manlist_recyclerview);
        views.submitButton = (AppCompatButton)findViewById(R.id.activity_yscoutinecar_apply_submit_button);
        views.cancelButton = (AppCompatButton) findViewById(R.id.activity_yscoutinecar_apply_cancel_button);
    }
    public final void initHooks() {
    }

    /**
     * Request code 100 used for the person picker is the same code onActivityResult checks before
     * reloading the chosen people.
     */
    public final void bindClickListeners() {
        views.editManView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(YsRoutineApplyAddorEditActivity.this, YsRoutineApplySelectManActivity.class);
                startActivityForResult(intent, 100);
            }
        });
        views.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The application object is rebuilt from the widgets on each tap, so nothing from
                // an earlier failed attempt carries over.
                if (isFormValid()) {
                    CarApplication routineapplyinfo = getRoutineApplyInfo();
                    // EDIT sends through SubmitRoutineCarApplyDraft and ADD through
                    // SubmitRoutineCarApply; VIEW hides this button, and any other type does
                    // nothing after validation.
                    if ("EDIT".equals(routineType)) {
                        ProgressHelper.showProgress(YsRoutineApplyAddorEditActivity.this, "数据提交中...");
                        ApiRequest submitter = new SubmitRoutineCarApplyDraft();
                        submitter.setCallback(new DataCallback<String>() {
                            @Override
                            public void onResult(boolean ok, String msg, String data) {
                                // The busy state is cleared before the toast; success closes the
                                // screen, while failure shows the returned message and keeps the
                                // form for another try.
                                ProgressHelper.setBusy(false);
                                if (ok) {
                                    CommonUtil.showToast(YsRoutineApplyAddorEditActivity.this, "提交成功！", Toast.LENGTH_LONG);
                                    finish();
                                } else {
                                    CommonUtil.showToast(YsRoutineApplyAddorEditActivity.this, msg, Toast.LENGTH_LONG);
                                }
                            }
                        });
                        submitter.execute(new Object[]{routineapplyinfo});

                    } else if ("ADD".equals(routineType)) {
                        ProgressHelper.showProgress(YsRoutineApplyAddorEditActivity.this, "数据提交中...");
                        ApiRequest submitter = new SubmitRoutineCarApply();
                        submitter.setCallback(new DataCallback<String>() {
                            @Override
                            public void onResult(boolean ok, String msg, String data) {
                                ProgressHelper.setBusy(false);
                                if (ok) {
                                    CommonUtil.showToast(YsRoutineApplyAddorEditActivity.this, "提交成功！", Toast.LENGTH_LONG);
                                    finish();
                                } else {
                                    CommonUtil.showToast(YsRoutineApplyAddorEditActivity.this, msg, Toast.LENGTH_LONG);
                                }
                            }
                        });
                        submitter.execute(new Object[]{routineapplyinfo});
                    }
                }
            }
        });
        views.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * A null dictionary result leaves the company spinner empty; otherwise entries are appended to
     * companyList, and a saved record's company is selected by matching its code against each
     * entry's value.
     */
    public final void loadCompanyCodes() {
        List<TextValue> list = DictionaryLoader.getCodeList("ROUTINECAR_AUDIT");
        if (list != null) {
            companyList.addAll(list);
            companyCodeAdapter.notifyDataSetChanged();
            if (routineApplyInfo != null) {
                selectSpinnerItem(views.companyCodeSpinner, list, routineApplyInfo.getCodeCompany());
            }
        }
    }
    /**
     * The counter is raised before the request so selectInitialTruck can tell when loads finish;
     * on failure or null data the callback changes nothing and the counter stays raised.
     */
    public final void loadCars() {
        pendingRequests.incrementAndGet();
        ApiRequest requestTask = new QueryVehicles();
        requestTask.setCallback(new DataCallback<List<VehicleInfo>>() {
            @Override
            public void onResult(boolean success, String message, List<VehicleInfo> data) {
                if (success && data!=null) {
                    if(cars.size()>0){
                        cars.clear();
                    }
                    // The flag is set again before the adapter refresh so that, in ADD mode, the
                    // automatic selection caused by the new data is swallowed.
                    ignoreNextSelection = true;
                    // Any earlier choice is dropped because the positions in cars are about to be
                    // replaced.
                    clearSelectedCars();
                    cars.addAll(data); // 将车辆数据添加到 cars
                    truckNoAdapter.notifyDataSetChanged(); // 数据更新后通知适配器刷新视图
                    // Lowers the pending counter and, on the first completed load, preselects the
                    // saved vehicle.
                    YsRoutineApplyAddorEditActivity.this.selectInitialTruck();

                }
            }
        });
        requestTask.execute(new String[0]);
    }

    /**
     * Parses and reformats with the same pattern, which gives the text a fixed layout: a lenient
     * parse accepts a one-digit hour such as "8" and writes it as "08", and text after the
     * seconds, such as a ".0" fraction, is dropped because parse stops once the pattern is
     * matched. Empty input, and input that fails to parse, both return "".
     */
    public String formatDate(String oldDate) {
        // 解析原始字符串为Date对象
        SimpleDateFormat parser = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        String newDate = "";
        try {
            if(StringUtils2.isEmpty((CharSequence) oldDate)) {
                return newDate;
            }
            // 将Date对象格式化为新的字符串
            Date date = parser.parse(oldDate);
            newDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);

            return newDate;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return newDate;
    }
    /**
     * The adapter is notified even when the list was already empty, so the list on screen always
     * matches selectedCars.
     */
    public final void clearSelectedCars() {
        if(selectedCars.size()>0){
            selectedCars.clear();
        }
        carAdapter.notifyDataSetChanged();
    }
    public final void initCompanySpinner() {
        // As an ArrayAdapter, its item ID is the position, which getRoutineApplyInfo relies on to
        // treat position 0 as "no company".
        companyCodeAdapter = new ArrayAdapter<TextValue>(this, R.layout.spinner_checked_text, companyList) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                // 加载布局
                View view = View.inflate(getContext(), R.layout.spinner_item_layout, null);

                // 初始化控件
                TextView label = view.findViewById(R.id.spinner_item_label);
                ImageView checkedImage = view.findViewById(R.id.spinner_item_checked_image);

                label.setText(companyList.get(position).getText());  // 设置显示项目文本内容

                // 如果是下拉项目中被选择的项，增加一个背景颜色，并增加一个深色的勾点图标，表示被选择。
                // 如果是下拉项目中没有被选择的项，则没有背景颜色，并增加一个浅色的勾点图标
                if (views.companyCodeSpinner.getSelectedItemPosition() == position) {
                    view.setBackgroundColor(YsRoutineApplyAddorEditActivity.this.getResources().getColor(R.color.light_grey));
                    checkedImage.setImageResource(R.drawable.check_selected);
                } else {
                    view.setBackgroundColor(YsRoutineApplyAddorEditActivity.this.getResources().getColor(R.color.white));
                    checkedImage.setImageResource(R.drawable.check_unselect);
                }

                return view;
            }
        };

        companyCodeAdapter.setDropDownViewResource(R.layout.spinner_item_layout);
        views.companyCodeSpinner.setAdapter(companyCodeAdapter);
        views.companyCodeSpinner.setSelection(0); // 默认选择第一项
    }
    /**
     * The counter shows the raw length including spaces, while isFormValid checks the trimmed
     * text, so a remark of three spaces shows 3 and still fails validation.
     */
    public final void initRemarkCounter() {
        views.remarkEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 获取当前文本内容
                String inputText = views.remarkEdit.getText().toString();

                // 更新长度显示的 TextView
                views.remarkLengthView.setText(String.valueOf(inputText.length()));

            }
        });
    }

    /**
     * Picks the first entry whose value equals selectedValue; a null or empty value, or no match,
     * leaves the spinner where it was. For example, values ["A","B"] and "B" select position 1.
     */
    public final void selectSpinnerItem(Spinner spinner, List<TextValue> list, String selectedValue) {
        if (selectedValue == null || selectedValue.isEmpty()) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            if (selectedValue.equals(list.get(i).getValue())) {
                spinner.setSelection(i);
                break;
            }
        }
    }

    /**
     * Read-only display that needs routineApplyInfo: the car number is shown as plain text in
     * place of the spinner, the car list and submit button are hidden, and the remark counter is
     * set from the saved remark.
     */
    public final void showViewMode() {
        ToolbarHelper.setupToolbar(this, "事务车辆进港申报查看");

        views.attributeTypeSpinner.setEnabled(false);
        views.truckNoSpinner.setVisibility(View.GONE);
        views.truckNoView.setVisibility(View.VISIBLE);
        views.truckNoView.setText(routineApplyInfo.getCarNumber());

        views.carListView.setVisibility(View.GONE);

        views.companyCodeSpinner.setEnabled(false);

        views.remarkEdit.setText(routineApplyInfo.getRemark());
        views.remarkEdit.setEnabled(false);
        if (TextUtils.isEmpty(routineApplyInfo.getRemark())) {
            views.remarkLengthView.setText("0");
        } else {
            views.remarkLengthView.setText(String.valueOf(routineApplyInfo.getRemark().length()));
        }

        views.endDateEdit.setText(formatDate(routineApplyInfo.getEndDate()));
        views.endDateEdit.setEnabled(false);

        views.submitButton.setVisibility(View.GONE);
    }
    /**
     * Fills the remark and end date from the saved record but keeps them editable; once the saved
     * car is selected in the spinner, onItemSelected replaces the end date with that car's
     * insurance end.
     */
    public final void showEditMode(){
        ToolbarHelper.setupToolbar(this, "事务车辆进港申报修改");

        views.attributeTypeSpinner.setEnabled(false);
        views.truckNoSpinner.setVisibility(View.VISIBLE);
        views.truckNoSpinner.setEnabled(true);
        views.truckNoView.setVisibility(View.GONE);

        views.carListView.setVisibility(View.VISIBLE);
        views.editManView.setVisibility(View.VISIBLE);

        views.companyCodeSpinner.setEnabled(true);

        views.remarkEdit.setText(routineApplyInfo.getRemark());
        views.remarkEdit.setEnabled(true);
        if(TextUtils.isEmpty(routineApplyInfo.getRemark())){
            views.remarkLengthView.setText("0");
        }else {
            views.remarkLengthView.setText(String.valueOf(routineApplyInfo.getRemark().length()));
        }

        views.endDateEdit.setText(formatDate(routineApplyInfo.getEndDate()));

        views.submitButton.setVisibility(View.VISIBLE);
    }

    /**
     * Starts from empty remark, end date and selection; the counter is set to "0" directly, and
     * the spinner's first automatic selection is swallowed through ignoreNextSelection.
     */
    public final void showAddMode() {
        ToolbarHelper.setupToolbar(this, "事务车辆进港申报");

        views.attributeTypeSpinner.setEnabled(false);
        views.truckNoSpinner.setVisibility(View.VISIBLE);
        views.truckNoSpinner.setEnabled(true);
        views.truckNoView.setVisibility(View.GONE);

        views.carListView.setVisibility(View.VISIBLE);

        views.companyCodeSpinner.setEnabled(true);
        views.endDateEdit.setText(null);

        views.remarkEdit.setText(null);
        views.remarkEdit.setEnabled(true);
        views.remarkLengthView.setText("0");

        selectedCars.clear();

        views.submitButton.setVisibility(View.VISIBLE);
    }


    /**
     * The adapter is built over the shared cars list, so loadCars only has to refill that list and
     * notify.
     */
    public final void initTruckSpinner() {
        truckNoAdapter=new TruckSpinnerAdapter(this,cars);
        views.truckNoSpinner.setAdapter(truckNoAdapter);
        views.truckNoSpinner.setOnItemSelectedListener(new  AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Only ADD mode swallows the event; the row view is hidden so the spinner looks
                // empty, and the flag is cleared so the user's next pick is processed.
                if (ignoreNextSelection && "ADD".equals(routineType)) {
                    view.setVisibility(View.INVISIBLE);
                    ignoreNextSelection = false;
                    return;
                } else {
                    view.setVisibility(View.VISIBLE);
                }
                VehicleInfo selectedCarInfo = new VehicleInfo();
                // position indexes cars directly because the adapter wraps that same list.
                selectedCarInfo = cars.get(position);
                // Clearing before adding keeps selectedCars at exactly one entry, which
                // isFormValid and getRoutineApplyInfo both need.
                if (selectedCars.size() > 0) {
                    selectedCars.clear();
                }
                selectedCars.add(selectedCarInfo);
                carAdapter.notifyDataSetChanged();
                // Attribute type "1" moves the attribute spinner to position 1 and shows the
                // end-date fields; any other value moves it to position 2 and hides them. The end
                // date is filled in both branches, so it is still submitted when hidden.
                if("1".equals(selectedCarInfo.getAttributeType())){
                    views.attributeTypeSpinner.setSelection(1);
                    views.endDateLayout.setVisibility(View.VISIBLE);
                    views.endDateTipsLayout.setVisibility(View.VISIBLE);
                    views.endDateEdit.setText(formatDate(selectedCarInfo.getInsureEnd()));
                }else {
                    views.attributeTypeSpinner.setSelection(2);
                    views.endDateLayout.setVisibility(View.GONE);
                    views.endDateTipsLayout.setVisibility(View.GONE);
                    views.endDateEdit.setText(formatDate(selectedCarInfo.getInsureEnd()));
                }

            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // 重置上次选中位置，使重复选择同一项时也能触发选择事件
        views.truckNoSpinner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The reflective write can fail, for example if the field is not present; the
                // exception is only printed, and the spinner then fires no event when the same
                // item is picked again.
                try {
                    Field filed = AdapterView.class.getDeclaredField("mOldSelectedPosition");
                    filed.setAccessible(true);
                    filed.setInt(views.truckNoSpinner,  -1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Returning false lets the spinner handle the touch as usual after the reset.
                return false;
            }
        });

    }
    /**
     * The form needs exactly one selected car and a remark that is not blank after trimming. An
     * end date is required only while both date layouts are visible, which happens only after
     * choosing a car whose attribute type is "1"; a type "2" car with no insurance end passes.
     */
    public final boolean isFormValid() {
        if (selectedCars.size() > 1 || selectedCars.size() == 0) {
            views.truckNoSpinner.requestFocus();
            CommonUtil.showToast(this, "请选择车辆", Toast.LENGTH_LONG);
            return false;
        }else if(TextUtils.isEmpty(views.remarkEdit.getText().toString().trim())){
            views.remarkEdit.requestFocus();
            CommonUtil.showToast(this, "请填写进港事由", Toast.LENGTH_LONG);
            return false;
        }else if (views.endDateLayout.getVisibility() == View.VISIBLE && views.endDateTipsLayout.getVisibility() == View.VISIBLE) {
            if(TextUtils.isEmpty(views.endDateEdit.getText().toString())){
                CommonUtil.showToast(this, "这辆车没有保险截止日期，请去车辆管理维护数据", Toast.LENGTH_LONG);
                return false;
            }
        }
        return true;
    }
    /**
     * The car list shows selectedCars with load-more turned off and an empty view; a long press
     * offers a delete menu, and the people list is bound to selectedMen.
     */
    public final void initCarList() {

        LinearLayoutManager llm = new LinearLayoutManager(this);

        carAdapter = new YsRountineCarAdapter(R.layout.list_item_yscountinecar, selectedCars);
        views.carListView.setLayoutManager(llm);
        views.carListView.setHasFixedSize(true);
        views.carListView.setAdapter(carAdapter);

        carAdapter.bindToRecyclerView(views.carListView);
        carAdapter.setEnableLoadMore(false);
        carAdapter.disableLoadMoreIfNotFullPage();
        carAdapter.openLoadAnimation();
        // 设置空视图
        carAdapter.setEmptyView(R.layout.layout_view_empty);
        manAdapter = new YsRoutineManAdapter(R.layout.list_item_yscoutinecarman, selectedMen);
        views.manListView.setLayoutManager(new LinearLayoutManager(this));
        views.manListView.setAdapter(manAdapter);

        carAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                //实现弹出菜单，选择操作
                PopupMenu popup = new PopupMenu(YsRoutineApplyAddorEditActivity.this, view.findViewById(R.id.list_item_yscountinecar_center), Gravity.CENTER);


                // 加载菜单布局
                popup.inflate(R.menu.menu_yscoutinecar_delete);

                // 设置事件
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {

                        if (item.getItemId() == R.id.menu_yscoutinecar_popup_delete) {

                            // The entry at the pressed position is passed on; since selectedCars
                            // holds at most one entry, that position is 0.
                            removeCar(YsRoutineApplyAddorEditActivity.this.selectedCars.get(position),position);

                        }

                        return true;
                    }
                });

                // 显示菜单
                if(!"VIEW".equals(routineType)) {
                    popup.show();
                }

                return true;
            }
        });
    }

    /**
     * Empties the selection, hides the spinner's displayed row and clears the end date; the
     * spinner keeps its internal position, so the user must pick again, which the touch-listener
     * reset allows even for the same vehicle.
     */
    public final void removeCar(VehicleInfo info, int position) {
        clearSelectedCars();
        views.truckNoSpinner.getSelectedView().setVisibility(View.GONE);
        views.endDateEdit.setText(null);
    }

    /**
     * Precondition: isFormValid has passed, since get(0) on an empty selectedCars throws
     * IndexOutOfBoundsException. Only the ID is taken from the passed-in record; every other field
     * comes from the widgets or UserSession.
     */
    public final CarApplication getRoutineApplyInfo() {
        CarApplication applyInfo = new CarApplication();
        if(routineApplyInfo!= null){
            applyInfo.setId(routineApplyInfo.getId());
        }
        // Item ID 1 maps to "1", and 2 maps to "2" with applyType cleared; any other ID leaves the
        // attribute type unset.
        if (views.attributeTypeSpinner.getSelectedItemId() == 1) {
            applyInfo.setAttributeType("1");
        } else if (views.attributeTypeSpinner.getSelectedItemId() == 2) {
            applyInfo.setAttributeType("2");
            applyInfo.setApplyType(null);
        }

        applyInfo.setCarId(selectedCars.get(0).getVehicleId());
        applyInfo.setCarNumber(selectedCars.get(0).getVehicle());

        // Because the ArrayAdapter's item ID is its position, the first entry counts as no company
        // and sends null code and name; position 2, for example, sends the value and text of
        // companyList.get(2).
        if (views.companyCodeSpinner.getSelectedItem() == null || views.companyCodeSpinner.getSelectedItemId() == 0) {
            applyInfo.setCodeCompany(null);
            applyInfo.setCompany(null);
        } else {
            applyInfo.setCodeCompany(((TextValue) views.companyCodeSpinner.getSelectedItem()).getValue());
            applyInfo.setCompany(((TextValue) views.companyCodeSpinner.getSelectedItem()).getText());
        }

        // The empty check uses the untrimmed text, but the stored remark is trimmed.
        if (TextUtils.isEmpty(views.remarkEdit.getText().toString())) {
            applyInfo.setRemark(null);
        } else {
            applyInfo.setRemark(views.remarkEdit.getText().toString().trim());
        }

        // The end date is sent exactly as displayed, which is "" when the field is blank.
        applyInfo.setEndDate(views.endDateEdit.getText().toString());
        applyInfo.setRole(UserSession.getPhone());
        applyInfo.setCodeApplyer(UserSession.getUserId());
        applyInfo.setApplyer(UserSession.getNickname());
        applyInfo.setManInfo(selectedMen);
        return applyInfo;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode){
            case 100:{
                refreshSelectedMen();
            }
            break;
        }
    }

    /**
     * Contents are replaced in place so manAdapter, which holds this same list, shows the new
     * people after the notify.
     */
    public final void refreshSelectedMen() {
        List<PersonInfo> list = OrderItemCache.getItems();
        if(selectedMen.size()>0){
            selectedMen.clear();
        }
        selectedMen.addAll(list);
        manAdapter.notifyDataSetChanged();
    }
    /**
     * Runs in the vehicle callback. When the counter reaches zero on the first load and a saved
     * record exists, it clears ignoreNextSelection so the event is processed, finds the car whose
     * vehicle ID matches the record, and selects it; that selection runs onItemSelected, which
     * fills selectedCars and the date fields. If no car matches, no selection is made here.
     */
    public final void selectInitialTruck() {
        // 减少挂起的请求数
        if (pendingRequests.decrementAndGet() == 0) {
            if(firstLoad){
                firstLoad=false;
                if(routineApplyInfo != null) {
                    ignoreNextSelection = false;
                    for (int i = 0; i < cars.size(); i++) {
                        VehicleInfo car = cars.get(i);
                        if (car.getVehicleId().equals(routineApplyInfo.getCarId())) {
                            views.truckNoSpinner.setSelection(i, true); // true 带动画
                            break;
                        }
                    }
                }
            }
        }
    }

}
