package app.myfiles;

import g.q.u;

import l.m.c.h_2;

import app.myfiles.domain.GetFolderContentsUseCase;
import app.myfiles.ui.MyFilesUiModel;
import app.text.ContextHolder;
import app.text.DateFormatter;

/**
 * Holds what is needed to load one folder; folderId is a primitive and needs no null check.
 */
public final class MyFilesDataSource extends g.s.e.a<Integer, MyFilesUiModel> {
    public final DateFormatter dateFormatter;
    public final u<PaginationManager> loadStateLiveData;
    public final ContextHolder fileFormatter;
    public final GetFolderContentsUseCase folderByIdInteractor;
    public final long folderId;

    public MyFilesDataSource(final DateFormatter dateFormatter,
                             final ContextHolder fileFormatter,
                             GetFolderContentsUseCase getFolderByIdInteractor,
                             long folderId) {
        if (dateFormatter == null) {
            h_2.a("dateFormatter");
            throw null;
        }

        if (fileFormatter == null) {
            h_2.a("fileFormatter");
            throw null;
        }

        if (getFolderByIdInteractor == null) {
            h_2.a("getFolderByIdInteractor");
            throw null;
        }

        this.dateFormatter = dateFormatter;
        this.fileFormatter = fileFormatter;
        this.folderByIdInteractor = getFolderByIdInteractor;
        this.folderId = folderId;
        // Created per instance and starts empty, so every data source has its own load-state
        // stream.
        this.loadStateLiveData = new u<PaginationManager>();
    }
}
