package im.vector.app.core.epoxy

import androidx.annotation.LayoutRes
import com.airbnb.epoxy.EpoxyModelWithHolder

/**
 * Base of the app's Epoxy items: an item of the given layout, bound through a [VectorEpoxyHolder].
 */
abstract class VectorEpoxyModel<H : VectorEpoxyHolder>(@LayoutRes private val layoutId: Int) : EpoxyModelWithHolder<H>() {

    override fun getDefaultLayout() = layoutId

    override fun bind(holder: H) {
        super.bind(holder)
    }

    override fun unbind(holder: H) {
        super.unbind(holder)
    }

    override fun onVisibilityStateChanged(visibilityState: Int, holder: H) {
        super.onVisibilityStateChanged(visibilityState, holder)
    }
}
