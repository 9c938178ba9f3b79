/*
 * Shows a four-entry grid menu and sends each tap to a screen. initView pairs menuIcons and
 * menuTitles by index into maps whose keys match the SimpleAdapter's from-array. The inner click
 * listener checks login first and then picks the target activity from the tapped position.
 */
package com.midetro.android.roadtrans.driver.activity.inland;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.transaction.MyContractActivity;
import com.midetro.android.roadtrans.driver.activity.transaction.OfferListActivity;
import com.midetro.android.roadtrans.driver.activity.transaction.TemplateContractActivity;
import com.midetro.android.roadtrans.driver.activity.transaction.TransactionActivity;
import com.midetro.android.roadtrans.driver.activity.user.LoginActivity;

import app.notify.ToastUtils;
import app.core.UserSession;
import app.api.request.ToolbarHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyInlandRiverActivity extends AppCompatActivity {

    public GridView menuGridView;

    /**
     * Parallel to menuTitles; the loop in initView runs to the title count, so this array needs at
     * least as many entries.
     */
    public int[] menuIcons = {R.mipmap.ic_offer, R.mipmap.ic_transaction, R.mipmap.ic_contract, R.mipmap.ic_contract};
    public String[] menuTitles = {"我报的价", "我的交易", "我的合同", "合同模板"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_inland_river);
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        ToolbarHelper.setupToolbar(this, R.string.title_Inland_River_me);

        List<Map<String, Object>> items = new ArrayList<>();
        for (int i = 0, len = menuTitles.length; i < len; i++) {
            Map<String, Object> item = new HashMap<>();
            // These keys must equal the from-array below, which maps each key to the view id at
            // the same index.
            item.put("itemImageView", menuIcons[i]);
            item.put("itemTextView", menuTitles[i]);
            items.add(item);
        }

        SimpleAdapter adapter = new SimpleAdapter(
                this,
                items,
                R.layout.fragment_main_menu_item,
                new String[]{"itemImageView", "itemTextView"},
                new int[]{R.id.itemImageView, R.id.itemTextView}
        );

        menuGridView.setAdapter(adapter);
        menuGridView.setOnItemClickListener(new MenuItemClickListener());
    }

    public class MenuItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Without a login, every entry opens the login screen with from_main_tag set and
            // returns before the position is examined.
            if (!UserSession.isLoggedIn()) {
                Intent loginIntent = new Intent(MyInlandRiverActivity.this, LoginActivity.class);
                loginIntent.putExtra("from_main_tag", true);
                startActivity(loginIntent);
                return;
            }


            Intent chosenIntent = null;

            switch (position) {
                case 0:
                    // Users whose type is 6 get a permission toast at the offer entry and are not
                    // navigated anywhere.
                    if(UserSession.getUserType() == 6){
                        ToastUtils.showShort("权限不足！");
                        return;
                    }
                    chosenIntent = new Intent(MyInlandRiverActivity.this, OfferListActivity.class);
                    break;

                case 1:
                    chosenIntent = new Intent(MyInlandRiverActivity.this, TransactionActivity.class);
                    break;
                case 2:
                    chosenIntent = new Intent(MyInlandRiverActivity.this, MyContractActivity.class);
                    break;
                case 3:
                    chosenIntent = new Intent(MyInlandRiverActivity.this, TemplateContractActivity.class);
                    break;
            }

            // A position outside 0 to 3 leaves chosenIntent null, so the tap does nothing.
            if (chosenIntent != null)
                startActivity(chosenIntent);
        }
    }

}
