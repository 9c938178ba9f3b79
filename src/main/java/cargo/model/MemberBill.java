/*
 * Holds one member bill template, filled by Gson or built through setters. Several pairs of
 * setters share a field: setMbOwnerCompName and setMbownercompname, setFyerCreator and
 * setFyercreator, setMbName and setMbname, and setFyerCreateTime and setCreateTime, so within each
 * pair the later call wins. mb_id enters only through JSON, because setMbId stores nothing.
 */
package cargo.model;

import com.google.gson.annotations.SerializedName;

public class MemberBill {
    @SerializedName("ddsj")
    public String ddsj;
    @SerializedName("djje")
    public String djje;
    @SerializedName("fksj")
    public String fksj;
    @SerializedName("fyercreatetime")
    public String fyerCreateTime;
    @SerializedName("fyercreator")
    public String fyerCreator;
    @SerializedName("huosun")
    public String huosun;
    /**
     * Stays null on a locally built bill, since setMbId discards its value, so getMbId then
     * returns null.
     */
    @SerializedName("mb_id")
    public String mbId;
    @SerializedName("mbname")
    public String mbName;
    /**
     * mbOwner has no getter; after setMbOwner it is read only through the public field.
     */
    @SerializedName("mbowner")
    public String mbOwner;
    @SerializedName("mbownercompname")
    public String mbOwnerCompName;
    @SerializedName("remark")
    public String remark;
    @SerializedName("wypc")
    public String wypc;
    /**
     * Every field is text, including amounts and dates, so parsing and null handling fall to the
     * caller.
     */
    @SerializedName("yfjsfs")
    public String yfjsfs;


    public String getDdsj() {
        return ddsj;
    }

    public String getDjje() {
        return djje;
    }

    public String getFksj() {
        return fksj;
    }

    public String getFyerCreateTime() {
        return fyerCreateTime;
    }

    public String getFyerCreator() {
        return fyerCreator;
    }

    public String getHuosun() {
        return huosun;
    }

    public String getMbId() {
        return mbId;
    }

    public String getMbName() {
        return mbName;
    }

    public String getMbOwnerCompName() {
        return mbOwnerCompName;
    }

    public String getRemark() {
        return remark;
    }

    public String getWypc() {
        return wypc;
    }

    public String getYfjsfs() {
        return yfjsfs;
    }

    public void setDdsj(String ddsj) {
        this.ddsj = ddsj;
    }

    public void setDjje(String djje) {
        this.djje = djje;
    }

    public void setFksj(String fksj) {
        this.fksj = fksj;
    }

    public void setFyerCreateTime(String fyerCreateTime) {
        this.fyerCreateTime = fyerCreateTime;
    }

    public void setFyerCreator(String fyerCreator) {
        this.fyerCreator = fyerCreator;
    }

    public void setHuosun(String huosun) {
        this.huosun = huosun;
    }

    public void setMbName(String mbName) {
        this.mbName = mbName;
    }

    public void setMbOwnerCompName(String mbOwnerCompName) {
        this.mbOwnerCompName = mbOwnerCompName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setWypc(String wypc) {
        this.wypc = wypc;
    }

    public void setYfjsfs(String yfjsfs) {
        this.yfjsfs = yfjsfs;
    }

    // No-op: the value is not stored.
    public void setMbId(String mbId) {}

    /** Alias of setMbOwnerCompName used by some callers. */
    public void setMbownercompname(String value) {
        // Writes the same field as setMbOwnerCompName, so the two calls overwrite each other.
        this.mbOwnerCompName = value;
    }

    /** Alias of setFyerCreator used by some callers. */
    public void setFyercreator(String value) {
        // Writes the same field as setFyerCreator, so the later call wins.
        this.fyerCreator = value;
    }

    /** The template's creation time, kept as fyerCreateTime. */
    public void setCreateTime(String value) {
        // Shares fyerCreateTime with setFyerCreateTime, so calling either replaces what the other
        // set.
        this.fyerCreateTime = value;
    }

    /** Alias of setMbName used by some callers. */
    public void setMbname(String value) {
        // Writes the same field as setMbName, so the later call wins.
        this.mbName = value;
    }

    /** The owner's company code, by which the owner's templates are listed. */
    public void setMbOwner(String value) {
        // Unlike the alias setters, this is the only writer of mbOwner besides Gson.
        this.mbOwner = value;
    }
}
