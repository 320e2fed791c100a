/*
 * Binds a loading row: on each bind the spinner's visibility and the caption come from the two
 * fields. A model can show the spinner, the caption, both, or neither (showLoader false and no
 * text).
 */
package app.epoxy.items

import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import com.fenlavel.chat.R
import im.vector.app.core.epoxy.VectorEpoxyHolder
import im.vector.app.core.epoxy.VectorEpoxyModel

/**
 * A list row that shows a spinner, with an optional text under it.
 */
abstract class LoadingItemModelBase : VectorEpoxyModel<LoadingItemModelBase.LoadingItemHolder>(R.layout.item_loading) {

    @JvmField
    var loadingText: String? = null

    @JvmField
    var showLoader: Boolean = true

    override fun bind(holder: LoadingItemHolder) {
        super.bind(holder)
        holder.progressBar.isVisible = showLoader
        holder.textView.text = loadingText
        // Visibility is set on every bind, so a recycled row that had a caption loses it when the
        // new model has none.
        holder.textView.isVisible = loadingText != null
    }

    class LoadingItemHolder : VectorEpoxyHolder() {
        val progressBar by bind<ProgressBar>(R.id.loadingProgress)
        val textView by bind<TextView>(R.id.loadingText)
    }
}
