/*
 * Dagger factory for DocumentDataSource: each get() fetches SharedPreferences from its provider
 * and wraps them in a new data source, with no caching in this class.
 */
package app.prefs;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharedPrefsFactory implements Factory<DocumentDataSource> {

    public final Provider<SharedPreferences> preferencesProvider;

    public SharedPrefsFactory(Provider<SharedPreferences> preferencesProvider) {
        super();
        this.preferencesProvider = preferencesProvider;
    }

    public static SharedPrefsFactory create(Provider<SharedPreferences> preferencesProvider) {
        return new SharedPrefsFactory(preferencesProvider);
    }

    @Override
    public DocumentDataSource get() {
        // The provider is queried on every get(), so the provider's own scoping decides whether
        // the same preferences are shared.
        SharedPreferences preferences = preferencesProvider.get();
        DocumentDataSource dataSource = new DocumentDataSource(preferences);
        return dataSource;
    }
}
