package app.explanation;

import android.os.Bundle;

import g.q.d0;
import g.q.g0;

import l.m.c.h_2;

import app.di.component.AppComponentImpl;

/**
 * Builds a PermissionViewModel from the host's fragment arguments. The arguments must hold a
 * string array under ARG_REQUESTED_PERMISSION.
 */
public final class PermissionViewModelFactory implements g0 {
    public final LoginActivity2 host;

    public PermissionViewModelFactory(LoginActivity2 host) {
        this.host = host;
    }

    @Override
    public <T extends d0> T a(Class<T> modelClass) {
        if (modelClass != null) {
            // Missing arguments and a missing array both end in the same RuntimeException.
            Bundle arguments = host.owner.getArguments();
            if (arguments != null) {
                String[] requestedPermissions = arguments.getStringArray("ARG_REQUESTED_PERMISSION");
                if (requestedPermissions != null) {
                    h_2.a(requestedPermissions, "arguments?.getStringArra…s needs to be provided.\")");
                    PermissionViewModelAssistedFactory factory = (PermissionViewModelAssistedFactory) ((AppComponentImpl.QrScannerSubcomponentImpl) h.c.a.c.c0.d.a(host.owner)).createQrScannerHelper();
                    // The cast is unchecked: a PermissionViewModel is returned whatever modelClass
                    // asks for.
                    return (T) new PermissionViewModel(requestedPermissions);
                }
                throw new RuntimeException("Requested permissions needs to be provided.");
            }
            throw new RuntimeException("Requested permissions needs to be provided.");
        }
        // A null modelClass ends in throw null, a NullPointerException if reached.
        h_2.a("modelClass");
        throw null;
    }
}
