/*
 * Holds a username and password for login. The constructor checks both through the Kotlin
 * parameter check, which throws on null before any field is assigned.
 */
package app.login.credentials;

import kotlin.jvm.internal.Intrinsics;

public final class LoginCredentials {
    public final String username;
    public final String password;

    public LoginCredentials(final String username, final String password) {
        if (username == null) {
            Intrinsics.checkNotNullParameter(username, "username");
            throw null;
        } else if (password != null) {
            this.username = username;
            this.password = password;
        } else {
            Intrinsics.checkNotNullParameter(password, "password");
            throw null;
        }
    }
}
