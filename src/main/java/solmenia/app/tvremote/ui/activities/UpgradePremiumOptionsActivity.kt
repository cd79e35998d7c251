/*
 * Shows an upgrade screen with trial, monthly and lifetime options and keeps their price labels in
 * step with the billing client's product details. onCreate first fills each label with a "..."
 * placeholder, then updatePrices replaces it with the real price from skuDetailsMap. The same
 * updateViews-then-updatePrices pair runs again for each UpgradeInfoChangedEvent received while
 * the activity is started. Clicks, LiveData updates and the delayed close-button task are handed
 * to callback objects that are given this activity, and selectedSku is the choice shared between
 * them and updateViews.
 */
package solmenia.app.tvremote.ui.activities

import android.app.AlertDialog
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.android.billingclient.api.SkuDetails

import app.binding.ReasonsLayoutBinding
import app.media.CallbackClickListener
import app.observers.LambdaObserver
import app.tvremote.callbacks.PremiumOptionsSkuObserver
import app.tvremote.callbacks.UpgradeLayoutListener
import app.tvremote.callbacks.UpgradeOptionClickListener
import app.tvremote.callbacks.UpgradeResultHandler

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

class UpgradePremiumOptionsActivity : AppCompatActivity() {
    companion object {
        const val DEFAULT_VALUE : Int = 0
    }

    /**
     * Read once when the activity object is built, so later RemoteConfig2 changes do not alter it;
     * the !! throws if the config instance is still null at that point.
     */
    @JvmField
    val trialSku = RemoteConfig2.instance!!.trialSubscriptionId
    @JvmField
    val monthlySku = RemoteConfig2.instance!!.monthlySubscriptionId
    /**
     * Starts on the trial product; updateViews overwrites it with "onetime" when subscriptions are
     * disabled.
     */
    @JvmField
    var selectedSku = trialSku
    lateinit var binding : ReasonsLayoutBinding
    lateinit var billingClientLifecycle: BillingClientLifecycle
    /**
     * True only until the first onResume finishes, so the close button is hidden and delayed once
     * per activity instance, not on every return to the foreground.
     */
    var waitingForDelay = true

    /**
     * Registering here and unregistering in onStop means onEvent runs only while the activity is
     * started.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * MAIN delivery keeps the view changes on the UI thread whatever thread posts the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UpgradeInfoChangedEvent) {
        updateViews()
        updatePrices(billingClientLifecycle.skuDetailsMap)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_upgrade_premium_options)

        // Must be assigned before updatePrices and the observers below read it.
        billingClientLifecycle = (application as RemoteApplication).billingClientLifecycle

        // Init UI
        setPriceText(binding.trialPriceText, R.string.price_trial_options, "...")
        // Each label shows "..." formatted into its resource string until a real price is known.
        setPriceText(binding.monthlyPriceText, R.string.price_monthly_options, "...")
        setPriceText(binding.lifetimePriceText, R.string.price_lifetime_options, "...")
        updateViews()
        binding.lifetimeLayout.clipToOutline = true
        // The layout listener receives this activity and a code, and is called on every global
        // layout pass of contentLayout.
        binding.contentLayout.viewTreeObserver.addOnGlobalLayoutListener(UpgradeLayoutListener(this, 1))

        // Update prices if we have
        updatePrices(billingClientLifecycle.skuDetailsMap)

        // Setup Event Clickers
        binding.closeButton.setOnClickListener(UpgradeOptionClickListener(this, 0))
        // Each control gets the same listener type with its own integer code, plus this activity
        // to act on.
        binding.trialButton.setOnClickListener(UpgradeOptionClickListener(this, 1))
        binding.monthlyButton.setOnClickListener(UpgradeOptionClickListener(this, 2))
        binding.lifetimeButton.setOnClickListener(UpgradeOptionClickListener(this, 3))
        binding.continueButton.setOnClickListener(UpgradeOptionClickListener(this, 4))

        // Subscribe to billing events
        billingClientLifecycle.skuDetailsLiveData.observe(this, LambdaObserver(9, PremiumOptionsSkuObserver(this)))
        // Both LiveData sources use this activity as lifecycle owner, so their callbacks stop once
        // it is destroyed.
        billingClientLifecycle.upgraded.observe(this, LambdaObserver(10, UpgradeResultHandler(this)))

        // Showing alert if billing is not enable
        if (billingClientLifecycle.needsReconnect && billingClientLifecycle.skuDetailsMap.isEmpty()) {
            // Shown only when billing needs a reconnect and no product details are loaded, so no
            // price could be displayed; the OK listener wraps a lambda that calls finish().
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
        // Logged with an empty Bundle, so the event carries no parameters.
        val bundle = Bundle()
        RemoteApplication.instance.firebaseAnalytics.logEvent(eventName, bundle)
    }

    override fun onResume() {
        super.onResume()
        val config = RemoteConfig2.instance!!
        // Zero or less leaves the close button visible; e.g. 5 seconds hides it and posts a
        // main-looper task to run 5000 ms later.
        if (config.closeButtonSeconds > 0 && waitingForDelay) {
            binding.closeButton.visibility = View.INVISIBLE
            val mainLooper = Looper.getMainLooper()
            Handler(mainLooper).postDelayed(TaskRunnable(this, 14), config.closeButtonSeconds*1000)
        }

        // Exceptions from the purchase query are printed and swallowed so resuming the screen does
        // not fail on them.
        try {
            billingClientLifecycle.queryPurchasesAsync(false)
        } catch (e : Exception) {
            e.printStackTrace()
        }

        waitingForDelay = false
        RemoteApplication.instance.inBackground = false
    }

    /**
     * Not calling super leaves the system back action without effect on this screen.
     */
    override fun onBackPressed() {
        return
    }

    /**
     * Runs on create and on each UpgradeInfoChangedEvent; with subscriptions disabled it selects
     * and highlights the lifetime option and hides the subscription layout and its info text,
     * otherwise those two are shown.
     */
    fun updateViews() {
        val config = RemoteConfig2.instance!!
        if (config.disableSubscribe) {
            selectedSku = "onetime"
            binding.lifetimeLayout.background = ContextCompat.getDrawable(this, R.drawable.background_iap_selected_rounded)
            binding.lifetimeRadio.setImageResource(R.mipmap.ic_round_selected)
            binding.lifetimeRadio.setColorFilter(ContextCompat.getColor(this, R.color.iap_selected), PorterDuff.Mode.SRC_IN)
            binding.lifetimePriceText.setTextColor(ContextCompat.getColor(this, R.color.iap_selected))
            binding.continueButton.text = getString(R.string.continue_title)
        }

        binding.subscribeLayout.visibility = if (config.disableSubscribe) View.GONE else View.VISIBLE
        binding.subscriptionInfoText.visibility = if (config.disableSubscribe) View.GONE else View.VISIBLE
    }

    /**
     * Formats text into the string resource and renders the result as HTML; the overload with
     * FROM_HTML_MODE_LEGACY exists only from API 24 (N), so older versions use the single-argument
     * call.
     */
    fun setPriceText(textView: TextView, res : Int, text: String) {
        val str = getString(res, text)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textView.text = Html.fromHtml(str, Html.FROM_HTML_MODE_LEGACY)
        } else {
            @Suppress("DEPRECATION")
            textView.text = Html.fromHtml(str)
        }
    }

    /**
     * Each product whose key matches a branch writes its price into that label; keys matching no
     * branch are ignored.
     */
    fun updatePrices(skuDetailsMap: LinkedHashMap<String, SkuDetails>) {
        // Locks the map and iterates the copy made by toMap(), so the loop does not walk the live
        // map.
        synchronized(skuDetailsMap) {
            skuDetailsMap.toMap().entries.forEach {
                val key = it.key
                val details = it.value
                // Monthly products are shown only when they match the configured monthly product
                when (key) {
                    "onetime" -> {
                        setPriceText(binding.lifetimePriceText, R.string.price_lifetime_options, details.price)
                    }
                    "sub.monthly" -> {
                        // Example: with monthlySku "sub.monthly2", a "sub.monthly" entry is
                        // skipped here and only the "sub.monthly2" entry sets the monthly label.
                        if (key == monthlySku) {
                            setPriceText(binding.monthlyPriceText, R.string.price_monthly_options, details.price)
                        }
                    }
                    "sub.monthly1" -> {
                        if (key == monthlySku) {
                            setPriceText(binding.monthlyPriceText, R.string.price_monthly_options, details.price)
                        }
                    }
                    "sub.monthly2" -> {
                        if (key == monthlySku) {
                            setPriceText(binding.monthlyPriceText, R.string.price_monthly_options, details.price)
                        }
                    }
                    "sub.monthly3" -> {
                        if (key == monthlySku) {
                            setPriceText(binding.monthlyPriceText, R.string.price_monthly_options, details.price)
                        }
                    }
                    // Checked only after the literal keys, so if trialSku equals one of them, e.g.
                    // "onetime", that earlier branch wins and the trial label is not set from it.
                    trialSku -> {
                        setPriceText(binding.trialPriceText, R.string.price_trial_options, details.price)
                    }
                }
            }
        }
    }
}
