/*
 * Holds one company's registration and bank-receipt record. Gson fills it from JSON using the keys
 * in the @SerializedName annotations, and it moves between Android components as a Parcelable. All
 * twenty fields are nullable strings, including the audit and delete flags, so checks on them
 * compare text rather than booleans. writeToParcel and the Parcel constructor move the fields in
 * one fixed order, and CREATOR connects the two when the platform rebuilds an instance. The lower
 * block of accessors gives other names to the same fields, so a value set under one name is read
 * back under its partner name.
 */
package app.transport.joborder;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CompanyInfo implements Parcelable {

    /**
     * Gson matches JSON keys against the annotation string, not the Java name. A field can
     * therefore be renamed freely, but its annotation must keep the key spelled exactly as the
     * data spells it.
     */
    @SerializedName("id")
    public String recordId;        // 主键id
    @SerializedName("compcode")
    public String compCode;        // 客户编码
    @SerializedName("compname")
    public String compName;        // 客户名称
    @SerializedName("receipt")
    public String receiptTitle;        // 收款抬头
    @SerializedName("receiptaccount")
    public String receiptAccount;        // 收款账号
    @SerializedName("recbankcode")
    public String recBankCode;        // 收款开户行编码
    @SerializedName("province")
    public String province;        // 所在省
    @SerializedName("city")
    public String city;        // 所在市
    @SerializedName("district")
    public String district;        // 所在区
    @SerializedName("mnemonic")
    public String mnemonic;        // 助记符
    @SerializedName("khbank")
    public String bankName;        // 开户行名称
    @SerializedName("adddate")
    public String addDate;        // 添加时间
    /**
     * isAudit, isDelete and isApplyDelete are plain strings rather than booleans, kept exactly as
     * the JSON gave them.
     */
    @SerializedName("isaudit")
    public String isAudit;        // 是否审核
    @SerializedName("isdelete")
    public String isDelete;        // 是否删除
    @SerializedName("username")
    public String userName;        // 用户名
    @SerializedName("nsrsbh")
    public String taxNo;        // 纳税人识别号
    @SerializedName("isapplydelete")
    public String isApplyDelete;        // 是否申请删除
    @SerializedName("address")
    public String address;        // 单位地址
    @SerializedName("authentication")
    public String authentication;        // 身份证扫描件
    @SerializedName("phone")
    public String phone;        // 单位电话

    /**
     * Leaves every field null. Gson builds instances through this constructor when it parses JSON;
     * otherwise values arrive through the setters or the public fields.
     */
    public CompanyInfo() {
    }



    public void  setAddDate(String addDate)
    {
        this.addDate=addDate;
    }

    public String getIsApplyDelete()
    {
        return this.isApplyDelete;
    }


    public void  setCompCode(String compCode)
    {
        this.compCode=compCode;
    }

    public void  setCompName(String compName)
    {
        this.compName=compName;
    }
   public void  setIsAudit(String isAudit)
   {
       this.isAudit=isAudit;
   }

   public void setIsDelete(String isDelete)
   {
       this.isDelete=isDelete;
   }


    public String getRecBankCode()
    {
        return  this.recBankCode;
    }

    /**
     * Returns 0 because the parcel holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getReceiptTitle()
    {
        return this.receiptTitle;
    }


    public String getReceiptAccount()
    {
        return this.receiptAccount;
    }

    public void setRecBankCode(String recBankCode)
    {
        this.recBankCode=recBankCode;
    }
    public void  setReceiptTitle(String receiptTitle)
    {
        this.receiptTitle=receiptTitle;
    }

    public void setReceiptAccount(String receiptAccount)
    {
        this.receiptAccount=receiptAccount;
    }

    public void setUserName(String userName)
    {
        this.userName=userName;
    }

    /**
     * Writes every field as a string, and the Parcel constructor must read the same sequence.
     * Adding, removing or reordering a write without the same change there shifts every later
     * value into the wrong field. writeString accepts null and readString returns null for it, so
     * unset fields survive the round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(recordId);
        dest.writeString(compCode);
        dest.writeString(compName);
        dest.writeString(receiptTitle);
        dest.writeString(receiptAccount);
        dest.writeString(recBankCode);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(district);
        dest.writeString(mnemonic);
        dest.writeString(bankName);
        dest.writeString(addDate);
        dest.writeString(isAudit);
        dest.writeString(isDelete);
        dest.writeString(userName);
        dest.writeString(taxNo);
        dest.writeString(isApplyDelete);
        dest.writeString(address);
        dest.writeString(authentication);
        dest.writeString(phone);
    }

    /**
     * The platform finds this static field by name to rebuild instances. createFromParcel
     * delegates to the Parcel constructor, and newArray returns an array of the requested size
     * whose slots are all null.
     */
    public static final Creator<CompanyInfo> CREATOR = new Creator<CompanyInfo>() {
        @Override
        public CompanyInfo createFromParcel(Parcel in) {
            return new CompanyInfo(in);
        }

        @Override
        public CompanyInfo[] newArray(int size) {
            return new CompanyInfo[size];
        }
    };
        /**
         * Reads in exactly writeToParcel's order. For example, the fourth string read lands in
         * receiptTitle because receiptTitle was the fourth one written.
         */
        public CompanyInfo(Parcel in) {
            recordId = in.readString();
        compCode = in.readString();
        compName = in.readString();
        receiptTitle = in.readString();
        receiptAccount = in.readString();
        recBankCode = in.readString();
        province = in.readString();
        city = in.readString();
        district = in.readString();
        mnemonic = in.readString();
        bankName = in.readString();
        addDate = in.readString();
        isAudit = in.readString();
        isDelete = in.readString();
        userName = in.readString();
        taxNo = in.readString();
        isApplyDelete = in.readString();
        address = in.readString();
        authentication = in.readString();
        phone = in.readString();
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }


    public String getIsAudit()
    {
        return this.isAudit;
    }

    public String getBankName() {
        return bankName;
    }

    public String getTaxNo() {
        return taxNo;
    }

    public String getPhone() {
        return phone;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setTaxNo(String taxNo) {
        this.taxNo = taxNo;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    // Names the account screen reads and writes.
    public String getReceiptName() {
        // These aliases hold no state of their own; each pair shares a field with an older
        // accessor. After setReceiptTitle("A"), getReceiptName() returns "A", and the same pairing
        // holds for account number, opening bank, bank code, tax id, delete-apply flag and audit
        // status.
        return receiptTitle;
    }

    public void setReceiptName(String receiptTitle) {
        this.receiptTitle = receiptTitle;
    }

    public String getAccountNumber() {
        return receiptAccount;
    }

    public void setAccountNumber(String receiptAccount) {
        this.receiptAccount = receiptAccount;
    }

    public String getOpeningBank() {
        return bankName;
    }

    public void setOpeningBank(String bankName) {
        this.bankName = bankName;
    }

    public String getBankCode() {
        return recBankCode;
    }

    public void setBankCode(String recBankCode) {
        this.recBankCode = recBankCode;
    }

    public String getTaxId() {
        return taxNo;
    }

    public void setTaxId(String taxNo) {
        this.taxNo = taxNo;
    }

    public String getDeleteApplyFlag() {
        return isApplyDelete;
    }

    public void setDeleteApplyFlag(String isApplyDelete) {
        this.isApplyDelete = isApplyDelete;
    }

    public String getAuditStatus() {
        return isAudit;
    }

    public void setAuditStatus(String isAudit) {
        this.isAudit = isAudit;
    }

    /**
     * Stores into compCode, the same field setCompCode writes. Whichever of the two runs last
     * wins, and that value is what writeToParcel sends.
     */
    public void setUserId(String compCode) {
        this.compCode = compCode;
    }

    /**
     * Writes addDate, the same field as setAddDate.
     */
    public void setCreateTime(String addDate) {
        this.addDate = addDate;
    }

    /**
     * Writes userName, the same field as setUserName.
     */
    public void setUserAccount(String userName) {
        this.userName = userName;
    }
}
