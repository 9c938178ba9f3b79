/*
 * Shows a modal summary of a check record, sized to 85% of the screen width. It covers GPS
 * availability, a colour label with its remark, a test result with its remark and time, and free
 * text. The constructor stores its arguments, then calls attachView, findViews and bindData in
 * that order, because findViews looks up children of the content view and bindData writes into the
 * views it found. Cancel and confirm both report to an optional ChoiceListener and then dismiss
 * the dialog.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.consign.ticket.GaosuCheckInfo;
import app.core.Global;

import com.midetro.android.roadtrans.driver.R;

import org.apache.commons.lang3.StringUtils;

public class CheckResultDialog extends Dialog implements View.OnClickListener {
	public Context context;
	public LinearLayout background;

	public TextView titleView, colorView, remarkView, verifyRemarkView;
	public TextView verifyResultView, timeView, gpsInfoView;
	public TextView contentView;

	public LinearLayout gpsLayout;

	public Button cancelButton, confirmButton;

	public ChoiceListener listener;

	public String title = "提示";
	public String content;

	public GaosuCheckInfo checkInfo = null;
	/**
	 * Only controls whether the GPS row is visible; bindData sets the GPS text and colour either
	 * way.
	 */
	public boolean isShow_gps = false;

	public View view;

	public final void attachView() {
		setContentView(view);
	}

	public final void bindData() {
		// The width is 85% of the display's pixel width. On a 1080 px wide screen this is (int)
		// 918.0 = 918.
		background.setLayoutParams(new FrameLayout.LayoutParams(
				(int) (0.85 * getScreenWidth(context)),
				FrameLayout.LayoutParams.WRAP_CONTENT));

		titleView.setText(title);
		if (isShow_gps) {
			gpsLayout.setVisibility(View.VISIBLE);
		} else {
			gpsLayout.setVisibility(View.GONE);
		}

		// checkInfo is dereferenced here without a null check, so it must not be null.
		// StringUtils.equals is null-safe, so a null flag counts as different from "-1" and shows
		// the green 有. Only the exact string "-1" shows the red 无.
		if (!StringUtils.equals(checkInfo.getLocationFlag(), "-1")) {
			gpsInfoView
					.setTextColor(Global.getContext().getResources().getColor(R.color.hole_green));
			gpsInfoView.setText("有");
		} else {
			gpsInfoView.setTextColor(Global.getContext().getResources().getColor(R.color.red));
			gpsInfoView.setText("无");
		}

		String skm_color = checkInfo.getSuKmData().getColor();
		String skm_remark = checkInfo.getSuKmData().getRemark();

		// The three colour checks are independent of each other. A value matching none of them
		// leaves colorView with whatever text and colour the layout gave it.
		if (StringUtils.equals("绿码", skm_color)) {
			colorView.setTextColor(Global.getContext().getResources().getColor(R.color.hole_green));
			colorView.setText("绿码");
		}

		if (StringUtils.equals("黄码", skm_color)) {
			colorView.setTextColor(Global.getContext().getResources().getColor(R.color.wheel_line_bg_color));
			colorView.setText("黄码");
		}

		if (StringUtils.equals("红码", skm_color)) {
			colorView.setTextColor(Global.getContext().getResources().getColor(R.color.red));
			colorView.setText("红码");
		}

		if (StringUtils.equals(skm_remark, "1")) {
			remarkView.setTextColor(Global.getContext().getResources().getColor(R.color.wheel_line_bg_color));
			remarkView.setText("行程卡带*");
		} else if (StringUtils.equals(skm_remark, "0")) {
			remarkView.setTextColor(Global.getContext().getResources().getColor(R.color.hole_green));
			remarkView.setText("行程卡不带*");
		} else if (StringUtils.isBlank(skm_remark)) {
			remarkView.setTextColor(Global.getContext().getResources().getColor(R.color.wheel_line_bg_color));
			remarkView.setText("行程卡未核验");
		} else {
			remarkView.setTextColor(Global.getContext().getResources().getColor(R.color.wheel_line_bg_color));
			remarkView.setText("行程卡未核验");
		}

		String hesuan_remark_color = checkInfo.getCheckData().getRemarkColor();
		String hesuan_jieguo = checkInfo.getCheckData().getResult();

		// Only a remark colour of exactly "1" turns the remark red; null or any other value shows
		// it green.
		if (StringUtils.equals("1", hesuan_remark_color)) {
			verifyRemarkView.setTextColor(Global.getContext().getResources().getColor(R.color.red));
			verifyRemarkView.setText(checkInfo.getCheckData().getRemark());
		} else {
			verifyRemarkView.setTextColor(Global.getContext().getResources().getColor(R.color.hole_green));
			verifyRemarkView.setText(checkInfo.getCheckData().getRemark());
		}

		// Only the exact result 阴性 is shown in green; null, blank or any other result is shown in
		// red.
		if (StringUtils.equals("阴性", hesuan_jieguo)) {
			verifyResultView.setTextColor(Global.getContext().getResources().getColor(R.color.hole_green));
			verifyResultView.setText(hesuan_jieguo);
		} else {
			verifyResultView.setTextColor(Global.getContext().getResources().getColor(R.color.red));
			verifyResultView.setText(hesuan_jieguo);
		}


		// Every bind resets the confirm button to enabled and green.
		confirmButton.setTextColor(Global.getContext().getResources().getColor(R.color.hole_green));
		confirmButton.setEnabled(true);

		timeView.setText(checkInfo.getCheckData().getTime());

		contentView.setText(content);
	}

	public final void findViews() {
		background = (LinearLayout) view
				.findViewById(R.id.yqfk_confirm_dialog_bg);
		titleView = (TextView) view.findViewById(R.id.yqfk_confirm_dialog_title);

		// 扫码信息
		LinearLayout skmLayout = (LinearLayout) view
				.findViewById(R.id.yqfk_confirm_dialog_skm_linear);
		colorView = (TextView) view.findViewById(R.id.yqfk_confirm_dialog_skm_color);
		remarkView = (TextView) view.findViewById(R.id.yqfk_confirm_dialog_skm_remark);

		// 核酸信息
		LinearLayout hesuanLayout = (LinearLayout) view
				.findViewById(R.id.yqfk_confirm_dialog_hesuan_linear);
		verifyRemarkView = (TextView) view.findViewById(R.id.yqfk_confirm_dialog_hesuan_remark);
		verifyResultView = (TextView) view.findViewById(R.id.yqfk_confirm_dialog_hesuan_jieguo);
		timeView = (TextView) view.findViewById(R.id.yqfk_confirm_dialog_hesuan_shijian);

		// gps信息
		gpsLayout = (LinearLayout) view.findViewById(R.id.yqfk_confirm_dialog_gps_linear);
		gpsInfoView = (TextView) view.findViewById(R.id.yqfk_confirm_dialog_gps_info);

		contentView = (TextView) view.findViewById(R.id.yqfk_confirm_dialog_content);

		cancelButton = (Button) view.findViewById(R.id.yqfk_confirm_dialog_btn_cancel);
		cancelButton.setOnClickListener(this);
		confirmButton = (Button) view.findViewById(R.id.yqfk_confirm_dialog_btn_confirm);
		confirmButton.setOnClickListener(this);
		confirmButton.setText("确定");
	}

	public CheckResultDialog(Context context, GaosuCheckInfo checkInfo, boolean isShow_gps, String title, String content) {
		this(context, 0, null, checkInfo, isShow_gps, title, content);
	}

	public CheckResultDialog(Context context, int theme, View view, GaosuCheckInfo checkInfo, boolean isShow_gps, String title, String content) {
		// A theme of 0 selects the default dialog style resource.
		super(context, theme == 0 ? cn.jpush.client.android.R.style.MyDialogStyle : theme);

		this.view = view;
		this.context = context;

		// When no view is supplied, the default layout is inflated. findViews expects all its ids
		// to exist in whichever view is used.
		if (this.view == null) {
			this.view = View.inflate(this.context, R.layout.view_yqfk_confrim,
					null);
		}

		this.title = title;
		this.checkInfo = checkInfo;
		this.isShow_gps = isShow_gps;
		this.content = content;

		attachView();
		findViews();
		bindData();
	}

	public void setListener(ChoiceListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Each button calls its listener first and dismisses afterwards, so the callback runs
		// while the dialog is still showing. With no listener set, the dialog simply closes.
		case R.id.yqfk_confirm_dialog_btn_cancel:
			if (listener != null)
				listener.onNegative();
			dismiss();
			break;
		case R.id.yqfk_confirm_dialog_btn_confirm:
			if (listener != null)
				listener.onPositive();
			dismiss();
			break;
		default:
			break;
		}
	}

	/**
	 * The context must be an Activity, or the cast throws ClassCastException. The result is the
	 * default display's width in pixels.
	 */
	public static int getScreenWidth(Context context) {
		DisplayMetrics metrics = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay()
				.getMetrics(metrics);
		int screenWidth = metrics.widthPixels;
		return screenWidth;
	}
}
