/*
 * Builds a load request for an Epoxy model through the wrapped buildRequest, copies view data onto
 * the target, clears its pending work, may swap in a scale-type variant, then hands request and
 * target to N.
 */
package im.vector.app.features.home.room.detail

import android.widget.ImageView
import com.airbnb.epoxy.b0_2
import com.airbnb.epoxy.EpoxyModel
import com.bumptech.glide.g_2
import r7.d_2
import r7.h_2

/**
 * The action to be taken when a load request is received.
 */
class PreloadAction(
    private val buildRequest: (com.bumptech.glide.h_2, EpoxyModel<*>, h_2<*>) -> Any?
) : (EpoxyModel<*>, b0_2, h_2<*>) -> Unit {

    override operator fun invoke(model: EpoxyModel<*>, target: b0_2, viewData: h_2<*>) {
        // Binds model and viewData so the request is built from target.H alone.
        val request: (com.bumptech.glide.h_2) -> g_2<out Any> = PreloadRequestWithData(buildRequest, model, viewData)
        target.L = viewData.a
        target.M = viewData.b
        // Drops work queued on Q under this target as token before the new request.
        b0_2.Q.removeCallbacksAndMessages(target)
        var loader = request(target.H) as g_2<Any>

        // Null unless viewData.c is a d_2, which skips the switch below.
        val scaleType = (viewData.c as? d_2)?.b
        // Pick the optional transformation that matches the view's scale type
        if (scaleType != null && !ua.a_2.j(loader.H, 2048) && loader.o1) {
            loader = when (scaleType) {
                ImageView.ScaleType.CENTER_CROP ->
                    loader.K_2().m() as g_2<Any>

                ImageView.ScaleType.CENTER_INSIDE ->
                    loader.K_2().n() as g_2<Any>

                ImageView.ScaleType.FIT_CENTER,
                ImageView.ScaleType.FIT_START,
                ImageView.ScaleType.FIT_END ->
                    loader.K_2().p() as g_2<Any>

                ImageView.ScaleType.FIT_XY ->
                    loader.K_2().n() as g_2<Any>

                else -> loader
            }
        }

        loader.N(target, null, loader, ya.e_2.a)
    }

}
