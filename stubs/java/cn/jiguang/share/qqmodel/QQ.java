// Stand-in for the JShare SDK (vendor repository only): the QQ platform, by its name constant.
package cn.jiguang.share.qqmodel;

/**
 * Share platform QQ.
 */
public class QQ {

    public static final String Name = "QQ";
}
