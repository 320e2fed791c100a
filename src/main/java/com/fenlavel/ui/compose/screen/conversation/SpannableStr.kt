/*
 * Extends SpannableString so that each setSpan call is also recorded as a SpanEntry holding the
 * span and its range. Removing a span drops every entry for it.
 */
package com.fenlavel.ui.compose.screen.conversation

import android.text.SpannableString

class SpannableStr(
    source: CharSequence
) : SpannableString(source) {
    private val spanEntries: MutableList<SpanEntry> = ArrayList()

    override fun removeSpan(what: Any?) {
        super.removeSpan(what)
        spanEntries.removeAll { it.span == what }
    }

    override fun setSpan(what: Any?, start: Int, end: Int, flags: Int) {
        super.setSpan(what, start, end, flags)
        spanEntries.add(SpanEntry(what, start, end))
    }

    internal class SpanEntry(
        val span: Any?,
        val start: Int,
        val end: Int
    )
}
