package app.model.profile;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Further data of a synced user; it carries no fields of its own yet and travels with the
 * UserProfile.
 */
public class UserExtraInfo implements Parcelable {

    public UserExtraInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public UserExtraInfo(Parcel in) {
    }

    public static final Creator<UserExtraInfo> CREATOR = new Creator<UserExtraInfo>() {
        @Override
        public UserExtraInfo createFromParcel(Parcel in) {
            return new UserExtraInfo(in);
        }

        @Override
        public UserExtraInfo[] newArray(int size) {
            return new UserExtraInfo[size];
        }
    };
}
