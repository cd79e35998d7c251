package app.httpserver

import app.screenstream.model.StreamError
import io.ktor.http.HttpStatusCode
import io.ktor.server.application.ApplicationCall
import io.ktor.server.response.respond

/**
 * Any exception in a call answers 500 and is reported as a server error event.
 */
internal class ExceptionEventHandler(
  private val eventHandler: (HttpServer.ServerEvent) -> Unit,
) : suspend (ApplicationCall, Throwable) -> Unit {
  override suspend fun invoke(call: ApplicationCall, cause: Throwable) {
    eventHandler(HttpServer.ServerEvent.ErrorEvent(StreamError.Unknown.INSTANCE))
    call.respond(HttpStatusCode.InternalServerError)
  }
}
