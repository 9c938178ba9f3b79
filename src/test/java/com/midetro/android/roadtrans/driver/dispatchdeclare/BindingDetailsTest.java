/*
 * Tests the declaration detail screen as it is reached from the task declaration list. The test
 * logs in as a driver, opens the list with flag "1", waits for two rows and clicks the first. It
 * then checks that the started intent names declaration 8801. Next it builds the detail screen
 * from that intent and reads texts through the generated binding class. Last, it counts the flow
 * steps.
 */
package com.midetro.android.roadtrans.driver.dispatchdeclare;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.AppTestSupport;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.declare.DeclareDetailActivity;
import com.midetro.android.roadtrans.driver.activity.declare.TaskDeclareListActivity;
import com.midetro.android.roadtrans.driver.databinding.ActivityDeclareDetailBindingImpl;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Screens whose layout binding was written for them. */
@RunWith(RobolectricTestRunner.class)
public class BindingDetailsTest {

    /**
     * Runs once before the test, so the server is set up a single time for the class.
     */
    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @After
    public void logout() {
        AppTestSupport.logout();
    }

    /**
     * DeclareDetailActivity, opened from a row of TaskDeclareListActivity (flag "1"): the
     * declaration's entrust, cargo, truck and driver above its flow steps (seed: DRIVER4's confirmed
     * declaration 8801, newest of its two).
     */
    @Test
    public void declarationDetailShowsTheTaskAndItsFlow() {
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        Intent open = new Intent(AppTestSupport.app(), TaskDeclareListActivity.class);
        open.putExtra("flag_tag", "1");
        TaskDeclareListActivity list = Robolectric.buildActivity(TaskDeclareListActivity.class, open).setup().get();
        RecyclerView rows = list.findViewById(R.id.activity_declare_list_recyclerView);
        AppTestSupport.idleUntil("declarations", () -> rows.getAdapter().getItemCount() == 2);
        // A RecyclerView makes no view holders until it has been measured and laid out, so it is
        // given a 720 by 1200 frame here; without it the position-0 lookup would return null.
        rows.measure(0, 0);
        rows.layout(0, 0, 720, 1200);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        // With a default of 0, a missing "id_tag" fails this assertion instead of passing by
        // accident.
        assertEquals(8801, intent.getIntExtra("id_tag", 0));

        DeclareDetailActivity detail = Robolectric.buildActivity(DeclareDetailActivity.class, intent).setup().get();
        // A non-null flowAdapter is the sign that the detail data has loaded.
        AppTestSupport.idleUntil("detail", () -> detail.flowAdapter != null);
        // The cast to the generated Impl class exposes the unnamed bound views as mboundView
        // fields.
        ActivityDeclareDetailBindingImpl binding = (ActivityDeclareDetailBindingImpl) detail.binding;
        // Bindings are applied lazily, so they are flushed here before any text is read.
        binding.executePendingBindings();
        assertEquals("WT8102", binding.mboundView1.getText().toString());
        assertEquals("钢卷", binding.mboundView2.getText().toString());
        assertEquals("苏G23456", binding.mboundView3.getText().toString());
        assertEquals("张伟", binding.mboundView4.getText().toString());
        // The seeded declaration has two flow steps.
        assertEquals(2, detail.flowAdapter.getItemCount());
    }
}
