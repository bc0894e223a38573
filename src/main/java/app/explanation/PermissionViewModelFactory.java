/*
 * Builds the PermissionViewModel for a PermissionExplanationFragment by reading the requested
 * permission names from the fragment's arguments bundle. The view model provider calls create,
 * which looks up the string array stored under ARG_REQUESTED_PERMISSION and passes it to the view
 * model constructor.
 */
package app.explanation;

import android.os.Bundle;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

import app.di.component.AppComponentImpl;
import app.feature.qrscanner.QrScannerComponentProvider;

public final class PermissionViewModelFactory implements ViewModelProvider.Factory {
    public final PermissionExplanationFragment host;

    public PermissionViewModelFactory(PermissionExplanationFragment host) {
        this.host = host;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (modelClass != null) {
            // A missing arguments bundle and a missing array end in the same RuntimeException, so
            // the fragment must be given the array before its view model is first requested.
            Bundle arguments = host.getArguments();
            if (arguments != null) {
                String[] requestedPermissions = arguments.getStringArray("ARG_REQUESTED_PERMISSION");
                if (requestedPermissions != null) {
                    Intrinsics.checkNotNullExpressionValue(requestedPermissions, "arguments?.getStringArra…s needs to be provided.\")");
                    PermissionViewModelAssistedFactory factory = (PermissionViewModelAssistedFactory) ((AppComponentImpl.QrScannerSubcomponentImpl) ((QrScannerComponentProvider) host.requireActivity().getApplication()).getQrScannerComponent()).permissionViewModelFactory();
                    return (T) new PermissionViewModel(requestedPermissions);
                }
                throw new RuntimeException("Requested permissions needs to be provided.");
            }
            throw new RuntimeException("Requested permissions needs to be provided.");
        }
        // A null modelClass is rejected before any arguments are read.
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        throw null;
    }
}
