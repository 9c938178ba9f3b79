/*
 * Carries one route search result: start, end, distance and price, kept as strings exactly as set,
 * with no parsing or units applied.
 */
package app.transport.model2;

/**
 * 线路查询结果
 */
public class SearchRouteItem {

    public String distance;
    public String end;
    public String price;
    public String start;

    public SearchRouteItem() {
    }

    public String getDistance() {
        return distance;
    }

    public String getEnd() {
        return end;
    }

    public String getPrice() {
        return price;
    }

    public String getStart() {
        return start;
    }
}
