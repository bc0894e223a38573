package app.auth.remote.interceptor;

import o.c0;
import o.f0;
import o.k0.e.g_2;
import o.w;

public final class AppVersionInterceptor implements w {

    public final String versionName;
    public final int versionCode;

    /**
     * A null versionName throws NullPointerException, so the header value is never null.
     */
    public AppVersionInterceptor(String versionName, int versionCode) {
        super();
        if (versionName == null) throw null;

        this.versionName = versionName;
        this.versionCode = versionCode;
    }

    @Override
    public f0 a(w.a chain) {
        if (chain == null) throw null;

        g_2 realChain = (g_2) chain;
        c0.a builder = realChain.f.c();
        builder.a("X-App-Version-Name", versionName);
        // Sent as a decimal string, so version code 42 becomes "42".
        builder.a("X-App-Version-Code", String.valueOf(versionCode));
        f0 response = realChain.a(builder.a());
        return response;
    }
}
