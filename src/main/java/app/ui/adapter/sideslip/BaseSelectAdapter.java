/*
 * Base for the side-slip selection lists. It keeps its own copy of the items, inflates the
 * subclass's layout once per recycled row, and passes each row to bindView with a ViewHolderHelper
 * that caches child views by resource id. Subclasses supply only getLayoutRes and bindView.
 */
package app.ui.adapter.sideslip;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseSelectAdapter<T> extends BaseAdapter {

    public Context context;
    public List<T> items;

    public BaseSelectAdapter(Context context, List<T> items) {
        this.context = context;
        // The list is copied, so later changes to the caller's list are not seen here; null starts
        // empty.
        this.items = items == null ? new ArrayList<T>() : new ArrayList<>(items);
    }

    public void addItems(List<T> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void replaceItems(List<T> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        // Positions at or past the end return null instead of throwing.
        if (position >= items.size())
            return null;

        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolderHelper helper;
        if (convertView == null) {
            convertView = View.inflate(context, getLayoutRes(), null);
            helper = new ViewHolderHelper(convertView);
            convertView.setTag(helper);
        } else {
            helper = (ViewHolderHelper) convertView.getTag();
        }

        // The helper is stored as the row's tag, so a recycled row reuses its cached lookups.
        return bindView(position, convertView, helper);
    }

    public abstract View bindView(int position, View convertView, ViewHolderHelper helper);

    public abstract int getLayoutRes();

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public List<T> getItems() {
        // Returns the live list, so changes made through it skip notifyDataSetChanged.
        return items;
    }

    public class ViewHolderHelper {

        public View itemView;
        public SparseArray<View> views = new SparseArray<>();

        public ViewHolderHelper(View itemView) {
            this.itemView = itemView;
        }

        // 缓存已查找过的子View
        @SuppressWarnings("unchecked")
        public <T extends View> T findView(int resId) {
            // Each id is looked up with findViewById once per row view. The cast to T is
            // unchecked, so the caller's variable type must match the real view.
            View view = views.get(resId);
            if (view == null) {
                view = itemView.findViewById(resId);
                views.put(resId, view);
            }
            return (T) view;
        }
    }
}
