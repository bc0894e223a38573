package app.login.credentials;

import g.q.d0;
import g.q.g0;

import l.m.c.h_2;

import app.di.component.AppComponentImpl;
import app.di.factory.AuthenticationRepository;
import app.di.factory.SettingsRepository;
import app.error.ErrorHandler;
import app.login.res.LoginComponent;

import net.syvenia.feature.login.domain.LoginInteractor;

public final class LoginInteractorViewModelFactory implements g0 {
    public final LoginFactoryProducer producer;

    public LoginInteractorViewModelFactory(final LoginFactoryProducer producer) {
        this.producer = producer;
    }

    /**
     * Whatever modelClass is requested, a LoginViewModel is returned; the unchecked cast fails
     * only where the caller uses the result as another type.
     */
    @Override
    public <T extends d0> T a(Class<T> modelClass) {
        if (modelClass == null) {
            h_2.a("modelClass");
            throw null;
        }

        LoginComponent loginComponent = this.producer.this$0.loginComponent;
        if (loginComponent == null) {
            h_2.b("loginComponent");
            throw null;
        }

        // Throws ClassCastException if loginComponent is any other LoginComponent implementation.
        AppComponentImpl.LoginSubcomponent loginSubcomponent = (AppComponentImpl.LoginSubcomponent) loginComponent;
        AuthenticationRepository authRepository = loginSubcomponent.createAuthRepository();
        // Each call builds a new repository and token service, so view models never share them.
        SettingsRepository settingsRepository = new SettingsRepository(loginSubcomponent.createTokenService());

        LoginViewModel viewModel = new LoginViewModel(
                new LoginInteractor(authRepository, settingsRepository),
                new ErrorHandler(AppComponentImpl.getResourceStringResolver(loginSubcomponent.this$0)),
                AppComponentImpl.getResourceStringResolver(loginSubcomponent.this$0));

        return (T) viewModel;
    }
}
