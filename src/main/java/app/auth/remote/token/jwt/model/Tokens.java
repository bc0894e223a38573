/*
 * Value type that pairs a required access token with an optional refresh token, with equals,
 * hashCode and toString built from both fields.
 */
package app.auth.remote.token.jwt.model;

import kotlin.jvm.internal.Intrinsics;

public final class Tokens {
    public final String accessToken;
    public final String refreshToken;

    public Tokens(String accessToken, String refreshToken) {
        super();
        // Only the access token is checked; refreshToken may be null, and the methods below handle
        // it null-safely.
        if (accessToken == null) throw null;

        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
    }

    @Override
    public String toString() {
        return "Tokens(accessToken=" + this.accessToken + ", refreshToken=" + this.refreshToken + ")";
    }

    @Override
    public int hashCode() {
        String value = this.accessToken;
        // Combines the two hashes as 31*h(access)+h(refresh). For example, accessToken "a" (hash
        // 97) with a null refresh token gives 97*31+0 = 3007.
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.refreshToken;
        return result + (value != null ? value.hashCode() : 0);
    }

    @Override
    public boolean equals(Object other) {
        boolean result;
        // Two Tokens are equal when both strings match, and two null refresh tokens count as a
        // match.
        if (this != other) {
            if (other instanceof Tokens) {
                Tokens that = (Tokens) other;
                if (Intrinsics.areEqual((Object) this.accessToken, (Object) that.accessToken) && Intrinsics.areEqual((Object) this.refreshToken, (Object) that.refreshToken)) {
                    result = true;
                    return result;
                }
            }

            result = false;
        } else {
            result = true;
        }

        return result;
    }
}
