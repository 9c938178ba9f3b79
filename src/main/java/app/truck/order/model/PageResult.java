/*
 * Carries a total count plus a list of GoodsItem and a list of names. It is not Parcelable, and
 * when it is attached to OrderDetail.resultPage it is left out of that class's Parcel form.
 */
package app.truck.order.model;

import app.cargo.order.GoodsItem;

import java.util.List;

public class PageResult {
    public int total = 0;
    public List<GoodsItem> items;
    public List<String> names;

    public int getTotal() {
        return total;
    }

    public List<GoodsItem> getItems() {
        return items;
    }

    public void setItems(List<GoodsItem> items) {
        this.items = items;
    }

    public List<String> getNames() {
        return names;
    }

    public void setNames(List<String> names) {
        this.names = names;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    // Accepted but not stored.
    public void setPage(int page) {
    }

}
