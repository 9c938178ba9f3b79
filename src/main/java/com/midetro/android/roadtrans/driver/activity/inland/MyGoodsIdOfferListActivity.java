/*
 * Shows the offers for one pallet and lets the user act on a single offer through two confirmation
 * dialogs. onCreate binds views, reads the pallet id from the launching intent, inflates both
 * dialog layouts once, wires up the list and pull-to-refresh, and then loads the offers.
 * loadOffers fills the offers list given to the adapter. Each of the three offer actions sends one
 * request and, on success, reloads the list through refreshOffers. The activity is passed to the
 * adapter and implements ShareCallback; its two callbacks open the agree or refuse dialog, whose
 * buttons choose the request to send.
 */
package com.midetro.android.roadtrans.driver.activity.inland;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.adapter.freshwater.MyGoodsOfferListRecycleViewAdapter;
import com.midetro.android.roadtrans.driver.utils.DividerItemDecoration;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.net.request.ResultCallback;
import app.api.request.ToolbarHelper;
import cargo.model.MyGoodsOfferItem;
import app.api.trade.PalletListRequest;
import app.api.trade.SubmitBidCancel;
import app.api.trade.SubmitBidConfirm;
import app.api.trade.SubmitBidState;
import app.notify.ShareCallback;
import app.notify.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MyGoodsIdOfferListActivity extends AppCompatActivity implements ShareCallback {
    /**
     * This is the list given to the adapter's constructor. loadOffers clears and refills it in
     * place and never reassigns it, then calls notifyDataSetChanged.
     */
    public List<MyGoodsOfferItem> offers;
    public MyGoodsOfferListRecycleViewAdapter adapter;
    /**
     * Dialog content views are inflated once in initViews and reused for every dialog shown, so
     * the button and checkbox objects stay the same across showings.
     */
    public View agreeDialogView;
    public Button agreeButton, cancelButton;
    public View refuseDialogView;
    public Button refuseButton, refuseCancelButton;
    public CheckBox choiceCheckBox;
    /**
     * Read from the "pallet_id" intent extra and null if that extra is absent. It is the only
     * argument of every list request.
     */
    public String palletId;
    public RecyclerView OfferListRecycleView;
    public SwipeRefreshLayout OfferListSwipeRefreshLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_goods_id_offer_list);
        // Must come before initViews, which uses the RecyclerView and SwipeRefreshLayout fields
        // that this call fills.
        ButterKnife.bind(this);
        initViews();
    }

    public void initViews() {
        ToolbarHelper.initToolbar(this, R.string.title_offer_edit);
        offers = new ArrayList<>();

        Intent intent = getIntent();
        palletId = intent.getStringExtra("pallet_id");

        // Inflated without a parent; showAgreeDialog later attaches it as the dialog's custom
        // view.
        agreeDialogView = LayoutInflater.from(this).inflate(R.layout.choice_item_agree_goods_offer, null);
        choiceCheckBox = (CheckBox) agreeDialogView.findViewById(R.id.is_CheckBox);
        agreeButton = (Button) agreeDialogView.findViewById(R.id.agree);
        cancelButton = (Button) agreeDialogView.findViewById(R.id.cancel);

        // Both dialog layouts use the same ids (is_CheckBox, agree, cancel), so each lookup must
        // run on its own view. refuseButton is the refuse layout's agree button.
        refuseDialogView = LayoutInflater.from(this).inflate(R.layout.choice_item_refuse_goods_offer, null);
        CheckBox refuseCheckBox = (CheckBox) refuseDialogView.findViewById(R.id.is_CheckBox);
        refuseButton = (Button) refuseDialogView.findViewById(R.id.agree);
        refuseCancelButton = (Button) refuseDialogView.findViewById(R.id.cancel);

        // The adapter gets the offers list and the activity itself, which implements
        // ShareCallback, whose methods open the dialogs.
        adapter = new MyGoodsOfferListRecycleViewAdapter(R.layout.list_item_offer_goods, offers, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        OfferListRecycleView.addItemDecoration(new DividerItemDecoration(MyGoodsIdOfferListActivity.this, 0, 20, ContextCompat.getColor(this, R.color.background)));
        // 设置下拉刷新的监听器
        OfferListSwipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    // A pull gesture reloads the whole list along the same path as the first load.
                    @Override
                    public void onRefresh() {
                        refreshOffers(MyGoodsIdOfferListActivity.this);
                    }
                });
        OfferListRecycleView.setLayoutManager(linearLayoutManager);
        OfferListRecycleView.setHasFixedSize(true);
        OfferListRecycleView.setAdapter(adapter);
        // The first load runs after the adapter is attached, so its notifyDataSetChanged reaches
        // the RecyclerView.
        loadOffers();
    }

    /**
     * Shows the spinner and requests the pallet's offers. When the callback arrives, it hides the
     * spinner and replaces the list's contents.
     */
    public final void loadOffers() {
        // 设置正在刷新的图标是可见的
        OfferListSwipeRefreshLayout.setRefreshing(true);
        final ApiRequest request = new PalletListRequest();

        request.setCallback(new DataCallback<List<MyGoodsOfferItem>>() {
            @Override
            public void onFinish(boolean isSucceed, String message, List<MyGoodsOfferItem> data) {
                OfferListSwipeRefreshLayout.setRefreshing(false);

                // The list is emptied before the result is checked, so a failed request also
                // leaves the screen empty, with the server message shown as a toast. For example,
                // three items returned on success leave offers with exactly three entries,
                // whatever it held before.
                getOffers(MyGoodsIdOfferListActivity.this).clear();

                if (isSucceed) {
                    // A null result and an empty one are both treated as no data: a short toast
                    // appears and the emptied list is redrawn.
                    if (data == null || data.size() == 0) {
                        ToastUtils.showShort("暂无数据！");
                        getAdapter(MyGoodsIdOfferListActivity.this).notifyDataSetChanged();
                    } else {
                        getOffers(MyGoodsIdOfferListActivity.this).addAll(data);
                        getAdapter(MyGoodsIdOfferListActivity.this).notifyDataSetChanged();
                    }
                } else {
                    ToastUtils.showShort(message);
                    getAdapter(MyGoodsIdOfferListActivity.this).notifyDataSetChanged();
                }
            }
        });
        request.execute(new String[]{palletId});
    }

    /**
     * Reached from the agree dialog when its checkbox is ticked. It sends a SubmitBidCancel
     * request carrying the offer id. On success it shows prompt_do_success and reloads the list;
     * on failure it shows the server's message.
     */
    public final void acceptOffer(final String offerId) {
        ApiRequest acceptRequest = new SubmitBidCancel();

        acceptRequest.setCallback(new DataCallback<String>() {
            @Override
            public void onFinish(boolean isSucceed, String message, String result) {
                if (isSucceed) {
                    Toast.makeText(MyGoodsIdOfferListActivity.this,
                            R.string.prompt_do_success, Toast.LENGTH_SHORT).show();
                    refreshOffers(MyGoodsIdOfferListActivity.this);
                } else {
                    Toast.makeText(MyGoodsIdOfferListActivity.this,
                            message, Toast.LENGTH_SHORT).show();
                }
            }
        });

        acceptRequest.execute(new String[]{offerId});
    }

    /**
     * Reached from the agree dialog when its checkbox is not ticked. It sends a SubmitBidConfirm
     * request for the offer id.
     */
    public final void rejectOffer(final String offerId) {

        ApiRequest rejectRequest = new SubmitBidConfirm();

        // Uses ResultCallback, whose onFinish has no data argument. On failure it shows the fixed
        // prompt_do_failed text instead of the server message, unlike the other two actions.
        rejectRequest.setCallback(new ResultCallback<String>() {
            @Override
            public void onFinish(boolean isSucceed, String message) {
                if (isSucceed) {
                    Toast.makeText(MyGoodsIdOfferListActivity.this,
                            R.string.prompt_do_success, Toast.LENGTH_SHORT).show();
                    refreshOffers(MyGoodsIdOfferListActivity.this);
                } else {
                    Toast.makeText(MyGoodsIdOfferListActivity.this,
                            R.string.prompt_do_failed, Toast.LENGTH_SHORT).show();
                }
            }
        });

        rejectRequest.execute(new String[]{offerId});
    }

    /**
     * Sends a SubmitBidState request with two arguments in this order: the offer id, then a state
     * code. The refuse dialog passes "4" when its checkbox is ticked and "2" otherwise.
     */
    public final void submitOfferState(final String offerId, String state) {

        final ApiRequest request = new SubmitBidState();

        request.setCallback(new DataCallback<String>() {
            @Override
            public void onFinish(boolean isSucceed, String message, String result) {
                if (isSucceed) {
                    Toast.makeText(MyGoodsIdOfferListActivity.this,
                            R.string.prompt_do_success, Toast.LENGTH_SHORT).show();
                    refreshOffers(MyGoodsIdOfferListActivity.this);
                } else {
                    Toast.makeText(MyGoodsIdOfferListActivity.this,
                            message, Toast.LENGTH_SHORT).show();
                }
            }
        });
        request.execute(new String[]{offerId, state});
    }

    /**
     * Builds a new dialog on each call around the shared agree view. It then sets the buttons'
     * listeners again, replacing earlier ones, so a click acts on this offerId and not on one from
     * an earlier showing.
     */
    public void showAgreeDialog(final String offerId) {
        final MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(this);
        dialogBuilder.customView(agreeDialogView, false);
        dialogBuilder.backgroundColorRes(R.color.white);
        dialogBuilder.titleGravity(GravityEnum.CENTER);

        final MaterialDialog dialog = dialogBuilder.build();

        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_style);
        dialog.getWindow().getAttributes().windowAnimations = R.style.MyDialogAnimation;
        dialog.show();

        agreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checkbox keeps its state between showings because the same view is reused.
                // Ticked calls acceptOffer and unticked calls rejectOffer. Either way the dialog
                // closes at once, without waiting for the request.
                if (getChoiceCheckBox(MyGoodsIdOfferListActivity.this).isChecked()) {
                    acceptOfferFor(MyGoodsIdOfferListActivity.this, offerId);
                } else {
                    rejectOfferFor(MyGoodsIdOfferListActivity.this, offerId);
                }
                dialog.dismiss();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Follows the same pattern as showAgreeDialog but uses the refuse view. Both outcomes go
     * through submitOfferState, each with its own state code.
     */
    public void showRefuseDialog(final String offerId) {
        final MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(this);
        dialogBuilder.customView(refuseDialogView, false);
        dialogBuilder.backgroundColorRes(R.color.white);
        dialogBuilder.titleGravity(GravityEnum.CENTER);

        final MaterialDialog dialog = dialogBuilder.build();

        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_style);
        dialog.getWindow().getAttributes().windowAnimations = R.style.MyDialogAnimation;
        dialog.show();

        refuseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checkbox is looked up again from refuseDialogView on each click, which
                // returns the same CheckBox each time, since the view is inflated once.
                if (((CheckBox) refuseDialogView.findViewById(R.id.is_CheckBox)).isChecked()) {
                    submitOffer(MyGoodsIdOfferListActivity.this, offerId, "4");
                } else {
                    submitOffer(MyGoodsIdOfferListActivity.this, offerId, "2");
                }
                dialog.dismiss();
            }
        });

        refuseCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Opens the agree dialog for the offer id that the callback supplies.
     */
    @Override
    public void onShareSuccess(String offerId) {
        this.showAgreeDialog(offerId);
    }

    /**
     * Opens the refuse dialog for the offer id that the callback supplies.
     */
    @Override
    public void onShareFailed(String offerId) {
        this.showRefuseDialog(offerId);
    }

    /**
     * Static forwarders that take the activity explicitly. The listeners and callbacks above reach
     * the instance methods and fields through them.
     */
    public static void submitOffer(MyGoodsIdOfferListActivity activity, String offerId, String state) {
        activity.submitOfferState(offerId, state);
    }

    public static void acceptOfferFor(MyGoodsIdOfferListActivity activity, String offerId) {
        activity.acceptOffer(offerId);
    }

    public static void rejectOfferFor(MyGoodsIdOfferListActivity activity, String offerId) {
        activity.rejectOffer(offerId);
    }

    public static void refreshOffers(MyGoodsIdOfferListActivity activity) {
        activity.loadOffers();
    }

    /**
     * Returns a raw List, so callers get unchecked access to the activity's own offers list.
     */
    public static List getOffers(MyGoodsIdOfferListActivity activity) {
        return activity.offers;
    }

    public static MyGoodsOfferListRecycleViewAdapter getAdapter(MyGoodsIdOfferListActivity activity) {
        return activity.adapter;
    }

    public static CheckBox getChoiceCheckBox(MyGoodsIdOfferListActivity activity) {
        return activity.choiceCheckBox;
    }
}
