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
    public final QrScannerFragment component;

    public ScannerViewModelFactory(QrScannerFragment component) {
        this.component = component;
    }

    /**
     * modelClass is never read. A CameraViewModel is always built, with fresh use case, repository
     * and data sources on each call.
     */
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // The subcomponent must be a QrScannerSubcomponent, or the cast throws ClassCastException.
        AppComponentImpl.QrScannerSubcomponentImpl appComponent =
                (AppComponentImpl.QrScannerSubcomponentImpl) ((QrScannerComponentProvider) component.requireActivity().getApplication()).getQrScannerComponent();
        // The repository gets one prefs-backed and one auth-backed data source.
        return (T) new CameraViewModel(new ScanLocationUseCase(new DocumentRepository(
                new DocumentDataSource(appComponent.parent.sharedPreferencesProvider.get()),
                new DocumentDatasource(appComponent.parent.apiClientProvider.get()))),
                new ErrorHandler(AppComponentImpl.createStringResolver(appComponent.parent)));
    }
}
