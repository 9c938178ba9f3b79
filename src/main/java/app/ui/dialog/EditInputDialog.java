/*
 * A dialog with one text field for entering a reason, sized to 85% of the screen width. The
 * constructor inflates the default layout when no view is given. It then runs attachView,
 * findViews, bindData and setListeners in that order, since each step uses views found by the
 * steps before it. The buttons report text through EditInputListener, which NfcInputDialog also
 * uses. The required flag decides whether an empty entry may be confirmed.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midetro.android.roadtrans.driver.R;

import app.notify.ToastUtils;

public class EditInputDialog extends Dialog implements View.OnClickListener {
	public EditText editText;
	public Context context;
	public LinearLayout background;
	public TextView titleView;
	public EditInputListener listener;
	public Button negativeButton, positiveButton;
	/**
	 * This value is unboxed when the positive button is pressed with a listener set, so passing
	 * null to the constructor throws NullPointerException there.
	 */
	public Boolean required = false;
	public String title = "提示";

	public View view;

	public final void attachView() {
		setContentView(view);
	}

	public final void bindData() {
		background.setLayoutParams(new FrameLayout.LayoutParams(
				(int) (0.85 * getScreenWidth(context)),
				FrameLayout.LayoutParams.WRAP_CONTENT));
		
		editText.setHint("请输入申请原因");
		
		titleView.setText(title);
	}

	public EditInputDialog(Context context, Boolean required, String title) {
		this(context, 0, null, required, title);
	}

	public EditInputDialog(Context context, int theme, View view,
                           Boolean required, String title) {
		super(context, theme == 0 ? cn.jpush.client.android.R.style.MyDialogStyle : theme);

		this.view = view;
		this.context = context;

		if (this.view == null) {
			this.view = View.inflate(this.context, R.layout.view_enter_edit,
					null);
		}
		this.required = required;
		this.title = title;
		
		attachView();
		findViews();
		bindData();
		setListeners();
	}

	public final void setListeners() {
		negativeButton.setOnClickListener(this);
		positiveButton.setOnClickListener(this);
	}

	public void setListener(EditInputListener listener) {
		this.listener = listener;
	}

	public final void findViews() {
		background = (LinearLayout) view.findViewById(R.id.lLayout_bg);
		titleView = (TextView) view.findViewById(R.id.txt_title);
		
		editText = (EditText) view.findViewById(R.id.et_msg);		
		negativeButton = (Button) view.findViewById(R.id.btn_neg);
		positiveButton = (Button) view.findViewById(R.id.btn_pos);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_neg:
			if (listener != null) {
				String content = editText.getHint().toString().trim();
	
				if (!content.isEmpty())
					listener.onNegative(content);
			}
	
			dismiss();
			break;
	
		case R.id.btn_pos:
			// With no listener set, the positive button does nothing and the dialog stays open.
			if (listener != null) {
				String content = editText.getText().toString().trim();
	
				
				// An empty entry shows a toast and keeps the dialog open without calling onConfirm.
				if (required) {
					if (content.isEmpty()) {
						ToastUtils.showLong("请填写弹窗的内容！");
						return;
					} else {
						dismiss();
					}
					
					// Reached only with non-empty text, after the dialog has already been
					// dismissed.
					listener.onConfirm(content);
				} else {
					// When input is not required, empty text closes the dialog without calling
					// onConfirm. Whitespace-only input such as "  " counts as empty after
					// trimming.
					if (!content.isEmpty())
						listener.onConfirm(content);
					
					dismiss();
				}
			}
			break;
	
		default:
			break;
		}
	}

	@SuppressWarnings("deprecation")
	public static int getScreenWidth(Context context) {
		DisplayMetrics metrics = new DisplayMetrics();
	
		((Activity) context).getWindowManager().getDefaultDisplay()
				.getMetrics(metrics);
	
		int screenWidth = metrics.widthPixels;
		return screenWidth;
	}

	public interface EditInputListener {
		public void onConfirm(String content);

		public void onNegative(String content);
	}
}
