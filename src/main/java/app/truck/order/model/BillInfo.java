/*
 * Holds one bill's details as seven plain public strings with getters only; values are assigned
 * through the public fields, and any field left unset reads null.
 */
package app.truck.order.model;

/**
 * 提单信息
 */
public class BillInfo {

    public String billNo;
    public String company;
    public String dispatchPlace;
    public String shipNo;
    public String vessel;
    public String voyage;
    public String wtNo;

    public BillInfo() {
    }

    public String getBillNo() {
        return billNo;
    }

    public String getCompany() {
        return company;
    }

    public String getDispatchPlace() {
        return dispatchPlace;
    }

    public String getShipNo() {
        return shipNo;
    }

    public String getVessel() {
        return vessel;
    }

    public String getVoyage() {
        return voyage;
    }

    public String getWtNo() {
        return wtNo;
    }
}
