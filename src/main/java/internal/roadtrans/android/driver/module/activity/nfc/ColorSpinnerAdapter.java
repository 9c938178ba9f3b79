/*
 * ArrayAdapter for plate colours that shows each DictionaryItem's name, instead of its toString,
 * in both the closed spinner and its drop-down. The closed view reuses the base adapter's row and
 * relabels it. Drop-down rows are inflated from a separate layout and reused through convertView.
 */
package internal.roadtrans.android.driver.module.activity.nfc;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import app.popup.DictionaryItem;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.nfc.SearchTruckNoActivity;

/**
 * Plate colours of the search screen, shown by their names.
 */
public class ColorSpinnerAdapter extends ArrayAdapter<DictionaryItem> {

    public ColorSpinnerAdapter(Context context, SearchTruckNoActivity activity, int resource, List<DictionaryItem> items) {
        super(context, resource, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The base getView inflates or reuses the row from resource and sets the toString text;
        // named then overwrites that text with the name.
        return named(super.getView(position, convertView, parent), position);
    }

    /** Rows of the drop-down use the screen's drop-down layout; its label shows the name. */
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // A recycled row is relabelled each time, so its label always matches the current
        // position.
        View view = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(R.layout.spinner_item_layout, parent, false);
        ((TextView) view.findViewById(R.id.spinner_item_label)).setText(getItem(position).getName());
        return view;
    }

    private View named(View view, int position) {
        // Only a TextView root is relabelled; any other root is returned unchanged.
        if (view instanceof TextView) {
            ((TextView) view).setText(getItem(position).getName());
        }
        return view;
    }
}
