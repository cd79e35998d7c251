/*
 * Builds a lazy sequence: the first item comes from `initialValue` and each later item from
 * `getNextValue` applied to the previous one, ending at the first null. Each `iterator()` call
 * starts over from `initialValue`. For example, starting at 1 with x+1 until 3 yields 1, 2, 3.
 */
package app.sequence

import java.util.NoSuchElementException

internal class GeneratorSequence<T : Any>(private val initialValue: () -> T?, private val getNextValue: (T) -> T?) : Sequence<T> {

    override fun iterator(): Iterator<T> = object : Iterator<T> {
        // -2 for initial, -1 for unknown, 0 for done, 1 for continue
        var state = -2
        var current: T? = null

        private fun calcNext() {
            // `current!!` holds because state -1 is set only after a non-null item was returned.
            current = if (state == -2) initialValue() else getNextValue(current!!)
            state = if (current == null) 0 else 1
        }

        override fun next(): T {
            // After `hasNext` the state is already 0 or 1, so the item is not computed twice.
            if (state < 0) calcNext()
            if (state == 0) throw NoSuchElementException()
            val result = current as T
            // Next item has to be computed on the following call
            state = -1
            return result
        }

        override fun hasNext(): Boolean {
            if (state < 0) {
                calcNext()
            }
            // Once null is seen the state stays 0, and later calls keep returning false without
            // calling the lambdas.
            return state == 1
        }

    }
}
