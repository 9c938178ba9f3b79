/*
 * Holds one notice record that Gson fills from JSON using the @SerializedName keys, and that
 * Android passes between components as a Parcelable. writeToParcel and the Parcel constructor must
 * handle the same eleven values in the same order, because a Parcel stores no field names.
 */
package cargo.listing.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class NoticeItem implements android.os.Parcelable {
	/**
	 * Android looks this field up by the name CREATOR when it unparcels a NoticeItem.
	 * createFromParcel hands the Parcel to the reading constructor, and newArray returns an array
	 * of nulls of the requested size.
	 */
	public static final Parcelable.Creator<NoticeItem> CREATOR = new Parcelable.Creator<NoticeItem>() {
		@Override
		public NoticeItem createFromParcel(Parcel source) {
			return new NoticeItem(source);
		}

		@Override
		public NoticeItem[] newArray(int size) {
			return new NoticeItem[size];
		}
	};

	/**
	 * Sets the same defaults the field initializers already give: zero for ints and null for
	 * strings. Gson builds instances through this constructor, so any key missing from the JSON
	 * keeps these defaults.
	 */
	public NoticeItem() {
		id = 0;
		title = null;
		content = null;
		imageId = 0;
		msgTime = null;
		adder = null;
		adderName = null;
		type = null;
		imageCName = null;
		imageName = null;
		imagePath = null;
	}

	/**
	 * Must read in exactly the order writeToParcel writes. Swapping two readString calls silently
	 * moves one field's text into another, and a readInt out of place misaligns every value after
	 * it.
	 */
	public NoticeItem(Parcel source) {

		id = source.readInt();
		title = source.readString();
		content = source.readString();
		imageId = source.readInt();
		msgTime = source.readString();
		adder = source.readString();
		adderName = source.readString();
		type = source.readString();
		imageCName = source.readString();
		imageName = source.readString();
		imagePath = source.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// adder is written before adderName even though the fields are declared the other way
		// round. The order in the Parcel follows this method, not the order of declaration.
		dest.writeInt(id);
		dest.writeString(title);
		dest.writeString(content);
		dest.writeInt(imageId);
		dest.writeString(msgTime);
		dest.writeString(adder);
		dest.writeString(adderName);
		dest.writeString(type);
		dest.writeString(imageCName);
		dest.writeString(imageName);
		dest.writeString(imagePath);
	}

	@SerializedName("id")
	public int id = 0;

	@SerializedName("title")
	public String title = null;

	@SerializedName("content")
	public String content = null;

	@SerializedName("imageid")
	public int imageId = 0;

	@SerializedName("msgtime")
	public String msgTime = null;

	@SerializedName("adder_name")
	public String adderName = null;

	@SerializedName("adder")
	public String adder = null;

	@SerializedName("type")
	public String type = null;

	@SerializedName("imagecname")
	public String imageCName = null;

	@SerializedName("imagename")
	public String imageName = null;

	@SerializedName("imagepath")
	public String imagePath = null;


	public String getContent() {
		return content;
	}

	public String getImageCName() {
		return imageCName;
	}

	public String getImageName() {
		return imageName;
	}

	public String getMsgTime() {
		return msgTime;
	}


	public String getTitle() {
		return title;
	}

}
