/*
 * Drives the dispatch detail screen against the in-process test server. A logged-in driver opens
 * order 8061 through the task_id_tag extra, and the test waits for the loaded detail before it
 * checks which rows and buttons show. It then taps the primary button, accepts the confirm dialog,
 * and waits until both the stored record and the reloaded screen show the started dispatch.
 */
package com.midetro.android.roadtrans.driver.dispatchdeclare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.midetro.android.roadtrans.driver.AppTestSupport;
import com.midetro.android.roadtrans.driver.activity.dispatch.DispatcherDetailActivity;
import com.midetro.android.roadtrans.driver.databinding.ActivityDispatcherDetailBindingImpl;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.core.FilterState;
import server.Store;

/**
 * DispatcherDetailActivity, opened as ClassignListActivity opens it (task_id_tag): one dispatch
 * order with its confirmations; the shipper confirms the start and the screen reloads.
 */
@RunWith(RobolectricTestRunner.class)
public class DispatcherDetailTest {

    /**
     * Reads the shared server's ys_classign collection, so the test can poll the order's state
     * field directly instead of through the UI.
     */
    static Store.Collection classigns() {
        return AppTestSupport.server().store.coll("ys_classign");
    }

    /**
     * Gets the shared server once before any test, so it exists before the first login.
     */
    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @Before
    public void setUp() {
        // Each test logs in fresh as DRIVER4 and is logged out in the @After method, so sessions
        // do not carry over between tests.
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        // FilterState.instance is a shared static object, so its keyword is set before the screen
        // is built.
        FilterState.instance.setKeyword("DRIVER");
    }

    @After
    public void logout() {
        AppTestSupport.logout();
    }

    /** The seed's order 8061 (JY8102 on 苏G60011), dispatched and confirmed by the carrier. */
    @Test
    public void shipperConfirmsTheStart() {
        Intent intent = new Intent(AppTestSupport.app(), DispatcherDetailActivity.class);
        intent.putExtra("task_id_tag", 8061);
        DispatcherDetailActivity activity = Robolectric.buildActivity(DispatcherDetailActivity.class, intent).setup().get();
        // Loading is asynchronous, so the test polls until the binding holds the dispatch detail
        // before it reads any view.
        AppTestSupport.idleUntil("detail", () -> activity.binding.getDispatchDetail() != null);
        ActivityDispatcherDetailBindingImpl binding = (ActivityDispatcherDetailBindingImpl) activity.binding;
        // Runs pending binding expressions now, so the text and visibility checks see the loaded
        // detail.
        binding.executePendingBindings();
        assertEquals("JY8102", binding.headerTitleText.getText().toString());
        assertEquals("李强 （已确认）", binding.firstRowConfirmText.getText().toString());
        // Only one confirmation row is expected; the second row's text also reports isShown false
        // because its layout is GONE.
        assertEquals(View.GONE, binding.secondRowLayout.getVisibility());
        assertTrue(binding.firstRowConfirmText.isShown());
        assertFalse(binding.secondRowConfirmText.isShown());
        assertEquals(View.VISIBLE, binding.primaryButton.getVisibility());
        assertEquals(View.GONE, binding.secondaryButton.getVisibility());

        binding.primaryButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // First waits on the store, where state "2" follows the confirmed start, then on the
        // reload that swaps the primary button for the secondary one.
        AppTestSupport.idleUntil("start confirmed", () -> "2".equals(classigns().find("8061").get("state")));
        AppTestSupport.idleUntil("reload", () -> binding.secondaryButton.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, binding.primaryButton.getVisibility());
    }
}
