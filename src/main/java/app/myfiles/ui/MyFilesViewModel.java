/*
 * Backs the file list for one folder. A LivePagedListBuilder over MyFilesDataSource fetches pages
 * on the IO executor through whichever PaginationManager the factory last created and published. A
 * switchMap over that published source reaches the current source's result stream. A forever
 * observer reads that stream to clear the loading flag, set the empty flag from the total count,
 * or pass errors to ErrorHandler, whose errors stream is forwarded to the events LiveData. refresh
 * invalidates the current source so paging creates a new one, and onCleared detaches the observer
 * and cancels the view model's coroutine scope.
 */
package app.myfiles.ui;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.paging.DataSource;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.squareup.inject.assisted.Assisted;
import com.squareup.inject.assisted.AssistedInject;

import com.functional.monad.result.core.Result;

import java.util.List;
import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScopeKt;

import app.error.ErrorHandler;
import app.model.PagedData;
import app.model.QuiverItem;
import app.myfiles.MyFilesDataSource;
import app.result.Event;
import app.result.UiMessage;
import app.text.ContextHolder;
import app.text.DateFormatter;
import app.myfiles.domain.GetFolderContentsUseCase;

public final class MyFilesViewModel extends ViewModel {
    /**
     * The read-only fields eventLiveData, loadingLiveData and emptyLiveData are the same objects
     * as their mutable counterparts, exposed through the getters as LiveData.
     */
    public final LiveData<Event<UiMessage>> eventLiveData;
    public final MediatorLiveData<Event<UiMessage>> eventState;
    public final ErrorHandler errorResolver;
    public final Observer<Result<PagedData<List<QuiverItem>>, Exception>> folderResultObserver;
    public final MyFilesDataSource dataSourceFactory;
    public final LiveData<Result<PagedData<List<QuiverItem>>, Exception>> resultLiveData;
    public final LiveData<PagedList<MyFilesUiModel>> pagedList;
    public final LiveData<PagedList<MyFilesUiModel>> pagedListLiveData;
    public final MutableLiveData<Boolean> loadingState;
    public final LiveData<Boolean> loadingLiveData;
    public final long folderId;
    public final MutableLiveData<Boolean> emptyState;
    public final LiveData<Boolean> emptyLiveData;

    @AssistedInject
    public MyFilesViewModel(ErrorHandler errorResolver, DateFormatter dateFormatter, ContextHolder fileFormatter, GetFolderContentsUseCase getFolderByIdInteractor, @Assisted long folderId) {
        super();
        if (errorResolver == null) {
            Intrinsics.checkNotNullParameter(errorResolver, "errorResolver");
            throw null;
        }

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

        this.errorResolver = errorResolver;
        this.folderId = folderId;
        this.loadingState = new MutableLiveData<>();
        this.loadingLiveData = this.loadingState;
        this.emptyState = new MutableLiveData<>();
        this.emptyLiveData = this.emptyState;
        this.eventState = new MediatorLiveData<>();
        this.eventLiveData = this.eventState;
        this.dataSourceFactory = new MyFilesDataSource(dateFormatter, fileFormatter, getFolderByIdInteractor, this.folderId);
        MyFilesDataSource factory = this.dataSourceFactory;
        // Paged list config: page size 20, prefetch distance 20, no placeholders
        PagedList.Config config = new PagedList.Config.Builder().setPageSize(20).setPrefetchDistance(20).setEnablePlaceholders(false).setInitialLoadSizeHint(26).setMaxSize(Integer.MAX_VALUE).build();
        Executor ioExecutor = ArchTaskExecutor.getIOThreadExecutor();
        if (factory == null) {
            throw new IllegalArgumentException("DataSource.Factory must be provided");
        }
        this.pagedList = new LivePagedListBuilder<>(factory, config).setFetchExecutor(ioExecutor).build();
        this.folderResultObserver = new Observer() {
            @Override
            public void onChanged(Object o) {
                Result result = (Result) o;
                // Any result, success or error, ends the loading state that was set to true during
                // construction.
                loadingState.setValue(Boolean.valueOf(false));
                if (result instanceof Result.Success) {
                    // Emptiness comes from totalAvailable in the paged data: a total of 0 sets the
                    // empty flag, and any other total, such as 35, clears it.
                    boolean empty = ((PagedData) ((Result.Success) result).getValue()).totalAvailable == 0L;
                    emptyState.postValue(Boolean.valueOf(empty));
                } else if (result instanceof Result.Error) {
                    // Errors are handed to ErrorHandler here. Its errors stream, added as a source
                    // below, is what reaches the events LiveData.
                    errorResolver.handleError((Exception) ((Result.Error) result).getException());
                }
            }
        };
        this.pagedListLiveData = this.pagedList;
        // Set before any result can arrive, so the screen shows loading until the first success or
        // error.
        this.loadingState.setValue(Boolean.valueOf(true));
        this.eventState.addSource(this.errorResolver.errors, new Observer() {
            @Override
            public void onChanged(Object o) {
                Event event = (Event) o;
                MyFilesViewModel.this.eventState.setValue(event);
            }
        });
        MutableLiveData loadStateLiveData = this.dataSourceFactory.loadStateLiveData;
        PagedListTransformation transformation = PagedListTransformation.INSTANCE;
        // switchMap follows the newest PaginationManager the factory posted, so after a refresh it
        // drops the previous source's results.
        this.resultLiveData = Transformations.switchMap(loadStateLiveData, transformation);
        // observeForever keeps this subscription alive without a lifecycle, which also keeps the
        // switchMap chain active so results flow even with no UI observer. onCleared must remove
        // it.
        resultLiveData.observeForever(this.folderResultObserver);
    }

    @Override
    public void onCleared() {
        this.resultLiveData.removeObserver(this.folderResultObserver);
        // Cancels any coroutine still running in viewModelScope when the view model is discarded.
        CoroutineScopeKt.cancel(ViewModelKt.getViewModelScope(this), null);
    }

    public final void retry() {
    }

    /**
     * Invalidation makes paging call the factory's create, which posts a new PaginationManager,
     * and the switchMap chains then move to that source. Before the first list arrives there is
     * nothing to invalidate, so the call does nothing.
     */
    public final void refresh() {
        PagedList<MyFilesUiModel> currentList = this.pagedList.getValue();
        if (currentList != null) {
            DataSource dataSource = currentList.getDataSource();
            if (dataSource != null) {
                dataSource.invalidate();
            }
        }

    }

    public final LiveData<Event<UiMessage>> getEvents() {
        return this.eventLiveData;
    }

    public final LiveData<PagedList<MyFilesUiModel>> getPagedList() {
        return this.pagedListLiveData;
    }

    /**
     * Each call returns a new switchMap LiveData over the factory's published source, following
     * the page-loading stream of the newest PaginationManager.
     */
    public final LiveData<Boolean> getPageLoading() {
        MutableLiveData loadStateLiveData = this.dataSourceFactory.loadStateLiveData;
        LoadingTransformation transformation = LoadingTransformation.INSTANCE;
        LiveData<Boolean> pageLoading = Transformations.switchMap(loadStateLiveData, transformation);
        return pageLoading;
    }

    public final LiveData<Boolean> getEmptyState() {
        return this.emptyLiveData;
    }

    public final LiveData<Boolean> getLoading() {
        return this.loadingLiveData;
    }
}
