/*
 * Holds one code/value entry that Gson fills from the JSON keys code, value and isSelector, plus a
 * selection flag, and moves it between Android components as a Parcel. writeToParcel and the
 * Parcel constructor must handle the three fields in the same order (code, value, then selector),
 * because a Parcel is read back by position.
 */
package app.model.codevalue;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 字典项
 */

public class CodeValueOption implements Parcelable{

    @SerializedName("code")
    public String code;

    @SerializedName("value")
    public String value;

    @SerializedName("isSelector")
    public boolean selector = false;

    public String getValue() {
        return value;
    }

    public boolean isSelector() {
        return selector;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(code);
        parcel.writeString(value);
        // Parcel gets the flag as byte 1 or 0 here, and the constructor treats any nonzero byte as
        // true.
        parcel.writeByte((byte) (selector ? 1 : 0));
    }

    public void setSelector(boolean selector) {
        this.selector = selector;
    }

    public CodeValueOption(Parcel parcel) {
        code = parcel.readString();
        value = parcel.readString();
        selector = parcel.readByte() != 0;
    }

    public CodeValueOption(){};

    public static final Creator<CodeValueOption> CREATOR =
        new Creator<CodeValueOption>() {
            @Override
            public CodeValueOption createFromParcel(Parcel parcel) {
                return new CodeValueOption(parcel);
            }

            @Override
            public CodeValueOption[] newArray(int i) {
                return new CodeValueOption[i];
            }
        };


}
