package app.transport.joborder;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One voucher (photo) attached to a job-order step or a vehicle load. Only the file name is kept;
 * filled by Gson and passed along inside the Parcelable job-order classes.
 */
public class CargoItem implements Parcelable {

    @SerializedName("name")
    public String name;

    public CargoItem() {
    }

    public CargoItem(Parcel in) {
        name = in.readString();
    }

    public static final Creator<CargoItem> CREATOR = new Creator<CargoItem>() {
        @Override
        public CargoItem createFromParcel(Parcel in) {
            return new CargoItem(in);
        }

        @Override
        public CargoItem[] newArray(int size) {
            return new CargoItem[size];
        }
    };

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
    }
}
