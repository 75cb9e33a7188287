// Stand-in for the Chartboost ad SDK's errors; it never fails.
package com.chartboost.sdk.Model;

public class CBError {
	/**
	 * Empty here; the SDK's enum lists error kinds.
	 */
	public enum CBImpressionError {
	}

	public enum CBClickError {
	}
}
