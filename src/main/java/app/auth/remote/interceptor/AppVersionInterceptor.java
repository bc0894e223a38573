/*
 * OkHttp interceptor that adds the app's version name and code to every request, then proceeds
 * down the chain; both values are fixed when the interceptor is built.
 */
package app.auth.remote.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class AppVersionInterceptor implements Interceptor {

    public final String versionName;
    public final int versionCode;

    public AppVersionInterceptor(String versionName, int versionCode) {
        super();
        if (versionName == null) throw null;

        this.versionName = versionName;
        this.versionCode = versionCode;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        if (chain == null) throw null;

        Interceptor.Chain realChain = chain;
        Request.Builder builder = realChain.request().newBuilder();
        // addHeader appends rather than replaces, so a header of the same name already on the
        // request is kept alongside this one.
        builder.addHeader("X-App-Version-Name", versionName);
        // Header values are strings, so a versionCode of 42 is sent as "42".
        builder.addHeader("X-App-Version-Code", String.valueOf(versionCode));
        Response response = realChain.proceed(builder.build());
        return response;
    }
}
