/*
 * Unlocks a document from a scanned QR code, but only with a recent location fix. run measures the
 * fix's age on the elapsed-realtime clock and throws LocationTooOldException when it is over 30
 * seconds. Otherwise it hands the work to DocumentRepository.unlockDocument as a suspending call.
 * Params holds the code and the location and compares by value.
 */
package app.qrscan.usecase;

import static java.util.concurrent.TimeUnit.SECONDS;

import android.os.SystemClock;

import app.actions.UseCase;
import app.di.factory.DocumentRepository;
import app.model.geo.Location;

import java.util.Objects;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import net.syvenia.feature.qrscanner.domain.model.LocationTooOldException;

public final class ScanLocationUseCase extends UseCase<Unit, ScanLocationUseCase.Params> {
    public final DocumentRepository documentRepository;

    public ScanLocationUseCase(DocumentRepository documentRepository) {
        this.documentRepository = documentRepository;
    }

    @Override
    public Object run(Params params, Continuation<? super Unit> continuation) throws LocationTooOldException {
        // The fix's elapsedRealtimeNanos is subtracted from the current elapsed-realtime reading,
        // which gives the fix's age in nanoseconds.
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos() - params.getLocation().elapsedRealtimeNanos;
        // Locations older than 30 seconds are rejected
        if (elapsedRealtimeNanos > SECONDS.toNanos(30)) {
            // SECONDS.toNanos(30) is 30,000,000,000. A fix taken 45 s ago has an age of
            // 45,000,000,000 and throws, while a fix exactly 30 s old passes.
            throw new LocationTooOldException();
        }
        // The continuation is passed on, so the repository call may suspend instead of returning a
        // value.
        Object result = documentRepository.unlockDocument(params.qrCode, params.getLocation().latLng, continuation);
        // A suspended call returns the COROUTINE_SUSPENDED marker as it is so the caller can
        // resume later; a completed value is replaced by Unit.
        return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
    }

    public static final class Params {
        public final String qrCode;
        public final Location location;

        public Params(String qrCode, Location location) {
            this.qrCode = qrCode;
            this.location = location;
        }

        public final Location getLocation() {
            return location;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof ScanLocationUseCase.Params) {
                    Params params = (Params) obj;
                    // Objects.equals treats two nulls as equal, so two Params with the same code
                    // and both locations null are equal.
                    if (Objects.equals(this.qrCode, params.qrCode) && Objects.equals(this.location, params.location)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            String str = this.qrCode;
            int i = 0;
            // The hash is 31 times the code's hash plus the location's hash, each null counting as
            // 0; a null code with a null location gives 0.
            int hashCode = (str != null ? str.hashCode() : 0) * 31;
            Location location2 = this.location;
            if (location2 != null) {
                i = location2.hashCode();
            }
            return hashCode + i;
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder("Params(qrCode=");
            builder.append(this.qrCode);
            builder.append(", location=");
            builder.append(this.location);
            builder.append(")");
            return builder.toString();
        }
    }
}
