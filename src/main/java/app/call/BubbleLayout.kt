/*
 * Declares how a view of type H is checked for, and given, a bubble layout with string colors.
 */
package app.call

import android.content.Context

interface BubbleLayout<H> {
    fun messageBubbleAllowed(context: Context): Boolean
    fun shouldReverseBubble(): Boolean
    fun pseudoBubbleAllowed(): Boolean
    fun setBubbleLayout(view: H, color: String, selectedColor: String, flatStyle: Boolean)
}
