/*
 * Holds one waybill: number, amount, type, status, audit, print, invoice and submit flags, and
 * blNo. Gson maps it from JSON, and it moves between Android components as a Parcelable. Its goods
 * lines are nested as GoodsItem under "goodsOfVehicleInfos". Each GoodsItem nests VehicleLoad
 * records, which nest lists of their own, so parcelling a waybill carries the whole tree in one
 * pass. writeToParcel and the Parcel constructor share a fixed order of seventeen strings followed
 * by the goods list.
 */
package app.transport.joborder;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

//运单信息
public class WaybillInfo implements Parcelable {
    @SerializedName("id")
    public String recordId;            //运单id
    @SerializedName("billnumber")
    public String billNumber;          //运单编号

    @SerializedName("amount")
    public String amount;              //运单金额

    @SerializedName("billtype")
    public String billType;            //运单类型

    @SerializedName("status")
    public String status;              //状态

    @SerializedName("statusname")
    public String statusName;          //状态名称

    @SerializedName("creater")
    public String creator;             //创建人

    @SerializedName("remarks")
    public String remarks;             //备注

    @SerializedName("msgtime")
    public String msgTime;             //消息时间

    @SerializedName("billaddress")
    public String billAddress;         //运单地址

    @SerializedName("partners")
    public String partners;            //合作伙伴

    /**
     * The only field with a non-null default. When Gson builds through the no-arg constructor and
     * the key is absent, getAccountPeriod returns "" rather than null. The Parcel constructor
     * overwrites the default with whatever was written, which is null if the sender held null.
     */
    @SerializedName("accountperiod")
    public String accountPeriod="";    //账期

    @SerializedName("isprint")
    public String isPrint;             //是否打印

    @SerializedName("invoicestatus")
    public String invoiceStatus;       //发票状态

    @SerializedName("isaudit")
    public String isAudit;             //是否审核

    @SerializedName("submitflag")
    public String submitFlag;          //提交状态

    @SerializedName("blno")
    public String blNo;                //提单号

    /**
     * Null when the key is absent. A null list survives the parcel round trip as null.
     */
    @SerializedName("goodsOfVehicleInfos")
    public List<GoodsItem> goodsList;

    /**
     * Reads strings in writeToParcel's order. For example, accountPeriod is read twelfth because
     * it is written twelfth, after partners.
     */
    public WaybillInfo(Parcel in) {
        recordId = in.readString();
        billNumber = in.readString();
        amount = in.readString();
        billType = in.readString();
        status = in.readString();
        statusName = in.readString();
        creator = in.readString();
        remarks = in.readString();
        msgTime = in.readString();
        billAddress = in.readString();
        partners = in.readString();
        accountPeriod = in.readString();
        isPrint = in.readString();
        invoiceStatus = in.readString();
        isAudit = in.readString();
        submitFlag = in.readString();
        blNo = in.readString();
        // GoodsItem.CREATOR rebuilds each goods line, and each line in turn rebuilds its
        // VehicleLoad list.
        goodsList = in.createTypedArrayList(GoodsItem.CREATOR);
    }

    public static final Creator<WaybillInfo> CREATOR = new Creator<WaybillInfo>() {
        @Override
        public WaybillInfo createFromParcel(Parcel in) {
            return new WaybillInfo(in);
        }

        @Override
        public WaybillInfo[] newArray(int size) {
            return new WaybillInfo[size];
        }
    };

    public String getAccountPeriod()
    {
        return this.accountPeriod;
    }
    public String getAmount()
    {
        return this.amount;
    }
    public void setBillType(String billType)
    {
        this.billType=billType;
    }
    public void setCreator(String creator)
    {
        this.creator=creator;
    }
    public String getRecordId()
    {
        return this.recordId;
    }
    public String getIsAudit()
    {
        return this.isAudit;
    }
    public String getMsgTime()
    {
        return this.msgTime;
    }
    public String getRemarks()
    { return this.remarks;}
    public String getStatusName()
    {
        return this.statusName;
    }
    /**
     * Changes only status; statusName is not updated alongside it.
     */
    public  void setStatus(String status)
    {
        this.status=status;
    }
    public void setSubmitFlag(String submitFlag)
    {
        this.submitFlag=submitFlag;
    }
    public WaybillInfo() {

    }

    /**
     * Writes the seventeen strings, then the goods list through each GoodsItem's own
     * writeToParcel. Any string added here must be read at the same position in the Parcel
     * constructor, before the list.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(recordId);
        dest.writeString(billNumber);
        dest.writeString(amount);
        dest.writeString(billType);
        dest.writeString(status);
        dest.writeString(statusName);
        dest.writeString(creator);
        dest.writeString(remarks);
        dest.writeString(msgTime);
        dest.writeString(billAddress);
        dest.writeString(partners);
        dest.writeString(accountPeriod);
        dest.writeString(isPrint);
        dest.writeString(invoiceStatus);
        dest.writeString(isAudit);
        dest.writeString(submitFlag);
        dest.writeString(blNo);
        dest.writeTypedList(goodsList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setAccountPeriod(String accountPeriod) {
        this.accountPeriod = accountPeriod;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getBlNo() {
        return blNo;
    }

    /**
     * Returns the held list itself, which may be null.
     */
    public List<GoodsItem> getGoodsList()
    {
        return this.goodsList;
    }

    public void setInvoiceStatus(String invoiceStatus) {
        this.invoiceStatus = invoiceStatus;
    }

    public void setIsAudit(String isAudit) {
        this.isAudit = isAudit;
    }

    public void setIsPrint(String isPrint) {
        this.isPrint = isPrint;
    }

    public void setPartners(String partners) {
        this.partners = partners;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getSubmitFlag() {
        return submitFlag;
    }
}
