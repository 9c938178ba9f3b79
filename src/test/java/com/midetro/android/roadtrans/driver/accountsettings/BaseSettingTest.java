/*
 * Tests that BaseSettingActivity's rows open the right screens, and that the account info row
 * shows only for some account types. Each test logs in, builds the screen with an explicit Intent,
 * then clicks rows. It reads which activity the click asked to start from the Activity shadow,
 * without running that activity. @After logs out so the next test starts with no session.
 */
package com.midetro.android.roadtrans.driver.accountsettings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.midetro.android.roadtrans.driver.AppTestSupport;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.base.BaseSettingActivity;
import com.midetro.android.roadtrans.driver.activity.base.UpdatePasswordActivity;
import com.midetro.android.roadtrans.driver.activity.base.setting.MsgConfigureActivity;
import com.midetro.android.roadtrans.driver.activity.wccy.AccountInfoActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** BaseSettingActivity: each row opens its screen; account info only for a verified carrier or shipper. */
@RunWith(RobolectricTestRunner.class)
public class BaseSettingTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @After
    public void logout() {
        AppTestSupport.logout();
    }

    /**
     * Clicks the row, then takes the Intent it started. That Intent is removed from the shadow's
     * queue, so the next call sees only its own row's start.
     */
    static String next(BaseSettingActivity a, int row) {
        a.findViewById(row).performClick();
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void rowsOpenTheirScreens() {
        // CARRIER5 is a verified carrier, so the account info row is shown and can be clicked.
        AppTestSupport.startLoggedIn("CARRIER5", "123456");
        BaseSettingActivity a = Robolectric.buildActivity(BaseSettingActivity.class,
                new Intent(AppTestSupport.app(), BaseSettingActivity.class)).setup().get();
        assertEquals(UpdatePasswordActivity.class.getName(), next(a, R.id.lay_update_password));
        assertEquals(MsgConfigureActivity.class.getName(), next(a, R.id.lay_msg_configure));
        assertEquals(View.VISIBLE, a.findViewById(R.id.lay_account_info).getVisibility());
        assertEquals(AccountInfoActivity.class.getName(), next(a, R.id.lay_account_info));
    }

    @Test
    public void driverHasNoAccountInfoRow() {
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        BaseSettingActivity a = Robolectric.buildActivity(BaseSettingActivity.class,
                new Intent(AppTestSupport.app(), BaseSettingActivity.class)).setup().get();
        // DRIVER4 is a driver; the row is GONE rather than just hidden, so it takes no space.
        assertEquals(View.GONE, a.findViewById(R.id.lay_account_info).getVisibility());
    }
}
