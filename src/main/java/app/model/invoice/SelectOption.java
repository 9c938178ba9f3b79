/*
 * Holds one drop-down choice, parsed by Gson and passed as a Parcelable: text is what the list
 * shows and value is what the choice binds to, held as any object.
 */
package app.model.invoice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 下拉列表选项
 */
public class SelectOption implements Parcelable {
    @SerializedName("text")
    public String text; //显示值，文本
    /**
     * Parcelling needs this to be null or a value that Parcel.writeValue supports.
     */
    @SerializedName("value")
    public Object value; //绑定值
    @SerializedName("ctext")
    public String cText;

    public SelectOption() {
    }

    public String getText() {
        return text;
    }

    /**
     * Returns whatever Gson produced for an Object field: a String, a Boolean, a Double for any
     * number (1 becomes 1.0), a list or a map.
     */
    public Object getValue() {
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
        dest.writeValue(value);
        dest.writeString(cText);
    }

    public SelectOption(Parcel in) {
        text = in.readString();
        // Uses this class's loader to resolve the value's type; the read must sit between the two
        // readString calls to match the writes.
        value = in.readValue(SelectOption.class.getClassLoader());
        cText = in.readString();
    }

    public static final Creator<SelectOption> CREATOR = new Creator<SelectOption>() {
        @Override
        public SelectOption createFromParcel(Parcel in) {
            return new SelectOption(in);
        }

        @Override
        public SelectOption[] newArray(int size) {
            return new SelectOption[size];
        }
    };

    public void setText(String text) {
        this.text = text;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
