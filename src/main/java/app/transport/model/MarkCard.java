/*
 * Holds one card record as plain String fields with a getter each. Nothing is converted, validated
 * or derived, and there are no setters, so values arrive by assignment to the public fields.
 */
package app.transport.model;

/**
 * Card change record of a vehicle's port pass card, as the card record list returns it (Gson).
 */
public class MarkCard {
    public String plateNumber;
    public String createTime;
    public String company;
    public String cardType;
    public String businessType;
    public String cardNo;
    public String oldCardNo;
    public String takeDate;
    public String cardRemark;
    /**
     * markState, payState and payStatus are separate fields with separate getters; none is
     * computed from another, so each must be filled on its own.
     */
    public String markState;
    public String payState;
    public String payStatus;

    public String getPlateNumber() {
        return plateNumber;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCompany() {
        return company;
    }

    public String getCardType() {
        return cardType;
    }

    public String getBusinessType() {
        return businessType;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getOldCardNo() {
        return oldCardNo;
    }

    public String getTakeDate() {
        return takeDate;
    }

    public String getCardRemark() {
        return cardRemark;
    }

    public String getMarkState() {
        return markState;
    }

    public String getPayState() {
        return payState;
    }

    public String getPayStatus() {
        return payStatus;
    }
}
