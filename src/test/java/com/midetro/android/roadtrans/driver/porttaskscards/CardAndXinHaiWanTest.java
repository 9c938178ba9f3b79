/*
 * Checks the long-term port card screens and the Xinhaiwan 24-hour, shift and send or receive
 * screens. Each is built directly with Robolectric, except the reissue test, which enters from the
 * hub as CARRIER5. Every test logs in as DRIVER4 first and logs out after. The Xinhaiwan screens
 * need a token, which fetchToken gets with a synchronous LoginTask and writes to the
 * xinHaiWanToken preferences before the screen is built. Each test then idles until the screen's
 * list or view is filled and compares it with the server's records.
 */
package com.midetro.android.roadtrans.driver.porttaskscards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.midetro.android.roadtrans.driver.AppTestSupport;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.order.OrderInfoToPayActivity;
import com.midetro.android.roadtrans.driver.activity.yscard.YsCardApplyDetailActivity;
import com.midetro.android.roadtrans.driver.activity.yscard.YsCardApplyBuyCardActivity;
import com.midetro.android.roadtrans.driver.activity.yscard.YsCardApplyListInfoActivity;
import com.midetro.android.roadtrans.driver.activity.yscard.YsCardVehicleCardRecordActivity;
import com.midetro.android.roadtrans.driver.activity.ystask.YsTaskSendReceiveTotalActivity;
import com.midetro.android.roadtrans.driver.activity.ystask.YsTaskXinHaiWan24HourActivity;
import com.midetro.android.roadtrans.driver.activity.ystask.YsTaskXinHaiWan24HourDetailActivity;
import com.midetro.android.roadtrans.driver.activity.ystask.YsTaskXinHaiWanDangBanActivity;
import com.midetro.android.roadtrans.driver.activity.ystask.YsTaskXinHaiWanReceiveConfirmActivity;
import com.midetro.android.roadtrans.driver.activity.ystask.YsTaskXinHaiWanSendConfirmActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.notify.ClickThrottle;
import confirm.LoginTask;
import server.Store;

/**
 * Long-term port cards (detail, card records) and the Xinhaiwan 24-hour and shift screens.
 */
@RunWith(RobolectricTestRunner.class)
public class CardAndXinHaiWanTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @Before
    public void login() {
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
    }

    @After
    public void logout() {
        AppTestSupport.logout();
    }

    /** YsCardApplyDetailActivity, opened with the list's id_tag. */
    @Test
    public void cardApplyDetail() {
        Intent intent = new Intent(AppTestSupport.app(), YsCardApplyDetailActivity.class);
        intent.putExtra("id_tag", "7201");
        YsCardApplyDetailActivity activity =
                Robolectric.buildActivity(YsCardApplyDetailActivity.class, intent).setup().get();
        // The detail arrives asynchronously, so the test waits on the truck text and reads the
        // other fields only after it.
        AppTestSupport.idleUntil("detail", () -> "辽B7A001".equals(activity.vh.truckNo.getText().toString()));
        assertEquals("大连海运物流", activity.vh.company.getText().toString());
        // audited by the platform and the port (state 2): the detail names its 挂靠 mark and both audit times
        assertEquals("非挂靠", activity.vh.markRely.getText().toString());
        java.util.ArrayList<android.view.View> audited = new java.util.ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the given string, so exactly one
        // step in the step view must name the port's first audit together with its time.
        activity.stepView.findViewsWithText(audited, "码头已初审,审核时间【2026-12-02 09:00:00】", android.view.View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, audited.size());
        // a permit that comes without a state code is shown, its state empty
        app.transport.model.TruckPermit noState = new app.transport.model.TruckPermit();
        // bindDetail and buildSteps are called directly with an empty TruckPermit, to show that a
        // missing state code leaves the state text empty rather than failing.
        activity.bindDetail(noState);
        activity.buildSteps(noState);
        assertEquals("", activity.vh.codeState.getText().toString());
    }

    /** A card whose detail the server refuses: the spinner goes away on each reload, not only the first. */
    @Test
    public void cardApplyDetailRefusedTwice() {
        Intent intent = new Intent(AppTestSupport.app(), YsCardApplyDetailActivity.class);
        intent.putExtra("id_tag", "7299");
        // The answer count taken before the screen opens lets the waits below count only this
        // test's calls to the endpoint: first 1, then 2.
        int[] before = AppTestSupport.answered("yscard/getYsCardApplyByID");
        org.robolectric.android.controller.ActivityController<YsCardApplyDetailActivity> controller =
                Robolectric.buildActivity(YsCardApplyDetailActivity.class, intent).setup();
        AppTestSupport.idleUntilAnswered(before, 1, "yscard/getYsCardApplyByID");
        // Pausing and resuming makes the screen request the detail again, and the second wait
        // confirms that the second answer came back.
        controller.pause().resume();
        AppTestSupport.idleUntilAnswered(before, 2, "yscard/getYsCardApplyByID");
        // Checked only after the second refusal, so a loading dialog that was hidden after the
        // first refusal alone would still show here.
        assertFalse(controller.get().dialog.isShowing());
    }

    /** YsCardVehicleCardRecordActivity, opened with the list's yscardid: that card's records. */
    @Test
    public void cardRecords() {
        Intent intent = new Intent(AppTestSupport.app(), YsCardVehicleCardRecordActivity.class);
        intent.putExtra("yscardid", "7201");
        YsCardVehicleCardRecordActivity activity =
                Robolectric.buildActivity(YsCardVehicleCardRecordActivity.class, intent).setup().get();
        AppTestSupport.idleUntil("records", () -> !activity.records.isEmpty());
        assertEquals("辽B7A001", activity.records.get(0).getPlateNumber());
        // Only the one record of card 7201 comes back.
        assertEquals(1, activity.records.size());
    }

    /** The token as YsTaskSendReceiveTotalActivity gets and keeps it. */
    static void fetchToken() {
        // Uses the account that most of the Xinhaiwan screens here share;
        // sendConfirmRecordsTheAccount passes a different one.
        fetchToken("admin", "PASSWORD_PLACEHOLDER");
    }

    static void fetchToken(String name, String password) {
        LoginTask task = new LoginTask();
        // executeSync returns whether the login succeeded, as shiftSummary checks; here that
        // result is ignored and getResult is stored as the token.
        task.executeSync(name, password, "26");
        // commit writes synchronously, so the token is in the preferences before the next line
        // builds a screen.
        AppTestSupport.app().getSharedPreferences("xinHaiWanToken", Context.MODE_PRIVATE).edit()
                .putString("token", task.getResult()).commit();
    }

    /** YsTaskSendReceiveTotalActivity fetches a token, and its clear-token item fetches a new one the same day. */
    @Test
    public void sendReceiveMenuClearsItsToken() {
        YsTaskSendReceiveTotalActivity menu =
                Robolectric.buildActivity(YsTaskSendReceiveTotalActivity.class).setup().get();
        SharedPreferences pref = menu.getSharedPreferences("xinHaiWanToken", Context.MODE_PRIVATE);
        // No fetchToken here: the screen fetches and stores its own token while it starts.
        AppTestSupport.idleUntil("token", () -> !pref.getString("token", "").isEmpty());
        String used = pref.getString("token", "");
        shadowOf(menu).clickMenuItem(R.id.clear_token);
        // The wait passes once a non-empty token is stored again; the assertNotEquals then shows
        // it is a new token and not the old one left in place.
        AppTestSupport.idleUntil("new token", () -> !pref.getString("token", "").isEmpty());
        assertNotEquals(used, pref.getString("token", ""));
    }

    /** YsTaskXinHaiWan24HourActivity lists the weighing records; a row opens its detail. */
    @Test
    public void weighing24HourAndDetail() {
        // The token is stored first because the screen is built right after and loads its list on
        // start.
        fetchToken();
        YsTaskXinHaiWan24HourActivity activity =
                Robolectric.buildActivity(YsTaskXinHaiWan24HourActivity.class).setup().get();
        // The first weighing record of the list is ticket T7001.
        AppTestSupport.idleUntil("24h list", () -> !activity.allOrders.isEmpty());
        assertEquals("T7001", activity.allOrders.get(0).getTicket());

        Intent intent = new Intent(AppTestSupport.app(), YsTaskXinHaiWan24HourDetailActivity.class);
        // The detail receives the whole record as an extra and shows it at setup, which is why its
        // text is read without any idling.
        intent.putExtra("item_tag", activity.allOrders.get(0));
        YsTaskXinHaiWan24HourDetailActivity detail =
                Robolectric.buildActivity(YsTaskXinHaiWan24HourDetailActivity.class, intent).setup().get();
        assertEquals("海宏轮", detail.views.shipTextView.getText().toString());
        assertEquals("辽B7A001", detail.views.truckTextView.getText().toString());
    }

    /** YsTaskXinHaiWanDangBanActivity lists the shift summary; without a token the server refuses. */
    @Test
    public void shiftSummary() {
        fetchToken();
        YsTaskXinHaiWanDangBanActivity activity =
                Robolectric.buildActivity(YsTaskXinHaiWanDangBanActivity.class).setup().get();
        // The shift summary's first row carries bill number BL7001.
        AppTestSupport.idleUntil("summary", () -> !activity.items.isEmpty());
        assertEquals("BL7001", activity.items.get(0).getBillNumber());

        LoginTask wrong = new LoginTask();
        // A wrong password makes executeSync return false.
        assertFalse(wrong.executeSync("admin", "wrong", "26"));
    }
    /**
     * YsCardApplyListInfoActivity (MainFragment menu): the user's card applications; its button
     * opens YsCardApplyBuyCardActivity, which lists the cards to buy.
     */
    @Test
    public void cardApplicationsAndBuyList() {
        YsCardApplyListInfoActivity list = Robolectric.buildActivity(YsCardApplyListInfoActivity.class,
                new Intent(AppTestSupport.app(), YsCardApplyListInfoActivity.class)).setup().get();
        AppTestSupport.idleUntil("applications", () -> !list.items.isEmpty());
        assertEquals("辽B7A001", list.items.get(0).getPlateNumber());
        // The intent for the buy screen is taken from the list's shadow and then used to build
        // that screen.
        list.floatingButton.performClick();
        Intent next = org.robolectric.Shadows.shadowOf(list).getNextStartedActivity();
        assertEquals(YsCardApplyBuyCardActivity.class.getName(), next.getComponent().getClassName());

        YsCardApplyBuyCardActivity buy = Robolectric.buildActivity(YsCardApplyBuyCardActivity.class, next).setup().get();
        AppTestSupport.idleUntil("cards to buy", () -> !buy.goodsList.isEmpty());
        assertEquals("辽B7A001", buy.goodsList.get(0).getPlateNumber());
    }
    /**
     * CARRIER5 from the hub's 长期卡申购: its GTK_2 card (final state, not due) shows 未到期, and a finger
     * on its 补卡 opens the reissue purchase of that card.
     */
    @Test
    public void reissueFromTheCardList() {
        // Drops DRIVER4's login so that the hub entry runs for CARRIER5.
        AppTestSupport.logout();
        YsCardApplyListInfoActivity list = Robolectric.buildActivity(YsCardApplyListInfoActivity.class,
                AppTestSupport.openFromHub("CARRIER5", 5)).setup().visible().get();
        // Waits until row 0 has a holder as well as data, because the row view is read from that
        // holder.
        AppTestSupport.idleUntil("cards", () -> !list.items.isEmpty()
                && list.recyclerView.findViewHolderForAdapterPosition(0) != null);
        View row = list.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("未到期", ((TextView) row.findViewById(R.id.list_item_yscard_apply_markdue_view)).getText().toString());
        AppTestSupport.scrollAndFingerOn(row.findViewById(R.id.list_item_yscard_apply_buka_btn));
        AppTestSupport.idleUntil("reissue", () -> org.robolectric.Shadows.shadowOf(list).peekNextStartedActivity() != null);
        Intent next = org.robolectric.Shadows.shadowOf(list).getNextStartedActivity();
        assertEquals(OrderInfoToPayActivity.class.getName(), next.getComponent().getClassName());
        OrderInfoToPayActivity pay = Robolectric.buildActivity(OrderInfoToPayActivity.class, next).setup().visible().get();
        // The pay screen holds card 7202 as its first goods entry, with the card's plate in its
        // title and a total of 30.00.
        assertEquals("7202", pay.goodsList.get(0).getId());
        assertEquals("车牌号:苏G54321", pay.goodsList.get(0).getTitle());
        assertEquals("30.00", pay.totalPriceView.getText().toString());
    }
    /**
     * The older send and receive confirmation screens (from YsTaskSendReceiveTotalActivity) load
     * the open consignments of their type: SG to send, JG to receive.
     */
    @Test
    public void olderSendAndReceiveConsignments() {
        fetchToken();
        YsTaskXinHaiWanSendConfirmActivity send =
                Robolectric.buildActivity(YsTaskXinHaiWanSendConfirmActivity.class).setup().get();
        AppTestSupport.idleUntil("send consignments", () -> !send.consignments.isEmpty());
        // The send screen gets the SG consignments, so WT7001 comes first; the receive screen gets
        // only the one JG consignment, WT7002.
        assertEquals("WT7001", send.consignments.get(0).getConsign());
        YsTaskXinHaiWanReceiveConfirmActivity receive =
                Robolectric.buildActivity(YsTaskXinHaiWanReceiveConfirmActivity.class).setup().get();
        AppTestSupport.idleUntil("receive consignments", () -> !receive.consignList.isEmpty());
        assertEquals("WT7002", receive.consignList.get(0).getConsign());
        assertEquals(1, receive.consignList.size());
    }

    /** The send confirmation records the Xinhaiwan account that confirms. */
    @Test
    public void sendConfirmRecordsTheAccount() {
        // another Xinhaiwan account than the one the other screens use
        fetchToken("xhw7", "777777");
        YsTaskXinHaiWanSendConfirmActivity send =
                Robolectric.buildActivity(YsTaskXinHaiWanSendConfirmActivity.class).setup().get();
        AppTestSupport.idleUntil("send consignments", () -> !send.consignments.isEmpty());
        // the truck as the plate dialog sets it
        send.views.selectVehicleView.setText("辽B7A001");
        // The cargo for the truck is loaded by calling loadCargoInfo once the plate text is set;
        // the wait then looks for ticket T7501.
        send.loadCargoInfo();
        AppTestSupport.idleUntil("cargo", () -> "T7501".equals(send.views.ticketView.getText().toString()));
        // Setting the static lastClickTime to 0 lets the confirm click count regardless of clicks
        // made earlier in the run.
        ClickThrottle.lastClickTime = 0;
        send.views.confirmButton.performClick();
        Store.Rec ticket = AppTestSupport.server().store.coll("xhwticket").find("7501");
        AppTestSupport.idleUntil("confirmed", () -> "1".equals(ticket.get("confirm")));
        // confirmUser holds xhw7, the account whose token was stored for this test, not the admin
        // account the other tests use.
        assertEquals("xhw7", ticket.get("confirmUser"));
    }
}
