/*
 * Tests a screen through its generated data binding: a deal code search fills a result panel, and
 * the test reads the panel's texts from the binding's views. The user logs in inside the test and
 * logs out after it, while the server is started once for the class.
 */
package com.midetro.android.roadtrans.driver.networkfreight;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.midetro.android.roadtrans.driver.AppTestSupport;
import com.midetro.android.roadtrans.driver.activity.wccy.DealnoClaimActivity;
import com.midetro.android.roadtrans.driver.databinding.ActivityWccyDealnoClaimBindingImpl;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Screens whose layout binding was written for them. */
@RunWith(RobolectricTestRunner.class)
public class BindingDetailsTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @After
    public void logout() {
        AppTestSupport.logout();
    }

    /**
     * DealnoClaimActivity (MainFragment menu): a deal code finds its shipping note, whose number,
     * status, goods and shipper show in the result panel.
     */
    @Test
    public void dealCodeShowsItsShippingNote() {
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        DealnoClaimActivity activity = Robolectric.buildActivity(DealnoClaimActivity.class,
                new Intent(AppTestSupport.app(), DealnoClaimActivity.class)).setup().get();
        // The result panel stays hidden until a search succeeds.
        assertEquals(View.GONE, activity.successLayout.getVisibility());
        activity.dealnoEditText.setText("JY3004");
        activity.searchButton.performClick();
        // The panel becomes VISIBLE only after the asynchronous lookup answers.
        AppTestSupport.idleUntil("note", () -> activity.successLayout.getVisibility() == View.VISIBLE);

        ActivityWccyDealnoClaimBindingImpl binding = (ActivityWccyDealnoClaimBindingImpl) activity.binding;
        // Data binding applies changed values on a later frame; executePendingBindings applies
        // them now, otherwise the texts below could still be stale.
        binding.executePendingBindings();
        // mboundView1 to mboundView4 are the generated fields for the bound views; the checks
        // expect number, status, goods and shipper in that order.
        assertEquals("YD3004", binding.mboundView1.getText().toString());
        assertEquals("已确认", binding.mboundView2.getText().toString());
        assertEquals("钢卷", binding.mboundView3.getText().toString());
        assertEquals("连云港示例货主", binding.mboundView4.getText().toString());
    }
}
