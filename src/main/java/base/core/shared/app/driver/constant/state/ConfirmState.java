/*
 * Maps each cargo confirmation state to its string code: unconfirmed is "0", confirmed is "1".
 */
package base.core.shared.app.driver.constant.state;

/**
 * States of a cargo confirmation record.
 */
public enum ConfirmState {
    UNCONFIRMED("0"),
    CONFIRMED("1");

    private final String value;

    ConfirmState(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
