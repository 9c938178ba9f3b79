package app.ui.wheel;

import com.midetro.android.library.view.datetime.WheelView;

/**
 * Wheel scrolled listener interface.
 * <p>
 * The onScrollStarts() is invoked when scrolling starts. And onScrollEnds is
 * invoked when scrolling ends.
 */
public interface OnWheelScrollListener {

	/**
	 * Callback method to be invoked when scrolling started.
	 * 
	 * @param wheel
	 *            the wheel view whose state has changed.
	 */
	public void onScrollingStarted(WheelView wheel);

	/**
	 * Callback method to be invoked when scrolling ended.
	 * 
	 * @param wheel
	 *            the wheel view whose state has changed.
	 */
	public void onScrollingFinished(WheelView wheel);

}
