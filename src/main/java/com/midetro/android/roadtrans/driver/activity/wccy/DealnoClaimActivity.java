/*
 * Shows a screen where the user enters a six-character deal code, fetches the matching shipping
 * note and then either opens a dispatch screen or submits the note. onCreate builds the progress
 * dialog and the binding before initViews and bindListeners, so the click handlers can rely on
 * both. A search click leads to requestDealInfo, whose callback stores the note with
 * binding.setClaim and reveals the result layout. The dispatch handler reads binding.getClaim(),
 * which is only filled once a search has succeeded. pendingRequests and progressDialog are shared
 * by requestDealInfo, notifyLoadFinished and showLoadError.
 */
package com.midetro.android.roadtrans.driver.activity.wccy;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.databinding.ActivityWccyDealnoClaimBinding;

import app.api.request.ToolbarHelper;
import app.core.UserSession;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.listener.ViewClickListener;
import app.toast.CommonUtil;
import app.toast.MessageUtil;
import app.transport.joborder.ShippingNote;
import app.network.request.DalRequest;
import app.network.request.ShippingNoteSubmitRequest;

import java.util.concurrent.atomic.AtomicInteger;

public class DealnoClaimActivity extends AppCompatActivity {
  // 外部控件
  public EditText dealnoEditText = null;
  public AppCompatButton searchButton = null;

  public LinearLayout successLayout = null;

  public EditText weightEditText = null;
  public AppCompatButton dispatchButton = null;

  // 内部全局属性
  public ActivityWccyDealnoClaimBinding binding = null;
  /**
   * Counts loads still in flight: requestDealInfo increments it, a success decrements it, and an
   * error resets it to zero.
   */
  public AtomicInteger pendingRequests = new AtomicInteger(0);
  public ProgressDialog progressDialog = null;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_wccy_dealno_claim);

    // Progress Dialog
    progressDialog = new ProgressDialog(DealnoClaimActivity.this);
    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    progressDialog.setMessage(getString(R.string.web_view_spinner_progress_dialog_message));

    // Data Binding
    binding = DataBindingUtil.setContentView(DealnoClaimActivity.this, R.layout.activity_wccy_dealno_claim);
    binding.setActivity(DealnoClaimActivity.this);

    // Toolbar
    ToolbarHelper.setupToolbar(DealnoClaimActivity.this, R.string.title_wccy_dealno_claim);

    initViews();
    bindListeners();
  }

  public final void initViews() {
    // 外部控件
    dealnoEditText = findViewById(R.id.activity_wccy_dealno_claim_dealno_editText);
    searchButton = findViewById(R.id.activity_wccy_dealno_claim_search_button);
    successLayout = findViewById(R.id.activity_wccy_dealno_claim_success_linearLayout);
    weightEditText = findViewById(R.id.activity_wccy_dealno_claim_weight_editText);
    dispatchButton = findViewById(R.id.activity_wccy_dealno_claim_dispatch_button);
    // The result area stays hidden until a search returns a shipping note.
    successLayout.setVisibility(View.GONE);
  }

  /**
   * Returns false only for the codes "0", "-1", "-2" and "2"; any other code, including null,
   * gives true.
   */
  public boolean isDispatchable(String shippingNoteStatusCode) {
    return !"0".equals(shippingNoteStatusCode) &&
      !"-1".equals(shippingNoteStatusCode) &&
      !"-2".equals(shippingNoteStatusCode) &&
      !"2".equals(shippingNoteStatusCode);
  }

  public final void bindListeners() {
    // 搜索运单
    searchButton.setOnClickListener(new ViewClickListener() {
      @Override
      public void onViewClick(View v) {
        // Disabling the button blocks repeat taps. The failed-validation branch re-enables it at
        // once; otherwise the search callback does.
        searchButton.setEnabled(false);

        // 校验交易码
        if (dealnoEditText.getText().toString().isEmpty() || dealnoEditText.getText().toString().length() != 6) {
          searchButton.setEnabled(true);
          CommonUtil.showToast(DealnoClaimActivity.this, "请输入正确的交易码！", Toast.LENGTH_LONG);
          return;
        }

        // 提交查询请求
        requestDealInfo();
      }
    });

    // 派车
    dispatchButton.setOnClickListener(new ViewClickListener() {
      @Override
      public void onViewClick(View v) {
        dispatchButton.setEnabled(false);

        // Each blocked status gets its own toast and then falls through to the re-enable at the
        // end. Any code not listed here, such as "3", reaches the dispatch branch.
        if ("666".equals(binding.getClaim().getShippingNoteStatusCode()) || "1".equals(binding.getClaim().getShippingNoteStatusCode()) || "72".equals(binding.getClaim().getShippingNoteStatusCode())) {
          CommonUtil.showToast(DealnoClaimActivity.this, "运单已完结，不能继续派车！", Toast.LENGTH_LONG);
        } else if ("-2".equals(binding.getClaim().getShippingNoteStatusCode())) {
          CommonUtil.showToast(DealnoClaimActivity.this, "运单已取消，不能继续派车！", Toast.LENGTH_LONG);
        } else if ("-1".equals(binding.getClaim().getShippingNoteStatusCode())) {
          CommonUtil.showToast(DealnoClaimActivity.this, "运单已拒绝，不能派车！", Toast.LENGTH_LONG);
        } else if ("2".equals(binding.getClaim().getShippingNoteStatusCode())) {
          CommonUtil.showToast(DealnoClaimActivity.this, "运单待确认，不能派车！", Toast.LENGTH_LONG);
        } else if ("0".equals(binding.getClaim().getShippingNoteStatusCode()) || "999".equals(binding.getClaim().getShippingNoteStatusCode())) {
          CommonUtil.showToast(DealnoClaimActivity.this, "运单异常，不能派车！", Toast.LENGTH_LONG);
        } else {
          // Users of type 5 go to the dispatch screen with the note number and goods type, and no
          // weight is checked on this path.
          if (UserSession.getUserType() == 5) {
            Intent intent = new Intent(DealnoClaimActivity.this, CarrierDispatchActivity.class);

            intent.putExtra("id_tag", binding.getClaim().getShippingNoteNumber());
            intent.putExtra("type_tag", binding.getClaim().getSourceGoodsInfo().getType());

            startActivity(intent);
          } else {
            // Only goods of type "S" need a preload weight, and input made only of spaces counts
            // as empty.
            if ("S".equals(binding.getClaim().getSourceGoodsInfo().getType()) && TextUtils.isEmpty(weightEditText.getText().toString().trim())) {
              weightEditText.requestFocus();
              CommonUtil.showToast(DealnoClaimActivity.this, "请输入预装吨数！", Toast.LENGTH_LONG);
            } else {
              ApiRequest request = new ShippingNoteSubmitRequest();

              request.setCallback(new DataCallback<String>() {
                @Override
                public void onResult(boolean isSuccess, String message, String data) {
                  if (isSuccess) {
                    CommonUtil.showToast(DealnoClaimActivity.this, message, Toast.LENGTH_LONG);

                    Intent intent = new Intent(DealnoClaimActivity.this, TransportListActivity.class);

                    intent.putExtra("flag_tag", "0");

                    startActivity(intent);
                    finish();
                  } else {
                    MessageUtil.showMessage(DealnoClaimActivity.this, message);

                    dispatchButton.setEnabled(true);
                  }
                }
              });

              // The arguments are positional: note number, city, account, status code, goods code,
              // two nulls, then the trimmed weight (which may be empty for non-"S" goods).
              request.execute(
                binding.getClaim().getShippingNoteNumber(),
                UserSession.getCity(),
                UserSession.getAccount(),
                binding.getClaim().getShippingNoteStatusCode(),
                binding.getClaim().getSourceGoodsInfo().getCode(),
                null,
                null,
                weightEditText.getText().toString().trim()
              );
              // Returning here skips the re-enable below, so the button stays disabled until the
              // callback either re-enables it on failure or finishes the activity on success.
              return;
            }
          }
        }

        // Reached after a blocked status, after opening the dispatch screen, or after a missing
        // weight.
        dispatchButton.setEnabled(true);
      }
    });
  }

  public final void requestDealInfo() {
    // The dialog is shown and the counter raised before the request runs, so the decrement in the
    // callback has something to balance.
    progressDialog.show();

    pendingRequests.incrementAndGet();

    ApiRequest apiRequest = new DalRequest();

    apiRequest.setCallback(new DataCallback<ShippingNote>() {
      @Override
      public void onResult(boolean isSuccess, String message, ShippingNote data) {
        // The search button is re-enabled whatever the outcome.
        searchButton.setEnabled(true);

        // A success flag with null data is handled as a failure, so the layout is hidden and the
        // error path runs.
        if (isSuccess && null != data) {
          binding.setClaim(data);

          successLayout.setVisibility(View.VISIBLE);

          notifyLoadFinished();
        } else {
          successLayout.setVisibility(View.GONE);

          showLoadError(message);
        }
      }
    });

    apiRequest.execute(new String[]{dealnoEditText.getText().toString()});
  }

  public final void notifyLoadFinished() {
    // With two loads in flight, the first success leaves 1 and keeps the dialog up, and the second
    // reaches 0 and cancels it.
    int remaining = pendingRequests.decrementAndGet();

    if (remaining == 0) {
      progressDialog.cancel();
    }
  }

  public final void showLoadError(String errorMessage) {
    // 重置计数器
    pendingRequests.set(0);

    progressDialog.cancel();

    MessageUtil.showMessage(DealnoClaimActivity.this, errorMessage);
  }
}
