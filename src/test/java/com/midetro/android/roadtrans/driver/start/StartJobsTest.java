/*
 * Exercises start-up work of the driver app under Robolectric, using the shared test server from
 * AppTestSupport and logging out after every test. The version test edits the server's version
 * record, accepts the update dialog and follows the download through to an install intent. The
 * push test feeds an opened-notice intent straight into MyReceiver and builds the detail screen
 * from the intent that call starts. The hub tests start MainActivity through hub() and click its
 * tab views. The quote test has a driver save a quote and a shipper agree to it, then checks both
 * the screen and the store.
 */
package com.midetro.android.roadtrans.driver.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.midetro.android.roadtrans.driver.AppTestSupport;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.common.MainActivity;
import com.midetro.android.roadtrans.driver.activity.message.MessageDetailActivity;
import com.midetro.android.roadtrans.driver.activity.quotes.ShipperQuotesDetailActivity;
import com.midetro.android.roadtrans.driver.activity.quotes.ShipperQuotesListActivity;
import com.midetro.android.roadtrans.driver.broadcast.MyReceiver;
import com.midetro.android.roadtrans.driver.databinding.ActivityShipperQuotesDetailBindingImpl;
import com.midetro.android.roadtrans.driver.fragment.common.FindFragment;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import android.widget.ListView;

import app.bidding.cargo.BidDetail;
import app.core.UserSession;
import app.net.pallet.BjSaveTask;
import app.notification.ConfigBootstrap;

/**
 * The jobs that the start chain runs without a screen of their own: the version check with the
 * download of the new installation file and the push alias and tags (MainActivity), and the
 * message detail that an opened push notice shows (MyReceiver), the water tab outside Lianyungang
 * (FindFragment), the hub's tab bar (MainActivity) and the shipper's answer to a quote (QuotePresenter).
 */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    /**
     * Gets the shared server before the first test; every test then reads and writes its store
     * through AppTestSupport.
     */
    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    /**
     * Each test logs out afterwards because the tests log in with different accounts, and one
     * session must not carry into the next.
     */
    @After
    public void logout() {
        AppTestSupport.logout();
    }

    @Test
    public void newVersionIsDownloadedAndOfferedForInstall() throws Exception {
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        // The seed version is deep-copied, so the stored seed object is left unchanged; the copy
        // goes under "default" with versionCode 2 and versionName 2.0, and the dialog text below
        // shows that versionName.
        JsonObject version = AppTestSupport.server().store.version("DRIVERANDSHIPPER").deepCopy();
        version.addProperty("versionCode", 2);
        version.addProperty("versionName", "2.0");
        AppTestSupport.server().store.versions.put("default", version);
        // Write access is granted before the activity starts, because the download lands in the
        // external storage directory that is read below.
        shadowOf(AppTestSupport.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity a = Robolectric.buildActivity(MainActivity.class,
                new Intent(AppTestSupport.app(), MainActivity.class)).setup().get();

        // The update dialog appears only after the version answer arrives, so the main looper is
        // idled until one exists.
        AppTestSupport.idleUntil("update dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本：2.0, 是否立即更新?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        File apk = new File(Environment.getExternalStorageDirectory(), "roadtrans-driver.apk");
        // The wait peeks instead of taking, so the install intent stays queued for the
        // getNextStartedActivity call that follows.
        AppTestSupport.idleUntil("install", () -> {
            Intent next = shadowOf(a).peekNextStartedActivity();
            return next != null && Intent.ACTION_VIEW.equals(next.getAction());
        });
        Intent install = shadowOf(a).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The file is handed to the installer as a content URI through the app's file provider,
        // not as a file path.
        assertEquals("content://com.midetro.android.roadtrans.driver.provider/external/roadtrans-driver.apk",
                install.getData().toString());
        // The file on disk holds exactly the bytes the server served, read back as UTF-8 text.
        assertEquals("roadtrans-driver placeholder apk", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));

        // the push alias (the account) and tags are handed to the push service a second later
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Idling two seconds covers the one-second delay; afterwards the task under 202 carries
        // the account as its alias, and the task under 102 has a tag set that contains it.
        assertEquals("DRIVER4", ConfigBootstrap.getInstance().pendingTasks.get(202).alias);
        assertTrue(ConfigBootstrap.getInstance().pendingTasks.get(102).tags.contains("DRIVER4"));
    }

    @Test
    public void openedPushNoticeShowsMessageDetail() {
        // No login happens here; the notice is handled once the application reports ready.
        AppTestSupport.idleUntil("application start", AppTestSupport.app()::isReady);
        Intent opened = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .putExtra("type", "NORMAL")
                .putExtra("title", "停电通知")
                .putExtra("time", "2024-05-01 08:00")
                .putExtra("content", "东卡口今晚停电检修");
        // The receiver is called directly rather than through a broadcast, and the activity it
        // starts is read from the application's shadow because the receiver got the application as
        // its context.
        new MyReceiver().onReceive(AppTestSupport.app(), opened);
        Intent next = shadowOf(AppTestSupport.app()).getNextStartedActivity();
        assertEquals(MessageDetailActivity.class.getName(), next.getComponent().getClassName());

        // The detail screen is built from the very intent the receiver started, so the title, time
        // and content extras reach the three text views unchanged.
        MessageDetailActivity a = Robolectric.buildActivity(MessageDetailActivity.class, next).setup().get();
        assertEquals("停电通知", ((TextView) a.findViewById(R.id.activity_message_detail_title_textView)).getText().toString());
        assertEquals("2024-05-01 08:00", ((TextView) a.findViewById(R.id.activity_message_detail_time_textView)).getText().toString());
        assertEquals("东卡口今晚停电检修", ((TextView) a.findViewById(R.id.activity_message_detail_content_textView)).getText().toString());
    }

    @Test
    public void waterTabOutsideLianyungangShowsFindTab() {
        // With the shipper account, tapping the water tab fills findFragment with a FindFragment
        // and leaves waterFragment unset.
        MainActivity a = hub("SHIPPER6");
        a.findViewById(R.id.re_water).performClick();
        // Idling lets the fragment transaction run before visibility is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("内河水运", ((TextView) a.findViewById(R.id.toolbar_title)).getText().toString());
        assertTrue(a.findFragment instanceof FindFragment);
        assertTrue(a.findFragment.isVisible());
        assertEquals(null, a.waterFragment);
    }

    /** The hub's tab bar: the tapped tab's icon and label read as open (picture and colour), the others not. */
    @Test
    public void tappedTabReadsOpen() {
        MainActivity a = hub("CARRIER5");
        // Each row holds one tab's click target, label and icon ids, in that order.
        int[][] tabs = {{R.id.re_huoyuan, R.id.tv_huoyuan, R.id.iv_huoyuan}, {R.id.re_car_match, R.id.tv_car_match, R.id.iv_car_match},
                {R.id.re_message, R.id.tv_message, R.id.iv_message}, {R.id.re_me, R.id.tv_me, R.id.iv_me}};
        for (int i = 0; i < tabs.length; i++) {
            ImageView icon = a.findViewById(tabs[i][2]);
            // The icon colour is taken before the click, while the tab is still unselected, so it
            // can be compared with the colour after the click.
            int closed = AppTestSupport.colour(icon.getDrawable().getCurrent());
            a.findViewById(tabs[i][0]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            for (int[] tab : tabs) {
                // Reference equality picks out the tapped row, so exactly one label and one icon
                // are selected after each click.
                assertEquals(tab == tabs[i], a.findViewById(tab[1]).isSelected());
                assertEquals(tab == tabs[i], a.findViewById(tab[2]).isSelected());
            }
            assertNotEquals(closed, AppTestSupport.colour(icon.getDrawable().getCurrent()));
            // The tapped label's colour is compared with the next tab's, wrapping at the end: with
            // four tabs, when i is 3 the comparison is with tab 0.
            assertNotEquals(((TextView) a.findViewById(tabs[(i + 1) % tabs.length][1])).getCurrentTextColor(),
                    ((TextView) a.findViewById(tabs[i][1])).getCurrentTextColor());
        }
    }

    /** The hub's main tab: after another tab, a finger on its word (首页) brings the menu back. */
    @Test
    public void mainTabBringsTheMenuBack() {
        MainActivity a = hub("CARRIER5");
        // Opening the me tab first hides the main fragment, so the later tap has something to
        // bring back.
        a.findViewById(R.id.re_me).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.mainFragment.isHidden());

        TextView word = (TextView) ((ViewGroup) a.findViewById(R.id.re_mid)).getChildAt(0);
        assertEquals("首页", word.getText().toString());
        // A positive height shows the word has been laid out, which tapWord needs in order to land
        // a touch on it.
        assertTrue(word.getHeight() > 0);
        AppTestSupport.tapWord(word);
        assertTrue(a.mainFragment.isVisible());
        assertTrue(a.meFragment.isHidden());
        assertTrue(a.mainFragment.gridView.isShown());
    }

    @Test
    public void shipperAgreesToQuote() {
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        BidDetail quote = new BidDetail();
        quote.setPalletId(8002);
        quote.setUserId(UserSession.getUserId());
        quote.setPrice(99f);
        quote.setSettleMethod("1");
        // The driver's quote on pallet 8002 is saved synchronously before the shipper logs in, so
        // the shipper's list has a row to show.
        assertTrue(new BjSaveTask().executeSync(quote));
        AppTestSupport.logout();
        AppTestSupport.startLoggedIn("SHIPPER6", "123456");
        // The list is opened for pallet 8002 through the palletid_tag extra.
        ShipperQuotesListActivity list = Robolectric.buildActivity(ShipperQuotesListActivity.class,
                new Intent(AppTestSupport.app(), ShipperQuotesListActivity.class).putExtra("palletid_tag", 8002)).setup().get();
        // The quotes load asynchronously, and the row click below needs at least one item.
        AppTestSupport.idleUntil("quotes", () -> !list.items.isEmpty());
        ((ListView) list.findViewById(R.id.activity_quotes_listView)).performItemClick(null, 0, 0);
        ShipperQuotesDetailActivity a = Robolectric.buildActivity(ShipperQuotesDetailActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        // goodsInfo stays null until the quote's detail is bound.
        AppTestSupport.idleUntil("quote", () -> a.binding.goodsInfo != null);
        String bjId = a.binding.goodsInfo.getBjId();
        // The detail shows the same quote as the list's first row.
        assertEquals(list.items.get(0).getBjId(), bjId);

        ((ActivityShipperQuotesDetailBindingImpl) a.binding).acceptButton.performClick();
        // The confirmation is an AndroidX dialog, so it is read through ShadowDialog rather than
        // ShadowAlertDialog.
        androidx.appcompat.app.AlertDialog confirm = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定同意该报价吗？", ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestSupport.idleUntil("agreed", () -> "已同意".equals(ShadowToast.getTextOfLatestToast()));
        // Agreeing sets the quote's bjstate to "1" in hp_bj, and the screen is then waited on
        // until its status code reads the same value.
        assertEquals("1", AppTestSupport.server().store.coll("hp_bj").find(bjId).get("bjstate"));
        AppTestSupport.idleUntil("reloaded", () -> "1".equals(a.binding.goodsInfo.getStatusCode()));
    }

    /** The seed user logged in and the app's main screen (the hub with its tab bar) started. */
    static MainActivity hub(String login) {
        AppTestSupport.startLoggedIn(login, "123456");
        return Robolectric.buildActivity(MainActivity.class, new Intent(AppTestSupport.app(), MainActivity.class)).setup().get();
    }
}
