/*
 * Holds one quiz theme: its id, descriptive strings and its list of QuestionStem objects. Gson
 * fills it from JSON keys such as theme_name and question_stem. As a Parcelable it writes the id,
 * then seven strings, then the stem list. The Parcel constructor reads them back in exactly that
 * sequence. Each stem in turn writes its own options, so a whole theme tree, from theme to stems
 * to options, passes through one Parcel.
 */
package app.model.quiz;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Theme implements Parcelable {

    @SerializedName("theme_id")
    public int themeId = 0;

    @SerializedName("theme_name")
    public String themeName = null;

    @SerializedName("theme_explain")
    public String themeExplain = null;

    @SerializedName("theme_role")
    public String themeRole = null;

    @SerializedName("theme_city")
    public String themeCity = null;

    @SerializedName("msgtime")
    public String msgTime = null;

    /**
     * Gson matches on the annotation string, not the field name. The field can be renamed freely,
     * but the key must stay as the server sends it.
     */
    @SerializedName("vailddate")
    public String validDate = null;

    @SerializedName("isuse")
    public String inUse = null;

    @SerializedName("question_stem")
    public List<QuestionStem> questions = null;

    public Theme() {}

    public List<QuestionStem> getQuestions() {
        return questions;
    }

    public String getThemeExplain() {
        return themeExplain;
    }

    public String getThemeName() {
        return themeName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.themeId);
        dest.writeString(this.themeName);
        dest.writeString(this.themeExplain);
        dest.writeString(this.themeRole);
        dest.writeString(this.themeCity);
        dest.writeString(this.msgTime);
        dest.writeString(this.validDate);
        dest.writeString(this.inUse);
        // Each stem is written through its own writeToParcel. A null list is written as a null
        // marker and is read back as null.
        dest.writeTypedList(this.questions);
    }

    public Theme(Parcel in) {
        this.themeId = in.readInt();
        this.themeName = in.readString();
        this.themeExplain = in.readString();
        this.themeRole = in.readString();
        this.themeCity = in.readString();
        this.msgTime = in.readString();
        this.validDate = in.readString();
        this.inUse = in.readString();
        // This read depends on QuestionStem writing and reading its fields in matching order. A
        // change there breaks every Theme read.
        this.questions = in.createTypedArrayList(QuestionStem.CREATOR);
    }

    public static final Parcelable.Creator<Theme> CREATOR = new Parcelable.Creator<Theme>() {
        @Override
        public Theme createFromParcel(Parcel source) {
            return new Theme(source);
        }

        @Override
        public Theme[] newArray(int size) {
            return new Theme[size];
        }
    };
}
