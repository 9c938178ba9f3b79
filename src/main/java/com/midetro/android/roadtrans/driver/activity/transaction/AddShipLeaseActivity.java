/*
 * Shows a form for creating a ship lease record or, when the launching intent carries an "id"
 * extra, editing an existing one. In edit mode `loadDetail` fetches the record asynchronously and
 * fills the fields; the same `shipId` later decides whether the commit goes to the update request
 * or the add request. The boat-type spinner is rebuilt from a server list on every resume, and its
 * positions index straight into `baseNames`. On commit the form checks two required fields, copies
 * every field into a `BoatInfo`, serializes it with Gson and submits it. A successful submit
 * closes the screen.
 */
package com.midetro.android.roadtrans.driver.activity.transaction;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.midetro.android.library.view.datetime.DateTimeDialog;
import com.midetro.android.roadtrans.driver.R;

import app.api.request.ToolbarHelper;
import app.core.UserSession;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.net.request.ResultCallback;
import app.ui.wheel.PickerType;
import app.api.trade.BoatsDealSubmitRequest;
import app.api.trade.ItemByIdRequest;
import app.api.trade.QueryBelongList;
import app.api.trade.SubmitBoatsDeal;
import app.notify.ToastUtils;
import cargo.model.BaseName;
import cargo.model.BoatInfo;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 *  添加或修改船舶租赁信息
 */
public class AddShipLeaseActivity extends AppCompatActivity {

  /**
   * Injected by `ButterKnife.bind` in `onCreate`; they are null before that call and are set back
   * to null by the generated binding's `unbind`.
   */
  @BindView(R.id.boatType) Spinner boatType;
  @BindView(R.id.weight) EditText weight;
  @BindView(R.id.draftCap) EditText draftCap;
  @BindView(R.id.sailingArea) Spinner sailingArea;
  @BindView(R.id.buildPlace) EditText buildPlace;
  @BindView(R.id.buildDate) TextView buildDate;
  @BindView(R.id.boatClass) EditText boatClass;
  @BindView(R.id.boatFlag) EditText boatFlag;
  @BindView(R.id.chief) EditText chief;
  @BindView(R.id.beam) EditText beam;
  @BindView(R.id.deepType) EditText deepType;
  @BindView(R.id.capacity) EditText capacity;
  @BindView(R.id.cargoNumber) EditText cargoNumber;
  @BindView(R.id.hatch) EditText hatch;
  @BindView(R.id.host) EditText host;
  @BindView(R.id.speed) EditText speed;
  @BindView(R.id.boatAge) EditText boatAge;
  @BindView(R.id.deliveryPlace) EditText deliveryPlace;
  @BindView(R.id.delivery_date) TextView deliveryDate;
  @BindView(R.id.price) EditText price;
  @BindView(R.id.linker) EditText linker;
  @BindView(R.id.link_no) EditText linkNo;
  @BindView(R.id.email) EditText email;
  @BindView(R.id.address) EditText address;
  @BindView(R.id.remark) EditText remark;
  @BindView(R.id.commit) LinearLayout commit;
  @BindView(R.id.close) LinearLayout close;

  /**
   * Name of the boat type last chosen in the spinner; it stays null until the spinner reports a
   * selection.
   */
  private String selectedBoatType;
  /**
   * Text of the sailing area last chosen, taken from the `R.array.sailingArea` resource entries.
   */
  private String selectedSailingArea;
  /**
   * Backing list shared by `loadBoatTypes` and the boat-type listener; spinner position N maps to
   * element N, so the adapter array must be built from this list in the same order.
   */
  private List<BaseName> baseNames;
  /**
   * Non-null only in edit mode; it picks update over add and is written into the submitted
   * record's id.
   */
  private String shipId;

  @Override
  protected void onCreate(Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_add_ship_lease);

    // Must run after `setContentView` because it looks views up in the inflated layout, and
    // `initView` uses the bound fields.
    ButterKnife.bind(this);

    // 初始化界面
    initView();
  }

  @Override
  protected void onResume() {

    super.onResume();

    // Runs on every resume, so the boat-type list is fetched again whenever the screen returns to
    // the foreground; `baseNames` already exists because `initView` ran in `onCreate`.
    loadBoatTypes();
  }

  /**
   * 初始化界面
   */
  private void initView() {

    // 提取船舶ID
    shipId = getIntent().getStringExtra("id");

    // Edit mode: the record id came from the caller.
    if (shipId != null) {

      // The request is asynchronous, so its callback runs after the contact defaults below have
      // been set and overwrites them with the record's values.
      loadDetail();

      // 设置导航栏
      ToolbarHelper.setupToolbar(this, R.string.title_ship_lease_modify);

    } else {

      // 设置导航栏
      ToolbarHelper.setupToolbar(this, R.string.title_add_ship_lease);

    }

    // 船舶类型
    baseNames = new ArrayList<>();

    // 设置联系人和联系电话
    linker.setText(UserSession.getAddress());
    // Default contact values; in edit mode they are replaced once the detail arrives.
    linkNo.setText(UserSession.getSessionKey());

    // 设置航行区域
    ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
      R.array.sailingArea, android.R.layout.simple_spinner_item);

    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

    sailingArea.setAdapter(adapter);

    sailingArea.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // Stores the text of the chosen resource entry rather than its position.
        selectedSailingArea = (String) sailingArea.getItemAtPosition(position);

      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }

    });

    // 选择船舶类型
    boatType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // Depends on the adapter having been built from `baseNames` in the same order, so position
        // 2 reads the third `BaseName`.
        selectedBoatType = baseNames.get(position).getBaseName();
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });

  }

  /**
   * 显示船舶情况
   */
  private void loadDetail() {

    // 提交请求
    ApiRequest request = new ItemByIdRequest();

    // On failure or a null record the form keeps whatever is already shown.
    request.setCallback(new ResultCallback<BoatInfo>() {
      @Override
      public void onResult(boolean success, BoatInfo data) {

        // Fields are filled from data only when the request succeeded with data.
        if (!success || data == null) {
          return;
        }
        // Each field mirrors the `BoatInfo` property that `onClick` reads back on commit, so an
        // unchanged form resubmits the same values.
        weight.setText(data.getWeight());
        draftCap.setText(data.getDraftCap());
        buildPlace.setText(data.getBuildPlace());
        buildDate.setText(data.getBuildTime());
        boatClass.setText(data.getBoatClass());
        boatFlag.setText(data.getBoatFlag());
        chief.setText(data.getChief());
        beam.setText(data.getBeam());
        deepType.setText(data.getDeepType());
        capacity.setText(data.getCapacity());
        cargoNumber.setText(data.getCargoNumber());
        hatch.setText(data.getHatch());
        host.setText(data.getHost());
        speed.setText(data.getSpeed());
        boatAge.setText(data.getBoatAge());
        deliveryPlace.setText(data.getDeliveryPlace());
        deliveryDate.setText(data.getDeliveryDate());
        price.setText(data.getPrice());
        remark.setText(data.getRemark());
        email.setText(data.getEmail());
        linker.setText(data.getLinker());
        linkNo.setText(data.getLinkNo());
        address.setText(data.getAddress());

      }
    });

    // The ship id is the request's only argument.
    request.execute(new String[] {shipId});
  }

  /**
   * 获取船舶分类
   */
  private void loadBoatTypes() {

    // 查询船舶类型
    ApiRequest request = new QueryBelongList();

    request.setCallback(new DataCallback<List<BaseName>>() {

      @Override
      public void onResult(boolean success, String message, List<BaseName> baseNames) {

        if (success) {

          // A null or empty list shows a toast and returns early, so the previous list and adapter
          // stay in place.
          if (null == baseNames || baseNames.size() == 0) {

            ToastUtils.showShort("船舶数据类型为空！");

            return;
          }

          // 先清空，再更新
          AddShipLeaseActivity.this.baseNames.clear();

          AddShipLeaseActivity.this.baseNames.addAll(baseNames);

          // Only the display names go into the adapter; the full objects stay in `baseNames` for
          // lookup by position.
          List<String> list = new ArrayList<>();

          for (BaseName item : AddShipLeaseActivity.this.baseNames) {

            list.add(item.getBaseName());
          }

          // 初始化适配器
          String[] array = new String[list.size()];

          array = list.toArray(array);

          ArrayAdapter<String> collectionsArrayAdapter = new ArrayAdapter<>(AddShipLeaseActivity.this,
                                                                            android.R.layout.simple_spinner_item,
                                                                            array);

          collectionsArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

          // Installing a new adapter replaces the choices the listener maps back into `baseNames`.
          AddShipLeaseActivity.this.boatType.setAdapter(collectionsArrayAdapter);

        } else {

          ToastUtils.showShort(message);
        }

      }
    });

    // Fixed query arguments; the result list replaces the spinner's choices.
    request.execute(new String[] {"1", "100", "船舶类型"});

  }

  /**
   * 添加船舶情况
   */
  private void submitAdd(String data) {

    // 提交请求
    ApiRequest request = new SubmitBoatsDeal();

    request.setCallback(new DataCallback<String>() {
      @Override
      public void onResult(boolean success, String message, String code) {

        if (success) {

          // After a successful add the screen closes and returns to the caller.
          Toast.makeText(AddShipLeaseActivity.this, R.string.prompt_add_success, Toast.LENGTH_SHORT).show();

          finish();

        } else {

          ToastUtils.showShort(message);
        }

      }
    });

    // The JSON record is the only argument.
    request.execute(new String[] {data});

  }

  /**
   * 修改船舶情况
   */
  private void submitUpdate(String data) {

    // 提交请求
    ApiRequest request = new BoatsDealSubmitRequest();

    request.setCallback(new DataCallback<String>() {
      @Override
      public void onResult(boolean success, String message, String code) {

        if (success) {

          // After a successful update the screen closes.
          Toast.makeText(AddShipLeaseActivity.this, R.string.prompt_update_success, Toast.LENGTH_SHORT).show();

          finish();

        } else {

          ToastUtils.showShort(message);
        }

      }
    });

    request.execute(new String[] {data});

  }

  /**
   * Shared handler for the two date fields and the two buttons; the generated binding wires these
   * ids to it through debounced listeners.
   */
  @OnClick({
    R.id.buildDate, R.id.delivery_date, R.id.commit, R.id.close
  }) public void onClick(View v) {

    switch (v.getId()) {

      case R.id.buildDate:
        showDatePicker(buildDate);
        break;

      case R.id.delivery_date:
        showDatePicker(deliveryDate);
        break;

      //添加、修改
      case R.id.commit:

        // Only the tonnage and the contact phone are required; every other text field may be
        // submitted as an empty string.
        if (weight.getText().toString().isEmpty()) {

          ToastUtils.showShort("未填写载重吨数！");

          return; // 停止执行

        }

        if (linkNo.getText().toString().isEmpty()) {

          ToastUtils.showShort("未填写联系电话！");

          return; // 停止执行
        }

        BoatInfo info = new BoatInfo();

        // Every record submitted from this screen carries deal type "2".
        info.setDealType("2");
        // `selectedBoatType` and `selectedSailingArea` are still null if no selection event has
        // fired; Gson leaves null fields out of the JSON by default.
        info.setBoatType(selectedBoatType);
        info.setWeight(weight.getText().toString());
        info.setDraftCap(draftCap.getText().toString());
        info.setSailingArea(selectedSailingArea);
        info.setBuildPlace(buildPlace.getText().toString());
        info.setBuildTime(buildDate.getText().toString());
        info.setBoatClass(boatClass.getText().toString());
        info.setBoatFlag(boatFlag.getText().toString());
        info.setChief(chief.getText().toString());
        info.setBeam(beam.getText().toString());
        info.setDeepType(deepType.getText().toString());
        info.setCapacity(capacity.getText().toString());
        info.setCargoNumber(cargoNumber.getText().toString());
        info.setHatch(hatch.getText().toString());
        info.setHost(host.getText().toString());
        info.setSpeed(speed.getText().toString());
        info.setBoatAge(boatAge.getText().toString());
        info.setDeliveryPlace(deliveryPlace.getText().toString());
        info.setDeliveryDate(deliveryDate.getText().toString());
        info.setPrice(price.getText().toString());
        info.setRemark(remark.getText().toString());
        info.setEmail(email.getText().toString());
        info.setLinker(linker.getText().toString());
        info.setLinkNo(linkNo.getText().toString());
        info.setAddress(address.getText().toString());

        // The id is null when adding, so it is left out of the JSON; when editing it identifies
        // the record to update.
        info.setId(shipId);
        info.setUserId(UserSession.getUserId());

        // The serialized record goes to `submitUpdate` in edit mode and to `submitAdd` otherwise.
        String json = new Gson().toJson(info);

        if (shipId != null) {
          submitUpdate(json);
        } else {
          submitAdd(json);
        }

        break;

      // 关闭
      case R.id.close:
        finish();
        break;

      default:
        break;
    }
  }

  /**
   * Opens a year-month-day picker, pre-set from the date already shown in the view, and writes the
   * chosen date back into it.
   */
  public void showDatePicker(final TextView view) {

    Date current = null;

    // With empty text no parse is attempted and `current` stays null.
    if (! view.getText().toString().equals("")) {

      SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
      ParsePosition pos = new ParsePosition(0);
      // The `ParsePosition` overload returns null instead of throwing when the text does not match
      // yyyy-MM-dd.
      current = formatter.parse(view.getText().toString(), pos);
    }

    final DateTimeDialog dialog = new DateTimeDialog(this, PickerType.YEAR_MONTH_DAY, false, "");

    dialog.setDate(current);

    dialog.setOnDateSelectListener(new DateTimeDialog.DateSelectListener() {

      @Override
      public void onDateSelected(Date date) {
        // Uses the same pattern as the parse above, so the written text can be read back the next
        // time the picker opens.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String dateString = formatter.format(date);
        view.setText(dateString);
        dialog.dismiss();
      }
    });

    dialog.show();
  }
}
