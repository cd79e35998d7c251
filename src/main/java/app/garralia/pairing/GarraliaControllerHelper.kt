/*
 * Keeps one shared Garralia API client and auth token for a TV, and sends pairing, key presses,
 * text and app launches through them. connect builds the client, reuses a saved token if the TV
 * still accepts it, and then hands off to GarraliaPairedCallback. showPinDialog and submitPIN
 * finish pairing and save the new token in PreferenceStore. buttonPress, launchApp and sendText
 * only reach the TV once authToken is set, so connect or a successful submitPIN must come first.
 * Network calls run on Dispatchers.IO, while results are handled on Main, and init loads a bundled
 * app list into apps.
 */
package app.garralia.pairing

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.view.Gravity
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.google.gson.Gson
import solmenia.android.tv.remote.R
import solmenia.app.tvremote.application.RemoteApplication
import solmenia.app.tvremote.helpers.AlertDialogHelper
import solmenia.app.tvremote.models.GarraliaApp
import solmenia.app.tvremote.network.garralia.response.ItemPairing
import solmenia.app.tvremote.network.garralia.response.ListOfInputsResponse
import solmenia.app.tvremote.network.garralia.response.PairedResponse
import app.media.PreferenceStore
import app.util.ViewUtils
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.text.Normalizer
import java.util.concurrent.Executors
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.json.JSONObject
import garralia.api.ButtonPressCall
import garralia.api.ListOfInputsCall
import garralia.api.LaunchAppCall
import garralia.api.SubmitPinCall
import garralia.api.GarraliaApiClient

/**
 * Helper class for handling Garralia TV pairing, app launching, and key input.
 * Manages authentication tokens and persists them via PreferenceStore.
 */
object GarraliaControllerHelper {
    /**
     * Set by connect and read by every call below and by CancelPairingJob.
     */
    @JvmField
    var client: GarraliaApiClient? = null
    /**
     * Set when connect confirms a saved token or submitPIN accepts a PIN. While it is null, the
     * send methods skip the network call but still log analytics.
     */
    @JvmField
    var authToken: String? = null
    /**
     * Filled in init from the bundled raw resource, and left empty if that can't be read.
     */
    @JvmField
    var apps: List<GarraliaApp> = emptyList()

    /** Sends typed text one call after another, so characters reach the TV in typing order. */
    private val textSender = Executors.newSingleThreadExecutor()

    /**
     * Makes the client for the TV at ipAddress. A saved token that the TV still accepts is used
     * as is; otherwise pairing starts.
     */
    @JvmStatic
    fun connect(context: Context, ipAddress: String, completion: (Boolean, Throwable?) -> Unit) {
        // The client is stored before any check, so later calls go to this TV.
        val apiClient = GarraliaApiClient("https://$ipAddress:7345/")
        client = apiClient
        // Clears the previous TV's token so it is not sent to the new address.
        authToken = null
        if (PreferenceStore.instance == null) {
            PreferenceStore.instance = PreferenceStore()
        }
        // Tokens are keyed by IP address, and no entry means pairing must start.
        val token = PreferenceStore.instance!!.getTokenMap()[ipAddress]
        CoroutineScope(Dispatchers.Main).launch {
            var paired = false
            if (token != null) {
                try {
                    val response = withContext(Dispatchers.IO) {
                        // An authenticated request used only to test whether the TV still accepts
                        // the saved token.
                        ListOfInputsCall(token, apiClient).execute() as ListOfInputsResponse?
                    }
                    // Any other result, a null response or an exception leaves paired false.
                    if (response?.status?.result == "SUCCESS") {
                        authToken = token
                        paired = true
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // completion is called here only in the paired case, and the unpaired path is left to
            // GarraliaPairedCallback.
            GarraliaPairedCallback(context, ipAddress, completion).invoke(paired)
            if (paired) {
                completion(true, null)
            }
        }
    }

    fun saveToken(ipAddress: String, token: String) {
        // The shared store is created on first use
        if (PreferenceStore.instance == null) {
            PreferenceStore.instance = PreferenceStore()
        }
        // Copies the stored map so the tokens of other addresses are kept, then adds or replaces
        // this address's entry.
        val map = PreferenceStore.instance!!.getTokenMap().toMutableMap()
        map[ipAddress] = token
        if (PreferenceStore.instance == null) {
            PreferenceStore.instance = PreferenceStore()
        }
        // The whole map is written as one JSON object of address-to-token pairs under a single
        // key.
        val json = JSONObject(map).toString()
        PreferenceStore.instance!!.put(json, "garralia_connected_token")
    }

    fun showPinDialog(
        context: Context,
        pairing: ItemPairing,
        ipAdrr: String,
        onResult: (Boolean, Throwable?) -> Unit,
    ) {
        // take(40) keeps event names within the analytics length limit.
        val eventName = "zz_garralia_show_input_pin".take(40)
        val bundle = Bundle()
        RemoteApplication.instance.firebaseAnalytics.logEvent(eventName, bundle)

        val input = EditText(context).apply {
            gravity = Gravity.CENTER
            inputType = InputType.TYPE_CLASS_NUMBER
            requestFocus()
        }
        // Asks for the keyboard at once, and SOFT_INPUT_STATE_ALWAYS_VISIBLE below keeps it up
        // once the dialog window shows.
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT)

        // OK and Cancel each get their own listener, which receives the input field, the pairing
        // and onResult.
        val dialog = AlertDialog.Builder(context)
            .setTitle(context.getString(R.string.enter_pairing_code_title))
            .setMessage(context.getString(R.string.enter_pairing_code_message))
            .setView(input)
            .setPositiveButton(context.getString(R.string.ok), GarraliaPinSubmitListener(input, imm, context, pairing, ipAdrr, onResult))
            .setNegativeButton(context.getString(R.string.cancel), GarraliaCancelPinListener(imm, input, pairing, onResult))
            .create()

        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)

        // The keyboard's action key is handled too, so this listener also gets the dialog.
        input.setOnEditorActionListener(GarraliaPinEditorActionListener(input, context, pairing, ipAdrr, onResult, dialog))

        dialog.show()
    }

    @JvmStatic
    fun buttonPress(cmd: ArrayList<Int>) {

        // Without a token the press is dropped, though the analytics event below is still logged.
        if (authToken != null) {
            CoroutineScope(Dispatchers.Main).launch {
                try {
                    // If the client has been cleared by this point, nothing is sent.
                    val apiClient = client ?: return@launch
                    val token = authToken!!
                    // The whole key list goes out as one request, off the main thread.
                    withContext(Dispatchers.IO) { ButtonPressCall(authToken = token, keyList = cmd, client = apiClient).execute() }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // Logged on every call, whether or not the press was sent.
        val eventName = "zz_send_key_press".take(40)
        val bundle = Bundle()
        RemoteApplication.instance.firebaseAnalytics.logEvent(eventName, bundle)
    }

    @JvmStatic
    fun launchApp(app: GarraliaApp) {

        if (authToken != null) {
            CoroutineScope(Dispatchers.Main).launch {
                try {
                    val apiClient = client ?: return@launch
                    val token = authToken!!
                    withContext(
                        Dispatchers.IO) {
                        // nameSpace, appId and message come from the app entry, such as one from
                        // apps.
                        LaunchAppCall(
                            authToken = token,
                            nameSpace = app.nameSpace,
                            appId = app.appId,
                            message = app.message,
                            client = apiClient
                        ).execute()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        val eventName = "zz_send_launch_app".take(40)
        val bundle = Bundle()
        RemoteApplication.instance.firebaseAnalytics.logEvent(eventName, bundle)
    }

    @JvmStatic
    fun sendText(text: String) {
        // runBlocking on the single executor thread makes one string's characters all finish
        // before the next queued sendText starts.
        textSender.execute { runBlocking {
            // Decompose accented characters, then strip the accents
            val temp = Normalizer.normalize(text, Normalizer.Form.NFD)
            val stripped = ViewUtils.DIACRITICS_PATTERN.replace(temp, "")
            for (c in stripped) {
                // Each character goes out as the pair [0, code], so 'a' becomes [0, 97]. A
                // character outside the basic plane is two UTF-16 chars, and each is sent on its
                // own.
                val eventCodes: ArrayList<Int> = arrayListOf(0, c.code)
                // Each key press is sent and finished here before the next character, then this
                // delay adds spacing between characters.
                val apiClient = client
                // client and authToken are read again for each character, so a change partway
                // through a string applies at once. While either is null, characters are skipped
                // but still logged.
                val token = authToken
                if (apiClient != null && token != null) {
                    try {
                        ButtonPressCall(authToken = token, keyList = eventCodes, client = apiClient).execute()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                RemoteApplication.instance.firebaseAnalytics.logEvent("zz_send_key_press".take(40), Bundle())
                delay(100)
            }
        } }

        // Logged at once on the caller's thread, before the queued characters are sent.
        val eventName = "zz_send_text".take(40)
        val bundle = Bundle()
        RemoteApplication.instance.firebaseAnalytics.logEvent(eventName, bundle)
    }

    @JvmStatic
    fun submitPIN(
        context: Context,
        pin: String,
        pairing: ItemPairing,
        deviceName: String,
        onResult: (Boolean, Throwable?) -> Unit,
    ) {
        // Results are handled on Main, where the dialogs below are shown.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                // With no client the response is null, and the else branch reports failure.
                val response: PairedResponse? = client?.let {
                    withContext(
                        Dispatchers.IO) {
                        SubmitPinCall(
                            challengeType = pairing.challengeType,
                            pin = pin,
                            pairingToken = pairing.pairingToken,
                            client = it
                        ).execute() as PairedResponse?
                    }
                }
                if (response?.status?.result == "SUCCESS" && response.item != null) {
                    val item = response.item!!

                    // Set before saving so key presses work at once.
                    authToken = item.authToken

                    // Saved under deviceName, and connect finds it only if that equals the IP
                    // address it is given.
                    saveToken(deviceName, item.authToken)

                    val eventName = "zz_garralia_connected".take(40)
                    val bundle = Bundle()
                    RemoteApplication.instance.firebaseAnalytics.logEvent(eventName, bundle)

                    onResult(true, null)
                } else if (response?.status?.result == "PAIRING_DENIED") {

                    val eventName = "zz_garralia_wrongpin".take(40)
                    val bundle = Bundle()
                    RemoteApplication.instance.firebaseAnalytics.logEvent(eventName, bundle)

                    // The lambda passed here opens the PIN dialog again with the same pairing and
                    // callback, and onResult is not called on this path.
                    AlertDialogHelper.showDialog(
                        context,
                        context.getString(R.string.error),
                        context.getString(R.string.wrong_pin),
                        null, {
                            showPinDialog(context, pairing, deviceName, onResult)
                        }, 8
                    )
                } else {
                    // Any other status, including a null response, is a plain failure with no
                    // error.
                    onResult(false, null)
                }
            } catch (e: CancellationException) {
                // Rethrown so that cancelling the coroutine is not reported as a pairing failure.
                throw e
            } catch (e: Exception) {
                e.printStackTrace()
                onResult(false, e)
            }
        }
    }

    /**
     * Runs on first use of the object, reading the raw JSON resource line by line with line breaks
     * dropped.
     */
    init {
        val context = RemoteApplication.instance.applicationContext
        val inputStream: InputStream = context.resources.openRawResource(R.raw.viziotvapps)
        val reader = BufferedReader(InputStreamReader(inputStream))

        val stringBuilder = StringBuilder()
        var line: String?

        // Bundled app list; stays empty if the resource can't be read
        val json: String? = try {
            // use closes the reader even when reading throws.
            reader.use {
                while ((it.readLine().also { l -> line = l }) != null) {
                    stringBuilder.append(line)
                }
            }
            stringBuilder.toString()
        } catch (e: IOException) {
            null
        }

        if (json != null) {
            // Gson turns the JSON array into GarraliaApp entries, and apps then wraps that array
            // as a list.
            val scannedAppsList: Array<GarraliaApp> = Gson().fromJson(json, Array<GarraliaApp>::class.java)
           apps = scannedAppsList.asList()
        }
    }

}
