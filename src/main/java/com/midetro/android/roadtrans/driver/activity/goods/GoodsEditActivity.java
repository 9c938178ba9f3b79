/*
 * Lets a user edit an existing cargo order. onCreate binds the widgets, builds the adapters and
 * listeners, then fetches the order by the id from the launching intent; once it arrives, loadPage
 * fills the form and starts the remote option lists. The fetched order in pallet is shared state:
 * callbacks and listeners read it, and buildPallet writes the form back into it for the save
 * request. ReceiptCache and ShipmentCache hold the linked entrust records and container rows, are
 * re-read when child screens return, and are cleared in onDestroy. Pallet type and loading place
 * decide which layouts show, and that visibility decides what is validated and saved.
 */
package com.midetro.android.roadtrans.driver.activity.goods;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.midetro.android.library.view.datetime.DateTimeDialog;
import com.midetro.android.roadtrans.driver.R;

import fleet.model.CodeRelation;
import fleet.model.TextValue;
import app.cargo.order.CargoInfo;
import app.cargo.order.CargoOrder;
import app.cargo.order.PalletInfo;
import app.api.request2.CompanyOptionListRequest;
import app.api.request2.CargoNameListRequest;
import app.api.request2.CodeRelationListRequest;
import app.api.request2.CompanyGsonListRequest;
import app.entrust.request.CityListRequest;
import app.entrust.request.PalletCargoDetailRequest;
import app.entrust.request.UpdateGoodsRequest;
import app.popup.DictionaryLoader;
import app.popup.FilterPopup;
import app.popup.ReceiptCache;
import app.popup.ShipmentCache;
import app.listener.RefreshListener;
import app.persistence.config.Loader;
import app.model.profile.NamedValue;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.net.request.ResultCallback;
import app.core.UserSession;
import app.sort.SortModel;
import app.ui.wheel.PickerType;
import app.toast.CommonUtil;
import app.api.request.CitySelectView;
import app.api.request.ToolbarHelper;

import java.io.Serializable;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/*
  货品信息修改界面
 */
public class GoodsEditActivity extends AppCompatActivity {

    /**
     * Holds every widget and each spinner's backing list. bindViews fills the widget fields, so no
     * other method may touch them before bindViews has run.
     */
    private ViewHolder views = new ViewHolder();

    /**
     * Both city pickers share the single addressPicker popup below. Each click shows one picker's
     * view in it, and a result from either picker dismisses it.
     */
    private CitySelectView startCityPicker = null;
    private CitySelectView endCityPicker = null;
    private FilterPopup addressPicker = null;

    /**
     * Stays null until the detail request in onCreate succeeds. Everything loadPage triggers, the
     * spinner listeners and buildPallet read or change this one object, and it is the object sent
     * on save.
     */
    private CargoOrder pallet = null;  //单据信息对象
    /**
     * Comes from the "palletid_tag" extra, with 0 when the extra is absent; 0 skips the detail
     * request, so pallet is then never set.
     */
    private int palletIdTag = 0;       //单据标识

    /**
     * Set from the order in fillForm for pallet type "C" and replaced by applyEntrust when the
     * owner search returns OK. buildPallet writes it back only while the container layout is
     * visible.
     */
    private String ctnOwnerId = null;    //箱公司编码
    /**
     * Kept apart from its text view because the view shows "******" while the order is public. The
     * directional toggle listener restores this value when switching to a specified carrier, and
     * buildPallet writes it back unchanged.
     */
    private String checkCode = null;     //成交毁约码

    /**
     * Pairs each spinner with its adapter and backing list. The lists exist empty from the start,
     * so initPage can build adapters before any data arrives; loaders later append to the same
     * list objects and call notifyDataSetChanged.
     */
    private class ViewHolder {
        Spinner palletTypeSpinner;  //单据类型
        ArrayAdapter<TextValue> palletTypeAdapter;
        List<TextValue> palletTypes = new ArrayList<TextValue>();

        Spinner zyPlaceSpinner;     //装运地点
        ArrayAdapter<CodeRelation> zyPlaceAdapter;
        /**
         * Cleared and refilled by loadZyPlaceOptions on each pallet-type selection. The whole list
         * is also passed to the entrust screen, and each element's getCity fills the start-city
         * view.
         */
        List<CodeRelation> zyPlaces = new ArrayList<CodeRelation>(); //装运地点选项列表

        LinearLayout entrustLayout;   //委托单布局
        TextView entrustNoView;       //委托单号

        LinearLayout blNoLayout;
        EditText blNoEdit;            //关联单号

        AutoCompleteTextView goodsNameEdit;
        List<String> goodsNames = new ArrayList<String>();
        ArrayAdapter<String> goodsNameAdapter;

        LinearLayout containerLayout;  //整箱信息布局
        RadioGroup handleTypeGroup;    //操作类型组
        TextView ctnCorpView;          //箱公司
        TextView ctnInfoView;          //集装箱信息

        LinearLayout bulkCargoLayout;  //散杂货布局
        RadioGroup jsFlagGroup;
        TextView startCityView;        //起运城市
        ToggleButton startingToggle;   //具体装货地址开关
        RelativeLayout startAddressLayout;
        EditText startAddressEdit;     //具体装货地址
        TextView endCityView;          //目的城市
        ToggleButton endingToggle;     //具体卸货地址开关
        RelativeLayout endAddressLayout;
        EditText endAddressEdit;       //具体卸货地址

        TextView checkCodeView;         //成交毁约码
        ToggleButton directionalToggle; //是否指定承运人开关
        LinearLayout convoyLayout;      //指定承运人布局
        Spinner convoySpinner;          //车队列表
        List<TextValue> convoys = new ArrayList<TextValue>();
        ArrayAdapter<TextValue> convoyAdapter;

        RelativeLayout biddingRulesLayout; //竞价规则布局
        Spinner biddingRulesSpinner;    //竞价规则选项列表
        List<TextValue> biddingRules = new ArrayList<TextValue>();
        ArrayAdapter<TextValue> biddingRulesAdapter;

        TextView linkerView;            //联系人
        TextView linkNoView;            //联系方式

        EditText weightEdit;            //重量
        /**
         * The visibility of this marker is also a rule switch: validateForm demands a weight only
         * while it is VISIBLE, which the pallet-type listener sets only for the bulk-cargo label.
         */
        TextView weightFlagView;        //*

        LinearLayout bulkGroceryLayout; //车货布局
        EditText goodsNumEdit;          //件数
        Spinner goodsNumUnitSpinner; //件数单位
        ArrayAdapter<TextValue> goodsNumUnitAdapter;
        List<TextValue> goodsUnits = new ArrayList<TextValue>();

        Spinner vehicleTypeSpinner;      //车型*
        ArrayAdapter<TextValue> vehicleTypeAdapter;
        List<TextValue> truckTypes = new ArrayList<TextValue>();

        Spinner vehicleLengthSpinner;  //车长
        ArrayAdapter<TextValue> vehicleLengthAdapter;
        List<TextValue> truckLengths = new ArrayList<TextValue>();

        EditText cargoDescribeEdit;    //货品描述
        EditText remarkEdit;           //托运备注
        CheckBox cashPaymentCheck;     //货款现付
        CheckBox lightCargoCheck;      //轻货

        LinearLayout moreInfoLayout;
        TextView moreInfoView;
        ImageView moreInfoIcon;
        LinearLayout goodsInfoMoreLayout;

        Spinner shipperSpinner;        //托运人
        ArrayAdapter<TextValue> shipperAdapter;
        List<TextValue> shippers = new ArrayList<TextValue>();

        Spinner receiverSpinner;       //收货企业
        ArrayAdapter<TextValue> receiverAdapter;
        List<TextValue> receivers = new ArrayList<TextValue>();

        TextView consigneeView;        //收货人
        TextView consigneePhoneView;   //收货人电话

        LinearLayout payerLayout;
        Spinner payerSpinner;          //付款企业选项列表
        ArrayAdapter<TextValue> payerAdapter;
        List<TextValue> payers = new ArrayList<TextValue>();

        TextView startTimeView;        //装货开始日期
        TextView endTimeView;          //装货结束日期
        TextView expiryDateView;       //有效期
        EditText freightEdit;          //意向运费

        CheckBox dangerousCargoCheck;  //危险化学品

        Button saveButton;
        Button cancelButton;
    }

    /**
     * Appends the PALLET_TYPE dictionary entries to the list already bound to the spinner; a null
     * result leaves the spinner empty. Entries are appended, not replaced, so the list must be
     * empty when this runs.
     */
    private void loadPalletTypes() {

        List<TextValue> options = DictionaryLoader.getCodeList("PALLET_TYPE");

        if (options != null) {
            views.palletTypes.addAll(options);
            views.palletTypeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds the payer spinner over views.payers, which stays empty until loadCompanies appends
     * the company list. The closed spinner uses spinner_checked_text, while drop-down rows come
     * from getDropDownView below.
     */
    private void initPayerSpinner() {

        views.payerAdapter = new ArrayAdapter<TextValue>(this, R.layout.spinner_checked_text, views.payers) {

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                // A fresh row is inflated on every call instead of reusing convertView, so each
                // row's highlight is always recomputed from the spinner's current selection.
                convertView = View.inflate(getContext(), R.layout.spinner_item_layout, null);
                TextView label = (TextView) convertView.findViewById(R.id.spinner_item_label);
                ImageView checkedImage = (ImageView) convertView.findViewById(R.id.spinner_item_checked_image);

                label.setText(views.payers.get(position).getText());

                // Compares with the live selection: the chosen row gets the grey background and
                // the selected check icon, every other row white with the unselected icon.
                if (views.payerSpinner.getSelectedItemPosition() == position) {
                    convertView.setBackgroundColor(getResources().getColor(R.color.light_grey));
                    checkedImage.setImageResource(R.drawable.check_selected);
                } else {
                    convertView.setBackgroundColor(getResources().getColor(R.color.white));
                    checkedImage.setImageResource(R.drawable.check_unselect);
                }
                return convertView;
            }
        };

        views.payerAdapter.setDropDownViewResource(R.layout.spinner_item_layout);
        views.payerSpinner.setAdapter(views.payerAdapter);
        // Position 0 is requested while the list is still empty; the order's own payer is chosen
        // later by selectById inside loadCompanies.
        views.payerSpinner.setSelection(0);
    }

    /**
     * Same drop-down pattern as the payer spinner, over views.receivers; loadCompanies later
     * selects the entry whose value matches the order's consignee code.
     */
    private void initReceiverSpinner() {

        views.receiverAdapter = new ArrayAdapter<TextValue>(this, R.layout.spinner_checked_text, views.receivers) {

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                convertView = View.inflate(getContext(), R.layout.spinner_item_layout, null);
                TextView label = (TextView) convertView.findViewById(R.id.spinner_item_label);
                ImageView checkedImage = (ImageView) convertView.findViewById(R.id.spinner_item_checked_image);

                label.setText(views.receivers.get(position).getText());

                if (views.receiverSpinner.getSelectedItemPosition() == position) {
                    convertView.setBackgroundColor(getResources().getColor(R.color.light_grey));
                    checkedImage.setImageResource(R.drawable.check_selected);
                } else {
                    convertView.setBackgroundColor(getResources().getColor(R.color.white));
                    checkedImage.setImageResource(R.drawable.check_unselect);
                }
                return convertView;
            }
        };

        views.receiverAdapter.setDropDownViewResource(R.layout.spinner_item_layout);
        views.receiverSpinner.setAdapter(views.receiverAdapter);
        views.receiverSpinner.setSelection(0);
    }

    /**
     * One company-list request feeds three spinners: the same entries are appended to the
     * receiver, shipper and payer lists, and each spinner is then set to the code stored on the
     * order. On failure or null data nothing is added and all three stay empty.
     */
    private void loadCompanies() {

        ApiRequest request = new CompanyGsonListRequest();
        request.setCallback(new ResultCallback<List<TextValue>>() {
            @Override
            public void onResult(boolean success, List<TextValue> data) {
                if (success && data != null) {
                    views.receivers.addAll(data);
                    views.receiverAdapter.notifyDataSetChanged();
                    // Reads pallet, so this request may only start after the detail has loaded;
                    // loadOptions, called from loadPage, provides that ordering.
                    selectById(views.receiverSpinner, views.receivers, pallet.getCodeConsignee());

                    views.shippers.addAll(data);
                    views.shipperAdapter.notifyDataSetChanged();
                    selectById(views.shipperSpinner, views.shippers, pallet.getCodeConsignor());

                    views.payers.addAll(data);
                    views.payerAdapter.notifyDataSetChanged();
                    // The payer is matched only while its layout shows, which the pallet-type
                    // listener sets for labels other than the container one; buildPallet likewise
                    // ignores the payer when that layout is hidden.
                    if (views.payerLayout.getVisibility() == View.VISIBLE) {
                        selectById(views.payerSpinner, views.payers, pallet.getPayer());
                    }
                }
            }
        });
        request.execute();
    }

    /*
      初始化托运人下拉列表
     */
    private void initShipperSpinner() {

        // Shipper entries come from the same company list as receivers; loadCompanies selects the
        // one whose value matches the order's consignor code.
        views.shipperAdapter = new ArrayAdapter<TextValue>(this, R.layout.spinner_checked_text, views.shippers) {

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                convertView = View.inflate(getContext(), R.layout.spinner_item_layout, null);
                TextView label = (TextView) convertView.findViewById(R.id.spinner_item_label);
                ImageView checkedImage = (ImageView) convertView.findViewById(R.id.spinner_item_checked_image);

                label.setText(views.shippers.get(position).getText());

                if (views.shipperSpinner.getSelectedItemPosition() == position) {
                    convertView.setBackgroundColor(getResources().getColor(R.color.light_grey));
                    checkedImage.setImageResource(R.drawable.check_selected);
                } else {
                    convertView.setBackgroundColor(getResources().getColor(R.color.white));
                    checkedImage.setImageResource(R.drawable.check_unselect);
                }
                return convertView;
            }
        };

        views.shipperAdapter.setDropDownViewResource(R.layout.spinner_item_layout);
        views.shipperSpinner.setAdapter(views.shipperAdapter);
        views.shipperSpinner.setSelection(0);
    }

    /**
     * Vehicle-length spinner over views.truckLengths; loadTruckLength fills it synchronously in
     * loadOptions before fillForm selects the order's length.
     */
    private void initLengthSpinner() {

        views.vehicleLengthAdapter = new ArrayAdapter<TextValue>(this, R.layout.spinner_checked_text, views.truckLengths) {

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                convertView = View.inflate(getContext(), R.layout.spinner_item_layout, null);
                TextView label = (TextView) convertView.findViewById(R.id.spinner_item_label);
                ImageView checkedImage = (ImageView) convertView.findViewById(R.id.spinner_item_checked_image);

                label.setText(views.truckLengths.get(position).getText());

                if (views.vehicleLengthSpinner.getSelectedItemPosition() == position) {
                    convertView.setBackgroundColor(getResources().getColor(R.color.light_grey));
                    checkedImage.setImageResource(R.drawable.check_selected);
                } else {
                    convertView.setBackgroundColor(getResources().getColor(R.color.white));
                    checkedImage.setImageResource(R.drawable.check_unselect);
                }
                return convertView;
            }
        };

        views.vehicleLengthAdapter.setDropDownViewResource(R.layout.spinner_item_layout);
        views.vehicleLengthSpinner.setAdapter(views.vehicleLengthAdapter);
        views.vehicleLengthSpinner.setSelection(0);
    }

    /**
     * Appends the TRUCK_LENGTH dictionary entries; a null result leaves the spinner empty.
     * fillForm relies on these entries being present when it selects the stored length.
     */
    private void loadTruckLength() {

        List<TextValue> options = DictionaryLoader.getCodeList("TRUCK_LENGTH");

        if (options != null) {
            views.truckLengths.addAll(options);
            views.vehicleLengthAdapter.notifyDataSetChanged();
        }
    }

    /*
      初始化车型下拉列表
     */
    private void initVehicleTypeSpinner() {

        // validateForm rejects selection id 0 here while the bulk-grocery layout shows, and
        // ArrayAdapter ids equal positions, so the first entry counts as no vehicle type chosen.
        views.vehicleTypeAdapter = new ArrayAdapter<TextValue>(this, R.layout.spinner_checked_text, views.truckTypes) {

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                convertView = View.inflate(getContext(), R.layout.spinner_item_layout, null);
                TextView label = (TextView) convertView.findViewById(R.id.spinner_item_label);
                ImageView checkedImage = (ImageView) convertView.findViewById(R.id.spinner_item_checked_image);

                label.setText(views.truckTypes.get(position).getText());

                if (views.vehicleTypeSpinner.getSelectedItemPosition() == position) {
                    convertView.setBackgroundColor(getResources().getColor(R.color.light_grey));
                    checkedImage.setImageResource(R.drawable.check_selected);
                } else {
                    convertView.setBackgroundColor(getResources().getColor(R.color.white));
                    checkedImage.setImageResource(R.drawable.check_unselect);
                }
                return convertView;
            }
        };

        views.vehicleTypeAdapter.setDropDownViewResource(R.layout.spinner_item_layout);
        views.vehicleTypeSpinner.setAdapter(views.vehicleTypeAdapter);
        views.vehicleTypeSpinner.setSelection(0);
    }

    /**
     * Appends the TRUCK_TYPE dictionary entries; runs in loadOptions before fillForm, which
     * selects the order's vehicle type by its dictionary text.
     */
    private void loadTruckType() {

        List<TextValue> options = DictionaryLoader.getCodeList("TRUCK_TYPE");

        if (options != null) {
            views.truckTypes.addAll(options);
            views.vehicleTypeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds adapters and attaches click listeners only; nothing here reads pallet, so it runs
     * before the detail request. The pallet-type and loading-place selection listeners are
     * attached later in loadOptions because they read pallet.
     */
    private void initPage() {

        ToolbarHelper.initToolbar(this, R.string.title_edit_goods);
        initGoodsName();
        initPalletSpinner();
        initZyPlaceSpinner();
        setupOwnerClick();
        setupEntrustClick();
        setupCtnInfoClick();
        initCityPickers();
        setupDirectionalListener();
        setupToggleListeners();
        initConvoySpinner();
        initUnitSpinner();
        initVehicleTypeSpinner();
        initLengthSpinner();
        setupMoreInfo();
        setupDateListeners();
        initBiddingSpinner();
        initReceiverSpinner();
        initShipperSpinner();
        initPayerSpinner();
    }

    /**
     * Must run right after setContentView and before initPage, since every other method
     * dereferences these fields.
     */
    private void bindViews() {

        views.palletTypeSpinner = (Spinner) findViewById(R.id.sp_pallet_type);
        views.zyPlaceSpinner = (Spinner) findViewById(R.id.sp_zy_place);
        views.entrustLayout = (LinearLayout) findViewById(R.id.lay_entrust_show);
        views.entrustNoView = (TextView) findViewById(R.id.tv_entrustno);
        views.blNoLayout = (LinearLayout)findViewById(R.id.lay_blno_show);
        views.blNoEdit = (EditText)findViewById(R.id.et_bl_no);
        views.goodsNameEdit = (AutoCompleteTextView) findViewById(R.id.tv_goods_name);

        views.containerLayout = (LinearLayout) findViewById(R.id.lay_container_show);
        views.handleTypeGroup = (RadioGroup) findViewById(R.id.rg_handle_type);
        views.ctnCorpView = (TextView) findViewById(R.id.tv_ctn_corp);
        views.ctnInfoView = (TextView) findViewById(R.id.tv_ctn_info);

        views.bulkCargoLayout = (LinearLayout) findViewById(R.id.lay_bulk_cargo_show);
        views.jsFlagGroup = (RadioGroup) findViewById(R.id.rg_js_flag);
        views.startCityView = (TextView) findViewById(R.id.tv_startcity);
        views.startingToggle = (ToggleButton) findViewById(R.id.toggleButton_starting);
        views.startAddressLayout = (RelativeLayout) findViewById(R.id.ray_startaddress);
        views.startAddressEdit = (EditText) findViewById(R.id.et_startaddress);
        views.endCityView = (TextView) findViewById(R.id.tv_endcity);
        views.endingToggle = (ToggleButton) findViewById(R.id.toggleButton_ending);
        views.endAddressLayout = (RelativeLayout) findViewById(R.id.ray_endaddress);
        views.endAddressEdit = (EditText) findViewById(R.id.et_endaddress);
        views.checkCodeView = (TextView) findViewById(R.id.tv_check_code);
        views.directionalToggle = (ToggleButton) findViewById(R.id.toggleButton_directional);
        views.convoyLayout = (LinearLayout) findViewById(R.id.ray_convoy);
        views.convoySpinner = (Spinner) findViewById(R.id.sp_convoy);
        views.biddingRulesLayout = (RelativeLayout) findViewById(R.id.ray_bidding_rules);
        views.biddingRulesSpinner = (Spinner) findViewById(R.id.sp_bidding_rules);
        views.linkerView = (TextView) findViewById(R.id.tv_linker);
        views.linkNoView = (TextView) findViewById(R.id.tv_linkno);

        views.weightEdit = (EditText) findViewById(R.id.et_weight);
        views.weightFlagView = (TextView) findViewById(R.id.in_weight_flag);

        views.bulkGroceryLayout = (LinearLayout) findViewById(R.id.lay_bulk_grocery_show);
        views.goodsNumEdit = (EditText) findViewById(R.id.et_goods_num);
        views.goodsNumUnitSpinner = (Spinner) findViewById(R.id.sp_goods_num_unit);
        views.vehicleTypeSpinner = (Spinner) findViewById(R.id.sp_vehicle_type);
        views.vehicleLengthSpinner = (Spinner) findViewById(R.id.sp_vehicle_length);

        views.cargoDescribeEdit = (EditText) findViewById(R.id.et_cargo_describe);
        views.remarkEdit = (EditText) findViewById(R.id.et_remark);
        views.cashPaymentCheck = (CheckBox) findViewById(R.id.chk_cash_payment);
        views.lightCargoCheck = (CheckBox) findViewById(R.id.chk_light_cargo);

        views.moreInfoLayout = (LinearLayout) findViewById(R.id.lay_moreinfo);
        views.moreInfoView = (TextView) findViewById(R.id.tv_moreinfo);
        views.moreInfoIcon = (ImageView) findViewById(R.id.iv_moreinfo);
        views.goodsInfoMoreLayout = (LinearLayout) findViewById(R.id.lay_goodsinfomore);

        views.shipperSpinner = (Spinner) findViewById(R.id.sp_shipper);
        views.receiverSpinner = (Spinner) findViewById(R.id.sp_receiver);
        views.consigneeView = (TextView) findViewById(R.id.tv_consignee);
        views.consigneePhoneView = (TextView) findViewById(R.id.tv_consignee_phone);
        views.payerLayout = (LinearLayout) findViewById(R.id.lay_payer_show);
        views.payerSpinner = (Spinner) findViewById(R.id.sp_payer);

        views.startTimeView = (TextView) findViewById(R.id.et_starttime);
        views.endTimeView = (TextView) findViewById(R.id.et_endtime);
        views.expiryDateView = (TextView) findViewById(R.id.et_expirydate);
        views.freightEdit = (EditText) findViewById(R.id.et_freight);

        views.dangerousCargoCheck = (CheckBox) findViewById(R.id.chk_dangerous_cargo);
        views.saveButton = (Button) findViewById(R.id.btn_save);
        views.cancelButton = (Button) findViewById(R.id.btn_cancel);
    }

    /**
     * Unlike the other spinners, no initial selection is set: the list stays empty until
     * loadZyPlaceOptions runs. Its items are CodeRelation, which also carry the city shown in the
     * start-city view.
     */
    private void initZyPlaceSpinner() {

        views.zyPlaceAdapter = new ArrayAdapter<CodeRelation>(this, R.layout.spinner_checked_text, views.zyPlaces) {

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                convertView = View.inflate(getContext(), R.layout.spinner_item_layout, null);
                TextView label = (TextView) convertView.findViewById(R.id.spinner_item_label);
                ImageView checkedImage = (ImageView) convertView.findViewById(R.id.spinner_item_checked_image);

                label.setText(views.zyPlaces.get(position).getText());

                if (views.zyPlaceSpinner.getSelectedItemPosition() == position) {
                    convertView.setBackgroundColor(getResources().getColor(R.color.light_grey));
                    checkedImage.setImageResource(R.drawable.check_selected);
                } else {
                    convertView.setBackgroundColor(getResources().getColor(R.color.white));
                    checkedImage.setImageResource(R.drawable.check_unselect);
                }
                return convertView;
            }
        };

        views.zyPlaceAdapter.setDropDownViewResource(R.layout.spinner_item_layout);
        views.zyPlaceSpinner.setAdapter(views.zyPlaceAdapter);
    }

    /*
      显示集装箱信息
     */
    private void showCtnInfo() {

        // Joins the cached container rows as type*count pairs separated by semicolons; e.g. rows
        // (20GP, 2) and (40HQ, 1) give "20GP*2;40HQ*1". An empty cache clears the view, which then
        // fails the container-info check in validateForm.
        List<PalletInfo> items = ShipmentCache.getItemList();

        if (items.size() > 0) {
            StringBuilder sb = new StringBuilder();

            for(PalletInfo item:items) {
                sb.append(item.getCtnType());
                sb.append('*');
                sb.append(item.getCtnNum());
                sb.append(';');
            }

            // Drops the ';' added after the last row; this branch runs only when at least one row
            // was appended.
            sb.deleteCharAt(sb.length() - 1);
            views.ctnInfoView.setText(sb.toString());

        } else {
            views.ctnInfoView.setText(null);
        }
    }

    /*
      显示委托单列表
     */
    private void showEntrustInfo() {

        // Rebuilds the entrust numbers from the receipt cache and merges each entry's cargo
        // description into the description box. E.g. box "steel" with entries A (description
        // "coil") and B (description "steel") gives numbers "A/B" and description "steel;coil".
        List<CargoInfo> items = ReceiptCache.getItemList();

        if (items.size() > 0) {
            StringBuilder entrusts = new StringBuilder();
            String describes = views.cargoDescribeEdit.getText().toString();

            // A non-empty box gets a trailing ';' so the next appended description is separated;
            // an empty box stays empty.
            if (describes.isEmpty()){
                describes = "";
            } else {
                describes += ";";
            }

            for(CargoInfo item : items) {
                entrusts.append(item.getWtNo());
                entrusts.append('/');

                // contains is a substring test, so a description that already appears inside the
                // existing text, e.g. "coil" when "steel coil" is present, is skipped as well.
                if (!TextUtils.isEmpty(item.getCargoDescribe()) &&
                                !describes.contains(item.getCargoDescribe())) {
                    describes += item.getCargoDescribe() + ";";
                }
            }

            entrusts.deleteCharAt(entrusts.length() - 1);
            views.entrustNoView.setText(entrusts.toString());
            // Strips the last ';' only when there is text; with an empty box and no descriptions
            // the field is set to "".
            views.cargoDescribeEdit.setText(describes.isEmpty() ? "" : describes.substring(0, describes.length() - 1));

            //刷新集装箱信息
            showCtnInfo();
        } else {
            // With an empty cache the number view is cleared; the text watcher set in
            // setupZyPlaceListener then re-enables the loading place and both radio groups.
            views.entrustNoView.setText(null);
        }
    }

    /**
     * Opens the container detail screen with request code 50; onActivityResult re-reads
     * ShipmentCache for that code whatever the result code is.
     */
    private void setupCtnInfoClick() {
        views.ctnInfoView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(GoodsEditActivity.this, AddCtnInfoActivity.class);
                startActivityForResult(intent, 50);
            }
        });
    }

    /*
      事件：单击委托单号
     */
    private void setupEntrustClick() {

        views.entrustNoView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Both the pallet type and the loading place are needed because their values are
                // passed on; a tap with either missing does nothing.
                if (views.palletTypeSpinner.getSelectedItem() == null || views.zyPlaceSpinner.getSelectedItem() == null) {
                    return;
                }
                // The text of each selection is passed through the PALLET_TYPE and KADC
                // dictionaries before going out as extras; KADC is used whatever the pallet type.
                String palletType = DictionaryLoader.findLabel("PALLET_TYPE", views.palletTypeSpinner.getSelectedItem().toString());
                String zyPlace = DictionaryLoader.findLabel("KADC", views.zyPlaceSpinner.getSelectedItem().toString());

                Intent intent = new Intent(GoodsEditActivity.this, AddEntrustActivity.class);
                intent.putExtra("cargo_type_tag", palletType);
                intent.putExtra("zy_place_tag", zyPlace);
                // Passes the current loading-place list, the ArrayList created in ViewHolder, as a
                // Serializable extra.
                intent.putExtra("basecode_tag", (Serializable)views.zyPlaces);
                // Request code 100 leads to showEntrustInfo in onActivityResult, whatever the
                // result code.
                startActivityForResult(intent, 100);
            }
        });
    }

    /*
      初始化竞价规则下拉列表
     */
    private void initBiddingSpinner() {

        // Bidding-rule spinner over views.biddingRules, filled by loadBiddingRules; buildPallet
        // reads it only while the directional toggle is checked.
        views.biddingRulesAdapter = new ArrayAdapter<TextValue>(this, R.layout.spinner_checked_text, views.biddingRules) {

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                convertView = View.inflate(getContext(), R.layout.spinner_item_layout, null);
                TextView label = (TextView) convertView.findViewById(R.id.spinner_item_label);
                ImageView checkedImage = (ImageView) convertView.findViewById(R.id.spinner_item_checked_image);

                label.setText(views.biddingRules.get(position).getText());

                if (views.biddingRulesSpinner.getSelectedItemPosition() == position) {
                    convertView.setBackgroundColor(getResources().getColor(R.color.light_grey));
                    checkedImage.setImageResource(R.drawable.check_selected);
                } else {
                    convertView.setBackgroundColor(getResources().getColor(R.color.white));
                    checkedImage.setImageResource(R.drawable.check_unselect);
                }
                return convertView;
            }
        };

        views.biddingRulesAdapter.setDropDownViewResource(R.layout.spinner_item_layout);
        views.biddingRulesSpinner.setAdapter(views.biddingRulesAdapter);
        views.biddingRulesSpinner.setSelection(0);
    }

    /*
      加载竞价规则选项列表
     */
    private void loadBiddingRules() {

        // Appends the option list returned by the request to the bidding rules; failure or null
        // data leaves the spinner empty.
        ApiRequest request = new CompanyOptionListRequest();
        request.setCallback(new ResultCallback<List<TextValue>>() {
            @Override
            public void onResult(boolean success, List<TextValue> data) {
                if (success && data != null) {
                    views.biddingRules.addAll(data);
                    views.biddingRulesAdapter.notifyDataSetChanged();

                    // Only public orders (mark appoint "0") restore their stored rule; the int
                    // gzId becomes a String to compare with TextValue values.
                    if ("0".equals(pallet.getMarkAppoint())) {
                        selectById(views.biddingRulesSpinner, views.biddingRules, String.valueOf(pallet.getGzId()));
                    }
                }
            }
        });
        request.execute();
    }

    /**
     * Runs once the order has arrived: loadOptions fills the form and starts the remote lists,
     * then the caches for this pallet id load asynchronously. Pallet type is locked at the end, so
     * it cannot change during an edit.
     */
    private void loadPage() {

        loadOptions();

        // Any mark source other than "0" means entrust records may be linked; buildPallet later
        // sets "1" when the entrust layout is visible and "0" otherwise.
        if (!"0".equals(pallet.getMarkSource())) {
            ReceiptCache.loadItems(pallet.getPalletId(), new RefreshListener() {
                @Override
                public void onRefresh() {
                    // When entrust records exist their numbers are joined with '/', e.g. W1 and W2
                    // give "W1/W2", and the loading place plus both radio groups are locked while
                    // they are linked.
                    List<CargoInfo> items = ReceiptCache.getItemList();

                    if (items.size() > 0) {
                        StringBuilder entrusts = new StringBuilder();

                        for(CargoInfo item : items) {
                            entrusts.append(item.getWtNo());
                            entrusts.append('/');
                        }

                        entrusts.deleteCharAt(entrusts.length() - 1);
                        views.entrustNoView.setText(entrusts.toString());
                        views.zyPlaceSpinner.setEnabled(false);
                        setGroupEnabled(views.jsFlagGroup, false);
                        setGroupEnabled(views.handleTypeGroup, false);
                    } else {
                        views.entrustNoView.setText(null);
                        views.zyPlaceSpinner.setEnabled(true);
                        views.jsFlagGroup.setEnabled(true);
                        views.handleTypeGroup.setEnabled(true);
                    }
                }
            });
        }

        // Only pallet type "C" loads container rows into ShipmentCache; the refresh redraws the
        // container text from them.
        if ("C".equals(pallet.getCodePalletType())) {
            ShipmentCache.loadItems(pallet.getPalletId(), new RefreshListener() {
                @Override
                public void onRefresh() {
                    showCtnInfo();
                }
            });
        }

        // Runs after the listeners are attached, so the type chosen by fillForm stays fixed for
        // the rest of the edit.
        views.palletTypeSpinner.setEnabled(false);
    }

    /*
      初始化地址选择器
     */
    private void initCityPickers() {

        // Two separate pickers keep independent selections; both use province-city-district depth.
        startCityPicker = new CitySelectView(this, CitySelectView.Level.PROVINCE_CITY_DISTRICT);
        endCityPicker = new CitySelectView(this, CitySelectView.Level.PROVINCE_CITY_DISTRICT);
        addressPicker = new FilterPopup(this);

        // A pick shows the text in the city view, stores the value on the order as its start
        // place, and closes the shared popup.
        startCityPicker.setListener(new Loader.ResultCallback<View, NamedValue>() {
            @Override
            public void onResult(NamedValue data) {
                views.startCityView.setText(data.getText());
                pallet.setStartPlace(data.getValue());
                addressPicker.dismissPopup();
            }
        });

        // Same as the start picker, but writes the end place and the end-city view.
        endCityPicker.setListener(new Loader.ResultCallback<View, NamedValue>() {
            @Override
            public void onResult(NamedValue data) {
                views.endCityView.setText(data.getText());
                pallet.setEndPlace(data.getValue());
                addressPicker.dismissPopup();
            }
        });

        // Each city view opens the shared popup below itself, holding its own picker's view.
        views.startCityView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addressPicker.showBelow(view, startCityPicker.getView());
            }
        });

        views.endCityView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addressPicker.showBelow(view, endCityPicker.getView());
            }
        });
    }

    /*
      设置车队可见
     */
    private void applyConvoy() {

        // Public orders return at once, so their layout follows the directional toggle set by
        // fillForm.
        if ("0".equals(pallet.getMarkAppoint())) {
            return; //公开
        }

        // With JyFlag "1" on a non-public order the carrier choice is frozen: convoy shown,
        // bidding hidden, toggle and convoy spinner disabled. The pallet-type listener applies the
        // same rule when it enables the toggle.
        if ("1".equals(pallet.getJyFlag())) {
            views.convoyLayout.setVisibility(View.VISIBLE);
            views.biddingRulesLayout.setVisibility(View.GONE);
            views.directionalToggle.setEnabled(false); //开关禁用
            views.convoySpinner.setEnabled(false);     //禁用
        }
    }

    /*
      初始化车队下拉列表
     */
    private void initConvoySpinner() {

        // Convoy spinner over views.convoys; buildPallet reads it when the directional toggle is
        // off, treating position 0 as no convoy.
        views.convoyAdapter = new ArrayAdapter<TextValue>(this, R.layout.spinner_checked_text, views.convoys) {

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                convertView = View.inflate(getContext(), R.layout.spinner_item_layout, null);
                TextView label = (TextView) convertView.findViewById(R.id.spinner_item_label);
                ImageView checkedImage = (ImageView) convertView.findViewById(R.id.spinner_item_checked_image);

                label.setText(views.convoys.get(position).getText());

                if (views.convoySpinner.getSelectedItemPosition() == position) {
                    convertView.setBackgroundColor(getResources().getColor(R.color.light_grey));
                    checkedImage.setImageResource(R.drawable.check_selected);
                } else {
                    convertView.setBackgroundColor(getResources().getColor(R.color.white));
                    checkedImage.setImageResource(R.drawable.check_unselect);
                }
                return convertView;
            }
        };

        views.convoyAdapter.setDropDownViewResource(R.layout.spinner_item_layout);
        views.convoySpinner.setAdapter(views.convoyAdapter);
        views.convoySpinner.setSelection(0);
    }

    /*
      加载车队选项列表
     */
    private void loadConvoys() {

        ApiRequest request = new CityListRequest();
        request.setCallback(new ResultCallback<List<TextValue>>() {
            @Override
            public void onResult(boolean success, List<TextValue> data) {
                if (success && data != null) {
                    views.convoys.addAll(data);
                    views.convoyAdapter.notifyDataSetChanged();

                    // For non-public orders the stored carrier is selected only when mark appoint
                    // is "2"; for any other non-public value the id "0" is looked up, which
                    // matches only an entry whose value is "0". Public orders leave the selection
                    // untouched.
                    String specifiedCarrier = "0";
                    if (!"0".equals(pallet.getMarkAppoint())) {
                        specifiedCarrier = "2".equals(pallet.getMarkAppoint()) ? pallet.getSpecifiedCarrier() : "0";
                        selectById(views.convoySpinner, views.convoys, specifiedCarrier);
                    }
                }
            }
        });

        request.execute();
    }

    /*
      事件：链接到箱公司列表界面
     */
    private void setupOwnerClick() {

        views.ctnCorpView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Request code 10; onActivityResult handles it only on RESULT_OK, through
                // applyEntrust.
                Intent intent = new Intent(GoodsEditActivity.this, CtnOwnerSearchActivity.class);
                startActivityForResult(intent, 10);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Codes 50 and 100 re-read the shared caches whatever the result code, so returning from a
        // child screen by cancel still redisplays what the caches hold; code 10 needs RESULT_OK
        // and a data intent.
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 10: //箱公司
                if (resultCode == RESULT_OK) {
                    applyEntrust(data);
                }
                break;
            case 50: //新集装箱详情
                showCtnInfo();
                break;
            case 100: //提交委托单
                showEntrustInfo();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_edit);
        // 0 is the default when the extra is missing.
        palletIdTag = getIntent().getIntExtra("palletid_tag", 0);

        bindViews();
        initPage();

        // Without an id no detail is requested and pallet stays null; the form then holds only
        // what initPage set up.
        if (palletIdTag != 0) {

            ApiRequest request = new PalletCargoDetailRequest();
            request.setCallback(new ResultCallback<CargoOrder>() {
                @Override
                public void onResult(boolean success, CargoOrder data) {
                    if (success && data != null) {
                        pallet = data;
                        if (pallet != null) {
                            // loadPage runs only after a successful, non-null response, which is
                            // what every pallet read it triggers depends on.
                            loadPage();
                        }
                    }
                }
            });
            request.execute(palletIdTag);
        }

        //保存货品信息
        views.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is disabled at once so repeated taps cannot send twice; it is
                // re-enabled on a validation failure or a failed response, and stays disabled
                // after success because the dialog ends the screen.
                views.saveButton.setEnabled(false);
                if (validateForm()) {
                    ApiRequest request = new UpdateGoodsRequest();
                    request.setCallback(new DataCallback<String>() {
                        @Override
                        public void onResult(boolean success, String data, String tag) {
                            if (success) {
                                // A non-cancelable dialog shows the message built from the order's
                                // final state; its only button finishes the activity.
                                AlertDialog.Builder builder = new AlertDialog.Builder(GoodsEditActivity.this)
                                        .setCancelable(false);
                                builder.setMessage(buildSuccessMessage(pallet))
                                        .setPositiveButton(R.string.prompt_know_message,
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialogInterface, int i) {
                                                        finish();
                                                    }
                                                })
                                        .show();
                            } else {
                                views.saveButton.setEnabled(true);
                                // On failure the data string carries the text shown in the toast.
                                CommonUtil.showToast(GoodsEditActivity.this, data, Toast.LENGTH_LONG);
                            }
                        }
                    }, true);

                    // buildPallet is evaluated first. Entrust records go up only while the entrust
                    // layout is visible and container rows only while the container layout is
                    // visible; otherwise empty lists are sent, so cached items of hidden sections
                    // are not submitted.
                    request.execute(buildPallet(), views.entrustLayout.getVisibility() == View.VISIBLE ?
                            ReceiptCache.getItemList() : new ArrayList<CargoInfo>(),
                            views.containerLayout.getVisibility() == View.VISIBLE ?
                                    ShipmentCache.getItemList() : new ArrayList<PalletInfo>());

                } else {
                    views.saveButton.setEnabled(true);
                }
            }
        });

        views.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish(); //回退
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The caches are reached through static calls rather than owned by this instance, so they
        // are emptied when the screen goes away.
        ReceiptCache.clearItems();
        ShipmentCache.clearItems();
    }

    private void loadOptions() {

        // Order matters: dictionary lists fill synchronously before fillForm selects the order's
        // values in them, and the two selection listeners are attached before fillForm so the
        // pallet type it selects runs the layout switch. Remote lists come last and select stored
        // values in their own callbacks.
        loadPalletTypes();
        loadCargoUnits();
        loadTruckType();
        loadTruckLength();
        setupPalletListener();
        setupZyPlaceListener();
        fillForm();
        applyConvoy();
        loadGoodsNames();
        loadConvoys();
        loadCompanies();
        loadBiddingRules();
    }

    private void setupPalletListener() {

        views.palletTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Held per listener, so the first selection after loading (lastSelected null) keeps
            // the caches, while any later change of type clears entrust records and container
            // rows.
            private String lastSelected = null;

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // With no selectable item the loading place is locked and the entrust section
                // hidden.
                if (views.palletTypeSpinner.getSelectedItem() == null) { //还没有选择单据类型
                    views.zyPlaceSpinner.setEnabled(false);
                    views.entrustLayout.setVisibility(View.GONE);
                } else {
                    String palletType = views.palletTypeSpinner.getSelectedItem().toString();

                    if (!palletType.equals(lastSelected)) {
                        if (!TextUtils.isEmpty(lastSelected)) { //上次选择不为空，说明进行过切换动作
                            ReceiptCache.clearItems();
                            views.entrustNoView.setText(null);
                            ShipmentCache.clearItems();
                            views.ctnInfoView.setText(null);
                        }

                        lastSelected = palletType;
                    }

                    if (i != 0) { //选择单据类型之后才可以获取基础数据
                            if (palletType.equals(getString(R.string.name_container_text))) { //实箱
                                // The container branch is chosen by comparing the shown label with
                                // the container string resource, not by code; its loading places
                                // are requested under "C", which loadZyPlaceOptions maps to the
                                // KADC list.
                                loadZyPlaceOptions("C");
                                // The toggle is enabled for public orders or when JyFlag is not
                                // "1"; e.g. mark appoint "1" with JyFlag "1" gives false, matching
                                // applyConvoy.
                                views.directionalToggle.setEnabled("0".equals(pallet.getMarkAppoint()) || !"1".equals(pallet.getJyFlag()));
                                views.containerLayout.setVisibility(View.VISIBLE);
                                views.bulkCargoLayout.setVisibility(View.GONE);
                                views.bulkGroceryLayout.setVisibility(View.GONE);
                                views.payerLayout.setVisibility(View.GONE);
                                // The session province decides whether the entrust numbers or the
                                // free bill-number field is shown; the two layouts are always set
                                // one visible and one hidden.
                                if (UserSession.getProvince().equals("320703")) {
                                    views.entrustLayout.setVisibility(View.VISIBLE);
                                    views.blNoLayout.setVisibility(View.GONE);
                                } else {
                                    views.entrustLayout.setVisibility(View.GONE);
                                    views.blNoLayout.setVisibility(View.VISIBLE);
                                }
                                // Container orders never make weight mandatory, because the flag's
                                // visibility drives that check in validateForm.
                                views.weightFlagView.setVisibility(View.INVISIBLE);
                            } else {
                                // Every other type uses the ZYDD list, keeps the directional
                                // toggle disabled and shows the bulk, grocery and payer sections.
                                loadZyPlaceOptions("S");
                                views.directionalToggle.setEnabled(false);
                                views.containerLayout.setVisibility(View.GONE);
                                views.bulkCargoLayout.setVisibility(View.VISIBLE);
                                views.bulkGroceryLayout.setVisibility(View.VISIBLE);
                                views.payerLayout.setVisibility(View.VISIBLE);
                                if (UserSession.getProvince().equals("320703")) {
                                    views.blNoLayout.setVisibility(View.GONE);
                                    views.entrustLayout.setVisibility(View.VISIBLE);
                                } else {
                                    views.blNoLayout.setVisibility(View.VISIBLE);
                                    views.entrustLayout.setVisibility(View.GONE);
                                }
                                // Only the bulk-cargo label makes weight mandatory, through the
                                // flag's visibility.
                                if (palletType.equals(getString(R.string.name_bulk_cargo_text))) { //散货
                                    views.weightFlagView.setVisibility(View.VISIBLE);
                                } else {
                                    views.weightFlagView.setVisibility(View.INVISIBLE);
                                }
                            }

                    } else {
                        // Position 0 counts as no type chosen: loading place is locked and the
                        // entrust section hidden, and validateForm also rejects position 0.
                        views.zyPlaceSpinner.setEnabled(false);
                        views.entrustLayout.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /*
      监听装运地点切换事件
     */
    private void setupZyPlaceListener() {

        views.zyPlaceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            private String lastSelected = null; //上一次选择的装运地点

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (views.zyPlaceSpinner.getSelectedItem() != null) {
                    String zyPlace = views.zyPlaceSpinner.getSelectedItem().toString();

                    // As with pallet type, only a change after the first selection clears the
                    // entrust cache and number text.
                    if (!zyPlace.equals(lastSelected)) {
                        if (!TextUtils.isEmpty(lastSelected)) { //上次选择不为空，说明进行过切换动作
                            ReceiptCache.clearItems();
                            views.entrustNoView.setText(null);
                        }

                        lastSelected = zyPlace;
                    }
                    // The start-city view shows the city carried by the selected CodeRelation,
                    // looked up by the spinner's position in the backing list.
                    views.startCityView.setText(views.zyPlaces.get(views.zyPlaceSpinner.getSelectedItemPosition()).getCity());
                    // The order's start-city code gets a fixed code here; on the branch for other
                    // provinces below it is replaced by one of two codes chosen by the place
                    // label.
                    pallet.setCodeStartCity("320703");
                    if (zyPlace.equals(getString(R.string.name_other_text))) { //启运地为“其他”，委托单控件隐藏
                        views.entrustLayout.setVisibility(View.GONE);
                        views.blNoLayout.setVisibility(View.GONE);
                    } else {
                        // Same province rule as the pallet-type listener, applied again because
                        // the loading-place choice can hide both layouts.
                        if (UserSession.getProvince().equals("320703")) {
                            views.entrustLayout.setVisibility(View.VISIBLE);
                            views.blNoLayout.setVisibility(View.GONE);
                        } else {
                            views.entrustLayout.setVisibility(View.GONE);
                            views.blNoLayout.setVisibility(View.VISIBLE);
                            // The label 龙潭港 selects one code; every other label selects the
                            // second.
                            if (zyPlace.equals("龙潭港")) {
                                pallet.setCodeStartCity("320113");
                            } else {
                                pallet.setCodeStartCity("320111");
                            }
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Follows the entrust number text whoever sets it: any text locks the loading place and
        // the js-flag group, empty text unlocks both groups and the place. The handle-type group
        // is only re-enabled here, never disabled.
        views.entrustNoView.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable e) {
                if (views.entrustNoView.getText().toString().isEmpty()) {
                    views.zyPlaceSpinner.setEnabled(true);
                    setGroupEnabled(views.jsFlagGroup, true);
                    setGroupEnabled(views.handleTypeGroup, true);
                } else {
                    views.zyPlaceSpinner.setEnabled(false);
                    setGroupEnabled(views.jsFlagGroup, false);
                }
            }
        });
    }

    /**
     * The three date fields share one pattern: parse the current text as "yyyy-MM-dd HH:mm",
     * preset the dialog with it, and write the chosen date back in the same pattern.
     */
    private void setupDateListeners() {

        views.startTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Date date = null;

                if (!views.startTimeView.getText().toString().equals("")) {
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    ParsePosition pos = new ParsePosition(0);
                    // parse with a ParsePosition returns null instead of throwing on text it
                    // cannot read, so the dialog then gets a null date, just as for an empty
                    // field.
                    date = formatter.parse(views.startTimeView.getText().toString(), pos);
                }

                DateTimeDialog dateTimeDialog = new DateTimeDialog(GoodsEditActivity.this, PickerType.ALL,false,"");
                dateTimeDialog.setDate(date);
                dateTimeDialog.setOnDateSelectListener(new DateTimeDialog.DateSelectListener() {
                    @Override
                    public void onDateSelected(Date date) {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        // Output uses the pattern the parse above expects, so reopening the dialog
                        // shows the value chosen last.
                        views.startTimeView.setText(sdf.format(date));
                    }
                });

                dateTimeDialog.show();
            }
        });
        views.endTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Date date = null;

                if (!views.endTimeView.getText().toString().equals("")) {
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    ParsePosition pos = new ParsePosition(0);
                    // Same parsing and null rule as the start time, for the end time.
                    date = formatter.parse(views.endTimeView.getText().toString(), pos);
                }
                DateTimeDialog dateTimeDialog = new DateTimeDialog(GoodsEditActivity.this,PickerType.ALL,false,"");
                dateTimeDialog.setDate(date);
                dateTimeDialog.setOnDateSelectListener(new DateTimeDialog.DateSelectListener() {
                    @Override
                    public void onDateSelected(Date date) {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        views.endTimeView.setText(sdf.format(date));
                    }
                });
                dateTimeDialog.show();
            }
        });
        views.expiryDateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Date date=null;
                if(!views.expiryDateView.getText().toString().equals("")) {
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    ParsePosition pos = new ParsePosition(0);
                    // Same parsing and null rule as the start time, for the expiry date.
                    date = formatter.parse(views.expiryDateView.getText().toString(), pos);
                }
                DateTimeDialog dateTimeDialog = new DateTimeDialog(GoodsEditActivity.this,PickerType.ALL,false,"");
                dateTimeDialog.setDate(date);
                dateTimeDialog.setOnDateSelectListener(new DateTimeDialog.DateSelectListener() {
                    @Override
                    public void onDateSelected(Date date) {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        views.expiryDateView.setText(sdf.format(date));
                    }
                });
                dateTimeDialog.show();
            }
        });
    }

    /**
     * Copies the order into the widgets. It runs after the dictionary loaders in loadOptions, so
     * the spinner lists it searches already hold their entries, and after the listeners are
     * attached, so its pallet-type selection switches the layouts.
     */
    private void fillForm() {

        // The stored type code goes through the PALLET_TYPE dictionary to the text selected in the
        // spinner; that selection fires the pallet-type listener.
        CommonUtil.selectSpinnerItem(views.palletTypeSpinner,
                DictionaryLoader.findCode("PALLET_TYPE", pallet.getCodePalletType()));

        // Code "C" restores the handle-type radio and the container owner; every other type
        // restores the js-flag radio instead.
        if ("C".equals(pallet.getCodePalletType())) {
            checkHandleType(pallet.getJsFlag());

            ctnOwnerId = pallet.getCodeCtnCorp();
            views.ctnCorpView.setText(DictionaryLoader.findCode("CTNOWNER", pallet.getCodeCtnCorp()));
        } else {
            checkJsFlag(pallet.getJsFlag());
        }
        // The bill number is copied only if its layout is visible at this moment, which depends on
        // the province check made in initPalletSpinner.
        if (views.blNoLayout.getVisibility() == View.VISIBLE) {
            views.blNoEdit.setText(pallet.getBlNo());
        }
        views.startCityView.setText(pallet.getCodeStartCity());
        // An address counts as present when non-null, so even an empty string turns the toggle on
        // and shows the address row.
        views.startingToggle.setChecked(pallet.getStartAddress() != null);
        views.startAddressEdit.setText(pallet.getStartAddress());

        views.endCityView.setText(pallet.getCodeEndCity());
        views.endingToggle.setChecked(pallet.getEndAddress() != null);
        views.endAddressEdit.setText(pallet.getEndAddress());

        views.linkerView.setText(pallet.getLinker());
        views.linkNoView.setText(pallet.getLinkNo());
        // The weight is written as its numeric text, so 0 appears as "0.0" and not as an empty
        // field, which satisfies the required-weight check.
        views.weightEdit.setText(String.valueOf(pallet.getWeight()));

        if (!"C".equals(pallet.getCodePalletType())) {
            views.goodsNumEdit.setText(String.valueOf(pallet.getAmount()));
            // The cargo unit is selected by its stored text directly, matching buildPallet, which
            // saves the unit's text rather than its value.
            CommonUtil.selectSpinnerItem(views.goodsNumUnitSpinner, pallet.getCargoUnit());
            CommonUtil.selectSpinnerItem(views.vehicleTypeSpinner,
                    DictionaryLoader.findCode("TRUCK_TYPE", pallet.getCodeVehicleType()));
            CommonUtil.selectSpinnerItem(views.vehicleLengthSpinner,
                    DictionaryLoader.findCode("TRUCK_LENGTH", pallet.getTruckLength()));

        }
        views.cargoDescribeEdit.setText(pallet.getCargoDescribe());
        views.remarkEdit.setText(pallet.getRemark());

        views.consigneeView.setText(pallet.getConsignee());
        views.consigneePhoneView.setText(pallet.getConsigneePhone());
        views.startTimeView.setText(CommonUtil.normalizeDateTime(pallet.getFhTime()));
        views.endTimeView.setText(CommonUtil.normalizeDateTime(pallet.getDueTime()));
        views.expiryDateView.setText(CommonUtil.normalizeDateTime(pallet.getYxq()));
        views.freightEdit.setText(String.valueOf(pallet.getIntentPrice()));
        views.dangerousCargoCheck.setChecked("1".equals(pallet.getMarkDangerous()));

        checkCode = pallet.getPalletChkCode();
        // Public orders (mark appoint "0") show the code masked and start with the toggle on; the
        // real code stays in checkCode.
        views.checkCodeView.setText("0".equals(pallet.getMarkAppoint()) ? "******" : checkCode);
        views.directionalToggle.setChecked("0".equals(pallet.getMarkAppoint()));
        views.cashPaymentCheck.setChecked("1".equals(pallet.getCashPayment()));
        views.lightCargoCheck.setChecked("1".equals(pallet.getLightCargo()));
    }

    private void setupToggleListeners() {

        // Checked means public bidding and unchecked a specified carrier; buildPallet reads the
        // same checked state to set mark appoint.
        views.directionalToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (views.directionalToggle.isChecked()) { //公开，选择竞价规则
                    views.convoyLayout.setVisibility(View.GONE);
                    views.biddingRulesLayout.setVisibility(View.VISIBLE);
                    views.checkCodeView.setText("******");
                } else { //指定承运人，选择车队
                    views.convoyLayout.setVisibility(View.VISIBLE);
                    views.biddingRulesLayout.setVisibility(View.GONE);
                    views.checkCodeView.setText(checkCode);
                }
            }
        });
    }

    private void setupDirectionalListener() {
        // Toggles only show or hide the address rows; the text stays, and buildPallet copies both
        // address fields whatever the toggle state.
        views.startingToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (views.startingToggle.isChecked()) {
                    views.startAddressLayout.setVisibility(View.VISIBLE);
                } else {
                    views.startAddressLayout.setVisibility(View.GONE);
                }
            }
        });

        views.endingToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (views.endingToggle.isChecked()) {
                    views.endAddressLayout.setVisibility(View.VISIBLE);
                } else {
                    views.endAddressLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    private void setupMoreInfo() {

        // Flips the extra goods section between GONE and VISIBLE and swaps the label and arrow;
        // any state other than GONE, including INVISIBLE, is treated as shown and collapses.
        views.moreInfoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (views.goodsInfoMoreLayout.getVisibility() == View.GONE) {
                    views.goodsInfoMoreLayout.setVisibility(View.VISIBLE);
                    views.moreInfoView.setText(R.string.name_delivery_detail_show_text);
                    views.moreInfoIcon.setBackgroundResource(R.drawable.arrows_up);
                } else {
                    views.goodsInfoMoreLayout.setVisibility(View.GONE);
                    views.moreInfoView.setText(R.string.name_delivery_detail_up_text);
                    views.moreInfoIcon.setBackgroundResource(R.drawable.arrows_down2);
                }
            }
        });
    }

    /*
      触击货物名称时展现下拉列表
     */
    private void initGoodsName() {

        // Suggestions start filtering after one typed character.
        views.goodsNameEdit.setThreshold(1);
        views.goodsNameEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch opens the suggestion list even with empty text; returning false lets
                // normal touch handling such as focus and cursor placement go on.
                views.goodsNameEdit.showDropDown();
                return false;
            }
        });

        // Suggestion rows reuse spinner_item_layout, with the name placed in its label view.
        views.goodsNameAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item_layout,
                R.id.spinner_item_label, views.goodsNames);
        views.goodsNameEdit.setAdapter(views.goodsNameAdapter);
    }

    /*
      加载货品名称列表
     */
    private void loadGoodsNames() {

        ApiRequest request = new CargoNameListRequest();
        request.setCallback(new ResultCallback<List<String>>() {
            @Override
            public void onResult(boolean success, List<String> data) {
                if (success && data != null) {
                    views.goodsNames.addAll(data);
                    views.goodsNameAdapter.notifyDataSetChanged();
                    // The order's goods name is set only after the list loads, so the field stays
                    // empty if the request fails.
                    views.goodsNameEdit.setText(pallet.getCargoMark());
                }
            }
        });
        request.execute();
    }

    /*
      初始化货物单位下拉列表
     */
    private void initUnitSpinner() {

        // Unit spinner over views.goodsUnits; buildPallet skips selection id 0, so the first unit
        // is never written back.
        views.goodsNumUnitAdapter = new ArrayAdapter<TextValue>(this, R.layout.spinner_checked_text, views.goodsUnits) {

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                convertView = View.inflate(getContext(), R.layout.spinner_item_layout, null);
                TextView label = (TextView) convertView.findViewById(R.id.spinner_item_label);
                ImageView checkedImage = (ImageView) convertView.findViewById(R.id.spinner_item_checked_image);

                label.setText(views.goodsUnits.get(position).getText());

                if (views.goodsNumUnitSpinner.getSelectedItemPosition() == position) {
                    convertView.setBackgroundColor(getResources().getColor(R.color.light_grey));
                    checkedImage.setImageResource(R.drawable.check_selected);
                } else {
                    convertView.setBackgroundColor(getResources().getColor(R.color.white));
                    checkedImage.setImageResource(R.drawable.check_unselect);
                }
                return convertView;
            }
        };

        views.goodsNumUnitAdapter.setDropDownViewResource(R.layout.spinner_item_layout);
        views.goodsNumUnitSpinner.setAdapter(views.goodsNumUnitAdapter);
        views.goodsNumUnitSpinner.setSelection(0);
    }

    /**
     * Appends the CARGO_UNIT dictionary entries before fillForm selects the order's unit text.
     */
    private void loadCargoUnits() {

        List<TextValue> options = DictionaryLoader.getCodeList("CARGO_UNIT");

        if (options != null) {
            views.goodsUnits.addAll(options);
            views.goodsNumUnitAdapter.notifyDataSetChanged();
        }
    }

    /*
      初始化单据类型下拉列表
     */
    private void initPalletSpinner() {

        views.palletTypeAdapter = new ArrayAdapter<TextValue>(this, R.layout.spinner_checked_text, views.palletTypes) {

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                convertView = View.inflate(getContext(), R.layout.spinner_item_layout, null);
                TextView label = (TextView) convertView.findViewById(R.id.spinner_item_label);
                ImageView checkedImage = (ImageView) convertView.findViewById(R.id.spinner_item_checked_image);

                label.setText(views.palletTypes.get(position).getText());

                if (views.palletTypeSpinner.getSelectedItemPosition() == position) {
                    convertView.setBackgroundColor(getResources().getColor(R.color.light_grey));
                    checkedImage.setImageResource(R.drawable.check_selected);
                } else {
                    convertView.setBackgroundColor(getResources().getColor(R.color.white));
                    checkedImage.setImageResource(R.drawable.check_unselect);
                }
                return convertView;
            }
        };

        views.palletTypeAdapter.setDropDownViewResource(R.layout.spinner_item_layout);
        views.palletTypeSpinner.setAdapter(views.palletTypeAdapter);
        views.palletTypeSpinner.setSelection(0);

        // Outside the matching province the pallet-type spinner is disabled from the start;
        // loadPage disables it in every case once the order loads.
        if (UserSession.getProvince().equals("320703")) {
            views.entrustLayout.setVisibility(View.VISIBLE);
            views.blNoLayout.setVisibility(View.GONE);
        } else {
            views.entrustLayout.setVisibility(View.GONE);
            views.blNoLayout.setVisibility(View.VISIBLE);
            views.palletTypeSpinner.setEnabled(false);
        }
    }

    /**
     * Checks in a fixed order and stops at the first failure, focusing that field and showing its
     * hint; layout visibility decides which sections are checked. Returns true only when every
     * check passes.
     */
    private boolean validateForm() {

        // Position 0 counts as no type chosen, the same rule the pallet-type listener uses.
        if (views.palletTypeSpinner.getSelectedItem() == null || views.palletTypeSpinner.getSelectedItemPosition() == 0) {
            views.palletTypeSpinner.requestFocus();
            CommonUtil.showToast(this, R.string.hint_pallet_type_text, Toast.LENGTH_LONG);
            return false;
        }

        if (views.zyPlaceSpinner.getSelectedItem() == null) {
            views.zyPlaceSpinner.requestFocus();
            CommonUtil.showToast(this, R.string.hint_zy_place_text, Toast.LENGTH_LONG);
            return false;
        }

        if (views.goodsNameEdit.getText().toString().isEmpty()) {
            views.goodsNameEdit.requestFocus();
            CommonUtil.showToast(this, R.string.hint_goods_name_text, Toast.LENGTH_LONG);
            return false;
        }

        // Owner and container text are required only while the container layout shows; the
        // container text is empty whenever the shipment cache is empty.
        if (views.containerLayout.getVisibility() == View.VISIBLE) { //集装箱信息
            if (views.ctnCorpView.getText().toString().isEmpty()) {
                views.ctnCorpView.requestFocus();
                CommonUtil.showToast(this, R.string.hint_ctn_corp_text, Toast.LENGTH_LONG);
                return false;
            }

            if (views.ctnInfoView.getText().toString().isEmpty()) {
                views.ctnInfoView.requestFocus();
                CommonUtil.showToast(this, R.string.hint_ctn_info_text, Toast.LENGTH_LONG);
                return false;
            }
        }

        if (views.startCityView.getText().toString().isEmpty()) {
            views.startCityView.requestFocus();
            CommonUtil.showToast(this, R.string.hint_start_city_text, Toast.LENGTH_LONG);
            return false;
        }

        if (views.endCityView.getText().toString().isEmpty()) {
            views.endCityView.requestFocus();
            CommonUtil.showToast(this, R.string.hint_end_city_text, Toast.LENGTH_LONG);
            return false;
        }

        // Fails only when the toggle is off and the convoy spinner has no item at all; the first
        // convoy entry passes here, and buildPallet then records it as no convoy (mark appoint
        // "1").
        if (!views.directionalToggle.isChecked() && views.convoySpinner.getSelectedItem() == null) { //非公开：指定承运人
            views.convoySpinner.requestFocus();
            CommonUtil.showToast(this, R.string.hint_specified_carrier_text, Toast.LENGTH_LONG);
            return false;
        }

        if (views.linkerView.getText().toString().isEmpty()) {
            views.linkerView.requestFocus();
            CommonUtil.showToast(this, R.string.hint_linker_text, Toast.LENGTH_LONG);
            return false;
        }

        if (views.linkNoView.getText().toString().isEmpty()) {
            views.linkNoView.requestFocus();
            CommonUtil.showToast(this, R.string.hint_linkno_text, Toast.LENGTH_LONG);
            return false;
        }

        // The flag's visibility carries the bulk-cargo rule; text such as "0.0" passes because
        // only emptiness is tested.
        if (views.weightFlagView.getVisibility() == View.VISIBLE && views.weightEdit.getText().toString().isEmpty()) { //散货
            views.weightEdit.requestFocus();
            CommonUtil.showToast(this, R.string.hint_cargo_weight_text, Toast.LENGTH_LONG);
            return false;
        }

        if (views.bulkGroceryLayout.getVisibility() == View.VISIBLE) { //车货
            // ArrayAdapter item ids equal positions, so id 0 rejects the first vehicle type.
            if ((views.vehicleTypeSpinner.getSelectedItem() == null) || (views.vehicleTypeSpinner.getSelectedItemId() == 0)) {
                views.vehicleTypeSpinner.requestFocus();
                CommonUtil.showToast(this, R.string.hint_vehicle_type_text, Toast.LENGTH_LONG);
                return false;
            }
        }

        return true;
    }

    /**
     * Writes the form back into the same pallet object and returns it; layout visibility decides
     * which fields are copied, so hidden sections keep the values loaded with the order.
     */
    private CargoOrder buildPallet() {
        pallet.setMarkSource(views.entrustLayout.getVisibility() == View.VISIBLE ? "1" : "0");

        // validateForm has already rejected a null or position-0 selection, so this cast receives
        // a TextValue.
        TextValue option = (TextValue) views.palletTypeSpinner.getSelectedItem();
        pallet.setCodePalletType(option.getValue());
        pallet.setCargoMark(views.goodsNameEdit.getText().toString());

        if ("C".equals(pallet.getCodePalletType())) {
            // The checked button's text goes back through the handle_type or js_flag dictionary,
            // the reverse of checkHandleType and checkJsFlag.
            pallet.setJsFlag(DictionaryLoader.findLabel("handle_type", getCheckedText(views.handleTypeGroup)));
        } else {
            pallet.setJsFlag(DictionaryLoader.findLabel("js_flag", getCheckedText(views.jsFlagGroup)));
        }
        if (views.blNoLayout.getVisibility() == View.VISIBLE) {
            pallet.setBlNo(views.blNoEdit.getText().toString());
        }

        if (views.containerLayout.getVisibility() == View.VISIBLE) {
            pallet.setCodeCtnCorp(ctnOwnerId);
        }
        // The start and end city codes are taken from the views' text, replacing whatever the
        // pickers or the loading-place listener stored.
        pallet.setCodeStartCity(views.startCityView.getText().toString());
        pallet.setStartAddress(views.startAddressEdit.getText().toString());
        pallet.setCodeEndCity(views.endCityView.getText().toString());
        pallet.setEndAddress(views.endAddressEdit.getText().toString());
        pallet.setLinker(views.linkerView.getText().toString());
        pallet.setLinkNo(views.linkNoView.getText().toString());
        pallet.setWeight(CommonUtil.toFloat(views.weightEdit.getText().toString()).floatValue());

        if (views.bulkGroceryLayout.getVisibility() == View.VISIBLE) {
            pallet.setAmount(CommonUtil.toInt(views.goodsNumEdit.getText().toString()));

            // The unit is saved as its display text and only when an entry other than the first is
            // chosen.
            if (views.goodsNumUnitSpinner.getSelectedItem() != null && views.goodsNumUnitSpinner.getSelectedItemId() != 0) {
                pallet.setCargoUnit(((TextValue) views.goodsNumUnitSpinner.getSelectedItem()).getText());
            }

            if (views.vehicleTypeSpinner.getSelectedItem() != null) {
                pallet.setCodeVehicleType(((TextValue) views.vehicleTypeSpinner.getSelectedItem()).getValue());
            }

            if (views.vehicleLengthSpinner.getSelectedItem() != null) {
                pallet.setTruckLength(((TextValue) views.vehicleLengthSpinner.getSelectedItem()).getValue());
            }
        }
        pallet.setCargoDescribe(views.cargoDescribeEdit.getText().toString());
        pallet.setRemark(views.remarkEdit.getText().toString());
        // Receiver, shipper and payer keep their loaded codes when the first entry is chosen,
        // because position 0 is skipped rather than written.
        if (views.receiverSpinner.getSelectedItem() != null && views.receiverSpinner.getSelectedItemPosition() != 0) {
             pallet.setCodeConsignee(((TextValue) views.receiverSpinner.getSelectedItem()).getValue());
        }
        pallet.setConsignee(views.consigneeView.getText().toString());
        pallet.setConsigneePhone(views.consigneePhoneView.getText().toString());
        if (views.shipperSpinner.getSelectedItem() != null && views.shipperSpinner.getSelectedItemPosition() != 0) {
            pallet.setCodeConsignor(((TextValue) views.shipperSpinner.getSelectedItem()).getValue());
        }
        if (views.payerLayout.getVisibility() == View.VISIBLE) {
            if (views.payerSpinner.getSelectedItem() != null && views.payerSpinner.getSelectedItemPosition() != 0) {
                pallet.setPayer(((TextValue) views.payerSpinner.getSelectedItem()).getValue());}
        }
        pallet.setFhTime(views.startTimeView.getText().toString());
        pallet.setDueTime(views.endTimeView.getText().toString());
        pallet.setYxq(views.expiryDateView.getText().toString());
        pallet.setIntentPrice(CommonUtil.toFloat(views.freightEdit.getText().toString()).floatValue());

        pallet.setMarkDangerous(views.dangerousCargoCheck.isChecked() ? "1" : "0");
        //保存货品信息时成交毁约码固定不变
        pallet.setPalletChkCode(checkCode);

        // Checked gives "0", plus the bidding rule id unless the first rule is chosen; unchecked
        // with the first convoy gives "1"; any other convoy gives "2" with its value as carrier.
        // E.g. toggle off, convoy at position 3 gives "2".
        if (views.directionalToggle.isChecked()) { //公开：选择竞价规则
            pallet.setMarkAppoint("0");
            if (views.biddingRulesSpinner.getSelectedItem() != null && views.biddingRulesSpinner.getSelectedItemId() != 0) {
                // The rule value must be numeric text, since Integer.parseInt throws
                // NumberFormatException otherwise.
                pallet.setGzId(Integer.parseInt(((TextValue) views.biddingRulesSpinner.getSelectedItem()).getValue()));
            }
        } else {
            if (views.convoySpinner.getSelectedItemId() == 0) { //未选择车队
                pallet.setMarkAppoint("1");
            } else { //选择车队
                pallet.setMarkAppoint("2");
                pallet.setSpecifiedCarrier(((TextValue) views.convoySpinner.getSelectedItem()).getValue());
            }
        }

        // Publisher and adder are overwritten with the current session user on every save.
        pallet.setCodePublisher(UserSession.getUserId());
        //发布单据的人登录名
        pallet.setAdder(UserSession.getAccount());

        // validateForm has already rejected a null loading place, so this cast receives a
        // CodeRelation.
        pallet.setZyPlace(((CodeRelation) views.zyPlaceSpinner.getSelectedItem()).getValue());
        pallet.setCashPayment(views.cashPaymentCheck.isChecked() ? "1" : "0");
        pallet.setLightCargo(views.lightCargoCheck.isChecked() ? "1" : "0");
        pallet.setApplySource("ANDROID"); //Android用户

        return pallet;
    }

    /**
     * Clears the list at once so the spinner shows nothing stale while the request runs, then
     * fills it and selects the order's stored place. The request sends the list name and the
     * session province.
     */
    private void loadZyPlaceOptions(final String zyPlaceType) {
        views.zyPlaceSpinner.setEnabled(true);
        views.zyPlaces.clear();
        views.zyPlaceAdapter.notifyDataSetChanged();

        ApiRequest request = new CodeRelationListRequest();
        request.setCallback(new ResultCallback<List<CodeRelation>>() {
            @Override
            public void onResult(boolean success, List<CodeRelation> data) {
                if (success && data != null) {

                    views.zyPlaces.addAll(data);
                }

                // Notifies and selects even when the request fails, leaving an empty list with
                // nothing selected.
                views.zyPlaceAdapter.notifyDataSetChanged();
                // The stored place is looked up through KADC for "C" and ZYDD otherwise, mirroring
                // the list that was requested.
                CommonUtil.selectSpinnerItem(views.zyPlaceSpinner,
                        DictionaryLoader.findCode(zyPlaceType == "C" ?
                                "KADC" : "ZYDD", pallet.getZyPlace()));

            }
        });
        request.execute(zyPlaceType == "C" ? "KADC" : "ZYDD", UserSession.getProvince());
    }

    /**
     * Checks the first radio button whose text equals the handle_type dictionary result for the
     * code; with no match the group keeps its state. Every child is cast, so the group must
     * contain only RadioButtons.
     */
    public void checkHandleType(String optionCode) {
        int count = views.handleTypeGroup.getChildCount();
        String handleType = DictionaryLoader.findCode("handle_type", optionCode);

        for (int index = 0; index < count; ++index) {
            RadioButton rb = (RadioButton) views.handleTypeGroup.getChildAt(index);
            if (rb.getText().equals(handleType)) {
                rb.setChecked(true);
                break;
            }
        }
    }

    /**
     * Reads the SortModel returned by the owner search under "basecode_tag"; its name is shown and
     * its code kept in ctnOwnerId for buildPallet.
     */
    private void applyEntrust(Intent data){
        SortModel entrust =(SortModel) data.getParcelableExtra("basecode_tag");

        views.ctnCorpView.setText(entrust.getName());
        ctnOwnerId= entrust.getCode();
    }

    /**
     * Same matching as checkHandleType, over the js-flag group and the js_flag dictionary.
     */
    public void checkJsFlag(String optionCode) {
        int count = views.jsFlagGroup.getChildCount();
        String flag = DictionaryLoader.findCode("js_flag", optionCode);

        for (int index = 0; index < count; ++index) {
            RadioButton rb = (RadioButton) views.jsFlagGroup.getChildAt(index);
            if (rb.getText().equals(flag)) {
                rb.setChecked(true);
                break;
            }
        }
    }

    /**
     * Requires a checked button: getCheckedRadioButtonId returns -1 when none is, and the text is
     * read from the view found by that id anywhere in the activity layout.
     */
    public String getCheckedText(RadioGroup rg) {
        int checkedId = rg.getCheckedRadioButtonId();
        RadioButton rb = (RadioButton) findViewById(checkedId);

        return rb.getText().toString();
    }

    /**
     * Selects the first entry whose value equals optionId; a null or empty id, or one with no
     * match, leaves the selection unchanged. E.g. "7" in [("A","1"), ("B","7")] selects position
     * 1.
     */
    private void selectById(Spinner spinner, List<TextValue> list, String optionId) {
        if (optionId == null || optionId.isEmpty()) {
            return;
        }

        for (int i = 0; i < list.size(); ++i) {
            if (optionId.equals(list.get(i).getValue())) {
                spinner.setSelection(i);
                break;
            }
        }
    }

    private String buildSuccessMessage(CargoOrder pallet) {
        // The check-code message is the default. Public orders ("0") replace it entirely with two
        // fixed texts, so no code shows, while "1" and "2" each append a paragraph; any other
        // value keeps the default alone.
        String message = String.format(getString(R.string.format_pallet_edit_success_text), pallet.getPalletChkCode());

        if ("0".equals(pallet.getMarkAppoint())) { //公开
            message = getString(R.string.format_open_pallet_edit_success_text) + "\n\n" +
                    getString(R.string.format_open_pallet_text);
        } else if ("1".equals(pallet.getMarkAppoint())) {
            message += "\n\n" + getString(R.string.format_pending_pallet_text);
        } else if ("2".equals(pallet.getMarkAppoint())) { //指定
            message += "\n\n" + getString(R.string.format_carrier_pallet_text);
        }

        return message;
    }

    /**
     * Applies the flag to each child view in turn; the group view's own enabled state is left as
     * it is.
     */
    public void setGroupEnabled(RadioGroup rg, boolean enabled){
        for (int i = 0; i < rg.getChildCount(); i++) {
            rg.getChildAt(i).setEnabled(enabled);
        }
    }
}
