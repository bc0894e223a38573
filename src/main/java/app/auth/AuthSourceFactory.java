package app.auth;

import app.auth.remote.ApiClient;

public final class AuthSourceFactory implements i.b.b {

    public final k.a.a<ApiClient> apiClientProvider;

    public AuthSourceFactory(k.a.a<ApiClient> apiClientProvider) {
        super();
        this.apiClientProvider = apiClientProvider;
    }

    @Override
    public Object get() {
        DocumentDatasource dataSource;

        // A new DocumentDatasource is created on every call, never cached here.
        ApiClient apiClient = this.apiClientProvider.get();
        dataSource = new DocumentDatasource(apiClient);
        return dataSource;
    }
}
