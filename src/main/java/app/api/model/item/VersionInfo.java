package app.api.model.item;

/**
 * The newest app version the server offers: version code and name, the APK download address and
 * whether the user must log in again when not updating ("1").
 */
public class VersionInfo {

    public String appname;
    public int versionCode;
    public String versionName;
    public String downloadUrl;
    public String loginFlag;

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getLoginFlag() {
        return loginFlag;
    }
}
