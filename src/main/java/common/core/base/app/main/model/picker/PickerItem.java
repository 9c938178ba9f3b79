/*
 * One picker entry: text is what PickerDialog lists, and data is the object handed back when that
 * row is chosen.
 */
package common.core.base.app.main.model.picker;

/**
 * 选择框的一项：显示文字及其对应的数据
 */
public class PickerItem {
    public String text;
    public Object data;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
