/*
 * One row of the drayage-task statistics. count is a boxed Integer, so it is null when absent and
 * must be checked before unboxing.
 */
package core.road.app.driver.module.model.drayagetask;

/**
 * 短倒任务统计的一行：某车队某车辆某天的短倒任务数
 */
public class DrayageTaskStat {
    public String time;
    public Integer count;
    public String carriercompcode;
    public String truckno;

    public String getTime() {
        return time;
    }

    public Integer getCount() {
        return count;
    }

    public String getCarrierCompCode() {
        return carriercompcode;
    }

    public String getTruckNo() {
        return truckno;
    }
}
