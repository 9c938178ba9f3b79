/*
 * Holds one cargo entry from a bidding list as Gson reads it. Each public field is bound to a JSON
 * key through @SerializedName, and the getters only return what was parsed. A key that is absent
 * from the payload leaves the field at its initializer, which is null, or 0 for palletId.
 */
package app.bidding.cargo;

import com.google.gson.annotations.SerializedName;

public class BidCargo
{
	@SerializedName("bjstate")
	public String		bidState					= null;
	/**
	 * Here the "bj" key is read into a String named bidder, while BidDetail binds the same key to
	 * its float bidPrice.
	 */
	@SerializedName("bj")
	public String		bidder						= null;
	@SerializedName("applytime")
	public String		applyTime					= null;
	@SerializedName("pallet_id")
	public int			palletId					= 0;
	@SerializedName("code_publisher")
	public String		publisher					= null;

	@SerializedName("cargomark")
	public String		cargoMark					= null;
	@SerializedName("code_start_city")
	public String		startCity					= null;
	@SerializedName("code_end_city")
	public String		endCity						= null;
	@SerializedName("cargo_describe")
	public String		cargoDescribe				= null;


	public String getCargoMark() {
		return cargoMark;
	}

	public String getCargoDescribe() {
		return cargoDescribe;
	}

	public String getEndCity() {
		return endCity;
	}

	public int getPalletId() {
		return palletId;
	}

	public String getBidder() {
		return bidder;
	}

	public String getPublisher() {
		return publisher;
	}

	public String getStartCity() {
		return startCity;
	}

	public String getBidState() {
		return bidState;
	}

	public String getApplyTime() {
		return applyTime;
	}
}
