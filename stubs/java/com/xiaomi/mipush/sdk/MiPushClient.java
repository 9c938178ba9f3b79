// Stand-in for the Xiaomi MiPush SDK (not published to a Maven registry): no push registration happens,
// so there is no registration id.
package com.xiaomi.mipush.sdk;

import android.content.Context;

/**
 * MiPush client.
 */
public class MiPushClient {

    /** The registration id, or null when not registered (always, here). */
    public static String getRegId(Context context) {
        return null;
    }
}
