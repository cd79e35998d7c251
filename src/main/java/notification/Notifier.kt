/*
 * Builds the ongoing notification that keeps the mirroring service in the foreground. On Android O
 * and later the builder names CHANNEL_ID, so the channel from createChannel has to exist by the
 * time showForeground runs.
 */
package notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.os.Build

/**
 * The foreground notification of the mirroring service. Mode 1: ready, mode 2: streaming.
 */
class Notifier(private val context: Context) {
    @JvmField
    val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    fun createChannel() {
        // Notification channels exist only from API 26, so older devices skip this step and use
        // the channel-less builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, "Screen mirroring", NotificationManager.IMPORTANCE_LOW))
        }
    }

    fun showForeground(service: Service, mode: Int) {
        // The title and icon come from the app's own label and launcher icon.
        val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) Notification.Builder(context, CHANNEL_ID) else Notification.Builder(context)
        val notification = builder
            .setSmallIcon(context.applicationInfo.icon)
            .setContentTitle(context.applicationInfo.loadLabel(context.packageManager))
            .setContentText(if (mode == 2) "Mirroring the screen" else "Ready to mirror the screen")
            .setOngoing(true)
            .build()
        // A fixed id means repeated calls update the same notification instead of adding another.
        service.startForeground(NOTIFICATION_ID, notification)
    }

    companion object {
        const val CHANNEL_ID = "screen_mirror"
        const val NOTIFICATION_ID = 10
    }
}
