/*
 * Serializable record of one goods entry with seven public string fields exposed through getters.
 * It can therefore travel as a single object, for example as an Intent extra.
 */
package app.cargo.order;

import java.io.Serializable;

/**
 * 货物项
 */
public class GoodsItem implements Serializable {

    public String checkCode;
    public String code;
    public String entrustNo;
    public String key;
    public String name;
    public String verCode;
    public String wtNo;

    /**
     * Every field stays null until it is assigned directly, since there are no setters.
     */
    public GoodsItem() {
    }

    public String getCheckCode() {
        return checkCode;
    }

    public String getCode() {
        return code;
    }

    public String getEntrustNo() {
        return entrustNo;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public String getVerCode() {
        return verCode;
    }

    public String getWtNo() {
        return wtNo;
    }
}
