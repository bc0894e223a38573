/*
 * Immutable request body holding a username, password, client id and client secret as four
 * non-null strings, with value-based toString, hashCode and equals over all four fields.
 */
package net.syvenia.data.remote.request;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class TokenRequest {
    
    @SerializedName("username")
    public final String username;

    @SerializedName("password")
    public final String password;

    @SerializedName("clientId")
    public final String clientId;

    @SerializedName("clientSecret")
    public final String clientSecret;

    public TokenRequest(String username, String password, String clientId, String clientSecret) {
        // Parameters are checked in declaration order, so when several are null the exception
        // names the first one, username before password and so on. No field is assigned until all
        // four checks pass.
        if (username == null) {
            Intrinsics.checkNotNullParameter(username, "username");
            throw null;
        }
        if (password == null) {
            Intrinsics.checkNotNullParameter(password, "password");
            throw null;
        }
        if (clientId == null) {
            Intrinsics.checkNotNullParameter(clientId, "clientId");
            throw null;
        }
        if (clientSecret == null) {
            Intrinsics.checkNotNullParameter(clientSecret, "clientSecret");
            throw null;
        }
        this.username = username;
        this.password = password;
        this.clientId = clientId;
        this.clientSecret = clientSecret;
    }

    /**
     * Prints all four fields by name in declaration order.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("TokenRequest(username=");
        sb.append(this.username);
        sb.append(", password=");
        sb.append(this.password);
        sb.append(", clientId=");
        sb.append(this.clientId);
        sb.append(", clientSecret=");
        sb.append(this.clientSecret);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Folds the four fields left to right as h*31 + next, with 0 for null. Four fields each "a"
     * (hash 97) give 97*(29791+961+31+1) = 2986048.
     */
    public int hashCode() {
        String str = this.username;
        int i = 0;
        int result = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.password;
        int result2 = (result + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.clientId;
        int result3 = (result2 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.clientSecret;
        if (str4 != null) {
            i = str4.hashCode();
        }
        return result3 + i;
    }

    @Override
    public boolean equals(Object o) {
        // Equal when it is the same instance, or another TokenRequest with all four fields equal;
        // the checks stop at the first field that differs.
        if (this != o) {
            if (o instanceof TokenRequest) {
                TokenRequest other = (TokenRequest) o;
                if (Intrinsics.areEqual(this.username, other.username) && Intrinsics.areEqual(this.password, other.password) && Intrinsics.areEqual(this.clientId, other.clientId) && Intrinsics.areEqual(this.clientSecret, other.clientSecret))
                    return true;
            }
            return false;
        } else {
            return true;
        }
    }
}
