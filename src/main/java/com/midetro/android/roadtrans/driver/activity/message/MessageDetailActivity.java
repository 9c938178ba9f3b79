/*
 * Shows one message's title, time and content in three text views. onCreate sets the layout and
 * then calls loadMessage, which sets up the toolbar and reads the intent. If the "content" extra
 * is empty, the message comes from a parcelable under "message_tag"; otherwise the default entity
 * is filled from the three string extras. updateViews then copies the entity's fields into the
 * views.
 */
package com.midetro.android.roadtrans.driver.activity.message;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.midetro.android.roadtrans.driver.R;

import app.data.model.MessageEntity;
import app.api.request.ToolbarHelper;
import app.toast.StringUtils2;

public class MessageDetailActivity extends AppCompatActivity {

    /**
     * Starts as an empty entity so the string-extra path can set its fields directly. The parcel
     * path replaces it outright, and the replacement may be null.
     */
    public MessageEntity message = new MessageEntity();
    public String  title   = "";
    public String  time    = "";
    public String  content = "";

    // 刷新界面
    public final void updateViews() {
        // When "content" is empty and there is no "message_tag" parcel, message is null here and
        // the views keep their layout text.
        if (message != null) {
            TextView titleTV   = (TextView) this.findViewById(R.id.activity_message_detail_title_textView);
            TextView timeTV    = (TextView) this.findViewById(R.id.activity_message_detail_time_textView);
            TextView contentTV = (TextView) this.findViewById(R.id.activity_message_detail_content_textView);
            titleTV.setText(message.getTitle());
            timeTV.setText(message.getTime());
            contentTV.setText(message.getContent());
        }
    }

    // 加载消息
    public final void loadMessage() {
        // 配置Toolbar
        ToolbarHelper.setupToolbar(this, R.string.title_message);
        // 获取Intent参数
        title   = this.getIntent().getStringExtra("title");
        time    = this.getIntent().getStringExtra("time");
        content = this.getIntent().getStringExtra("content");

        // A non-empty content extra means the caller passed plain strings. In that case title and
        // time are copied as given, even when null.
        if (StringUtils2.isEmpty(content)) {
            // 获取MessageEntity对象
            message = this.getIntent().getParcelableExtra("message_tag");
        } else {
            message.setTime(time);
            message.setTitle(title);
            message.setContent(content);
        }
        // 刷新界面
        updateViews();

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_detail);
        // Has to follow setContentView, because updateViews looks up views from that layout.
        loadMessage();
    }
}
