package text

import android.text.Spannable
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorInt

/** Colours each occurrence of [part] in this text with [color]. */
fun Spannable.applyColorSpan(part: String, @ColorInt color: Int) {
    if (part.isEmpty()) return
    var start = indexOf(part)
    while (start >= 0) {
        setSpan(ForegroundColorSpan(color), start, start + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        start = indexOf(part, start + part.length)
    }
}
