package solmenia.app.tvremote.helpers.remotesdk.samsung.response

/**
 * The ms.channel.connect message; its "data" object carries the token the TV issued.
 */
data class SsConnectData(
    val data: SsConnectSubData
)

data class SsConnectSubData(
    val token: String?
)
