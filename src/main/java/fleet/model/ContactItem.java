/*
 * A customer contact record with public string fields. The company and phone fields have only
 * getters, while account, khLevel and userId have only setters, so calling code fills those three
 * in.
 */
package fleet.model;

/**
 * 客户联系信息
 */
public class ContactItem {

    public String companyName;
    public String companyShortName;
    public String compt;
    public String phone;
    public String account;
    public String khLevel;
    public String userId;

    public ContactItem() {
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyShortName() {
        return companyShortName;
    }

    public String getCompt() {
        return compt;
    }

    public String getPhone() {
        return phone;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setKhLevel(String khLevel) {
        this.khLevel = khLevel;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
