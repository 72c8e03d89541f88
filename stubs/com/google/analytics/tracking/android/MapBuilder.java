/*
 * Stand-in for the hosted analytics library, which no registry reached here serves.
 * It builds a hit's fields into a map that Tracker.send logs.
 */
package com.google.analytics.tracking.android;

import java.util.LinkedHashMap;
import java.util.Map;

public class MapBuilder {

	private final Map<String, String> fields = new LinkedHashMap<String, String>();

	/** A timing hit: how long something named took, in milliseconds. A null field is left out. */
	public static MapBuilder createTiming(String category, Long intervalInMilliseconds, String name, String label) {
		MapBuilder builder = new MapBuilder();
		builder.set("hitType", "timing");
		builder.set("timingCategory", category);
		builder.set("timingValue", intervalInMilliseconds == null ? null : intervalInMilliseconds.toString());
		builder.set("timingVar", name);
		builder.set("timingLabel", label);
		return builder;
	}

	private void set(String key, String value) {
		if (value != null)
			fields.put(key, value);
	}

	public Map<String, String> build() {
		return new LinkedHashMap<String, String>(fields);
	}
}
