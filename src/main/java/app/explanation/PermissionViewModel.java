package app.explanation;

import com.squareup.inject.assisted.Assisted;
import com.squareup.inject.assisted.AssistedInject;

import g.q.d0;

import l.m.c.h_2;

/**
 * Holds the permissions to request. The array must not be null.
 */
public final class PermissionViewModel extends d0 {

    public final String[] requestedPermissions;

    @AssistedInject
    public PermissionViewModel(@Assisted String[] requestedPermissions) {
        super();
        if (requestedPermissions != null) {
            // The caller's array is stored as is, so later changes to it show through.
            this.requestedPermissions = requestedPermissions;
        } else {
            h_2.a("requestedPermissions");
            throw null;
        }
    }

    @AssistedInject.Factory
    public interface Factory {
    }

    /**
     * Returns the stored array itself, not a copy.
     */
    public final String[] getRequestedPermissions() {
        return requestedPermissions;
    }
}
