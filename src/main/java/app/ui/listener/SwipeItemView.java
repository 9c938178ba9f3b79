/*
 * Builds a list row that reveals a button strip by scrolling its own content sideways.
 * setContentItemView builds the row, onLayout parks the strip just past the right edge,
 * onRequireTouchEvent moves scrollX with the finger, and smoothScrollTo with computeScroll animate
 * the snap through the shared Scroller. The holder width, read after layout, is the whole scroll
 * range; with no holder it is 0 and moves are ignored.
 */
package app.ui.listener;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Scroller;
import android.widget.TextView;

import com.midetro.android.roadtrans.driver.R;

/**
 * 可左滑的列表行：内容占满整行，右侧是按钮区（tv_left、tv_right），左滑后露出。
 * 内容布局自身已含 tv_right 时不再添加按钮区，此行也不滑动。<br/>
 * 触摸事件由 SwipeListView 经 onRequireTouchEvent 转来；滑动状态经 OnSlideListener
 * 以 onItemClick(本行, 状态) 通知：0 关闭，1 滑动中，2 打开。
 */
public class SwipeItemView extends FrameLayout {

	public static final int SLIDE_STATUS_OFF = 0;
	public static final int SLIDE_STATUS_START_SCROLL = 1;
	public static final int SLIDE_STATUS_ON = 2;

	private View contentView = null;
	private LinearLayout holder = null;
	private ItemClickListener slideListener = null;
	private final Scroller scroller;
	private final int touchSlop;

	private float downX;
	private float downY;
	/**
	 * lastX is the previous move position, so each move scrolls by the step since the last event
	 * rather than since the down point.
	 */
	private float lastX;
	/** 0 未定，1 横向滑动，-1 竖向 */
	private int direction = 0;

	public SwipeItemView(Context context) {
		super(context);
		scroller = new Scroller(context);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	/**
	 * 设置行的内容视图。
	 */
	public void setContentItemView(View view) {
		// Clearing first lets a row be reused: the old content and button strip are dropped before
		// the new ones are added.
		removeAllViews();
		contentView = view;
		addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		holder = null;
		if (view.findViewById(R.id.tv_right) == null) {
			holder = new LinearLayout(getContext());
			holder.setOrientation(LinearLayout.HORIZONTAL);
			TextView left = createButton(R.id.tv_left, Color.GRAY);
			// The left button starts hidden, so the strip's measured width is just the red right
			// button unless other code shows it.
			left.setVisibility(View.GONE);
			holder.addView(left);
			holder.addView(createButton(R.id.tv_right, Color.RED));
			addView(holder, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
		}
	}

	public void setOnSlideListener(ItemClickListener listener) {
		this.slideListener = listener;
	}

	/**
	 * 收起按钮区
	 */
	public void close() {
		smoothScrollTo(0);
		notifySlide(SLIDE_STATUS_OFF);
	}

	/**
	 * 处理 SwipeListView 转来的触摸事件。
	 *
	 * @return 本行正在横向滑动、事件已处理时为真
	 */
	public boolean onRequireTouchEvent(MotionEvent event) {
		int holderWidth = getHolderWidth();
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				// Stopping a running snap lets the finger take over from the current scroll
				// position.
				if (!scroller.isFinished()) {
					scroller.abortAnimation();
				}
				downX = event.getX();
				downY = event.getY();
				lastX = downX;
				direction = 0;
				return false;
			case MotionEvent.ACTION_MOVE:
				if (holderWidth == 0) {
					return false;
				}
				if (direction == 0) {
					float dx = Math.abs(event.getX() - downX);
					float dy = Math.abs(event.getY() - downY);
					// Direction is decided once per gesture: with touchSlop 8, a move of dx 12, dy
					// 5 locks horizontal; dx 3, dy 10 locks vertical and the row ignores the rest.
					if (dx > touchSlop && dx > dy) {
						direction = 1;
						notifySlide(SLIDE_STATUS_START_SCROLL);
					} else if (dy > touchSlop) {
						direction = -1;
					}
				}
				if (direction == 1) {
					// Moving the finger left lowers event.getX(), raising scrollX: from scrollX
					// 50, a move from 300 to 280 gives 70, then clamped to 0..holderWidth.
					int target = (int) (getScrollX() - (event.getX() - lastX));
					scrollTo(Math.max(0, Math.min(holderWidth, target)), 0);
				}
				lastX = event.getX();
				return direction == 1;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				if (direction == 1) {
					direction = 0;
					// Releasing past half opens: with holderWidth 200, scrollX 120 snaps to 200
					// and reports ON; 90 snaps back to 0 and reports OFF.
					boolean open = getScrollX() > holderWidth / 2;
					smoothScrollTo(open ? holderWidth : 0);
					notifySlide(open ? SLIDE_STATUS_ON : SLIDE_STATUS_OFF);
					return true;
				}
				direction = 0;
				return false;
			default:
				return direction == 1;
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		int width = right - left;
		int height = bottom - top;
		if (contentView != null) {
			contentView.layout(0, 0, width, contentView.getMeasuredHeight());
		}
		if (holder != null) {
			holder.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
					MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
			// The strip sits just beyond the row's width and shows only once scrollX shifts the
			// content left.
			holder.layout(width, 0, width + holder.getMeasuredWidth(), height);
		}
	}

	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			scrollTo(scroller.getCurrX(), 0);
			postInvalidateOnAnimation();
		}
	}

	private int getHolderWidth() {
		return holder == null ? 0 : holder.getWidth();
	}

	private void smoothScrollTo(int x) {
		int dx = x - getScrollX();
		// Duration is twice the distance in ms plus one, so 80 px takes 161 ms; the extra 1 keeps
		// it positive when already at the target.
		scroller.startScroll(getScrollX(), 0, dx, 0, Math.abs(dx) * 2 + 1);
		postInvalidateOnAnimation();
	}

	private void notifySlide(int status) {
		if (slideListener != null) {
			slideListener.onItemClick(this, status);
		}
	}

	private TextView createButton(int id, int color) {
		TextView button = new TextView(getContext());
		button.setId(id);
		button.setGravity(Gravity.CENTER);
		button.setTextColor(Color.WHITE);
		button.setBackgroundColor(color);
		int padding = (int) (20 * getResources().getDisplayMetrics().density);
		button.setPadding(padding, 0, padding, 0);
		button.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		return button;
	}
}
