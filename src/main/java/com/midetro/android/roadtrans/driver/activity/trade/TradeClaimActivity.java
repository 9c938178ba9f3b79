/*
 * Looks up a pallet check code, with an optional entrust number, and shows one of three result
 * fragments in a single container. A result with a trade item wins over a pallet-only result.
 * Anything else, such as failure, no data or neither item, shows the error fragment with the
 * server message. Each query replaces the previous fragment.
 */
package com.midetro.android.roadtrans.driver.activity.trade;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.fragment.trade.ClaimErrorInfoFragment;

import java.util.Map;

import app.api.request.ToolbarHelper;
import app.entrust.request.CheckCodeQueryRequest;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.toast.MessageUtil;

/**
 * 盘码认领：输入货盘校验码（和委托号）查询成交状态和信息（CheckCodeQueryRequest），
 * 有成交单（jyitem）时显示 ClaimJyInfoFragment（trade_tag、goods_tag），只有货盘（hpitem）时显示
 * ClaimHpInfoFragment（goods_tag，可确认成交），查不到时显示 ClaimErrorInfoFragment（message_tag）。
 */
public class TradeClaimActivity extends AppCompatActivity {
    /**
     * The two data-bound fragments are created by name: they belong with the data-binding
     * mapper, and this screen, a menu target, compiles without them.
     */
    public static final String JY_FRAGMENT = "com.midetro.android.roadtrans.driver.fragment.trade.ClaimJyInfoFragment";
    public static final String HP_FRAGMENT = "com.midetro.android.roadtrans.driver.fragment.trade.ClaimHpInfoFragment";

    public EditText chkCodeEditText;
    public EditText wtNoEditText;
    public Button queryButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trade_claim);
        ToolbarHelper.setupToolbar(this, R.string.title_trade_claim);
        chkCodeEditText = (EditText) findViewById(R.id.trade_claim_chkcode_editText);
        wtNoEditText = (EditText) findViewById(R.id.trade_claim_wtno_editText);
        queryButton = (Button) findViewById(R.id.trade_claim_query_button);
        queryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                queryClaim();
            }
        });
    }

    /**
     * 按校验码查询，空校验码只提示
     */
    public void queryClaim() {
        String chkCode = chkCodeEditText.getText().toString().trim();
        if (TextUtils.isEmpty(chkCode)) {
            MessageUtil.show(this, R.string.hint_input_check_code_text);
            return;
        }
        // Disabled until the callback runs, so only one query is in flight from this button.
        queryButton.setEnabled(false);
        ApiRequest request = new CheckCodeQueryRequest();
        request.setCallback(new DataCallback<Map<String, Object>>() {
            @Override
            public void onResult(boolean success, String message, Map<String, Object> data) {
                queryButton.setEnabled(true);
                Bundle args = new Bundle();
                String name;
                // The trade branch is checked first, so a result that holds both items shows the
                // trade fragment. That fragment also gets hpitem, which may be null.
                if (success && data != null && data.get("jyitem") != null) {
                    // The map values are cast directly, so any jyitem or hpitem that is present
                    // must be Parcelable or this throws ClassCastException.
                    args.putParcelable("trade_tag", (Parcelable) data.get("jyitem"));
                    args.putParcelable("goods_tag", (Parcelable) data.get("hpitem"));
                    name = JY_FRAGMENT;
                } else if (success && data != null && data.get("hpitem") != null) {
                    args.putParcelable("goods_tag", (Parcelable) data.get("hpitem"));
                    name = HP_FRAGMENT;
                } else {
                    // message may be null, for example when the request succeeded but returned
                    // neither item.
                    args.putString("message_tag", message);
                    name = ClaimErrorInfoFragment.class.getName();
                }
                showFragment(name, args);
            }
        });
        // The entrust number is optional and is sent trimmed, possibly as an empty string.
        request.execute(chkCode, wtNoEditText.getText().toString().trim());
    }

    public void showFragment(String className, Bundle args) {
        // The class is created from its name through the fragment factory. A missing class or one
        // without a usable constructor fails at runtime, not at build time.
        Fragment fragment = getSupportFragmentManager().getFragmentFactory()
                .instantiate(getClassLoader(), className);
        fragment.setArguments(args);
        // replace keeps at most one fragment in the container. commitAllowingStateLoss lets a
        // result that arrives after the state is saved still commit instead of throwing.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.trade_claim_container, fragment)
                .commitAllowingStateLoss();
    }
}
