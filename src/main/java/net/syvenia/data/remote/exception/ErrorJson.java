/*
 * Holds the error and error_description keys of an error response as two nullable strings, with
 * value-based equality, hashing and string form.
 */
package net.syvenia.data.remote.exception;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorJson {
    @SerializedName("error")
    public String error;

    @SerializedName("error_description")
    public String errorDescription;

    public final String getError() {
        return error;
    }

    public final String getErrorDescription() {
        return errorDescription;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ErrorJson(error=");
        sb.append(this.error);
        sb.append(", errorDescription=");
        sb.append(this.errorDescription);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Combines the fields as h(error)*31 + h(errorDescription), using 0 for null. An error of "a"
     * with no description gives 97*31 = 3007.
     */
    @Override
    public int hashCode() {
        String error = this.error;
        int result = (error != null ? error.hashCode() : 0);
        String description = this.errorDescription;
        return (result * 31) + (description != null ? description.hashCode() : 0);
    }

    @Override
    public boolean equals(Object o) {
        // Equal when it is the same instance, or another ErrorJson whose two fields are both
        // equal; two nulls count as equal.
        if (this != o) {
            if (o instanceof ErrorJson) {
                ErrorJson other = (ErrorJson) o;
                if (Intrinsics.areEqual(this.error, other.error) && Intrinsics.areEqual(this.errorDescription, other.errorDescription))
                    return true;
            }
            return false;
        } else {
            return true;
        }
    }
}
