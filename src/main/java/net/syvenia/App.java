package net.syvenia;

import android.app.Application;
import android.content.Context;

import com.google.firebase.FirebaseApp;

import g.b.k.z;
import g.d.a.b.b0;
import g.d.a.b.s;
import g.d.b.g1.n_2;
import g.d.b.g1.p0;
import g.d.b.g1.y0;
import g.d.b.j0;

import h.c.a.c.c0.d;

import l.m.b.a;
import l.m.c.h_2;
import l.m.c.k_2;
import l.m.c.m_2;
import l.o.f_2;

import net.syvenia.di.AppComponent;
import net.syvenia.di.DaggerAppComponent;
import feature.bootstrap.BootstrapComponent;
import feature.bootstrap.BootstrapComponentProvider;
import feature.dashboard.DashboardComponent;
import feature.dashboard.DashboardComponentProvider;
import app.login.res.LoginComponent;
import net.syvenia.feature.login.LoginComponentProvider;
import app.myfiles.MyFilesNavigator;
import app.myfiles.MyFilesNavigatorProvider;
import app.scanner.resources.DataBindingProvider;
import app.scanner.resources.DataBindingTarget;
import app.lifecycle.OrientationLockCallbacks;
import app.logging.CrashlyticsTree;

/**
 * Entry-point responsible for initializing stuff
 */
public final class App extends Application implements
        LoginComponentProvider,
        MyFilesNavigatorProvider,
        BootstrapComponentProvider,
        DashboardComponentProvider,
        j0.b,
        DataBindingProvider{

    // The dependency graph is created lazily, on first access
    public final l.b appComponentLazy = d.a(new a() {
        // Runs once, on the first getAppComponent call. It uses the application context, so the
        // graph is tied to the process rather than to any activity.
        @Override
        public Object invoke() {
            Context context = getApplicationContext();
            d.b(context);
            return new DaggerAppComponent(context, null);
        }
    });

    /**
     * The cast holds because the lazy initializer always builds a DaggerAppComponent.
     */
    public final AppComponent getAppComponent() {
        return (AppComponent) appComponentLazy.getValue();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        r.a.a.a(new CrashlyticsTree());

        FirebaseApp.a(this);

        // Applies only to activities created after this registration, which is why it sits in
        // onCreate.
        registerActivityLifecycleCallbacks(new OrientationLockCallbacks());
    }

    //region providers

    @Override
    public LoginComponent getLoginComponent() {
        // Each call builds a new subcomponent from the shared graph. Callers wanting one instance
        // must keep the result.
        return ((DaggerAppComponent) getAppComponent())
                .loginBuilder()
                .build();
    }

    @Override
    public MyFilesNavigator getNavigator() {
        return ((DaggerAppComponent) getAppComponent())
                .otpBuilder()
                .build();
    }

    @Override
    public BootstrapComponent getBootstrapComponent() {
        return ((DaggerAppComponent) getAppComponent())
                .bootstrapBuilder()
                .build();
    }

    @Override
    public DashboardComponent getDashboardComponent() {
        return ((DaggerAppComponent) getAppComponent())
                .dashboardBuilder()
                .build();
    }

    //endregion

    /**
     * Default CameraX configuration backed by the Camera2 factories.
     */
    @Override
    public j0 c() {
        n_2.a cameraFactory;
        cameraFactory = s::new;
        g.d.b.g1.m_2.a deviceFactory = b0::new;
        y0.a surfaceFactory = z::e;

        j0.a builder = new j0.a();
        builder.a.t.put(j0.u, cameraFactory);
        builder.a.t.put(j0.v, deviceFactory);
        builder.a.t.put(j0.w_2, surfaceFactory);
        j0 config = new j0(p0.a(builder.a));

        h_2.a(config, "Camera2Config.defaultConfig()");

        return config;
    }

    @Override
    public DataBindingTarget getBindingTarget() {
        return ((DaggerAppComponent) getAppComponent())
                .qrScannerBuilder()
                .build();
    }

    public static final f_2[] delegatedProperties;

    static {
        // Metadata for the single delegated property appComponent, which is backed by
        // appComponentLazy. The descriptor string must match getAppComponent's name and return
        // type.
        f_2[] properties = new f_2[1];
        k_2 appComponentProperty = new k_2(m_2.a(App.class), "appComponent", "getAppComponent()Lnet/syvenia/di/AppComponent;");
        m_2.a.a(appComponentProperty);
        properties[0] = appComponentProperty;
        delegatedProperties = properties;
    }
}
