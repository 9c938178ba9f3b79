package fleet.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RuleItem implements Parcelable {
	@SerializedName("gzid")
	public int gzId = 0;
	/**
	 * The Java name differs from the JSON key. Gson finds the value through the annotation, so
	 * renaming the field does not affect parsing, but the key must stay.
	 */
	@SerializedName("gztj")
	public String condition = null;
	@SerializedName("gztype")
	public String type = null;
	@SerializedName("gzvalue")
	public String value = null;

	public RuleItem() {
	}

	public void setCondition(String cond) {
		this.condition = cond;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setValue(String value) {
		this.value = value;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(this.gzId);
		out.writeString(this.condition);
		out.writeString(this.type);
		out.writeString(this.value);
	}

	public RuleItem(Parcel in) {
		this.gzId = in.readInt();
		this.condition = in.readString();
		this.type = in.readString();
		this.value = in.readString();
	}

	public static final Parcelable.Creator<RuleItem> CREATOR = new Parcelable.Creator<RuleItem>() {
		@Override
		public RuleItem createFromParcel(Parcel in) {
			return new RuleItem(in);
		}

		@Override
		public RuleItem[] newArray(int size) {
			return new RuleItem[size];
		}
	};
}
