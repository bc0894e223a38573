/*
 * Runs document calls with the person id stored in preferences as the user id. Each call throws
 * UserNotLoggedInException before reaching the data source when no id is stored.
 */
package app.di.factory

import app.auth.DocumentDatasource
import app.prefs.DocumentDataSource as UserPreferencesDatasource
import app.model.geo.LatLng
import net.syvenia.models.exception.UserNotLoggedInException

class DocumentRepository(
    private val userPreferencesDatasource: UserPreferencesDatasource,
    private val documentDatasource: DocumentDatasource,
) {
    suspend fun getMyFiles(folderId: String?, page: Int) =
        (userPreferencesDatasource.getPersonId(null) ?: throw UserNotLoggedInException())
            .let { userId ->
                // No folder given means the root folder
                val folderId = folderId ?: "-1"
                // The page is passed unchanged, so getMyFiles(null, 0) requests folder "-1", page
                // 0.
                documentDatasource.getFolder(userId, folderId, page)
            }

    /**
     * The location goes to the data source as given, together with the stored user id.
     */
    suspend fun unlockDocument(fileId: String, location: LatLng) =
        (userPreferencesDatasource.getPersonId(null) ?: throw UserNotLoggedInException())
            .let { userId ->
                documentDatasource.unlockDocument(userId, fileId, location)
            }
}
