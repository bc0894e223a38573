package app.text;

/** Resolves strings. */
public interface Resolver {

}
