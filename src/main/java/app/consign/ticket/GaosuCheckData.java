/*
 * Holds four strings that Gson reads from the nested check data, and travels between screens as a
 * Parcelable. The alias getters return the same fields under other names, so result, remark and
 * remarkColor each have several readers. The parcel write and the parcel constructor must keep one
 * field order.
 */
package app.consign.ticket;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The nucleic-test part of GaosuCheckInfo (JSON "heSuanJianCeData"): result, test time, the
 * overdue remark and its flag ("1" when the test is overdue).
 */
public class GaosuCheckData implements Parcelable {

    @SerializedName("result")
    public String result;
    @SerializedName("time")
    public String time;
    @SerializedName("remark")
    public String remark;
    @SerializedName("remarkColor")
    public String remarkColor;

    /**
     * Gson and callers use this empty constructor; every field stays null until filled.
     */
    public GaosuCheckData() {
    }

    public String getResult() {
        return result;
    }

    public String getTime() {
        return time;
    }

    public String getRemark() {
        return remark;
    }

    public String getRemarkColor() {
        return remarkColor;
    }

    /** Other names the screens use for the same values. */
    public String getNucleicResult() {
        return result;
    }

    public String getNucleicTime() {
        return time;
    }

    public String getDesc() {
        return remark;
    }

    public String getOverdueText() {
        return remark;
    }

    public String getOvertimeText() {
        return remark;
    }

    /**
     * All three flag getters return remarkColor, the field the class comment describes as the
     * overdue flag.
     */
    public String getFlag() {
        return remarkColor;
    }

    public String getOverdueFlag() {
        return remarkColor;
    }

    public String getOvertimeFlag() {
        return remarkColor;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order here is result, time, remark, remarkColor; the Parcel constructor reads back in
        // the same order, and reordering one side alone mixes up the values.
        dest.writeString(result);
        dest.writeString(time);
        dest.writeString(remark);
        dest.writeString(remarkColor);
    }

    public GaosuCheckData(Parcel in) {
        result = in.readString();
        time = in.readString();
        remark = in.readString();
        remarkColor = in.readString();
    }

    public static final Creator<GaosuCheckData> CREATOR = new Creator<GaosuCheckData>() {
        @Override
        public GaosuCheckData createFromParcel(Parcel source) {
            return new GaosuCheckData(source);
        }

        @Override
        public GaosuCheckData[] newArray(int size) {
            // Only allocates a null-filled array, as Parcelable arrays require.
            return new GaosuCheckData[size];
        }
    };
}
