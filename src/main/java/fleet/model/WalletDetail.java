package fleet.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WalletDetail implements Parcelable {
	@Expose
	@SerializedName("wallet_detail_id")
	public int walletDetailId = 0;
	@Expose
	@SerializedName("compcode")
	public String compCode = null;
	@Expose
	@SerializedName("inout")
	public String inOut = null;
	/**
	 * Stored as a binary double, so decimal amounts such as 0.1 are held only approximately.
	 * writeDouble and readDouble carry the value bit for bit.
	 */
	@Expose
	@SerializedName("money")
	public double money = 0;
	@Expose
	@SerializedName("type")
	public String type = null;
	@Expose
	@SerializedName("detail")
	public String detail = null;
	@Expose
	@SerializedName("msgtime")
	public String msgTime = null;
	@Expose
	@SerializedName("adder")
	public String adder = null;
	@Expose
	@SerializedName("remark")
	public String remark = null;

	/**
	 * Gson uses this constructor, so keys missing from the JSON leave walletDetailId and money at
	 * 0 and the strings at null.
	 */
	public WalletDetail() {
	}

	public void setMoney(double money) {
		this.money = money;
	}

	public void setCompCode(String compCode) {
		this.compCode = compCode;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}

	public void setInOut(String inOut) {
		this.inOut = inOut;
	}

	public void setMsgTime(String msgTime) {
		this.msgTime = msgTime;
	}

	public void setType(String type) {
		this.type = type;
	}

    public String getDetail() {
        return detail;
    }

    public double getMoney() {
        return money;
    }

    public String getMsgTime() {
        return msgTime;
    }

    public String getType() {
        return type;
    }

    public void setAdder(String adder) {
        this.adder = adder;
    }

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// The order is the int id, then two strings, then the double, then five strings. The
		// Parcel constructor must call readInt, readString and readDouble at exactly these
		// positions.
		out.writeInt(this.walletDetailId);
		out.writeString(this.compCode);
		out.writeString(this.inOut);
		out.writeDouble(this.money);
		out.writeString(this.type);
		out.writeString(this.detail);
		out.writeString(this.msgTime);
		out.writeString(this.adder);
		out.writeString(this.remark);
	}

	public WalletDetail(Parcel in) {
		this.walletDetailId = in.readInt();
		this.compCode = in.readString();
		this.inOut = in.readString();
		this.money = in.readDouble();
		this.type = in.readString();
		this.detail = in.readString();
		this.msgTime = in.readString();
		this.adder = in.readString();
		this.remark = in.readString();
	}

	public static final Parcelable.Creator<WalletDetail> CREATOR = new Parcelable.Creator<WalletDetail>() {
		@Override
		public WalletDetail createFromParcel(Parcel in) {
			return new WalletDetail(in);
		}

		@Override
		public WalletDetail[] newArray(int size) {
			return new WalletDetail[size];
		}
	};
}
