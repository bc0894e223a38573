package app.di.component;

import app.explanation.Factory;

/**
 * get() delegates to the static method, so only the two literals there need to stay equal.
 */
public final class BaseUrlModule implements Factory<String> {
    public static String provideBaseUrl() {
        h.c.a.c.c0.d.a((Object) "https://api.service.example/",
                "Cannot return null from a non-@Nullable @Provides method");
        return "https://api.service.example/";
    }

    @Override
    public String get() {
        return provideBaseUrl();
    }

    public static final class BaseUrlHolder {
        public static final BaseUrlModule INSTANCE = new BaseUrlModule();
    }
}
