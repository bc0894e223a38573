package app.myfiles;

/**
 * The my-files component: AppComponentImpl implements it with MyFilesSubcomponentImpl, and
 * Callback, its builder, with MyFilesBuilderImpl, whose build returns a new one.
 */
public interface MyFilesNavigator {
    interface Callback {
        MyFilesNavigator build();
    }
}
