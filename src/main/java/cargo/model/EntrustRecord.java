/*
 * Collects an online entrust through one setter per field and is turned into JSON by Gson from the
 * public fields, whose @SerializedName values give the keys. It has no getters, so code reads
 * values through the fields or the JSON.
 */
package cargo.model;

import com.google.gson.annotations.SerializedName;

/**
 * Online entrust the app sends as JSON: lower-case keys as the entrust list of a bill number reads them.
 */
public class EntrustRecord {
    @SerializedName("client")
    public String client;
    @SerializedName("gbdisplay")
    public String gbDisplay;
    @SerializedName("cargo")
    public String cargo;
    @SerializedName("gbno")
    public String gbNo;
    @SerializedName("blno")
    public String blNo;
    /**
     * Plan values are strings, so setPlanAmount("10") is sent as the JSON string "10", not as the
     * number 10.
     */
    @SerializedName("planamount")
    public String planAmount;
    @SerializedName("planweight")
    public String planWeight;
    @SerializedName("planvolume")
    public String planVolume;
    @SerializedName("sponsor")
    public String sponsor;
    /**
     * account and createtime are set by the caller like any other field; nothing here fills them.
     */
    @SerializedName("account")
    public String account;
    @SerializedName("createtime")
    public String createTime;
    @SerializedName("address")
    public String address;
    @SerializedName("remark")
    public String remark;
    /**
     * operationCode goes out under code_operation, a key EntrustItem does not read; it reads
     * operatetypename instead.
     */
    @SerializedName("code_operation")
    public String operationCode;

    /**
     * Each setter stores the value as given, null or empty included, with no trimming or checks.
     */
    public void setClient(String client) {
        this.client = client;
    }

    public void setGbDisplay(String gbDisplay) {
        this.gbDisplay = gbDisplay;
    }

    public void setCargo(String cargo) {
        this.cargo = cargo;
    }

    public void setGbNo(String gbNo) {
        this.gbNo = gbNo;
    }

    public void setBlNo(String blNo) {
        this.blNo = blNo;
    }

    public void setPlanAmount(String planAmount) {
        this.planAmount = planAmount;
    }

    public void setPlanWeight(String planWeight) {
        this.planWeight = planWeight;
    }

    public void setPlanVolume(String planVolume) {
        this.planVolume = planVolume;
    }

    public void setSponsor(String sponsor) {
        this.sponsor = sponsor;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setOperationCode(String operationCode) {
        this.operationCode = operationCode;
    }
}
