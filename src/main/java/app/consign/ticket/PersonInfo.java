package app.consign.ticket;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A person travelling with a truck (driver or escort): name, contact number, identity number and
 * star-user flag.
 */
public class PersonInfo implements Parcelable {

    public String name;
    public String linkNo;
    public String idNumber;
    public String starUser;

    public PersonInfo() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLinkNo() {
        return linkNo;
    }

    public void setLinkNo(String linkNo) {
        this.linkNo = linkNo;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public String getStarUser() {
        return starUser;
    }

    public void setStarUser(String starUser) {
        this.starUser = starUser;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(linkNo);
        dest.writeString(idNumber);
        dest.writeString(starUser);
    }

    public PersonInfo(Parcel in) {
        name = in.readString();
        linkNo = in.readString();
        idNumber = in.readString();
        starUser = in.readString();
    }

    public static final Creator<PersonInfo> CREATOR = new Creator<PersonInfo>() {
        @Override
        public PersonInfo createFromParcel(Parcel in) {
            return new PersonInfo(in);
        }

        @Override
        public PersonInfo[] newArray(int size) {
            return new PersonInfo[size];
        }
    };
}
