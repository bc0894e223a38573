/*
 * Delivers device locations to a listener while a lifecycle is started, and only when the accuracy
 * is known and below a threshold. requestUpdates() records the wish in mWantsUpdates and starts
 * fused-provider updates if the lifecycle is already started. The ON_START and ON_STOP observers
 * then resume and remove the updates while keeping the wish flag, so updates come back on the next
 * start. mUpdatesActive keeps startUpdates() from registering the same callback twice.
 */
package net.syvenia.feature.qrscanner.ui.location;

import android.content.Context;
import android.location.Location;
import android.os.Looper;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationServices;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Provides updates to the current device location with accuracy within the specified threshold.
 */
public final class CurrentLocationProvider implements LifecycleObserver {

    public final Lifecycle lifecycle;
    public final int accuracyThreshold;
    public final Function1<Location, Unit> listener;

    public FusedLocationProviderClient fusedLocationClient;
    public final LocationCallback locationCallback;

    /**
     * Set by requestUpdates() and never cleared here, so updates return after every ON_START.
     */
    public boolean mWantsUpdates;

    /**
     * True between a request to the fused client and the matching removal in stop().
     */
    public boolean mUpdatesActive;

    public CurrentLocationProvider(Context context, Lifecycle lifecycle, int accuracyThreshold, Function1<? super Location, Unit> onCurrentLocationChangeListener) {
        // Each object argument must be non-null. checkNotNullParameter throws and names the
        // parameter, so the throw that follows is never reached.
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }
        if (lifecycle == null) {
            Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
            throw null;
        }
        if (onCurrentLocationChangeListener == null) {
            Intrinsics.checkNotNullParameter(onCurrentLocationChangeListener, "onCurrentLocationChangeListener");
            throw null;
        }


        this.lifecycle = lifecycle;
        this.accuracyThreshold = accuracyThreshold;
        this.listener = (Function1<Location, Unit>) onCurrentLocationChangeListener;


        // Added before the client and callback exist. If the lifecycle is already started and
        // replays ON_START now, start() does nothing because mWantsUpdates is still false.
        lifecycle.addObserver((LifecycleObserver) this);

        FusedLocationProviderClient client = LocationServices.getFusedLocationProviderClient(context);
        Intrinsics.checkNotNullExpressionValue(client, "LocationServices.getFuse…onProviderClient(context)");
        fusedLocationClient = client;

        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {

                Location location = null;
                int size;
                List<Location> locations;
                if (locationResult != null) {
                    size = locationResult.getLocations().size();
                    if (!(size == 0)) {
                        locations = locationResult.getLocations();
                        // The last entry is the newest of the batch. An empty or null result
                        // leaves location null, and nothing is sent.
                        location = locations.get(size - 1);
                    }
                }


                // An accuracy of 0.0 means none is known, so such fixes are dropped. Example: with
                // a threshold of 20, an accuracy of 12.5 passes and 20.0 does not, since the test
                // is strictly less-than.
                if (location != null && !(location.getAccuracy() == 0.0) && location.getAccuracy() < accuracyThreshold) {
                    listener.invoke((Location) location);
                }


            }
        };
    }

    /**
     * Requests location updates, starting them right away if the lifecycle is at least started.
     */
    public final void requestUpdates() {
        mWantsUpdates = true;
        if (this.lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            startUpdates();
        }
    }

    /**
     * Starts the location updates, unless they are already active.
     */
    public final void startUpdates() {
        if (!this.mUpdatesActive) {
            this.mUpdatesActive = true;

            LocationRequest locationRequest = new LocationRequest();
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            locationRequest.setInterval(1000L);
            locationRequest.setFastestInterval(200L);


            // Callbacks run on the main looper, about once a second and at most every 200 ms.
            this.fusedLocationClient.requestLocationUpdates(locationRequest, this.locationCallback, Looper.getMainLooper());
        }

    }

    /*
     * Starts the requested updates when the lifecycle starts and removes them when it stops.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void start() {
        if (mWantsUpdates) {
            startUpdates();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public final void stop() {
        if (mUpdatesActive) {
            mUpdatesActive = false;
            this.fusedLocationClient.removeLocationUpdates(this.locationCallback);
        }
    }
}
