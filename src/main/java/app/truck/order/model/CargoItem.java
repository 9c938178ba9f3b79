/*
 * Holds one cargo entry of a port entrust: three ints and eleven strings, all exposed through
 * getters only, with values assigned through the public fields.
 */
package app.truck.order.model;

/**
 * 港口委托货物项
 */
public class CargoItem {

    /**
     * amount, entrustId and id are primitive ints, so an unassigned value reads 0 rather than
     * null, and 0 cannot be told apart from a real zero.
     */
    public int amount;
    public String ctnEnd;
    public String ctnNum;
    public String ctnStart;
    /**
     * entrustId is numeric while entrustNo is a string; the two are separate fields and nothing
     * here keeps them consistent.
     */
    public int entrustId;
    public String entrustNo;
    public int id;
    public String orderNo;
    public String receiptNo;
    public String status;
    public String truckNo;
    public String truckNumber;
    public String zyPlace;
    public String zyType;

    public CargoItem() {
    }

    public int getAmount() {
        return amount;
    }

    public String getCtnEnd() {
        return ctnEnd;
    }

    public String getCtnNum() {
        return ctnNum;
    }

    public String getCtnStart() {
        return ctnStart;
    }

    public int getEntrustId() {
        return entrustId;
    }

    public String getEntrustNo() {
        return entrustNo;
    }

    public int getId() {
        return id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getReceiptNo() {
        return receiptNo;
    }

    public String getStatus() {
        return status;
    }

    public String getTruckNo() {
        return truckNo;
    }

    public String getTruckNumber() {
        return truckNumber;
    }

    public String getZyPlace() {
        return zyPlace;
    }

    public String getZyType() {
        return zyType;
    }
}
