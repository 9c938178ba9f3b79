package app.ui.wheel;

public class NumericWheelAdapter implements WheelAdapter {

	/** The min value */
	public int minValue;

	/** The max value */
	public int maxValue;

	/** The format string */
	public String format;

	/**
	 * Constructor
	 * 
	 * @param minValue
	 *            the wheel min value
	 * @param maxValue
	 *            the wheel max value
	 */
	public NumericWheelAdapter(int minValue, int maxValue) {
		this(minValue, maxValue, null);
	}

	/**
	 * Constructor
	 * 
	 * @param minValue
	 *            the wheel min value
	 * @param maxValue
	 *            the wheel max value
	 * @param format
	 *            the format string
	 */
	public NumericWheelAdapter(int minValue, int maxValue, String format) {
		this.minValue = minValue;
		this.maxValue = maxValue;
		this.format = format;
	}

	@Override
	public String getItem(int index) {
		// Index 0 maps to minValue. Indexes outside 0..getItemCount()-1 return null.
		if (index >= 0 && index < getItemCount()) {
			int value = minValue + index;
			return format != null ? String.format(format, value) : Integer
					.toString(value);
		}
		return null;
	}

	@Override
	public int getItemCount() {
		// The range is inclusive, so 1..12 gives 12 items.
		return maxValue - minValue + 1;
	}

	@Override
	public int getMaxLength() {
		// The minus sign adds one character. For -5..12 the largest magnitude is 12 (two digits),
		// so the result is 3.
		int max = Math.max(Math.abs(maxValue), Math.abs(minValue));
		int maxLen = Integer.toString(max).length();
		if (minValue < 0) {
			maxLen++;
		}
		return maxLen;
	}

}
