package im.vector.app.features.signout.soft.epoxy

import com.airbnb.epoxy.EpoxyModelClass
import com.fenlavel.chat.R
import im.vector.app.core.epoxy.VectorEpoxyHolder
import im.vector.app.core.epoxy.VectorEpoxyModel

/**
 * The logo at the top of the sign-in screens.
 */
@EpoxyModelClass
abstract class LoginHeaderItem : VectorEpoxyModel<LoginHeaderItem.Holder>(R.layout.item_login_header) {
    class Holder : VectorEpoxyHolder()
}
