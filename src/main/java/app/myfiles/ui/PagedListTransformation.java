/*
 * Maps a PaginationManager to its result LiveData, so the view model's switchMap follows whichever
 * data source is current.
 */
package app.myfiles.ui;

import app.myfiles.PaginationManager;

public final class PagedListTransformation<I, O> implements androidx.arch.core.util.Function {
    public static final PagedListTransformation INSTANCE = new PagedListTransformation<>();

    @Override
    public Object apply(Object o) {
        return ((PaginationManager) o).getResultLiveData();
    }
}
