/*
 * Each constant pairs the code string sent as confirmMode, "0" for AUTO and "1" for HANDWORK, with
 * a display label.
 */
package framework.roadtrans.app.driver.module.constant.assign;

/**
 * 委托指定的确认类型
 */
public enum ConfirmMode {
    AUTO("0", "自动确认"),
    HANDWORK("1", "手动确认");

    private final String mode;
    private final String label;

    ConfirmMode(String mode, String label) {
        this.mode = mode;
        this.label = label;
    }

    public String getMode() {
        return mode;
    }

    public String getLabel() {
        return label;
    }
}
