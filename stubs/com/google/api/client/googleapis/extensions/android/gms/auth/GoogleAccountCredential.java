// Stand-in for GoogleAccountCredential of google-api-client-android (not served): an OAuth 2
// credential for a Google account that puts a Bearer token from GoogleAuthUtil on each request.
package com.google.api.client.googleapis.extensions.android.gms.auth;

import android.accounts.Account;
import android.content.Context;

import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpRequestInitializer;

import java.io.IOException;
import java.util.Collection;

public class GoogleAccountCredential implements HttpRequestInitializer {
    private final Context context;
    private final String scope;
    private Account selectedAccount;

    public GoogleAccountCredential(Context context, String scope) {
        this.context = context;
        this.scope = scope;
    }

    public static GoogleAccountCredential usingOAuth2(Context context, Collection<String> scopes) {
        return new GoogleAccountCredential(context, "oauth2:" + String.join(" ", scopes));
    }

    public final GoogleAccountCredential setSelectedAccount(Account selectedAccount) {
        this.selectedAccount = selectedAccount;
        return this;
    }

    public final Account getSelectedAccount() {
        return selectedAccount;
    }

    public String getToken() throws IOException {
        try {
            return GoogleAuthUtil.getToken(context, selectedAccount, scope);
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    @Override
    public void initialize(HttpRequest request) {
        request.setInterceptor(r -> r.getHeaders().setAuthorization("Bearer " + getToken()));
    }
}
