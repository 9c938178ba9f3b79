package app.model.profile;

/**
 * A user's account as the user-info lookup answers it: company code, registered mobile and
 * account state.
 */
public class AccountInfo {

    public String compCode;
    public String tel;
    public String state;

    public String getCompCode() {
        return compCode;
    }

    public void setCompCode(String compCode) {
        this.compCode = compCode;
    }

    /**
     * The company code; the same value as compCode.
     */
    public String getCode() {
        return compCode;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    /**
     * The registered mobile; the same value as tel.
     */
    public String getMobile() {
        return tel;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
