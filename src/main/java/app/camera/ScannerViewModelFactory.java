/*
 * Builds the scanner view model by hand from the QR scanner component. It reads the parent
 * component's shared-preferences and API-client providers, wraps them in the two document data
 * sources, a DocumentRepository and a ScanLocationUseCase, and pairs that use case with an
 * ErrorHandler.
 */
package app.camera;

import app.auth.DocumentDatasource;
import app.di.component.AppComponentImpl;
import app.di.factory.DocumentRepository;
import app.error.ErrorHandler;
import app.prefs.DocumentDataSource;
import app.qrscan.usecase.ScanLocationUseCase;
import app.feature.qrscanner.QrScannerComponentProvider;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class ScannerViewModelFactory implements ViewModelProvider.Factory {
    public final QrScannerFragment fragment;

    public ScannerViewModelFactory(QrScannerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // The Application must implement QrScannerComponentProvider and return a
        // QrScannerSubcomponentImpl, otherwise these casts throw ClassCastException;
        // requireActivity throws if the fragment is not attached.
        AppComponentImpl.QrScannerSubcomponentImpl scannerComponent =
                (AppComponentImpl.QrScannerSubcomponentImpl) ((QrScannerComponentProvider) fragment.requireActivity().getApplication()).getQrScannerComponent();
        // modelClass is not read: a CameraViewModel comes back for any requested class through an
        // unchecked cast to T.
        return (T) new CameraViewModel(new ScanLocationUseCase(new DocumentRepository(
                new DocumentDataSource(scannerComponent.parent.sharedPreferencesProvider.get()),
                new DocumentDatasource(scannerComponent.parent.apiClientProvider.get()))),
                new ErrorHandler(AppComponentImpl.createStringResolver(scannerComponent.parent)));
    }
}
