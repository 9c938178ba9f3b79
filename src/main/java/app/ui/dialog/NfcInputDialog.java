/*
 * A dialog that takes a card number, either typed or entered by an input device, and reports it
 * through EditInputDialog.EditInputListener. Construction follows the same attachView, findViews,
 * bindData, setListeners order as EditInputDialog, and show also opens the soft keyboard on the
 * field. A text watcher presses the positive button itself once the text is long enough, so a
 * device that types the whole number confirms without a tap. A clear button empties the field so
 * the number can be entered again.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midetro.android.roadtrans.driver.R;

import app.toast.KeyboardUtil;

public class NfcInputDialog extends Dialog implements View.OnClickListener {
	public AutoCompleteTextView editText;
	public Context context;
	public LinearLayout background;
	public TextView titleView;
	public EditInputDialog.EditInputListener listener;
	public Button negativeButton, positiveButton, clearButton;
	/**
	 * This value is unboxed when the positive button is pressed with a listener set, so it must
	 * not be null.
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
		
		editText.setHint("请使用设备输入卡号");
		
		titleView.setText(title);
		
		editText.addTextChangedListener(new TextWatcher() {
			
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				// Confirm automatically once at least 14 characters have been entered
				if (editText.getText().toString().length() >= 14) {
					// performClick runs onClick's positive branch, which passes the trimmed text
					// to the listener and dismisses the dialog. For example, typing 12345678901234
					// confirms on its fourteenth character.
					positiveButton.performClick();
				}
			}
		});
		
		this.setOnShowListener(new OnShowListener() {
			
			@Override
			public void onShow(DialogInterface dialog) {
			}
		});
	}

	public NfcInputDialog(Context context, Boolean required, String title) {
		this(context, 0, null, required, title);
	}

	public NfcInputDialog(Context context, int theme, View view,
                          Boolean required, String title) {
		super(context, theme == 0 ? cn.jpush.client.android.R.style.MyDialogStyle : theme);

		this.view = view;
		this.context = context;

		if (this.view == null) {
			this.view = View.inflate(this.context, R.layout.view_nfc_dialog, null);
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
		clearButton.setOnClickListener(this);
	}

	public void setListener(EditInputDialog.EditInputListener listener) {
		this.listener = listener;
	}

	public final void findViews() {
		background = (LinearLayout) view.findViewById(R.id.lLayout_bg);
		titleView = (TextView) view.findViewById(R.id.txt_title);
		
		editText = (AutoCompleteTextView) view.findViewById(R.id.et_msg);		
		negativeButton = (Button) view.findViewById(R.id.btn_neg);
		positiveButton = (Button) view.findViewById(R.id.btn_pos);
		clearButton = (Button) view.findViewById(R.id.btn_clear);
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
			if (listener != null) {
				String content = editText.getText().toString().trim();
	
				
				// When input is required, the text is passed on even if it is empty; there is no
				// emptiness check and no toast here.
				if (required) {
					
					listener.onConfirm(content);
				} else {
					if (!content.isEmpty())
						listener.onConfirm(content);
				}
			}
			
			// The positive button always dismisses, even when no listener is set.
			dismiss();
			break;
			
		case R.id.btn_clear:
			// Setting the text to null leaves an empty field, so the watcher sees a length of 0
			// and does not auto-confirm.
			editText.setText(null);
			
			editText.requestFocus();
			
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

	@Override
	public void show() {
		super.show();
		
		// The keyboard is requested after super.show has shown the window. The context must be an
		// Activity for this cast, as it must for getScreenWidth.
		KeyboardUtil.showKeyboard((Activity) context, editText);
	}
}
