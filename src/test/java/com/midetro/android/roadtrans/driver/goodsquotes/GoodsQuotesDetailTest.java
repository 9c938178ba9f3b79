package com.midetro.android.roadtrans.driver.goodsquotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.midetro.android.roadtrans.driver.AppTestSupport;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.goods.GoodsQuickFindActivity;
import com.midetro.android.roadtrans.driver.activity.goods.GoodsDetailActivity;
import com.midetro.android.roadtrans.driver.activity.quotes.QuotesDetailActivity;
import com.midetro.android.roadtrans.driver.databinding.ActivityGoodsDetailBindingImpl;
import com.midetro.android.roadtrans.driver.databinding.ActivityQuotesDetailBindingImpl;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.midetro.android.roadtrans.driver.activity.quotes.QuotesActivity;
import app.bidding.cargo.BidDetail;
import app.core.FilterState;
import app.core.UserSession;
import app.net.pallet.BjSaveTask;

/**
 * The driver's pallet detail (GoodsDetailActivity) and pre-quote detail (QuotesDetailActivity), both
 * opened with palletid_tag as their list screens open them.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsQuotesDetailTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @Before
    public void login() {
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        // LoginActivity sets this for a driver's login.
        FilterState.instance.setKeyword("DRIVER");
    }

    @After
    public void logout() {
        AppTestSupport.logout();
    }

    /** A pallet without entrust: the quote button is offered, and pressing it only tells so. */
    @Test
    public void palletWithoutEntrust() {
        Intent intent = new Intent(AppTestSupport.app(), GoodsDetailActivity.class);
        intent.putExtra("palletid_tag", 8001);
        GoodsDetailActivity activity = Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        ActivityGoodsDetailBindingImpl binding = DataBindingUtil.getBinding(content.getChildAt(0));
        AppTestSupport.idleUntil("pallet", () -> binding.getGoods() != null);
        binding.executePendingBindings();
        assertEquals("钢卷", binding.mboundView6.getText().toString());
        assertEquals("报价", binding.rightButton.getText().toString());
        assertEquals(View.VISIBLE, binding.rightButton.getVisibility());
        assertEquals(View.GONE, binding.leftButton.getVisibility());
        // no contact shared (jyflag not "0"): the publisher's name row is hidden with its group
        assertFalse(binding.mboundView13.isShown());
        // pallet type B: the purpose row hides its purpose, the payment row (jyflag) its payer;
        // the quantity row shows its quantity
        assertFalse(binding.mboundView22.isShown());
        assertFalse(binding.mboundView33.isShown());
        assertTrue(binding.mboundView24.isShown());

        binding.rightButton.performClick();
        assertEquals("暂无委托信息", ShadowToast.getTextOfLatestToast());
    }

    /**
     * A container pallet: 报价 asks the server whether the carrier may quote under the pallet's
     * bidding rule; allowed (the seed's 8004, rule 1, and 8005, rule 2 of code_jjgz), it opens QuotesActivity.
     * Quoted (as the form's own request sends it), 8004's row among the container pallets (GoodsQuickFindActivity) reads 1条报价, the
     * detail it opens 已有1条报价, and its row among SHIPPER6's published pallets 1条报价.
     */
    @Test
    public void containerPalletChecksTheQuoteFirst() {
        GoodsDetailActivity activity = detail("8004");
        // a container pallet (type C) shows its purpose row; the quantity row hides its quantity
        assertTrue(binding(activity).mboundView22.isShown());
        assertFalse(binding(activity).mboundView24.isShown());
        binding(activity).rightButton.performClick();
        AppTestSupport.idleUntil("quote form", () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(QuotesActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("flag_tag", false));
        quote(8004, 1500f, 1);
        GoodsQuickFindActivity find = Robolectric.buildActivity(GoodsQuickFindActivity.class).setup().get();
        ((Spinner) find.findViewById(R.id.sp_js_flag)).setSelection(0);
        ((Spinner) find.findViewById(R.id.sp_pallet_type)).setSelection(1);
        AppTestSupport.scrollAndFingerOn(find.findViewById(R.id.btn_search));
        RecyclerView rows = find.findViewById(R.id.activity_goods_quick_find_recycleView);
        AppTestSupport.idleUntil("rows", () -> rows.getChildCount() > 0);
        TextView count = rowOf(rows, "化肥/集装箱").findViewById(R.id.list_item_my_goods_quotes_number_textView);
        assertEquals("1条报价", count.getText().toString());
        AppTestSupport.fingerOn(count);
        Intent opened = shadowOf(find).getNextStartedActivity();
        assertEquals(8004, opened.getIntExtra("palletid_tag", 0));
        GoodsDetailActivity quoted = Robolectric.buildActivity(GoodsDetailActivity.class, opened).setup().get();
        AppTestSupport.idleUntil("its detail", () -> binding(quoted).getGoods() != null);
        binding(quoted).executePendingBindings();
        assertEquals("已有1条报价", binding(quoted).mboundView5.getText().toString());

        GoodsDetailActivity other = detail("8005");
        binding(other).rightButton.performClick();
        AppTestSupport.idleUntil("its quote form", () -> shadowOf(other).peekNextStartedActivity() != null);
        assertEquals(QuotesActivity.class.getName(), shadowOf(other).getNextStartedActivity().getComponent().getClassName());
        // 8004's row reads 1条报价 too among SHIPPER6's published pallets
        AppTestSupport.logout();
        AppTestSupport.startLoggedIn("SHIPPER6", "123456");
        RecyclerView mine = GoodsQuotesTest.publishedPallets(4).findViewById(R.id.activity_my_goods_recyclerView);
        assertEquals("1条报价", ((TextView) rowOf(mine, "化肥/集装箱")
                .findViewById(R.id.list_item_my_goods_quotes_number_textView)).getText().toString());
    }

    static GoodsDetailActivity detail(String palletId) {
        Intent intent = new Intent(AppTestSupport.app(), GoodsDetailActivity.class);
        intent.putExtra("palletid_tag", Integer.parseInt(palletId));
        GoodsDetailActivity activity = Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
        AppTestSupport.idleUntil("pallet", () -> binding(activity).getGoods() != null);
        binding(activity).executePendingBindings();
        return activity;
    }

    /** The row whose cargo begins with the text, the list scrolled to it row by row. */
    static View rowOf(RecyclerView rows, String cargo) {
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            View row = shownRow(rows, i).itemView;
            if (((TextView) row.findViewById(R.id.list_item_my_goods_cargo_info_textView)).getText().toString().startsWith(cargo)) {
                return row;
            }
        }
        throw new AssertionError(cargo + " not listed");
    }

    /** The list scrolled to the row, as a finger brings it into its window, and its holder. */
    static RecyclerView.ViewHolder shownRow(RecyclerView rows, int at) {
        rows.scrollToPosition(at);
        AppTestSupport.idleUntil("row " + at, () -> rows.findViewHolderForAdapterPosition(at) != null);
        return rows.findViewHolderForAdapterPosition(at);
    }

    /** The caller's quote on the pallet, saved by the quote form's own request (settled by method 1). */
    static void quote(int palletId, float price, int trucks) {
        BidDetail quote = new BidDetail();
        quote.setPalletId(palletId);
        quote.setUserId(UserSession.getUserId());
        quote.setPrice(price);
        quote.setTruckNum(trucks);
        quote.setSettleMethod("1");
        assertTrue(new BjSaveTask().executeSync(quote));
    }

    static ActivityGoodsDetailBindingImpl binding(GoodsDetailActivity activity) {
        return DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** The carrier's own pre-quote on the pallet, and deleting it. */
    @Test
    public void showsQuoteAndDeletesIt() {
        quote(8001, 120f, 3);

        Intent intent = new Intent(AppTestSupport.app(), QuotesDetailActivity.class);
        intent.putExtra("palletid_tag", 8001);
        ActivityController<QuotesDetailActivity> controller =
                Robolectric.buildActivity(QuotesDetailActivity.class, intent).setup();
        QuotesDetailActivity activity = controller.get();
        AppTestSupport.idleUntil("detail", () -> activity.binding.getQuotes() != null && activity.quotesId != 0);
        ActivityQuotesDetailBindingImpl binding = (ActivityQuotesDetailBindingImpl) activity.binding;
        binding.executePendingBindings();
        assertEquals("钢卷", binding.mboundView3.getText().toString());
        assertEquals("120.0元", binding.mboundView17.getText().toString());
        assertEquals("3趟", binding.mboundView18.getText().toString());
        // no vehicle count in the quote: its row hides the count
        assertFalse(binding.mboundView20.isShown());
        assertEquals(View.VISIBLE, binding.deleteButton.getVisibility());

        binding.deleteButton.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestSupport.idleUntil("delete", activity::isFinishing);
        assertTrue(AppTestSupport.server().store.coll("hp_bj").records.stream().noneMatch(r -> "8001".equals(r.get("pallet_id"))));
    }
}
