/*
 * A shared singleton zero-argument function that does nothing when invoked, for places that
 * require a Unit callback.
 */
package solmenia.app.tvremote.ui.activities

object NoOpAction : Function0<Unit> {
    override fun invoke() {}
}
