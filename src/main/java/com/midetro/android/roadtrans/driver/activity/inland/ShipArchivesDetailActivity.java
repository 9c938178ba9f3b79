/*
 * Shows one ship archive that arrives in the item_tag extra through data binding and lets the user
 * open it for editing. The same archive is passed on to the edit screen, and this screen then
 * closes.
 */
package com.midetro.android.roadtrans.driver.activity.inland;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.databinding.ActivityShipArchivesDetailBinding;

import app.api.request.ToolbarHelper;
import cargo.listing.model.ShipApply;

/**
 * 船舶档案详情：显示传入的已审核档案（item_tag），可转去编辑。
 */
public class ShipArchivesDetailActivity extends AppCompatActivity {
    private ShipApply archive = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 加载数据绑定
        ActivityShipArchivesDetailBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_ship_archives_detail);
        // Gives the binding this instance, so layout expressions can call its public methods such
        // as onEditClick.
        binding.setActivity(this);

        // If the extra is missing, archive stays null and the binding gets no archive info.
        archive = getIntent().getParcelableExtra("item_tag");
        if (archive != null) {
            binding.setArchiveInfo(archive);
        }

        ToolbarHelper.setupToolbar(this, R.string.title_ship_archives_detail);
    }

    /**
     * 编辑船舶档案
     */
    public void onEditClick(View view) {
        Intent intent = new Intent(this, ShipArchivesEditActivity.class);
        // If archive is null, the edit screen reads no item_tag and opens a blank new archive
        // instead.
        intent.putExtra("item_tag", archive);
        startActivity(intent);
        // The detail screen closes so that going back does not show data that the edit may have
        // changed.
        finish();
    }
}
