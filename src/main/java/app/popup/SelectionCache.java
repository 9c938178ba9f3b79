/*
 * Holds one static list of ShippingNote items shared process-wide; clearItems empties that list in
 * place without replacing it.
 */
package app.popup;

import app.transport.joborder.ShippingNote;

import java.util.ArrayList;
import java.util.List;

public class SelectionCache {
    public static List<ShippingNote> items;

    static {
        items = new ArrayList<>();
    }

    public static List<ShippingNote> getItems() {
        return items;
    }

    public static void clearItems() {
        items.clear();
    }
}
