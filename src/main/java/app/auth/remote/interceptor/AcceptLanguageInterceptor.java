package app.auth.remote.interceptor;

import java.util.Locale;

import o.c0;
import o.f0;
import o.k0.e.g_2;
import o.w;

public final class AcceptLanguageInterceptor implements w {
    @Override
    public f0 a(w.a chain) {
        if (chain == null) throw null;

        g_2 realChain = (g_2) chain;
        c0.a builder = realChain.f.c();
        // The default locale is read on every request, so a locale change applies to the next
        // call. An example tag is en-US.
        String language = Locale.getDefault().toLanguageTag();
        builder.a("Accept-Language", language);
        f0 response = realChain.a(builder.a());
        return response;
    }
}
