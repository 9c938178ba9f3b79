/*
 * Holds one consignment record as the server sends it: Gson fills the public String fields by the
 * JSON keys in @SerializedName, plus a nested list of ShippingNote records. Parcelable lets the
 * record travel between Android components: writeToParcel writes every field as a string in
 * declaration order, then the note list, and the Parcel constructor, reached through CREATOR,
 * reads them back in that same order. The getters at the end give screens second names for
 * existing fields and compute nothing. Every value, weights, amounts, counts and times included,
 * stays a raw string that nothing here parses or checks.
 */
package app.transport.joborder;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShippingGoodsInfo implements Parcelable{
    /**
     * Shipper-side fields run from here to the consignee block; Gson matches each JSON key
     * exactly, case included, so the Java field name may differ from its key.
     */
    @SerializedName("sourcegoodsid")
    public String sourceGoodsId;
    @SerializedName("shipperid")
    public String shipperId;
    @SerializedName("goodsinsertdatetime")
    public String goodsInsertDateTime;
    @SerializedName("shippername")
    public String shipperName;
    @SerializedName("contactname")
    public String contactName;
    @SerializedName("personalidentitytypecode")
    public String personalIdentityTypeCode;
    @SerializedName("personalidentitydocument")
    public String personalIdentityDocument;
    @SerializedName("telephonenumber")
    public String telephoneNumber;
    @SerializedName("mobiletelephonenumber")
    public String mobileTelephoneNumber;
    @SerializedName("countrysubdivisioncode")
    public String countrySubdivisionCode;
    @SerializedName("countrysubdivisionname")
    public String countrySubdivisionName;
    @SerializedName("placeofloading")
    public String placeOfLoading;
    @SerializedName("loadtransportstationcode")
    public String loadTransportStationCode;
    @SerializedName("loadtransportstationname")
    public String loadTransportStationName;
    @SerializedName("resquestedloadstartdatetime")
    public String requestedLoadStartDateTime;
    @SerializedName("resquestedloadenddatetime")
    public String requestedLoadEndDateTime;
    /**
     * Consignee-side fields mirror the shipper block above with a consi prefix; getDischargeCity,
     * getDischargeAddress and the getConsignee* aliases read from this side.
     */
    @SerializedName("consignee")
    public String consignee;
    @SerializedName("consicontactname")
    public String consiContactName;
    @SerializedName("consitelephonenumber")
    public String consiTelephoneNumber;
    @SerializedName("consimobiletelephonenumber")
    public String consiMobileTelephoneNumber;
    @SerializedName("consicountrysubdivisioncode")
    public String consiCountrySubdivisionCode;
    @SerializedName("consicountrysubdivisionname")
    public String consiCountrySubdivisionName;
    @SerializedName("goodsreceiptplace")
    public String goodsReceiptPlace;
    @SerializedName("receipttransportstationcode")
    public String receiptTransportStationCode;
    @SerializedName("receipttransportstationname")
    public String receiptTransportStationName;
    @SerializedName("requestedunloadeddatetime")
    public String requestedUnloadedDateTime;
    @SerializedName("taketicketflag")
    public String takeTicketFlag;
    @SerializedName("pricetype")
    public String priceType;
    @SerializedName("insurancecompany")
    public String insuranceCompany;
    @SerializedName("insurancebillcode")
    public String insuranceBillCode;
    @SerializedName("insuranceaccessaddress")
    public String insuranceAccessAddress;
    /**
     * Cargo description, packaging, weight and volume; weight and volume each carry a separate
     * unit-code string rather than a numeric type, so any arithmetic needs parsing by the caller.
     */
    @SerializedName("goodscode")
    public String goodsCode;
    @SerializedName("cargohsnumber")
    public String cargoHsNumber;
    @SerializedName("cargotypeclassificationcode")
    public String cargoTypeClassificationCode;
    @SerializedName("descriptionofgoods")
    public String descriptionOfGoods;
    @SerializedName("totalnumberofpackages")
    public String totalNumberOfPackages;
    @SerializedName("packagetypecode")
    public String packageTypeCode;
    @SerializedName("itemgrossweight")
    public String itemGrossWeight;
    @SerializedName("measurementunitcode")
    public String measurementUnitCode;
    @SerializedName("measurementunitname")
    public String measurementUnitName;
    @SerializedName("cube")
    public String cube;
    @SerializedName("volumemeasurementunitcode")
    public String volumeMeasurementUnitCode;
    @SerializedName("totalmonetaryamount")
    public String totalMonetaryAmount;
    @SerializedName("vehicletyperequirement")
    public String vehicleTypeRequirement;
    @SerializedName("vehiclelengthrequirement")
    public String vehicleLengthRequirement;
    @SerializedName("goodsprice")
    public String goodsPrice;
    @SerializedName("goodstypename")
    public String goodsTypeName;
    @SerializedName("contractnumber")
    public String contractNumber;
    @SerializedName("inoutflag")
    public String inOutFlag;
    @SerializedName("suitcasepoint")
    public String suitcasePoint;
    @SerializedName("returnpoint")
    public String returnPoint;
    /**
     * Container and voyage fields; toString joins shipName, vgNo and blNo.
     */
    @SerializedName("ctnnum")
    public String ctnNum;
    @SerializedName("ctntypeandcount")
    public String ctnTypeAndCount;
    @SerializedName("remark")
    public String remark;
    @SerializedName("blno")
    public String blNo;
    @SerializedName("shipname")
    public String shipName;
    @SerializedName("vgno")
    public String vgNo;
    @SerializedName("status")
    public String status;
    @SerializedName("creater")
    public String creator;
    @SerializedName("shipmentbilladdress")
    public String shipmentBillAddress;
    @SerializedName("zdcarrierid")
    public String zdCarrierId;
    @SerializedName("sourcegoodscheckcode")
    public String sourceGoodsCheckCode;
    /**
     * 申请接口的来源
     */
    @SerializedName("apply_source")
    public String applySource;
    @SerializedName("receiptperson")
    public String receiptPerson;
    @SerializedName("isaudit")
    public String isAudit; // 该委托单是否通过审核
    @SerializedName("audittime")
    public String auditTime; // 审核通过的时间
    @SerializedName("isopen")
    public String isOpen; // 该委托单是否开仓
    @SerializedName("openperson")
    public String openPerson;
    @SerializedName("opentime")
    public String openTime;
    @SerializedName("zyplace")
    public String zyPlace;
    @SerializedName("cargoesid")
    public String cargoesId;

    /**
     * 派车
     */
    @SerializedName("isdispatch")
    public String isDispatch;

    @SerializedName("insurancecompanycode")
    public String insuranceCompanyCode;

    /**
     *  释放状态
      */
    @SerializedName("isrelease")
    public String isRelease;

    @SerializedName("price")
    public String price;

    @SerializedName("hptype")
    public String hpType;

    /**
     * Nested notes arrive as a JSON array; when the key is absent Gson leaves this field null
     * rather than an empty list, and the parcel round trip keeps that null.
     */
    @SerializedName("shippingNoteInfos")
    public List<ShippingNote> shippingNoteInfos;

    /**
     * Gson builds instances through this no-arg constructor and then sets fields by reflection, so
     * every field missing from the JSON stays null.
     */
    public ShippingGoodsInfo() {}

    /**
     * Rebuilds a record from a Parcel. The reads must follow writeToParcel step for step, because
     * a Parcel carries no field names, only values by position. If a read were added here but not
     * there, every later value would shift, for example remark would receive the string written
     * for blNo.
     */
    public ShippingGoodsInfo(Parcel in) {
        sourceGoodsId = in.readString();
        shipperId = in.readString();
        goodsInsertDateTime = in.readString();
        shipperName = in.readString();
        contactName = in.readString();
        personalIdentityTypeCode = in.readString();
        personalIdentityDocument = in.readString();
        telephoneNumber = in.readString();
        mobileTelephoneNumber = in.readString();
        countrySubdivisionCode = in.readString();
        countrySubdivisionName = in.readString();
        placeOfLoading = in.readString();
        loadTransportStationCode = in.readString();
        loadTransportStationName = in.readString();
        requestedLoadStartDateTime = in.readString();
        requestedLoadEndDateTime = in.readString();
        consignee = in.readString();
        consiContactName = in.readString();
        consiTelephoneNumber = in.readString();
        consiMobileTelephoneNumber = in.readString();
        consiCountrySubdivisionCode = in.readString();
        consiCountrySubdivisionName = in.readString();
        goodsReceiptPlace = in.readString();
        receiptTransportStationCode = in.readString();
        receiptTransportStationName = in.readString();
        requestedUnloadedDateTime = in.readString();
        takeTicketFlag = in.readString();
        priceType = in.readString();
        insuranceCompany = in.readString();
        insuranceBillCode = in.readString();
        insuranceAccessAddress = in.readString();
        goodsCode = in.readString();
        cargoHsNumber = in.readString();
        cargoTypeClassificationCode = in.readString();
        descriptionOfGoods = in.readString();
        totalNumberOfPackages = in.readString();
        packageTypeCode = in.readString();
        itemGrossWeight = in.readString();
        measurementUnitCode = in.readString();
        measurementUnitName = in.readString();
        cube = in.readString();
        volumeMeasurementUnitCode = in.readString();
        totalMonetaryAmount = in.readString();
        vehicleTypeRequirement = in.readString();
        vehicleLengthRequirement = in.readString();
        goodsPrice = in.readString();
        goodsTypeName = in.readString();
        contractNumber = in.readString();
        inOutFlag = in.readString();
        suitcasePoint = in.readString();
        returnPoint = in.readString();
        ctnNum = in.readString();
        ctnTypeAndCount = in.readString();
        remark = in.readString();
        blNo = in.readString();
        shipName = in.readString();
        vgNo = in.readString();
        status = in.readString();
        creator = in.readString();
        shipmentBillAddress = in.readString();
        zdCarrierId = in.readString();
        sourceGoodsCheckCode = in.readString();
        applySource = in.readString();
        receiptPerson = in.readString();
        isAudit = in.readString();
        auditTime = in.readString();
        isOpen = in.readString();
        openPerson = in.readString();
        openTime = in.readString();
        zyPlace = in.readString();
        cargoesId = in.readString();
        isDispatch = in.readString();
        insuranceCompanyCode = in.readString();
        isRelease = in.readString();
        price = in.readString();
        hpType = in.readString();
        // The note list is written last, so it is read last; ShippingNote.CREATOR builds each
        // element, and a null list written by writeTypedList comes back as null rather than empty.
        shippingNoteInfos = in.createTypedArrayList(ShippingNote.CREATOR);
    }

    /**
     * Android calls createFromParcel when unmarshalling, and it delegates to the Parcel
     * constructor; newArray only allocates a null-filled array of the given size.
     */
    public static final Creator<ShippingGoodsInfo> CREATOR = new Creator<ShippingGoodsInfo>() {
        @Override
        public ShippingGoodsInfo createFromParcel(Parcel in) {
            return new ShippingGoodsInfo(in);
        }

        @Override
        public ShippingGoodsInfo[] newArray(int size) {
            return new ShippingGoodsInfo[size];
        }
    };

    /**
     * Plain getters over the public fields with no defaults, so each returns null when the server
     * omitted the key.
     */
    public String getSuitcasePoint() {
        return suitcasePoint;
    }

    public String getTelephoneNumber() {
        return telephoneNumber;
    }

    public String getTotalMonetaryAmount() {
        return totalMonetaryAmount;
    }

    public String getVgNo() {
        return vgNo;
    }

    public String getAuditTime() {
        return auditTime;
    }

    public String getBlNo() {
        return blNo;
    }

    public String getConsiContactName() {
        return consiContactName;
    }

    public String  getConsiCountrySubdivisionName() {
        return consiCountrySubdivisionName;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getConsiTelephoneNumber() {
        return consiTelephoneNumber;
    }

    public String getContactName() {
        return contactName;
    }

    public String getCountrySubdivisionName() {
        return countrySubdivisionName;
    }

    public String getCtnNum() {
        return ctnNum;
    }

    public String getCtnTypeAndCount() {
        return ctnTypeAndCount;
    }

    public String getDescriptionOfGoods() {
        return descriptionOfGoods;
    }

    public String getGoodsReceiptPlace() {
        return goodsReceiptPlace;
    }

    public String getHpType() {
        return hpType;
    }

    public String getInOutFlag() {
        return inOutFlag;
    }

    public String getIsAudit() {
        return isAudit;
    }

    public String getIsDispatch() {
        return isDispatch;
    }

    public String  getIsOpen() {
        return isOpen;
    }

    public String getItemGrossWeight() {
        return itemGrossWeight;
    }

    public String getMeasurementUnitName() {
        return measurementUnitName;
    }

    public String getOpenTime() {
        return openTime;
    }

    public String getPlaceOfLoading() {
        return placeOfLoading;
    }

    public String getRemark() {
        return remark;
    }

    public String getReturnPoint() {
        return returnPoint;
    }

    public String getShipName() {
        return shipName;
    }

    public String getShipperName() {
        return shipperName;
    }

    public String getSourceGoodsId() {
        return sourceGoodsId;
    }

    @Override
    public String toString() {
        // Joins ship name, voyage number and bill number with slashes; Java string concatenation
        // turns a null field into the text null, so shipName "A", vgNo "V1" and a missing blNo
        // give "A/V1/null".
        return shipName + "/" + vgNo + "/" + blNo + "";
    }


    @Override
    public int describeContents() {
        // No file descriptors are written, so the content-description bitmask is 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes every field as a string in declaration order, then the note list; the Parcel
        // constructor depends on this exact sequence. writeString accepts null, which reads back
        // as null, and flags is not consulted.
        dest.writeString(sourceGoodsId);
        dest.writeString(shipperId);
        dest.writeString(goodsInsertDateTime);
        dest.writeString(shipperName);
        dest.writeString(contactName);
        dest.writeString(personalIdentityTypeCode);
        dest.writeString(personalIdentityDocument);
        dest.writeString(telephoneNumber);
        dest.writeString(mobileTelephoneNumber);
        dest.writeString(countrySubdivisionCode);
        dest.writeString(countrySubdivisionName);
        dest.writeString(placeOfLoading);
        dest.writeString(loadTransportStationCode);
        dest.writeString(loadTransportStationName);
        dest.writeString(requestedLoadStartDateTime);
        dest.writeString(requestedLoadEndDateTime);
        dest.writeString(consignee);
        dest.writeString(consiContactName);
        dest.writeString(consiTelephoneNumber);
        dest.writeString(consiMobileTelephoneNumber);
        dest.writeString(consiCountrySubdivisionCode);
        dest.writeString(consiCountrySubdivisionName);
        dest.writeString(goodsReceiptPlace);
        dest.writeString(receiptTransportStationCode);
        dest.writeString(receiptTransportStationName);
        dest.writeString(requestedUnloadedDateTime);
        dest.writeString(takeTicketFlag);
        dest.writeString(priceType);
        dest.writeString(insuranceCompany);
        dest.writeString(insuranceBillCode);
        dest.writeString(insuranceAccessAddress);
        dest.writeString(goodsCode);
        dest.writeString(cargoHsNumber);
        dest.writeString(cargoTypeClassificationCode);
        dest.writeString(descriptionOfGoods);
        dest.writeString(totalNumberOfPackages);
        dest.writeString(packageTypeCode);
        dest.writeString(itemGrossWeight);
        dest.writeString(measurementUnitCode);
        dest.writeString(measurementUnitName);
        dest.writeString(cube);
        dest.writeString(volumeMeasurementUnitCode);
        dest.writeString(totalMonetaryAmount);
        dest.writeString(vehicleTypeRequirement);
        dest.writeString(vehicleLengthRequirement);
        dest.writeString(goodsPrice);
        dest.writeString(goodsTypeName);
        dest.writeString(contractNumber);
        dest.writeString(inOutFlag);
        dest.writeString(suitcasePoint);
        dest.writeString(returnPoint);
        dest.writeString(ctnNum);
        dest.writeString(ctnTypeAndCount);
        dest.writeString(remark);
        dest.writeString(blNo);
        dest.writeString(shipName);
        dest.writeString(vgNo);
        dest.writeString(status);
        dest.writeString(creator);
        dest.writeString(shipmentBillAddress);
        dest.writeString(zdCarrierId);
        dest.writeString(sourceGoodsCheckCode);
        dest.writeString(applySource);
        dest.writeString(receiptPerson);
        dest.writeString(isAudit);
        dest.writeString(auditTime);
        dest.writeString(isOpen);
        dest.writeString(openPerson);
        dest.writeString(openTime);
        dest.writeString(zyPlace);
        dest.writeString(cargoesId);
        dest.writeString(isDispatch);
        dest.writeString(insuranceCompanyCode);
        dest.writeString(isRelease);
        dest.writeString(price);
        dest.writeString(hpType);
        // writeTypedList writes the element count, or -1 for a null list, then each ShippingNote
        // through its own writeToParcel.
        dest.writeTypedList(shippingNoteInfos);
    }

    // Names the dispatch, claim and bill-number screens read.
    public String getGoodsName() {
        // Returns descriptionOfGoods, the same value getDescriptionOfGoods gives.
        return descriptionOfGoods;
    }

    /**
     * Loading city and address come from the shipper-side subdivision name and place of loading.
     */
    public String getLoadingCity() {
        return countrySubdivisionName;
    }

    public String getLoadingAddress() {
        return placeOfLoading;
    }

    /**
     * Discharge city and address come from the consignee-side subdivision name and goods receipt
     * place.
     */
    public String getDischargeCity() {
        return consiCountrySubdivisionName;
    }

    public String getDischargeAddress() {
        return goodsReceiptPlace;
    }

    /**
     * Reports the apply_source value unchanged.
     */
    public String getPlatformType() {
        return applySource;
    }

    /**
     * Returns the shipper's mobile number, not telephoneNumber.
     */
    public String getShipperLinkNo() {
        return mobileTelephoneNumber;
    }

    /**
     * Same field as getConsignee, so both always return the same string.
     */
    public String getConsigneeName() {
        return consignee;
    }

    public String getConsigneeLinker() {
        return consiContactName;
    }

    /**
     * Uses the consignee's mobile number, not consiTelephoneNumber.
     */
    public String getConsigneeLinkNo() {
        return consiMobileTelephoneNumber;
    }

    /**
     * Returns hpType, the same value as getHpType.
     */
    public String getType() {
        return hpType;
    }

    /**
     * Returns the isdispatch value, the same as getIsDispatch.
     */
    public String getCode() {
        return isDispatch;
    }

    /**
     * Returns blNo, the same value as getBlNo.
     */
    public String getBrandCode() {
        return blNo;
    }

    /**
     * Returns shipName, so getVehicle and getShipName give the same string.
     */
    public String getVehicle() {
        return shipName;
    }

    /**
     * Same value as getVgNo.
     */
    public String getVoyageNo() {
        return vgNo;
    }
}
