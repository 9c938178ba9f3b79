/*
 * Holds one flat row parsed by Gson that mixes order, order-line, payment record, refund record
 * and line-state fields, each kept as a raw server string, plus a Boolean selected flag for list
 * selection. The row passes between Android components as a Parcelable: writeToParcel emits 55
 * strings and then the flag, and the Parcel constructor reads them back in the same order. Bill
 * nests a list of these and rebuilds it with CREATOR.
 */
package app.model.invoice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 订单流水
 */
public class OrderRecord implements Parcelable {

    /**
     * Boxed Boolean, so it can hold null when assigned directly or read back from a Parcel that
     * carried null.
     */
    @SerializedName("isselected")
    public Boolean selected;

    /**
     * Same JSON key as Order.orderId, so the same key name fills the order number in either class.
     */
    @SerializedName("orderid")
    public String orderId; //订单号

    @SerializedName("ordertype")
    public String orderType; //订单类型

    @SerializedName("orderfrom")
    public String orderFrom; //订单来源

    @SerializedName("businessname")
    public String businessName;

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

    @SerializedName("invoiceusername")
    public String invoiceUserName;

    /**
     * 开票状态
     */
    @SerializedName("invoicestate")
    public String invoiceState;

    /**
     * Display name paired with invoiceState; the two are parcelled next to each other.
     */
    @SerializedName("invoicestatename")
    public String invoiceStateName;

    @SerializedName("otherpartner")
    // 订单所属关联合作商id
    public String otherPartner;

    @SerializedName("otherpartnername")
    // 订单所属关联合作商name
    public String otherPartnerName;

    /**
     * 以下为订单明细参数
     */
    @SerializedName("orderdetailid")
    public String orderDetailId; //订单明细ID

    @SerializedName("detailname")
    public String detailName; //订单明细名称

    /**
     * Unlike OrderDetail, unit price and quantity are strings here, so Gson takes them as sent and
     * nothing is parsed as a number.
     */
    @SerializedName("unitprice")
    public String unitPrice; //单价

    @SerializedName("quantity")
    public String quantity; //数量

    @SerializedName("remark")
    public String remark; //备注

    @SerializedName("takebillid")
    public String takeBillId;

    @SerializedName("paybillid")
    public String payBillId;

    @SerializedName("invoiceowner")
    public String invoiceOwner; //开发票企业

    @SerializedName("sinvoiceownertime")
    public String sinvoiceOwnerTime;

    /**
     * Total as a server string; this class never derives it from unitPrice and quantity.
     */
    @SerializedName("allprice")
    public String allPrice;

    /**
     * 以下为支付流水参数
     */
    @SerializedName("payrecordid")
    public String payRecordId;

    @SerializedName("paytype")
    public String payType;

    /**
     * The pay_ prefix keeps the payment record's price and time apart from the order's own
     * payprice and paytime keys.
     */
    @SerializedName("pay_payprice")
    public String payPayPrice;

    @SerializedName("payfrom")
    public String payFrom;

    @SerializedName("payid")
    public String payId;

    @SerializedName("payer")
    public String payer;

    @SerializedName("payerid")
    public String payerId;

    @SerializedName("pay_paytime")
    public String payPayTime;

    /**
     * Payment state string; the payment block ends here, and the refund block follows in both
     * field and Parcel order.
     */
    @SerializedName("paystate")
    public String payState;


    /**
     * 以下为退款流水参数
     */
    @SerializedName("orderreturnsid")
    public String orderReturnsId;

    /**
     * Refund record fields follow; like the rest they are strings with no parsing or validation.
     */
    @SerializedName("returntype")
    public String returnType;

    @SerializedName("businessstate")
    public String businessState;

    @SerializedName("reason")
    public String reason;

    @SerializedName("applyer")
    public String applyer;

    @SerializedName("applytime")
    public String applyTime;

    @SerializedName("checkstate")
    public String checkState;

    @SerializedName("checker")
    public String checker;

    @SerializedName("checktime")
    public String checkTime;

    @SerializedName("checkremark")
    public String checkRemark;

    @SerializedName("returnstate")
    public String returnState;

    @SerializedName("returnendtime")
    public String returnEndTime;

    /**
     * Refund total as a string, where Order maps the same key to a BigDecimal.
     */
    @SerializedName("returnprice")
    public String returnPrice;

    /**
     * 以下为用户订单状态相关参数
     */
    @SerializedName("detailstate")
    public String detailState;

    /**
     * Display text for detailState, parcelled right after it.
     */
    @SerializedName("detailstatename")
    public String detailStateName;

    public OrderRecord() {
        // Explicit default so getSelected returns false rather than null for new rows and for
        // Gson-parsed rows without the isselected key.
        this.selected = false;
    }

    public String getAllPrice() {
        return allPrice;
    }

    public String getDetailName() {
        return detailName;
    }

    public String getDetailStateName() {
        return detailStateName;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getInvoiceState() {
        return invoiceState;
    }

    public String getInvoiceUserName() {
        return invoiceUserName;
    }

    public Boolean getSelected() {
        // Returns the boxed flag; unboxing it in a condition throws NullPointerException if it was
        // set to null directly or came from a Parcel carrying null.
        return selected;
    }

    public String getOrderDetailId() {
        return orderDetailId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getOtherPartnerName() {
        return otherPartnerName;
    }

    public String getPayTime() {
        return payTime;
    }

    /**
     * Returns the raw string; callers that need a number must parse it themselves, and an empty or
     * non-numeric value would fail there.
     */
    public String getQuantity() {
        return quantity;
    }

    public String getRemark() {
        return remark;
    }

    public String getReturnPrice() {
        // Raw refund amount string as the server sent it.
        return returnPrice;
    }

    public String getSinvoiceOwnerTime() {
        return sinvoiceOwnerTime;
    }

    public String getTakeBillId() {
        return takeBillId;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of writes is the wire format; the Parcel constructor must read the same 56
        // values in this sequence.
        dest.writeString(orderId);
        dest.writeString(orderType);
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
        dest.writeString(invoiceUserName);
        dest.writeString(invoiceState);
        dest.writeString(invoiceStateName);
        dest.writeString(otherPartner);
        dest.writeString(otherPartnerName);
        dest.writeString(orderDetailId);
        dest.writeString(detailName);
        dest.writeString(unitPrice);
        dest.writeString(quantity);
        dest.writeString(remark);
        dest.writeString(takeBillId);
        dest.writeString(payBillId);
        dest.writeString(invoiceOwner);
        dest.writeString(sinvoiceOwnerTime);
        dest.writeString(allPrice);
        dest.writeString(payRecordId);
        dest.writeString(payType);
        dest.writeString(payPayPrice);
        dest.writeString(payFrom);
        dest.writeString(payId);
        dest.writeString(payer);
        dest.writeString(payerId);
        dest.writeString(payPayTime);
        dest.writeString(payState);
        dest.writeString(orderReturnsId);
        dest.writeString(returnType);
        dest.writeString(businessState);
        dest.writeString(reason);
        dest.writeString(applyer);
        dest.writeString(applyTime);
        dest.writeString(checkState);
        dest.writeString(checker);
        dest.writeString(checkTime);
        dest.writeString(checkRemark);
        dest.writeString(returnState);
        dest.writeString(returnEndTime);
        dest.writeString(returnPrice);
        dest.writeString(detailState);
        dest.writeString(detailStateName);
        // The flag goes last through writeValue, which records a Boolean or null; it pairs with
        // the final readValue in the constructor.
        dest.writeValue(selected);
    }

    public void setSelected(Boolean selected) {
        // Turns null into false, so setSelected(null) leaves the row unselected; true and false
        // are stored as given.
        this.selected = (selected == null) ? false : selected;
    }

    public OrderRecord(Parcel in) {
        // Each read consumes the next value written by writeToParcel; a missed or extra read
        // shifts every later field into the wrong slot.
        orderId = in.readString();
        orderType = in.readString();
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
        invoiceUserName = in.readString();
        invoiceState = in.readString();
        invoiceStateName = in.readString();
        otherPartner = in.readString();
        otherPartnerName = in.readString();
        orderDetailId = in.readString();
        detailName = in.readString();
        unitPrice = in.readString();
        quantity = in.readString();
        remark = in.readString();
        takeBillId = in.readString();
        payBillId = in.readString();
        invoiceOwner = in.readString();
        sinvoiceOwnerTime = in.readString();
        allPrice = in.readString();
        payRecordId = in.readString();
        payType = in.readString();
        payPayPrice = in.readString();
        payFrom = in.readString();
        payId = in.readString();
        payer = in.readString();
        payerId = in.readString();
        payPayTime = in.readString();
        payState = in.readString();
        orderReturnsId = in.readString();
        returnType = in.readString();
        businessState = in.readString();
        reason = in.readString();
        applyer = in.readString();
        applyTime = in.readString();
        checkState = in.readString();
        checker = in.readString();
        checkTime = in.readString();
        checkRemark = in.readString();
        returnState = in.readString();
        returnEndTime = in.readString();
        returnPrice = in.readString();
        detailState = in.readString();
        detailStateName = in.readString();
        // Reads the flag as written, including null; the false default of the no-arg constructor
        // and setSelected does not apply on this path.
        selected= (Boolean)in.readValue(Boolean.class.getClassLoader());
    }

    /**
     * Bill uses this CREATOR with createTypedArrayList to rebuild its orderMainDtos list.
     */
    public static final Creator<OrderRecord> CREATOR = new Creator<OrderRecord>() {
        @Override
        public OrderRecord createFromParcel(Parcel in) {
            return new OrderRecord(in);
        }

        @Override
        public OrderRecord[] newArray(int size) {
            // Sizes the array for typed array reads; entries start null.
            return new OrderRecord[size];
        }
    };
}
