/*
 * Holds a code, name and sort letters that Gson fills by their serialized names or callers set
 * directly, and carries them between components as a Parcelable. writeToParcel and the Parcel
 * constructor must keep the same order, name, then code, then sortLetters, or the fields would
 * swap on read.
 */
package app.sort;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SortModel implements Parcelable {
	@SerializedName("code")
	public String code;
	@SerializedName("name")
	public String name;
	@SerializedName("sortLetters")
	public String sortLetters;

	@Override
	public int describeContents() {
		return 0;
	}

	public String getCode() {
		return code;
	}

	public String getName() {
		return name;
	}

	public String getSortLetters() {
		return sortLetters;
	}

	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeString(this.name);
		parcel.writeString(this.code);
		parcel.writeString(this.sortLetters);
	}

	/**
	 * Android looks up this static CREATOR field to rebuild instances from a parcel.
	 */
	public static final Parcelable.Creator<SortModel> CREATOR = new Parcelable.Creator<SortModel>() {
		public SortModel createFromParcel(Parcel parcel) {
			return new SortModel(parcel);
		}

		public SortModel[] newArray(int i) {
			return new SortModel[i];
		}
	};

	/**
	 * Lets callers create an empty model and fill it through the setters.
	 */
	public SortModel() {
	}

	public SortModel(Parcel parcel) {
		this.name = parcel.readString();
		this.code = parcel.readString();
		this.sortLetters = parcel.readString();
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setSortLetters(String sortLetters) {
		this.sortLetters = sortLetters;
	}
}
