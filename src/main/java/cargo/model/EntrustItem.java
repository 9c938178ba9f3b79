/*
 * Holds one entrust of a bill number as Gson reads it from lower-case keys, each getter returning
 * its field unchanged. Its blno, plan, sponsor, remark and createtime keys are the ones
 * EntrustRecord writes.
 */
package cargo.model;

import com.google.gson.annotations.SerializedName;

/**
 * Entrust of one bill number: lower-case keys, values kept as strings.
 */
public class EntrustItem {
    @SerializedName("taskno")
    public String taskNo;
    @SerializedName("vgno")
    public String vgNo;
    @SerializedName("blno")
    public String blNo;
    /**
     * Plan values stay as the text sent.
     */
    @SerializedName("planweight")
    public String planWeight;
    @SerializedName("planamount")
    public String planAmount;
    @SerializedName("planvolume")
    public String planVolume;
    /**
     * operatetypename is read here, while EntrustRecord sends code_operation, so this row holds
     * the operation by name rather than by the code that was sent.
     */
    @SerializedName("operatetypename")
    public String operateTypeName;
    @SerializedName("sponsor")
    public String sponsor;
    @SerializedName("remark")
    public String remark;
    @SerializedName("createtime")
    public String createTime;

    public String getTaskNo() {
        return this.taskNo;
    }

    public String getVgNo() {
        return this.vgNo;
    }

    public String getBlNo() {
        return this.blNo;
    }

    public String getPlanWeight() {
        return this.planWeight;
    }

    public String getPlanAmount() {
        return this.planAmount;
    }

    public String getPlanVolume() {
        return this.planVolume;
    }

    public String getOperateTypeName() {
        return this.operateTypeName;
    }

    public String getSponsor() {
        return this.sponsor;
    }

    public String getRemark() {
        return this.remark;
    }

    public String getCreateTime() {
        return this.createTime;
    }
}
