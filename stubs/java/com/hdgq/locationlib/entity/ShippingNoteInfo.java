// Stand-in for the MOT freight-location SDK (vendor AAR, not served): ShippingNoteInfo, a waybill whose
// positions the SDK reports.
package com.hdgq.locationlib.entity;

import java.io.Serializable;

/**
 * A shipping note (waybill) reported to the freight-location service.
 */
public class ShippingNoteInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String shippingNoteNumber;

    public String getShippingNoteNumber() {
        return shippingNoteNumber;
    }

    public void setShippingNoteNumber(String shippingNoteNumber) {
        this.shippingNoteNumber = shippingNoteNumber;
    }
}
