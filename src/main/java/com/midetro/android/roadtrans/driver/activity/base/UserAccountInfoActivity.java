/*
 * Shows a publisher account's company details and identity images for an auditor, then sends an
 * approve or reject decision. onCreate reads the item from the intent and, if it is present, opens
 * a spinner and requests the company info by the item's publisher code. That callback binds the
 * data and starts one image request per non-null image name. A shared pending counter closes the
 * spinner when every load has finished, and the first failure closes it with a single message.
 * Both audit buttons confirm in a dialog, then pass the loaded info to submitAudit.
 */
package com.midetro.android.roadtrans.driver.activity.base;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.inland.ShipArchivesDetailActivity;
import com.midetro.android.roadtrans.driver.databinding.ActivityUserAccountInfoBinding;

import app.api.request2.CompanyInfoRequest;
import app.api.request2.ImageNameRequest;
import app.api.request2.RealNameAuthRequest;
import app.data.model.CompanyInfo;
import cargo.listing.model.ShipApply;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.net.request.ResultCallback;
import app.api.request.ToolbarHelper;
import app.toast.BitmapDecoder;
import app.toast.CommonUtil;
import app.toast.MessageUtil;

import java.util.concurrent.atomic.AtomicInteger;

public class UserAccountInfoActivity extends AppCompatActivity {

    /**
     * Set in onCreate before any request is sent, because every callback rebinds data through it.
     */
    private ActivityUserAccountInfoBinding mBinding = null;
    /**
     * Stays null until the company info request succeeds. Both audit buttons pass it as it stands,
     * so submitAudit turns away a press that comes before loading has finished.
     */
    private CompanyInfo mAccountInfo = null;
    private ShipApply mItem = null;

    private ImageView mIdCardAImageView = null;
    private ImageView mIdCardBImageView = null;
    private ImageView mBusLicenseImageView = null;

    // Starts at 1 so the dialog stays until every request and the initial load step have finished
    private AtomicInteger mPendingRequestCount = new AtomicInteger(1);
    private ProgressDialog mProgressDialog = null;
    /**
     * Keeps the failure message to a single showing even when several requests fail.
     */
    private boolean mLoadFailed = false;

    /**
     * Adds one to the pending count before sending, so the spinner cannot close while this image
     * is still loading. On success the returned string is decoded to a bitmap and the count drops.
     * On failure the error icon is shown and the count is left as it is, because showLoadFailed
     * has already closed the spinner.
     */
    private void loadImage(final ImageView imageView, String imageName) {

        mPendingRequestCount.incrementAndGet();
        ApiRequest request = new ImageNameRequest();
        request.setCallback(new DataCallback<String>() {
            @Override
            public void onResult(boolean success, String tag, String data) {
                if (!success || data == null) {
                    showLoadFailed();
                    imageView.setImageResource(R.drawable.ic_load_error);
                } else {
                    imageView.setImageBitmap(BitmapDecoder.decodeBitmap(data));
                    finishRequest();
                }
            }
        });
        request.execute(new String[]{imageName});
    }

    /**
     * Closes the spinner and shows the load-failed message only on the first failure; later
     * failures do nothing. It needs mProgressDialog, which showProgressAndLoad creates before any
     * request is sent.
     */
    private void showLoadFailed() {
        if (!mLoadFailed) {
            mLoadFailed = true;
            mProgressDialog.cancel();
            MessageUtil.show(this, R.string.load_failed);
        }
    }

    /**
     * Counts one finished step and closes the spinner when none remain. Example with two images:
     * the count is 1 at start, 2 after loadAccountInfo, and 1 after the step in
     * showProgressAndLoad. The callback raises it to 3 by adding two images, drops it to 2 with
     * its own finishRequest, and the images then take it to 1 and 0.
     */
    private void finishRequest() {
        if (mPendingRequestCount.decrementAndGet() == 0) {
            mProgressDialog.cancel();
        }
    }

    /**
     * Requests the company info by the item's publisher code. The callback starts its image loads
     * before it calls finishRequest, so the count rises before it falls and cannot reach zero
     * while images are pending. An image with a null name is skipped and never counted.
     */
    private void loadAccountInfo() {

        mPendingRequestCount.incrementAndGet();
        ApiRequest request = new CompanyInfoRequest();
        request.setCallback(new ResultCallback<CompanyInfo>() {
            @Override
            public void onResult(boolean success, CompanyInfo data) {
                if (success && data != null) {
                    mAccountInfo = data;
                    mBinding.setAccountInfo(mAccountInfo);

                    if (mAccountInfo.getIdCardFront() != null) {
                        loadImage(mIdCardAImageView, mAccountInfo.getIdCardFront());
                    }

                    if (mAccountInfo.getIdCardBack() != null) {
                        loadImage(mIdCardBImageView, mAccountInfo.getIdCardBack());
                    }

                    if (mAccountInfo.getBusinessLicense() != null) {
                        loadImage(mBusLicenseImageView, mAccountInfo.getBusinessLicense());
                    }

                    finishRequest();
                } else {
                    showLoadFailed();
                }
            }
        });
        request.execute(new String[]{mItem.getCodePublisher()});
    }

    /**
     * The dialog is created before any request is sent, because the callbacks cancel it. The
     * trailing finishRequest uses up the counter's starting 1, so no callback can bring the count
     * to zero before this method is done.
     */
    private void showProgressAndLoad() {

        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setMessage(getString(R.string.web_view_spinner_progress_dialog_message));
        mProgressDialog.show();

        loadAccountInfo();

        finishRequest();
    }

    /**
     * Sends the decision with the result code, note, user name, company class and company code, in
     * that order. A null info shows the failure toast and sends nothing. Result "-1" marks the
     * info as rejected on this screen and rebinds it with the note. Any other result opens the
     * archives detail for the same item and closes this screen.
     */
    private void submitAudit(String auditResult, String auditNote, final CompanyInfo info) {

        if (info == null) {
            CommonUtil.showToast(UserAccountInfoActivity.this, "审核失败！", Toast.LENGTH_LONG);
            return;
        }

        ApiRequest request = new RealNameAuthRequest();
        request.setCallback(new ResultCallback<String>() {
            @Override
            public void onResult(boolean success, String data) {
                if (success) {

                    CommonUtil.showToast(UserAccountInfoActivity.this, "审核成功！", Toast.LENGTH_LONG);

                    if (auditResult.equals("-1")) {
                        info.setRealNameAuth("-1");
                        info.ignore(auditNote);
                        mBinding.setAccountInfo(info);

                    } else {
                        // The item is passed on under the same key that onCreate reads it from.
                        Intent intent = new Intent(UserAccountInfoActivity.this, ShipArchivesDetailActivity.class);
                        intent.putExtra("item_tag", mItem);
                        startActivity(intent);

                        finish();
                    }
                } else {
                    CommonUtil.showToast(UserAccountInfoActivity.this, "审核失败！", Toast.LENGTH_LONG);
                }
            }
        });
        request.execute(new String[]{
                auditResult,
                auditNote,
                info.getUserName(),
                info.getCompClass(),
                info.getCompCode()
        });
    }

    /**
     * After confirmation, approval sends result "1" with a null note; cancel does nothing.
     */
    public void onAuditingOKClick(View view) {

        new AlertDialog.Builder(this)
                .setTitle(R.string.dialog_title_execute)
                .setMessage("确认审核通过？")
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        submitAudit("1", null, mAccountInfo);
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //Intentionally empty
                    }
                }).show();

    }

    /**
     * Rejection asks for a note in an inflated edit field and sends result "-1" with the field's
     * text, which may be empty.
     */
    public void onAuditingNoClick(View view) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View editLayout = LayoutInflater
                .from(this)
                .inflate(
                        R.layout.layout_description_edit,
                        null,
                        false
                );

        final EditText description =
                (EditText)editLayout.findViewById(R.id.layout_description_edit_editText);

        builder.setTitle(R.string.dialog_title_execute)
                .setMessage("确认审核不通过？")
                .setView(editLayout)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        submitAudit("-1", description.getText().toString(), mAccountInfo);
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //Intentionally empty
                    }
                }).show();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(
                this,
                R.layout.activity_user_account_info
        );
        mBinding.setActivity(this);

        // The image views are looked up only after the content view is set, since findViewById
        // searches that view.
        mIdCardAImageView
                = (ImageView) findViewById(R.id.activity_user_account_id_card_a_imageview);
        mIdCardBImageView
                = (ImageView) findViewById(R.id.activity_user_account_id_card_b_imageview);
        mBusLicenseImageView
                = (ImageView) findViewById(R.id.activity_user_account_bus_license_imageview);

        mItem = getIntent().getParcelableExtra("item_tag");
        // Without an item nothing is loaded and no dialog is shown. The audit buttons then find
        // a null mAccountInfo and submit nothing.
        if (mItem != null) { showProgressAndLoad(); }

        ToolbarHelper.setupToolbar(this, R.string.title_user_account_info);
    }
}
