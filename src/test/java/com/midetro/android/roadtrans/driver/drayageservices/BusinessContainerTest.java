package com.midetro.android.roadtrans.driver.drayageservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import com.midetro.android.roadtrans.driver.AppTestSupport;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.drayage.DrayageTaskTongJiActivity;
import com.midetro.android.roadtrans.driver.activity.drayage.DrayageTaskTongJiDetailListActivity;
import com.midetro.android.roadtrans.driver.activity.drayage.DrayageYeWuXiangActivity;

import java.time.LocalDate;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.Store;

/**
 * DrayageYeWuXiangActivity (MainFragment / DrayageMainMenuActivity menu): the driver's BUSBOX
 * demands are offered (seed: XQ6301 with a 20GP and a 40HQ container); submitting before choosing
 * one shows the screen's own message; the demand and a container picked, the task is saved for the
 * truck with its carrier and time, and 短倒任务统计's day detail shows it with its demand's places.
 */
@RunWith(RobolectricTestRunner.class)
public class BusinessContainerTest {

    static Store store() {
        return AppTestSupport.server().store;
    }

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @After
    public void logout() {
        AppTestSupport.logout();
    }

    /**
     * Picks an entry as the user does: a touch (the screen's touch listener makes the shown entry
     * count as new), the spinner laid out with its shown entry, then the entry chosen through the
     * spinner's own layout, which hands the listener the shown view (Robolectric's
     * setSelection(int) hands it none).
     */
    static void pick(Spinner spinner, int position) {
        spinner.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        spinner.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY));
        spinner.layout(0, 0, 1080, 120);
        ShadowLooper.idleMainLooper();
        spinner.setSelection(position, false);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void driverChoosesADemandAndContainerAndSubmitsTheTask() {
        AppTestSupport.startLoggedIn("苏G60011", "123456");
        DrayageYeWuXiangActivity activity = Robolectric.buildActivity(DrayageYeWuXiangActivity.class,
                new Intent(AppTestSupport.app(), DrayageYeWuXiangActivity.class)).create().start().resume().visible().get();
        AppTestSupport.idleUntil("demands", () -> activity.demands.size() == 1);

        // Nothing chosen yet: the code's own message.
        activity.views.submitButton.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("请选择业务需求编码", ShadowToast.getTextOfLatestToast());

        // nothing saved: the seed's tasks only
        assertEquals(4, store().coll("drayage_ddtask").records.size());

        // the demand XQ6301, then its 40HQ container, one container number
        AppTestSupport.idleUntil("demand shown", () -> !activity.suppressDemandSelect);
        // The demand's listener resets the container spinner with setSelection(0), which under
        // Robolectric calls the container listener at once without a view (a device calls it
        // after layout, with the shown view): the container listener waits for that pick.
        AdapterView.OnItemSelectedListener ctnListener = activity.views.ctnSpinner.getOnItemSelectedListener();
        activity.views.ctnSpinner.setOnItemSelectedListener(null);
        pick(activity.views.demandSpinner, 0);
        activity.views.ctnSpinner.setOnItemSelectedListener(ctnListener);
        AppTestSupport.idleUntil("containers", () -> activity.containers.size() == 2);
        pick(activity.views.ctnSpinner, 1);
        ShadowLooper.idleMainLooper();
        assertEquals("40HQ", activity.views.ctnTypeText.getText().toString());
        assertFalse(activity.views.ctnNo2Edit.isShown()); // a 40' container takes one number
        activity.views.ctnNo1Edit.setText("CSNU1234567");
        // the screen takes taps a second apart (ClickThrottle)
        long tap = System.currentTimeMillis() + 1000;
        AppTestSupport.idleUntil("a second since the first tap", () -> System.currentTimeMillis() >= tap);
        activity.views.submitButton.performClick();
        AppTestSupport.idleUntil("saved", activity::isFinishing);
        Store.Rec task = store().coll("drayage_ddtask").records.get(0);
        assertEquals("6301", task.get("demandId"));
        assertEquals("6312", task.get("ctnId"));
        assertEquals("苏G60011", task.get("truckno"));
        assertEquals("C0001", task.get("carriercompcode"));
        assertNotNull(task.get("inserttime"));

        // 短倒任务统计, today's row, 查看: the task reads its demand's places
        DrayageTaskTongJiActivity stats = Robolectric.buildActivity(DrayageTaskTongJiActivity.class,
                new Intent(AppTestSupport.app(), DrayageTaskTongJiActivity.class)).create().start().resume().get();
        AppTestSupport.idleUntil("day counts", () -> stats.adapter.getData().size() == 3);
        ((TextView) stats.findViewById(R.id.activity_drayage_task_tongji_search_time_textView)).setText(LocalDate.now().toString());
        stats.findViewById(R.id.activity_drayage_task_tongji_search_btn).performClick();
        AppTestSupport.idleUntil("today", () -> stats.adapter.getData().size() == 1);
        DrayageTaskTongJiTest.child(stats.recyclerView, 0, R.id.list_item_drayage_task_tongji_chakan_btn).performClick();
        DrayageTaskTongJiDetailListActivity detail = Robolectric.buildActivity(DrayageTaskTongJiDetailListActivity.class,
                shadowOf(stats).getNextStartedActivity()).create().start().resume().get();
        AppTestSupport.idleUntil("tasks up to today", () -> detail.adapter.getData().size() == 4);
        assertEquals("徐圩码头 ➞ 东联码头", ((TextView) DrayageTaskTongJiTest.child(detail.recyclerView, 0,
                R.id.list_item_drayage_tongji_detaillist_wtno_endwtno_textView)).getText().toString());
        assertEquals("连云港 ➞ 连云港", ((TextView) DrayageTaskTongJiTest.child(detail.recyclerView, 0,
                R.id.list_item_drayage_tongji_detaillist_address_textView)).getText().toString());
        assertEquals("徐圩码头", task.get("startname"));
    }
}
