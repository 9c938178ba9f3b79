/*
 * Holds one weighbridge record as Gson fills it from keys that start with a capital letter, each
 * getter returning its field unchanged. Weight, Record, Operator and Balance each come as a pair
 * numbered 1 and 2.
 */
package cargo.model;

import com.google.gson.annotations.SerializedName;

/**
 * Weighbridge record: keys as the list layout names them, values kept as strings.
 */
public class TaskListRecord {
    /**
     * Keys match by exact case, so Code fills code, while code or CODE leaves it null.
     */
    @SerializedName("Code")
    public String code;
    @SerializedName("Ticket")
    public String ticket;
    @SerializedName("Truck")
    public String truck;
    @SerializedName("Weight1")
    public String weight1;
    @SerializedName("Weight2")
    public String weight2;
    /**
     * NetWeight is taken as sent, never computed here from Weight1 and Weight2; with texts such as
     * "40.2", "15.1" and "25.1", any check that they agree must parse all three first.
     */
    @SerializedName("NetWeight")
    public String netWeight;
    @SerializedName("Amount")
    public String amount;
    @SerializedName("Record1")
    public String record1;
    @SerializedName("Record2")
    public String record2;
    @SerializedName("Operator1")
    public String operator1;
    @SerializedName("Operator2")
    public String operator2;
    @SerializedName("Remark")
    public String remark;
    @SerializedName("Balance1")
    public String balance1;
    @SerializedName("Balance2")
    public String balance2;

    public String getCode() {
        return this.code;
    }

    public String getTicket() {
        return this.ticket;
    }

    public String getTruck() {
        return this.truck;
    }

    public String getWeight1() {
        return this.weight1;
    }

    public String getWeight2() {
        return this.weight2;
    }

    public String getNetWeight() {
        return this.netWeight;
    }

    public String getAmount() {
        return this.amount;
    }

    public String getRecord1() {
        return this.record1;
    }

    public String getRecord2() {
        return this.record2;
    }

    public String getOperator1() {
        return this.operator1;
    }

    public String getOperator2() {
        return this.operator2;
    }

    public String getRemark() {
        return this.remark;
    }

    public String getBalance1() {
        return this.balance1;
    }

    public String getBalance2() {
        return this.balance2;
    }
}
