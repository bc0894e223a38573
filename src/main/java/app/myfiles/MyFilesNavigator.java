package app.myfiles;

/**
 * Declares no members; Callback is an empty nested interface.
 */
public interface MyFilesNavigator {
    interface Callback {
    }
}
