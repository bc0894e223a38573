package app.validation;

/**
 * A rule a value must pass.
 */
public interface Validator<T> {

    boolean isValid(T value);
}
