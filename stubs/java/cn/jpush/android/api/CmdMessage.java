// Stand-in for the JPush Android client SDK (vendor repository only): CmdMessage, a command result.
package cn.jpush.android.api;

/**
 * Result of an SDK command.
 */
public class CmdMessage {

    public int cmd;

    public int errorCode;

    public String msg;

    @Override
    public String toString() {
        return "CmdMessage{cmd=" + cmd + ", errorCode=" + errorCode + ", msg=" + msg + "}";
    }
}
