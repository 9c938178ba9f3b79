/*
 * Flattens a list of CodeDetail groups into one list in which each group takes a header row
 * followed by one row per phone. Every position lookup walks the groups in order, adding each
 * group's size (phones plus one) until the position falls inside a group. getCount, getItem,
 * getItemViewType and getGroupIndex each repeat this walk on their own. The item list is held by
 * reference, so clear and addItems change the caller's list.
 */
package app.ui.adapter.pallet;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.midetro.android.roadtrans.driver.R;

import java.util.List;

import fleet.model.info.CodeDetail;

public class PalletListAdapter extends BaseAdapter {

    public Context context;
    public List<CodeDetail> items;
    public LayoutInflater inflater;

    public PalletListAdapter(Context context, List<CodeDetail> items) {
        this.items = items;
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Each group counts one header plus its phones, so groups with 2 and 1 phones give 3 + 2 =
        // 5 rows. Every CodeDetail must return a non-null phone list.
        int count = 0;
        if (items != null) {
            for (CodeDetail codeDetail : items) {
                count += codeDetail.getPhones().size() + 1;
            }
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        if (items != null && position >= 0 && position <= getCount()){
            // Position 3 with groups of 2 and 1 phones: the first group spans 0..2, so 3 - 0 < 3
            // fails and posCount becomes 3. In the second group 3 - 3 = 0 < 2, so that group is
            // returned. Header and phone rows both map to their group.
            int posCount = 0;
            for (CodeDetail codeDetail : items){
                int groupCount = codeDetail.getPhones().size() + 1;
                if (position - posCount < groupCount){
                    return codeDetail;
                }else {
                    posCount += groupCount;
                }
            }
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        // Header rows report disabled, and areAllItemsEnabled returning false makes the list ask
        // this for each row.
        return getItemViewType(position) != 0;
    }

    // 0: 分组表头行, 1: 电话行
    @Override
    public int getItemViewType(int position) {
        if (items != null && position >= 0 && position <= getCount()){
            int posCount = 0;
            for (CodeDetail codeDetail : items){
                int groupCount = codeDetail.getPhones().size() + 1;
                // A position is a header only when it equals some group's start offset, such as 0
                // or 3 for groups of 2 and 1 phones. Anything else, including positions past the
                // end, falls through to the phone type.
                int groupPos = position - posCount;
                if (groupPos == 0) {
                    return 0;
                }
                posCount += groupCount;
            }
        }
        return 1;
    }

    @Override
    public int getViewTypeCount() {
        // Two view types keep header and phone views in separate recycling pools, so a recycled
        // convertView in case 1 always carries a PhoneHolder tag.
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int itemViewType = getItemViewType(position);
        Object item = getItem(position);
        if (item != null) {
            CodeDetail codeDetail = (CodeDetail)item;
            switch (itemViewType){
                case 0:{
                    if (convertView == null){
                        convertView = inflater.inflate(R.layout.list_item_setting_open_pallet, null);
                    }
                    TextView startCityTextView = (TextView) convertView.findViewById(R.id.list_item_setting_open_pallet_start_city_textView);
                    TextView endCityTextView = (TextView) convertView.findViewById(R.id.list_item_setting_open_pallet_end_city_textView);
                    TextView remarksTextView = (TextView) convertView.findViewById(R.id.list_item_setting_open_pallet_remarks_textview);
                    startCityTextView.setText(TextUtils.isEmpty(codeDetail.getStartPlace()) ? "不限" : codeDetail.getStartPlace());
                    endCityTextView.setText(TextUtils.isEmpty(codeDetail.getEndPlace()) ? "不限" : codeDetail.getEndPlace());
                    // Empty fields show the fallback text. The publisher branch tests the
                    // publisher code for emptiness but shows the publisher name. The flag fields
                    // compare against "J" and "1", and any other value takes the second label.
                    String remark = String.format(context.getString(R.string.format_open_pallet_header_show_text),
                            TextUtils.isEmpty(codeDetail.getPublisherCode()) ? "不限" : codeDetail.getPublisher(),
                            TextUtils.isEmpty(codeDetail.getJsFlag())? "不限" : codeDetail.getJsFlag().equals("J") ? "装" : "拆",
                            TextUtils.isEmpty(codeDetail.getCashPayment())? "不限" : codeDetail.getCashPayment().equals("1") ? "是" : "否",
                            TextUtils.isEmpty(codeDetail.getLightCargo())? "不限" : codeDetail.getLightCargo().equals("1") ? "是" : "否");
                    remarksTextView.setText(remark);
                    break;
                }
                case 1:{
                    PhoneHolder holder;
                    if (convertView == null) {
                        convertView = inflater.inflate(R.layout.list_item_phone_show, null);
                        holder = new PhoneHolder();
                        holder.phoneText = (TextView) convertView
                                .findViewById(R.id.tv_phone);
                        holder.remarkText = (TextView) convertView
                                .findViewById(R.id.tv_remark);
                        convertView.setTag(holder);
                    } else {
                        holder = (PhoneHolder) convertView.getTag();
                    }
                    // Position minus the group's first phone row gives the index into getPhones;
                    // with groups of 2 and 1 phones, position 4 gives 4 - 4 = 0.
                    holder.phoneText.setText(codeDetail.getPhones()
                            .get(position - getGroupIndex(position)).getValue());

                    holder.remarkText.setText(codeDetail.getPhones()
                            .get(position - getGroupIndex(position)).getText());
                    break;
                }
            }
        }
        return convertView;
    }

    public void addItems(List<CodeDetail> codeDetails) {
        if (codeDetails != null) {
            items.addAll(codeDetails);
            notifyDataSetChanged();
        }
    }

    // 返回position所在分组的第一个电话行的位置
    public int getGroupIndex(int position) {
        int index = 0;
        // For groups of 2 and 1 phones, position 2 stops in the first group and returns 1.
        // Position 4 passes the first group (index becomes 3) and returns 4. A position past every
        // group returns 0.
        for (CodeDetail codeDetail : items) {
            int count = codeDetail.getPhones().size() + 1;
            int sub = position - index;
            if (sub < count) {
                return index + 1;
            }
            index += count;
        }
        return 0;
    }

    public class PhoneHolder {
        public TextView phoneText;
        public TextView remarkText;
    }


}
