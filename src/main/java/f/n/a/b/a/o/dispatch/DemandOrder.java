/*
 * Models one transport demand received as JSON through Gson and passed between Android components
 * as a Parcelable. Forty-five public fields are bound by @SerializedName. Only demandId is
 * numeric; everything else, counts and times included, is kept as the raw string received.
 * writeToParcel sends demandId first and then 44 strings in an order that differs from the field
 * declarations, and the Parcel constructor, reached through CREATOR, reads them back in exactly
 * that order. toString yields the uniqueCode, so anything that renders the object as text shows
 * that code.
 */
package f.n.a.b.a.o.dispatch;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DemandOrder implements Parcelable {

    /**
     * Left at 0 when the JSON lacks "demandid", because Gson keeps the default of an int field.
     */
    @SerializedName("demandid")
    public int demandId;

    /**
     * Unlike most keys here, this one is camelCase. Gson matches case-sensitively, so a payload
     * key spelled "uniquecode" would leave the field null.
     */
    @SerializedName("uniqueCode")
    public String uniqueCode;

    @SerializedName("addtime")
    public String addTime;

    @SerializedName("wtno")
    public String wtNo;

    @SerializedName("endwtno")
    public String endWtNo;

    @SerializedName("demandstate")
    public String demandState;

    @SerializedName("deadline")
    public String deadline;

    @SerializedName("price")
    public String price;

    @SerializedName("isloaded")
    public String isLoaded;

    @SerializedName("vessel")
    public String vessel;

    @SerializedName("voyage")
    public String voyage;

    @SerializedName("blno")
    public String blNo;

    @SerializedName("startplacecode")
    public String startPlaceCode;

    @SerializedName("endplacecode")
    public String endPlaceCode;

    @SerializedName("compcode")
    public String compCode;

    @SerializedName("compname")
    public String compName;

    @SerializedName("remark")
    public String remark;

    @SerializedName("isurgent")
    public String isUrgent;

    @SerializedName("beurgenttime")
    public String beUrgentTime;

    @SerializedName("idcheck")
    public String idCheck;

    @SerializedName("checker")
    public String checker;

    @SerializedName("checktime")
    public String checkTime;

    @SerializedName("checkremark")
    public String checkRemark;

    @SerializedName("iseditapply")
    public String isEditApply;

    @SerializedName("isctnno")
    public String isCtnNo;

    @SerializedName("donetime")
    public String doneTime;

    @SerializedName("endtime")
    public String endTime;

    @SerializedName("ender")
    public String ender;

    @SerializedName("endtype")
    public String endType;

    @SerializedName("endremark")
    public String endRemark;

    @SerializedName("transporttype")
    public String transportType;

    /**
     * Container totals arrive and stay as strings. Any arithmetic on totalCtnNum or completeCtnNum
     * needs parsing first and has to cope with null or non-numeric text.
     */
    @SerializedName("totalCtnnum")
    public String totalCtnNum;

    @SerializedName("completeCtnnum")
    public String completeCtnNum;

    @SerializedName("optionshowmark")
    public String optionShowMark;

    @SerializedName("startplacename")
    public String startPlaceName;

    @SerializedName("endplacename")
    public String endPlaceName;

    @SerializedName("startplacetype")
    public String startPlaceType;

    @SerializedName("endplacetype")
    public String endPlaceType;

    @SerializedName("startaddressname")
    public String startAddressName;

    @SerializedName("startaddresscode")
    public String startAddressCode;

    @SerializedName("endaddressname")
    public String endAddressName;

    @SerializedName("endaddresscode")
    public String endAddressCode;

    @SerializedName("iscarriertask")
    public String isCarrierTask;

    @SerializedName("owntrip")
    public String ownTrip;

    /**
     * Also a camelCase key, so only that exact spelling binds.
     */
    @SerializedName("businessType")
    public String businessType;

    public int getDemandId() {
        return demandId;
    }

    public String getUniqueCode() {
        return uniqueCode;
    }

    public String getStartAddressName() {
        return startAddressName;
    }

    public String getEndAddressName() {
        return endAddressName;
    }

    /**
     * No field here has an initializer. After Gson builds the object through this constructor,
     * every missing string is null and demandId is 0.
     */
    public DemandOrder(){}


    public String getStartPlaceName() {
        return startPlaceName;
    }

    public String getEndPlaceName() {
        return endPlaceName;
    }

    @Override
    public String toString() {
        return uniqueCode;
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        // The order here is the wire contract: addTime follows beUrgentTime and uniqueCode comes
        // last, not as declared above. A new field needs its write and its read at the same
        // position. Otherwise every string after it lands in the wrong field, with no error, since
        // all of them are strings.
        out.writeInt(demandId);
        out.writeString(wtNo);
        out.writeString(endWtNo);
        out.writeString(vessel);
        out.writeString(voyage);
        out.writeString(blNo);
        out.writeString(deadline);
        out.writeString(startPlaceCode);
        out.writeString(endPlaceCode);
        out.writeString(price);
        out.writeString(isLoaded);
        out.writeString(remark);
        out.writeString(demandState);

        out.writeString(isUrgent);
        out.writeString(beUrgentTime);
        out.writeString(addTime);
        out.writeString(compCode);
        out.writeString(compName);
        out.writeString(idCheck);
        out.writeString(checker);
        out.writeString(checkTime);
        out.writeString(checkRemark);
        out.writeString(isEditApply);
        out.writeString(isCtnNo);
        out.writeString(doneTime);
        out.writeString(endTime);
        out.writeString(ender);
        out.writeString(endType);
        out.writeString(endRemark);
        out.writeString(transportType);
        out.writeString(totalCtnNum);
        out.writeString(completeCtnNum);
        out.writeString(optionShowMark);
        out.writeString(startPlaceName);
        out.writeString(endPlaceName);
        out.writeString(startPlaceType);
        out.writeString(endPlaceType);
        out.writeString(startAddressName);
        out.writeString(startAddressCode);
        out.writeString(endAddressName);
        out.writeString(endAddressCode);
        out.writeString(isCarrierTask);
        out.writeString(ownTrip);
        out.writeString(businessType);
        out.writeString(uniqueCode);

    }


    /**
     * Android reads this static field by name when unparceling, and createFromParcel hands the
     * Parcel to the constructor below.
     */
    public static final Creator<DemandOrder> CREATOR = new Creator<DemandOrder>() {
        @Override
        public DemandOrder createFromParcel(Parcel parcel) {
            return new DemandOrder(parcel);
        }

        @Override
        public DemandOrder[] newArray(int i) {
            return new DemandOrder[i];
        }
    };


    // Reads fields in the same order writeToParcel writes them
    public DemandOrder(Parcel in) {
        // demandId is the only int and is read before the 44 strings, exactly as written. Reading
        // it at any other point would misalign every field after it.
        demandId = in.readInt();
        wtNo = in.readString();
        endWtNo = in.readString();
        vessel = in.readString();
        voyage = in.readString();
        blNo = in.readString();
        deadline = in.readString();
        startPlaceCode = in.readString();
        endPlaceCode = in.readString();
        price = in.readString();
        isLoaded = in.readString();
        remark = in.readString();
        demandState = in.readString();

        isUrgent = in.readString();
        beUrgentTime = in.readString();
        addTime = in.readString();
        compCode = in.readString();
        compName = in.readString();
        idCheck = in.readString();
        checker = in.readString();
        checkTime = in.readString();
        checkRemark = in.readString();
        isEditApply = in.readString();
        isCtnNo = in.readString();
        doneTime = in.readString();
        endTime = in.readString();
        ender = in.readString();
        endType = in.readString();
        endRemark = in.readString();
        transportType = in.readString();
        totalCtnNum = in.readString();
        completeCtnNum = in.readString();
        optionShowMark = in.readString();
        startPlaceName = in.readString();
        endPlaceName = in.readString();
        startPlaceType = in.readString();
        endPlaceType = in.readString();
        startAddressName = in.readString();
        startAddressCode = in.readString();
        endAddressName = in.readString();
        endAddressCode = in.readString();
        isCarrierTask = in.readString();
        ownTrip = in.readString();
        businessType = in.readString();
        // uniqueCode is read last because writeToParcel writes it last.
        uniqueCode = in.readString();
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are parceled.
        return 0;
    }
}
