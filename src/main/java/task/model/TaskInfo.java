/*
 * Carries one task record received as JSON, with @SerializedName mapping the JSON keys to fields
 * for Gson, and passes it between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor move every field in the same fixed order, so adding or reordering a field means
 * changing both in step. Beside the plain getters, alias getters expose the same fields under
 * other names, such as getTaskNo for taskId and getPrice for payPrice, and getBusinessName reads
 * through the nested order.
 */
package task.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import app.dispatch.task.TaskFlow;
import app.model.invoice.Order;
import app.model.invoice.OrderReturn;

import java.math.BigDecimal;
import java.util.List;

public class TaskInfo implements Parcelable {


    /**
     * Gson matches the JSON key, not the field name; for example, truck_no fills truckNo.
     */
    @SerializedName("id")
    public String infoId;
    /**
     * Returned by both getTaskId and getTaskNo.
     */
    @SerializedName("task_id")
    public String taskId;
    /**
     * 所属车辆
     */
    @SerializedName("truck_no")
    public String truckNo;
    @SerializedName("driver")
    public String driverName;
    /**
     * 联系人信息
     */
    @SerializedName("linkno")
    public String linkNo;
    /**
     * 重量
     */
    @SerializedName("weight")
    public String weight;
    /**
     * 费用
     */
    @SerializedName("amount")
    public String amount;
    /**
     * 备注
     */
    @SerializedName("remarks")
    public String remarks;
    @SerializedName("declarer")
    public String declarer;
    @SerializedName("declaretime")
    public String declareTime;
    @SerializedName("confirm_state")
    public String confirmState;
    @SerializedName("confirm_company")
    public String confirmCompany;
    @SerializedName("zyplace")
    public String zyPlace;
    @SerializedName("zydd")
    public String zyOrder;
    /**
     * 入库仓库类型
     */
    @SerializedName("intype")
    public String inType;
    @SerializedName("incargotype")
    public String inCargoType;
    /**
     * 入库仓库
     */
    @SerializedName("incargo")
    public String inCargo;
    @SerializedName("outtype")
    public String outType;
    @SerializedName("outcargotype")
    public String outCargoType;
    //出库仓库
    @SerializedName("outcargo")
    public String outCargo;

    @SerializedName("order_id")
    public String orderId;
    @SerializedName("state")
    public String state;
    @SerializedName("orderstate")
    public String orderState;
    //状态
    @SerializedName("detailstate")
    public String detailState;
    /**
     * Gson decodes this as a BigDecimal, keeping the decimal digits exactly rather than as a
     * binary double.
     */
    @SerializedName("payprice")
    public BigDecimal payPrice;

    /**
     * A nested order object that may be null; getBusinessName checks for that case.
     */
    @SerializedName("orderMain")
    public Order orderMain;

    @SerializedName("orderreturn")
    public List<OrderReturn> orderReturns;

    /**
     * Starts as null and stays null when the JSON has no taskFlowList key.
     */
    @SerializedName("taskFlowList")
    public List<TaskFlow> taskFlows = null;

    public String getAmount() {
        return amount;
    }

    public String getConfirmCompany() {
        return confirmCompany;
    }

    public String getConfirmState() {
        return confirmState;
    }

    public String getDeclareTime() {
        return declareTime;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getInfoId() {
        return infoId;
    }

    public String getInCargo() {
        return inCargo;
    }

    public String getInCargoType() {
        return inCargoType;
    }

    public String getInType() {
        return inType;
    }

    public String getLinkNo() {
        return linkNo;
    }

    public String getOrderId() {
        return orderId;
    }

    public Order getOrderMain() {
        return orderMain;
    }

    public List<OrderReturn> getOrderReturns() {
        return orderReturns;
    }

    public String getOrderState() {
        return orderState;
    }

    public String getOutCargo() {
        return outCargo;
    }

    public String getOutCargoType() {
        return outCargoType;
    }

    public String getOutType() {
        return outType;
    }

    public BigDecimal getPayPrice() {
        return payPrice;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getState() {
        return state;
    }

    public String getTruckNo() {
        return truckNo;
    }

    public String getWeight() {
        return weight;
    }

    /**
     * Android needs this static CREATOR to rebuild instances from a Parcel; newArray only
     * allocates, leaving null entries.
     */
    public static final Creator<TaskInfo> CREATOR = new Creator<TaskInfo>() {
        @Override
        public TaskInfo createFromParcel(Parcel in) {
            return new TaskInfo(in);
        }

        @Override
        public TaskInfo[] newArray(int size) {
            return new TaskInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes 24 strings, then payPrice, orderMain, orderReturns and taskFlows; the Parcel
        // constructor must read them in exactly this order.
        dest.writeString(infoId);
        dest.writeString(taskId);
        dest.writeString(truckNo);
        dest.writeString(driverName);
        dest.writeString(linkNo);
        dest.writeString(weight);
        dest.writeString(amount);
        dest.writeString(remarks);
        dest.writeString(declarer);
        dest.writeString(declareTime);
        dest.writeString(confirmState);
        dest.writeString(confirmCompany);
        dest.writeString(zyPlace);
        dest.writeString(zyOrder);
        dest.writeString(inType);
        dest.writeString(inCargoType);
        dest.writeString(inCargo);
        dest.writeString(outType);
        dest.writeString(outCargoType);
        dest.writeString(outCargo);
        dest.writeString(orderId);
        dest.writeString(state);
        dest.writeString(orderState);
        dest.writeString(detailState);
        // BigDecimal is not Parcelable, so it goes through Java serialization; a null is written
        // and read back as null.
        dest.writeSerializable(payPrice);
        // Order is written through its own Parcelable code, and a null writes only a null marker.
        dest.writeParcelable(orderMain, flags);
        // A null list is written with length -1 and read back as null by createTypedArrayList, so
        // null and empty lists stay distinct.
        dest.writeTypedList(orderReturns);
        dest.writeTypedList(taskFlows);
    }

    @Override
    public int describeContents() {
        // Returning 0 means no file descriptors are in the parcel.
        return 0;
    }

    public List<TaskFlow> getTaskFlows() {
        return taskFlows;
    }

    public String getZyOrder() {
        return zyOrder;
    }


    /**
     * Mirrors writeToParcel step for step; one read out of place shifts every later value into the
     * wrong field.
     */
    public TaskInfo(Parcel in) {
        infoId = in.readString();
        taskId = in.readString();
        truckNo = in.readString();
        driverName = in.readString();
        linkNo = in.readString();
        weight = in.readString();
        amount = in.readString();
        remarks = in.readString();
        declarer = in.readString();
        declareTime = in.readString();
        confirmState = in.readString();
        confirmCompany = in.readString();
        zyPlace = in.readString();
        zyOrder = in.readString();
        inType = in.readString();
        inCargoType = in.readString();
        inCargo = in.readString();
        outType = in.readString();
        outCargoType = in.readString();
        outCargo = in.readString();
        orderId = in.readString();
        state = in.readString();
        orderState = in.readString();
        detailState = in.readString();
        // The cast matches the BigDecimal, or null, written at this position.
        payPrice = (BigDecimal) in.readSerializable();
        // Passing Order's class loader lets the framework find the Order class when unparceling.
        orderMain = in.readParcelable(Order.class.getClassLoader());
        orderReturns = in.createTypedArrayList(OrderReturn.CREATOR);
        // The two typed lists rely on the CREATOR fields of OrderReturn and TaskFlow.
        taskFlows = in.createTypedArrayList(TaskFlow.CREATOR);
    }

    /**
     * Leaves every field null, and taskFlows is null too; Gson can create instances through it
     * before filling fields from JSON.
     */
    public TaskInfo() {
    }

    /**
     * 申报单号
     */
    public String getTaskNo() {
        // Alias of getTaskId; both return taskId.
        return taskId;
    }

    /**
     * 申报人
     */
    public String getCreateOperator() {
        // Alias that returns declarer.
        return declarer;
    }

    /**
     * 申报时间
     */
    public String getAddTime() {
        // Alias of getDeclareTime.
        return declareTime;
    }

    /**
     * 订单的业务名称，没有订单时为null
     */
    public String getBusinessName() {
        // Returns null instead of throwing when no orderMain was delivered.
        return orderMain == null ? null : orderMain.getBusinessName();
    }

    /**
     * 应付金额
     */
    public BigDecimal getPrice() {
        // Same value as getPayPrice.
        return payPrice;
    }

    /**
     * 订单（支付）状态
     */
    public String getPayState() {
        // Returns orderState, not state.
        return orderState;
    }

    /**
     * 确认状态
     */
    public String getCheckState() {
        // Alias of getConfirmState.
        return confirmState;
    }
}
