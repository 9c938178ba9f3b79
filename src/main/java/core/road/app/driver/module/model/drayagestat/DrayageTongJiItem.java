/*
 * Plain data for one drayage trip record. The field names are lowercase and unannotated, so any
 * name-based JSON mapping must use exactly these keys; the getters expose the same fields under
 * camel-case names.
 */
package core.road.app.driver.module.model.drayagestat;

/**
 * 短倒任务统计明细中的一条出车记录
 */
public class DrayageTongJiItem {
    public String id;
    public String truckno;
    /**
     * ctnno1 and ctnno2 are separate fields, so a record holds at most two such values.
     */
    public String ctnno1;
    public String ctnno2;
    public String startname;
    public String endname;
    /**
     * The start and the end each carry a name, an address and a city in separate fields.
     */
    public String startaddress;
    public String startcity;
    public String endaddress;
    public String endcity;
    /** 0 时可删除 */
    public String status;
    public String companyshortname;
    /**
     * inserttime is kept as the server's string, and nothing here parses it.
     */
    public String inserttime;

    public String getId() {
        return id;
    }

    public String getTruckNo() {
        return truckno;
    }

    public String getCtnNo1() {
        return ctnno1;
    }

    public String getCtnNo2() {
        return ctnno2;
    }

    public String getStartName() {
        return startname;
    }

    public String getEndName() {
        return endname;
    }

    public String getStartAddress() {
        return startaddress;
    }

    public String getStartCity() {
        return startcity;
    }

    public String getEndAddress() {
        return endaddress;
    }

    public String getEndCity() {
        return endcity;
    }

    public String getStatus() {
        return status;
    }

    public String getCompanyShortName() {
        return companyshortname;
    }

    public String getInsertTime() {
        return inserttime;
    }
}
