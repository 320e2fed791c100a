/*
 * Shows a bottom-sheet row of quick reactions, rendered with Compose inside an Epoxy-bound view.
 * On bind, the holder's ComposeView gets themed content that lays the reaction strings out in a
 * wrapping row, slides them in once after the first composition, and reports taps to a listener.
 */
package im.vector.app.core.epoxy.bottomsheet

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.di3.FontProvider
import com.airbnb.epoxy.EpoxyAttribute
import com.fenlavel.chat.R
import com.fenlavel.ui.compose.theme.BeeperTheme
import com.google.accompanist.flowlayout.FlowRow
import com.google.accompanist.flowlayout.MainAxisAlignment
import im.vector.app.core.epoxy.VectorEpoxyHolder
import im.vector.app.core.epoxy.VectorEpoxyModel
import im.vector.app.features.themes.ThemeUtils

abstract class BottomSheetQuickReactionsItem : VectorEpoxyModel<BottomSheetQuickReactionsItem.QuickReactionsHolder>(R.layout.item_bottom_sheet_quick_reaction) {
    @EpoxyAttribute @JvmField var fontProvider: FontProvider? = null
    /**
     * Reaction strings, shown in list order; an empty list renders an empty row.
     */
    @EpoxyAttribute @JvmField var texts: List<String> = emptyList()
    /**
     * Parallel to texts and read by the same index, so it must hold at least as many entries as
     * texts, or composition throws an index error.
     */
    @EpoxyAttribute @JvmField var selecteds: List<Boolean> = emptyList()
    /**
     * When null, taps are silently ignored.
     */
    @EpoxyAttribute @JvmField var listener: SelectionListener? = null

    /**
     * Calling setContent on every bind replaces whatever the view showed before, so a recycled
     * holder never keeps stale reactions.
     */
    final override fun bind(holder: QuickReactionsHolder) {
        super.bind(holder)
        holder.composeView.setContent {
            BeeperTheme {
                // Starts hidden and is switched on after the first composition so the reactions animate in
                val visibleState = remember { mutableStateOf(false) }
                // The offset lambda gets the content height, so for a 90 px row the slide starts
                // at -30 px and springs down to 0.
                AnimatedVisibility(
                    visible = visibleState.value,
                    enter =
                        slideInVertically(
                            animationSpec = spring(stiffness = 200f, visibilityThreshold = IntOffset.VisibilityThreshold),
                            initialOffsetY = { -it / 3 },
                            ),
                    exit = fadeOut(),
                    ) {
                    FlowRow(
                        mainAxisAlignment = MainAxisAlignment.Start,
                        ) {
                        texts.forEachIndexed { i, text ->
                            val alpha = if (selecteds[i]) 0.2f else 1.0f
                            val context = holder.composeView.context
                            // The colour is resolved from the current theme attribute, so it
                            // follows light and dark themes.
                            val color = Color(ThemeUtils.getColor(context, R.attr.vctr_content_primary))
                            Text(
                                text = text,
                                modifier = Modifier
                                    .padding(4.dp)
                                    .alpha(alpha)
                                    .clickable {
                                        // Passes the inverse of the current state, so tapping a
                                        // selected reaction asks for it to be deselected; the
                                        // model's own state is not changed here.
                                        listener?.didSelect(texts[i], !selecteds[i])
                                    },
                                color = color,
                                fontSize = 24.sp,
                            )
                        }
                    }
                }
                // Runs after a successful composition, so the first frame is hidden and flipping
                // the flag then starts the enter animation.
                SideEffect {
                    visibleState.value = true
                }
            }
        }
    }

    /**
     * Looks up the ComposeView by the layout's root_layout id.
     */
    class QuickReactionsHolder : VectorEpoxyHolder() {
        val composeView by bind<ComposeView>(R.id.root_layout)
    }

    /**
     * Receives the tapped string and whether it should become selected.
     */
    interface SelectionListener {
        fun didSelect(string: String, isSelected: Boolean)
    }
}
