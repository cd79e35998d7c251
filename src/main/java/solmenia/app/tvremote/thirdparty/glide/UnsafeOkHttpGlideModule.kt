/*
 * Image URLs loaded by Glide are fetched through an OkHttpClient whose TLS socket factory comes
 * from the platform's default trust managers. registerComponents builds a new client on each call
 * and swaps it in as Glide's loader from GlideUrl to InputStream. Any failure while setting up TLS
 * stops registration with an unchecked exception. applyOptions leaves the builder at Glide's
 * defaults.
 */
package solmenia.app.tvremote.thirdparty.glide

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import java.io.InputStream
import java.security.KeyStore
import java.security.SecureRandom
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient
import com.bumptech.glide.module.AppGlideModule

class UnsafeOkHttpGlideModule : AppGlideModule() {
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        val okHttpClient: OkHttpClient = try {
            val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            // A null KeyStore makes the factory fall back to the system's default trust store.
            trustManagerFactory.init(null as KeyStore?)
            val trustManagers: Array<TrustManager> = trustManagerFactory.trustManagers
            // first throws if no X509TrustManager is present; the catch below wraps that exception
            // like any other.
            val trustManager = trustManagers.first { it is X509TrustManager } as X509TrustManager
            val sslContext: SSLContext = SSLContext.getInstance("TLS")
            sslContext.init(null, arrayOf<TrustManager>(trustManager), SecureRandom())
            val sslSocketFactory: SSLSocketFactory = sslContext.getSocketFactory()
            val builder = OkHttpClient.Builder()
            // OkHttp takes the socket factory together with the same trust manager the SSLContext
            // was built with.
            builder.sslSocketFactory(
                sslSocketFactory,
                trustManager
            )
            builder.build()
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
        // replace drops any loaders already registered for this model and data pair, so every
        // GlideUrl load goes through okHttpClient.
        registry.replace(
            GlideUrl::class.java, InputStream::class.java,
            OkHttpUrlLoader.Factory(okHttpClient)
        )
    }

    override fun applyOptions(context: Context, builder: GlideBuilder) {
    }

}
