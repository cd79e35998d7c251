package app.screenstream.state

import android.content.Intent
import app.httpserver.HttpServer
import app.screenstream.capture.FrameSource
import app.screenstream.model.AppError
import app.screenstream.model.NetInterface

/**
 * The state machine's private state; changed only on the machine's event loop.
 */
class AppStateHolder {
    var projectionIntent: Intent? = null
    var frameSource: FrameSource? = null
    var httpServer: HttpServer? = null
    var netInterfaces: List<NetInterface> = emptyList()
    var isStreaming = false
    var isBusy = false
    var isWaitingForPermission = false
    var appError: AppError? = null
}
