package app.auth.remote.token.jwt.manager;

import app.auth.jwt.datasource.SharedPrefsDataSource;

public final class JwtManager {

    public final SharedPrefsDataSource dataSource;

    /**
     * A null data source throws NullPointerException before any field is set.
     */
    public JwtManager(SharedPrefsDataSource sharedPrefsDataSource) {
        super();
        if (sharedPrefsDataSource == null) throw null;

        this.dataSource = sharedPrefsDataSource;
    }

    public final Object getRefreshToken(l.k.c<? super String> callback) {
        // The call's return value is handed back unchanged.
        Object result = this.dataSource.getAccessToken(null, callback);
        return result;
    }
}
