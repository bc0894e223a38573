package app.text;

/** Resolves strings. */
public interface Resolver {

    /**
     * The string of resourceIdentifier, formatted with arguments when any are given.
     */
    String getString(int resourceIdentifier, Object... arguments);
}
