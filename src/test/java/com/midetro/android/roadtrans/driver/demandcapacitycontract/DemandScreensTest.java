/*
 * Drives the driver app's demand and quote screens under Robolectric against the in-process server
 * from AppTestSupport, then checks both the widgets and the records the server's store holds. Each
 * test starts from a reset server with DRIVER4 logged in and the filter state set as for a driver,
 * and ends logged out; some tests log in as CARRIER5 partway through to act as a demand's owner.
 * Screens are built from the Intent their caller would send, often replayed from the previous
 * screen, and asynchronous loads are awaited with AppTestSupport.idleUntil polling a condition.
 * Static helpers count the driver's records, lay out RecyclerViews so rows exist, and find rows by
 * the text of one of their views.
 */
package com.midetro.android.roadtrans.driver.demandcapacitycontract;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.midetro.android.roadtrans.driver.AppTestSupport;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.databinding.ActivityDemandBjDetailBinding;
import com.midetro.android.roadtrans.driver.databinding.ActivityDemandDetailBindingImpl;
import com.midetro.android.roadtrans.driver.databinding.FragmentDemandQuotesViewBindingImpl;
import com.midetro.android.roadtrans.driver.fragment.demand.DemandQuotesViewFragment;
import com.midetro.android.roadtrans.driver.activity.demand.DemandBjDetailActivity;
import com.midetro.android.roadtrans.driver.activity.demand.DemandBjListActivity;
import com.midetro.android.roadtrans.driver.activity.demand.DemandDeliveryActivity;
import com.midetro.android.roadtrans.driver.activity.demand.DemandDetailActivity;
import com.midetro.android.roadtrans.driver.activity.demand.DemandEditActivity;
import com.midetro.android.roadtrans.driver.activity.demand.DemandHzInfoActivity;
import com.midetro.android.roadtrans.driver.activity.demand.DemandListActivity;
import com.midetro.android.roadtrans.driver.activity.demand.DemandQuotesActivity;
import com.midetro.android.roadtrans.driver.activity.demand.DemandQuotesListActivity;
import com.midetro.android.roadtrans.driver.activity.demand.DemandYsInfoActivity;
import com.midetro.android.roadtrans.driver.activity.demand.DemandYsInfoEditActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

import android.widget.Spinner;

import app.deal.dto.DealParcel;
import com.midetro.android.roadtrans.driver.activity.trade.TradeClaimActivity;
import com.midetro.android.roadtrans.driver.fragment.trade.ClaimHpInfoFragment;
import org.robolectric.shadows.ShadowDialog;

import app.core.FilterState;
import server.Store;

/**
 * Find-truck demands and their quotes, each screen opened with its starter's Intent,
 * showing and saving what the server stand-in holds for the logged-in driver.
 */
@RunWith(RobolectricTestRunner.class)
public class DemandScreensTest {

    @BeforeClass
    public static void startServer() {
        // Touching the server once per class brings it up before any test runs; per-test state is
        // reset in login instead.
        AppTestSupport.server();
    }

    @Before
    public void login() throws java.io.IOException {
        // The reset must come before logging in, so the session is made against the seeded data
        // and records inserted by earlier tests don't leak into this one.
        AppTestSupport.server().reset();
        // Several tests match record owners against this same account id, so the two must stay in
        // step.
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        // as SplashActivity.navigateByRole does for a type-4 user
        FilterState.reset().setEnabled(true).setKeyword("DRIVER");
    }

    @After
    public void logout() {
        // Runs after every test, including those that switched to CARRIER5 partway through.
        AppTestSupport.logout();
    }

    static Store.Collection coll(String name) {
        // The store's collections are live, so assertions made after a screen acts see the records
        // that screen changed.
        return AppTestSupport.server().store.coll(name);
    }

    /** How many records of the collection the driver owns. */
    static long mine(String name) {
        // Counts records whose owner equals the logged-in account's id; for example, four demands
        // with two owned by DRIVER4 give 2.
        return coll(name).records.stream().filter(r -> "DRIVER4".equals(r.owner)).count();
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() takes the activity through create, start, post-create, resume and visible, so
        // its views exist and its first loads have been started when this returns.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static int rows(RecyclerView list) {
        // Returns only after the adapter reports a row, so it never returns zero; a list expected
        // to stay empty can't be checked with this helper.
        AppTestSupport.idleUntil("list rows", () -> list.getAdapter().getItemCount() > 0);
        return list.getAdapter().getItemCount();
    }

    static String text(View row, int id) {
        // A missing id fails with a null pointer, and a view that isn't a TextView fails with a
        // ClassCastException.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static View firstRow(RecyclerView list) {
        // A RecyclerView creates its child views only during layout, and nothing lays it out on
        // its own here; measuring it exactly at 1080 by 1920 pixels gives it a phone-sized area to
        // fill with rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Null when the adapter is still empty, because no child was laid out.
        return list.getChildAt(0);
    }

    /** The laid-out row whose view id shows that text. */
    static View row(RecyclerView list, int id, String value) {
        // Lays the list out first so its children exist; only rows that fit in the 1920-pixel
        // height are searched, so a matching row further down is reported as missing.
        firstRow(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            // value is the receiver of equals, so it must not be null.
            if (value.equals(text(list.getChildAt(i), id))) {
                return list.getChildAt(i);
            }
        }
        // An AssertionError makes a missing row fail the test the same way a failed assert does.
        throw new AssertionError("no row " + value);
    }

    static View firstRow(ListView list) {
        // ListView rows are built straight from the adapter, so no layout is needed; the wait only
        // makes sure position 0 exists.
        AppTestSupport.idleUntil("list rows", () -> list.getAdapter().getCount() > 0);
        // With a null convertView the adapter inflates a fresh row that is not one of the list's
        // own children.
        return list.getAdapter().getView(0, null, list);
    }

    @Test
    public void myDemandsListShowsOnlyTheDriversOwnDemands() {
        // the seed's 木材 and 机械配件 demands of the driver, not CARRIER5's two
        long own = mine("demand");
        // Guards the test's point: if every demand were the driver's, the count check below
        // couldn't show that other owners' demands are filtered out.
        assertTrue(own < coll("demand").records.size());

        DemandListActivity screen = open(DemandListActivity.class, new Intent());
        RecyclerView list = screen.findViewById(R.id.activity_demand_list_recyclerView);
        // Waits for exactly the owned count rather than for any row, so a list that showed every
        // demand would time out here.
        AppTestSupport.idleUntil("own demands", () -> list.getAdapter().getItemCount() == own);
        View row = row(list, R.id.list_item_demand_cargo_name_textView, "木材");
        // The info line joins vehicle type, length, vehicle count, weight, price, loading way and
        // date with slashes.
        assertEquals("重型普通货车/9.6米/2辆/28.0吨/2600.0元/叉车装卸/2026-12-11", text(row, R.id.list_item_demand_demand_info_textView));
    }

    @Test
    public void quoteListsShowTheDemandsQuotesAndTheDriversOwnQuotes() {
        // the seed's demand 9201 of CARRIER5 with two quotes, the driver's and 钱进's
        // DemandListActivity opens the detail with the demand id as an int; "已有2条报价" opens the quote records
        DemandDetailActivity detail = open(DemandDetailActivity.class, new Intent().putExtra("id_tag", 9201));
        // Cast to the generated Impl class to reach its bound views by their generated names.
        ActivityDemandDetailBindingImpl binding = (ActivityDemandDetailBindingImpl) detail.binding;
        AppTestSupport.idleUntil("demand shown", () -> {
            // executePendingBindings pushes the loaded values into the views; without it the text
            // can lag behind the binding's data.
            binding.executePendingBindings();
            // A "2" in the quote-count view means the demand and its two quotes have arrived.
            return binding.mboundView2.getText().toString().contains("2");
        });
        binding.mboundView2.performClick();
        // Robolectric records the started Intent instead of launching it; replaying it checks the
        // extras the detail screen really sends.
        Intent intent = shadowOf(detail).getNextStartedActivity();
        DemandQuotesListActivity records = open(DemandQuotesListActivity.class, intent);
        ListView quotes = records.findViewById(R.id.activity_demand_quotes_list_listView);
        AppTestSupport.idleUntil("two quotes", () -> quotes.getAdapter().getCount() == 2);
        assertEquals("钱进", text(quotes.getAdapter().getView(0, null, quotes), R.id.list_item_quotes_name_textView));

        // the CarMatchFragment menu opens the driver's own quotes
        DemandHzInfoActivity mine = open(DemandHzInfoActivity.class, new Intent());
        // Rows on the driver's own quotes screen must match the number of demandHz records the
        // driver owns.
        assertEquals(mine("demandHz"), rows(mine.findViewById(R.id.activity_demand_hzinfo_recyclerView)));

        // and the demands open to quoting leave out the driver's own: CARRIER5's two
        DemandBjListActivity open = open(DemandBjListActivity.class, new Intent());
        RecyclerView others = open.findViewById(R.id.activity_demand_bj_list_recyclerView);
        // The driver's own demands are left out, so only the other owner's two remain.
        assertEquals(2, rows(others));
        assertEquals("煤炭", text(firstRow(others), R.id.list_item_demand_cargo_name_textView));
    }

    /** The quote records of demand 9201 (twelve), resumed again: a drag before the reload's answer finds the list told of its emptying. */
    @Test
    public void quoteRecordsDragWhileReloadingOnResume() {
        for (int i = 0; i < 10; i++) {
            // deepCopy keeps the removal of hz_id from changing the stored quote itself, and each
            // copy is inserted without 9212's id.
            JsonObject copy = coll("demandHz").find("9212").data.deepCopy();
            copy.remove("hz_id");
            coll("demandHz").insert(copy, "苏G60011");
        }
        ActivityController<DemandQuotesListActivity> screen = Robolectric.buildActivity(DemandQuotesListActivity.class,
                new Intent().putExtra("id_tag", 9201)).setup();
        ListView quotes = screen.get().findViewById(R.id.activity_demand_quotes_list_listView);
        // Also waits for laid-out children, so the drag below lands on real rows.
        AppTestSupport.idleUntil("twelve quotes", () -> quotes.getAdapter().getCount() == 12 && quotes.getChildCount() > 0);
        // Pausing and resuming starts the reload on resume; the drag then follows at once, before
        // the reload's answer arrives.
        screen.pause().resume();
        // Down at y=400, moves to 300 and then 50, up at 50: a 350-pixel upward drag over 30 ms of
        // event time.
        quotes.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 400, 0));
        quotes.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 100, 300, 0));
        quotes.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, 100, 50, 0));
        quotes.dispatchTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_UP, 100, 50, 0));
        // Once the reload answers, the list must be back to all twelve quotes.
        AppTestSupport.idleUntil("twelve quotes again", () -> quotes.getAdapter().getCount() == 12);
    }

    /** The driver's own demand 9204 (no quotes): 关闭 by finger closes it, and the closed demand's action group hides 修改 with it. */
    @Test
    public void aClosedDemandHidesItsActions() {
        DemandDetailActivity detail = open(DemandDetailActivity.class, new Intent().putExtra("id_tag", 9204));
        ActivityDemandDetailBindingImpl b = (ActivityDemandDetailBindingImpl) detail.binding;
        AppTestSupport.idleUntil("demand shown", () -> {
            b.executePendingBindings();
            // The close action becoming visible shows the demand has loaded and belongs to the
            // driver.
            return b.mboundView22.isShown();
        });
        assertTrue(b.mboundView21.isShown());
        // Pressing 关闭 opens a confirmation dialog; its positive button is pressed on the next
        // line.
        AppTestSupport.scrollAndFingerOn(b.mboundView22);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // The success toast, read from the same string resource, marks the close request as
        // answered.
        AppTestSupport.idleUntil("closed", () -> detail.getString(R.string.prompt_close_success)
                .equals(ShadowToast.getTextOfLatestToast()));
        // Rebinding first makes the views' visibility reflect the closed state before it is
        // checked.
        b.executePendingBindings();
        // A closed demand is stored with type "1".
        assertEquals("1", coll("demand").find("9204").get("type"));
        assertFalse(b.mboundView21.isShown());
    }

    /** CARRIER5 accepts the driver's quote 9211 from its demand's quote records: stored as 3, named 已中标 in the driver's quotes. */
    @Test
    public void anAcceptedQuoteIsNamedAccepted() {
        // The demand owner is the one who can accept quotes on its records.
        AppTestSupport.logout();
        AppTestSupport.startLoggedIn("CARRIER5", "123456");
        DemandQuotesListActivity records = open(DemandQuotesListActivity.class, new Intent().putExtra("id_tag", 9201));
        ListView quotes = records.findViewById(R.id.activity_demand_quotes_list_listView);
        AppTestSupport.idleUntil("two quotes", () -> quotes.getAdapter().getCount() == 2);
        // Clears Intents recorded earlier, so the next one read is the one started by the item
        // click.
        shadowOf(records).clearNextStartedActivities();
        // Position 1 is the driver's quote, because position 0 holds the other quoter's, as the
        // previous test shows.
        quotes.performItemClick(null, 1, 1);
        DemandQuotesActivity screen = open(DemandQuotesActivity.class, shadowOf(records).getNextStartedActivity());
        FragmentDemandQuotesViewBindingImpl view = (FragmentDemandQuotesViewBindingImpl) ((DemandQuotesViewFragment)
                screen.getSupportFragmentManager().findFragmentById(R.id.activity_quotes_content)).binding;
        // The 报价中 status text marks the quote as loaded and not yet accepted.
        AppTestSupport.idleUntil("quote shown", () -> "报价中".equals(view.text7.getText().toString()));
        // another's quote, not yet accepted: the quoter's 修改报价 and 删除 and the owner's 确认 hide with their groups
        assertFalse(view.button10.isShown() || view.button11.isShown() || view.button15.isShown());
        // The owner's accept action is the only one of these left visible.
        assertTrue(view.button16.isShown());
        view.button16.performClick();
        AppTestSupport.idleUntil("accepted", () -> "操作成功！".equals(ShadowToast.getTextOfLatestToast()));
        // Acceptance is stored as hzstate "3".
        assertEquals("3", coll("demandHz").find("9211").get("hzstate"));

        // the driver's own quotes (CarMatchFragment menu) name it
        AppTestSupport.logout();
        // Back as the driver, to see how the accepted quote is named.
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        RecyclerView mine = open(DemandHzInfoActivity.class, new Intent()).findViewById(R.id.activity_demand_hzinfo_recyclerView);
        rows(mine);
        // Stored state 3 is shown as 已中标 in the driver's list.
        assertEquals("已中标", text(firstRow(mine), R.id.list_item_demand_hzinfo_status_textView));
        // the quote, opened as its row opens it (the demand id as a String): 删除, then back before the reply comes
        ActivityController<DemandQuotesActivity> shown = Robolectric.buildActivity(DemandQuotesActivity.class,
                new Intent().putExtra("id_tag", "9201").putExtra("flag_tag", false)).setup();
        FragmentDemandQuotesViewBindingImpl own = (FragmentDemandQuotesViewBindingImpl) ((DemandQuotesViewFragment)
                shown.get().getSupportFragmentManager().findFragmentById(R.id.activity_quotes_content)).binding;
        // The delete action shows only for the driver's own quote, so waiting on it also waits for
        // the quote to load.
        AppTestSupport.idleUntil("own quote shown", own.button11::isShown);
        // Taken before the click, so the wait below counts only the answer to this delete.
        int[] deletes = AppTestSupport.answered("demand/updateDemandHzInfoState");
        // Holding the store's monitor while clicking and destroying means any server code that
        // locks the store waits, so the reply can only come after the screen is gone.
        synchronized (AppTestSupport.server().store) {
            own.button11.performClick();
            shown.pause().stop().destroy();
        }
        AppTestSupport.idleUntilAnswered(deletes, 1, "demand/updateDemandHzInfoState");
        // The delete still takes effect after the screen is destroyed, leaving hzstate "1".
        assertEquals("1", coll("demandHz").find("9211").get("hzstate"));
    }

    @Test
    public void aQuoteIsSubmittedFromTheEditForm() {
        // the seed's demand 9202 of CARRIER5, not quoted yet
        // DemandBjListActivity opens the quote detail with the demand id as an int; its 报价 opens the form
        DemandBjDetailActivity detail = open(DemandBjDetailActivity.class, new Intent().putExtra("id_tag", 9202));
        // The binding is recovered from the root view of the activity's content.
        ActivityDemandBjDetailBinding binding = DataBindingUtil.getBinding(
                ((android.view.ViewGroup) detail.findViewById(android.R.id.content)).getChildAt(0));
        binding.executePendingBindings();
        binding.quotesButton.performClick();
        DemandQuotesActivity screen = open(DemandQuotesActivity.class, shadowOf(detail).getNextStartedActivity());
        TextView linkNo = screen.findViewById(R.id.tv_linkno);
        // The link number is filled in from the session asynchronously; submitting before that
        // would stop at the missing-link-number message.
        AppTestSupport.idleUntil("link number from the session", () -> linkNo.getText().length() > 0);
        ((Spinner) screen.findViewById(R.id.sp_vehicle_type)).setSelection(2);
        ((Spinner) screen.findViewById(R.id.sp_vehicle_length)).setSelection(1);
        ((EditText) screen.findViewById(R.id.et_bj)).setText("650");
        ((EditText) screen.findViewById(R.id.et_remark)).setText("两车可到");
        // Vehicle type position 2, length position 1, price 650 and a remark are set above before
        // submitting.
        screen.findViewById(R.id.btn_bj).performClick();
        // The form finishes itself once the server has saved the quote.
        AppTestSupport.idleUntil("quote saved", screen::isFinishing);

        // Index 0 of demandHz is taken to be the quote just submitted.
        JsonObject quote = AppTestSupport.server().store.coll("demandHz").records.get(0).data;
        assertEquals("9202", quote.get("main_id").getAsString());
        // The price travels as a float, so it is compared within 0.01.
        assertEquals(650f, quote.get("money").getAsFloat(), 0.01f);
        // Vehicle type position 2 is stored as code H01.
        assertEquals("H01", quote.get("code_vehicletype").getAsString());
        assertEquals("DRIVER4", AppTestSupport.server().store.coll("demandHz").records.get(0).owner);
        // changed, then back before the reply comes: the form is gone and the change still stands
        ActivityController<DemandQuotesActivity> left = Robolectric.buildActivity(DemandQuotesActivity.class,
                new Intent().putExtra("id_tag", "9202").putExtra("flag_tag", true)).setup();
        EditText price = left.get().findViewById(R.id.et_bj);
        // The stored 650 comes back in the form as "650.0".
        AppTestSupport.idleUntil("own quote in the form", () -> "650.0".equals(price.getText().toString()));
        price.setText("700");
        // Same pattern as the delete above: count the answers, hold the store while submitting and
        // destroying, then wait for one answer.
        int[] changes = AppTestSupport.answered("demand/editDemandHzInfo");
        synchronized (AppTestSupport.server().store) {
            left.get().findViewById(R.id.btn_bj).performClick();
            left.pause().stop().destroy();
        }
        AppTestSupport.idleUntilAnswered(changes, 1, "demand/editDemandHzInfo");
        // Reads the JsonObject fetched earlier, so this passes only if the edit updated that same
        // object.
        assertEquals(700f, quote.get("money").getAsFloat(), 0.01f);
        // the driver's own quotes name the demand's creator; the demand's quote records, the driver
        RecyclerView mine = open(DemandHzInfoActivity.class, new Intent()).findViewById(R.id.activity_demand_hzinfo_recyclerView);
        rows(mine);
        // The hzer column of the driver's quote shows the demand creator's name.
        assertEquals("李强", text(firstRow(mine), R.id.list_item_demand_hzinfo_hzer_textView));
        AppTestSupport.logout();
        AppTestSupport.startLoggedIn("CARRIER5", "123456");
        ListView records = open(DemandQuotesListActivity.class, new Intent().putExtra("id_tag", 9202)).findViewById(R.id.activity_demand_quotes_list_listView);
        // Seen by the demand's owner, the quote record names the driver.
        assertEquals("张伟", text(firstRow(records), R.id.list_item_quotes_name_textView));
    }

    @Test
    public void aQuoteWithoutLinkNumberShowsTheFormsMessage() {
        // Taken before submitting, so the last assertion can show that nothing was stored.
        int before = coll("demandHz").records.size();
        Intent intent = new Intent().putExtra("id_tag", "9202").putExtra("flag_tag", true);
        DemandQuotesActivity screen = open(DemandQuotesActivity.class, intent);
        TextView linkNo = screen.findViewById(R.id.tv_linkno);
        AppTestSupport.idleUntil("link number from the session", () -> linkNo.getText().length() > 0);
        // Blanks the link number only after the session filled it, so the emptiness comes from the
        // test and not from a slow load.
        linkNo.setText("");
        ((Spinner) screen.findViewById(R.id.sp_vehicle_type)).setSelection(1);
        ((Spinner) screen.findViewById(R.id.sp_vehicle_length)).setSelection(1);
        // The vehicle spinners are set above, so the missing link number is what the form reports.
        screen.findViewById(R.id.btn_bj).performClick();

        // The form reports the missing link number with its hint toast and sends nothing to the
        // server.
        assertEquals(screen.getString(R.string.hint_linkno_text), ShadowToast.getTextOfLatestToast());
        assertEquals(before, coll("demandHz").records.size());
    }

    @Test
    public void transportInfoAddedForAQuoteIsListedForIt() {
        // DemandYsInfoActivity's add button opens the form with the quote id as an int: the driver's quote 9211 of the seed
        Intent intent = new Intent().putExtra("id_tag", 9211);
        DemandYsInfoEditActivity form = open(DemandYsInfoEditActivity.class, intent);
        // Submitting with no vehicle entered stops at the vehicle hint.
        form.findViewById(R.id.activity_demand_ysinfo_edit_submit_button).performClick();
        assertEquals(form.getString(R.string.hint_vehicle_vehicle_text), ShadowToast.getTextOfLatestToast());

        // a stored vehicle outside the driver's own trucks (CARRIER5's): its linker, phone and load weight come from
        // code/getVehicleInfo
        ((TextView) form.findViewById(R.id.activity_demand_ysinfo_edit_vehicle_textView)).setText("苏G12388");
        TextView linker = form.findViewById(R.id.activity_demand_ysinfo_edit_linker_textView);
        // Entering the plate makes the form query code/getVehicleInfo; the linker name filling in
        // marks the answer.
        AppTestSupport.idleUntil("vehicle details", () -> "李强".equals(linker.getText().toString()));
        // Looked up from the decor view, because text() takes any view to search under.
        assertEquals("13800000005", text(form.getWindow().getDecorView(), R.id.activity_demand_ysinfo_edit_phone_textView));
        assertEquals("18.0", text(form.getWindow().getDecorView(), R.id.activity_demand_ysinfo_edit_weight_editText));
        form.findViewById(R.id.activity_demand_ysinfo_edit_submit_button).performClick();
        // The save is asynchronous, so the test waits for the first demandYs record.
        AppTestSupport.idleUntil("transport info saved",
                () -> !AppTestSupport.server().store.coll("demandYs").records.isEmpty());
        assertEquals("9211", AppTestSupport.server().store.coll("demandYs").records.get(0).get("hz_id"));
        assertEquals("李强", AppTestSupport.server().store.coll("demandYs").records.get(0).get("linker"));

        // DemandQuotesViewFragment opens the list with the quote id
        Intent list = new Intent().putExtra("id_tag", 9211).putExtra("type_tag", "1");
        // type_tag "1" is sent alongside the quote id, as the list's caller does.
        DemandYsInfoActivity screen = open(DemandYsInfoActivity.class, list);
        RecyclerView rows = screen.findViewById(R.id.activity_demand_ysinfo_recyclerView);
        // The transport info just saved is the only row.
        assertEquals(1, rows(rows));
        assertEquals("苏G12388", text(firstRow(rows), R.id.list_item_demand_ysinfo_vehicle_textView));

        // 取消 leaves the selection bar; back then closes the list
        AppTestSupport.fingerOn(screen.cancelButton);
        // Back is sent as a key down and a key up, as a device would send it.
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // After 取消 has left the selection bar, back finishes the screen.
        assertTrue(screen.isFinishing());
    }

    /**
     * The driver's deal on a claimed seed pallet (TradeClaimActivity, check code CK8002) is offered on
     * the demand form, whose vehicle types start with --请选择--; the demand is saved for that deal.
     */
    @Test
    public void aDemandPublishedOnTheFormIsSavedAndThenEdited() {
        TradeClaimActivity claim = open(TradeClaimActivity.class, new Intent());
        ((EditText) claim.findViewById(R.id.trade_claim_chkcode_editText)).setText("CK8002");
        // Looking up check code CK8002 brings up that pallet's info fragment.
        claim.findViewById(R.id.trade_claim_query_button).performClick();
        AppTestSupport.idleUntil("pallet", () -> claim.getSupportFragmentManager()
                .findFragmentById(R.id.trade_claim_container) instanceof ClaimHpInfoFragment);
        ((ClaimHpInfoFragment) claim.getSupportFragmentManager().findFragmentById(R.id.trade_claim_container))
                .fulfilButton.performClick();
        // A dialog appearing after 履约 marks the deal as made.
        AppTestSupport.idleUntil("deal made", () -> ShadowDialog.getLatestDialog() != null);

        // DemandListActivity's add button opens the form with a plain Intent
        DemandDeliveryActivity form = open(DemandDeliveryActivity.class, new Intent());
        // Publishing an empty form stops at the first required field, the start city.
        form.views.publishButton.performClick();
        assertEquals(form.getString(R.string.hint_start_city_text), ShadowToast.getTextOfLatestToast());

        // the deals the driver carries (driver/jy/getDemandCarJyDealList): the new one, the first row, picked
        // again, is reported with its view
        Spinner deals = form.views.palletCodeSpinner;
        // The expected spinner size is the number of deals whose code_carrier is P0001.
        long carried = coll("deal").records.stream().filter(r -> "P0001".equals(r.get("code_carrier"))).count();
        // Also waits for the form's firstSelection flag to clear, so the call below does not meet
        // the flag still set.
        AppTestSupport.idleUntil("deals", () -> deals.getCount() == carried && !form.firstSelection);
        // Calls the listener directly, because a Spinner fires no callback when it is set to the
        // position it already holds.
        deals.getOnItemSelectedListener().onItemSelected(deals, deals.getSelectedView(), 0, 0);
        // Goods name and end city fill in from the picked deal.
        AppTestSupport.idleUntil("deal picked", () -> "化肥".equals(form.views.goodsNameView.getText().toString()));
        assertEquals("江苏省-徐州市", form.views.endCityView.getText().toString());
        // Taken before publishing, so the final check can show that the later edit adds no record.
        int demands = coll("demand").records.size();
        Spinner type = form.views.vehicleTypeSpinner;
        Spinner length = form.views.vehicleLengthSpinner;
        // More than one entry means the loaded types and lengths have joined the --请选择--
        // placeholder.
        AppTestSupport.idleUntil("vehicle lists", () -> type.getCount() > 1 && length.getCount() > 1);
        assertEquals("--请选择--", type.getSelectedItem().toString());
        form.views.publishButton.performClick();
        // With the placeholder still selected, publishing stops at the vehicle type hint.
        assertEquals(form.getString(R.string.hint_vehicle_type_text), ShadowToast.getTextOfLatestToast());
        // Position 1 is the first real entry behind the placeholder, for both type and length.
        type.setSelection(1);
        length.setSelection(1);
        form.views.weightInput.setText("28");
        form.views.publishButton.performClick();
        // Publishing finishes the form and starts DemandListActivity.
        AppTestSupport.idleUntil("published", form::isFinishing);
        assertEquals(DemandListActivity.class.getName(),
                shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        // Index 0 of demand is taken to be the demand just published.
        Store.Rec rec = AppTestSupport.server().store.coll("demand").records.get(0);
        assertEquals("DRIVER4", rec.owner);
        assertEquals("化肥", rec.get("cargotype"));
        // A new, open demand is stored with type "0".
        assertEquals("0", rec.get("type"));
        // Vehicle type position 1 is stored as code Q11.
        assertEquals("Q11", rec.get("code_vehicletype"));
        // the first real length, behind the list's --请选择--
        assertEquals("4.2", rec.get("truck_length"));
        // The demand carries the check code of the deal's pallet.
        assertEquals("CK8002", rec.get("pallent_chkcode"));

        // DemandDetailActivity's edit button passes the demand id as an int
        Intent intent = new Intent().putExtra("id_tag", Integer.parseInt(rec.get("main_id")));
        DemandEditActivity edit = open(DemandEditActivity.class, intent);
        EditText weight = edit.findViewById(R.id.activity_demand_edit_weight);
        // Waits on the prefix because the loaded weight may be shown with decimals, such as
        // "28.0".
        AppTestSupport.idleUntil("demand loaded", () -> weight.getText().toString().startsWith("28"));
        // its deal, from the same list, is chosen and locked
        AppTestSupport.idleUntil("its deal", () -> !edit.holder.palletSpinner.isEnabled());
        assertEquals(rec.get("deal_id"), String.valueOf(((DealParcel) edit.holder.palletSpinner.getSelectedItem()).getDealId()));
        assertEquals("重型半挂牵引车", edit.holder.vehicleTypeSpinner.getSelectedItem().toString());
        // The stored 4.2 is shown with its 米 unit.
        assertEquals("4.2米", edit.holder.vehicleLengthSpinner.getSelectedItem().toString());
        weight.setText("31");
        edit.findViewById(R.id.activity_demand_edit_save).performClick();
        // Saving finishes the edit screen once the server answers.
        AppTestSupport.idleUntil("saved", edit::isFinishing);
        assertEquals(31f, Float.parseFloat(AppTestSupport.server().store.coll("demand").records.get(0).get("weight")), 0.01f);
        // Exactly one more demand than before publishing: the edit changed the existing record
        // instead of adding one.
        assertEquals(demands + 1, coll("demand").records.size());
    }
}
