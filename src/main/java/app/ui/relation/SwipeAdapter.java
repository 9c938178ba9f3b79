/*
 * Shows ContactItem rows inside SwipeItemView containers. Each container holds the
 * list_item_user_rel layout with its add button hidden, plus a delete text revealed by sliding.
 * openedView tracks the row that slid open, and that row is closed when a different row reports a
 * slide. Tapping delete sends the row's contact through SubmitCustomerRecord and removes it from
 * the list on success. setItems swaps the whole list and redraws.
 */
package app.ui.relation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.midetro.android.library.view.swipeview.SwipeListView;
import com.midetro.android.roadtrans.driver.R;

import app.customer.SubmitCustomerRecord;
import app.net.http.ApiRequest;
import app.net.request.ResultCallback;
import app.ui.listener.ItemClickListener;
import app.ui.listener.SwipeItemView;
import fleet.model.ContactItem;

import java.util.List;

public class SwipeAdapter extends BaseAdapter
{
	public Context context;
	/**
	 * Set only when a slide listener reports status 2. Other statuses leave it as it was, so it
	 * can still point at a row that has since closed.
	 */
	public SwipeItemView openedView;
	public List<ContactItem> items;
	public final LayoutInflater inflater;

	public SwipeAdapter(Context context, List<ContactItem> items)
	{
		this.context = context;
		this.items = items;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		// The cast holds because every view this adapter creates is a SwipeItemView.
		SwipeItemView itemView = (SwipeItemView) convertView;
		SwipeViewHolder holder;
		if (itemView == null)
		{
			itemView = new SwipeItemView(this.context);
			itemView.setContentItemView(this.inflater.inflate(R.layout.list_item_user_rel, itemView, false));
			holder = new SwipeViewHolder(itemView);
			// Registered once per container, since it reads only openedView and the view passed
			// in, not row data.
			itemView.setOnSlideListener(new ItemClickListener()
			{
				@Override
				public void onItemClick(View v, int status)
				{
					// only one item may stay slid open at a time
					if (SwipeAdapter.this.openedView != null && SwipeAdapter.this.openedView != v)
					{
						SwipeAdapter.this.openedView.close();
					}
					if (status == 2)
					{
						SwipeAdapter.this.openedView = (SwipeItemView) v;
					}
				}
			});
			itemView.setTag(holder);
		}
		else
		{
			holder = (SwipeViewHolder) itemView.getTag();
		}

		// Every bind closes the row that SwipeListView holds in its static currentItemView, so an
		// open row is closed whenever any row is bound.
		SwipeItemView currentView = SwipeListView.currentItemView;
		if (currentView != null)
		{
			currentView.close();
		}

		ContactItem item = getItem(position);
		// A null element returns the container without rebinding its text or its delete listener.
		if (item == null)
		{
			return itemView;
		}
		// The shared layout's add button is hidden here; this adapter offers only delete.
		holder.addView.setVisibility(View.GONE);
		holder.companyNameView.setText(item.getCompanyName());
		holder.shortNameView.setText(item.getCompanyShortName());
		holder.comptView.setText(item.getCompt());
		holder.phoneView.setText(item.getPhone());
		holder.deleteView.setText("删除");
		// Replaced on each bind, so the captured position matches the row now shown.
		holder.deleteView.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if (SwipeAdapter.this.items == null)
				{
					return;
				}
				final ContactItem target = SwipeAdapter.this.items.get(position);
				ApiRequest request = new SubmitCustomerRecord();
				request.setResultCallback(new ResultCallback<String>()
				{
					@Override
					public void onResult(boolean isSuccess, String result)
					{
						if ( isSuccess )
						{
							// remove(Object) drops the first element equal to target.
							SwipeAdapter.this.items.remove(target);
							SwipeAdapter.this.notifyDataSetChanged();
							Toast.makeText(SwipeAdapter.this.context, "操作成功", Toast.LENGTH_LONG).show();
						}
						else
						{
							Toast.makeText(SwipeAdapter.this.context, "操作失败", Toast.LENGTH_LONG).show();
						}
					}
				});
				// Sends the item at the position captured at bind time. The success branch removes
				// that same item.
				request.execute(new Object[]{target});
			}
		});
		return itemView;
	}

	@Override
	public ContactItem getItem(int position)
	{
		return this.items.get(position);
	}

	/**
	 * Replaces the list reference as a whole and redraws; openedView is left unchanged.
	 */
	public void setItems(List<ContactItem> items)
	{
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public int getCount()
	{
		// The list must not be null here, since size() is called on it directly.
		return this.items.size();
	}

	public static class SwipeViewHolder {
		public TextView addView;
		public TextView companyNameView;
		public TextView shortNameView;
		public TextView comptView;
		public TextView phoneView;
		public TextView deleteView;

		/**
		 * Resolves each view once per container; tv_right becomes the delete action.
		 */
		public SwipeViewHolder(View view) {
			this.addView = (TextView) view.findViewById(R.id.list_item_user_rel_add_textView);
			this.companyNameView = (TextView) view.findViewById(R.id.list_item_user_rel_khcompname_textView);
			this.shortNameView = (TextView) view.findViewById(R.id.list_item_user_rel_khcompshortname_textView);
			this.comptView = (TextView) view.findViewById(R.id.list_item_user_rel_compt_textView);
			this.phoneView = (TextView) view.findViewById(R.id.list_item_user_rel_phone_textView);
			TextView leftView = (TextView) view.findViewById(R.id.tv_left);
			this.deleteView = (TextView) view.findViewById(R.id.tv_right);
		}
	}
}
