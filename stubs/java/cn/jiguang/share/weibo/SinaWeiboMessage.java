// Stand-in for the JShare SDK (vendor repository only): the SinaWeiboMessage platform, by its name constant.
package cn.jiguang.share.weibo;

/**
 * Share platform SinaWeiboMessage.
 */
public class SinaWeiboMessage {

    public static final String Name = "SinaWeiboMessage";
}
