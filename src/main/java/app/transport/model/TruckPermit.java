/*
 * Holds one truck permit record that Gson parses from server JSON and passes it between Android
 * components as a Parcelable. Most fields are Strings, while axles, expiryDay and fee are
 * BigDecimal and selected is a boolean that setSelected can change after parsing. writeToParcel
 * writes 33 values in a fixed order of strings, serialized BigDecimals and one byte. The Parcel
 * constructor reads them back in the same order, using the matching read call for each.
 */
package app.transport.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class TruckPermit implements Parcelable {

    /**
     * String fields take JSON text as it is, and a number in the JSON is kept as its text. A key
     * missing from the JSON leaves the field null.
     */
    @SerializedName("id")
    public String id;
    @SerializedName("codeCompany")
    public String codeCompany;
    @SerializedName("company")
    public String company;
    @SerializedName("applydate")
    public String applyDate;
    @SerializedName("codeCarrier")
    public String codeCarrier;
    @SerializedName("carrier")
    public String carrier;
    @SerializedName("platenumber")
    public String plateNumber;
    /**
     * Gson builds the BigDecimal from the JSON value's text, so a value such as 2.50 keeps its
     * exact digits and scale of 2 instead of passing through a double. A missing key leaves it
     * null.
     */
    @SerializedName("axles")
    public BigDecimal axles;
    @SerializedName("roadpermitnumber")
    public String roadPermitNumber;
    @SerializedName("expiryday")
    public BigDecimal expiryDay;
    @SerializedName("insuranceexpdate")
    public String insuranceExpDate;
    @SerializedName("markRely")
    public String markRely;
    @SerializedName("codeState")
    public String codeState;
    @SerializedName("state")
    public String state;
    @SerializedName("returnreason")
    public String returnReason;
    @SerializedName("markDue")
    public String markDue;
    @SerializedName("markWork")
    public String markWork;
    @SerializedName("remark")
    public String remark;
    @SerializedName("auditer")
    public String auditer;
    @SerializedName("audittime")
    public String auditTime;
    @SerializedName("mtauditer")
    public String mtAuditer;
    @SerializedName("mtaudittime")
    public String mtAuditTime;
    @SerializedName("fqauditer")
    public String fqAuditer;
    @SerializedName("fqaudittime")
    public String fqAuditTime;
    @SerializedName("ywcauditer")
    public String ywcAuditer;
    @SerializedName("ywcaudittime")
    public String ywcAuditTime;
    @SerializedName("markDanger")
    public String markDanger;
    @SerializedName("vehiclelicenseplatecolor")
    public String vehicleLicensePlateColor;
    @SerializedName("mark_card")
    public String markCard;
    @SerializedName("cardremark")
    public String cardRemark;


    /**
     * Returned by both getFee and getPrice. Like axles, it keeps the exact decimal value that was
     * sent.
     */
    @SerializedName("fee")
    public BigDecimal fee;
    @SerializedName("feeOrderType")
    public String feeOrderType;

    /**
     * The only field with a setter. The parcel carries its current value, not the parsed one.
     */
    @SerializedName("isselect")
    public boolean selected;//是否选中,0未选中,1选中

    /**
     * Gson creates instances through this no-argument constructor and then assigns fields by
     * reflection. A key absent from the JSON leaves the primitive selected at false.
     */
    public TruckPermit() {
    }

    public String getApplyDate() {
        return applyDate;
    }

    public String getAuditer() {
        return auditer;
    }

    public String getAuditTime() {
        return auditTime;
    }

    public BigDecimal getAxles() {
        return axles;
    }

    public String getCodeState() {
        return codeState;
    }

    public String getCompany() {
        return company;
    }

    public BigDecimal getFee() {
        return fee;
    }

    public String getFeeOrderType() {
        return feeOrderType;
    }

    public String getFqAuditer() {
        return fqAuditer;
    }

    public String getFqAuditTime() {
        return fqAuditTime;
    }

    public String getId() {
        return id;
    }

    public String getInsuranceExpDate() {
        return insuranceExpDate;
    }

    public String getMarkDue() {
        return markDue;
    }

    public String getMarkRely() {
        return markRely;
    }

    public String getMarkWork() {
        return markWork;
    }

    public String getMtAuditer() {
        return mtAuditer;
    }

    public String getMtAuditTime() {
        return mtAuditTime;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public String getRemark() {
        return remark;
    }

    public String getReturnReason() {
        return returnReason;
    }

    public String getRoadPermitNumber() {
        return roadPermitNumber;
    }

    public String getState() {
        return state;
    }

    public String getYwcAuditer() {
        return ywcAuditer;
    }

    public String getYwcAuditTime() {
        return ywcAuditTime;
    }

    public boolean isSelected() {
        return selected;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is the layout. Positions 8, 10 and 31 are BigDecimals written with
     * writeSerializable, position 33 is a byte, and every other position is a string. The
     * constructor must use the matching read call at each position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.codeCompany);
        dest.writeString(this.company);
        dest.writeString(this.applyDate);
        dest.writeString(this.codeCarrier);
        dest.writeString(this.carrier);
        dest.writeString(this.plateNumber);
        // writeSerializable stores the BigDecimal with Java serialization, and a null axles is
        // written so that readSerializable returns null.
        dest.writeSerializable(this.axles);
        dest.writeString(this.roadPermitNumber);
        dest.writeSerializable(this.expiryDay);
        dest.writeString(this.insuranceExpDate);
        dest.writeString(this.markRely);
        dest.writeString(this.codeState);
        dest.writeString(this.state);
        dest.writeString(this.returnReason);
        dest.writeString(this.markDue);
        dest.writeString(this.markWork);
        dest.writeString(this.remark);
        dest.writeString(this.auditer);
        dest.writeString(this.auditTime);
        dest.writeString(this.mtAuditer);
        dest.writeString(this.mtAuditTime);
        dest.writeString(this.fqAuditer);
        dest.writeString(this.fqAuditTime);
        dest.writeString(this.ywcAuditer);
        dest.writeString(this.ywcAuditTime);
        dest.writeString(this.markDanger);
        dest.writeString(this.vehicleLicensePlateColor);
        dest.writeString(this.markCard);
        dest.writeString(this.cardRemark);
        dest.writeSerializable(this.fee);
        dest.writeString(this.feeOrderType);
        // The flag is stored as one byte, 1 for true and 0 for false, and the constructor turns
        // any nonzero byte back into true.
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads back in writeToParcel's order. The three BigDecimal reads need a cast because
     * readSerializable returns Serializable, and a readString where a Serializable was written
     * would misread every later value.
     */
    public TruckPermit(Parcel in) {
        this.id = in.readString();
        this.codeCompany = in.readString();
        this.company = in.readString();
        this.applyDate = in.readString();
        this.codeCarrier = in.readString();
        this.carrier = in.readString();
        this.plateNumber = in.readString();
        this.axles = (BigDecimal) in.readSerializable();
        this.roadPermitNumber = in.readString();
        this.expiryDay = (BigDecimal) in.readSerializable();
        this.insuranceExpDate = in.readString();
        this.markRely = in.readString();
        this.codeState = in.readString();
        this.state = in.readString();
        this.returnReason = in.readString();
        this.markDue = in.readString();
        this.markWork = in.readString();
        this.remark = in.readString();
        this.auditer = in.readString();
        this.auditTime = in.readString();
        this.mtAuditer = in.readString();
        this.mtAuditTime = in.readString();
        this.fqAuditer = in.readString();
        this.fqAuditTime = in.readString();
        this.ywcAuditer = in.readString();
        this.ywcAuditTime = in.readString();
        this.markDanger = in.readString();
        this.vehicleLicensePlateColor = in.readString();
        this.markCard = in.readString();
        this.cardRemark = in.readString();
        this.fee = (BigDecimal) in.readSerializable();
        this.feeOrderType = in.readString();
        this.selected = in.readByte() != 0;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Android locates this public static CREATOR by name to rebuild permits from a parcel.
     * createFromParcel calls the Parcel constructor, and newArray returns an array of nulls.
     */
    public static final Parcelable.Creator<TruckPermit> CREATOR = new Parcelable.Creator<TruckPermit>() {
        @Override
        public TruckPermit createFromParcel(Parcel source) {
            return new TruckPermit(source);
        }

        @Override
        public TruckPermit[] newArray(int size) {
            return new TruckPermit[size];
        }
    };

    /** The card-purchase screen's names for the fee, id, plate and fee order type. */
    public BigDecimal getPrice() {
        return fee;
    }

    /**
     * Returns the same field as getId, just as getTruckNo matches getPlateNumber and getPrice
     * matches getFee, so each pair always returns the same value.
     */
    public String getApplyId() {
        return id;
    }

    public String getTruckNo() {
        return plateNumber;
    }

    /**
     * Returns feeOrderType, the same value as getFeeOrderType.
     */
    public String getCardType() {
        return feeOrderType;
    }
}
