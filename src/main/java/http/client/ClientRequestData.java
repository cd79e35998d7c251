package http.client;

import io.ktor.http.content.OutgoingContent;
import io.ktor.client.request.HttpRequestBuilder;



/**
 * Read-only view of a request being built: its builder, body, pipeline and headers.
 */
public interface ClientRequestData {
    HttpRequestBuilder getRequestBuilder();

    OutgoingContent getBody();

    ClientPipelinePhases getPipeline();

    android.support.v4.media.a_2 getHeaders();
}
