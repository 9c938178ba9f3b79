/*
 * Supplies a wheel's labels by index, their count and the longest label length.
 */
package app.ui.wheel;

public interface WheelAdapter {
	public String getItem(int index);

	public int getItemCount();

	public int getMaxLength();
}
