/*
 * Shows an order's gate log entries as a vertical timeline, one row per GateLog, with every row
 * inflated from the same layout. getItemViewType marks the first row 0, the last row 2 and the
 * rest 1. onBindViewHolder uses that type to style the connecting lines, dot and text colours, and
 * then lets the nested ViewHolder fill the status, time and remark. The list given to the
 * constructor is stored as passed, not copied, and must not be null because the item count reads
 * its size.
 */
package com.midetro.android.roadtrans.driver.adapter.port;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.R;

import app.truck.order.model.GateLog;
import app.popup.DictionaryLoader;

import java.util.List;

public class PortOrderDetailLogRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public LayoutInflater inflater;
    public List<GateLog> logs;

    /**
     * Item视图类
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        /**
         * The top line, dot and bottom line views draw the timeline connector around each entry.
         */
        public TextView statusView, timeView, remarksView,topLineView, dotView,bottomLineView;

        /**
         * 调用构造方法时初始化视图
         */
        public ViewHolder(View itemView) {
            super(itemView);
            statusView =  itemView.findViewById(R.id.tvStatus);
            timeView =  itemView.findViewById(R.id.tvTime);
            remarksView =   itemView.findViewById(R.id.tvRemarks);
            topLineView =  itemView.findViewById(R.id.tvTopLine);
            dotView =   itemView.findViewById(R.id.tvDot);
            bottomLineView =   itemView.findViewById(R.id.tvBottomLine);
        }

        /**
         * 绑定数据
         */
        public void bindItem(GateLog itemBean){
            // Codes 10, 11 and 12 each get a fixed submitted-booking text. Code 01 shows the same
            // text as 10, and every other code is translated through the ORDER_STATUS dictionary.
            if("10".equals(itemBean.getStatus()) ||
                    "11".equals(itemBean.getStatus()) ||
                    "12".equals(itemBean.getStatus())){
                if("10".equals(itemBean.getStatus())){
                    statusView.setText("预约已提交-待码头放行");
                }

                if("11".equals(itemBean.getStatus())){
                    statusView.setText("预约已提交-放行不通过");
                }

                if("12".equals(itemBean.getStatus())){
                    statusView.setText("预约已提交-码头已放行");
                }
            }else if("01".equals(itemBean.getStatus())){
                statusView.setText("预约已提交-待码头放行");
            }else {
                statusView.setText(DictionaryLoader.findCode("ORDER_STATUS", itemBean.getStatus()));
            }

            timeView.setText(itemBean.getMsgTime());
            // The remark view is made visible on every bind, even when the remark is empty.
            remarksView.setVisibility(View.VISIBLE);
            remarksView.setText(itemBean.getRemark());
        }

    }

    public PortOrderDetailLogRecyclerAdapter(Context context, List<GateLog> data) {
        inflater = LayoutInflater.from(context);
        this.logs = data;
    }


    @Override
    public int getItemCount() {
        return logs.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false, so RecyclerView attaches the row itself. All three
        // view types share this layout.
        return new ViewHolder(inflater.inflate(R.layout.list_item_port_order_detail_log, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        // A one-item list returns 0, so its only row is styled as the first; the first-row branch
        // then also hides its bottom line. With two items the types are 0 and 2.
        if(position == 0){
            return 0;
        }else if(position == logs.size()-1){
            return 2;
        } else {
          return 1;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder vhHolder = (ViewHolder) holder;
        //给第一个位置使用独特的背景和字体颜色
        if (getItemViewType(position) == 0) {
            // The first entry has no line above it, and gets opaque orange text and a distinct dot
            // to mark it as the newest step.
            vhHolder.topLineView.setVisibility(View.INVISIBLE);
            vhHolder.bottomLineView.setVisibility(position == logs.size() - 1 ? View.INVISIBLE : View.VISIBLE);
            vhHolder.statusView.setTextColor(0xffff7f00);
            vhHolder.timeView.setTextColor(0xffff7f00);
            vhHolder.remarksView.setTextColor(0xffff7f00);
            vhHolder.dotView.setBackgroundResource(R.drawable.timelline_dot_first);
        }else if(getItemViewType(position) == 1){
            // Middle rows get grey text and the normal dot, with the line above shown.
            vhHolder.topLineView.setVisibility(View.VISIBLE);
            vhHolder.statusView.setTextColor(0xff999999);
            vhHolder.timeView.setTextColor(0xff999999);
            vhHolder.remarksView.setTextColor(0xff999999);
            vhHolder.dotView.setBackgroundResource(R.drawable.timelline_dot_normal);
        }else if(getItemViewType(position) == 2){
            // The last row only hides its bottom line; its colours and dot are left as the holder
            // already had them.
            vhHolder.bottomLineView.setVisibility (View.INVISIBLE);
        }
        vhHolder.bindItem(logs.get(position));
    }
}
