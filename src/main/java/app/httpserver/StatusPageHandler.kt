package app.httpserver

import io.ktor.http.HttpStatusCode
import io.ktor.server.plugins.statuspages.StatusPagesConfig

/**
 * Handler for 204 answers: they are sent as they are.
 */
internal class StatusPageHandler : suspend StatusPagesConfig.StatusContext.(HttpStatusCode) -> Unit {
  override suspend fun invoke(context: StatusPagesConfig.StatusContext, status: HttpStatusCode) {
  }
}
