// Stand-in for Google Analytics (a server).
package com.google.android.gms.analytics;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class GoogleAnalytics {
	public static GoogleAnalytics getInstance(Context context) {
		// New object each call; the library returns a singleton.
		return new GoogleAnalytics();
	}

	public Tracker newTracker(String trackingId) {
		return new Tracker(trackingId);
	}

	public void reportActivityStart(Activity activity) {
		Log.i("GoogleAnalytics", "reportActivityStart");
	}

	public void reportActivityStop(Activity activity) {
		Log.i("GoogleAnalytics", "reportActivityStop");
	}
}
