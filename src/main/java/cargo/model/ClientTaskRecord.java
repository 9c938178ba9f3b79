/*
 * Holds one invoice row of a client, filled by Gson from upper-case keys, with one getter per
 * field returning it unchanged. The create, audit, print and accept steps each come as a time and
 * a name.
 */
package cargo.model;

import com.google.gson.annotations.SerializedName;

/**
 * Invoice row of a client: upper-case keys matched exactly, values kept as strings.
 */
public class ClientTaskRecord {
    @SerializedName("COMPANY")
    public String company;
    @SerializedName("CLIENT")
    public String client;
    @SerializedName("PAYER")
    public String payer;
    /**
     * TOTAL is a string, so a sum arrives as its text, for example 1200.50 as "1200.50"; adding up
     * rows means parsing each total first.
     */
    @SerializedName("TOTAL")
    public String total;
    @SerializedName("CREATETIME")
    public String createTime;
    @SerializedName("CREATORNAME")
    public String creatorName;
    /**
     * A key absent from the row leaves its time or name null, so code reading getAuditTime or
     * getPrintTime must allow null.
     */
    @SerializedName("AUDITTIME")
    public String auditTime;
    @SerializedName("AUDITORNAME")
    public String auditorName;
    @SerializedName("PRINTTIME")
    public String printTime;
    @SerializedName("PRINTORNAME")
    public String printorName;
    @SerializedName("ACCEPTTIME")
    public String acceptTime;
    @SerializedName("ACCEPTERNAME")
    public String accepterName;

    public String getCompany() {
        return this.company;
    }

    public String getClient() {
        return this.client;
    }

    public String getPayer() {
        return this.payer;
    }

    public String getTotal() {
        return this.total;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public String getCreatorName() {
        return this.creatorName;
    }

    public String getAuditTime() {
        return this.auditTime;
    }

    public String getAuditorName() {
        return this.auditorName;
    }

    public String getPrintTime() {
        return this.printTime;
    }

    public String getPrintorName() {
        return this.printorName;
    }

    public String getAcceptTime() {
        return this.acceptTime;
    }

    public String getAccepterName() {
        return this.accepterName;
    }
}
