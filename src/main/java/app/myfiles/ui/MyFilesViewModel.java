package app.myfiles.ui;

import androidx.lifecycle.LiveData;

import com.squareup.inject.assisted.Assisted;
import com.squareup.inject.assisted.AssistedInject;

import g.b.k.z;
import g.q.b0;
import g.q.c0;
import g.q.d0;
import g.q.s;
import g.q.u;
import g.q.v;
import g.s.h_2;

import java.util.List;
import java.util.concurrent.Executor;

import app.error.ErrorHandler;
import app.model.PagedData;
import app.model.QuiverItem;
import app.myfiles.MyFilesDataSource;
import app.myfiles.PaginationManager;
import app.result.Event;
import app.result.UiMessage;
import app.text.ContextHolder;
import app.text.DateFormatter;
import app.myfiles.domain.GetFolderContentsUseCase;

/**
 * Exposes one folder's paged listing with loading, empty and event streams.
 */
public final class MyFilesViewModel extends d0 {
    public final LiveData<Event<UiMessage>> eventLiveData;
    public final s<Event<UiMessage>> eventState;
    public final ErrorHandler errorResolver;
    public final v<h.b.a.a.a.a<PagedData<List<QuiverItem>>, Exception>> folderResultObserver;
    public final MyFilesDataSource dataSourceFactory;
    public final LiveData<h_2<MyFilesUiModel>> pagedList;
    public final LiveData<h_2<MyFilesUiModel>> pagedListLiveData;
    public final u<Boolean> loadingState;
    public final LiveData<Boolean> loadingLiveData;
    public final long folderId;
    public final u<Boolean> emptyState;
    public final LiveData<Boolean> emptyLiveData;

    @AssistedInject
    public MyFilesViewModel(ErrorHandler errorResolver, DateFormatter dateFormatter, ContextHolder fileFormatter, GetFolderContentsUseCase getFolderByIdInteractor, @Assisted long folderId) {
        super();
        if (errorResolver == null) {
            l.m.c.h_2.a("errorResolver");
            throw null;
        }

        if (dateFormatter == null) {
            l.m.c.h_2.a("dateFormatter");
            throw null;
        }

        if (fileFormatter == null) {
            l.m.c.h_2.a("fileFormatter");
            throw null;
        }

        if (getFolderByIdInteractor == null) {
            l.m.c.h_2.a("getFolderByIdInteractor");
            throw null;
        }

        this.errorResolver = errorResolver;
        this.folderId = folderId;
        this.loadingState = new u<>();
        this.loadingLiveData = this.loadingState;
        this.emptyState = new u<>();
        this.emptyLiveData = this.emptyState;
        this.eventState = new s<>();
        this.eventLiveData = this.eventState;
        // One data source per view model; its loadStateLiveData feeds the result and page-loading
        // streams below.
        this.dataSourceFactory = new MyFilesDataSource(dateFormatter, fileFormatter, getFolderByIdInteractor, this.folderId);
        MyFilesDataSource factory = this.dataSourceFactory;
        // Paged list config: page size 20, prefetch distance 20, no placeholders
        h_2.e config = new h_2.e(20, 20, false, 26, Integer.MAX_VALUE);
        Executor ioExecutor = g.c.a.a.a.e;
        if (factory == null) {
            throw new IllegalArgumentException("DataSource.Factory must be provided");
        }
        Executor mainExecutor = g.c.a.a.a.d;
        this.pagedList = new g.s.f_2(ioExecutor, null, factory, config, mainExecutor, ioExecutor).b;
        this.folderResultObserver = new v() {
            @Override
            public void a(Object o) {
                h.b.a.a.a.a result = (h.b.a.a.a.a) o;
                // Any result, success or failure, ends the loading state.
                loadingState.b(Boolean.valueOf(false));
                if (result instanceof h.b.a.a.a.a.b) {
                    // Empty means the result's totalAvailable is exactly 0, not that the current
                    // page has no items.
                    boolean empty = ((PagedData) ((h.b.a.a.a.a.b) result).a_4).totalAvailable == 0L;
                    emptyState.a(Boolean.valueOf(empty));
                } else if (result instanceof h.b.a.a.a.a.a_2) {
                    // Failures go to the error handler; its errors reach eventState through the
                    // source added below.
                    errorResolver.handleError(((h.b.a.a.a.a.a_2) result).a_4);
                }
            }
        };
        this.pagedListLiveData = this.pagedList;
        // Loading starts true, before any result arrives.
        this.loadingState.b(Boolean.valueOf(true));
        // Error events from the handler are re-emitted unchanged as this view model's events.
        this.eventState.a(this.errorResolver.errors, new v() {
            @Override
            public void a(Object o) {
                Event event = (Event) o;
                MyFilesViewModel.this.eventState.b(event);
            }
        });
        // Follows the result stream of whichever PaginationManager the data source publishes and
        // attaches folderResultObserver to it.
        u loadStateLiveData = this.dataSourceFactory.loadStateLiveData;
        PagedListTransformation transformation = PagedListTransformation.INSTANCE;
        s resultLiveData = new s<>();
        resultLiveData.a(loadStateLiveData, new c0(transformation, resultLiveData));
        resultLiveData.a(this.folderResultObserver);
    }

    @Override
    public void b() {
        u loadStateLiveData = this.dataSourceFactory.loadStateLiveData;
        g.c.a.c.a removeResultObserver = new g.c.a.c.a() {
            @Override
            public Object a(Object o) {
                ((PaginationManager) o).getResultLiveData().b(MyFilesViewModel.this.folderResultObserver);
                return l.g_2.a;
            }
        };
        s mapped = new s<>();
        mapped.a(loadStateLiveData, new b0(mapped, removeResultObserver));
        h.c.a.c.c0.d.a(z.a(this), null, 1);
    }

    public final void retry() {
    }

    /**
     * Does nothing when no list or data source exists yet.
     */
    public final void refresh() {
        h_2<MyFilesUiModel> currentList = this.pagedList.a();
        if (currentList != null) {
            g.s.e dataSource = currentList.j();
            if (dataSource != null) {
                dataSource.a();
            }
        }

    }

    public final LiveData<Event<UiMessage>> getEvents() {
        return this.eventLiveData;
    }

    public final LiveData<h_2<MyFilesUiModel>> getPagedList() {
        return this.pagedListLiveData;
    }

    /**
     * Every call builds a new mapped LiveData, so callers should observe one instance instead of
     * calling repeatedly.
     */
    public final LiveData<Boolean> getPageLoading() {
        u loadStateLiveData = this.dataSourceFactory.loadStateLiveData;
        LoadingTransformation transformation = LoadingTransformation.INSTANCE;
        s<Boolean> pageLoading = new s<>();
        pageLoading.a(loadStateLiveData, new c0(transformation, pageLoading));
        return pageLoading;
    }

    public final LiveData<Boolean> getEmptyState() {
        return this.emptyLiveData;
    }

    public final LiveData<Boolean> getLoading() {
        return this.loadingLiveData;
    }
}
