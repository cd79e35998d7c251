/*
 * Connects the app to Google Play Billing, loads product details for one in-app SKU and a list of
 * subscription SKUs, and turns the purchases Play reports into a premium flag. The lifecycle
 * onCreate callback calls create, which builds the client and starts the connection. A successful
 * setup then fills skuDetailsMap and queries existing purchases. Purchases from
 * queryPurchasesAsync and from onPurchasesUpdated both flow into processPurchases, which checks
 * each RSA signature, writes PremiumStore and the premium LiveData, and acknowledges verified
 * purchases. A disconnect schedules a delayed PurchaseMessageTask with a growing wait, and
 * launchBillingFlow opens the purchase screen and logs an analytics event.
 */
package solmenia.app.tvremote.billing

import android.app.Activity
import android.app.Application
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import billing.LicenseKeys
import billing.PurchaseMessageTask
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProxyBillingActivity
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsResponseListener
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.SkuDetailsParams
import org.json.JSONObject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import solmenia.app.tvremote.application.RemoteApplication
import solmenia.app.tvremote.helpers.PremiumStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.IOException
import java.security.InvalidKeyException
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.Signature
import java.security.SignatureException
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec
import java.util.ArrayList
import java.util.HashSet
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/**
 * One object serves as lifecycle observer, purchase listener and connection listener, because
 * create passes this both to setListener and to startConnection.
 */
class BillingClientLifecycle(@JvmField val application: Application)
    : DefaultLifecycleObserver, PurchasesUpdatedListener, BillingClientStateListener {

    companion object {
        /**
         * Volatile, so a value written on one thread is seen by readers on other threads.
         */
        @Volatile
        @JvmField
        var instance: BillingClientLifecycle? = null

        /**
         * Inside the companion object, this refers to the companion itself, so Java callers can
         * reach it as a static field.
         */
        @JvmField
        val companion = this

        /**
         * List of in-app product SKUs.
         */
        val inappSkus = listOf("onetime")

        /**
         * List of subscription product SKUs.
         */
        val subSkus = listOf(
            "sub.monthly",
            "sub.monthly1",
            "sub.monthly2",
            "sub.monthly3",
            "sub.yearly.trial",
            "sub.yearly.trial1",
            "sub.yearly.trial2",
            "sub.yearly.trial3"
        )
    }

    /**
     * Assigned only in create. Reading it before create runs throws, so onDestroy and the query
     * methods depend on create having run first. reconnect catches that exception and returns
     * false.
     */
    lateinit var billingClient: BillingClient

    /**
     * SKU details received from Google Play, by product id.
     */
    @JvmField
    val skuDetailsMap: LinkedHashMap<String, SkuDetails> = LinkedHashMap()

    /**
     * Whether a verified purchase grants premium access.
     */
    @JvmField
    val premium = MutableLiveData(PremiumStore.Companion.instance.isPremium)
    /**
     * Set only by processPurchases when shouldNotify is true, posted through the main looper.
     */
    val upgraded = MutableLiveData(false)

    /**
     * Set when SKU details arrive from Google Play.
     */
    @JvmField
    val skuDetailsLiveData = MutableLiveData<Boolean>()

    /**
     * Cleared at the start of create and set to true when setup finishes with any non-zero
     * response code.
     */
    @JvmField
    var needsReconnect = false

    /**
     * Extra minutes added to the five-minute base delay in onBillingServiceDisconnected. At 0 the
     * first wait is (5 + 0) * 60 * 1000 = 300000 ms. After that task runs it is 5, so the next
     * wait is 600000 ms.
     */
    var retryCount = 0L

    /**
     * Creates a new billing client and connects it to Google Play.
     */
    fun create() {
        needsReconnect = false
        // applicationContext is checked before the builder receives it.
        val context: Context? = application.applicationContext
        if (context == null) {
            throw IllegalArgumentException("Please provide a valid Context.")
        }
        // setListener(this) routes every purchase result to onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(context).enablePendingPurchases().setListener(this).build()

        // startConnection returns at once. The outcome arrives later through
        // onBillingSetupFinished or onBillingServiceDisconnected.
        CoroutineScope(Job() + Dispatchers.IO).launch {
            reconnect()
        }
    }

    /**
     * Returns true only when a connection attempt was started. It returns false when isReady already
     * reports true, or when the attempt threw. Exceptions are printed, not rethrown.
     */
    fun reconnect(): Boolean {
        var didAttemptConnection = false
        try {
            // Starting a connection only when the client is not ready avoids opening a second
            // connection on a client that is already connected.
            if (!billingClient.isReady) {
                billingClient.startConnection(this)
                didAttemptConnection = true
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return didAttemptConnection
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // Response code 0 is OK. Any other code only sets needsReconnect and queries nothing.
        if (billingResult.responseCode == 0) {
            // The billing client is ready. You can query purchases here.
            CoroutineScope(Job() + Dispatchers.IO).launch {
                querySkuDetailsAsync("inapp", inappSkus)
                querySkuDetailsAsync("subs", subSkus)
                queryPurchasesAsync(shouldTriggerNotification = false)
            }
        } else {
            needsReconnect = true
        }
    }

    override fun onBillingServiceDisconnected() {
        // Each retry waits five minutes longer than the one before.
        Handler(Looper.getMainLooper()).postDelayed({
            CoroutineScope(Job() + Dispatchers.IO).launch {
                PurchaseMessageTask(this@BillingClientLifecycle, 0).run()
                retryCount += 5
            }
        }, (5 + retryCount) * 60 * 1000)
    }

    /**
     * In order to make purchases, you need the [SkuDetails] for the item you wish to purchase.
     * Connectivity to the device's local Google Play app is necessary to retrieve SkuDetails.
     * Without a connection the listener receives an error result. Establishing a connection
     * can be done with [BillingClientLifecycle.create].
     */
    fun querySkuDetailsAsync(skuType: String, skuList: List<String>) {
        // Copied so the query works on a fixed snapshot of the caller's list.
        val skuListCopy = ArrayList(skuList)
        // The listener may run after this method returns. Results are merged into skuDetailsMap
        // rather than replacing it.
        val client = billingClient
        val skuDetailsResponseListener = SkuDetailsResponseListener { billingResult, list ->
            when (billingResult.responseCode) {
                0 -> {
                    if (list != null) {
                        list.forEach { sku ->
                            skuDetailsMap[sku.sku] = sku
                        }
                    }
                    // posted even when the list is null or empty. postValue may be called from a
                    // background thread and delivers the value on the main thread.
                    skuDetailsLiveData.postValue(true)
                }

                // Service disconnected
                -1 ->
                    reconnect()
            }
        }
        client.querySkuDetailsAsync(SkuDetailsParams.newBuilder().setType(skuType).setSkusList(skuListCopy).build(),
            skuDetailsResponseListener)
    }

    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?
    ) {
        // Codes other than 0, -1 and 7, such as a user cancel, fall through with no action.
        when (billingResult.responseCode) {
            0 -> {
                // toSet drops Purchase objects that compare equal. shouldNotify is false, so these
                // updates change premium but post no upgraded value or message task.
                purchases?.apply { processPurchases(purchases.toSet(), shouldNotify = false) }
            }

            // Service disconnected
            -1 ->
                reconnect()

            // Item already owned
            7 ->
                queryPurchasesAsync(shouldTriggerNotification = false)
        }
    }

    /**
     * Verifies the purchase signatures, updates the premium state and acknowledges
     * verified purchases that are not acknowledged yet.
     */
    fun processPurchases(purchasesSet: Set<Purchase>, shouldNotify: Boolean) {
        // Runs on its own IO coroutine, so the caller returns before premium is updated.
        CoroutineScope(Job() + Dispatchers.IO).launch {
            val validPurchases = ArrayList<Purchase>()
            for (purchase in purchasesSet) {
                // Purchase state 4 means pending, everything else counts as purchased.
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    // The encoded public key is decoded as Base64 and then parsed as an X.509 RSA
                    // key.
                    val base64PublicKey = LicenseKeys.licenseKey
                    val signedData = purchase.originalJson
                    val signature = purchase.signature
                    var isValid = false
                    // return@verify leaves this block with isValid as last set. Only a passing
                    // signature check sets it to true.
                    run verify@{
                        // If any of the three strings is empty, only the missing-data warning is
                        // logged and the purchase is not counted.
                        if (!TextUtils.isEmpty(signedData) && !TextUtils.isEmpty(base64PublicKey)
                            && !TextUtils.isEmpty(signature)) {
                            // Both failures here are thrown out of the coroutine, so the rest of
                            // the batch and the premium update do not run.
                            val key: PublicKey = try {
                                val decodedKey = Base64.decode(base64PublicKey, Base64.DEFAULT)
                                KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(decodedKey))
                            } catch (ex: NoSuchAlgorithmException) {
                                throw RuntimeException(ex)
                            } catch (ex: InvalidKeySpecException) {
                                val message = "Invalid key specification: $ex"
                                Log.w("IABUtil/Security", message)
                                throw IOException(message)
                            }
                            // Records which stage failed. It is logged only when the
                            // signatureFailed block ends without a return@verify.
                            var errorMessage = "Base64 decoding failed."
                            run signatureFailed@{
                                val signatureBytes = try {
                                    Base64.decode(signature, Base64.DEFAULT)
                                } catch (ex: IllegalArgumentException) {
                                    // A signature that is not valid Base64 leaves the block with
                                    // the message still set to the Base64 failure.
                                    return@signatureFailed
                                }
                                errorMessage = "Signature exception."
                                try {
                                    // The signature is checked as SHA1withRSA over the bytes of
                                    // the purchase's original JSON. Kotlin's toByteArray encodes
                                    // that JSON as UTF-8.
                                    val signatureVerifier = Signature.getInstance("SHA1withRSA")
                                    signatureVerifier.initVerify(key)
                                    signatureVerifier.update(signedData.toByteArray())
                                    // A mismatch logs its own warning and skips the errorMessage
                                    // log below.
                                    if (!signatureVerifier.verify(signatureBytes)) {
                                        Log.w("IABUtil/Security", "Signature verification failed...")
                                        return@verify
                                    }
                                    isValid = true
                                    return@verify
                                } catch (ex: NoSuchAlgorithmException) {
                                    throw RuntimeException(ex)
                                } catch (ex: InvalidKeyException) {
                                    errorMessage = "Invalid key specification."
                                } catch (ex: SignatureException) {
                                }
                            }
                            // Reached after a Base64 failure, an InvalidKeyException or a
                            // SignatureException, each with its own message.
                            Log.w("IABUtil/Security", errorMessage)
                        } else {
                            Log.w("IABUtil/Security", "Purchase verification failed: missing data.")
                        }
                    }
                    if (isValid) {
                        validPurchases.add(purchase)
                    }
                    // A purchase in the PURCHASED state never reaches the pending check below.
                    continue
                }
                if (purchase.purchaseState == Purchase.PurchaseState.PENDING) {
                    // Pending purchase: collect its SKUs.
                    val skuList = purchase.skus
                }
            }
            // Zero verified purchases clears premium. This also happens for an empty set or for a
            // set in which every purchase is pending or fails verification.
            if (validPurchases.size == 0) {
                PremiumStore.instance!!.isPremium = false
                premium.postValue(false)
                if (shouldNotify) {
                    // upgraded is posted from the main looper, and the message task is queued
                    // after it on the same looper.
                    Handler(Looper.getMainLooper()).post { upgraded.postValue(false) }
                    Handler(Looper.getMainLooper()).post(PurchaseMessageTask(this@BillingClientLifecycle, 1))
                }
            } else {
                // One verified purchase of any SKU is enough to grant premium.
                PremiumStore.instance!!.isPremium = true
                premium.postValue(true)
                for (purchase in validPurchases) {
                    // Already acknowledged purchases are skipped, so running again on the same
                    // purchases sends no second acknowledgement.
                    if (!purchase.isAcknowledged) {
                        val purchaseToken = purchase.purchaseToken
                        val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build()
                        val client = billingClient
                        val acknowledgePurchaseResponseListener = AcknowledgePurchaseResponseListener { }
                        client.acknowledgePurchase(acknowledgePurchaseParams, acknowledgePurchaseResponseListener)
                    }
                }
                if (shouldNotify) {
                    Handler(Looper.getMainLooper()).post { upgraded.postValue(true) }
                    Handler(Looper.getMainLooper()).post(PurchaseMessageTask(this@BillingClientLifecycle, 2))
                }
            }
        }
    }

    /**
     * Bridges the callback to a suspend call. The billing result is dropped and only the purchase
     * list is returned, and the callback resumes the continuation once per query.
     */
    private suspend fun awaitPurchases(skuType: String) = suspendCoroutine<List<Purchase>> { continuation ->
        billingClient.queryPurchasesAsync(skuType) { _, purchases -> continuation.resume(purchases) }
    }

    /**
     * Query Google Play Billing for existing purchases.
     */
    fun queryPurchasesAsync(shouldTriggerNotification: Boolean) {
        // The in-app query always runs. Subscriptions are queried after it and only when the
        // feature check passes.
        CoroutineScope(Job() + Dispatchers.IO).launch {
            val purchasesResult =
                HashSet<Purchase>()
            var result = awaitPurchases("inapp")
            purchasesResult.addAll(result)
            val client = billingClient
            val subscriptionsFeature: BillingResult = client.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS)
            // -1 triggers reconnect and counts subscriptions as unsupported for this pass, so only
            // in-app purchases reach processPurchases.
            val isSubscriptionSupported = when (subscriptionsFeature.responseCode) {
                0 -> true
                -1 -> {
                    reconnect()
                    false
                }
                else -> false
            }
            if (isSubscriptionSupported) {
                result = awaitPurchases("subs")
                purchasesResult.addAll(result)
            }
            // processPurchases launches its own coroutine, so this one ends without waiting for
            // verification.
            processPurchases(purchasesResult, shouldTriggerNotification)
        }
    }

    /**
     * Opens the Google Play purchase screen for [details] and logs the launch to analytics.
     */
    fun launchBillingFlow(activity: Activity, details: SkuDetails) {
        // The checks below run on a one-element list built from details.
        val skuDetailsList = ArrayList<SkuDetails?>()
        skuDetailsList.add(details)
        if (skuDetailsList.isEmpty()) {
            throw IllegalArgumentException("Details of the products must be provided.")
        }
        if (skuDetailsList.contains(null)) {
            throw IllegalArgumentException("SKU cannot be null.")
        }
        if (skuDetailsList.size > 1) {
            val firstDetails = skuDetailsList[0]!!
            val skuType = firstDetails.type
            for (index in 0 until skuDetailsList.size) {
                val otherDetails = skuDetailsList[index]!!
                if (skuType != "play_pass_subs" && otherDetails.type != "play_pass_subs" && skuType != otherDetails.type) {
                    throw IllegalArgumentException("SKUs should have the same type.")
                }
            }
            val packageName = JSONObject(firstDetails.originalJson).optString("packageName")
            for (index in 0 until skuDetailsList.size) {
                val otherDetails = skuDetailsList[index]!!
                if (skuType != "play_pass_subs" && otherDetails.type != "play_pass_subs"
                    && packageName != JSONObject(otherDetails.originalJson).optString("packageName")) {
                    throw IllegalArgumentException("All SKUs must have the same package name.")
                }
            }
        }
        val client = billingClient
        // Every result except a started purchase screen is also handed to the purchases listener.
        val billingResult: BillingResult = client.launchBillingFlow(activity,
            BillingFlowParams.newBuilder().setSkuDetails(details).build())

        val eventName: String
        // Code 0 means the purchase screen was started. The purchase outcome arrives later in
        // onPurchasesUpdated.
        if (billingResult.responseCode == 0) {
            // Only these three SKUs have event names. Any other SKU, for example sub.monthly1,
            // returns here without logging.
            eventName = when (details.sku) {
                "onetime" -> "zz_launch_billing_onetime"
                "sub.monthly" -> "zz_launch_billing_monthly"
                "sub.yearly.trial" -> "zz_launch_billing_yearly_trial"
                else -> return
            }
        } else {
            // Every failed launch logs the same event, whatever the SKU.
            eventName = "zz_launch_billing_failed"
        }
        // Event names are cut to at most 40 characters.
        RemoteApplication.instance.firebaseAnalytics.logEvent(
            eventName.substring(0, minOf(40, eventName.length)), Bundle())
    }

    /**
     * Not used, so resuming neither reconnects nor queries purchases.
     */
    override fun onResume(owner: LifecycleOwner) {

    }

    /**
     * Building and connecting happen when the owner reaches the created state, so this observer
     * must be registered before that point.
     */
    override fun onCreate(owner: LifecycleOwner) {
        create()
    }

    /**
     * endConnection is called only for a ready client, so a client still connecting or already
     * disconnected is left untouched.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        // Teardown runs only when isReady reports true. Otherwise the client is left as it is.
        if (billingClient.isReady) {
            billingClient.endConnection()
        }
    }

    /**
     * Not used.
     */
    override fun onStart(owner: LifecycleOwner) {

    }

    /**
     * Not used, so stopping does not end the connection.
     */
    override fun onStop(owner: LifecycleOwner) {

    }

    /**
     * Not used.
     */
    override fun onPause(owner: LifecycleOwner) {

    }
}
