/*
 * Models a shipping note as Gson reads it from JSON, together with the source goods record it came
 * from and the vehicles assigned to it, and carries it between Android components as a Parcelable.
 * Plain getters expose the raw fields. A second group of accessors presents the note under the
 * names a picker reads, and some of these substitute empty strings for a missing source goods
 * record or field. Parcelling writes 35 strings, then the source goods object, then the vehicle
 * list, and the Parcel constructor must read them back in that exact order.
 */
package app.transport.joborder;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShippingNote implements Parcelable {
    @SerializedName("shippingnotenumber")
    public String shippingNoteNumber;
    @SerializedName("consignmentdatetime")
    public String consignmentDateTime;
    @SerializedName("businesstypecode")
    public String businessTypeCode;
    @SerializedName("statisticstype")
    public String statisticsType;
    @SerializedName("statisticstypename")
    public String statisticsTypeName;
    @SerializedName("carrierid")
    public String carrierId;
    @SerializedName("carriername")
    public String carrierName;
    @SerializedName("remark")
    public String remark;
    @SerializedName("sourcegoodsid")
    public String sourceGoodsId;
    @SerializedName("contractnumber")
    public String contractNumber;
    @SerializedName("shippingnotestatuscode")
    public String shippingNoteStatusCode;
    @SerializedName("shippingnotestatusname")
    public String shippingNoteStatusName;
    @SerializedName("statuschangedatetime")
    public String statusChangeDateTime;
    @SerializedName("estimatedarrivaldatetime")
    public String estimatedArrivalDateTime;
    @SerializedName("despatchactualdatetime")
    public String despatchActualDateTime;
    @SerializedName("goodsreceiptdatetime")
    public String goodsReceiptDateTime;
    @SerializedName("shippingnoteadddatetime")
    public String shippingNoteAddDateTime;
    @SerializedName("shippingnoteaddtype")
    public String shippingNoteAddType;
    @SerializedName("businesstypename")
    public String businessTypeName;

    @SerializedName("zdcarrierid")
    public String zdCarrierId;
    /**
     * Starts as the empty string rather than null. It keeps that value when the object comes from
     * the no-argument constructor and nothing assigns the field, but any value read from JSON or
     * from a Parcel replaces it.
     */
    @SerializedName("carrierprice")
    public String carrierPrice = "";

    @SerializedName("ctnnumber")
    public String ctnNumber;

    @SerializedName("zdflag")
    public String zdFlag;

    @SerializedName("refusereason")
    public String refuseReason;

    @SerializedName("dealno")
    public String dealNo;

    @SerializedName("shipname")
    public String shipName;
    @SerializedName("vgno")
    public String vgNo;
    @SerializedName("blno")
    public String blNo;
    @SerializedName("inoutflag")
    public String inOutFlag;
    @SerializedName("isrelease")
    public String isRelease;
    @SerializedName("descriptionofgoods")
    public String descriptionOfGoods;
    @SerializedName("itemgrossweight")
    public String itemGrossWeight;
    @SerializedName("hptype")
    public String hpType;
    @SerializedName("price")
    public String price;
    @SerializedName("zdweight")
    public String zdWeight;

    /**
     * Nested record that is null when absent, which is why the picker accessors below check it
     * before reading any of its fields.
     */
    @SerializedName("sourceGoodsInfo")
    public ShippingGoodsInfo sourceGoodsInfo;
    /**
     * Vehicles carrying this note, parcelled as a typed list through GoodsItem.CREATOR. Only the
     * first entry feeds getVehicleNumber.
     */
    @SerializedName("goodsOfVehicleInfos")
    public List<GoodsItem> goodsOfVehicleInfos;

    /**
     * No-argument constructor for Gson and other code that fills fields one by one. It keeps the
     * carrierPrice default of "".
     */
    public ShippingNote() {}

    public String getBlNo() {
        return blNo;
    }

    public String getCarrierId() {
        return carrierId;
    }

    public String getCarrierName() {
        return carrierName;
    }

    public String getCarrierPrice() {
        return carrierPrice;
    }

    public String getConsignmentDateTime() {
        return consignmentDateTime;
    }

    public String getContractNumber() {
        return contractNumber;
    }

    public String getCtnNumber() {
        return ctnNumber;
    }

    public String getDealNo() {
        return dealNo;
    }

    public String getDescriptionOfGoods() {
        return descriptionOfGoods;
    }

    public String getDespatchActualDateTime() {
        return despatchActualDateTime;
    }

    public String getEstimatedArrivalDateTime() {
        return estimatedArrivalDateTime;
    }

    public List<GoodsItem> getGoodsOfVehicleInfos() {
        return goodsOfVehicleInfos;
    }

    public String getGoodsReceiptDateTime() {
        return goodsReceiptDateTime;
    }

    public String getHpType() {
        return hpType;
    }

    public String getRemark() {
        return remark;
    }

    public String getShipName() {
        return shipName;
    }

    public String getShippingNoteAddDateTime() {
        return shippingNoteAddDateTime;
    }

    public String getShippingNoteNumber() {
        return shippingNoteNumber;
    }

    public String getShippingNoteStatusCode() {
        return shippingNoteStatusCode;
    }

    public String getShippingNoteStatusName() {
        return shippingNoteStatusName;
    }

    public ShippingGoodsInfo getSourceGoodsInfo() {
        return sourceGoodsInfo;
    }

    public String getStatisticsTypeName() {
        return statisticsTypeName;
    }

    public String getVgNo() {
        return vgNo;
    }

    /**
     * Parcelable requires this static CREATOR. Android calls it to rebuild notes and note arrays
     * when reading a parcel, including notes nested inside a VehicleJobOrder.
     */
    public static final Creator<ShippingNote> CREATOR = new Creator<ShippingNote>() {
        @Override
        public ShippingNote createFromParcel(Parcel in) {
            return new ShippingNote(in);
        }

        @Override
        public ShippingNote[] newArray(int size) {
            return new ShippingNote[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the wire format shared with the Parcel constructor. Moving or
        // dropping one line shifts every later value into the wrong field on the reading side.
        dest.writeString(shippingNoteNumber);
        dest.writeString(consignmentDateTime);
        dest.writeString(businessTypeCode);
        dest.writeString(statisticsType);
        dest.writeString(statisticsTypeName);
        dest.writeString(carrierId);
        dest.writeString(carrierName);
        dest.writeString(remark);
        dest.writeString(sourceGoodsId);
        dest.writeString(contractNumber);
        dest.writeString(shippingNoteStatusCode);
        dest.writeString(shippingNoteStatusName);
        dest.writeString(statusChangeDateTime);
        dest.writeString(estimatedArrivalDateTime);
        dest.writeString(despatchActualDateTime);
        dest.writeString(goodsReceiptDateTime);
        dest.writeString(shippingNoteAddDateTime);
        dest.writeString(shippingNoteAddType);
        dest.writeString(businessTypeName);
        dest.writeString(zdCarrierId);
        dest.writeString(carrierPrice);
        dest.writeString(ctnNumber);
        dest.writeString(zdFlag);
        dest.writeString(refuseReason);
        dest.writeString(dealNo);
        dest.writeString(shipName);
        dest.writeString(vgNo);
        dest.writeString(blNo);
        dest.writeString(inOutFlag);
        dest.writeString(isRelease);
        dest.writeString(descriptionOfGoods);
        dest.writeString(itemGrossWeight);
        dest.writeString(hpType);
        dest.writeString(price);
        dest.writeString(zdWeight);
        // writeParcelable records the object's class name before its contents, and a null
        // sourceGoodsInfo is written as null and read back as null.
        dest.writeParcelable(sourceGoodsInfo, flags);
        // A null vehicle list is recorded as null and comes back null, not as an empty list.
        dest.writeTypedList(goodsOfVehicleInfos);
    }

    public String getZdFlag() {
        return zdFlag;
    }

    public String getZdWeight() {
        return zdWeight;
    }

    public void setHpType(String hpType) {
        this.hpType=hpType;
    }

    /**
     * Field initialisers run before this body, so carrierPrice is first set to "" and then
     * overwritten by the parcelled value, which may be null.
     */
    public ShippingNote(Parcel in) {
        shippingNoteNumber = in.readString();
        consignmentDateTime = in.readString();
        businessTypeCode = in.readString();
        statisticsType = in.readString();
        statisticsTypeName = in.readString();
        carrierId = in.readString();
        carrierName = in.readString();
        remark = in.readString();
        sourceGoodsId = in.readString();
        contractNumber = in.readString();
        shippingNoteStatusCode = in.readString();
        shippingNoteStatusName = in.readString();
        statusChangeDateTime = in.readString();
        estimatedArrivalDateTime = in.readString();
        despatchActualDateTime = in.readString();
        goodsReceiptDateTime = in.readString();
        shippingNoteAddDateTime = in.readString();
        shippingNoteAddType = in.readString();
        businessTypeName = in.readString();
        zdCarrierId = in.readString();
        carrierPrice = in.readString();
        ctnNumber = in.readString();
        zdFlag = in.readString();
        refuseReason = in.readString();
        dealNo = in.readString();
        shipName = in.readString();
        vgNo = in.readString();
        blNo = in.readString();
        inOutFlag = in.readString();
        isRelease = in.readString();
        descriptionOfGoods = in.readString();
        itemGrossWeight = in.readString();
        hpType = in.readString();
        price = in.readString();
        zdWeight = in.readString();
        // The class loader is passed so that the Parcel can resolve the recorded ShippingGoodsInfo
        // class name when reading.
        sourceGoodsInfo = in.readParcelable(ShippingGoodsInfo.class.getClassLoader());
        goodsOfVehicleInfos = in.createTypedArrayList(GoodsItem.CREATOR);
    }

    // Names the link-note picker reads: the note is its own detail, shipper and places come
    // from its source goods. A missing part reads as "".
    public ShippingNote getDetail() {
        // Returns this same instance, so any change made through the detail is a change to this
        // note.
        return this;
    }

    public String getNoteId() {
        return shippingNoteNumber;
    }

    /**
     * The same guard appears in all six source-goods accessors. The null check on sourceGoodsInfo
     * runs first and short-circuits, so a field is never read from a missing record. A present
     * record with a null goodsTypeName also yields "".
     */
    public String getGoodsType() {
        return sourceGoodsInfo == null || sourceGoodsInfo.goodsTypeName == null ? "" : sourceGoodsInfo.goodsTypeName;
    }

    public String getShipperName() {
        return sourceGoodsInfo == null || sourceGoodsInfo.shipperName == null ? "" : sourceGoodsInfo.shipperName;
    }

    public String getConsigneeName() {
        return sourceGoodsInfo == null || sourceGoodsInfo.consignee == null ? "" : sourceGoodsInfo.consignee;
    }

    public String getLoadingPlace() {
        return sourceGoodsInfo == null || sourceGoodsInfo.placeOfLoading == null ? "" : sourceGoodsInfo.placeOfLoading;
    }

    public String getUnloadingPlace() {
        return sourceGoodsInfo == null || sourceGoodsInfo.goodsReceiptPlace == null ? "" : sourceGoodsInfo.goodsReceiptPlace;
    }

    public String getPlatformFlag() {
        return sourceGoodsInfo == null || sourceGoodsInfo.applySource == null ? "" : sourceGoodsInfo.applySource;
    }

    /**
     * Unlike the source-goods accessors above, this one and the next two return the raw field with
     * no empty-string fallback, so each can return null.
     */
    public String getGoodsName() {
        return descriptionOfGoods;
    }

    public String getContainerNumber() {
        return ctnNumber;
    }

    /**
     * Reads carrierId; zdCarrierId is a separate field and is not consulted.
     */
    public String getCarrierCode() {
        return carrierId;
    }

    public String getVehicleNumber() {
        // Uses the vehicle number of the first GoodsItem only, and later entries are ignored. A
        // null or empty list gives "", but whatever that first item returns, null included, is
        // passed through unchanged.
        return goodsOfVehicleInfos == null || goodsOfVehicleInfos.isEmpty() ? "" : goodsOfVehicleInfos.get(0).getVehicleNumber();
    }

    public String getDriverName() {
        // Always returns "" because the note has no driver field. VehicleJobOrder is the class
        // that carries driver data.
        return "";
    }
}
