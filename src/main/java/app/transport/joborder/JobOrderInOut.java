/*
 * Models one container in/out job order as Gson reads it from JSON, and carries it between Android
 * components as a Parcelable. The SerializedName keys map the lower-case wire names onto the
 * fields. Most members are plain accessors, while three methods build display strings from several
 * fields, and the seal shown in the container summary depends on the process value. The Parcel
 * constructor must read the 25 strings and the two CargoItem lists in exactly the order
 * writeToParcel writes them, because a Parcel stores values without field names.
 */
package app.transport.joborder;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class JobOrderInOut implements Parcelable {

    @SerializedName("id")
    public String orderId;
    @SerializedName("jobordernumber")
    public String jobOrderNumber;
    @SerializedName("shippingnotenumber")
    public String shippingNoteNumber;
    @SerializedName("goodsofvehicleid")
    public String goodsOfVehicleId;
    @SerializedName("process")
    public String process;
    @SerializedName("ctnstatus")
    public String ctnStatus;
    @SerializedName("statusname")
    public String statusName;
    @SerializedName("ctnno")
    public String ctnNo;
    @SerializedName("ctntypename")
    public String ctnTypeName;
    @SerializedName("sealno")
    public String sealNo;
    @SerializedName("ctncondition")
    public String ctnCondition;
    @SerializedName("ctnremarks")
    public String ctnRemarks;
    @SerializedName("returnsealno")
    public String returnSealNo;
    @SerializedName("returnctncondition")
    public String returnCtnCondition;
    @SerializedName("returnctnremarks")
    public String returnCtnRemarks;
    @SerializedName("goodsitemgrossweight")
    public String goodsItemGrossWeight;
    @SerializedName("shipname")
    public String shipName;
    @SerializedName("vgno")
    public String vgNo;
    @SerializedName("blno")
    public String blNo;
    @SerializedName("descriptionofgoods")
    public String descriptionOfGoods;
    @SerializedName("countrysubdivisionname")
    public String countrySubdivisionName;
    @SerializedName("placeofloading")
    public String placeOfLoading;
    @SerializedName("consicountrysubdivisionname")
    public String consiCountrySubdivisionName;
    @SerializedName("goodsreceiptplace")
    public String goodsReceiptPlace;
    @SerializedName("flag")
    public String flag;

    /**
     * Both voucher lists are nested arrays in the JSON and stay null when their key is absent.
     * They are parcelled as typed lists through CargoItem.CREATOR.
     */
    @SerializedName("startVoucherInfos")
    public List<CargoItem> startVoucherInfos;
    @SerializedName("endVoucherInfos")
    public List<CargoItem> endVoucherInfos;

    /**
     * No-argument constructor for code that builds the object field by field, such as Gson or
     * callers using the setters.
     */
    public JobOrderInOut() {}

    public void setBlNo(String blNo) {
        this.blNo=blNo;
    }

    public void setCtnCondition(String ctnCondition) {
        this.ctnCondition=ctnCondition;
    }

    public void setCtnNo(String ctnNo) {
        this.ctnNo=ctnNo;
    }

    public String getCtnNo() {
        return ctnNo;
    }

    public void setCtnTypeName(String ctnTypeName) {
        this.ctnTypeName=ctnTypeName;
    }

    public void setJobOrderNumber(String jobOrderNumber) {
        this.jobOrderNumber=jobOrderNumber;
    }

    public void setProcess(String process) {
        this.process=process;
    }

    public void setSealNo(String sealNo) {
        this.sealNo=sealNo;
    }

    public void setShippingNoteNumber(String shippingNoteNumber) {
        this.shippingNoteNumber=shippingNoteNumber;
    }

    public String getProcess() {
        return process;
    }

    public String getReturnCtnCondition() {
        return returnCtnCondition;
    }

    public String getReturnCtnRemarks() {
        return returnCtnRemarks;
    }

    public String getReturnSealNo() {
        return returnSealNo;
    }

    public String getSealNo() {
        return sealNo;
    }

    public String getShippingNoteNumber() {
        return shippingNoteNumber;
    }

    public List<CargoItem> getStartVoucherInfos() {
        return startVoucherInfos;
    }

    /**
     * Joins the goods description with the two place pairs, and Java string concatenation turns
     * any null field into the text null. For example, goods Steel with places A, B, C and D gives
     * Steel, a line break, then A B -> C D.
     */
    public String getRouteSummary() {
        return descriptionOfGoods + "\n" + countrySubdivisionName + " " + placeOfLoading + " -> " + consiCountrySubdivisionName + " " + goodsReceiptPlace;
    }

    /**
     * Joins shipName, vgNo and blNo with slashes, so S1, V2 and B3 give S1/V2/B3. A null part
     * appears as the text null.
     */
    public String getTrackingKey() {
        return shipName + "/" + vgNo + "/" + blNo;
    }

    /**
     * Parcelable requires this static CREATOR. Android calls it to rebuild single instances and
     * arrays when reading a parcel.
     */
    public static final Creator<JobOrderInOut> CREATOR = new Creator<JobOrderInOut>() {
        @Override
        public JobOrderInOut createFromParcel(Parcel in) {
            return new JobOrderInOut(in);
        }

        @Override
        public JobOrderInOut[] newArray(int size) {
            return new JobOrderInOut[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the wire format. Adding, removing or reordering a line here needs
        // the same change in the Parcel constructor, or every later value is read into the wrong
        // field.
        dest.writeString(orderId);
        dest.writeString(jobOrderNumber);
        dest.writeString(shippingNoteNumber);
        dest.writeString(goodsOfVehicleId);
        dest.writeString(process);
        dest.writeString(ctnStatus);
        dest.writeString(statusName);
        dest.writeString(ctnNo);
        dest.writeString(ctnTypeName);
        dest.writeString(sealNo);
        dest.writeString(ctnCondition);
        dest.writeString(ctnRemarks);
        dest.writeString(returnSealNo);
        dest.writeString(returnCtnCondition);
        dest.writeString(returnCtnRemarks);
        dest.writeString(goodsItemGrossWeight);
        dest.writeString(shipName);
        dest.writeString(vgNo);
        dest.writeString(blNo);
        dest.writeString(descriptionOfGoods);
        dest.writeString(countrySubdivisionName);
        dest.writeString(placeOfLoading);
        dest.writeString(consiCountrySubdivisionName);
        dest.writeString(goodsReceiptPlace);
        dest.writeString(flag);
        // writeTypedList accepts a null list and records it as null, so the reading side gets null
        // back rather than an empty list.
        dest.writeTypedList(startVoucherInfos);
        dest.writeTypedList(endVoucherInfos);
    }

    /**
     * Reads the values in the order writeToParcel wrote them. Each voucher list is rebuilt as a
     * new ArrayList of CargoItem, or left null if null was written.
     */
    public JobOrderInOut(Parcel in) {
        orderId = in.readString();
        jobOrderNumber = in.readString();
        shippingNoteNumber = in.readString();
        goodsOfVehicleId = in.readString();
        process = in.readString();
        ctnStatus = in.readString();
        statusName = in.readString();
        ctnNo = in.readString();
        ctnTypeName = in.readString();
        sealNo = in.readString();
        ctnCondition = in.readString();
        ctnRemarks = in.readString();
        returnSealNo = in.readString();
        returnCtnCondition = in.readString();
        returnCtnRemarks = in.readString();
        goodsItemGrossWeight = in.readString();
        shipName = in.readString();
        vgNo = in.readString();
        blNo = in.readString();
        descriptionOfGoods = in.readString();
        countrySubdivisionName = in.readString();
        placeOfLoading = in.readString();
        consiCountrySubdivisionName = in.readString();
        goodsReceiptPlace = in.readString();
        flag = in.readString();
        startVoucherInfos = in.createTypedArrayList(CargoItem.CREATOR);
        endVoucherInfos = in.createTypedArrayList(CargoItem.CREATOR);
    }

    // Seal number depends on process: "0" uses the outbound seal, otherwise the return seal
    public String getCtnSummary(){
        // A null process fails the "0" check and falls to returnSealNo. For example, ctnNo C1 and
        // type 20GP give C1 | 20GP | followed by sealNo when process is "0", and by returnSealNo
        // when process is "1".
        return ctnNo + " | " + ctnTypeName + " | " + ("0".equals(process)?sealNo:returnSealNo);
    }

    public String getBlNo() {
        return blNo;
    }

    public String getCtnCondition() {
        return ctnCondition;
    }

    public void setCtnRemarks(String ctnRemarks) {
        this.ctnRemarks=ctnRemarks;
    }

    public String getCtnRemarks() {
        return ctnRemarks;
    }

    public String getCtnStatus() {
        return ctnStatus;
    }

    public String getCtnTypeName() {
        return ctnTypeName;
    }

    public List<CargoItem> getEndVoucherInfos() {
        return endVoucherInfos;
    }

    public String getGoodsItemGrossWeight( ) {
        return goodsItemGrossWeight;
    }
}
