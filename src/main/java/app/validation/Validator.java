package app.validation;

/**
 * This interface declares no methods, so callers need the concrete type to call isValid.
 */
public interface Validator<T> {

}
