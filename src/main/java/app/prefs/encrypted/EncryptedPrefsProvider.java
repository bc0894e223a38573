package app.prefs.encrypted;

import android.content.Context;
import android.content.SharedPreferences;

import h.c.a.c.c0.d;

import i.b.b;

public final class EncryptedPrefsProvider implements b {

    public final k.a.a<Context> contextProvider;

    public EncryptedPrefsProvider(k.a.a<Context> contextProvider) {
        super();
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        Context context = contextProvider.get();
        if (context == null) throw null;

        // Changing the file name or either scheme leaves previously stored entries unreadable.
        String masterKeyAlias = g.v.a.b.a(g.v.a.b.a_4);
        // AES256_SIV is deterministic, so a preference name always maps to the same stored key.
        // Values use AES256_GCM.
        SharedPreferences preferences = g.v.a.a.a("shared_prefs", masterKeyAlias, context, g.v.a.a.c.AES256_SIV,
                g.v.a.a.d.AES256_GCM);
        d.a(preferences, "Cannot return null from a non-@Nullable @Provides method");
        return preferences;
    }
}
