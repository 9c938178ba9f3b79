/*
 * Wraps a row of the cached dispatch demand list in its generated binding, through which all of
 * the row's views are reached; setChecked passes the selection flag to that binding.
 */
package com.midetro.android.roadtrans.driver.holder.dispatch;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.databinding.ListItemDispatchCacheBinding;

/**派单需求列表缓存, ViewHolder
 *
 */
public class DispatchCacheViewHolder extends RecyclerView.ViewHolder {

    public ListItemDispatchCacheBinding binding = null;

    public  DispatchCacheViewHolder(@NonNull View itemView) {

        super(itemView);
        binding = ListItemDispatchCacheBinding.bind(itemView);
    }

    public ListItemDispatchCacheBinding getBinding(){
        return binding;
    }

    //设置是否选中
    public void setChecked(boolean checked){
        // The layout's binding expressions decide how a checked row looks; this class only
        // supplies the flag.
        binding.setChecked(checked);
    }
}
