/*
 * Feeds a paged list of one folder's contents, loading pages by start position through the
 * folder-contents use case and mapping each item to a row model. Both load methods block their
 * thread with runBlocking on runInteractor. runInteractor raises the loading flag, lowers it when
 * the use case answers, posts the raw outcome to resultLiveData and collects mapped rows. The
 * requested load sizes are not passed on, so page length is whatever the use case returns.
 */
package app.myfiles

import android.text.format.Formatter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PositionalDataSource
import app.databinding2.DrawableIds
import app.model.FileType
import app.model.PagedData
import app.model.QuiverItem
import app.myfiles.domain.GetFolderContentsUseCase
import app.myfiles.ui.MyFilesUiModel
import com.functional.monad.result.core.Result
import app.text.ContextHolder
import app.text.DateFormatter
import kotlinx.coroutines.runBlocking
import java.util.Date

class PaginationManager(
    private val dateFormatter: DateFormatter,
    private val fileFormatter: ContextHolder,
    private val getFolderByIdInteractor: GetFolderContentsUseCase,
    internal val folderId: Long
) : PositionalDataSource<MyFilesUiModel>() {
    private val isLoadingMutable = MutableLiveData<Boolean>()
    @JvmField val pageLoadingLiveData: LiveData<Boolean> = isLoadingMutable
    private val resultMutable =
        MutableLiveData<Result<PagedData<List<QuiverItem>>, Exception>>()
    val resultLiveData: LiveData<Result<PagedData<List<QuiverItem>>, Exception>> = resultMutable

    /**
     * The subtitle is the date, a space, then for files only "-  " and the short size. A folder
     * therefore gets "<date> " with a trailing space, and a file gets "<date> -  <size>".
     */
    private fun toItem(item: QuiverItem): MyFilesUiModel {
        val fileSize = if (item.isFile) "-  " + Formatter.formatShortFileSize(
            fileFormatter.context,
            item.fileSizeBytes
        ) else ""
        // An item with no modification date is shown with the current time.
        val modifiedDate = dateFormatter.formatDate(item.modifiedDateTime ?: Date()) + " " + fileSize
        // The when is an exhaustive expression over FileType, so a new FileType value fails to
        // compile until it gets an icon here.
        val icon = when (item.type) {
            FileType.PDF -> DrawableIds.thumbnail_table_pdf
            FileType.IMAGE -> DrawableIds.thumbnail_table_image
            FileType.AUDIO -> DrawableIds.thumbnail_table_audio
            FileType.ZIP -> DrawableIds.thumbnail_table_compressed
            FileType.PPT -> DrawableIds.thumbnail_table_ppt
            FileType.DOC -> DrawableIds.thumbnail_table_doc
            FileType.EXCEL -> DrawableIds.thumbnail_table_xls
            FileType.FOLDER -> DrawableIds.thumbnail_table_folder
            FileType.GENERIC -> DrawableIds.thumbnail_table_generic
        }
        // The last argument is true for folders, since it is the negation of isFile.
        return MyFilesUiModel(
            item.fileId,
            item.name,
            modifiedDate,
            icon,
            item.isQuivered,
            !item.isFile
        )
    }

    /**
     * Rows are added inside the callback but returned after execute finishes, so the list is
     * filled only if the callback has run by then. On an error the list stays empty.
     */
    suspend fun runInteractor(params: GetFolderContentsUseCase.Params): List<MyFilesUiModel> {
        // postValue is used because these loads can run off the main thread.
        isLoadingMutable.postValue(true)
        val items = ArrayList<MyFilesUiModel>()
        getFolderByIdInteractor.execute(params) {
            isLoadingMutable.postValue(false)
            // Every outcome, success included, is posted to resultLiveData, so observers must check its
            // type.
            resultMutable.postValue(it)
            if (it is Result.Success) {
                items.addAll(it.value.data.map(::toItem))
            }
        }
        return items
    }

    /**
     * params is not read: the first page always starts at position 0.
     */
    override fun loadInitial(
        params: PositionalDataSource.LoadInitialParams,
        callback: PositionalDataSource.LoadInitialCallback<MyFilesUiModel>
    ) {
        // The paging callbacks must receive their data before this method returns, so the suspend
        // call is run to completion here.
        runBlocking {
            val result =
                runInteractor(GetFolderContentsUseCase.Params(folderId, 0))
            // No total size is known, so the position is passed as 0
            callback.onResult(result, 0)
        }
    }

    override fun loadRange(
        params: PositionalDataSource.LoadRangeParams,
        callback: PositionalDataSource.LoadRangeCallback<MyFilesUiModel>
    ) {
        runBlocking {
            val result =
                runInteractor(GetFolderContentsUseCase.Params(folderId, params.startPosition))
            // Hands over whatever rows were collected; after a failed load this is an empty list.
            callback.onResult(result)
        }
    }
}
