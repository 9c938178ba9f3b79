/*
 * Holds one answer choice, linked to its question stem by stemId. It is mapped from JSON keys
 * through Gson SerializedName and passed between components through Parcelable.
 */
package app.model.quiz;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One answer choice of a question stem.
 */
public class QuestionOption implements Parcelable {

    /**
     * Zero and null stay in place when a reply omits a key, because Gson builds the object through
     * the no-argument constructor and the field initializers run.
     */
    @SerializedName("option_id")
    public int optionId = 0;

    @SerializedName("stem_id")
    public int stemId = 0;

    @SerializedName("option_name")
    public String optionName = null;

    public QuestionOption() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Two ints, then the string; the Parcel constructor must read them in this same order.
        dest.writeInt(optionId);
        dest.writeInt(stemId);
        dest.writeString(optionName);
    }

    public QuestionOption(Parcel in) {
        optionId = in.readInt();
        stemId = in.readInt();
        optionName = in.readString();
    }

    public static final Creator<QuestionOption> CREATOR = new Creator<QuestionOption>() {
        @Override
        public QuestionOption createFromParcel(Parcel in) {
            return new QuestionOption(in);
        }

        @Override
        public QuestionOption[] newArray(int size) {
            return new QuestionOption[size];
        }
    };
}
