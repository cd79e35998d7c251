/*
 * Keeps the height of an upgrade screen's padding view in step with the screen's other sections on
 * every global layout pass. activityType picks a cast of the activity, and the code reads measured
 * heights from that activity's binding. It subtracts them from a container height, applies fixed
 * dp adjustments and a floor, then lowers the result when the remote configuration's
 * disableSubscribe flag is set. It writes the layout params only when the computed height differs
 * from the current one.
 */
package app.tvremote.callbacks

import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import app.util.AppUtils
import solmenia.app.tvremote.helpers.RemoteConfig2
import solmenia.app.tvremote.ui.activities.UpgradePremiumActivity
import solmenia.app.tvremote.ui.activities.UpgradePremiumOptionsActivity
import solmenia.app.tvremote.ui.activities.UpgradePremiumSwitchActivity
import kotlin.math.max

/**
 * Sizes the padding view of an upgrade screen so that it takes up the height
 * left over by the other sections, with a minimum height.
 * 0 = [UpgradePremiumActivity], 1 = [UpgradePremiumOptionsActivity], else [UpgradePremiumSwitchActivity].
 */
class UpgradeLayoutListener(val activity: AppCompatActivity, val activityType: Int) : ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Runs after layout passes, so the measuredHeight values read here are those of the latest
     * measure pass.
     */
    override fun onGlobalLayout() {
        when (activityType) {
            0 -> {
                // The cast throws ClassCastException if activityType does not match the activity's
                // class, so both constructor arguments must agree.
                val activity = activity as UpgradePremiumActivity
                val measuredHeight = activity.binding.headerLayout.measuredHeight
                val closeMeasuredHeight = activity.binding.closeLayout.measuredHeight
                val listMeasuredHeight = activity.binding.reasonsLayout.measuredHeight
                val buttonsMeasuredHeight = activity.binding.buttonsLayout.measuredHeight
                var paddingHeight = measuredHeight - closeMeasuredHeight - listMeasuredHeight - buttonsMeasuredHeight

                val context = activity.applicationContext
                // The floor is densityDpi / 160 × 25. At 480 dpi that is 3.0 × 25 = 75 px, so any
                // smaller remainder becomes 75.
                paddingHeight = max((paddingHeight), ((context.resources.displayMetrics.densityDpi / 160f * 25.0f).toInt()))

                if (RemoteConfig2.holder.getInstance().disableSubscribe) {
                    // This runs after the floor, so with the flag set the height can end below it:
                    // at 480 dpi, 75 − 45 = 30 px.
                    paddingHeight = paddingHeight - (context.resources.displayMetrics.densityDpi / 160f * 15.0f).toInt()
                }

                val params = activity.binding.paddingView.layoutParams as LinearLayout.LayoutParams
                if (params.height == paddingHeight) return
                params.height = paddingHeight
                // Assigning the params back makes the view lay out again with the new height,
                // which runs this listener again; that run finds the height unchanged and returns.
                activity.binding.paddingView.layoutParams = params
            }
            1 -> {
                val activity = activity as UpgradePremiumOptionsActivity
                val measuredHeight = activity.binding.contentLayout.measuredHeight
                val benefitsMeasuredHeight = activity.binding.reasonsLayout.measuredHeight
                val carouselMeasuredHeight = activity.binding.closeLayout.measuredHeight
                val buttonsMeasuredHeight = activity.binding.buttonsLayout.measuredHeight
                var paddingHeight = measuredHeight - benefitsMeasuredHeight - carouselMeasuredHeight - buttonsMeasuredHeight

                val context = activity.applicationContext
                // The 70 dp come off before the 40 dp floor, so they alone never push the height
                // under that floor.
                paddingHeight = paddingHeight - AppUtils.dpToPx(context, 70.0f).toInt()

                paddingHeight = max((paddingHeight), AppUtils.dpToPx(context, 40.0f).toInt())

                if (RemoteConfig2.holder.getInstance().disableSubscribe) {
                    // This reduction follows the floor, so with the flag set the result can end
                    // well under 40 dp.
                    paddingHeight = paddingHeight - AppUtils.dpToPx(context, 95.0f).toInt()
                }

                val params = activity.binding.paddingView.layoutParams as LinearLayout.LayoutParams
                if (params.height == paddingHeight) return
                params.height = paddingHeight
                // As in the first branch, this write lays the view out again, and the next run
                // returns at the equality check.
                activity.binding.paddingView.layoutParams = params
            }
            else -> {
                // Any activityType other than 0 and 1 lands here, so the activity must be an
                // UpgradePremiumSwitchActivity.
                val activity = activity as UpgradePremiumSwitchActivity
                val measuredHeight = activity.binding.headerLayout.measuredHeight
                val listMeasuredHeight = activity.binding.contentLayout.measuredHeight
                val switchMeasuredHeight = activity.binding.trialLayout.measuredHeight
                val buttonsMeasuredHeight = activity.binding.footerLayout.measuredHeight
                // This is the same computation as the options screen, but headerLayout is the
                // total, and trialLayout and footerLayout are among the sections subtracted.
                var paddingHeight = measuredHeight - listMeasuredHeight - switchMeasuredHeight - buttonsMeasuredHeight

                val context = activity.applicationContext
                paddingHeight = paddingHeight - AppUtils.dpToPx(context, 70.0f).toInt()

                paddingHeight = max((paddingHeight), AppUtils.dpToPx(context, 40.0f).toInt())

                if (RemoteConfig2.holder.getInstance().disableSubscribe) {
                    paddingHeight = paddingHeight - AppUtils.dpToPx(context, 95.0f).toInt()
                }

                val params = activity.binding.paddingView.layoutParams as LinearLayout.LayoutParams
                if (params.height == paddingHeight) return
                params.height = paddingHeight
                activity.binding.paddingView.layoutParams = params
            }
        }
    }
}
