package app.ui.wheel;

/**
 * Each value decides which wheels applyPickerType leaves visible. All other wheels become GONE.
 */
public enum PickerType{
		/** 全部 */
	    ALL,
	    /** 年月日 */
	    YEAR_MONTH_DAY,
	    /** 时分 */
	    HOURS_MINS,
	    /** 月日时分 */
	    MONTH_DAY_HOUR_MIN,
	    /** 年月 */
	    YEAR_MONTH;
	}
