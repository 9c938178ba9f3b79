/*
 * Converts dp to pixels by display density, rounding to nearest, so 10dp at density 1.5 gives 15.
 */
package app.ui.wheel;

import android.content.Context;

public class DensityUtils {

	public static int dpToPx(Context context,float dpValue) { 
		final float scale = context.getResources().getDisplayMetrics().density; 
		return (int) (dpValue * scale + 0.5f); 
	} 

}
