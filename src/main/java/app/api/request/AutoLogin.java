/*
 * Logs in without user input when both a username and a password are stored; otherwise it
 * broadcasts the login action so another part of the app can react. A finished login only updates
 * the shared UserSession, setting its logged-in flag and the upper-cased account name.
 */
package app.api.request;

import android.content.Context;
import android.util.Log;

import app.net.http.ApiRequest;
import app.net.request.ResultCallback;
import app.core.Global;
import app.core.UserSession;
import app.toast.BroadcastUtil;

public class AutoLogin {

    public static void checkAutoLogin(Context context) {
        // Only null counts as missing here, so an empty stored string still starts a login.
        if (Global.getSettings().getUsername() != null && Global.getSettings().getPassword() != null) {
            Log.i("AutoLogin.checkAutoLogin", "auto login");
            ApiRequest request = new LoginRequest();
            request.execute(new ResultCallback<String>() {
                @Override
                public void onResult(boolean success, String message) {
                    // The account name is stored even when the login fails, so it does not by
                    // itself mean the user is logged in.
                    UserSession.getInstance().setLoggedIn(success);
                    UserSession.getInstance().setAccount(Global.getSettings().getUsername().toUpperCase());
                }

            }, false);

            // The username is upper-cased here and in the callback, so the session account matches
            // the name that was sent.
            request.execute(new String[]{Global.getSettings().getUsername().toUpperCase(), Global.getSettings().getPassword()});

        } else {
            Log.i("AutoLogin.checkAutoLogin", "no auto login");
            BroadcastUtil.sendAction(context, "com.midetro.android.library:login");
        }
    }
}
