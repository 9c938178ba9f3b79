/*
 * Carries three login strings (user, name and company code), filled by Gson from the annotated
 * keys and parcelled as part of a UserProfile. The Parcel constructor reads them in the order
 * writeToParcel writes them.
 */
package app.model.profile;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LoginInfo implements Parcelable {
    /**
     * The explicit null matches the default value, and Gson leaves a field at this value when its
     * key is missing from the JSON.
     */
    @SerializedName("login_user") public String loginUser = null;
    @SerializedName("login_name") public String loginName = null;
    @SerializedName("comp_code") public String companyCode = null;

    public LoginInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(loginUser);
        dest.writeString(loginName);
        dest.writeString(companyCode);
    }

    public LoginInfo(Parcel in) {
        loginUser = in.readString();
        loginName = in.readString();
        companyCode = in.readString();
    }

    public static final Creator<LoginInfo> CREATOR = new Creator<LoginInfo>() {
        @Override
        public LoginInfo createFromParcel(Parcel in) {
            return new LoginInfo(in);
        }

        @Override
        public LoginInfo[] newArray(int size) {
            return new LoginInfo[size];
        }
    };
}
