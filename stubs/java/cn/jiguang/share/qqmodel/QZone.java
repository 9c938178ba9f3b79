// Stand-in for the JShare SDK (vendor repository only): the QZone platform, by its name constant.
package cn.jiguang.share.qqmodel;

/**
 * Share platform QZone.
 */
public class QZone {

    public static final String Name = "QZone";
}
