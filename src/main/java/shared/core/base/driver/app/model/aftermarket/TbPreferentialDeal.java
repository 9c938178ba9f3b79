/*
 * Holds one deal record. It serves as the form's request body and as the parsed reply of the
 * commit and list requests. Every field is a String that Gson fills by field name, so the field
 * names must match the JSON keys the server uses.
 */
package shared.core.base.driver.app.model.aftermarket;

/**
 * 优惠成交记录：记录人（userCode）为扫码所得用户（itemTag，名称 userName）按优惠类型（actionType）登记的成交；isDelete "0" 正常，"1" 已作废
 */
public class TbPreferentialDeal {

    /**
     * The only value DealDeleteTask sends to void a record.
     */
    public String id;
    public String userCode;
    public String itemTag;
    /**
     * Shown on the form after the lookup and in the void confirmation.
     */
    public String userName;
    /**
     * Copied into the form's promoType after the lookup, then written back on submit.
     */
    public String actionType;
    public String linker;
    public String linkNo;
    /**
     * Raw text from the price field; blank means the request is only a lookup.
     */
    public String price;
    /**
     * Kept as text, like price, with no number check here.
     */
    public String quantity;
    public String remark;
    /**
     * Text as sent by the server; this class does not parse it.
     */
    public String dealTime;
    public String isDelete;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getItemTag() {
        return itemTag;
    }

    public void setItemTag(String itemTag) {
        this.itemTag = itemTag;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public String getLinker() {
        return linker;
    }

    public void setLinker(String linker) {
        this.linker = linker;
    }

    public String getLinkNo() {
        return linkNo;
    }

    public void setLinkNo(String linkNo) {
        this.linkNo = linkNo;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getDealTime() {
        return dealTime;
    }

    public void setDealTime(String dealTime) {
        this.dealTime = dealTime;
    }

    public String getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }
}
