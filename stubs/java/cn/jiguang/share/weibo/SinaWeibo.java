// Stand-in for the JShare SDK (vendor repository only): the SinaWeibo platform, by its name constant.
package cn.jiguang.share.weibo;

/**
 * Share platform SinaWeibo.
 */
public class SinaWeibo {

    public static final String Name = "SinaWeibo";
}
