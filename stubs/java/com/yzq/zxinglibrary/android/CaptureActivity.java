// Stand-in for yzq zxinglibrary's CaptureActivity (jitpack only, not served). The camera scanner is not
// rebuilt: the code's text is typed or pasted, and returned like a scan result in the "codedContent"
// extra.
package com.yzq.zxinglibrary.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Screen that returns a QR / bar code's content to the caller.
 */
public class CaptureActivity extends AppCompatActivity {

    public static final String CODED_CONTENT = "codedContent";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        TextView hint = new TextView(this);
        hint.setText("请输入二维码/条形码内容");
        final EditText input = new EditText(this);
        input.setSingleLine(true);
        Button confirm = new Button(this);
        confirm.setText("确定");
        confirm.setOnClickListener(v -> {
            String content = input.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                return;
            }
            Intent data = new Intent();
            data.putExtra(CODED_CONTENT, content);
            setResult(Activity.RESULT_OK, data);
            finish();
        });
        layout.addView(hint);
        layout.addView(input);
        layout.addView(confirm);
        setContentView(layout);
    }
}
