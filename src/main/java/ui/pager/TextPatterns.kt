/*
 * Holds one regex that matches a single whitespace character, built once and shared.
 */
package ui.pager

object TextPatterns {

    val whitespace = "[\\s]".toRegex()
}
