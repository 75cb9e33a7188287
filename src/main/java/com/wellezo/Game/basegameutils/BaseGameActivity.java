/*
 * Base for the game activity. It creates one GoogleApiClient in onCreate and keeps it in a static
 * field so static callers can use it. It turns the client's connect success or failure into the
 * subclass's onSignInSucceeded or onSignInFailed.
 */
package com.wellezo.Game.basegameutils;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

import org.cocos2dx.lib.Cocos2dxActivity;

public abstract class BaseGameActivity extends Cocos2dxActivity implements
		GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

	private static GoogleApiClient mGoogleApiClient;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mGoogleApiClient = new GoogleApiClient.Builder(this, this, this).build();
	}

	public static GoogleApiClient getApiClient() {
		return mGoogleApiClient;
	}

	/**
	 * All the static methods need an onCreate to have run first; until then mGoogleApiClient is
	 * null.
	 */
	public static boolean isSignedIn() {
		return mGoogleApiClient.isConnected();
	}

	public static void beginUserInitiatedSignIn() {
		mGoogleApiClient.connect();
	}

	@Override
	public void onConnected(Bundle connectionHint) {
		onSignInSucceeded();
	}

	@Override
	public void onConnectionFailed(ConnectionResult result) {
		onSignInFailed();
	}

	public abstract void onSignInSucceeded();

	public abstract void onSignInFailed();
}
