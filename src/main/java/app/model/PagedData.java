/*
 * Immutable value pairing one page of data with the total count available, with equality, hashing
 * and text built from both fields.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class PagedData<T> {
    public final T data;
    public final long totalAvailable;

    /**
     * data is not null-checked and may be null; equals and hashCode handle that case.
     */
    public PagedData(long totalAvailable, T data) {
        this.totalAvailable = totalAvailable;
        this.data = data;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof PagedData) {
                PagedData pagedData = (PagedData) o;
                if (this.totalAvailable == pagedData.totalAvailable && Intrinsics.areEqual(this.data, pagedData.data)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: totalAvailable 2 and null data give Long.hashCode(2) * 31 + 0 = 62.
        int hashCode = Long.hashCode(this.totalAvailable) * 31;
        T t = this.data;
        return hashCode + (t != null ? t.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("PagedData(totalAvailable=");
        sb.append(this.totalAvailable);
        sb.append(", data=");
        sb.append(this.data);
        sb.append(")");
        return sb.toString();
    }
}
