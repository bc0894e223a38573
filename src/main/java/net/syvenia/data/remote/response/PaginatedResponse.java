/*
 * Pagination block of a list response with five long counters filled by Gson. Only totalAvailable
 * has a getter; the rest are read through the public fields.
 */
package net.syvenia.data.remote.response;

import com.google.gson.annotations.SerializedName;

public final class PaginatedResponse {

    /**
     * A missing key leaves a counter at 0, the same as an explicit zero.
     */
    @SerializedName("offset")
    public long offset;

    @SerializedName("limit")
    public long limit;

    @SerializedName("total")
    public long total;

    @SerializedName("totalAvailable")
    public long totalAvailable;

    @SerializedName("returned")
    public long returned;

    public final long getTotalAvailable() {
        return this.totalAvailable;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("PaginatedResponse(offset=");
        builder.append(this.offset);
        builder.append(", limit=");
        builder.append(this.limit);
        builder.append(", total=");
        builder.append(this.total);
        builder.append(", totalAvailable=");
        builder.append(this.totalAvailable);
        builder.append(", returned=");
        builder.append(this.returned);
        builder.append(")");
        return builder.toString();
    }

    public int hashCode() {
        // Each long is boxed and hashed as (int)(v ^ (v >>> 32)), then folded with the 31
        // multiplier. Offset 1 with all else 0 gives 31^4 = 923521, and a value of 2^32 hashes the
        // same as 1.
        Long offset = this.offset;
        int result = offset.hashCode() * 31;
        Long limit = this.limit;
        int result1 = (result + limit.hashCode()) * 31;
        Long total = this.total;
        int result2 = (result1 + total.hashCode()) * 31;
        Long totalAvailable = this.totalAvailable;
        int result3 = (result2 + totalAvailable.hashCode()) * 31;
        Long returned = this.returned;
        return result3 + returned.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof PaginatedResponse) {
                PaginatedResponse other = (PaginatedResponse) o;
                // Equal only when all five counters match exactly, or when an instance is compared
                // with itself.
                if (this.offset == other.offset && this.limit == other.limit && this.total == other.total && this.totalAvailable == other.totalAvailable && this.returned == other.returned)
                    return true;
            }
            return false;
        } else {
            return true;
        }
    }
}
