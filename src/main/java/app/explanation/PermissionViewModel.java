/*
 * A ViewModel that keeps the permission names it is built with, supplied through assisted
 * injection, so they outlive configuration changes; the constructor rejects a null array, and the
 * same array is exposed through the public field and getRequestedPermissions.
 */
package app.explanation;

import com.squareup.inject.assisted.Assisted;
import com.squareup.inject.assisted.AssistedInject;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionViewModel extends ViewModel {

    public final String[] requestedPermissions;

    @AssistedInject
    public PermissionViewModel(@Assisted String[] requestedPermissions) {
        super();
        if (requestedPermissions != null) {
            this.requestedPermissions = requestedPermissions;
        } else {
            Intrinsics.checkNotNullParameter(requestedPermissions, "requestedPermissions");
            throw null;
        }
    }

    @AssistedInject.Factory
    public interface Factory {
    }

    public final String[] getRequestedPermissions() {
        return requestedPermissions;
    }
}
