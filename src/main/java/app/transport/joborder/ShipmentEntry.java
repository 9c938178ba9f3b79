/*
 * Wraps one row of a multi-type list for the adapter library. Each row is an int type code plus
 * one payload: a vehicle job order, a shipping note or a goods item, chosen by the constructor
 * called. getItemType gives the code to the adapter.
 */
package app.transport.joborder;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ShipmentEntry implements MultiItemEntity {
    public int type;
    public VehicleJobOrder vehicle;
    public ShippingNote noteInfo;
    public GoodsItem detail;

    /**
     * Nothing checks that type matches the payload, and the two payload fields this constructor
     * skips stay null.
     */
    public ShipmentEntry(int type, VehicleJobOrder vehicle) {
        this.type = type;
        this.vehicle = vehicle;
    }

    public ShipmentEntry(int type, ShippingNote noteInfo) {
        this.type = type;
        this.noteInfo = noteInfo;
    }

    public ShipmentEntry(int type, GoodsItem detail) {
        this.type = type;
        this.detail = detail;
    }

    // item type of this entry
    @Override
    public int getItemType() {
        return type;
    }

    public int getType() {
        return type;
    }

    // type 2: the shipping note
    public ShippingNote getDetail() {
        return noteInfo;
    }

    // type 3: the goods on the vehicle
    public GoodsItem getVehicle() {
        return detail;
    }

    // type 1: the job order
    public VehicleJobOrder getNoteInfo() {
        return vehicle;
    }
}
