package app.login.logout;

import g.q.d0;
import g.q.g0;

import l.m.c.h_2;

import app.di.component.AppComponentImpl;
import app.di.factory.AuthenticationRepository;
import app.login.res.LoginComponent;
import app.login.usecase.AuthenticationCheckUseCase;

public final class SessionViewModelFactory implements g0 {

    public final LogoutFactoryProducer producer;

    public SessionViewModelFactory(LogoutFactoryProducer producer) {
        this.producer = producer;
    }

    /**
     * Always builds a LogoutViewModel, whatever class is requested; a mismatched caller fails only
     * on use.
     */
    @Override
    public <T extends d0> T a(Class<T> modelClass) {
        if (modelClass == null) {
            h_2.a("modelClass");
            throw null;
        }

        // The owner's loginComponent must be set before this runs, or it throws.
        LoginComponent loginComponent = producer.this$0.loginComponent;

        if (loginComponent == null) {
            h_2.b("loginComponent");
            throw null;
        }

        AppComponentImpl.LoginSubcomponent loginSubcomponent = (AppComponentImpl.LoginSubcomponent) loginComponent;
        AuthenticationRepository authenticationRepo = loginSubcomponent.createAuthRepository();

        LogoutViewModel viewModel = new LogoutViewModel(new AuthenticationCheckUseCase(authenticationRepo));

        return (T) viewModel;
    }
}
