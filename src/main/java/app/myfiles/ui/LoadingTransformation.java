/*
 * Maps a PaginationManager to its page-loading LiveData. With switchMap, the page-loading state
 * then follows whichever data source is newest.
 */
package app.myfiles.ui;

import app.myfiles.PaginationManager;

public final class LoadingTransformation<I, O> implements androidx.arch.core.util.Function {
    public static final LoadingTransformation INSTANCE = new LoadingTransformation<>();

    @Override
    public Object apply(Object o) {
        return ((PaginationManager) o).pageLoadingLiveData;
    }
}
