/*
 * A simple one-button message dialog. Its title and message are set through chained setters and
 * written into its layout when Android calls onCreate. Only the confirm view gets a click handler;
 * tapping it runs the optional ConfirmListener and then dismisses the dialog.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.midetro.android.roadtrans.driver.R;

public class CommonDialog extends Dialog implements View.OnClickListener {

    public CommonDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        // Clicks on any other view are ignored.
        if (id == R.id.dialog_common_confirm) {
            if (listener != null) {
                listener.onConfirm();
            }

            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common_layout);
        setCanceledOnTouchOutside(false);

        // onCreate runs once, on the first show. setTitle and setMessage must therefore be called
        // before that; later calls change the fields but not the visible text.
        populate();
    }

    public interface ConfirmListener {
        void onConfirm();
    }

    public CommonDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public CommonDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public ConfirmListener listener;
    public String title;
    public String message;

    public final void populate() {
        TextView titleView = (TextView) findViewById(R.id.dialog_common_title);
        TextView contentView = (TextView) findViewById(R.id.dialog_common_content);
        TextView confirmView = (TextView) findViewById(R.id.dialog_common_confirm);

        titleView.setText(title);
        contentView.setText(message);

        confirmView.setOnClickListener(this);
    }
}
