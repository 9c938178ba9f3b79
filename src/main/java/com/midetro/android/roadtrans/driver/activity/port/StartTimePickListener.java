/*
 * Puts the date picked for the start field into that field, using the shared format. It then
 * copies the shown text into the activity's startTime filter and reloads the list from page 1.
 */
package com.midetro.android.roadtrans.driver.activity.port;

import com.midetro.android.library.view.datetime.DateTimeDialog;

import java.util.Date;

public class StartTimePickListener implements DateTimeDialog.DateSelectListener{
    private final  StartTimeClickListener owner;

    public StartTimePickListener(StartTimeClickListener owner){
        this.owner = owner;
    }
    @Override
    public void onDateSelected(Date date) {
        //设置界面上的时间字符串
        owner.view.setText(owner.format.format(date));
        owner.activity.startTime = owner.view.getText().toString();
        //执行列表查询操作
        owner.activity.loadOrders(true);
    }
}
