/*
 * Models one truck equipment application as Gson reads it from JSON. It covers the applicant and
 * truck, up to two container numbers with their back and st variants, a type and status per
 * container, the write place and dates, gate yard ids and times, and three weight strings. Every
 * field is public and maps to one JSON key through its SerializedName annotation, and all but two
 * are strings, so dates, times and weights arrive unparsed. The same object can be sent through an
 * Android Parcel, where writeToParcel and the Parcel constructor share one fixed sequence of all
 * forty-nine fields that must stay in step.
 */
package app.transport.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 拖车设备申请
 */
public class TruckApplication implements Parcelable{

    /**
     * applyId is one of only two int fields; a missing apply_id key leaves 0, and this class alone
     * cannot tell that apart from a real id of 0.
     */
    @SerializedName("apply_id")
    public int applyId=0;

    @SerializedName("truck_no")
    public String truckNo=null;

    @SerializedName("apply_status")
    public String applyStatus=null;

    @SerializedName("msgtime")
    public String msgTime=null;

    @SerializedName("input_man")
    public String inputMan=null;

    @SerializedName("applytime")
    public String applyTime=null;

    @SerializedName("apply_man")
    public String applyMan=null;

    @SerializedName("linkinfo")
    public String linkInfo=null;

    @SerializedName("trucker")
    public String trucker=null;

    /**
     * ctnNo1 and ctnNo2 map to ctnno1 and ctnno2. The related container values live in separate
     * fields with their own keys, such as ctnno1_back and ctnno1_st, so setting one does not touch
     * the others.
     */
    @SerializedName("ctnno1")
    public String ctnNo1 =null;

    @SerializedName("ctnno2")
    public String ctnNo2=null;

    /**
     * ctnType, under the key ctntype, is a single value for the whole application, while ctn1Type
     * and ctn2Type below hold one type per container under different keys.
     */
    @SerializedName("ctntype")
    public String ctnType=null;

    @SerializedName("code_write_place")
    public String codeWritePlace=null;

    @SerializedName("generatedate")
    public String generateDate=null;

    @SerializedName("effectivedate")
    public String effectiveDate=null;

    @SerializedName("writer")
    public String writer=null;

    @SerializedName("ys_cc")
    public String ysCc=null;

    /**
     * applyNo is a string under the key apply_no and is separate from the int applyId.
     */
    @SerializedName("apply_no")
    public String applyNo=null;

    @SerializedName("free")
    public String free=null;

    @SerializedName("pallet_id")
    public String palletId=null;

    @SerializedName("apply_source")
    public String applySource=null;

    @SerializedName("double_flag")
    public String doubleFlag=null;


    /**
     * writeCount is the second int field and the twenty-third value in the Parcel layout; Gson
     * leaves it at 0 when write_count is absent.
     */
    @SerializedName("write_count")
    public int  writeCount = 0;

    @SerializedName("takectn_type")
    public String takeCtnType=null;


    @SerializedName("st_flag")
    public String stFlag=null;


    @SerializedName("back_ctnnum")
    public String backCtnNum=null;


    @SerializedName("ctnno1_back")
    public String ctnNo1Back =null;

    @SerializedName("ctnno2_back")
    public String ctnNo2Back=null;



    @SerializedName("ctnno1_st")
    public String ctnNo1St =null;

    @SerializedName("ctnno2_st")
    public String ctnNo2St=null;

    @SerializedName("glyh_type")
    public String glyhType=null;


    @SerializedName("transp_type")
    public String transpType=null;


    @SerializedName("uploaded_pic")
    public String uploadedPic=null;



    /**
     * These four per-container fields use keys without an underscore, such as ctn1type and
     * ctn2status. ContainerWriteRecord maps ctn1_type and ctn1_status instead, so JSON shaped for
     * one class leaves these fields of the other at their defaults.
     */
    @SerializedName("ctn1type")
    public String ctn1Type =null;
    @SerializedName("ctn2type")
    public String ctn2Type =null;
    @SerializedName("ctn1status")
    public String ctn1Status =null;
    @SerializedName("ctn2status")
    public String ctn2Status =null;


    /**
     * weight, weightHigh (weight_h) and weightGross (weight_g) are three separate strings, and
     * none is derived from another here.
     */
    @SerializedName("weight")
    public String weight =null;
    @SerializedName("loaded_gateyardid")
    public String loadedGateyardId =null;
    @SerializedName("out_gateyardid")
    public String outGateyardId =null;
    @SerializedName("in_gateyardid")
    public String inGateyardId =null;
    @SerializedName("write_place_name")
    public String writePlaceName =null;
    /**
     * gateInTime, gateOutTime, highUpTime and highDownTime are kept as the raw strings from the
     * JSON, so any ordering or arithmetic on them needs parsing by the caller.
     */
    @SerializedName("gateintime")
    public String gateInTime =null;
    @SerializedName("gateouttime")
    public String gateOutTime =null;
    @SerializedName("highuptime")
    public String highUpTime =null;
    @SerializedName("highdowntime")
    public String highDownTime =null;
    @SerializedName("glyh_model")
    public String glyhModel =null;


    @SerializedName("weight_h")
    public String weightHigh =null;


    @SerializedName("weight_g")
    public String weightGross =null;

    public void setApplySource(String applySource) {
        this.applySource = applySource;
    }

    public void setBackCtnNum(String backCtnNum) {
        this.backCtnNum = backCtnNum;
    }

    public String getCtn1Type() {
        return ctn1Type;
    }

    public void setCtn1Type(String ctn1Type) {
        this.ctn1Type = ctn1Type;
    }

    public String getCtn2Type() {
        return ctn2Type;
    }

    public String getCtnNo1() {
        return ctnNo1;
    }

    public void setCtnNo1(String ctnNo1) {
        this.ctnNo1 = ctnNo1;
    }

    public String getCtnNo2() {
        return ctnNo2;
    }

    public void setCtnNo2(String ctnNo2) {
        this.ctnNo2 = ctnNo2;
    }

    public void setCtnNo2St(String ctnNo2St) {
        this.ctnNo2St = ctnNo2St;
    }

    public String getGlyhType() {
        return glyhType;
    }

    public void setGlyhType(String glyhType) {
        this.glyhType = glyhType;
    }

    public String getStFlag() {
        return stFlag;
    }

    public void setInputMan(String inputMan) {
        this.inputMan = inputMan;
    }

    public void setLinkInfo(String linkInfo) {
        this.linkInfo = linkInfo;
    }

    public void setPalletId(String palletId) {
        this.palletId = palletId;
    }

    public void setStFlag(String stFlag) {
        this.stFlag = stFlag;
    }

    public void setTakeCtnType(String takeCtnType) {
        this.takeCtnType = takeCtnType;
    }

    public void setTranspType(String transpType) {
        this.transpType = transpType;
    }

    public void setTruckNo(String truckNo) {
        this.truckNo = truckNo;
    }

    public void setTrucker(String trucker) {
        this.trucker = trucker;
    }

    public void setWeightGross(String weightGross) {
        this.weightGross = weightGross;
    }

    public void setWeightHigh(String weightHigh) {
        this.weightHigh = weightHigh;
    }

    /**
     * Android locates this creator by the name CREATOR to rebuild TruckApplication objects and
     * arrays from a Parcel.
     */
    public static final Parcelable.Creator<TruckApplication> CREATOR = new Parcelable.Creator<TruckApplication>() {
        @Override
        public TruckApplication createFromParcel(Parcel in) {
            return new TruckApplication(in);
        }

        @Override
        public TruckApplication[] newArray(int size) {
            return new TruckApplication[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the contract for the Parcel constructor. It is applyId as an
        // int, twenty-one strings, writeCount as an int, then twenty-six strings ending with
        // weightGross. Adding a field means appending it at the same position in both methods.
        dest.writeInt(applyId);
        dest.writeString(truckNo);
        dest.writeString(applyStatus);
        dest.writeString(msgTime);
        dest.writeString(inputMan);
        dest.writeString(applyTime);
        dest.writeString(applyMan);
        dest.writeString(linkInfo);
        dest.writeString(trucker);
        dest.writeString(ctnNo1);
        dest.writeString(ctnNo2);
        dest.writeString(ctnType);
        dest.writeString(codeWritePlace);
        dest.writeString(generateDate);
        dest.writeString(effectiveDate);
        dest.writeString(writer);
        dest.writeString(ysCc);
        dest.writeString(applyNo);
        dest.writeString(free);
        dest.writeString(palletId);
        dest.writeString(applySource);
        dest.writeString(doubleFlag);
        // writeCount goes out with writeInt to match the readInt in the constructor; changing
        // either side to a string call misaligns every later field.
        dest.writeInt(writeCount);
        dest.writeString(takeCtnType);
        dest.writeString(stFlag);
        dest.writeString(backCtnNum);
        dest.writeString(ctnNo1Back);
        dest.writeString(ctnNo2Back);
        dest.writeString(ctnNo1St);
        dest.writeString(ctnNo2St);
        dest.writeString(glyhType);
        dest.writeString(transpType);
        dest.writeString(uploadedPic);
        dest.writeString(ctn1Type);
        dest.writeString(ctn2Type);
        dest.writeString(ctn1Status);
        dest.writeString(ctn2Status);
        // The weight, gate yard, place name, time and glyh model fields follow ctn2Status in this
        // layout, and the constructor reads them after ctn2Status in the same order.
        dest.writeString(weight);
        dest.writeString(loadedGateyardId);
        dest.writeString(outGateyardId);
        dest.writeString(inGateyardId);
        dest.writeString(writePlaceName);
        dest.writeString(gateInTime);
        dest.writeString(gateOutTime);
        dest.writeString(highUpTime);
        dest.writeString(highDownTime);
        dest.writeString(glyhModel);
        dest.writeString(weightHigh);
        dest.writeString(weightGross);
    }

    public String getBackCtnNum() {
        return backCtnNum;
    }

    public String getCtn1Status() {
        return ctn1Status;
    }

    public void setCtn1Status(String ctn1Status) {
        this.ctn1Status = ctn1Status;
    }

    public String getCtn2Status() {
        return ctn2Status;
    }

    public void setCtn2Status(String ctn2Status) {
        this.ctn2Status = ctn2Status;
    }

    public void setCtn2Type(String ctn2Type) {
        this.ctn2Type = ctn2Type;
    }

    public String getCtnNo1St() {
        return ctnNo1St;
    }

    public void setCtnNo1St(String ctnNo1St) {
        this.ctnNo1St = ctnNo1St;
    }

    public String getCtnNo2St() {
        return ctnNo2St;
    }

    public String getGlyhModel() {
        return glyhModel;
    }

    public void setGlyhModel(String glyhModel) {
        this.glyhModel = glyhModel;
    }

    public String getInGateyardId() {
        return inGateyardId;
    }

    public void setInGateyardId(String inGateyardId) {
        this.inGateyardId = inGateyardId;
    }

    public String getTakeCtnType() {
        return takeCtnType;
    }

    public String getTranspType() {
        return transpType;
    }

    public String getWeightGross() {
        return weightGross;
    }

    public String getWeightHigh() {
        return weightHigh;
    }

    /**
     * Gson can create instances through this empty constructor before filling the fields, so each
     * field keeps its null or 0 default unless the JSON sets it.
     */
    public TruckApplication() {
    }

    public TruckApplication(Parcel parcel) {
        // Assignments follow writeToParcel one for one. If two string reads are swapped, their
        // values simply trade places with no error, because any string slot accepts any string.
        applyId=parcel.readInt();
        truckNo=parcel.readString();
        applyStatus=parcel.readString();
        msgTime=parcel.readString();
        inputMan=parcel.readString();
        applyTime=parcel.readString();
        applyMan=parcel.readString();
        linkInfo=parcel.readString();
        trucker=parcel.readString();
        ctnNo1 =parcel.readString();
        ctnNo2=parcel.readString();
        ctnType=parcel.readString();
        codeWritePlace=parcel.readString();
        generateDate=parcel.readString();
        effectiveDate=parcel.readString();
        writer=parcel.readString();
        ysCc=parcel.readString();
        applyNo=parcel.readString();
        free=parcel.readString();
        palletId=parcel.readString();
        applySource=parcel.readString();
        doubleFlag=parcel.readString();
         // This second readInt must stay between doubleFlag and takeCtnType to line up with the
         // writeInt of writeCount.
         writeCount =parcel.readInt();
        takeCtnType=parcel.readString();
        stFlag=parcel.readString();
        backCtnNum=parcel.readString();
        ctnNo1Back =parcel.readString();
        ctnNo2Back=parcel.readString();
        ctnNo1St =parcel.readString();
        ctnNo2St=parcel.readString();
        glyhType=parcel.readString();
        transpType=parcel.readString();
        uploadedPic=parcel.readString();
        ctn1Type =parcel.readString();
        ctn2Type =parcel.readString();
        ctn1Status =parcel.readString();
        ctn2Status =parcel.readString();


        weight =parcel.readString();
        loadedGateyardId =parcel.readString();
        outGateyardId =parcel.readString();
        inGateyardId =parcel.readString();
        writePlaceName =parcel.readString();
        gateInTime =parcel.readString();
        gateOutTime =parcel.readString();
        highUpTime =parcel.readString();
        highDownTime =parcel.readString();
        glyhModel =parcel.readString();


        // weightHigh and then weightGross close the sequence, as in writeToParcel, so a new field
        // belongs after them in both methods.
        weightHigh =parcel.readString();


        weightGross =parcel.readString();
    }
}
