package app.vehicle.insurance;

/**
 * Commitment letter record of a company: code, name and the attachment (picture paths).
 */
public class CompanyInfo {
    public String companyCode;
    public String company;
    public String attachment;

    public String getCompanyCode() {
        return companyCode;
    }

    public String getCompany() {
        return company;
    }

    public String getAttachment() {
        return attachment;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public void setCompany(String company) {
        this.company = company;
    }
}
