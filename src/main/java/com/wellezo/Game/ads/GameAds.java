/*
 * Builds one AdMob banner, placed at the bottom centre of the given layout, and lays that layout
 * over the activity's whole content. It keeps the activity and banner in static fields so
 * displayBannerAds() and getmAdView() can reach them without an instance. Each new GameAds
 * replaces both fields.
 */
package com.wellezo.Game.ads;

import android.app.Activity;
import android.view.ViewGroup.LayoutParams;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.telmezo.restaurant.R;

public class GameAds {
	private static Activity mActivity;
	private static AdView mAdView;

	public GameAds(Activity activity, RelativeLayout adsLayout) {
		mActivity = activity;
		mAdView = new AdView(activity);
		mAdView.setAdSize(AdSize.BANNER);
		mAdView.setAdUnitId(activity.getString(R.string.ad_unit_id_LineEscape_Banner));
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		adsLayout.addView(mAdView, params);
		activity.addContentView(adsLayout, new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public static void displayBannerAds() {
		// Posting to the UI thread lets this be called from any thread. Before any GameAds has
		// been constructed, mActivity is null and this throws.
		mActivity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				mAdView.loadAd(new AdRequest.Builder().build());
			}
		});
	}

	public static AdView getmAdView() {
		return mAdView;
	}
}
