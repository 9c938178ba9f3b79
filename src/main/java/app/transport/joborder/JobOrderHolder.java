/*
 * Groups one vehicle job order with the pickup, transfer, delivery and return in/out job orders,
 * four lists of cargo vouchers and a list of shipping notes, so they can be passed around as one
 * object. It has no logic of its own. Each setter stores the reference it is given and each getter
 * returns that same reference, so a list a caller changes after setting it is changed here too.
 * The fields are public, so code may also read or write them without going through the accessors.
 */
package app.transport.joborder;

import java.util.List;

/**
 * Unlike the types it holds, it implements neither Parcelable nor Serializable, so only its parts
 * can be written into an Android Parcel.
 */
public class JobOrderHolder {
    /**
     * Every field starts null, and each getter returns null until its setter runs or the field is
     * assigned directly.
     */
    public VehicleJobOrder vehicleJobOrder;
    public JobOrderInOut pickupJobOrder;
    public JobOrderInOut transferJobOrder;
    public JobOrderInOut deliveryJobOrder;
    public JobOrderInOut returnJobOrder;
    public List<CargoItem> startVouchers;
    public List<CargoItem> endVouchers;
    public List<CargoItem> pickupVouchers;
    public List<CargoItem> deliveryVouchers;
    public List<ShippingNote> shippingNotes;

    public void setVehicleJobOrder(VehicleJobOrder vehicleJobOrder) {
        this.vehicleJobOrder = vehicleJobOrder;
    }

    public void setPickupJobOrder(JobOrderInOut pickupJobOrder) {
        this.pickupJobOrder = pickupJobOrder;
    }

    public void setTransferJobOrder(JobOrderInOut transferJobOrder) {
        this.transferJobOrder = transferJobOrder;
    }

    public void setDeliveryJobOrder(JobOrderInOut deliveryJobOrder) {
        this.deliveryJobOrder = deliveryJobOrder;
    }

    public void setShippingNotes(List<ShippingNote> shippingNotes) {
        this.shippingNotes = shippingNotes;
    }

    public VehicleJobOrder getVehicleJobOrder() {
        return this.vehicleJobOrder;
    }

    public List<CargoItem> getPickupVouchers() {
        return pickupVouchers;
    }

    public JobOrderInOut getTransferJobOrder() {
        return transferJobOrder;
    }

    public JobOrderInOut getDeliveryJobOrder() {
        return deliveryJobOrder;
    }

    public List<ShippingNote> getShippingNotes() {
        return shippingNotes;
    }

    public void setReturnJobOrder(JobOrderInOut returnJobOrder) {
        this.returnJobOrder=returnJobOrder;
    }

    public List<CargoItem> getDeliveryVouchers() {
        return deliveryVouchers;
    }

    public List<CargoItem> getStartVouchers() {
        return startVouchers;
    }

    public JobOrderInOut getReturnJobOrder() {
        return returnJobOrder;
    }

    public JobOrderInOut getPickupJobOrder() {
        return pickupJobOrder;
    }

    public List<CargoItem> getEndVouchers() {
        return endVouchers;
    }

    public void setDeliveryVouchers(List<CargoItem> deliveryVouchers) {
        this.deliveryVouchers=deliveryVouchers;
    }

    public void setStartVouchers(List<CargoItem> startVouchers) {
        this.startVouchers=startVouchers;
    }

    public void setPickupVouchers(List<CargoItem> pickupVouchers) {
        this.pickupVouchers=pickupVouchers;
    }

    public void setEndVouchers(List<CargoItem> endVouchers) {
        this.endVouchers=endVouchers;
    }
}
