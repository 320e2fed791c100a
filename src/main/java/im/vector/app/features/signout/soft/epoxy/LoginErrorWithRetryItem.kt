/*
 * The message comes from text on each bind, and the retry button is hooked to listener, so a click
 * does nothing while listener is null.
 */
package im.vector.app.features.signout.soft.epoxy

import android.view.View
import android.widget.Button
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.fenlavel.chat.R
import im.vector.app.core.epoxy.VectorEpoxyHolder
import im.vector.app.core.epoxy.VectorEpoxyModel

/**
 * An error text with a button to try again.
 */
@EpoxyModelClass
abstract class LoginErrorWithRetryItem : VectorEpoxyModel<LoginErrorWithRetryItem.Holder>(R.layout.item_login_error_retry) {

    @EpoxyAttribute var text: String? = null

    /**
     * Excluded from the hash, so a change of lambda alone does not count as a change of the row.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash) var listener: ((View) -> Unit)? = null

    override fun bind(holder: Holder) {
        super.bind(holder)
        holder.textView.text = text
        holder.retryButton.setOnClickListener { view -> listener?.invoke(view) }
    }

    class Holder : VectorEpoxyHolder() {
        val textView by bind<TextView>(R.id.itemLoginErrorRetryText)
        val retryButton by bind<Button>(R.id.itemLoginErrorRetryButton)
    }
}
