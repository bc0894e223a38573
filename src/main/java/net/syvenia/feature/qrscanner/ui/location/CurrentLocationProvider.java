package net.syvenia.feature.qrscanner.ui.location;

import android.content.Context;
import android.location.Location;
import android.os.Looper;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;

import g.q.j_2;
import g.q.n_2;
import g.q.p_2;
import g.q.w;

import h.c.a.a.i.a;
import h.c.a.a.i.d;

import java.util.List;

import l.g_2;
import l.m.b.b;
import l.m.c.h_2;

/**
 * Provides updates to the current device location with accuracy within the specified threshold.
 */
public final class CurrentLocationProvider implements n_2 {

    public final j_2 lifecycle;
    public final int accuracyThreshold;
    public final b<Location, g_2> listener;

    public a fusedLocationClient;
    public final h.c.a.a.i.b locationCallback;

    public boolean mWantsUpdates;

    public boolean mUpdatesActive;

    /**
     * The provider observes the lifecycle from construction, so start and stop follow it for the
     * object's whole life.
     */
    public CurrentLocationProvider(Context context, j_2 lifecycle, int accuracyThreshold, b<? super Location, g_2> onCurrentLocationChangeListener) {
        // Each null argument ends in a thrown exception before any field is set.
        if (context == null) {
            h_2.a("context");
            throw null;
        }
        if (lifecycle == null) {
            h_2.a("lifecycle");
            throw null;
        }
        if (onCurrentLocationChangeListener == null) {
            h_2.a("onCurrentLocationChangeListener");
            throw null;
        }


        this.lifecycle = lifecycle;
        this.accuracyThreshold = accuracyThreshold;
        this.listener = (b<Location, g_2>) onCurrentLocationChangeListener;


        lifecycle.a((n_2) this);

        a client = d.a(context);
        h_2.a(client, "LocationServices.getFuse…onProviderClient(context)");
        fusedLocationClient = client;

        locationCallback = new h.c.a.a.i.b() {
            @Override
            public void a(LocationResult locationResult) {

                // Only the newest location in a batch is considered. A null or empty result
                // delivers nothing.
                Location location = null;
                int size;
                List<Location> locations;
                if (locationResult != null) {
                    size = locationResult.e.size();
                    if (!(size == 0)) {
                        locations = locationResult.e;
                        location = locations.get(size - 1);
                    }
                }


                // An accuracy of 0.0 means none is known, so the fix is dropped. The check is
                // strict: with a threshold of 50, accuracy 49.9 passes and 50 does not.
                if (location != null && !(location.getAccuracy() == 0.0) && location.getAccuracy() < accuracyThreshold) {
                    listener.a((Location) location);
                }


            }
        };
    }

    /**
     * Requests location updates, starting them right away if the lifecycle is at least started.
     */
    public final void requestUpdates() {
        // Remembered so that start() resumes updates after a stop.
        mWantsUpdates = true;
        // If the lifecycle is not yet started, start() picks the request up on ON_START.
        if (((p_2) this.lifecycle).b_3.a(j_2.b.STARTED)) {
            startUpdates();
        }
    }

    /**
     * Starts the location updates, unless they are already active.
     */
    public final void startUpdates() {
        // Guards against registering the same callback twice.
        if (!this.mUpdatesActive) {
            this.mUpdatesActive = true;

            LocationRequest locationRequest = new LocationRequest();
            locationRequest.e = 100;
            LocationRequest.a(1000L);
            locationRequest.f = 1000L;
            if (!locationRequest.h_4) {
                locationRequest.g_4 = (long) (locationRequest.f / 6.0);
            }
            LocationRequest.a(200L);
            locationRequest.h_4 = true;
            locationRequest.g_4 = 200L;


            // Callbacks arrive on the main thread, the same thread as the lifecycle events that
            // flip mUpdatesActive.
            this.fusedLocationClient.a(locationRequest, this.locationCallback, Looper.getMainLooper());
        }

    }

    /*
     * Starts the requested updates when the lifecycle starts and removes them when it stops.
     */
    @w(j_2.a.ON_START)
    public final void start() {
        if (mWantsUpdates) {
            startUpdates();
        }
    }

    @w(j_2.a.ON_STOP)
    public final void stop() {
        // A stop without active updates does nothing. mWantsUpdates stays true, so the next
        // ON_START restarts updates.
        if (mUpdatesActive) {
            mUpdatesActive = false;
            this.fusedLocationClient.a(this.locationCallback);
        }
    }
}
