// Stand-in for Play services' GoogleApiClient (sign-in): connect() signs in at once.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;

public class GoogleApiClient {
	public interface ConnectionCallbacks {
		void onConnected(Bundle connectionHint);
	}

	public interface OnConnectionFailedListener {
		void onConnectionFailed(ConnectionResult result);
	}

	public static class Builder {
		private final ConnectionCallbacks mCallbacks;

		/**
		 * The failure listener is dropped, so onConnectionFailed never fires here, unlike Play
		 * services.
		 */
		public Builder(Context context, ConnectionCallbacks callbacks, OnConnectionFailedListener listener) {
			mCallbacks = callbacks;
		}

		public GoogleApiClient build() {
			return new GoogleApiClient(mCallbacks);
		}
	}

	private final ConnectionCallbacks mCallbacks;
	private boolean mConnected;

	private GoogleApiClient(ConnectionCallbacks callbacks) {
		mCallbacks = callbacks;
	}

	public void connect() {
		Log.i("GoogleApiClient", "connect");
		mConnected = true;
		mCallbacks.onConnected(null);
	}

	public boolean isConnected() {
		return mConnected;
	}
}
