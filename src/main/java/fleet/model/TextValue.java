package fleet.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Text/value pair that Gson fills from the "text" and "value" keys, and that can be written to a
 * Parcel.
 */
public class TextValue implements Parcelable{
	@SerializedName("text")
	public String text = null;
	@SerializedName("value")
	public String value = null;

	public TextValue() {
	}

	public String getText() {
        return text;
    }

	public String getValue() {
        return value;
    }

	/**
	 * Returns the raw text field, so a null text gives null here, not the string "null".
	 */
	@Override
	public String toString(){
		return text;
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(this.text);
		out.writeString(this.value);
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setValue(String value) {
		this.value = value;
	}

    /**
     * Reads in the same order that writeToParcel writes. Either string may come back null.
     */
    public TextValue(Parcel in) {
		this.text = in.readString();
		this.value = in.readString();
	}

    public static final Parcelable.Creator<TextValue> CREATOR = new Parcelable.Creator<TextValue>() {
		@Override
		public TextValue createFromParcel(Parcel in) {
			return new TextValue(in);
		}

		@Override
		public TextValue[] newArray(int size) {
			return new TextValue[size];
		}
	};
}
