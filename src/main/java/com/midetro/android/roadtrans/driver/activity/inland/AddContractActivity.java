/*
 * Shows a form for adding a contract to a deal. onCreate binds the views, then initContract reads
 * the deal and pallet ids from the intent and starts two requests. One loads the deal detail into
 * the read-only fields. The other loads the current user's contract templates into a spinner.
 * Picking a template copies its stored values into the editable fields. The commit button builds a
 * DealContract from the screen and the session, turns it into JSON with Gson and hands it to
 * submitContract. The two date fields open a yyyy-MM-dd picker.
 */
package com.midetro.android.roadtrans.driver.activity.inland;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.midetro.android.library.view.datetime.DateTimeDialog;
import com.midetro.android.roadtrans.driver.R;

import cargo.model.DealContract;
import cargo.model.DealDetail;
import cargo.model.MemberBill;
import app.request.contract.ContractSubmitRequest;
import app.model.contract.ContractDetail;
import app.api.trade.QueryDealDetail;
import app.api.trade.QueryMbOwnerList;
import app.notify.ToastUtils;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.net.request.ResultCallback;
import app.core.UserSession;
import app.api.request.ToolbarHelper;
import app.ui.wheel.PickerType;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 新增合同活动。
 */
public class AddContractActivity extends AppCompatActivity {
    /**
     * These view fields are assigned by ButterKnife.bind in onCreate and are null before that, so
     * initContract and the load callbacks must run only after binding.
     */
    public Spinner Template;
    public TextView jCarrierName;
    public TextView yFyerName;
    public TextView cargomark;
    public TextView cargoUnit;
    public TextView vesseltype;
    public TextView codeStartCity;
    public TextView codeEndCity;
    public TextView dealNo;
    public TextView danjia;
    public EditText djje;
    public TextView yfjsfs;
    public EditText huosun;
    public EditText wypc;
    public LinearLayout commit;
    public LinearLayout close;
    public TextView ddsj;
    public TextView ffrq;
    public EditText remark;

    /**
     * Starts as an empty DealDetail so the commit handler can read the carrier and fyer codes
     * before the detail response arrives; it is replaced only when a non-null detail comes back.
     */
    public DealDetail contractInfo;
    public String dealId;
    public String palletId;
    /**
     * Kept in step with templateNames: templateNames holds the placeholder at index 0 and then one
     * name per entry here, so spinner position p maps to contracts index p-1.
     */
    public List<MemberBill> contracts;
    public List<String> templateNames;

    public void initContract() {
        ToolbarHelper.setupToolbar(this, R.string.title_contract_add);
        contractInfo = new DealDetail();

        contracts = new ArrayList<>();
        templateNames = new ArrayList<>();

        Intent intent = getIntent();
        dealId = intent.getStringExtra("deal_id");
        palletId = intent.getStringExtra("pallet_id");

        loadContractInfo();
        loadTemplates();

        // Selection events start only after loadTemplates sets the adapter, because before that
        // the spinner has no items.
        Template.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Selecting the placeholder at position 0 reloads the deal detail. initContract
                // also loads it, so it arrives even when no template adapter is set.
                if (templateNames.get(position).equals("请选择")) {
                    loadContractInfo();
                } else {
                    // The offset skips the placeholder: for example, spinner position 2 reads
                    // contracts.get(1), the second template returned by the server.
                    djje.setText(contracts.get(position-1).getDjje());
                    ddsj.setText(contracts.get(position-1).getDdsj());
                    ffrq.setText(contracts.get(position-1).getFksj());
                    huosun.setText(contracts.get(position-1).getHuosun());
                    wypc.setText(contracts.get(position-1).getWypc());
                    remark.setText(contracts.get(position-1).getRemark());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }

        });

    }

    /**
     * Runs QueryDealDetail with the deal id and fills the read-only fields from the result. The
     * callback checks only whether data is null and ignores the success flag, so any non-null body
     * replaces contractInfo.
     */
    public final void loadContractInfo() {
        ApiRequest dqr = new QueryDealDetail();
        ResultCallback rc = new ResultCallback<DealDetail>() {
            @Override
            public void onResult(boolean success, DealDetail data) {
                // 判断数据是否为空
                if (data != null) {
                    contractInfo = data;
                    // The unit price label and the editable djje field both start from the deal's
                    // djje. A template selection or the user can later change djje, and the commit
                    // handler submits whatever that field then holds.
                    danjia.setText(data.getDjje());
                    jCarrierName.setText(data.getCarrier());
                    yFyerName.setText(data.getFyer());
                    djje.setText(data.getDjje());
                    codeStartCity.setText(data.getCodeStartCity());
                    codeEndCity.setText(data.getCodeEndCity());
                    cargomark.setText(data.getCargoMark());
                    cargoUnit.setText(data.getCargoUnit());
                    dealNo.setText(data.getDealNo());
                    vesseltype.setText(data.getVesselType());
                } else {
                    ToastUtils.showShort("查询数据为空！");
                }
            }
        };
        dqr.setCallback(rc);
        dqr.execute(new String[]{dealId});
    }

    /**
     * Runs QueryMbOwnerList with the session user id and builds the spinner from the result. The
     * adapter is set only on success with a non-empty list. On an empty list a toast is shown and
     * the spinner stays without items; on failure nothing is shown.
     */
    public final void loadTemplates() {
        ApiRequest dqr = new QueryMbOwnerList();
        DataCallback rc = new DataCallback<List<MemberBill>>() {
            @Override
            public void onComplete(boolean success, String msg, List<MemberBill> data) {

                if (success) {
                    // 判断数据是否为空
                    if (data != null && data.size() != 0) {
                        contracts.clear();
                        contracts.addAll(data);

                        templateNames.add("请选择");
                        for (MemberBill mb : contracts) {
                            templateNames.add(mb.getMbName());
                        }

                        // The adapter takes a snapshot array, so later changes to templateNames do
                        // not reach the spinner until a new adapter is set.
                        String[] ss = templateNames.toArray(new String[templateNames.size()]);

                        ArrayAdapter adapter = new ArrayAdapter(AddContractActivity.this, android.R.layout.simple_spinner_item, ss); //第一个参数为上下文，第二个参数为spinner界面，第三个为值
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item); //指定样式

                        Template.setAdapter(adapter); //设置
                    } else {
                        ToastUtils.showShort("合同模板数据为空！");
                    }
                }
            }

        };
        dqr.setCallback(rc);
        dqr.execute(new String[]{UserSession.getUserId()});
    }

    /**
     * The JSON made from a DealContract is parsed back as a ContractDetail before sending. Gson
     * copies only the fields whose names match in both classes and drops the rest. On success the
     * activity shows a toast and closes; on failure it shows the message from the callback.
     */
    public final void submitContract(String json) {
        ApiRequest cancelRequest = new ContractSubmitRequest();
        DataCallback callback = new DataCallback<String>() {
            @Override
            public void onComplete(boolean success, String msg, String data) {
                if (success) {
                    ToastUtils.showShortRes(R.string.prompt_add_success);
                    finish();
                } else {
                    ToastUtils.showShort(msg);
                }
            }
        };
        cancelRequest.setCallback(callback);
        cancelRequest.execute(new Object[]{new Gson().fromJson(json, ContractDetail.class)});
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.commit:
                DealContract dealContract = new DealContract();
                // The creator account is picked by user type. Type 6 sets the fyer creator and
                // type 11 sets the carrier creator. Type 10 sets whichever side's code in
                // contractInfo equals the session user id. Any other type, or type 10 with no
                // match, leaves both creators unset.
                if (UserSession.getUserType() == 6) {
                    dealContract.setFyerCreator(UserSession.getAccount());
                } else if (UserSession.getUserType() == 11) {
                    dealContract.setCarrierCreator(UserSession.getAccount());
                } else if (UserSession.getUserType() == 10) {
                    if (UserSession.getUserId().equals(contractInfo.getCodeCarrier())) {
                        dealContract.setCarrierCreator(UserSession.getAccount());
                    } else if (UserSession.getUserId().equals(contractInfo.getCodeFyer())) {
                        dealContract.setFyerCreator(UserSession.getAccount());
                    }
                }
                dealContract.setDealId(dealId);
                dealContract.setDealNo(dealNo.getText().toString());
                dealContract.setPalletId(palletId);
                // The party codes come from the loaded deal detail, not from the screen, so they
                // stay null if the detail request has not returned.
                dealContract.setCodeCarrier(contractInfo.getCodeCarrier());
                dealContract.setCodeFyer(contractInfo.getCodeFyer());
                dealContract.setDjje(djje.getText().toString());
                dealContract.setHuosun(huosun.getText().toString());
                dealContract.setWypc(wypc.getText().toString());
                dealContract.setRemark(remark.getText().toString());

                dealContract.setDdsj(ddsj.getText().toString());
                dealContract.setYfjsfs(yfjsfs.getText().toString());
                dealContract.setFfrq(ffrq.getText().toString());
                dealContract.setFyerName(yFyerName.getText().toString());
                dealContract.setCarrierName(jCarrierName.getText().toString());

                dealContract.setState("0");

                String json1 = new Gson().toJson(dealContract);

                submitContract(json1);

                break;
            case R.id.close:
                // 点击关闭按钮
                finish();

                break;
            case R.id.ddsj:
                showDatePicker(ddsj);
                break;
            case R.id.ffrq:
                showDatePicker(ffrq);
                break;
        }
    }

    /**
     * The order matters: the layout must exist before ButterKnife binds views from it, and
     * initContract uses those bound views.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_contract);
        ButterKnife.bind(this);
        initContract();
    }

    /**
     * Opens the picker preset to the date already in the field, and writes the picked date back
     * into the same field.
     */
    public void showDatePicker(final TextView view) {
        String date = view.getText().toString();
        Date d = null;
        if (date != null && !date.equals("")) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            ParsePosition pos = new ParsePosition(0);
            // Parsing with a ParsePosition returns null instead of throwing when the text does not
            // match yyyy-MM-dd. Blank text also leaves d null.
            d = sdf.parse(view.getText().toString(), pos);
        }

        final DateTimeDialog dialog = new DateTimeDialog(this, PickerType.YEAR_MONTH_DAY, false, "");
        dialog.setDate(d);

        dialog.setOnDateSelectListener(new DateTimeDialog.DateSelectListener() {
            @Override
            public void onDateSelected(Date date) {
                // The picked date is written in the same pattern that parsing expects, so
                // reopening the picker starts from the date just chosen.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                view.setText(sdf.format(date));
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
