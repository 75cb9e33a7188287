/*
 * Opens Twitter's tweet page with the app name as text and the package's store link as url, both
 * URL-encoded. It then finishes at once, leaving no screen of its own.
 */
package com.wellezo.Game.twitter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.telmezo.restaurant.R;

public class TwitterHelper extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String link = getString(R.string.store_link, getPackageName());
		startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse("https://twitter.com/intent/tweet?text=" + Uri.encode(getString(R.string.app_name))
						+ "&url=" + Uri.encode(link))));
		finish();
	}
}
