/*
 * Binds carrier tasks to list rows: text fields, a load-type label, a count, a progress button and
 * two place buttons. convert reads the counts as integers to work out the percentage on the
 * progress button. Only when that succeeds does it call bindPlaceButtons, which maps two short
 * place codes and checks them against the ORDER_PLACE dictionary list cached in orderPlaces.
 * Buttons that are shown are registered as child-click targets, so the host's child-click listener
 * handles them.
 */
package com.midetro.android.roadtrans.driver.adapter.drayage;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.utils.ProgressButton;

import app.freight.task.CarrierTask;
import app.popup.DictionaryLoader;
import fleet.model.TextValue;
import app.toast.StringUtils2;

import java.text.NumberFormat;
import java.util.List;

public class CarrierTaskRecyclerAdapter extends BaseQuickAdapter<CarrierTask, BaseViewHolder> {

    public List<TextValue> orderPlaces = null;

    public CarrierTaskRecyclerAdapter(int layoutResId, @Nullable List<CarrierTask> data) {
        super(layoutResId, data);
        openLoadAnimation(1);
    }

    /**
     * The dictionary list is loaded only while the field is still null and is reused after that. A
     * null placeCode never matches, because equals(null) is false.
     */
    public Boolean containsOrderPlace(String placeCode) {
        if(this.orderPlaces == null) {
            this.orderPlaces = DictionaryLoader.getCodeList("ORDER_PLACE");
        }
        for(TextValue orderPlace : this.orderPlaces) {
            if(orderPlace.getValue().equals(placeCode) == true) return true;
        }
        return false;
    }

    public String nullToEmpty(String value) {
        if(StringUtils2.isEmpty((CharSequence) value)) {
            return "";
        }
        return value;
    }
    @Override
    public void convert(BaseViewHolder holder, CarrierTask item) {

        holder.setText(R.id.list_item_carriertask_wtno, nullToEmpty(item.getWtno()) );
        holder.setText(R.id.list_item_carriertask_endwtno, nullToEmpty(item.getEndWtno()) );
        holder.setText(R.id.list_item_drayage_carriertask_info_vvb, nullToEmpty(item.getMsg()) );
        holder.setText(R.id.list_item_drayage_transporttask_info_startplace, item.getStartPlaceName() );
        holder.setText(R.id.list_item_drayage_transporttask_info_endplace, nullToEmpty(item.getEndPlaceName()) );
        // Only an IsLoaded value of "E" gives 空箱. Null, empty and every other value give 重箱.
        holder.setText(R.id.list_item_order_otherpartnername,"E".equals(nullToEmpty(item.getIsLoaded()))?"空箱":"重箱" );

        String countBegin = item.getCountStart() ;
        String countFinished = item.getCountEnd() ;
        String countTotal = item.getCountAll();
        // When the start count is "0", the finished count is displayed and is also used for the
        // percentage below.
        if("0".equals(countBegin)) {
            holder.setText(R.id.list_item_carriertask_count, countFinished + "/" + countTotal);
            countBegin = countFinished ;
        } else {
            holder.setText(R.id.list_item_carriertask_count, countBegin + "/" + countTotal);
        }
        ProgressButton progressBut = holder.getView(R.id.list_item_carriertask_progress);
        // This runs before every bind, so a recycled row's button starts from its reset state
        // rather than from another task's progress.
        progressBut.reset();
        try {
            Integer factQTY = Integer.valueOf(countBegin);
            Integer totalQTY = Integer.valueOf(countTotal);
            // A zero or negative total goes to the catch block. Non-numeric or null counts get
            // there too, through Integer.valueOf.
            if(totalQTY>0){
            }else {
                throw new Exception("");
            }
            NumberFormat numberFormat = NumberFormat.getInstance();
            numberFormat.setMaximumFractionDigits(2);
            // The percent is formatted to at most two decimals and then parsed back. For example,
            // 1 of 3 gives "33.33", progress 33 and text "33.33%", and 3 of 4 gives "75", progress
            // 75 and text "75.0%". Progress is capped at 100.
            String sumQuantityValue = numberFormat.format((float) factQTY / (float) totalQTY *100.0f);
            progressBut.setProgress( Double.valueOf(sumQuantityValue)<100? Double.valueOf(sumQuantityValue).intValue():100 ,"");
            progressBut.setText(Double.valueOf(sumQuantityValue)+"%");
            bindPlaceButtons(holder, item.getStartPlaceCode(), item.getEndPlaceCode());
        }
            catch(Exception e){
            holder.setGone(R.id.carriertask_startplace_jgyy_but, false);
            holder.setGone(R.id.carriertask_endplace_jgyy_but, false);
            progressBut.setProgress( Double.valueOf("0").intValue(),"");
            progressBut.setText(Double.valueOf("0")+"%");

        }



        holder.setText(R.id.list_item_carriertask_msgtime, nullToEmpty(item.getMsgTime()) );

        holder.setText(R.id.list_carriertask_endtime, nullToEmpty(item.getDeadlineTime()) );

    }

    public void bindPlaceButtons(BaseViewHolder holder, String startPlaceCode, String endPlaceCode) {
        // "YQ" and "KY" are replaced by the codes they are looked up under, and other codes pass
        // through unchanged. setGone with true shows a button, and with false hides it as GONE.
        if("YQ".equals(startPlaceCode)) startPlaceCode="C_YYYQ";
        else if("KY".equals(startPlaceCode)) startPlaceCode="LYGKY";
        if("YQ".equals(endPlaceCode)) endPlaceCode="C_YYYQ";
        else if("KY".equals(endPlaceCode)) endPlaceCode="LYGKY";

        if(containsOrderPlace(startPlaceCode)==true) {
            holder.setGone(R.id.carriertask_startplace_jgyy_but, true);
            holder.addOnClickListener(R.id.carriertask_startplace_jgyy_but);
        } else {
            holder.setGone(R.id.carriertask_startplace_jgyy_but, false);
        }

        if(containsOrderPlace(endPlaceCode)==true) {
            holder.setGone(R.id.carriertask_endplace_jgyy_but, true);
            holder.addOnClickListener(R.id.carriertask_endplace_jgyy_but);
        } else {
            holder.setGone(R.id.carriertask_endplace_jgyy_but, false);
        }
    }
}
