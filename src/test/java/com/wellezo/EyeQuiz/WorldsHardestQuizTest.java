/*
 * Robolectric tests that launch WorldsHardestQuiz and check its behaviour through the dialogs and
 * intents the shadows record and the messages the ad, billing, analytics, games and engine classes
 * log under their own tags. Before each test a billing service is registered for the store's
 * component so the activity's bindService connects, and the activity is then fully set up. The
 * helpers read a tag's log, relaunch the activity, click the newest dialog, and backdate the rate
 * prompt's first launch.
 */
package com.wellezo.EyeQuiz;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.android.vending.billing.InAppBillingService;
import com.wellezo.Game.ads.GameAds;
import com.wellezo.Game.googleplus.GooglePlusHelper;
import com.wellezo.Game.twitter.TwitterHelper;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class WorldsHardestQuizTest {
	private ActivityController<WorldsHardestQuiz> controller;
	private WorldsHardestQuiz activity;

	@Before
	public void launch() {
		// The store, where a phone has it: the app's bindService reaches it.
		shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
				new ComponentName("com.android.vending", "InAppBillingService"), new InAppBillingService());
		// setup() runs create, start, post-create, resume and visible, so every launch side effect
		// has happened before a test body starts; this launch also counts as launch 1 for the rate
		// prompt.
		controller = Robolectric.buildActivity(WorldsHardestQuiz.class).setup();
		activity = controller.get();
	}

	/**
	 * Joins every message logged under the tag, each followed by a newline, in log order; an empty
	 * string means nothing was logged. Tests compare these strings exactly or by suffix, so extra
	 * or reordered log lines break them.
	 */
	private static String logs(String tag) {
		String all = "";
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			all += item.msg + "\n";
		}
		return all;
	}

	/**
	 * Each iteration builds and fully sets up a fresh activity. The launch count lives in shared
	 * preferences, so every iteration adds one launch.
	 */
	private static void relaunch(int times) {
		for (int i = 0; i < times; i++) {
			Robolectric.setupActivity(WorldsHardestQuiz.class);
		}
	}

	/**
	 * Clicks a button of the most recently shown dialog and then idles the main looper, so work
	 * posted by the click runs before the caller asserts. It returns the dialog so tests can later
	 * compare by identity.
	 */
	private static AlertDialog click(int button) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return dialog;
	}

	private void threeDaysPass() {
		// Overwrites the first-launch time stored by the @Before launch with one exactly three
		// days back, so now >= firstLaunch + 3 days and the day condition holds.
		long firstLaunch = System.currentTimeMillis() - 3 * 24 * 60 * 60 * 1000L;
		activity.getSharedPreferences("apprater", 0).edit().putLong("date_firstlaunch", firstLaunch).commit();
	}

	private Intent nextStarted() {
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void launchShowsGameViewAndReachesServices() {
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
		assertTrue(logs("Tracker").contains("Game Launched {&t=screenview}"));
		controller.pause().stop().destroy();
		// Cocos2dxActivity.onCreate made the engine view the content's first child, so views added
		// later come after it.
		assertTrue(logs("Chartboost").endsWith("onStart\nstartSession\nonStop\nonDestroy\n"));
		assertEquals("reportActivityStart\nreportActivityStop\n", logs("GoogleAnalytics"));
	}

	@Test
	public void quitDialogRunsQuitOrResumeOnGLThread() {
		// The first answer is positive and the second negative. The cocos2dx log must then read
		// quitGame then resumeGame, both routed through runOnGLThread, which the engine view here
		// runs at once.
		WorldsHardestQuiz.backButtonClicked();
		assertEquals("Quit??", shadowOf(click(AlertDialog.BUTTON_POSITIVE)).getTitle());
		WorldsHardestQuiz.backButtonClicked();
		click(AlertDialog.BUTTON_NEGATIVE);
		assertEquals("quitGame\nresumeGame\n", logs("cocos2dx"));
	}

	@Test
	public void deviceInfoMatchesScreen() {
		String[] sizes = { "small", "normal", "large", "xlarge" };
		// These are the expected layout classes per size bucket; large and xlarge both give 2.
		int[] classes = { 0, 1, 2, 2 };
		for (int i = 0; i < sizes.length; i++) {
			RuntimeEnvironment.setQualifiers(sizes[i]);
			relaunch(1);
			assertEquals(sizes[i], classes[i], GameAndroidInfo.calculateScreenLayout());
		}
		// 360 by 640 dp at xxhdpi (480 dpi, density 3) gives 1080 by 1920 pixels, which is what
		// the width and height assertions expect.
		RuntimeEnvironment.setQualifiers("w360dp-h640dp-xxhdpi");
		relaunch(1);
		assertEquals(480, GameAndroidInfo.calculateDPIValue());
		assertEquals(1080, GameAndroidInfo.getScreenWidth(), 0);
		assertEquals(1920, GameAndroidInfo.getScreenHeight(), 0);
		assertEquals(5, GameAndroidInfo.calculateScreenSizeInInches(), 0);
		// A view never laid out has zero size, for which captureScreen must return null. After
		// layout to 20 by 10, the bitmap must hold 200 pixels.
		View view = new View(activity);
		assertNull(GameAndroidInfo.captureScreen(view));
		view.layout(0, 0, 20, 10);
		Bitmap shot = GameAndroidInfo.captureScreen(view);
		assertEquals(20 * 10, shot.getWidth() * shot.getHeight());
	}

	@Test
	public void ratePromptNeedsLaunchesAndRateStopsIt() {
		threeDaysPass();
		// The @Before launch plus three relaunches makes 4 launches, one short of 5, so there is
		// no dialog even with the days met. The fifth launch prompts.
		relaunch(3);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		relaunch(1);
		// Rate opens the store page for the package and sets the stop flag. A sixth launch
		// therefore shows nothing new, and the latest dialog stays the same object.
		AlertDialog dialog = click(AlertDialog.BUTTON_POSITIVE);
		assertEquals("market://details?id=com.telmezo.restaurant", nextStarted().getDataString());
		relaunch(1);
		assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void ratePromptNeedsDaysAndNoThanksStopsIt() {
		// Five launches in the same moment fail only the day check. After backdating, the sixth
		// launch prompts, and No, thanks must stop later prompts without opening the store.
		relaunch(4);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		threeDaysPass();
		relaunch(1);
		AlertDialog dialog = click(AlertDialog.BUTTON_NEGATIVE);
		relaunch(1);
		assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
		assertNull(nextStarted());
	}

	@Test
	public void bannerIsShownLoadedAndFollowsActivity() {
		assertTrue(GameAds.getmAdView().isAttachedToWindow());
		controller.pause().resume();
		// The load comes first, then the resume from the launch, then pause and resume from the
		// controller. The activity must therefore forward its lifecycle to the banner.
		assertEquals("loaded ca-app-pub-3940256099942544/6300978111\nresume\npause\nresume\n", logs("AdView"));
	}

	@Test
	public void billingAsksStoreAndNothingIsOwned() {
		// By the time setup returns, the connection callback has already run. There must be
		// exactly one query, for the app's package and the inapp type, and the answer is logged as
		// response 0 with an empty list.
		assertEquals("getPurchases com.telmezo.restaurant inapp\n", logs("InAppBillingService"));
		assertEquals("response 0, owned []\n", logs("QuizGameInApp"));
	}

	@Test
	public void openWebURLViewsPageInNewTask() {
		WorldsHardestQuiz.openWebURL("https://example.com/");
		Intent intent = nextStarted();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("https://example.com/", intent.getDataString());
		// The flags must be exactly NEW_TASK, with no other bit set.
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags());
	}

	/**
	 * Builds the helper activity from the intent the game just started and runs only its onCreate.
	 * It checks that the activity called finish() and returns the URL it opened.
	 */
	private String sharePage(Class<? extends Activity> helper) {
		Activity started = Robolectric.buildActivity(helper, nextStarted()).create().get();
		assertTrue(started.isFinishing());
		return shadowOf(started).getNextStartedActivity().getDataString();
	}

	@Test
	public void shareOpensEachNetworksPageWithGameLink() {
		// Facebook's share page is started directly, while Google+ and Twitter go through a helper
		// activity. All three must carry the same encoded store link.
		String link = Uri.encode("https://play.google.com/store/apps/details?id=com.telmezo.restaurant");
		WorldsHardestQuiz.shareOnFacebook();
		assertEquals("https://www.facebook.com/sharer/sharer.php?u=" + link, nextStarted().getDataString());
		WorldsHardestQuiz.shareOnGooglePlus();
		assertEquals("https://plus.google.com/share?url=" + link, sharePage(GooglePlusHelper.class));
		WorldsHardestQuiz.shareOnTwitter();
		// The expected text is the app name with each space encoded as %20 by Uri.encode.
		assertEquals("https://twitter.com/intent/tweet?text=Worlds%20Hardest%20Quiz&url=" + link,
				sharePage(TwitterHelper.class));
	}

	@Test
	public void screenEnteredOffUiThreadReachesTracker() throws InterruptedException {
		// The call comes from a non-UI thread. The hit is checked only after joining that thread
		// and idling the main looper, so it may be sent directly or posted to the UI thread.
		Thread game = new Thread(new Runnable() {

			@Override
			public void run() {
				WorldsHardestQuiz.SendScreenEntered("Level 1");
			}
		});
		game.start();
		game.join();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(logs("Tracker").endsWith("UA-XXXXXXXX-X Level 1 {&t=screenview}\n"));
	}

	@Test
	public void leaderboardWhenSignedOutStartsSignIn() {
		// While signed out, showLeaderBoard must start sign-in and open nothing. Connecting
		// completes at once here, so isSignedIn turns true.
		assertFalse(WorldsHardestQuiz.isSignedIn());
		WorldsHardestQuiz.showLeaderBoard();
		assertTrue(WorldsHardestQuiz.isSignedIn());
		assertNull(nextStarted());
	}

	@Test
	public void leaderboardWhenSignedInOpensAll() {
		WorldsHardestQuiz.beginUserInitiatedSignIn();
		WorldsHardestQuiz.showLeaderBoard();
		ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		// Once signed in, the all-leaderboards screen must be started for a result with request
		// code 1001.
		assertEquals(1001, started.requestCode);
		assertEquals("com.google.android.gms.games.VIEW_LEADERBOARDS", started.intent.getAction());
	}

	@Test
	public void scoreReachesLeaderboardOnlyWhenSignedInAndKeepsBest() {
		// The 300 posted while signed out must never reach the leaderboard. After sign-in, 200
		// sets the best, and the lower 100 is still submitted but leaves the best at 200.
		WorldsHardestQuiz.postArcadeScore(300);
		WorldsHardestQuiz.beginUserInitiatedSignIn();
		WorldsHardestQuiz.postArcadeScore(200);
		WorldsHardestQuiz.postArcadeScore(100);
		String board = "submitScore CgkI0000000000EAIQAQ ";
		assertEquals(board + "200, best 200\n" + board + "100, best 200\n", logs("Games"));
	}

	@Test
	public void admobInterstitialShowsAndLoadsNext() {
		WorldsHardestQuiz.displayAdmobInterstitial();
		String id = "ca-app-pub-3940256099942544/1033173712\n";
		// Showing uses up the interstitial loaded at launch, so the log must end with a second
		// load: the next ad is requested right after one is shown.
		assertEquals("loaded " + id + "shown " + id + "loaded " + id, logs("InterstitialAd"));
	}

	@Test
	public void chartboostInterstitialClosesOnBackBeforeActivity() {
		WorldsHardestQuiz.displayCharboostInterstitial();
		assertTrue(logs("LineEscape").contains("INTERSTITIAL 'Default' SHOWN"));
		// The first back press must go to Chartboost, which closes the showing interstitial and
		// returns true, so the activity stays. Only the second press finishes it.
		activity.onBackPressed();
		assertFalse(activity.isFinishing());
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}
}
