/*
 * Fills the goods rows on an order info screen. Each GoodsItem's type string chooses where the
 * icon comes from. Both matching branches then write the title, the description, the unit price
 * with two decimals, a fixed quantity of 1 and a total equal to the unit price.
 */
package com.midetro.android.roadtrans.driver.adapter.order;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.midetro.android.roadtrans.driver.R;

import app.core.Global;
import app.model.invoice.GoodsItem;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

public class OrderInfoGoodsListAdapter extends BaseQuickAdapter<GoodsItem, BaseViewHolder> {


    public OrderInfoGoodsListAdapter(int layoutResId, @Nullable List<GoodsItem> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, GoodsItem item) {
        // GTK is tested first, so a type containing both GTK and FZHY takes this branch.
        if(item.getType().indexOf("GTK")!=-1){
            String img = item.getImageName();
            // Looks up a mipmap drawable in this app's package by the item's image name;
            // getIdentifier returns 0 when no resource has that name.
            helper.setImageResource(R.id.orderinfo_goodslist_img,Global.getContext().getResources().getIdentifier(img,"mipmap",Global.getContext().getPackageName()) );
            helper.setText(R.id.list_item_buy_goods_title,item.getTitle());
            helper.setText(R.id.orderinfo_goods_describe,item.getDescription());
            BigDecimal price = item.getPrice();
            // The "0.00" pattern always keeps two decimals and rounds half-even by default: 12.5
            // shows 12.50 and 3 shows 3.00.
            DecimalFormat df1 = new DecimalFormat("0.00");
            helper.setText(R.id.orderinfo_unique_price,df1.format(price));
            helper.setText(R.id.orderinfo_uniqunatity,"1");
            helper.setText(R.id.orderinfo_goods_allprice,df1.format(price) );
        }else if(item.getType().indexOf("FZHY")!=-1){
            // FZHY rows use one fixed icon name instead of the item's image name.
            helper.setImageResource(R.id.orderinfo_goodslist_img,Global.getContext().getResources().getIdentifier("goods_fzhy","mipmap",Global.getContext().getPackageName()) );
            helper.setText(R.id.list_item_buy_goods_title,item.getTitle());
            helper.setText(R.id.orderinfo_goods_describe,item.getDescription());
            BigDecimal price = item.getPrice();
            DecimalFormat df1 = new DecimalFormat("0.00");
            helper.setText(R.id.orderinfo_unique_price,df1.format(price));
            helper.setText(R.id.orderinfo_uniqunatity,"1");
            helper.setText(R.id.orderinfo_goods_allprice,df1.format(price) );
        }

    }
}
