/*
 * Holds one order or ticket row as received from the server and passes it between Android
 * components. Each String field is filled by Gson from the JSON key named in its annotation, and
 * the boolean selected flag marks the row as chosen. A Parcel copy carries the 55 string fields
 * from orderId through detailStateName plus the flag, read and written in one fixed order. Every
 * field declared after isSelected is filled only from JSON and is null on a copy rebuilt from a
 * Parcel. Several getters return the same field under a second name, so callers can bind by either
 * name.
 */
package app.model.ticket;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class OrderDetail implements Parcelable {
    /**
     * Gson maps by the key string in each annotation, not by the Java field name, so a field can
     * be renamed freely but changing a key string breaks parsing of the server reply.
     */
    @SerializedName("orderid")
    public String orderId;
    @SerializedName("ordertype")
    public String orderType;
    @SerializedName("orderfrom")
    public String orderFrom;
    @SerializedName("businessname")
    public String businessName;
    /**
     * Prices, quantities, times and states are all kept as the raw strings the server sends;
     * nothing here parses or formats them, so callers must convert them before any arithmetic or
     * date handling.
     */
    @SerializedName("orderprice")
    public String orderPrice;
    @SerializedName("addtime")
    public String addTime;
    @SerializedName("ordermanusername")
    public String orderManUserName;
    @SerializedName("ordermanuserid")
    public String orderManUserId;
    @SerializedName("payprice")
    public String payPrice;
    @SerializedName("orderstate")
    public String orderState;
    /**
     * Each *Name field holds the display text that pairs with the coded field just above it, for
     * example orderState and orderStateName.
     */
    @SerializedName("orderstatename")
    public String orderStateName;
    @SerializedName("afterstate")
    public String afterState;
    @SerializedName("afterstatename")
    public String afterStateName;
    @SerializedName("paytime")
    public String payTime;
    @SerializedName("startdotime")
    public String startDoTime;
    @SerializedName("endtime")
    public String endTime;
    @SerializedName("invoiceusername")
    public String invoiceUserName;
    @SerializedName("invoicestate")
    public String invoiceState;
    @SerializedName("invoicestatename")
    public String invoiceStateName;
    @SerializedName("otherpartner")
    public String otherPartner;
    @SerializedName("otherpartnername")
    public String otherPartnerName;
    @SerializedName("orderdetailid")
    public String orderDetailId;
    @SerializedName("detailname")
    public String detailName;
    @SerializedName("unitprice")
    public String unitPrice;
    @SerializedName("quantity")
    public String quantity;
    @SerializedName("remark")
    public String remark;
    @SerializedName("takebillid")
    public String takeBillId ;
    @SerializedName("paybillid")
    public String payBillId;
    @SerializedName("invoiceowner")
    public String invoiceOwner;
    /**
     * Both getSInvoiceOwnerTime and getInvoiceOwnerTime return this one field.
     */
    @SerializedName("sinvoiceownertime")
    public String sInvoiceOwnerTime;
    @SerializedName("allprice")
    public String allPrice ;
    @SerializedName("payrecordid")
    public String payRecordId ;
    @SerializedName("paytype")
    public String payType ;
    /**
     * pay_payprice and pay_paytime are separate keys from payprice and paytime, so the two pairs
     * can hold different values; getPayPrice and getPayTime return only the unprefixed ones.
     */
    @SerializedName("pay_payprice")
    public String payPayPrice ;
    @SerializedName("payfrom")
    public String payFrom ;
    @SerializedName("payid")
    public String payId ;
    @SerializedName("payer")
    public String payer ;
    @SerializedName("payerid")
    public String payerId ;
    @SerializedName("pay_paytime")
    public String payPayTime ;
    @SerializedName("paystate")
    public String payState ;
    @SerializedName("orderreturnsid")
    public String orderReturnsId ;
    @SerializedName("returntype")
    public String returnType ;
    @SerializedName("businessstate")
    public String businessState ;
    @SerializedName("reason")
    public String reason ;
    @SerializedName("applyer")
    public String applyer ;
    @SerializedName("applytime")
    public String applyTime ;
    @SerializedName("checkstate")
    public String checkState ;
    @SerializedName("checker")
    public String checker ;
    @SerializedName("checktime")
    public String checkTime;
    @SerializedName("checkremark")
    public String checkRemark;
    @SerializedName("returnstate")
    public String returnState;
    @SerializedName("returnendtime")
    public String returnEndTime;
    @SerializedName("returnprice")
    public String returnPrice;
    @SerializedName("detailstate")
    public String detailState;
    @SerializedName("detailstatename")
    public String detailStateName;
    /**
     * The JSON key is "isSelected". A reply without that key leaves the initializer's false in
     * place.
     */
    @SerializedName("isSelected")
    public boolean selected = false;

    /**
     * Gson creates instances through this no-argument constructor, so field initializers such as
     * selected = false apply to parsed objects.
     */
    public OrderDetail() {
    }

    public String getAddTime() {
        return  addTime;
    }

    public String getAfterStateName() {
        return  afterStateName;
    }

    public String getAllPrice() {
        return  allPrice;
    }

    public String getBusinessName() {
        return businessName;
    }

    public String getDetailName() {
        return detailName;
    }

    public String getDetailState() {
        return detailState;
    }

    public String getDetailStateName() {
        return detailStateName;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getInvoiceOwner() {
        return invoiceOwner;
    }

    public String getInvoiceState() {
        return invoiceState;
    }

    public String getInvoiceStateName() {
        return invoiceStateName;
    }

    public String getInvoiceUserName() {
        return invoiceUserName;
    }

    public String getOrderDetailId() {
        return orderDetailId;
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

    public String getQuantity() {
        return quantity;
    }

    public String getRemark() {
        return remark;
    }

    public String getReturnPrice() {
        return  returnPrice;
    }

    public String getSInvoiceOwnerTime() {
        return sInvoiceOwnerTime;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: 55 strings, then one byte.
     * A field added to one method must be added at the same position in the other, or every later
     * value lands in the wrong field. The ticket and row fields declared further down are not read
     * and stay null.
     */
    public OrderDetail(Parcel in){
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
        sInvoiceOwnerTime = in.readString();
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
        // Any nonzero byte becomes true; writeToParcel only writes 1 or 0.
        selected = in.readByte() != 0;
    }

    /**
     * Android finds this field by its exact name CREATOR when it rebuilds an OrderDetail from a
     * Parcel. newArray supplies a typed array of the requested size.
     */
    public static final Creator<OrderDetail> CREATOR = new Creator<OrderDetail>() {
        @Override
        public OrderDetail createFromParcel(Parcel in) {
            return new OrderDetail(in);
        }

        @Override
        public OrderDetail[] newArray(int size) {
            return new OrderDetail[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(orderId);
        parcel.writeString(orderType);
        parcel.writeString(orderFrom);
        parcel.writeString(businessName);
        parcel.writeString(orderPrice);
        parcel.writeString(addTime);
        parcel.writeString(orderManUserName);
        parcel.writeString(orderManUserId);
        parcel.writeString(payPrice);
        parcel.writeString(orderState);
        parcel.writeString(orderStateName);
        parcel.writeString(afterState);
        parcel.writeString(afterStateName);
        parcel.writeString(payTime);
        parcel.writeString(startDoTime);
        parcel.writeString(endTime);
        parcel.writeString(invoiceUserName);
        parcel.writeString(invoiceState);
        parcel.writeString(invoiceStateName);
        parcel.writeString(otherPartner);
        parcel.writeString(otherPartnerName);
        parcel.writeString(orderDetailId);
        parcel.writeString(detailName);
        parcel.writeString(unitPrice);
        parcel.writeString(quantity);
        parcel.writeString(remark);
        parcel.writeString(takeBillId);
        parcel.writeString(payBillId);
        parcel.writeString(invoiceOwner);
        parcel.writeString(sInvoiceOwnerTime);
        parcel.writeString(allPrice);
        parcel.writeString(payRecordId);
        parcel.writeString(payType);
        parcel.writeString(payPayPrice);
        parcel.writeString(payFrom);
        parcel.writeString(payId);
        parcel.writeString(payer);
        parcel.writeString(payerId);
        parcel.writeString(payPayTime);
        parcel.writeString(payState);
        parcel.writeString(orderReturnsId);
        parcel.writeString(returnType);
        parcel.writeString(businessState);
        parcel.writeString(reason);
        parcel.writeString(applyer);
        parcel.writeString(applyTime);
        parcel.writeString(checkState);
        parcel.writeString(checker);
        parcel.writeString(checkTime);
        parcel.writeString(checkRemark);
        parcel.writeString(returnState);
        parcel.writeString(returnEndTime);
        parcel.writeString(returnPrice);
        parcel.writeString(detailState);
        parcel.writeString(detailStateName);
        parcel.writeByte((byte) (selected ? 1 : 0));
    }


    /**
     * The flag travels with the object through JSON under the key isSelected, and through a Parcel
     * as its final byte.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return this.selected;
    }
    /**
     * 票务行的附加字段（票务列表查询返回，不随 Parcel 传递）
     */
    @SerializedName("ticketid")
    public String ticketId;
    @SerializedName("uniqueid")
    public String uniqueId;
    @SerializedName("amount")
    public String amount;
    @SerializedName("status")
    public String status;
    @SerializedName("state")
    public String state;
    /**
     * state, state2 and status are separate keys from orderState and detailState; nothing here
     * relates them to each other.
     */
    @SerializedName("state2")
    public String state2;
    @SerializedName("flag")
    public String flag;

    public String getTicketId() {
        return ticketId;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public String getAmount() {
        return amount;
    }

    public String getStatus() {
        return status;
    }

    public String getState() {
        return state;
    }

    public String getState2() {
        return state2;
    }

    public String getFlag() {
        return flag;
    }

    /**
     * Returns the same value as getSInvoiceOwnerTime.
     */
    public String getInvoiceOwnerTime() {
        return sInvoiceOwnerTime;
    }

    /**
     * Returns the same value as getOrderCode; both read orderDetailId.
     */
    public String getDetailId() {
        return orderDetailId;
    }

    /**
     * The order detail id, which the ticket detail screen sends as the detail key.
     */
    public String getOrderCode() {
        return orderDetailId;
    }

    /**
     * Names the ticket list item binding reads for the ticket's own fields.
     */
    public String getTitle() {
        return detailName;
    }

    /**
     * Returns the unit price, not orderPrice or payPrice. Together with getCount and getTotal this
     * gives price, quantity and allPrice, but the total is not computed from the other two here.
     */
    public String getPrice() {
        return unitPrice;
    }

    public String getCount() {
        return quantity;
    }

    public String getTotal() {
        return allPrice;
    }

    /**
     * Returns the raw payType string; nothing here turns it into display text.
     */
    public String getPayMethod() {
        return payType;
    }

    /**
     * Further row fields of the ticket and order-set list items, as the server sends them.
     */
    @SerializedName("weight")
    public String weight;
    @SerializedName("startaddress")
    public String startAddress;
    @SerializedName("endaddress")
    public String endAddress;
    @SerializedName("goodsname")
    public String goodsName;
    /**
     * allprice2 and the other *2 keys are distinct from their unsuffixed counterparts, so for
     * example getAllPrice2 and getAllPrice can differ.
     */
    @SerializedName("allprice2")
    public String allPrice2;
    @SerializedName("invoicestatename2")
    public String invoiceStateName2;
    @SerializedName("returnprice2")
    public String returnPrice2;
    @SerializedName("detailstatename2")
    public String detailStateName2;
    @SerializedName("invoicestate2")
    public String invoiceState2;
    @SerializedName("afterstatename2")
    public String afterStateName2;

    public String getWeight() {
        return weight;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getAllPrice2() {
        return allPrice2;
    }

    public String getInvoiceStateName2() {
        return invoiceStateName2;
    }

    public String getReturnPrice2() {
        return returnPrice2;
    }

    public String getDetailStateName2() {
        return detailStateName2;
    }

    public String getInvoiceState2() {
        return invoiceState2;
    }

    public String getAfterStateName2() {
        return afterStateName2;
    }
}
