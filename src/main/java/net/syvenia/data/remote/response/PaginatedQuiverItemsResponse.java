/*
 * Models one page of items from the server, filled by Gson from the matching JSON keys. A page
 * holds a pagination block, a success flag with an error message and code, an unread count, and
 * the item list. Only the list and the pagination block have getters; the other fields are read
 * directly.
 */
package net.syvenia.data.remote.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PaginatedQuiverItemsResponse {

    @SerializedName("pagination")
    public PaginatedResponse pagination;

    /**
     * Primitive fields keep false or 0 when their key is missing from the JSON, so a missing key
     * cannot be told from an explicit false or 0.
     */
    @SerializedName("success")
    public boolean success;

    @SerializedName("errorMessage")
    public String errorMessage;

    @SerializedName("errorCode")
    public long errorCode;

    @SerializedName("unreadCount")
    public long unreadCount;

    /**
     * This is null when the key is absent, so callers of getData must allow for that.
     */
    @SerializedName("data")
    public List<QuiverItemResponse> data;

    public final List<QuiverItemResponse> getData() {
        return this.data;
    }

    public final PaginatedResponse getPagination() {
        return this.pagination;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PaginatedQuiverItemsResponse(pagination=");
        sb.append(this.pagination);
        sb.append(", success=");
        sb.append(this.success);
        sb.append(", errorMessage=");
        sb.append(this.errorMessage);
        sb.append(", errorCode=");
        sb.append(this.errorCode);
        sb.append(", unreadCount=");
        sb.append(this.unreadCount);
        sb.append(", data=");
        sb.append(this.data);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public int hashCode() {
        PaginatedResponse paginatedResponse = this.pagination;
        int i = 0;
        int result = (paginatedResponse != null ? paginatedResponse.hashCode() : 0) * 31;
        boolean success = this.success;
        String errorMessage = this.errorMessage;

        // Continues the fold with the 31 multiplier: success adds 1 or 0, longs use Long.hashCode,
        // and null objects add 0. With only errorCode = 5 set, the result is 5*31*31 = 4805.
        int result2 = ((result + (success ? 1 : 0)) * 31) + (errorMessage != null ? errorMessage.hashCode() : 0);
        Long errorCode = Long.valueOf(this.errorCode);
        int result3 = ((((result2 * 31) + errorCode.hashCode()) * 31) + Long.valueOf(this.unreadCount).hashCode()) * 31;
        List<QuiverItemResponse> list = this.data;

        if (list != null) {
            i = list.hashCode();
        }

        return result3 + i;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof PaginatedQuiverItemsResponse) {
                PaginatedQuiverItemsResponse other = (PaginatedQuiverItemsResponse) o;

                // Compares all six fields. The item lists are equal only if they have the same
                // size and pairwise equal items under QuiverItemResponse.equals.
                return Intrinsics.areEqual(this.pagination, other.pagination) && this.success == other.success && Intrinsics.areEqual(this.errorMessage, other.errorMessage) && this.errorCode == other.errorCode && this.unreadCount == other.unreadCount && Intrinsics.areEqual(this.data, other.data);
            }

            return false;
        }

        return true;
    }
}
