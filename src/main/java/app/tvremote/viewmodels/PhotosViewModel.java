/*
 * Drives photo browsing for a signed-in account: sign-in, scope request, token exchange and paged
 * loading of media items, all published through LiveData fields the UI observes. startSignIn
 * creates the sign-in client, then either checks the photos scope through requestPhotosPermission
 * or launches the sign-in intent. When the scope is already granted, onSignedIn runs directly.
 * onSignedIn stores the server auth code, then either loads the first page with a still-valid
 * stored access token or exchanges the code for a new token. loadPhotos pages through results with
 * nextPageToken, and signOut clears the stored code, token and expiry; network calls run on the io
 * scheduler, deliver results on the main thread and are held in disposables until the model is
 * cleared.
 */
package app.tvremote.viewmodels;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.auth.BearerAuthInterceptor;
import app.tvremote.googlephotos.CallbackAdapter;
import app.media.PreferenceStore;

import solmenia.app.tvremote.application.RemoteApplication;
import solmenia.app.tvremote.helpers.NDKNativeKeyHelper;
import solmenia.app.tvremote.models.GGPhotoItem;
import solmenia.app.tvremote.models.GGPhotoList;
import solmenia.app.tvremote.network.GoogleApiService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.Observable;
import okhttp3.OkHttpClient;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public final class PhotosViewModel extends ViewModel {
    /**
     * Set by startSignIn; while it is null, signOut only logs its analytics event.
     */
    public GoogleSignInClient signInClient;
    /**
     * Paging cursor passed to listMedia; onSignedIn resets it to null, and each successful load
     * replaces it with the token from the response, even when that token is null.
     */
    public String nextPageToken;
    /**
     * Starts with no value, so loading a next page before a first page has succeeded fails the
     * null check in the success callback.
     */
    public final MutableLiveData<List<GGPhotoItem>> photos = new MutableLiveData<>();
    public final MutableLiveData<Boolean> signedIn = new MutableLiveData<>(Boolean.FALSE);
    public final MutableLiveData<String> accountEmail = new MutableLiveData<>();
    /**
     * Raised by onSignedIn before network work; the loadPhotos callbacks and signOut's success
     * listener lower it again.
     */
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>(Boolean.FALSE);
    public final MutableLiveData<Boolean> empty = new MutableLiveData<>(Boolean.FALSE);
    /**
     * Collects every Rx subscription made here, so onCleared can cancel them together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCleared() {
        // Disposing pending calls keeps their callbacks from writing to LiveData after the model
        // is gone.
        disposables.clear();
        super.onCleared();
    }

    /**
     * Checks whether the account already holds the read-only photos scope; if it does, control
     * goes straight to onSignedIn, otherwise a consent intent is launched and its result goes to
     * launcher.
     */
    public final void requestPhotosPermission(final Activity activity, final GoogleSignInAccount signInAccount, ActivityResultLauncher<Intent> launcher) {
        if (!GoogleSignIn.hasPermissions(signInAccount, new Scope("https://www.googleapis.com/auth/photoslibrary.readonly"))) {
            GoogleSignInOptions.Builder builder = new GoogleSignInOptions.Builder()
                    .requestEmail()
                    .requestScopes(new Scope("https://www.googleapis.com/auth/photoslibrary.readonly"));
            NDKNativeKeyHelper instance = NDKNativeKeyHelper.holder.getInstance();
            Intrinsics.checkNotNull(instance);
            // Asks for a server auth code for the client ID, so that onSignedIn can exchange it
            // for an access token; false means no forced refresh-token consent.
            builder.requestServerAuthCode(instance.getClientID(), false);
            Intrinsics.checkNotNullExpressionValue(builder, "Builder()\n              …e!!.getClientID(), false)");
            // Presetting the account name steers the consent screen to the account that is already
            // signed in.
            if (signInAccount.getEmail() != null && !TextUtils.isEmpty(signInAccount.getEmail())) {
                String email = signInAccount.getEmail();
                Intrinsics.checkNotNull(email);
                builder.setAccountName(email);
            }
            Intent intent = GoogleSignIn.getClient(activity, builder.build()).getSignInIntent();
            launcher.launch(intent);
        } else {
            onSignedIn(activity, signInAccount);
        }
    }

    @SuppressLint("CheckResult")
    public final void loadPhotos(final boolean nextPage) {
        // The store singleton is created lazily, and every access in this class repeats this check
        // first.
        if (PreferenceStore.instance == null) {
            PreferenceStore.instance = new PreferenceStore();
        }
        PreferenceStore instance = PreferenceStore.instance;
        Intrinsics.checkNotNull(instance);
        // A stored access token must exist or the null check throws; the bearer interceptor
        // attaches it to each request.
        Object storedToken = instance.get(String.class, "google_access_token");
        Intrinsics.checkNotNull(storedToken);
        String token = (String) storedToken;
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        BearerAuthInterceptor intr = new BearerAuthInterceptor(token);
        httpClient.addInterceptor(intr);
        // A new client is built on each call, and its base URL can be overridden through the
        // photoslibrary.url system property.
        Object responseViewModel = new Retrofit.Builder().client(httpClient.build())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create()).baseUrl(System.getProperty("photoslibrary.url", "https://photoslibrary.googleapis.com/"))
                .build().create(GoogleApiService.class);
        Intrinsics.checkNotNullExpressionValue(responseViewModel, "retrofit.create(GoogleApiService::class.java)");
        // subscribeOn runs the request on the io scheduler, and observeOn delivers results on the
        // main thread, where LiveData setValue must be called.
        Observable call = ((GoogleApiService) responseViewModel).listMedia(nextPageToken).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());

        disposables.add(call.subscribe(new CallbackAdapter(7, new Function1<GGPhotoList, Unit>() {
            @Override
            public Unit invoke(GGPhotoList gpMediaList) {
                // Appends to the current list: with 20 items shown and 20 returned, the new value
                // holds 40, posted as a fresh mutable copy.
                if (nextPage) {
                    List<GGPhotoItem> list = photos.getValue();
                    Intrinsics.checkNotNull(list);
                    List toList = CollectionsKt.toMutableList((Collection) list);
                    CollectionsKt.addAll(toList, gpMediaList.getMediaItems());
                    photos.setValue(toList);
                } else {
                    // A first page replaces the list and sets empty from the size of that page.
                    photos.setValue(gpMediaList.getMediaItems());
                    empty.setValue(gpMediaList.getMediaItems().isEmpty());
                }
                nextPageToken = gpMediaList.getNextPageToken();
                loading.setValue(false);
                return Unit.INSTANCE;
            }
        }), new CallbackAdapter(8, new Function1<Throwable, Unit>() {
            @Override
            public Unit invoke(Throwable throwable) {
                loading.setValue(false);
                // Only a failed first page marks the list empty; a failed next page keeps the
                // items already shown.
                if (!nextPage) {
                    empty.setValue(true);
                }
                throwable.printStackTrace();
                return Unit.INSTANCE;
            }
        })));
    }

    /**
     * Marks the model signed in, settles which server auth code to use, and then loads photos or
     * exchanges the code for a token.
     */
    public final void onSignedIn(Context context, final GoogleSignInAccount googleAccount) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(googleAccount, "googleAccount");
        signedIn.setValue(true);
        accountEmail.setValue(googleAccount.getEmail());
        // If this sign-in brought no code, the code stored earlier is used instead, and it must
        // exist or the null check throws.
        String authCode = googleAccount.getServerAuthCode();
        if (authCode == null) {
            if (PreferenceStore.instance == null) {
                PreferenceStore.instance = new PreferenceStore();
            }
            PreferenceStore instance = PreferenceStore.instance;
            Intrinsics.checkNotNull(instance);
            Object storedCode = instance.get(String.class, "google_server_auth_code");
            Intrinsics.checkNotNull(storedCode);
            authCode = (String) storedCode;
        }
        if (PreferenceStore.instance == null) {
            PreferenceStore.instance = new PreferenceStore();
        }
        PreferenceStore instance = PreferenceStore.instance;
        Intrinsics.checkNotNull(instance);
        // Stores whichever code is chosen, so a later sign-in without a fresh code can reuse it.
        instance.put(authCode, "google_server_auth_code");
        // With a code present the work continues; when the code equals the empty string, the
        // method ends in signOut.
        if (!Intrinsics.areEqual(authCode, "")) {
            loading.setValue(true);
            empty.setValue(false);
            if (PreferenceStore.instance == null) {
                PreferenceStore.instance = new PreferenceStore();
            }
            instance = PreferenceStore.instance;
            Intrinsics.checkNotNull(instance);
            Object storedToken = instance.get(String.class, "google_access_token");
            Intrinsics.checkNotNull(storedToken);
            String accessToken = (String) storedToken;
            boolean tokenValid;
            long now;
            if (!Intrinsics.areEqual(accessToken, "")) {
                // The token counts as valid only while elapsedRealtime, in milliseconds since
                // boot, is below the stored expiry, so the expiry must be recorded on that same
                // clock; the expiry of 0 written by signOut always fails this test.
                now = SystemClock.elapsedRealtime();
                if (PreferenceStore.instance == null) {
                    PreferenceStore.instance = new PreferenceStore();
                }
                PreferenceStore prefService = PreferenceStore.instance;
                Intrinsics.checkNotNull(prefService);
                Object expiry = prefService.get(long.class, "google_token_expired");
                Intrinsics.checkNotNull(expiry);
                tokenValid = now < ((Number) expiry).longValue();
            } else {
                tokenValid = false;
            }

            if (tokenValid) {
                // Resets paging so that the reload starts from the first page.
                nextPageToken = null;
                loadPhotos(false);
            } else {
                // The token exchange uses a separate Retrofit instance without the bearer
                // interceptor, with its base URL overridable through googleapis.url.
                Object service = new Retrofit.Builder().addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create()).baseUrl(System.getProperty("googleapis.url", "https://www.googleapis.com/")).build()
                        .create(GoogleApiService.class);
                Intrinsics.checkNotNullExpressionValue(service, "retrofit.create(GoogleApiService::class.java)");
                GoogleApiService gResponseViewModel = (GoogleApiService) service;
                NDKNativeKeyHelper.InstanceHolder keyHelpers = NDKNativeKeyHelper.holder;
                NDKNativeKeyHelper keyHelper = keyHelpers.getInstance();
                Intrinsics.checkNotNull(keyHelper);
                String clientId = keyHelper.getClientID();
                NDKNativeKeyHelper secretHelper = keyHelpers.getInstance();
                Intrinsics.checkNotNull(secretHelper);
                // Exchanges the auth code under the authorization_code grant, using the client ID
                // and secret from the key helper.
                Observable signInCall = gResponseViewModel.token("authorization_code", clientId, secretHelper.getClientSecret(), "", authCode).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());

                // Success and failure go to SaveTokenHandler and ShowErrorHandler, each of which
                // is given this model.
                disposables.add(signInCall.subscribe(new CallbackAdapter(10, new SaveTokenHandler(this)),
                        new CallbackAdapter(11, new ShowErrorHandler(this, context))));
            }
            return;
        }
        signOut(context);
    }

    public final void signOut(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // event names are capped at 40 characters
        String eventName = "zz_gg_photos_log_out".substring(0, Math.min(40, 20));
        Intrinsics.checkNotNullExpressionValue(eventName, "this as java.lang.String…ing(startIndex, endIndex)");
        Bundle params = new Bundle();
        FirebaseAnalytics analytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
        // The application must have set its analytics field; otherwise this throws before any
        // sign-out work happens.
        if (analytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            throw null;
        }

        analytics.logEvent(eventName, params);
        // Without a client from startSignIn, nothing past the analytics event takes place.
        GoogleSignInClient client = signInClient;
        if (client != null) {
            Task task = client.signOut();
            if (task != null) {
                // On success the stored code, token and expiry are cleared and all three flags are
                // reset, so a later onSignedIn finds no valid token.
                Task successTask = task.addOnSuccessListener(new CallbackAdapter(9, new Function1<Void, Unit>() {
                    @Override
                    public Unit invoke(Void aVoid) {
                        if (PreferenceStore.instance == null) {
                            PreferenceStore.instance = new PreferenceStore();
                        }
                        PreferenceStore instance = PreferenceStore.instance;
                        if (instance != null) {
                            instance.put("", "google_server_auth_code");
                        }
                        if (PreferenceStore.instance == null) {
                            PreferenceStore.instance = new PreferenceStore();
                        }
                        instance = PreferenceStore.instance;
                        if (instance != null) {
                            instance.put("", "google_access_token");
                        }
                        if (PreferenceStore.instance == null) {
                            PreferenceStore.instance = new PreferenceStore();
                        }
                        instance = PreferenceStore.instance;
                        if (instance != null) {
                            instance.put(0L, "google_token_expired");
                        }
                        signedIn.setValue(false);
                        empty.setValue(false);
                        loading.setValue(false);
                        return Unit.INSTANCE;
                    }
                }));
                if (successTask != null) {
                    // A failed sign-out is reported through ErrorDialogListener, bound to the
                    // given context.
                    successTask.addOnFailureListener(new ErrorDialogListener(context, 1));
                }
            }
        }
    }

    public final void startSignIn(final FragmentActivity activity, ActivityResultLauncher<Intent> resultLauncher, ActivityResultLauncher<Intent> permissionLauncher) {
        Intrinsics.checkNotNullParameter(resultLauncher, "resultLauncher");
        Intrinsics.checkNotNullParameter(permissionLauncher, "permissionLauncher");
        // signedIn starts as FALSE, so this null check holds, and a model that is already signed
        // in ignores the call.
        Boolean alreadySignedIn = signedIn.getValue();
        Intrinsics.checkNotNull(alreadySignedIn);
        if ((Boolean) alreadySignedIn) {
            return;
        }
        GoogleSignInOptions.Builder builder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail();
        NDKNativeKeyHelper keyHelper = NDKNativeKeyHelper.holder.getInstance();
        Intrinsics.checkNotNull(keyHelper);
        // Requests the read-only drive and photos scopes together with a server auth code.
        GoogleSignInOptions signInOptions = builder.requestServerAuthCode(keyHelper.getClientID(), false)
                .requestScopes(new Scope("https://www.googleapis.com/auth/drive.readonly"),
                        new Scope("https://www.googleapis.com/auth/photoslibrary.readonly")).build();
        Intrinsics.checkNotNullExpressionValue(signInOptions, "Builder(GoogleSignInOpti…   )\n            .build()");
        signInClient = GoogleSignIn.getClient(activity, signInOptions);
        // A remembered account skips the account picker and goes on to the scope check; otherwise
        // resultLauncher receives the sign-in result.
        GoogleSignInAccount googleAccount = GoogleSignIn.getLastSignedInAccount(activity);
        if (googleAccount != null) {
            requestPhotosPermission(activity, googleAccount, permissionLauncher);
        } else {
            GoogleSignInClient client = signInClient;
            Intrinsics.checkNotNull(client);
            Intent signInIntent = client.getSignInIntent();
            resultLauncher.launch(signInIntent);
        }
    }
}
