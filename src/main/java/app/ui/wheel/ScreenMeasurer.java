/*
 * Reads the default display metrics through the given activity at construction and stores only the
 * pixel height, which getHeight returns; calling measureScreen again refreshes it.
 */
package app.ui.wheel;

import android.app.Activity;
import android.util.DisplayMetrics;

public class ScreenMeasurer {
	//定义成员变量
	public Activity activity;
	public int heightPixels;
	
	//根据所给的activity创建一个ScreenMeasurer对象
	public ScreenMeasurer(Activity activity){
		this.activity = activity;
		// Measuring here means getHeight is valid as soon as the object exists.
		this.measureScreen();
	}
	
	//测量屏幕的信息，并将高度保存在成员变量中
	public final void measureScreen(){
		DisplayMetrics dm = new DisplayMetrics();
		this.activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		int widthPixels = dm.widthPixels;
		this.heightPixels = dm.heightPixels;
		float density = dm.density;
		int densityDpi = dm.densityDpi;
	}
	
	//返回设备的分辨率高度，单位是像素
	public int getHeight(){
		return this.heightPixels;
	}
	
}
