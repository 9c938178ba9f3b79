/*
 * Shows the wallet balance and links to the top-up and detail screens. onCreate finds the views
 * and then calls setupPage, which sets the toolbar, fetches the balance and binds the top-up row.
 * onResume fetches the balance again, so on first start it is requested twice. The fetched balance
 * is passed to WalletCashCallActivity as the "balance_tag" extra, and the options menu opens
 * WalletListActivity.
 */
package com.midetro.android.roadtrans.driver.activity.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.midetro.android.roadtrans.driver.R;

import app.api.request.ToolbarHelper;
import app.net.http.ApiRequest;
import app.net.request.ResultCallback;
import app.toast.CommonUtil;
import f.n.a.b.a.s.b.wallet.WalletConfigRequest;

import java.text.DecimalFormat;

public class WalletInfoActivity extends AppCompatActivity {
    public TextView balanceView = null;
    public LinearLayout cashCallLayout = null;

    /**
     * Last balance parsed from the server; it stays 0.00 until a reply parses.
     */
    public double balance = 0.00;

    /**
     * 绑定话费提现按钮.
     *
     */
    public final void bindCashCallLayout() {
        cashCallLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(WalletInfoActivity.this, WalletCashCallActivity.class);
                // Passes whatever balance holds at tap time, which is 0.00 if no fetch has yet
                // succeeded.
                intent.putExtra("balance_tag", balance);
                WalletInfoActivity.this.startActivity(intent);


            }
        });
    }

    /**
     * 加载余额.
     */
    public final void loadBalance() {
        ApiRequest walletConfigRequest = new WalletConfigRequest();
        walletConfigRequest.execute(new ResultCallback<String>() {
            @Override
            public void onResult(boolean success, String message) {
                if (success) {
                    try {
                        // Pattern example: 1234.5 shows as "1234.50" and 0.5 as "0.50", because of
                        // the required digit before the point.
                        DecimalFormat df   = new DecimalFormat("######0.00");
                        // If the reply does not parse, the exception skips both assignments, so
                        // balance and the view keep their previous values.
                        balance = Double.valueOf(message);
                        balanceView.setText(String.valueOf(df.format(balance)));
                    }catch (Exception e){}
                } else {
                    CommonUtil.showToast(WalletInfoActivity.this, "查询余额失败，请重试！", Toast.LENGTH_LONG);
                }
            }
        });
        // The callback is registered first and the empty parameter array set afterwards, the same
        // order used elsewhere for this request.
        walletConfigRequest.setParams(new String[]{});
    }

    /**
     * 页面加载.
     */
    public final void setupPage() {
        ToolbarHelper.setupToolbar(this, R.string.title_wallet_info);

        loadBalance(); //① 加载余额.

        bindCashCallLayout(); //② 绑定话费提现按钮.
    }

    /**
     * 获取控件.
     */
    public final void findViews() {
        balanceView = (TextView) findViewById(R.id.tv_wallet_balance);
        cashCallLayout = (LinearLayout) findViewById(R.id.lay_cash_call);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_info);

        findViews(); //① 获取控件.

        setupPage(); //② 页面加载.
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_wallet, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Only the detail item is handled here; the superclass is called for every item.
        if( id == R.id.wallet_detail){
            Intent intent = new Intent(this, WalletListActivity.class);
            this.startActivity(intent);
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching again on resume means returning from the top-up screen shows a fresh server
        // value.
        loadBalance();


    }
}
