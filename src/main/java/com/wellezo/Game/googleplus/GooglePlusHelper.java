/*
 * Opens the Google+ share page for the store link built from the package name, URL-encoded into
 * the url parameter, then finishes at once, leaving no screen of its own.
 */
package com.wellezo.Game.googleplus;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.telmezo.restaurant.R;

public class GooglePlusHelper extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String link = getString(R.string.store_link, getPackageName());
		startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse("https://plus.google.com/share?url=" + Uri.encode(link))));
		finish();
	}
}
