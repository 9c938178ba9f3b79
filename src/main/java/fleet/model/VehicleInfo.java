package fleet.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VehicleInfo implements Parcelable {
    @SerializedName("vehiclenumber")
    public String vehicleNumber = null;
    @SerializedName("axlenumber")
    public String axleNumber = null;
    @SerializedName("vehicletype")
    public String vehicleType = null;
    @SerializedName("totalmasslimit")
    public String totalMassLimit = null;
    @SerializedName("roadtranscertificate")
    public String roadTransCertificate = null;
    @SerializedName("trailervehiclenumber")
    public String trailerVehicleNumber = null;
    @SerializedName("trailerroadtranscertificate")
    public String trailerRoadTransCertificate = null;
    /**
     * May be null when the JSON has no driverAttributes key, and the parcel methods carry that
     * null through.
     */
    @SerializedName("driverAttributes")
    public List<DriverInfo> driverAttributes = null;

    public VehicleInfo() {
    }

    public String getAxleNumber() {
        return axleNumber;
    }

    public List<DriverInfo> getDriverAttributes() {
        return driverAttributes;
    }

    public String getRoadTransCertificate() {
        return roadTransCertificate;
    }

    public String getTotalMassLimit() {
        return totalMassLimit;
    }

    public String getTrailerRoadTransCertificate() {
        return trailerRoadTransCertificate;
    }

    public String getTrailerVehicleNumber() {
        return trailerVehicleNumber;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.vehicleNumber);
        out.writeString(this.axleNumber);
        out.writeString(this.vehicleType);
        out.writeString(this.totalMassLimit);
        out.writeString(this.roadTransCertificate);
        out.writeString(this.trailerVehicleNumber);
        out.writeString(this.trailerRoadTransCertificate);
        // writeTypedList writes each DriverInfo through its own writeToParcel without a class
        // name. It writes a marker for a null list so the reader can tell a null list from an
        // empty one.
        out.writeTypedList(this.driverAttributes);
    }

    public VehicleInfo(Parcel in) {
        this.vehicleNumber = in.readString();
        this.axleNumber = in.readString();
        this.vehicleType = in.readString();
        this.totalMassLimit = in.readString();
        this.roadTransCertificate = in.readString();
        this.trailerVehicleNumber = in.readString();
        this.trailerRoadTransCertificate = in.readString();
        // Must use DriverInfo.CREATOR, since the typed list holds no class names. A null list
        // written above comes back as null, and an empty one comes back as an empty ArrayList.
        this.driverAttributes = in.createTypedArrayList(DriverInfo.CREATOR);
    }

    public static final Parcelable.Creator<VehicleInfo> CREATOR = new Parcelable.Creator<VehicleInfo>() {
        @Override
        public VehicleInfo createFromParcel(Parcel in) {
            return new VehicleInfo(in);
        }

        @Override
        public VehicleInfo[] newArray(int size) {
            return new VehicleInfo[size];
        }
    };
}
