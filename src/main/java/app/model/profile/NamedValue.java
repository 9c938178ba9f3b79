/*
 * Pairs a text with a value, both read from JSON keys of the same names. It can be passed through
 * a Parcel as two strings, text first and then value.
 */
package app.model.profile;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class NamedValue implements Parcelable {
    @SerializedName("text") public String text = null;
    @SerializedName("value") public String value = null;

    public NamedValue() {
    }

    public String getText() {
        return text;
    }

    public String getValue() {
        return value;
    }

    /**
     * Returns only the text, so anything that displays this object through toString shows the
     * text; if text is unset, it returns null.
     */
    @Override
    public String toString() {
        return text;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
        dest.writeString(value);
    }

    public void setText(String t) {
        text = t;
    }

    public void setValue(String val) {
        value = val;
    }

    /**
     * Reads text and then value, matching the order in writeToParcel.
     */
    public NamedValue(Parcel in) {
        text = in.readString();
        value = in.readString();
    }

    public static final Creator<NamedValue> CREATOR = new Creator<NamedValue>() {
        @Override
        public NamedValue createFromParcel(Parcel in) {
            return new NamedValue(in);
        }

        @Override
        public NamedValue[] newArray(int size) {
            return new NamedValue[size];
        }
    };
}
