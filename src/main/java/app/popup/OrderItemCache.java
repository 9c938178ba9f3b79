/*
 * Holds one static list of PersonInfo records shared process-wide; clearItems empties that same
 * list in place.
 */
package app.popup;

import app.vehicle.insurance.PersonInfo;

import java.util.ArrayList;
import java.util.List;

public class OrderItemCache {
    public static List<PersonInfo> items;

    static {
        items = new ArrayList<>();
    }

    // 返回items
    public static List<PersonInfo> getItems() {
        return items;
    }

    // 清除列表
    public static void clearItems() {
        items.clear();
    }
}
