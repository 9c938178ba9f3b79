/*
 * Holds one order parsed by Gson from server JSON, with its nested OrderDetail lines, and carries
 * it between Android components as a Parcelable. Amounts come in two forms: orderPrice and
 * payPrice stay as server strings, while discountPrice and returnPrice are BigDecimal. The freight
 * and return fields declared near the end are written and read last in the Parcel, after the
 * invoice fields. Several getters at the end return existing fields under names a screen binding
 * uses.
 */
package app.model.invoice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.List;

/**
 * 订单
 */
public class Order implements Parcelable {

    @SerializedName("orderid")
    public String orderId;  //订单号

    @SerializedName("ordertype")
    public String orderType; //订单类型

    @SerializedName("businessid")
    public String businessId; //企业ID

    @SerializedName("orderfrom")
    public String orderFrom; //订单来源

    @SerializedName("businessname")
    public String businessName;

    /**
     * Kept as the raw JSON string, so formatting such as "12.00" is shown as sent and no rounding
     * happens in this class.
     */
    @SerializedName("orderprice")
    public String orderPrice; //订单价格

    @SerializedName("addtime")
    public String addTime; //下单时间

    @SerializedName("ordermanusername")
    // 下单人
    public String orderManUserName;

    @SerializedName("ordermanuserid")
    // 下单人id
    public String orderManUserId;

    @SerializedName("payprice")
    // 订单总金额
    public String payPrice;

    @SerializedName("orderstate")
    // 订单状态
    public String orderState;

    @SerializedName("orderstatename")
    // 订单状态名
    public String orderStateName;

    @SerializedName("afterstate")
    // 售后状态
    public String afterState;

    @SerializedName("afterstatename")
    public String afterStateName;

    @SerializedName("paytime")
    // 支付时间
    public String payTime;

    @SerializedName("startdotime")
    // 计划开始时间
    public String startDoTime;

    @SerializedName("endtime")
    // 操作完成时间
    public String endTime;

    @SerializedName("orderseq")
    // 订单序号
    public String orderSeq;

    /**
     * Gson fills a BigDecimal from a JSON number or numeric string and keeps its exact digits, so
     * 9.90 stays 9.90 instead of passing through a double.
     */
    @SerializedName("discountprice")
    public BigDecimal discountPrice;

    @SerializedName("otherpartner")
    // 订单所属关联合作商id
    public String otherPartner;

    @SerializedName("otherpartnername")
    // 订单所属关联合作商name
    public String otherPartnerName;

    @SerializedName("returnprice")
    // 订单退款总金额
    public BigDecimal returnPrice;

    /**
     * JSON key "list"; each element becomes an OrderDetail, and the list is null when the key is
     * absent.
     */
    @SerializedName("list")
    public List<OrderDetail> orderDetails;

    @SerializedName("invoiceusername")
    public String invoiceUserName;

    @SerializedName("invoiceowner")
    public String invoiceOwner;

    /**
     * Used by Gson; fields not in the JSON stay null.
     */
    public Order() {
    }

    public void setOrderFrom(String orderFrom) {
        this.orderFrom = orderFrom;
    }

    public void setOrderManUserId(String orderManUserId) {
        this.orderManUserId = orderManUserId;
    }

    public void setOrderPrice(String orderPrice) {
        this.orderPrice = orderPrice;
    }


    public String getBusinessId() {
        return businessId;
    }

    public String getBusinessName() {
        return businessName;
    }

    public BigDecimal getDiscountPrice() {
        return discountPrice;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getInvoiceOwner() {
        return invoiceOwner;
    }

    public String getInvoiceUserName() {
        return invoiceUserName;
    }

    public List<OrderDetail> getOrderDetails() {
        // Returns the live list, not a copy; edits by the caller change this order.
        return orderDetails;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderPrice() {
        return orderPrice;
    }

    public String getOrderState() {
        return orderState;
    }

    public String getOrderStateName() {
        return orderStateName;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getOtherPartnerName() {
        return otherPartnerName;
    }

    public String getPayPrice() {
        return payPrice;
    }

    public String getPayTime() {
        return payTime;
    }

    public BigDecimal getReturnPrice() {
        return returnPrice;
    }

    @Override
    public int describeContents() {
        // No file descriptors among the fields, so no special content flags.
        return 0;
    }

    /**
     * Thirty-five values in a fixed order mirrored by the Parcel constructor. A field added to one
     * and not the other shifts every later read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderId);
        dest.writeString(orderType);
        dest.writeString(businessId);
        dest.writeString(orderFrom);
        dest.writeString(businessName);
        dest.writeString(orderPrice);
        dest.writeString(addTime);
        dest.writeString(orderManUserName);
        dest.writeString(orderManUserId);
        dest.writeString(payPrice);
        dest.writeString(orderState);
        dest.writeString(orderStateName);
        dest.writeString(afterState);
        dest.writeString(afterStateName);
        dest.writeString(payTime);
        dest.writeString(startDoTime);
        dest.writeString(endTime);
        dest.writeString(orderSeq);
        // BigDecimal goes through Java serialization since Parcel has no decimal writer; null is
        // allowed and reads back null.
        dest.writeSerializable(discountPrice);
        dest.writeString(otherPartner);
        dest.writeString(otherPartnerName);
        dest.writeSerializable(returnPrice);
        // Writes a count followed by each detail's own writeToParcel output; a null list writes -1
        // so the reader can restore null.
        dest.writeTypedList(orderDetails);
        dest.writeString(invoiceUserName);
        dest.writeString(invoiceOwner);
        // The freight and return block goes last; the constructor reads it after invoiceOwner in
        // the same order.
        dest.writeString(goodsName);
        dest.writeString(goodsWeight);
        dest.writeString(driverName);
        dest.writeString(driverPhone);
        dest.writeString(vehicleNumber);
        dest.writeString(unloadAddress);
        dest.writeString(loadTime);
        dest.writeString(returnAmount);
        dest.writeString(returnReason);
        dest.writeString(returnRemark);
    }

    /**
     * Rebuilds an Order from a Parcel filled by writeToParcel, one read per write in the same
     * sequence.
     */
    public Order(Parcel in) {
        orderId = in.readString();
        orderType = in.readString();
        businessId = in.readString();
        orderFrom = in.readString();
        businessName = in.readString();
        orderPrice = in.readString();
        addTime = in.readString();
        orderManUserName = in.readString();
        orderManUserId = in.readString();
        payPrice = in.readString();
        orderState = in.readString();
        orderStateName = in.readString();
        afterState = in.readString();
        afterStateName = in.readString();
        payTime = in.readString();
        startDoTime = in.readString();
        endTime = in.readString();
        orderSeq = in.readString();
        // The cast matches writeSerializable(discountPrice) at the same position; a shifted read
        // would fail here.
        discountPrice = (BigDecimal) in.readSerializable();
        otherPartner = in.readString();
        otherPartnerName = in.readString();
        returnPrice = (BigDecimal) in.readSerializable();
        // Creates a new ArrayList through OrderDetail.CREATOR, or null when the writer recorded a
        // null list.
        orderDetails = in.createTypedArrayList(OrderDetail.CREATOR);
        invoiceUserName = in.readString();
        invoiceOwner = in.readString();
        goodsName = in.readString();
        goodsWeight = in.readString();
        driverName = in.readString();
        driverPhone = in.readString();
        vehicleNumber = in.readString();
        unloadAddress = in.readString();
        loadTime = in.readString();
        returnAmount = in.readString();
        returnReason = in.readString();
        // Last read; it must stay the last write in writeToParcel as well.
        returnRemark = in.readString();
    }

    /**
     * Required static Parcelable factory; Android finds it by its field name when unparcelling
     * Order values, including inside typed lists.
     */
    public static final Creator<Order> CREATOR = new Creator<Order>() {
        @Override
        public Order createFromParcel(Parcel in) {
            return new Order(in);
        }

        @Override
        public Order[] newArray(int size) {
            return new Order[size];
        }
    };

    public String getAddTime() {
        return addTime;
    }

    public String getAfterState() {
        return afterState;
    }

    public String getAfterStateName() {
        return afterStateName;
    }

    /**
     * Assigns the reference directly; the caller's list is kept, not copied, so later changes to
     * it show through.
     */
    public void setOrderDetails(List<OrderDetail> orderDetails) {
        this.orderDetails = orderDetails;
    }

    /**
     * Freight fields of the ticket detail screen's binding, as the server sends them.
     */
    @SerializedName("goodsname")
    public String goodsName;

    @SerializedName("goodsweight")
    public String goodsWeight;

    @SerializedName("drivername")
    public String driverName;

    @SerializedName("driverphone")
    public String driverPhone;

    @SerializedName("vehiclenumber")
    public String vehicleNumber;

    @SerializedName("unloadaddress")
    public String unloadAddress;

    @SerializedName("loadtime")
    public String loadTime;

    /**
     * A separate server string from returnPrice; getReturnTotal reads returnPrice and
     * getReturnAmount reads this one.
     */
    @SerializedName("returnamount")
    public String returnAmount;

    @SerializedName("returnreason")
    public String returnReason;

    @SerializedName("returnremark")
    public String returnRemark;

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsWeight() {
        return goodsWeight;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public String getUnloadAddress() {
        return unloadAddress;
    }

    public String getLoadTime() {
        return loadTime;
    }

    public String getReturnAmount() {
        return returnAmount;
    }

    public String getReturnReason() {
        return returnReason;
    }

    public String getReturnRemark() {
        return returnRemark;
    }

    /**
     * Returns returnPrice, the BigDecimal refund total, not the returnAmount string.
     */
    public BigDecimal getReturnTotal() {
        return returnPrice;
    }

    /**
     * Same value as getOrderState, under the name the screen binding uses.
     */
    public String getState() {
        return orderState;
    }

    /**
     * Returns orderPrice as the freight amount; no arithmetic is applied, so the server's string
     * is shown as sent.
     */
    public String getFreightAmount() {
        return orderPrice;
    }
}
