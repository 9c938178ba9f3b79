/*
 * Builds and submits the form that publishes a cargo offer, switching between a container layout
 * and a bulk layout depending on the selected pallet type. onCreate first binds the widgets, then
 * creates every spinner adapter over an empty list, then fills those lists from the synchronous
 * dictionary and from asynchronous requests, and finally selects the default pallet type so its
 * listener sets up the layout. The visibility of the layout groups in Views works as the form's
 * mode state: validateInput and getRequest read it to decide which fields are required and which
 * are sent. Entrust and container picks come back through the shared ReceiptCache and
 * ShipmentCache, which onActivityResult reads and onDestroy clears. Publishing runs validateInput,
 * copies the form into the shared CargoOrder with getRequest, posts it, and on success shows a
 * dialog and moves to MyGoodsActivity.
 */
package com.midetro.android.roadtrans.driver.activity.goods;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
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

import app.persistence.config.Loader;
import app.model.profile.NamedValue;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.net.request.ResultCallback;
import app.core.UserSession;
import app.ui.wheel.PickerType;
import app.sort.SortModel;
import app.toast.CommonUtil;
import app.toast.DateUtil;
import app.api.request.CitySelectView;
import app.api.request.ToolbarHelper;
import app.popup.DictionaryLoader;
import app.popup.FilterPopup;
import app.popup.ReceiptCache;
import app.popup.ShipmentCache;
import app.cargo.order.CargoInfo;
import app.cargo.order.CargoOrder;
import app.cargo.order.PalletInfo;
import fleet.model.CodeRelation;
import fleet.model.TextValue;
import app.api.request2.CargoNameListRequest;
import app.api.request2.CodeRelationListRequest;
import app.api.request2.CompanyGsonListRequest;
import app.api.request2.CompanyOptionListRequest;
import app.entrust.request.AddGoodsRequest;
import app.entrust.request.CityListRequest;
import app.entrust.request.PalletTypeUpdateRequest;

import java.io.Serializable;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 发布货源
 */
public class GoodsDeliveryActivity extends AppCompatActivity {

    /**
     * Every method reaches its widgets and backing lists through this holder, so findViews must
     * fill it before any other setup runs.
     */
    public Views views = new Views();// 视图
    /**
     * Created in initRegionPickers and shown inside regionDialog when the start city text is
     * tapped.
     */
    public CitySelectView startCityPicker = null;  // 起运地省市区选择器
    public CitySelectView endCityPicker = null;  // 目的地省市区选择器
    public FilterPopup regionDialog = null;        // 对话框
    /**
     * A single order object for the whole screen. The region pickers and the loading-place
     * listener write into it as the user edits, and getRequest completes it before each publish.
     * It is not reset between attempts, so a field that getRequest sets only conditionally (for
     * example the bill number, which is set only while its group is visible) keeps its value from
     * an earlier attempt.
     */
    public CargoOrder request = new CargoOrder();
    /**
     * Filled by the loadPalletCode("C") callback and null until that response arrives.
     * bindDirectionalToggle displays it and getRequest sends it as the check code when the pallet
     * type value is "C". bulkPalletCode plays the same role for every other type.
     */
    public String containerPalletCode = null;
    public String bulkPalletCode = null;
    /**
     * Code of the chosen box owner, set by applyBasecode and sent by getRequest only while the
     * container group is visible.
     */
    public String basecodeId = null;

    /**
     * The call order matters: initUi creates the adapters that loadData's loaders notify, and
     * findViews must come first because both dereference the widgets.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_deliver);

        findViews();
        initUi();
        loadData();

        // The click handler guards the whole publish round trip. It disables the button at once
        // and enables it again only on a validation failure or a failed response, so a second tap
        // cannot post a duplicate order while one is in flight.
        views.publishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                views.publishButton.setEnabled(false);
                if (validateInput()) {
                    // This local name shadows the request field, which is why the success dialog
                    // reaches the order through GoodsDeliveryActivity.this.request.
                    ApiRequest request = new AddGoodsRequest();
                    request.setCallback(new DataCallback<String>() {
                        @Override
                        public void onResult(boolean success, String message, String data) {
                            if (success) {
                                // The dialog is not cancelable, so its positive button is the only
                                // way out. That button opens MyGoodsActivity and finishes this
                                // screen, and the publish button stays disabled throughout.
                                new AlertDialog.Builder(GoodsDeliveryActivity.this).setCancelable(false)
                                        .setMessage(getPublishMessage(GoodsDeliveryActivity.this.request))
                                        .setPositiveButton(R.string.prompt_know_message, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                Intent intent = new Intent(GoodsDeliveryActivity.this, MyGoodsActivity.class);
                                                startActivity(intent);
                                                finish();
                                            }
                                        }).show();
                            } else {
                                views.publishButton.setEnabled(true);
                                // On failure the server message is shown and the button is enabled
                                // again so the user can correct the form and retry.
                                CommonUtil.showToast(GoodsDeliveryActivity.this, message, Toast.LENGTH_LONG);
                            }
                        }
                    }, true);
                    // The receipt items are sent only while the entrust group is visible and the
                    // container items only while the container group is visible. Otherwise an
                    // empty list is passed, so cached selections from a hidden section are not
                    // submitted.
                    request.execute(getRequest(),
                            views.entrustShow.getVisibility() == View.VISIBLE ?  ReceiptCache.getItemList() :  new ArrayList<CargoInfo>(),
                            views.containerShow.getVisibility() == View.VISIBLE ?  ShipmentCache.getItemList() :  new ArrayList<PalletInfo>());
                } else {
                    views.publishButton.setEnabled(true);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request codes match the ones started by bindCtnOwnerClick (10),
        // bindContainerInfoClick (50) and bindEntrustClick (100).
        switch (requestCode) {
            case 10: // 箱主选择
                // The result code is checked only here, because applyBasecode reads an extra from
                // data and a cancelled pick may not supply one.
                if (resultCode == RESULT_OK)
                    applyBasecode(data);

                break;
            case 50: // 箱信息
                // Runs for any result code, so a cancelled container screen still re-renders
                // whatever ShipmentCache holds.
                refreshContainerInfo();
                break;
            case 100: // 委托单
                // Runs for any result code as well, so the entrust number and description are
                // rebuilt from whatever ReceiptCache holds.
                applyEntrust();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The caches are reached through static calls rather than an instance, so they outlive
        // this activity. Clearing them here keeps selections from carrying over into the next time
        // the form is opened.
        ReceiptCache.clearItems();
        ShipmentCache.clearItems();
    }

    /**
     * 控件定义
     */
    public class Views {

        // 货源类型
        public Spinner palletType;

        // 装货地点
        public Spinner zyPlace;

        // 委托单号
        public LinearLayout entrustShow;
        /**
         * A plain TextView that the user taps to open the entrust picker. applyEntrust fills it,
         * and its text watcher locks related fields while it has content.
         */
        public TextView entrustNo;

        // 提单号
        public LinearLayout blnoShow;
        public EditText blNo;

        // 货名
        public AutoCompleteTextView goodsName;

        // 货箱信息
        public LinearLayout containerShow;
        /**
         * Holds the radio choice used for container cargo. getRequest reads it when the pallet
         * type value is "C" and reads jsFlag for every other type.
         */
        public RadioGroup handleType;
        public TextView ctnCorp;
        /**
         * Shows the summary text built by refreshContainerInfo. validateInput requires it to be
         * non-empty while the container group is visible.
         */
        public TextView ctnInfo;

        // 交收方式
        public LinearLayout bulkCargoShow;
        /**
         * Holds the settlement choice for bulk types. The entrust text watcher can disable it, and
         * selectJsFlag can check one of its buttons from an entrust record.
         */
        public RadioGroup jsFlag;

        // 起运地
        public TextView startCity;
        /**
         * Toggles whether the detailed start address row is shown. The start address text is sent
         * whether or not that row is visible.
         */
        public ToggleButton startingToggle;
        public RelativeLayout startAddressLayout;
        public EditText startAddress;

        // 目的地
        public TextView endCity;
        public ToggleButton endingToggle;
        public RelativeLayout endAddressLayout;
        public EditText endAddress;

        // 校验码
        public TextView checkCode;

        // 是否指定车队
        public ToggleButton directionalToggle;
        /**
         * The convoy row and the bidding-rules row are swapped by bindDirectionalToggle: when the
         * toggle is checked the bidding rules are shown, and when it is unchecked the convoy
         * spinner is shown.
         */
        public LinearLayout convoyLayout;
        public Spinner convoy;
        public RelativeLayout biddingRulesLayout;
        public Spinner biddingRules;

        // 联系人及电话
        public TextView linker;
        public TextView linkNo;

        // 重量
        public EditText weight;
        /**
         * Its visibility doubles as the "weight required" flag. The pallet type listener shows it
         * only for the bulk-cargo label, and validateInput reads it back.
         */
        public TextView weightFlag;

        // 数量、单位、车型、车长、货物描述
        public LinearLayout bulkGroceryShow;
        /**
         * Parsed with CommonUtil.toInt and sent only while bulkGroceryShow is visible.
         */
        public EditText goodsNum;
        public Spinner goodsNumUnit;
        public Spinner vehicleType;
        public Spinner vehicleLength;
        public EditText cargoDescribe;

        // 其他信息
        public EditText remark;
        /**
         * Both check boxes are sent as "1" or "0" strings by getRequest.
         */
        public CheckBox cashPayment;
        public CheckBox lightCargo;

        // 更多信息
        public LinearLayout moreInfoLayout;
        public TextView moreInfo;
        public ImageView moreInfoIcon;
        public LinearLayout moreInfoDetail;

        // 发货方
        public Spinner shipper;

        //收货方
        public Spinner receiver;
        /**
         * The consignee name and phone are sent as typed, independent of which receiver is
         * selected.
         */
        public TextView consignee;
        public TextView consigneePhone;

        // 付款方
        public LinearLayout payerShow;
        /**
         * Sent only while payerShow is visible, and that group is visible only for non-container
         * types.
         */
        public Spinner payer;

        // 装货时间
        public TextView startTime;
        // 卸货时间
        public TextView endTime;

        // 有效期
        public TextView expiryDate;
        // 运价
        public EditText freight;
        /**
         * Sent as "1" when checked and "0" otherwise.
         */
        public CheckBox dangerousCargo;

        public Button publishButton;


        // 辅助数据列表
        public List<String> goodsNames = new ArrayList<>();
        /**
         * Wraps goodsNames, so adding to that list and then notifying the adapter updates the
         * suggestions.
         */
        public ArrayAdapter<String> goodsNameAdapter;

        /**
         * Each list below is passed to its ArrayAdapter by reference. The loaders therefore append
         * to the list and then call notifyDataSetChanged on the adapter rather than replacing
         * either object.
         */
        public List<TextValue> palletTypes = new ArrayList<>();
        public ArrayAdapter<TextValue> palletTypeAdapter;

        /**
         * Each entry supplies a display name for the spinner, a code that is sent as the loading
         * place, and a city that is copied into the start-city text when the entry is selected.
         */
        public List<CodeRelation> zyPlaces = new ArrayList<>();
        public ArrayAdapter<CodeRelation> zyPlaceAdapter;

        public List<TextValue> cargoUnits = new ArrayList<>();
        public ArrayAdapter<TextValue> cargoUnitAdapter;

        public List<TextValue> truckTypes = new ArrayList<>();
        public ArrayAdapter<TextValue> truckTypeAdapter;

        public List<TextValue> truckLengths = new ArrayList<>();
        public ArrayAdapter<TextValue> truckLengthAdapter;

        /**
         * The selected value is parsed with Integer.parseInt in getRequest, so each value must be
         * a decimal integer.
         */
        public List<TextValue> biddingRuleItems = new ArrayList<>();
        public ArrayAdapter<TextValue> biddingRulesAdapter;

        /**
         * Filled by loadConvoys. getRequest reads the selected value as the specified carrier when
         * an item other than the first is chosen.
         */
        public List<TextValue> convoyItems = new ArrayList<>();
        public ArrayAdapter<TextValue> convoyAdapter;

        /**
         * The receiver, shipper and payer lists receive the same elements from loadPartners. Each
         * keeps its own list so that each spinner has its own adapter.
         */
        public List<TextValue> receivers = new ArrayList<>();
        public ArrayAdapter<TextValue> receiverAdapter;

        public List<TextValue> shippers = new ArrayList<>();
        public ArrayAdapter<TextValue> shipperAdapter;

        public List<TextValue> payers = new ArrayList<>();
        public ArrayAdapter<TextValue> payerAdapter;
    }


    /**
     * 初始化收货方Spinner、适配器
     */
    public final void initReceiverSpinner() {
        // The drop-down rows are inflated fresh on every call and ignore convertView. The row at
        // the spinner's current position gets a grey background and a checked icon, and every
        // other row is white with an unchecked icon.
        views.receiverAdapter = new ArrayAdapter<TextValue>(this, R.layout.spinner_checked_text, views.receivers) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = View.inflate(getContext(), R.layout.spinner_item_layout, null);
                TextView textView = (TextView) view.findViewById(R.id.spinner_item_label);
                ImageView imageView = (ImageView) view.findViewById(R.id.spinner_item_checked_image);

                textView.setText(views.receivers.get(position).getText());

                // getSelectedItemPosition returns -1 when nothing is selected, so in that case no
                // row is highlighted.
                if (views.receiver.getSelectedItemPosition() == position) {
                    view.setBackgroundColor(getResources().getColor(R.color.light_grey));
                    imageView.setImageResource(R.drawable.check_selected);
                } else {
                    view.setBackgroundColor(getResources().getColor(R.color.white));
                    imageView.setImageResource(R.drawable.check_unselect);
                }

                return view;
            }
        };

        views.receiverAdapter.setDropDownViewResource(R.layout.spinner_item_layout);
        views.receiver.setAdapter(views.receiverAdapter);
        // Position 0 is treated as "no receiver" by getRequest, so a form left at this default
        // sends no consignee code.
        views.receiver.setSelection(0); // 重置默认选中项
    }


    /**
     * 加载往来单位（收货方、发货方、付款方）
     */
    public final void loadPartners() {
        // A single asynchronous request, sent with no arguments, fills all three partner spinners.
        ApiRequest request = new CompanyGsonListRequest();
        request.setCallback(new ResultCallback<List<TextValue>>() {
            @Override
            public void onResult(boolean success, List<TextValue> data) {
                // A failed or empty response leaves all three lists empty and adds nothing, and
                // the failure is not reported to the user.
                if (success && data != null ) {
                    views.receivers.addAll(data);
                    views.receiverAdapter.notifyDataSetChanged();
                    views.shippers.addAll(data);
                    views.shipperAdapter.notifyDataSetChanged();
                    views.payers.addAll(data);
                    views.payerAdapter.notifyDataSetChanged();
                }
            }
        });
        request.execute(new String[0]);
    }


    /**
     * 货源类型选择监听
     */
    public final void bindPalletTypeListener() {
        // This listener decides the whole form layout from the selected pallet type. It shows or
        // hides the container, bulk, payer, entrust and bill-number groups, reloads the loading
        // places and fetches the check code.
        views.palletType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Remembers the last label seen, so the clearing below runs only when the label
            // actually changes. A repeated selection event for the same item keeps the chosen
            // entrusts and containers.
            public String lastText = null;

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (views.palletType.getSelectedItem() != null) {
                    String selectedItem = views.palletType.getSelectedItem().toString();
                    if (!selectedItem.equals(lastText)) {
                        // Switching the type throws away the cached entrust and container
                        // selections and blanks their texts, because those picks were made for the
                        // previous type.
                        lastText = selectedItem;  // 货源类型变化时清空已选委托单和箱信息
                        ReceiptCache.clearItems();
                        views.entrustNo.setText(null);
                        ShipmentCache.clearItems();
                        views.ctnInfo.setText(null);
                    }
                    // Position 0 is handled as the placeholder choice. It disables the
                    // loading-place spinner and hides the entrust group without reloading
                    // anything.
                    if (position != 0) {
                        // The container case is detected by comparing the display label to a
                        // string resource, whereas getRequest and other methods test the value "C"
                        // instead.
                        if (selectedItem.equals(getString(R.string.name_container_text))) {

                            loadZyPlaces("C");
                            // The check code is requested at most once per type while it is
                            // non-null, so switching back and forth does not fetch it again.
                            if (containerPalletCode == null)
                                loadPalletCode("C");

                            views.directionalToggle.setEnabled(true);
                            views.containerShow.setVisibility(View.VISIBLE);
                            views.bulkCargoShow.setVisibility(View.GONE);
                            views.bulkGroceryShow.setVisibility(View.GONE);
                            views.payerShow.setVisibility(View.GONE);

                            // The same province test in bindFormListeners and
                            // initPalletTypeSpinner chooses between the entrust number and the
                            // bill number. Exactly one of the two groups is shown.
                            if (UserSession.getProvince().equals("320703")) {
                                views.entrustShow.setVisibility(View.VISIBLE);
                                views.blnoShow.setVisibility(View.GONE);
                            } else {
                                views.entrustShow.setVisibility(View.GONE);
                                views.blnoShow.setVisibility(View.VISIBLE);
                            }
                            // For container cargo the weight flag is made invisible but keeps its
                            // space, so validateInput does not require a weight.
                            views.weightFlag.setVisibility(View.INVISIBLE);
                        } else {
                            loadZyPlaces("S");
                            if (bulkPalletCode == null)
                                loadPalletCode("S");

                            // performClick on a ToggleButton toggles its state before running the
                            // click listener. The sequence therefore leaves the toggle checked and
                            // disabled, with bidding rules shown, the convoy row hidden and the
                            // check code masked.
                            views.directionalToggle.setChecked(false);
                            views.directionalToggle.setEnabled(false);
                            views.directionalToggle.performClick();
                            views.containerShow.setVisibility(View.GONE);
                            views.bulkCargoShow.setVisibility(View.VISIBLE);
                            views.bulkGroceryShow.setVisibility(View.VISIBLE);
                            views.payerShow.setVisibility(View.VISIBLE);

                            if (UserSession.getProvince().equals("320703")) {
                                views.blnoShow.setVisibility(View.GONE);
                                views.entrustShow.setVisibility(View.VISIBLE);
                            } else {
                                views.blnoShow.setVisibility(View.VISIBLE);
                                views.entrustShow.setVisibility(View.GONE);
                            }

                            // Among the non-container labels, only the bulk-cargo one makes the
                            // weight required.
                            if (selectedItem.equals(getString(R.string.name_bulk_cargo_text)))
                                views.weightFlag.setVisibility(View.VISIBLE);
                            else
                                views.weightFlag.setVisibility(View.INVISIBLE);
                        }

                    } else {
                        views.zyPlace.setEnabled(false);
                        views.entrustShow.setVisibility(View.GONE);
                    }

                }else {
                    views.zyPlace.setEnabled(false);
                    views.entrustShow.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }


    /**
     * 绑定其他表单元素事件
     */
    public final void bindFormListeners() {
        // Runs each time a loading place is selected, including the selection of item 0 that
        // loadZyPlaces makes after a reload.
        views.zyPlace.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (views.zyPlace.getSelectedItem() != null ) {
                    String selectedItem = views.zyPlace.getSelectedItem().toString();

                    // The entry is looked up by the spinner position in zyPlaces, so the list and
                    // the adapter must stay in step. That holds because loadZyPlaces changes the
                    // list only together with notifyDataSetChanged.
                    views.startCity.setText(views.zyPlaces.get(views.zyPlace.getSelectedItemPosition()).getCity()); // 设置起运地
                    // getRequest later assigns codeStartCity from the start-city text, so the
                    // codes set in this listener are replaced when the order is published.
                    request.setCodeStartCity("320703");

                    // Choosing the "other" place hides both the entrust and the bill-number
                    // groups. getRequest then sends markSource "0" and no bill number.
                    if (selectedItem.equals(getString(R.string.name_other_text))) {
                        views.entrustShow.setVisibility(View.GONE); // 委托单隐藏
                        views.blnoShow.setVisibility(View.GONE);//提单号隐藏
                    } else {// 装货地点不是其他，重新显示委托单或提单
                        if (UserSession.getProvince().equals("320703")) {
                            views.entrustShow.setVisibility(View.VISIBLE);// 委托单显示，提单隐藏
                            views.blnoShow.setVisibility(View.GONE);
                        } else {
                            views.entrustShow.setVisibility(View.GONE);// 委托单隐藏，提单显示
                            views.blnoShow.setVisibility(View.VISIBLE);
                            // A selected name equal to this literal gets the first code, and any
                            // other name gets the second. This applies only in the branch where
                            // the province test fails.
                            if (selectedItem.equals("龙潭港"))
                                request.setCodeStartCity("320113"); //区县编码
                            else
                                request.setCodeStartCity("320111");
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Only afterTextChanged has a body. It fires both when the user edits the text and when
        // applyEntrust sets it.
        views.entrustNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Has no effect for container cargo. For other types, a non-empty entrust number
                // disables the loading place and the settlement radios, and clearing the number
                // enables them again. The cast assumes a pallet type is selected.
                if (!"C".equals(((TextValue) views.palletType.getSelectedItem()).getValue()))//不是集装箱才有效
                    if (views.entrustNo.getText().toString().isEmpty()) {
                        views.zyPlace.setEnabled(true);
                        setRadioGroupEnabled(views.jsFlag,true);
                    } else {
                        views.zyPlace.setEnabled(false);
                        setRadioGroupEnabled(views.jsFlag,false);
                    }
            }
        });
    }

    /**
     * 初始化发货方Spinner、适配器
     */
    public final void initShipperSpinner() {
        // Uses the same drop-down pattern as the receiver spinner. Position 0 means "no shipper"
        // in getRequest.
        views.shipperAdapter = new ArrayAdapter<TextValue>(this, R.layout.spinner_checked_text, views.shippers) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = View.inflate(getContext(), R.layout.spinner_item_layout, null);
                TextView textView = (TextView) view.findViewById(R.id.spinner_item_label);
                ImageView imageView = (ImageView) view.findViewById(R.id.spinner_item_checked_image);

                textView.setText(views.shippers.get(position).getText());

                if (views.shipper.getSelectedItemPosition() == position) {
                    view.setBackgroundColor(getResources().getColor(R.color.light_grey));
                    imageView.setImageResource(R.drawable.check_selected);
                } else {
                    view.setBackgroundColor(getResources().getColor(R.color.white));
                    imageView.setImageResource(R.drawable.check_unselect);
                }

                return view;
            }
        };

        views.shipperAdapter.setDropDownViewResource(R.layout.spinner_item_layout);
        views.shipper.setAdapter(views.shipperAdapter);
        views.shipper.setSelection(0); // 重置默认选中项
    }


    /**
     * 初始化车长Spinner、适配器
     */
    public final void initTruckLengthSpinner() {
        // Uses the same drop-down pattern, this time for the vehicle-length spinner.
        views.truckLengthAdapter = new ArrayAdapter<TextValue>(this, R.layout.spinner_checked_text, views.truckLengths) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = View.inflate(getContext(), R.layout.spinner_item_layout, null);
                TextView textView = (TextView) view.findViewById(R.id.spinner_item_label);
                ImageView imageView = (ImageView) view.findViewById(R.id.spinner_item_checked_image);

                textView.setText(views.truckLengths.get(position).getText());

                if (views.vehicleLength.getSelectedItemPosition() == position) {
                    view.setBackgroundColor(getResources().getColor(R.color.light_grey));
                    imageView.setImageResource(R.drawable.check_selected);
                } else {
                    view.setBackgroundColor(getResources().getColor(R.color.white));
                    imageView.setImageResource(R.drawable.check_unselect);
                }

                return view;
            }
        };

        views.truckLengthAdapter.setDropDownViewResource(R.layout.spinner_item_layout);
        views.vehicleLength.setAdapter(views.truckLengthAdapter);
        views.vehicleLength.setSelection(0); // 重置默认选中项
    }


    /**
     * 加载车长列表
     */
    public final void loadTruckLengths() {
        // Read synchronously from the local dictionary under this key, unlike the partner and
        // convoy lists, which are fetched asynchronously. A null result leaves the spinner empty.
        List<TextValue> data = DictionaryLoader.getCodeList("TRUCK_LENGTH");
        if (data != null) {
            views.truckLengths.addAll(data);
            views.truckLengthAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 初始化车型Spinner、适配器
     */
    public final void initTruckTypeSpinner() {
        // Uses the same drop-down pattern for vehicle types. validateInput treats item 0 of this
        // spinner as not chosen.
        views.truckTypeAdapter = new ArrayAdapter<TextValue>(this, R.layout.spinner_checked_text, views.truckTypes) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = View.inflate(getContext(), R.layout.spinner_item_layout, null);
                TextView textView = (TextView) view.findViewById(R.id.spinner_item_label);
                ImageView imageView = (ImageView) view.findViewById(R.id.spinner_item_checked_image);

                textView.setText(views.truckTypes.get(position).getText());

                if (views.vehicleType.getSelectedItemPosition() == position) {
                    view.setBackgroundColor(getResources().getColor(R.color.light_grey));
                    imageView.setImageResource(R.drawable.check_selected);
                } else {
                    view.setBackgroundColor(getResources().getColor(R.color.white));
                    imageView.setImageResource(R.drawable.check_unselect);
                }

                return view;
            }
        };

        views.truckTypeAdapter.setDropDownViewResource(R.layout.spinner_item_layout);
        views.vehicleType.setAdapter(views.truckTypeAdapter);
        views.vehicleType.setSelection(0); // 重置默认选中项
    }


    /**
     * 加载车型列表
     */
    public final void loadTruckTypes() {
        // Also read synchronously from the dictionary. The selection is matched by value in
        // applyEntrust.
        List<TextValue> data = DictionaryLoader.getCodeList("TRUCK_TYPE");
        if (data != null) {
            views.truckTypes.addAll(data);
            views.truckTypeAdapter.notifyDataSetChanged();
        }
    }


    /**
     * 初始化界面
     */
    public final void initUi() {
        // 设置标题栏
        ToolbarHelper.setupToolbar(this, R.string.title_delivery_goods);

        // 设置货名自动提示
        initGoodsNameInput();

        // 货源类型
        initPalletTypeSpinner();

        // 装货地点
        initZyPlaceSpinner();

        // 设置箱主选择
        bindCtnOwnerClick();

        // 设置委托单选择
        bindEntrustClick();

        // 设置货箱信息选择
        bindContainerInfoClick();

        // 设置省市区选择
        initRegionPickers();

        // 设置地址的展开和收缩
        bindAddressToggles();

        // 设置指定车队
        bindDirectionalToggle();

        // 设置可选车队
        initConvoySpinner();

        // 设置单位、车型、车长
        initGoodsNumUnitSpinner();
        // Each init method here creates the adapter that the matching loader in loadData will
        // notify, so initUi must finish before loadData starts.
        initTruckTypeSpinner();
        initTruckLengthSpinner();

        // 设置更多信息展开收起
        bindMoreInfoToggle();

        //  设置时间控件弹出
        bindDatePickers();

        // 设置竞价规则
        initBiddingRulesSpinner();

        // 设置收货方、发货方、付款方
        initReceiverSpinner();
        initShipperSpinner();
        // The three partner adapters must exist before the loadPartners callback arrives, because
        // that callback notifies all three.
        initPayerSpinner();
    }


    /**
     * 查找界面控件
     */
    public final void findViews() {
        // Each cast must match the widget type declared in the layout, since every later method
        // dereferences these fields without null checks.
        views.palletType = (Spinner) findViewById(R.id.sp_pallet_type);
        views.zyPlace = (Spinner) findViewById(R.id.sp_zy_place);
        views.entrustShow = (LinearLayout) findViewById(R.id.lay_entrust_show);
        // Declared as TextView although findViews binds an id named like a text view. Its text is
        // set only by applyEntrust, not typed by the user.
        views.entrustNo = (TextView) findViewById(R.id.tv_entrustno);

        views.blnoShow = (LinearLayout) findViewById(R.id.lay_blno_show);
        views.blNo = (EditText) findViewById(R.id.et_bl_no);

        views.goodsName = (AutoCompleteTextView) findViewById(R.id.tv_goods_name);

        views.containerShow = (LinearLayout) findViewById(R.id.lay_container_show);
        views.handleType = (RadioGroup) findViewById(R.id.rg_handle_type);
        views.ctnCorp = (TextView) findViewById(R.id.tv_ctn_corp);
        views.ctnInfo = (TextView) findViewById(R.id.tv_ctn_info);

        views.bulkCargoShow = (LinearLayout) findViewById(R.id.lay_bulk_cargo_show);
        views.jsFlag = (RadioGroup) findViewById(R.id.rg_js_flag);

        views.startCity = (TextView) findViewById(R.id.tv_startcity);
        views.startingToggle = (ToggleButton) findViewById(R.id.toggleButton_starting);
        views.startAddressLayout = (RelativeLayout) findViewById(R.id.ray_startaddress);
        views.startAddress = (EditText) findViewById(R.id.et_startaddress);

        views.endCity = (TextView) findViewById(R.id.tv_endcity);
        views.endingToggle = (ToggleButton) findViewById(R.id.toggleButton_ending);
        views.endAddressLayout = (RelativeLayout) findViewById(R.id.ray_endaddress);
        views.endAddress = (EditText) findViewById(R.id.et_endaddress);

        views.checkCode = (TextView) findViewById(R.id.tv_check_code);
        views.directionalToggle = (ToggleButton) findViewById(R.id.toggleButton_directional);
        views.convoyLayout = (LinearLayout) findViewById(R.id.ray_convoy);
        views.convoy = (Spinner) findViewById(R.id.sp_convoy);
        views.biddingRulesLayout = (RelativeLayout) findViewById(R.id.ray_bidding_rules);
        views.biddingRules = (Spinner) findViewById(R.id.sp_bidding_rules);

        views.linker = (TextView) findViewById(R.id.tv_linker);
        views.linkNo = (TextView) findViewById(R.id.tv_linkno);

        views.weight = (EditText) findViewById(R.id.et_weight);
        views.weightFlag = (TextView) findViewById(R.id.in_weight_flag);

        views.bulkGroceryShow = (LinearLayout) findViewById(R.id.lay_bulk_grocery_show);
        views.goodsNum = (EditText) findViewById(R.id.et_goods_num);
        views.goodsNumUnit = (Spinner) findViewById(R.id.sp_goods_num_unit);
        views.vehicleType = (Spinner) findViewById(R.id.sp_vehicle_type);
        views.vehicleLength = (Spinner) findViewById(R.id.sp_vehicle_length);
        views.cargoDescribe = (EditText) findViewById(R.id.et_cargo_describe);

        views.remark = (EditText) findViewById(R.id.et_remark);
        views.cashPayment = (CheckBox) findViewById(R.id.chk_cash_payment);
        views.lightCargo = (CheckBox) findViewById(R.id.chk_light_cargo);

        views.moreInfoLayout = (LinearLayout) findViewById(R.id.lay_moreinfo);
        views.moreInfo = (TextView) findViewById(R.id.tv_moreinfo);
        views.moreInfoIcon = (ImageView) findViewById(R.id.iv_moreinfo);
        views.moreInfoDetail = (LinearLayout) findViewById(R.id.lay_goodsinfomore);

        views.shipper = (Spinner) findViewById(R.id.sp_shipper);
        views.receiver = (Spinner) findViewById(R.id.sp_receiver);
        views.consignee = (TextView) findViewById(R.id.tv_consignee);
        views.consigneePhone = (TextView) findViewById(R.id.tv_consignee_phone);
        views.payerShow = (LinearLayout) findViewById(R.id.lay_payer_show);
        views.payer = (Spinner) findViewById(R.id.sp_payer);

        views.startTime = (TextView) findViewById(R.id.et_starttime);
        views.endTime = (TextView) findViewById(R.id.et_endtime);
        views.expiryDate = (TextView) findViewById(R.id.et_expirydate);

        views.freight = (EditText) findViewById(R.id.et_freight);
        views.dangerousCargo = (CheckBox) findViewById(R.id.chk_dangerous_cargo);

        views.publishButton = (Button) findViewById(R.id.btn_publish);
    }


    /**
     * 初始化装货地点Spinner、适配器
     */
    public final void initZyPlaceSpinner() {
        // Rows show the place name. There is no setSelection here, because loadZyPlaces selects
        // item 0 after every reload.
        views.zyPlaceAdapter = new ArrayAdapter<CodeRelation>(this, R.layout.spinner_checked_text, views.zyPlaces) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = View.inflate(getContext(), R.layout.spinner_item_layout, null);
                TextView textView = (TextView) view.findViewById(R.id.spinner_item_label);
                ImageView imageView = (ImageView) view.findViewById(R.id.spinner_item_checked_image);

                textView.setText(views.zyPlaces.get(position).getName());

                if (views.zyPlace.getSelectedItemPosition() == position) {
                    view.setBackgroundColor(getResources().getColor(R.color.light_grey));
                    imageView.setImageResource(R.drawable.check_selected);
                } else {
                    view.setBackgroundColor(getResources().getColor(R.color.white));
                    imageView.setImageResource(R.drawable.check_unselect);
                }

                return view;
            }
        };

        views.zyPlaceAdapter.setDropDownViewResource(R.layout.spinner_item_layout);
        views.zyPlace.setAdapter(views.zyPlaceAdapter);
    }


    /**
     * 刷新箱信息显示
     */
    public final void refreshContainerInfo() {
        // Builds "type*count" pairs separated by ';'. For example, items (T1, 2) and (T2, 1) give
        // "T1*2;T2*1". An empty cache clears the text, which then fails the container check in
        // validateInput.
        List<PalletInfo> infos = ShipmentCache.getItemList();
        if (infos.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (PalletInfo info : infos) {
                sb.append(info.getCtnType()).append('*').append(info.getCtnNum()).append(';');
            }
            // Removes the final ';' that the loop appended. This is safe only because the list has
            // at least one item in this branch.
            sb.deleteCharAt(sb.length() - 1); // 去掉末尾的分号
            views.ctnInfo.setText(sb.toString());
        } else
            views.ctnInfo.setText(null);
    }

    /**
     * 应用选择的委托单信息
     */
    public final void applyEntrust() {
        // Merges every cached entrust record into the form. The numbers are joined with '/', the
        // descriptions are appended without duplicates, and for non-container types most fields
        // are filled from the first record.
        List<CargoInfo> infos = ReceiptCache.getItemList();
        if (infos.size() > 0) {
            StringBuilder numberBuilder = new StringBuilder();
            String automaticDescribe;
            // The existing description is kept and followed by ';', so the new descriptions append
            // after it instead of replacing it.
            automaticDescribe = views.cargoDescribe.getText().toString();
            if(automaticDescribe.isEmpty())
                automaticDescribe = "";
            else
                automaticDescribe += ";";

            for (CargoInfo item : infos) {
                numberBuilder.append(item.getWtNo()).append('/');
                // Duplicates are detected by substring containment. For example, existing text "A"
                // with records "B", "A" and "C" builds "A;B;C;", which becomes "A;B;C" once the
                // last character is removed.
                if(automaticDescribe.contains(item.getCargoDescribe()))
                    continue;
                automaticDescribe += item.getCargoDescribe() + ";";
            }
            // Drops the trailing '/'. For example, records W1 and W2 produce "W1/W2".
            numberBuilder.deleteCharAt(numberBuilder.length() - 1);
            // Setting this text also fires the entrust text watcher, which locks the loading place
            // and the settlement radios for non-container types.
            views.entrustNo.setText(numberBuilder.toString());
            views.cargoDescribe.setText(automaticDescribe.substring(0, automaticDescribe.length()-1));

            // Only for non-container types does the first record fill in the loading place, goods
            // name, weight, quantity, unit, vehicle type, vehicle length and settlement flag.
            if (!"C".equals(((TextValue) views.palletType.getSelectedItem()).getValue())) { // 非集装箱货源时用第一条委托单回填表单

                for (CodeRelation zyItem : views.zyPlaces) {
                    // The first record's dispatch note is matched against the place codes, and the
                    // match is then selected by name. If nothing matches, the current selection
                    // stays.
                    if (infos.get(0).getDispatchNote().equals(zyItem.getCode())) {
                        CommonUtil.selectSpinnerItem(views.zyPlace, zyItem.getName());
                        break;
                    }
                }
                views.goodsName.setText(infos.get(0).getCargoName());
                views.weight.setText(String.valueOf(infos.get(0).getWeight()));
                views.goodsNum.setText(String.valueOf(infos.get(0).getAmount()));
                // The unit is selected by display text through CommonUtil, while the vehicle type
                // and length below are matched by value through selectSpinnerItem.
                CommonUtil.selectSpinnerItem(views.goodsNumUnit, infos.get(0).getCargoUnit());


                selectSpinnerItem(views.vehicleType,views.truckTypes,infos.get(0).getVehicleType());
                selectSpinnerItem(views.vehicleLength,views.truckLengths,infos.get(0).getTruckLength());

                selectJsFlag(infos.get(0).getGsFlag());
            }

            // Also re-renders the container summary from ShipmentCache.
            refreshContainerInfo();
        } else
            views.entrustNo.setText(null);
    }


    /**
     * 验证输入
     */
    public final boolean validateInput() {

        // The checks run in form order and stop at the first failure. Each failure focuses the
        // offending widget and shows one toast, so the user sees only one problem per tap.
        if (views.palletType.getSelectedItem() == null || views.palletType.getSelectedItemPosition() == 0) {
            views.palletType.requestFocus();
            CommonUtil.showToast(this, R.string.hint_pallet_type_text, Toast.LENGTH_LONG);
            return false;
        }
        // 装货地点
        if (views.zyPlace.getSelectedItem() == null) {
            // Only checks that some place is selected. The list may be empty while loadZyPlaces is
            // still waiting for its response, and in that case this check fails.
            views.zyPlace.requestFocus();
            CommonUtil.showToast(this, R.string.hint_zy_place_text, Toast.LENGTH_LONG);
            return false;
        }
        // 货名
        if (views.goodsName.getText().toString().isEmpty()) {
            views.goodsName.requestFocus();
            CommonUtil.showToast(this, R.string.hint_goods_name_text, Toast.LENGTH_LONG);
            return false;
        }
        // 集装箱时验证箱主和箱信息
        if (views.containerShow.getVisibility() == View.VISIBLE) {
            // The box owner and the container summary are required only while the container group
            // is visible.
            if (views.ctnCorp.getText().toString().isEmpty()) {
                views.ctnCorp.requestFocus();
                CommonUtil.showToast(this, R.string.hint_ctn_corp_text, Toast.LENGTH_LONG);
                return false;
            }

            if (views.ctnInfo.getText().toString().isEmpty()) {
                views.ctnInfo.requestFocus();
                CommonUtil.showToast(this, R.string.hint_ctn_info_text, Toast.LENGTH_LONG);
                return false;
            }
        }

        // 起运地
        if (views.startCity.getText().toString().isEmpty()) {
            // The city texts are filled by the region pickers or by the loading-place listener,
            // and here they only need to be non-empty.
            views.startCity.requestFocus();
            CommonUtil.showToast(this, R.string.hint_start_city_text, Toast.LENGTH_LONG);
            return false;
        }
        // 目的地
        if (views.endCity.getText().toString().isEmpty()) {
            views.endCity.requestFocus();
            CommonUtil.showToast(this, R.string.hint_end_city_text, Toast.LENGTH_LONG);
            return false;
        }
        // 指派承运商
        if (!views.directionalToggle.isChecked()) {
            // A convoy item must exist only when the directional toggle is unchecked. getRequest
            // then derives markAppoint from the selected item.
            if (views.convoy.getSelectedItem() == null) {
                views.convoy.requestFocus();
                CommonUtil.showToast(this, R.string.hint_specified_carrier_text, Toast.LENGTH_LONG);
                return false;
            }
        }
        // 联系人及电话
        if (views.linker.getText().toString().isEmpty()) {
            // Both fields start with session values from setDefaults, so they fail only if the
            // session supplies empty text.
            views.linker.requestFocus();
            CommonUtil.showToast(this, R.string.hint_linker_text, Toast.LENGTH_LONG);
            return false;
        }
        if (views.linkNo.getText().toString().isEmpty()) {
            views.linkNo.requestFocus();
            CommonUtil.showToast(this, R.string.hint_linkno_text, Toast.LENGTH_LONG);
            return false;
        }

        // 重量
        if (views.weightFlag.getVisibility() == View.VISIBLE) {
            // Required only when the weight flag is visible, which the pallet type listener
            // decides.
            if (views.weight.getText().toString().isEmpty()) {
                views.weight.requestFocus();
                CommonUtil.showToast(this, R.string.hint_cargo_weight_text, Toast.LENGTH_LONG);
                return false;
            }
        }

        if (views.bulkGroceryShow.getVisibility() == View.VISIBLE) {
            // ArrayAdapter uses the position as the item id, so an id of 0 means the first item is
            // selected, and that first item counts as not chosen.
            if (views.vehicleType.getSelectedItem() == null || views.vehicleType.getSelectedItemId() == 0 ){
                views.vehicleType.requestFocus();
                CommonUtil.showToast(this, R.string.hint_vehicle_type_text, Toast.LENGTH_LONG);
                return false;
            }
        }

        return true;
    }


    /**
     * Copies the form into the shared CargoOrder and returns that same object. Many fields depend
     * on the visibility of layout groups, so this method must run after the pallet type and
     * loading-place listeners have set them.
     */
    public final CargoOrder getRequest() {
        // The entrust group's visibility decides markSource ("1" when it is visible), and the same
        // test in onCreate decides whether receipt items are posted.
        request.setMarkSource(views.entrustShow.getVisibility() == View.VISIBLE ? "1" : "0");  // 是否来自委托单
        request.setCodePalletType(((TextValue) views.palletType.getSelectedItem()).getValue());
        request.setCargoMark(views.goodsName.getText().toString());

        if ("C".equals(request.getCodePalletType())) {
            // The label of the checked radio button is passed to DictionaryLoader.findLabel
            // together with a dictionary key chosen by pallet type. Container types use the handle
            // type radios and all other types use the settlement radios.
            request.setJsFlag(DictionaryLoader.findLabel("handle_type", getCheckedText(views.handleType)));
        } else {
            request.setJsFlag(DictionaryLoader.findLabel("js_flag", getCheckedText(views.jsFlag)));
        }
        if (views.blnoShow.getVisibility() == View.VISIBLE) {
            request.setBlNo(views.blNo.getText().toString());
        }
        if (views.containerShow.getVisibility() == View.VISIBLE) {
            request.setCodeCtnCorp(basecodeId); // 箱主企业id
        }


        // Overwrites whatever code the loading-place listener set with the visible start-city
        // text. The picker's value goes separately into startPlace.
        request.setCodeStartCity(views.startCity.getText().toString());
        request.setStartAddress(views.startAddress.getText().toString());
        request.setCodeEndCity(views.endCity.getText().toString());
        request.setEndAddress(views.endAddress.getText().toString());
        request.setLinker(views.linker.getText().toString());
        request.setLinkNo(views.linkNo.getText().toString());

        // Weight is always sent, whatever its visibility, and the conversion is left to
        // CommonUtil.toFloat.
        request.setWeight(CommonUtil.toFloat(views.weight.getText().toString()));
        if (views.bulkGroceryShow.getVisibility() == View.VISIBLE) {
            request.setAmount(CommonUtil.toInt(views.goodsNum.getText().toString()));
            // A unit at position 0 is treated as not chosen, so no unit text is sent in that case.
            if (views.goodsNumUnit.getSelectedItem() != null && views.goodsNumUnit.getSelectedItemId() != 0)
                request.setCargoUnit(((TextValue) views.goodsNumUnit.getSelectedItem()).getText());

            if (views.vehicleType.getSelectedItem() != null)
                request.setCodeVehicleType(((TextValue) views.vehicleType.getSelectedItem()).getValue());
            if (views.vehicleLength.getSelectedItem() != null)
                request.setTruckLength(((TextValue) views.vehicleLength.getSelectedItem()).getValue());
        }

        request.setCargoDescribe(views.cargoDescribe.getText().toString());
        request.setRemark(views.remark.getText().toString());

        // Position 0 of the receiver and shipper spinners means no partner, and then no code is
        // set.
        if (views.receiver.getSelectedItem() != null && views.receiver.getSelectedItemPosition()!=0)
            request.setCodeConsignee((((TextValue) views.receiver.getSelectedItem()).getValue()));
        request.setConsignee(views.consignee.getText().toString());
        request.setConsigneePhone(views.consigneePhone.getText().toString());

        if (views.shipper.getSelectedItem() != null && views.shipper.getSelectedItemPosition()!=0)
            request.setCodeConsignor((((TextValue) views.shipper.getSelectedItem()).getValue()));

        if (views.payerShow.getVisibility() == View.VISIBLE) {
            // The payer is sent only while its group is visible, which happens only for
            // non-container types.
            if (views.payer.getSelectedItem() != null && views.payer.getSelectedItemPosition()!=0)
                request.setPayer((((TextValue) views.payer.getSelectedItem()).getValue()));
        }

        // The times are sent as shown, in the picker format yyyy-MM-dd HH:mm, or as empty text if
        // never picked.
        request.setFhTime(views.startTime.getText().toString());
        request.setDueTime(views.endTime.getText().toString());
        request.setYxq(views.expiryDate.getText().toString());

        request.setIntentPrice(CommonUtil.toFloat(views.freight.getText().toString()));
        request.setMarkDangerous(views.dangerousCargo.isChecked() ? "1" : "0"); //是否危险品 0否，1是

        // Sends the check code for the current type. It may still be null if loadPalletCode has
        // not answered yet.
        request.setPalletChkCode(((TextValue) views.palletType.getSelectedItem()).getValue().equals("C") ? containerPalletCode : bulkPalletCode);

        // Mode trace: toggle checked gives "0" plus an optional bidding rule id; unchecked with
        // convoy item 0 gives "1"; unchecked with any other item gives "2" plus that item's value
        // as the specified carrier. getPublishMessage reads the same codes.
        if (views.directionalToggle.isChecked()) {
            request.setMarkAppoint("0");
            if (views.biddingRules.getSelectedItem() != null && views.biddingRules.getSelectedItemId() != 0)
                request.setGzId(Integer.parseInt(((TextValue) views.biddingRules.getSelectedItem()).getValue()));
        } else {
            if (views.convoy.getSelectedItemId() == 0) {
                request.setMarkAppoint("1");
            } else {
                request.setMarkAppoint("2");
                request.setSpecifiedCarrier(((TextValue) views.convoy.getSelectedItem()).getValue());
            }
        }

        // Message time and publish time come from two separate Date objects created a moment
        // apart.
        request.setMsgTime(DateUtil.formatFullDateTime(new Date()));
        request.setPublishTime(DateUtil.formatFullDateTime(new Date()));
        request.setCodePublisher(UserSession.getUserId());
        request.setAdder(UserSession.getAccount());
        request.setCodePalletStatus("0");  // 货源状态
        // The cast and the dereference rely on validateInput having confirmed that a loading place
        // is selected.
        request.setZyPlace(((CodeRelation) views.zyPlace.getSelectedItem()).getCode()); // 装货地点
        request.setCashPayment(views.cashPayment.isChecked() ? "1" : "0"); // 现付是否，1是，0否
        request.setLightCargo(views.lightCargo.isChecked() ? "1" : "0"); // 轻货是否，1是，0不是
        request.setApplySource("ANDROID"); // 来源
        return request;
    }

    /**
     * 箱信息点击事件
     */
    public final void bindContainerInfoClick() {
        views.ctnInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(GoodsDeliveryActivity.this, AddCtnInfoActivity.class);

                // The result comes back in onActivityResult under code 50, which re-renders the
                // summary from ShipmentCache.
                startActivityForResult(intent, 50);
            }
        });
    }

    /**
     * 委托单号点击事件
     */
    public final void bindEntrustClick() {
        views.entrustNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both casts assume a pallet type and a loading place are selected when the
                // entrust number is tapped.
                String palletType = ((TextValue) views.palletType.getSelectedItem()).getValue();
                String zyPlaceStr = ((CodeRelation) views.zyPlace.getSelectedItem()).getCode();
                Intent intent = new Intent(GoodsDeliveryActivity.this, AddEntrustActivity.class);
                intent.putExtra("cargo_type_tag", palletType); // 货源类型
                intent.putExtra("zy_place_tag", zyPlaceStr);// 装货地点
                // The place list is passed through the cast, so it and its elements must be
                // serializable for the intent to carry them.
                intent.putExtra("basecode_tag", (Serializable) views.zyPlaces);// 装货地点列表
                startActivityForResult(intent, 100);
            }
        });
    }

    /**
     * 竞价规则Spinner、适配器
     */
    public final void initBiddingRulesSpinner() {
        // Uses the same drop-down pattern. Item 0 is treated by getRequest as no rule.
        views.biddingRulesAdapter = new ArrayAdapter<TextValue>(this, R.layout.spinner_checked_text, views.biddingRuleItems) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = View.inflate(getContext(), R.layout.spinner_item_layout, null);
                TextView textView = (TextView) view.findViewById(R.id.spinner_item_label);
                ImageView imageView = (ImageView) view.findViewById(R.id.spinner_item_checked_image);

                textView.setText(views.biddingRuleItems.get(position).getText());

                if (views.biddingRules.getSelectedItemPosition() == position) {
                    view.setBackgroundColor(getResources().getColor(R.color.light_grey));
                    imageView.setImageResource(R.drawable.check_selected);
                } else {
                    view.setBackgroundColor(getResources().getColor(R.color.white));
                    imageView.setImageResource(R.drawable.check_unselect);
                }

                return view;
            }
        };

        views.biddingRulesAdapter.setDropDownViewResource(R.layout.spinner_item_layout);
        views.biddingRules.setAdapter(views.biddingRulesAdapter);
        views.biddingRules.setSelection(0); // 重置默认选中项
    }

    // 获取货源校验码
    public final void loadPalletCode(String type) {
        // Fetches the check code for one pallet type; getRequest and the directional toggle read
        // it later.
        ApiRequest request = new PalletTypeUpdateRequest();
        request.setCallback(new ResultCallback<String>() {
            @Override
            public void onResult(boolean success, String data) {
                // The result is stored whether or not the request succeeded. A null result keeps
                // the field null, so the pallet type listener requests the code again on a later
                // selection of that type.
                if ("C".equals(type)) {
                    containerPalletCode = data;
                } else {
                    bulkPalletCode = data;
                }
            }
        });
        request.execute(new String[]{type});
    }

    // 加载竞价规则
    public final void loadBiddingRules() {
        // Fills the bidding rules asynchronously. On failure the list stays empty and the spinner
        // has no rules to offer.
        ApiRequest request = new CompanyOptionListRequest();
        request.setCallback(new ResultCallback<List<TextValue>>() {
            @Override
            public void onResult(boolean success, List<TextValue> data) {
                if (success && data != null) {
                    views.biddingRuleItems.addAll(data);
                    views.biddingRulesAdapter.notifyDataSetChanged();
                }
            }
        });
        request.execute(new String[0]);
    }

    //查询装货地点信息
    public final void loadZyPlaces(String type) {
        // Empties the place list and notifies the adapter at once, so the spinner never shows
        // places from the previous type while the new request is pending.
        views.zyPlace.setEnabled(true);
        views.zyPlaces.clear();
        views.zyPlaceAdapter.notifyDataSetChanged();
        ApiRequest request = new CodeRelationListRequest();
        request.setCallback(new ResultCallback<List<CodeRelation>>() {
            @Override
            public void onResult(boolean success, List<CodeRelation> data) {
                if (success && data != null) {
                    views.zyPlaces.addAll(data);
                }
                // The adapter is notified even on failure, so the spinner reflects the emptied
                // list.
                views.zyPlaceAdapter.notifyDataSetChanged();
                // Selecting item 0 fires the loading-place listener, which fills the start city
                // from the first place.
                views.zyPlace.setSelection(0);
            }
        });
        // The first argument depends only on whether the type is "C", and the session province is
        // always sent as the second.
        request.execute(new String[]{type == "C" ? "KADC" : "ZYDD", UserSession.getProvince()});
    }

    /**
     * 起运地、目的地省市区选择器
     */
    public final void initRegionPickers() {
        startCityPicker = new CitySelectView(this, CitySelectView.Level.PROVINCE_CITY_DISTRICT);
        endCityPicker = new CitySelectView(this, CitySelectView.Level.PROVINCE_CITY_DISTRICT);
        // Both pickers share one popup. Whichever picker delivers a result dismisses it.
        regionDialog = new FilterPopup(this);

        startCityPicker.setListener(new Loader.ResultCallback<View, NamedValue>() {
            @Override
            public void onResult(NamedValue data) {
                // The readable text goes to the city field, which getRequest later sends as the
                // city code, while the picker's value is stored directly as the start place.
                views.startCity.setText(data.getText());

                request.setStartPlace(data.getValue());
                regionDialog.dismissPopup();
            }
        });

        endCityPicker.setListener(new Loader.ResultCallback<View, NamedValue>() {
            @Override
            public void onResult(NamedValue data) {
                views.endCity.setText(data.getText());

                request.setEndPlace(data.getValue());
                regionDialog.dismissPopup();
            }
        });

        views.startCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Anchors the shared popup under the tapped city field and fills it with the start
                // picker's view.
                regionDialog.showBelow(v, startCityPicker.getView());
            }
        });

        views.endCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                regionDialog.showBelow(v, endCityPicker.getView());
            }
        });
    }

    /**
     * 指派承运商Spinner、适配器
     */
    public final void initConvoySpinner() {
        // Uses the same drop-down pattern. Item 0 produces markAppoint "1" in getRequest.
        views.convoyAdapter = new ArrayAdapter<TextValue>(this, R.layout.spinner_checked_text, views.convoyItems) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = View.inflate(getContext(), R.layout.spinner_item_layout, null);
                TextView textView = (TextView) view.findViewById(R.id.spinner_item_label);
                ImageView imageView = (ImageView) view.findViewById(R.id.spinner_item_checked_image);

                textView.setText(views.convoyItems.get(position).getText());

                if (views.convoy.getSelectedItemPosition() == position) {
                    view.setBackgroundColor(getResources().getColor(R.color.light_grey));
                    imageView.setImageResource(R.drawable.check_selected);
                } else {
                    view.setBackgroundColor(getResources().getColor(R.color.white));
                    imageView.setImageResource(R.drawable.check_unselect);
                }

                return view;
            }
        };

        views.convoyAdapter.setDropDownViewResource(R.layout.spinner_item_layout);
        views.convoy.setAdapter(views.convoyAdapter);
        views.convoy.setSelection(0); // 重置默认选中项
    }

    //可选车队
    public final void loadConvoys() {
        // Fills the convoy choices asynchronously with no arguments. On failure the list stays
        // empty, and validateInput then blocks publishing while the toggle is unchecked.
        ApiRequest request = new CityListRequest();
        request.setCallback(new ResultCallback<List<TextValue>>() {
            @Override
            public void onResult(boolean success, List<TextValue> data) {
                if (success && data != null) {
                    views.convoyItems.addAll(data);
                    views.convoyAdapter.notifyDataSetChanged();
                }
            }
        });
        request.execute(new String[0]);
    }

    /**
     * 箱主点击事件
     */
    public final void bindCtnOwnerClick() {
        views.ctnCorp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GoodsDeliveryActivity.this, CtnOwnerSearchActivity.class);
                // Answered under code 10. Only a RESULT_OK answer is applied, through
                // applyBasecode.
                startActivityForResult(intent, 10);
            }
        });
    }

    /**
     * 加载数据
     */
    public final void loadData() {
        // 加载货源类型（必填项）
        loadPalletTypes();

        // 加载常用品名
        loadGoodsNames();

        // 初始化可选车队
        loadConvoys();
        // 加载单位、车型、车长
        loadCargoUnits();
        // The dictionary lists load synchronously, while the goods names, convoys, bidding rules
        // and partners arrive later through callbacks. The listeners are bound after all loads are
        // started, and setDefaults runs last so that its pallet type selection reaches the new
        // listener.
        loadTruckTypes();
        loadTruckLengths();
        // 加载竞价规则
        loadBiddingRules();
        // 加载收货方、发货方、付款方
        loadPartners();
        // 设置货源类型选择监听
        bindPalletTypeListener();
        // 绑定其他表单元素事件
        bindFormListeners();

        // 设置默认值
        setDefaults();
    }

    /**
     * The three click handlers share one pattern: parse the current text, open the picker at that
     * date, and write the chosen date back in the same format, so the text and the parser stay
     * consistent.
     */
    public final void bindDatePickers() {
        views.startTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Date date = null;
                // Empty text skips parsing and passes a null date to the picker.
                if (!views.startTime.getText().toString().equals("")) {
                    SimpleDateFormat sbf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    ParsePosition pos = new ParsePosition(0);
                    // The ParsePosition overload of SimpleDateFormat.parse returns null instead of
                    // throwing, so text that does not match the pattern also reaches the picker as
                    // null.
                    date = sbf.parse(views.startTime.getText().toString(), pos);
                }
                DateTimeDialog dateTimePicker = new DateTimeDialog(GoodsDeliveryActivity.this, PickerType.ALL, false, "");
                dateTimePicker.setDate(date);
                dateTimePicker.setOnDateSelectListener(new DateTimeDialog.DateSelectListener() {
                    @Override
                    public void onDateSelected(Date date) {
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        // Uses the same pattern as the parser above, so the chosen value can be
                        // parsed again when the field is next tapped.
                        views.startTime.setText(format.format(date));
                    }
                });
                dateTimePicker.show();
            }
        });
        views.endTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Date date = null;
                if (!views.endTime.getText().toString().equals("")) {
                    SimpleDateFormat sbf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    ParsePosition pos = new ParsePosition(0);
                    date = sbf.parse(views.endTime.getText().toString(), pos);
                }
                DateTimeDialog dateTimePicker = new DateTimeDialog(GoodsDeliveryActivity.this, PickerType.ALL, false, "");
                dateTimePicker.setDate(date);
                dateTimePicker.setOnDateSelectListener(new DateTimeDialog.DateSelectListener() {
                    @Override
                    public void onDateSelected(Date date) {
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        views.endTime.setText(format.format(date));
                    }
                });
                dateTimePicker.show();
            }
        });
        views.expiryDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Date date = null;
                if (!views.expiryDate.getText().toString().equals("")) {
                    SimpleDateFormat sbf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    ParsePosition pos = new ParsePosition(0);
                    date = sbf.parse(views.expiryDate.getText().toString(), pos);
                }
                DateTimeDialog dateTimePicker = new DateTimeDialog(GoodsDeliveryActivity.this, PickerType.ALL, false, "");
                dateTimePicker.setDate(date);
                dateTimePicker.setOnDateSelectListener(new DateTimeDialog.DateSelectListener() {
                    @Override
                    public void onDateSelected(Date date) {
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        views.expiryDate.setText(format.format(date));
                    }
                });
                dateTimePicker.show();
            }
        });
    }


    /**
     * 设置默认值
     */
    public final void setDefaults() {
        // Fills the contact name and phone from the current session. validateInput only checks
        // that they are non-empty.
        views.linker.setText(UserSession.getAddress());
        views.linkNo.setText(UserSession.getSessionKey());
        // Starts with the same mask that the directional toggle shows when checked, until the
        // toggle reveals a real code.
        views.checkCode.setText("******");

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // The default expiry is 30 calendar days after the current moment at the same time of day,
        // formatted as yyyy-MM-dd HH:mm.
        calendar.add(Calendar.DATE, 30);
        views.expiryDate.setText(format.format(calendar.getTime()));

        // Selects the container entry by its label. This fires the pallet type listener bound just
        // before, which reloads the places and sets the layout.
        CommonUtil.selectSpinnerItem(views.palletType, getString(R.string.name_container_text));
    }

    /**
     * 货名自动提示
     */
    public final void initGoodsNameInput() {
        // Suggestions start filtering after one typed character.
        views.goodsName.setThreshold(1);  // 设置输入1个文字开始检测
        views.goodsName.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Opens the suggestion list on any touch, even before typing. Returning false lets
                // the normal touch handling, such as focus and cursor placement, still run.
                views.goodsName.showDropDown();
                return false;
            }
        });
        // 初始化字符列表和适配器
        views.goodsNameAdapter = new ArrayAdapter<String>(
                this, R.layout.spinner_item_layout, R.id.spinner_item_label, views.goodsNames);
        // The adapter wraps goodsNames by reference, so loadGoodsNames only has to append to that
        // list and notify the adapter.
        views.goodsName.setAdapter(views.goodsNameAdapter);
    }


    //加载常用品名
    public final void loadGoodsNames() {
        // Fills the goods name suggestions asynchronously. A failure leaves the input with no
        // suggestions.
        ApiRequest request = new CargoNameListRequest();
        request.setCallback(new ResultCallback<List<String>>() {
            @Override
            public void onResult(boolean success, List<String> data) {
                if (success && data != null) {
                    views.goodsNames.addAll(data);
                    views.goodsNameAdapter.notifyDataSetChanged();
                }
            }
        });
        request.execute(new String[0]);
    }

    /**
     * 货物单位Spinner、适配器
     */
    public final void initGoodsNumUnitSpinner() {
        // Uses the same drop-down pattern. Position 0 is treated as no unit in getRequest.
        views.cargoUnitAdapter = new ArrayAdapter<TextValue>(this, R.layout.spinner_checked_text, views.cargoUnits) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = View.inflate(getContext(), R.layout.spinner_item_layout, null);
                TextView textView = (TextView) view.findViewById(R.id.spinner_item_label);
                ImageView imageView = (ImageView) view.findViewById(R.id.spinner_item_checked_image);

                textView.setText(views.cargoUnits.get(position).getText());

                if (views.goodsNumUnit.getSelectedItemPosition() == position) {
                    view.setBackgroundColor(getResources().getColor(R.color.light_grey));
                    imageView.setImageResource(R.drawable.check_selected);
                } else {
                    view.setBackgroundColor(getResources().getColor(R.color.white));
                    imageView.setImageResource(R.drawable.check_unselect);
                }

                return view;
            }
        };

        views.cargoUnitAdapter.setDropDownViewResource(R.layout.spinner_item_layout);
        views.goodsNumUnit.setAdapter(views.cargoUnitAdapter);
        views.goodsNumUnit.setSelection(0); // 重置默认选中项
    }

    /**
     * 加载货物单位列表
     */
    public final void loadCargoUnits() {
        // Synchronous dictionary load. Entries are matched by text in applyEntrust and sent by
        // text in getRequest.
        List<TextValue> data = DictionaryLoader.getCodeList("CARGO_UNIT");
        if (data != null) {
            views.cargoUnits.addAll(data);
            views.cargoUnitAdapter.notifyDataSetChanged();
        }
    }


    // 是否指定车队
    public final void bindDirectionalToggle() {
        // The swap happens only on clicks, including the performClick from the pallet type
        // listener. A setChecked call alone does not update the rows.
        views.directionalToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (views.directionalToggle.isChecked()) {
                    views.convoyLayout.setVisibility(View.GONE);
                    views.biddingRulesLayout.setVisibility(View.VISIBLE);

                    // Masks the check code while bidding is open.
                    views.checkCode.setText("******");

                } else {
                    views.convoyLayout.setVisibility(View.VISIBLE);
                    views.biddingRulesLayout.setVisibility(View.GONE);
                    // Shows the check code for the current type, which may still be null if
                    // loadPalletCode has not answered yet.
                    views.checkCode.setText(((TextValue) views.palletType.getSelectedItem()).getValue().equals("C") ? containerPalletCode : bulkPalletCode);
                }
            }
        });
    }


    //绑定地址控件
    public final void bindAddressToggles() {

        views.startingToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The start address row is shown or hidden with the toggle's state. The entered
                // address is kept either way.
                if (views.startingToggle.isChecked())
                    views.startAddressLayout.setVisibility(View.VISIBLE);
                else
                    views.startAddressLayout.setVisibility(View.GONE);
            }
        });

        views.endingToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (views.endingToggle.isChecked())
                    views.endAddressLayout.setVisibility(View.VISIBLE);
                else
                    views.endAddressLayout.setVisibility(View.GONE);
            }
        });
    }

    //更多信息显示隐藏控制
    public final void bindMoreInfoToggle() {
        views.moreInfoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicking the header shows the extra details when they are hidden and hides them
                // when they are shown, swapping the label and the arrow icon each time.
                if (views.moreInfoDetail.getVisibility() == View.GONE) {
                    views.moreInfoDetail.setVisibility(View.VISIBLE);
                    views.moreInfo.setText(R.string.name_delivery_detail_show_text);
                    views.moreInfoIcon.setBackgroundResource(R.drawable.arrows_up);
                } else {
                    views.moreInfoDetail.setVisibility(View.GONE);
                    views.moreInfo.setText(R.string.name_delivery_detail_up_text);
                    views.moreInfoIcon.setBackgroundResource(R.drawable.arrows_down2);
                }
            }
        });
    }


    /**
     * 货源类型Spinner
     */
    public final void initPalletTypeSpinner() {
        // Uses the same drop-down pattern. Position 0 is the placeholder that the pallet type
        // listener and validateInput reject.
        views.palletTypeAdapter = new ArrayAdapter<TextValue>(this, R.layout.spinner_checked_text, views.palletTypes) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = View.inflate(getContext(), R.layout.spinner_item_layout, null);
                TextView textView = (TextView) view.findViewById(R.id.spinner_item_label);
                ImageView imageView = (ImageView) view.findViewById(R.id.spinner_item_checked_image);

                textView.setText(views.palletTypes.get(position).getText());

                if (views.palletType.getSelectedItemPosition() == position) {
                    view.setBackgroundColor(getResources().getColor(R.color.light_grey));
                    imageView.setImageResource(R.drawable.check_selected);
                } else {
                    view.setBackgroundColor(getResources().getColor(R.color.white));
                    imageView.setImageResource(R.drawable.check_unselect);
                }

                return view;
            }
        };

        views.palletTypeAdapter.setDropDownViewResource(R.layout.spinner_item_layout);
        views.palletType.setAdapter(views.palletTypeAdapter);
        views.palletType.setSelection(0); // 重置默认选中项
        // When the province test fails, the spinner is disabled, and the type chosen by
        // setDefaults then stays fixed for the whole session.
        if (!UserSession.getProvince().equals("320703"))
            views.palletType.setEnabled(false);
    }


    /**
     * 加载货源类型列表
     */
    public final void loadPalletTypes() {
        // The pallet types come from the synchronous dictionary, so they already exist when
        // setDefaults selects the container label.
        List<TextValue> data = DictionaryLoader.getCodeList("PALLET_TYPE");
        if (data != null) {
            views.palletTypes.addAll(data);
            views.palletTypeAdapter.notifyDataSetChanged();
        }

    }

    /**
     * 付款方Spinner、适配器
     */
    public final void initPayerSpinner() {
        // Uses the same drop-down pattern. Position 0 means no payer in getRequest.
        views.payerAdapter = new ArrayAdapter<TextValue>(this, R.layout.spinner_checked_text, views.payers) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = View.inflate(getContext(), R.layout.spinner_item_layout, null);
                TextView textView = (TextView) view.findViewById(R.id.spinner_item_label);
                ImageView imageView = (ImageView) view.findViewById(R.id.spinner_item_checked_image);

                textView.setText(views.payers.get(position).getText());

                if (views.payer.getSelectedItemPosition() == position) {
                    view.setBackgroundColor(getResources().getColor(R.color.light_grey));
                    imageView.setImageResource(R.drawable.check_selected);
                } else {
                    view.setBackgroundColor(getResources().getColor(R.color.white));
                    imageView.setImageResource(R.drawable.check_unselect);
                }

                return view;
            }
        };

        views.payerAdapter.setDropDownViewResource(R.layout.spinner_item_layout);
        views.payer.setAdapter(views.payerAdapter);
        views.payer.setSelection(0); // 重置默认选中项
    }

    /**
     * 发布成功提示信息
     */
    public final String getPublishMessage(CargoOrder request) {
        // Example: markAppoint "2" gives the formatted success text containing the check code, a
        // blank line, and the carrier text. "0" replaces the whole message with the open-order
        // texts, so no code is shown. Any other value keeps only the first text.
        String message = String.format(getString(R.string.format_pallet_release_success_text), request.getPalletChkCode());

        if ("0".equals(request.getMarkAppoint()))  //开放抢单
            message = getString(R.string.format_open_pallet_release_success_text) + "\n\n" + getString(R.string.format_open_pallet_text);
        else if ("1".equals(request.getMarkAppoint())) // 未指定承运商
            message += "\n\n" + getString(R.string.format_pending_pallet_text);
        else if ("2".equals(request.getMarkAppoint())) // 指定承运商
            message += "\n\n" + getString(R.string.format_carrier_pallet_text);
        return message;
    }

    /**
     * 应用选择的箱主
     */
    public final void applyBasecode(Intent data) {
        // Reads the parcelable under this key, shows its name and keeps its code for getRequest.
        SortModel item = data.getParcelableExtra("basecode_tag");
        views.ctnCorp.setText(item.getName());
        basecodeId = item.getCode();
    }

    /**
     * Enables or disables only the direct children, since a RadioGroup's own enabled state does
     * not reach its buttons.
     */
    public void setRadioGroupEnabled(RadioGroup group, boolean enabled) {
        for (int i = 0; i < group.getChildCount(); i++)
            group.getChildAt(i).setEnabled(enabled);
    }

    /**
     * 获取选中按钮的文字
     */
    public String getCheckedText(RadioGroup group) {
        // Resolves the checked button through the activity's view tree and returns its label,
        // which getRequest turns into a code through DictionaryLoader.findLabel.
        RadioButton button = (RadioButton) findViewById(group.getCheckedRadioButtonId());
        return button.getText().toString();
    }

    /**
     * Maps the record's tag through the js_flag dictionary and checks the first radio button whose
     * label equals the result. If no label matches, the current choice stays.
     */
    public void selectJsFlag(String tag) {
        String itemText = DictionaryLoader.findCode("js_flag", tag);

        for (int i = 0; i < views.jsFlag.getChildCount(); i++)

        {
            RadioButton button = (RadioButton) views.jsFlag.getChildAt(i);
            if (button.getText().equals(itemText)) {
                // Checking a button inside a RadioGroup unchecks the group's previous choice, so
                // only one button stays checked.
                button.setChecked(true);
                break;
            }
        }
    }

    /**
     * Selects the first entry whose value equals the tag. A null or empty tag, or a tag with no
     * match, leaves the spinner as it was.
     */
    public final void selectSpinnerItem(Spinner spinner,List<TextValue> list,String tag){
        if (tag == null || tag.isEmpty())
            return ;
        for (int i = 0; i < list.size(); i++) {
            if (tag.equals(list.get(i).getValue())) {
                spinner.setSelection(i);
                break;
            }
        }
    }
}
