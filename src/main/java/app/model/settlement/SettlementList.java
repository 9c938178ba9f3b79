/*
 * Groups statement entries for display and selection: a list of named groups, each holding
 * checked, remaining and detail item lists, a selected flag and a label, with each item carrying a
 * title and a flagged mark. Every nested class implements Serializable so the whole tree can go
 * through Java serialization, which works only if the List instances it holds are themselves
 * serializable.
 */
package app.model.settlement;

import java.io.Serializable;
import java.util.List;

/**
 * 获取对账单列表
 */
public class SettlementList implements Serializable {

    public List<SettlementGroup> items;

    /**
     * Returns the items list as a raw List, so callers get elements typed as Object and must cast
     * them to SettlementGroup.
     */
    public List getItems() {
        return items;
    }

    public static class SettlementGroup implements Serializable{

        public String name;
        /**
         * The three lists start null. setCheckedItems and setRemainingItems replace the reference,
         * and details has no setter here, so it is filled by direct field access or by
         * deserialization.
         */
        public List<SettlementItem> checkedItems;
        public List<SettlementItem> remainingItems;
        public List<SettlementItem> details;
        public boolean selected = false;
        public String label="";

        public void setSelected(boolean selected){
            this.selected=selected;
        }

        public List<SettlementItem> getCheckedItems() {
            return checkedItems;
        }

        public String getLabel() {
            return label;
        }

        public List<SettlementItem> getRemainingItems() {
            return remainingItems;
        }

        public List<SettlementItem> getDetails() {
            return details;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setCheckedItems(List<SettlementItem> checkedItems) {
            this.checkedItems = checkedItems;
        }

        public void setRemainingItems(List<SettlementItem> remainingItems) {
            this.remainingItems = remainingItems;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getName() {
            return name;
        }

        public static class SettlementItem implements Serializable {

            public String title;
            public boolean flagged;

            public void setFlagged(boolean flagged) {
                this.flagged = flagged;
            }

            public boolean isFlagged() {
                return flagged;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
