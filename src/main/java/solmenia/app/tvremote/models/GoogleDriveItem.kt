package solmenia.app.tvremote.models

import com.google.api.services.drive.model.Permission

/**
 * A file or folder of the user's Google Drive.
 */
data class GoogleDriveItem(
    var id: String?,
    var name: String?,
    var thumbnailLink: String?,
    var mimeType: String?,
    var fileExtension: String?,
    var permissions: List<Permission>?
)
