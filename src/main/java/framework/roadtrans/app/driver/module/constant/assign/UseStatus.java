/*
 * Each constant pairs the code string sent as useStatus, "1" for VALID and "0" for INVALID, with a
 * display label; the order is the reverse of ConfirmMode.
 */
package framework.roadtrans.app.driver.module.constant.assign;

/**
 * 委托指定的生效状态
 */
public enum UseStatus {
    VALID("1", "已生效"),
    INVALID("0", "未生效");

    private final String status;
    private final String label;

    UseStatus(String status, String label) {
        this.status = status;
        this.label = label;
    }

    public String getStatus() {
        return status;
    }

    public String getLabel() {
        return label;
    }
}
