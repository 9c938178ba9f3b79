package f.n.a.b.a.o.dispatch;

/**
 * A container line of a demand (getCtnInfoByDemandId): size code and container master.
 */
public class DemandItem {

    private int id;

    private String sizeCode;

    private String masterName;

    public int getId() {
        return id;
    }

    public String getSizeCode() {
        return sizeCode;
    }

    public String getMasterName() {
        return masterName;
    }

    /** The text the business-container screen shows and splits on '-': size-master. */
    @Override
    public String toString() {
        return sizeCode + "-" + masterName;
    }
}
