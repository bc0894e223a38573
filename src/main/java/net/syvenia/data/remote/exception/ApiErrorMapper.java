/*
 * Decodes an HTTP error body into ErrorJson through one shared INSTANCE. It reads the whole body
 * as text, closes the body, and then parses the text with a default Gson.
 */
package net.syvenia.data.remote.exception;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.LongSerializationPolicy;
import com.google.gson.internal.Excluder;

import kotlin.io.CloseableKt;

import java.io.Closeable;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.ResponseBody;
import okhttp3.internal.Util;

import okio.BufferedSource;

public final class ApiErrorMapper {
    public static final ApiErrorMapper INSTANCE = new ApiErrorMapper();

    public final ErrorJson map(ResponseBody response) throws IOException {
        try {
            Gson gson = new Gson();
            BufferedSource source = response.source();
            String str;
            try {
                // The charset comes from a byte-order mark if the body starts with one, otherwise
                // from the Content-Type header, otherwise UTF-8.
                str = source.readString(Util.readBomAsCharset(source, response.contentType() != null ? response.contentType().charset(StandardCharsets.UTF_8) : StandardCharsets.UTF_8));
            } catch (Throwable t) {
                // close the body before passing the read failure on
                CloseableKt.closeFinally(source, t);
                throw t;
            }
            CloseableKt.closeFinally((Closeable) source, (Throwable) null);
            Object obj = gson.fromJson(str, ErrorJson.class);
            Intrinsics.checkExpressionValueIsNotNull(obj, "Gson().fromJson(response…), ErrorJson::class.java)");
            return (ErrorJson) obj;
        } catch (Exception e) {
            throw new IOException("Unmappable error response.");
        }
    }
}
