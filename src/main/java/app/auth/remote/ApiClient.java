/*
 * Holds the Retrofit instance it is built with; a null argument throws NullPointerException.
 */
package app.auth.remote;

import retrofit2.Retrofit;

public final class ApiClient {
    public final Retrofit retrofit;

    public ApiClient(Retrofit retrofit) {
        super();
        if (retrofit == null) throw null;

        this.retrofit = retrofit;
    }
}
