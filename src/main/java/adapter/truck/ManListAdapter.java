/*
 * Lists PersonInfo entries (name, phone, ID number) and filters them by a case-insensitive name
 * prefix through Android's Filter mechanism. The first filtering pass copies the current allMen
 * into filteredMen, and that copy is the source for every later pass. publishResults replaces
 * allMen with each result, so getCount, getItem and getView always read the latest filtered list.
 * An empty constraint brings back the whole copy.
 */
package adapter.truck;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.utils.AdaptionSizeTextView;

import app.vehicle.insurance.PersonInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 人员列表适配器，支持按姓名前缀过滤
 */
public class ManListAdapter extends BaseAdapter implements Filterable {
	public Context context;
	/**
	 * The list currently shown. It starts as the caller's list and is replaced by each filter
	 * result.
	 */
	public List<PersonInfo> allMen;
	public ManNameFilter filter;
	/**
	 * Full list captured on the first filter pass. Later passes filter this copy, not allMen.
	 */
	public ArrayList<PersonInfo> filteredMen;

	public ManListAdapter(Context context, List<PersonInfo> men) {
		this.context = context;
		this.allMen = men;
	}

	@Override
	public int getCount() {
		// A null list is shown as zero rows.
		return allMen == null ? 0 : allMen.size();
	}

	@Override
	public Object getItem(int position) {
		return allMen.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public Filter getFilter() {
		// One filter is created on first request and reused afterwards, so filteredMen is shared
		// across passes.
		if (filter == null) {
			filter = new ManNameFilter();
		}

		return filter;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ManViewHolder viewHolder = null;
		if (convertView != null) {
			// A recycled row already holds its ManViewHolder tag, so the view lookups below run
			// only on inflation.
			viewHolder = (ManViewHolder) convertView.getTag();
		} else {
			convertView = LayoutInflater.from(context).inflate(R.layout.layout_routinecarapply_selectman, null);

			viewHolder = new ManViewHolder();
			viewHolder.name = (TextView) convertView.findViewById(R.id.list_item_yscountinecarapply_manname_textView);
			viewHolder.phone = (AdaptionSizeTextView) convertView
					.findViewById(R.id.list_item_yscountinecarapply_mantelephone_textView);
			viewHolder.idCard = (TextView) convertView.findViewById(R.id.list_item_yscountinecarapply_manidcard_textView);

			convertView.setTag(viewHolder);
		}

		/* 显示该人员信息 */
		final PersonInfo man = allMen.get(position);
		viewHolder.name.setText(man.getName());
		viewHolder.phone.setText(man.getTelephone());
		viewHolder.idCard.setText(man.getIdNumber());

		return convertView;
	}

	public class ManViewHolder {
		public TextView name;
		public AdaptionSizeTextView phone;
		public TextView idCard;
	}

	public class ManNameFilter extends Filter {
		@Override
		public FilterResults performFiltering(CharSequence constraint) {
			FilterResults results = new FilterResults();

			// performFiltering runs on the Filter's worker thread. allMen must be non-null at the
			// first pass for this copy to succeed.
			if (filteredMen == null) {
				filteredMen = new ArrayList<PersonInfo>(allMen);
			}

			if (constraint == null || constraint.length() == 0) {
				ArrayList<PersonInfo> list = filteredMen;
				results.values = list;
				results.count = list.size();
			} else {
				// Both the prefix and each name are lowercased with the default locale. For
				// example, "Zh" keeps "Zhang" and "ZHAO" but not "Li". Null entries and null names
				// are skipped.
				String prefix = constraint.toString().toLowerCase();

				ArrayList<PersonInfo> list = filteredMen;
				int count = list.size();

				ArrayList<PersonInfo> newValues = new ArrayList<PersonInfo>(count);
				PersonInfo man = null;

				for (int i = 0; i < count; i++) {
					man = list.get(i);
					if (man != null && man.getName() != null && man.getName().toLowerCase().startsWith(prefix)) {
						newValues.add(man);
					}
				}

				results.values = newValues;
				results.count = newValues.size();
			}

			return results;
		}

		@SuppressWarnings("unchecked")
		@Override
		public void publishResults(CharSequence constraint, FilterResults results) {
			// Runs on the UI thread. The result list itself becomes the shown list. Zero matches
			// call notifyDataSetInvalidated; otherwise notifyDataSetChanged is called.
			allMen = (List<PersonInfo>) results.values;
			if (results.count > 0) {
				notifyDataSetChanged();
			} else {
				notifyDataSetInvalidated();
			}
		}
	}
}
