/*
 * Shows the selected media as a grid with one cell per item, followed by an add cell while fewer
 * than selectMax are selected. getItemViewType marks the cell at index list.size() as the add
 * cell, so for every picture cell the position equals its list index. Tapping a picture's delete
 * mark removes it from the list and animates the change. Taps on the add cell go to the listener
 * passed to the constructor.
 */
package com.midetro.android.library.view.pictureselector;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.entity.LocalMedia;

import app.library.android.common.R;
import app.library.android.common.picture.engine.MimeType;

import java.util.ArrayList;
import java.util.List;

/**
 * 已选图片网格：每张图片一格（带删除标记），未选满时最后一格为添加按钮（view type 1）。
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;

    private final Context context;
    private final AddPicClickListener addPicClickListener;
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Upper limit on items, 9 by default; once the list holds this many, the add cell disappears.
     */
    private int selectMax = 9;
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener itemLongClickListener;

    /**
     * 点击添加按钮
     */
    public interface AddPicClickListener {
        void onAddPicClick();
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(RecyclerView.ViewHolder holder, int position, View v);
    }

    public GridImageAdapter(Context context, AddPicClickListener addPicClickListener) {
        this.context = context;
        this.addPicClickListener = addPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * 替换列表（复制一份，getData 总是 ArrayList）。
     */
    public void setList(List<LocalMedia> list) {
        // A null list becomes an empty one. Because the list is copied, later changes to the
        // caller's list do not reach the adapter.
        this.list = list != null ? new ArrayList<>(list) : new ArrayList<LocalMedia>();
    }

    public List<LocalMedia> getData() {
        return list;
    }

    /**
     * Positions outside the list are ignored rather than throwing.
     */
    public void remove(int position) {
        if (position >= 0 && position < list.size()) {
            list.remove(position);
        }
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        this.onItemClickListener = l;
    }

    public void setItemLongClickListener(OnItemLongClickListener l) {
        this.itemLongClickListener = l;
    }

    @Override
    public int getItemCount() {
        // With selectMax 9, three items give four cells with the last one for adding, and nine
        // items give nine cells with no add cell.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Index list.size() exists only while getItemCount includes the add cell, which happens
        // below selectMax.
        return position == list.size() ? TYPE_CAMERA : TYPE_PICTURE;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.lib_grid_image_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_CAMERA) {
            holder.image.setImageResource(android.R.drawable.ic_input_add);
            holder.delete.setVisibility(View.INVISIBLE);
            holder.itemView.setOnClickListener(v -> addPicClickListener.onAddPicClick());
            // A recycled holder may still carry a picture cell's long-click listener, so it is
            // cleared here.
            holder.itemView.setOnLongClickListener(null);
            return;
        }
        LocalMedia media = list.get(position);
        // Clears the image first so a recycled cell does not keep showing another item's picture.
        holder.image.setImageDrawable(null);
        MimeType.create().loadImage(context, media.getRealPath() != null ? media.getRealPath() : media.getPath(), holder.image);
        holder.delete.setVisibility(View.VISIBLE);
        holder.delete.setOnClickListener(v -> {
            // The position is read at click time, not taken from the bind argument, because
            // earlier deletions shift the items after binding.
            int index = holder.getAdapterPosition();
            if (index != RecyclerView.NO_POSITION && index < list.size()) {
                list.remove(index);
                notifyItemRemoved(index);
                // Rebinds every cell from the removed index onward, so their handlers and the add
                // cell match the shorter list.
                notifyItemRangeChanged(index, list.size());
            }
        });
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            if (itemLongClickListener != null) {
                itemLongClickListener.onItemLongClick(holder, holder.getAdapterPosition(), v);
            }
            // Returning true consumes the long press even when no listener is set, so no normal
            // click follows it.
            return true;
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        ImageView delete;

        public ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.lib_grid_image_view);
            delete = view.findViewById(R.id.lib_grid_image_delete);
        }
    }
}
