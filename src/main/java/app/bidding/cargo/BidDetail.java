/*
 * Carries one bid on a pallet in two forms: Gson fills and writes its fields through the JSON key
 * on each field, and Android's Parcelable contract lets the same object pass between components.
 * writeToParcel and the Parcel constructor walk the eighteen fields in one fixed order, so the two
 * must change together. The setters and the short alias accessors near the end assign the same
 * fields without checks.
 */
package app.bidding.cargo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BidDetail implements Parcelable
{
	@Expose
	@SerializedName("pallet_id")
	public int			palletId					= 0;
	@Expose
	@SerializedName("bjer")
	public String		bidder						= null;
	/**
	 * bidPrice is a float, which keeps about seven significant digits: 1234.56 is held as
	 * 1234.56005859375 and prints as 1234.5601 with four decimals.
	 */
	@Expose
	@SerializedName("bj")
	public float		bidPrice					= 0;
	@Expose
	@SerializedName("bjremark")
	public String		bidRemark					= null;
	@Expose
	@SerializedName("trucknum")
	public int			truckNum					= 0;
	@Expose
	@SerializedName("yfjsfs")
	public String		payMethod					= null;
	@Expose
	@SerializedName("msgtime")
	public String		msgTime						= null;
	/**
	 * On reading, Gson accepts either "bjstate" or "state" for this field. On writing, it always
	 * uses "bjstate".
	 */
	@Expose
	@SerializedName(value = "bjstate", alternate = "state")
	public String		bidState					= "0";
	@Expose
	@SerializedName("bjid")
	public int			bidId						= 0;
	@Expose
	@SerializedName("adder")
	public String		adder						= null;
	@Expose
	@SerializedName("qytime")
	public String		pickupTime					= null;
	@Expose
	@SerializedName("duetime")
	public String		dueTime						= null;
	@Expose
	@SerializedName("readtag")
	public String		readTag						= null;
	@Expose
	@SerializedName("linker")
	public String		linker						= null;
	@Expose
	@SerializedName("linkno")
	public String		linkNo						= null;
	@Expose
	@SerializedName("applytime")
	public String		applyTime					= null;
	@Expose
	@SerializedName("cs")
	public int			csCode						= 0;

	@Expose
	@SerializedName("yz_weight")
	public float		cargoWeight					= 0;


	public void setBidPrice(float bidPrice) {
		this.bidPrice = bidPrice;
	}

	public void setPalletId(int palletId) {
		this.palletId = palletId;
	}

	public void setBidder(String bidder) {
		this.bidder = bidder;
	}

	public String getBidRemark() {
		return bidRemark;
	}

	public String getBidState() {
		return bidState;
	}

	public void setDueTime(String dueTime) {
		this.dueTime = dueTime;
	}

	public String getDueTime() {
		return dueTime;
	}

	public String getLinker() {
		return linker;
	}

	public void setPickupTime(String pickupTime) {
		this.pickupTime = pickupTime;
	}

	public void setPayMethod(String payMethod) {
		this.payMethod = payMethod;
	}

	public String getPickupTime() {
		return pickupTime;
	}

	public int getTruckNum() {
		return truckNum;
	}

	public String getPayMethod() {
		return payMethod;
	}

	public float getCargoWeight() {
		return cargoWeight;
	}

	/**
	 * Gson calls this no-argument constructor, so the initializers hold for any key the JSON
	 * omits: bidState stays "0" rather than null, and the numbers stay 0.
	 */
	public BidDetail() {}

	//---------------------------------------------------------------------- Parcelable 实现

	@Override
	public int describeContents() {
		// 0 declares that none of the parcelled values is a file descriptor.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		// A Parcel stores no field names, so each write here must match the constructor below in
		// position and type. Adding a field on one side only, or swapping two writes, makes every
		// later read take another field's data. Null strings are allowed: writeString records the
		// null, and readString returns it.
		parcel.writeInt( palletId);
		parcel.writeString( bidder);
		parcel.writeFloat( bidPrice);
		parcel.writeString( bidRemark);
		parcel.writeInt( truckNum);
		parcel.writeString( payMethod);
		parcel.writeString( msgTime);
		parcel.writeString( bidState);
		parcel.writeInt( bidId);
		parcel.writeString( adder);
		parcel.writeString( pickupTime);
		parcel.writeString( dueTime);
		parcel.writeString( readTag);
		parcel.writeString( linker);
		parcel.writeString( linkNo);
		parcel.writeString( applyTime);
		parcel.writeInt( csCode);
		parcel.writeFloat( cargoWeight);

	}

	/**
	 * Android finds this static field by its exact name when unparcelling. createFromParcel hands
	 * the parcel to the Parcel constructor, and newArray returns an array of nulls for the caller
	 * to fill.
	 */
	public static final Creator<BidDetail> CREATOR = new Creator<BidDetail>() {
		@Override
		public BidDetail createFromParcel(Parcel parcel) {
			return new BidDetail(parcel);
		}

		@Override
		public BidDetail[] newArray(int i) {
			return new BidDetail[i];
		}
	};

	public String getAdder() {
		return adder;
	}

	public float getBidPrice() {
		return bidPrice;
	}

	public void setTruckNum(int truckNum) {
		this.truckNum = truckNum;
	}

	public void setBidRemark(String bidRemark) {
		this.bidRemark = bidRemark;
	}

	public void setBidState(String bidState) {
		this.bidState = bidState;
	}

	public int getCsCode() {
		return csCode;
	}

	public void setLinker(String linker) {
		this.linker = linker;
	}

	public void setLinkNo(String linkNo) {
		this.linkNo = linkNo;
	}

	public String getLinkNo() {
		return linkNo;
	}

	public String getMsgTime() {
		return msgTime;
	}

	public void setAdder(String adder) {
		this.adder = adder;
	}

	public void setApplyTime(String applyTime) {
		this.applyTime = applyTime;
	}

	public int getBidId() {
		return bidId;
	}

	public void setCsCode(int csCode) {
		this.csCode = csCode;
	}

	public void setCargoWeight(float cargoWeight) {
		this.cargoWeight = cargoWeight;
	}

	/* Names QuotesEditFragment uses for the fields above. */
	public float getPrice() { return bidPrice; }
	/**
	 * Each alias reads or writes the same field as its longer counterpart, so after
	 * setPrice(120f), getBidPrice() returns 120 and writeToParcel emits it. No separate copy is
	 * kept.
	 */
	public void setPrice(float price) { bidPrice = price; }
	public String getRemark() { return bidRemark; }
	public void setRemark(String remark) { bidRemark = remark; }
	public float getYzWeight() { return cargoWeight; }
	public void setYzWeight(float weight) { cargoWeight = weight; }
	public int getCs() { return csCode; }
	public void setCs(int cs) { csCode = cs; }
	public String getSettleMethod() { return payMethod; }
	public void setSettleMethod(String method) { payMethod = method; }
	public String getQyTime() { return pickupTime; }
	public void setQyTime(String time) { pickupTime = time; }
	/** 报价人 (bjer) */
	public void setUserId(String userId) { bidder = userId; }
	/** 录入人账号 (adder) */
	public void setAccount(String account) { adder = account; }
	/** 报价时间 (applytime) */
	public void setQuoteTime(String time) { applyTime = time; }

	public BidDetail(Parcel parcel) {
		// The reads mirror writeToParcel line for line, using readInt, readFloat or readString for
		// each field as it was written. A string written as null therefore comes back as null.
		this.palletId 		= 	parcel.readInt();
		this.bidder 		= 	parcel.readString();
		this.bidPrice 		= 	parcel.readFloat();
		this.bidRemark 		= 	parcel.readString();
		this.truckNum 		= 	parcel.readInt();
		this.payMethod 		= 	parcel.readString();
		this.msgTime 		= 	parcel.readString();
		this.bidState 		= 	parcel.readString();
		this.bidId 			= 	parcel.readInt();
		this.adder 			= 	parcel.readString();
		this.pickupTime 	= 	parcel.readString();
		this.dueTime 		= 	parcel.readString();
		this.readTag 		= 	parcel.readString();
		this.linker 		= 	parcel.readString();
		this.linkNo 		= 	parcel.readString();
		this.applyTime 		= 	parcel.readString();
		this.csCode 		= 	parcel.readInt();
		this.cargoWeight 	= 	parcel.readFloat();
	}


}
