/*
 * Form for creating one configuration. It holds a publisher chosen from a spinner, start and end
 * cities chosen from popup pickers, three radio groups and a two-column grid of checkable phone
 * numbers. onCreate reads the "type_tag" extra, and initUi then builds the grid, finds the views,
 * sets up the spinner and pickers, fills the form from the settings object, starts the publisher
 * and phone queries and wires the buttons. toDisplay and toCode convert between radio labels and
 * stored codes in both directions, keyed by the tags "ZCLX", "XJJS" and "SFQH". Saving copies the
 * form into settings and sends it together with the checked phones; the screen closes only after
 * the server accepts it.
 */
package com.midetro.android.roadtrans.driver.activity.base.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.adapter.base.setting.SettingPhoneRecyclerAdapter;

import fleet.model.TextValue;
import fleet.model.info.CodeDetail;
import fleet.model.info.RemarkRecord;
import app.popup.FilterPopup;
import company.CompanyListRequest;
import company.SaveLineInfoRequest;
import company.PhoneListRequest;
import app.core.UserSession;
import app.toast.CommonUtil;
import app.api.request.CitySelectView;
import app.api.request.ToolbarHelper;
import app.persistence.config.Loader;
import app.model.profile.NamedValue;
import app.net.http.ApiRequest;
import app.net.request.ResultCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * The list screen opens this activity with its own type tag, and the same tag is sent with the
 * phone query and the saved record.
 */
public class SettingOpenPalletSettingActivity extends AppCompatActivity {

    /**
     * Built with true in setupRecyclerView. Saving requires at least one checked value from it,
     * and sends those values with the request.
     */
    public SettingPhoneRecyclerAdapter phoneAdapter = null; // 手机号列表适配器

    public Spinner publisherSpinner = null;        // 发布者下拉列表
    public TextView startCityView = null;         // 始发地文本框
    public TextView endCityView = null;           // 目的地文本框
    public RadioGroup handleTypeGroup = null;      // 货物装卸类型单选组
    public RadioGroup cashPaymentGroup = null;     // 现金结算单选组
    public RadioGroup lightCargoGroup = null;      // 是否轻货单选组

    public Button saveButton = null;               // 保存按钮
    public Button cancelButton = null;             // 取消按钮

    /**
     * Built over publisherList, so calling notifyDataSetChanged after publishers are added
     * refreshes the spinner.
     */
    public ArrayAdapter<TextValue> spinnerAdapter; // 下拉列表适配器

    public List<TextValue> publisherList = new ArrayList<>(); // 发布者列表

    /**
     * Starts empty, so populateForm shows blank cities and selects the "不限" label in each group.
     * fillSettings overwrites it before saving.
     */
    public CodeDetail settings = new CodeDetail();    // 业务数据实体类对象

    public String typeTag = "";

    // 城市选择控件
    public CitySelectView startCityPicker = null;
    public CitySelectView endCityPicker = null;

    /**
     * A single popup shared by both pickers; each picker dismisses it when it returns a result.
     */
    public FilterPopup cityPopup = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_setting_open_pallet_setting);

        typeTag = getIntent().getStringExtra("type_tag");

        initUi();
    }

    // 初始化用户界面
    public final void initUi() {
        // Order matters. setupRecyclerView must create phoneAdapter before loadPhones fills it,
        // and findViews must run before setupSpinner, setupCityPickers and initData, which all use
        // the views it finds.
        ToolbarHelper.setupToolbar(this, R.string.title_setting_open_pallet_setting);

        setupRecyclerView();

        findViews();

        setupSpinner();

        setupCityPickers();

        initData();

        setupButtons();
    }

    // 查找页面上的各个组件
    public final void findViews() {
        publisherSpinner = findViewById(R.id.sp_publisher);
        startCityView = findViewById(R.id.tv_start_city);
        endCityView = findViewById(R.id.tv_end_city);
        handleTypeGroup = findViewById(R.id.rg_handle_type);
        cashPaymentGroup = findViewById(R.id.rg_cash_payment);
        lightCargoGroup = findViewById(R.id.rg_light_cargo);

        saveButton = findViewById(R.id.btn_save);
        cancelButton = findViewById(R.id.btn_cancel);
    }

    // 设置recyclerView
    public final void setupRecyclerView() {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.activity_setting_open_pallet_setting_recyclerView);

        // 设置列表为两列
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));

        // 设置增加、删除项目时的动画效果
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // 设置固定列表项目的高度，提高性能
        recyclerView.setHasFixedSize(true);

        // 设置适配器
        phoneAdapter = new SettingPhoneRecyclerAdapter(true);
        // Phones arrive later from loadPhones.
        recyclerView.setAdapter(phoneAdapter);
    }

    // 设置下拉列表
    public final void setupSpinner() {
        // getDropDownView inflates a fresh row on every call and reads its label from
        // publisherList. The row matching the spinner's current selection gets a grey background
        // and a checked image; every other row gets white and an unchecked image.
        spinnerAdapter = new ArrayAdapter<TextValue>(this, R.layout.spinner_checked_text,
                publisherList) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View itemView = View.inflate(getContext(), R.layout.spinner_item_layout,
                        null);

                TextView label = (TextView) itemView.findViewById(R.id.spinner_item_label);
                ImageView checkedImage = (ImageView) itemView.findViewById(R.id.spinner_item_checked_image);

                label.setText(publisherList.get(position).getText());

                // Compares against the selection at the moment the dropdown row is built.
                if (publisherSpinner.getSelectedItemPosition() == position) {
                    itemView.setBackgroundColor(getResources().getColor(R.color.light_grey));
                    checkedImage.setImageResource(R.drawable.check_selected);
                } else {
                    itemView.setBackgroundColor(getResources().getColor(R.color.white));
                    checkedImage.setImageResource(R.drawable.check_unselect);
                }

                return itemView;
            }
        };

        spinnerAdapter.setDropDownViewResource(R.layout.spinner_item_layout);

        publisherSpinner.setAdapter(spinnerAdapter);
        publisherSpinner.setSelection(0);
    }

    // 设置界面组件，加载数据
    public final void initData() {

        // populateForm runs before the queries start, so any publisher code in settings can be
        // applied once the publishers arrive.
        populateForm();

        loadPublishers();

        loadPhones();
    }

    // 设置按钮
    public final void setupButtons() {
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disabled to stop a second submit. It is enabled again on failure, when no
                // publisher is selected or when no phone is checked; on success the screen finishes.
                saveButton.setEnabled(false);

                // getSelectedItem is null while publisherList is still empty, for example before
                // the query returns or after it fails.
                if (publisherSpinner.getSelectedItem() == null) {
                    saveButton.setEnabled(true);
                    CommonUtil.showToast(SettingOpenPalletSettingActivity.this, "发布者列表未加载，请稍后重试！",
                            Toast.LENGTH_LONG);
                    return;
                }

                // 检查是否勾选了接收消息手机号
                if (phoneAdapter.getCheckedValues().size() > 0) {
                    // 保存界面配置
                    fillSettings();

                    // 发送请求
                    ApiRequest request = new SaveLineInfoRequest();

                    // Only a failure re-enables the button. A success closes the screen with the
                    // button still disabled.
                    request.setResultCallback(new ResultCallback<String>() {
                        @Override
                        public void onResult(boolean success, String response) {
                            if (success) {
                                finish();
                            } else {
                                CommonUtil.showToast(SettingOpenPalletSettingActivity.this, "配置失败，请重试！",
                                        Toast.LENGTH_LONG);
                                saveButton.setEnabled(true);
                            }
                        }
                    });

                    // Sends settings and the checked phone values as two arguments.
                    request.execute(settings, phoneAdapter.getCheckedValues());
                } else {
                    saveButton.setEnabled(true);
                    CommonUtil.showToast(SettingOpenPalletSettingActivity.this, "请勾选消息接收手机！",
                            Toast.LENGTH_LONG);
                }
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    // 设置城市选择控件
    public final void setupCityPickers() {
        startCityPicker = new CitySelectView(SettingOpenPalletSettingActivity.this,
                CitySelectView.Level.ALL);

        endCityPicker = new CitySelectView(SettingOpenPalletSettingActivity.this,
                CitySelectView.Level.ALL);

        cityPopup = new FilterPopup(SettingOpenPalletSettingActivity.this);

        startCityPicker.setListener(new Loader.ResultCallback<View, NamedValue>() {
            @Override
            public void onResult(NamedValue result) {
                // Choosing "全国" clears the field instead of showing that text, so fillSettings
                // later saves an empty city.
                startCityView.setText(result.getText().equals("全国") ? null : result.getText());

                cityPopup.dismissPopup();
            }
        });

        endCityPicker.setListener(new Loader.ResultCallback<View, NamedValue>() {
            @Override
            public void onResult(NamedValue result) {
                // Same rule as the start city.
                endCityView.setText(result.getText().equals("全国") ? null : result.getText());

                cityPopup.dismissPopup();
            }
        });

        startCityView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each field shows its own picker's view inside the shared popup, anchored below
                // the tapped field.
                cityPopup.showBelow(view, startCityPicker.getView());
            }
        });

        endCityView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cityPopup.showBelow(view, endCityPicker.getView());
            }
        });
    }

    // 加载货盘发布者数据
    public final void loadPublishers() {

        ApiRequest request = new CompanyListRequest();

        request.setResultCallback(new ResultCallback<List<TextValue>>() {
            @Override
            public void onResult(boolean success, List<TextValue> response) {
                // Publishers are appended to the list behind spinnerAdapter. A failed or null
                // reply leaves the spinner empty, and the save handler then refuses to save.
                if (success && response != null) {
                    publisherList.addAll(response);

                    spinnerAdapter.notifyDataSetChanged();

                    // The matching entry is selected only when settings already hold a publisher
                    // code; otherwise the spinner keeps its current selection.
                    if (settings.getPublisherCode() != null && !settings.getPublisherCode().isEmpty()) {
                        selectSpinnerItem(publisherSpinner, publisherList,
                                String.valueOf(settings.getPublisherCode()));
                    }
                }
            }
        });

        request.execute(new String[]{});
    }

    // 发布者下拉列表中选定与发货人代码相同的项目
    public final void selectSpinnerItem(Spinner spinner, List<TextValue> spinnerItems, String value) {
        // A null or empty value selects nothing.
        if (value == null || value.isEmpty()) {
            return;
        }

        // Linear search by value. The first match wins, and no match leaves the selection
        // unchanged.
        for (int i = 0; i < spinnerItems.size(); i++) {
            if (value.equals(spinnerItems.get(i).getValue())) {
                spinner.setSelection(i);
                return;
            }
        }
    }

    // 加载手机号码清单
    public final void loadPhones() {
        ApiRequest request = new PhoneListRequest();

        request.setResultCallback(new ResultCallback<List<RemarkRecord>>() {
            @Override
            public void onResult(boolean success, List<RemarkRecord> response) {
                if (success && response != null) {
                    // On failure the grid stays empty, so no phone can be checked and saving is
                    // refused.
                    phoneAdapter.addItems(response);
                    phoneAdapter.notifyDataSetChanged();
                }
            }
        });

        // Two query arguments: an empty string and the type tag.
        request.execute(new String[]{"", typeTag});
    }

    // 转换代码
    public String toCode(String text, String tag) {
        // Returns an empty code for "不限", for any unmatched text and for any unknown tag. For
        // example, "装" with "ZCLX" gives "J", and "是" with "XJJS" or "SFQH" gives "1".
        String code = "";

        if ("不限".equals(text)) {
            return code;
        } else {
            if ("ZCLX".equals(tag)) {
                if ("装".equals(text)) {
                    code = "J";
                } else if ("拆".equals(text)) {
                    code = "S";
                }
            } else if ("XJJS".equals(tag) || "SFQH".equals(tag)) {
                if ("是".equals(text)) {
                    code = "1";
                } else if ("否".equals(text)) {
                    code = "0";
                }
            }

            return code;
        }
    }

    // 保存界面数据到业务对象，用于发送数据保存请求
    public void fillSettings() {
        // Relies on the save handler having already rejected a null selection.
        settings.setPublisherCode(((TextValue) publisherSpinner.getSelectedItem()).getValue());
        // A field cleared by a "全国" pick, or never set, is saved as an empty string.
        settings.setStartCity(startCityView.getText().toString());
        settings.setEndCity(endCityView.getText().toString());
        // Each group's checked label becomes a code, and "不限" becomes an empty string.
        settings.setHandleType(toCode(getRadioText(handleTypeGroup), "ZCLX"));
        settings.setCashPayment(toCode(getRadioText(cashPaymentGroup), "XJJS"));
        settings.setLightCargo(toCode(getRadioText(lightCargoGroup), "SFQH"));
        // The current user and the type tag are attached on every save.
        settings.setUserId(UserSession.getUserId());
        settings.setTypeTag(typeTag);
    }


    // 将业务对象数据显示在界面上
    public final void populateForm() {
        // A null city from the empty settings shows as blank text.
        startCityView.setText(settings.getStartCity());
        endCityView.setText(settings.getEndCity());
        // Each stored code is turned back into its label, and the button with that label is
        // checked.
        checkRadio(toDisplay(settings.getHandleType(), "ZCLX"), handleTypeGroup);
        checkRadio(toDisplay(settings.getCashPayment(), "XJJS"), cashPaymentGroup);
        checkRadio(toDisplay(settings.getLightCargo(), "SFQH"), lightCargoGroup);
    }

    // 转换代码
    public String toDisplay(String code, String tag) {
        // Inverse of toCode. A null, empty or unmatched code, or an unknown tag, shows "不限". For
        // example, code "0" with "SFQH" gives "否".
        String text = "不限";

        if (!TextUtils.isEmpty(code)) {
            if ("ZCLX".equals(tag)) {
                if ("J".equals(code)) {
                    text = "装";
                } else if ("S".equals(code)) {
                    text = "拆";
                }
            } else if ("XJJS".equals(tag) || "SFQH".equals(tag)) {
                if ("1".equals(code)) {
                    text = "是";
                } else if ("0".equals(code)) {
                    text = "否";
                }
            }
        }

        return text;
    }

    // 获取单选组中被勾选单项的文字
    public String getRadioText(RadioGroup group) {
        // Finds the group's checked button by its id and returns that button's label.
        return ((RadioButton) this.findViewById(group.getCheckedRadioButtonId())).getText().toString();
    }

    // 将指定文本的单选按钮设定为勾选状态
    public void checkRadio(String text, RadioGroup group) {
        // Scans the direct children in order and checks the first one whose label equals text. If
        // none matches, the group is left as it was.
        for (int i = 0; i < group.getChildCount(); i++) {
            RadioButton button = (RadioButton) group.getChildAt(i);

            if (button.getText().equals(text)) {
                button.setChecked(true);
                return;
            }
        }
    }
}
