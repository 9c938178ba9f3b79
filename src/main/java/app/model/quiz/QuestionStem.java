/*
 * Holds one quiz question and its answer options. Gson fills it from JSON keys such as stem_id and
 * question_option, and it travels between Android components as a Parcelable. A Theme nests a list
 * of these stems, and each stem nests its QuestionOption list, so parceling a stem also parcels
 * its options. writeToParcel and the Parcel constructor must visit the fields in the same order,
 * because a Parcel stores values by position and not by name.
 */
package app.model.quiz;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QuestionStem implements Parcelable {

    @SerializedName("stem_id")
    public int stemId = 0;

    @SerializedName("theme_id")
    public int themeId = 0;

    @SerializedName("stem_flag")
    public String stemFlag = null;

    @SerializedName("stem_name")
    public String stemName = null;

    @SerializedName("stem_type")
    public String stemType = null;

    @SerializedName("question_option")
    public List<QuestionOption> options = null;

    /**
     * This field has no SerializedName, so Gson maps it under its own name. It is set through
     * setSortOrder and is still written to the Parcel.
     */
    public int sortOrder = 0;

    public QuestionStem() {}

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public String getStemName() {
        return stemName;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public String getStemType() {
        return stemType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.stemId);
        dest.writeInt(this.themeId);
        dest.writeString(this.stemFlag);
        dest.writeString(this.stemName);
        dest.writeString(this.stemType);
        dest.writeInt(this.sortOrder);
        // A null options list is written as a null marker, and createTypedArrayList reads it back
        // as null. Readers of getOptions must handle null.
        dest.writeTypedList(this.options);
    }

    public List<QuestionOption> getOptions() {
        return options;
    }

    public QuestionStem(Parcel in) {
        this.stemId = in.readInt();
        this.themeId = in.readInt();
        this.stemFlag = in.readString();
        this.stemName = in.readString();
        this.stemType = in.readString();
        this.sortOrder = in.readInt();
        // Rebuilds each option with QuestionOption.CREATOR. This read must stay last to match the
        // write in writeToParcel.
        this.options = in.createTypedArrayList(QuestionOption.CREATOR);
    }

    public static final Parcelable.Creator<QuestionStem> CREATOR = new Parcelable.Creator<QuestionStem>() {
        @Override
        public QuestionStem createFromParcel(Parcel source) {
            return new QuestionStem(source);
        }

        @Override
        public QuestionStem[] newArray(int size) {
            return new QuestionStem[size];
        }
    };
}
