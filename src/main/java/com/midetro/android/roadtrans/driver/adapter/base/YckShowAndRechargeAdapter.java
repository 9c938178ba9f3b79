/*
 * Shows a RecyclerView of BuyItem entries as either selectable text options or an amount input
 * field, chosen per item by its itemType. The public selectedPosition, items and listener fields
 * are shared with the ItemClickListener, FocusChangeListener and TextChangeListener objects, each
 * of which gets a view holder and this adapter. Binding reads selectedPosition: the matching text
 * row is highlighted, and input rows are emptied while any selection exists. setItems and
 * clearSelection both redraw every row.
 */
package com.midetro.android.roadtrans.driver.adapter.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.R;

import shared.lib.core.app.driver.adapter.listener.ItemClickListener;
import shared.lib.core.app.driver.adapter.listener.FocusChangeListener;
import shared.lib.core.app.driver.adapter.listener.TextChangeListener;
import support.core.module.app.client.model.common.BuyItem;

import java.util.ArrayList;

public class YckShowAndRechargeAdapter extends RecyclerView.Adapter<YckShowAndRechargeAdapter.BaseViewHolder> {
    public int selectedPosition = -1; // 初始无选中项
    public OnRechargeActionListener listener;
    public ArrayList<BuyItem> items = new ArrayList<>();

    // 基础 ViewHolder
    public class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Subclasses override this to show the item's data; the base version does nothing, so a
         * holder that relies on it keeps whatever its views already show.
         */
        public void bind(Object data) {
            // 基类可留空，由子类实现
        }
    }

    // 文本 ViewHolder
    public class TextViewHolder extends BaseViewHolder {
        public TextView textView;

        public TextViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv);
            // The click listener is attached once, when the holder is created, and is given this
            // holder and the adapter rather than a position.
            itemView.setOnClickListener(new ItemClickListener(this, YckShowAndRechargeAdapter.this));
        }
        @Override
        public void bind(Object data) {
            if (data == null) return;
            // The data is cast to String, so a text-type item must carry a String or the cast
            // throws.
            String text = (String) data;
            textView.setText(text);

            // 选中状态处理
            if (getAdapterPosition() == selectedPosition) {
                textView.setSelected(true);
                textView.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.white));
            } else {
                textView.setSelected(false);
                textView.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.blue_500));
            }
        }
    }

    // EditText ViewHolder
    public class EditTextViewHolder extends BaseViewHolder {
        public EditText editText;

        public EditTextViewHolder(View itemView) {
            super(itemView);
            editText = itemView.findViewById(R.id.et);
            editText.setOnFocusChangeListener(new FocusChangeListener(this, YckShowAndRechargeAdapter.this));
            editText.addTextChangedListener(new TextChangeListener(this, YckShowAndRechargeAdapter.this));
        }

        @Override
        public void bind(Object data) {
            // Any selection, at whatever position, clears the input field; with no selection,
            // non-null data goes to the base bind and leaves the typed text as it is, while null
            // data clears it.
            if (selectedPosition != -1) {
                editText.setText(null);
                // 有选中项时清空输入
            } else {
                if (data != null) {
                    super.bind(data);
                } else {
                    editText.setText(null);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Each item's itemType becomes its view type: 1001 builds a TextViewHolder from
        // R.layout.one and 1002 an EditTextViewHolder from R.layout.two.
        return items.get(position).itemType;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1001: // 文本项
                return new TextViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.one, parent, false));

            case 1002: // 输入框项
                return new EditTextViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.two, parent, false));

            default:
                return null;
        }
    }

    /**
     * The listener is only stored here; this class calls none of its methods.
     */
    public void setListener(OnRechargeActionListener listener) {
        this.listener = listener;
    }

    public void setItems(ArrayList<BuyItem> items) {
        // The adapter's own list is cleared and refilled, so the caller's list object is not kept;
        // null or an empty list leaves the adapter empty.
        this.items.clear();
        if (items != null && items.size() > 0) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    /**
     * 清除选择状态
     */
    public void clearSelection() {
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // 直接传递条目数据
        Object data = items.get(position).data;
        holder.bind(data);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 充值操作监听器
     */
    public interface OnRechargeActionListener {
        void onTextChanged(String amount);

        void onConfirm(String amount);

        void onCancel();

        void onReset();
    }
}
