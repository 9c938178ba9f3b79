/*
 * Wraps an order-type code and turns it into a display name through the ORDERTYPE dictionary;
 * valueOf creates a new instance on every call.
 */
package common.core.lib.app.module.type.biz;

import app.popup.DictionaryUtil;

/**
 * 业务（订单）类型：代码及其在字典 ORDERTYPE 中的名称
 */
public class BizType {
    public final String code;

    public BizType(String code) {
        this.code = code;
    }

    public static BizType valueOf(String code) {
        return new BizType(code);
    }

    /**
     * 字典中的名称；字典里没有时显示代码本身
     */
    public String getLabel() {
        String name = DictionaryUtil.getName("ORDERTYPE", code);
        // A null or empty dictionary name falls back to the code, and a null code falls back to an
        // empty string.
        return name == null || name.isEmpty() ? (code == null ? "" : code) : name;
    }
}
