package app.login.extras;

import g.q.d0;
import g.q.g0;

import l.m.c.h_2;

import app.di.component.AppComponentImpl;
import app.error.ErrorHandler;
import app.login.res.LoginComponent;
import app.login.usecase.OtpInteractor;
import app.text.ResourceStringResolver;

public final class LoginViewModelFactory implements g0 {

    public final OtpFactoryProducer producer;

    public LoginViewModelFactory(OtpFactoryProducer producer) {
        this.producer = producer;
    }

    /**
     * Always returns an OtpViewModel; it needs the owner's loginComponent and both credential
     * extras on its intent.
     */
    @Override
    public <T extends d0> T a(Class<T> modelClass) {
        if (modelClass == null) {
            h_2.a("modelClass");
            throw null;
        }

        LoginComponent loginComponent = producer.this$0.loginComponent;
        if (loginComponent == null) {
            h_2.b("loginComponent");
            throw null;
        }

        AppComponentImpl.LoginSubcomponent loginSubcomponent = (AppComponentImpl.LoginSubcomponent) loginComponent;

        k.a.a<OtpInteractor> loginHelperProvider = loginSubcomponent.otpInteractorProvider;
        k.a.a<ErrorHandler> connectivityProvider = loginSubcomponent.errorHandlerProvider;
        k.a.a<ResourceStringResolver> resourceProvider = loginSubcomponent.this$0.resourceStringResolverProvider;

        // Username is checked before password; a missing extra throws RuntimeException.
        String username = producer.this$0.getIntent().getStringExtra("EXTRA_KEY_USERNAME");
        if (username == null) {
            throw new RuntimeException("Username needs to be provided");
        }

        String password = producer.this$0.getIntent().getStringExtra("EXTRA_KEY_PASSWORD");
        if (password == null) {
            throw new RuntimeException("Password needs to be provided");
        }

        // Providers are resolved only after both extras pass, so a missing extra creates no
        // dependencies.
        OtpInteractor loginHelper = loginHelperProvider.get();
        ErrorHandler errorResolver = connectivityProvider.get();
        ResourceStringResolver resources = resourceProvider.get();

        return (T) new OtpViewModel(loginHelper, errorResolver, resources, username, password);

    }
}
