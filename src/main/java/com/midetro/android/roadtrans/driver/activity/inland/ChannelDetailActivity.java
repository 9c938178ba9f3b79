/*
 * Shows one channel notice received as a parcelable intent extra, using data binding to fill the
 * layout and to route button clicks to this activity. The file button opens the notice's image
 * name, appended to a fixed download address, in an app picked through a system chooser.
 */
package com.midetro.android.roadtrans.driver.activity.inland;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.databinding.ActivityChannelDetailBinding;

import cargo.listing.model.NoticeItem;
import app.api.request.ToolbarHelper;

/**
 *通道证明明细活动。
 */
public class ChannelDetailActivity extends AppCompatActivity {
    public NoticeItem channelItem = null;



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 通过binding获取contentView
        ActivityChannelDetailBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_channel_detail);
        // Registering the activity on the binding lets the layout call onCloseClick and
        // onFileViewClick.
        binding.setActivity(this);

        // 将详细数据绑定到layout
        Intent intent = getIntent();
        channelItem = intent.getParcelableExtra("item_tag");
        // Without the extra, the binding gets no detail and the layout keeps its empty values.
        if (channelItem != null) {
            binding.setChannelDetail(channelItem);
        }

        // 设置标题栏
        ToolbarHelper.setupToolbar(this, R.string.title_channel_detail);


    }

    public void onCloseClick(View v) {
        finish();
    }

    public void onFileViewClick(View v) {

        Intent i = new Intent();

        i.setAction(Intent.ACTION_VIEW);
        // The address is built from the notice's image name.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri url = Uri.parse("https://files.example/download/" + channelItem.getImageName());
        i.setData(url);

        startActivity(Intent.createChooser(i,"选择一个应用打开"));


    }
}
