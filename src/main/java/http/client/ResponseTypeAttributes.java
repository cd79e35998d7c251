/*
 * Records on a request which response type is expected, storing it in the request builder's
 * attributes under one shared key.
 */
package http.client;

import attributes.AttributeKey;
import attributes.Attributes;

import kotlin.jvm.internal.Intrinsics;

import types.ResponseTypeInfo;

public final class ResponseTypeAttributes {
    public static final AttributeKey<ResponseTypeInfo> responseTypeKey = new AttributeKey<>("ResponseTypeAttributeKey");

    public static final void setResponseType(ClientRequestData clientRequestData, ResponseTypeInfo responseTypeInfo) {
        Intrinsics.checkNotNullParameter(clientRequestData, "<this>");
        Attributes attributes = clientRequestData.getRequestBuilder().getAttributes();
        // A null type removes the key, so clearing overrides any earlier value instead of leaving
        // it in place.
        if (responseTypeInfo != null) {
            attributes.put(responseTypeKey, responseTypeInfo);
        } else {
            attributes.remove(responseTypeKey);
        }
    }
}
