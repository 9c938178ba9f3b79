/*
 * Holds one order line parsed by Gson and passed between components as a Parcelable: unit price as
 * BigDecimal, quantity and id as boxed Integer, and state, owner and totals as strings. The Parcel
 * constructor mirrors writeToParcel field for field, and the getters at the end expose the same
 * fields under the names a ticket detail screen binds to.
 */
package app.model.invoice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

/**
 * 订单明细
 */
public class OrderDetail implements Parcelable {
    /**
     * Boxed so a missing id stays null, which is why it is parcelled with writeValue.
     */
    @SerializedName("orderdetailid")
    public Integer orderDetailId; //订单明细ID

    @SerializedName("orderid")
    public String orderId; //订单号

    @SerializedName("detailname")
    public String detailName; //明细名称

    @SerializedName("unitprice")
    public BigDecimal unitPrice; //单价

    @SerializedName("quantity")
    public Integer quantity; //数量

    @SerializedName("remark")
    public String remark; //备注

    @SerializedName("invoiceusername")
    public String invoiceUserName;

    @SerializedName("invoicestate")
    public String invoiceState; //发票状态

    @SerializedName("takebillid")
    public String takeBillId;

    @SerializedName("paybillid")
    public String payBillId;

    @SerializedName("invoiceowner")
    public String invoiceOwner; //开发票企业

    @SerializedName("sinvoiceownertime")
    public String sinvoiceOwnerTime;

    /**
     * A server-side string total; nothing here multiplies unitPrice by quantity to check or fill
     * it.
     */
    @SerializedName("allprice")
    public String allPrice;

    @SerializedName("detailid")
    public String detailId;

    @SerializedName("detailstate")
    public String detailState;

    @SerializedName("detailstatename")
    public String detailStateName;

    @SerializedName("detailidtwo")
    public String detailIdTwo;

    /**
     * Gson constructs through this; unset keys leave fields null.
     */
    public OrderDetail() {
    }

    public String getAllPrice() {
        return allPrice;
    }

    public String getDetailName() {
        return detailName;
    }

    public void setDetailName(String detailName) {
        this.detailName = detailName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getInvoiceOwner() {
        return invoiceOwner;
    }

    public String getInvoiceState() {
        return invoiceState;
    }

    public String getInvoiceUserName() {
        return invoiceUserName;
    }

    public Integer getOrderDetailId() {
        return orderDetailId;
    }

    public String getOrderId() {
        return orderId;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public String getRemark() {
        return remark;
    }

    public String getSinvoiceOwnerTime() {
        return sinvoiceOwnerTime;
    }

    public BigDecimal getUnitPrice() {
        return unitPrice;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each boxed Integer with its type so null and numbers both round-trip;
        // writeInt could not carry null.
        dest.writeValue(orderDetailId);
        dest.writeString(orderId);
        dest.writeString(detailName);
        // BigDecimal has no Parcel method of its own, so it goes as Serializable, keeping scale
        // and null.
        dest.writeSerializable(unitPrice);
        dest.writeValue(quantity);
        dest.writeString(remark);
        dest.writeString(invoiceUserName);
        dest.writeString(invoiceState);
        dest.writeString(takeBillId);
        dest.writeString(payBillId);
        dest.writeString(invoiceOwner);
        dest.writeString(sinvoiceOwnerTime);
        dest.writeString(allPrice);
        dest.writeString(detailId);
        dest.writeString(detailState);
        dest.writeString(detailStateName);
        dest.writeString(detailIdTwo);
    }

    public OrderDetail(Parcel in) {
        // Reads mirror the writes one for one; inserting a field on only one side shifts every
        // later value.
        orderDetailId = (Integer) in.readValue(Integer.class.getClassLoader());
        orderId = in.readString();
        detailName = in.readString();
        unitPrice = (BigDecimal) in.readSerializable();
        quantity = (Integer) in.readValue(Integer.class.getClassLoader());
        remark = in.readString();
        invoiceUserName = in.readString();
        invoiceState = in.readString();
        takeBillId = in.readString();
        payBillId = in.readString();
        invoiceOwner = in.readString();
        sinvoiceOwnerTime = in.readString();
        allPrice = in.readString();
        detailId = in.readString();
        detailState = in.readString();
        detailStateName = in.readString();
        detailIdTwo = in.readString();
    }

    public void setDetailId(String detailId) {
        this.detailId = detailId;
    }

    public void setDetailIdTwo(String detailIdTwo) {
        this.detailIdTwo = detailIdTwo;
    }

    public String getDetailState() {
        return detailState;
    }

    public String getDetailStateName() {
        return detailStateName;
    }

    /**
     * Used both by plain unparcelling and by Order's createTypedArrayList to rebuild the detail
     * lines.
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

    /**
     * Names the ticket detail screen's binding reads; each returns the detail field it shows.
     */
    public Integer getTicketCount() {
        // Quantity doubles as the ticket count; it may be null when the JSON omits it.
        return quantity;
    }

    public String getTicketTitle() {
        return detailName;
    }

    public String getDescription() {
        return remark;
    }

    public String getStatus() {
        return detailStateName;
    }

    public String getPrice() {
        // toPlainString avoids exponent notation: a unit price of 1E+2 is returned as "100", where
        // toString would give "1E+2"; a missing price yields null.
        return unitPrice != null ? unitPrice.toPlainString() : null;
    }

    public String getSource() {
        return invoiceOwner;
    }

    public Integer getTicketId() {
        // Returns the boxed id, so a null id reaches the binding as null.
        return orderDetailId;
    }

    public String getTime() {
        return sinvoiceOwnerTime;
    }

    public String getAmount() {
        // Returns allPrice as sent, not a product of unit price and quantity.
        return allPrice;
    }
}
