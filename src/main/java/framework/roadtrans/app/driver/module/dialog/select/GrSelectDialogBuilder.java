/*
 * Select-dialog builder for workers. It turns a worker list into display strings and lets the
 * caller choose whether the built dialog can be cancelled; cancelable defaults to true.
 */
package framework.roadtrans.app.driver.module.dialog.select;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.notify.PercentDialog;
import framework.roadtrans.app.driver.module.model.worker.GrAccountInfo;

/**
 * 工人选择框：按“姓名（账号）”列出工人，选中项的位置即工人列表中的位置
 */
public class GrSelectDialogBuilder extends PercentDialog.SelectDialogBuilder {
    public boolean cancelable = true;

    public GrSelectDialogBuilder(Context context) {
        super(context);
    }

    public void setGrItems(List<GrAccountInfo> grList) {
        List<String> names = new ArrayList<>();
        for (GrAccountInfo info : grList) {
            // For example, name N and account A give N（A）, with full-width brackets; a null field
            // prints as the text null.
            names.add(info.getName() + "（" + info.getAccount() + "）");
        }
        setItems(names);
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    @Override
    public PercentDialog build() {
        PercentDialog dialog = super.build();
        // This is applied after super.build(), so the flag overrides whatever the base builder
        // set.
        dialog.setCancelable(cancelable);
        return dialog;
    }
}
