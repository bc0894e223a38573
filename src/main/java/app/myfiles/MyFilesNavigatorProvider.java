/*
 * Gives access to a MyFilesNavigator, the my-files component, from whatever implements it.
 */
package app.myfiles;

public interface MyFilesNavigatorProvider {
    MyFilesNavigator getNavigator();
}
