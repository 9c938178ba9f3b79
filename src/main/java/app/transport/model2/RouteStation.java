/*
 * Holds one toll station on a route: code, name and a type string, with getters and setters.
 */
package app.transport.model2;

/**
 * 运输路线上的收费站点
 */
public class RouteStation {

    public String stationCode;
    public String stationName;
    // 站点类型："0" 普通站，"3" 桥
    public String routeType;

    public RouteStation() {
    }

    public String getStationCode() {
        return stationCode;
    }

    public void setStationCode(String stationCode) {
        this.stationCode = stationCode;
    }

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public String getRouteType() {
        return routeType;
    }

    public void setRouteType(String routeType) {
        this.routeType = routeType;
    }

    /**
     * getCode and getName read the same fields as getStationCode and getStationName, so the two
     * accessor pairs always agree.
     */
    public String getCode() {
        return stationCode;
    }

    public String getName() {
        return stationName;
    }
}
