/*
 * Shows a premium upgrade screen with one-time, monthly and trial buttons, fills in their prices,
 * and starts a billing flow for the tapped product. Prices come from the application-wide
 * BillingClientLifecycle. Its map is read once in onCreate, then reread when its SKU-details live
 * data changes and when a BillingEvent arrives over EventBus while the activity is started.
 * RemoteConfig2.instance supplies the SKU ids, whether the subscribe section is shown, and the
 * close-button delay. onCreate must run first, because it sets the binding and billing object that
 * every other method uses.
 */
package solmenia.app.tvremote.ui.activities

import android.app.AlertDialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.android.billingclient.api.SkuDetails
import app.binding.SubscribeBaseBinding
import events.BillingEvent
import solmenia.android.tv.remote.R
import solmenia.app.tvremote.application.RemoteApplication
import solmenia.app.tvremote.billing.BillingClientLifecycle
import solmenia.app.tvremote.helpers.RemoteConfig2
import app.observers.LambdaObserver
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import screens.BaseActivity
import app.tvremote.callbacks.UpgradeBillingCallback
import app.tvremote.callbacks.UpgradeLayoutListener
import app.tvremote.callbacks.UpgradeResultCallback

class UpgradePremiumActivity : BaseActivity() {

    /**
     * Read when the activity is constructed, so RemoteConfig2.instance must already be set.
     */
    val trialSkuId = RemoteConfig2.instance!!.trialSubscriptionId
    val monthlySkuId = RemoteConfig2.instance!!.monthlySubscriptionId

    lateinit var binding : SubscribeBaseBinding
    lateinit var billingClientLifecycle: BillingClientLifecycle
    /**
     * Makes the delayed close button happen on the first onResume only, not on later returns to
     * the screen.
     */
    var firstResume = true

    /**
     * Maps the tapped view to a SKU id. Close and unknown views return early, so neither one
     * starts a purchase.
     */
    fun onClick(view: View) {
        val skuId = when (view.id) {
            R.id.btn_monthly -> {
                logEvent("zz_tap_upgrade_monthly")
                // Use the configured monthly SKU if it is known, otherwise the default monthly one
                if (BillingClientLifecycle.subSkus.contains(monthlySkuId)) monthlySkuId
                else "sub.monthly"
            }
            R.id.btn_onetime -> {
                logEvent("zz_tap_upgrade_onetime")
                "onetime"
            }
            R.id.btn_trial -> {
                logEvent("zz_tap_start_yearly_trial")
                if (BillingClientLifecycle.subSkus.contains(trialSkuId)) trialSkuId
                else "sub.yearly.trial"
            }
            R.id.btn_close -> {
                setResult(android.app.Activity.RESULT_OK)
                finish()
                overridePendingTransition(R.anim.stay, R.anim.slide_down)
                return
            }
            else -> return
        }
        startPurchase(skuId)
    }

    /**
     * Fails softly when no SkuDetails has been loaded for the id, for example while the map is
     * still empty after a failed query. In that case it shows a connectivity toast instead of a
     * billing flow.
     */
    fun startPurchase(skuId: String) {
        val skuDetails = billingClientLifecycle.skuDetailsMap[skuId]
        if (skuDetails != null) {
            billingClientLifecycle.launchBillingFlow(this, skuDetails)
            logEvent("zz_launch_billing_called")
        } else {
            logEvent("zz_billing_skudetails_error")
            Toast.makeText(applicationContext, getString(R.string.please_check_internet), Toast.LENGTH_SHORT).show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_upgrade_premium)
        val globalApplication = application as RemoteApplication
        billingClientLifecycle = globalApplication.billingClientLifecycle

        if (RemoteConfig2.instance!!.disableSubscribe) {
            binding.subscribeLayout.visibility = View.GONE
        } else {
            binding.subscribeLayout.visibility = View.VISIBLE
        }

        val observer = binding.headerLayout.viewTreeObserver
        observer.addOnGlobalLayoutListener(UpgradeLayoutListener(this, 0))

        // Placeholder prices stay visible until updatePrices finds a matching entry.
        binding.oneTimePriceText.text = "..."
        binding.monthlyPriceText.text = getString(R.string.price_monthly, "...")
        binding.trialPriceText.text = getString(R.string.price_trial, "...")

        // Fills prices from whatever is already loaded, because the live-data observer may not
        // fire until the next change.
        updatePrices(billingClientLifecycle.skuDetailsMap)

        billingClientLifecycle.skuDetailsLiveData.observe(this, LambdaObserver(7, UpgradeBillingCallback(this)))
        billingClientLifecycle.upgraded.observe(this, LambdaObserver(8, UpgradeResultCallback(this)))

        // With no details loaded and a reconnect pending, the user is told the server is
        // unreachable, and OK closes the screen.
        if (billingClientLifecycle.needsReconnect && billingClientLifecycle.skuDetailsMap.isEmpty()) {
            val connectServerError = getString(R.string.connect_server_error)
            val ok = getString(R.string.ok)
            val builder = AlertDialog.Builder(this)
            builder.setTitle(null)
            builder.setMessage(connectServerError)
            builder.setCancelable(true)
            builder.setPositiveButton(ok) { dialog, which -> finish() }
            val ad = builder.create()
            ad.show()
        }

        logEvent("zz_open_upgrade_activity")
    }

    private fun logEvent(event: String) {
        // Event names are cut to at most 40 characters
        val eventName = event.substring(0, minOf(40, event.length))
        val bundle = Bundle()
        RemoteApplication.instance.firebaseAnalytics.logEvent(eventName, bundle)
    }

    /**
     * Left empty, so the back key does not leave the screen. Leaving goes through btn_close or the
     * connection dialog's OK.
     */
    override fun onBackPressed() {
    }

    override fun onStart() {
        super.onStart()
        // Registration is paired with onStop, so the subscriber is registered at most once and
        // receives events only while started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BillingEvent) {
        // Reapplies the remote flag, since the config may have changed after onCreate.
        if (RemoteConfig2.instance!!.disableSubscribe) {
            binding.subscribeLayout.visibility = View.GONE
        } else {
            binding.subscribeLayout.visibility = View.VISIBLE
        }
        updatePrices(billingClientLifecycle.skuDetailsMap)
    }

    override fun onResume() {
        super.onResume()

        if (RemoteConfig2.instance!!.closeButtonSeconds > 0 && firstResume) {
            binding.closeButton.visibility = View.INVISIBLE

            // For example, closeButtonSeconds of 5 hides the button and shows it again after 5000
            // ms.
            Handler(Looper.getMainLooper()).postDelayed(this::showCloseButton, RemoteConfig2.instance!!.closeButtonSeconds * 1000)
        }

        try {
            // Exceptions from the purchase query are only printed, so the screen stays open.
            billingClientLifecycle.queryPurchasesAsync(false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        firstResume = false
    }

    private fun showCloseButton() {
        binding.closeButton.visibility = View.VISIBLE
    }

    fun updatePrices(skuDetailsMap: LinkedHashMap<String, SkuDetails>) {
        // Iterates while holding the map's own monitor, so code that locks the same map cannot
        // change it mid-loop.
        synchronized(skuDetailsMap) {
            for ((key, value) in skuDetailsMap) {
                when {
                    key == "onetime" -> {
                        binding.oneTimePriceText.text = value.price
                    }
                    key in setOf(
                        "sub.monthly",
                        "sub.monthly1",
                        "sub.monthly2",
                        "sub.monthly3",
                    ) -> {
                        // Only the configured monthly id fills the monthly price. If monthlySkuId
                        // is not one of the four listed keys, that price keeps its placeholder.
                        if (key == monthlySkuId) {
                            binding.monthlyPriceText.text = getString(R.string.price_monthly, value.price)
                        }
                    }
                    // Keys matching no branch are ignored.
                    key == trialSkuId -> {
                        binding.trialPriceText.text = getString(R.string.price_trial, value.price)
                    }
                }
            }
        }
    }
}
