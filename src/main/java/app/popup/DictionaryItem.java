/*
 * Holds a code and its display name; toString returns the name, so widgets that show toString
 * display the name, or null when none is set.
 */
package app.popup;

/**
 * 词典项：编码与名称
 */
public class DictionaryItem {
    //编码
    public String code = null;
    //名称
    public String name = null;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * 下拉列表显示名称
     */
    @Override
    public String toString() {
        return name;
    }
}
