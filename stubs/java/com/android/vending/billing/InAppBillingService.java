// Stand-in for Google Play's billing service (the store): it answers unpaid.
package com.android.vending.billing;

import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;

public class InAppBillingService extends IInAppBillingService.Stub {
	@Override
	public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
		Log.i("InAppBillingService", "getPurchases " + packageName + " " + type);
		Bundle owned = new Bundle();
		owned.putInt("RESPONSE_CODE", 0);
		// Every call gives no owned items, unlike Play, which lists real purchases.
		owned.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", new ArrayList<String>());
		return owned;
	}
}
