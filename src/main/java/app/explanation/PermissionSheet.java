package app.explanation;

/**
 * Callbacks from the permission sheet: closing it and reporting denial.
 */
public interface PermissionSheet {

    void close();

    void onPermissionsDenied();
}
