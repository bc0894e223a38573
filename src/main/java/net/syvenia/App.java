/*
 * Android Application that owns the app-wide dependency graph and hands feature components to
 * callers through the provider interfaces it implements. The AppComponentImpl is built from the
 * application context on the first getAppComponent() call. Each provider method casts that graph
 * back to AppComponentImpl and calls build() on the matching builder every time it runs.
 * onCreate() plants a CrashlyticsTree for Timber, initializes Firebase and registers
 * OrientationLockCallbacks, and CameraX reads its configuration from getCameraXConfig().
 */
package net.syvenia;

import android.app.Application;
import android.content.Context;

import com.google.firebase.FirebaseApp;

import androidx.camera.camera2.Camera2Config;
import androidx.camera.core.CameraXConfig;

import dagger.internal.Preconditions;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import app.di.component.AppComponent;
import app.di.component.AppComponentImpl;
import feature.bootstrap.BootstrapComponent;
import feature.bootstrap.BootstrapComponentProvider;
import feature.dashboard.DashboardComponent;
import feature.dashboard.DashboardComponentProvider;
import app.login.res.LoginComponent;
import net.syvenia.feature.login.LoginComponentProvider;
import app.myfiles.MyFilesNavigator;
import app.myfiles.MyFilesNavigatorProvider;
import app.feature.qrscanner.QrScannerComponent;
import app.feature.qrscanner.QrScannerComponentProvider;
import app.lifecycle.OrientationLockCallbacks;
import app.logging.CrashlyticsTree;
import timber.log.Timber;

/**
 * Entry-point responsible for initializing stuff
 */
public final class App extends Application implements
        LoginComponentProvider,
        MyFilesNavigatorProvider,
        BootstrapComponentProvider,
        DashboardComponentProvider,
        CameraXConfig.Provider,
        QrScannerComponentProvider{

    // The dependency graph is created lazily, on first access
    public final Lazy<AppComponentImpl> appComponentLazy = LazyKt.lazy(new Function0<AppComponentImpl>() {
        @Override
        public AppComponentImpl invoke() {
            // Runs once, on the first getValue(). Kotlin's default lazy is synchronized, so
            // concurrent first calls still build a single graph. checkNotNull throws if the
            // application context is not yet available.
            Context context = getApplicationContext();
            Preconditions.checkNotNull(context);
            return new AppComponentImpl(context);
        }
    });

    public final AppComponent getAppComponent() {
        // Returns the shared instance held by appComponentLazy, building it on the first call.
        return (AppComponent) appComponentLazy.getValue();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        Timber.plant(new CrashlyticsTree());

        FirebaseApp.initializeApp(this);

        // Registered once here, these callbacks apply to every activity the app creates
        // afterwards.
        registerActivityLifecycleCallbacks(new OrientationLockCallbacks());
    }

    //region providers

    @Override
    public LoginComponent getLoginComponent() {
        return ((AppComponentImpl) getAppComponent())
                .loginComponentBuilder()
                .build();
    }

    @Override
    public MyFilesNavigator getNavigator() {
        // The component built here is returned as the MyFilesNavigator itself.
        return ((AppComponentImpl) getAppComponent())
                .myFilesComponentBuilder()
                .build();
    }

    @Override
    public BootstrapComponent getBootstrapComponent() {
        return ((AppComponentImpl) getAppComponent())
                .bootstrapComponentBuilder()
                .build();
    }

    @Override
    public DashboardComponent getDashboardComponent() {
        return ((AppComponentImpl) getAppComponent())
                .dashboardComponentBuilder()
                .build();
    }

    //endregion

    /**
     * Default CameraX configuration backed by the Camera2 factories.
     */
    @Override
    public CameraXConfig getCameraXConfig() {
        return Camera2Config.defaultConfig();
    }

    @Override
    public QrScannerComponent getQrScannerComponent() {
        return ((AppComponentImpl) getAppComponent())
                .qrScannerComponentBuilder()
                .build();
    }

    /**
     * Holds a single reflection reference to the appComponent property, named with its getter
     * signature, for Kotlin property delegation.
     */
    public static final KProperty[] delegatedProperties;

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl appComponentProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(App.class), "appComponent", "getAppComponent()Lapp/di/component/AppComponent;");
        Reflection.property1(appComponentProperty);
        properties[0] = appComponentProperty;
        delegatedProperties = properties;
    }
}
