/*
 * Binds transport tasks to list rows and picks which container-number, end-time and action views
 * to show from the task's numeric state string. convert fills the text fields, then sets the
 * container-number block, the status text, the know or detail button and the end-time row. For
 * states other than 1, 2 and 9 it also sets the remark, place and complete buttons.
 * bindPlaceButtons and containsOrderPlace check place codes against the ORDER_PLACE dictionary
 * list cached in orderPlaces, and isTimedOut gates the complete button on the driver check time.
 */
package com.midetro.android.roadtrans.driver.adapter.drayage;

import android.icu.text.SimpleDateFormat;
import android.os.Build;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.midetro.android.roadtrans.driver.R;

import app.freight.task.TransportTask;
import app.popup.DictionaryLoader;
import fleet.model.TextValue;

import java.text.ParseException;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

public class MyTaskListinfoRecyclerAdapter extends BaseQuickAdapter<TransportTask, BaseViewHolder> {

    public List<TextValue> orderPlaces = null;

    public MyTaskListinfoRecyclerAdapter(int layoutResId, @Nullable List<TransportTask> data) {
        super(layoutResId, data);
        openLoadAnimation(1);
    }

    /**
     * The list is loaded once, while the field is null. If it then holds exactly four entries, the
     * first one is removed before any lookup, so that entry never matches. A null placeCode never
     * matches.
     */
    public Boolean containsOrderPlace(String placeCode) {
        if(this.orderPlaces == null) {
            this.orderPlaces = DictionaryLoader.getCodeList("ORDER_PLACE");
            if(this.orderPlaces.size()==4){
                this.orderPlaces.remove(0);
            }
        }
        for(TextValue orderPlace : this.orderPlaces) {
            if(orderPlace.getValue().equals(placeCode) == true) return true;
        }
        return false;
    }
    /**
     * isTimedOut uses android.icu SimpleDateFormat, which exists only from API 24, so this method
     * and isTimedOut both carry the annotation.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void convert(BaseViewHolder holder, TransportTask item) {
        holder.setText(R.id.list_item_drayage_transporttask_info_vvb, item.getVvb() );
        holder.setText(R.id.list_item_drayage_transporttask_info_wtno, item.getWtno()+"/"+item.getEndWtno() );
        holder.setText(R.id.list_item_drayage_transporttask_info_startplace, item.getStartPlaceName() );
        holder.setText(R.id.list_item_drayage_transporttask_info_endplace, item.getEndPlaceName() );
        // The round-trip code is shown as its ROUNDTRIP dictionary text, not as the raw value.
        holder.setText(R.id.list_item_drayage_transporttask_info_roundtrip, DictionaryLoader.findCode("ROUNDTRIP",item.getRoundTrip()) );

        holder.setText(R.id.list_item_drayage_transporttask_info_ctntype, item.getCtnType() );
        holder.setText(R.id.list_item_drayage_transporttask_info_ctnquantity, "*"+item.getCtnQuantity() );

        //此位置处理箱号
        holder.setText(R.id.list_item_drayage_transporttask_info_isloaded, Objects.equals(item.getIsLoaded(), "E")?"空箱":"重箱" );
        // With IsCtnNo "Y", both container numbers are joined without a separator, and a null one
        // counts as "". The container-number block is shown on this branch.
        if (Objects.equals(item.getIsCtnNo(), "Y")){
            holder.setGone(R.id.list_item_drayage_transporttask_info_ctnno_linear,true);
            holder.setText(R.id.list_item_drayage_transporttask_info_ctnno, (item.getCtnNo1()==null?"":item.getCtnNo1())+(item.getCtnNo2()==null?"":item.getCtnNo2()));
        }else {
            // The task state must be a numeric string here. From state 6 upward a container number
            // is shown; below 6 the block is hidden.
            if(Integer.valueOf(item.getTaskState())>=6){
                String ctnNo="";
                // With quantity "1", ctnNo1 is preferred and ctnNo2 is used only when ctnNo1 is
                // null. Otherwise both are joined by two spaces, with null as "", so "A" and null
                // give "A  ".
                if (item.getCtnQuantity().equals("1")){
                    if (item.getCtnNo1()==null){
                        ctnNo=item.getCtnNo2();
                    }else {
                        ctnNo=item.getCtnNo1();
                    }
                }else {
                    ctnNo=(item.getCtnNo1()==null?"":item.getCtnNo1()) + "  " + (item.getCtnNo2()==null?"":item.getCtnNo2());
                }
                //无箱号判断
                if (item.getCtnNo1()==null&&item.getCtnNo2()==null){
                    ctnNo="无";
                }
                holder.setGone(R.id.list_item_drayage_transporttask_info_ctnno_linear,true);
                holder.setText(R.id.list_item_drayage_transporttask_info_ctnno, ctnNo);
            }else {
                holder.setGone(R.id.list_item_drayage_transporttask_info_ctnno_linear,false);
            }
        }
        holder.setText(R.id.list_item_drayage_transporttask_info_addtime, item.getAddTime());

        // States "3" and "2" get fixed text, and every other state goes through the
        // DRAYAGE_TASKSTATE dictionary.
        if(item.getTaskState().equals("3")){
            holder.setText(R.id.list_item_drayage_transporttask_info_taskstate,"等待运输中");
        } else if(item.getTaskState().equals("2")){
            holder.setText(R.id.list_item_drayage_transporttask_info_taskstate,"已派车-等待司机确认");
        }else {
            holder.setText(R.id.list_item_drayage_transporttask_info_taskstate, DictionaryLoader.findCode("DRAYAGE_TASKSTATE",item.getTaskState()) );
        }


        //判断是否显示已知晓并显示详情
        if(item.getTaskState().equals("2")){
            holder.setGone(R.id.list_item_drayage_transporttask_info_know_but, true);
            holder.addOnClickListener(R.id.list_item_drayage_transporttask_info_know_but);
        }else {
            holder.setGone(R.id.list_item_drayage_transporttask_info_know_but, false);
            holder.setGone(R.id.list_item_drayage_transporttask_info_detail_but, true);
            holder.addOnClickListener(R.id.list_item_drayage_transporttask_info_detail_but);
        }
        //处理完工时间
        if(Integer.valueOf(item.getTaskState())==9){
            holder.setGone(R.id.list_item_drayage_transporttask_info_endplaceouttime_linear, true);
            holder.setText(R.id.list_item_drayage_transporttask_info_endplaceouttime, item.getEndTime());
        }else {
            holder.setGone(R.id.list_item_drayage_transporttask_info_endplaceouttime_linear, false);
        }

        // States 1, 2 and 9 hide the complete button, both place buttons and the remark button.
        // Other states show the remark button and leave the rest to bindPlaceButtons and the
        // timeout check.
        if(item.getTaskState().equals("1") || item.getTaskState().equals("2") || item.getTaskState().equals("9") ){
            holder.setGone(R.id.list_item_drayage_transporttask_complete_but, false);
            holder.setGone(R.id.list_item_drayage_transporttask_info_jgyystart_but,false);
            holder.setGone(R.id.list_item_drayage_transporttask_info_jgyyend_but,false);
            holder.setGone(R.id.list_item_drayage_transporttask_info_lookremark_but,false);
        }else {
            //判断是否显示备注
            holder.setGone(R.id.list_item_drayage_transporttask_info_lookremark_but,true);
            holder.addOnClickListener(R.id.list_item_drayage_transporttask_info_lookremark_but);
            bindPlaceButtons(holder, item.getStartPlaceCode(), item.getEndPlaceCode());
            //倒计时结束后才能点击完成
            try {
                    // The complete button is shown and wired only once more than 15 minutes have
                    // passed since the driver check time. A time that cannot be parsed hides it.
                    if (isTimedOut(item.getDriverCheckTime())==true){
                        holder.addOnClickListener(R.id.list_item_drayage_transporttask_complete_but);
                        holder.setGone(R.id.list_item_drayage_transporttask_complete_but,true);
                    }else {
                        holder.setGone(R.id.list_item_drayage_transporttask_complete_but,false);
                    }
            }catch(ParseException e){
                holder.setGone(R.id.list_item_drayage_transporttask_complete_but,false);
                e.printStackTrace();
            }

        }
        //此处不显示修箱功能
        holder.setGone(R.id.list_item_drayage_transporttask_info_problem_but,false);
    }

    /**
     * Parses the time as "yyyy-MM-dd HH:mm:ss" in the default time zone and counts whole elapsed
     * minutes, truncating the remainder. The test is strictly greater than 15, so a check at
     * 10:00:00 gives false at 10:15:59 (15 minutes) and true at 10:16:00 (16 minutes). A future
     * time gives a negative count and false.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public boolean isTimedOut(String time) throws ParseException{
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar ca = Calendar.getInstance();
        ca.setTime(sdf.parse(time));
        long driverCheckTime = ca.getTimeInMillis(); //司机确认时间

        long now = System.currentTimeMillis();
        int minutes = (int) ((now - driverCheckTime) / 1000 / 60);
        if (minutes>15){
            return true;
        }else {
            return false;
        }
    }
    /**
     * Maps "YQ" and "KY" to the codes they are looked up under, then handles each end on its own.
     * A matching end shows and wires its button, and a non-matching end hides it.
     */
    public void bindPlaceButtons(BaseViewHolder holder, String startPlaceCode, String endPlaceCode) {
        if("YQ".equals(startPlaceCode)) startPlaceCode="C_YYYQ";
        else if("KY".equals(startPlaceCode)) startPlaceCode="LYGKY";
        if("YQ".equals(endPlaceCode)) endPlaceCode="C_YYYQ";
        else if("KY".equals(endPlaceCode)) endPlaceCode="LYGKY";

        if(containsOrderPlace(startPlaceCode)==true) {
            holder.setGone(R.id.list_item_drayage_transporttask_info_jgyystart_but, true);
            holder.addOnClickListener(R.id.list_item_drayage_transporttask_info_jgyystart_but);
        } else {
            holder.setGone(R.id.list_item_drayage_transporttask_info_jgyystart_but, false);
        }

        if(containsOrderPlace(endPlaceCode)==true) {
            holder.setGone(R.id.list_item_drayage_transporttask_info_jgyyend_but, true);
            holder.addOnClickListener(R.id.list_item_drayage_transporttask_info_jgyyend_but);
        } else {
            holder.setGone(R.id.list_item_drayage_transporttask_info_jgyyend_but, false);
        }
    }
}
