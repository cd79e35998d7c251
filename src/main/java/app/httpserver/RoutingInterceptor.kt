/*
 * Intercepts each request before routing. A request whose remote address matches a client that is
 * registered and marked blocked gets 403. A request for "/" or "/index.html" gets the loaded page
 * with its two address placeholders replaced. Both cases finish the pipeline so no route runs, and
 * any other request passes on untouched.
 */
package app.httpserver

import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.server.application.ApplicationCall
import io.ktor.server.request.path
import io.ktor.server.response.respond
import io.ktor.server.response.respondText
import io.ktor.util.pipeline.PipelineContext

/**
 * Runs before the routes: a blocked client gets 403, and "/" gets index.html with the stream
 * addresses filled in.
 */
internal class RoutingInterceptor(
  private val clientRegistry: ClientRegistry,
  private val indexHtmlLoader: IndexHtmlLoader,
) : suspend (PipelineContext<Unit, ApplicationCall>, Unit) -> Unit {
  override suspend fun invoke(call: PipelineContext<Unit, ApplicationCall>, subject: Unit) {
    val remoteAddress = call.context.request.remoteAddressOf()
    val blocked = clientRegistry.clients.values.any { it.isBlocked && it.ipAddress != null && it.ipAddress.address == remoteAddress?.address }
    if (blocked) {
      call.context.respond(HttpStatusCode.Forbidden)
      call.finish()
      return
    }
    if (call.context.request.path() == "/" || call.context.request.path() == "/index.html") {
      // A missing address becomes an empty string, so the placeholder is removed rather than left
      // in the page.
      val page = indexHtmlLoader.indexHtml
        .replace("STREAM_ADDRESS", indexHtmlLoader.streamAddress ?: "")
        .replace("JPEG_FALLBACK_ADDRESS", indexHtmlLoader.jpegFallbackAddress ?: "")
      call.context.respondText(page, ContentType.Text.Html)
      call.finish()
    }
  }
}
