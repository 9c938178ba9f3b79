/*
 * A signature screen built in code: a pad fills the space above a row with clear and save buttons.
 * SignPadView records the touch strokes in a Path. saveSign renders the pad's current content to a
 * bitmap and writes it as a PNG in the cache directory. It then returns the file's absolute path
 * under "item_tag" with RESULT_OK. If the write fails, the screen stays open and sets no result.
 */
package com.midetro.android.roadtrans.driver.activity.dispatch;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 司机签字页面：在白底上手写签名，保存为 PNG 文件后把文件路径以 "item_tag" 返回给
 * UploadReceiptCertificateActivity（请求码 3）。传入的 "id_tag" 用作文件名。
 */
public class DispatchSignActivity extends AppCompatActivity {

    /**
     * Kept as a field so both button listeners can reach the pad.
     */
    public SignPadView signPad;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("司机签字");

        signPad = new SignPadView(this);
        Button clearButton = new Button(this);
        clearButton.setText("清除");
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signPad.clear();
            }
        });
        Button saveButton = new Button(this);
        saveButton.setText("保存");
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveSign();
            }
        });

        LinearLayout buttons = new LinearLayout(this);
        // Zero width with equal weights splits the row evenly between the two buttons.
        buttons.addView(clearButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(saveButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // Zero height with weight 1 makes the pad take all the height the button row leaves.
        root.addView(signPad, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(buttons);
        setContentView(root);
    }

    /**
     * 未签字时只提示；否则写出签名图片并带路径返回。
     */
    public void saveSign() {
        if (signPad.isEmpty()) {
            Toast.makeText(this, "请先签字", Toast.LENGTH_SHORT).show();
            return;
        }
        // A missing id_tag gives -1, so the file is "sign_-1.png". Saving again with the same id
        // overwrites the earlier file.
        File file = new File(getCacheDir(), "sign_" + getIntent().getIntExtra("id_tag", -1) + ".png");
        // try-with-resources closes the stream whether compress succeeds or throws.
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            signPad.toBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // After a write error the page stays open and no result is set, so the caller receives
            // nothing.
            Toast.makeText(this, "签字图片保存出错", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent data = new Intent();
        data.putExtra("item_tag", file.getAbsolutePath());
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * 手写板：按下和移动的轨迹连成黑色线条。
     */
    public static class SignPadView extends View {

        /**
         * Every stroke since the last clear is collected in this one path.
         */
        public final Path path = new Path();
        public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        /**
         * Only a move marks the pad as signed, so a tap with no movement still counts as empty.
         */
        public boolean empty = true;

        public SignPadView(Context context) {
            super(context);
            setBackgroundColor(Color.WHITE);
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(6);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // moveTo starts a new stroke, so separate strokes are not joined by a line.
                path.moveTo(event.getX(), event.getY());
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                path.lineTo(event.getX(), event.getY());
                empty = false;
            }
            // Redraws on every event. Returning true keeps the rest of the gesture coming to this
            // view.
            invalidate();
            return true;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            canvas.drawPath(path, paint);
        }

        public boolean isEmpty() {
            return empty;
        }

        public void clear() {
            // Removes all strokes, and the redraw then shows a blank pad.
            path.reset();
            empty = true;
            invalidate();
        }

        public Bitmap toBitmap() {
            // Math.max guards against a zero size before layout, because createBitmap rejects a
            // zero width or height.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
            // draw() also paints the white background, so the PNG has black strokes on white, not
            // on transparency.
            draw(new Canvas(bitmap));
            return bitmap;
        }
    }
}
