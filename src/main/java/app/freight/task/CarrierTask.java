/*
 * Holds one carrier task that Gson reads from JSON, each field bound to the key in its
 * @SerializedName, and passes it between Android components as a Parcelable. All 24 fields are
 * strings, so counts and times stay as text and are never parsed here. writeToParcel and the
 * Parcel constructor move those 24 fields in one shared order, and CREATOR joins them; the only
 * setters change the three zy fields after parsing.
 */
package app.freight.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CarrierTask implements Parcelable {

	@SerializedName(value = "carriertaskid")
	public String carrierTaskId;// 主键（任务ID）
	@SerializedName(value = "demandid")
	public String demandId;// 委托ID（委托任务ID）
	@SerializedName(value = "carriercompcode")
	public String carrierCompCode;// 承运商代码
	@SerializedName(value = "carriername")
	public String carrierName;// 承运商名称
	@SerializedName(value = "tasknumber")
	public String taskNumber;// 运力数量
	@SerializedName(value = "remark")
	public String remark;// 任务备注
	@SerializedName(value = "updatetime")
	public String updateTime;// 更新时间
	@SerializedName(value = "msgtime")
	public String msgTime;// 委托发布时间
	@SerializedName(value = "deadlinetime")
	public String deadlineTime;// 委托截止时间
	@SerializedName(value = "wtno")
	public String wtno;// 装货提货单号(装货地)
	@SerializedName(value = "endwtno")
	public String endWtno;// 装货提货单号(卸货地)
	@SerializedName(value = "msg")
	public String msg;// 委托要求
	@SerializedName(value = "startplacecode")
	public String startPlaceCode;// 装货地点代码
	@SerializedName(value = "endplacecode")
	public String endPlaceCode;// 卸货地点代码
	@SerializedName(value = "startplacename")
	public String startPlaceName;// 装货地点名称
	@SerializedName(value = "endplacename")
	public String endPlaceName;// 卸货地点名称
	@SerializedName(value = "isloaded")
	public String isLoaded;// 是否重车
	@SerializedName(value = "limittype")
	public String limitType;// 限制类型
	/**
	 * These three keys are mixed case while the rest are lower case; Gson matches keys exactly, so
	 * a JSON key "countall" would leave countAll null.
	 */
	@SerializedName(value = "countAll")
	public String countAll;// 委托数量
	@SerializedName(value = "countStart")
	public String countStart;// 提柜装燃数量
	@SerializedName(value = "countEnd")
	public String countEnd;// 卸货数量
	@SerializedName(value = "zywtno")
	public String zywtno;// 装运委托编号
	@SerializedName(value = "zyplace")
	public String zyPlace;// 装运目的地
	@SerializedName(value = "zytype")
	public String zyType;// 装运作业类型

	public String getIsLoaded() {
		return isLoaded;
	}

	public String getDeadlineTime() {
		return deadlineTime;
	}

	public String getWtno() {
		return wtno;
	}

	public String getMsg() {
		return msg;
	}

	public String getStartPlaceName() {
		return startPlaceName;
	}

	public String getEndPlaceName() {
		return endPlaceName;
	}

	public String getMsgTime() {
		return msgTime;
	}

	public String getStartPlaceCode() {
		return startPlaceCode;
	}

	public String getEndPlaceCode() {
		return endPlaceCode;
	}

	public String getCountAll() {
		return countAll;
	}

	public String getCountStart() {
		return countStart;
	}

	public String getCountEnd() {
		return countEnd;
	}

	public String getEndWtno() {
		return endWtno;
	}

	public String getZywtno() {
		return zywtno;
	}

	public String getZyPlace() {
		return zyPlace;
	}

	public String getZyType() {
		return zyType;
	}

	/**
	 * A setter changes only this object; a copy already rebuilt from a parcel keeps the old value,
	 * and the next writeToParcel sends the new one.
	 */
	public void setZywtno(String zywtno) {
		this.zywtno = zywtno;
	}

	public void setZyPlace(String zyPlace) {
		this.zyPlace = zyPlace;
	}

	public void setZyType(String zyType) {
		this.zyType = zyType;
	}

	/**
	 * No file descriptors are written, so the content flags are 0.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// This sequence is the parcel layout; the constructor below reads the same 24 strings in
		// the same order, so moving a field in one list only, e.g. msg before endWtno, swaps their
		// values with no error raised.
		dest.writeString(carrierTaskId);
		dest.writeString(demandId);
		dest.writeString(carrierCompCode);
		dest.writeString(carrierName);
		dest.writeString(taskNumber);
		dest.writeString(remark);
		dest.writeString(updateTime);
		dest.writeString(msgTime);
		dest.writeString(deadlineTime);
		dest.writeString(wtno);
		dest.writeString(endWtno);
		dest.writeString(msg);
		dest.writeString(startPlaceCode);
		dest.writeString(endPlaceCode);
		dest.writeString(startPlaceName);
		dest.writeString(endPlaceName);
		dest.writeString(isLoaded);
		dest.writeString(limitType);
		dest.writeString(countAll);
		dest.writeString(countStart);
		dest.writeString(countEnd);
		dest.writeString(zywtno);
		dest.writeString(zyPlace);
		dest.writeString(zyType);
	}

	/**
	 * Gson uses this constructor before filling fields, so a key absent from the JSON leaves its
	 * field null.
	 */
	public CarrierTask() {
		super();
	}

	/**
	 * Reads in writeToParcel's order; Parcel.readString returns null for a field that was written
	 * as null.
	 */
	public CarrierTask(Parcel src) {
		this.carrierTaskId = src.readString();
		this.demandId = src.readString();
		this.carrierCompCode = src.readString();
		this.carrierName = src.readString();
		this.taskNumber = src.readString();
		this.remark = src.readString();
		this.updateTime = src.readString();
		this.msgTime = src.readString();
		this.deadlineTime = src.readString();
		this.wtno = src.readString();
		this.endWtno = src.readString();
		this.msg = src.readString();
		this.startPlaceCode = src.readString();
		this.endPlaceCode = src.readString();
		this.startPlaceName = src.readString();
		this.endPlaceName = src.readString();
		this.isLoaded = src.readString();
		this.limitType = src.readString();
		this.countAll = src.readString();
		this.countStart = src.readString();
		this.countEnd = src.readString();
		this.zywtno = src.readString();
		this.zyPlace = src.readString();
		this.zyType = src.readString();
	}

	/**
	 * Android looks up this static field by name when unparceling; createFromParcel defers to the
	 * Parcel constructor and newArray returns a typed array whose slots start null.
	 */
	public static final Parcelable.Creator<CarrierTask> CREATOR = new Parcelable.Creator<CarrierTask>() {
		@Override
		public CarrierTask createFromParcel(Parcel source) {
			return new CarrierTask(source);
		}

		@Override
		public CarrierTask[] newArray(int size) {
			return new CarrierTask[size];
		}
	};
}
