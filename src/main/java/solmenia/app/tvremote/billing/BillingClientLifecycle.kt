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
import billing.Security
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProxyBillingActivity
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsResponseListener
import com.android.billingclient.api.b_2
import com.android.billingclient.api.c_2
import com.android.billingclient.api.d_2
import com.android.billingclient.api.g_2
import com.android.billingclient.api.queryPurchasesAsync
import com.google.android.gms.internal.play_billing.zzb
import com.google.android.gms.internal.play_billing.zzu
import com.google.android.gms.internal.play_billing.zzz
import solmenia.app.tvremote.application.RemoteApplication
import solmenia.app.tvremote.helpers.PremiumStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.billing.a_2
import app.billing.k_2
import app.billing.o_2
import app.billing.q
import app.billing.r_2
import app.billing.s_2
import app.billing.t_2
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
 * Registered as a lifecycle observer: onCreate builds and connects the client, and onDestroy ends
 * the connection. It is also the listener for purchase updates and for connection state.
 */
class BillingClientLifecycle(val application: Application)
    : DefaultLifecycleObserver, PurchasesUpdatedListener, BillingClientStateListener {

    companion object {
        /**
         * Volatile so that a value written to instance on one thread is seen by the others.
         */
        @Volatile
        var instance: BillingClientLifecycle? = null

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
     * Assigned only in create(). Any use before that, including onDestroy, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var billingClient: b_2

    /**
     * SKU details received from Google Play, by product id.
     */
    val skuDetailsMap: MutableMap<String, SkuDetails> = mutableMapOf()

    /**
     * Whether a verified purchase grants premium access.
     */
    val premium = MutableLiveData(PremiumStore.instance!!.isPremium)
    /**
     * Set only from processPurchases, and only when shouldNotify is true.
     */
    val upgraded = MutableLiveData(false)

    /**
     * Set when setup finishes with a non-zero response code. create() resets it.
     */
    var billingClientFailed = false

    /**
     * Grows by 5 after each delayed reconnect and is never reset, so the waits keep getting
     * longer.
     */
    var retryCount = 0L

    /**
     * Creates a new billing client and connects it to Google Play.
     */
    fun create() {
        // Clears any failure left by an earlier client before a new one is built.
        billingClientFailed = false
        val context: Context? = application.applicationContext
        if (context == null) {
            throw IllegalArgumentException("Please provide a valid Context.")
        }
        // Replaces any existing client without ending it.
        billingClient = b_2(true, context, this)

        CoroutineScope(Job() + Dispatchers.IO).launch {
            reconnect()
        }
    }

    /**
     * Returns true only when a connection attempt was started. It returns false when a() already
     * reports true, or when the attempt threw. Exceptions are printed, not rethrown.
     */
    fun reconnect(): Boolean {
        var didAttemptConnection = false
        try {
            if (!billingClient.a()) {
                billingClient.b(this)
                didAttemptConnection = true
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return didAttemptConnection
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode == 0) {
            // The billing client is ready. You can query purchases here.
            CoroutineScope(Job() + Dispatchers.IO).launch {
                // These two calls only start their queries. The results come back through their
                // listeners and may arrive in any order, including after the purchase query below.
                querySkuDetailsAsync("inapp", inappSkus)
                querySkuDetailsAsync("subs", subSkus)
                queryPurchasesAsync(shouldTriggerNotification = false)
            }
        } else {
            billingClientFailed = true
        }
    }

    override fun onBillingServiceDisconnected() {
        // Each retry waits five minutes longer than the one before.
        Handler(Looper.getMainLooper()).postDelayed({
            CoroutineScope(Job() + Dispatchers.IO).launch {
                reconnect()
                // retryCount rises only after the delay has passed. The first disconnect waits 5
                // min (300000 ms), the next 10 min, then 15 min.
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
        // Copied so the loop below works on a fixed snapshot of the caller's list.
        val skuListCopy = ArrayList(skuList)
        val client = billingClient
        val skuDetailsResponseListener = SkuDetailsResponseListener { billingResult, list ->
            when (billingResult.responseCode) {
                // A null list on success leaves the map unchanged. Codes other than 0 and -1 are
                // ignored.
                0 -> {
                    if (list != null) {
                        list.forEach { sku ->
                            skuDetailsMap[sku.b.optString("productId")] = sku
                        }
                    }
                }

                // Service disconnected
                -1 ->
                    reconnect()
            }
        }
        val result: BillingResult
        // Every early failure below reaches the same listener with a null list. For codes other
        // than 0 and -1 that listener does nothing.
        if (!client.a()) {
            result = g_2.k
        } else if (!TextUtils.isEmpty(skuType)) {
            val skus = ArrayList<o_2>()
            for (sku in skuListCopy) {
                // One empty SKU throws before any query starts, so none of the list is queried.
                if (TextUtils.isEmpty(sku)) {
                    throw IllegalArgumentException("SKU must be set.")
                }
                skus.add(o_2(sku))
            }
            // When client.e returns null, the listener is called right away with the result of
            // client.d().
            if (client.e(t_2(client, skuType, skus, skuDetailsResponseListener), 30000L,
                    k_2(skuDetailsResponseListener, 3), client.c()) != null) {
                return
            }
            result = client.d()
        } else {
            zzb.zzn("BillingClient", "Please fix the input params. SKU type can't be empty.")
            result = g_2.e
        }
        skuDetailsResponseListener.onSkuDetailsResponse(result, null)
    }

    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?
    ) {
        when (billingResult.responseCode) {
            0 -> {
                // Only the purchases in this update are processed, so premium is computed from
                // this set alone.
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
        CoroutineScope(Job() + Dispatchers.IO).launch {
            val validPurchases = ArrayList<Purchase>()
            for (purchase in purchasesSet) {
                // Purchase state 4 means pending, everything else counts as purchased.
                if ((if (purchase.c.optInt("purchaseState", 1) != 4) 1 else 2) == 1) {
                    val base64PublicKey = Security.BASE64_PUBLIC_KEY
                    val signedData = purchase.originalJson
                    val signature = purchase.signature
                    var isValid = false
                    run verify@{
                        // All three values must be non-empty. Otherwise the purchase is logged as
                        // missing data and left out.
                        if (!TextUtils.isEmpty(signedData) && !TextUtils.isEmpty(base64PublicKey)
                            && !TextUtils.isEmpty(signature)) {
                            // A key that fails X509 parsing throws IOException. That ends this
                            // coroutine before any premium state is written.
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
                            // errorMessage tracks how far the check got. A bad Base64 signature
                            // logs the first text, an InvalidKeyException logs the key text, and a
                            // SignatureException logs "Signature exception.".
                            var errorMessage = "Base64 decoding failed."
                            run signatureFailed@{
                                val signatureBytes = try {
                                    Base64.decode(signature, Base64.DEFAULT)
                                } catch (ex: IllegalArgumentException) {
                                    return@signatureFailed
                                }
                                errorMessage = "Signature exception."
                                try {
                                    val signatureVerifier = Signature.getInstance("SHA1withRSA")
                                    signatureVerifier.initVerify(key)
                                    signatureVerifier.update(signedData.toByteArray())
                                    if (!signatureVerifier.verify(signatureBytes)) {
                                        Log.w("IABUtil/Security", "Signature verification failed...")
                                        // Exits the whole verify block, so the shared error log
                                        // below is skipped.
                                        return@verify
                                    }
                                    // This is the only place isValid becomes true.
                                    isValid = true
                                    return@verify
                                } catch (ex: NoSuchAlgorithmException) {
                                    throw RuntimeException(ex)
                                } catch (ex: InvalidKeyException) {
                                    errorMessage = "Invalid key specification."
                                } catch (ex: SignatureException) {
                                }
                            }
                            Log.w("IABUtil/Security", errorMessage)
                        } else {
                            Log.w("IABUtil/Security", "Purchase verification failed: missing data.")
                        }
                    }
                    if (isValid) {
                        validPurchases.add(purchase)
                    }
                    // Verified or not, a non-pending purchase never reaches the pending branch
                    // below.
                    continue
                }
                if ((if (purchase.c.optInt("purchaseState", 1) == 4) 2 else 1) == 2) {
                    // Pending purchase: collect its SKUs.
                    val skuList = ArrayList<String>()
                    if (purchase.c.has("productIds")) {
                        val productIds = purchase.c.optJSONArray("productIds")
                        if (productIds != null) {
                            for (index in 0 until productIds.length()) {
                                skuList.add(productIds.optString(index))
                            }
                        }
                    } else if (purchase.c.has("productId")) {
                        skuList.add(purchase.c.optString("productId"))
                    }
                }
            }
            // No verified purchase in this set turns premium off. This includes an empty set, or a
            // set that holds only pending purchases.
            if (validPurchases.size == 0) {
                PremiumStore.instance!!.isPremium = false
                premium.postValue(false)
                if (shouldNotify) {
                    Handler(Looper.getMainLooper()).post { upgraded.postValue(false) }
                }
            } else {
                PremiumStore.instance!!.isPremium = true
                premium.postValue(true)
                for (purchase in validPurchases) {
                    // A purchase without an "acknowledged" field counts as acknowledged and is
                    // skipped.
                    if (!purchase.c.optBoolean("acknowledged", true)) {
                        // Prefers "token" and falls back to "purchaseToken".
                        val purchaseToken = purchase.c.optString("token", purchase.c.optString("purchaseToken"))
                        if (purchaseToken == null) {
                            throw IllegalArgumentException("Purchase token must be set")
                        }
                        val acknowledgePurchaseParams = a_2()
                        acknowledgePurchaseParams.a = purchaseToken
                        val client = billingClient
                        // Results of acknowledgement are ignored. A failed acknowledgement leaves
                        // premium granted.
                        val acknowledgePurchaseResponseListener = AcknowledgePurchaseResponseListener { }
                        val result: BillingResult
                        if (!client.a()) {
                            result = g_2.k
                        } else if (TextUtils.isEmpty(acknowledgePurchaseParams.a)) {
                            zzb.zzn("BillingClient", "Please provide a valid purchase token.")
                            result = g_2.h
                        } else if (!client.k) {
                            result = g_2.b
                        } else {
                            if (client.e(r_2(client, acknowledgePurchaseParams, acknowledgePurchaseResponseListener, 0),
                                    30000L, k_2(acknowledgePurchaseResponseListener, 1), client.c()) != null) {
                                // Moves on to the next purchase. Here the request was handed to
                                // client.e, and the listener is not called directly.
                                continue
                            }
                            result = client.d()
                        }
                        acknowledgePurchaseResponseListener.onAcknowledgePurchaseResponse(result)
                    }
                }
                if (shouldNotify) {
                    Handler(Looper.getMainLooper()).post { upgraded.postValue(true) }
                }
            }
        }
    }

    /**
     * Query Google Play Billing for existing purchases.
     */
    fun queryPurchasesAsync(shouldTriggerNotification: Boolean) {
        CoroutineScope(Job() + Dispatchers.IO).launch {
            val purchasesResult =
                HashSet<Purchase>()
            // A HashSet, so a purchase returned more than once is processed once.
            var result = billingClient.queryPurchasesAsync("inapp")
            purchasesResult.addAll(result.purchasesList)
            val client = billingClient
            val subscriptionsFeature: BillingResult = if (!client.a()) {
                g_2.k
            } else if (client.h) {
                g_2.j
            } else {
                g_2.m
            }
            // 0 allows the subscription query. -1 also starts a reconnect. In both non-zero cases
            // only the in-app purchases reach processPurchases, so premium then rests on in-app
            // purchases alone.
            val isSubscriptionSupported = when (subscriptionsFeature.responseCode) {
                0 -> true
                -1 -> {
                    reconnect()
                    false
                }
                else -> false
            }
            if (isSubscriptionSupported) {
                result = billingClient.queryPurchasesAsync("subs")
                purchasesResult.addAll(result.purchasesList)
            }
            // Runs with the merged in-app and subscription set, so premium reflects both kinds
            // together.
            processPurchases(purchasesResult, shouldTriggerNotification)
        }
    }

    /**
     * Opens the Google Play purchase screen for [details] and logs the launch to analytics.
     */
    fun launchBillingFlow(activity: Activity, details: SkuDetails) {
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
            val skuType = firstDetails.b()
            for (index in 0 until skuDetailsList.size) {
                val otherDetails = skuDetailsList[index]!!
                if (skuType != "play_pass_subs" && otherDetails.b() != "play_pass_subs" && skuType != otherDetails.b()) {
                    throw IllegalArgumentException("SKUs should have the same type.")
                }
            }
            val packageName = firstDetails.b.optString("packageName")
            for (index in 0 until skuDetailsList.size) {
                val otherDetails = skuDetailsList[index]!!
                if (skuType != "play_pass_subs" && otherDetails.b() != "play_pass_subs"
                    && packageName != otherDetails.b.optString("packageName")) {
                    throw IllegalArgumentException("All SKUs must have the same package name.")
                }
            }
        }
        val purchaseParams = d_2()
        // True whenever the SKU carries a package name. The check further down then needs
        // client.j, or it returns g_2.g.
        purchaseParams.a = !skuDetailsList[0]!!.b.optString("packageName").isEmpty()
        purchaseParams.b = null
        purchaseParams.d = null
        purchaseParams.c = null
        purchaseParams.e = 0
        purchaseParams.g = ArrayList(skuDetailsList)
        purchaseParams.h = false
        purchaseParams.f = zzu.zzh()

        val client = billingClient
        // Every result except a started purchase screen is also handed to the purchases listener.
        var launched = false
        val billingResult: BillingResult = run launchFlow@{
            if (!client.a()) {
                return@launchFlow g_2.k
            }
            val purchaseSkus = ArrayList<SkuDetails>()
            purchaseSkus.addAll(purchaseParams.g)
            val productDetailsParamsList = purchaseParams.f
            val firstSku = zzz.zza(purchaseSkus, null) as SkuDetails
            val firstProductDetailsParams = zzz.zza(productDetailsParamsList, null) as c_2?
            val sku = firstSku.b.optString("productId")
            val skuType = firstSku.b()
            // A "subs" SKU needs client.h. The same flag decides subscription support in
            // queryPurchasesAsync.
            if (skuType == "subs" && !client.h) {
                zzb.zzn("BillingClient", "Current client doesn't support subscriptions.")
                return@launchFlow g_2.m
            }
            if ((purchaseParams.h || purchaseParams.b != null || purchaseParams.d != null
                        || purchaseParams.e != 0 || purchaseParams.a) && !client.j) {
                zzb.zzn("BillingClient", "Current client doesn't support extra params for buy intent.")
                return@launchFlow g_2.g
            }
            if (purchaseSkus.size > 1 && !client.o) {
                zzb.zzn("BillingClient", "Current client doesn't support multi-item purchases.")
                return@launchFlow g_2.n
            }
            if (!productDetailsParamsList.isEmpty() && !client.p) {
                zzb.zzn("BillingClient", "Current client doesn't support purchases with ProductDetails.")
                return@launchFlow g_2.p
            }
            val alternativeBilling = client.r
            if (alternativeBilling && !client.j) {
                zzb.zzn("BillingClient", "Current client doesn't support alternative billing.")
                return@launchFlow g_2.q
            }
            val handler: Handler
            val callable: Callable<*>
            if (client.j) {
                val bundle = zzb.zzf(purchaseParams, client.k, client.q, alternativeBilling, client.b)
                if (!purchaseSkus.isEmpty()) {
                    val skuDetailsTokens = ArrayList<String>()
                    val offerIdTokens = ArrayList<String>()
                    val offerIds = ArrayList<String>()
                    val offerTypes = ArrayList<Int>()
                    val serializedDocIds = ArrayList<String>()
                    var hasOfferIdToken = false
                    var hasOfferId = false
                    var hasOfferType = false
                    var hasSerializedDocId = false
                    for (skuDetails in purchaseSkus) {
                        if (!skuDetails.b.optString("skuDetailsToken").isEmpty()) {
                            skuDetailsTokens.add(skuDetails.b.optString("skuDetailsToken"))
                        }
                        var offerIdToken = skuDetails.b.optString("offerIdToken")
                        if (offerIdToken.isEmpty()) {
                            offerIdToken = skuDetails.b.optString("offer_id_token")
                        }
                        val offerId = skuDetails.b.optString("offer_id")
                        val offerType = skuDetails.b.optInt("offer_type")
                        val serializedDocId = skuDetails.b.optString("serializedDocid")
                        offerIdTokens.add(offerIdToken)
                        hasOfferIdToken = hasOfferIdToken or !TextUtils.isEmpty(offerIdToken)
                        offerIds.add(offerId)
                        hasOfferId = hasOfferId or !TextUtils.isEmpty(offerId)
                        offerTypes.add(offerType)
                        hasOfferType = hasOfferType or (offerType != 0)
                        hasSerializedDocId = hasSerializedDocId or !TextUtils.isEmpty(serializedDocId)
                        serializedDocIds.add(serializedDocId)
                    }
                    if (!skuDetailsTokens.isEmpty()) {
                        bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens)
                    }
                    if (hasOfferIdToken) {
                        bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens)
                    }
                    if (hasOfferId) {
                        bundle.putStringArrayList("SKU_OFFER_ID_LIST", offerIds)
                    }
                    if (hasOfferType) {
                        bundle.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes)
                    }
                    if (hasSerializedDocId) {
                        bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds)
                    }
                    if (purchaseSkus.size > 1) {
                        val additionalSkus = ArrayList<String>(purchaseSkus.size - 1)
                        val additionalSkuTypes = ArrayList<String>(purchaseSkus.size - 1)
                        for (index in 1 until purchaseSkus.size) {
                            additionalSkus.add(purchaseSkus[index].b.optString("productId"))
                            additionalSkuTypes.add(purchaseSkus[index].b())
                        }
                        bundle.putStringArrayList("additionalSkus", additionalSkus)
                        bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes)
                    }
                } else {
                    val additionalSkus = ArrayList<String>(productDetailsParamsList.size - 1)
                    val additionalSkuTypes = ArrayList<String>(productDetailsParamsList.size - 1)
                    val skuDetailsTokens = ArrayList<String>()
                    val offerIdTokens = ArrayList<String>()
                    if (productDetailsParamsList.size > 0) {
                        productDetailsParamsList[0] as c_2
                        throw NullPointerException()
                    }
                    bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens)
                    if (!skuDetailsTokens.isEmpty()) {
                        bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens)
                    }
                    if (!additionalSkus.isEmpty()) {
                        bundle.putStringArrayList("additionalSkus", additionalSkus)
                        bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes)
                    }
                }
                // A bundle that carries offer id tokens needs client.m. Without it the flow ends
                // with g_2.o.
                if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !client.m) {
                    return@launchFlow g_2.o
                }
                val hasSkuPackageName: Boolean
                if (!TextUtils.isEmpty(firstSku.b.optString("packageName"))) {
                    bundle.putString("skuPackageName", firstSku.b.optString("packageName"))
                    hasSkuPackageName = true
                } else {
                    if (firstProductDetailsParams != null) {
                        throw NullPointerException()
                    }
                    hasSkuPackageName = false
                }
                if (!TextUtils.isEmpty(null)) {
                    bundle.putString("accountName", null)
                }
                val intent = activity.intent
                if (intent == null) {
                    zzb.zzn("BillingClient", "Activity's intent is null.")
                } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                    val proxyPackage = intent.getStringExtra("PROXY_PACKAGE")
                    bundle.putString("proxyPackage", proxyPackage)
                    try {
                        bundle.putString("proxyPackageVersion",
                            client.e.packageManager.getPackageInfo(proxyPackage!!, 0).versionName)
                    } catch (ex: PackageManager.NameNotFoundException) {
                        // A proxy package that is not installed is still forwarded, with a
                        // placeholder version text.
                        bundle.putString("proxyPackageVersion", "package not found")
                    }
                }
                // The first matching branch wins. With client.p and a non-empty product details
                // list the value is 17, even when client.n and client.k are also set.
                val apiVersion = if (client.p && !productDetailsParamsList.isEmpty()) {
                    17
                } else if (client.n && hasSkuPackageName) {
                    15
                } else if (client.k) {
                    9
                } else {
                    if (purchaseParams.h) 7 else 6
                }
                handler = client.c
                callable = q(client, apiVersion, sku, skuType, purchaseParams, bundle)
            } else {
                handler = client.c
                callable = r_2(client, sku, skuType, 1)
            }
            // The callable runs through client.e on client.c. The wait is 5000 ms, and the same
            // limit applies to the get below.
            val future = client.e(callable, 5000L, null, handler)
            try {
                // A timeout or cancellation maps to g_2.l. Any other exception, including a failed
                // cast of the result to Bundle, maps to g_2.k.
                val bundle = future.get(5000L, TimeUnit.MILLISECONDS) as Bundle
                val responseCode = zzb.zzb(bundle, "BillingClient")
                val debugMessage = zzb.zzj(bundle, "BillingClient")
                // A non-zero code from the returned bundle is passed back with its debug message,
                // and no activity is started.
                if (responseCode != 0) {
                    zzb.zzn("BillingClient", StringBuilder(52)
                        .append("Unable to buy item, Error response code: ").append(responseCode)
                        .toString())
                    return@launchFlow BillingResult.newBuilder()
                        .setResponseCode(responseCode)
                        .setDebugMessage(debugMessage)
                        .build()
                }
                // The pending intent from the bundle is started through ProxyBillingActivity, not
                // directly.
                val intent = Intent(activity, ProxyBillingActivity::class.java)
                intent.putExtra("BUY_INTENT", bundle.getParcelable<PendingIntent>("BUY_INTENT"))
                activity.startActivity(intent)
            } catch (ex: TimeoutException) {
                zzb.zzo("BillingClient", "Time out while launching billing flow. Try to reconnect", ex)
                return@launchFlow g_2.l
            } catch (ex: CancellationException) {
                zzb.zzo("BillingClient", "Time out while launching billing flow. Try to reconnect", ex)
                return@launchFlow g_2.l
            } catch (ex: Exception) {
                zzb.zzo("BillingClient", "Exception while launching billing flow. Try to reconnect", ex)
                return@launchFlow g_2.k
            }
            launched = true
            g_2.j
        }
        // Thread.interrupted() also clears the interrupt flag of the current thread.
        if (!launched && !Thread.interrupted()) {
            client.c.post(s_2(0, client, billingResult))
        }

        val eventName: String
        // On success only three product ids are logged, and any other id returns without an event.
        // Every failure logs the failure event.
        if (billingResult.responseCode == 0) {
            eventName = when (details.b.optString("productId")) {
                "onetime" -> "zz_launch_billing_onetime"
                "sub.monthly" -> "zz_launch_billing_monthly"
                "sub.yearly.trial" -> "zz_launch_billing_yearly_trial"
                else -> return
            }
        } else {
            eventName = "zz_launch_billing_failed"
        }
        // Event names are cut to at most 40 characters.
        RemoteApplication.instance.firebaseAnalytics.logEvent(
            eventName.substring(0, minOf(40, eventName.length)), Bundle())
    }

    override fun onResume(owner: LifecycleOwner) {

    }

    override fun onCreate(owner: LifecycleOwner) {
        create()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Teardown runs only when a() reports true. Otherwise the client is left as it is.
        if (billingClient.a()) {
            val client = billingClient
            try {
                client.d.j()
                if (client.g != null) {
                    val serviceConnection = client.g
                    // The fields are cleared while holding the lock on serviceConnection.a.
                    synchronized(serviceConnection.a) {
                        serviceConnection.c = null
                        serviceConnection.b = true
                    }
                }
                if (client.g != null && client.f != null) {
                    zzb.zzm("BillingClient", "Unbinding from service.")
                    // Unbinding needs both g and f. f is cleared either way on the next step.
                    client.e.unbindService(client.g)
                    client.g = null
                }
                client.f = null
                val executor = client.s
                if (executor != null) {
                    // shutdownNow also interrupts tasks still running on this executor.
                    executor.shutdownNow()
                    client.s = null
                }
            } catch (ex: Exception) {
                zzb.zzo("BillingClient", "There was an exception while ending connection!", ex)
            } finally {
                // In the finally block, so a is set to 3 even when a teardown step throws.
                client.a = 3
            }
        }
    }

    override fun onStart(owner: LifecycleOwner) {

    }

    override fun onStop(owner: LifecycleOwner) {

    }

    override fun onPause(owner: LifecycleOwner) {

    }
}
