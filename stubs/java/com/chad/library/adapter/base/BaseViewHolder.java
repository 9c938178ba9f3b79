// Stand-in for BaseRecyclerViewAdapterHelper 2.9 (jitpack only, not served): BaseViewHolder, with the
// real member names and the shortened names of a minified build that the app also calls
// (a(id, text) = setText, b(id, visible) = setGone, b(id) = getView, a(id) = addOnClickListener,
// a(id, checked) = setChecked, ...).
package com.chad.library.adapter.base;

import android.util.SparseArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder that caches the row's views by id and offers setters for them.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    private BaseQuickAdapter adapter;

    public BaseViewHolder(View view) {
        super(view);
    }

    void setAdapter(BaseQuickAdapter adapter) {
        this.adapter = adapter;
    }

    public View getConvertView() {
        return itemView;
    }

    /** Short name of getConvertView. */
    public View c() {
        return getConvertView();
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    /** Short name of getView. */
    public <T extends View> T b(int viewId) {
        return getView(viewId);
    }

    public BaseViewHolder setText(int viewId, CharSequence value) {
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }

    /** Short name of setText. */
    public BaseViewHolder a(int viewId, CharSequence value) {
        return setText(viewId, value);
    }

    public BaseViewHolder setTextColor(int viewId, int textColor) {
        TextView view = getView(viewId);
        view.setTextColor(textColor);
        return this;
    }

    /** Short name of setTextColor. */
    public BaseViewHolder d(int viewId, int textColor) {
        return setTextColor(viewId, textColor);
    }

    /** Shows the view, or removes it from the layout (GONE). */
    public BaseViewHolder setGone(int viewId, boolean visible) {
        View view = getView(viewId);
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /** Short name of setGone. */
    public BaseViewHolder b(int viewId, boolean visible) {
        return setGone(viewId, visible);
    }

    /** Shows the view, or hides it keeping its space (INVISIBLE). */
    public BaseViewHolder setVisible(int viewId, boolean visible) {
        View view = getView(viewId);
        view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    /** Short name of setVisible. */
    public BaseViewHolder c(int viewId, boolean visible) {
        return setVisible(viewId, visible);
    }

    public BaseViewHolder setImageResource(int viewId, int imageResId) {
        ImageView view = getView(viewId);
        view.setImageResource(imageResId);
        return this;
    }

    /** Short name of setImageResource. */
    public BaseViewHolder c(int viewId, int imageResId) {
        return setImageResource(viewId, imageResId);
    }

    public BaseViewHolder setBackgroundRes(int viewId, int backgroundRes) {
        View view = getView(viewId);
        view.setBackgroundResource(backgroundRes);
        return this;
    }

    /** Short name of setBackgroundRes. */
    public BaseViewHolder b(int viewId, int backgroundRes) {
        return setBackgroundRes(viewId, backgroundRes);
    }

    public BaseViewHolder setBackgroundColor(int viewId, int color) {
        View view = getView(viewId);
        view.setBackgroundColor(color);
        return this;
    }

    /** Short name of setBackgroundColor. */
    public BaseViewHolder a(int viewId, int color) {
        return setBackgroundColor(viewId, color);
    }

    public BaseViewHolder setChecked(int viewId, boolean checked) {
        View view = getView(viewId);
        if (view instanceof CompoundButton) {
            ((CompoundButton) view).setChecked(checked);
        }
        return this;
    }

    /** Short name of setChecked. */
    public BaseViewHolder a(int viewId, boolean checked) {
        return setChecked(viewId, checked);
    }

    /**
     * Makes a click on the child view report to the adapter's OnItemChildClickListener with the
     * row's list position.
     */
    public BaseViewHolder addOnClickListener(int viewId) {
        View view = getView(viewId);
        if (view != null) {
            if (!view.isClickable()) {
                view.setClickable(true);
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    if (adapter != null && adapter.getOnItemChildClickListener() != null
                            && position != RecyclerView.NO_POSITION) {
                        adapter.getOnItemChildClickListener().onItemChildClick(adapter, v,
                                position - adapter.getHeaderLayoutCount());
                    }
                }
            });
        }
        return this;
    }

    /** Short name of addOnClickListener. */
    public BaseViewHolder a(int viewId) {
        return addOnClickListener(viewId);
    }
}
