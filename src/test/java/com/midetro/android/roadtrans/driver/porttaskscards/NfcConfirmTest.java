/*
 * Robolectric tests for the NFC card screens and the cargo confirmation list and detail, all run
 * as DRIVER4 against the server that AppTestSupport.server() provides once per class. Card numbers
 * reach the screens through onNewIntent or onInput, not through a real tag. Results are checked on
 * screen and in the ysnfc records of the server store. The static helpers row and text lay out the
 * confirmation RecyclerView and read a TextView for the list and detail tests. One test switches
 * the UserSession singleton to MT_LH and resets it in a finally block, so later tests are not
 * affected.
 */
package com.midetro.android.roadtrans.driver.porttaskscards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.AppTestSupport;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.nfc.SearchTruckNoActivity;
import com.midetro.android.roadtrans.driver.activity.nfc.SubNfcActivity;
import com.midetro.android.roadtrans.driver.activity.nfc.YsTaskInfoByNFCCardActivity;
import com.midetro.android.roadtrans.driver.activity.ystask.xinhaiwan.YsYktNfcConfirmDetailActivity;
import com.midetro.android.roadtrans.driver.activity.ystask.xinhaiwan.YsYktNfcConfirmListActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.core.UserSession;
import app.transport.model.CargoConfirmRecord;
import base.core.shared.app.driver.constant.type.MtType;
import server.Store;

/**
 * NFC card look-up and the cargo confirmation list and detail, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class NfcConfirmTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @Before
    public void login() {
        // Every test starts logged in as DRIVER4; confirm_userone and confirm_usertwo are expected
        // to hold this login.
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
    }

    @After
    public void logout() {
        AppTestSupport.logout();
    }

    /** SubNfcActivity: a tag's id comes back to the starter as the hex card number. */
    @Test
    public void subNfcReturnsCardNumber() {
        // SubNfcActivity is built without an Intent; its title starts at the card-read prompt.
        SubNfcActivity activity = Robolectric.buildActivity(SubNfcActivity.class).setup().get();
        assertEquals("读取港通卡", activity.titleView.getText().toString());

        // A tag-discovered Intent with EXTRA_ID bytes is handed straight to onNewIntent, as the
        // system delivers a tag to an activity that is already running.
        Intent tag = new Intent(NfcAdapter.ACTION_TAG_DISCOVERED);
        tag.putExtra(NfcAdapter.EXTRA_ID, new byte[]{0x0A, 0x1B});
        activity.onNewIntent(tag);
        assertEquals("读卡成功", activity.titleView.getText().toString());
        // The activity finishes only after a delay, so the main looper is advanced by 600 ms
        // before checking that it finished with RESULT_OK. Only the presence of cardNo is checked,
        // not its format.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertNotNull(shadowOf(activity).getResultIntent().getStringExtra("cardNo"));

        // A tag Intent without EXTRA_ID makes the read fail, and the title shows the failure.
        activity.onNewIntent(new Intent(NfcAdapter.ACTION_TAG_DISCOVERED).putExtra("other", 1));
        assertEquals("读卡失败", activity.titleView.getText().toString());
    }

    /** YsTaskInfoByNFCCardActivity: a card number loads the gate task; confirming stores it. */
    @Test
    public void cardLookupAndConfirm() {
        YsTaskInfoByNFCCardActivity activity =
                Robolectric.buildActivity(YsTaskInfoByNFCCardActivity.class).setup().get();
        View confirm = activity.findViewById(R.id.yscard_info_nfc_confirm_btn);

        // onInput takes a card number as if it had been read; the vehicle text fills once the gate
        // task arrives from the server.
        activity.onInput("3000123458");
        TextView vehicle = activity.findViewById(R.id.yscard_nfc_info_vehicle);
        AppTestSupport.idleUntil("gate task", () -> "辽B7A003".equals(vehicle.getText().toString()));
        // The confirm button is visible once a task is loaded.
        assertEquals(View.VISIBLE, confirm.getVisibility());

        // Confirm first asks in an AlertDialog; only its positive button sends the confirmation.
        confirm.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The button hides when the answer comes back. Store record 7101 then has DRIVER4 as
        // confirm_userone and state "0".
        AppTestSupport.idleUntil("confirm", () -> confirm.getVisibility() == View.GONE);
        Store.Rec rec = AppTestSupport.server().store.coll("ysnfc").find("7101");
        assertEquals("DRIVER4", rec.get("confirm_userone"));
        assertEquals("0", rec.get("state"));

        // an unknown card typed into the external reader's dialog: the code's own message, no confirm button
        activity.findViewById(R.id.yscard_nfc_info_getMachinenfc_btn).performClick();
        // The latest dialog is the reader's input dialog; it is filled and confirmed through its
        // own views, as a user would.
        Dialog input = ShadowDialog.getLatestDialog();
        ((TextView) input.findViewById(R.id.et_msg)).setText("999");
        input.findViewById(R.id.btn_pos).performClick();
        // Both conditions are waited on together, because the toast arrives with the answer that
        // carries no task.
        AppTestSupport.idleUntil("no task", () -> confirm.getVisibility() == View.GONE
                && "此长期卡暂无有效的业务数据！".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** YsYktNfcConfirmListActivity: lists the user's records; confirming one turns it confirmed. */
    @Test
    public void confirmListShowsAndConfirms() {
        YsYktNfcConfirmListActivity activity =
                Robolectric.buildActivity(YsYktNfcConfirmListActivity.class).setup().get();
        // At least two records are needed, since both 7001 and 7002 are used below.
        AppTestSupport.idleUntil("list", () -> activity.taskList.size() >= 2);
        // Records are found by id rather than by position, because the order comes from the server
        // answer; if 7001 is missing, assertNotNull fails.
        CargoConfirmRecord first = null;
        for (CargoConfirmRecord r : activity.taskList) {
            if ("7001".equals(r.getId())) {
                first = r;
            }
        }
        assertNotNull(first);
        assertEquals("RW20261215001", first.getTaskNo());

        // the row's confirm button, once the next page that the laid-out list asks for is in (none);
        // the confirm's answer toasts and reloads the list from page 1
        View button = row(activity, activity.taskList.indexOf(first))
                .findViewById(R.id.list_item_activity_ysyktnfc_confirminfo_lh_confirm_btn);
        // The wait ends when the adapter's load-more flag is off, that is, when no further page is
        // offered.
        AppTestSupport.idleUntil("no next page", () -> !activity.adapter.isLoadMoreEnable());
        // before holds what AppTestSupport.answered reports for the two endpoints before the
        // click. It is passed with 1 to idleUntilAnswered for the same endpoints, so the wait
        // covers the confirm call and the list reload.
        int[] before = AppTestSupport.answered("ystask/AddOrUpdateYsYktTaskNfc", "ystask/selectYsYktTaskNfcList");
        button.performClick();
        Store.Rec rec = AppTestSupport.server().store.coll("ysnfc").find("7001");
        // State "1" marks the record confirmed, and the second confirmer is the logged-in driver.
        AppTestSupport.idleUntil("confirmed", () -> "1".equals(rec.get("state")));
        AppTestSupport.idleUntilAnswered(before, 1, "ystask/AddOrUpdateYsYktTaskNfc", "ystask/selectYsYktTaskNfcList");
        assertEquals("DRIVER4", rec.get("confirm_usertwo"));

        // confirming again is refused by the server, and the list stays
        activity.submitTask(first);
        AppTestSupport.idleUntil("refused", () -> "该记录已确认".equals(
                ShadowToast.getTextOfLatestToast()));
        // A null record is rejected on the device with an immediate toast, so no wait is needed.
        activity.submitTask(null);
        assertEquals("不存在有效数据！", ShadowToast.getTextOfLatestToast());

        // a tap on a row opens that row's record
        int index = -1;
        // If 7002 were absent, index would stay -1 and row() would throw when it reads itemView of
        // the null holder.
        for (int i = 0; i < activity.taskList.size(); i++) {
            if ("7002".equals(activity.taskList.get(i).getId())) {
                index = i;
            }
        }
        View layout = row(activity, index).findViewById(R.id.list_item_activity_ysyktnfc_confirminfo_layout);
        // A touch-down at (1,1) reaches the row before performClick, as a real tap would.
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        layout.performClick();
        // The started Intent carries the record id as id_tag, the same extra the detail screen
        // reads.
        assertEquals("7002", shadowOf(activity).getNextStartedActivity().getStringExtra("id_tag"));
    }

    /** YsYktNfcConfirmDetailActivity: the record named by id_tag, with its second confirmation. */
    @Test
    public void confirmDetailShowsRecord() {
        Intent intent = new Intent(AppTestSupport.app(), YsYktNfcConfirmDetailActivity.class);
        intent.putExtra("id_tag", "7002");
        YsYktNfcConfirmDetailActivity activity =
                Robolectric.buildActivity(YsYktNfcConfirmDetailActivity.class, intent).setup().get();
        // task is set only when the detail answer arrives.
        AppTestSupport.idleUntil("detail", () -> activity.task != null);
        assertEquals("RW20261214007", text(activity, R.id.ysyktnfc_confirm_detailinfo_wtno));
        assertEquals("新海湾码头", text(activity, R.id.ysyktnfc_confirm_detailinfo_company));
        assertEquals("CONFIRM30", text(activity, R.id.ysyktnfc_confirm_detailinfo_confirmusertwo));
        // Record 7002 already has a second confirmer (CONFIRM30), so the second-confirmation block
        // is visible.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ysyktnfc_confirm_detailinfo_confirmtwo_linear).getVisibility());
        // only a MT_LH account may confirm
        assertEquals(View.GONE, activity.findViewById(R.id.ysyktnfc_confirm_detailinfo_lh_confirm_btn).getVisibility());
    }

    /** A MT_LH account sees the confirm button of an unconfirmed record, and confirming fills the second confirmer. */
    @Test
    public void confirmDetailLhConfirms() {
        // The MT_LH type is set on the UserSession singleton before the activity is built, and set
        // back to 0 in finally so later tests do not inherit it.
        UserSession.getInstance().setMtType(MtType.MT_LH.getCode());
        try {
            Intent intent = new Intent(AppTestSupport.app(), YsYktNfcConfirmDetailActivity.class);
            // the record the gate confirmed first
            intent.putExtra("id_tag", "7003");
            YsYktNfcConfirmDetailActivity activity =
                    Robolectric.buildActivity(YsYktNfcConfirmDetailActivity.class, intent).setup().get();
            AppTestSupport.idleUntil("detail", () -> activity.task != null);
            View confirm = activity.findViewById(R.id.ysyktnfc_confirm_detailinfo_lh_confirm_btn);
            // For record 7003, which has no second confirmation yet, the confirm button shows and
            // the second-confirmation block is hidden.
            assertEquals(View.VISIBLE, confirm.getVisibility());
            assertEquals(View.GONE, activity.findViewById(R.id.ysyktnfc_confirm_detailinfo_confirmtwo_linear).getVisibility());

            // Success shows as DRIVER4 in the second-confirmer text, after which the confirm
            // button hides.
            activity.submitTask(activity.task);
            AppTestSupport.idleUntil("confirmed", () -> "DRIVER4".equals(
                    ((TextView) activity.findViewById(R.id.ysyktnfc_confirm_detailinfo_confirmusertwo)).getText().toString()));
            assertEquals(View.GONE, confirm.getVisibility());
        } finally {
            UserSession.getInstance().setMtType(0);
        }
    }

    /** SearchTruckNoActivity (no starter): lists the gate plates, filters them, returns the pick. */
    @Test
    public void searchTruckNoFiltersAndReturns() {
        // SearchTruckNoActivity is built without an Intent and loads the gate plates into
        // truckNos.
        SearchTruckNoActivity activity = Robolectric.buildActivity(SearchTruckNoActivity.class).setup().get();
        AppTestSupport.idleUntil("plates", () -> !activity.truckNos.isEmpty());
        assertTrue(activity.filteredTruckNos.contains("辽B7A003"));

        // Setting the text filters at once, with no wait: no plate matches "辽B9", so the filtered
        // list is empty and the confirm view appears.
        activity.searchEditText.setText("辽B9");
        assertTrue(activity.filteredTruckNos.isEmpty());
        assertEquals(View.VISIBLE, activity.confirmView.getVisibility());
        // Confirm finishes with the typed text as truckNo, so a plate that is not in the list can
        // still be returned.
        activity.confirmView.performClick();
        assertTrue(activity.isFinishing());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("辽B9", result.getStringExtra("truckNo"));
    }

    /**
     * Measures and lays out the confirmation RecyclerView at 720x20000, tall enough for the rows
     * these tests use, then returns the row view at index. findViewHolderForAdapterPosition gives
     * null for a row that is not laid out, so a bad index throws.
     */
    static View row(Activity activity, int index) {
        RecyclerView list = activity.findViewById(R.id.activity_ysyktnfc_confirminfolist_recyclerview);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 20000);
        return list.findViewHolderForAdapterPosition(index).itemView;
    }

    /**
     * Casts the view with this id to TextView; an id of another view type throws
     * ClassCastException.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
