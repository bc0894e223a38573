/*
 * Navigation helpers for the QR scanner area: log-out through LogoutRoute, opening the scanner
 * activity, and placing a new MyFilesParentFragment into a container. Each method rejects a null
 * argument before acting.
 */
package app.navigation;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import kotlin.jvm.internal.Intrinsics;

import net.syvenia.feature.myfiles.parent.MyFilesParentFragment;
import net.syvenia.feature.qrscanner.ui.QrScannerActivity;

public final class QrScannerNavigator {

    /**
     * The log-out route (LogoutRoute): starts LogoutActivity and finishes the caller.
     */
    public final void openLogout(Activity activity) {
        if (activity != null) {
            LogoutRoute.open(activity);
        } else {
            Intrinsics.checkNotNullParameter(activity, "activity");
            throw null;
        }
    }

    public final void openQrScanner(Activity activity) {
        if (activity != null) {
            // Plain start; the caller is not finished, so back returns to it.
            activity.startActivity(new Intent(activity, QrScannerActivity.class));
        } else {
            Intrinsics.checkNotNullParameter(activity, "activity");
            throw null;
        }
    }

    /**
     * containerId must be a view id in the layout this FragmentManager hosts. add rather than
     * replace keeps any fragment already in the container, and each call builds a new instance, so
     * repeated calls stack fragments.
     */
    public final void showFragment(FragmentManager fragmentManager, int containerId) {
        if (fragmentManager != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // adds the fragment into the container without a tag, then commits
            transaction.add(containerId, MyFilesParentFragment.Companion.newInstance(), null);
            transaction.commit();
            return;
        }
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        throw null;
    }
}
