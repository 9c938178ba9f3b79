/*
 * Holds the custom extras of a push: a type, an importance label, whether to read the notice aloud
 * and what text to say, and a data string, each with a plain getter and setter.
 */
package app.data.model.push;

/**
 * 极光推送自定义参数（extrasparam）：类型、通知重要性、是否播报及播报内容、业务数据
 */
public class ExtraParams {

    private String type;

    private String importance;

    private boolean speakEnabled;

    private String speakText;

    private String data;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getImportance() {
        return importance;
    }

    public void setImportance(String importance) {
        this.importance = importance;
    }

    /**
     * Named getX rather than isX although the value is a boolean; it answers false until set.
     */
    public boolean getSpeakEnabled() {
        return speakEnabled;
    }

    public void setSpeakEnabled(boolean speakEnabled) {
        this.speakEnabled = speakEnabled;
    }

    public String getSpeakText() {
        return speakText;
    }

    public void setSpeakText(String speakText) {
        this.speakText = speakText;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
