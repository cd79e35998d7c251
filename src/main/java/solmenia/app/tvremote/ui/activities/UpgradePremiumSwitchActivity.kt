/*
 * Shows a single-plan upgrade screen whose period text states the price of whichever product
 * selectedSku names, the monthly product by default. Prices come from the billing client's
 * skuDetailsMap: onCreate renders them once, and each UpgradeInfoChangedEvent received while
 * started reruns updateViews and then updatePrices. The auto-renew switch, the close and confirm
 * buttons, LiveData updates and the delayed close-button task go to callback objects that are
 * handed this activity. updateViews has to run before updatePrices, because it may force
 * selectedSku to "onetime", which decides the price shown.
 */
package solmenia.app.tvremote.ui.activities

import android.app.AlertDialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import com.android.billingclient.api.SkuDetails

import app.binding.PlanDialogBinding
import app.media.CallbackClickListener
import app.observers.LambdaObserver
import app.tvremote.callbacks.SwitchSkuObserver
import app.tvremote.callbacks.SwitchUpgradeResultHandler
import app.tvremote.callbacks.UpgradeClickListener
import app.tvremote.callbacks.UpgradeLayoutListener
import app.tvremote.callbacks.UpgradeSwitchListener

import text.StringSlicer
import events.UpgradeInfoChangedEvent
import solmenia.android.tv.remote.R
import solmenia.app.tvremote.application.RemoteApplication
import solmenia.app.tvremote.billing.BillingClientLifecycle
import solmenia.app.tvremote.helpers.RemoteConfig2
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import common.TaskRunnable

class UpgradePremiumSwitchActivity : AppCompatActivity() {
    companion object {
        const val DEFAULT_VALUE : Int = 0
    }

    /**
     * Both ids are read once at construction; the !! throws if RemoteConfig2 has no instance yet.
     */
    val trialSku = RemoteConfig2.instance!!.trialSubscriptionId
    val monthlySku = RemoteConfig2.instance!!.monthlySubscriptionId
    /**
     * Starts on the monthly product; updatePrices shows the price for whatever this holds at the
     * time it runs.
     */
    @JvmField
    var selectedSku = monthlySku
    lateinit var binding : PlanDialogBinding
    lateinit var billingClientLifecycle: BillingClientLifecycle
    /**
     * Cleared at the end of the first onResume so the close button is hidden and delayed only once
     * per instance.
     */
    var waitingForDelay = true

    /**
     * Events reach onEvent only between this registration and the unregister in onStop.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UpgradeInfoChangedEvent) {
        // Order matters: selectedSku is settled before updatePrices picks the price text from it.
        updateViews()
        updatePrices(billingClientLifecycle.skuDetailsMap)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_upgrade_premium_switch)

        billingClientLifecycle = (application as RemoteApplication).billingClientLifecycle

        // Init UI
        updateViews()
        // The layout listener receives this activity and a code, and runs on every global layout
        // pass of headerLayout.
        binding.headerLayout.viewTreeObserver.addOnGlobalLayoutListener(UpgradeLayoutListener(this, 2))

        // Update prices if we have
        updatePrices(billingClientLifecycle.skuDetailsMap)

        // Setup Event Clickers
        binding.closeButton.setOnClickListener(UpgradeClickListener(this, 0))
        // The switch listener is given this activity; close and confirm share one click listener
        // type with different codes.
        binding.autoRenewSwitch.setOnCheckedChangeListener(UpgradeSwitchListener(this))
        binding.confirmButton.setOnClickListener(UpgradeClickListener(this, 1))

        // Subscribe to billing events
        billingClientLifecycle.skuDetailsLiveData.observe(this, LambdaObserver(11, SwitchSkuObserver(this)))
        // Observed with this activity as lifecycle owner, so updates stop after it is destroyed.
        billingClientLifecycle.upgraded.observe(this, LambdaObserver(12, SwitchUpgradeResultHandler(this)))

        // Showing alert if billing is not enable
        if (billingClientLifecycle.needsReconnect && billingClientLifecycle.skuDetailsMap.isEmpty()) {
            // Shown only when billing needs a reconnect and no product details are loaded; the OK
            // listener wraps a lambda calling finish().
            val message = getString(R.string.connect_server_error)
            val okStr = getString(R.string.ok)
            val builder = AlertDialog.Builder(this)
            builder.setTitle(null)
            builder.setMessage(message)
            builder.setCancelable(true)
            builder.setPositiveButton(okStr, CallbackClickListener({
                finish()
            }, 0))
            val dialog = builder.create()
            dialog.show()
        }

        // Send event
        val eventName = StringSlicer.slice(40, 24, "zz_open_upgrade_activity", 0,
                "this as java.lang.String\u2026ing(startIndex, endIndex)")
        // Logged with an empty Bundle, so the event has no parameters.
        val bundle = Bundle()
        RemoteApplication.instance.firebaseAnalytics.logEvent(eventName, bundle)
    }

    override fun onResume() {
        super.onResume()
        val config = RemoteConfig2.instance!!
        // Zero or less keeps the close button visible; e.g. 4 seconds hides it and posts a
        // main-looper task 4000 ms later.
        if (config.closeButtonSeconds > 0 && waitingForDelay) {
            binding.closeButton.visibility = View.INVISIBLE
            val mainLooper = Looper.getMainLooper()
            Handler(mainLooper).postDelayed(TaskRunnable(this, 15), config.closeButtonSeconds*1000)
        }

        // Exceptions from the purchase query are printed and swallowed so onResume completes.
        try {
            billingClientLifecycle.queryPurchasesAsync(false)
        } catch (e : Exception) {
            e.printStackTrace()
        }

        waitingForDelay = false
        RemoteApplication.instance.inBackground = false
    }

    /**
     * Not calling super leaves the system back action without effect.
     */
    override fun onBackPressed() {
        return
    }

    /**
     * With subscriptions disabled, only the one-time product is selected and the plan options and
     * note are hidden; otherwise they are shown and selectedSku is left unchanged.
     */
    fun updateViews() {
        val config = RemoteConfig2.instance!!
        if (config.disableSubscribe) {
            selectedSku = "onetime"
        }

        binding.optionsLayout.visibility = if (config.disableSubscribe) View.GONE else View.VISIBLE
        binding.noteText.visibility = if (config.disableSubscribe) View.GONE else View.VISIBLE
    }

    /**
     * In every branch text is written only when the entry's key equals selectedSku, so at most one
     * entry sets periodText; return@forEach skips to the next entry. Example: with "sub.monthly1"
     * as monthlySku and selected, the "onetime" and "sub.monthly" entries are skipped and
     * "sub.monthly1" writes the monthly price.
     */
    fun updatePrices(skuDetailsMap: LinkedHashMap<String, SkuDetails>) {
        // Locks the map and iterates the copy made by toMap(), so the loop works on a snapshot.
        synchronized(skuDetailsMap) {
            skuDetailsMap.toMap().entries.forEach {
                val key = it.key
                val details = it.value
                // Only the price of the selected plan is shown
                when (key) {
                    "onetime" -> {
                        if (selectedSku != "onetime") {
                            return@forEach
                        }
                        val initText = getString(R.string.price_lifetime_switch, details.price)
                        binding.periodText.text = initText
                    }
                    "sub.monthly" -> {
                        if (selectedSku != monthlySku) {
                            return@forEach
                        }
                        if (key == monthlySku) {
                            val initText = getString(R.string.price_monthly_switch, details.price)
                            binding.periodText.text = initText
                        }
                    }
                    "sub.monthly1" -> {
                        if (selectedSku != monthlySku) {
                            return@forEach
                        }
                        if (key == monthlySku) {
                            val initText = getString(R.string.price_monthly_switch, details.price)
                            binding.periodText.text = initText
                        }
                    }
                    "sub.monthly2" -> {
                        if (selectedSku != monthlySku) {
                            return@forEach
                        }
                        if (key == monthlySku) {
                            val initText = getString(R.string.price_monthly_switch, details.price)
                            binding.periodText.text = initText
                        }
                    }
                    "sub.monthly3" -> {
                        if (selectedSku != monthlySku) {
                            return@forEach
                        }
                        if (key == monthlySku) {
                            val initText = getString(R.string.price_monthly_switch, details.price)
                            binding.periodText.text = initText
                        }
                    }
                    else -> {
                        // Reached for any key not listed above; trial wording is written only if
                        // that key is both selected and the configured trial id, so other products
                        // leave periodText untouched.
                        if (selectedSku != key) {
                            return@forEach
                        }
                        if (selectedSku == trialSku) {
                            val initText = getString(R.string.price_trial_switch, details.price)
                            binding.periodText.text = initText
                        }
                    }
                }
            }
        }
    }
}
