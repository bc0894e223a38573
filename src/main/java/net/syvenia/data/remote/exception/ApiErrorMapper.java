package net.syvenia.data.remote.exception;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.LongSerializationPolicy;
import com.google.gson.internal.Excluder;

import h.c.a.c.c0.d;

import java.io.Closeable;
import java.io.IOException;
import java.util.Collections;

import kotlin.jvm.internal.Intrinsics;

import o.g0;

import p.h_2;

/**
 * Holds no state, so the single INSTANCE is shared.
 */
public final class ApiErrorMapper {
    public static final ApiErrorMapper INSTANCE = new ApiErrorMapper();

    /**
     * Reads the whole body, closes it and parses it as ErrorJson. Any failure, including an empty
     * body that parses to null, becomes an IOException with a fixed message. The cause is not
     * attached.
     */
    public final ErrorJson map(g0 response) throws IOException {
        try {
            Gson gson = new Gson(Excluder.DEFAULT, FieldNamingPolicy.IDENTITY, Collections.emptyMap(), false, false, false, true, false, false, false, LongSerializationPolicy.DEFAULT, null, 2, 2, Collections.emptyList(), Collections.emptyList(), Collections.emptyList());
            h_2 source = response.j();
            String str;
            try {
                str = source.a(o.k0.b.a(source, response.a()));
            } catch (Throwable t) {
                // close the body before passing the read failure on
                d.a(source, t);
                throw t;
            }
            // Closes the body on the success path as well, before parsing.
            d.a((Closeable) source, (Throwable) null);
            Object obj = gson.fromJson(str, ErrorJson.class);
            // Gson yields null for an empty body. This check then throws, and the catch below
            // turns that into the IOException.
            Intrinsics.checkExpressionValueIsNotNull(obj, "Gson().fromJson(response…), ErrorJson::class.java)");
            return (ErrorJson) obj;
        } catch (Exception e) {
            throw new IOException("Unmappable error response.");
        }
    }
}
