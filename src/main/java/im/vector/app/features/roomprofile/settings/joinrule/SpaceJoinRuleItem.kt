/*
 * An Epoxy row for the members-of-spaces join rule. bind sets the radio from selected and shows
 * the upgrade notice when needUpgrade is set. It fills the three avatar slots from the first three
 * entries of restrictedList and shows how many spaces are left over. unbind removes the click
 * listener that bind set.
 */
package im.vector.app.features.roomprofile.settings.joinrule

import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.view.isVisible
import coil.load
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.fenlavel.chat.R
import im.vector.app.core.epoxy.VectorEpoxyHolder
import im.vector.app.core.epoxy.VectorEpoxyModel
import im.vector.app.features.home.AvatarRenderer
import org.gallarel.android.sdk.api.util.MatrixItem

/**
 * The "members of these spaces" join rule, as a choice: the first spaces' avatars, how many more there are,
 * and a mark when the room must be upgraded before the rule can be used.
 */
@EpoxyModelClass
abstract class SpaceJoinRuleItem : VectorEpoxyModel<SpaceJoinRuleItem.Holder>(R.layout.item_space_join_rule) {

    @EpoxyAttribute var selected: Boolean = false
    @EpoxyAttribute var needUpgrade: Boolean = false
    @EpoxyAttribute lateinit var avatarRenderer: AvatarRenderer
    @EpoxyAttribute var restrictedList: List<MatrixItem> = emptyList()

    /**
     * DoNotHash keeps the fresh lambda made on each build from counting as a model change.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    @JvmField var listener: ((View) -> Unit)? = null

    override fun bind(holder: Holder) {
        super.bind(holder)
        // The whole row is the click target, not only the radio button.
        holder.view.setOnClickListener { view -> listener?.invoke(view) }
        holder.radioButton.isChecked = selected
        holder.upgradeRequired.isVisible = needUpgrade
        // Slots past the end of the list are hidden and cleared, so a reused holder shows no
        // avatar left over from an earlier bind. Example: two spaces fill slots one and two, and
        // slot three is hidden.
        holder.avatars.forEachIndexed { index, avatar ->
            val item = restrictedList.getOrNull(index)
            avatar.isVisible = item != null
            val url = item?.avatarUrl?.let { avatarRenderer.resolveUrl(it) }
            // A space with no avatar URL gets an empty image instead of keeping a previous one.
            if (url != null) avatar.load(url) else avatar.setImageDrawable(null)
            avatar.contentDescription = item?.getBestName()
        }
        // With five spaces and three slots, more is 2 and the count shows. With three or fewer
        // spaces, more is zero or negative and the count is hidden, though its text is still set.
        val more = restrictedList.size - holder.avatars.size
        holder.moreCount.isVisible = more > 0
        holder.moreCount.text = holder.view.context.getString(R.string.join_rule_spaces_more, more)
    }

    override fun unbind(holder: Holder) {
        holder.view.setOnClickListener(null)
        super.unbind(holder)
    }

    class Holder : VectorEpoxyHolder() {
        val radioButton by bind<RadioButton>(R.id.spaceJoinRuleRadio)
        val upgradeRequired by bind<TextView>(R.id.spaceJoinRuleUpgradeRequired)
        val moreCount by bind<TextView>(R.id.spaceJoinRuleMoreCount)
        private val avatar1 by bind<ImageView>(R.id.spaceJoinRuleAvatar1)
        private val avatar2 by bind<ImageView>(R.id.spaceJoinRuleAvatar2)
        private val avatar3 by bind<ImageView>(R.id.spaceJoinRuleAvatar3)
        val avatars get() = listOf(avatar1, avatar2, avatar3)
    }
}
