// Stand-in for Play games services: keeps each leaderboard's best score.
package com.google.android.gms.games;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.Map;

public final class Games {
	public static final class Leaderboards {
		private static final Map<String, Long> sBestScores = new HashMap<String, Long>();

		/**
		 * apiClient is unchecked here; the real call needs it connected.
		 */
		public static void submitScore(GoogleApiClient apiClient, String leaderboardId, long score) {
			long best = sBestScores.merge(leaderboardId, score, Math::max);
			Log.i("Games", "submitScore " + leaderboardId + " " + score + ", best " + best);
		}

		public static Intent getAllLeaderboardsIntent(GoogleApiClient apiClient) {
			return new Intent("com.google.android.gms.games.VIEW_LEADERBOARDS");
		}
	}
}
