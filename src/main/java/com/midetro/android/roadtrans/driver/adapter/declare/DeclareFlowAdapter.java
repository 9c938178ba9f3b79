/*
 * Read-only list of a declaration's flow records: step name, operator, time and remark. The
 * constructor keeps the given list by reference, so a caller that changes it afterwards must
 * notify the adapter. Rows are inflated with the stored context, and each FlowViewHolder looks up
 * its four text views once.
 */
package com.midetro.android.roadtrans.driver.adapter.declare;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.R;

import app.dispatch.task.TaskFlow;

import java.util.ArrayList;
import java.util.List;

/**
 * 申报流程记录列表适配器
 */
public class DeclareFlowAdapter extends RecyclerView.Adapter<DeclareFlowAdapter.FlowViewHolder> {

    public final Context context;

    public final List<TaskFlow> items;

    /** 空列表按无记录显示 **/
    public DeclareFlowAdapter(Context context, List<TaskFlow> items) {
        this.context = context;
        // A null list becomes an empty one, so getItemCount returns 0 instead of throwing.
        this.items = items != null ? items : new ArrayList<TaskFlow>();
    }

    @NonNull
    @Override
    public FlowViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the context passed to the constructor rather than the parent's.
        return new FlowViewHolder(LayoutInflater.from(context).inflate(R.layout.list_item_declare_flow, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FlowViewHolder holder, int position) {
        TaskFlow flow = items.get(position);
        holder.nameText.setText(flow.getFlowName());
        holder.operatorText.setText(flow.getOperator());
        holder.timeText.setText(flow.getOperateTime());
        holder.remarkText.setText(flow.getRemark());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** 流程记录行 **/
    public static class FlowViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameText;
        public final TextView operatorText;
        public final TextView timeText;
        public final TextView remarkText;

        /**
         * The views are found once per holder, so binding only sets text.
         */
        public FlowViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.list_item_declare_flow_name_textView);
            operatorText = itemView.findViewById(R.id.list_item_declare_flow_operator_textView);
            timeText = itemView.findViewById(R.id.list_item_declare_flow_time_textView);
            remarkText = itemView.findViewById(R.id.list_item_declare_flow_remark_textView);
        }
    }
}
