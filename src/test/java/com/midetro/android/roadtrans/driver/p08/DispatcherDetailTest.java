package com.midetro.android.roadtrans.driver.p08;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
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

    static Store.Collection classigns() {
        Store.Collection coll = AppTestSupport.server().store.coll("ys_classign");
        coll.idField = "classign_id";
        return coll;
    }

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @Before
    public void setUp() {
        classigns().records.clear();
        JsonObject order = new JsonObject();
        order.addProperty("classign_id", "71");
        order.addProperty("deal_no", "JY71");
        order.addProperty("state", "1");
        order.addProperty("cyrsure", "李四");
        order.addProperty("cyrtime", "2026-12-15 10:00");
        order.addProperty("weight", "12");
        classigns().insert(order, "DRIVER4");
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        FilterState.instance.setKeyword("DRIVER");
    }

    @After
    public void logout() {
        classigns().records.clear();
        AppTestSupport.logout();
    }

    @Test
    public void shipperConfirmsTheStart() {
        Intent intent = new Intent(AppTestSupport.app(), DispatcherDetailActivity.class);
        intent.putExtra("task_id_tag", 71);
        DispatcherDetailActivity activity = Robolectric.buildActivity(DispatcherDetailActivity.class, intent).setup().get();
        AppTestSupport.idleUntil("detail", () -> activity.binding.getDispatchDetail() != null);
        ActivityDispatcherDetailBindingImpl binding = (ActivityDispatcherDetailBindingImpl) activity.binding;
        binding.executePendingBindings();
        assertEquals("JY71", binding.headerTitleText.getText().toString());
        assertEquals("李四 （已确认）", binding.firstRowConfirmText.getText().toString());
        assertEquals(View.GONE, binding.secondRowLayout.getVisibility());
        assertEquals(View.VISIBLE, binding.primaryButton.getVisibility());
        assertEquals(View.GONE, binding.secondaryButton.getVisibility());

        binding.primaryButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestSupport.idleUntil("start confirmed", () -> "2".equals(classigns().find("71").get("state")));
        AppTestSupport.idleUntil("reload", () -> binding.secondaryButton.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, binding.primaryButton.getVisibility());
    }
}
