/*
 * Parcelable record of one person travelling with a truck, with seven public string fields, so it
 * can be passed between Android components in a Parcel. writeToParcel writes the fields and the
 * Parcel constructor reads them back in the same fixed order. The CREATOR lets the platform
 * rebuild instances and arrays of them.
 */
package app.bidding.vehicle;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 随车人员（司机与同行人员）。
 */
public class TruckPerson implements Parcelable {

    public String name;
    public String tel;
    public String driver;
    public String idNumber;
    public String linkNo;
    public String starUser;
    public String whereabouts;

    public TruckPerson() {
    }

    /**
     * Reads the seven strings in exactly the order writeToParcel writes them. Adding, dropping or
     * reordering a field on one side only would shift every later value into the wrong field.
     */
    public TruckPerson(Parcel in) {
        name = in.readString();
        tel = in.readString();
        driver = in.readString();
        idNumber = in.readString();
        linkNo = in.readString();
        starUser = in.readString();
        whereabouts = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no special objects such as file descriptors, only strings.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(tel);
        dest.writeString(driver);
        dest.writeString(idNumber);
        dest.writeString(linkNo);
        dest.writeString(starUser);
        dest.writeString(whereabouts);
    }

    /**
     * The platform calls createFromParcel to rebuild an instance. newArray only allocates an empty
     * array of the requested size.
     */
    public static final Creator<TruckPerson> CREATOR = new Creator<TruckPerson>() {
        @Override
        public TruckPerson createFromParcel(Parcel in) {
            return new TruckPerson(in);
        }

        @Override
        public TruckPerson[] newArray(int size) {
            return new TruckPerson[size];
        }
    };

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTel() {
        return tel;
    }

    public void setDriver(String driver) {
        this.driver = driver;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public void setLinkNo(String linkNo) {
        this.linkNo = linkNo;
    }

    public void setStarUser(String starUser) {
        this.starUser = starUser;
    }

    public void setWhereabouts(String whereabouts) {
        this.whereabouts = whereabouts;
    }
}
