/*
 * Stand-in for the hosted analytics library, which no registry reached here serves.
 * It sends nothing anywhere: each hit is written as one log line.
 */
package com.google.analytics.tracking.android;

import android.util.Log;

import java.util.Map;

public class Tracker {

	static final String TAG = "Analytics";

	/** Logs the hit's fields instead of sending them. */
	public void send(Map<String, String> hit) {
		Log.i(TAG, "send " + hit);
	}
}
