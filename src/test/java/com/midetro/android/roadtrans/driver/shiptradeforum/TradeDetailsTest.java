/*
 * Robolectric tests for the ship-trade detail screens and the forum. Each test opens a screen with
 * the extras its list would pass, either through open or by tapping a row and reusing the recorded
 * intent, waits on asynchronous loads with idleUntil, and then checks the fields shown. Some tests
 * also check what edits, voids and withdrawals write into the server's store records. coll fetches
 * a store collection and sets the field that find looks up by, openQuote taps quote 14701 in the
 * offer list, and dragUp sends a slow touch drag to scroll a GridView. The forum tests count
 * answers to nhtrans/selecForumlist so they act only after the module list has settled.
 */
package com.midetro.android.roadtrans.driver.shiptradeforum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.midetro.android.roadtrans.driver.AppTestSupport;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.common.MainActivity;
import com.midetro.android.roadtrans.driver.activity.common.SplashActivity;
import com.midetro.android.roadtrans.driver.activity.forum.ForumActivity;
import com.midetro.android.roadtrans.driver.activity.forum.ForumDetailsActivity;
import com.midetro.android.roadtrans.driver.activity.transaction.BuyShipDetailsActivity;
import com.midetro.android.roadtrans.driver.activity.transaction.OfferListActivity;
import com.midetro.android.roadtrans.driver.activity.transaction.OfferListDetailsActivity;
import com.midetro.android.roadtrans.driver.activity.transaction.ShipLeaseDetailsActivity;
import com.midetro.android.roadtrans.driver.activity.transaction.ShipRentDetailsActivity;
import com.midetro.android.roadtrans.driver.activity.transaction.TemplateContractDetailsActivity;
import com.midetro.android.roadtrans.driver.activity.transaction.TransactionDetailsActivity;
import com.midetro.android.roadtrans.driver.activity.user.LoginActivity;
import com.midetro.android.roadtrans.driver.fragment.forum.ForumHomePageFragment;
import com.midetro.android.roadtrans.driver.fragment.forum.MyForumFragment;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import cargo.model.ForumPost;
import server.Store;

/**
 * The detail screens of ship trading (opened with the extras their list screens put) and the two
 * tabs of the forum home.
 */
@RunWith(RobolectricTestRunner.class)
public class TradeDetailsTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @After
    public void logout() {
        AppTestSupport.logout();
    }

    /**
     * Sets idField on the collection before returning it; the later find call matches on that
     * field (id for nh_bj, deal_id for nh_jy).
     */
    static Store.Collection coll(String name, String idField) {
        Store.Collection col = AppTestSupport.server().store.coll(name);
        col.idField = idField;
        return col;
    }

    /**
     * Extras come as key and value pairs, so open(screen, "id", "14601") puts one String extra.
     * The count must be even, because with an odd count extras[i + 1] throws
     * ArrayIndexOutOfBoundsException.
     */
    static <T extends android.app.Activity> T open(Class<T> screen, String... extras) {
        Intent intent = new Intent(AppTestSupport.app(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        // setup() runs create, start, post-create, resume and visible, so the screen has already
        // begun loading when it is returned.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * BuyShipDetailsActivity, ShipLeaseDetailsActivity and ShipRentDetailsActivity (extra "id") show
     * the seed's want-to-buy (14601), lease (14602) and rent (14603) listings.
     */
    @Test
    public void boatListingDetailsShown() {
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        BuyShipDetailsActivity buy = open(BuyShipDetailsActivity.class, "id", "14601");
        // Each detail screen loads from the server after setup, so the wait is for a field to hold
        // the seed value, not for the screen to exist.
        AppTestSupport.idleUntil("want-to-buy shown", () -> "1500".contentEquals(buy.weight.getText()));
        ShipLeaseDetailsActivity lease = open(ShipLeaseDetailsActivity.class, "id", "14602");
        AppTestSupport.idleUntil("lease shown", () -> "1800".contentEquals(lease.weight.getText()));
        ShipRentDetailsActivity rent = open(ShipRentDetailsActivity.class, "id", "14603");
        AppTestSupport.idleUntil("rent shown", () -> "集装箱船".contentEquals(rent.boatType.getText()));
    }

    /**
     * OfferListDetailsActivity (我的内河 → 我报的价, a row): the seed's goods 14202 and DRIVER4's
     * running quote 14701 on them are shown without a state row; the edited quote weight is what is
     * saved; 删除报价 voids the quote, which then reads 作废（删除） and offers no 提交.
     */
    @Test
    public void offerDetailsEditedAndVoided() {
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        // This record is read again after each save, so the assertions rely on the store updating
        // this same record object.
        Store.Rec offer = coll("nh_bj", "id").find("14701");
        OfferListActivity list = ForumAndShipTest.fromMyInlandRiver(OfferListActivity.class, 0).get();
        OfferListDetailsActivity details = openQuote(list);
        AppTestSupport.idleUntil("shown", () -> "煤炭".contentEquals(details.cargomark.getText())
                && "30".contentEquals(details.offerAmount.getText()));
        assertEquals("800", details.offferWeight.getText().toString());
        // A running quote shows no state row.
        assertFalse(details.stateTextView.isShown());
        // The fields are set directly. The save must send exactly these values, which the store
        // should then hold as 32 and 900.
        details.offerAmount.setText("32");
        details.offferWeight.setText("900");
        AppTestSupport.scrollAndFingerOn(details.commit);
        AppTestSupport.idleUntil("saved", details::isFinishing);
        assertEquals("32", offer.get("bj"));
        assertEquals("900", offer.get("weight"));

        // The quote is reopened through the list and found again by its id, so a changed row order
        // does not matter.
        OfferListDetailsActivity again = openQuote(list);
        AppTestSupport.idleUntil("shown again", () -> "900".contentEquals(again.offferWeight.getText()));
        AppTestSupport.fingerOn(again.close);
        AppTestSupport.idleUntil("voided", again::isFinishing);
        // Voiding sets the stored status to "1".
        assertEquals("1", offer.get("status"));

        OfferListDetailsActivity voided = openQuote(list);
        AppTestSupport.idleUntil("void shown", () -> "作废（删除）".contentEquals(voided.stateTextView.getText()));
        assertTrue(voided.stateTextView.isShown());
        // A voided quote shows its state row and hides commit, so it cannot be saved again.
        assertFalse(voided.commit.isShown());
    }

    /** The row of the seed's quote 14701 in 我报的价: the details screen it opens. */
    static OfferListDetailsActivity openQuote(OfferListActivity list) {
        // Polls until quote 14701 is among the loaded offers; the element found is then passed to
        // indexOf to get its row position.
        AppTestSupport.idleUntil("quotes", () -> list.offers.stream().anyMatch(o -> "14701".equals(o.getId())));
        int row = list.offers.indexOf(list.offers.stream().filter(o -> "14701".equals(o.getId())).findFirst().get());
        // The details screen is built from the intent the row tap recorded, so it receives the
        // extras the app passes.
        ForumAndShipTest.tapRow(list.OfferListRecycleView, row);
        return Robolectric.buildActivity(OfferListDetailsActivity.class,
                Shadows.shadowOf(list).getNextStartedActivity()).setup().get();
    }

    /**
     * TemplateContractDetailsActivity (TemplateContractActivity, extra "mb_id") shows the seed's
     * template 14801; its close (关闭, below the fields) ends it.
     */
    @Test
    public void templateDetailsShown() {
        AppTestSupport.startLoggedIn("SHIPPER6", "123456");
        TemplateContractDetailsActivity details = open(TemplateContractDetailsActivity.class, "mb_id", "14801");
        AppTestSupport.idleUntil("shown", () -> "煤炭运输模板".contentEquals(details.mbname.getText()));
        assertEquals("总额结算", details.yfjsfs.getText().toString());
        AppTestSupport.scrollAndFingerOn(details.close);
        // No wait is needed, because the tap on close finishes the screen at once.
        assertTrue(details.isFinishing());
    }

    /**
     * TransactionDetailsActivity (TransactionActivity, extras "deal_id" and "pallet_id"): the deal is
     * shown, with the goods' intended price (35); a withdrawal with a reason goes to the server and the screen then shows it as asked.
     */
    @Test
    public void dealDetailsWithdrawn() {
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        // The deal is loaded by deal_id and the goods (cargo mark, price) by pallet_id; their
        // answers arrive separately, so there are two waits below.
        TransactionDetailsActivity details = open(TransactionDetailsActivity.class, "deal_id", "14101", "pallet_id", "14201");
        AppTestSupport.idleUntil("shown", () -> "28000".contentEquals(details.jyDanjia.getText()));
        assertEquals("已开始运输", details.jyState.getText().toString());
        AppTestSupport.idleUntil("goods shown", () -> "黄沙".contentEquals(details.cargomark.getText()));
        assertEquals("35", details.price.getText().toString());
        assertEquals(View.VISIBLE, details.ToVoid.getVisibility());
        // ToVoid opens a dialog asking for a reason, and the latest dialog is the one just shown.
        details.ToVoid.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.remark)).setText("船期延误");
        dialog.findViewById(R.id.commit).performClick();
        Store.Rec deal = coll("nh_jy", "deal_id").find("14101");
        // Commit is answered asynchronously; deltype "1" and delremark are what the withdrawal
        // writes into the deal record.
        AppTestSupport.idleUntil("withdrawal asked", () -> "1".equals(deal.get("deltype")));
        assertEquals("船期延误", deal.get("delremark"));
        // After the answer the screen reloads the deal, which shows ToVoidCancel and the
        // requested-withdrawal text.
        AppTestSupport.idleUntil("reloaded", () -> details.ToVoidCancel.getVisibility() == View.VISIBLE);
        assertEquals("已申请撤回交易", details.delcomp.getText().toString());
    }

    /**
     * ForumActivity (the hub's 水运 → 论坛): the home tab lists the posts of the first module (the
     * seed's 航运交流: 盐河水位 by DRIVER4, 船员招聘 by INLAND11) and a finger on a post opens it; the
     * "my posts" tab lists only the user's own posts; a finger on 完成 closes the forum.
     */
    @Test
    public void forumTabsListPosts() {
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        // The answer counter for nhtrans/selecForumlist is taken before the forum opens, so the
        // later wait for 2 counts only this screen's loads.
        int[] modules = AppTestSupport.answered("nhtrans/selecForumlist");
        ForumActivity forum = Robolectric.buildActivity(ForumActivity.class, ForumAndShipTest.fromWaterTab(8)).setup().get();
        ForumHomePageFragment home = null;
        MyForumFragment mine = null;
        // Both tabs are found by type among the fragments the forum has added by the end of setup.
        for (Fragment f : forum.getSupportFragmentManager().getFragments()) {
            if (f instanceof ForumHomePageFragment) {
                home = (ForumHomePageFragment) f;
            } else if (f instanceof MyForumFragment) {
                mine = (MyForumFragment) f;
            }
        }
        // The lambdas below cannot capture home and mine, which are reassigned in the loop, so
        // they are copied into effectively final locals.
        ForumHomePageFragment homeTab = home;
        MyForumFragment myTab = mine;
        // The home tab loads its modules twice (shown and resumed); a module list taken in after the
        // first posts reloads them, and a row touched during that reload takes no tap.
        AppTestSupport.idleUntilAnswered(modules, 2, "nhtrans/selecForumlist");
        // Besides two posts, the wait requires forumKind's layout to be done and no refresh to be
        // running, so the row touched below is not in the middle of a reload.
        AppTestSupport.idleUntil("home posts", () -> !homeTab.forumKind.isLayoutRequested()
                && !homeTab.SwipeRefreshLayout.isRefreshing() && homeTab.forumList.size() == 2);
        // The my-posts list can be null before its first load; its one post is DRIVER4's own.
        AppTestSupport.idleUntil("my posts", () -> myTab.forumList != null && myTab.forumList.size() == 1);
        assertEquals("盐河水位", myTab.forumList.get(0).getPostTitle());

        AppTestSupport.fingerOn(homeTab.RecycleView.findViewHolderForAdapterPosition(0).itemView);
        Intent next = Shadows.shadowOf(forum).getNextStartedActivity();
        assertEquals(ForumDetailsActivity.class.getName(), next.getComponent().getClassName());
        // A post opened from the home tab carries isMy "NO" and the post itself as a Parcelable
        // under item_tag.
        assertEquals("NO", next.getStringExtra("isMy"));
        assertTrue(((ForumPost) next.getParcelableExtra("item_tag")).getPostTitle().length() > 0);
        AppTestSupport.fingerOn(forum.finish);
        assertTrue(forum.isFinishing());
    }

    /** A finger drags the one-column menu up, slowly, by half its height. */
    public static void dragUp(GridView menu) {
        int[] at = new int[2];
        // The touch events are dispatched to the root view, so their coordinates come from the
        // menu's position in the window.
        menu.getLocationInWindow(at);
        long t = SystemClock.uptimeMillis();
        float x = at[0] + menu.getWidth() / 2f;
        // Starting three quarters down and moving height/20 ten times lifts the finger by half the
        // height; for a 800 px menu it starts 600 px down and ends 400 px higher, 40 px per step.
        // Moves come 100 ms apart and the lift comes one second after the last move, which leaves
        // little velocity, so the drag does not turn into a fling.
        float y = at[1] + menu.getHeight() * 0.75f;
        menu.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            menu.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 100 * i, MotionEvent.ACTION_MOVE, x, y - menu.getHeight() * i / 20f, 0));
        }
        menu.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, x, y - menu.getHeight() / 2f, 0));
        // Idles the main looper for a second so the scroll settles before positions are read.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * ADMIN10 (type 10, the forum's administrator) from the app's start: logged in on the login
     * screen, 发盘人首页 → 水运 → 论坛; the home tab's 添加 adds a typed module, which the module list
     * then holds, and 删除 deletes it (the newest module comes first) again.
     */
    @Test
    public void administratorAddsAndDeletesModule() {
        AppTestSupport.idleUntil("application start", AppTestSupport.app()::isReady);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity below still
        // returns it.
        AppTestSupport.idleUntil("splash", () -> Shadows.shadowOf(splash).peekNextStartedActivity() != null);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, Shadows.shadowOf(splash).getNextStartedActivity()).setup().get();
        ((EditText) login.findViewById(R.id.login_content_layout_user_name_editText)).setText("ADMIN10");
        ((EditText) login.findViewById(R.id.login_content_layout_password_editText)).setText("123456");
        AppTestSupport.scrollAndFingerOn(login.findViewById(R.id.login_content_layout_login_button));
        AppTestSupport.idleUntil("hub", () -> Shadows.shadowOf(login).peekNextStartedActivity() != null);
        MainActivity hub = Robolectric.buildActivity(MainActivity.class, Shadows.shadowOf(login).getNextStartedActivity()).setup().get();
        assertEquals("发盘人首页", ((TextView) hub.findViewById(R.id.toolbar_title)).getText().toString());
        AppTestSupport.fingerOn(hub.findViewById(R.id.re_water));
        GridView menu = hub.waterFragment.menuGridView;
        AppTestSupport.idleUntil("water menu", () -> menu.getChildCount() > 0);
        // Up to four drags, stopping once position 8 is visible; position 8 is the entry that
        // opens ForumActivity, as asserted below.
        for (int drag = 0; drag < 4 && menu.getLastVisiblePosition() < 8; drag++) {
            dragUp(menu);
        }
        int[] modules = AppTestSupport.answered("nhtrans/selecForumlist");
        // getChildAt takes a child index, not an adapter position, so the first visible position
        // is subtracted: with position 5 first on screen, item 8 is child 3.
        AppTestSupport.fingerOn(menu.getChildAt(8 - menu.getFirstVisiblePosition()));
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = Shadows.shadowOf(hub).getNextStartedActivity();
        assertEquals(ForumActivity.class.getName(), next.getComponent().getClassName());
        ForumActivity forum = Robolectric.buildActivity(ForumActivity.class, next).setup().get();
        ForumHomePageFragment home = (ForumHomePageFragment) forum.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ForumHomePageFragment).findFirst().get();
        // Two answers, because the home tab loads its modules twice.
        AppTestSupport.idleUntilAnswered(modules, 2, "nhtrans/selecForumlist");

        AppTestSupport.fingerOn(home.addBlock);
        Dialog add = ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.Block_name)).setText("船舶维修");
        AppTestSupport.fingerOn(add.findViewById(R.id.commit));
        // Adding a module causes a third module-list answer; after it the new module is selected
        // and 航运交流 is still listed.
        AppTestSupport.idleUntilAnswered(modules, 3, "nhtrans/selecForumlist");
        assertEquals("船舶维修", home.forumKind.getSelectedItem());
        assertTrue(home.blockNames.contains("航运交流"));

        AppTestSupport.fingerOn(home.deleteBlock);
        Dialog delete = ShadowDialog.getLatestDialog();
        // The delete dialog preselects the module currently chosen, the newest one.
        assertEquals("船舶维修", ((Spinner) delete.findViewById(R.id.forum_kind)).getSelectedItem());
        AppTestSupport.fingerOn(delete.findViewById(R.id.commit));
        // The fourth answer follows the deletion, after which the selection falls back to 航运交流.
        AppTestSupport.idleUntilAnswered(modules, 4, "nhtrans/selecForumlist");
        assertFalse(home.blockNames.contains("船舶维修"));
        assertEquals("航运交流", home.forumKind.getSelectedItem());
    }
}
