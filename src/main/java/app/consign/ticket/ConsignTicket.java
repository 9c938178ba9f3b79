/*
 * Describes one ticket tied to a consignment. It holds identifiers, truck, client, cargo and a set
 * of weight figures, all kept as strings, plus two confirm steps and two cancel steps, each with a
 * flag, user, user id and time. Gson fills the fields by SerializedName, and Parcelable transport
 * writes them in a fixed order that differs from the declaration order. The class exposes only
 * getters and no setters, so values change through JSON, the Parcel constructor or direct access
 * to the public fields.
 */
package app.consign.ticket;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ConsignTicket implements Parcelable {

    @SerializedName("id")
    public String recordId;         //记录ID
    //提单
    @SerializedName("ticket")
    public String ticket;
    //车辆
    @SerializedName("truck")
    public String truck;
    //货代
    @SerializedName("client")
    public String client;
    //货物
    @SerializedName("cargo")
    public String cargo;
    //计划吨数
    @SerializedName("planWeight")
    public String planWeight;
    //分配地磅吨数
    @SerializedName("allocWeight")
    public String allocWeight;
    /**
     * metageId is parcelled between guessRemainWeight and weight1, and no getter reads it.
     */
    @SerializedName("metageId")
    public String metageId;
    //实提
    @SerializedName("netWeight")
    public String netWeight;
    //当前状态
    @SerializedName("nowAction")
    public String nowAction;
    //流程
    @SerializedName("flowDisplay")
    public String flowDisplay;
    //前一个状态
    @SerializedName("prevAction")
    public String prevAction;
    //委托单ID
    @SerializedName("consignId")
    public String consignId;
    //委托单编号
    @SerializedName("consignNo")
    public String consignNo;
    //完成单车数量
    @SerializedName("finishTruckCount")
    public String finishTruckCount;
    //完成单车重量
    @SerializedName("finishWeight")
    public String finishWeight;
    //剩余重量
    @SerializedName("remainWeight")
    public String remainWeight;
    //预计剩余重量
    @SerializedName("guessRemainWeight")
    public String guessRemainWeight;
    /**
     * ship and berth are parcelled apart from each other, ship after consignNo and berth after
     * cargo, following the write order rather than this declaration order.
     */
    @SerializedName("ship")
    public String ship;
    @SerializedName("berth")
    public String berth;
    @SerializedName("consignTypeDisplay")
    public String consignTypeDisplay;


    //提单号
    @SerializedName("billNumber")
    public String billNumber;

    /**
     * weight1 with record1 and weight2 with record2 form two pairs, parcelled after metageId and
     * before netWeight.
     */
    @SerializedName("weight1")
    public String weight1;
    @SerializedName("record1")
    public String record1;
    @SerializedName("weight2")
    public String weight2;
    @SerializedName("record2")
    public String record2;
    //第一次确认
    @SerializedName("confirm")
    public boolean confirm;
    /**
     * Each of the four boolean steps (confirm, confirm2, cancel, cancel2) is followed by its own
     * time, user and user-id strings. When a key is missing, Gson leaves the boolean at false,
     * which reads the same as an explicit false.
     */
    @SerializedName("confirmTime")
    public String confirmTime;
    @SerializedName("confirmUser")
    public String confirmUser;
    @SerializedName("confirmUserId")
    public String confirmUserId;
    //第二次确认
    @SerializedName("confirm2")
    public boolean confirm2;
    @SerializedName("confirmTime2")
    public String confirmTime2;
    @SerializedName("confirmUser2")
    public String confirmUser2;
    @SerializedName("confirmUserId2")
    public String confirmUserId2;
    //第一次取消
    @SerializedName("cancel")
    public boolean cancel;
    @SerializedName("cancelUserId")
    public String cancelUserId;
    @SerializedName("cancelUser")
    public String cancelUser;
    @SerializedName("cancelTime")
    public String cancelTime;
    //第二次取消
    @SerializedName("cancel2")
    public boolean cancel2;
    @SerializedName("cancelUserId2")
    public String cancelUserId2;
    @SerializedName("cancelUser2")
    public String cancelUser2;
    @SerializedName("cancelTime2")
    public String cancelTime2;

    /**
     * Leaves every string null and the four flags false.
     */
    public ConsignTicket(){}


    public String getAllocWeight() {
        return allocWeight;
    }

    public String getBillNumber() {
        return billNumber;
    }

    public String getCargo() {
        return cargo;
    }

    public String getClient() {
        return client;
    }

    public String getConsignNo() {
        return consignNo;
    }

    public String getConsignTypeDisplay() {
        return consignTypeDisplay;
    }

    public String getFinishTruckCount() {
        return finishTruckCount;
    }

    public String getFinishWeight() {
        return finishWeight;
    }

    public String getFlowDisplay() {
        return flowDisplay;
    }

    public String getGuessRemainWeight() {
        return guessRemainWeight;
    }

    public String getRecordId() {
        return recordId;
    }

    public String getNetWeight() {
        return netWeight;
    }

    public String getPlanWeight() {
        return planWeight;
    }

    public String getRecord1() {
        return record1;
    }

    public String getRecord2() {
        return record2;
    }

    public String getRemainWeight() {
        return remainWeight;
    }

    public String getShip() {
        return ship;
    }

    public String getTicket() {
        return ticket;
    }

    public String getTruck() {
        return truck;
    }



    public String getWeight1() {
        return weight1;
    }

    public String getWeight2() {
        return weight2;
    }


    /**
     * Only the two confirm flags have accessors; cancel and cancel2 are reachable only through
     * their public fields.
     */
    public boolean isConfirm() {
        return confirm;
    }

    public boolean isConfirm2() {
        return confirm2;
    }

    /**
     * Reads by position in writeToParcel's order, which is not declaration order. It starts with
     * recordId, truck, nowAction and prevAction, and ends with consignTypeDisplay even though that
     * field is declared among the strings, so both methods must change together.
     */
    public ConsignTicket(Parcel in) {
        recordId = in.readString();
        truck = in.readString();
        nowAction = in.readString();
        prevAction = in.readString();
        flowDisplay = in.readString();
        consignId = in.readString();
        consignNo = in.readString();
        ship = in.readString();
        billNumber = in.readString();
        client = in.readString();
        cargo = in.readString();
        berth = in.readString();
        ticket = in.readString();
        allocWeight = in.readString();
        finishTruckCount = in.readString();
        planWeight = in.readString();
        finishWeight = in.readString();
        remainWeight = in.readString();
        guessRemainWeight = in.readString();
        metageId = in.readString();
        weight1 = in.readString();
        record1 = in.readString();
        weight2 = in.readString();
        record2 = in.readString();
        netWeight = in.readString();
        // Each flag travels as one byte and any non-zero byte reads as true: confirm = true is
        // written as 1, and 1 != 0 yields true again.
        confirm = in.readByte() != 0;
        confirmTime = in.readString();
        confirmUser = in.readString();
        confirmUserId = in.readString();
        confirm2 = in.readByte() != 0;
        confirmTime2 = in.readString();
        confirmUser2 = in.readString();
        confirmUserId2 = in.readString();
        cancel = in.readByte() != 0;
        cancelUserId = in.readString();
        cancelUser = in.readString();
        cancelTime = in.readString();
        cancel2 = in.readByte() != 0;
        cancelUserId2 = in.readString();
        cancelUser2 = in.readString();
        cancelTime2 = in.readString();
        // consignTypeDisplay is the last value in the parcel, after the second cancel group.
        consignTypeDisplay = in.readString();
    }

    /**
     * Writes strings and flags in the same positions the Parcel constructor reads them, with nulls
     * included, and flags is ignored.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(recordId);
        dest.writeString(truck);
        dest.writeString(nowAction);
        dest.writeString(prevAction);
        dest.writeString(flowDisplay);
        dest.writeString(consignId);
        dest.writeString(consignNo);
        dest.writeString(ship);
        dest.writeString(billNumber);
        dest.writeString(client);
        dest.writeString(cargo);
        dest.writeString(berth);
        dest.writeString(ticket);
        dest.writeString(allocWeight);
        dest.writeString(finishTruckCount);
        dest.writeString(planWeight);
        dest.writeString(finishWeight);
        dest.writeString(remainWeight);
        dest.writeString(guessRemainWeight);
        dest.writeString(metageId);
        dest.writeString(weight1);
        dest.writeString(record1);
        dest.writeString(weight2);
        dest.writeString(record2);
        dest.writeString(netWeight);
        // Booleans are encoded as 1 or 0 to match the != 0 test in the constructor.
        dest.writeByte((byte) (confirm ? 1 : 0));
        dest.writeString(confirmTime);
        dest.writeString(confirmUser);
        dest.writeString(confirmUserId);
        dest.writeByte((byte) (confirm2 ? 1 : 0));
        dest.writeString(confirmTime2);
        dest.writeString(confirmUser2);
        dest.writeString(confirmUserId2);
        dest.writeByte((byte) (cancel ? 1 : 0));
        dest.writeString(cancelUserId);
        dest.writeString(cancelUser);
        dest.writeString(cancelTime);
        dest.writeByte((byte) (cancel2 ? 1 : 0));
        dest.writeString(cancelUserId2);
        dest.writeString(cancelUser2);
        dest.writeString(cancelTime2);
        dest.writeString(consignTypeDisplay);
    }

    /**
     * Zero marks the contents as holding no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The framework calls createFromParcel to unpack one ticket and newArray to allocate arrays of
     * them.
     */
    public static final Creator<ConsignTicket> CREATOR = new Creator<ConsignTicket>() {
        @Override
        public ConsignTicket createFromParcel(Parcel in) {
            return new ConsignTicket(in);
        }

        @Override
        public ConsignTicket[] newArray(int size) {
            return new ConsignTicket[size];
        }
    };
}
