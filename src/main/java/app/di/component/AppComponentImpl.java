/*
 * Builds the app's dependency graph from one Context and hands out feature subcomponents that
 * share it. The constructor creates the shared providers in dependency order: first the context,
 * then a JwtAuthentication, then an ApiClient that takes that authentication plus fixed version
 * and base-URL providers, then encrypted SharedPreferences. The last three are wrapped in
 * DoubleCheck, so each is built on the first get and reused after that. Each builder method
 * returns a new builder, and each build returns a new inner subcomponent that reads the outer
 * providers directly. Subcomponents inject navigators into activities and fragments, and some
 * expose the outer component so view-model factories elsewhere can build objects from the shared
 * providers.
 */
package app.di.component;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Provider;

import app.error.ErrorHandler;
import app.error.ErrorHandlerFactory;
import app.text.ContextHolder;
import app.text.ContextHolderFactory;
import app.text.ResourceStringResolver;
import app.text.StringResolverFactory;
import app.prefs.DocumentDataSource;
import app.prefs.SharedPrefsFactory;
import app.prefs.encrypted.EncryptedPrefsProvider;
import app.auth.AuthenticationDatasource;
import app.auth.AuthenticationDatasourceFactory;
import app.auth.DocumentDatasource;
import app.auth.DocumentDatasourceFactory;
import app.auth.remote.ApiClient;
import app.auth.jwt.JwtAuthentication;
import net.syvenia.data.remote.di.QuiverApiProvider;
import net.syvenia.data.remote.di.AuthenticationProvider;
import app.di.factory.AuthenticationRepository;
import app.di.factory.DocumentRepository;
import app.di.factory.DocumentRepositoryFactory;
import app.di.factory.RepositoryFactory;
import app.di.factory.SettingsRepository;
import app.di.factory.SettingsRepositoryFactory;
import feature.bootstrap.BootstrapComponent;
import feature.dashboard.DashboardComponent;
import net.syvenia.feature.dashboard.ui.DashboardViewModel;
import app.login.res.LoginComponent;
import net.syvenia.feature.login.domain.OTPInteractor;
import app.login.usecase.OtpInteractorFactory;
import app.myfiles.domain.GetFolderContentsUseCase;
import app.myfiles.domain.GetFolderContentsUseCaseFactory;
import app.myfiles.ui.MyFilesFragment;
import app.feature.qrscanner.QrScannerComponent;
import app.feature.qrscanner.scan.handler.DefaultQrCodeHandler;
import app.feature.qrscanner.scan.handler.api.QrCodeHandler;
import app.navigation.AuthNavigator;
import app.navigation.Navigator;
import app.myfiles.MyFilesNavigator;
import app.navigation.QrScannerNavigator;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import net.syvenia.feature.bootstrap.ui.BootstrapActivity;
import net.syvenia.feature.dashboard.ui.DashboardActivity;
import net.syvenia.feature.login.ui.login.LoginActivity;
import net.syvenia.feature.login.ui.logout.LogoutActivity;
import net.syvenia.feature.login.ui.otp.OTPActivity;
import net.syvenia.feature.qrscanner.ui.QrScannerActivity;

/**
 * Fields are public so the inner subcomponents and view-model factories in other packages, such as
 * BootstrapViewModelFactory, can read the shared providers without accessors.
 */
public final class AppComponentImpl implements AppComponent {
    /**
     * Kept alongside contextProvider because createStringResolver builds from the raw Context.
     */
    public final Context context;
    public Provider<Context> contextProvider;
    /**
     * Cached, so the ApiClient and the login authentication datasources all get the same
     * JwtAuthentication instance.
     */
    public Provider<JwtAuthentication> jwtAuthenticationProvider;
    public Provider<ApiClient> apiClientProvider;
    /**
     * Cached, so every DocumentDataSource built in the subcomponents wraps the same
     * SharedPreferences object.
     */
    public Provider<SharedPreferences> sharedPreferencesProvider;
    /**
     * Not wrapped in DoubleCheck, so any reuse of a resolver is left to StringResolverFactory
     * itself.
     */
    public Provider<ResourceStringResolver> stringResolverProvider;

    public AppComponentImpl(Context context) {
        this.context = context;
        // A null context throws NullPointerException with this message before any provider is
        // built; the field is already assigned, but the constructor never completes.
        dagger.internal.Preconditions.checkNotNull(context, "instance cannot be null");
        this.contextProvider = InstanceFactory.create(context);
        // Must be created before apiClientProvider, which captures this field; swapping the two
        // statements would hand null to QuiverApiProvider.
        this.jwtAuthenticationProvider = DoubleCheck.provider(new AuthenticationProvider(contextProvider));
        // The ApiClient is made on the first get and then reused; its providers supply version
        // code 259, version name 2.0.0, and a base URL read from the syvenia.baseUrl system
        // property each time that provider is asked.
        this.apiClientProvider = DoubleCheck.provider(new QuiverApiProvider(contextProvider, jwtAuthenticationProvider,
                VersionCodeModule.VersionCodeHolder.INSTANCE, VersionNameModule.VersionNameHolder.INSTANCE,
                BaseUrlModule.BaseUrlHolder.INSTANCE));
        this.sharedPreferencesProvider = DoubleCheck.provider(new EncryptedPrefsProvider(contextProvider));
        this.stringResolverProvider = new StringResolverFactory(contextProvider);
    }

    /**
     * Returns a fresh object on every call, built from the component's Context without going
     * through stringResolverProvider.
     */
    public static ResourceStringResolver createStringResolver(AppComponentImpl component) {
        return new ResourceStringResolver(component.context);
    }

    /**
     * Like the other builder methods below, returns a new builder on every call; subcomponents
     * from separate builds share only the outer providers.
     */
    public DashboardComponent.Builder dashboardComponentBuilder() {
        return new DashboardBuilderImpl();
    }

    public LoginComponent.Builder loginComponentBuilder() {
        return new LoginBuilderImpl();
    }

    /**
     * Returns the MyFiles builder under its MyFilesNavigator.Callback type; its build gives a
     * MyFilesSubcomponentImpl.
     */
    public MyFilesNavigator.Callback myFilesComponentBuilder() {
        return new MyFilesBuilderImpl();
    }

    public QrScannerComponent.Builder qrScannerComponentBuilder() {
        return new QrScannerBuilderImpl();
    }

    public BootstrapComponent.Builder bootstrapComponentBuilder() {
        return new BootstrapBuilderImpl();
    }

    /**
     * None of its own providers is cached, so each get walks the chain again; only the outer
     * ApiClient and SharedPreferences beneath it are reused.
     */
    public final class MyFilesSubcomponentImpl implements MyFilesNavigator {
        /**
         * Set by a field initializer, which runs before the constructor body below, from the outer
         * string resolver provider.
         */
        public Provider<ErrorHandler> errorHandlerProvider = ErrorHandlerFactory.create((Provider) AppComponentImpl.this.stringResolverProvider);
        public Provider<ContextHolder> contextHolderProvider;
        public Provider<DocumentDataSource> preferencesDataSourceProvider;
        public Provider<DocumentDatasource> documentDatasourceProvider;
        public Provider<DocumentRepository> documentRepositoryProvider;
        public Provider<GetFolderContentsUseCase> getFolderContentsUseCaseProvider;

        public MyFilesSubcomponentImpl() {
            // Each factory captures the provider assigned on the line above, so these lines must
            // keep this order; moving one up would capture a null field.
            contextHolderProvider = new ContextHolderFactory(contextProvider);
            preferencesDataSourceProvider = SharedPrefsFactory.create(sharedPreferencesProvider);
            documentDatasourceProvider = new DocumentDatasourceFactory(apiClientProvider);
            // DocumentRepositoryFactory asks both providers on every get, so each repository
            // receives whatever they return at that moment.
            documentRepositoryProvider = new DocumentRepositoryFactory(preferencesDataSourceProvider, documentDatasourceProvider);
            getFolderContentsUseCaseProvider = new GetFolderContentsUseCaseFactory(documentRepositoryProvider);
        }

        /**
         * Only the navigator is injected, and each injection gets a new BackNavigator.
         */
        public void inject(MyFilesFragment fragment) {
            fragment.navigator = new app.navigation.BackNavigator();
        }
    }

    public final class MyFilesBuilderImpl implements MyFilesNavigator.Callback {
        @Override
        public MyFilesNavigator build() {
            return new MyFilesSubcomponentImpl();
        }
    }

    public final class QrScannerSubcomponentImpl implements QrScannerComponent {
        // Outer component, read by the scanner view-model factory for the shared providers
        public final AppComponentImpl parent = AppComponentImpl.this;

        public QrCodeHandler qrCodeHandler() {
            // Returns a new DefaultQrCodeHandler on every call; nothing is shared between callers.
            return new DefaultQrCodeHandler();
        }

        public void inject(QrScannerActivity activity) {
            // Each injected activity gets its own QrScannerNavigator.
            activity.navigator = new QrScannerNavigator();
        }

        /**
         * The assisted factory of PermissionViewModel, a new one on every call.
         */
        public app.explanation.PermissionViewModel.Factory permissionViewModelFactory() {
            return new app.explanation.PermissionViewModelAssistedFactory();
        }
    }

    public final class QrScannerBuilderImpl implements QrScannerComponent.Builder {
        @Override
        public QrScannerComponent build() {
            return new QrScannerSubcomponentImpl();
        }
    }

    /**
     * Holds no providers; the view model and the navigator are both made per call.
     */
    public final class DashboardSubcomponentImpl implements DashboardComponent {
        @Override
        public DashboardViewModel dashboardViewModel() {
            return new DashboardViewModel();
        }

        @Override
        public void injectDashboardActivity(DashboardActivity activity) {
            // The dashboard activity gets the same navigator type as the QR scanner activity, a
            // new one per injection.
            activity.navigator = new QrScannerNavigator();
        }
    }

    public final class DashboardBuilderImpl implements DashboardComponent.Builder {
        @Override
        public DashboardComponent build() {
            return new DashboardSubcomponentImpl();
        }
    }

    /**
     * Provider chain for login: the datasources feed the authentication and settings repositories,
     * which feed the OTP interactor; nothing is cached at this level.
     */
    public final class LoginSubcomponentImpl implements LoginComponent {
        // Outer component, read by the login view-model factories for the shared providers
        public final AppComponentImpl appComponent = AppComponentImpl.this;
        public Provider<AuthenticationDatasource> authenticationDatasourceProvider;
        public Provider<DocumentDataSource> preferencesDataSourceProvider;
        public Provider<AuthenticationRepository> authenticationRepositoryProvider;
        public Provider<SettingsRepository> settingsRepositoryProvider;
        public Provider<OTPInteractor> otpInteractorProvider;
        public Provider<ErrorHandler> errorHandlerProvider;

        public LoginSubcomponentImpl() {
            // Order matters as in MyFilesSubcomponentImpl: each line passes providers assigned
            // above it.
            authenticationDatasourceProvider = new AuthenticationDatasourceFactory(apiClientProvider, jwtAuthenticationProvider);
            preferencesDataSourceProvider = SharedPrefsFactory.create(sharedPreferencesProvider);
            authenticationRepositoryProvider = new RepositoryFactory(authenticationDatasourceProvider, preferencesDataSourceProvider);
            settingsRepositoryProvider = new SettingsRepositoryFactory(preferencesDataSourceProvider);
            otpInteractorProvider = new OtpInteractorFactory(authenticationRepositoryProvider, settingsRepositoryProvider);
            // Built the same way as in MyFilesSubcomponentImpl, but as a separate provider object.
            errorHandlerProvider = ErrorHandlerFactory.create((Provider) AppComponentImpl.this.stringResolverProvider);
        }

        /**
         * Builds the repository by hand instead of through authenticationRepositoryProvider; the
         * ApiClient, JwtAuthentication and SharedPreferences come from the cached outer providers,
         * so they are the shared instances.
         */
        public final AuthenticationRepository createAuthRepository() {
            return new AuthenticationRepository(new AuthenticationDatasource(apiClientProvider.get(), jwtAuthenticationProvider.get()), new DocumentDataSource(sharedPreferencesProvider.get()));
        }

        /**
         * A new wrapper on every call, over the one cached SharedPreferences.
         */
        public final DocumentDataSource preferencesDataSource() {
            return new DocumentDataSource(sharedPreferencesProvider.get());
        }

        @Override
        public void injectLoginActivity(LoginActivity activity) {
            activity.navigator = new AuthNavigator();
            // Read from the system property at injection time, so setting the property later does
            // not change an activity that is already injected.
            activity.baseUrl = BaseUrlModule.provideBaseUrl();
        }

        @Override
        public void injectLogoutActivity(LogoutActivity activity) {
            // The logout and OTP activities each get a new AuthNavigator, as the login activity
            // does, but no base URL.
            activity.navigator = new AuthNavigator();
        }

        @Override
        public void injectOtpActivity(OTPActivity activity) {
            activity.navigator = new AuthNavigator();
        }
    }

    public final class LoginBuilderImpl implements LoginComponent.Builder {
        @Override
        public LoginComponent build() {
            return new LoginSubcomponentImpl();
        }
    }

    public final class BootstrapSubcomponentImpl implements BootstrapComponent {
        // Outer component, read by the bootstrap view model factory for the shared providers
        public final AppComponentImpl appComponent = AppComponentImpl.this;

        /**
         * A new DocumentDataSource on every call; BootstrapViewModelFactory calls it twice, once
         * for each repository, and both wrap the same cached SharedPreferences.
         */
        public final DocumentDataSource preferencesDataSource() {
            return new DocumentDataSource(sharedPreferencesProvider.get());
        }

        @Override
        public void injectBootstrapActivity(BootstrapActivity activity) {
            // Gets a plain Navigator, unlike the feature-specific navigators the other activities
            // receive.
            activity.navigator = new Navigator();
        }
    }

    public final class BootstrapBuilderImpl implements BootstrapComponent.Builder {
        @Override
        public BootstrapComponent build() {
            return new BootstrapSubcomponentImpl();
        }
    }
}
