/*
 * Immutable record of one file or folder entry: ids for itself and its parent, modification time,
 * size, name, FileType and two flags. The constructor rejects a null name or type, and equals,
 * hashCode and toString all cover the same eight fields, so equal items hash alike.
 */
package app.model;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class QuiverItem {

    public final FileType type;

    public final String name;
    public final long fileId;
    public final boolean isQuivered;
    public final boolean isFile;
    public final long fileSizeBytes;
    public final long parentId;

    /**
     * The only reference field the constructor does not check, so it may be null; equals and
     * hashCode handle null for it.
     */
    public final Date modifiedDateTime;

    public QuiverItem(long fileId, long parentId, Date modifiedDateTime, boolean isQuivered, long fileSizeBytes, String name, FileType type, boolean isFile) {
        // name is checked before type, so when both are null the exception names name; Intrinsics
        // throws, so each throw null is not reached.
        if (name == null) {
            Intrinsics.checkNotNullParameter(name, "name");
            throw null;
        } else if (type != null) {
            this.fileId = fileId;
            this.parentId = parentId;
            this.modifiedDateTime = modifiedDateTime;
            this.isQuivered = isQuivered;
            this.fileSizeBytes = fileSizeBytes;
            this.name = name;
            this.type = type;
            this.isFile = isFile;
        } else {
            Intrinsics.checkNotNullParameter(type, "type");
            throw null;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof QuiverItem) {
                QuiverItem quiverItem = (QuiverItem) o;
                // All eight fields must match; Date equality compares the millisecond instant.
                if (this.fileId == quiverItem.fileId && this.parentId == quiverItem.parentId && Intrinsics.areEqual(this.modifiedDateTime, quiverItem.modifiedDateTime) && this.isQuivered == quiverItem.isQuivered && this.fileSizeBytes == quiverItem.fileSizeBytes && Intrinsics.areEqual((Object) this.name, (Object) quiverItem.name) && Intrinsics.areEqual(this.type, quiverItem.type) && this.isFile == quiverItem.isFile) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A 31-multiplier chain in field order fileId, parentId, modifiedDateTime, isQuivered,
        // fileSizeBytes, name, type, isFile, with booleans adding 1 or 0. Example start: fileId 1
        // and parentId 2 give (1 * 31 + 2) * 31 = 1023 before the date is added.
        int hashCode = ((Long.hashCode(this.fileId) * 31) + Long.hashCode(this.parentId)) * 31;
        Date date = this.modifiedDateTime;
        int hashCode2 = (hashCode + (date != null ? date.hashCode() : 0)) * 31;
        int hashCode3 = (((hashCode2 + (this.isQuivered ? 1 : 0)) * 31) + Long.hashCode(this.fileSizeBytes)) * 31;
        String str = this.name;
        int hashCode4 = (hashCode3 + (str != null ? str.hashCode() : 0)) * 31;
        FileType fileType = this.type;
        int hashCode5 = (hashCode4 + (fileType != null ? fileType.hashCode() : 0)) * 31;
        return hashCode5 + (this.isFile ? 1 : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("QuiverItem(fileId=");
        sb.append(this.fileId);
        sb.append(", parentId=");
        sb.append(this.parentId);
        sb.append(", modifiedDateTime=");
        sb.append(this.modifiedDateTime);
        sb.append(", isQuivered=");
        sb.append(this.isQuivered);
        sb.append(", fileSizeBytes=");
        sb.append(this.fileSizeBytes);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", isFile=");
        sb.append(this.isFile);
        sb.append(")");
        return sb.toString();
    }
}
