package app.explanation;

/**
 * Callbacks from the permission sheet: closing it and reporting that every permission is granted.
 */
public interface PermissionSheet {

    void close();

    void onPermissionsGranted();
}
