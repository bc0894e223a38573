/*
 * Builds a new Retrofit-backed ApiClient on every get() call from five injected providers: a
 * Context, a JwtAuthentication, and the app version code, version name and base URL. The base URL
 * gains an api path segment and a trailing slash. The host of that URL is pinned against the pin
 * strings read from a string-array resource. The HTTP client runs its interceptors in the order
 * they are added, with the authentication headers interceptor last, and uses a default Gson
 * converter for bodies. Nothing is cached here, so each call builds its own OkHttpClient and
 * Retrofit.
 */
package net.syvenia.data.remote.di;

import android.content.Context;
import android.net.Uri;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.LongSerializationPolicy;
import com.google.gson.internal.Excluder;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

import net.syvenia.data.remote.R;
import app.auth.remote.ApiClient;
import app.auth.jwt.JwtAuthentication;
import app.auth.jwt.interceptor.AuthenticationHeadersInterceptor;
import app.auth.remote.token.jwt.manager.JwtManager;
import app.auth.remote.interceptor.AcceptLanguageInterceptor;
import app.auth.remote.interceptor.AppVersionInterceptor;

import okhttp3.CertificatePinner;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class QuiverApiProvider implements Factory<ApiClient> {

    public final Provider<Context> contextProvider;
    public final Provider<JwtAuthentication> authenticationProvider;
    public final Provider<Integer> versionCodeProvider;
    public final Provider<String> versionNameProvider;
    public final Provider<String> baseUrlProvider;

    public QuiverApiProvider(Provider<Context> contextProvider, Provider<JwtAuthentication> authenticationProvider, Provider<Integer> versionCodeProvider, Provider<String> versionNameProvider, Provider<String> baseUrlProvider) {
        this.contextProvider = contextProvider;
        this.authenticationProvider = authenticationProvider;
        this.versionCodeProvider = versionCodeProvider;
        this.versionNameProvider = versionNameProvider;
        this.baseUrlProvider = baseUrlProvider;
    }

    @Override
    public ApiClient get() {
        Context context = contextProvider.get();
        JwtAuthentication authentication = authenticationProvider.get();
        // The value is unboxed to int here, so a null from the provider throws
        // NullPointerException.
        int versionCode = versionCodeProvider.get();
        String versionName = versionNameProvider.get();
        String baseUrl = baseUrlProvider.get();

        // Appends an api path segment and then a slash, so a base whose path is /v1 becomes
        // .../v1/api/. The trailing-slash check below depends on that slash.
        String apiBaseUrl = String.format("%s/",
                Uri.parse(baseUrl).buildUpon().appendPath("api").toString());

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        List converterFactories = new ArrayList();
        List callAdapterFactories = new ArrayList();

        Excluder excluder = Excluder.DEFAULT;
        LongSerializationPolicy longSerializationPolicy = LongSerializationPolicy.DEFAULT;
        FieldNamingPolicy fieldNamingPolicy = FieldNamingPolicy.IDENTITY;
        Map instanceCreators = new HashMap();
        List typeAdapterFactories = new ArrayList();
        List typeHierarchyFactories = new ArrayList();
        List factories = new ArrayList(typeAdapterFactories.size() + typeHierarchyFactories.size() + 3);
        factories.addAll(typeAdapterFactories);
        Collections.reverse(factories);
        ArrayList hierarchyFactories = new ArrayList(typeHierarchyFactories);
        Collections.reverse(hierarchyFactories);
        factories.addAll(hierarchyFactories);
        // A default Gson instance backs the only converter factory added here, so JSON keys follow
        // the @SerializedName names on the request and response types.
        Gson gson = new Gson();
        GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
        Objects.requireNonNull(converterFactory, "factory == null");
        converterFactories.add(converterFactory);

        // With an empty array the loop below adds nothing, and the client gets a pinner with no
        // pins.
        String[] pins = context.getResources().getStringArray(R.array.pins);
        Intrinsics.checkExpressionValueIsNotNull(pins, "context.resources.getStringArray(R.array.pins)");

        Objects.requireNonNull(apiBaseUrl, "baseUrl == null");
        // HttpUrl.get throws IllegalArgumentException if the derived URL is not a well-formed http
        // or https URL.
        HttpUrl baseUrlHttpUrl = HttpUrl.get(apiBaseUrl);
        Objects.requireNonNull(baseUrlHttpUrl, "baseUrl == null");
        List<String> pathSegments = baseUrlHttpUrl.pathSegments();
        // Retrofit rejects a base URL whose last path segment is not empty. For .../api/ the
        // segments end with an empty one after api, so the check passes and the else branch builds
        // the client.
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrlHttpUrl);
        } else {
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            // OkHttp application interceptors run in the order they are added, so these two see
            // each request before the authentication headers interceptor added further down.
            clientBuilder.addInterceptor(new AcceptLanguageInterceptor());
            clientBuilder.addInterceptor(new AppVersionInterceptor(versionName, versionCode));

            // Re-parses the same URL with Android's Uri only to read its host for pinning.
            Uri uri = Uri.parse(apiBaseUrl);
            Intrinsics.checkExpressionValueIsNotNull(uri, "Uri.parse(baseUrl)");
            CertificatePinner.Builder pinBuilder = new CertificatePinner.Builder();
            String host = uri.getHost();
            if (host == null)
                throw new RuntimeException(
                        "Host couldn't be determined, stopping because" +
                                "we're unable to do SSL pinning.");
            // Each pin string is registered against the single API host. When any pins are
            // present, a connection to that host must present a certificate chain that matches at
            // least one of them.
            for (String pin : pins) {
                Intrinsics.checkExpressionValueIsNotNull(host, "host");
                String[] hostPins = {pin};
                for (String hostPin : hostPins) {
                    pinBuilder.add(host, hostPin);
                }
            }

            clientBuilder.certificatePinner(pinBuilder.build());

            JwtAuthentication jwtAuthentication = authentication;
            // The JwtManager is read from a field of the injected JwtAuthentication, so a null
            // from that provider throws NullPointerException here.
            JwtManager jwtManager = jwtAuthentication.jwtManager;
            clientBuilder.addInterceptor(new AuthenticationHeadersInterceptor(jwtManager));

            OkHttpClient httpClient = clientBuilder.build();

            Objects.requireNonNull(httpClient, "client == null");
            Objects.requireNonNull(httpClient, "factory == null");

            // Both the client and the base URL must be set before build(), because Retrofit throws
            // IllegalStateException when no base URL is given.
            retrofitBuilder.client(httpClient).baseUrl(baseUrlHttpUrl);

            for (Object factory : callAdapterFactories) retrofitBuilder.addCallAdapterFactory((CallAdapter.Factory) factory);
            // Converter order matters: Retrofit's built-in converters come first, then the Gson
            // converter, then the platform's own factories.
            for (Object factory : converterFactories) retrofitBuilder.addConverterFactory((Converter.Factory) factory);

            Retrofit retrofit = retrofitBuilder.build();
            Intrinsics.checkExpressionValueIsNotNull(retrofit, "retrofitBuilder.build()");

            ApiClient apiClient = new ApiClient(retrofit);
            Preconditions.checkNotNull(apiClient, "Cannot return null from a non-@Nullable @Provides method");
            return apiClient;
        }
    }
}
