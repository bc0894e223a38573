/*
 * Builds a new AuthenticationRepository on every get, passing the AuthenticationDatasource from
 * repositoryProvider first and the DocumentDataSource from clientProvider second. Nothing is
 * cached, so each call asks both providers again.
 */
package app.di.factory;

import javax.inject.Provider;

import app.prefs.DocumentDataSource;
import app.auth.AuthenticationDatasource;
import dagger.internal.Factory;

public final class RepositoryFactory implements Factory<AuthenticationRepository> {
    public final Provider<AuthenticationDatasource> repositoryProvider;
    public final Provider<DocumentDataSource> clientProvider;

    public RepositoryFactory(Provider<AuthenticationDatasource> repositoryProvider, Provider<DocumentDataSource> clientProvider) {
        this.repositoryProvider = repositoryProvider;
        this.clientProvider = clientProvider;
    }

    @Override
    public AuthenticationRepository get() {
        return new AuthenticationRepository(this.repositoryProvider.get(), this.clientProvider.get());
    }
}
