/*
 * Shows SortModel items in a list, each row as "code(name)", with a letter header above the first
 * row of each group. A section number is the char code of an item's first sort letter. A row shows
 * its header only when it is the first position whose upper-cased first letter equals that code,
 * so the items must be grouped by letter for each header to appear once.
 */
package app.sort;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import app.res.LayoutIds;
import app.res.ViewIds;

import java.util.List;

public class SortAdapter extends BaseAdapter implements SectionIndexer {
	public List<SortModel> items = null;
	public Context context;

	public SortAdapter(Context context, List<SortModel> items) {
		this.context = context;
		this.items = items;
	}

	public void setItems(List<SortModel> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	public int getCount() {
		// items must be non-null here, since the count is read directly from the list.
		return this.items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		// The position doubles as the id, so ids change whenever the list changes.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup arg2) {
		ViewHolder viewHolder;
		SortModel mContent = items.get(position);
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(LayoutIds.sort_listview_item, null);
			viewHolder.catalog = (TextView) convertView.findViewById(ViewIds.catalog);
			viewHolder.title = (TextView) convertView.findViewById(ViewIds.title);
			// The holder is kept in the view's tag, so recycled rows skip findViewById.
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		int section = getSectionForPosition(position);

		if (position == getPositionForSection(section)) {
			viewHolder.catalog.setVisibility(View.VISIBLE);
			viewHolder.catalog.setText(mContent.getSortLetters());
		} else {
			viewHolder.catalog.setVisibility(View.GONE);
		}
		viewHolder.title.setText(this.items.get(position).getCode() + "(" + this.items.get(position).getName() + ")");

		return convertView;
	}

	public int getSectionForPosition(int position) {
		// Returns the char code of the first sort letter, for example "A" gives 65; an empty
		// sortLetters throws.
		return items.get(position).getSortLetters().charAt(0);
	}

	public int getPositionForSection(int section) {
		// A linear scan, so each row's header check costs time proportional to the list size.
		for (int i = 0; i < getCount(); i++) {
			String sortStr = items.get(i).getSortLetters();
			char firstChar = sortStr.toUpperCase().charAt(0);
			if (firstChar == section) {
				return i;
			}
		}
		// Returns -1 when no item starts with that letter.
		return -1;
	}

	public Object[] getSections() {
		return null;
	}

	public static final class ViewHolder {
		public TextView catalog;
		public TextView title;
	}
}
