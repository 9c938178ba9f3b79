/*
 * Carries a ship owner's vessel archive from a registration form as twelve Strings and moves it
 * between Android components through Parcelable. writeToParcel emits the fields in declaration
 * order, vessel first and code last. The Parcel constructor, reached through CREATOR, reads them
 * back in that same order.
 */
package app.model.profile;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Ship archive of a registration (ship owners): vessel, type, size, route, contact and remarks.
 */
public class ExtraInfo implements Parcelable {
    public String vessel;
    public String shipType;
    /**
     * Length and weight are kept as the text entered, not as numbers, so they can be empty or hold
     * any characters; callers parse them when they need values.
     */
    public String shipLength;
    public String weight;
    public String startCity;
    public String endCity;
    public String linker;
    public String linkNo;
    public String extra;
    public String qq;
    public String remark;
    /**
     * code is written and read last in the parcel. A field added after it must be appended at the
     * end of both writeToParcel and the Parcel constructor.
     */
    public String code;

    public ExtraInfo() {
    }

    public String getVessel() {
        return vessel;
    }

    public void setVessel(String vessel) {
        this.vessel = vessel;
    }

    public String getShipType() {
        return shipType;
    }

    public void setShipType(String shipType) {
        this.shipType = shipType;
    }

    public String getShipLength() {
        return shipLength;
    }

    public void setShipLength(String shipLength) {
        this.shipLength = shipLength;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getStartCity() {
        return startCity;
    }

    public void setStartCity(String startCity) {
        this.startCity = startCity;
    }

    public String getEndCity() {
        return endCity;
    }

    public void setEndCity(String endCity) {
        this.endCity = endCity;
    }

    public String getLinker() {
        return linker;
    }

    public void setLinker(String linker) {
        this.linker = linker;
    }

    public String getLinkNo() {
        return linkNo;
    }

    public void setLinkNo(String linkNo) {
        this.linkNo = linkNo;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * The ship name and number; the same value as vessel.
     */
    public String getShipName() {
        return vessel;
    }

    @Override
    public int describeContents() {
        // Zero: no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(vessel);
        dest.writeString(shipType);
        dest.writeString(shipLength);
        dest.writeString(weight);
        dest.writeString(startCity);
        dest.writeString(endCity);
        dest.writeString(linker);
        dest.writeString(linkNo);
        dest.writeString(extra);
        dest.writeString(qq);
        dest.writeString(remark);
        dest.writeString(code);
    }

    /**
     * Each readString consumes the next value in write order, so the two lists must stay aligned.
     * If qq were read before extra, for example, each would receive the other's text.
     */
    public ExtraInfo(Parcel in) {
        vessel = in.readString();
        shipType = in.readString();
        shipLength = in.readString();
        weight = in.readString();
        startCity = in.readString();
        endCity = in.readString();
        linker = in.readString();
        linkNo = in.readString();
        extra = in.readString();
        qq = in.readString();
        remark = in.readString();
        code = in.readString();
    }

    /**
     * The public static CREATOR is what Android looks up to rebuild an ExtraInfo from a Parcel;
     * newArray just allocates an array of nulls.
     */
    public static final Creator<ExtraInfo> CREATOR = new Creator<ExtraInfo>() {
        @Override
        public ExtraInfo createFromParcel(Parcel in) {
            return new ExtraInfo(in);
        }

        @Override
        public ExtraInfo[] newArray(int size) {
            return new ExtraInfo[size];
        }
    };
}
