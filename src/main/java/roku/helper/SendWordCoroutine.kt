/*
 * Removes diacritics and types the text one character at a time. It waits 100 ms after each key,
 * even without a client.
 */
package roku.helper

import java.text.Normalizer
import kotlinx.coroutines.delay
import app.util.ViewUtils

suspend fun sendWord(literal: String) {
    val normalized = Normalizer.normalize(literal, Normalizer.Form.NFD)
    val sanitized = ViewUtils.DIACRITICS_PATTERN.replace(normalized, "")

    for (char in sanitized){
        RokuRemoteHelper.client?.let {
            it.keypress("Lit_$char")
        }
        delay(100)
    }
}
