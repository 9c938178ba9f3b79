/*
 * Drives a form screen that sends one dispatch record for a trade. The record covers a single
 * vehicle, or a batch of vehicles picked on another screen. onCreate first resolves every view,
 * then starts several independent network lookups: the trade, trucks, consignees, confirming
 * companies, the overweight flag and a notice. Each lookup's callback fills shared fields such as
 * tradeInfo, truckList and overweightControl, and shows or hides form sections, in whatever order
 * the responses arrive. Submitting runs validateInput, the trade-closed and ownership checks, and
 * an optional preload-weight check. Then buildTradeRequest turns the views and the static caches
 * (TaskCache, RecordCache, FileCache) into a multipart POST.
 */
package com.midetro.android.roadtrans.driver.activity.dispatch;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.midetro.android.library.view.datetime.DateTimeDialog;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.fymanger.SelectPictureForAllActivity;
import com.midetro.android.roadtrans.driver.activity.fymanger.YQTaskAllPersonSelectActivity;
import com.midetro.android.roadtrans.driver.holder.dispatch.DispatchCacheViewHolder;

import app.api.request.CitySelectView;
import app.api.request.ToolbarHelper;
import app.toast.CommonUtil;
import app.toast.MessageUtil;
import app.listener.ViewClickListener;
import app.listener.ItemClickListener;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.net.request.ResultCallback;
import app.persistence.config.Loader;
import app.model.profile.NamedValue;
import app.core.UserSession;
import app.ui.wheel.PickerType;
import app.popup.TaskCache;
import app.popup.RecordCache;
import app.popup.DictionaryLoader;
import app.popup.FilterPopup;
import app.popup.TextListCache;
import app.popup.FileCache;
import app.dispatch.ui.DispatchCacheView;
import app.validation.IdCardValidator;
import app.notify.ProgressHelper;
import app.notify.PercentDialog;
import app.ui.dialog.CommonDialog;
import app.deal.dto.DealInfo;
import app.transport.deal.DealOrder;
import app.consign.ticket.PersonInfo;
import fleet.model.TextValue;
import fleet.model.DriverInfo;
import fleet.model.VehicleInfo;
import fleet.model.CodeRelation;
import app.data.model.message.MessageType;
import app.net.api.ApiUrls;
import app.truck.api.WeightBalanceQuery;
import app.order.request.VehicleListRequest;
import app.order.request.DealItemsRequest;
import app.order.request.ConsigneeListRequest;
import app.order.request.CompanyInfoRequest;
import app.api.request2.VehicleInfoRequest;
import app.api.request2.CompanyListRequest;
import app.api.request2.CodeRelationListRequest;
import message.MessageTypeTask;
import app.toast.StringUtils2;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * Holds the form state in public fields read by the request callbacks. Views live in the FormViews
 * holder. The static caches carry persons, batch vehicles and photo files chosen on child screens
 * back into this screen.
 */
public class DispatcherDispatchClaimActivity extends AppCompatActivity {

	//region 省份选择
	public CitySelectView startAddressPicker = null;
	/**
	 * Both address pickers are created in findViews at province-city-district level. Each writes
	 * its chosen text into the start or end address view.
	 */
	public CitySelectView endAddressPicker = null;
	/**
	 * Single popup shared by both address pickers; it is created in bindAddressPickers and
	 * dismissed once either picker returns a value.
	 */
	public FilterPopup imagePicker = null;
	/**
	 * Value of the selected direction entry, or empty while the first entry is selected;
	 * validateInput rejects an empty value.
	 */
	public String whereabouts = "";
	//endregion

	//region 常规变量定义
	public OkHttpClient httpClient;
	/**
	 * Taken from the "bulktaskid" intent extra and copied unchanged into the outgoing request.
	 */
	public String bulkTaskId = null;
	/**
	 * Every view reference plus the selected confirm-company id; filled by findViews, which must
	 * run before any method that touches a view.
	 */
	public FormViews views = new FormViews();
	/**
	 * String form of the trade's pallet id, set when the trade loads; buildTradeRequest parses it
	 * back with Integer.valueOf, so submitting needs the trade to have loaded.
	 */
	public String tractorSeq;
	/**
	 * Truck maps from VehicleListRequest, keyed "text" (plate), "value" ("driver/phone"),
	 * "idnumber", "key" and "mine"; the truck adapter renders this same list.
	 */
	public List<Map<String, String>> truckList = new ArrayList<>();
	/**
	 * Consignee maps keyed "text" (name) and "value" (phone), appended to once by loadConsignees
	 * and shown by the consignee adapter.
	 */
	public List<Map<String, String>> consigneeList = new ArrayList<>();
	/**
	 * Confirming companies as text/value pairs; value is the company id, matched against the user
	 * id and looked up by text in findCompanyId.
	 */
	public List<TextValue> companyList = new ArrayList<>();
	public SimpleAdapter truckAdapter;
	public SimpleAdapter consigneeAdapter;
	/**
	 * Recycler adapter listing dispatch records already made for this trade and truck;
	 * loadCacheList replaces its items.
	 */
	public DispatchCacheView cacheAdapter = new DispatchCacheView(this);
	/**
	 * Starts as an empty DealInfo so early checks have an object to read; loadTradeInfo replaces
	 * it with the server's trade.
	 */
	public DealInfo tradeInfo = new DealInfo();
	/**
	 * Defaults to true and stays true when the flag lookup fails or returns nothing. Together with
	 * settle flag "S" it shows the must-fill marker, and that marker turns on the extra vehicle
	 * checks in validateInput.
	 */
	public Boolean overweightControl = true;
	/**
	 * Full-screen dialog showing the axle-type picture, opened from iconText and closed by tapping
	 * the picture.
	 */
	public Dialog photoDialog;
	//endregion

	//region 交易关闭标识
	public Boolean tradeClosed = false;
	/**
	 * Toggled by batchDispatchText. When true, only the batch vehicle list is required and no
	 * single-vehicle driver data is put into the request.
	 */
	public Boolean batchMode = false;
	/**
	 * Message matching the first closing rule hit in checkTradeStatus, shown instead of
	 * submitting.
	 */
	public String tradeClosedMessage = null;
	//endregion

	//region 单车
	//车轴车型
	public List<TextValue> axleTypes = new ArrayList<>();
	//司机
	public List<Map<String, String>> driverList = new ArrayList<>();
	/**
	 * Driver entries for the current plate, keyed "text" (qualification certificate) and "value"
	 * ("name/phone"); cleared on every vehicle lookup.
	 */
	public SimpleAdapter driverAdapter;
	//endregion

	//region 生命周期函数
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		// The order matters: views are resolved before the UI is set up, and the UI before
		// listeners and network loads, because the callbacks write straight into views and
		// adapters.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dispatch_dispatcher_claim);

		// Read once here and reused by buildTradeRequest at submit time.
		bulkTaskId = getIntent().getStringExtra("bulktaskid");

		// Emptying the static selection caches keeps persons, picture names and files from an
		// earlier visit out of this dispatch.
		TaskCache.clearTasks();
		TextListCache.clearNames();
		FileCache.clearFiles();

		initHttpClient();
		findViews();
		initUi();
		bindListeners();
		bindButtonListeners();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_dispatch, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The toolbar dispatch item runs the same submit path as any submit button, passing the
		// coordinator layout as the anchor view.
		if (item.getItemId() == R.id.item_dispatch) {
			onSubmitClick(views.coordinatorLayout);
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Drops the selections this screen gathered so the next screen starts empty. FileCache is
		// cleared on creation, not here.
		RecordCache.clearRecords();
		TaskCache.clearTasks();
		TextListCache.clearNames();
		// Same ProgressHelper call the weight-check callback makes once its response arrives.
		ProgressHelper.setBusy(true);
	}
	//endregion

	public final void bindListeners() {
		// Each load is asynchronous and its callback fills its own list or views, so none depends
		// on another having finished. The exception is the must-fill marker, which reads both
		// tradeInfo and overweightControl.
		loadTruckList();
		loadConsignees();
		loadTradeInfo();
		loadConfirmCompanies();
		loadDeclareNotice();
		//region 车牌号码/收货人选择事件
		views.vehicleNumberInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Truck entries keep driver and phone in one "value" string. Splitting
				// "Li/13800000000" on "/" with limit -1 gives name "Li" and phone "13800000000". A
				// value without a slash would have no index 1.
				Map<String, String> map = (Map<String, String>) parent.getItemAtPosition(position);
				views.vehicleNumberInput.setText(map.get("text"));
				views.driverInput.setText(map.get("value").split("/", -1)[0]);
				views.driverPhoneInput.setText(map.get("value").split("/", -1)[1]);
				views.driverIdInput.setText(map.get("idnumber"));
				views.qualificationInput.setText(map.get("key"));
				// The vehicle lookup fills the axle, certificate and trailer fields and reloads
				// the driver suggestions for this plate.
				loadDriverList(map.get("text"));
			}
		});
		views.consigneeInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Consignee entries put the name in "text" and the phone in "value", so one pick
				// fills both fields.
				Map<String, String> map = (Map<String, String>) parent.getItemAtPosition(position);
				views.consigneeInput.setText(map.get("text"));
				views.consigneePhoneInput.setText(map.get("value"));
			}
		});
		//endregion

		//region 缓存列表刷新

		//单车缓存
		cacheAdapter.refreshList(new ItemClickListener<List<DealOrder>, DispatchCacheViewHolder>() {
			@Override
			public void onItemClick(List<DealOrder> data, DispatchCacheViewHolder viewHolder) {
				Intent intent = new Intent(DispatcherDispatchClaimActivity.this, DispatchDetailActivity.class);
				// The position comes from the clicked holder, so the detail screen opens on the
				// record in that row.
				intent.putExtra("task_id_tag", data.get(viewHolder.getAdapterPosition()).getClassignId());
				startActivity(intent);
			}
		});
		//endregion

		//根据车轴车型级别联动下拉框及输入框
		views.axleTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// ArrayAdapter item ids equal positions, so id 0 is the first entry. Picking it
				// leaves the axle fields as they were.
				if (views.axleTypeSpinner.getSelectedItem() != null && views.axleTypeSpinner.getSelectedItemId() != 0) {
					TextValue item = axleTypes.get(views.axleTypeSpinner.getSelectedItemPosition());
					// The dictionary value packs two fields: its first character becomes the axle
					// number and the text from index 3 on becomes the mass limit. A value "ABCDE"
					// gives "A" and "DE". A value shorter than three characters would make
					// substring(3) throw.
					String axleType = item.getValue();
					views.axleNumberInput.setText(axleType.substring(0, 1));
					views.totalMassInput.setText(axleType.substring(3));
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		//选择司机后联动填充司机信息
		views.driverInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Entries from loadDriverList hold only "text" (qualification certificate) and
				// "value" ("name/phone"), so the ID field is set to null here.
				Map<String, String> map = (Map<String, String>) parent.getItemAtPosition(position);
				views.qualificationInput.setText(map.get("text"));
				views.driverInput.setText(map.get("value").split("/", -1)[0]);
				views.driverPhoneInput.setText(map.get("value").split("/", -1)[1]);
				views.driverIdInput.setText(map.get("idnumber"));
			}
		});
	}

	public final void loadTradeInfo() {
		// Loads the trade named by the "tradeid_tag" extra. Its callback is the only place that
		// sets tractorSeq, the closed state and the pallet-type layout.
		CompanyInfoRequest request = new CompanyInfoRequest();
		request.setCallback(new ResultCallback<DealInfo>() {
			@Override
			public void onResult(boolean success, DealInfo data) {
				if (success && data != null) {
					tradeInfo = data;
					// Kept as text and parsed back to an integer in buildTradeRequest.
					tractorSeq = String.valueOf(tradeInfo.getPalletId());
					checkTradeStatus(tradeInfo);
					// The same rule runs in the overweight-flag callback. Whichever response
					// arrives last sets the marker with both values known.
					if (overweightControl && "S".equals(tradeInfo.getSettleFlag())) {
						views.mustFillFlagView.setVisibility(View.VISIBLE);
					} else {
						views.mustFillFlagView.setVisibility(View.GONE);
					}
					views.cargoDescribeText.setText(data.getCargoDescription());
					views.checkCodeText.setText(data.getPalletCheckCode());
					views.waybillNoText.setText(data.getWtNo());
					// For pallet type "C" the tonnage summary block is hidden; for any other type
					// the weight balance is fetched.
					if (!("C".equals(tradeInfo.getPalletTypeCode()))) {
						loadWeightSummary(tradeInfo.getNbWtNo());
					} else {
						views.dunLayout.setVisibility(View.GONE);
					}
					// A blank consignee from the trade leaves any name already in the field, while
					// the phone is always overwritten.
					if (!StringUtils2.isEmpty(data.getConsignee())) {
						views.consigneeInput.setText(data.getConsignee());
					}
					views.consigneePhoneInput.setText(data.getConsigneePhone());

					if ("J".equals(tradeInfo.getSettleFlag())) {
						String startAddress = tradeInfo.getStartAddress();
						// An address is shown only if splitting on "-" gives exactly three parts.
						// "A-B-C" is used; "A-B" or null leaves the field empty for the picker.
						if (startAddress != null && startAddress.split("-").length == 3) {
							views.startAddressText.setText(startAddress);
						}
						String endAddress = tradeInfo.getEndAddress();
						if (endAddress != null && endAddress.split("-").length == 3) {
							views.endAddressText.setText(tradeInfo.getEndAddress());
						}
					} else {
						String startAddress = tradeInfo.getStartAddress();
						if (startAddress != null && startAddress.split("-").length == 3) {
							views.startAddressText.setText(startAddress);
						}

						String endAddress = tradeInfo.getEndAddress();
						if (endAddress != null && endAddress.split("-").length == 3) {
							views.endAddressText.setText(tradeInfo.getEndAddress());
						}
					}

					// Type "C" hides the bulk-cargo section. Hiding it also drops the consignee,
					// weight and confirm-company checks in validateInput and those fields in
					// buildTradeRequest.
					if ("C".equals(tradeInfo.getPalletTypeCode())) {
						views.bulkCargoLayout.setVisibility(View.GONE);
						views.bulkColorTipsText.setVisibility(View.GONE);
						// The tip appears only for that exact province code with no mark entrust
						// number.
						if (UserSession.getProvince().equals("320703") && data.getMarkEntrustNo() == 0) {
							views.tipsText.setVisibility(View.VISIBLE);
						} else {
							views.tipsText.setVisibility(View.GONE);
						}
					} else {
						views.bulkCargoLayout.setVisibility(View.VISIBLE);
						views.bulkColorTipsText.setVisibility(View.VISIBLE);
						// Trades whose place code is in the isSpecialCompanyCode set never show
						// the confirm-company section, so no confirming company is asked for.
						if (isSpecialCompanyCode(tradeInfo.getZyPlaceCode())) {
							views.confirmCompanyLayout.setVisibility(View.GONE);
						} else {
							views.confirmCompanyLayout.setVisibility(View.VISIBLE);
						}
					}

					// Loads earlier dispatch records for this trade, narrowed by the truck number
					// passed in, if any.
					loadCacheList(String.valueOf(tradeInfo.getDealId()),
							getIntent().getStringExtra("truck_number"));
				} else {
					CommonUtil.showToast(DispatcherDispatchClaimActivity.this,
							"未查到有效交易信息！", Toast.LENGTH_LONG);
				}
			}
		});
		String dealId = getIntent().getStringExtra("tradeid_tag");
		request.execute(dealId);
	}

	public final void checkTradeStatus(DealInfo info) {
		// Rules are tried in order and the first match wins. HpState 4 closes the trade with the
		// pallet message whatever its state is. Nothing here sets tradeClosed back to false.
		int HpState = info.getHpState();
		if (HpState > 3) {
			tradeClosed = true;
			tradeClosedMessage = "该交易对应的货盘已完结，无法继续派车！";
		} else if (info.getState() == 2) {
			tradeClosed = true;
			tradeClosedMessage = "该交易的所有运输任务都已结束，无法继续派车！";
		} else if (info.getState() == 3) {
			tradeClosed = true;
			tradeClosedMessage = "该交易已完结，无法继续派车！";
		} else if (info.getDeleteType().equals("2")) {
			tradeClosed = true;
			tradeClosedMessage = "该交易已删除，无法继续派车！";
		}
	}

	public final void loadCacheList(String dealId, String truckNo) {
		DealItemsRequest request = new DealItemsRequest();
		request.setCallback(new ResultCallback<List<DealOrder>>() {
			@Override
			public void onResult(boolean success, List<DealOrder> data) {
				// A failed load keeps the previous rows instead of clearing them.
				if (success) {
					cacheAdapter.clearItems();
					cacheAdapter.addItems(data);
				}
			}
		});
		request.execute(dealId, truckNo);
	}

	//region 初始化部分
	public final void initUi() {
		// The cache adapter is attached to its recycler view before bindListeners triggers
		// loadCacheList.
		ToolbarHelper.setupToolbar(this, R.string.title_trade_dispatch);
		cacheAdapter.setupView(R.id.activity_dispatch_dispatcher_claim_recyclerView, true);
		setupTruckField();
		setupConsigneeField();
		setAllCapsFilter();
		setupDriverField();
		// Despite its name, this method fetches the overweight-control flag; the address pickers
		// are wired by bindAddressPickers.
		setupLocationPickers();
		bindAddressPickers();
		initWhereaboutsAndTime();
		initPhotoDialog();

		views.iconText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				photoDialog.show();
			}
		});
		//车轴车型
		axleTypes = DictionaryLoader.getCodeList("VEHICLE_ATTRIBUTE");
		views.axleTypeSpinner.setAdapter(new ArrayAdapter(
				this, android.R.layout.simple_list_item_1, axleTypes));
	}

	public final void findViews() {
		views.coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
		views.checkCodeText =
				(TextView) findViewById(R.id.activity_dispatch_dispatcher_claim_chkcode_textView);
		views.waybillNoText =
				(TextView) findViewById(R.id.activity_dispatch_dispatcher_claim_wtno_textView);
		views.cargoDescribeText =
				(TextView) findViewById(R.id.activity_dispatch_dispatcher_claim_cargo_describe_textView);
		views.tipsText =
				(TextView) findViewById(R.id.activity_dispatch_dispatcher_claim_tips_textView);
		views.batchDispatchText = (TextView)
				findViewById(R.id.activity_dispatch_dispatcher_claim_batch_dispatch_textView);
		views.singleDispatchLayout = (LinearLayout)
				findViewById(R.id.activity_dispatch_dispatcher_claim_single_dispatch_linearLayout);
		views.vehicleNumberInput = (AutoCompleteTextView)
				findViewById(R.id.activity_dispatch_dispatcher_claim_vehicle_number_textView);
		views.plateColorSpinner = (Spinner)
				findViewById(R.id.activity_dispatch_dispatcher_claim_vehicle_license_plate_color_spinner);
		views.bulkColorTipsText = (TextView)
				findViewById(R.id.activity_dispatch_dispatcher_claim_bulk_cargo_dispatch_vehicle_color_tips_textView);
		views.driverInput = (AutoCompleteTextView)
				findViewById(R.id.activity_dispatch_dispatcher_claim_driver_editText);
		views.driverPhoneInput = (EditText)
				findViewById(R.id.activity_dispatch_dispatcher_claim_driver_linkno_editText);
		views.driverIdInput = (EditText) findViewById(R.id.activity_dispatch_dispatcher_claim_driver_idnumber_editText);
		views.batchDispatchLayout = (LinearLayout)
				findViewById(R.id.activity_dispatch_dispatcher_claim_batch_dispatch_linearLayout);
		views.vehicleListText = (TextView)
				findViewById(R.id.activity_dispatch_dispatcher_claim_vehicle_list_TextView);
		views.routePictureText = (TextView)
				findViewById(R.id.activity_dispatch_dispatcher_claim_xingchengka_picture_TextView);
		views.bulkCargoLayout = (LinearLayout)
				findViewById(R.id.activity_dispatch_dispatcher_claim_bulk_cargo_dispatch_linearLayout);
		views.consigneeHistoryButton = (ImageButton) findViewById
				(R.id.activity_dispatch_dispatcher_claim_consignee_history_imageButton);
		views.consigneeInput = (AutoCompleteTextView)
				findViewById(R.id.activity_dispatch_dispatcher_claim_consignee_textView);
		views.consigneePhoneInput =
				(EditText) findViewById(R.id.activity_dispatch_dispatcher_claim_consignee_linkno_editText);
		views.weightInput = (EditText)
				findViewById(R.id.activity_dispatch_dispatcher_claim_weight_editText);
		views.amountInput = (EditText)
				findViewById(R.id.activity_dispatch_dispatcher_claim_amount_editText);
		views.startAddressText = (TextView)
				findViewById(R.id.activity_dispatch_dispatcher_claim_start_address_editText);
		// The pickers are created here rather than in initUi because bindAddressPickers, which
		// runs later, attaches listeners to them.
		startAddressPicker = new CitySelectView(this, CitySelectView.Level.PROVINCE_CITY_DISTRICT);
		views.endAddressText = (TextView)
				findViewById(R.id.activity_dispatch_dispatcher_claim_end_address_editText);
		endAddressPicker = new CitySelectView(this, CitySelectView.Level.PROVINCE_CITY_DISTRICT);
		views.directionSpinner = (Spinner) findViewById(R.id.activity_dispatch_dispatcher_claim_quxiang_spinner);
		views.arrivalTimeText = (TextView)
				findViewById(R.id.activity_dispatch_dispatcher_claim_arrivel_time_textView);
		views.confirmCompanyText =
				(TextView) findViewById(R.id.activity_dispatch_dispatcher_claim_confirm_company_textView);
		views.confirmCompanySpinner =
				(Spinner) findViewById(R.id.activity_dispatch_dispatcher_claim_confirm_company_spinner);
		views.billNoLayout = (LinearLayout)
				findViewById(R.id.activity_dispatch_dispatcher_claim_bill_no_linearLayout);
		views.billNoInput = (EditText)
				findViewById(R.id.activity_dispatch_dispatcher_claim_bill_no_editText);
		views.remarksInput = (EditText)
				findViewById(R.id.activity_dispatch_dispatcher_claim_remarks_editText);
		views.allowCheckBox = (CheckBox)
				findViewById(R.id.activity_dispatch_dispatcher_claim_isAllow_checkBox);
		views.multiPassCheckBox = (CheckBox)
				findViewById(R.id.activity_dispatch_dispatcher_claim_multiPass_checkBox);
		views.validitySpinner = (Spinner)
				findViewById(R.id.activity_dispatch_dispatcher_claim_yxq_spinner);
		// Preselects the third validity option; its text is sent with "天" stripped when multi-pass
		// is checked.
		views.validitySpinner.setSelection(2, true);
		views.declareLayout = (LinearLayout)
				findViewById(R.id.activity_dispatch_dispatcher_claim_declare_linearLayout);
		views.declareCheckBox = (CheckBox)
				findViewById(R.id.activity_dispatch_dispatcher_claim_isDeclare_checkBox);
		views.confirmCompanyLayout = (LinearLayout)
				findViewById(R.id.activity_dispatch_dispatcher_claim_confirm_company_linearLayout);
		views.healthSpinner =
				(Spinner) findViewById(R.id.activity_dispatch_dispatcher_claim_health_spinner);
		views.driverNumSpinner =
				(Spinner) findViewById(R.id.activity_dispatch_dispatcher_claim_drivenum_spinner);
		views.personListText =
				(TextView) findViewById(R.id.activity_dispatch_dispatcher_claim_truckperson_list_TextView);
		views.starSpinner =
				(Spinner) findViewById(R.id.activity_dispatch_dispatcher_claim_xingchengstar_spinner);
		views.singleVehicleLayout = (LinearLayout)
				findViewById(R.id.activity_dispatch_dispatcher_claim_single_vehicle_linearLayout);
		views.mustFillFlagView = (TextView) findViewById(R.id.activity_dispatch_dispatcher_claim_must_fill_flag_textView);
		views.axleTypeSpinner =
				(Spinner) findViewById(R.id.activity_dispatch_dispatcher_claim_vehicle_axle_type_spinner);
		views.iconText =
				(TextView) findViewById(R.id.activity_dispatch_dispatcher_claim_icon_textView);
		views.axleNumberInput = (EditText)
				findViewById(R.id.activity_dispatch_dispatcher_claim_axle_number_editText);
		views.totalMassInput = (EditText)
				findViewById(R.id.activity_dispatch_dispatcher_claim_totalmasslimit_editText);
		views.roadCertInput = (EditText)
				findViewById(R.id.activity_dispatch_dispatcher_claim_roadtranscertificate_editText);
		views.trailerNumberInput = (EditText)
				findViewById(R.id.activity_dispatch_dispatcher_claim_trailervehiclenumber_editText);
		views.trailerCertInput = (EditText)
				findViewById(R.id.activity_dispatch_dispatcher_claim_trailerroadtranscertificate_editText);
		views.qualificationInput = (EditText)
				findViewById(R.id.activity_dispatch_dispatcher_claim_qualificationcertificate_editText);
		views.dunLayout =
				(LinearLayout) findViewById(R.id.activity_dispatch_dispatcher_claim_dun_linear);
		views.balanceWeightText =
				(TextView) findViewById(R.id.activity_dispatch_dispatcher_claim_balance_weight);
		views.allWeightText =
				(TextView) findViewById(R.id.activity_dispatch_dispatcher_claim_all_weight);
		views.leftWeightText =
				(TextView) findViewById(R.id.activity_dispatch_dispatcher_claim_Left_weight);
		views.declarationWeightText =
				(TextView) findViewById(R.id.activity_dispatch_dispatcher_claim_declaration_weight);
	}

	public final void setAllCapsFilter() {
		// The existing filters are copied and extended rather than replaced, so filters set in the
		// layout stay. Lowercase input is then upper-cased before the plate pattern is checked.
		InputFilter[] old = views.vehicleNumberInput.getFilters();
		InputFilter[] filters = Arrays.copyOf(old, old.length + 1);
		filters[old.length] = new InputFilter.AllCaps();
		views.vehicleNumberInput.setFilters(filters);
	}

	public final void setupTruckField() {
		// A threshold of 0 plus a touch listener that opens the dropdown shows the whole truck
		// list even while the field is empty.
		views.vehicleNumberInput.setThreshold(0);
		views.vehicleNumberInput.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				views.vehicleNumberInput.showDropDown();
				// Returning false lets normal touch handling (focus, cursor) continue after the
				// dropdown opens.
				return false;
			}
		});
		truckAdapter = new SimpleAdapter(this, truckList, android.R.layout.simple_list_item_2,
				new String[]{"text", "value"},
				new int[]{android.R.id.text1, android.R.id.text2});
		views.vehicleNumberInput.setAdapter(truckAdapter);
		views.vehicleNumberInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Only a complete plate matching this pattern (the same one validateInput uses)
				// starts a vehicle lookup, so partial typing sends no requests. setText also fires
				// this watcher, so a picked or prefilled plate can trigger the lookup as well.
				if (views.vehicleNumberInput.getText().toString().trim().matches("([京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼使领A-Z]{1}[a-zA-Z](([DF]((?![IO])[a-zA-Z0-9](?![IO]))[0-9]{4})|([0-9]{5}[DF]))|[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼使领A-Z]{1}[A-Z]{1}[A-Z0-9]{4}[A-Z0-9挂学警港澳]{1})|(云港[A-Z][0-9]{4})")) {
					loadDriverList(views.vehicleNumberInput.getText().toString().trim());
				}

			}
		});
	}

	public final void setupDriverField() {
		views.driverInput.setThreshold(0);
		views.driverInput.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				views.driverInput.showDropDown();
				return false;
			}
		});
		// Two-line rows: qualification certificate on top, "name/phone" below.
		driverAdapter = new SimpleAdapter(this, driverList, android.R.layout.simple_list_item_2,
				new String[]{"text", "value"},
				new int[]{android.R.id.text1, android.R.id.text2});
		views.driverInput.setAdapter(driverAdapter);
	}

	public final void setupConsigneeField() {
		views.consigneeInput.setThreshold(0);
		views.consigneeInput.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				views.consigneeInput.showDropDown();
				return false;
			}
		});

		// Bound to consigneeList itself, so adding to that list and notifying refreshes the
		// suggestions.
		consigneeAdapter = new SimpleAdapter(this, consigneeList, android.R.layout.simple_list_item_2,
				new String[]{"text", "value"},
				new int[]{android.R.id.text1, android.R.id.text2});
		views.consigneeInput.setAdapter(consigneeAdapter);
	}

	public final void loadConsignees() {
		ConsigneeListRequest request = new ConsigneeListRequest();
		request.setCallback(new ResultCallback<List<Map<String, String>>>() {
			@Override
			public void onResult(boolean success, List<Map<String, String>> data) {
				if (success && data != null) {
					// Results are appended, never replaced, so this load is meant to run once per
					// screen.
					consigneeList.addAll(data);
					consigneeAdapter.notifyDataSetChanged();
				}
			}
		});
		request.execute();
	}

	public final void loadTruckList() {
		ApiRequest request = new VehicleListRequest();
		request.setCallback(new ResultCallback<List<Map<String, String>>>() {
			@Override
			public void onResult(boolean success, List<Map<String, String>> data) {
				if (success && data != null) {
					// The adapter wraps truckList, so appending here and notifying makes the
					// plates appear in the dropdown.
					truckList.addAll(data);
					truckAdapter.notifyDataSetChanged();
					String truckNumber = getIntent().getStringExtra("truck_number");
					// A plate passed in by the caller is fixed: it is filled in and the field
					// disabled so it cannot be changed.
					if (truckNumber != null && !truckNumber.isEmpty()) {
						views.vehicleNumberInput.setText(truckNumber);
						views.vehicleNumberInput.setEnabled(false);
						// The loop does not stop at a match, so if several entries share the plate
						// the last one's driver data stays.
						for (Map<String, String> map : data) {
							if (map.get("text").equals(truckNumber)) {
								views.driverInput.setText(map.get("value").split("/", -1)[0]);
								views.driverPhoneInput.setText(map.get("value").split("/", -1)[1]);
								views.driverIdInput.setText(map.get("idnumber"));
								views.qualificationInput.setText(map.get("key"));
							}
						}
					}
				}
			}
		});
		request.execute();
	}

	public final void setupLocationPickers() {
		ApiRequest request = new CodeRelationListRequest();
		request.setCallback(new ResultCallback<List<CodeRelation>>() {
			@Override
			public void onResult(boolean success, List<CodeRelation> data) {
				// A failed or empty lookup keeps overweight control on; otherwise only flag "1" on
				// the first record turns it on.
				if (!success || data == null || data.size() <= 0) {
					overweightControl = true;
				} else {
					overweightControl = "1".equals(data.get(0).getFlag());
				}
				// If the trade has not arrived yet, this reads the initial DealInfo. loadTradeInfo
				// repeats the same rule once the trade arrives.
				if (overweightControl && "S".equals(tradeInfo.getSettleFlag())) {
					views.mustFillFlagView.setVisibility(View.VISIBLE);
				} else {
					views.mustFillFlagView.setVisibility(View.GONE);
				}
			}
		});
		request.execute("CONTROL_OVERWEIGHT_FLAG", null);
	}

	public final void showSelectedPersons() {
		// Builds the companion list text from TaskCache. Names "A" and "B" give "A,B" after the
		// trailing comma is removed. An empty cache clears the text.
		List<PersonInfo> addedPersons = TaskCache.getTasks();
		if (addedPersons.size() > 0) {
			StringBuilder builder = new StringBuilder();
			for (PersonInfo personInfo : addedPersons) {
				builder.append(personInfo.getName());
				builder.append(',');
			}
			builder.deleteCharAt(builder.length() - 1);
			views.personListText.setText(builder.toString());
		} else {
			views.personListText.setText(null);
		}
	}

	public final void showSelectedVehicles() {
		// RecordCache holds the batch vehicles. validateInput in batch mode checks only that this
		// text is not empty.
		List<Map<String, String>> addedTrucks = RecordCache.getRecords();
		if (addedTrucks.size() > 0) {
			StringBuilder builder = new StringBuilder();
			for (Map<String, String> truckInfo : addedTrucks) {
				builder.append(truckInfo.get("truckno"));
				builder.append(',');
			}
			builder.deleteCharAt(builder.length() - 1);
			views.vehicleListText.setText(builder.toString());
		} else {
			views.vehicleListText.setText(null);
		}
	}

	public final void initPhotoDialog() {
		photoDialog = new Dialog(this);
		// The dialog window's attribute object is given match-parent width and height and
		// applied to the dialog, so the picture fills the screen.
		WindowManager.LayoutParams params = photoDialog.getWindow().getAttributes();
		params.width = WindowManager.LayoutParams.MATCH_PARENT;
		params.height = WindowManager.LayoutParams.MATCH_PARENT;
		photoDialog.getWindow().setAttributes(params);
		PhotoView view = createPhotoView();
		photoDialog.setContentView(view);
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				photoDialog.dismiss();
			}
		});
	}

	public final PhotoView createPhotoView() {
		// The picture is decoded once when the dialog is built, and then reused every time the
		// dialog is shown.
		PhotoView photoView = new PhotoView(this);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		photoView.setLayoutParams(params);
		InputStream in = getResources().openRawResource(R.mipmap.vehicle_type_and_axel);
		Drawable drawable;
		try {
			drawable = BitmapDrawable.createFromStream(in, null);
		} finally {
			try {
				in.close();
			} catch (IOException ignored) {
			}
		}
		photoView.setImageDrawable(drawable);
		return photoView;
	}

	public final void initWhereaboutsAndTime() {
		final List<TextValue> whereaboutsList = DictionaryLoader.getCodeList("WHEREABOUTS");
		views.directionSpinner.setAdapter(new ArrayAdapter(DispatcherDispatchClaimActivity.this,
				android.R.layout.simple_spinner_dropdown_item, whereaboutsList));
		views.directionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
				// The first entry (id 0) acts as "nothing chosen" and resets whereabouts to empty.
				if (views.directionSpinner.getSelectedItem() != null && views.directionSpinner.getSelectedItemId() != 0) {
					String whereabouts = whereaboutsList.get(views.directionSpinner.getSelectedItemPosition()).getValue();
					DispatcherDispatchClaimActivity.this.whereabouts = whereabouts;
				} else {
					DispatcherDispatchClaimActivity.this.whereabouts = "";
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {

			}
		});
		final DateTimeDialog dateDialog = new DateTimeDialog(this, PickerType.ALL, false, null, false);
		// Arrival times are stored as text in this pattern, and read back with it to preset the
		// dialog.
		final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		views.arrivalTimeText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// DateFormat.parse with a ParsePosition returns null on unparsable text instead of
				// throwing, so the dialog simply opens without a preset date.
				Date currentDate = TextUtils.isEmpty(views.arrivalTimeText.getText().toString()) ? null :
						format.parse(views.arrivalTimeText.getText().toString(), new ParsePosition(0));
				dateDialog.setDate(currentDate);
				// The listener is set again on each click and keeps the same format, so the chosen
				// date always comes back as "yyyy-MM-dd HH:mm:ss" text.
				dateDialog.setOnDateSelectListener(new DateTimeDialog.DateSelectListener() {
					@Override
					public void onDateSelected(Date date_S) {
						String selectedDate = format.format(date_S);
						views.arrivalTimeText.setText(selectedDate);
					}
				});
				dateDialog.show();
			}
		});
	}

	public final void initHttpClient() {
		// getExternalCacheDir returns null when shared storage is unavailable; the internal cache
		// dir is used then.
		File cacheDir = getExternalCacheDir();
		if (cacheDir == null) {
			cacheDir = getCacheDir();
		}
		// This client sends only the multipart submit. The cache is capped at 10 * 1024 * 1024 =
		// 10,485,760 bytes.
		httpClient = new OkHttpClient.Builder()
				.connectTimeout(15, TimeUnit.SECONDS)
				.writeTimeout(20, TimeUnit.SECONDS)
				.readTimeout(20, TimeUnit.SECONDS)
				.cache(new Cache(cacheDir.getAbsoluteFile(), 10 * 1024 * 1024))
				.build();
	}

	public final void bindAddressPickers() {
		imagePicker = new FilterPopup(this);

		// Both pickers share imagePicker, so the popup shown under whichever address field was
		// tapped is the one dismissed.
		startAddressPicker.setListener(new Loader.ResultCallback<View, NamedValue>() {
			@Override
			public void onResult(NamedValue value) {
				views.startAddressText.setText(value.getText());
				imagePicker.dismissPopup();
			}
		});
		endAddressPicker.setListener(new Loader.ResultCallback<View, NamedValue>() {
			@Override
			public void onResult(NamedValue value) {
				views.endAddressText.setText(value.getText());
				imagePicker.dismissPopup();
			}
		});

		views.startAddressText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				imagePicker.showBelow(v, startAddressPicker.getView());
			}
		});
		views.endAddressText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				imagePicker.showBelow(v, endAddressPicker.getView());
			}
		});

	}
	//endregion

	//region 数据加载
	public final void loadDriverList(String vehicleNo) {
		VehicleInfoRequest request = new VehicleInfoRequest();
		request.setCallback(new ResultCallback<VehicleInfo>() {
			@Override
			public void onResult(boolean success, VehicleInfo data) {
				// Suggestions are cleared before the result is checked, so a failed lookup never
				// leaves drivers from the previous plate.
				driverList.clear();
				driverAdapter.notifyDataSetChanged();
				if (success && data != null) {
					// Selects the first axle entry whose value equals the vehicle type. With no
					// match the spinner keeps its selection.
					for (int i = 0; i < axleTypes.size(); i++) {
						if (axleTypes.get(i).getValue().equals(data.getVehicleType())) {
							views.axleTypeSpinner.setSelection(i);
							break;
						}
					}
					views.axleNumberInput.setText(data.getAxleNumber());
					views.totalMassInput.setText(data.getTotalMassLimit());
					views.roadCertInput.setText(data.getRoadTransCertificate());
					views.trailerNumberInput.setText(data.getTrailerVehicleNumber());
					views.trailerCertInput.setText(data.getTrailerRoadTransCertificate());

					// This local list shadows the field of the same name, so the field is reached
					// through the outer-class qualifier below.
					List<DriverInfo> driverList = data.getDriverAttributes();
					if (driverList != null && driverList.size() > 0) {
						List<Map<String, String>> list = new ArrayList<>();

						for (int i = 0; i < driverList.size(); i++) {
							Map<String, String> map = new HashMap<>();
							map.put("text", driverList.get(i).getQualificationCertificate());
							// Uses the same "name/phone" layout that the driver click listener
							// splits on "/".
							map.put("value", driverList.get(i).getDriverName() + "/" + driverList.get(i).getMobilePhone());
							list.add(map);
						}
						DispatcherDispatchClaimActivity.this.driverList.clear();
						DispatcherDispatchClaimActivity.this.driverList.addAll(list);
						driverAdapter.notifyDataSetChanged();
					}
				} else {
					// Without vehicle data, the axle and certificate fields are reset so stale
					// values from the previous plate are not submitted. The driver name, phone and
					// ID are kept.
					views.axleTypeSpinner.setSelection(0);
					views.axleNumberInput.setText(null);
					views.totalMassInput.setText(null);
					views.roadCertInput.setText(null);
					views.trailerNumberInput.setText(null);
					views.trailerCertInput.setText(null);
					views.qualificationInput.setText(null);
				}

			}
		});
		request.execute(vehicleNo);
	}

	public final void loadWeightSummary(String dealSerialId) {
		ApiRequest request = new WeightBalanceQuery();
		request.setCallback(new DataCallback<Map<String, Object>>() {
			@Override
			public void onData(boolean success, String message, Map<String, Object> data) {
				if (success && data != null) {
					// A reason equal to the no-data text hides the tonnage block; any other reason
					// shows all four weights.
					if (data.get("reason").toString().equals("无数据")) {
						views.dunLayout.setVisibility(View.GONE);
					} else {
						views.dunLayout.setVisibility(View.VISIBLE);
						// Each weight is parsed only to test for NaN: NaN shows as 0, any other
						// value keeps its original form. A balance of 12.5 reads "12.5吨", a "NaN"
						// value reads "0吨".
						Object balWeight = new Double(String.valueOf(data.get("balance_weight"))).isNaN() ? 0 : data.get("balance_weight");
						views.balanceWeightText.setText(balWeight + "吨");
						Object allWeight = new Double(String.valueOf(data.get("all_weight"))).isNaN() ? 0 : data.get("all_weight");
						views.allWeightText.setText(allWeight + "吨");
						Object LeftWeight = new Double(String.valueOf(data.get("Left_weight"))).isNaN() ? 0 : data.get("Left_weight");
						views.leftWeightText.setText(LeftWeight + "吨");
						Object Declaration_weight = new Double(String.valueOf(data.get("Declaration_weight"))).isNaN() ? 0 : data.get("Declaration_weight");
						views.declarationWeightText.setText(Declaration_weight + "吨");
					}
				} else {
					CommonUtil.showToast(DispatcherDispatchClaimActivity.this, message, Toast.LENGTH_LONG);
				}

			}
		});

		request.execute(dealSerialId);
	}

	public final void loadConfirmCompanies() {
		ApiRequest request = new CompanyListRequest();
		request.setCallback(new ResultCallback<List<TextValue>>() {
			@Override
			public void onResult(boolean success, List<TextValue> data) {
				if (success && data != null) {
					// Appends to companyList, so the picker and findCompanyId search every company
					// loaded so far.
					companyList.addAll(data);
					for (int i = 0; i < companyList.size(); i++) {
						TextValue textValue = companyList.get(i);
						// The company whose id equals the current user id is preselected, setting
						// both the label and selectedCompanyId so the declaration check passes
						// without opening the picker.
						if (StringUtils.equals(textValue.getValue(), UserSession.getUserId())) {
							views.confirmCompanyText.setText(textValue.getText());
							views.selectedCompanyId = textValue.getValue();
							break;
						}
					}
				} else {
					CommonUtil.showToast(DispatcherDispatchClaimActivity.this, "确认企业查询出错，请重试！", Toast.LENGTH_SHORT);
				}
			}
		});
		request.execute("");
	}

	//进港申报提示弹窗
	public final void loadDeclareNotice() {
		MessageTypeTask request = new MessageTypeTask();
		request.setCallback(new DataCallback<MessageType>() {
			@Override
			public void onData(boolean success, String message, MessageType data) {
				// The notice appears only when the server's show flag is exactly "1". Blank title
				// or content falls back to fixed texts.
				if (success && data != null && StringUtils.equals(data.getShowFlag(), "1")) {
					CommonDialog dialog = new CommonDialog(DispatcherDispatchClaimActivity.this, R.style.dialog);
					// Neither outside taps nor back dismiss it, so the user must confirm.
					dialog.setCanceledOnTouchOutside(false);
					dialog.setCancelable(false);
					String title = StringUtils.isNotBlank(data.getTitle()) ? data.getTitle() : "进港申报提示";
					String content = StringUtils.isNotBlank(data.getContent()) ? data.getContent() : "进港申报成功！";
					dialog.setTitle(title);
					dialog.setMessage(content);
					dialog.show();
					dialog.setListener(new CommonDialog.ConfirmListener() {
						@Override
						public void onConfirm() {

						}
					});
				}
			}
		});
		request.execute("JGSB_DIALOG");
	}
	//endregion

	//region 交互事件处理
	public void showCompanyPicker() {
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < companyList.size(); i++) {
			// Companies with a null or empty id are left out of the picker list.
			if (companyList.get(i).getValue() == null || "".equals(companyList.get(i).getValue())) {
				continue;
			}
			names.add(companyList.get(i).getText());
		}

		PercentDialog.SelectDialogBuilder builder = new PercentDialog.SelectDialogBuilder(this);
		builder.setItems(names);
		builder.setTitle("请选择确认企业");

		builder.setListener(new PercentDialog.SelectDialogBuilder.OnItemSelectListener() {
			@Override
			public void onItemSelected(String name, int position) {
				// The id is looked up again by name, since picker positions no longer line up with
				// companyList once entries are skipped.
				views.selectedCompanyId = findCompanyId(name);
				views.confirmCompanyText.setText(name);
			}
		});
		PercentDialog dialog = builder.show();
		dialog.setSizeRatio(0.9, 0.9, DispatcherDispatchClaimActivity.this);
	}

	public String findCompanyId(String name) {
		for (int i = 0; i < companyList.size(); i++) {
			// Linear search by display text; the first company with that name wins, and null comes
			// back when none matches.
			if (companyList.get(i).getText().equals(name)) {
				return companyList.get(i).getValue();
			}
		}
		return null;
	}

	public final void updatePhotoCount() {
		// Two cached picture names give "已选择2张图片，点击可浏览"; none gives the prompt text.
		if (TextListCache.getNames().size() > 0) {
			views.routePictureText.setText("已选择" + TextListCache.getNames().size() + "张图片，点击可浏览");
		} else {
			views.routePictureText.setText("请点击选择图片");
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// The codes match the startActivityForResult calls in bindButtonListeners. The result code
		// is ignored, so each display is rebuilt from its cache even after a cancel.
		switch (requestCode) {
			case 100:
				showSelectedVehicles();
				break;
			case 101:
				showSelectedPersons();
				break;
			case 102:
				updatePhotoCount();
				break;
		}
	}

	public final void bindButtonListeners() {
		views.personListText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(DispatcherDispatchClaimActivity.this, YQTaskAllPersonSelectActivity.class);
				startActivityForResult(intent, 101);
			}
		});

		views.routePictureText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(DispatcherDispatchClaimActivity.this, SelectPictureForAllActivity.class);
				// Opens the picture picker with these extras; returning with request code 102
				// makes updatePhotoCount redraw the count.
				intent.putExtra("mSelectionMode", 2);
				intent.putExtra("mMaxSelectNum", 3);
				intent.putExtra("mSpanCount", 4);
				intent.putExtra("title", "选择行程卡截图");
				startActivityForResult(intent, 102);
			}
		});

		views.multiPassCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Multi-pass dispatch hides the declaration section. buildTradeRequest then sends
				// a validity period instead of the declaration fields.
				if (views.multiPassCheckBox.isChecked()) {
					views.declareLayout.setVisibility(View.GONE);
				} else {
					views.declareLayout.setVisibility(View.VISIBLE);
				}
			}
		});

		views.declareCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// The confirm-company section appears only while declaring, and never for the
				// special place codes.
				if (views.declareCheckBox.isChecked() && !isSpecialCompanyCode(tradeInfo.getZyPlaceCode())) {
					views.confirmCompanyLayout.setVisibility(View.VISIBLE);
				} else {
					views.confirmCompanyLayout.setVisibility(View.GONE);
				}
			}
		});

		views.batchDispatchText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Batch mode swaps the single-vehicle sections for the batch vehicle list.
				// validateInput and buildTradeRequest branch on the same flag.
				batchMode = !batchMode;

				if (batchMode) {
					views.batchDispatchText.setText("取消批量派车");
					views.batchDispatchText.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.ic_cancel), null, null, null);
					views.singleDispatchLayout.setVisibility(View.GONE);
					views.batchDispatchLayout.setVisibility(View.VISIBLE);
					views.singleVehicleLayout.setVisibility(View.GONE);
				} else {
					views.batchDispatchText.setText("批量派车");
					views.batchDispatchText.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.ic_batch), null, null, null);
					views.singleDispatchLayout.setVisibility(View.VISIBLE);
					views.batchDispatchLayout.setVisibility(View.GONE);
					views.singleVehicleLayout.setVisibility(View.VISIBLE);
				}
			}
		});

		views.vehicleListText.setOnClickListener(new ViewClickListener() {
			@Override
			public void onViewClick(View v) {
				Intent intent = new Intent(DispatcherDispatchClaimActivity.this, BatchDispatchVehicleListActivity.class);
				// The batch vehicle screen gets the trade's settle flag. Its selections come back
				// through RecordCache with request code 100.
				intent.putExtra("flag_tag", tradeInfo.getSettleFlag());
				startActivityForResult(intent, 100);
			}
		});

		views.consigneeHistoryButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

			}
		});

		bindConfirmCompanyClick();
	}

	public final void bindConfirmCompanyClick() {
		views.confirmCompanyText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showCompanyPicker();
			}
		});
	}

	public final void checkPreloadWeight(final View v) {
		// The remaining-tonnage check runs only for non-"C" pallets at place codes 39, 111 and 77;
		// any other trade goes straight to submitDispatch.
		if (!("C".equals(tradeInfo.getPalletTypeCode())) && ("39".equals(tradeInfo.getZyPlaceCode()) || "111".equals(tradeInfo.getZyPlaceCode()) || "77".equals(tradeInfo.getZyPlaceCode()))) {
			ProgressHelper.showProgress(this, "校验预装重量中...");
			ApiRequest request = new WeightBalanceQuery();
			request.setCallback(new DataCallback<Map<String, Object>>() {
				@Override
				public void onData(boolean success, String message, Map<String, Object> data) {
					// Called first so the progress state is updated on both the success and
					// failure paths.
					ProgressHelper.setBusy(true);
					if (success && data != null) {
						// An allowed weight of -1.0 skips the comparison. Otherwise entry must not
						// exceed it: with 20.0 allowed, 25 is refused and 18 is submitted.
						if (!data.get("allow_weight").equals(-1.0) && new Double(String.valueOf(data.get("allow_weight"))).compareTo(new Double(views.weightInput.getText().toString())) < 0) {
							CommonUtil.showToast(DispatcherDispatchClaimActivity.this, "预装重量不能大于委托的剩余吨数" + data.get("allow_weight") + "！", Toast.LENGTH_LONG);
						} else {
							submitDispatch(v);
						}
					} else {
						CommonUtil.showToast(DispatcherDispatchClaimActivity.this, message, Toast.LENGTH_LONG);
					}

				}
			});
			request.execute(tradeInfo.getNbWtNo());
		} else {
			submitDispatch(v);
		}
	}

	public final void onSubmitClick(final View v) {
		// Field validation runs before the closed-trade check, so input errors are shown even for
		// a closed trade.
		if (!validateInput()) {
			return;
		}
		if (!tradeClosed) {
			if (isOwnTruck()) {
				if ("C".equals(tradeInfo.getPalletTypeCode())) {
					// This dialog only informs: it is shown without waiting, and
					// checkPreloadWeight still runs next.
					if (UserSession.getProvince().equals("320703") && tradeInfo.getMarkSource() == 1 && tradeInfo.getMarkEntrustNo() == 0) {
						new AlertDialog.Builder(this).setCancelable(false).setMessage(R.string.hint_dispatch_add_tips)
								.setPositiveButton(R.string.prompt_know_message, new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {

									}
								}).show();
					}
				}

				checkPreloadWeight(v);
			} else {
				// A "C" trade cannot be dispatched with a truck outside the user's own list; only
				// this notice is shown.
				new AlertDialog.Builder(this).setCancelable(false).setMessage(R.string.hint_dispatch_tip_truck_no)
						.setPositiveButton(R.string.prompt_know_message, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {

							}
						}).show();
			}
		} else {
			MessageUtil.showMessage(this, tradeClosedMessage);
		}
	}

	public final boolean isOwnTruck() {
		boolean mine = false;
		// Only "C" pallets need ownership; every other type counts as owned.
		if (!("C".equals(tradeInfo.getPalletTypeCode()))) {
			return true;
		}
		for (int i = 0; i < truckList.size(); i++) {
			Map<String, String> item = truckList.get(i);
			// Compares the untrimmed field text exactly with each plate. An unknown plate, or one
			// whose "mine" is not "1", counts as not owned.
			if (item.get("text").equals(views.vehicleNumberInput.getText().toString())) {
				mine = "1".equals(item.get("mine"));
				break;
			}
		}
		return mine;
	}

	public final boolean validateInput() {
		// Batch mode only requires vehicles to be chosen; the single-vehicle driver checks are
		// skipped.
		if (batchMode) {
			if (TextUtils.isEmpty(views.vehicleListText.getText().toString())) {
				views.vehicleListText.requestFocus();
				CommonUtil.showToast(this, "请维护批量派车车号", Toast.LENGTH_LONG);
				return false;
			}
		} else {
			if (TextUtils.isEmpty(views.vehicleNumberInput.getText().toString())) {
				views.vehicleNumberInput.requestFocus();
				CommonUtil.showToast(this, R.string.hint_input_wagon_text,
						Toast.LENGTH_LONG);
				return false;
			}
			if (!views.vehicleNumberInput.getText().toString().matches("([京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼使领A-Z]{1}[a-zA-Z](([DF]((?![IO])[a-zA-Z0-9](?![IO]))[0-9]{4})|([0-9]{5}[DF]))|[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼使领A-Z]{1}[A-Z]{1}[A-Z0-9]{4}[A-Z0-9挂学警港澳]{1})|(云港[A-Z][0-9]{4})")) {
				views.vehicleNumberInput.requestFocus();
				CommonUtil.showToast(this, R.string.hint_vehicle_vehicle_no_current_text, Toast.LENGTH_LONG);
				return false;
			}
			if (TextUtils.isEmpty(views.driverInput.getText().toString())) {
				views.driverInput.requestFocus();
				CommonUtil.showToast(this, R.string.hint_input_driver_text,
						Toast.LENGTH_LONG);
				return false;

			}
			if (TextUtils.isEmpty(views.driverPhoneInput.getText().toString())) {
				views.driverPhoneInput.requestFocus();
				CommonUtil.showToast(this, R.string.hint_input_driver_linkno_text,
						Toast.LENGTH_LONG);
				return false;
			}
			if (StringUtils.isBlank(views.driverIdInput.getText().toString())) {
				views.driverIdInput.requestFocus();
				CommonUtil.showToast(this, "请填写身份证号", Toast.LENGTH_LONG);
				return false;
			}
			if (!IdCardValidator.isValid(views.driverIdInput.getText().toString())) {
				views.driverIdInput.requestFocus();
				CommonUtil.showToast(this, "身份证号格式错误", Toast.LENGTH_LONG);
				return false;
			}

			// The marker's visibility (overweight control on and settle flag "S") is what makes
			// the axle type, road certificate and qualification certificate required.
			if (views.mustFillFlagView.getVisibility() == View.VISIBLE) {
				if (views.axleTypeSpinner.getSelectedItem() == null
						|| views.axleTypeSpinner.getSelectedItemId() == 0) {
					CommonUtil.showToast(this, "请选择车轴车型！", Toast.LENGTH_LONG);
					return false;
				}

				if (TextUtils.isEmpty(views.roadCertInput.getText().toString())) {
					CommonUtil.showToast(this, "车头道路运输证号不能为空！", Toast.LENGTH_LONG);
					return false;
				}

				if (TextUtils.isEmpty(views.qualificationInput.getText().toString())) {
					CommonUtil.showToast(this, "司机从业资格证号不能为空！", Toast.LENGTH_LONG);
					return false;
				}
			}


		}


		// Runs in both modes: no companion may share the ID now in the driver ID field.
		for (PersonInfo info : TaskCache.getTasks()) {
			if (StringUtils.equals(info.getIdNumber(), views.driverIdInput.getText().toString())) {
				CommonUtil.showToast(this, "随行人员身份证号与司机身份证号重复！", Toast.LENGTH_LONG);
				return false;
			}
		}
		if (TextUtils.isEmpty(views.startAddressText.getText().toString())) {
			views.startAddressText.requestFocus();
			CommonUtil.showToast(this, "请选择起运地点", Toast.LENGTH_LONG);
			return false;
		}
		if (TextUtils.isEmpty(whereabouts)) {
			views.directionSpinner.requestFocus();
			CommonUtil.showToast(this, "请选择离连去向", Toast.LENGTH_LONG);
			return false;
		}
		if (TextUtils.isEmpty(views.arrivalTimeText.getText().toString())) {
			views.arrivalTimeText.requestFocus();
			CommonUtil.showToast(this, "请选择预计到连时间", Toast.LENGTH_LONG);
			return false;
		}
		if (views.bulkCargoLayout.getVisibility() == View.VISIBLE) {
			if (TextUtils.isEmpty(views.consigneeInput.getText().toString())) {
				views.consigneeInput.requestFocus();
				CommonUtil.showToast(this, R.string.hint_input_consignee_text,
						Toast.LENGTH_LONG);
				return false;
			}
			if (TextUtils.isEmpty(views.consigneePhoneInput.getText().toString())) {
				views.consigneePhoneInput.requestFocus();
				CommonUtil.showToast(this, R.string.hint_input_consignee_linkno_text,
						Toast.LENGTH_LONG);
				return false;
			}
			if (TextUtils.isEmpty(views.weightInput.getText().toString())
					) {

				views.weightInput.requestFocus();
				CommonUtil.showToast(this, R.string.hint_input_load_text,
						Toast.LENGTH_LONG);
				return false;
			}
			// Weight must be numeric and strictly between 0 and 1000; 0 and 1000 are refused,
			// 999.9 passes. parseDouble is reached only after isNumeric passes.
			if (!DriverDispatchClaimActivity.isNumeric(views.weightInput.getText().toString())
					|| Double.parseDouble(views.weightInput.getText().toString()) <= 0
					|| Double.parseDouble(views.weightInput.getText().toString()) >= 1000) {

				views.weightInput.requestFocus();
				CommonUtil.showToast(this, R.string.hint_input_load_large_text,
						Toast.LENGTH_LONG);
				return false;
			}
			// A piece count is required only for pallet type "J".
			if ("J".equals(tradeInfo.getPalletTypeCode())) {
				if (TextUtils.isEmpty((views.amountInput.getText().toString()))) {
					CommonUtil.showToast(this, "请输入件数", Toast.LENGTH_LONG);
					return false;
				}
			}


			// Checks both the label and selectedCompanyId, since a picked name with no matching id
			// leaves the id null.
			if (views.confirmCompanyLayout.getVisibility() == View.VISIBLE && views.declareCheckBox.isChecked()) {
				if (views.confirmCompanyText.getText().toString() == null
						|| views.selectedCompanyId == null
						|| "".equals(views.confirmCompanyText.getText().toString())
						|| "".equals(views.selectedCompanyId)) {
					views.confirmCompanyText.requestFocus();
					CommonUtil.showToast(this, "请选择申报的确认企业！", Toast.LENGTH_LONG);
					return false;
				}
			}
		}
		return true;
	}

	public final boolean isSpecialCompanyCode(String companyId) {
		// True only for these five codes; any other value, null included, gives false.
		if (!"2200".equals(companyId)
				&& !"2102".equals(companyId)
				&& !"5409".equals(companyId)
				&& !"6913".equals(companyId)
				&& !"693".equals(companyId)
				) {
			return false;
		} else {
			return true;
		}
	}
	//endregion

	//region 提交数据
	public final void submitDispatch(View v) {
		// Form fields: the order as JSON, the batch flag, the batch vehicles as JSON, the account,
		// and one "uploadFiles" part per cached file.
		final DealOrder request = buildTradeRequest();

		MultipartBody.Builder builder = new MultipartBody.Builder()
				.setType(MultipartBody.FORM);
		Gson gson = new GsonBuilder().create();
		builder.addFormDataPart("ysStr", gson.toJson(request));
		builder.addFormDataPart("isBatch", batchMode ? "1" : "0");
		builder.addFormDataPart("vehicleList", gson.toJson(RecordCache.getRecords()));
		builder.addFormDataPart("username", UserSession.getAccount());
		for (File file : FileCache.getFiles()) {
			RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), file);
			// The upload name is the text after the last "/", so "/x/y/trip.jpg" is sent as
			// "trip.jpg".
			String filename = file.getPath().substring(file.getPath().lastIndexOf("/") + 1);
			builder.addFormDataPart("uploadFiles", filename, body);
		}

		ProgressHelper.showProgress(this, "数据提交中...");
		Request httpRequest = new Request.Builder()
				.url(ApiUrls.addYsClassignUrl)
				.post(builder.build())
				.build();
		Call call = httpClient.newCall(httpRequest);
		// enqueue returns at once; the response, and ending the progress shown above, are handled
		// by ClaimDispatchResponseCallback, which gets the built order and the anchor view.
		call.enqueue(new ClaimDispatchResponseCallback(this, request, v));
	}

	public final DealOrder buildTradeRequest() {
		DealOrder request = new DealOrder();
		//region 基本信息
		request.setPalletId(Integer.valueOf(tractorSeq));
		request.setBulkTaskId(bulkTaskId);
		request.setDealId(String.valueOf(tradeInfo.getDealId()));
		request.setDealNo(tradeInfo.getDealNo());
		request.setMarkSource(tradeInfo.getMarkSource());
		request.setPalletTypeCode(tradeInfo.getPalletTypeCode());
		request.setCargoDescribe(views.cargoDescribeText.getText().toString());
		request.setPalletChkCode(views.checkCodeText.getText().toString());
		request.setWtNo(views.waybillNoText.getText().toString());
		// Star-user is set only for the first two entries (ids 0 and 1); any other selection
		// leaves it unset.
		if (views.starSpinner.getSelectedItem() != null && views.starSpinner.getSelectedItemId() == 0) {
			request.setStarUser("0");
		}
		if (views.starSpinner.getSelectedItem() != null && views.starSpinner.getSelectedItemId() == 1) {
			request.setStarUser("1");
		}
		if (!batchMode) {
			request.setTruckNo(views.vehicleNumberInput.getText().toString().trim());
			request.setDriver(views.driverInput.getText().toString());
			request.setLinkNo(views.driverPhoneInput.getText().toString().trim());
			request.setIdNumber(views.driverIdInput.getText().toString().trim());

			// Companions are copied into a new list and the driver is added last, so the server
			// gets everyone on board.
			List<PersonInfo> addedPersons = new ArrayList<>();
			addedPersons.addAll(TaskCache.getTasks());
			PersonInfo driverInfo = new PersonInfo();
			driverInfo.setPhone(request.getLinkNo());
			driverInfo.setTruckNo(request.getTruckNo());
			driverInfo.setName(request.getDriver());
			driverInfo.setIdNumber(request.getIdNumber());
			addedPersons.add(driverInfo);
			request.setItemList(addedPersons);
		}

		request.setStartAddress(views.startAddressText.getText().toString());
		request.setEndAddress(views.endAddressText.getText().toString());
		request.setWhereabouts(whereabouts);
		request.setArriveTime(views.arrivalTimeText.getText().toString());
		//endregion


		if (views.bulkCargoLayout.getVisibility() == View.VISIBLE) {

			request.setConsignee(views.consigneeInput.getText().toString());
			request.setConsigneePhone(views.consigneePhoneInput.getText().toString().trim());
			request.setWeight(views.weightInput.getText().toString().trim());
			request.setAmount(views.amountInput.getText().toString().trim());
			request.setBillNo(views.billNoInput.getText().toString());
			request.setRemarks(views.remarksInput.getText().toString());
			request.setIsAllow(views.allowCheckBox.isChecked() ? "1" : "0");
			request.setIsMulti(views.multiPassCheckBox.isChecked() ? "1" : "0");
			// Multi-pass sends the validity option text with "天" removed ("7天" becomes "7"), and
			// no declaration fields.
			if (views.multiPassCheckBox.isChecked()) {
				request.setValidity(views.validitySpinner.getSelectedItem().toString().replace("天", ""));
			} else {
				request.setTaskFlag(views.declareCheckBox.isChecked() ? "1" : "0");
				if (views.declareCheckBox.isChecked()) {

					if (views.confirmCompanyLayout.getVisibility() == View.VISIBLE) {
						request.setConfirmCompany(views.selectedCompanyId);
						request.setConfirmCompanyName(views.confirmCompanyText.getText().toString());
						request.setIsTask("00");
						// A confirming company that is the user's own is marked confirmed ("1");
						// any other starts as "0".
						if (UserSession.getUserId().equals(views.selectedCompanyId)) {
							request.setConfirmState("1");
						} else {
							request.setConfirmState("0");
						}
					} else {
						// With the section hidden, the user's own company is recorded as confirmer
						// and marked confirmed.
						request.setConfirmCompany(UserSession.getUserId());
						request.setConfirmCompanyName(UserSession.getNickname());
						request.setConfirmState("1");
						request.setIsTask("00");
					}
					request.setHealth(views.healthSpinner.getSelectedItemId() == 0 ? "1" : "0");
					// Selected item id plus one, so the second entry (id 1) sends "2".
					request.setDriverNum(String.valueOf(views.driverNumSpinner.getSelectedItemId() + 1));
				}
			}

			request.setVehicleType(((TextValue) views.axleTypeSpinner.getSelectedItem()).getValue());
			request.setAxleNumber(views.axleNumberInput.getText().toString());
			request.setTotalMassLimit(views.totalMassInput.getText().toString());
			request.setRoadTransCertificate(views.roadCertInput.getText().toString());
			request.setTrailerVehicleNumber(views.trailerNumberInput.getText().toString());
			request.setTrailerRoadTransCertificate(views.trailerCertInput.getText().toString());
			request.setQualificationCertificate(views.qualificationInput.getText().toString());
		}

		// Message time uses minute precision, unlike the seconds pattern used for the arrival
		// time.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		request.setMsgTime(sdf.format(new Date()));
		request.setAdder(UserSession.getAccount());
		request.setAdderComp(UserSession.getUserId());
		request.setApplySource("ANDROID");

		return request;
	}
	//endregion

	public class FormViews {
		public CoordinatorLayout coordinatorLayout = null;
		public TextView checkCodeText = null;
		public TextView waybillNoText = null;
		public TextView cargoDescribeText = null;
		public TextView tipsText = null;
		public TextView batchDispatchText = null;
		public LinearLayout singleDispatchLayout = null;
		public AutoCompleteTextView vehicleNumberInput = null;
		public Spinner plateColorSpinner;
		public TextView bulkColorTipsText = null;
		public AutoCompleteTextView driverInput = null;
		public EditText driverPhoneInput = null;
		public EditText driverIdInput = null;
		public LinearLayout batchDispatchLayout = null;
		public TextView vehicleListText = null;
		public TextView routePictureText = null;
		public LinearLayout bulkCargoLayout = null;
		public ImageButton consigneeHistoryButton = null;
		public AutoCompleteTextView consigneeInput = null;
		public EditText consigneePhoneInput = null;
		public EditText weightInput = null;
		public EditText amountInput = null;
		public TextView startAddressText = null;
		public TextView endAddressText = null;
		public Spinner directionSpinner = null;
		public TextView arrivalTimeText = null;
		public Spinner confirmCompanySpinner;
		public LinearLayout billNoLayout;
		public EditText billNoInput = null;
		public EditText remarksInput = null;
		public CheckBox allowCheckBox = null;
		public CheckBox multiPassCheckBox = null;
		public Spinner validitySpinner = null;
		public LinearLayout declareLayout = null;
		public CheckBox declareCheckBox = null;
		public LinearLayout confirmCompanyLayout = null;
		public TextView confirmCompanyText = null;
		/**
		 * The only non-view field; loadConfirmCompanies and showCompanyPicker write it, and
		 * validateInput and buildTradeRequest read it.
		 */
		public String selectedCompanyId = null;
		public Spinner healthSpinner = null;
		public Spinner driverNumSpinner = null;
		public TextView personListText = null;
		public Spinner starSpinner = null;
		public LinearLayout singleVehicleLayout = null;
		public TextView mustFillFlagView = null;
		public Spinner axleTypeSpinner = null;
		public TextView iconText = null;
		public EditText axleNumberInput = null;
		public EditText totalMassInput = null;
		public EditText roadCertInput = null;
		public EditText trailerNumberInput = null;
		public EditText trailerCertInput = null;
		public EditText qualificationInput = null;
		public TextView balanceWeightText = null;
		public TextView allWeightText = null;
		public TextView leftWeightText = null;
		public TextView declarationWeightText = null;
		public LinearLayout dunLayout = null;
	}


}
