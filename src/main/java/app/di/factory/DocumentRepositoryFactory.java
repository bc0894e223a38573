/*
 * Builds a new DocumentRepository on every get from fresh values of its two providers, passing the
 * DocumentDataSource first and the DocumentDatasource second. Nothing is cached here, so any
 * sharing comes from the providers passed in.
 */
package app.di.factory;

import javax.inject.Provider;

import app.prefs.DocumentDataSource;
import app.auth.DocumentDatasource;
import dagger.internal.Factory;

public final class DocumentRepositoryFactory implements Factory<DocumentRepository> {
    public final Provider<DocumentDataSource> tokenProvider;
    public final Provider<DocumentDatasource> storageProvider;

    public DocumentRepositoryFactory(Provider<DocumentDataSource> tokenProvider, Provider<DocumentDatasource> storageProvider) {
        this.tokenProvider = tokenProvider;
        this.storageProvider = storageProvider;
    }

    @Override
    public DocumentRepository get() {
        return new DocumentRepository(tokenProvider.get(), storageProvider.get());
    }
}
