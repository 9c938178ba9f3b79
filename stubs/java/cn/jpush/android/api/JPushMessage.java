// Stand-in for the JPush Android client SDK (vendor repository only): JPushMessage, the result of an
// alias / tag / mobile-number operation (the app only logs it).
package cn.jpush.android.api;

import java.util.Set;

/**
 * Result of an alias, tag or mobile-number operation.
 */
public class JPushMessage {

    public String alias;

    public Set<String> tags;

    public int errorCode;

    public int sequence;

    @Override
    public String toString() {
        return "JPushMessage{alias=" + alias + ", tags=" + tags + ", errorCode=" + errorCode
                + ", sequence=" + sequence + "}";
    }
}
