package fleet.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MessageRecord implements Parcelable {
	@SerializedName("gzid")
	public int gzId = 0;
	@SerializedName("gzname")
	public String gzName = null;
	@SerializedName("compcode")
	public String compCode = null;
	@SerializedName("adder")
	public String adder = null;

	public MessageRecord() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(this.gzId);
		out.writeString(this.gzName);
		out.writeString(this.compCode);
		out.writeString(this.adder);
		// msgTime and state are declared further down but are written last, after adder. The
		// Parcel constructor reads them in the same order.
		out.writeString(this.msgTime);
		out.writeString(this.state);
	}

	public void setGzId(int gzId) {
		this.gzId = gzId;
	}

	public void setCompCode(String compCode) {
		this.compCode = compCode;
	}

	public void setGzName(String gzName) {
		this.gzName = gzName;
	}

	/**
	 * Where the field sits among the methods does not matter to Gson, which binds the msgtime key
	 * to this field through its annotation.
	 */
	@SerializedName("msgtime")
	public String msgTime = null;
	@SerializedName("state")
	public String state = null;

	public void setAdder(String adder) {
		this.adder = adder;
	}

	public MessageRecord(Parcel in) {
		this.gzId = in.readInt();
		this.gzName = in.readString();
		this.compCode = in.readString();
		this.adder = in.readString();
		this.msgTime = in.readString();
		this.state = in.readString();
	}

	public static final Parcelable.Creator<MessageRecord> CREATOR = new Parcelable.Creator<MessageRecord>() {
		@Override
		public MessageRecord createFromParcel(Parcel in) {
			return new MessageRecord(in);
		}

		@Override
		public MessageRecord[] newArray(int size) {
			return new MessageRecord[size];
		}
	};
}
