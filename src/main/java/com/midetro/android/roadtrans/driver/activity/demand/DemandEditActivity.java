/*
 * Edits one existing freight demand record whose int id arrives in the "id_tag" intent extra.
 * onCreate binds the views and builds every picker and adapter first. Then, for a non-zero id, it
 * fetches the record asynchronously, and only a successful result runs bindDemand, which loads the
 * pallet list, both vehicle dictionaries and the form fields. Saving validates the form, copies
 * every field back into the same demand object through buildDemand, submits it and closes on
 * success. The shared state is holder, demand and ignoreSelection, and restoreSelection runs only
 * after both the record and the pallet list have arrived.
 */
package com.midetro.android.roadtrans.driver.activity.demand;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.midetro.android.library.view.datetime.DateTimeDialog;
import com.midetro.android.roadtrans.driver.R;

import app.api.request.CitySelectView;
import app.api.request.ToolbarHelper;
import app.persistence.config.Loader;
import app.model.profile.NamedValue;
import app.net.http.ApiRequest;
import app.net.request.ResultCallback;
import app.toast.CommonUtil;
import app.toast.DateUtil;
import app.ui.wheel.PickerType;
import app.popup.DictionaryLoader;
import app.popup.FilterPopup;
import app.freight.request.FetchByIdRequest;
import app.freight.request.SubmitDemandAltRequest;
import app.net.requests.shipment.CarrierPalletListRequest;
import adapter.trade.TradeListAdapter;
import app.dispatch.deal.DealDetail;
import app.deal.dto.DealParcel;
import fleet.model.TextValue;

import java.lang.reflect.Field;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Screen that loads a demand by id, lets the user change its route, vehicle, cargo, contact and
 * date fields, and posts the changed object back.
 */
public class DemandEditActivity  extends AppCompatActivity {

    /**
     * Created with the activity, but its widget fields stay null until bindViews runs and its
     * adapters until the setup methods run.
     */
    public ViewHolder              holder                  = new ViewHolder();                 // 控件集

    /**
     * Each picker runs province, city and district levels, and both are shown inside the single
     * provincePicker popup rather than in popups of their own.
     */
    public CitySelectView          startCityPicker         = null;                             //出发地省市区三级选择器
    public CitySelectView          endCityPicker           = null;                             //目的地省市区三级选择器
    public FilterPopup             provincePicker          = null;                             //省份选择弹出层

    /**
     * Stays null until the fetch succeeds, and fillFields, restoreSelection and buildDemand all
     * read it without a null check, so they rely on that fetch having completed.
     */
    public DealDetail              demand                 = null;                              //货源信息
    /**
     * Zero means no id was passed, so no fetch is made and demand stays null.
     */
    public int                     demandId               = 0;                                 //货源记录ID

    /**
     * These three are set only from the pallet the user picks in the route spinner: the deal id as
     * a string, the deal number and the pallet check code.
     */
    public String                  selectedId;
    public String                  selectedLinker;
    public String                  selectedLinkNo;                              // 用于标记已选
    /**
     * Starts true so that the spinner's first automatic onItemSelected, fired after the adapter is
     * attached, is swallowed instead of overwriting the form.
     */
    public boolean                 ignoreSelection         = true;                             // 忽略路线选择

    /**
     * 初始化页面
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_demand_edit);

        //获取活动传值
        Intent intent = getIntent();
        // A missing extra yields the default 0, which skips the fetch below.
        demandId  = intent.getIntExtra("id_tag", 0);

        // This must run before setupUi, because every setup method attaches listeners or adapters
        // to the widgets stored here.
        bindViews();       //绑定视图控件
        setupUi();         //初始化用户界面
        // setupUi has already created the three adapters, so the load calls made from bindDemand
        // can notify them.
        if(demandId != 0) {

            //异步获取货源记录
            ApiRequest request = new FetchByIdRequest();
            request.setResultCallback(new ResultCallback<DealDetail>() {
                @Override
                public void onComplete(boolean check, DealDetail arg1) {
                    // A failed call or a null body leaves demand null and the form empty, and no
                    // message is shown.
                    if(check && arg1 != null) {
                        demand = arg1;
                        if(demand != null) bindDemand();
                    }
                }
            });
            // The id is the only argument, and the result is delivered later to the callback
            // above.
            request.execute(demandId);
        }

        // Save flow: the button is disabled, the form is validated, and if it passes,
        // buildDemand's result is submitted.
        holder.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabling first blocks a second tap from submitting twice while a request is in
                // flight.
                holder.saveButton.setEnabled(false);
                if(isInputValid()) {
                    ApiRequest request = new SubmitDemandAltRequest();
                    request.setResultCallback(new ResultCallback<String>() {
                        @Override
                        public void onComplete(boolean check, String arg1) {
                            if(check) {
                                Toast.makeText(DemandEditActivity.this, R.string.prompt_update_success, Toast.LENGTH_SHORT).show();
                                // On success the button stays disabled because the activity
                                // closes.
                                finish();
                            } else {
                                // Re-enabling on failure lets the user retry after the failure
                                // toast.
                                holder.saveButton.setEnabled(true);
                                Toast.makeText(DemandEditActivity.this, R.string.prompt_update_failed, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }, true);
                    request.execute(buildDemand());
                } else {
                    // Validation failed, and isInputValid has already focused the field and shown
                    // its hint, so only the button needs restoring.
                    holder.saveButton.setEnabled(true);
                }
            }
        });

        holder.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 加载车型数据
     */
    public final void loadVehicleTypes() {
        // Items are appended to the adapter's own backing list, so calling this twice would list
        // every type twice; a null list leaves the spinner empty.
        List<TextValue> types = DictionaryLoader.getCodeList("TRUCK_TYPE");
        if(types != null) {
            holder.typeList.addAll(types);
            holder.typeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 加载车长数据
     */
    public final void loadVehicleLengths() {
        // Same pattern as loadVehicleTypes, using the "TRUCK_LENGTH" code list and the length
        // adapter.
        List<TextValue> lengths = DictionaryLoader.getCodeList("TRUCK_LENGTH");
        if(lengths != null) {
            holder.lengthList.addAll(lengths);
            holder.lengthAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 加载货物名称
     */
    public final void loadGoodsNames() {

        // The pallet list is fetched asynchronously, so it usually arrives after fillFields has
        // already run.
        ApiRequest request = new CarrierPalletListRequest();
        request.setResultCallback(new ResultCallback<List<DealParcel>>() {
            @Override
            public void onComplete(boolean check, List<DealParcel> arg1) {
                if(check && arg1 != null) {
                    holder.palletList.addAll(arg1);
                    holder.palletAdapter.notifyDataSetChanged();
                    // This runs only after the list is filled, because restoreSelection searches
                    // palletList by deal id.
                    restoreSelection();
                }
            }
        });
        request.execute();
    }

    /**
     * 初始化页面数据
     */
    public final void initData() {
        //加载货物名称
        loadGoodsNames();

        //加载车型列表
        loadVehicleTypes();

        //加载车长列表
        loadVehicleLengths();

        //填充数据
        fillFields();
    }

    /**
     * 填充数据
     */
    public final void fillFields() {
        // Requires demand to be loaded, and runs after both dictionary lists were filled
        // synchronously in initData, so the spinners have entries to select.
        holder.startCityView.setText(demand.getStartCity());
        holder.endCityView.setText(demand.getEndCity());
        // The stored vehicle type code is passed through DictionaryLoader.findCode, and the result
        // is handed to selectSpinnerItem to choose the matching entry.
        CommonUtil.selectSpinnerItem(holder.vehicleTypeSpinner, DictionaryLoader.findCode("TRUCK_TYPE", demand.getVehicleTypeCode()));
        CommonUtil.selectSpinnerItem(holder.vehicleLengthSpinner, DictionaryLoader.findCode("TRUCK_LENGTH", demand.getTruckLength()));
        holder.linkerView.setText(demand.getLinker());
        holder.linkNoView.setText(demand.getLinkNo());
        // Numeric values are shown through String.valueOf, so a weight of 2.5f appears as "2.5"
        // and an int count of 3 as "3".
        holder.csInput.setText(String.valueOf(demand.getCsValue()));
        holder.weightInput.setText(String.valueOf(demand.getWeight()));
        holder.volumeInput.setText(String.valueOf(demand.getVolume()));
        holder.goodsNameInput.setText(demand.getCargoType());
        holder.loadTimeView.setText(demand.getZcTime());
        holder.freightInput.setText(String.valueOf(demand.getMoney()));
        holder.expiryDateView.setText(demand.getValidity());
        holder.handlingModeInput.setText(demand.getZxType());
        holder.remarkInput.setText(demand.getRemark());
    }

    /**
     * 设置车型下拉选择
     */
    public final void setupTypeSpinner() {
        // The adapter wraps holder.typeList directly, so items added to that list later appear
        // after notifyDataSetChanged.
        holder.typeAdapter = new ArrayAdapter<TextValue>(this,R.layout.spinner_checked_text, holder.typeList) {

            @Override
            public View getDropDownView(int position, View convertView,ViewGroup parent) {

                // A new row is inflated on every call and convertView is ignored, so each open of
                // the dropdown builds its rows from scratch.
                View view = View.inflate(getContext(), R.layout.spinner_item_layout, null);
                TextView tv = (TextView) view.findViewById(R.id.spinner_item_label);

                ImageView image = (ImageView)view.findViewById(R.id.spinner_item_checked_image);
                tv.setText(holder.typeList.get(position).getText());
                // The row at the spinner's current position gets the grey background and the
                // checked icon, and every other row gets white and the unchecked icon.
                if (holder.vehicleTypeSpinner.getSelectedItemPosition() == position) {
                    view.setBackgroundColor(getResources().getColor(R.color.light_grey));
                    image.setImageResource(R.drawable.check_selected);
                } else {
                    view.setBackgroundColor(getResources().getColor(R.color.white));
                    image.setImageResource(R.drawable.check_unselect);
                }

                return view;
            }
        };
        holder.typeAdapter.setDropDownViewResource(R.layout.spinner_item_layout);
        holder.vehicleTypeSpinner.setAdapter(holder.typeAdapter);
        // Position 0 is selected by default, and isInputValid rejects selected id 0, so the user
        // must choose another entry or have one restored by fillFields.
        holder.vehicleTypeSpinner.setSelection(0);           //初始化默认值
    }

    /**
     * 设置车长下拉选择
     */
    public final void setupLengthSpinner() {
        // Same wiring as setupTypeSpinner, backed by holder.lengthList and highlighting by
        // vehicleLengthSpinner's position.
        holder.lengthAdapter = new ArrayAdapter<TextValue>(this, R.layout.spinner_checked_text, holder.lengthList) {

            @Override
            public View getDropDownView(int position, View convertView,ViewGroup parent) {

                View view = View.inflate(getContext(), R.layout.spinner_item_layout, null);
                TextView tv = (TextView) view.findViewById(R.id.spinner_item_label);
                ImageView image = (ImageView)view.findViewById(R.id.spinner_item_checked_image);
                tv.setText(holder.lengthList.get(position).getText());
                if (holder.vehicleLengthSpinner.getSelectedItemPosition() == position) {
                    view.setBackgroundColor(getResources().getColor(R.color.light_grey));
                    image.setImageResource(R.drawable.check_selected);
                } else {
                    view.setBackgroundColor(getResources().getColor(R.color.white));
                    image.setImageResource(R.drawable.check_unselect);
                }

                return view;
            }
        };
        holder.lengthAdapter.setDropDownViewResource(R.layout.spinner_item_layout);
        holder.vehicleLengthSpinner.setAdapter(holder.lengthAdapter);
        holder.vehicleLengthSpinner.setSelection(0);                //初始化默认值
    }

    /**
     * 设置日期选择
     */
    public final void setupDateFields() {
        //装车时间选择
        holder.loadTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //显示日期选择控件
                final  Date dt;
                // Empty text skips parsing, so the dialog opens with a null date.
                if(!holder.loadTimeView.getText().toString().equals("")) {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    ParsePosition pos = new ParsePosition(0);
                    // The ParsePosition overload returns null instead of throwing when the text
                    // does not match "yyyy-MM-dd HH:mm", for example a value with no time part.
                    dt = sdf.parse(holder.loadTimeView.getText().toString(), pos);
                } else {
                    dt = null;
                }

                final DateTimeDialog dialog = new DateTimeDialog(DemandEditActivity.this, PickerType.ALL, false,"");
                dialog.setDate(dt);
                dialog.setOnDateSelectListener(new DateTimeDialog.DateSelectListener() {
                    @Override
                    public void onDateSelected(Date value) {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        // The picked date is written back in the same pattern, so reopening the
                        // dialog parses it again.
                        holder.loadTimeView.setText(sdf.format(value));
                    }
                });
                dialog.show();
            }
        });

        //过期时间选择
        holder.expiryDateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //显示日期选择控件
                final  Date dt;
                // Same flow as the load time field: non-empty text is parsed with the same pattern
                // and an unparseable value gives null.
                if(!holder.expiryDateView.getText().toString().equals("")) {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    ParsePosition pos = new ParsePosition(0);
                    dt = sdf.parse(holder.expiryDateView.getText().toString(), pos);
                } else {
                    dt = null;
                }

                final DateTimeDialog dialog = new DateTimeDialog(DemandEditActivity.this, PickerType.ALL, false,"");
                dialog.setDate(dt);
                dialog.setOnDateSelectListener(new DateTimeDialog.DateSelectListener() {
                    @Override
                    public void onDateSelected(Date value) {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        holder.expiryDateView.setText(sdf.format(value));
                    }
                });
                dialog.show();
            }
        });
    }

    /**
     * 设置出发地、到达地选择器
     */
    public final void setupCityPickers() {
        // Both pickers are built once here and reused on every click of their field.
        startCityPicker = new CitySelectView(this, CitySelectView.Level.PROVINCE_CITY_DISTRICT);
        endCityPicker = new CitySelectView(this, CitySelectView.Level.PROVINCE_CITY_DISTRICT);

        // One shared popup hosts whichever picker's view is passed to showBelow.
        provincePicker = new FilterPopup(this);

        //定义出发地城市地址选择后回调函数
        startCityPicker.setListener(new Loader.ResultCallback<View, NamedValue>() {
            @Override
            public void onResult(NamedValue arg1) {
                holder.startCityView.setText(arg1.getText());
                // The label only shows the picked name. The code is written into demand only if it has loaded.
                if(demand != null) demand.setStartCityCode(arg1.getValue());
                // Closes the shared popup once a full selection comes back.
                provincePicker.dismissPopup();
            }
        });

        endCityPicker.setListener(new Loader.ResultCallback<View, NamedValue>() {
            @Override
            public void onResult(NamedValue arg1) {
                holder.endCityView.setText(arg1.getText());
                // Same as the start side: the visible text always changes, but the code is stored
                // only when demand is non-null.
                if(demand != null) demand.setEndCityCode(arg1.getValue());
                provincePicker.dismissPopup();
            }
        });

        //出发地选择器
        holder.startCityView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Anchors the popup under the clicked label and fills it with the start picker's
                // view.
                provincePicker.showBelow(v, startCityPicker.getView());
            }
        });

        //到达地选择器
        holder.endCityView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                provincePicker.showBelow(v, endCityPicker.getView());
            }
        });
    }

    /**
     * 设置路线下拉选择
     * 下拉列表获取路线信息，仅作为快捷输入使用
     */
    public final void setupRouteSpinner() {
        // The adapter holds holder.palletList, which loadGoodsNames fills and notifies later.
        holder.palletAdapter = new TradeListAdapter(this, holder.palletList);
        holder.palletSpinner.setAdapter(holder.palletAdapter);

        holder.palletSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos,long id) {
                // The first selection event only hides the selected row view so the spinner looks
                // blank, then clears the flag so later events fill the form.
                if(ignoreSelection) {
                    //首次选择时隐藏选中项视图
                    view.setVisibility(View.INVISIBLE);
                    ignoreSelection = false;
                } else {
                    view.setVisibility(View.VISIBLE);

                    //选择后更新货物名称、出发地、目的地显示
                    selectedId      = String.valueOf(holder.palletList.get(pos).getDealId());
                    selectedLinker  = holder.palletList.get(pos).getDealNo();
                    selectedLinkNo  = holder.palletList.get(pos).getPalletCheckCode();

                    // These overwrite goods name and both city labels, including values that
                    // fillFields set earlier.
                    holder.goodsNameInput.setText(holder.palletList.get(pos).getCargoMark());
                    holder.startCityView.setText(holder.palletList.get(pos).getStartCityCode());
                    holder.endCityView.setText(holder.palletList.get(pos).getEndCityCode());
                }
            }
        });

        //重置mOldSelectedRowId，使再次选择同一项时也触发onItemSelected
        holder.palletSpinner.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Writes Integer.MIN_VALUE into AdapterView's private mOldSelectedRowId on every
                // touch by reflection; any failure is only printed.
                try {
                    Field field = AdapterView.class.getDeclaredField("mOldSelectedRowId");
                    field.setAccessible(true);
                    field.setInt(holder.palletSpinner, Integer.MIN_VALUE);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Returning false leaves the touch unconsumed, so the spinner still opens its
                // dropdown normally.
                return false;
            }
        });
    }

    /**
     * 加载视图控件
     */
    public final void bindViews() {
        // Every later setup method and handler reads these references, so this has to be the first
        // step after setContentView.
        holder.palletSpinner        = findViewById(R.id.activity_demand_edit_pallet_chkcode);
        holder.startCityView        = findViewById(R.id.activity_demand_edit_start_city);
        holder.endCityView          = findViewById(R.id.activity_demand_edit_end_city);
        holder.vehicleTypeSpinner   = findViewById(R.id.activity_demand_edit_vehicle_type);
        holder.vehicleLengthSpinner = findViewById(R.id.activity_demand_edit_vehicle_length);
        holder.csInput              = findViewById(R.id.activity_demand_edit_cs);
        holder.weightInput          = findViewById(R.id.activity_demand_edit_weight);
        holder.volumeInput          = findViewById(R.id.activity_demand_edit_volume);
        holder.linkerView           = findViewById(R.id.activity_demand_edit_linker);
        holder.linkNoView           = findViewById(R.id.activity_demand_edit_linkno);
        holder.goodsNameInput       = findViewById(R.id.activity_demand_edit_goods_name);
        holder.loadTimeView         = findViewById(R.id.activity_demand_edit_load_time);
        holder.freightInput         = findViewById(R.id.activity_demand_edit_freight);
        holder.expiryDateView       = findViewById(R.id.activity_demand_edit_expiry_date);
        holder.handlingModeInput    = findViewById(R.id.activity_demand_edit_handling_mode);
        holder.remarkInput          = findViewById(R.id.activity_demand_edit_remark);
        holder.saveButton           = findViewById(R.id.activity_demand_edit_save);
        holder.cancelButton         = findViewById(R.id.activity_demand_edit_cancel);
    }

    /**
     * 填充页面控件
     */
    public final void bindDemand() {
        //填充字段数据
        initData();

    }

    /**
     * 初始化用户操作界面
     */
    public final void setupUi() {
        //绑定标题栏
        ToolbarHelper.setupToolbar(this,R.string.title_demand_edit);

        //设置路线选择器
        setupRouteSpinner();

        //设置出发地、到达地选择器
        setupCityPickers();

        //设置车型选择下拉列表
        setupTypeSpinner();

        //设定车长选择下拉列表
        setupLengthSpinner();

        //设置日期选择控件
        setupDateFields();
    }

    /**
     * 托盘列表加载后，恢复已选中的托盘并禁止变更
     */
    public final void restoreSelection() {

        // Runs after the pallet list arrives and needs demand loaded, since it reads the deal id
        // straight from it.
        String dealId = demand.getDealId();
        if(!TextUtils.isEmpty(dealId)) {
            //选定变更标志
            ignoreSelection = false;

            // Ids are compared as strings, so an int deal id of 42 matches the stored "42", and
            // the loop stops at the first match.
            for (int i = 0; i < holder.palletList.size(); i++) {
                if (String.valueOf(holder.palletList.get(i).getDealId()).equals(dealId)) {
                    // ignoreSelection is already false, so if the spinner reports this selection,
                    // the pallet's values fill the form.
                    holder.palletSpinner.setSelection(i, true);
                    break;
                }
            }
            // Runs for any non-empty deal id, even if no pallet matched, so the route cannot be
            // changed while editing a demand that already has one.
            holder.palletSpinner.setEnabled(false);
        }
    }

    /**
     * 输入校验
     */
    public final boolean isInputValid() {
        //输入校验
        if(holder.startCityView.getText().toString().isEmpty()) {
            // Checks run in order and stop at the first failure, which gets focus and a long toast
            // with its hint.
            holder.startCityView.requestFocus();
            CommonUtil.showToast(DemandEditActivity.this, R.string.hint_start_city_text, Toast.LENGTH_LONG);
            return false;
        }
        if(holder.endCityView.getText().toString().isEmpty()) {
            holder.endCityView.requestFocus();
            CommonUtil.showToast(DemandEditActivity.this, R.string.hint_end_city_text, Toast.LENGTH_LONG);
            return false;
        }
        // ArrayAdapter reports an item's position as its id, so position 0, the default from
        // setSelection(0), counts as not chosen; for [A, B, C], picking C gives id 2 and passes.
        if(holder.vehicleTypeSpinner.getSelectedItem() == null || holder.vehicleTypeSpinner.getSelectedItemId() == 0) {
            holder.vehicleTypeSpinner.requestFocus();
            CommonUtil.showToast(DemandEditActivity.this, R.string.hint_vehicle_type_text, Toast.LENGTH_LONG);
            return false;
        }

        if(holder.vehicleLengthSpinner.getSelectedItem() == null || holder.vehicleLengthSpinner.getSelectedItemId() == 0) {
            holder.vehicleLengthSpinner.requestFocus();
            CommonUtil.showToast(DemandEditActivity.this, R.string.hint_vehicle_length_text, Toast.LENGTH_LONG);
            return false;
        }
        // Only weight, goods name and phone number are required among the text inputs; count,
        // volume, freight, dates, handling mode and remark may be left empty.
        if(holder.weightInput.getText().toString().isEmpty()) {
            holder.weightInput.requestFocus();
            CommonUtil.showToast(DemandEditActivity.this, R.string.hint_input_weight_text, Toast.LENGTH_LONG);
            return false;
        }
        if(holder.goodsNameInput.getText().toString().isEmpty()) {
            holder.goodsNameInput.requestFocus();
            CommonUtil.showToast(DemandEditActivity.this, R.string.hint_goods_name_text, Toast.LENGTH_LONG);
            return false;
        }
        if(holder.linkNoView.getText().toString().isEmpty()) {
            holder.linkNoView.requestFocus();
            CommonUtil.showToast(DemandEditActivity.this, R.string.hint_linkno_text, Toast.LENGTH_LONG);
            return false;
        }
        // Both city labels, both vehicle spinners, weight, goods name and phone number have all
        // passed their checks.
        return true;
    }

    /**
     * 构建货源信息
     * @return  更新后的货源信息
     */
    public final DealDetail buildDemand() {

        //组装货源信息
        demand.setStartCity(holder.startCityView.getText().toString());
        // Every value is written into the loaded demand object itself, so it stays changed even if
        // the submit later fails.
        demand.setEndCity(holder.endCityView.getText().toString());
        // The cast relies on isInputValid having confirmed that the selected item is non-null.
        demand.setVehicleTypeCode(((TextValue)holder.vehicleTypeSpinner.getSelectedItem()).getValue());
        demand.setTruckLength(((TextValue)holder.vehicleLengthSpinner.getSelectedItem()).getValue());
        demand.setLinker(holder.linkerView.getText().toString());
        demand.setLinkNo(holder.linkNoView.getText().toString());
        // Count and freight are set only when their text is non-empty, so blank fields keep the
        // values already stored; non-empty count text must be a plain integer for
        // Integer.parseInt.
        if(!TextUtils.isEmpty(holder.csInput.getText().toString())) demand.setCsValue(Integer.parseInt(holder.csInput.getText().toString()));
        // Weight and volume always go through CommonUtil.toFloat, even when the volume text is
        // empty.
        demand.setWeight(CommonUtil.toFloat(holder.weightInput.getText().toString()));
        demand.setVolume(CommonUtil.toFloat(holder.volumeInput.getText().toString()));
        demand.setCargoType(holder.goodsNameInput.getText().toString());
        demand.setZcTime(holder.loadTimeView.getText().toString());
        // Freight is converted with CommonUtil.toFloat only when non-empty, just as the count is.
        if(!TextUtils.isEmpty(holder.freightInput.getText().toString())) demand.setMoney(CommonUtil.toFloat(holder.freightInput.getText().toString()));
        demand.setValidity(holder.expiryDateView.getText().toString());
        demand.setZxType(holder.handlingModeInput.getText().toString());
        demand.setRemark(holder.remarkInput.getText().toString());

        // 更新时间设置
        demand.setUpdateTime(DateUtil.formatFullDateTime(new Date()));

        // 设置应用程序来源标志
        demand.setApplySource("ANDROID");

        // Returns the same mutated instance that the fetch stored in demand.
        return demand;
    }

    /**
     * 控件集合
     */
    public class ViewHolder {
        /**
         * Every widget here is bound once in bindViews from activity_demand_edit.
         */
        public  Spinner                     palletSpinner;              // 托盘选择
        public TextView                     startCityView;              // 提货地点
        public TextView                     endCityView;                // 到货地点
        public Spinner                      vehicleTypeSpinner;         // 车型选择
        public Spinner                      vehicleLengthSpinner;       // 车长选择
        public EditText                     csInput;                    // 车数选择
        public EditText                     weightInput;                // 货物重量
        public EditText                     volumeInput;                // 货物体积
        public TextView                     linkerView;                 // 货主姓名
        public TextView                     linkNoView;                 // 货主电话
        public AutoCompleteTextView         goodsNameInput;             // 货物名称
        public TextView                     loadTimeView;               // 装车时间
        public EditText                     freightInput;               // 运费输入
        public TextView                     expiryDateView;             // 货单的到期时间
        public EditText                     handlingModeInput;          // 作业方式
        public EditText                     remarkInput;                // 备注输入
        public Button                       cancelButton;               // 取消按钮
        public Button                       saveButton;                 // 保存按钮

        /**
         * Each adapter is created in its setup method and wraps the matching list below.
         */
        public TradeListAdapter             palletAdapter;              // 托盘下拉列表项
        public ArrayAdapter<TextValue>      typeAdapter;                // 车型下拉列表项
        public ArrayAdapter<TextValue>      lengthAdapter;              // 车长下拉列表项

        /**
         * These lists are the adapters' backing data; loads append to them and then notify the
         * adapter.
         */
        public List<DealParcel>             palletList = new ArrayList<>();        // 托盘下拉列表
        public List<TextValue>              typeList = new ArrayList<>();          // 车型下拉列表
        public List<TextValue>              lengthList = new ArrayList<>();        // 车长下拉列表
    }
}
