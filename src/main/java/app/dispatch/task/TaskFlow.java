/*
 * Holds one step of a task declaration's flow: its name, operator, time and remark. It is parsed
 * from snake_case JSON keys through @SerializedName and passed between screens as a Parcelable.
 */
package app.dispatch.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 任务申报流程记录：一次状态变更（谁、何时、变为何状态、备注）
 */
public class TaskFlow implements Parcelable {

    /** 流程节点名称（状态） **/
    @SerializedName("flow_name")
    public String flowName = null;

    /** 操作人 **/
    @SerializedName("operator")
    public String operator = null;

    /** 操作时间 **/
    @SerializedName("operate_time")
    public String operateTime = null;

    /** 备注 **/
    @SerializedName("remark")
    public String remark = null;

    public TaskFlow() {
    }

    /**
     * Reads the four strings in the order writeToParcel writes them: flowName, operator,
     * operateTime, remark. Any reorder on one side swaps values, such as an operator shown as the
     * time.
     */
    public TaskFlow(Parcel in) {
        this.flowName = in.readString();
        this.operator = in.readString();
        this.operateTime = in.readString();
        this.remark = in.readString();
    }

    public String getFlowName() {
        return flowName;
    }

    public String getOperator() {
        return operator;
    }

    public String getOperateTime() {
        return operateTime;
    }

    public String getRemark() {
        return remark;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.flowName);
        dest.writeString(this.operator);
        dest.writeString(this.operateTime);
        dest.writeString(this.remark);
    }

    /**
     * Android rebuilds flows through the Parcel constructor; newArray only sizes an array of
     * nulls.
     */
    public static final Creator<TaskFlow> CREATOR = new Creator<TaskFlow>() {
        @Override
        public TaskFlow createFromParcel(Parcel source) {
            return new TaskFlow(source);
        }

        @Override
        public TaskFlow[] newArray(int size) {
            return new TaskFlow[size];
        }
    };
}
