/*
 * Wraps the Retrofit QuiverApi for two server calls: sending a scanned QR code together with a
 * location, and loading one page of a folder's contents. Each item on a page becomes a QuiverItem,
 * with its FileType chosen from the name's extension and its modified time parsed at a fixed
 * +01:00 offset.
 */
package app.auth

import app.network.api.QuiverApi
import app.auth.remote.ApiClient
import net.syvenia.data.remote.request.QrCodeRequest
import net.syvenia.data.remote.response.QuiverItemResponse
import app.model.FileType
import app.model.PagedData
import app.model.QuiverItem
import app.model.geo.LatLng
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class DocumentDatasource(apiClient: ApiClient) {
    val documentService = apiClient.retrofit.create(QuiverApi::class.java)

    suspend fun unlockDocument(authorization: String, qrCode: String, latLng: LatLng) {
        val request = QrCodeRequest(
            latLng.latitude,
            latLng.longitude,
            qrCode
        )
        apiCall {
            documentService.createQrCode(authorization, request)
        }
    }

    suspend fun getFolder(authorization: String,
                          folderId: String,
                          start: Int
    ): PagedData<List<QuiverItem>> {

        // Page size is fixed at 20 and the sort key at LastModified, with start as the offset into
        // the folder.
        val response = apiCall {
            documentService.listQuiverItems(
                authorization,
                folderId,
                start,
                20,
                true,
                "LastModified"
            )
        }

        val mappedData = response.data.map { toDocumentItem(it) }

        // The total comes from the server's pagination, not from the mapped list, which holds only
        // this page.
        return PagedData(
            response.pagination.totalAvailable,
            mappedData
        )
    }

    fun toDocumentItem(it: QuiverItemResponse): QuiverItem {
        val type = if (it.isFile) {
            // Takes the text after the last dot and lower-cases it with Locale.ROOT, so
            // "Report.PDF" maps to PDF; a name with no dot is matched whole.
            when (it.name.substringAfterLast(".").toLowerCase(Locale.ROOT)) {
                "zip", "rar", "zipx", "7z", "tar", "gz" -> FileType.ZIP
                "doc", "docx", "odt" -> FileType.DOC
                "ppt", "pps", "pptx" -> FileType.PPT
                "xls", "xlsx" -> FileType.EXCEL
                "pdf" -> FileType.PDF
                "jpg", "png", "thm", "tif", "yuv", "jpeg", "tiff" -> FileType.IMAGE
                "mid", "wma", "mp3", "3gp", "3g2", "aif", "m4a", "mpa", "iff", "wav", "ra", "m3u" -> FileType.AUDIO
                else -> FileType.GENERIC
            }
        } else {
            // Folders skip extension matching entirely.
            FileType.FOLDER
        }
        // A new SimpleDateFormat is built for each item.
        return QuiverItem(
            it.fileId,
            it.parentId,
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS+01:00", Locale.getDefault()).apply {
                // Date fields are read at +01:00, and "+01:00" in the pattern must appear literally
                // in the input. SimpleDateFormat.parse throws ParseException on a mismatch.
                timeZone = TimeZone.getTimeZone(
                    "GMT+01:00"
                )
            }.parse(it.modifiedDateTime),
            it.isQuivered,
            it.length,
            it.name,
            type,
            it.isFile
        )
    }
}
