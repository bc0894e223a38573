/*
 * Supplies the fixed version name 2.0.0 through one shared holder instance; the null check on a
 * literal always passes.
 */
package app.di.component;

import dagger.internal.Factory;

public final class VersionNameModule implements Factory<String> {
    @Override
    public String get() {
        dagger.internal.Preconditions.checkNotNull((Object) "2.0.0", "Cannot return null from a non-@Nullable @Provides method");
        return "2.0.0";
    }

    public static final class VersionNameHolder {
        public static final VersionNameModule INSTANCE = new VersionNameModule();
    }
}
