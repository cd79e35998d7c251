/*
 * Keeps one shared Roku client and sends key presses and app launches through it. Each send runs
 * on a new coroutine scope, so callers return at once. Until connect runs, client is null and
 * sends do nothing. sendKey and launchChannel also log an analytics event.
 */
package roku.helper

import android.os.Bundle
import solmenia.app.tvremote.application.RemoteApplication
import solmenia.app.tvremote.models.RokuChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.keys.MenuAction
import app.roku.client.RokuApiClient
import kotlin.math.min

object RokuRemoteHelper {
    @JvmField
    var client: RokuApiClient? = null
    var powerOn = true
    @JvmField
    var channels: List<RokuChannel> = emptyList()

    @JvmStatic
    fun connect(ipAddress: String) {
        // Port 8060 is the Roku External Control Protocol port. Connecting resets the power guess
        // to on and clears the cached channels.
        client = RokuApiClient("http://$ipAddress:8060/")
        powerOn = true
        channels = emptyList()
    }

    // Enviar tecla al Roku
    @JvmStatic
    fun sendKey(action: MenuAction) {
        // Event names are cut to 40 characters
        val name = "zz_send_key_press"
        // min stops substring from throwing on names shorter than 40; this name has 17 characters,
        // so it stays whole.
        val eventName = name.substring(0, min(40, name.length))
        val bundle = Bundle()
        RemoteApplication.instance.firebaseAnalytics.logEvent(eventName, bundle)

        CoroutineScope(Dispatchers.Main).launch {
            if (action != MenuAction.POWER_OFF) {
                client?.keypress(action.value)
            } else {
                // One power key alternates: from true it sends PowerOff, from false PowerOn then
                // Home, and each branch flips the flag.
                if (powerOn) {
                    client?.keypress("PowerOff")
                    powerOn = !powerOn
                } else {
                    client?.keypress("PowerOn")
                    client?.keypress("Home")
                    powerOn = !powerOn
                }
            }
        }
    }

    // The remote's app keys: the channel whose name, in lower case, is name, from the TV's channel list.
    @JvmStatic
    fun launchChannelNamed(name: String) {
        CoroutineScope(Job() + Dispatchers.IO).launch {
            // The lowercased channel name is compared with name as given, so name must already be
            // lower case; no match launches nothing.
            fetchChannels { list -> list.firstOrNull { it.name.lowercase() == name }?.let { launchChannel(it.id) } }
        }
    }

    // Lanzar canal en Roku con coroutines
    @JvmStatic
    fun launchChannel(channelId: String) {
        CoroutineScope(Job() + Dispatchers.IO).launch {
            try {
                client?.let { safeClient ->
                    withContext(Dispatchers.IO) {
                        safeClient.launchApp(channelId)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Event names are cut to 40 characters
        val name = "zz_send_launch_app"
        val eventName = name.substring(0, min(40, name.length))
        val bundle = Bundle()
        RemoteApplication.instance.firebaseAnalytics.logEvent(eventName, bundle)
    }
}
