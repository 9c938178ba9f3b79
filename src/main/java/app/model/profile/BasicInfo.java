/*
 * Carries the login section of a registration form as five Strings and passes it between Android
 * components through Parcelable. writeToParcel writes userName, password, confirmPassword, mobile
 * and status in that order. The Parcel constructor, reached through CREATOR, reads them back in
 * the same order.
 */
package app.model.profile;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Login part of a registration: login name, password (typed twice), mobile and account status.
 */
public class BasicInfo implements Parcelable {
    public String userName;
    public String password;
    /**
     * Holds the second typing of the password; nothing in this class compares it with password, so
     * any match check happens in the caller.
     */
    public String confirmPassword;
    public String mobile;
    public String status;

    public BasicInfo() {
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getConfirmPassword() {
        return confirmPassword;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * The login name; the same value as userName.
     */
    public String getUsername() {
        return userName;
    }

    @Override
    public int describeContents() {
        // Zero: the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userName);
        dest.writeString(password);
        dest.writeString(confirmPassword);
        dest.writeString(mobile);
        dest.writeString(status);
    }

    /**
     * The read order must mirror writeToParcel. Swapping two lines would silently exchange values
     * after a trip through a Parcel, for example password and confirmPassword.
     */
    public BasicInfo(Parcel in) {
        userName = in.readString();
        password = in.readString();
        confirmPassword = in.readString();
        mobile = in.readString();
        status = in.readString();
    }

    public static final Creator<BasicInfo> CREATOR = new Creator<BasicInfo>() {
        @Override
        public BasicInfo createFromParcel(Parcel in) {
            return new BasicInfo(in);
        }

        @Override
        public BasicInfo[] newArray(int size) {
            return new BasicInfo[size];
        }
    };
}
