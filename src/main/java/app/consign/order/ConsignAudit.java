/*
 * Holds one audit record for a consignment as public strings. Gson fills it from JSON through the
 * SerializedName keys, and Android moves it between components as a Parcelable. The Parcel
 * constructor reads the fields back in exactly the order writeToParcel writes them, and CREATOR
 * hands that constructor to the framework when a parcel is unpacked. Every field stays null until
 * JSON, a setter, direct access or a parcel supplies it.
 */
package app.consign.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ConsignAudit implements Parcelable {

    @SerializedName("id")
    public String recordId;             //记录ID
    @SerializedName("truck_no")
    public String truckNo;              //车牌号
    @SerializedName("driver")
    public String driver;               //司机
    @SerializedName("linkno")
    public String linkNo;               //联系方式

    @SerializedName("remarks")
    public String remarks;              //备注区

    @SerializedName("declarer")
    public String declarer;             //账号
    @SerializedName("declaretime")
    public String declareTime;          //时间

    @SerializedName("code_company")
    public String codeCompany;
    @SerializedName("company")
    public String company;
    /**
     * codeState and codeStatus bind to two distinct JSON keys, code_state and codestate, so Gson
     * fills each only from its own key and one may stay null while the other is set.
     */
    @SerializedName("code_state")
    public String codeState;            //请求码状态
    @SerializedName("codestate")
    public String codeStatus;           //请求码状态

    /**
     * Four reviewer and time pairs follow (plain, qr, ywc, ggc), each bound to its own prefixed
     * JSON key; the ggc pair is declared here but is parcelled last, after markDelete.
     */
    @SerializedName("auditer")
    public String auditor;              //审核人
    @SerializedName("audittime")
    public String auditTime;            //审核时间

    @SerializedName("qrauditer")
    public String qrAuditor;              //审核人
    @SerializedName("qraudittime")
    public String qrAuditTime;            //审核时间

    @SerializedName("ywcauditer")
    public String ywcAuditor;              //审核人
    @SerializedName("ywcaudittime")
    public String ywcAuditTime;            //审核时间

    @SerializedName("ggcauditer")
    public String ggcAuditor;              //审核人
    @SerializedName("ggcaudittime")
    public String ggcAuditTime;            //审核时间

    @SerializedName("returnreason")
    public String returnReason;
    /**
     * markDone and markDoneText come from the separate keys mark_done and markdone, and only
     * markDone has a getter.
     */
    @SerializedName("mark_done")
    public String markDone;      //退回标记
    @SerializedName("markdone")
    public String markDoneText;      //退回标记
    @SerializedName("mark_type")
    public String markType;
    @SerializedName("declar_company")
    public String declarCompany;
    @SerializedName("mark_delete")
    public String markDelete;


    /**
     * Leaves every field null; Gson can use this constructor and then assign the public fields by
     * key.
     */
    public ConsignAudit(){

    }

    public void setCodeCompany(String codeCompany) {
        this.codeCompany = codeCompany;
    }

    public String getCompany() {
        return company;
    }

    public String getDeclareTime() {
        return declareTime;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setDriver(String driver) {
        this.driver = driver;
    }

    public void setLinkNo(String linkNo) {
        this.linkNo = linkNo;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getTruckNo() {
        return truckNo;
    }

    /**
     * Reads 25 strings by position, not by name, in the same sequence writeToParcel wrote them.
     * Moving or skipping one read shifts every later value: without the markDelete read,
     * ggcAuditor would receive the markDelete string and ggcAuditTime the ggcAuditor string.
     */
    public ConsignAudit(Parcel in) {
        recordId = in.readString();
        truckNo = in.readString();
        driver = in.readString();
        linkNo = in.readString();
        remarks = in.readString();
        declarer = in.readString();
        declareTime = in.readString();
        codeCompany = in.readString();
        company = in.readString();
        codeState = in.readString();
        codeStatus = in.readString();
        auditor = in.readString();
        auditTime = in.readString();
        qrAuditor = in.readString();
        qrAuditTime = in.readString();
        ywcAuditor = in.readString();
        ywcAuditTime = in.readString();
        returnReason = in.readString();
        markDone = in.readString();
        markDoneText = in.readString();
        markType = in.readString();
        declarCompany = in.readString();
        markDelete = in.readString();
        // The ggc pair is read last because writeToParcel writes it last, not in declaration
        // order.
        ggcAuditor = in.readString();
        ggcAuditTime = in.readString();
    }

    /**
     * The framework calls createFromParcel to unpack one instance and newArray to allocate arrays
     * when a parcel holds several.
     */
    public static final Creator<ConsignAudit> CREATOR = new Creator<ConsignAudit>() {
        @Override
        public ConsignAudit createFromParcel(Parcel in) {
            return new ConsignAudit(in);
        }

        @Override
        public ConsignAudit[] newArray(int size) {
            return new ConsignAudit[size];
        }
    };

    public String getCodeState() {
        return codeState;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setDeclarCompany(String declarCompany) {
        this.declarCompany = declarCompany;
    }

    public void setDeclarer(String declarer) {
        this.declarer = declarer;
    }

    public String getMarkDone() {
        return markDone;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getReturnReason() {
        return returnReason;
    }

    public void setTruckNo(String truckNo) {
        this.truckNo = truckNo;
    }

    /**
     * Zero marks the contents as holding no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each field is written as a string, nulls included, and flags is not consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(recordId);
        dest.writeString(truckNo);
        dest.writeString(driver);
        dest.writeString(linkNo);
        dest.writeString(remarks);
        dest.writeString(declarer);
        dest.writeString(declareTime);
        dest.writeString(codeCompany);
        dest.writeString(company);
        dest.writeString(codeState);
        dest.writeString(codeStatus);
        dest.writeString(auditor);
        dest.writeString(auditTime);
        dest.writeString(qrAuditor);
        dest.writeString(qrAuditTime);
        dest.writeString(ywcAuditor);
        dest.writeString(ywcAuditTime);
        dest.writeString(returnReason);
        dest.writeString(markDone);
        dest.writeString(markDoneText);
        dest.writeString(markType);
        dest.writeString(declarCompany);
        dest.writeString(markDelete);
        dest.writeString(ggcAuditor);
        dest.writeString(ggcAuditTime);
    }
}
