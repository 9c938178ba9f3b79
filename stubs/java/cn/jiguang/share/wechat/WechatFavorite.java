// Stand-in for the JShare SDK (vendor repository only): the WechatFavorite platform, by its name constant.
package cn.jiguang.share.wechat;

/**
 * Share platform WechatFavorite.
 */
public class WechatFavorite {

    public static final String Name = "WechatFavorite";
}
