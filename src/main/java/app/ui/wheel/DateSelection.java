package app.ui.wheel;

import java.util.Calendar;
import java.util.Date;

/**
 * The date and time fields WheelTimePicker starts its wheels from. getMonth is zero-based,
 * getDay is the day of the month starting at 1.
 */
public class DateSelection {
	public final int year;
	public final int month;
	public final int day;
	public final int hour;
	public final int minute;

	public DateSelection(Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date == null ? new Date() : date);
		this.year = calendar.get(Calendar.YEAR);
		this.month = calendar.get(Calendar.MONTH);
		this.day = calendar.get(Calendar.DAY_OF_MONTH);
		this.hour = calendar.get(Calendar.HOUR_OF_DAY);
		this.minute = calendar.get(Calendar.MINUTE);
	}

	public int getYear() {
		return year;
	}

	public int getMonth() {
		return month;
	}

	public int getDay() {
		return day;
	}

	public int getHour() {
		return hour;
	}

	public int getMinute() {
		return minute;
	}
}
