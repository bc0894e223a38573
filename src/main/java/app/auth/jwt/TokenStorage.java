/*
 * Declares an empty interface with no methods for the jwt package.
 */
package app.auth.jwt;

public interface TokenStorage {
}
