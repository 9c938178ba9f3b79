/*
 * Binds CompanyCodeItem rows to the list_item_code_jjgz layout. Each row shows the name, the
 * credit score, the vehicle count and the business count, with a label for the partner flag. Each
 * number is followed by its suffix string, or replaced by unlimitedPrefix when it is null. The
 * three suffixes and unlimitedPrefix are read from resources once in the constructor and reused
 * for every row.
 */
package app.ui.relation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.midetro.android.roadtrans.driver.R;

import fleet.model.CompanyCodeItem;

import java.util.List;

public class ScoreAdapter extends BaseAdapter
{
    public Context context;
    public List<CompanyCodeItem> items;
    /**
     * The constructor always overwrites these null initial values.
     */
    public String scoreSuffix = null;
    public String vehicleSuffix = null;
    public String numberSuffix = null;
    public String unlimitedPrefix = null;

    public ScoreAdapter(Context context, List<CompanyCodeItem> items)
    {
        this.context = context;
        this.items = items;
        scoreSuffix = this.context.getString(R.string.suffix_score_text);
        vehicleSuffix = this.context.getString(R.string.suffix_vehicle_text);
        numberSuffix = this.context.getString(R.string.suffix_number_text);
        unlimitedPrefix = this.context.getString(R.string.prefix_unlimited_text);
    }

    @Override
    public int getCount()
    {
        return items.size();
    }

    @Override
    public CompanyCodeItem getItem(int position)
    {
        return items.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ScoreViewHolder holder;
        // A recycled view supplies its cached holder. Otherwise a new row is inflated, its five
        // text views are looked up once, and the holder is stored in the tag.
        if (convertView != null)
        {
            holder = (ScoreViewHolder) convertView.getTag();
        }
        else
        {
            LayoutInflater li = LayoutInflater.from(context);
            convertView = li.inflate(R.layout.list_item_code_jjgz, null);
            holder = new ScoreViewHolder();

            holder.nameView = (TextView) convertView.findViewById(R.id.list_item_code_jjgz_gzname_textView);
            holder.creditView = (TextView) convertView.findViewById(R.id.list_item_code_jjgz_creditscore_textView);
            holder.vehicleView = (TextView) convertView.findViewById(R.id.list_item_code_jjgz_vehiclenum_textView);
            holder.businessView = (TextView) convertView.findViewById(R.id.list_item_code_jjgz_businessnum_textView);
            holder.partnerView = (TextView) convertView.findViewById(R.id.list_item_code_jjgz_hzhb_textView);

            convertView.setTag(holder);
        }

        CompanyCodeItem item = items.get(position);

        holder.nameView.setText(item.getName());
        // A null value shows unlimitedPrefix alone; otherwise the value and its suffix are joined.
        // For example, a score of 85 shows as 85 followed by scoreSuffix. The next two lines
        // follow the same rule.
        holder.creditView.setText(item.getCreditScore() == null ? unlimitedPrefix : item.getCreditScore() + scoreSuffix);
        holder.vehicleView.setText(item.getVehicleNum() == null ? unlimitedPrefix : item.getVehicleNum() + vehicleSuffix);
        holder.businessView.setText(item.getBusinessNum() == null ? unlimitedPrefix : item.getBusinessNum() + numberSuffix);
        // Only a flag equal to the string "1" selects the partner label; null or any other value
        // selects the whole label. Both strings are fetched from resources on each bind.
        holder.partnerView.setText((item.getPartnerFlag() != null && item.getPartnerFlag().equals("1")) ? context.getString(R.string.name_partner_text) : context.getString(R.string.name_whole_text));
        return convertView;
    }


    public class ScoreViewHolder
    {
        public TextView nameView;
        public TextView creditView;
        public TextView vehicleView;
        public TextView businessView;
        public TextView partnerView;
    }

}
