package app.roadtrans.core.driver.main.model.purchase;

/**
 * A category of goods in the cart screen: its id (the goods' typeId), sort place, name and status.
 */
public class PurchaseType {
    private Integer id;
    private Integer sort;
    private String name;
    private String status;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
