/*
 * Talks to a Roku device at the given base URL through a Retrofit service whose responses are
 * plain strings. It launches or installs channels, sends key presses and lists channels. Each call
 * runs on Dispatchers.IO. Request failures are printed and swallowed, except for the install
 * request made after a failed launch. queryTVChannels fetches the XML, and parseChannels turns it
 * into RokuChannel objects.
 */
package app.roku.client

import solmenia.app.tvremote.models.RokuChannel
import solmenia.app.tvremote.network.rokufeature.RokuService
import java.io.IOException
import java.io.StringReader
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.jdom2.Document
import org.jdom2.Element
import org.jdom2.JDOMException
import org.jdom2.input.SAXBuilder
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory
import org.xml.sax.EntityResolver
import org.xml.sax.InputSource

class RokuApiClient(url: String) {


    private val service: RokuService = Retrofit.Builder()
        .addConverterFactory(ScalarsConverterFactory.create())
        .baseUrl(url)
        .build()
        .create(RokuService::class.java)

    suspend fun launchApp(appId: String) {
        withContext(Dispatchers.IO) {
            // Any exception becomes null, and that null is what triggers the install request
            // below.
            val response: String? = try {
                service.launchApp(appId)
            } catch (ex: Exception) {
                ex.printStackTrace()
                null
            }

            // Launching fails when the channel is missing, so ask the TV to install it
            if (response == null) {
                // This call sits outside any try, so an exception from it reaches the caller.
                service.installApp(appId)
            }
        }
    }

    suspend fun keypress(key: String) {
        withContext(Dispatchers.IO) {
            try {
                service.keypress(key)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }




    suspend fun queryTVChannels(): List<RokuChannel> = withContext(Dispatchers.IO) {
        val xml: String = try {
            service.queryTVChannels()
        } catch (ex: Exception) {
            ex.printStackTrace()
            // A failed request gives an empty list, the same result as a device with no channels.
            return@withContext listOf()
        }

        // parseChannels already catches JDOM and IO errors; this catch covers any other exception
        // thrown while parsing.
        try {
            parseChannels(xml)
        } catch (ex: Exception) {
            ex.printStackTrace()
            listOf()
        }
    }

    private fun parseChannels(xml: String): ArrayList<RokuChannel> {
        val list = arrayListOf<RokuChannel>()
        try {
            val builder = SAXBuilder()
            // Turning off external entities and resolving every entity to empty input keeps the
            // parser from reading content from outside the XML string.
            builder.setFeature("http://xml.org/sax/features/external-general-entities", false)
            builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false)
            builder.entityResolver = EntityResolver { _, _ -> InputSource(StringReader("")) }

            val document: Document = builder.build(xml.reader())
            val rootElement: Element = document.rootElement

            val nodes = rootElement.children
            // Only direct children of the root that have an id attribute become channels; an
            // element with id 12 and text News gives RokuChannel("12", "News").
            for (i in 0 until nodes.size) {
                val node = nodes[i]
                if (node.getAttribute("id") != null) {
                    val appId = node.getAttribute("id").value
                    val channelName = node.value
                    list.add(RokuChannel(appId, channelName))
                }
            }
        } catch (ex: JDOMException) {
            ex.printStackTrace()
        } catch (ex: IOException) {
            ex.printStackTrace()
        }
        return list
    }


}
