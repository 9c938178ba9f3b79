/*
 * Shows one cargo listing together with one bid placed on it, and lets the user edit and resubmit
 * that bid or void it. onCreate sets the layout and binds the views, then loadIntentData reads the
 * listing id and bid id from the Intent and fires two independent requests. Their callbacks fill
 * the cargo labels and the bid form, and the responses may arrive in either order. The bid's state
 * code decides which state labels appear and whether the form stays editable. onClick, wired by
 * the view binding, opens date pickers, validates and submits the form as JSON, or sends the void
 * request; a successful submit or void finishes the activity.
 */
package com.midetro.android.roadtrans.driver.activity.transaction;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.midetro.android.library.view.datetime.DateTimeDialog;
import com.midetro.android.roadtrans.driver.R;

import app.api.trade.DetailByIdRequest;
import app.api.trade.PalletInfoRequest;
import app.api.trade.RecordSubmitRequest;
import app.api.trade.SubmitBidState;
import cargo.model.PalletInfo;
import cargo.model.GoodsOffer;
import cargo.model.ItemDetail;
import app.notify.ToastUtils;
import app.core.UserSession;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.net.request.ResultCallback;
import app.api.request.ToolbarHelper;
import app.ui.wheel.PickerType;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

public class OfferListDetailsActivity extends AppCompatActivity {

    /**
     * Bid form inputs, assigned by the view binding during ButterKnife.bind and nulled by its
     * unbind. The bid detail callback fills them, and onClick reads them back.
     */
    public EditText offerAmount;
    public EditText offferWeight;
    public EditText linker;
    public EditText linkNo;
    public TextView startTime;
    public TextView overTime;
    public EditText remarkOffer;
    /**
     * Clickable layouts acting as buttons; their clicks arrive in onClick as R.id.commit and
     * R.id.close.
     */
    public LinearLayout commit;
    public LinearLayout close;


    // 货源详情控件
    public TextView codeStartCity;
    public TextView codeEndCity;
    public TextView cargomark;
    public TextView weight;
    public TextView cargoUnit;
    public TextView yxq;
    public TextView vesseltype;
    public TextView fhtime;
    public TextView duetime;
    public TextView price;
    public TextView goodsRemark;
    public TextView adder;
    public TextView goodsLinker;
    public TextView goodsLinkNo;
    /**
     * Shown, hidden or relabelled by the bid detail callback according to the bid's state code.
     */
    public TextView stateTextView;
    public LinearLayout stateLinearLayout;
    public LinearLayout commitLinearLayout;

    /**
     * Both ids come from the Intent extras "id" and "bjid" in loadIntentData and stay null when an
     * extra is absent. They must be set before loadOfferDetails or a submit runs.
     */
    public String offerId; // 货源id
    public String bjId;    // 报价id


    /**
     * 日期选择对话框
     */
    public void showDatePicker(final TextView textView) {
        // Stays null when the field is empty. SimpleDateFormat.parse with a ParsePosition also
        // returns null instead of throwing when the text does not start with a yyyy-MM-dd date, so
        // in either case the dialog gets no preselected date.
        Date selectedDate = null;
        if (!textView.getText().toString().equals("")){
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            ParsePosition pos = new ParsePosition(0);
            selectedDate = sdf.parse(textView.getText().toString(), pos);
        }

        final DateTimeDialog dialog = new DateTimeDialog(this, PickerType.YEAR_MONTH_DAY,false,"");
        dialog.setSelectedDate(selectedDate);
        dialog.setDateSelectListener(new DateTimeDialog.DateSelectListener() {
            @Override
            public void onDateSelected(Date date) {
                // Writes the chosen date back in the same yyyy-MM-dd pattern used for parsing, so
                // reopening the picker on that field preselects it, then dismisses the dialog
                // itself.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                textView.setText(sdf.format(date));
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * 删除报价
     */
    public final void deleteOffer(String id,String state) {
        // Sends the bid id with a target state; onClick passes "1", the same code the detail
        // callback treats as voided. On success it shows a toast and finishes the activity; on
        // failure it shows the server message and keeps the screen open.
        ApiRequest request  = new SubmitBidState();
        request.setCallback(new DataCallback<String>() {
            @Override
            public void onResult(boolean success, String message, String result) {

                if (success) {
                    Toast.makeText(OfferListDetailsActivity.this, R.string.prompt_delete_success,
                            Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(OfferListDetailsActivity.this, message,
                            Toast.LENGTH_SHORT).show();
                }
            }
        });
        request.execute(id,state);
    }


    /**
     * 取出intent的数据
     */
    public void loadIntentData() {
        ToolbarHelper.setupToolbar(this, R.string.title_offer_details);

        // Must run after binding, since the callbacks started by loadOfferDetails write into the
        // bound views.
        Intent intent = getIntent();
        offerId = intent.getStringExtra("id");
        bjId = intent.getStringExtra("bjid");

        loadOfferDetails();
    }

    /**
     * 装载货源详情
     */
    public final void loadOfferDetails() {
        // The cargo request is keyed by offerId. A successful response with a null body changes
        // nothing and shows no message, and a failure only shows the message as a toast.
        ApiRequest request = new PalletInfoRequest();
        request.setCallback(new DataCallback<PalletInfo>() {
            @Override
            public void onResult(boolean success, String message, PalletInfo detail) {
                if (success) {
                    if (detail != null) {
                        codeStartCity.setText(detail.getCodeStartCity());   // 起点
                        codeEndCity.setText(detail.getCodeEndCity());       // 目的地
                        cargomark.setText(detail.getCargomark());           //品名
                        weight.setText(detail.getWeight());                 //预载重
                        cargoUnit.setText(detail.getCargoUnit());           //货类
                        yxq.setText(detail.getYxq());                       // 有效期
                        vesseltype.setText(detail.getVesseltype());         //箱型
                        fhtime.setText(detail.getFhtime());                 // 发货时间
                        duetime.setText(detail.getDuetime());               //运达时限
                        price.setText(detail.getPrice());                   //一口价
                        goodsRemark.setText(detail.getGoodsRemark());       //备注
                        adder.setText(detail.getAdder());                   //发布人
                        goodsLinker.setText(detail.getGoodsLinker());       //联系人
                        goodsLinkNo.setText(detail.getGoodsLinkNo());       //联系电话

                    }
                } else {
                    ToastUtils.showShort(message);
                }
            }
        });
        request.execute(offerId);

        //报价详情
        request = new DetailByIdRequest();
        request.setCallback(new ResultCallback<ItemDetail>() {
            @Override
            public void onResult(boolean success, ItemDetail detail) {
                // Unlike the cargo callback, a failed or empty bid response is dropped without any
                // message.
                if (!success || detail == null) {
                    return;
                }

                offerAmount.setText(detail.getOfferAmount());
                offferWeight.setText(detail.getOfferWeight());
                linker.setText(detail.getLinker());
                linkNo.setText(detail.getLinkNo());
                startTime.setText(detail.getStartTime());
                overTime.setText(detail.getOverTime());
                remarkOffer.setText(detail.getRemarkOffer());
                // States "1", "3" and "4" are final: they hide the commit row and disable every
                // bid input, leaving the form read-only. States "0" and "2" leave it editable, and
                // any other code only fills the fields. A null state would throw
                // NullPointerException, as a switch on a String does.
                switch (detail.getState()) {
                    case "0":       //报价状态进行中
                        stateTextView.setText("进行中");
                        break;
                    case "1":    //报价状态作废
                        stateTextView.setText("作废（删除）");
                        commitLinearLayout.setVisibility(View.GONE);
                        offerAmount.setEnabled(false);
                        offferWeight.setEnabled(false);
                        linker.setEnabled(false);
                        linkNo.setEnabled(false);
                        startTime.setEnabled(false);
                        overTime.setEnabled(false);
                        remarkOffer.setEnabled(false);
                        break;
                    case "2":    // 报价状态被拒绝
                        stateTextView.setText("被拒绝");
                        break;
                    case "3":   // 报价状态成交
                        stateTextView.setText("成交");
                        commitLinearLayout.setVisibility(View.GONE);
                        offerAmount.setEnabled(false);
                        offferWeight.setEnabled(false);
                        linker.setEnabled(false);
                        linkNo.setEnabled(false);
                        startTime.setEnabled(false);
                        overTime.setEnabled(false);
                        remarkOffer.setEnabled(false);
                        break;
                    case "4":   // 报价状态交易中止
                        stateTextView.setText("交易已结束，很遗憾，未能成交");
                        commitLinearLayout.setVisibility(View.GONE);
                        offerAmount.setEnabled(false);
                        offferWeight.setEnabled(false);
                        linker.setEnabled(false);
                        linkNo.setEnabled(false);
                        startTime.setEnabled(false);
                        overTime.setEnabled(false);
                        remarkOffer.setEnabled(false);
                        break;
                    default:

                        break;
                }
                // A second pass adjusts the state row. Only "0" hides the whole stateLinearLayout,
                // so an in-progress bid shows no state label at all.
                switch (detail.getState()) {
                    case "0":       //报价状态进行中
                        stateLinearLayout.setVisibility(View.GONE);
                        break;
                    case "1":    //报价状态作废
                        stateTextView.setText("作废（删除）");
                        break;

                    default:

                        break;
                }
            }
        });
        request.execute(bjId);
    }

    /**
     * 发送报价
     */
    public final void submitOffer(String json) {
        // Posts the serialized GoodsOffer. As in deleteOffer, success shows a toast and finishes
        // the activity, while failure leaves the typed values in place for another try.
        ApiRequest request  = new RecordSubmitRequest();
        request.setCallback(new DataCallback<String>() {
            @Override
            public void onResult(boolean success, String message, String result) {

                if (success) {
                    Toast.makeText(OfferListDetailsActivity.this, R.string.prompt_submit_success,
                            Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(OfferListDetailsActivity.this, message,
                            Toast.LENGTH_SHORT).show();
                }
            }
        });
        request.execute(json);
    }

    public void onClick(View v){
        switch (v.getId()){
            case R.id.start_time:
                showDatePicker(startTime);
                break;
            case R.id.over_time:
                showDatePicker(overTime);
                break;
            case R.id.commit:
                 // Checks run in order and stop at the first empty field, so with both amount and
                 // weight blank only the amount message appears. Start time, over time and remark
                 // are not checked and may be sent as empty strings.
                 if (offerAmount.getText().toString().isEmpty()) {
                    ToastUtils.showShort("报价金额不能为空！");
                } else if (offferWeight.getText().toString().isEmpty()) {
                    ToastUtils.showShort("预载重不能为空！");
                } else if (linker.getText().toString().isEmpty()) {
                    ToastUtils.showShort("联系人不能为空！");
                }else if (linkNo.getText().toString().isEmpty()) {
                     ToastUtils.showShort("联系电话不能为空！");
                 }
                 else {
                // The payload carries both ids from the Intent, the raw text of each input, and
                // the session's account and user id read at click time.
                GoodsOffer bj = new GoodsOffer();

                bj.setOfferId(offerId);
                bj.setBjId(bjId);

                bj.setOfferAmount(offerAmount.getText().toString());
                bj.setWeight(offferWeight.getText().toString());
                bj.setLinker(linker.getText().toString());
                bj.setLinkNo(linkNo.getText().toString());
                bj.setStartTime(startTime.getText().toString());
                bj.setOverTime(overTime.getText().toString());
                bj.setRemarkOffer(remarkOffer.getText().toString());
                bj.setAccount(UserSession.getAccount());
                bj.setUserId(UserSession.getUserId());

                // Gson serializes the GoodsOffer's fields into the JSON string that submitOffer
                // passes to the request unchanged.
                String json = new Gson().toJson(bj);
                submitOffer(json);
                 }
                break;
            case R.id.close:
                // Voids the bid by sending state "1" right away, with no confirmation step.
                deleteOffer(bjId,"1");
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind, whose required lookups would throw on
        // a missing view. Binding must come before loadIntentData because the request callbacks
        // use the bound fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offer_list_details);
        ButterKnife.bind(this);

        loadIntentData();
    }
}
