/*
 * Binds a list of ContactItem rows to the list_item_user_rel layout, each row with an add button.
 * Tapping add sends that row's contact through a SubmitCustomerInfo request. On success the
 * contact is removed from the list and the rows are redrawn; on failure only a toast is shown. The
 * adapter works directly on the list passed in, so removals also change the caller's list.
 */
package app.ui.relation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.midetro.android.roadtrans.driver.R;

import app.toast.CommonUtil;
import app.customer.SubmitCustomerInfo;
import app.net.http.ApiRequest;
import app.net.request.ResultCallback;
import fleet.model.ContactItem;

import java.util.List;

public class RelAdapter extends BaseAdapter
{
    public Context context;
    public List<ContactItem> items;

    public RelAdapter(Context context, List<ContactItem> items)
    {
        this.context = context;
        // The caller's list reference is stored, not copied; getCount and getView read it live.
        this.items = items;
    }

    @Override
    public int getCount()
    {
        return items.size();
    }

    @Override
    public ContactItem getItem(int position)
    {
        return items.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // Ids are row positions, so they shift when an earlier item is removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {

        RelViewHolder holder;
        // Only a fresh view is inflated and searched with findViewById; a recycled view already
        // carries its holder in its tag.
        if (convertView == null)
        {
            LayoutInflater li = LayoutInflater.from(context);
            convertView = li.inflate(R.layout.list_item_user_rel, null);
            holder = new RelViewHolder();

            holder.addButton = (TextView) convertView.findViewById(R.id.list_item_user_rel_add_textView);
            holder.companyNameView = (TextView) convertView.findViewById(R.id.list_item_user_rel_khcompname_textView);
            holder.shortNameView = (TextView) convertView.findViewById(R.id.list_item_user_rel_khcompshortname_textView);
            holder.comptView = (TextView) convertView.findViewById(R.id.list_item_user_rel_compt_textView);
            holder.phoneView = (TextView) convertView.findViewById(R.id.list_item_user_rel_phone_textView);

            convertView.setTag(holder);
        }
        else
        {
            holder = (RelViewHolder) convertView.getTag();
        }

        // Looked up again on every bind, because a recycled row may now show a different position.
        final ContactItem contact = items.get(position);
        holder.addButton.setVisibility(View.VISIBLE);
        // The listener is replaced on every bind, so it captures the contact shown at this bind.
        holder.addButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Disabled until the callback runs, so the same button cannot send a second
                // request meanwhile.
                holder.addButton.setEnabled(false);
                ApiRequest request = new SubmitCustomerInfo();
                request.setResultCallback(new ResultCallback<String>()
                {
                    @Override
                    public void onResult(boolean isSuccess, String result)
                    {
                        holder.addButton.setEnabled(true);
                        if ( isSuccess )
                        {
                            // Removes the contact this request submitted.
                            items.remove(contact);
                            // Redraws the list so the removed row disappears and the rows after it
                            // move up.
                            notifyDataSetChanged();

                            CommonUtil.showToast(context, R.string.prompt_add_success, Toast.LENGTH_LONG);
                        }
                        else
                        {
                            CommonUtil.showToast(context, R.string.prompt_add_failed, Toast.LENGTH_LONG);
                        }
                    }
                });
                // The contact is passed as the request's single argument.
                request.execute(new Object[]{contact});
            }
        });

        holder.companyNameView.setText(contact.getCompanyName());
        holder.shortNameView.setText(contact.getCompanyShortName());
        holder.comptView.setText(contact.getCompt());
        holder.phoneView.setText(contact.getPhone());

        return convertView;
    }


    public class RelViewHolder
    {
        public TextView addButton;
        public TextView companyNameView;
        public TextView shortNameView;
        public TextView comptView;
        public TextView phoneView;
    }
}
