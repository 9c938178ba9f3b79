/*
 * Puts the date picked for the end field into that field, using the shared format. It then copies
 * the shown text into the activity's endTime filter and reloads the list from page 1.
 */
package com.midetro.android.roadtrans.driver.activity.port;

import com.midetro.android.library.view.datetime.DateTimeDialog;

import java.util.Date;

public class EndTimePickListener implements DateTimeDialog.DateSelectListener {
    private final   EndTimeClickListener owner;

    public EndTimePickListener(EndTimeClickListener owner){
        this.owner = owner;
    }


    @Override
    public void onDateSelected(Date date) {
        //设置界面上的时间字符串
        owner.view.setText(owner.format.format(date));
        owner.activity.endTime = owner.view.getText().toString();
        //执行列表查询操作
        owner.activity.loadOrders(true);
    }
}
