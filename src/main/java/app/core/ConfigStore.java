package app.core;

import android.content.Context;

import app.persistence.config.PersistentConfig;
import app.toast.ConfigAnnotations;

public class ConfigStore extends PersistentConfig {

    @Override
    public void onLoaded() {
        super.onLoaded();
    }

    public ConfigStore(Context context) {
        super(context);
        load();
        save();
    }
    
    @ConfigAnnotations.Sensitive
    public String userId = null;

    public String token = null;

    public boolean enabled = false;
    
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public boolean needsEncryption() { return true; }

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }

    public String serverUrl = "https://www.server-one.example";

    /**
     * The same server address as serverUrl, under the name app.net.api.ApiUrls reads.
     */
    public String serverHost = serverUrl;

    /**
     * The same server address as serverUrl, used as root of image links.
     */
    public String baseUrl = serverUrl;

    /**
     * Plate number of the driver's truck, sent by the truck requests of app.transport.api: the
     * account of the last login (a drayage driver logs in with the truck's plate).
     */
    public String truckNo = null;

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
        this.serverHost = serverUrl;
        this.baseUrl = serverUrl;
    }

    /**
     * @return the user name saved at the last login (stored in token)
     */
    public String getUsername() {
        return token;
    }

    /**
     * @return the password saved at the last login when "remember password" was checked (stored
     * encrypted in userId), else null
     */
    public String getPassword() {
        return userId;
    }

    public String getTruckNo() {
        return truckNo;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
