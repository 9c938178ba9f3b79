/*
 * Carries one info review application as public string fields and moves it between Android
 * components as a Parcelable. ApplyItemsTask fills instances from JSON with Gson, and the setters
 * let callers fill them for a new application. writeToParcel and the Parcel constructor must
 * handle the fields in the same order, and the platform uses CREATOR to rebuild instances and
 * arrays from a Parcel.
 */
package app.shared.core.driver.main.model.infoapply;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 信息审核申请：申请类型、事由、联系人、附件及审核结果（status "0" 待审核、"1" 通过、"-1" 驳回，
 * dealTag "0" 未处理、"1" 已处理）
 */
public class InfoApplyItem implements Parcelable {
    public String id;
    public String ywId;
    public String applyType;
    public String content;
    public String contactPerson;
    public String linker;
    public String tel;
    public String userCode;
    public String username;
    public String attachment;
    public String applyDate;
    public String status;
    public String dealTag;
    public String returnReason;

    /**
     * Leaves every field null; Gson parsing in ApplyItemsTask then fills the fields by matching
     * JSON keys to these field names.
     */
    public InfoApplyItem() {
    }

    public String getId() {
        return id;
    }

    public void setYwId(String ywId) {
        this.ywId = ywId;
    }

    public String getApplyType() {
        return applyType;
    }

    public void setApplyType(String applyType) {
        this.applyType = applyType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContactPerson(String contactPerson) {
        this.contactPerson = contactPerson;
    }

    public String getLinker() {
        return linker;
    }

    public void setLinker(String linker) {
        this.linker = linker;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAttachment() {
        return attachment;
    }

    public String getApplyDate() {
        return applyDate;
    }

    public String getStatus() {
        return status;
    }

    public String getDealTag() {
        return dealTag;
    }

    public String getReturnReason() {
        return returnReason;
    }

    @Override
    public int describeContents() {
        // No field holds a file descriptor, so no special contents flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // InfoApplyItem(Parcel) reads the fields back in this order.
        dest.writeString(id);
        dest.writeString(ywId);
        dest.writeString(applyType);
        dest.writeString(content);
        dest.writeString(contactPerson);
        dest.writeString(linker);
        dest.writeString(tel);
        dest.writeString(userCode);
        dest.writeString(username);
        dest.writeString(attachment);
        dest.writeString(applyDate);
        dest.writeString(status);
        dest.writeString(dealTag);
        dest.writeString(returnReason);
    }

    /**
     * Reads the fourteen strings back in writeToParcel's order. Adding, removing or moving a field
     * in one method but not the other shifts every later value into the wrong field. A null field
     * comes back as null, because writeString and readString carry null.
     */
    public InfoApplyItem(Parcel in) {
        id = in.readString();
        ywId = in.readString();
        applyType = in.readString();
        content = in.readString();
        contactPerson = in.readString();
        linker = in.readString();
        tel = in.readString();
        userCode = in.readString();
        username = in.readString();
        attachment = in.readString();
        applyDate = in.readString();
        status = in.readString();
        dealTag = in.readString();
        returnReason = in.readString();
    }

    /**
     * The platform looks up this public static final field named CREATOR to rebuild items, for
     * example from an Intent extra or a Bundle.
     */
    public static final Creator<InfoApplyItem> CREATOR = new Creator<InfoApplyItem>() {
        @Override
        public InfoApplyItem createFromParcel(Parcel source) {
            return new InfoApplyItem(source);
        }

        @Override
        public InfoApplyItem[] newArray(int size) {
            // Returns an array of nulls of the requested size, which the platform then fills.
            return new InfoApplyItem[size];
        }
    };
}
