/*
 * Gson-mapped body of a bulk month card order: the outer object carries who ordered, how it pays
 * and the card type, and items holds one entry per truck with its plate, chosen months and unit
 * price. The SerializedName annotations fix the lowercase JSON keys, so renaming a Java field
 * leaves the wire format unchanged, while editing an annotation changes it.
 */
package shared.transport.android.app.driver.model.monthcard;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.List;

/**
 * 批量月卡订单（以 JSON 提交）：下单人、平台、订单类型、支付方式、操作人、卡类型与每辆车所购月份
 */
public class MonthCardOrder {
    @SerializedName("userid")
    public String userId;
    @SerializedName("platform")
    public String platform;
    @SerializedName("ordertype")
    public String orderType;
    @SerializedName("paytype")
    public String payType;
    @SerializedName("operatorid")
    public String operatorId;
    @SerializedName("cardtype")
    public String cardType;
    @SerializedName("items")
    public List<Item> items;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    /** 一辆车：车牌、所购月份（yyyy-MM）、单价 */
    public static class Item {
        @SerializedName("truckno")
        public String truckNo;
        @SerializedName("months")
        public List<String> months;
        /**
         * BigDecimal is written by Gson as a JSON number, so the price keeps its exact decimal
         * digits.
         */
        @SerializedName("unitprice")
        public BigDecimal unitPrice;

        public void setTruckNo(String truckNo) {
            this.truckNo = truckNo;
        }

        public void setMonths(List<String> months) {
            this.months = months;
        }

        public void setUnitPrice(BigDecimal unitPrice) {
            this.unitPrice = unitPrice;
        }
    }
}
