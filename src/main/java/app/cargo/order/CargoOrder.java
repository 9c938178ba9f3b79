/*
 * Models a cargo order two ways at once: as a Gson mapping through @SerializedName keys, with most
 * fields marked @Expose, and as an Android Parcelable for passing the order between components.
 * Counts and ids use five int fields, weight and intentPrice are floats, and all other fields are
 * strings, several of them holding flags as text. writeToParcel and the Parcel constructor must
 * visit the same fields in the same order with matching types, and CREATOR sends unparceling
 * through that constructor. The no-arg constructor and the field initializers give 0 or null to
 * anything the JSON or a caller leaves unset.
 */
package app.cargo.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CargoOrder implements Parcelable
{
	@Expose
	@SerializedName("amount")
	public int amount = 0;//件数

	@Expose
	@SerializedName("weight")
	public float weight = 0;//重量

	@Expose
	@SerializedName("cargo_unit")
	public String cargoUnit = null;//计量单位

	@Expose
	@SerializedName("cargomark")
	public String cargoMark = null;//标记

	@Expose
	@SerializedName("code_consignee")
	public String codeConsignee = null;//收货人

	@Expose
	@SerializedName("name_consignee")
	public String nameConsignee = null;//收货人名称

	@Expose
	@SerializedName("code_consignor")
	public String codeConsignor =null;//发货人

	@Expose
	@SerializedName("name_consignor")
	public String nameConsignor =null;//发货人名称

	@Expose
	@SerializedName("code_start_city")
	public String codeStartCity = null;//发货城市

	@Expose
	@SerializedName("code_end_city")
	public String codeEndCity = null;//到货城市

	@Expose
	@SerializedName("code_pallet_type")
	public String codePalletType = null;//货物类型

	@Expose
	@SerializedName("code_palletstatus")
	public String codePalletStatus = null;//枚举

	@Expose
	@SerializedName("code_publisher")
	public String codePublisher = null;//发单人

	@Expose
	@SerializedName("name_publisher")
	public String namePublisher = null;//发单人名称

	@Expose
	@SerializedName("adder")
	public String adder = null;

	@Expose
	@SerializedName("code_vehicletype")
	public String codeVehicleType = null;//车辆类型

	@Expose
	@SerializedName("duetime")
	public String dueTime = null;

	@Expose
	@SerializedName("end_address")
	public String endAddress = null; //到货地

	@Expose
	@SerializedName("fhtime")
	public String fhTime = null;

	/**
	 * intentPrice is a float like weight, so values are rounded to float precision; for example
	 * 1234567.89 is held as 1234567.875.
	 */
	@Expose
	@SerializedName("intent_price")
	public float intentPrice = 0; //意向价格

	@Expose
	@SerializedName("linker")
	public String linker = null;

	@Expose
	@SerializedName("linkno")
	public String linkNo = null;

	@Expose
	@SerializedName("mark_appoint")
	public String markAppoint = null; //按指定接单

	@Expose
	@SerializedName("mark_dangerous")
	public String markDangerous = null; //"1"

	@Expose
	@SerializedName("mark_source")
	public String markSource = null;

	@Expose
	@SerializedName("msgtime")
	public String msgTime = null; //下单时间

	@Expose
	@SerializedName("publishtime")
	public String publishTime = null;

	/**
	 * palletId has no setter in this class; it gets its value from JSON, from the parcel, or by
	 * direct field assignment.
	 */
	@Expose
	@SerializedName("pallet_id")
	public int palletId = 0;

	@Expose
	@SerializedName("payer")
	public String payer = null; //结算货款

	@Expose
	@SerializedName("name_payer")
	public String namePayer = null;

	@Expose
	@SerializedName("start_address")
	public String startAddress= null; //发货地

	@Expose
	@SerializedName("truck_length")
	public String truckLength= null; // 车长

	@Expose
	@SerializedName("yxq")
	public String yxq= null; //有效期

	@SerializedName("bjcount")
	public int bjCount= 0; //报价次数

	@Expose
	@SerializedName("remark")
	public String remark= null; //备注信息

	/**
	 * gzId is exposed but gzContent is not, so an Expose-only Gson carries the id to and from JSON
	 * without its content.
	 */
	@Expose
	@SerializedName("gzid")
	public int gzId= 0;

	@SerializedName("gzcontent")
	public String gzContent= null;

	/**
	 * The JSON key pallent_chkcode is the same key CargoDetail maps, but there it fills a field
	 * named pallentChkCode; copying between the two classes must use each side's own field name.
	 */
	@Expose
	@SerializedName("pallent_chkcode")
	public String palletChkCode= null; //验证码

	@SerializedName("hasbj")
	public String hasBj= null;

	@SerializedName("bjstate")
	public String bjState= null;

	@SerializedName("jyflag")
	public String jyFlag= null;

	@SerializedName("bjtag")
	public String bjTag= null;

	@Expose
	@SerializedName("jsflag")
	public String jsFlag= null;

	@Expose
	@SerializedName("specified_cars")
	public String specifiedCars= null; //指定车辆

	@Expose
	@SerializedName("specified_carrier")
	public String specifiedCarrier= null; //指定运输公司

	@SerializedName("specified_carrier_name")
	public String specifiedCarrierName = null;

	@Expose
	@SerializedName("code_ctn_corp")
	public String codeCtnCorp= null; //车辆运输公司

	@Expose
	@SerializedName("cargo_describe")
	public String cargoDescribe= null; //货物描述

	@Expose
	@SerializedName("zyplace")
	public String zyPlace= null; //指运港

	@Expose
	@SerializedName("cashpayment")
	public String cashPayment= null; //现金付款

	@Expose
	@SerializedName("lightcargo")
	public String lightCargo= null; //轻货标志

	@SerializedName("ctninfo")
	public String ctnInfo= null; //车辆信息

	@SerializedName("wtnoinfo")
	public String wtnoInfo= null; //托运单信息

	@SerializedName("wtno")
	public int wtNo= 0; //托单号

	@SerializedName("chk_flag")
	public String chkFlag = null;

	@Expose
	@SerializedName("apply_source")
	public String applySource = null;//发货来源

	@Expose
	@SerializedName("blno")
	public String blNo = null;

	/**
	 * These keys are start_place and end_place, while CargoDetail reads start_palce and end_palce,
	 * so one JSON payload does not fill the place fields of both classes.
	 */
	@Expose
	@SerializedName("start_place")
	public String startPlace = null; //原发货地

	@Expose
	@SerializedName("end_place")
	public String endPlace = null; //原到货地

	@Expose
	@SerializedName("consignee")
	public String consignee = null; //收货人

	@Expose
	@SerializedName("consignee_phone")
	public String consigneePhone = null; //收货人电话

	@Expose
	@SerializedName("jgyyflag")
	public String jgyyFlag = null;

	/**
	 * Gson uses a no-arg constructor when one exists, so the initializers above run and any key
	 * missing from the JSON keeps its 0 or null default.
	 */
	public CargoOrder(){}

	/**
	 * The accessors below only read or write their fields, with no null or range checks, so for
	 * example setAmount(-1) or setWeight(Float.NaN) is stored exactly as given.
	 */
	public void setLinkNo(String linkNo) {
		this.linkNo = linkNo;
	}

	public float getIntentPrice() {
		return intentPrice;
	}

	public void setCodePublisher(String codePublisher) {
		this.codePublisher = codePublisher;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setFhTime(String fhTime) {
		this.fhTime = fhTime;
	}

	public String getCodePalletType() {
		return codePalletType;
	}

	public String getCodePalletStatus() {
		return codePalletStatus;
	}

	public String getPayer() {
		return payer;
	}

	public void setCodeStartCity(String codeStartCity) {
		this.codeStartCity = codeStartCity;
	}

	public String getCodePublisher() {
		return codePublisher;
	}

	public String getNamePublisher() {
		return namePublisher;
	}

	public void setYxq(String yxq) {
		this.yxq = yxq;
	}

	public void setCodeVehicleType(String codeVehicleType) {
		this.codeVehicleType = codeVehicleType;
	}

	public String getFhTime() {
		return fhTime;
	}

	public String getMarkSource() {
		return markSource;
	}

	public String getSpecifiedCarrier() {
		return specifiedCarrier;
	}

	public String getSpecifiedCarrierName() {
		return specifiedCarrierName;
	}

	public String getStartAddress() {
		return startAddress;
	}

	public String getCodeStartCity() {
		return codeStartCity;
	}

	public String getTruckLength() {
		return truckLength;
	}

	public String getYxq() {
		return yxq;
	}

	public String getCodeVehicleType() {
		return codeVehicleType;
	}

	public float getWeight() {
		return weight;
	}

	public String getWtnoInfo() {
		return wtnoInfo;
	}

	public int getWtNo() {
		return wtNo;
	}

	public String getZyPlace() {
		return zyPlace;
	}

	public int getAmount() {
		return amount;
	}

	/**
	 * Only the exact string "1" counts; null, "0", "" and " 1" all give false. Calling equals on
	 * the literal keeps a null field from throwing.
	 */
	public boolean isMarkDangerous() {
		return "1".equals(markDangerous);
	}

	public void setWeight(float weight) {
		this.weight = weight;
	}

	public String getBjTag() {
		return bjTag;
	}

	public void setCargoMark(String cargoMark) {
		this.cargoMark = cargoMark;
	}

	public void setCargoUnit(String cargoUnit) {
		this.cargoUnit = cargoUnit;
	}

	public String getCargoUnit() {
		return cargoUnit;
	}

	public String getCargoDescribe() {
		return cargoDescribe;
	}

	public void setPalletChkCode(String palletChkCode) {
		this.palletChkCode = palletChkCode;
	}

	public String getPalletChkCode() {
		return palletChkCode;
	}

	public void setCodeConsignee(String codeConsignee) {
		this.codeConsignee = codeConsignee;
	}

	public String getConsignee() {
		return consignee;
	}

	public String getCodeConsignee() {
		return codeConsignee;
	}

	public void setLinker(String linker) {
		this.linker = linker;
	}

	public String getCodeConsignor() {
		return codeConsignor;
	}

	public String getLinker() {
		return linker;
	}

	public void setMarkDangerous(String markDangerous) {
		this.markDangerous = markDangerous;
	}

	public void setDueTime(String dueTime) {
		this.dueTime = dueTime;
	}

	public void setEndAddress(String endAddress) {
		this.endAddress = endAddress;
	}

	public void setCodeEndCity(String codeEndCity) {
		this.codeEndCity = codeEndCity;
	}

	public String getDueTime() {
		return dueTime;
	}

	public String getEndAddress() {
		return endAddress;
	}

	public String getCodeEndCity() {
		return codeEndCity;
	}

	public void setMarkAppoint(String markAppoint) {
		this.markAppoint = markAppoint;
	}

	public void setCodePalletType(String codePalletType) {
		this.codePalletType = codePalletType;
	}

	public void setCodePalletStatus(String codePalletStatus) {
		this.codePalletStatus = codePalletStatus;
	}

	public void setPayer(String payer) {
		this.payer = payer;
	}

	public int getPalletId() {
		return palletId;
	}

	public void setPublishTime(String publishTime) {
		this.publishTime = publishTime;
	}

	public String getJsFlag() {
		return jsFlag;
	}

	public String getLightCargo() {
		return lightCargo;
	}

	public String getMarkAppoint() {
		return markAppoint;
	}

	public void setMarkSource(String markSource) {
		this.markSource = markSource;
	}

	public void setSpecifiedCarrier(String specifiedCarrier) {
		this.specifiedCarrier = specifiedCarrier;
	}

	public void setStartAddress(String startAddress) {
		this.startAddress = startAddress;
	}

	public String getLinkNo() {
		return linkNo;
	}

	public void setStartPlace(String startPlace) {
		this.startPlace = startPlace;
	}

	public void setTruckLength(String truckLength) {
		this.truckLength = truckLength;
	}

	public int getBjCount() {
		return bjCount;
	}

	public String getRemark() {
		return remark;
	}

	public void setZyPlace(String zyPlace) {
		this.zyPlace = zyPlace;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public void setGzId(int gzId) {
		this.gzId = gzId;
	}

	public void setBlNo(String blNo) {
		this.blNo = blNo;
	}

	public String getBlNo() {
		return blNo;
	}

	public String getCargoMark() {
		return cargoMark;
	}

	public void setCargoDescribe(String cargoDescribe) {
		this.cargoDescribe = cargoDescribe;
	}

	public void setCashPayment(String cashPayment) {
		this.cashPayment = cashPayment;
	}

	public String getCashPayment() {
		return cashPayment;
	}

	public void setConsignee(String consignee) {
		this.consignee = consignee;
	}

	public String getChkFlag() {
		return chkFlag;
	}

	public void setConsigneePhone(String consigneePhone) {
		this.consigneePhone = consigneePhone;
	}

	public void setCodeConsignor(String codeConsignor) {
		this.codeConsignor = codeConsignor;
	}

	public String getConsigneePhone() {
		return consigneePhone;
	}

	public void setMsgTime(String msgTime) {
		this.msgTime = msgTime;
	}

	public void setCodeCtnCorp(String codeCtnCorp) {
		this.codeCtnCorp = codeCtnCorp;
	}

	public String getMsgTime() {
		return msgTime;
	}

	public String getCodeCtnCorp() {
		return codeCtnCorp;
	}

	public String getCtnInfo() {
		return ctnInfo;
	}

	/**
	 * Returns the raw text, while isMarkDangerous reduces it to a boolean; a stored value such as
	 * "Y" shows up here but gives false there.
	 */
	public String getMarkDangerous() {
		return markDangerous;
	}

	public void setEndPlace(String endPlace) {
		this.endPlace = endPlace;
	}

	public void setJsFlag(String jsFlag) {
		this.jsFlag = jsFlag;
	}

	public void setLightCargo(String lightCargo) {
		this.lightCargo = lightCargo;
	}

	public String getGzContent() {
		return gzContent;
	}

	public int getGzId() {
		return gzId;
	}

	public String getHasBj() {
		return hasBj;
	}

	public String getJyFlag() {
		return jyFlag;
	}

	public void setAdder(String adder) {
		this.adder = adder;
	}

	public String getBjState() {
		return bjState;
	}

	public void setIntentPrice(float intentPrice) {
		this.intentPrice = intentPrice;
	}

	public void setApplySource(String applySource) {
		this.applySource = applySource;
	}

	public String getApplySource() {
		return applySource;
	}

	public String getPublishTime() {
		return publishTime;
	}

	/**
	 * 0 because nothing written to the parcel is a file descriptor.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * This order is the parcel's layout. The Parcel constructor reads the same fields back in this
	 * sequence with matching readInt, readFloat or readString calls, and flags is ignored. Moving
	 * a line, or writing a field with a different type call, makes the reader pull the wrong kind
	 * of data from that point on.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		// amount is written first and read first; positions in the parcel, not names, pair each
		// write with its read.
		dest.writeInt(amount);  //件数

		dest.writeFloat(weight);//重量

		dest.writeString(cargoUnit);//计量单位

		dest.writeString(cargoMark);//标记

		dest.writeString(codeConsignee);//收货人

		dest.writeString(nameConsignee);//收货人名称

		dest.writeString(codeConsignor);//发货人

		dest.writeString(nameConsignor);//发货人名称

		dest.writeString(codeStartCity);//发货城市

		dest.writeString(codeEndCity);//到货城市

		dest.writeString(codePalletType);//货物类型

		dest.writeString(codePalletStatus);//枚举

		dest.writeString(codePublisher);//发单人

		dest.writeString(namePublisher);//发单人名称

		dest.writeString(adder);

		dest.writeString(codeVehicleType);//车辆类型

		dest.writeString(dueTime);

		dest.writeString(endAddress); //到货地

		dest.writeString(fhTime);

		// intentPrice sits between fhTime and linker here and in the reader; the int and float
		// fields must keep writeInt/readInt and writeFloat/readFloat pairs, unlike the string
		// fields around them.
		dest.writeFloat(intentPrice); //意向价格

		dest.writeString(linker);

		dest.writeString(linkNo);

		dest.writeString(markAppoint); //按指定接单

		dest.writeString(markDangerous); //"1"

		dest.writeString(markSource);

		dest.writeString(msgTime); //下单时间

		dest.writeString(publishTime);

		// palletId, bjCount, gzId and wtNo travel as plain ints, so the parcel has no way to mark
		// them as absent; 0 goes out and 0 comes back.
		dest.writeInt(palletId);

		dest.writeString(payer); //结算货款

		dest.writeString(namePayer);

		dest.writeString(startAddress); //发货地

		dest.writeString(truckLength); // 车长

		dest.writeString(yxq); //有效期

		dest.writeInt(bjCount); //报价次数

		dest.writeString(remark); //备注信息

		dest.writeInt(gzId);

		dest.writeString(gzContent);

		dest.writeString(palletChkCode); //验证码

		dest.writeString(hasBj);

		dest.writeString(bjState);

		dest.writeString(jyFlag);

		dest.writeString(bjTag);

		dest.writeString(jsFlag);

		dest.writeString(specifiedCars); //指定车辆

		dest.writeString(specifiedCarrier); //指定运输公司

		dest.writeString(specifiedCarrierName);

		dest.writeString(codeCtnCorp); //车辆运输公司

		dest.writeString(cargoDescribe); //货物描述

		dest.writeString(zyPlace); //指运港

		dest.writeString(cashPayment); //现金付款

		dest.writeString(lightCargo); //轻货标志

		dest.writeString(ctnInfo); //车辆信息

		dest.writeString(wtnoInfo); //托运单信息

		dest.writeInt(wtNo); //托单号

		dest.writeString(chkFlag);

		dest.writeString(applySource);//发货来源

		dest.writeString(blNo);

		dest.writeString(startPlace); //原发货地

		dest.writeString(endPlace); //原到货地

		dest.writeString(consignee); //收货人

		dest.writeString(consigneePhone); //收货人电话

		// jgyyFlag is written last; a new field goes after it here and after the matching read in
		// the constructor, so the positions before it stay the same.
		dest.writeString(jgyyFlag);
	}

	/**
	 * Android looks up this public static final field by its exact name when recreating an order.
	 * createFromParcel passes the whole parcel to the Parcel constructor, and newArray returns an
	 * array filled with nulls.
	 */
	public static final Creator<CargoOrder> CREATOR = new Creator<CargoOrder>()
	{
		@Override
		public CargoOrder createFromParcel(Parcel source)
		{
			return new CargoOrder(source);
		}

		@Override
		public CargoOrder[] newArray(int size)
		{
			return new CargoOrder[size];
		}
	};

	/**
	 * 构造方法--从Parcel实例化对象
	 */
	public CargoOrder(Parcel in)
	{

		// Field initializers run before this body, but every field is overwritten here, so no
		// default survives unparceling. Values are taken in exactly the order writeToParcel wrote
		// them.
		amount = in.readInt();  //件数

		weight = in.readFloat();//重量

		cargoUnit = in.readString();//计量单位

		cargoMark = in.readString();//标记

		codeConsignee = in.readString();//收货人

		nameConsignee = in.readString();//收货人名称

		codeConsignor = in.readString();//发货人

		nameConsignor = in.readString();//发货人名称

		codeStartCity = in.readString();//发货城市

		codeEndCity = in.readString();//到货城市

		codePalletType = in.readString();//货物类型

		codePalletStatus = in.readString();//枚举

		codePublisher = in.readString();//发单人

		namePublisher = in.readString();//发单人名称

		adder = in.readString();

		codeVehicleType = in.readString();//车辆类型

		dueTime = in.readString();

		endAddress = in.readString(); //到货地

		fhTime = in.readString();

		intentPrice = in.readFloat(); //意向价格

		linker = in.readString();

		linkNo = in.readString();

		markAppoint = in.readString(); //按指定接单

		markDangerous = in.readString(); //"1"

		markSource = in.readString();

		msgTime = in.readString(); //下单时间

		publishTime = in.readString();

		palletId = in.readInt();

		payer = in.readString(); //结算货款

		namePayer = in.readString();

		startAddress = in.readString(); //发货地

		truckLength = in.readString(); // 车长

		yxq = in.readString(); //有效期

		// bjCount is parcelled even though it lacks @Expose, so a parcelled order keeps values
		// that an Expose-only Gson would drop.
		bjCount = in.readInt(); //报价次数

		remark = in.readString(); //备注信息

		gzId = in.readInt();

		gzContent = in.readString();

		palletChkCode = in.readString(); //验证码

		hasBj = in.readString();

		bjState = in.readString();

		jyFlag = in.readString();

		bjTag = in.readString();

		jsFlag = in.readString();

		specifiedCars = in.readString(); //指定车辆

		specifiedCarrier = in.readString(); //指定运输公司

		specifiedCarrierName = in.readString();

		codeCtnCorp = in.readString(); //车辆运输公司

		cargoDescribe = in.readString(); //货物描述

		zyPlace = in.readString(); //指运港

		cashPayment = in.readString(); //现金付款

		lightCargo = in.readString(); //轻货标志

		ctnInfo = in.readString(); //车辆信息

		wtnoInfo = in.readString(); //托运单信息

		// wtNo is read with readInt to match the writeInt at the same position; reading it as a
		// string would shift chkFlag and every field after it.
		wtNo = in.readInt(); //托单号

		chkFlag = in.readString();

		applySource = in.readString();//发货来源

		blNo = in.readString();

		startPlace = in.readString(); //原发货地

		endPlace = in.readString(); //原到货地

		consignee = in.readString(); //收货人

		consigneePhone = in.readString(); //收货人电话

		// This last read must pair with the last write. When several orders sit in one parcel, as
		// with an array, each constructor has to consume exactly what its writeToParcel produced,
		// or the next order starts at the wrong place.
		jgyyFlag = in.readString();
	}



}
