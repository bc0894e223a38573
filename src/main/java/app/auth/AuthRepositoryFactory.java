package app.auth;

import app.auth.remote.ApiClient;
import app.auth.jwt.JwtAuthentication;

/**
 * Every get() asks both providers again and builds a new AuthenticationDatasource from their
 * results.
 */
public final class AuthRepositoryFactory implements i.b.b {

    public final k.a.a<ApiClient> apiProvider;

    public final k.a.a<JwtAuthentication> jwtManagerProvider;

    public AuthRepositoryFactory(k.a.a<ApiClient> apiProvider, k.a.a<JwtAuthentication> jwtManagerProvider) {
        super();
        this.apiProvider = apiProvider;
        this.jwtManagerProvider = jwtManagerProvider;
    }

    @Override
    public Object get() {
        AuthenticationDatasource dataSource;

        ApiClient apiClient = apiProvider.get();
        JwtAuthentication tokenManager = jwtManagerProvider.get();
        dataSource = new AuthenticationDatasource(apiClient, tokenManager);
        return dataSource;
    }
}
