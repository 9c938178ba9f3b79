/*
 * Wraps one GaosuCheckInfo from the "appGaoSuOneConfirm" key together with the "personList" array,
 * and passes both as a Parcelable. The nested object is written first with writeParcelable and the
 * list second with writeTypedList. The Parcel constructor must read them in that order, using the
 * matching class loader and PersonInfo.CREATOR.
 */
package app.consign.ticket;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OneConfirmInfo implements Parcelable {
    @SerializedName("appGaoSuOneConfirm")
    public GaosuCheckInfo oneConfirm;
    /**
     * Same JSON key as ApplyRecord.personList, held here under the name persons.
     */
    @SerializedName("personList")
    public List<PersonInfo> persons;

    public OneConfirmInfo () {}

    public GaosuCheckInfo getOneConfirm () {
        return oneConfirm;
    }

    public List<PersonInfo> getPersons () {
        return persons;
    }

    @Override
    public int describeContents () {
        return 0;
    }

    @Override
    public void writeToParcel (Parcel dest, int flags) {
        dest.writeParcelable(this.oneConfirm, flags);
        dest.writeTypedList(this.persons);
    }

    public OneConfirmInfo (Parcel in) {
        this.oneConfirm = in.readParcelable(GaosuCheckInfo.class.getClassLoader());
        this.persons = in.createTypedArrayList(PersonInfo.CREATOR);
    }

    public static final Creator<OneConfirmInfo> CREATOR = new Creator<OneConfirmInfo>() {
        @Override
        public OneConfirmInfo createFromParcel (Parcel source) {
            return new OneConfirmInfo(source);
        }

        @Override
        public OneConfirmInfo[] newArray (int size) {
            return new OneConfirmInfo[size];
        }
    };
}
