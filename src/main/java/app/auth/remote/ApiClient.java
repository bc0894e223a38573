package app.auth.remote;

import q.d0;

public final class ApiClient {
    public final d0 retrofit;

    /**
     * A null retrofit throws NullPointerException, so the field is never null.
     */
    public ApiClient(d0 retrofit) {
        super();
        if (retrofit == null) throw null;

        this.retrofit = retrofit;
    }
}
