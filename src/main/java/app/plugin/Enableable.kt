/*
 * Declares a single enable operation, with no arguments or result.
 */
package app.plugin

 interface Enableable {
    fun enable()
}
