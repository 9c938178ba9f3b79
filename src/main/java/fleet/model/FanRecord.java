package fleet.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FanRecord implements Parcelable {
	/**
	 * This field has no Expose, so a Gson that excludes unexposed fields drops this id and it
	 * stays at 0.
	 */
	@SerializedName("fan_id")
	public int fanId = 0;
	@Expose()
	@SerializedName("info_type")
	public String infoType = null;
	@Expose()
	@SerializedName("code_comp")
	public String codeComp = null;
	@Expose()
	@SerializedName("tel")
	public String tel = null;
	@Expose()
	@SerializedName("fan_info")
	public String fanInfo = null;
	@Expose()
	@SerializedName("record_name")
	public String recordName = null;
	@SerializedName("record_time")
	public String recordTime = null;
	@SerializedName("oper_name")
	public String operName = null;
	@SerializedName("oper_time")
	public String operTime = null;
	@SerializedName("oper_info")
	public String operInfo = null;
	@Expose()
	@SerializedName("fan_level")
	public String fanLevel = null;
	@SerializedName("model_name")
	public String modelName = null;
	@SerializedName("dealid")
	public int dealId = 0;
	@SerializedName("state")
	public String state = null;
	/**
	 * Unlike the other fields this one has no initializer, but as an object field it still starts
	 * null.
	 */
	@Expose()
	@SerializedName("user_name")
	public String userName;

	public FanRecord() {
	}

    public int getFanId() {
        return fanId;
    }

    public String getFanInfo() {
        return fanInfo;
    }

    public String getInfoType() {
        return infoType;
    }

    public void setInfoType(String infoType) {
        this.infoType = infoType;
    }

    public void setRecordName(String recordName) {
        this.recordName = recordName;
    }


	public String getOperTime() {
		return operTime;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public void setUserName(String userName) {
        this.userName = userName;
    }

	public String getTel() {
        return tel;
    }

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(this.fanId);
		out.writeString(this.infoType);
		out.writeString(this.codeComp);
		// userName is written right after codeComp rather than in declaration order, and the
		// Parcel constructor reads it at the same position.
		out.writeString(this.userName);
		out.writeString(this.tel);
		out.writeString(this.fanInfo);
		out.writeString(this.recordName);
		out.writeString(this.recordTime);
		out.writeString(this.operName);
		out.writeString(this.operTime);
		out.writeString(this.operInfo);
		out.writeString(this.fanLevel);
		out.writeString(this.modelName);
		out.writeInt(this.dealId);
		out.writeString(this.state);
	}

	public void setCodeComp(String codeComp) {
		this.codeComp = codeComp;
	}

	public void setFanInfo(String fanInfo) {
		this.fanInfo = fanInfo;
	}

	public void setFanLevel(String fanLevel) {
		this.fanLevel = fanLevel;
	}

	public String getOperInfo() {
		return operInfo;
	}

	public String getOperName() {
		return operName;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getRecordTime() {
		return recordTime;
	}

	public String getState() {
		return state;
	}

	public FanRecord(Parcel in) {
		this.fanId = in.readInt();
		this.infoType = in.readString();
		this.codeComp = in.readString();
		this.userName = in.readString();
		this.tel = in.readString();
		this.fanInfo = in.readString();
		this.recordName = in.readString();
		this.recordTime = in.readString();
		this.operName = in.readString();
		this.operTime = in.readString();
		this.operInfo = in.readString();
		this.fanLevel = in.readString();
		this.modelName = in.readString();
		// dealId sits as an int between two strings. Its read must use readInt at this exact
		// position, or every later value is misread.
		this.dealId = in.readInt();
		this.state = in.readString();
	}

	public static final Parcelable.Creator<FanRecord> CREATOR = new Parcelable.Creator<FanRecord>() {
		@Override
		public FanRecord createFromParcel(Parcel in) {
			return new FanRecord(in);
		}

		@Override
		public FanRecord[] newArray(int size) {
			return new FanRecord[size];
		}
	};
}
