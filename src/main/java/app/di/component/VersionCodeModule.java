/*
 * Supplies the fixed version code 259 to the ApiClient provider through one shared holder
 * instance.
 */
package app.di.component;

import dagger.internal.Factory;

public final class VersionCodeModule implements Factory<Integer> {
    @Override
    public Integer get() {
        return 259;
    }

    public static final class VersionCodeHolder {
        public static final VersionCodeModule INSTANCE = new VersionCodeModule();
    }
}
