/*
 * Checks the app's entry path against the shared test server. The splash and advert screens choose
 * LoginActivity or MainActivity depending on whether a session exists. The login screen validates,
 * remembers and submits credentials, and MainActivity shows and guards its tabs by user type.
 * Screens are built directly, and the intents they start are read through Robolectric shadows
 * instead of being launched, so helpers such as splashNext and openMain pass those intents on by
 * hand. Asynchronous work is awaited with AppTestSupport.idleUntil on a visible condition, and
 * each test logs out afterwards so the next one starts without a session.
 */
package com.midetro.android.roadtrans.driver.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.midetro.android.library.model.activity.BaseFindUsernameActivity;
import com.midetro.android.roadtrans.driver.AppTestSupport;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.common.GuangGaoActivity;
import com.midetro.android.roadtrans.driver.activity.common.MainActivity;
import com.midetro.android.roadtrans.driver.activity.common.SplashActivity;
import com.midetro.android.roadtrans.driver.activity.user.FindPasswordActivity;
import com.midetro.android.roadtrans.driver.activity.user.LoginActivity;
import com.midetro.android.roadtrans.driver.activity.user.RegisterActivity;
import com.midetro.android.roadtrans.driver.fragment.common.MessageFragment;
import com.midetro.android.roadtrans.driver.networkfreight.GrabOrderTest;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


import app.core.ConfigStore;
import app.core.FilterState;
import app.core.UserSession;

/**
 * The start chain: SplashActivity waits for the application's start and opens LoginActivity or
 * MainActivity; the login screen logs in through the app's login request; MainActivity shows the
 * tabs of the user type.
 */
@RunWith(RobolectricTestRunner.class)
public class StartChainTest {

    @BeforeClass
    public static void startServer() {
        // Brought up once for the class, so every screen below has a server to call.
        AppTestSupport.server();
    }

    @After
    public void logout() {
        AppTestSupport.logout();
    }

    /** Opens the splash screen as the launcher does and answers the screen it starts. */
    public static Intent splashNext() {
        // The splash is built only once the application reports ready, then the test waits until
        // it has recorded a started screen.
        AppTestSupport.idleUntil("application start", AppTestSupport.app()::isReady);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // peekNextStartedActivity leaves the intent queued; getNextStartedActivity below removes
        // and returns it.
        AppTestSupport.idleUntil("splash", () -> shadowOf(splash).peekNextStartedActivity() != null);
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    public static MainActivity openMain(Intent intent) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // MainActivity adds its fragments after setup, so the me fragment being added is the sign
        // the tab set is built.
        AppTestSupport.idleUntil("tabs", () -> main.meFragment.isAdded());
        return main;
    }

    static boolean shown(Activity activity, int id) {
        // Fails with NullPointerException if the current layout has no view with that id.
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString();
    }

    @Test
    public void splashOpensLoginWhenNotLoggedIn() {
        Intent next = splashNext();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void advertCountsDownAndSkipsToLoginOrMain() {
        AppTestSupport.idleUntil("application start", AppTestSupport.app()::isReady);
        GuangGaoActivity advert = Robolectric.buildActivity(GuangGaoActivity.class).setup().get();
        // The skip text is awaited at the value 10, so the skip button is tested while the
        // countdown runs.
        AppTestSupport.idleUntil("countdown", () -> advert.goButton.getText().toString().equals("跳过 : 10"));
        advert.goButton.performClick();
        // With no session the skip leads to login; the same skip after startLoggedIn below leads
        // to MainActivity.
        assertEquals(LoginActivity.class.getName(), shadowOf(advert).getNextStartedActivity().getComponent().getClassName());

        AppTestSupport.startLoggedIn("TALLY24", "123456");
        GuangGaoActivity again = Robolectric.buildActivity(GuangGaoActivity.class).setup().get();
        again.goButton.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        // This account gets the DRIVER keyword, as DRIVER4 and CARRIER5 do in the other tests;
        // only SHIPPER6 gets SHIPPER.
        assertEquals("DRIVER", FilterState.getKeyword());
        assertTrue(again.isFinishing());
    }

    @Test
    public void splashOpensMainWithDriverTabs() {
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        Intent next = splashNext();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("DRIVER", FilterState.getKeyword());

        // For this account the title is the carrier home, re_huoyuan and re_car_match are shown,
        // and re_cheyuan and re_water are hidden, the opposite of the shipper test.
        MainActivity main = openMain(next);
        assertEquals("承运人首页", title(main));
        assertTrue(shown(main, R.id.re_huoyuan));
        assertTrue(shown(main, R.id.re_car_match));
        assertFalse(shown(main, R.id.re_cheyuan));
        assertFalse(shown(main, R.id.re_water));
        assertFalse(main.mainFragment.isHidden());

        // the message tab lists the caller's notices and the badge counts the unread ones
        main.findViewById(R.id.re_message).performClick();
        // The notices come from the server, so the wait ends at the first non-zero unread count
        // and the exact count of 2 is checked after it.
        MessageFragment messages = main.messageFragment;
        AppTestSupport.idleUntil("messages", () -> messages.getTotalUnread() > 0);
        assertEquals("消息通知", title(main));
        assertEquals(2, messages.getTotalUnread());
        // The badge on the message tab shows the same count as text and is visible.
        assertEquals("2", ((TextView) main.findViewById(R.id.unread_msg_number)).getText().toString());
        assertTrue(shown(main, R.id.unread_msg_number));
        // an unread notice shows its mark
        RecyclerView rows = messages.getView().findViewById(R.id.fragment_message_recyclerView);
        // Laid out by hand so child rows exist; the loop stops at the first row whose read state
        // is 未读 and fails with an exception if no laid-out row has it.
        GrabOrderTest.layout(rows);
        int row = 0;
        while (!"未读".equals(((TextView) rows.getChildAt(row).findViewById(R.id.list_item_message_readstate)).getText().toString())) {
            row++;
        }
        ImageView mark = rows.getChildAt(row).findViewById(R.id.list_item_message_unreadimg);
        assertTrue(mark.isShown());
        assertNotNull(mark.getDrawable());

        // the goods tab is for carriers (type 5) only
        main.findViewById(R.id.re_huoyuan).performClick();
        // For this account the tap only raises the no-access toast, and the home fragment stays in
        // front.
        AppTestSupport.idleUntil("toast", () -> "抱歉，您的账户没有访问权限！".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(main.mainFragment.isHidden());
    }

    @Test
    public void splashOpensMainWithShipperTabs() {
        AppTestSupport.startLoggedIn("SHIPPER6", "123456");
        Intent next = splashNext();
        assertEquals("SHIPPER", FilterState.getKeyword());

        MainActivity main = openMain(next);
        assertEquals("发盘人首页", title(main));
        assertTrue(shown(main, R.id.re_cheyuan));
        assertTrue(shown(main, R.id.re_water));
        assertFalse(shown(main, R.id.re_huoyuan));
        assertFalse(shown(main, R.id.re_car_match));

        // The me tab loads the profile of the logged-in account from the server, which the name
        // check reads.
        main.findViewById(R.id.re_me).performClick();
        AppTestSupport.idleUntil("me tab", () -> main.meFragment.isVisible());
        assertEquals("个人信息", title(main));
        TextView name = main.meFragment.getView().findViewById(R.id.fragment_me_name_textView);
        assertEquals("王芳", name.getText().toString());
    }

    /**
     * Submits the form without waiting; each caller waits for the result it expects: a started
     * screen, a toast or a field error.
     */
    static LoginActivity typeLogin(String login, String password) {
        AppTestSupport.idleUntil("application start", AppTestSupport.app()::isReady);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.login_content_layout_user_name_editText)).setText(login);
        ((EditText) activity.findViewById(R.id.login_content_layout_password_editText)).setText(password);
        activity.findViewById(R.id.login_content_layout_login_button).performClick();
        return activity;
    }

    @Test
    public void loginWithRightPasswordOpensMain() {
        LoginActivity activity = typeLogin("carrier5", "123456");
        AppTestSupport.idleUntil("main", () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(UserSession.isLoggedIn());
        // The lower-case carrier5 that was typed is kept in the session as CARRIER5.
        assertEquals("CARRIER5", UserSession.getAccount());
        assertEquals(5, UserSession.getUserType());
        assertEquals("DRIVER", FilterState.getKeyword());
        assertTrue(activity.isFinishing());

        // a carrier of 320703 reaches the goods tab
        MainActivity main = openMain(next);
        // The same tab that refuses the driver account in splashOpensMainWithDriverTabs opens for
        // this carrier.
        main.findViewById(R.id.re_huoyuan).performClick();
        AppTestSupport.idleUntil("goods tab", () -> main.goodsFragment.isVisible());
        assertEquals("货盘信息", title(main));
    }

    /** A login with 记住密码 ticked: the login screen opens again with its name and password filled. */
    @Test
    public void loginScreenFillsTheRememberedLogin() {
        loginRemembered();

        // A brand-new login screen must read the remembered name and password back into its
        // fields.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("DRIVER4", ((EditText) again.findViewById(R.id.login_content_layout_user_name_editText)).getText().toString());
        assertEquals("123456", ((EditText) again.findViewById(R.id.login_content_layout_password_editText)).getText().toString());
    }

    /** DRIVER4 logs in on the login screen with 记住密码 ticked. */
    static void loginRemembered() {
        AppTestSupport.idleUntil("application start", AppTestSupport.app()::isReady);
        LoginActivity first = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) first.findViewById(R.id.login_content_layout_user_name_editText)).setText("DRIVER4");
        ((EditText) first.findViewById(R.id.login_content_layout_password_editText)).setText("123456");
        // The checkbox is ticked before the login tap, so the remember choice is set when the
        // login succeeds.
        AppTestSupport.fingerOn(first.findViewById(R.id.login_content_layout_remember_password_checkBox));
        AppTestSupport.fingerOn(first.findViewById(R.id.login_content_layout_login_button));
        // Returns once the login has started its next screen, by which point the remembered values
        // are expected to be stored.
        AppTestSupport.idleUntil("main", () -> shadowOf(first).peekNextStartedActivity() != null);
    }

    /** A login with 记住密码 ticked is still there for the settings that the next start makes. */
    @Test
    public void rememberedLoginOutlivesARestart() {
        loginRemembered();

        // A new ConfigStore over the application reads the stored settings afresh, as the next
        // start would.
        ConfigStore next = new ConfigStore(AppTestSupport.app());
        assertEquals("DRIVER4", next.getUsername());
        assertEquals("123456", next.getPassword());
    }

    @Test
    public void loginWithWrongPasswordShowsServerMessage() {
        LoginActivity activity = typeLogin("DRIVER4", "654321");
        // A refused login shows the server's message as a toast, leaves no session and starts no
        // screen.
        AppTestSupport.idleUntil("toast", () -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserSession.isLoggedIn());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void loginWithEmptyFieldShowsOwnMessage() {
        LoginActivity activity = typeLogin("DRIVER4", "");
        TextInputLayout password = activity.findViewById(R.id.login_content_layout_password_textInputLayout);
        // The expected text is read from the library's string resource, so the check holds
        // whatever wording the resource has.
        assertEquals(activity.getString(com.midetro.android.library.R.string.prompt_password_null_error),
                String.valueOf(password.getError()));
        // typeLogin builds a new login screen, so the empty-name case does not see the
        // empty-password case's error.
        activity = typeLogin("", "123456");
        TextInputLayout name = activity.findViewById(R.id.login_content_layout_user_name_textInputLayout);
        assertEquals(activity.getString(com.midetro.android.library.R.string.prompt_user_name_null),
                String.valueOf(name.getError()));
        assertFalse(UserSession.isLoggedIn());
    }

    @Test
    public void loginLinksOpenRegisterAndFindScreens() {
        AppTestSupport.idleUntil("application start", AppTestSupport.app()::isReady);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        int[] links = {R.id.login_content_layout_register_textView, R.id.login_content_layout_find_password_textView,
                R.id.login_content_layout_find_username_textView};
        Class<?>[] screens = {RegisterActivity.class, FindPasswordActivity.class, BaseFindUsernameActivity.class};
        // The two arrays pair by index, so link i must start screen i; getNextStartedActivity
        // removes each intent, so every loop turn reads only the start from its own click.
        for (int i = 0; i < links.length; i++) {
            activity.findViewById(links[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
