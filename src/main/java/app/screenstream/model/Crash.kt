/*
 * A sealed crash error with one singleton case, Uncaught.
 */
package app.screenstream.model

sealed class Crash : AppError() {
    object Uncaught : Crash()
}
