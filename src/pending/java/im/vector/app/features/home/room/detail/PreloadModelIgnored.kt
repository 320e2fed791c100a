package im.vector.app.features.home.room.detail

import com.airbnb.epoxy.s_2

/**
 * Ignores the given model and yields no value.
 */
object PreloadModelIgnored : (s_2<*>) -> Void? {

    /**
     * Always null; the model is never read.
     */
    override operator fun invoke(model: s_2<*>): Void? {
        return null
    }

}
