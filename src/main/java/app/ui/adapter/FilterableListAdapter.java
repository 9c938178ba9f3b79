/*
 * Backs a list view whose rows are single TextViews, and lets a Filter narrow them by substring.
 * The constructor calls init, which stores the list and row layout and creates the ArrayFilter.
 * getView delegates to bindView, which reads each row through getItem from the current items list.
 * Filtering replaces items with a new list. The first unfiltered contents are kept in
 * originalValues, so every later filter starts again from that snapshot.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class FilterableListAdapter<T> extends BaseAdapter implements Filterable {

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just row positions, so the same id points to a different item after a filter
        // drops or keeps different rows.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bindView(position, convertView, parent, resource);
    }

    public List<T> items;
    public int resource;
    public LayoutInflater inflater;
    /**
     * Null until the first filter run. After that it holds a copy of the unfiltered items, and all
     * later filters read from it, so later changes to the list passed in are not seen.
     */
    public List<T> originalValues;
    public final Object lock = new Object();
    public ArrayFilter filter = null;

    public FilterableListAdapter(Context context, int resource, List<T> items) {
        this.init(context, resource, items);
    }

    public final void init(Context context, int resource, List<T> items) {
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.items = items;
        this.resource = resource;

        filter = new ArrayFilter();
    }

    public final View bindView(int position, View convertView, ViewGroup parent, int resource) {
        TextView tv;
        if (convertView == null) {
            // The layout's root must be a TextView, since both the inflated view and the recycled
            // view are cast to one.
            tv = (TextView) inflater.inflate(resource, parent, false);
        } else {
            tv = (TextView) convertView;
        }

        T item = getItem(position);

        // CharSequence items are set directly so any styling spans survive; other items use
        // toString.
        if (item instanceof CharSequence) {
            tv.setText((CharSequence) item);
        } else {
            tv.setText(item.toString());
        }

        return tv;
    }

    public class ArrayFilter extends Filter {
        @Override
        public FilterResults performFiltering(CharSequence prefix) {
            FilterResults results = new FilterResults();

            // Keep a copy of the unfiltered list the first time a filter runs
            if (originalValues == null) {
                synchronized (lock) {
                    originalValues = new ArrayList<>(items);
                }
            }

            int count = originalValues.size();
            ArrayList<T> newValues = new ArrayList<>();

            for (int i = 0; i < count; i++) {
                T item = originalValues.get(i);
                String valueText = item.toString();

                // The constraint is trimmed and matched anywhere in the text, not only at the
                // start. For example, " ap " becomes "ap", which keeps "apple" and "grape" but not
                // "kiwi". A blank constraint trims to "", which every string contains, so all rows
                // are kept.
                if (valueText != null &&
                        (prefix == null || valueText.contains(prefix.toString().trim()))) {
                    newValues.add(item);
                }
            }

            results.values = newValues;
            results.count = newValues.size();

            return results;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            List<T> values = (List<T>) results.values;

            items = values;

            // An empty result invalidates the adapter rather than only notifying it of a change.
            if (results.count > 0) {
                FilterableListAdapter.this.notifyDataSetChanged();
            } else {
                FilterableListAdapter.this.notifyDataSetInvalidated();
            }
        }
    }
}
