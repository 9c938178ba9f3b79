// Stand-in for the JShare SDK (vendor repository only): the Wechat platform, by its name constant.
package cn.jiguang.share.wechat;

/**
 * Share platform Wechat.
 */
public class Wechat {

    public static final String Name = "Wechat";
}
