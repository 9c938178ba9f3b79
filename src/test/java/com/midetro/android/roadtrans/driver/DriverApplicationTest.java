/*
 * Robolectric tests of the application's start. The local server from AppTestSupport.server() is
 * started once per class, before the application is used, so the server URL in the app's settings
 * can match it. Each test works on the shared application from AppTestSupport.app(). The @After
 * logout clears any login, so test order does not matter. One test checks a start with no stored
 * login; the other checks a start with one.
 */
package com.midetro.android.roadtrans.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.core.Global;
import app.core.UserSession;
import app.notify.DriverApplication;
import app.popup.DictionaryLoader;

@RunWith(RobolectricTestRunner.class)
public class DriverApplicationTest {

    @BeforeClass
    public static void startServer() {
        // Done in @BeforeClass so the server already runs when the application reads its settings;
        // the URL assert below depends on that.
        AppTestSupport.server();
    }

    @After
    public void logout() {
        AppTestSupport.logout();
    }

    @Test
    public void startsWithoutStoredLogin() {
        DriverApplication app = AppTestSupport.app();
        List<Intent> finished = AppTestSupport.record("init_data_finish");
        // Waits until at least one Intent with this action has been recorded; readiness, login
        // state and the loaded code list are checked only after that.
        AppTestSupport.idleUntil("init_data_finish", () -> !finished.isEmpty());

        assertTrue(app.isReady());
        assertFalse(UserSession.isLoggedIn());
        assertEquals(AppTestSupport.server().getUrl(), Global.getSettings().serverUrl);
        assertNotNull(DictionaryLoader.getCodeList("CODE_CITYPORT"));
    }

    @Test
    public void logsInWithStoredLogin() {
        AppTestSupport.startLoggedIn("driver4", "123456");

        assertTrue(UserSession.isLoggedIn());
        // The account was given as "driver4" but the session holds it upper-cased.
        assertEquals("DRIVER4", UserSession.getAccount());
        assertEquals("P0001", UserSession.getUserId());
        assertEquals(4, UserSession.getUserType());
    }
}
