/*
 * Holds one vehicle application record that Gson fills from the JSON keys in @SerializedName, and
 * that is passed between Android components as a Parcelable. Every field is a String except
 * manInfo, a list of PersonInfo records carried inside the same parcel. writeToParcel and the
 * Parcel constructor must handle the fields in one identical order, because a parcel stores values
 * by position only. The platform calls CREATOR to rebuild an instance. Fields are public and also
 * reachable through getters and setters.
 */
package app.vehicle.insurance;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CarApplication implements Parcelable {//用来传递数据.
    @SerializedName("id")
	public String applyId;
    @SerializedName("carid")
	public String carId;
	@SerializedName("carnumber")
	public String carNumber;
    @SerializedName("code_company")
    public String companyCode;
    @SerializedName("company")
    public String company;
    @SerializedName("applydate")
    public String applyDate;
    @SerializedName("code_applyer")
    public String applyerCode;
    @SerializedName("applyer")
    public String applyer;
    @SerializedName("code_state")
    public String stateCode;
    @SerializedName("state")
    public String state;

    @SerializedName("returnreason")
	public String returnReason;
    @SerializedName("mark_due")
    public String dueMark;
    @SerializedName("mark_work")
    public String workMark;
    @SerializedName("mark_delete")
    public String deleteMark;
	@SerializedName("remark")
	public String remark;
//	审批字段
	@SerializedName("auditer")
	public String auditer;
	@SerializedName("audittime")
	public String auditTime;
//	进出公司时间
	@SerializedName("indate")
	public String inDate;
	@SerializedName("outdate")
	public String outDate;
//	申请类型
	@SerializedName("applytype")
	public String applyType;
	@SerializedName("attributetype")
	public String attributeType;

	@SerializedName("yxq")
	public String validity;
	@SerializedName("role")
	public String role;
	@SerializedName("enddate")
	public String endDate;
//	车辆包含的人员信息
	@SerializedName("maninfo")
	public List<PersonInfo> manInfo;

	/**
	 * Gson can use this no-argument constructor, and callers can build a record by hand with it;
	 * every field starts as null.
	 */
	public CarApplication() {
	}

	public String getApplyDate() {
		return applyDate;
	}

	public String getApplyType() {
		return applyType;
	}

	public String getAttributeType() {
		return attributeType;
	}

	public String getCarId() {
		return carId;
	}

	public String getCarNumber() {
		return carNumber;
	}

	/**
	 * The accessor pair is named CodeCompany but reads and writes companyCode, the field mapped to
	 * key code_company.
	 */
	public String getCodeCompany() {
		return companyCode;
	}
	public void setCodeCompany(String codeCompany) {
		this.companyCode = codeCompany;
	}
	public String getCompany() {
		return company;
	}

	public String getEndDate() {
		return endDate;
	}

	public String getId() {
		return applyId;
	}

	public String getMarkDue() {
		return dueMark;
	}

	public String getRemark() {
		return remark;
	}

	public String getReturnReason() {
		return returnReason;
	}

	public String getState() {
		return state;
	}

	@Override
	public int describeContents() {
		// Zero means the parcel holds no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(this.applyId);
		out.writeString(this.carId);
		out.writeString(this.carNumber);
		out.writeString(this.companyCode);
		out.writeString(this.company);
		out.writeString(this.applyDate);
		out.writeString(this.applyerCode);
		out.writeString(this.applyer);
		out.writeString(this.stateCode);
		out.writeString(this.state);

		out.writeString(this.returnReason);
		out.writeString(this.dueMark);
		out.writeString(this.workMark);
		out.writeString(this.deleteMark);
		
		out.writeString(this.remark);

		out.writeString(this.auditer);
		out.writeString(this.auditTime);
		out.writeString(this.inDate);
		out.writeString(this.outDate);
		out.writeString(this.applyType);
		out.writeString(this.attributeType);
		out.writeString(this.validity);
		out.writeString(this.role);
		out.writeString(this.endDate);
		// Written last, so it is read last; writeTypedList marks a null list so that
		// createTypedArrayList returns null again.
		out.writeTypedList(manInfo);
	}
	/**
	 * The platform looks this field up by name when unparceling, so it must stay public, static
	 * and named CREATOR.
	 */
	public static final Parcelable.Creator<CarApplication> CREATOR = new Parcelable.Creator<CarApplication>() {
		@Override
		public CarApplication createFromParcel(Parcel in) {
			return new CarApplication(in);
		}
		@Override
		public CarApplication[] newArray(int size) {
			return new CarApplication[size];
		}
	};

	/**
	 * Reads values in the order writeToParcel wrote them, so the first string becomes applyId and
	 * the tenth becomes state.
	 */
	public CarApplication(Parcel in) {

		this.applyId = in.readString();
		this.carId = in.readString();
		this.carNumber = in.readString();
		this.companyCode = in.readString();
		this.company = in.readString();
		this.applyDate = in.readString();
		this.applyerCode = in.readString();
		this.applyer = in.readString();
		this.stateCode = in.readString();
		this.state = in.readString();

		this.returnReason = in.readString();
		this.dueMark = in.readString();
		this.workMark = in.readString();
		this.deleteMark = in.readString();
		
		this.remark = in.readString();

		this.auditer = in.readString();
		this.auditTime = in.readString();
		this.inDate = in.readString();
		this.outDate = in.readString();
		this.applyType = in.readString();
		this.attributeType = in.readString();
		this.validity = in.readString();
		this.role = in.readString();
		this.endDate = in.readString();
		// PersonInfo.CREATOR rebuilds each element by reading the ten strings that
		// PersonInfo.writeToParcel wrote for each person.
		manInfo = in.createTypedArrayList(PersonInfo.CREATOR);
	}

	public void setApplyer(String applyer) {
		this.applyer = applyer;
	}

	public void setApplyType(String applyType) {
		this.applyType = applyType;
	}

	public void setAttributeType(String attributeType) {
		this.attributeType = attributeType;
	}

	public void setCarId(String carId) {
		this.carId = carId;
	}

	public void setCarNumber(String carNumber) {
		this.carNumber = carNumber;
	}

	public void setCodeApplyer(String codeApplyer) {
		this.applyerCode = codeApplyer;
	}

	/**
	 * Returns stateCode, from key code_state, which is kept apart from the state text.
	 */
	public String getCodeState() {
		return stateCode;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public void setId(String id) {
		this.applyId = id;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setRole(String role) {
		this.role = role;
	}
	public void setManInfo(List<PersonInfo> manInfo) {
		this.manInfo = manInfo;
	}
}
