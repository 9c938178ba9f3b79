/*
 * Wraps either an Order or an OrderDetail with an int type so a multi-item list adapter from the
 * BaseRecyclerViewAdapterHelper library can pick a row layout from getItemType; each constructor
 * fills one payload and leaves the other null.
 */
package app.model.invoice;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MultiTypeItem implements MultiItemEntity {
    public int type;
    public Order order;
    public OrderDetail orderDetail;

    public MultiTypeItem(int type, Order order) {
        this.type = type;
        this.order = order;
    }

    public MultiTypeItem(int type, OrderDetail orderDetail) {
        this.type = type;
        this.orderDetail = orderDetail;
    }

    @Override
    public int getItemType() {
        return type;
    }

    /**
     * Same as {@link #getItemType()}: 1 for an order, 2 for an order detail.
     */
    public int getType() {
        return type;
    }

    public OrderDetail getOrderDetail() {
        return orderDetail;
    }

    public Order getOrder() {
        return order;
    }
}
