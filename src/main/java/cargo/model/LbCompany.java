/*
 * Pairs one lb_comp_code with its lb_comp_name; read-only, with getters and no setters.
 */
package cargo.model;

import com.google.gson.annotations.SerializedName;

public class LbCompany {
    @SerializedName("lb_comp_code")
    public String lbCompCode;
    @SerializedName("lb_comp_name")
    public String lbCompName;

    public String getLbCompCode() {
        return lbCompCode;
    }

    public String getLbCompName() {
        return lbCompName;
    }
}
