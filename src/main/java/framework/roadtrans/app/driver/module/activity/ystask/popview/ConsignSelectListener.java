/*
 * Select-dialog callback for the drawer's consign picker. It copies the chosen entry's consign
 * number into consignNo, which the submit request sends, and shows the item text.
 */
package framework.roadtrans.app.driver.module.activity.ystask.popview;

import com.midetro.android.roadtrans.driver.activity.ystask.popview.YsYktTaskConsignEditDrawerPopView;

import app.notify.PercentDialog;

/**
 * 选中一条未完成的委托：记下委托号并显示
 */
public class ConsignSelectListener extends PercentDialog.SelectDialogBuilder.OnItemSelectListener {
    public final YsYktTaskConsignEditDrawerPopView popView;

    public ConsignSelectListener(YsYktTaskConsignEditDrawerPopView popView) {
        this.popView = popView;
    }

    @Override
    public void onItemSelected(String item, int position) {
        // position indexes popView.consignList, so the dialog must list its items in the same
        // order as that list.
        popView.consignNo = popView.consignList.get(position).getConsign();
        popView.wtNoText = item;
        popView.wtNoTextView.setText(item);
    }
}
