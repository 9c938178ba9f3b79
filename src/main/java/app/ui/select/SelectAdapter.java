/*
 * Shows a list of strings, one per row, in the list_cell_select_single layout. Recycled rows are
 * reused through a ViewHolder kept in each view's tag.
 */
package app.ui.select;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.midetro.android.roadtrans.driver.R;

import java.util.List;

public class SelectAdapter extends BaseAdapter {
    public LayoutInflater inflater;
    /**
     * Held by reference, so changes made elsewhere show up only after notifyDataSetChanged is
     * called.
     */
    public List<String> items;

    public SelectAdapter(Context context, List<String> items) {

        this.items = items;
        inflater = LayoutInflater.from(context);

    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public String getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflates only when no recycled view is offered. Otherwise the holder stored in the tag
        // gives direct access to the title view.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_cell_select_single, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        String item = items.get(position);
        holder.titleView.setText(item);
        return convertView;
    }

    public static class ViewHolder {
        public TextView titleView;

        public ViewHolder(View view) {
            titleView = view.findViewById(R.id.tv_select_info);
        }
    }
}
