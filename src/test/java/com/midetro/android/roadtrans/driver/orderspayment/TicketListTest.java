package com.midetro.android.roadtrans.driver.orderspayment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.midetro.android.roadtrans.driver.AppTestSupport;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.order.HandleTicketActivity;
import com.midetro.android.roadtrans.driver.activity.order.JcyyOrderTicketListDetailInfoActivity;
import com.midetro.android.roadtrans.driver.activity.order.JcyyTicketListActivity;
import com.midetro.android.roadtrans.driver.databinding.ActivityOrderTicketDetailInfoBindingImpl;
import com.midetro.android.roadtrans.driver.networkfreight.GrabOrderTest;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.core.UserSession;
import app.model.ticket.OrderDetail;
import server.Store;

/** Ticket list (HandleTicketActivity menu): rows of the user, change a row's invoice title, open its detail. */
@RunWith(RobolectricTestRunner.class)
public class TicketListTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @After
    public void end() {
        AppTestSupport.logout();
    }

    @Test
    public void listsTicketsAndChangesTheInvoiceTitleOfOne() {
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        Store store = AppTestSupport.server().store;
        JcyyTicketListActivity activity = Robolectric.buildActivity(JcyyTicketListActivity.class,
                new Intent(AppTestSupport.app(), JcyyTicketListActivity.class)).setup().get();
        AppTestSupport.idleUntil("tickets", () -> activity.ticketList.size() >= 2);
        OrderDetail first = activity.ticketList.get(0);

        // the row's "change invoice title" action: the owner list ends with the user's own entry
        View action = new View(activity);
        action.setId(R.id.list_item_order_change_invoiceowner);
        activity.adapter.getOnItemChildClickListener().onItemChildClick(activity.adapter, action, 0);
        AppTestSupport.idleUntil("owner list", () -> !activity.invoiceOwnerNames.isEmpty());
        Dialog picker = ShadowDialog.getLatestDialog();
        ListView owners = picker.findViewById(R.id.listview);
        int own = activity.invoiceOwnerNames.size() - 1;
        owners.performItemClick(null, own, own);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestSupport.idleUntil("owner saved", () -> UserSession.getUserId().equals(
                store.coll("orderdetails").find(first.getTicketId()).get("invoiceowner")));
        // the answer's toast comes as the list reloads from page 1
        AppTestSupport.idleUntil("list reloaded", () -> "修改发票抬头成功！".equals(ShadowToast.getTextOfLatestToast())
                && activity.ticketList.size() >= 2);

        // the row's detail action opens the detail screen with the row
        View detail = new View(activity);
        detail.setId(R.id.list_item_ticket_detail);
        activity.adapter.getOnItemChildClickListener().onItemChildClick(activity.adapter, detail, 0);
        ShadowLooper.idleMainLooper();
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(JcyyOrderTicketListDetailInfoActivity.class.getName(), next.getComponent().getClassName());
        OrderDetail passed = next.getParcelableExtra("OrderMainDTO");
        assertEquals(first.getOrderId(), passed.getOrderId());
    }

    /**
     * CARRIER5 from the hub (处理票务 → 票务列表): the seed's 待确认 ticket opens its detail, whose 确认
     * picks a colleague (郑涛) as the invoice title, the caller being listed once; the row is picked on the
     * list (SettlementAccountTest picks a row of the same dialog layout by touch).
     */
    @Test
    public void thePendingTicketsConfirmStoresThePickedTitle() {
        JcyyTicketListActivity list = openTicketList();
        int row = "5".equals(list.ticketList.get(0).getOrderCode()) ? 0 : 1;
        GrabOrderTest.layout(list.recyclerView);
        list.recyclerView.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.list_item_ticket_detail).performClick();

        JcyyOrderTicketListDetailInfoActivity detail = Robolectric.buildActivity(JcyyOrderTicketListDetailInfoActivity.class,
                Shadows.shadowOf(list).getNextStartedActivity()).setup().visible().get();
        AppTestSupport.idleUntil("detail loaded", () -> detail.totalRequests.get() == 0);
        ActivityOrderTicketDetailInfoBindingImpl views = (ActivityOrderTicketDetailInfoBindingImpl) detail.binding;
        // no return and no deduction on the ticket: their rows are hidden with their groups; the actions show
        assertTrue(views.buttonReject.isShown() && !views.textReturnWeight.isShown() && !views.textDeductionWeight.isShown());
        View confirm = views.buttonConfirm;
        assertEquals(View.VISIBLE, confirm.getVisibility());
        AppTestSupport.tapWord((TextView) confirm);
        AppTestSupport.idleUntil("titles", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.listview) != null);
        ListView titles = ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        assertEquals(1, java.util.stream.IntStream.range(0, titles.getAdapter().getCount())
                .filter(i -> String.valueOf(titles.getAdapter().getItem(i)).startsWith("CARRIER5-")).count());
        int pick = 0;
        while (!String.valueOf(titles.getAdapter().getItem(pick)).startsWith("ROUTCAR23-")) {
            pick++;
        }
        titles.performItemClick(titles.getAdapter().getView(pick, null, titles), pick, pick);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestSupport.idleUntil("title saved", () -> "修改发票抬头成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("ROUTCAR23", AppTestSupport.server().store.coll("orderdetails").find("5").get("invoiceowner"));
    }

    /**
     * DRIVER4 from the hub (票务处理 → 设置发票抬头人): the ticket of its paid 集港预约 order DD202611150003 →
     * 详情 → 港口预约详情 shows the booking the order is for, PO20260001.
     */
    @Test
    public void aTicketsPortBookingButtonShowsTheBooking() {
        HandleTicketActivity menu = Robolectric.buildActivity(HandleTicketActivity.class,
                AppTestSupport.openFromHub("DRIVER4", 9)).setup().get();
        menu.menuGridView.performItemClick(null, 1, 1);
        JcyyTicketListActivity list = Robolectric.buildActivity(JcyyTicketListActivity.class,
                Shadows.shadowOf(menu).getNextStartedActivity()).setup().visible().get();
        AppTestSupport.idleUntil("tickets", () -> list.ticketList.stream().anyMatch(t -> "DD202611150003".equals(t.getOrderId())));
        int row = 0;
        while (!"DD202611150003".equals(list.ticketList.get(row).getOrderId())) {
            row++;
        }
        GrabOrderTest.layout(list.recyclerView);
        list.recyclerView.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.list_item_ticket_detail).performClick();
        JcyyOrderTicketListDetailInfoActivity detail = Robolectric.buildActivity(JcyyOrderTicketListDetailInfoActivity.class,
                Shadows.shadowOf(list).getNextStartedActivity()).setup().visible().get();
        AppTestSupport.idleUntil("detail loaded", () -> detail.totalRequests.get() == 0);
        AppTestSupport.scrollAndFingerOn(((ActivityOrderTicketDetailInfoBindingImpl) detail.binding).buttonReject);
        OrderScreensTest.showsBooking(detail, "PO20260001");
    }

    /**
     * CARRIER5 from the hub (处理票务 → 票务列表): the closed search head shows the word and icon that a
     * tap closing it sets, and others while it is open; a finger on its word opens and closes it.
     */
    @Test
    public void theSearchHeadsIconShowsItsState() {
        JcyyTicketListActivity list = openTicketList();
        ImageView icon = list.findViewById(R.id.activity_jcyy_ticket_list_iv_stop);
        int closed = AppTestSupport.colour(icon.getBackground());
        TextView word = list.findViewById(R.id.activity_jcyy_ticket_list_tv_stop);
        assertEquals("展开", word.getText().toString());

        AppTestSupport.tapWord(word);
        assertEquals(View.VISIBLE, list.findViewById(R.id.activity_jcyy_ticket_list_head).getVisibility());
        assertEquals("收起", word.getText().toString());
        assertNotEquals(closed, AppTestSupport.colour(icon.getBackground()));
        AppTestSupport.tapWord(word);
        AppTestSupport.idleUntil("tickets again", () -> list.ticketList.size() == 2);
        assertEquals(View.GONE, list.findViewById(R.id.activity_jcyy_ticket_list_head).getVisibility());
        assertEquals("展开", word.getText().toString());
        assertEquals(closed, AppTestSupport.colour(icon.getBackground()));
    }

    /** CARRIER5 from the hub: 处理票务 → 票务列表, once its two tickets are listed. */
    private static JcyyTicketListActivity openTicketList() {
        HandleTicketActivity menu = Robolectric.buildActivity(HandleTicketActivity.class,
                AppTestSupport.openFromHub("CARRIER5", 22)).setup().get();
        menu.menuGridView.performItemClick(null, 1, 1);
        JcyyTicketListActivity list = Robolectric.buildActivity(JcyyTicketListActivity.class,
                Shadows.shadowOf(menu).getNextStartedActivity()).setup().visible().get();
        AppTestSupport.idleUntil("tickets", () -> list.ticketList.size() == 2);
        return list;
    }
}
