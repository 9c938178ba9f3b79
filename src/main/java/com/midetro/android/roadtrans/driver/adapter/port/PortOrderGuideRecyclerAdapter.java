/*
 * Fills a printable guide card for each UnitInfo. The card has a company title picked from the
 * dock code given to the constructor, a heading built from the work type name plus 指南, and a table
 * of truck, container, order, position, remark and print-time fields. Only the type code goes
 * through nullToEmpty; the other fields are set exactly as returned.
 */
package com.midetro.android.roadtrans.driver.adapter.port;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.midetro.android.roadtrans.driver.R;

import app.toast.StringUtils2;
import app.truck.order.model.UnitInfo;

import java.util.List;

/*
 * Description：  码头预约之打印指南列表适配器
 */
public class PortOrderGuideRecyclerAdapter extends BaseQuickAdapter<UnitInfo, BaseViewHolder> {

    public String companyCode = "";     //码头代码，决定显示的公司标题

    public PortOrderGuideRecyclerAdapter(int layoutResId, @Nullable List<UnitInfo> data, String company_code) {
        super(layoutResId, data);
        openLoadAnimation(1);
        // The code is kept for the adapter's lifetime and read on every bind, so all rows share
        // one title.
        companyCode = company_code;
    }


    /**
     *   数据到View的绑定
     */
    @Override
    public void convert(BaseViewHolder helper, UnitInfo item) {

        //公司标题
        if("PSA".equals(companyCode)) {
            helper.setText(R.id.company_guide_title, "示例单位甲");
        } else if("XDF".equals(companyCode)) {
            // For any code other than "PSA" or "XDF", the title view is not set here and keeps its
            // layout text.
            helper.setText(R.id.company_guide_title, "示例单位乙");
        }
        //打印指南标题
        helper.setText(R.id.port_order_guide_title, item.getWorkTypeName() +"指南");

        //以下是填充指南表格内容
        helper.setText(R.id.port_order_guide_flag,
                item.getWorkTypeName());      //作业方式
        helper.setText(R.id.port_order_guide_truck_no,
                item.getTruckPlateNo());      //车牌号
        helper.setText(R.id.port_order_guide_ctn_no,
                item.getUnitNo());    //箱号
        helper.setText(R.id.port_order_guide_ctn_owner,
                item.getUnitOperatorCode());      //箱主
        // Size and type are joined with no separator: size "40" with type "HC" gives "40HC", and a
        // missing type gives "40".
        helper.setText(R.id.port_order_guide_ctn_type,
                item.getUnitSizeCode() + nullToEmpty(item.getUnitTypeCode()));      //尺寸类型
        helper.setText(R.id.port_order_guide_entrust_no,
                item.getOrderNo());      //委托单号
        helper.setText(R.id.port_order_guide_ctn_position,
                item.getUnitPosition());      //箱位
        helper.setText(R.id.port_order_guide_remarks,
                item.getNotes());      //备注
        helper.setText(R.id.port_order_guide_print_date,
                item.getPrintTime());      //打印时间

    }


    //如果字符串是null或空串，则转空串，以避免在控件中输出“null”字样
    public String nullToEmpty(String str) {
        return StringUtils2.isEmpty(str) ? "" : str;
    }

}
