/*
 * Binds PersonInfo rows for a health-check person list: name, masked ID number and phone, then a
 * health-code colour, a travel-card star line, and the nucleic-acid validity, result and time. All
 * of these come from the item's GaosuCheckInfo. Each text is coloured from a resource chosen by
 * string comparison, and each branch sets both text and colour, so a recycled row keeps none of
 * the previous person's values. A linear block and the confirm state view are hidden on every row.
 */
package com.midetro.android.roadtrans.driver.adapter.fkmanger;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.midetro.android.roadtrans.driver.R;

import app.core.Global;
import app.consign.ticket.GaosuCheckInfo;
import app.consign.ticket.PersonInfo;
import app.notify.MaskUtils;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ActivityShuangCaiHeSuanPersonListAdapter extends BaseQuickAdapter<PersonInfo, BaseViewHolder> {

    public ActivityShuangCaiHeSuanPersonListAdapter(int layoutResId, @Nullable List<PersonInfo> data) {
        super(layoutResId, data);
        openLoadAnimation(1);
    }

    @Override
    public void convert(BaseViewHolder helper, PersonInfo item) {

        helper.setText(R.id.list_item_view_shuangcai_name_textView,item.getName());
        // The ID number is shown only as returned by MaskUtils.maskMiddle, not as stored.
        helper.setText(R.id.list_item_view_shuangcai_idnumber_textView, MaskUtils.maskMiddle(item.getIdNumber()));
        helper.setText(R.id.list_item_view_shuangcai_linkno_textView,item.getLinkNo());

        //调离装卸作业岗位不显示
        helper.setGone(R.id.list_item_view_shuangcai_linear,false);

        //取消佩戴温感器不显示
        helper.setGone(R.id.list_item_view_shuangcai_confirm_state_textView,false);

        GaosuCheckInfo checkInfo = item.getCheckInfo();

        //赋值苏康码
        if(checkInfo.getSuKmData()!=null){
            //苏康码颜色
            String color = checkInfo.getSuKmData().getColor();
            // Colour names must match exactly: green maps to hole_green, yellow to
            // wheel_line_bg_color and red to red. Any other value, null included, shows the
            // not-found text in gray.
            if(StringUtils.equals(color,"绿码")){
                helper.setText(R.id.list_item_view_shuangcai_sukangma_textView,"绿码");
                helper.setTextColor(R.id.list_item_view_shuangcai_sukangma_textView, Global.getContext().getResources().getColor(R.color.hole_green));
            }else if(StringUtils.equals(color,"黄码")){
                helper.setText(R.id.list_item_view_shuangcai_sukangma_textView,"黄码");
                helper.setTextColor(R.id.list_item_view_shuangcai_sukangma_textView,Global.getContext().getResources().getColor(R.color.wheel_line_bg_color));
            }else if(StringUtils.equals(color,"红码")){
                helper.setText(R.id.list_item_view_shuangcai_sukangma_textView,"红码");
                helper.setTextColor(R.id.list_item_view_shuangcai_sukangma_textView,Global.getContext().getResources().getColor(R.color.red));
            }else{
                helper.setText(R.id.list_item_view_shuangcai_sukangma_textView,"未查验到");
                helper.setTextColor(R.id.list_item_view_shuangcai_sukangma_textView,Global.getContext().getResources().getColor(R.color.gray));
            }

            //星标
            String star = checkInfo.getSuKmData().getStar();
            // Star flag 1 shows the card as starred in wheel_line_bg_color, and 0 shows it as
            // unstarred in hole_green. Anything else, null included, shows it as not verified in
            // wheel_line_bg_color.
            if(StringUtils.equals("1",star)){
                helper.setText(R.id.list_item_view_shuangcai_star_textView,"行程卡带*");
                helper.setTextColor(R.id.list_item_view_shuangcai_star_textView,Global.getContext().getResources().getColor(R.color.wheel_line_bg_color));
            }else if(StringUtils.equals("0",star)){
                helper.setText(R.id.list_item_view_shuangcai_star_textView,"行程卡不带*");
                helper.setTextColor(R.id.list_item_view_shuangcai_star_textView,Global.getContext().getResources().getColor(R.color.hole_green));
            }else{
                helper.setText(R.id.list_item_view_shuangcai_star_textView,"行程卡未核验");
                helper.setTextColor(R.id.list_item_view_shuangcai_star_textView,Global.getContext().getResources().getColor(R.color.wheel_line_bg_color));
            }

        }else{
            // Without health-code data both lines are still rewritten, with the star text set to
            // empty, so a reused row does not keep the previous person's code or star.
            helper.setText(R.id.list_item_view_shuangcai_sukangma_textView,"未查验到");
            helper.setTextColor(R.id.list_item_view_shuangcai_sukangma_textView,Global.getContext().getResources().getColor(R.color.gray));
            helper.setText(R.id.list_item_view_shuangcai_star_textView,"");
            helper.setTextColor(R.id.list_item_view_shuangcai_star_textView,Global.getContext().getResources().getColor(R.color.gray));
        }

        //核酸检测有效期和日期
        String overdueFlag = checkInfo.getCheckData().getOverdueFlag();
        String result = checkInfo.getCheckData().getResult();
        helper.setText(R.id.list_item_view_shuangcai_hesuanchaoshi_textView,checkInfo.getCheckData().getOverdueText());
        // Only overdue flag 1 colours the validity text red; 0, null or any other value gives
        // hole_green.
        if(StringUtils.equals("1",overdueFlag)){
            helper.setTextColor(R.id.list_item_view_shuangcai_hesuanchaoshi_textView,Global.getContext().getResources().getColor(R.color.red));
        }else{
            helper.setTextColor(R.id.list_item_view_shuangcai_hesuanchaoshi_textView,Global.getContext().getResources().getColor(R.color.hole_green));
        }
        helper.setText(R.id.list_item_view_shuangcai_hesuanjg_textView,result);
        // Only the exact negative result text 阴性 is green. A null result or any other text is red.
        if(StringUtils.equals("阴性",result)){
            helper.setTextColor(R.id.list_item_view_shuangcai_hesuanjg_textView,Global.getContext().getResources().getColor(R.color.hole_green));
        }else{
            helper.setTextColor(R.id.list_item_view_shuangcai_hesuanjg_textView,Global.getContext().getResources().getColor(R.color.red));
        }
        helper.setText(R.id.list_item_view_shuangcai_hesuansj_textView,checkInfo.getCheckData().getTime());

    }
}
