package net.syvenia.data.remote.di;

import android.content.Context;
import android.net.Uri;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.LongSerializationPolicy;
import com.google.gson.internal.Excluder;

import dagger.internal.Factory;

import h.c.a.c.c0.d;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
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

import o.g_2;
import o.v;

import q.d0;
import q.h0;
import q.z;

/**
 * Dagger factory for ApiClient. It builds an HTTP client with language, app-version and JWT header
 * interceptors plus certificate pins for the API host, then wraps the Retrofit-style client in
 * ApiClient.
 */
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
        int versionCode = versionCodeProvider.get();
        String versionName = versionNameProvider.get();
        String baseUrl = baseUrlProvider.get();

        String apiBaseUrl = String.format("%s/",
                Uri.parse(baseUrl).buildUpon().appendPath("api").toString());

        z platform = z.a;
        List converterFactories = new ArrayList();
        List callAdapterFactories = new ArrayList();

        Excluder excluder = Excluder.DEFAULT;
        LongSerializationPolicy longSerializationPolicy = LongSerializationPolicy.DEFAULT;
        FieldNamingPolicy fieldNamingPolicy = FieldNamingPolicy.IDENTITY;
        Map instanceCreators = new HashMap();
        List typeAdapterFactories = new ArrayList();
        List typeHierarchyFactories = new ArrayList();
        // Room for three extra factories is reserved. Both source lists are empty here, so the
        // merged list stays empty.
        List factories = new ArrayList(typeAdapterFactories.size() + typeHierarchyFactories.size() + 3);
        factories.addAll(typeAdapterFactories);
        Collections.reverse(factories);
        ArrayList hierarchyFactories = new ArrayList(typeHierarchyFactories);
        Collections.reverse(hierarchyFactories);
        factories.addAll(hierarchyFactories);
        // Every request and response body goes through this Gson instance. With IDENTITY naming,
        // fields without @SerializedName map to their Java names.
        Gson gson = new Gson(excluder, fieldNamingPolicy, instanceCreators, false, false, false, true, false, false, false, longSerializationPolicy, null, 2, 2, typeAdapterFactories, typeHierarchyFactories, factories);
        q.i0.a.a converterFactory = new q.i0.a.a(gson);
        h0.a(converterFactory, "factory == null");
        converterFactories.add(converterFactory);

        // Each entry in this resource array becomes one pin for the API host. An empty array adds
        // no pins.
        String[] pins = context.getResources().getStringArray(R.array.pins);
        Intrinsics.checkExpressionValueIsNotNull(pins, "context.resources.getStringArray(R.array.pins)");

        h0.a(apiBaseUrl, "baseUrl == null");
        v baseUrlHttpUrl = v.l_3.b(apiBaseUrl);
        h0.a(baseUrlHttpUrl, "baseUrl == null");
        List<String> pathSegments = baseUrlHttpUrl.g;
        // Fails at construction, not at the first call, when the base URL does not end in "/".
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrlHttpUrl);
        } else {
            o.z.a clientBuilder = new o.z.a();
            clientBuilder.a(new AcceptLanguageInterceptor());
            clientBuilder.a(new AppVersionInterceptor(versionName, versionCode));

            Uri uri = Uri.parse(apiBaseUrl);
            Intrinsics.checkExpressionValueIsNotNull(uri, "Uri.parse(baseUrl)");
            g_2.a pinBuilder = new g_2.a();
            String host = uri.getHost();
            // No pin can be bound without a host, so construction stops here instead of building
            // an unpinned client.
            if (host == null)
                throw new RuntimeException(
                        "Host couldn't be determined, stopping because" +
                                "we're unable to do SSL pinning.");
            for (String pin : pins) {
                Intrinsics.checkExpressionValueIsNotNull(host, "host");
                // Each resource entry is taken as exactly one pin. All pins are bound to the same
                // host.
                String[] hostPins = {pin};
                for (String hostPin : hostPins) {
                    pinBuilder.a.add(g_2.d_3.a(host, hostPin));
                }
            }

            // All pins apply only to the API host taken from apiBaseUrl.
            clientBuilder.u = pinBuilder.a();

            JwtAuthentication jwtAuthentication = authentication;
            JwtManager jwtManager = jwtAuthentication.jwtManager;
            // The authentication headers interceptor is added last, after the language and version
            // interceptors.
            clientBuilder.a(new AuthenticationHeadersInterceptor(jwtManager));

            o.z httpClient = new o.z(clientBuilder);

            h0.a(httpClient, "client == null");
            h0.a(httpClient, "factory == null");

            Executor callbackExecutor = platform.a();

            List allCallAdapterFactories = new ArrayList<>(callAdapterFactories);
            allCallAdapterFactories.addAll(platform.a(callbackExecutor));
            List allConverterFactories = new ArrayList<>(1 + converterFactories.size() + platform.c());
            // Converter order matters: the q.a instance comes first, then the Gson converter, then
            // the platform's own factories.
            allConverterFactories.add(new q.a());
            allConverterFactories.addAll(converterFactories);
            allConverterFactories.addAll(platform.b());

            d0 retrofit = new d0(httpClient, baseUrlHttpUrl, Collections.unmodifiableList(allConverterFactories), Collections.unmodifiableList(allCallAdapterFactories), callbackExecutor, false);
            Intrinsics.checkExpressionValueIsNotNull(retrofit, "retrofitBuilder.build()");

            ApiClient apiClient = new ApiClient(retrofit);
            // A null here throws instead of being handed to Dagger.
            d.a(apiClient, "Cannot return null from a non-@Nullable @Provides method");
            return apiClient;
        }
    }
}
