/*
 * Plain holder for one goods item, filled through setters; typeId links it to a PurchaseType id,
 * and the cart list groups its rows and headers by it.
 */
package app.roadtrans.core.driver.main.model.purchase;

import java.math.BigDecimal;
import java.util.List;

/**
 * One goods item of the cart screen, with the number of it picked (count).
 */
public class PurchaseItem {
    /**
     * Can only be set; this class has no getter for it.
     */
    private String id;
    private String name;
    private String description;
    private int typeId;
    private String typeName;
    /**
     * BigDecimal keeps the price exact for currency formatting.
     */
    private BigDecimal price;
    /**
     * May be null; it can be set but is not read anywhere in this class.
     */
    private Integer sortIndex;
    private List<String> tags;
    /**
     * Number of this item picked; 0 until set.
     */
    private int count;

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public void setSortIndex(Integer sortIndex) {
        this.sortIndex = sortIndex;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
