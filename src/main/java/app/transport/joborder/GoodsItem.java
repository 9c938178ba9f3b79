/*
 * Holds one goods line of a job order: weights, volumes, package counts, freight and bill amounts,
 * container, seal and vessel data. Gson maps it from JSON, and it moves between Android components
 * as a Parcelable. It nests a list of VehicleLoad records read from the "ctnStatuses" key, and
 * each VehicleLoad nests its own list, so parcelling a GoodsItem writes the whole tree. Every
 * scalar field, amounts and weights included, stays a string and is never parsed here.
 * writeToParcel and the Parcel constructor share one fixed order of forty-six strings followed by
 * the list, and the alias getters at the end rename or derive values for list rows.
 */
package app.transport.joborder;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

// 货物运输信息bean
public class GoodsItem implements Parcelable {
    @SerializedName("id")
    public String recordId;                //货物id

    @SerializedName("goodsid")
    public String goodsId;                 //车货ID

    @SerializedName("jobordernumber")
    public String jobOrderNumber;          //作业单号

    @SerializedName("goodsclassificationname")
    public String goodsClassName;          //货种名称

    @SerializedName("descriptionofgoods")
    public String goodsDescription;        //品名等级

    /**
     * The weight is text, and its unit is given separately by measureUnitCode, so the value only
     * has meaning alongside that code.
     */
    @SerializedName("goodsitemgrossweight")
    public String grossWeight;             //货物毛重

    @SerializedName("measurementunitcode")
    public String measureUnitCode;         //重量单位代码

    /**
     * Like the weight, the volume's unit travels separately in volumeUnitCode.
     */
    @SerializedName("cube")
    public String cube;                    //体积

    @SerializedName("volumemeasurementunitcode")
    public String volumeUnitCode;          //体积单位代码

    @SerializedName("totalnumberofpackages")
    public String totalPackages;           //总件数

    /**
     * The confirmed weight, cube and package count sit beside grossWeight, cube and totalPackages
     * rather than replacing them, so both sets of values are parcelled together.
     */
    @SerializedName("confirmgoodsweight")
    public String confirmWeight;           //确认货物重量

    @SerializedName("confirmcube")
    public String confirmCube;             //确认货物体积

    @SerializedName("confirmpackages")
    public String confirmPackages;         //确认货物件数

    @SerializedName("confirmtime")
    public String confirmTime;             //确认时间

    @SerializedName("signtypecode")
    public String signTypeCode;            //签收类型代码

    @SerializedName("carriage")
    public String carriage;                //运费

    /**
     * Kept separate from carriage; both are parcelled, and only this one has a getter.
     */
    @SerializedName("zdcarriage")
    public String zdCarriage;              //暂定运费

    @SerializedName("receiveablebill")
    public String receivableBill;          //应收金额

    @SerializedName("payablebill")
    public String payableBill;             //应付金额

    @SerializedName("isprint")
    public String isPrint;                 //是否打印

    @SerializedName("receiptcertificateaddress")
    public String receiptAddress;          //回执地址

    @SerializedName("ctnweight")
    public String ctnWeight;               //箱重量

    @SerializedName("ctnno")
    public String ctnNo;                   //箱号

    @SerializedName("sealno")
    public String sealNo;                  //铅封

    @SerializedName("ctntypename")
    public String ctnTypeName;             //箱型名称

    @SerializedName("suitcasedate")
    public String suitcaseDate;            //提箱时间

    @SerializedName("suitcasepoint")
    public String suitcasePoint;           //提箱地点

    @SerializedName("returndate")
    public String returnDate;              //还箱日期

    @SerializedName("returnpoint")
    public String returnPoint;             //还箱地点

    @SerializedName("vehiclenumber")
    public String vehicleNumber;           //车牌号

    @SerializedName("ctnstatus")
    public String ctnStatus;               //箱状态

    @SerializedName("returnvehiclenumber")
    public String returnVehicleNumber;     //还柜车牌号

    @SerializedName("returnjobordernumber")
    public String returnJobOrderNumber;    //还柜作业单号

    @SerializedName("zdflag")
    public String zdFlag;                  //暂定标志

    @SerializedName("returnsealno")
    public String returnSealNo;            //还箱铅封号

    @SerializedName("ctncondition")
    public String ctnCondition;            //箱体状况

    @SerializedName("ctnremarks")
    public String ctnRemarks;              //箱体状况备注

    @SerializedName("returnctncondition")
    public String returnCtnCondition;      //还箱验箱

    @SerializedName("returnctnremarks")
    public String returnCtnRemarks;        //还箱验箱备注

    @SerializedName("flag")
    public String flag;                    //标志

    @SerializedName("shipname")
    public String shipName;                //船名

    @SerializedName("vgno")
    public String vgNo;                    //航次

    @SerializedName("blno")
    public String blNo;                    //提单号

    @SerializedName("hptype")
    public String hpType;                  //卸/装

    @SerializedName("showmoney")
    public String showMoney;

    @SerializedName("cargoer")
    public String cargoer;

    /**
     * This key is camel-cased, unlike the other keys, and Gson needs its exact spelling. When the
     * key is absent, the list stays null from the no-arg constructor, so readers of
     * getCtnStatusList must allow for null.
     */
    @SerializedName("ctnStatuses")
    public List<VehicleLoad> ctnStatusList;

    /**
     * Reads the forty-six strings in write order, then rebuilds the list through
     * VehicleLoad.CREATOR. createTypedArrayList returns null when writeTypedList was given null,
     * so a missing list stays null rather than becoming empty.
     */
    public GoodsItem(Parcel in) {
        recordId = in.readString();
        goodsId = in.readString();
        jobOrderNumber = in.readString();
        goodsClassName = in.readString();
        goodsDescription = in.readString();
        grossWeight = in.readString();
        measureUnitCode = in.readString();
        cube = in.readString();
        volumeUnitCode = in.readString();
        totalPackages = in.readString();
        confirmWeight = in.readString();
        confirmCube = in.readString();
        confirmPackages = in.readString();
        confirmTime = in.readString();
        signTypeCode = in.readString();
        carriage = in.readString();
        zdCarriage = in.readString();
        receivableBill = in.readString();
        payableBill = in.readString();
        isPrint = in.readString();
        receiptAddress = in.readString();
        ctnWeight = in.readString();
        ctnNo = in.readString();
        sealNo = in.readString();
        ctnTypeName = in.readString();
        suitcaseDate = in.readString();
        suitcasePoint = in.readString();
        returnDate = in.readString();
        returnPoint = in.readString();
        vehicleNumber = in.readString();
        ctnStatus = in.readString();
        returnVehicleNumber = in.readString();
        returnJobOrderNumber = in.readString();
        zdFlag = in.readString();
        returnSealNo = in.readString();
        ctnCondition = in.readString();
        ctnRemarks = in.readString();
        returnCtnCondition = in.readString();
        returnCtnRemarks = in.readString();
        flag = in.readString();
        shipName = in.readString();
        vgNo = in.readString();
        blNo = in.readString();
        hpType = in.readString();
        showMoney = in.readString();
        cargoer = in.readString();
        ctnStatusList = in.createTypedArrayList(VehicleLoad.CREATOR);
    }

    /**
     * Leaves every field, including the list, null until Gson or a caller fills them.
     */
    public GoodsItem() {
    }

    public String getBlNo() {
        return blNo;
    }

    /**
     * Returns the held list itself, not a copy. Changes made through it show up in this object and
     * in what writeToParcel later sends.
     */
    public List<VehicleLoad> getCtnStatusList() {
        return ctnStatusList;
    }

    public String getCtnNo() {
        return ctnNo;
    }

    public String getCtnStatus() {
        return ctnStatus;
    }

    public String getCtnTypeName() {
        return ctnTypeName;
    }

    public String getCtnWeight() {
        return ctnWeight;
    }

    public String getGrossWeight() {
        return grossWeight;
    }

    public String getHpType() {
        return hpType;
    }

    public String getReturnDate() {
        return returnDate;
    }

    public String getReturnSealNo() {
        return returnSealNo;
    }

    public String getReturnVehicleNumber() {
        return returnVehicleNumber;
    }

    public String getSealNo() {
        return sealNo;
    }

    public String getShipName() {
        return shipName;
    }

    public String getCargoer() {
        return cargoer;
    }

    public String getShowMoney() {
        return showMoney;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    /**
     * Used by the platform, and by WaybillInfo's Parcel constructor when it rebuilds its goods
     * list.
     */
    public static final Creator<GoodsItem> CREATOR = new Creator<GoodsItem>() {
        @Override
        public GoodsItem createFromParcel(Parcel in) {
            return new GoodsItem(in);
        }

        @Override
        public GoodsItem[] newArray(int size) {
            return new GoodsItem[size];
        }
    };

    public String getZdCarriage()
    {
        return this.zdCarriage;
    }
    public void setHpType(String hpType)
    {
        this.hpType=hpType;
    }
    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The list goes last. writeTypedList writes each element with that element's own
     * writeToParcel, and VehicleLoad.CREATOR reads it back, so VehicleLoad's write and read orders
     * must match too. A field added here must be read at the same position in the Parcel
     * constructor, before the list.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(recordId);
        dest.writeString(goodsId);
        dest.writeString(jobOrderNumber);
        dest.writeString(goodsClassName);
        dest.writeString(goodsDescription);
        dest.writeString(grossWeight);
        dest.writeString(measureUnitCode);
        dest.writeString(cube);
        dest.writeString(volumeUnitCode);
        dest.writeString(totalPackages);
        dest.writeString(confirmWeight);
        dest.writeString(confirmCube);
        dest.writeString(confirmPackages);
        dest.writeString(confirmTime);
        dest.writeString(signTypeCode);
        dest.writeString(carriage);
        dest.writeString(zdCarriage);
        dest.writeString(receivableBill);
        dest.writeString(payableBill);
        dest.writeString(isPrint);
        dest.writeString(receiptAddress);
        dest.writeString(ctnWeight);
        dest.writeString(ctnNo);
        dest.writeString(sealNo);
        dest.writeString(ctnTypeName);
        dest.writeString(suitcaseDate);
        dest.writeString(suitcasePoint);
        dest.writeString(returnDate);
        dest.writeString(returnPoint);
        dest.writeString(vehicleNumber);
        dest.writeString(ctnStatus);
        dest.writeString(returnVehicleNumber);
        dest.writeString(returnJobOrderNumber);
        dest.writeString(zdFlag);
        dest.writeString(returnSealNo);
        dest.writeString(ctnCondition);
        dest.writeString(ctnRemarks);
        dest.writeString(returnCtnCondition);
        dest.writeString(returnCtnRemarks);
        dest.writeString(flag);
        dest.writeString(shipName);
        dest.writeString(vgNo);
        dest.writeString(blNo);
        dest.writeString(hpType);
        dest.writeString(showMoney);
        dest.writeString(cargoer);
        dest.writeTypedList(ctnStatusList);
    }

    // Names the transport list rows read.
    public String getInOutFlag() {
        // Returns hpType unchanged, the same value as getHpType.
        return hpType;
    }

    /**
     * Returns "0" when ctnNo is null or empty and "1" otherwise. ctnNo "" gives "0", but " " gives
     * "1", because isEmpty does not trim whitespace. The result is a string, not a number.
     */
    public String getCtnCount() {
        return ctnNo == null || ctnNo.isEmpty() ? "0" : "1";
    }

    /**
     * The same value as getSealNo.
     */
    public String getSealNo1() {
        return sealNo;
    }

    /**
     * Reads returnSealNo, so it returns null until that field is set, whatever sealNo holds.
     */
    public String getSealNo2() {
        return returnSealNo;
    }

    /**
     * The same list object getCtnStatusList returns.
     */
    public List<VehicleLoad> getVehicleLoads() {
        return ctnStatusList;
    }
}
