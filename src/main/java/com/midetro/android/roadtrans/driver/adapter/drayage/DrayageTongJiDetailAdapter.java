/*
 * Binds one driving record per row: truck number, a route line from formatRoute, an address line
 * from formatAddress, two container numbers that fall back to 无 when blank, the company short name
 * and the insert time. The delete button is shown and registered as a child click target only for
 * records whose status is the string "0". Both format helpers are public and read only the item
 * passed in.
 */
package com.midetro.android.roadtrans.driver.adapter.drayage;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.midetro.android.roadtrans.driver.R;

import core.road.app.driver.module.model.drayagestat.DrayageTongJiItem;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 某个港口司机汇总详情的数据Adapter
 */
public class DrayageTongJiDetailAdapter extends BaseQuickAdapter<DrayageTongJiItem, BaseViewHolder> {

    public DrayageTongJiDetailAdapter(int layoutResId, @Nullable List<DrayageTongJiItem> data) {
        super(layoutResId, data);
        this.openLoadAnimation(1);
    }

    @Override
    public void convert(BaseViewHolder helper, DrayageTongJiItem item) {

        helper.setText(R.id.list_item_drayage_tongji_detaillist_truckno_textView, item.getTruckNo());
        helper.setText(R.id.list_item_drayage_tongji_detaillist_wtno_endwtno_textView, formatRoute(item));
        helper.setText(R.id.list_item_drayage_tongji_detaillist_address_textView, formatAddress(item));

        // isNotBlank treats null, empty and whitespace-only values as missing, so a container
        // number of "  " is shown as 箱号1：无.
        if(StringUtils.isNotBlank(item.getCtnNo1())) {
            helper.setText(R.id.list_item_drayage_tongji_detaillist_ctnno1_textview, "箱号1：" + item.getCtnNo1());
        }
        else{
            helper.setText(R.id.list_item_drayage_tongji_detaillist_ctnno1_textview, "箱号1：无");
        }

        if(StringUtils.isNotBlank(item.getCtnNo2())){
            helper.setText(R.id.list_item_drayage_tongji_detaillist_ctnno2_textview,"箱号2：" + item.getCtnNo2());
        }
        else{
            helper.setText(R.id.list_item_drayage_tongji_detaillist_ctnno2_textview,"箱号2：无");
        }

        //当且仅当item的状态为0时，才显示删除按钮
        if(StringUtils.equals("0", item.getStatus())){
            // Visibility is set in both branches because rows are recycled. Without the else, a
            // row reused from a status "0" record would keep a visible delete button.
            helper.setVisible(R.id.list_item_drayage_tongji_detaillist_delete_btn, true);
            // Taps on the delete button reach the host's child click listener. The adapter itself
            // removes nothing.
            helper.addOnClickListener(R.id.list_item_drayage_tongji_detaillist_delete_btn);
        }
        else{
            helper.setVisible(R.id.list_item_drayage_tongji_detaillist_delete_btn, false);
        }

        helper.setText(R.id.list_item_drayage_tongji_detaillist_companyshortname, item.getCompanyShortName());

        helper.setText(R.id.list_item_drayage_tongji_inserttime, item.getInsertTime());
    }

    /**
     * 对某一条出车记录的路线信息进行格式化，以方便显示
     * @param item      该条出车记录
     * @return          格式化后的路线信息
     */
    public String formatRoute(DrayageTongJiItem item){
        // With start "A" and end "B" the result is "A ➞ B". With only the start it is "A", with
        // only the end it is "B", and with neither it is an empty string.
        if (StringUtils.isNotBlank(item.getStartName()) && StringUtils.isNotBlank(item.getEndName())) {
            return item.getStartName() + " ➞ " + item.getEndName();
        }
        else if(StringUtils.isNotBlank(item.getStartName())){
            return item.getStartName();
        }
        else if(StringUtils.isNotBlank(item.getEndName())){
            return  item.getEndName();
        }
        return "";
    }


    /**
     * 对某一条出车记录的地址信息进行格式化，以方便显示
     * @param item      该条出车记录
     * @return          格式化后的地址信息
     */
    public String formatAddress(DrayageTongJiItem item){
        // Each side uses the detailed address when it is not blank and the city otherwise. The
        // city is used as it is, even when blank, and the arrow is always added. For example, a
        // blank start address with city "X" and end address "Y" gives "X ➞ Y".
        String startAddress = "";
        String endAddress = "";
        if(StringUtils.isNotBlank(item.getStartAddress())){
            startAddress = item.getStartAddress();
        }
        else{
            startAddress = item.getStartCity();
        }

        if(StringUtils.isNotBlank(item.getEndAddress())){
            endAddress = item.getEndAddress();
        }
        else{
            endAddress = item.getEndCity();
        }

        return startAddress + " ➞ " + endAddress;
    }

}
