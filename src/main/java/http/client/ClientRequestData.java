/*
 * Exposes a client request's builder, body, pipeline and headers; ResponseTypeAttributes reads the
 * builder's attributes through it.
 */
package http.client;

import content.OutgoingContent;

import request.RequestBuilder;

public interface ClientRequestData {
    RequestBuilder getRequestBuilder();

    OutgoingContent getBody();

    ClientPipelinePhases getPipeline();

    android.support.v4.media.a_2 getHeaders();
}
