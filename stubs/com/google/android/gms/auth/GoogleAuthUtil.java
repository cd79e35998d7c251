// Stands in for com.google.android.gms.auth.GoogleAuthUtil (play-services-auth-base, served), whose token calls
// go to Google Play services, which is absent here: the served class is left out of target/classes
// (pom.xml, property replaced.classes) and this one takes its place, with the two members that
// google-api-client-android's GoogleAccountCredential calls. Play services is the authenticator of the
// device's "com.google" accounts; here the device's AccountManager is asked for the account and its token
// for the scope ("oauth2:<scopes>", the account manager's token type for Google accounts), so a token is given
// only for an account and scope that a test's own call put there.
package com.google.android.gms.auth;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;
import android.content.Context;

import java.io.IOException;
import java.util.Arrays;

public final class GoogleAuthUtil {
    public static final String GOOGLE_ACCOUNT_TYPE = "com.google";

    private GoogleAuthUtil() {
    }

    public static String getToken(Context context, String accountName, String scope)
            throws IOException, UserRecoverableAuthException, GoogleAuthException {
        Account account = new Account(accountName, GOOGLE_ACCOUNT_TYPE);
        AccountManager manager = AccountManager.get(context.getApplicationContext());
        if (!Arrays.asList(manager.getAccountsByType(GOOGLE_ACCOUNT_TYPE)).contains(account)) {
            throw new GoogleAuthException("BadUsername");
        }
        // "oauth2:" and the scopes, space-separated (GoogleAccountCredential puts a space after the colon)
        String tokenType = scope.startsWith("oauth2:")
                ? "oauth2:" + String.join(" ", scope.substring("oauth2:".length()).trim().split("\\s+")) : scope;
        String token;
        try {
            token = manager.blockingGetAuthToken(account, tokenType, true);
        } catch (OperationCanceledException | AuthenticatorException e) {
            throw new GoogleAuthException(e);
        }
        if (token == null) {
            throw new GoogleAuthException("NeedPermission");
        }
        return token;
    }

    public static void clearToken(Context context, String token) throws GoogleAuthException, IOException {
        AccountManager.get(context.getApplicationContext()).invalidateAuthToken(GOOGLE_ACCOUNT_TYPE, token);
    }
}
