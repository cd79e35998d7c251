package solmenia.app.tvremote.models

/**
 * The Google OAuth token response; expires_in is in seconds.
 */
data class GGToken(
    var access_token: String? = null,
    var expires_in: Long = 0
)
