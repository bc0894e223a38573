/*
 * A dependency-injection factory that builds an OTPInteractor from the authentication and settings
 * repositories.
 */
package app.login.usecase;

import app.di.factory.AuthenticationRepository;
import app.di.factory.SettingsRepository;
import dagger.internal.Factory;
import javax.inject.Provider;
import net.syvenia.feature.login.domain.OTPInteractor;

/**
 * Each get call asks both providers again and builds a new OtpInteractor; nothing is cached here.
 */
public final class OtpInteractorFactory implements Factory {
    /**
     * The class implements the raw Factory type, so get is typed Object and callers must cast its
     * result to OTPInteractor.
     */
    public final Provider<AuthenticationRepository> authenticationRepositoryProvider;
    /**
     * Supplies the SettingsRepository, which is the constructor's second argument.
     */
    public final Provider<SettingsRepository> repositoryProvider;

    public OtpInteractorFactory(final Provider<AuthenticationRepository> authenticationRepositoryProvider, final Provider<SettingsRepository> repositoryProvider) {
        this.authenticationRepositoryProvider = authenticationRepositoryProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public Object get() {
        // The providers are asked in argument order on every call; if the first throws, the second
        // is never asked.
        AuthenticationRepository authenticationRepository = this.authenticationRepositoryProvider.get();
        SettingsRepository settingsRepository = this.repositoryProvider.get();
        return new OTPInteractor(authenticationRepository, settingsRepository);
    }
}
