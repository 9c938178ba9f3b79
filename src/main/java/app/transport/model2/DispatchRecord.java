/*
 * Holds one dispatch record as public String fields, each with a plain getter and no setter, so
 * instances are filled by assigning the fields directly.
 */
package app.transport.model2;

/**
 * 派车记录
 */
public class DispatchRecord {

    /**
     * amount is kept as text, so any arithmetic on it needs parsing by the caller.
     */
    public String amount;
    public String consignee;
    public String detail;
    public String dispatchCode;
    public String dispatchNo;
    public String fifthText;
    /**
     * flag and jsFlag are separate strings; this class never reads or compares them.
     */
    public String flag;
    public String fourthText;
    /**
     * fromCity, toCity, loadCity and unloadCity are independent values; no getter falls back from
     * one to another.
     */
    public String fromCity;
    public String jsFlag;
    public String lastText;
    public String loadCity;
    public String palletId;
    /**
     * The text slots title, subtitle, primaryText through fifthText and lastText are stored as
     * given; nothing here formats or joins them.
     */
    public String primaryText;
    public String secondaryText;
    public String status;
    public String subtitle;
    public String thirdText;
    public String title;
    public String toCity;
    public String tradeType;
    public String unloadCity;

    /**
     * The only constructor; every field stays null until it is assigned.
     */
    public DispatchRecord() {
    }

    public String getAmount() {
        return amount;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getDetail() {
        return detail;
    }

    public String getDispatchCode() {
        return dispatchCode;
    }

    public String getDispatchNo() {
        return dispatchNo;
    }

    public String getFifthText() {
        return fifthText;
    }

    public String getFlag() {
        return flag;
    }

    public String getFourthText() {
        return fourthText;
    }

    public String getFromCity() {
        return fromCity;
    }

    public String getJsFlag() {
        return jsFlag;
    }

    public String getLastText() {
        return lastText;
    }

    public String getLoadCity() {
        return loadCity;
    }

    public String getPalletId() {
        return palletId;
    }

    public String getPrimaryText() {
        return primaryText;
    }

    public String getSecondaryText() {
        return secondaryText;
    }

    public String getStatus() {
        return status;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getThirdText() {
        return thirdText;
    }

    public String getTitle() {
        return title;
    }

    public String getToCity() {
        return toCity;
    }

    public String getTradeType() {
        return tradeType;
    }

    public String getUnloadCity() {
        return unloadCity;
    }
}
