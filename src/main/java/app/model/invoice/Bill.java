/*
 * Holds one bill parsed from server JSON by Gson through the @SerializedName keys, and carries it
 * between Android components as a Parcelable. Most fields are plain strings; the id and amount are
 * boxed so they can be null, and the bill nests a list of OrderRecord entries and a list of
 * vehicle and goods entries. writeToParcel and the Parcel constructor must walk the fields in
 * exactly the same order, because a Parcel carries no field names. The getters at the end return
 * the same fields under other names, plus a summary string and an order count.
 */
package app.model.invoice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 提单
 */
public class Bill implements Parcelable {

    /**
     * Boxed Integer so a missing id stays null; writeValue and readValue carry that null across a
     * Parcel, where writeInt would need a number.
     */
    @SerializedName("id")
    public Integer billId;

    @SerializedName("billnumber")
    public String billNumber;

    @SerializedName("amount")
    public Double amount;

    @SerializedName("billtype")
    public String billType;


    @SerializedName("status")
    public String status;

    @SerializedName("creater")
    public String creater;

    @SerializedName("remarks")
    public String remarks;

    @SerializedName("msgtime")
    public String msgTime;

    @SerializedName("billaddress")
    public String billAddress;

    @SerializedName("partners")
    public String partners;

    @SerializedName("accountperiod")
    public String accountPeriod;

    @SerializedName("isprint")
    public String isPrint;

    @SerializedName("isaudit")
    public String isAudit;

    @SerializedName("blno")
    public String blNo;

    @SerializedName("ctnmaster")
    public String ctnMaster;

    @SerializedName("statusname")
    public String statusName;

    @SerializedName("receiptperson")
    public String receiptPerson;

    @SerializedName("audittime")
    public String auditTime;

    @SerializedName("splitflag")
    public String splitFlag;

    @SerializedName("billremarktype")
    public String billRemarkType;

    @SerializedName("partnerscompcode")
    public String partnersCompCode;

    @SerializedName("invoicetype")
    public String invoiceType;

    @SerializedName("goodsOfVehicleInfos")
    public List<VehicleGoodsInfo> goodsOfVehicleInfos;

    /**
     * Parcelled with writeTypedList and rebuilt with OrderRecord.CREATOR, so a null list comes
     * back null and each element is restored field by field.
     */
    @SerializedName("orderMainDTO")
    public List<OrderRecord> orderMainDtos;

    @SerializedName("invoicestatus")
    public String invoiceStatus;

    /**
     * Gson uses this no-arg constructor when parsing; every field starts null until the JSON fills
     * it.
     */
    public Bill() {
    }

    public Double getAmount() {
        return amount;
    }

    public String getBillType() {
        return billType;
    }

    public Integer getBillId() {
        return billId;
    }

    public void setPartners(String partners) {
        this.partners = partners;
    }

    public void setPartnersCompCode(String partnersCompCode) {
        this.partnersCompCode = partnersCompCode;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getMsgTime() {
        return msgTime;
    }

    public List<OrderRecord> getOrderMainDtos() {
        return orderMainDtos;
    }

    public String getRemarks() {
        return remarks;
    }

    @Override
    public int describeContents() {
        // No field holds a file descriptor, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Boxed values go through writeValue, which tags the type and records null; Strings use
        // writeString, which also accepts null.
        dest.writeValue(billId);
        dest.writeString(billNumber);
        dest.writeValue(amount);
        dest.writeString(billType);
        dest.writeString(status);
        dest.writeString(creater);
        dest.writeString(remarks);
        dest.writeString(msgTime);
        dest.writeString(billAddress);
        dest.writeString(partners);
        dest.writeString(accountPeriod);
        dest.writeString(isPrint);
        dest.writeString(isAudit);
        dest.writeString(blNo);
        dest.writeString(ctnMaster);
        dest.writeString(statusName);
        dest.writeString(receiptPerson);
        dest.writeString(auditTime);
        dest.writeString(splitFlag);
        dest.writeString(billRemarkType);
        dest.writeString(partnersCompCode);
        dest.writeString(invoiceType);
        dest.writeList(goodsOfVehicleInfos);
        dest.writeTypedList(orderMainDtos);
        dest.writeString(invoiceStatus);
    }

    public Bill(Parcel in) {
        // The cast relies on this slot having been written by writeValue(billId) at the same
        // position; reading out of order would yield another type or a ClassCastException.
        billId = (Integer) in.readValue(Integer.class.getClassLoader());
        billNumber = in.readString();
        amount = (Double) in.readValue(Double.class.getClassLoader());
        billType = in.readString();
        status = in.readString();
        creater = in.readString();
        remarks = in.readString();
        msgTime = in.readString();
        billAddress = in.readString();
        partners = in.readString();
        accountPeriod = in.readString();
        isPrint = in.readString();
        isAudit = in.readString();
        blNo = in.readString();
        ctnMaster = in.readString();
        statusName = in.readString();
        receiptPerson = in.readString();
        auditTime = in.readString();
        splitFlag = in.readString();
        billRemarkType = in.readString();
        partnersCompCode = in.readString();
        invoiceType = in.readString();
        // A fresh list is made first because readList appends into an existing list; if the
        // written list was null, this field ends up an empty list rather than null.
        goodsOfVehicleInfos = new ArrayList<>();
        in.readList(goodsOfVehicleInfos, VehicleGoodsInfo.class.getClassLoader());
        orderMainDtos = in.createTypedArrayList(OrderRecord.CREATOR);
        // read in the same order as writeToParcel writes
        invoiceStatus = in.readString();
    }

    /**
     * Android's Parcelable contract needs this public static CREATOR; unparcelling calls
     * createFromParcel, and newArray sizes arrays for typed array reads.
     */
    public static final Creator<Bill> CREATOR = new Creator<Bill>() {
        @Override
        public Bill createFromParcel(Parcel in) {
            return new Bill(in);
        }

        @Override
        public Bill[] newArray(int size) {
            return new Bill[size];
        }
    };

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setCreater(String creater) {
        this.creater = creater;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    public String getInvoiceStatus() {
        return invoiceStatus;
    }

    public String getInvoiceType() {
        return invoiceType;
    }

    public String getIsAudit() {
        return isAudit;
    }

    public void setAccountPeriod(String accountPeriod) {
        this.accountPeriod = accountPeriod;
    }


    /**
     * 发票摘要：票号与金额
     */
    public String getBillInfo() {
        // Joins with one space, so bill number "B001" and amount 12.5 give "B001 12.5"; a null in
        // either field shows up as the text "null".
        return billNumber + " " + amount;
    }

    /** 备注（同 remarks） */
    public String getRemark() {
        return remarks;
    }

    /** 账单包含的订单数 */
    public Integer getInvoiceCount() {
        // Counts the nested OrderRecord entries, treating a missing list as zero; with three
        // entries it returns 3.
        return orderMainDtos == null ? 0 : orderMainDtos.size();
    }

    /** 审核标记（同 isAudit） */
    public String getAuditFlag() {
        return isAudit;
    }

    /** 账单金额（同 amount） */
    public Double getBillAmount() {
        return amount;
    }

    /** 账单时间（同 msgTime） */
    public String getBillDate() {
        return msgTime;
    }
}
