/*
 * Callback for a click on a list item, given the clicked view and its position.
 */
package app.ui.listener;

import android.view.View;

/**
 * 单击事件监听器
 */
public interface ItemClickListener {
	public void onItemClick(View v, int position);
}
