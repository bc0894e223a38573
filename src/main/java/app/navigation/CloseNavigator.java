package app.navigation;

import android.app.Activity;

import l.m.c.h_2;

import app.listeners.ActivityCallback;

/**
 * Close handler. The activity passed in must not be null.
 */
public final class CloseNavigator implements ActivityCallback {
    @Override
    public void onActivity(Activity activity) {
        if (activity != null) {
            h.c.a.c.c0.d.a(activity);
        } else {
            h_2.a("activity");
            throw null;
        }
    }
}
