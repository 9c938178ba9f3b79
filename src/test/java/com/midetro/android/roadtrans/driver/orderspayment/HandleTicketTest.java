/*
 * Checks that the entry at position 1 of HandleTicketActivity's menu grid starts
 * JcyyTicketListActivity, read through Robolectric's record of the next started activity.
 */
package com.midetro.android.roadtrans.driver.orderspayment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.GridView;

import com.midetro.android.roadtrans.driver.AppTestSupport;
import com.midetro.android.roadtrans.driver.activity.order.HandleTicketActivity;
import com.midetro.android.roadtrans.driver.activity.order.JcyyTicketListActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** Ticket handling menu (MainFragment menu): a menu entry opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class HandleTicketTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @After
    public void end() {
        AppTestSupport.logout();
    }

    @Test
    public void theTicketEntryOpensTheTicketList() {
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        HandleTicketActivity activity = Robolectric.buildActivity(HandleTicketActivity.class,
                new Intent(AppTestSupport.app(), HandleTicketActivity.class)).setup().get();
        GridView menu = activity.menuGridView;
        // A null view with position 1 and id 1 is enough, because performItemClick only hands them
        // to the grid's item click listener.
        menu.performItemClick(null, 1, 1);
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(JcyyTicketListActivity.class.getName(), next.getComponent().getClassName());
    }
}
