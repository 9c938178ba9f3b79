/*
 * Holds one keep-alive entry: the target package, an enabled flag, a strategy type and, for type
 * 1, a service name. It is marshalled both through Parcel for Binder calls and through Gson's
 * field-based JSON in KeepAliveTools.
 */
package app.keepalive.model;

import android.os.Parcel;
import android.os.Parcelable;

public class KeepAliveData implements Parcelable {
    /**
     * 应用包名
     */
    public String packageName;
    /**
     * 是否开启保护
     */
    public  boolean enabled;
    /**
     * 保活策略类型：0：area策略  1：前台服务
     */
    public int type;

    /**
     * 服务名称：service name (type为1时有效)
     */
    public String serviceName;

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one order without the
     * other misaligns every later field.
     */
    public KeepAliveData(Parcel in) {
        packageName = in.readString();
        // The flag travels as a byte, and any nonzero value reads as true.
        enabled = in.readByte() != 0;
        type = in.readInt();
        serviceName = in.readString();
    }

    /**
     * Used by the service Stub to rebuild an entry from an incoming parcel; newArray supports
     * typed arrays.
     */
    public static final Creator<KeepAliveData> CREATOR = new Creator<KeepAliveData>() {
        @Override
        public KeepAliveData createFromParcel(Parcel in) {
            return new KeepAliveData(in);
        }

        @Override
        public KeepAliveData[] newArray(int size) {
            return new KeepAliveData[size];
        }
    };

    public String getPackageName() {
        return packageName;
    }

    public String getServiceName() {
        return serviceName;
    }

    public int getType() {
        return type;
    }

    @Override
    public String toString() {
        return "KeepAliveData{" +
                "packageName='" + packageName + '\'' +
                ", isEnable=" + enabled +
                ", type='" + type + '\'' +
                ", serviceName='" + serviceName + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(packageName);
        // Writes true as 1 and false as 0, matching the constructor's nonzero test.
        parcel.writeByte((byte) (enabled ? 1 : 0));
        parcel.writeInt(type);
        parcel.writeString(serviceName);
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }
}
