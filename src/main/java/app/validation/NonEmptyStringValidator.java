/*
 * Passes a value when, cast to String, it has at least one character.
 */
package app.validation;

public final class NonEmptyStringValidator implements Validator {
    public boolean isValid(Object value) {
        return ((String) value).length() > 0;
    }
}
