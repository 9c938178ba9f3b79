package base.core.shared.app.driver.constant.type;

/**
 * Port (dock) account types as {@code UserSession.getMtType()} holds them.
 */
public enum MtType {
    MT_LH(1),
    MT_GR(2);

    private final Integer code;

    MtType(int code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }
}
