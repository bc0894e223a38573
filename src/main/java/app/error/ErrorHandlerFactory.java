package app.error;

import app.text.Resolver;

/**
 * Every get() builds a new ErrorHandler, so callers never share an errors stream or a silent list.
 */
public final class ErrorHandlerFactory implements i.b.b {
    public final k.a.a<Resolver> resourceProviderProvider;

    public ErrorHandlerFactory(k.a.a<Resolver> resourceProviderProvider) {
        super();
        this.resourceProviderProvider = resourceProviderProvider;
    }

    public static ErrorHandlerFactory create(k.a.a<Resolver> resourceProviderProvider) {
        return new ErrorHandlerFactory(resourceProviderProvider);
    }

    @Override
    public Object get() {
        Resolver resourceProvider = resourceProviderProvider.get();
        ErrorHandler handler = new ErrorHandler(resourceProvider);
        return handler;
    }
}
