/*
 * OkHttp interceptor that copies each outgoing request and adds an Accept-Language header before
 * passing it down the chain.
 */
package app.auth.remote.interceptor;

import java.util.Locale;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class AcceptLanguageInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        if (chain == null) throw null;

        Interceptor.Chain realChain = chain;
        Request.Builder builder = realChain.request().newBuilder();
        // The locale is read on every request, so a locale change applies to the next call; for
        // example, US English gives en-US.
        String language = Locale.getDefault().toLanguageTag();
        builder.addHeader("Accept-Language", language);
        Response response = realChain.proceed(builder.build());
        return response;
    }
}
