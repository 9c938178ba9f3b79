/*
 * Holds one ship listing, which Gson fills from JSON or a caller builds field by field through
 * setters. Every field is a String, including numeric-looking values such as price, speed, weight
 * and capacity. Several methods write the same field: setType, setDealType and noopSpeed all set
 * type, and setUserId and noopPrice both set userId, so whichever runs last decides the value.
 * msgtime and publishercompname can enter only through Gson or a direct field write, because their
 * setters keep nothing.
 */
package cargo.model;

import com.google.gson.annotations.SerializedName;

public class BoatInfo {
    @SerializedName("address")
    public String address;
    @SerializedName("beam")
    public String beam;
    @SerializedName("boatage")
    public String boatAge;
    @SerializedName("boatclass")
    public String boatClass;
    @SerializedName("boatflag")
    public String boatFlag;
    @SerializedName("boattype")
    public String boatType;
    @SerializedName("buildplace")
    public String buildPlace;
    @SerializedName("buildtime")
    public String buildTime;
    @SerializedName("capacity")
    public String capacity;
    @SerializedName("cargonumber")
    public String cargoNumber;
    @SerializedName("chief")
    public String chief;
    @SerializedName("deeptype")
    public String deepType;
    @SerializedName("deliverydate")
    public String deliveryDate;
    @SerializedName("deliveryplace")
    public String deliveryPlace;
    @SerializedName("draftcap")
    public String draftCap;
    @SerializedName("email")
    public String email;
    @SerializedName("hatch")
    public String hatch;
    @SerializedName("host")
    public String host;
    /**
     * The id is text like every other field, so no number parsing or range check happens here.
     */
    @SerializedName("id")
    public String id;
    @SerializedName("linker")
    public String linker;
    @SerializedName("linkno")
    public String linkNo;
    /**
     * Because setMsgTime stores nothing, msgTime comes only from Gson or a direct field write, and
     * getMsgTime returns null on a listing built through setters alone.
     */
    @SerializedName("msgtime")
    public String msgTime;
    @SerializedName("price")
    public String price;
    /**
     * Like msgTime, publisherCompName is only filled by Gson or a direct field write, since its
     * setter stores nothing.
     */
    @SerializedName("publishercompname")
    public String publisherCompName;
    @SerializedName("remark")
    public String remark;
    @SerializedName("sailingarea")
    public String sailingArea;
    /**
     * speed is written only by setSpeed; noopSpeed, despite its name, does not touch this field.
     */
    @SerializedName("speed")
    public String speed;
    @SerializedName("weight")
    public String weight;

    public String getSpeed() {
        return this.speed;
    }

    /**
     * Returned exactly as stored; an absent weight key leaves null and an empty one leaves an
     * empty string, so callers must handle both before parsing.
     */
    public String getWeight() {
        return this.weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getAddress() {
        return this.address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBeam() {
        return this.beam;
    }

    public String getBoatAge() {
        return this.boatAge;
    }

    public String getBoatClass() {
        return this.boatClass;
    }

    public String getBoatFlag() {
        return this.boatFlag;
    }

    public String getBoatType() {
        return this.boatType;
    }

    public String getBuildPlace() {
        return this.buildPlace;
    }

    public String getBuildTime() {
        return this.buildTime;
    }

    public String getCapacity() {
        return this.capacity;
    }

    public String getCargoNumber() {
        return this.cargoNumber;
    }

    public String getChief() {
        return this.chief;
    }

    public String getDeepType() {
        return this.deepType;
    }

    public String getDeliveryDate() {
        return this.deliveryDate;
    }

    public String getDeliveryPlace() {
        return this.deliveryPlace;
    }

    public String getDraftCap() {
        return this.draftCap;
    }

    public String getEmail() {
        return this.email;
    }

    public String getHatch() {
        return this.hatch;
    }

    public String getHost() {
        return this.host;
    }

    public String getId() {
        return this.id;
    }

    public String getLinker() {
        return this.linker;
    }

    public String getLinkNo() {
        return this.linkNo;
    }

    public String getMsgTime() {
        return this.msgTime;
    }

    /**
     * price is written only by setPrice; noopPrice writes userId instead.
     */
    public String getPrice() {
        return this.price;
    }

    public String getPublisherCompName() {
        return this.publisherCompName;
    }

    public String getRemark() {
        return this.remark;
    }

    public String getSailingArea() {
        return this.sailingArea;
    }

    public void setBeam(String beam) {
        this.beam = beam;
    }

    public void setBoatAge(String boatAge) {
        this.boatAge = boatAge;
    }

    public void setBoatClass(String boatClass) {
        this.boatClass = boatClass;
    }

    public void setBoatFlag(String boatFlag) {
        this.boatFlag = boatFlag;
    }

    public void setBoatType(String boatType) {
        this.boatType = boatType;
    }

    public void setBuildPlace(String buildPlace) {
        this.buildPlace = buildPlace;
    }

    public void setBuildTime(String buildTime) {
        this.buildTime = buildTime;
    }

    public void setCapacity(String capacity) {
        this.capacity = capacity;
    }

    public void setCargoNumber(String cargoNumber) {
        this.cargoNumber = cargoNumber;
    }

    public void setChief(String chief) {
        this.chief = chief;
    }

    public void setDeepType(String deepType) {
        this.deepType = deepType;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public void setDeliveryPlace(String deliveryPlace) {
        this.deliveryPlace = deliveryPlace;
    }

    public void setDraftCap(String draftCap) {
        this.draftCap = draftCap;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setHatch(String hatch) {
        this.hatch = hatch;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLinker(String linker) {
        this.linker = linker;
    }

    public void setLinkNo(String linkNo) {
        this.linkNo = linkNo;
    }

    // No-op: the value is not stored.
    public void setMsgTime(String msgTime) {}

    public void setPrice(String price) {
        this.price = price;
    }

    // No-op: the value is not stored.
    public void setPublisherCompName(String publisherCompName) {}

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSailingArea(String sailingArea) {
        this.sailingArea = sailingArea;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    /**
     * status, userId and type are declared after the setters but Gson still maps them, since it
     * reads fields regardless of where they appear in the class.
     */
    @SerializedName("status")
    public String status;
    /**
     * No getter reads userId; after setUserId or noopPrice it is reachable only through the public
     * field.
     */
    @SerializedName("userId")
    public String userId;
    /** Kind of listing (rent, lease, sale, want-to-buy). */
    @SerializedName("type")
    public String type;

    /**
     * The value is stored as given, with no check against any set of allowed statuses.
     */
    public void setStatus(String value) {
        this.status = value;
    }

    public void setUserId(String value) {
        this.userId = value;
    }

    /**
     * Shares type with setDealType and noopSpeed, so calling more than one overwrites:
     * setType("2") followed by noopSpeed("1") leaves getType() returning "1".
     */
    public void setType(String value) {
        this.type = value;
    }

    /** The kind of deal is the listing's type. */
    public void setDealType(String value) {
        // Writes the same field as setType, so the two calls are interchangeable and the later one
        // wins.
        this.type = value;
    }

    public String getType() {
        return this.type;
    }

    public String getStatus() {
        return this.status;
    }

    /**
     * AddShipToBuyActivity's call noopSpeed("1") sits where the other publishers set the listing
     * type, and WantToBuyShipActivity lists type "1": the value is the listing type.
     */
    public void noopSpeed(String value) {
        // Stores into type rather than speed, so it replaces any value set earlier by setType or
        // setDealType.
        this.type = value;
    }

    /** AddShipToBuyActivity passes the user id here, where ShipSellReleaseActivity calls setUserId. */
    public void noopPrice(String value) {
        // Stores into userId rather than price, so a later setUserId call replaces this value and
        // price is left untouched.
        this.userId = value;
    }
}
