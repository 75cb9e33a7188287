// Stand-in for the Chartboost ad SDK: shows when its delegate allows.
package com.chartboost.sdk;

import android.app.Activity;
import android.util.Log;

public class Chartboost {
	private static final String TAG = "Chartboost";
	private static final String LOCATION = "Default";
	private static Chartboost sChartboost;
	private ChartboostDelegate mDelegate;
	private boolean mShowing;

	public interface CBAgeGateConfirmation {
	}

	public static class CBPreferences {
		public void setImpressionsUseActivities(boolean useActivities) {
			Log.i(TAG, "setImpressionsUseActivities " + useActivities);
		}
	}

	public static Chartboost sharedChartboost() {
		if (sChartboost == null) {
			sChartboost = new Chartboost();
		}
		return sChartboost;
	}

	public void onCreate(Activity activity, String appId, String appSignature, ChartboostDelegate delegate) {
		mDelegate = delegate;
		Log.i(TAG, "onCreate " + appId);
	}

	public void startSession() {
		Log.i(TAG, "startSession");
	}

	public CBPreferences getPreferences() {
		return new CBPreferences();
	}

	public void onStart(Activity activity) {
		Log.i(TAG, "onStart");
	}

	public void onStop(Activity activity) {
		Log.i(TAG, "onStop");
	}

	public void onDestroy(Activity activity) {
		Log.i(TAG, "onDestroy");
	}

	public void showInterstitial() {
		// Nothing is fetched: when the delegate allows, this marks an ad shown at once, where the
		// SDK first loads one over the network.
		if (mDelegate.shouldRequestInterstitial(LOCATION) && mDelegate.shouldDisplayInterstitial(LOCATION)) {
			mShowing = true;
			mDelegate.didShowInterstitial(LOCATION);
		}
	}

	public boolean onBackPressed() {
		if (!mShowing) {
			return false;
		}
		mShowing = false;
		mDelegate.didCloseInterstitial(LOCATION);
		return true;
	}
}
