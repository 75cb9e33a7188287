/*
 * Hosts a Cocos2d-x game view inside a Play Games base activity and offers static entry points for
 * sharing, leaderboards, ads, analytics and a quit dialog. These entry points reach the activity
 * through the static mContext set in onCreate, and most of them move onto the UI thread with
 * runOnUiThread before touching views or services. onCreate sets up banner ads, in-app purchases,
 * Chartboost, an AdMob interstitial and the analytics tracker. The lifecycle overrides then
 * forward start, stop, pause, resume, destroy and back presses to the ad view and Chartboost.
 * Answers to the quit dialog go back to the game through the native quitGame and resumeGame, run
 * on the GL thread.
 */
package com.wellezo.EyeQuiz;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.RelativeLayout;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;
import com.telmezo.restaurant.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.games.Games;
import com.wellezo.EyeQuiz.inapp.QuizGameInApp;
import com.wellezo.Game.ads.GameAds;
import com.wellezo.Game.basegameutils.BaseGameActivity;
import com.wellezo.Game.googleplus.GooglePlusHelper;
import com.wellezo.Game.twitter.TwitterHelper;

import java.util.HashMap;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class WorldsHardestQuiz extends BaseGameActivity{
	private static final String TAG = "LineEscape";
	private static final String TAG_CB = "Chartboost";

	// ===========================================================
	// Fields
	// ===========================================================
	private static InterstitialAd interstitial;

	/**
	 * Created in onCreate, and later used by the lifecycle callbacks and
	 * displayCharboostInterstitial without a null check, so those need onCreate to have run first.
	 */
	private static Chartboost mChartboost;

	private RelativeLayout mAdsLayout;

	/**
	 * The static methods cast this to WorldsHardestQuiz, so it must hold this activity.
	 */
	static Context mContext;

	private static final String PROPERTY_ID = "UA-XXXXXXXX-X";
	private static Activity gameActivity = null;

	public enum TrackerName {
		APP_TRACKER, // Tracker used only in this app.
		GLOBAL_TRACKER, // Tracker used by all the apps from a company. eg:
						// roll-up tracking.
		ECOMMERCE_TRACKER, // Tracker used by all ecommerce transactions from a
							// company.
	}

	/**
	 * Filled on demand by getTracker, with at most one tracker per enum value.
	 */
	static HashMap<TrackerName, Tracker> mTrackers = new HashMap<TrackerName, Tracker>();

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.i(TAG, "onCreated");

		// This must be set before anything below, since SendScreenEntered and the ad setup use
		// mContext.
		mContext = this;
		gameActivity = this;

		// The instance is not kept; constructing it stores this context for GameAndroidInfo's
		// static queries.
		new GameAndroidInfo(this);

		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				GameAppRater.app_launched(mContext);

			}
		});
		mAdsLayout = new RelativeLayout(this);
		// Banner ads
		new GameAds(this, mAdsLayout);
		// The GameAds instance built on the line above is not kept; the banner is reached
		// afterward only through static calls.
		GameAds.displayBannerAds();
		QuizGameInApp gameInApp = new QuizGameInApp(this);
		gameInApp.init();

		mChartboost = Chartboost.sharedChartboost();
		mChartboost.onCreate(this, getString(R.string.chartboost_appid),
				getString(R.string.chartboost_appSignature), chartBoostDelegate);
		mChartboost.startSession();
		mChartboost.getPreferences().setImpressionsUseActivities(true);

		Log.i(TAG, "showInterstitial");
		// The first interstitial is requested at launch so that displayAdmobInterstitial can find
		// it already loaded.
		interstitial = new InterstitialAd(mContext);
		interstitial
				.setAdUnitId(getString(R.string.interstitial_admob_id));
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest);

		// create the app tracker
		getTracker(TrackerName.APP_TRACKER);
		/* send initial screen view hit */
		SendScreenEntered("Game Launched");
	}

	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		// WorldsHardestQuiz should create stencil buffer
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

		return glSurfaceView;
	}

	public static void shareOnFacebook() {
		// store_link is a format string filled with the package name, and the resulting store URL
		// is encoded as the u query parameter.
		openWebURL("https://www.facebook.com/sharer/sharer.php?u=" + Uri.encode(
				mContext.getString(R.string.store_link, mContext.getPackageName())));
	}

	public static void openWebURL(String inURL) {
		// Does nothing when called before onCreate has set mContext.
		if (mContext != null) {
			Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse(inURL));
			browse.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			mContext.startActivity(browse);

		}
	}

	// shareOnGooglePlus
	public static void shareOnGooglePlus() {
		Intent googleplusIntent = new Intent(mContext, GooglePlusHelper.class);
		mContext.startActivity(googleplusIntent);
	}

	// shareOnTwitter
	public static void shareOnTwitter() {
		Intent twitterIntent = new Intent(mContext, TwitterHelper.class);
		mContext.startActivity(twitterIntent);
	}

	/**
	 * Implemented in native code; the quit dialog calls it on the GL thread.
	 */
	public native static void quitGame();

	public native static void resumeGame();

	/**
	 * Logs the name, then sends a screen-view hit with the app tracker on the UI thread; it needs
	 * onCreate to have run because it casts mContext.
	 */
	public static void SendScreenEntered(final String screenName) {
		Log.d("analytics", "screenname " + screenName);

		((WorldsHardestQuiz) mContext).runOnUiThread(new Runnable() {

			@Override
			public void run() {
				Tracker t = ((WorldsHardestQuiz) mContext)
						.getTracker(TrackerName.APP_TRACKER);
				t.setScreenName(screenName);
				t.send(new HitBuilders.AppViewBuilder().build());

			}
		});
	}

	/**
	 * Returns the cached tracker for the id and creates it on the first request. Every kind is
	 * built from the same property id, so the kinds are only separate tracker objects. The method
	 * is synchronized because both onCreate and UI-thread runnables can make the first call.
	 */
	synchronized Tracker getTracker(TrackerName trackerId) {
		if (!mTrackers.containsKey(trackerId)) {
			GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
			Tracker tracker;

			if (trackerId == TrackerName.APP_TRACKER) {
				tracker = analytics.newTracker(PROPERTY_ID);
			} else if (trackerId == TrackerName.GLOBAL_TRACKER) {
				tracker = analytics.newTracker(PROPERTY_ID);
			} else {
				tracker = analytics.newTracker(PROPERTY_ID);
			}
			mTrackers.put(trackerId, tracker);

		}
		return mTrackers.get(trackerId);
	}

	public static void postArcadeScore(final int score) {

		// When the player is not signed in, the score is dropped without prompting a sign-in,
		// unlike showLeaderBoard.
		if (isSignedIn()) {
			((WorldsHardestQuiz) mContext).runOnUiThread(new Runnable() {

				@Override
				public void run() {
					Games.Leaderboards.submitScore(getApiClient(),
							mContext.getString(R.string.leaderboard_LineEscape_HighScore),
							score);

				}
			});

		}

	}

	/**
	 * Sign-in results are ignored; each caller checks isSignedIn when it runs instead.
	 */
	@Override
	public void onSignInFailed() {

	}

	@Override
	public void onSignInSucceeded() {

	}

	public static void showLeaderBoard() {
		if (isSignedIn()) {
			((WorldsHardestQuiz) mContext).runOnUiThread(new Runnable() {

				@Override
				public void run() {

					((WorldsHardestQuiz) mContext).startActivityForResult(
							Games.Leaderboards
									.getAllLeaderboardsIntent(getApiClient()),
							1001);

				}
			});
		} else {
			// onSignInSucceeded is empty, so the board is not opened after sign-in; it has to be
			// requested again.
			beginUserInitiatedSignIn();
		}
	}

	public static void displayAdmobInterstitial() {
		Log.d("Ad", "displayAdmobInterstitial");
		((WorldsHardestQuiz) mContext).runOnUiThread(new Runnable() {

			@Override
			public void run() {
				// While the ad is still loading the call does nothing, and the same pending ad is
				// checked again on the next call.
				if (interstitial.isLoaded()) {
					interstitial.show();
					// An interstitial can be shown only once, so a new one is created and starts
					// loading right away for the next call.
					interstitial = new InterstitialAd(mContext);
					interstitial
							.setAdUnitId(mContext.getString(R.string.interstitial_admob_id));
					AdRequest adRequest = new AdRequest.Builder().build();
					interstitial.loadAd(adRequest);
				}
			}
		});

	}

	/**
	 * The dialog runs on the UI thread, and the chosen answer is passed to native code on the GL
	 * thread, where the game engine runs.
	 */
	public static void backButtonClicked() {
		((WorldsHardestQuiz) mContext).runOnUiThread(new Runnable() {

			@Override
			public void run() {
				AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
				builder.setTitle("Quit??");

				builder.setMessage("Do you want to Quit the Game??");
				builder.setPositiveButton("OK",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								((WorldsHardestQuiz) mContext)
										.runOnGLThread(new Runnable() {

											@Override
											public void run() {
												quitGame();
											}
										});
							}
						});

				builder.setNegativeButton("Cancel",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								((WorldsHardestQuiz) mContext)
										.runOnGLThread(new Runnable() {
											@Override
											public void run() {
												resumeGame();
											}
										});
							}
						});
				// Create and show the AlertDialog
				builder.show();
			}
		});
	}

	public static void displayCharboostInterstitial() {
		// Called directly on the caller's thread, unlike the AdMob path, which moves to the UI
		// thread.
		mChartboost.showInterstitial();
	}

	// ===========================================================
	// Activity-Implementation
	// ===========================================================

	@Override
	protected void onResume() {
		super.onResume();
		// The banner view may not exist, so it is resumed only when present.
		if (GameAds.getmAdView() != null)
			GameAds.getmAdView().resume();
	}

	// ===========================================================
	// Methods
	// ===========================================================

	// Mark: Super-Methods
	@Override
	protected void onStart() {
		super.onStart();

		// for chartboost
		mChartboost.onStart(this);
		// A session is started on every onStart, in addition to the one started in onCreate.
		mChartboost.startSession();

		// google analytics

		GoogleAnalytics.getInstance(this).reportActivityStart(this);
	}

	@Override
	protected void onPause() {
		// The banner is paused before the superclass pause.
		if (GameAds.getmAdView() != null)
			GameAds.getmAdView().pause();
		super.onPause();
	}

	protected void onStop() {
		super.onStop();

		// for chartboost
		mChartboost.onStop(this);

		// google analytics
		GoogleAnalytics.getInstance(this).reportActivityStop(this);
	}

	@Override
	protected void onDestroy() {
		// banner ads destroy
		if (GameAds.getmAdView() != null)
			GameAds.getmAdView().destroy();

		mChartboost.onDestroy(this);

		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		// If an interstitial is on screen, close it.

		if (mChartboost.onBackPressed()) {
			return;
		} else
			// If the interstitial was not shown, let the activity handle the
			// Back button event.
			super.onBackPressed();

	}

	/**
	 * Lets every interstitial and More Apps request and display go ahead, logs shows and
	 * interstitial load failures, and ignores clicks, dismissals and caching events.
	 */
	private ChartboostDelegate chartBoostDelegate = new ChartboostDelegate() {
		/*
		 * Chartboost delegate methods
		 */

		/*
		 * shouldRequestInterstitialsInFirstSession
		 * 
		 * Interstitials may load during the user's first session.
		 */
		@Override
		public boolean shouldRequestInterstitialsInFirstSession() {
			return true;
		}

		/*
		 * shouldDisplayLoadingViewForMoreApps
		 * 
		 * Return false here if you don't want a UI element to appear while
		 * loading More Apps
		 */
		@Override
		public boolean shouldDisplayLoadingViewForMoreApps() {
			return false;
		}

		@Override
		public boolean shouldDisplayMoreApps() {
			return true;
		}

		/*
		 * shouldPauseClickForConfirmation
		 * 
		 * Clicks are never paused for confirmation.
		 */
		@Override
		public boolean shouldPauseClickForConfirmation(
				Chartboost.CBAgeGateConfirmation confirmation) {
			return false;
		}

		// Analytics callbacks
		@Override
		public void didShowInterstitial(String location) {
			Log.i(TAG, "INTERSTITIAL '" + location + "' SHOWN");
		}

		@Override
		public void didCloseMoreApps() {

		}

		@Override
		public boolean shouldDisplayInterstitial(String location) {
			Log.i(TAG, "SHOULD DISPLAY INTERSTITIAL '" + location + "'?");
			return true;
		}

		@Override
		public void didDismissInterstitial(String location) {

		}

		@Override
		public void didClickInterstitial(String location) {

		}

		@Override
		public void didClickMoreApps() {

		}

		@Override
		public void didDismissMoreApps() {

		}

		@Override
		public void didCloseInterstitial(String location) {

		}

		@Override
		public void didCacheInterstitial(String location) {

		}

		@Override
		public void didShowMoreApps() {

		}

		@Override
		public boolean shouldRequestInterstitial(String location) {
			Log.i(TAG, "SHOULD REQUEST INSTERSTITIAL '" + location + "'?");
			return true;
		}

		@Override
		public boolean shouldRequestMoreApps() {
			return true;
		}

		@Override
		public void didCacheMoreApps() {

		}

		@Override
		public void didFailToLoadMoreApps(CBError.CBImpressionError error) {

		}

		@Override
		public void didFailToLoadInterstitial(String location,
				CBError.CBImpressionError error) {
			// The location and the error's toString text are logged; no retry is made here.
			Log.i(TAG, "FAILED TO LOAD INTERESTIAL '" + location + "'?"
					+ error.toString());
		}

		@Override
		public void didFailToRecordClick(String uri, CBError.CBClickError error) {

		}

	};
}
