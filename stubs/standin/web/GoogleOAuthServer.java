// Stand-in for Google's OAuth 2.0 token endpoint (POST https://www.googleapis.com/oauth2/v4/token):
// trades an authorization code for a fresh access token that lives an hour. A code is good once, as
// with the service. Any client id and secret are accepted.
package standin.web;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Base64;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import fi.iki.elonen.NanoHTTPD;

public final class GoogleOAuthServer extends StandinServer {
    public static final int EXPIRES_IN = 3600;

    private final SecureRandom random = new SecureRandom();
    private final Map<String, Long> tokens = new ConcurrentHashMap<>();
    private final Set<String> usedCodes = ConcurrentHashMap.newKeySet();

    public GoogleOAuthServer(int port) {
        super(port);
    }

    /** A new access token, good for EXPIRES_IN seconds. */
    public String issueToken() {
        byte[] bytes = new byte[32];
        random.nextBytes(bytes);
        String token = "ya29." + Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
        tokens.put(token, System.currentTimeMillis() + EXPIRES_IN * 1000L);
        return token;
    }

    public boolean isValid(String token) {
        Long expiry = token == null ? null : tokens.get(token);
        return expiry != null && System.currentTimeMillis() < expiry;
    }

    /** Whether an Authorization header carries a valid Bearer token. */
    public boolean isAuthorized(RecordedRequest request) {
        String auth = request.header("Authorization");
        return auth != null && auth.startsWith("Bearer ") && isValid(auth.substring(7).trim());
    }

    @Override
    protected NanoHTTPD.Response answer(RecordedRequest request) {
        if (!request.path.equals("/oauth2/v4/token")) {
            return null;
        }
        if (!request.method.equals("POST")) {
            return text(405, "Method Not Allowed");
        }
        String grantType = request.param("grant_type");
        if (grantType == null || grantType.isEmpty()) {
            return tokenError("unsupported_grant_type", "Invalid grant_type: ");
        }
        // Only the authorization_code grant is taken; a refresh_token grant, which the real
        // endpoint honours, gets unsupported_grant_type here, and no refresh_token is ever issued.
        if (!grantType.equals("authorization_code")) {
            return tokenError("unsupported_grant_type", "Invalid grant_type: " + grantType);
        }
        String code = request.param("code");
        if (code == null || code.isEmpty()) {
            return tokenError("invalid_request", "Missing required parameter: code");
        }
        if (!usedCodes.add(code)) {
            return tokenError("invalid_grant", "Bad Request");
        }
        JsonObject body = new JsonObject();
        body.addProperty("access_token", issueToken());
        body.addProperty("expires_in", EXPIRES_IN);
        body.addProperty("token_type", "Bearer");
        return json(200, body);
    }

    private static NanoHTTPD.Response tokenError(String error, String description) {
        JsonObject body = new JsonObject();
        body.addProperty("error", error);
        body.addProperty("error_description", description);
        return json(400, body);
    }
}
