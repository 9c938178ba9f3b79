/*
 * Describes one container's door-change application as JSON delivers it: identifiers, state,
 * applying client, target and actual direction, and cancellation details. Each field carries a
 * Gson @SerializedName equal to its own name, and there are no setters, so values arrive through
 * Gson or direct field assignment.
 */
package app.truck.order.model;

import com.google.gson.annotations.SerializedName;

/**
 * 调箱门申请：一个箱子的调箱门信息（箱号、委托号、状态、申请客户端、方向、作废信息）
 */
public class ApplyItem {
    /**
     * The annotation pins the JSON key, so renaming this Java field keeps it mapped to "ctnNo";
     * the same holds for every field below.
     */
    @SerializedName("ctnNo")
    public String ctnNo;            //箱号

    @SerializedName("entrustNo")
    public String entrustNo;        //委托号

    @SerializedName("orderState")
    public String orderState;       //状态

    @SerializedName("appClient")
    public String appClient;        //申请客户端

    @SerializedName("targetDirection")
    public String targetDirection;  //目标方向 F/A

    @SerializedName("actualTurnDirection")
    public String actualTurnDirection;  //实际转向

    @SerializedName("canceller")
    public String canceller;        //作废人

    @SerializedName("cancelTime")
    public String cancelTime;       //作废时间

    @SerializedName("cancelReason")
    public String cancelReason;     //作废原因

    public String getCtnNo() {
        return ctnNo;
    }

    public String getEntrustNo() {
        return entrustNo;
    }

    public String getOrderState() {
        return orderState;
    }

    public String getAppClient() {
        return appClient;
    }

    public String getTargetDirection() {
        return targetDirection;
    }

    public String getActualTurnDirection() {
        return actualTurnDirection;
    }

    public String getCanceller() {
        return canceller;
    }

    public String getCancelTime() {
        return cancelTime;
    }

    public String getCancelReason() {
        return cancelReason;
    }
}
