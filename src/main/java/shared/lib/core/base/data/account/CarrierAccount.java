/*
 * One carrier account row in a chooser list; being Serializable, it can be put into an Intent or
 * Bundle as an extra.
 */
package shared.lib.core.base.data.account;

import java.io.Serializable;

/**
 * 承运商账户：账户名、登录次数及是否被选中（账户选择页面的一行）
 */
public class CarrierAccount implements Serializable {
    public String accountName;
    public int loginTimes;
    /**
     * The only field with a setter; the row's selection is toggled here.
     */
    public boolean selected;

    public String getAccountName() {
        return accountName;
    }

    public int getLoginTimes() {
        return loginTimes;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
