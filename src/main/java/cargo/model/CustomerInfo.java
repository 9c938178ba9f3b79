package cargo.model;

import com.google.gson.annotations.SerializedName;

/**
 * Only the four annotated keys bind from JSON, and Gson skips any others. The five trailing
 * setters have no matching field, so no getter can return what they receive.
 */
public class CustomerInfo {
    @SerializedName("addtime")
    public String addTime;
    @SerializedName("compt")
    public String compt;
    @SerializedName("khcompname")
    public String khCompName;
    /**
     * khLevel is a string, and no range is enforced.
     */
    @SerializedName("khlevel")
    public String khLevel;

    public String getAddTime() {
        return this.addTime;
    }

    public String getCompt() {
        return this.compt;
    }

    public String getKhLevel() {
        return this.khLevel;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getKhCompName() {
        return this.khCompName;
    }

    public void setCompt(String compt) {
        this.compt = compt;
    }

    public void setKhCompName(String khCompName) {
        this.khCompName = khCompName;
    }

    public void setKhLevel(String khLevel) {
        this.khLevel = khLevel;
    }

    // No-op: the value is not stored.
    public void setAdder(String adder) {}

    // No-op: the value is not stored.
    public void setCompId(String compId) {}

    // No-op: the value is not stored.
    public void setId(String id) {}

    // No-op: the value is not stored.
    public void setKhId(String khId) {}

    // No-op: the value is not stored.
    public void setRemark(String remark) {}

    // No-op: the value is not stored.
    public void noopAddTime(String value) {}

    // No-op: the value is not stored.
    public void noopCompt(String value) {}

    // No-op: the value is not stored.
    public void noopExtra(String value) {}

    // No-op: the value is not stored.
    public void noopKhCompName(String value) {}

    // No-op: the value is not stored.
    public void noopKhLevel(String value) {}
}
