// Stand-in for the JShare SDK (cn.jiguang.sdk:jshare, vendor repository only): Platform, the target of a
// share.
package cn.jiguang.share.android.api;

/**
 * A share platform, by name (e.g. Wechat.Name).
 */
public class Platform {

    private final String name;

    public Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
