/*
 * Carries the service's commands through an Intent as a single Parcelable. writeToParcel writes
 * the concrete class's simple name, followed by the wrapped Intent for IntentReceived. CREATOR
 * reads the name back and returns the matching object, or rebuilds IntentReceived from the Intent
 * that follows.
 */
package notification

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable

/**
 * What AppService is asked to do, sent as its "EXTRA_PARCELABLE" extra.
 */
sealed class ServiceAction : Parcelable {
    object Start : ServiceAction()
    object StartDelayed : ServiceAction()
    object StopProjection : ServiceAction()
    object StopAndRevoke : ServiceAction()
    object RevokePermission : ServiceAction()
    object Shutdown : ServiceAction()
    object Exit : ServiceAction()
    class IntentReceived(val intent: Intent) : ServiceAction()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // StopProjection, for example, writes "StopProjection", and createFromParcel matches on
        // exactly that string.
        dest.writeString(javaClass.simpleName)
        if (this is IntentReceived) dest.writeParcelable(intent, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ServiceAction> {
            override fun createFromParcel(source: Parcel): ServiceAction =
                when (val name = source.readString()) {
                    "IntentReceived" -> @Suppress("DEPRECATION") IntentReceived(source.readParcelable<Intent>(Intent::class.java.classLoader)!!)
                    else -> listOf(Start, StartDelayed, StopProjection, StopAndRevoke, RevokePermission, Shutdown, Exit)
                        .first { it.javaClass.simpleName == name }
                }

            override fun newArray(size: Int): Array<ServiceAction?> = arrayOfNulls(size)
        }
    }
}
