/*
 * Both static collections only grow; nothing here ever reads or clears them.
 */
package com.crashlytics.android;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Crashlytics (Fabric) SDK, which no registry serves: only the members that
 * CrashlyticsTree calls. Keys and non-fatal reports stay in this process's memory instead of
 * being sent to a crash-reporting service.
 */
public final class Crashlytics {
    private static final Map<String, Object> keys = new HashMap<>();
    private static final List<Throwable> reports = new ArrayList<>();

    private Crashlytics() {
    }

    public static synchronized void setInt(String key, int value) {
        keys.put(key, value);
    }

    public static synchronized void setString(String key, String value) {
        keys.put(key, value);
    }

    public static synchronized void logException(Throwable throwable) {
        reports.add(throwable);
    }
}
