/*
 * Describes one entry in a listing, either a file or a folder as flagged by isFile, parsed by
 * Gson. An entry holds its ids, a parent id, a name, a length, a modification time string and a
 * quivered flag. Getters expose every field except folderId, and equals and hashCode cover all
 * eight fields.
 */
package net.syvenia.data.remote.response;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class QuiverItemResponse {

    /**
     * The three id fields are primitive longs, so a key missing from the JSON reads back as 0
     * rather than null.
     */
    @SerializedName("folderId")
    public long folderId;

    @SerializedName("fileId")
    public long fileId;

    @SerializedName("parentId")
    public long parentId;

    /**
     * Kept as the raw JSON string; no date parsing happens in this class.
     */
    @SerializedName("modifiedDateTime")
    public String modifiedDateTime;

    @SerializedName("isQuivered")
    public boolean isQuivered;

    @SerializedName("length")
    public long length;

    @SerializedName("name")
    public String name;

    @SerializedName("isFile")
    public boolean isFile;

    /**
     * Returns {@code fileId}, the file identifier.
     *
     * @return {@code long} file ID value
     */
    public final long getFileId() {
        return this.fileId;
    }

    public final long getLength() {
        return this.length;
    }

    public final String getModifiedDateTime() {
        return this.modifiedDateTime;
    }

    public final String getName() {
        return this.name;
    }

    /**
     * Возвращает {code parentId} идентификатор родителя
     *
     * @return {@code long} значение идентификатора родителя
     */
    public final long getParentId() {
        return this.parentId;
    }

    /**
     * Возвращает {code isFile} признак является ли элемент файлом
     *
     * @return {@code boolean} значение
     */
    public final boolean isFile() {
        return this.isFile;
    }

    /**
     * Возвращает {code isQuivered} признак является ли элемент квикнутым
     *
     * @return {@code boolean} значение
     */
    public final boolean isQuivered() {
        return this.isQuivered;
    }

    /**
     * Prints all eight fields by name in declaration order, with nulls shown as null.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("QuiverItemResponse(folderId=");
        sb.append(this.folderId);
        sb.append(", fileId=");
        sb.append(this.fileId);
        sb.append(", parentId=");
        sb.append(this.parentId);
        sb.append(", modifiedDateTime=");
        sb.append(this.modifiedDateTime);
        sb.append(", isQuivered=");
        sb.append(this.isQuivered);
        sb.append(", length=");
        sb.append(this.length);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", isFile=");
        sb.append(this.isFile);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Folds the fields in declaration order with the 31 multiplier: longs use Long.hashCode,
     * strings use hashCode or 0 for null, and booleans add 1 or 0. With only isQuivered true, the
     * fold gives 31^3 = 29791.
     */
    public int hashCode() {
        Long folderId = this.folderId;
        int result = folderId.hashCode() * 31;
        Long fileId = this.fileId;
        int result2 = (result + fileId.hashCode()) * 31;
        Long parentId = this.parentId;
        int result3 = (result2 + parentId.hashCode()) * 31;
        String modifiedDateTime = this.modifiedDateTime;
        int result4 = (result3 + (modifiedDateTime != null ? modifiedDateTime.hashCode() : 0)) * 31;
        boolean quivered = this.isQuivered;

        int result5 = result4 + (quivered ? 1 : 0);
        Long length = this.length;
        int result6 = ((result5 * 31) + length.hashCode()) * 31;
        String name = this.name;
        int result7 = (result6 + (name != null ? name.hashCode() : 0)) * 31;
        boolean file = this.isFile;

        return result7 + (file ? 1 : 0);
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof QuiverItemResponse) {
                QuiverItemResponse other = (QuiverItemResponse) o;
                // Compares every field in declaration order and stops at the first difference.
                // Strings use a null-safe comparison, so two null names match.
                if (this.folderId == other.folderId && this.fileId == other.fileId && this.parentId == other.parentId && Intrinsics.areEqual(this.modifiedDateTime, other.modifiedDateTime) && this.isQuivered == other.isQuivered && this.length == other.length && Intrinsics.areEqual(this.name, other.name) && this.isFile == other.isFile)
                    return true;
            }
            return false;
        } else {
            return true;
        }
    }
}
