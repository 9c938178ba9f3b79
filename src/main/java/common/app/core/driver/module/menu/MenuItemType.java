package common.app.core.driver.module.menu;

import com.midetro.android.roadtrans.driver.R;

/**
 * Items of the network-freight transport menu: the enum name is the item's title, shown with
 * its label text and icon.
 */
public enum MenuItemType {
    运单列表("运单列表", R.mipmap.ic_shipping_note),
    派车列表("派车列表", R.mipmap.ic_job_order),
    交易码派车("交易码派车", R.mipmap.ic_dealno_claim),
    生成账单("生成账单", R.mipmap.ic_bill_create),
    抢单列表("抢单列表", R.mipmap.ic_scramble_shipping_note),
    运输任务_无车("运输任务", R.mipmap.ic_transport),
    车队任务("车队任务", R.mipmap.ic_mywork_sheet),
    短倒运输("短倒运输", R.mipmap.ic_drayage_yewuxiang),
    今日打卡("今日打卡", R.mipmap.ic_clock_in),
    我的任务("我的任务", R.mipmap.ic_mywork_sheet),
    短倒任务统计("短倒任务统计", R.mipmap.ic_task_search);

    private final String label;
    private final int iconRes;

    MenuItemType(String label, int iconRes) {
        this.label = label;
        this.iconRes = iconRes;
    }

    public String getTitle() {
        return name();
    }

    public String getLabel() {
        return label;
    }

    public int getIconRes() {
        return iconRes;
    }

    /** The title, as the drayage menu keeps it per grid position. */
    public String getTag() {
        return getTitle();
    }

    /** Same as {@link #fromTitle(String)}. */
    public static MenuItemType fromTag(String tag) {
        return fromTitle(tag);
    }

    /**
     * The item whose title is given; null for an unknown title.
     */
    public static MenuItemType fromTitle(String title) {
        for (MenuItemType item : values()) {
            if (item.getTitle().equals(title)) {
                return item;
            }
        }
        return null;
    }
}
