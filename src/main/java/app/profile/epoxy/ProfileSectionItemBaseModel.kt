/*
 * Binds a profile section header: on each bind, title is written into the holder's only TextView,
 * found by id.
 */
package app.profile.epoxy

import android.widget.TextView
import com.fenlavel.chat.R
import im.vector.app.core.epoxy.VectorEpoxyHolder
import im.vector.app.core.epoxy.VectorEpoxyModel

/**
 * The title of a section of a profile screen.
 */
abstract class ProfileSectionItemBaseModel : VectorEpoxyModel<ProfileSectionItemBaseModel.ProfileSectionItemHolder>(R.layout.item_profile_section) {

    @JvmField
    var title: String? = null

    override fun bind(holder: ProfileSectionItemHolder) {
        super.bind(holder)
        holder.sectionView.text = title
    }

    class ProfileSectionItemHolder : VectorEpoxyHolder() {
        val sectionView by bind<TextView>(R.id.itemProfileSectionView)
    }
}
