/*
 * Binds each PersonInfo into one row of a RecyclerView list through BaseQuickAdapter. Each row
 * shows the name, phone and ID number, then a code-colour label, a star label, overtime text and a
 * test result with its time, each tinted by its value. convert reads the nested GaosuCheckInfo
 * once and takes every check field from it. Whether suKmData is present decides the first two
 * labels, and checkData supplies the rest.
 */
package com.midetro.android.roadtrans.driver.adapter.fkmanger;

import androidx.annotation.Nullable;

import app.consign.ticket.GaosuCheckInfo;
import app.consign.ticket.PersonInfo;
import app.core.Global;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.midetro.android.roadtrans.driver.R;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 安检人员信息展示界面列表展示适配器
 */
public class TruckPersonShowAdapter extends BaseQuickAdapter<PersonInfo, BaseViewHolder> {

    /**
     * 安检人员信息展示界面列表展示适配器构造器
     * @param layoutResId               单个列表项显示样式
     * @param personInfoList       api返回的人员信息
     */
    public TruckPersonShowAdapter(int layoutResId,  @Nullable List<PersonInfo> personInfoList) {
        // 调用父类构造方法，初始化待显示列表项样式及待显示列表数据
        super(layoutResId, personInfoList);
        // Rows fade in as they are bound; setting this in the constructor makes it apply from the
        // first bind.
        openLoadAnimation(BaseQuickAdapter.ALPHAIN);
    }

    /**
     * 逐项显示人员安检信息详情
     * @param helper          BaseViewHolder提供了一系列相应的方法来数据绑定
     * @param personInfo      人员安检信息详情
     */
    @Override
    public void convert(BaseViewHolder helper, PersonInfo personInfo) {

        // getGaosuCheckInfo must not return null, and neither may its getCheckData, because every
        // later step dereferences them without a check.
        GaosuCheckInfo gaosuCheckInfo = personInfo.getGaosuCheckInfo();

        // 姓名、电话、身份证号
        helper.setText(R.id.list_item_show_truckperson_name_textView,personInfo.getName());
        helper.setText(R.id.list_item_show_truckperson_telephone_textView,personInfo.getLinkNo());
        helper.setText(R.id.list_item_show_truckperson_idnumber_textView,personInfo.getIdNumber());

        // 行程码颜色、行程码记录、超时情况
        if (gaosuCheckInfo.getSuKmData() != null){ //suKmData 为 null说明未查验到
            // Only the three exact labels are recognised. Any other adder value, including null,
            // falls through to gray "未查验到"; StringUtils.equals is null-safe, so a null value does
            // not throw.
            String codeColor = gaosuCheckInfo.getSuKmData().getAdder();
            if (StringUtils.equals(codeColor,"绿码")){
                helper.setText(R.id.list_item_show_truckperson_codecolor_textView,"绿码");
                helper.setTextColor(R.id.list_item_show_truckperson_codecolor_textView, Global.getContext().getResources().getColor(R.color.hole_green));
            }
            else if (StringUtils.equals(codeColor,"黄码")){
                helper.setText(R.id.list_item_show_truckperson_codecolor_textView,"黄码");
                helper.setTextColor(R.id.list_item_show_truckperson_codecolor_textView, Global.getContext().getResources().getColor(R.color.wheel_line_bg_color));
            }
            else if (StringUtils.equals(codeColor,"红码")){
                helper.setText(R.id.list_item_show_truckperson_codecolor_textView,"红码");
                helper.setTextColor(R.id.list_item_show_truckperson_codecolor_textView, Global.getContext().getResources().getColor(R.color.red));
            }
            else{
                helper.setText(R.id.list_item_show_truckperson_codecolor_textView,"未查验到");
                helper.setTextColor(R.id.list_item_show_truckperson_codecolor_textView, Global.getContext().getResources().getColor(R.color.gray));
            }

            // commentId is read as the star flag. "1" gives the starred label, "0" gives the
            // unstarred label, and anything else, null included, shows "not verified" in the same
            // colour as the starred case.
            String star = gaosuCheckInfo.getSuKmData().getCommentId();
            if (StringUtils.equals("1",star)){
                helper.setText(R.id.list_item_show_truckperson_star_textView,"行程卡带*");
                helper.setTextColor(R.id.list_item_show_truckperson_star_textView, Global.getContext().getResources().getColor(R.color.wheel_line_bg_color));
            }
            else if (StringUtils.equals("0",star)){
                helper.setText(R.id.list_item_show_truckperson_star_textView,"行程卡不带*");
                helper.setTextColor(R.id.list_item_show_truckperson_star_textView, Global.getContext().getResources().getColor(R.color.hole_green));
            }
            else{
                helper.setText(R.id.list_item_show_truckperson_star_textView,"行程卡未核验");
                helper.setTextColor(R.id.list_item_show_truckperson_star_textView, Global.getContext().getResources().getColor(R.color.wheel_line_bg_color));
            }
        }else{
            // With no suKmData, both views are set explicitly to gray, and the star text is set to
            // empty. A recycled holder would otherwise keep the previous row's text and colour.
            helper.setText(R.id.list_item_show_truckperson_codecolor_textView,"未查验到");
            helper.setTextColor(R.id.list_item_show_truckperson_codecolor_textView, Global.getContext().getResources().getColor(R.color.gray));

            helper.setText(R.id.list_item_show_truckperson_star_textView,"");
            helper.setTextColor(R.id.list_item_show_truckperson_star_textView, Global.getContext().getResources().getColor(R.color.gray));
        }

        // overtimeFlag only picks the colour; the text shown comes separately from
        // getOvertimeText.
        String timeOut = gaosuCheckInfo.getCheckData().getOvertimeFlag();
        String officialIsAntigen = gaosuCheckInfo.getCheckData().getNucleicResult();

        helper.setText(R.id.list_item_show_truckperson_chaoshi_textView,gaosuCheckInfo.getCheckData().getOvertimeText());
        // Only "1" turns the overtime text red; null or any other flag shows it in green.
        if (StringUtils.equals("1",timeOut))
            helper.setTextColor(R.id.list_item_show_truckperson_chaoshi_textView, Global.getContext().getResources().getColor(R.color.red));
        else
            helper.setTextColor(R.id.list_item_show_truckperson_chaoshi_textView, Global.getContext().getResources().getColor(R.color.hole_green));

        helper.setText(R.id.list_item_show_truckperson_hesuan_textView,officialIsAntigen);
        // Only the exact string "阴性" is green. Anything else, such as "阳性", an empty string or
        // null, is shown in red.
        if (StringUtils.equals("阴性",officialIsAntigen))
            helper.setTextColor(R.id.list_item_show_truckperson_hesuan_textView, Global.getContext().getResources().getColor(R.color.hole_green));
        else
            helper.setTextColor(R.id.list_item_show_truckperson_hesuan_textView, Global.getContext().getResources().getColor(R.color.red));

        helper.setText(R.id.list_item_show_truckperson_hesuansj_textView,gaosuCheckInfo.getCheckData().getNucleicTime());
    }
}
