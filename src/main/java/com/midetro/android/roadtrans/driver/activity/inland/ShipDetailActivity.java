/*
 * Shows one ship offer received as the item_tag extra and lets the user delete it or edit it.
 * onCreate hands this activity and the offer to the data-binding layout, and sets isOwner by
 * comparing the offer's publisher code with the signed-in user id. Delete asks for confirmation,
 * sends the offer's apply id, and closes the screen on success. Edit passes the same offer to
 * ShipEditActivity and closes this screen.
 */
package com.midetro.android.roadtrans.driver.activity.inland;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.databinding.ActivityShipDetailBinding;

import app.api.request.ToolbarHelper;
import app.core.UserSession;
import app.net.http.ApiRequest;
import app.net.request.ResultCallback;
import app.cargo.request.ApplyCancelRequest;
import cargo.listing.model.ShipOffer;

public class ShipDetailActivity extends AppCompatActivity {
    private ShipOffer ship = null;

    /**
     * Stays false when no offer arrives in the intent, because it is only set inside the null
     * check below.
     */
    public boolean isOwner = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 加载数据绑定
        ActivityShipDetailBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_ship_detail);
        // Gives the layout access to this activity's public members, such as isOwner and the click
        // handlers.
        binding.setActivity(this);

        // 基础UI加载
        ship = getIntent().getParcelableExtra("item_tag");
        if (ship != null) {
            // True only when the offer's publisher code equals the current session user id.
            isOwner = ship.getCodePublisher().equals(UserSession.getUserId());
            // 绑定显示内容
            binding.setShip(ship);
        }

        // 填充工具栏
        ToolbarHelper.setupToolbar(this, R.string.title_ship_detail);
    }

    /**
     * 删除船源信息
     */
    public void onDeleteClick(final View view){
        new AlertDialog.Builder(this)
                .setTitle(R.string.dialog_title_execute)
                .setMessage("确认要删除该船源信息？")
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The button is disabled only after confirmation, which blocks repeated
                        // deletes while the request runs. It is enabled again on failure or
                        // cancel.
                        view.setEnabled(false);

                        // 请求并显示结果
                        ApiRequest request = new ApplyCancelRequest();
                        request.setResultCallbackWithMode(new ResultCallback<String>() {
                            @Override
                            public void onResult(boolean success, String msg) {
                                if (success) {
                                    Toast.makeText(ShipDetailActivity.this, R.string.prompt_delete_success, Toast.LENGTH_SHORT).show();
                                    finish();
                                } else {
                                    Toast.makeText(ShipDetailActivity.this, R.string.prompt_delete_failed, Toast.LENGTH_SHORT).show();
                                    view.setEnabled(true);
                                }
                            }
                        }, true);
                        // The server identifies the offer to delete by its apply id alone.
                        request.execute(ship.getApplyId());
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancelling the dialog enables the button again.
                        view.setEnabled(true);
                    }
                })
                .show();
    }

    /**
     * 编辑船源信息
     */
    public void onEditClick(View view) {
        Intent intent = new Intent(this, ShipEditActivity.class);
        intent.putExtra("item_tag", ship);
        startActivity(intent);
        // Closing this screen means that backing out of the editor does not return to this detail
        // view with the old values.
        finish();
    }
}
