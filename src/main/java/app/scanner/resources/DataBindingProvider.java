package app.scanner.resources;

/**
 * Implemented by the application: hands out the QR scanner's component.
 */
public interface DataBindingProvider {
    DataBindingTarget getBindingTarget();
}
