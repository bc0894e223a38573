/*
 * A dependency-injection factory that wraps the ApiClient from its provider in a
 * DocumentDatasource.
 */
package app.auth;

import app.auth.remote.ApiClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DocumentDatasourceFactory implements Factory<DocumentDatasource> {

    /**
     * This is the only input, and any scoping of the ApiClient is left to this provider.
     */
    public final Provider<ApiClient> apiClientProvider;

    public DocumentDatasourceFactory(Provider<ApiClient> apiClientProvider) {
        super();
        this.apiClientProvider = apiClientProvider;
    }

    @Override
    public DocumentDatasource get() {
        DocumentDatasource dataSource;

        // A new DocumentDatasource is created on every call, never cached here.
        ApiClient apiClient = this.apiClientProvider.get();
        dataSource = new DocumentDatasource(apiClient);
        return dataSource;
    }
}
