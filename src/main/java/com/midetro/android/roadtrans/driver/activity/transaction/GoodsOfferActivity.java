/*
 * Collects an offer for one item and submits it as JSON. The item id comes from the intent's "id"
 * extra, and the two contact fields are pre-filled from UserSession. onClick, reached through the
 * view binding, handles four ids. Commit checks four required fields, builds a GoodsOffer with the
 * session account and user id, serializes it with Gson and sends it. Close finishes the activity.
 * The two time fields open a year-month-day picker that writes its result back into the clicked
 * TextView. A successful submit shows a toast and finishes the activity.
 */
package com.midetro.android.roadtrans.driver.activity.transaction;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.midetro.android.library.view.datetime.DateTimeDialog;
import com.midetro.android.roadtrans.driver.R;

import app.core.UserSession;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.api.request.ToolbarHelper;
import app.ui.wheel.PickerType;
import cargo.model.GoodsOffer;
import app.api.trade.RecordSubmitRequest;
import app.notify.ToastUtils;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

public class GoodsOfferActivity extends AppCompatActivity {
    public TextView toolbarTitle;
    public Toolbar toolbar;
    public EditText offerAmount;
    public EditText weight;
    public EditText linker;
    public EditText linkNo;
    public TextView startTime;
    public TextView overTime;
    public EditText remark;
    public LinearLayout commit;
    public LinearLayout close;
    /**
     * Read from the intent in initView and copied into each offer as its goods id; null if the
     * extra is absent.
     */
    public String itemId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_offer);

        ButterKnife.bind(this);

        initView();
    }

    public void initView() {
        ToolbarHelper.setupToolbar(this, R.string.title_offer_goods);

        // These are only starting values: the user may edit both, and the commit check reads
        // whatever text is current.
        linker.setText(UserSession.getAddress());
        linkNo.setText(UserSession.getSessionKey());

        itemId = getIntent().getStringExtra("id");
    }

    /**
     * The switch handles exactly the four ids the binding wires to this method; any other id falls
     * through and does nothing.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.commit:
                // Checks run in order (offer amount, weight, contact, phone) and return at the
                // first empty one, so only one toast appears. For example, an amount of 5000 with
                // an empty weight shows the weight message and sends nothing. Whitespace counts as
                // non-empty, and the times and remark are never checked, so they may be sent as
                // empty strings.
                if (offerAmount.getText().toString().isEmpty()) {
                    ToastUtils.showShort("报价金额不能为空！");
                    return;
                }
                if (weight.getText().toString().isEmpty()) {
                    ToastUtils.showShort("预载重不能为空！");
                    return;
                }
                if (linker.getText().toString().isEmpty()) {
                    ToastUtils.showShort("联系人不能为空！");
                    return;
                }
                if (linkNo.getText().toString().isEmpty()) {
                    ToastUtils.showShort("联系电话不能为空！");
                    return;
                }
                GoodsOffer goodsOffer = new GoodsOffer();
                goodsOffer.setGoodsId(itemId);
                goodsOffer.setOfferAmount(offerAmount.getText().toString());
                goodsOffer.setWeight(weight.getText().toString());
                goodsOffer.setLinker(linker.getText().toString());
                goodsOffer.setLinkNo(linkNo.getText().toString());
                goodsOffer.setStartTime(startTime.getText().toString());
                goodsOffer.setOverTime(overTime.getText().toString());
                goodsOffer.setRemark(remark.getText().toString());
                // Account and user id come from UserSession at submit time, not from any field the
                // user can edit.
                goodsOffer.setAccount(UserSession.getAccount());
                goodsOffer.setUserId(UserSession.getUserId());

                // A new Gson instance serializes the whole offer, and the resulting string is the
                // only request argument.
                Gson gson = new Gson();
                String goodsOfferJson = gson.toJson(goodsOffer);

                submitOffer(goodsOfferJson);
                break;
            case R.id.close:
                this.finish();
                break;
            // Both time fields share one picker method and differ only in which TextView receives
            // the chosen date.
            case R.id.start_time:
                showDatePicker(startTime);
                break;
            case R.id.over_time:
                showDatePicker(overTime);
                break;
        }
    }

    /**
     * On success a string-resource toast is shown and the activity finishes. On failure the
     * returned message is shown and the form stays open, so the user can retry.
     */
    public final void submitOffer(String offerJson) {
        ApiRequest apiRequest = new RecordSubmitRequest();
        apiRequest.setCallback(new DataCallback<String>() {
            @Override
            public void onResult(boolean isSuccess, final String msg, String data) {
                if (isSuccess) {
                    Toast.makeText(GoodsOfferActivity.this, R.string.prompt_submit_success, Toast.LENGTH_SHORT).show();
                    GoodsOfferActivity.this.finish();
                } else {
                    Toast.makeText(GoodsOfferActivity.this, msg, Toast.LENGTH_SHORT).show();
                }
            }
        });
        apiRequest.execute(new String[]{offerJson});
    }

    public void showDatePicker(final TextView tv) {

        Date date = null;
        // An empty field leaves date null. Otherwise parse with a ParsePosition returns null
        // instead of throwing when the text does not match, and it ignores any characters left
        // after the day.
        if (!tv.getText().toString().equals("")) {
            SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd");
            ParsePosition pos = new ParsePosition(0);
            date = fmt.parse(tv.getText().toString(), pos);
        }

        // dialog is final so the listener below can dismiss the same instance.
        final DateTimeDialog dialog = new DateTimeDialog(this, PickerType.YEAR_MONTH_DAY, false, "");
        dialog.setSelectedDate(date);
        dialog.setOnDateSelectListener(new DateTimeDialog.DateSelectListener() {
            @Override
            public void onDateSelected(Date date) {
                // Writing back with the same yyyy-MM-dd pattern used for parsing means reopening
                // the picker on this field starts from the day chosen last time.
                SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd");
                tv.setText(fmt.format(date));

                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
