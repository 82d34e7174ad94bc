package com.selnoren.locojoy.migu.util;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

public class UiHelper {

	public static final String TAG = "UiHelper";

	/**
	 * 获取屏幕的相关参数
	 * 
	 * @param context
	 *            Activity as Context
	 * @return DisplayMetrics
	 */
	public static DisplayMetrics getDisplayMetrics(Context context) {
		// With a null context or no window manager, these metrics stay all zero. Width is then 0
		// and dp2px returns 0.
		DisplayMetrics dm = new DisplayMetrics();
		if (context != null) {
			WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
			if (windowManager != null) {
				windowManager.getDefaultDisplay().getMetrics(dm);
			}
		}
		return dm;
	}

	/**
	 * 获取屏幕的宽度
	 * 
	 * @param context
	 *            Activity as Context
	 * @return 屏幕宽度（像素）
	 */
	public static int getScreenWidth(Context context) {
		DisplayMetrics dm = getDisplayMetrics(context);
		return dm.widthPixels;
	}
	/**
	 * 将dp值转换为px值
	 * 
	 * @param context
	 *            Activity as Context
	 * @param dip
	 *            value
	 * @return px值
	 */
	public static float dp2px(Context context, int dip) {
		DisplayMetrics dm = getDisplayMetrics(context);
		// No rounding. For example, 16 dp at density 2.75 gives 44.0 px.
		return dip * dm.density;
	}

	public static boolean isLandscape(Context context) {
		// A null context is treated as landscape.
		if(context == null) {
		    return true;
        }
		Configuration mConfiguration = context.getResources().getConfiguration(); // 获取设置的配置信息
		int ori = mConfiguration.orientation; // 获取屏幕方向
		if (ori == Configuration.ORIENTATION_LANDSCAPE) {
			//横屏
			Log.i(TAG, "landscape");
			return true;
		}
		//竖屏
		Log.i(TAG, "portrait");
		return false;
	}

}
