package im.vector.app.test

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.fenlavel.chat.R
import org.robolectric.shadows.ShadowLooper

/** The rows of a sheet's step whose view is its list, laid out. */
fun Fragment.sheetRows(): List<View> = (requireView() as RecyclerView).run {
    measure(0, 0)
    layout(0, 0, 1000, 4000)
    (0 until childCount).map { getChildAt(it) }
}

/** The titles of the step's action rows. */
fun Fragment.actionTitles() = sheetRows().mapNotNull { it.findViewById<TextView>(R.id.itemVerificationActionTitle)?.text?.toString() }

/** The names of the emojis the step shows. */
fun Fragment.emojiNames() = sheetRows().flatMap { row ->
    listOf(R.id.emojiName0, R.id.emojiName1, R.id.emojiName2, R.id.emojiName3, R.id.emojiName4, R.id.emojiName5, R.id.emojiName6)
            .mapNotNull { row.findViewById<TextView>(it)?.text?.toString()?.takeIf { text -> text.isNotEmpty() } }
}

/** Taps the step's action row titled [title]. */
fun Fragment.tapAction(title: String) {
    sheetRows().first { it.findViewById<TextView>(R.id.itemVerificationActionTitle)?.text?.toString() == title }.performClick()
    ShadowLooper.idleMainLooper()
}
