// Stand-in for the Chartboost ad SDK's delegate.
package com.chartboost.sdk;

import com.chartboost.sdk.Model.CBError;

public interface ChartboostDelegate {
	boolean shouldRequestInterstitialsInFirstSession();
	boolean shouldDisplayLoadingViewForMoreApps();
	boolean shouldDisplayMoreApps();
	boolean shouldPauseClickForConfirmation(Chartboost.CBAgeGateConfirmation confirmation);
	void didShowInterstitial(String location);
	void didCloseMoreApps();
	boolean shouldDisplayInterstitial(String location);
	void didDismissInterstitial(String location);
	void didClickInterstitial(String location);
	void didClickMoreApps();
	void didDismissMoreApps();
	void didCloseInterstitial(String location);
	void didCacheInterstitial(String location);
	void didShowMoreApps();
	boolean shouldRequestInterstitial(String location);
	boolean shouldRequestMoreApps();
	void didCacheMoreApps();
	void didFailToLoadMoreApps(CBError.CBImpressionError error);
	void didFailToLoadInterstitial(String location, CBError.CBImpressionError error);
	void didFailToRecordClick(String uri, CBError.CBClickError error);
}
