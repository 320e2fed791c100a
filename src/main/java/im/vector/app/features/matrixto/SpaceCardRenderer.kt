/*
 * Writes a room summary and the people the user knows into the card's views. The renderer keeps no
 * state: each call sets every view it touches again, and avatar URLs are resolved through the
 * avatar renderer.
 */
package im.vector.app.features.matrixto

import android.widget.ImageView
import androidx.core.view.isVisible
import app.ui.binding.PeopleYouMayKnowBinding
import coil.load
import com.fenlavel.chat.R
import im.vector.app.core.extensions.setTextOrHide
import im.vector.app.core.resources.StringProvider
import im.vector.app.features.home.AvatarRenderer
import org.gallarel.android.sdk.api.session.room.model.RoomSummary
import org.gallarel.android.sdk.api.util.MatrixItem
import javax.inject.Inject

/**
 * Fills a space's card: its avatar, name, address, topic, who may join it, its member count, and up to five of its
 * members the user knows, with how many they are.
 */
class SpaceCardRenderer @Inject constructor(
        private val avatarRenderer: AvatarRenderer,
        private val stringProvider: StringProvider
) {

    /**
     * peopleYouKnow fills up to five avatar slots, in list order; its full size goes into the
     * count text.
     */
    fun render(spaceSummary: RoomSummary?, topic: String?, peopleYouKnow: List<MatrixItem>, card: PeopleYouMayKnowBinding) {
        // With no summary the card's content is hidden and the rest of the card is left as it was.
        card.matrixToCardContentVisibility.isVisible = spaceSummary != null
        if (spaceSummary == null) return
        load(card.matrixToCardAvatar, spaceSummary.avatarUrl)
        // Falls back to the room id when the summary has no display name.
        card.matrixToCardNameText.text = spaceSummary.displayName ?: spaceSummary.roomId
        card.matrixToCardAliasText.setTextOrHide(spaceSummary.canonicalAlias)
        card.matrixToCardDescText.setTextOrHide(topic)
        card.matrixToAccessText.setText(if (spaceSummary.isPublic) R.string.space_card_public else R.string.space_card_private)
        // A null member count sets null text. A count of 3 calls getQuantityString with 3 as both
        // the quantity and the format argument.
        card.spaceChildMemberCountText.text = spaceSummary.memberCount
                ?.let { stringProvider.getQuantityString(R.plurals.space_preview_members, it, it) }
        // Five fixed slots. Two known people show slots one and two and hide three to five. Seven
        // show the first five, while the text below still counts 7.
        val knownViews = listOf(card.knownMember1, card.knownMember2, card.knownMember3, card.knownMember4, card.knownMember5)
        knownViews.forEachIndexed { index, view ->
            val member = peopleYouKnow.getOrNull(index)
            view.isVisible = member != null
            if (member != null) load(view, member.avatarUrl)
        }
        // With nobody known, the pills row is hidden as a whole.
        card.matrixToMemberPills.isVisible = peopleYouKnow.isNotEmpty()
        // An empty list yields null, so no count text is shown.
        card.peopleYouMayKnowText.setTextOrHide(
                peopleYouKnow.takeIf { it.isNotEmpty() }?.let { stringProvider.getQuantityString(R.plurals.space_card_people_you_know, it.size, it.size) }
        )
    }

    /**
     * Clears the image when no URL resolves, so a reused view keeps no earlier avatar.
     */
    private fun load(view: ImageView, avatarUrl: String?) {
        val url = avatarRenderer.resolveUrl(avatarUrl)
        if (url != null) view.load(url) else view.setImageDrawable(null)
    }
}
