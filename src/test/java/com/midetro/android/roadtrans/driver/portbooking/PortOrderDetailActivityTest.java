/*
 * Opens PortOrderDetailActivity on the seeded order 301 and checks what it shows and which actions
 * it offers. openDetail finds the data binding of the screen's content and waits until the order
 * is bound, and visibility turns the action buttons' visibilities into one array, so the actions a
 * status allows compare as a single string. The first test cancels the order, then edits the
 * stored records into a confirmed XDF order to be weighed and opens a second screen to check the
 * weight and guide screens start. The other tests reach the detail from the hub to check the gate
 * log rows, or add a task whose container number is null.
 */
package com.midetro.android.roadtrans.driver.portbooking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.port.PortOrderDetailActivity;
import com.midetro.android.roadtrans.driver.activity.port.PortOrderGuideActivity;
import com.midetro.android.roadtrans.driver.activity.port.PortOrderListActivity;
import com.midetro.android.roadtrans.driver.activity.port.PortOrderWeightEditActivity;
import com.midetro.android.roadtrans.driver.databinding.ActivityPortOrderDetailBindingImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The port order detail, opened from a row of PortOrderListActivity: the order header in the
 * presenter's texts and the actions its rules offer (cancel, weight, guide, order info, plate QR).
 */
@RunWith(RobolectricTestRunner.class)
public class PortOrderDetailActivityTest extends PortTestBase {

    /**
     * The id 301 matches the key the tests later read and edit with record("portOrder", "301").
     */
    static ActivityPortOrderDetailBindingImpl openDetail() {
        PortOrderDetailActivity screen = open(PortOrderDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                PortOrderDetailActivity.class).putExtra("id_tag", 301));
        ViewGroup content = screen.findViewById(android.R.id.content);
        // The binding is looked up from the first child of the content view, where the layout's
        // root is placed.
        ActivityPortOrderDetailBindingImpl binding = DataBindingUtil.getBinding(content.getChildAt(0));
        // Both checks are needed: the order can be set while its views are still waiting to be
        // rebound, and texts read then would be stale.
        waitFor("order", () -> binding.getOrderDetail() != null && !binding.hasPendingBindings());
        return binding;
    }

    /**
     * Visibilities keep button order, so in the asserted arrays 0 is View.VISIBLE and 8 is
     * View.GONE.
     */
    static int[] visibility(ActivityPortOrderDetailBindingImpl binding) {
        int[] out = new int[binding.buttons.length];
        for (int i = 0; i < out.length; i++) {
            out[i] = binding.buttons[i].getVisibility();
        }
        return out;
    }

    static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void showsTheOrderAndRunsTheActionsItsStatusAllows() {
        ActivityPortOrderDetailBindingImpl binding = openDetail();
        // texts[0] holds the order number, texts[2] the place name and texts[3] the status text.
        assertEquals("PO20260001", text(binding.texts[0]));
        assertEquals("连云港港区", text(binding.texts[2]));
        assertEquals("待确认", text(binding.texts[3]));
        // a submitted LYG order: cancel and plate QR code only
        assertEquals("[0, 8, 8, 8, 0]", java.util.Arrays.toString(visibility(binding)));

        // buttons[4], the plate QR action, shows a dialog.
        binding.buttons[4].performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Cancel asks first; confirming the dialog makes the server store status "-1".
        binding.buttons[0].performClick();
        confirmLatestDialog();
        waitFor("cancelled", () -> "-1".equals(record("portOrder", "301").get("status").getAsString()));
        // The screen reloads after the cancel, shows the cancelled status and hides every action.
        waitFor("reloaded", () -> "预约未成功（已取消）".equals(text(binding.texts[3])));
        assertEquals("[8, 8, 8, 8, 8]", java.util.Arrays.toString(visibility(binding)));

        // a confirmed XDF order that is to be weighed: weight and guide
        record("portOrder", "301").addProperty("status", "02");
        record("portOrder", "301").addProperty("zyplace", "XDF");
        record("portOrder", "301").addProperty("tzflag", "1");
        record("portOrderCtn", "TGHU1234567").addProperty("zyplace", "XDF");
        // A second screen is opened so the edited order is loaded and bound.
        ActivityPortOrderDetailBindingImpl confirmed = openDetail();
        assertEquals("预约成功（已确认）", text(confirmed.texts[3]));
        assertEquals("[8, 0, 0, 8, 8]", java.util.Arrays.toString(visibility(confirmed)));
        // The binding's root context is the activity, which is needed to read the screens it
        // starts.
        PortOrderDetailActivity screen = (PortOrderDetailActivity) confirmed.getRoot().getContext();
        confirmed.buttons[1].performClick();
        // peek waits without taking the intent; getNextStartedActivity then takes it, so the guide
        // check below sees only the next start.
        waitFor("weight screen", () -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent weights = shadowOf(screen).getNextStartedActivity();
        assertEquals(PortOrderWeightEditActivity.class.getName(), weights.getComponent().getClassName());
        // The weight screen receives the order number under "order_no_tag".
        assertEquals("PO20260001", weights.getStringExtra("order_no_tag"));
        confirmed.buttons[2].performClick();
        waitFor("guide screen", () -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(PortOrderGuideActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * DRIVER4's hub → 港口作业订单 → the seed order: its detail lists the order's gate log, newest first,
     * and marks the gate's 放行 as the current step (top line hidden, orange).
     */
    @Test
    public void listsTheOrdersGateLog() {
        PortOrderListActivity orders = fromHub("DRIVER4", 5, PortOrderListActivity.class);
        RecyclerView list = orders.findViewById(R.id.activity_port_order_list_recyclerView);
        waitFor("order list", () -> ((BaseQuickAdapter) list.getAdapter()).getData().size() == 1);
        // rows is called on the order list first so that the row's view holder exists for the
        // click below.
        rows(list);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        PortOrderDetailActivity detail = next(orders, PortOrderDetailActivity.class);
        RecyclerView logs = detail.findViewById(R.id.activity_port_order_detail_log_list_recyclerView);
        waitFor("log rows", () -> logs.getAdapter() != null);
        // Two log entries are shown, newest first: 09:30 above 08:00.
        assertEquals(2, rows(logs));
        String[][] shown = {{"预约已提交-码头已放行", "2026-12-16 09:30:00", "连云港港区一号闸口放行"},
                {"预约已提交-待码头放行", "2026-12-16 08:00:00", "预约已提交"}};
        for (int row = 0; row < shown.length; row++) {
            View item = logs.findViewHolderForAdapterPosition(row).itemView;
            assertEquals(shown[row][0], text(item.findViewById(R.id.tvStatus)));
            assertEquals(shown[row][1], text(item.findViewById(R.id.tvTime)));
            assertEquals(shown[row][2], text(item.findViewById(R.id.tvRemarks)));
            // Only the top row, the current step, has its status drawn in orange 0xffff7f00.
            assertEquals(row == 0, ((TextView) item.findViewById(R.id.tvStatus)).getCurrentTextColor() == 0xffff7f00);
        }
    }

    /** A task that the server sends with no container number yet (null) is listed, without a container row. */
    @Test
    public void listsATaskThatHasNoContainerNumber() {
        // The task has type, count and amount, but ctnno1 is an explicit JSON null rather than an
        // absent field.
        JsonObject task = new JsonObject();
        task.addProperty("zytype", "01");
        task.addProperty("ctnnum", "1");
        task.addProperty("amount", "60");
        task.add("ctnno1", JsonNull.INSTANCE);
        // The task is added to the order's orderDetails, and the detail's task list then holds
        // this single row.
        record("portOrder", "301").getAsJsonArray("orderDetails").add(task);
        PortOrderDetailActivity screen = (PortOrderDetailActivity) openDetail().getRoot().getContext();
        RecyclerView tasks = screen.findViewById(R.id.activity_port_order_detail_task_list_recyclerView);
        assertEquals(1, rows(tasks));
        // Its container row is GONE instead of showing an empty number.
        assertEquals(View.GONE, tasks.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.list_item_port_order_detail_task_ctnno_linearLayout).getVisibility());
    }
}
