package app.prefs;

import android.content.SharedPreferences;

/**
 * Every get() wraps a freshly provided SharedPreferences in a new DocumentDataSource.
 */
public final class SharedPrefsFactory implements i.b.b {

    public final k.a.a<SharedPreferences> preferencesProvider;

    public SharedPrefsFactory(k.a.a<SharedPreferences> preferencesProvider) {
        super();
        this.preferencesProvider = preferencesProvider;
    }

    public static SharedPrefsFactory create(k.a.a<SharedPreferences> preferencesProvider) {
        return new SharedPrefsFactory(preferencesProvider);
    }

    @Override
    public Object get() {
        SharedPreferences preferences = preferencesProvider.get();
        DocumentDataSource dataSource = new DocumentDataSource(preferences);
        return dataSource;
    }
}
