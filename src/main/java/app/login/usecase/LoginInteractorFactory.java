package app.login.usecase;

import app.di.factory.AuthenticationRepository;
import app.di.factory.SettingsRepository;

/**
 * Each get call asks both providers again and builds a new OtpInteractor; nothing is cached here.
 */
public final class LoginInteractorFactory implements i.b.b {
    public final k.a.a<AuthenticationRepository> authenticationRepositoryProvider;
    public final k.a.a<SettingsRepository> repositoryProvider;

    public LoginInteractorFactory(final k.a.a<AuthenticationRepository> authenticationRepositoryProvider, final k.a.a<SettingsRepository> repositoryProvider) {
        this.authenticationRepositoryProvider = authenticationRepositoryProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public Object get() {
        AuthenticationRepository authenticationRepository = this.authenticationRepositoryProvider.get();
        SettingsRepository settingsRepository = this.repositoryProvider.get();
        return new OtpInteractor(authenticationRepository, settingsRepository);
    }
}
