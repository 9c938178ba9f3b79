/*
 * Describes one image entry, filled by Gson from the annotated JSON keys and carried through a
 * Parcel as one element of AccountProfile's image list. writeToParcel and the Parcel constructor
 * move the eight fields in one fixed order. imageId is moved as an int between the strings.
 */
package app.model.profile;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ImageInfo implements Parcelable {
    @SerializedName("imagename") public String imageName;
    @SerializedName("imagecname") public String imageCnName;
    @SerializedName("imagepath") public String imagePath;
    /**
     * imageId is a primitive, so an entry made by the no-argument constructor, or parsed from JSON
     * without this key, has imageId 0 rather than null.
     */
    @SerializedName("imageid") public int imageId;
    @SerializedName("systype") public String sysType;
    @SerializedName("sysid") public String sysId;
    @SerializedName("msgtime") public String msgTime;
    @SerializedName("imagetype") public String imageType;

    public ImageInfo() {
    }

    public void setImageCnName(String imageCnName) {
        this.imageCnName = imageCnName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setImageType(String imageType) {
        this.imageType = imageType;
    }

    public void setSysType(String sysType) {
        this.sysType = sysType;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imageName);
        dest.writeString(imageCnName);
        dest.writeString(imagePath);
        // This writeInt must pair with the readInt at the same position in the constructor;
        // reading that slot as a string would shift every later field.
        dest.writeInt(imageId);
        dest.writeString(sysType);
        dest.writeString(sysId);
        dest.writeString(msgTime);
        dest.writeString(imageType);
    }

    /**
     * Reads in write order: three strings, the int, then four strings.
     */
    public ImageInfo(Parcel in) {
        imageName = in.readString();
        imageCnName = in.readString();
        imagePath = in.readString();
        imageId = in.readInt();
        sysType = in.readString();
        sysId = in.readString();
        msgTime = in.readString();
        imageType = in.readString();
    }

    public static final Creator<ImageInfo> CREATOR = new Creator<ImageInfo>() {
        @Override
        public ImageInfo createFromParcel(Parcel in) {
            return new ImageInfo(in);
        }

        @Override
        public ImageInfo[] newArray(int size) {
            return new ImageInfo[size];
        }
    };

    public String getImageType() {
        return imageType;
    }

    public String getSysType() {
        return sysType;
    }
}
