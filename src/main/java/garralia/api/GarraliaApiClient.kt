/*
 * Builds a Retrofit proxy for GarraliaService at the given base URL and exposes it as service. An
 * OkHttp client is built on a TLS context whose sole trust manager is a TrustAllManager, with a
 * host name verifier that returns true. Retrofit gets the scalars converter before Gson.
 */
package garralia.api

import app.remote.TrustAllManager
import java.security.SecureRandom
import javax.net.ssl.SSLContext
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import solmenia.app.tvremote.network.garralia.GarraliaService

/**
 * The TV serves HTTPS with a self-signed certificate, so every certificate and host name is
 * accepted.
 */
class GarraliaApiClient(baseUrl: String) {

    val service: GarraliaService

    init {
        val trustManager = TrustAllManager()
        val sslContext = SSLContext.getInstance("TLS")
        // The same TrustAllManager instance goes to sslSocketFactory below, because OkHttp takes
        // the trust manager that matches the socket factory.
        sslContext.init(null, arrayOf(trustManager), SecureRandom())
        val httpClient = OkHttpClient.Builder()
            .sslSocketFactory(sslContext.socketFactory, trustManager)
            .hostnameVerifier { _, _ -> true }
            .build()

        // Retrofit uses the first converter that accepts a type, so String and primitive bodies go
        // through scalars and other types go through Gson.
        service = Retrofit.Builder()
            .client(httpClient)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(baseUrl)
            .build()
            .create(GarraliaService::class.java)
    }
}
