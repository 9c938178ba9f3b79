/*
 * Binds five wheel views found under a root view to a date and time. setupWheels fills the year,
 * month, day, hour and minute wheels from a DateSelection, keeps the day range matched to the
 * month and leap year through change listeners, and then hides wheels for the chosen PickerType.
 * The year range comes from static startYear and endYear, which all instances share, so
 * setStartYear and setEndYear must be called before setupWheels. getSelectedTime reads the wheel
 * positions back as text.
 */
package app.ui.wheel;

import android.content.Context;
import android.view.View;

import app.res.StringIds;
import app.res.ViewIds;

import com.midetro.android.library.view.datetime.WheelView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;

public class WheelTimePicker {
	public View rootView =null;
	public WheelView yearWheel,monthWheel,dayWheel,hourWheel,minuteWheel;
	public static int startYear;
	public static int endYear;
	public static DateFormat defaultFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
	/** 弹出日期时间选择器选项 **/
	public PickerType pickerType;
	public int itemHeight;
	
	public WheelTimePicker(View rootView,PickerType type) {
		this.rootView = rootView;
		this.pickerType = type;
		this.setRootView(this.rootView);
	}
	public static int getStartYear() {
		return startYear;
	}
	public void setRootView(View rootView) {
		this.rootView = rootView;
	}
	public static void setStartYear(int startYear) {
		WheelTimePicker.startYear = startYear;
	}
	public static void setEndYear(int endYear) {
		WheelTimePicker.endYear = endYear;
	}
	/**
	 * Needs the wheel fields set by setupWheels and a non-null pickerType. Every type gets the
	 * same height, itemHeight / 100 * 2 in integer arithmetic, so 250 gives 4 and anything under
	 * 100 gives 0.
	 */
	public final void applyPickerType() {
		int height = 0;
		switch (pickerType) {
        case ALL:
        	height = itemHeight / 100 * 2;
            break;
        case YEAR_MONTH_DAY:
        	height = itemHeight / 100 * 2;
        	hourWheel.setVisibility(View.GONE);
        	minuteWheel.setVisibility(View.GONE);
            break;
        case HOURS_MINS:
        	height = itemHeight / 100 * 2;
        	yearWheel.setVisibility(View.GONE);
        	monthWheel.setVisibility(View.GONE);
        	dayWheel.setVisibility(View.GONE);
            break;
        case MONTH_DAY_HOUR_MIN:
        	height = itemHeight / 100 * 2;
        	yearWheel.setVisibility(View.GONE);         	
            break;
        case YEAR_MONTH:
        	height = itemHeight / 100 * 2;
        	dayWheel.setVisibility(View.GONE);
        	hourWheel.setVisibility(View.GONE);
        	minuteWheel.setVisibility(View.GONE);
        	break;
		}
		// itemSize is static on WheelView, so this height reaches every wheel, not just this
		// picker's.
		WheelView.itemSize = height;
		WheelView.itemSize = height;
		WheelView.itemSize = height;
		WheelView.itemSize = height;
		WheelView.itemSize = height;
	}
	public void setupWheels(DateSelection currentDate) {
		int year=currentDate.getYear();
		int month=currentDate.getMonth();
		int day=currentDate.getDay();
		int hour=currentDate.getHour();
		int minute=currentDate.getMinute();

		// Month numbers as 1-based strings: first the months with 31 days, then those with 30;
		// February is the only month in neither list.
		final String[] months_big={"1","3","5","7","8","10","12"};
		final String[] months_little={"4","6","9","11"};
		
		final List<String> list_big = Arrays.asList(months_big);
		final List<String> list_little = Arrays.asList(months_little);

		// 添加"年"监听
		OnWheelChangedListener wheelListener_year = new OnWheelChangedListener() {
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				// newValue is the wheel index, so adding startYear gives the year. Only February
				// depends on the year, but the day adapter is rebuilt for any month.
				int year_num = newValue + getStartYear();
				int maxDay = 28;
				// 判断大小月及是否闰年,用来确定"日"的数据
				if (list_big.contains(String.valueOf(getMonthWheel(WheelTimePicker.this).getCurrentItem() + 1))) {
					getDayWheel(WheelTimePicker.this).setAdapter(new NumericWheelAdapter(1, 31));
					maxDay = 31;
				} else if (list_little.contains(String.valueOf(getMonthWheel(WheelTimePicker.this).getCurrentItem() + 1))) {
					getDayWheel(WheelTimePicker.this).setAdapter(new NumericWheelAdapter(1, 30));
					maxDay = 30;
				} else {
					// Gregorian leap rule: divisible by 4 and not by 100, or divisible by 400, so
					// 2000 gets 29 days and 1900 gets 28.
					if ((year_num % 4 == 0 && year_num % 100 != 0) || year_num % 400 == 0) {
						getDayWheel(WheelTimePicker.this).setAdapter(new NumericWheelAdapter(1, 29));
						maxDay = 29;
					} else {
						getDayWheel(WheelTimePicker.this).setAdapter(new NumericWheelAdapter(1, 28));
					}
				}
				// Clamps the day index into the new range; for example, index 30 (the 31st)
				// becomes 29 when the month has 30 days.
				if (getDayWheel(WheelTimePicker.this).getCurrentItem() > maxDay - 1) {
					getDayWheel(WheelTimePicker.this).setCurrentItem(maxDay - 1);
				}
			}
		};
		// 添加"月"监听
		OnWheelChangedListener wheelListener_month = new OnWheelChangedListener() {
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				// newValue is zero-based, so index 1 is February.
				int month_num = newValue + 1;
				int maxDay = 28;
				// 判断大小月及是否闰年,用来确定"日"的数据
				if (list_big.contains(String.valueOf(month_num))) {
					getDayWheel(WheelTimePicker.this).setAdapter(new NumericWheelAdapter(1, 31));
					maxDay = 31;
				} else if (list_little.contains(String.valueOf(month_num))) {
					getDayWheel(WheelTimePicker.this).setAdapter(new NumericWheelAdapter(1, 30));
					maxDay = 30;
				} else {
					// && binds tighter than ||, so this is the same leap rule as in the year
					// listener, applied to the year wheel's current year.
					if ((getYearWheel(WheelTimePicker.this).getCurrentItem() + getStartYear()) % 4 == 0
							&& (getYearWheel(WheelTimePicker.this).getCurrentItem() + getStartYear()) % 100 != 0
							|| (getYearWheel(WheelTimePicker.this).getCurrentItem() + getStartYear()) % 400 == 0) {
						getDayWheel(WheelTimePicker.this).setAdapter(new NumericWheelAdapter(1, 29));
						maxDay = 29;
					} else {
						getDayWheel(WheelTimePicker.this).setAdapter(new NumericWheelAdapter(1, 28));
					}
				}
				if (getDayWheel(WheelTimePicker.this).getCurrentItem() > maxDay - 1) {
					getDayWheel(WheelTimePicker.this).setCurrentItem(maxDay - 1);
				}
			}
		};
		Context context=this.rootView.getContext();
		yearWheel = (WheelView) this.rootView.findViewById(ViewIds.year);
		NumericWheelAdapter numericWheelAdapter1=new NumericWheelAdapter(getStartYear(), endYear);
		yearWheel.setAdapter(numericWheelAdapter1);// 设置"年"的显示数据
		yearWheel.setLabel(context.getString(StringIds.timepicker_year));// 添加文字
		// The year index is the offset from startYear, so startYear plus 3 selects item 3.
		yearWheel.setCurrentItem(year - getStartYear());// 初始化时显示的数据

		monthWheel = (WheelView) this.rootView.findViewById(ViewIds.month);
		NumericWheelAdapter numericWheelAdapter2=new NumericWheelAdapter(1, 12);
		monthWheel.setAdapter(numericWheelAdapter2);
		monthWheel.setLabel(context.getString(StringIds.timepicker_month));
		// DateSelection's month is used directly as the index, so it is expected to be zero-based,
		// which matches the month + 1 lookups below.
		monthWheel.setCurrentItem(month);

		dayWheel = (WheelView) this.rootView.findViewById(ViewIds.day);
		if (list_big.contains(String.valueOf(month + 1))) {
			dayWheel.setAdapter(new NumericWheelAdapter(1, 31));
		} else if (list_little.contains(String.valueOf(month + 1))) {
			dayWheel.setAdapter(new NumericWheelAdapter(1, 30));
		} else {
			// 闰年
			if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0)
				dayWheel.setAdapter(new NumericWheelAdapter(1, 29));
			else
				dayWheel.setAdapter(new NumericWheelAdapter(1, 28));
		}
		dayWheel.setLabel(context.getString(StringIds.timepicker_day));
		// Day is 1-based, so the 1st maps to index 0.
		dayWheel.setCurrentItem(day - 1);

		hourWheel = (WheelView) this.rootView.findViewById(ViewIds.hour);
		NumericWheelAdapter numericWheelAdapter3=new NumericWheelAdapter(0, 23);
		hourWheel.setAdapter(numericWheelAdapter3);
		hourWheel.setLabel(context.getString(StringIds.pickerview_hours));
		// The hour and minute wheels start at 0, so the value itself is the index.
		hourWheel.setCurrentItem(hour);

		minuteWheel = (WheelView) this.rootView.findViewById(ViewIds.min);
		NumericWheelAdapter numericWheelAdapter4=new NumericWheelAdapter(0, 59);
		minuteWheel.setAdapter(numericWheelAdapter4);
		minuteWheel.setLabel(context.getString(StringIds.timepicker_minutes));
		minuteWheel.setCurrentItem(minute);

		// These listeners are added after the initial setCurrentItem calls, so those calls run
		// before the listeners exist and the first day range comes only from the code above.
		this.yearWheel.addChangingListener(wheelListener_year);
		this.monthWheel.addChangingListener(wheelListener_month);

		// Runs last because it hides wheels through the fields assigned above.
		applyPickerType();
	}
	/**
	 * Static accessors that the anonymous listeners call with WheelTimePicker.this.
	 */
	public static WheelView getMonthWheel(WheelTimePicker picker){
		return picker.monthWheel;
	}
	public static WheelView getYearWheel(WheelTimePicker picker){
		return picker.yearWheel;
	}	
	public static WheelView getDayWheel(WheelTimePicker picker){
		return picker.dayWheel;
	}	
	public String getSelectedTime() {
		StringBuffer sb = new StringBuffer();
		// Converts indexes back to values without zero padding, giving year-month-day hour:minute;
		// month index 2 and minute 7 appear as 3 and 7, not 03 and 07, and defaultFormat is not
		// used here.
		sb.append((yearWheel.getCurrentItem() + startYear)).append("-")
				.append((monthWheel.getCurrentItem() + 1))
				.append("-")
				.append((dayWheel.getCurrentItem() + 1)).append(" ")
				.append(hourWheel.getCurrentItem()).append(":")
				.append(minuteWheel.getCurrentItem());
		return sb.toString();
	}

}
