/*
 * A dependency-injection factory that builds an AuthenticationDatasource from the ApiClient and
 * JwtAuthentication its two providers supply.
 */
package app.auth;

import app.auth.remote.ApiClient;
import app.auth.jwt.JwtAuthentication;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every get() asks both providers again and builds a new AuthenticationDatasource from their
 * results.
 */
public final class AuthenticationDatasourceFactory implements Factory<AuthenticationDatasource> {

    /**
     * This factory does no scoping of its own; whether the ApiClient is shared depends on the
     * provider passed in.
     */
    public final Provider<ApiClient> apiProvider;

    public final Provider<JwtAuthentication> jwtManagerProvider;

    public AuthenticationDatasourceFactory(Provider<ApiClient> apiProvider, Provider<JwtAuthentication> jwtManagerProvider) {
        super();
        this.apiProvider = apiProvider;
        this.jwtManagerProvider = jwtManagerProvider;
    }

    @Override
    public AuthenticationDatasource get() {
        AuthenticationDatasource dataSource;

        // The providers are asked in this order, so if apiProvider throws, jwtManagerProvider is
        // never asked.
        ApiClient apiClient = apiProvider.get();
        JwtAuthentication tokenManager = jwtManagerProvider.get();
        dataSource = new AuthenticationDatasource(apiClient, tokenManager);
        return dataSource;
    }
}
