/*
 * Immutable pair of a user id and a person id, both required non-null, compared, hashed and
 * printed by both values.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class User {

    public final String personId;

    public final String userId;

    /**
     * Arguments come userId first, then personId, while the fields are declared in the opposite
     * order; userId is checked first, so it is the one named when both are null.
     */
    public User(String userId, String personId) {
        if (userId == null) {
            Intrinsics.checkNotNullParameter(userId, "userId");
            throw null;
        } else if (personId != null) {
            this.userId = userId;
            this.personId = personId;
        } else {
            Intrinsics.checkNotNullParameter(personId, "personId");
            throw null;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof User) {
                User user = (User) o;
                if (Intrinsics.areEqual((Object) this.userId, (Object) user.userId) && Intrinsics.areEqual((Object) this.personId, (Object) user.personId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: userId "a" and personId "b" give 97 * 31 + 98 = 3105.
        String str = this.userId;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.personId;
        return hashCode + (str2 != null ? str2.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("User(userId=");
        sb.append(this.userId);
        sb.append(", personId=");
        sb.append(this.personId);
        sb.append(")");
        return sb.toString();
    }
}
