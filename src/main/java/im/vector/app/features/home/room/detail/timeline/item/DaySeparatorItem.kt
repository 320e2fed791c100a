/*
 * Shows a day label in the timeline as an Epoxy model whose layout root must be a ComposeView,
 * because both bind and unbind cast holder.view to it. bind fills that view with
 * ConversationStickyDate for formattedDay inside BeeperTheme, and unbind disposes the composition
 * before the base unbind runs.
 */
package im.vector.app.features.home.room.detail.timeline.item

import androidx.compose.ui.platform.ComposeView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.fenlavel.chat.R
import com.fenlavel.ui.compose.theme.BeeperTheme
import im.vector.app.core.epoxy.VectorEpoxyModel

@EpoxyModelClass
abstract class DaySeparatorItem : VectorEpoxyModel<ComposeHolder>(R.layout.item_timeline_event_day_separator_beeper) {

    @EpoxyAttribute
    lateinit var formattedDay: String

    override fun bind(holder: ComposeHolder) {
        super.bind(holder)
        val cv = holder.view as ComposeView
        cv.setContent {
            BeeperTheme {
                ConversationStickyDate(
                    stickyDate = formattedDay,
                )
            }
        }
    }

    override fun unbind(holder: ComposeHolder) {
        (holder.view as ComposeView).disposeComposition()
        super.unbind(holder)
    }
}
