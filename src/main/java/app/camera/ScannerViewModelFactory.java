package app.camera;

import app.auth.DocumentDatasource;
import app.di.component.AppComponentImpl;
import app.di.factory.DocumentRepository;
import app.error.ErrorHandler;
import app.prefs.DocumentDataSource;
import app.qrscan.usecase.ScanLocationUseCase;

import g.q.d0;
import g.q.g0;

public final class ScannerViewModelFactory implements g0 {
    public final ScannerComponent component;

    public ScannerViewModelFactory(ScannerComponent component) {
        this.component = component;
    }

    /**
     * modelClass is never read. A CameraViewModel is always built, with fresh use case, repository
     * and data sources on each call.
     */
    @Override
    public <T extends d0> T a(Class<T> modelClass) {
        // The subcomponent must be a QrScannerSubcomponent, or the cast throws ClassCastException.
        AppComponentImpl.QrScannerSubcomponent appComponent =
                (AppComponentImpl.QrScannerSubcomponent) h.c.a.c.c0.d.a(component.getSubcomponent());
        // The repository gets one prefs-backed and one auth-backed data source.
        return (T) new CameraViewModel(new ScanLocationUseCase(new DocumentRepository(
                new DocumentDataSource(appComponent.parent.prefsDependencyProvider.get()),
                new DocumentDatasource(appComponent.parent.authDependencyProvider.get()))),
                new ErrorHandler(AppComponentImpl.errorHandlerDependency(appComponent.parent)));
    }
}
