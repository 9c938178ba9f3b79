/*
 * Holds one freight order record that Gson fills from JSON, each field bound by its
 * @SerializedName key, and lets Android hand the record between components as a Parcelable. Most
 * fields are strings; only the four price and total fields are BigDecimal. A parcel is written by
 * writeToParcel and read back by the Parcel constructor, which CREATOR calls, so both must list
 * the same fields in the same order. Several getters read the same field under different names, so
 * the screens that call them always see one shared value.
 */
package app.freight.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class FreightOrder implements Parcelable {

    @SerializedName("id")
	public String id;
    @SerializedName("xqid")
	public String xqid;
    @SerializedName("code_carrier")
	public String codeCarrier;
    @SerializedName("carrier")
	public String carrier;
    @SerializedName("takedate")
	public String takeDate;
    @SerializedName("code_startplace")
	public String codeStartPlace;
    @SerializedName("startplace")
	public String startPlace;
    @SerializedName("code_endplace")
	public String codeEndPlace;
    @SerializedName("endplace")
	public String endPlace;
    @SerializedName("vehicles")
	public String vehicles;
    @SerializedName("startconsign")
	public String startConsign;
    @SerializedName("endconsign")
	public String endConsign;
    @SerializedName("planamount")
	public String planAmount;
    @SerializedName("planweight")
	public String planWeight;
    @SerializedName("remark")
	public String remark;
    @SerializedName("factweight")
	public String factWeight;
    @SerializedName("factamount")
	public String factAmount;
    @SerializedName("mark_plan")
	public String markPlan;
    /**
     * Gson binds by the key text alone, so this key stays "opearter" while the field is named
     * operator; changing the key without the JSON, or the reverse, leaves the field null after
     * parsing.
     */
    @SerializedName("opearter")
	public String operator;
    @SerializedName("takeid")
	public String takeId;
	@SerializedName("payid")
	public String payId;
	/**
	 * Unlike the other fields, the prices and totals are BigDecimal, so Gson parses them as exact
	 * decimals, e.g. "12.50" keeps scale 2; a non-numeric value makes Gson reject the whole
	 * record, not just this field.
	 */
	@SerializedName("takeprice")
	public BigDecimal takePrice;
	@SerializedName("payprice")
	public BigDecimal payPrice;
	@SerializedName("taketotal")
	public BigDecimal takeTotal;
	@SerializedName("paytotal")
	public BigDecimal payTotal;
    @SerializedName("state")
	public String state;
    @SerializedName("starttime")
	public String startTime;
    @SerializedName("endtime")
	public String endTime;
    @SerializedName("isdelete")
	public String isDelete;
    @SerializedName("mark_compelete")
	public String markComplete;
    @SerializedName("code_company")
	public String codeCompany;
    @SerializedName("company")
	public String company;
    @SerializedName("vessel")
	public String vessel;
    @SerializedName("type")
	public String type;
    @SerializedName("tallydate")
	public String tallyDate;
    @SerializedName("code_pack")
	public String codePack;
    @SerializedName("pack")
	public String pack;
    @SerializedName("code_cargo")
	public String codeCargo;
    @SerializedName("cargo")
	public String cargo;
    @SerializedName("pieceweight")
	public String pieceWeight;
    @SerializedName("client")
	public String client;
	@SerializedName("blno")
	public String blno;
    @SerializedName("code_operation")
	public String codeOperation;
    @SerializedName("operation")
	public String operation;
    @SerializedName("pmcgno")
	public String pmcgno;
    /**
     * The key text differs from the field name and only the key matters to Gson; getPallentChkCode
     * and getCheckCode both read this one field.
     */
    @SerializedName("pallent_chkcode")
	public String palletChkCode;
    /**
     * Held as text and converted to an Integer only when getPalletId is called, so a bad value
     * fails there and not during parsing.
     */
    @SerializedName("pallet_id")
	public String palletId;
    @SerializedName("dealtype")
	public String dealType;
    @SerializedName("mark_finish")
	public String markFinish;

    public String getBlno() {
		return blno;
	}

	/**
	 * Reads id, the same field getBulkId returns, so the two never disagree.
	 */
	public String getIdValue() {
		return id;
	}

	public String getStartPlace() {
		return startPlace;
	}

	public String getEndPlace() {
		return endPlace;
	}

	public String getVehicles() {
		return vehicles;
	}

	public String getStartConsign() {
		return startConsign;
	}

	public String getEndConsign() {
		return endConsign;
	}

	public String getCompany() {
		return company;
	}

	public String getVessel() {
		return vessel;
	}

	public String getCargo() {
		return cargo;
	}

	public String getPieceWeight() {
		return pieceWeight;
	}

	public String getPallentChkCode() {
		return palletChkCode;
	}

	/** The check code that the task's detail screen asks for ("checkcode"). */
	public String getCheckCode() {
		// Shares palletChkCode with getPallentChkCode; setting the field changes what both getters
		// return.
		return palletChkCode;
	}

	/** The entrust number that the task's detail screen asks for ("wtno"): the loading consignment. */
	public String getWtNo() {
		// No field of its own holds this number; it is startConsign, so getStartConsign returns
		// the same string.
		return startConsign;
	}

	/** The id of the bulk transport record ("bulkid"). */
	public String getBulkId() {
		return id;
	}

	/** The pallet id as the pallet request of the detail screen sends it. */
	public Integer getPalletId() {
		// Integer.valueOf parses palletId as a signed decimal, so "42" gives 42 and "-3" gives -3;
		// a null, empty or non-numeric value such as "A7", or one beyond int range, throws
		// NumberFormatException out of this getter.
		return Integer.valueOf(palletId);
	}

	public String getDealType() {
		return dealType;
	}

	public String getMarkFinish() {
		return markFinish;
	}

	public String getClient() {
		return client;
	}

	public String getPack() {
		return pack;
	}

	public String getMarkComplete() {
		return markComplete;
	}

	public String getMarkPlan() {
		return markPlan;
	}

	/**
	 * No file descriptors are written into the parcel, so the content flags are 0.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// This sequence is the parcel layout: the Parcel constructor reads the fields in exactly
		// this order, so a field added, removed or moved must change at the same position in both
		// lists, or later values land in the wrong fields or a read fails on a type mismatch.
		dest.writeString(id);
		dest.writeString(xqid);
		dest.writeString(codeCarrier);
		dest.writeString(carrier);
		dest.writeString(takeDate);
		dest.writeString(codeStartPlace);
		dest.writeString(startPlace);
		dest.writeString(codeEndPlace);
		dest.writeString(endPlace);
		dest.writeString(vehicles);
		dest.writeString(startConsign);
		dest.writeString(endConsign);
		dest.writeString(planAmount);
		dest.writeString(planWeight);
		dest.writeString(remark);
		dest.writeString(factWeight);
		dest.writeString(factAmount);
		dest.writeString(markPlan);
		dest.writeString(operator);
		dest.writeString(takeId);
		dest.writeString(payId);
		// BigDecimal has no dedicated Parcel method, so these four values go through Java
		// serialization; a null field is written as null and read back as null.
		dest.writeSerializable(takePrice);
		dest.writeSerializable(payPrice);
		dest.writeSerializable(takeTotal);
		dest.writeSerializable(payTotal);
		dest.writeString(state);
		dest.writeString(startTime);
		dest.writeString(endTime);
		dest.writeString(isDelete);
		dest.writeString(markComplete);
		dest.writeString(codeCompany);
		dest.writeString(company);
		dest.writeString(vessel);
		dest.writeString(type);
		dest.writeString(tallyDate);
		dest.writeString(codePack);
		dest.writeString(pack);
		dest.writeString(codeCargo);
		dest.writeString(cargo);
		dest.writeString(pieceWeight);
		dest.writeString(client);
		dest.writeString(blno);
		dest.writeString(codeOperation);
		dest.writeString(operation);
		dest.writeString(pmcgno);
		dest.writeString(palletChkCode);
		dest.writeString(palletId);
		dest.writeString(dealType);
		dest.writeString(markFinish);
	}
	/**
	 * Gson creates the object through this no-argument constructor before setting fields, so a key
	 * missing from the JSON leaves its field null.
	 */
	public FreightOrder() {
	}
	public FreightOrder(Parcel src) {
		id = src.readString();
		xqid = src.readString();
		codeCarrier = src.readString();
		carrier = src.readString();
		takeDate = src.readString();
		codeStartPlace = src.readString();
		startPlace = src.readString();
		codeEndPlace = src.readString();
		endPlace = src.readString();
		vehicles = src.readString();
		startConsign = src.readString();
		endConsign = src.readString();
		planAmount = src.readString();
		planWeight = src.readString();
		remark = src.readString();
		factWeight = src.readString();
		factAmount = src.readString();
		markPlan = src.readString();
		operator = src.readString();
		takeId = src.readString();
		payId = src.readString();
		// These casts rely on writeToParcel having put a BigDecimal or null into each of these
		// four slots; anything else there throws ClassCastException.
		takePrice =(BigDecimal)src.readSerializable();
		payPrice = (BigDecimal)src.readSerializable();
		takeTotal = (BigDecimal)src.readSerializable();
		payTotal = (BigDecimal)src.readSerializable();
		state = src.readString();
		startTime = src.readString();
		endTime = src.readString();
		isDelete = src.readString();
		markComplete = src.readString();
		codeCompany = src.readString();
		company = src.readString();
		vessel = src.readString();
		type = src.readString();
		tallyDate = src.readString();
		codePack = src.readString();
		pack = src.readString();
		codeCargo = src.readString();
		cargo = src.readString();
		pieceWeight = src.readString();
		client = src.readString();
		blno = src.readString();
		codeOperation = src.readString();
		operation = src.readString();
		pmcgno = src.readString();
		palletChkCode = src.readString();
		palletId = src.readString();
		dealType = src.readString();
		markFinish = src.readString();
	}

	/**
	 * Android finds this public static field by name when unparceling; createFromParcel defers to
	 * the Parcel constructor, and newArray returns an array of the requested size whose slots
	 * start as null.
	 */
	public static final Parcelable.Creator<FreightOrder> CREATOR = new Parcelable.Creator<FreightOrder>() {
		@Override
		public FreightOrder createFromParcel(Parcel source) {
			return new FreightOrder(source);
		}

		@Override
		public FreightOrder[] newArray(int size) {
			return new FreightOrder[size];
		}
	};
}
