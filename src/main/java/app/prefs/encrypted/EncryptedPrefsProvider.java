/*
 * Dagger factory that produces a SharedPreferences file named shared_prefs, whose keys and values
 * are encrypted with a master key kept by the Android Keystore.
 */
package app.prefs.encrypted;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKeys;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.IOException;
import java.security.GeneralSecurityException;

import javax.inject.Provider;

public final class EncryptedPrefsProvider implements Factory<SharedPreferences> {

    public final Provider<Context> contextProvider;

    public EncryptedPrefsProvider(Provider<Context> contextProvider) {
        super();
        this.contextProvider = contextProvider;
    }

    @Override
    public SharedPreferences get() {
        Context context = contextProvider.get();
        if (context == null) throw null;

        String masterKeyAlias;
        SharedPreferences preferences;
        try {
            // Creates the AES-256-GCM master key on first use and returns the alias of the
            // existing key after that.
            masterKeyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC);
            // Keys use deterministic AES-256-SIV, so the same name always maps to the same stored
            // key; values use AES-256-GCM.
            preferences = EncryptedSharedPreferences.create("shared_prefs", masterKeyAlias, context, EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
        } catch (GeneralSecurityException | IOException e) {
            // Keystore and file failures are rethrown as unchecked exceptions, since Factory.get
            // cannot throw checked ones.
            throw new RuntimeException(e);
        }
        Preconditions.checkNotNull(preferences, "Cannot return null from a non-@Nullable @Provides method");
        return preferences;
    }
}
