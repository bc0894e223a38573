/*
 * An immutable value that pairs a LatLng with the time it was taken, with equality, hashing and
 * text all built from both fields.
 */
package app.model.geo;

import kotlin.jvm.internal.Intrinsics;

/**
 * A position paired with the elapsed-realtime timestamp, in nanoseconds, at which it was taken.
 */
public final class Location {
    public final LatLng latLng;
    /**
     * Only differences between readings are meaningful: two fixes whose values are 2_000_000_000
     * apart were taken 2 seconds apart.
     */
    public final long elapsedRealtimeNanos;

    /**
     * latLng must not be null. The timestamp is accepted without any range check.
     */
    public Location(LatLng latLng, long elapsedRealtimeNanos) {
        if (latLng != null) {
            this.latLng = latLng;
            this.elapsedRealtimeNanos = elapsedRealtimeNanos;
            return;
        }
        Intrinsics.checkNotNullParameter(latLng, "latLng");
        throw null;
    }

    @Override
    public boolean equals(Object o) {
        // Identity returns true at once. Otherwise only another Location with an equal latLng and
        // the same timestamp matches, and null fails the instanceof test.
        if (this != o) {
            if (o instanceof Location) {
                Location location = (Location) o;
                // Two fixes at the same spot but at different times are not equal.
                if (Intrinsics.areEqual(this.latLng, location.latLng) && this.elapsedRealtimeNanos == location.elapsedRealtimeNanos) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        LatLng latLng = this.latLng;
        // latLng is never null after construction, so the 0 branch is not reached.
        return Long.hashCode(this.elapsedRealtimeNanos) + ((latLng != null ? latLng.hashCode() : 0) * 31);
    }

    @Override
    public String toString() {
        // Produces text such as Location(latLng=..., elapsedRealtimeNanos=5), using LatLng's own
        // toString.
        StringBuilder sb = new StringBuilder("Location(latLng=");
        sb.append(this.latLng);
        sb.append(", elapsedRealtimeNanos=");
        sb.append(this.elapsedRealtimeNanos);
        sb.append(")");
        return sb.toString();
    }
}
