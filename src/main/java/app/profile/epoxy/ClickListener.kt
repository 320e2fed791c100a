package app.profile.epoxy

import android.view.View

/** What a profile row does when tapped. */
fun interface ClickListener {
    fun invoke(view: View)
}
