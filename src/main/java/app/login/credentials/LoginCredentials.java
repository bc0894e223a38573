package app.login.credentials;

import l.m.c.h_2;

public final class LoginCredentials {
    public final String username;
    public final String password;

    /**
     * Both values must be non-null; username is checked first, so it is reported when both are
     * null.
     */
    public LoginCredentials(final String username, final String password) {
        if (username == null) {
            h_2.a("username");
            throw null;
        } else if (password != null) {
            this.username = username;
            this.password = password;
        } else {
            h_2.a("password");
            throw null;
        }
    }
}
