/*
 * Checks that ClaimErrorInfoFragment shows the text it receives under "message_tag" in its
 * arguments. The fragment is hosted by a list activity that serves only as a container.
 */
package com.midetro.android.roadtrans.driver.dispatchdeclare;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.midetro.android.roadtrans.driver.AppTestSupport;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.declare.LyDeclareListActivity;
import com.midetro.android.roadtrans.driver.fragment.trade.ClaimErrorInfoFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * ClaimErrorInfoFragment: the trade-claim host (TradeClaimActivity, not in the tree) shows it with
 * the server's failure message under "message_tag".
 */
@RunWith(RobolectricTestRunner.class)
public class ClaimErrorInfoFragmentTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @Test
    public void showsTheMessageItWasGiven() {
        // Any AppCompatActivity can act as host, because the fragment is added without a container
        // view.
        AppCompatActivity host = Robolectric.buildActivity(LyDeclareListActivity.class).setup().get();
        ClaimErrorInfoFragment fragment = new ClaimErrorInfoFragment();
        Bundle args = new Bundle();
        args.putString("message_tag", "该成交单已被认领");
        fragment.setArguments(args);
        // commitNow runs the transaction at once, so the fragment's view exists when the next line
        // reads it.
        host.getSupportFragmentManager().beginTransaction().add(fragment, "error").commitNow();
        assertEquals("该成交单已被认领", ((TextView) fragment.getView()
                .findViewById(R.id.fragment_claim_error_message_textview)).getText().toString());
    }
}
