package cargo.model;

import com.google.gson.annotations.SerializedName;

/**
 * A company that the current company has no customer relation with yet, as listed for picking a new
 * customer.
 */
public class CompanyItem {
    @SerializedName("compcode")
    public String companyId;
    @SerializedName("compname")
    public String companyName;
    @SerializedName("compshortname")
    public String shortName;
    @SerializedName("compt")
    public String customerType;
    @SerializedName("mobile")
    public String phoneNumber;

    public String getCompanyId() {
        return this.companyId;
    }

    public String getCompanyName() {
        return this.companyName;
    }

    /** The name shown in the customer picker, the company's full name. */
    public String getCustomerName() {
        return this.companyName;
    }

    public String getShortName() {
        return this.shortName;
    }

    public String getCustomerType() {
        return this.customerType;
    }

    public String getPhoneNumber() {
        return this.phoneNumber;
    }
}
