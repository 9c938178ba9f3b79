/*
 * Holds one process-wide copy-on-write list of ShippingNoteInfo. getApp returns that same live
 * list, so all callers share and see each other's changes.
 */
package app.common.base.driver.main.store;

import com.hdgq.locationlib.entity.ShippingNoteInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 应用内保存的运单列表：上报定位的运单
 */
public class AppHolder {

    private static final List<ShippingNoteInfo> shippingNotes = new CopyOnWriteArrayList<>();

    public static List<ShippingNoteInfo> getApp() {
        return shippingNotes;
    }
}
