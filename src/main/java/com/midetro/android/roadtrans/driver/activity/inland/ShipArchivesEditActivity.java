/*
 * Creates a new ship archive or edits an existing one. The screen fills a form, checks two fields,
 * copies the form into a ShipApply and sends it. The archive field is shared by every step: it is
 * loaded from item_tag or created in onCreate, then written by collectArchive right before
 * sending. An applyId of 0 picks the create request and any other value picks the update request.
 */
package com.midetro.android.roadtrans.driver.activity.inland;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.midetro.android.roadtrans.driver.R;

import app.api.request.ToolbarHelper;
import app.cargo.request.SubmitCbAltRequest;
import app.cargo.request.SubmitCbRequest;
import app.core.UserSession;
import app.net.http.ApiRequest;
import app.net.request.ResultCallback;
import app.toast.CommonUtil;
import cargo.listing.model.ShipApply;

/**
 * 船舶档案编辑：新建（无 item_tag）或修改传入的档案（item_tag 为 ShipApply）。
 */
public class ShipArchivesEditActivity extends AppCompatActivity {

    private TextView vesselView = null;//船名
    private TextView shipTypeView = null;//船舶类型
    private TextView shipLengthView = null;//船长度
    private TextView weightView = null;//载重
    private TextView startCityView = null;//起运城市
    private TextView endCityView = null;//到达城市
    private TextView linkerView = null;//联系人
    private TextView linkNoView = null;//联系电话
    private TextView extraView = null;//其它信息
    private TextView qqView = null;//QQ
    private TextView remarkView = null;//备注
    private Button submitButton = null;

    // 界面对应对象，新建时 applyId 为 0
    private ShipApply archive = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ship_archives_edit);
        ToolbarHelper.setupToolbar(this, R.string.title_ship_archives_edit);

        findViews();

        // This must run after findViews, because fillForm writes into those views.
        archive = getIntent().getParcelableExtra("item_tag");
        if (archive != null) {//编辑
            // Every form field is overwritten from the archive, including the contact fields.
            fillForm();
        } else {//新建，发布者与联系信息为当前用户
            archive = new ShipApply();
            archive.setCodePublisher(UserSession.getUserId());
            linkerView.setText(UserSession.getAddress());
            linkNoView.setText(UserSession.getSessionKey());
        }

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void findViews() {
        vesselView = findViewById(R.id.tv_vessel);
        shipTypeView = findViewById(R.id.tv_ship_type);
        shipLengthView = findViewById(R.id.tv_ship_length);
        weightView = findViewById(R.id.tv_weight);
        startCityView = findViewById(R.id.tv_start_city);
        endCityView = findViewById(R.id.tv_end_city);
        linkerView = findViewById(R.id.tv_linker);
        linkNoView = findViewById(R.id.tv_linkno);
        extraView = findViewById(R.id.tv_ssss);
        qqView = findViewById(R.id.tv_qq);
        remarkView = findViewById(R.id.tv_remark);
        submitButton = findViewById(R.id.btn_submit);
    }

    private void fillForm() {
        vesselView.setText(archive.getVessel());
        shipTypeView.setText(archive.getShipType());
        shipLengthView.setText(archive.getShipLength());
        weightView.setText(String.valueOf(archive.getWeight()));
        startCityView.setText(archive.getCodeStartCity());
        endCityView.setText(archive.getCodeEndCity());
        linkerView.setText(archive.getLinker());
        linkNoView.setText(archive.getLinkNo());
        extraView.setText(archive.getExtraInfo());
        qqView.setText(archive.getQqNo());
        remarkView.setText(archive.getRemark());
    }

    /**
     * 船名必填，载重须为整数。
     */
    private boolean isValid() {
        // Only the ship name is trimmed when it is checked. The other text fields are sent exactly
        // as typed.
        if (TextUtils.isEmpty(vesselView.getText().toString().trim())) {
            vesselView.requestFocus();
            CommonUtil.showToast(this, "请输入船名", Toast.LENGTH_SHORT);
            return false;
        }
        // The weight must be 1 to 9 digits with no sign, such as "35000" or "007". The most it can
        // be is 999999999, which is below Integer.MAX_VALUE, so the parseInt in collectArchive
        // cannot overflow or throw once this check passes.
        if (!weightView.getText().toString().trim().matches("\\d{1,9}")) {
            weightView.requestFocus();
            CommonUtil.showToast(this, "请输入载重（整数）", Toast.LENGTH_SHORT);
            return false;
        }
        return true;
    }

    private ShipApply collectArchive() {
        // Writes the form values into the same archive object from onCreate. Its applyId is never
        // changed here, so the create-or-update choice in submit stays fixed for the life of the
        // screen.
        archive.setVessel(vesselView.getText().toString().trim());
        archive.setShipType(shipTypeView.getText().toString());
        archive.setShipLength(shipLengthView.getText().toString());
        // This is safe to parse only because isValid has already accepted this text.
        archive.setWeight(Integer.parseInt(weightView.getText().toString().trim()));
        archive.setCodeStartCity(startCityView.getText().toString());
        archive.setCodeEndCity(endCityView.getText().toString());
        archive.setLinker(linkerView.getText().toString());
        archive.setLinkNo(linkNoView.getText().toString());
        archive.setExtraInfo(extraView.getText().toString());
        archive.setQqNo(qqView.getText().toString());
        archive.setRemark(remarkView.getText().toString());
        archive.setAdder(UserSession.getAccount());
        return archive;
    }

    /**
     * applyId 为 0 时新增（SubmitCbRequest），否则修改（SubmitCbAltRequest）。
     */
    private void submit() {
        // The button is disabled before the checks to block double submits. It is enabled again on
        // a failed check or a failed request, and the screen closes on success.
        submitButton.setEnabled(false);
        if (!isValid()) {
            submitButton.setEnabled(true);
            return;
        }
        // The flag is captured as final, so the callback shows the message that matches the
        // request that was actually sent.
        final boolean create = archive.getApplyId() == 0;
        ApiRequest request = create ? new SubmitCbRequest() : new SubmitCbAltRequest();
        request.setResultCallback(new ResultCallback<String>() {
            @Override
            public void onResult(boolean success, String msg) {
                if (success) {
                    CommonUtil.showToast(ShipArchivesEditActivity.this,
                            create ? "船舶档案提交成功！" : "船舶档案修改成功！", Toast.LENGTH_LONG);
                    finish();
                } else {
                    CommonUtil.showToast(ShipArchivesEditActivity.this,
                            create ? "船舶档案提交失败！" : "船舶档案修改失败！", Toast.LENGTH_LONG);
                    submitButton.setEnabled(true);
                }
            }
        });
        // The archive is collected only after the callback is attached, and only after isValid has
        // passed.
        request.execute(collectArchive());
    }
}
