/*
 * One row of a batch month-card purchase. The count and the amount are derived from buyTimes
 * rather than stored, so adding or removing a bought month changes both at once.
 */
package common.core.lib.app.module.model.monthcard;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 批量购买月卡的一行：车辆（车牌、车牌颜色）、卡类型、已有月份、所购月份（张数即月份数）、单价与金额，
 * 以及在列表中的位置
 */
public class BuyMonthCardItem {
    public String truckNo;
    public String plateColor;
    public String cardType;
    public List<String> effectiveTimes = new ArrayList<>();
    public List<String> buyTimes = new ArrayList<>();
    public BigDecimal unitPrice = BigDecimal.ZERO;
    public int position;

    public String getTruckNo() {
        return truckNo;
    }

    public String getPlateColor() {
        return plateColor;
    }

    public String getCardType() {
        return cardType;
    }

    public List<String> getEffectiveTimes() {
        return effectiveTimes;
    }

    public List<String> getBuyTimes() {
        return buyTimes;
    }

    /** 所购月份（下单时的 months） */
    public List<String> getMonths() {
        // getMonths and getBuyTimes return the same list, so a change made through either one is
        // seen by both.
        return buyTimes;
    }

    public int getBuyNum() {
        // Each entry in buyTimes counts as one card, including repeated entries.
        return buyTimes.size();
    }

    public BigDecimal getUnitPrice() {
        return unitPrice;
    }

    /** 单价 × 所购月份数 */
    public BigDecimal getTotalAmount() {
        // For example, a unit price of 30.00 and three months give 90.00. With the default price
        // of zero, the amount is zero whatever is bought.
        return unitPrice.multiply(new BigDecimal(getBuyNum()));
    }

    public BigDecimal getAmount() {
        return getTotalAmount();
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
