package app.di.component;

import dagger.internal.Factory;

/**
 * get() delegates to the static method, so only the two literals there need to stay equal.
 */
public final class BaseUrlModule implements Factory<String> {
    /**
     * System property that, when set, replaces the base URL (e.g. http://127.0.0.1:8080/ for the
     * service stand-in in stubs/service); read on every call.
     */
    public static final String BASE_URL_PROPERTY = "syvenia.baseUrl";

    public static String provideBaseUrl() {
        dagger.internal.Preconditions.checkNotNull((Object) System.getProperty(BASE_URL_PROPERTY, "https://api.service.example/"),
                "Cannot return null from a non-@Nullable @Provides method");
        return System.getProperty(BASE_URL_PROPERTY, "https://api.service.example/");
    }

    @Override
    public String get() {
        return provideBaseUrl();
    }

    public static final class BaseUrlHolder {
        public static final BaseUrlModule INSTANCE = new BaseUrlModule();
    }
}
