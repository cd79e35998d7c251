package http.client;


import kotlin.jvm.internal.Intrinsics;
import io.ktor.util.AttributeKey;
import io.ktor.util.Attributes;
import io.ktor.util.reflect.TypeInfo;


public final class ResponseTypeAttributes {
    public static final AttributeKey<TypeInfo> responseTypeKey = new AttributeKey<>("ResponseTypeAttributeKey");

    /**
     * A null type removes the key instead of storing null, so a later lookup finds no response
     * type at all.
     */
    public static final void setResponseType(ClientRequestData clientRequestData, TypeInfo responseTypeInfo) {
        Intrinsics.checkNotNullParameter(clientRequestData, "<this>");
        Attributes attributes = clientRequestData.getRequestBuilder().getAttributes();
        if (responseTypeInfo != null) {
            attributes.put(responseTypeKey, responseTypeInfo);
        } else {
            attributes.remove(responseTypeKey);
        }
    }
}
