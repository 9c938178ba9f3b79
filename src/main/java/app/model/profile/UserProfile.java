/*
 * Holds one user of an account: five Gson-mapped strings, a display name with no annotation, a
 * nested LoginInfo and UserExtraInfo, and two raw JSONObject nodes. It is parcelled as an element
 * of AccountProfile's user list. writeToParcel writes the six strings and then the two nested
 * objects, and the Parcel constructor reads them back in that order. The JSONObject fields are not
 * written to the parcel, so a copy rebuilt from a Parcel has both set to null.
 */
package app.model.profile;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

public class UserProfile implements Parcelable {
    @SerializedName("username") public String username = null;
    @SerializedName("foreignname") public String foreignName = null;
    @SerializedName("code_belong") public String codeBelong = null;
    @SerializedName("code_other") public String codeOther = null;
    @SerializedName("remarks") public String remarks = null;
    /**
     * Has no SerializedName, so Gson maps it under the Java name displayName whenever that key
     * appears.
     */
    public String displayName = null;

    // embedded structures
    public LoginInfo loginInfo = new LoginInfo();
    /**
     * Like loginInfo, this starts non-null so a new profile can be filled without null checks; the
     * Parcel constructor replaces both with what readParcelable returns, which is null if null was
     * written.
     */
    public UserExtraInfo extraInfo = new UserExtraInfo();

    // raw JSON nodes
    public JSONObject jsonData = null;
    /**
     * Like jsonData, this is set only through the public field or its setters; setBaseInfo and
     * setCompInfo are other ways to set these two.
     */
    public JSONObject jsonMeta = null;

    public UserProfile() {
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getCodeBelong() {
        return codeBelong;
    }

    public String getForeignName() {
        return foreignName;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(username);
        dest.writeString(foreignName);
        dest.writeString(codeBelong);
        dest.writeString(codeOther);
        dest.writeString(remarks);
        dest.writeString(displayName);

        // The nested objects come after the six strings; the constructor reads them, each with its
        // own class's class loader, in the same order.
        dest.writeParcelable(loginInfo, flags);
        dest.writeParcelable(extraInfo, flags);
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setCodeBelong(String codeBelong) {
        this.codeBelong = codeBelong;
    }

    public void setForeignName(String foreignName) {
        this.foreignName = foreignName;
    }

    public JSONObject getJsonData() {
        return jsonData;
    }

    public JSONObject getJsonMeta() {
        return jsonMeta;
    }

    public void setJsonData(JSONObject jsonData) {
        this.jsonData = jsonData;
    }

    public void setJsonMeta(JSONObject jsonMeta) {
        this.jsonMeta = jsonMeta;
    }

    public UserProfile(Parcel in) {
        username = in.readString();
        foreignName = in.readString();
        codeBelong = in.readString();
        codeOther = in.readString();
        remarks = in.readString();
        displayName = in.readString();

        loginInfo = in.readParcelable(LoginInfo.class.getClassLoader());
        extraInfo = in.readParcelable(UserExtraInfo.class.getClassLoader());
    }

    public static final Creator<UserProfile> CREATOR = new Creator<UserProfile>() {
        @Override
        public UserProfile createFromParcel(Parcel in) {
            return new UserProfile(in);
        }

        @Override
        public UserProfile[] newArray(int size) {
            return new UserProfile[size];
        }
    };

    /**
     * The synced account's base data; the same as setJsonData.
     */
    public void setBaseInfo(JSONObject baseInfo) {
        setJsonData(baseInfo);
    }

    /**
     * The synced account's company data; the same as setJsonMeta.
     */
    public void setCompInfo(JSONObject compInfo) {
        setJsonMeta(compInfo);
    }
}
