/*
 * Decides on each launch whether to ask the user to rate the app. It keeps a launch count, the
 * first-launch time and a stop flag in the "apprater" preferences. Once the stop flag is set,
 * nothing is counted or shown again.
 */
package com.wellezo.EyeQuiz;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.telmezo.restaurant.R;

public class GameAppRater {
	private final static int DAYS_UNTIL_PROMPT = 3;
	private final static int LAUNCHES_UNTIL_PROMPT = 5;

	public static void app_launched(final Context context) {
		final SharedPreferences prefs = context.getSharedPreferences("apprater", 0);
		if (prefs.getBoolean("dontshowagain", false)) {
			return;
		}
		long launchCount = prefs.getLong("launch_count", 0) + 1;
		// The current time is only the default for the very first call; it is stored straight
		// away, so later calls keep the original first-launch time.
		long firstLaunch = prefs.getLong("date_firstlaunch", System.currentTimeMillis());
		prefs.edit().putLong("launch_count", launchCount)
				.putLong("date_firstlaunch", firstLaunch).commit();
		// Both conditions must hold: the fifth launch on day two still returns. Once both hold,
		// every launch prompts until the stop flag is set.
		if (launchCount < LAUNCHES_UNTIL_PROMPT
				|| System.currentTimeMillis() < firstLaunch + DAYS_UNTIL_PROMPT * 24 * 60 * 60 * 1000L) {
			return;
		}
		String appName = context.getString(R.string.app_name);
		DialogInterface.OnClickListener stopAsking = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				if (which == DialogInterface.BUTTON_POSITIVE) {
					context.startActivity(new Intent(Intent.ACTION_VIEW,
							Uri.parse("market://details?id=" + context.getPackageName())));
				}
				// Rate and No, thanks both set the flag and end prompting. Remind me later has no
				// listener, so the next launch asks again.
				prefs.edit().putBoolean("dontshowagain", true).commit();
			}
		};
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle("Rate " + appName);
		builder.setMessage("If you enjoy " + appName + ", please take a moment to rate it.");
		builder.setPositiveButton("Rate", stopAsking);
		builder.setNeutralButton("Remind me later", null);
		builder.setNegativeButton("No, thanks", stopAsking);
		builder.show();
	}
}
