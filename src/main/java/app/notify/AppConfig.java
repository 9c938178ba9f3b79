/*
 * Keeps app-wide persisted settings, a ready flag and a token, in a singleton built on the
 * persistent config base class.
 */
package app.notify;

import android.content.Context;

import app.persistence.config.PersistentConfig;

/**
 * 应用的持久参数
 */
public class AppConfig extends PersistentConfig {

    // 应用配置参数列表
    public boolean ready=false;

    public String token=null;
    public static AppConfig instance;


    public AppConfig(Context context) {
        super(context, "app_config");
        save();
    }

    /**
     * Only the first call creates the instance, and later contexts are ignored; getInstance
     * returns null until this has run.
     */
    public static void init(Context context){
        if (instance==null){
            instance=new AppConfig(context);
        }
    }

    public static AppConfig getInstance() {
        return instance;
    }


    @Override
    public void onLoaded() {
        super.onLoaded();
        this.ready=false;

    }

    public boolean isReady() {
        return ready;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

}
