/*
 * Holds one quote's details as public fields with read-only getters, and has no setters or logic.
 * Values get in only by direct field assignment, so a freshly built object has null strings and 0
 * for price, weight and the three counts. The quantities are of mixed kinds: price and weight are
 * floats, quoteAmount is text, and the vehicle and trip counts are ints.
 */
package app.data.model;

/**
 * 报价基本信息
 */
public class BjBasicInfo {

    public String address;
    public String bjId;
    public String city;
    public String deliveryMode;
    public String endDate;
    public String id;
    public String loadInfo;
    public String message;
    public String newFlag;
    public String ownerName;
    public String phone;
    /**
     * Kept as a number beside the quoteAmount text; nothing here derives one from the other.
     */
    public float price;
    public String quoteAmount;
    public int requestedVehicleCount;
    public String shipperName;
    public String startDate;
    public String status;
    public String statusCode;
    public String title;
    public int tripCount;
    public String truckNum;
    public int vehicleCount;
    public float weight;

    /**
     * Builds an empty record to be filled field by field; nothing is checked or defaulted beyond
     * the language's null and 0.
     */
    public BjBasicInfo() {
    }

    public String getAddress() {
        return address;
    }

    public String getBjId() {
        return bjId;
    }

    public String getCity() {
        return city;
    }

    public String getDeliveryMode() {
        return deliveryMode;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getId() {
        return id;
    }

    public String getLoadInfo() {
        return loadInfo;
    }

    public String getMessage() {
        return message;
    }

    public String getNewFlag() {
        return newFlag;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getPhone() {
        return phone;
    }

    public float getPrice() {
        return price;
    }

    public String getQuoteAmount() {
        return quoteAmount;
    }

    public int getRequestedVehicleCount() {
        return requestedVehicleCount;
    }

    public String getShipperName() {
        return shipperName;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getTitle() {
        return title;
    }

    public int getTripCount() {
        return tripCount;
    }

    public String getTruckNum() {
        return truckNum;
    }

    public int getVehicleCount() {
        return vehicleCount;
    }

    public float getWeight() {
        return weight;
    }
}
