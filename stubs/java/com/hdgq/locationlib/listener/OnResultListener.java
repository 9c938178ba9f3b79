// Stand-in for the MOT freight-location SDK (com.hdgq.locationlib, vendor AAR with no Maven coordinates):
// OnResultListener, the result of an SDK call.
package com.hdgq.locationlib.listener;

import java.util.List;

/**
 * Result of an SDK call: a code, a message, or entities with their monitor type.
 */
public interface OnResultListener {
    void onResponseCode(int code);

    void onResponseString(String str);

    void onResponseEntity(List list, String monitorType);
}
