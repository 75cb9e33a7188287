/*
 * Binds to the Play Store's billing service when init() is called. Once connected, it asks the
 * service for the app's owned in-app products and keeps their IDs in mOwnedItems. The list stays
 * null until the asynchronous connection callback has run, and a RemoteException only logs and
 * leaves it null.
 */
package com.wellezo.EyeQuiz.inapp;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.android.vending.billing.IInAppBillingService;

import java.util.ArrayList;

public class QuizGameInApp {
	private static final String TAG = "QuizGameInApp";
	private final Activity mActivity;
	private ArrayList<String> mOwnedItems;

	public QuizGameInApp(Activity activity) {
		mActivity = activity;
	}

	public void init() {
		Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
		// Pinning the intent to the store's package makes it explicit; Android 5.0 and later
		// refuse bindService with an implicit intent.
		serviceIntent.setPackage("com.android.vending");
		mActivity.bindService(serviceIntent, mServiceConn, Context.BIND_AUTO_CREATE);
	}

	private ServiceConnection mServiceConn = new ServiceConnection() {

		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			try {
				Bundle owned = IInAppBillingService.Stub.asInterface(service)
						.getPurchases(3, mActivity.getPackageName(), "inapp", null);
				mOwnedItems = owned.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
				Log.i(TAG, "response " + owned.getInt("RESPONSE_CODE") + ", owned " + mOwnedItems);
			} catch (RemoteException e) {
				Log.e(TAG, "getPurchases failed", e);
			}
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
		}
	};
}
