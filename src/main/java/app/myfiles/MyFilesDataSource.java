/*
 * Supplies the paging library with data sources for one folder's contents. Each create call builds
 * a new PaginationManager from the same formatters, use case and folder id, publishes it on
 * loadStateLiveData and returns it. Observers of that LiveData therefore follow the newest source
 * after a refresh invalidates the old one. The view model switches on loadStateLiveData to reach
 * the current source's results and its page-loading state.
 */
package app.myfiles;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;

import kotlin.jvm.internal.Intrinsics;

import app.myfiles.domain.GetFolderContentsUseCase;
import app.myfiles.ui.MyFilesUiModel;
import app.text.ContextHolder;
import app.text.DateFormatter;

public final class MyFilesDataSource extends DataSource.Factory<Integer, MyFilesUiModel> {
    public final DateFormatter dateFormatter;
    public final MutableLiveData<PaginationManager> loadStateLiveData;
    public final ContextHolder fileFormatter;
    public final GetFolderContentsUseCase folderByIdInteractor;
    /**
     * The folder id is fixed for this factory's lifetime, so every source it creates pages through
     * the same folder.
     */
    public final long folderId;

    public MyFilesDataSource(final DateFormatter dateFormatter,
                             final ContextHolder fileFormatter,
                             GetFolderContentsUseCase getFolderByIdInteractor,
                             long folderId) {
        if (dateFormatter == null) {
            Intrinsics.checkNotNullParameter(dateFormatter, "dateFormatter");
            throw null;
        }

        if (fileFormatter == null) {
            Intrinsics.checkNotNullParameter(fileFormatter, "fileFormatter");
            throw null;
        }

        if (getFolderByIdInteractor == null) {
            Intrinsics.checkNotNullParameter(getFolderByIdInteractor, "getFolderByIdInteractor");
            throw null;
        }

        this.dateFormatter = dateFormatter;
        this.fileFormatter = fileFormatter;
        this.folderByIdInteractor = getFolderByIdInteractor;
        this.folderId = folderId;
        // Starts with no value, so switchMap observers see nothing until paging first calls
        // create.
        this.loadStateLiveData = new MutableLiveData<PaginationManager>();
    }

    /**
     * Called by paging on its fetch thread for the first load and after each invalidation; the new
     * source is posted so that observers follow its load state.
     */
    @Override
    public DataSource<Integer, MyFilesUiModel> create() {
        PaginationManager paginationManager = new PaginationManager(this.dateFormatter, this.fileFormatter, this.folderByIdInteractor, this.folderId);
        this.loadStateLiveData.postValue(paginationManager);
        return paginationManager;
    }
}
