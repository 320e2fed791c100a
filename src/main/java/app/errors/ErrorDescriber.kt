/*
 * Declares a contract that turns any Throwable into a descriptive String.
 */
package app.errors

interface ErrorDescriber {
    fun describe(throwable: Throwable): String
}
