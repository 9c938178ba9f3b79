/*
 * Holds a vehicle with its driver's contact and ID fields. Every field is a public string with a
 * getter and no setter.
 */
package f.n.a.b.a.o.dispatch;

/**
 * 车辆与司机联系信息
 */
public class PhoneTruck {

    public String confirmTime;
    public String deadTime;
    public String driverName;
    public String id;
    public String idNumber;
    public String name;
    public String phone;
    public String tel;
    public String truckNo;

    /**
     * The explicit no-argument constructor sets nothing, so every field stays null until it is
     * assigned directly.
     */
    public PhoneTruck() {
    }

    public String getConfirmTime() {
        return confirmTime;
    }

    public String getDeadTime() {
        return deadTime;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getId() {
        return id;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getTel() {
        return tel;
    }

    public String getTruckNo() {
        return truckNo;
    }
}
