/*
 * Maps each notification setting to its SharedPreferences key; the first constant's value names
 * the preferences file itself.
 */
package app.notification;

/**
 * 通知配置枚举类
 */
public enum ConfigKey {
    系统配置文件名("jpushconfig"), 普通消息配置("common"), 铃声提示配置("lingsheng"), 免打扰配置("miandarao"), 短倒语音配置("newdrayagetask"), 进港预约作业指南语音配置("jgyyzyzn"), 货柜的堆场配置("xdfdcc");

    public String value;

    private ConfigKey(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
