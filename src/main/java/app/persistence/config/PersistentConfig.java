package app.persistence.config;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.CallSuper;

import app.toast.ConfigStore;
import app.toast.DesCipher;

/**
 * Base for configs persisted through a ConfigStore; subclasses override needsEncryption and
 * onLoaded.
 */
public abstract class PersistentConfig {

    public ConfigStore store = null;

    public PersistentConfig(Context context) {
        this(context, "config");
    }

    /**
     * Initialize and set the name for this configuration. If encryption is needed the store gets a crypto key source
     * @param context the context to access configuration files
     * @param configName the name of this configuration
     */
    public PersistentConfig(Context context, String configName) {
        // The store must exist before getEncryptionKey runs, because that method reads and writes
        // through it.
        store = new ConfigStore(context, configName);
        String logMessage = "config name is " + configName;
        // This runs inside the constructor, so an override must not rely on subclass fields, which
        // are not yet initialized.
        if(needsEncryption()) {
            store.setKeySource(getEncryptionKey());
        }
    }

    public void onLoaded() {}

    public boolean needsEncryption() { return false; }

    @CallSuper
    public void load() {
        // onLoaded runs only after store.load returns, so the hook sees the loaded values.
        store.load(this);
        onLoaded();
    }
    @CallSuper
    public void save() {
        store.save(this);
    }

    @CallSuper
    public void clear() {
        store.clear(this);
    }

    // reads the stored key; when there is none, a new one is generated and stored
    public ConfigStore.KeySource getEncryptionKey() {
        SharedPreferences prefs = store.preferences();
        String hexKey = prefs.getString("PersistenceConfigModel.encryption", null);
        DesCipher cipher = new DesCipher(hexKey);


        if(hexKey == null) {
            hexKey = cipher.generateKey();
            // apply() writes asynchronously, so the key is in memory at once but reaches disk
            // later.
            store.editor().putString("PersistenceConfigModel.encryption", hexKey).apply();
        }

        return cipher;
    }

}
