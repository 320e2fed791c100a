/*
 * Shows a name over an address in one row and forwards a click anywhere on the row to
 * clickListener.
 */
package im.vector.app.features.discovery

import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.fenlavel.chat.R
import im.vector.app.core.epoxy.VectorEpoxyHolder
import im.vector.app.core.epoxy.VectorEpoxyModel

/**
 * A policy of a server: its name over its address; a click opens it.
 */
@EpoxyModelClass
abstract class DiscoveryPolicyItem : VectorEpoxyModel<DiscoveryPolicyItem.Holder>(R.layout.item_discovery_policy) {

    @EpoxyAttribute var name: String? = null

    @EpoxyAttribute var url: String? = null

    /**
     * DoNotHash: a new lambda alone doesn't make the model look changed, so it causes no rebind.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var clickListener: ((View) -> Unit)? = null

    override fun bind(holder: Holder) {
        super.bind(holder)
        holder.title.text = name
        holder.url.text = url
        // The listener is read when the click happens, not when the row is bound.
        holder.view.setOnClickListener { view -> clickListener?.invoke(view) }
    }

    class Holder : VectorEpoxyHolder() {
        val title by bind<TextView>(R.id.discovery_policy_name)
        val url by bind<TextView>(R.id.discovery_policy_url)
    }
}
