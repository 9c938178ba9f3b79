/*
 * Holds one company record, filled by Gson or built locally through setters. Six of the methods
 * discard their argument, so add time, adder, state and whatever the three noop calls are handed
 * are never stored. codeBase can come only from JSON, because no method writes it.
 */
package cargo.model;

import com.google.gson.annotations.SerializedName;

public class CompanyRecord {
    @SerializedName("addercompname")
    public String adderCompName;
    @SerializedName("base_name")
    public String baseName;
    /**
     * No method writes codeBase, and noopCodeBase ignores its value, so getCodeBase returns null
     * unless Gson filled the field.
     */
    @SerializedName("code_base")
    public String codeBase;
    @SerializedName("code_belong")
    public String codeBelong;
    @SerializedName("msgtime")
    public String msgTime;
    @SerializedName("remarks")
    public String remarks;
    @SerializedName("sort")
    public String sort;

    public String getAdderCompName() {
        return this.adderCompName;
    }

    public String getBaseName() {
        return this.baseName;
    }

    public void setAdderCompName(String adderCompName) {
        this.adderCompName = adderCompName;
    }

    public void setBaseName(String baseName) {
        this.baseName = baseName;
    }

    public void setCodeBelong(String codeBelong) {
        this.codeBelong = codeBelong;
    }

    public String getRemarks() {
        return this.remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * sort is text, so if two values are compared directly the order is by characters: "10" sorts
     * before "9".
     */
    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getCodeBase() {
        return this.codeBase;
    }

    public String getCodeBelong() {
        return this.codeBelong;
    }

    public String getMsgTime() {
        return this.msgTime;
    }

    public void setMsgTime(String msgTime) {
        this.msgTime = msgTime;
    }

    public String getSort() {
        return this.sort;
    }

    // No-op: the value is not stored.
    public void setAddTime(String addTime) {}

    // No-op: the value is not stored.
    public void setAdder(String adder) {}

    // No-op: the value is not stored.
    public void setState(String state) {}

    // No-op: the value is not stored.
    public void noopCodeBase(String value) {}

    // No-op: the value is not stored.
    public void noopSortValue(String value) {}

    // No-op: the value is not stored.
    public void noopExtra(String value) {}
}
