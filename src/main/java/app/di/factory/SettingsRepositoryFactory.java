/*
 * Builds a new SettingsRepository on every get around whatever DocumentDataSource clientProvider
 * returns at that moment; nothing is cached here.
 */
package app.di.factory;

import javax.inject.Provider;

import app.prefs.DocumentDataSource;
import dagger.internal.Factory;

public final class SettingsRepositoryFactory implements Factory<SettingsRepository> {
    public final Provider<DocumentDataSource> clientProvider;

    public SettingsRepositoryFactory(Provider<DocumentDataSource> clientProvider) {
        this.clientProvider = clientProvider;
    }

    @Override
    public SettingsRepository get() {
        return new SettingsRepository(clientProvider.get());
    }
}
