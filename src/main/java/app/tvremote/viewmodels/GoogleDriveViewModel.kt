/*
 * Signs the user into a Google account with read-only Drive access and lists one Drive folder at a
 * time as media items for the UI to observe. start picks the cached account or launches sign-in.
 * requestAccess launches a consent flow when the Drive scope is missing. initDrive builds the
 * Drive client, pushes the root onto the breadcrumb stacks and schedules fetchItems, which pages
 * through the folder listing on the IO dispatcher and publishes the result through LiveData.
 * pathIds and pathNames are shared state: start treats a non-empty stack as already connected and
 * skips signing in again.
 */
package app.tvremote.viewmodels

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential
import com.google.api.client.http.javanet.NetHttpTransport
import com.google.api.client.json.gson.GsonFactory
import com.google.api.services.drive.Drive
import solmenia.android.tv.remote.R
import solmenia.app.tvremote.application.RemoteApplication
import solmenia.app.tvremote.helpers.NDKNativeKeyHelper
import solmenia.app.tvremote.models.GoogleDriveItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.media.PreferenceStore

class GoogleDriveViewModel : ViewModel() {

    /**
     * Latest folder listing; each fetchItems run replaces it wholesale and never appends to it.
     */
    @JvmField val items = MutableLiveData<List<GoogleDriveItem>>()
    @JvmField val signedIn = MutableLiveData(false)
    @JvmField val accountEmail = MutableLiveData<String>()
    @JvmField val isLoading = MutableLiveData(false)
    @JvmField val isEmpty = MutableLiveData(false)
    @JvmField val isConnected = MutableLiveData(false)
    @JvmField val isRefreshing = MutableLiveData(false)
    @JvmField val progress = MutableLiveData(0.0)

    /**
     * Parallel breadcrumb stacks: initDrive appends the id "root" and the Drive menu title
     * together, so index i of pathIds is the folder titled by index i of pathNames.
     */
    @JvmField val pathIds = arrayListOf<String>()
    @JvmField val pathNames = arrayListOf<String>()
    @JvmField var signInClient: GoogleSignInClient? = null
    /**
     * Stays null until initDrive builds it successfully; while null, fetchItems does nothing.
     */
    @JvmField var drive: Drive? = null

    /**
     * Skips the consent flow only when the account already holds drive.readonly, and in that case
     * builds the client straight away.
     */
    fun requestAccess(
        context: Activity,
        googleAccount: GoogleSignInAccount,
        authorizationLauncher: ActivityResultLauncher<Intent>
    ) {
        if (!GoogleSignIn.hasPermissions(
                googleAccount,
                Scope("https://www.googleapis.com/auth/drive.readonly")
            )
        ) {
            val gso = GoogleSignInOptions.Builder()
                .requestEmail()
                .requestScopes(Scope("https://www.googleapis.com/auth/drive.readonly"))


            // Asks for a server auth code for the client ID from the native helper; false leaves
            // the refresh-token prompt unforced.
            gso.requestServerAuthCode(NDKNativeKeyHelper.holder.getInstance().getClientID(), false)

            // Pins the consent screen to the same account, but only when an email is present; a
            // null or empty email lets the user pick.
            if (googleAccount.email?.isNotEmpty() == true)
                gso.setAccountName(googleAccount.email!!)

            authorizationLauncher.launch(GoogleSignIn.getClient(context, gso.build()).signInIntent)
        } else {
            initDrive(context, googleAccount)
        }
    }

    /**
     * Must run on the main thread, since it sets LiveData values directly.
     */
    fun initDrive(context: Context, googleAccount: GoogleSignInAccount) {
        signedIn.value = true
        accountEmail.value = googleAccount.email
        val scopes = arrayListOf("https://www.googleapis.com/auth/drive.readonly")

        // Fall back to the stored auth code when the account carries none
        var serverAuthCode = googleAccount.serverAuthCode
        // The fallback reads a code stored by an earlier call; if the store returns null here, the
        // !! throws and initDrive stops before building the client.
        if (serverAuthCode == null) {
            if (PreferenceStore.instance == null) {
                PreferenceStore.instance = PreferenceStore()
            }
            serverAuthCode = PreferenceStore.instance!!
                .get(String::class.java, "google_server_auth_code")!! as String
        }
        if (PreferenceStore.instance == null) {
            PreferenceStore.instance = PreferenceStore()
        }
        // Writes the code back so that a later sign-in whose account carries no code can reuse it.
        PreferenceStore.instance!!.put(serverAuthCode, "google_server_auth_code")

        try {
            val credential = GoogleAccountCredential
                .usingOAuth2(context, scopes).apply {
                    setSelectedAccount(googleAccount.account)
                }
            // The googleapis.url system property can override the root URL; without it, Drive's
            // default endpoint is used.
            drive = Drive.Builder(NetHttpTransport(), GsonFactory(), credential)
                .setRootUrl(System.getProperty("googleapis.url", Drive.DEFAULT_ROOT_URL))
                .setApplicationName(context.resources.getString(R.string.app_name))
                .build()
        } catch (e: Exception) {
            // If building the credential or client throws, drive keeps its earlier value, and the
            // scheduled fetch does nothing when that value is null.
            e.printStackTrace()
        }
        // Seeds the breadcrumb with the root folder; the listing is fetched about 200 ms later on
        // the main looper, using whatever id is then on top of pathIds.
        pathIds.add("root")
        pathNames.add(context.getString(R.string.menu_google_drive))
        Handler(Looper.getMainLooper()).postDelayed({
            fetchItems(pathIds.lastOrNull())
        }, 200)
    }

    /**
     * Falls back to the Drive menu title when the breadcrumb is empty, for example before
     * initDrive has run.
     */
    fun getCurrentTitle() =
        pathNames.lastOrNull() ?: RemoteApplication.Companion.getInstance()
            .getString(R.string.menu_google_drive)

    /**
     * Holds only the most recent fetch; starting another replaces the reference.
     */
    @JvmField var fetchJob: Job? = null
    /**
     * Does nothing when drive is null, leaving isLoading and items untouched.
     */
    fun fetchItems(parentId: String?) {
        drive?.let {
            fetchJob = viewModelScope.launch {
                isLoading.value = true
                // Network calls run on the IO dispatcher; the assignments after this block resume
                // on viewModelScope's main thread.
                val res = withContext(Dispatchers.IO) {
                    val files = arrayListOf<GoogleDriveItem>()
                    var pageToken: String? = null
                    // Page through the folder's media and sub-folders
                    do {
                        try {
                            // Keeps only non-trashed children of parentId whose MIME type mentions
                            // image, video, audio or folder, sorted folders first and then by
                            // name, and requests only the listed fields.
                            val result = it.files().list()
                                .setQ("'$parentId' in parents and trashed = false and (mimeType contains 'image/' or mimeType contains 'video/' or mimeType contains 'audio/' or mimeType contains '.folder')")
                                .setSpaces("drive")
                                .setFields("nextPageToken, files(id, name, thumbnailLink, mimeType, fileExtension, permissions)")
                                .setOrderBy("folder,name")
                                .setPageToken(pageToken)
                                .execute()
                            for (file in result.files) {
                                files.add(
                                    GoogleDriveItem(
                                        file.id,
                                        file.name,
                                        file.thumbnailLink,
                                        file.mimeType,
                                        file.fileExtension,
                                        file.permissions,
                                    )
                                )
                            }
                            // A null nextPageToken ends the loop; for example, pages returning
                            // tokens t1, t2 and then null take three requests.
                            pageToken = result.nextPageToken
                        } catch (e: Exception) {
                            e.printStackTrace()
                            // A failed page ends paging but keeps the items already collected, so
                            // a partial listing can still be shown.
                            pageToken = null
                        }
                    } while (pageToken != null)
                    files
                }
                items.value = res
                isLoading.value = false
                // isEmpty is true both for an empty folder and for a listing whose first page
                // failed.
                isEmpty.value = res.isEmpty()
            }
        }
    }

    @JvmField var pendingJob: Job? = null
    fun start(
        activity: FragmentActivity,
        signInLauncher: ActivityResultLauncher<Intent>,
        permissionLauncher: ActivityResultLauncher<Intent>
    ) {
        // A non-empty breadcrumb means initDrive already ran, so only the connected flag is set
        // and no new sign-in starts.
        if (pathIds.size > 0) {
            isConnected.value = true
            return
        }
        // Requests Drive and Photos read-only scopes plus the email and a server auth code at
        // sign-in.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestServerAuthCode(NDKNativeKeyHelper.holder.getInstance().getClientID(), false)
            .requestScopes(
                Scope("https://www.googleapis.com/auth/drive.readonly"),
                Scope("https://www.googleapis.com/auth/photoslibrary.readonly")
            )
            .build()

        signInClient = GoogleSignIn.getClient(activity, gso)
        val acct = GoogleSignIn.getLastSignedInAccount(activity)
        // A cached account goes through requestAccess with the permission launcher; with none
        // cached, the full sign-in intent is launched on the sign-in launcher.
        if (acct != null) {
            requestAccess(activity, acct, permissionLauncher)
        } else {
            signInLauncher.launch(signInClient!!.signInIntent)
        }
    }
}
