/*
 * Parsed token reply holding a user id, a person id and the access token. Each is a nullable
 * string because Gson leaves absent keys null.
 */
package net.syvenia.data.remote.response;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class TokenResponse {

    @SerializedName("userId")
    public String userId;

    @SerializedName("personId")
    public String personId;

    /**
     * The JSON key is the snake_case access_token, unlike the camelCase keys of the other two
     * fields.
     */
    @SerializedName("access_token")
    public String accessToken;

    public final String getAccessToken() {
        return this.accessToken;
    }

    public final String getPersonId() {
        return this.personId;
    }

    public final String getUserId() {
        return this.userId;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("TokenResponse(userId=");
        sb.append(this.userId);
        sb.append(", personId=");
        sb.append(this.personId);
        sb.append(", accessToken=");
        sb.append(this.accessToken);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Folds the three strings with the 31 multiplier, counting null as 0. With only userId "a"
     * set, the result is 97*31*31 = 93217.
     */
    public int hashCode() {
        String userId = this.userId;
        int result = (userId != null ? userId.hashCode() : 0) * 31;
        String personId = this.personId;
        int result2 = (result + (personId != null ? personId.hashCode() : 0)) * 31;

        String accessToken = this.accessToken;

        return result2 + (accessToken != null ? accessToken.hashCode() : 0);
    }

    @Override
    public boolean equals(Object o) {
        // Equal when it is the same instance, or when all three strings match under a null-safe
        // comparison.
        if (this != o) {
            if (o instanceof TokenResponse) {
                TokenResponse other = (TokenResponse) o;
                if (Intrinsics.areEqual(this.userId, other.userId) && Intrinsics.areEqual(this.personId, other.personId) && Intrinsics.areEqual(this.accessToken, other.accessToken))
                    return true;
            }
            return false;
        } else {
            return true;
        }
    }
}
