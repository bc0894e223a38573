/*
 * Dagger factory that builds a new ErrorHandler on every get(), fetching the Resolver from its
 * provider each time and caching neither.
 */
package app.error;

import app.text.Resolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ErrorHandlerFactory implements Factory {
    public final Provider<Resolver> resourceProviderProvider;

    public ErrorHandlerFactory(Provider<Resolver> resourceProviderProvider) {
        super();
        this.resourceProviderProvider = resourceProviderProvider;
    }

    public static ErrorHandlerFactory create(Provider<Resolver> resourceProviderProvider) {
        return new ErrorHandlerFactory(resourceProviderProvider);
    }

    @Override
    public Object get() {
        // A null Resolver from the provider makes the ErrorHandler constructor throw
        // NullPointerException.
        Resolver resourceProvider = resourceProviderProvider.get();
        ErrorHandler handler = new ErrorHandler(resourceProvider);
        return handler;
    }
}
