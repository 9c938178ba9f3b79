/*
 * Holds one deposit history row as Gson fills it. Each field takes the lowercase JSON key in its
 * SerializedName, and the getters only return the fields. All values stay strings, amount and
 * balance included, so display code formats them as received.
 */
package platform.shared.core.biz.data.model.deduction;

import com.google.gson.annotations.SerializedName;

/**
 * 预存款消费明细项
 */
public class DeductionHistoryItem {
    /**
     * Gson maps by these annotation names, so renaming a Java field keeps the mapping while
     * changing a name breaks it.
     */
    @SerializedName("biztype")
    public String bizType;      //业务类型（订单类型代码）
    @SerializedName("waycode")
    public String wayCode;      //购买方式代码
    /**
     * YckDisplayHelper treats only "1" as recharge; any other value shows as a deduction.
     */
    @SerializedName("type")
    public String type;         //收支类型：1 充值，2 扣款
    @SerializedName("msgtime")
    public String msgTime;      //时间
    @SerializedName("amount")
    public String amount;       //金额（元）
    @SerializedName("addname")
    public String addName;      //操作人
    @SerializedName("balance")
    public String balance;      //账户余额（元）

    public String getBizType() {
        return bizType;
    }

    public String getWayCode() {
        return wayCode;
    }

    public String getType() {
        return type;
    }

    public String getMsgTime() {
        return msgTime;
    }

    public String getAmount() {
        return amount;
    }

    public String getAddName() {
        return addName;
    }

    public String getBalance() {
        return balance;
    }
}
