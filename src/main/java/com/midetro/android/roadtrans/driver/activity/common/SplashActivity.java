/*
 * Shows the splash layout, makes sure the city database exists, then sends the user to the main
 * screen or the login screen. startFlow copies the bundled city.db asset only when the existence
 * check fails. It then registers a local broadcast receiver and navigates at once if the
 * application reports it is ready. Otherwise navigation waits for the receiver to count down its
 * pending "init_data_finish" broadcasts. Before a logged-in user reaches MainActivity,
 * navigateByRole resets the shared FilterState to a role keyword and a category built from three
 * string parts.
 */
package com.midetro.android.roadtrans.driver.activity.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.midetro.android.library.model.activity.BaseActivity;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.user.LoginActivity;

import app.notify.DriverApplication;
import app.core.FilterState;
import app.core.UserSession;
import app.shared.base.library.data.database.DbAssetCopier;
import app.shared.base.library.data.database.check.DbExistenceChecker;

public class SplashActivity extends BaseActivity {
    /**
     * console message tag
     */
    private static final String TAG = "SplashActivity";

    /**
     * Kept so onDestroy can unregister from the same manager; it stays null until
     * registerLoadingReceiver runs.
     */
    public LocalBroadcastManager broadcastManager = null;

    public LoadingReceiver loadingReceiver = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        startFlow();
    }

    @Override
    public void onDestroy() {
        // Unregistering here stops a late broadcast from calling navigateByRole on a destroyed
        // activity.
        unregisterLoadingReceiver();

        super.onDestroy();
    }

    public final void startFlow() {
        copyCityDb();
        // The receiver is registered before the readiness check, so a finish broadcast sent after
        // the check is still caught.
        registerLoadingReceiver();

        // If the application is already ready, no broadcast is awaited and navigation happens
        // right away; the receiver stays registered until onDestroy.
        if (!((DriverApplication) getApplication()).isReady()) {
            return;
        }

        navigateByRole();
    }

    public final void copyCityDb() {
        DbExistenceChecker existenceChecker = new DbExistenceChecker(this);
        if (existenceChecker.exists()) {
            return;
        }

        // Runs on the calling thread, so the copy completes before the receiver is registered.
        DbAssetCopier.copy(this, "city.db");
    }

    public final void unregisterLoadingReceiver() {
        // Returns early when no manager was ever obtained, which avoids calling into a null
        // manager.
        if (broadcastManager == null) {
            return;
        }

        if (loadingReceiver != null) {
            broadcastManager.unregisterReceiver(loadingReceiver);
        }
    }

    public final void registerLoadingReceiver() {
        broadcastManager = LocalBroadcastManager.getInstance(this);

        loadingReceiver = new LoadingReceiver();

        broadcastManager.registerReceiver(loadingReceiver, loadingReceiver.createFilter());
    }

    public static void onInitFinished(SplashActivity activity) {
        // The receiver reaches its owning activity through this static bridge.
        activity.navigateByRole();
    }

    public final void navigateByRole() {
        if (UserSession.isLoggedIn()) {
            // User types matched here get the DRIVER keyword, and those in the next list get
            // SHIPPER. A logged-in user whose type is in neither list keeps the current
            // FilterState and still opens MainActivity.
            if (UserSession.getUserType() == 4
                    || UserSession.getUserType() == 5
                    || UserSession.getUserType() == 13
                    || UserSession.getUserType() == 24
                    || UserSession.getUserType() == 26
                    || UserSession.getUserType() == 27
                    || UserSession.getUserType() == 29
                    || UserSession.getUserType() == 30
                    || UserSession.getUserType() == 31) {
                // reset() comes first so no keyword or category from an earlier state survives;
                // the category is the head, middle and tail parts joined in that order.
                FilterState.reset()
                        .setEnabled(true)
                        .setKeyword("DRIVER")
                        .setCategory(getHeadPart() + getMiddlePart() + getTailPart());
            } else if (UserSession.getUserType() == 6
                    || (UserSession.getUserType() == 10
                    || UserSession.getUserType() == 11)
                    || UserSession.getUserType() == 12
                    || UserSession.getUserType() == 14
                    || UserSession.getUserType() == 23) {
                FilterState.reset()
                        .setEnabled(true)
                        .setKeyword("SHIPPER")
                        .setCategory(getHeadPart() + getMiddlePart() + getTailPart());
            }

            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);

        } else {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        }

        // Finishing removes the splash from the back stack, so Back from the next screen does not
        // return here.
        finish();
    }

    public final String getHeadPart() {
        return getString(R.string.the_first);
    }

    public final String getTailPart() {
        int tail[] = getResources().getIntArray(R.array.the_last);
        byte tailbuf[]= new byte[tail.length];

        // decode the resource array: alternating XOR masks, then an offset
        for (int i = 0; i < tail.length; i++) {
            if( i % 2 == 0 ){
                // The (byte) cast keeps only the low 8 bits of each computed int.
                tailbuf[i] = (byte)( (tail[i]^35) -8);
            }else{
                tailbuf[i] = (byte)( (tail[i]^26) -11);
            }
        }

        // The bytes are turned into text with the platform default charset.
        return new String(tailbuf);
    }

    public final String getMiddlePart() {
        return "KEY_MIDDLE_PLACEHOLDER";
    }

    @SuppressWarnings("all")
    public class LoadingReceiver extends BroadcastReceiver {
        private static final int INITIAL_LENGTH = 1;

        /**
         * Counts the init_data_finish broadcasts still expected. Starting at 1, the first one
         * brings it to 0 and triggers navigation. A second would take it to -1 without navigating
         * again.
         */
        public volatile int pendingCount = INITIAL_LENGTH;

        public final IntentFilter createFilter() {
            IntentFilter intentFilter = new IntentFilter();

            // Only this action passes the filter, so every onReceive call carries it.
            intentFilter.addAction("init_data_finish");

            return intentFilter;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Log.i(TAG + ".LoadingReceiver.onReceive", "action is " + action);

            if (action.equals("init_data_finish")) {
                pendingCount--;
            }

            String message = "now actionSemaphore is " + pendingCount;

            // Navigation fires only when the count is exactly zero.
            if (pendingCount == 0) {
                SplashActivity.onInitFinished(SplashActivity.this);
            }
        }
    }
}
