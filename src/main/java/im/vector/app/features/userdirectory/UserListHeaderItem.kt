/*
 * A plain Epoxy row showing one text. bind puts header into the holder's text view, and a null
 * header leaves that view empty.
 */
package im.vector.app.features.userdirectory

import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.fenlavel.chat.R
import im.vector.app.core.epoxy.VectorEpoxyHolder
import im.vector.app.core.epoxy.VectorEpoxyModel

/**
 * A section title in the user list, above known contacts or directory results.
 */
@EpoxyModelClass
abstract class UserListHeaderItem : VectorEpoxyModel<UserListHeaderItem.Holder>(R.layout.item_user_list_header) {

    @EpoxyAttribute var header: String? = null

    override fun bind(holder: Holder) {
        super.bind(holder)
        holder.header.text = header
    }

    class Holder : VectorEpoxyHolder() {
        val header by bind<TextView>(R.id.userListHeaderView)
    }
}
