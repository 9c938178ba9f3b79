/*
 * Tests PalletStatusHandler directly, with a LyDeclareListActivity as the host its dialogs attach
 * to. Each show call opens a confirm dialog, and confirm() presses its positive button. The test
 * then polls the ys_classign store for the new state and waits for the result callback, which sets
 * the notified flag. A failed request shows a toast and leaves the callback silent.
 */
package com.midetro.android.roadtrans.driver.dispatchdeclare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.midetro.android.roadtrans.driver.AppTestSupport;
import com.midetro.android.roadtrans.driver.activity.declare.LyDeclareListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicBoolean;

import app.dispatch.ui.PalletStatusHandler;
import app.res.callback.ResultListener;
import server.Store;

/**
 * PalletStatusHandler: the shipper's confirm dialogs change the dispatch order on the server (the
 * seed's order 8061, dispatched).
 */
@RunWith(RobolectricTestRunner.class)
public class PalletStatusHandlerTest {

    /**
     * Set to true by the handler's result listener, and read by idleUntil polling and by
     * assertFalse.
     */
    final AtomicBoolean notified = new AtomicBoolean();
    PalletStatusHandler handler;

    static Store.Collection classigns() {
        return AppTestSupport.server().store.coll("ys_classign");
    }

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @Before
    public void setUp() {
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        // The activity is fully set up so the handler has a live host for its dialogs.
        AppCompatActivity host = Robolectric.buildActivity(LyDeclareListActivity.class,
                new Intent(AppTestSupport.app(), LyDeclareListActivity.class)).setup().get();
        handler = new PalletStatusHandler(host);
        handler.setCallback(new ResultListener<Void>() {
            @Override
            public void onResult(Void value) {
                notified.set(true);
            }
        });
    }

    @After
    public void logout() {
        AppTestSupport.logout();
    }

    /**
     * Presses the positive button of the most recently shown dialog, so it must follow the show
     * call that opened it.
     */
    static void confirm() {
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void deliveryStartsTheDispatch() {
        handler.showDeliveryDialog(8061);
        confirm();
        // State "2" marks the started dispatch; the success toast is checked only after the
        // callback has fired.
        AppTestSupport.idleUntil("start", () -> "2".equals(classigns().find("8061").get("state")));
        AppTestSupport.idleUntil("callback", notified::get);
        assertEquals("执行成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void arrivalEndsTheDispatchAndUnknownOrderFails() {
        handler.showExecuteDialog(8061);
        confirm();
        // The execute dialog moves the same order 8061 to state "4". The flag is then reset so the
        // next check sees only the failing call.
        AppTestSupport.idleUntil("end", () -> "4".equals(classigns().find("8061").get("state")));
        AppTestSupport.idleUntil("callback", notified::get);

        notified.set(false);
        // Order 99 is not in the seed, so the request fails: the handler shows the failure toast
        // and never calls the listener.
        handler.showDeliveryDialog(99);
        confirm();
        AppTestSupport.idleUntil("failure toast", () -> "执行失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(notified.get());
    }
}
