// Stand-in for the JPush Android client SDK (cn.jiguang.sdk:jpush, vendor repository only): the result
// callback of setAlias / setTags.
package cn.jpush.android.api;

import java.util.Set;

/**
 * Result of an alias or tag operation; code 0 means success.
 */
public interface TagAliasCallback {
    void gotResult(int code, String alias, Set<String> tags);
}
