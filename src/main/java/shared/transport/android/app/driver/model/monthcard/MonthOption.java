/*
 * Mutable state of one month cell: the month text, whether it may be picked, and whether it is
 * picked. getLabel returns the month itself and isSelected returns checked, so each of those pairs
 * always agrees.
 */
package shared.transport.android.app.driver.model.monthcard;

/**
 * 可选的一个月份（yyyy-MM）：是否可选（已有月卡的月份不可选）、是否选中
 */
public class MonthOption {
    public String month;
    public boolean enabled;
    public boolean checked;

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    /** 显示的文字即月份 */
    public String getLabel() {
        return month;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isChecked() {
        return checked;
    }

    /** 选中即 checked */
    public boolean isSelected() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
