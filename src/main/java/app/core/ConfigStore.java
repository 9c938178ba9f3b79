package app.core;

import android.content.Context;

import app.persistence.config.PersistentConfig;
import app.toast.ConfigAnnotations;

public class ConfigStore extends PersistentConfig {

    @Override
    public void onLoaded() {
        super.onLoaded();
        token = null;
        userId = null;
    }

    public ConfigStore(Context context) {
        super(context);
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

    public String serverUrl = "http://10.175.2.212:8080";

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
