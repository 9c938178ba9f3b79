/*
 * Array adapter over dictionary items for the apply-type spinner. The closed spinner and the open
 * list both show item names, and the open list marks the spinner's selected row with a check icon,
 * reading the selection from the activity.
 */
package app.shared.core.driver.main.activity.ystask;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.ystask.AddAndEditAndViewInfoApplyAlterActivity;

import java.util.List;

import app.popup.DictionaryItem;

/**
 * 申请类型下拉选项：显示词典项名称；条目Id为类型编码的数值（非数字编码为0，validateInput视为未选择）
 */
public class ApplyTypeSpinnerAdapter extends ArrayAdapter<DictionaryItem> {
    public final AddAndEditAndViewInfoApplyAlterActivity activity;

    public ApplyTypeSpinnerAdapter(Context context, AddAndEditAndViewInfoApplyAlterActivity activity,
                                   int resource, List<DictionaryItem> items) {
        super(context, resource, items);
        this.activity = activity;
    }

    @Override
    public long getItemId(int position) {
        // The spinner asks for position 0 even while the list is still empty.
        if (position < 0 || position >= getCount()) {
            return 0;
        }
        // Codes are parsed as decimal longs: "3" gives 3, while "A1" throws NumberFormatException
        // and a null code throws NullPointerException, and both of those become 0.
        try {
            return Long.parseLong(getItem(position).getCode());
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        // super.getView inflates the given resource and fills it with the item's toString, so that
        // resource must be a bare TextView; the text is then replaced by the name.
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setText(getItem(position).getName());
        return view;
    }

    /**
     * 下拉条目（spinner_item_layout）：名称，当前选中项显示勾选图标
     */
    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        // Drop-down rows use their own layout, so the constructor resource is not used here.
        View view = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(R.layout.spinner_item_layout, parent, false);
        ((TextView) view.findViewById(R.id.spinner_item_label)).setText(getItem(position).getName());
        // Compared on each bind, so the icon follows the current selection whenever the list opens
        // again.
        boolean checked = activity.applyTypeSpinner.getSelectedItemPosition() == position;
        ((ImageView) view.findViewById(R.id.spinner_item_checked_image))
                .setImageResource(checked ? R.drawable.check_selected : R.drawable.check_unselect);
        return view;
    }
}
