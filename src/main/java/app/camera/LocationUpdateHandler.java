/*
 * Kotlin function object that passes each Location it receives to the view model returned by
 * QrScannerFragment.viewModelOf(owner) through updateLocation.
 */
package app.camera;

import android.location.Location;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LocationUpdateHandler extends Lambda<Unit> implements Function1<Location, Unit> {
    public final QrScannerFragment $owner;

    public LocationUpdateHandler(QrScannerFragment scannerOwner) {
        // Arity 1 matches the single Location argument of invoke.
        super(1);
        this.$owner = scannerOwner;
    }

    @Override
    public Unit invoke(Location location) {
        QrScannerFragment.viewModelOf(this.$owner).updateLocation(location);
        return Unit.INSTANCE;
    }
}
