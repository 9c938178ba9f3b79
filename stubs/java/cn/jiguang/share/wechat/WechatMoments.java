// Stand-in for the JShare SDK (vendor repository only): the WechatMoments platform, by its name constant.
package cn.jiguang.share.wechat;

/**
 * Share platform WechatMoments.
 */
public class WechatMoments {

    public static final String Name = "WechatMoments";
}
