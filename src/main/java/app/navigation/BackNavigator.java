package app.navigation;

import android.app.Activity;

import l.m.c.h_2;

import app.listeners.ActivityCallback;

/**
 * Back handler. The activity passed in must not be null.
 */
public final class BackNavigator implements ActivityCallback {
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
