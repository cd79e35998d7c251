/*
 * Holds shared Sony TV state and the calls that use it. `connect` builds the service for a device
 * IP and then picks a path: it re-authenticates with a device id stored for that IP, or it makes a
 * new id and asks the user for a pairing code. `attemptAuth` registers. On a 200 with a Set-Cookie
 * header it keeps the cookie and saves the IP-to-id map as JSON under "sony_registered_id".
 * `launchApp`, `sendText` and `sendCommand` need that cookie, and the first two also need the
 * stored id for the connected device. Each one runs its request on the IO dispatcher inside a
 * Main-scope coroutine and only prints errors.
 */
package app.remote.pin

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.view.Gravity
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import sony.api.SonyServiceHolder
import app.cast.CastManager
import com.connectsdk.device.ConnectableDevice
import solmenia.android.tv.remote.R
import solmenia.app.tvremote.application.RemoteApplication
import solmenia.app.tvremote.models.SonyApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.media.PreferenceStore
import org.json.JSONObject
import app.util.AnalyticsHelper
import kotlin.math.min
import kotlin.random.Random

object SonyControllerHelper {
    @JvmField
    var service: SonyServiceHolder? = null
    @JvmField
    var sessionCookie: String? = null
    @JvmField
    var appList = emptyList<SonyApp>()
    /**
     * These defaults stay in use until an app list contains a matching title.
     */
    var netflixUri = "com.sony.dtv.com.netflix.ninja.com.netflix.ninja.MainActivity"
    var youtubeUri =
        "com.sony.dtv.com.google.android.youtube.tv.com.google.android.apps.youtube.tv.activity.ShellActivity"
    var primeVideoUri =
        "com.sony.dtv.com.amazon.amazonvideo.livingroom.com.amazon.ignition.IgnitionActivity"

    @JvmStatic
    fun attemptAuth(
        ipAddress: String,
        deviceId: String,
        pin: String,
        completion: ((Boolean, Throwable?) -> Unit)?
    ) {
        // `withContext` returns to Main, so `completion` always runs on the main thread; the scope
        // is not tied to any lifecycle.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val response = service?.let {
                    withContext(Dispatchers.IO) {
                        it.register(deviceId, pin)
                    }
                }
                try {
                    response?.let {
                        response.toString()
                        val sessionHeaders = response.headers().toMultimap()
                        // Only the first Set-Cookie value is kept; an empty list makes `first()`
                        // throw, and the inner catch reports that exception.
                        val values = sessionHeaders.get("set-cookie") as List<String>?
                        val sessionHeader = values?.first()
                        if (response.code() == 200 && sessionHeader != null) {
                            this@SonyControllerHelper.sessionCookie = sessionHeader
                            if (PreferenceStore.instance == null) {
                                PreferenceStore.instance = PreferenceStore()
                            }
                            // The copy is mutable so this IP's entry can be added or replaced
                            // before the map is written back.
                            val curMap = PreferenceStore.instance!!.sonyRegisteredIds().toMutableMap()
                            curMap.put(ipAddress, deviceId)
                            if (PreferenceStore.instance == null) {
                                PreferenceStore.instance = PreferenceStore()
                            }
                            // The whole map is rewritten as one JSON object string, so the ids for
                            // other IPs are kept.
                            PreferenceStore.instance!!.put(JSONObject(curMap).toString(), "sony_registered_id")
                            completion?.invoke(true, null)
                            return@launch
                        } else if (response.code() == 401) {
                            if (pin != "xxxx" && pin != "yyyy") {
                                completion?.invoke(false, Throwable("1001"))
                                return@launch
                            }
                        }
                    }
                    // Reached when there is no service, when the status is neither 200 nor 401, or
                    // when a 200 comes without a cookie.
                    completion?.invoke(false, Throwable("1002"))

                } catch (pe: Exception) {
                    pe.printStackTrace()
                    completion?.invoke(false, pe)
                }

            } catch (e: Exception) {
                e.printStackTrace()
                completion?.invoke(false, e)
            }
        }

    }

    @JvmStatic
    fun connect(
        context: Context,
        device: ConnectableDevice,
        completion: (Boolean, Throwable?) -> Unit
    ) {
        // Without an IP the `let` is skipped and `completion(false, null)` runs at the end.
        device.ipAddress?.let { ipAddress ->
            val serviceURL = "http://$ipAddress/"
            // Every `connect`, including the retry below, replaces the shared service with a new
            // one for this IP.
            this.service = SonyServiceHolder(serviceURL)

            AnalyticsHelper.logEvent("zz_sony_request_connect")

            if (PreferenceStore.instance == null) {
                PreferenceStore.instance = PreferenceStore()
            }
            val curMap = PreferenceStore.instance!!.sonyRegisteredIds()
            val curId = curMap.get(ipAddress)
            if (curId != null) {
                // attemp old session
                AnalyticsHelper.logEvent("zz_sony_request_old_session")
                // Re-uses the saved id with a fixed pin. On failure the saved id is dropped and
                // connect runs again from the start, which asks for a new pin.
                attemptAuth(ipAddress, curId, "1234") { it1: Boolean, throwable: Throwable? ->
                    if (it1 == true)
                        completion.invoke(it1, throwable)
                    else {
                        // `curMap` is the map read before this attempt, so removing the IP keeps
                        // every other stored id; the same `completion` is passed on and gets the
                        // pairing result.
                        PreferenceStore.instance!!.put(JSONObject(curMap - ipAddress).toString(), "sony_registered_id")
                        connect(context, device, completion)
                    }
                }
            } else {

                // `nextInt(1, 1000)` excludes 1000, so ids run from 1 to 999 and may repeat across
                // devices.
                val deviceId = Random.nextInt(1, 1000).toString()  // make random device id
                // This call is not awaited and has no completion, so the dialog below opens
                // whatever the result.
                attemptAuth(ipAddress, deviceId, "yyyy", null)

                // Firebase event names are limited to 40 characters
                val eventName = "zz_sony_show_input_pin".let { it.substring(0, min(40, it.length)) }
                val bundle = Bundle()
                RemoteApplication.instance.firebaseAnalytics.logEvent(eventName, bundle)

                // show the dialog to enter the pairing code
                val editText = EditText(context)
                editText.gravity = Gravity.CENTER
                editText.inputType = InputType.TYPE_CLASS_NUMBER
                val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                editText.requestFocus()
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)

                // The two buttons pass their arguments in different orders, which selects
                // different `PinDialogClickListener` constructors; reordering would pick another
                // constructor or fail to compile.
                val alertDialog = AlertDialog.Builder(context)
                    .setTitle(context.getString(R.string.enter_pairing_code_title))
                    .setMessage(context.getString(R.string.enter_pairing_code_message))
                    .setView(editText)
                    .setPositiveButton(context.getString(R.string.ok),
                        PinDialogClickListener(
                            editText, ipAddress, deviceId, completion, imm
                        )
                    )
                    .setNegativeButton(context.getString(R.string.cancel),
                        PinDialogClickListener(
                            imm, editText, ipAddress, deviceId, completion
                        )
                    )
                    .create()
                // Keeps the keyboard open while the dialog shows, since the numeric field is the
                // only input.
                alertDialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
                // The listener needs the created dialog, so it can only be attached after
                // `create()`.
                editText.setOnEditorActionListener(
                    PinEditorActionListener(
                        editText, ipAddress, deviceId, completion, alertDialog
                    )
                )
                alertDialog.show()
            }

            // Returns from `connect` itself, so the failure callback below runs only for a missing
            // IP.
            return
        }
        completion.invoke(false, null)
    }

    @JvmStatic
    fun launchApp(uri: String) {
        // The stored id is looked up by the currently connected device, not by the IP the service
        // was built for.
        val ipAddress = CastManager.connectedDevice?.ipAddress
        if (PreferenceStore.instance == null) {
            PreferenceStore.instance = PreferenceStore()
        }
        val curMap = PreferenceStore.instance!!.sonyRegisteredIds()
        val curId = curMap.get(ipAddress)
        val sessionCookie = this.sessionCookie

        // If any of the three is missing, nothing is sent and no analytics event is logged.
        if (ipAddress != null && sessionCookie != null && curId != null) {
            CoroutineScope(Dispatchers.Main).launch {
                try {
                    val response = service?.let {
                        withContext(Dispatchers.IO) {
                            it.launchApp(sessionCookie, curId, uri)
                        }
                    }
                    // The response is not checked, so a failed launch goes unreported.
                    response?.let {
                        response.toString()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Logged as soon as the request is scheduled, before its outcome is known.
            val eventName = "zz_send_launch_app".let { it.substring(0, min(40, it.length)) }
            val bundle = Bundle()
            RemoteApplication.instance.firebaseAnalytics.logEvent(eventName, bundle)
        }
    }

    /**
     * Sends one IRCC key code once a session cookie exists; errors are only printed.
     */
    @JvmStatic
    fun sendCommand(irCode: String) {
        // Unlike the other senders, this needs no stored device id.
        val sessionCookie = this.sessionCookie ?: return
        CoroutineScope(Dispatchers.Main).launch {
            try {
                service?.let {
                    withContext(Dispatchers.IO) {
                        it.sendCommand(sessionCookie, irCode)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    @JvmStatic
    fun sendText(text: String) {
        val ipAddress = CastManager.connectedDevice?.ipAddress
        if (PreferenceStore.instance == null) {
            PreferenceStore.instance = PreferenceStore()
        }
        val curMap = PreferenceStore.instance!!.sonyRegisteredIds()
        val curId = curMap.get(ipAddress)
        val sessionCookie = this.sessionCookie

        // Same requirements as `launchApp`: a connected IP, a cookie and a stored id for that IP.
        if (ipAddress != null && sessionCookie != null && curId != null) {
            CoroutineScope(Dispatchers.Main).launch {
                try {
                    val response = service?.let {
                        withContext(Dispatchers.IO) {
                            it.sendText(sessionCookie, curId, text)
                        }
                    }
                    response?.let {
                        response.toString()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            val eventName = "zz_send_text".let { it.substring(0, min(40, it.length)) }
            val bundle = Bundle()
            RemoteApplication.instance.firebaseAnalytics.logEvent(eventName, bundle)

        }
    }
}
