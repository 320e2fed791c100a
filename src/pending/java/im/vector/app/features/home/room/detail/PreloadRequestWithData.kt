package im.vector.app.features.home.room.detail

import com.airbnb.epoxy.EpoxyModel
import com.bumptech.glide.g_2
import r7.h_2

/**
 * Class to pass on the epoxy model and viewData instances given to us.
 */
class PreloadRequestWithData(
    private val buildRequest: (com.bumptech.glide.h_2, EpoxyModel<*>, h_2<*>) -> Any?,
    private val model: EpoxyModel<*>,
    private val viewData: h_2<*>
) : (com.bumptech.glide.h_2) -> g_2<out Any> {

    /**
     * A null or non-g_2 result from buildRequest makes this cast throw when invoked.
     */
    override operator fun invoke(requestManager: com.bumptech.glide.h_2): g_2<out Any> {
        return buildRequest(requestManager, model, viewData) as g_2<out Any>
    }

}
