/*
 * Tracks cast-screen visibility in LiveData, puts a connect-failure hook into CastManager's shared
 * static callback and removes it in onCleared. reset runs that hook while tearing down the media
 * server, launch session and connection. fetchGoogleToken reuses a stored access token that has
 * not expired and otherwise requests a new one through Retrofit and RxJava. TokenSaver stores the
 * token and its expiry, and ErrorLogger prints failures.
 */
package app.tvremote.viewmodels;

import android.annotation.SuppressLint;
import android.os.SystemClock;

import app.cast.CastManager;
import app.media.PreferenceStore;
import app.tvremote.googlephotos.CallbackAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import solmenia.app.tvremote.helpers.NDKNativeKeyHelper;
import solmenia.app.tvremote.models.GGToken;
import solmenia.app.tvremote.network.GoogleApiService;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class GoogleAuthViewModel extends ViewModel {

    public MutableLiveData<Boolean> castActive;
    public MutableLiveData<Boolean> mediaVisible;
    public MutableLiveData<Boolean> controlsVisible;
    public boolean loading;
    public boolean autoConnect;
    public int castMode;
    public boolean ready;
    /**
     * Kept so onCleared can tell whether CastManager still points at this instance's hook.
     */
    private final Function0<Unit> connectFailedHook;

    public GoogleAuthViewModel() {
        castActive = new MutableLiveData<>(false);
        mediaVisible = new MutableLiveData<>(false);
        controlsVisible = new MutableLiveData<>(false);
        autoConnect = true;
        castMode = 1;

        // Assigning the static callback replaces any hook installed earlier, so only the most
        // recently built instance hides its panes on a connection failure.
        CastManager.connectFailedCallback = connectFailedHook = new Function0<Unit>() {
            @Override
            public Unit invoke() {
                mediaVisible.setValue(false);
                controlsVisible.setValue(false);
                return Unit.INSTANCE;
            }
        };
    }

    @Override
    protected void onCleared() {
        // Compared by identity, so clearing an older instance leaves alone a hook that a newer
        // instance has since installed.
        if (CastManager.connectFailedCallback == connectFailedHook) {
            CastManager.connectFailedCallback = null;
        }
        super.onCleared();
    }

    public final void reset() {
        // The shared hook runs first, hiding the panes of whichever instance installed it, before
        // the connection is torn down.
        if (CastManager.connectFailedCallback != null) {
            CastManager.connectFailedCallback.invoke();
        }
        if (CastManager.mediaServer != null) {
            CastManager.mediaServer.stop();
            CastManager.mediaServer = null;
        }
        if(CastManager.launchSession != null){
            CastManager.launchSession.close(null);
        }
        // The session and media control are cleared whether or not a session existed, so
        // CastManager holds no stale references when disconnect runs.
        CastManager.launchSession = null;
        CastManager.mediaControl = null;

        CastManager.disconnect();
        castActive.setValue(false);
    }

    @SuppressLint("CheckResult")
    public static void fetchGoogleToken(String getExchange) {
        if (PreferenceStore.instance == null) {
            PreferenceStore.instance = new PreferenceStore();
        }
        String token = PreferenceStore.instance.get(String.class, "google_access_token");
        // A stored token is reused until it expires
        if (!token.equals("")
                && SystemClock.elapsedRealtime() < PreferenceStore.instance.get(long.class, "google_token_expired")) {
            return;
        }

        Retrofit retrofit = new Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(System.getProperty("googleapis.url", "https://www.googleapis.com/"))
                .build();
        GoogleApiService apiService = retrofit.create(GoogleApiService.class);
        // Exchanges the authorization code using the client ID and secret from the native key
        // helper, with an empty string as the fourth argument. The request runs on the IO
        // scheduler, and both callbacks arrive on the main thread: TokenSaver on success and
        // ErrorLogger on failure.
        apiService.token("authorization_code",
                        NDKNativeKeyHelper.holder.getInstance().getClientID(),
                        NDKNativeKeyHelper.holder.getInstance().getClientSecret(),
                        "",
                        getExchange
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CallbackAdapter(17, TokenSaver.INSTANCE), new CallbackAdapter(18,
                        ErrorLogger.INSTANCE));
    }

    /**
     * Stores a fetched token in PreferenceStore: first the access token, then an expiry deadline
     * on the elapsedRealtime clock, which fetchGoogleToken checks.
     */
    public static final class TokenSaver extends Lambda<Unit> implements Function1<GGToken, Unit>  {
        public static final TokenSaver INSTANCE = new TokenSaver();

        public TokenSaver() {
            super(1);
        }

        @Override
        public Unit invoke(GGToken token) {
            if (PreferenceStore.instance == null) {
                PreferenceStore.instance = new PreferenceStore();
            }
            PreferenceStore.instance.put(token.getAccess_token(), "google_access_token");
            if (PreferenceStore.instance == null) {
                PreferenceStore.instance = new PreferenceStore();
            }
            long elapsedRealtime = SystemClock.elapsedRealtime();
            // The deadline is the current time plus expires_in seconds in milliseconds. For
            // example, at an elapsed time of 5,000 ms with expires_in 3600, the stored value is
            // 5,000 + 3,600,000 = 3,605,000.
            PreferenceStore.instance.put(
                    elapsedRealtime + token.getExpires_in() * 1000L,
                    "google_token_expired"
            );
            return Unit.INSTANCE;
        }
    }

    /**
     * Only prints the stack trace, and leaves any stored token and expiry as they are.
     */
    public static final class ErrorLogger extends Lambda<Unit> implements Function1<Throwable, Unit> {
        public static final ErrorLogger INSTANCE = new ErrorLogger();

        public ErrorLogger() {
            super(1);
        }

        @Override
        public Unit invoke(Throwable it) {
            it.printStackTrace();
            return Unit.INSTANCE;
        }
    }
}
