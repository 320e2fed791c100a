package im.vector.app.features.home.room.detail.timeline.tools

import android.text.Spanned
import im.vector.app.features.html.PillImageSpan
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Hands each pill of [text] to [process] (e.g. to bind it to the view that shows the text), in [scope]. */
fun findPillsAndProcess(text: CharSequence, scope: CoroutineScope, process: (PillImageSpan) -> Unit) {
    val pills = (text as? Spanned)?.getSpans(0, text.length, PillImageSpan::class.java) ?: return
    scope.launch { pills.forEach(process) }
}
