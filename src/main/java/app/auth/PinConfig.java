/*
 * Exposes one public static int constant, set once in a static initializer.
 */
package app.auth;

public final class PinConfig {
    public static final int pins;

    static {
        pins = 2130903040;
    }
}
