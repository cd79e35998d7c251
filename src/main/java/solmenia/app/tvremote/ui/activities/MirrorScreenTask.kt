/*
 * Each time the timer fires while the activity's last service message reports streaming, the task
 * pushes the current frame to the activity's local image server. It then asks the connected Roku
 * device to show that image by URL. The URL combines the first non-loopback IPv4 address, the
 * configured server port and the current time, so every run requests a distinct path.
 */
package solmenia.app.tvremote.ui.activities

import app.cast.CastManager
import com.connectsdk.core.MediaInfo
import com.connectsdk.service.RokuService
import solmenia.android.tv.remote.R
import solmenia.app.tvremote.application.RemoteApplication
import app.util.AppUtils
import app.screenstream.capture.FrameSource
import java.net.NetworkInterface
import java.util.Collections

class MirrorScreenTask(private val activity: MainActivity) : java.util.TimerTask() {
    override fun run() {
        val msg = activity.lastServiceMessage
        if(msg != null && msg.isStreaming) {
            CastManager.rokuMirrorState++
            FrameSource.active?.let { activity.rokuServer?.writeImage(it.frames.value) }
            val app = RemoteApplication.instance;
            val serverPort = app.resources.getInteger(R.integer.roku_server_port)
            val currentTime = System.currentTimeMillis()
            var currentIP = ""
            try {
                val interfaces = Collections.list(NetworkInterface.getNetworkInterfaces())
                networkFor@ for(networkInterface in interfaces) {
                    val addresses = networkInterface.inetAddresses
                    addressFor@ while(addresses.hasMoreElements()) {
                        val inetAddress = addresses.nextElement()
                        if (!inetAddress.isLoopbackAddress) {
                            val address = AppUtils.getIpv4Address(inetAddress);
                            if(address != null) {
                                currentIP = address
                                // The labeled break leaves both loops at the first match, so the
                                // order of the interfaces decides which address is used.
                                break@networkFor
                            }

                        }
                    }
                }
            }
            catch(e : Exception) {}


            val url = "http://" + currentIP + ":" + serverPort + "/" + currentTime + ".png"

            val mediaInfo = MediaInfo.Builder(url, "image/jpeg")
                .setTitle("Mirror Screen").build()
            val connectedDevice = CastManager.connectedDevice;
            val displayControl =
                connectedDevice?.getCapability(RokuService::class.java)
            // Nothing is sent if no device is connected or the device lacks the RokuService
            // capability.
            displayControl?.displayImage(
                mediaInfo,
                CastManager.rokuMirrorListener
            )
        }
    }
}
