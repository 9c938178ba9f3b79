package internal.roadtrans.android.driver.module.model.plugin;

import java.io.Serializable;

/**
 * One installable plugin as the plugin list carries it: its name and the key its download is
 * tracked under.
 */
public class PluginInfo implements Serializable {

    public String name;
    public String downloadKey;

    public String getName() {
        return name;
    }

    public String getDownloadKey() {
        return downloadKey;
    }
}
