package app.auth.remote.token;

/**
 * Declares no members, so implementing it adds no required methods.
 */
public interface JwtCache {
}
