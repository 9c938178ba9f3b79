package support.core.module.app.client.model.common;

/**
 * 购买/充值选择项：itemType 区分固定金额项与自由输入项，data 为显示的金额文字
 */
public class BuyItem {
    public final int itemType;
    /** The same type under the name the month card adapter reads */
    public final int viewType;
    public final Object data;

    public BuyItem(int itemType, String data) {
        this.itemType = itemType;
        this.viewType = itemType;
        this.data = data;
    }
}
