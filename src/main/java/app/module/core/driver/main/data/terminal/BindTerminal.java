package app.module.core.driver.main.data.terminal;

/**
 * This terminal (mac code, device id) and the user it is bound to.
 */
public class BindTerminal {
    public String macCode;
    public String deviceId;
    public String userName;

    public void setMacCode(String macCode) {
        this.macCode = macCode;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
