package im.vector.app.features.home.room.detail

import com.airbnb.epoxy.EpoxyModel

/**
 * Ignores the given model and yields no value.
 */
object PreloadModelIgnored : (EpoxyModel<*>) -> Void? {

    /**
     * Always null; the model is never read.
     */
    override operator fun invoke(model: EpoxyModel<*>): Void? {
        return null
    }

}
