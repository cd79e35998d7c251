package app.httpserver

import io.ktor.http.HttpStatusCode
import io.ktor.server.application.ApplicationCall

/**
 * Handler for 204 answers: they are sent as they are.
 */
internal class StatusPageHandler : suspend (ApplicationCall, HttpStatusCode) -> Unit {
  override suspend fun invoke(call: ApplicationCall, status: HttpStatusCode) {
  }
}
