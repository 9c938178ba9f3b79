// Stand-in for the Pgyer SDK (com.pgyer:sdk, vendor repository only): crash reporting is not rebuilt;
// register() leaves the default uncaught-exception handling in place.
package com.pgyersdk.crash;

import android.content.Context;

/**
 * Crash reporting.
 */
public class PgyCrashManager {

    public static void register(Context context) {
    }
}
