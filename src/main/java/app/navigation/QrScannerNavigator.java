package app.navigation;

import android.app.Activity;
import android.content.Intent;

import g.n.d.r_2;
import g.n.d.y;

import l.m.c.h_2;

import net.syvenia.feature.myfiles.parent.MyFilesParentFragment;
import net.syvenia.feature.qrscanner.ui.QrScannerActivity;

/**
 * Navigation out of the QR scanner flow.
 */
public final class QrScannerNavigator {

    public final void finishActivity(Activity activity) {
        if (activity != null) {
            h.c.a.c.c0.d.a(activity);
        } else {
            h_2.a("activity");
            throw null;
        }
    }

    /**
     * The calling activity stays on the back stack beneath the scanner.
     */
    public final void openQrScanner(Activity activity) {
        if (activity != null) {
            activity.startActivity(new Intent(activity, QrScannerActivity.class));
        } else {
            h_2.a("activity");
            throw null;
        }
    }

    /**
     * Each call creates a new MyFilesParentFragment instance for the container with id
     * containerId.
     */
    public final void showFragment(r_2 fragmentManager, int containerId) {
        if (fragmentManager != null) {
            y transaction = new g.n.d.a(fragmentManager);
            // adds the fragment into the container without a tag, then commits
            transaction.a(containerId, MyFilesParentFragment.Companion.newInstance(), null, 1);
            transaction.a();
            return;
        }
        h_2.a("fragmentManager");
        throw null;
    }
}
