// Stand-in for Play services' ConnectionResult (sign-in).
package com.google.android.gms.common;

/**
 * Holds no error code, unlike Play services' class.
 */
public class ConnectionResult {
}
