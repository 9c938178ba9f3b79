package app.truck.order.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * List item holding a label, a truck order or an order detail.
 */
public class OrderItem implements MultiItemEntity {
    public String label; // Label of item
    public TruckOrder order;// Bean of item
    public OrderDetail detail;
    /**
     * Returned by getItemType(). label, order and detail each stay null unless assigned.
     */
    public int sortIndex;

    @Override
    public int getItemType() {
        return sortIndex;
    }

    public OrderDetail getDetail() {
        return detail;
    }

    public TruckOrder getOrder() {
        return order;
    }

    public String getLabel() {
        return label;
    }

}
