/*
 * Holds an order's payment record, with its deduction and returns details, as plain public String
 * fields with no parsing or checks. The deduction and returns fields are only read back through
 * getters. Account, avatarUrl, channel and clientType are only filled through setters, so the
 * class serves both as an incoming record and as a carrier for details the caller supplies.
 */
package app.model.invoice;

/**
 * 订单支付信息
 */
public class OrderInfo {

    /**
     * Every value, including amounts, rates, counts and times, is kept as text; callers must parse
     * it themselves and handle null when a field was never filled.
     */
    public String amount;
    public String deductionAmount;
    public String deductionNote;
    public String deductionOperator;
    public String deductionRate;
    public String deductionReason;
    public String deductionTotal;
    public String deductionWeight;
    public String payStatus;
    public String payTime;
    public String returnsCount;
    public String returnsRemark;
    public String returnsStatus;
    public String returnsTitle;
    /**
     * These four fields have setters but no getters; reading them needs direct field access.
     */
    public String account;
    public String avatarUrl;
    public String channel;
    public String clientType;

    public OrderInfo() {
    }

    public String getAmount() {
        return amount;
    }

    public String getDeductionAmount() {
        return deductionAmount;
    }

    public String getDeductionNote() {
        return deductionNote;
    }

    public String getDeductionOperator() {
        return deductionOperator;
    }

    public String getDeductionRate() {
        return deductionRate;
    }

    public String getDeductionReason() {
        return deductionReason;
    }

    public String getDeductionTotal() {
        return deductionTotal;
    }

    public String getDeductionWeight() {
        return deductionWeight;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getReturnsCount() {
        return returnsCount;
    }

    public String getReturnsRemark() {
        return returnsRemark;
    }

    public String getReturnsStatus() {
        return returnsStatus;
    }

    public String getReturnsTitle() {
        return returnsTitle;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }
}
