/*
 * Reads display facts for the app through one Context that the constructor stores in a static
 * field. Every static query reads that shared context, so an instance must be built before any of
 * them is called. It reports screen density, a size bucket, a rounded diagonal in inches and the
 * pixel dimensions, and it can draw a View into a bitmap.
 */
package com.wellezo.EyeQuiz;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

public class GameAndroidInfo {

	private static int dpiValue;
	/**
	 * Each construction replaces this context, so the most recently built instance's context is
	 * the one all methods use.
	 */
	private static Context mContext = null;

	public GameAndroidInfo(Context inContext) {
		mContext = inContext;
	}

	public static int calculateDPIValue() {
		DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
		// Also cached in dpiValue, though callers get the value from the return.
		dpiValue = metrics.densityDpi;
		return dpiValue;
	}

	// device size class from the screen layout: 0 small, 1 normal, 2 large or xlarge (undefined 0)
	public static int calculateScreenLayout() {
		int screenSize = 0;
		// An undefined size matches no branch and also returns 0, the same as small.
		if ((mContext.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_SMALL) {
			screenSize = 0;
		} else if ((mContext.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
			screenSize = 1;
		} else if ((mContext.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
			screenSize = 2;
		}
		return screenSize;
	}

	// return the screen diagonal in inches, rounded
	public static double calculateScreenSizeInInches() {
		DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
		int w = dm.widthPixels;
		int h = dm.heightPixels;

		// Pixels divided by the physical dots per inch give inches per axis. For example, 1080 x
		// 1920 at 420 dpi on both axes gives about 2.57 and 4.57 inches, a diagonal of about 5.24,
		// which rounds to 5.
		double x = Math.pow(w / dm.xdpi, 2);
		double y = Math.pow(h / dm.ydpi, 2);
		double screenDiagonal = Math.sqrt(x + y);

		// Math.round returns a long, which is widened to double, so the result is always a whole
		// number.
		return Math.round(screenDiagonal);
	}

	public static double getScreenHeight() {
		DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
		return dm.heightPixels;
	}

	public static double getScreenWidth() {
		DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
		return dm.widthPixels;
	}

	public static Bitmap captureScreen(View v) {
		Bitmap screenshot = null;
		try {
			if (v != null) {
				int width = v.getWidth();
				int height = v.getHeight();
				// RGB_565 has no alpha and uses 2 bytes per pixel. A view not yet laid out has
				// width or height 0, which makes createBitmap throw; the exception is caught below
				// and null is returned.
				screenshot = Bitmap.createBitmap(width, height,
						Bitmap.Config.RGB_565);
				Canvas c = new Canvas(screenshot);
				v.draw(c);
				Log.d("captureScreen", "Success");
			}
		} catch (Exception e) {
			Log.d("captureScreen", "Failed");
		}
		// Null when v is null or when creating the bitmap failed.
		return screenshot;
	}

}
