package com.fenlavel.features.room.conversation.timeline

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.ImageLoader
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.fenlavel.chat.R
import com.google.accompanist.flowlayout.FlowCrossAxisAlignment
import com.google.accompanist.flowlayout.FlowRow
import im.vector.app.features.home.room.detail.timeline.item.ReactionsSummaryData
import im.vector.app.features.themes.ThemeUtils

/**
 * Stateless with respect to expansion: whether the list is cut to eight comes only from
 * `reactionsSummary.showAll`, so the caller must flip that flag from `onShowMoreClicked` and
 * `onShowLessClicked` for the toggle to have any effect.
 */
@Composable
fun Reactions(
    reactionsSummary: ReactionsSummaryData,
    imageLoader: ImageLoader,
    resolveMXCUrl: (String) -> String?,
    onReactionClicked: (String) -> Unit,
    onUndoReactionClicked: (String) -> Unit,
    onAddMoreClicked: () -> Unit,
    onShowMoreClicked: () -> Unit,
    onShowLessClicked: () -> Unit,
) {
    val context = LocalContext.current
    // A null reaction list is treated like an empty one.
    val reactions = reactionsSummary.reactions ?: emptyList()

    // With no reactions, nothing is emitted at all, not even the add-reaction button.
    if (reactions.isEmpty()) {
        return
    }

    val maxReactionsToShow = 8
    // For example, with 11 reactions and `showAll` false, only the first 8 are drawn, in list
    // order; with `showAll` true, all 11 are drawn.
    val reactionsToShow = if (reactionsSummary.showAll) reactions else reactions.take(maxReactionsToShow)

    FlowRow(
        mainAxisSpacing = 4.dp,
        crossAxisSpacing = 4.dp,
        crossAxisAlignment = FlowCrossAxisAlignment.Center,
        modifier = Modifier.padding(top = 2.dp)
    ) {
        reactionsToShow.forEach { reaction ->
            val coilMXCReference = if (reaction.key.startsWith("mxc://")) reaction.key else null
            val shape = RoundedCornerShape(12.dp)

            // Clipping comes before `clickable`, so the touch ripple stays inside the rounded
            // chip.
            val basicReactionModifier = Modifier
                .clip(shape)
                .clickable {
                    if (reaction.addedByMe)
                        onUndoReactionClicked(reaction.key)
                    else
                        onReactionClicked(reaction.key)
                }

            // Reactions added by the current user get a top-to-bottom gradient drawn first. The
            // theme background is then layered over it with the same shape. Both kinds of chip
            // share the same padding, so they are the same size.
            val modifier = if (reaction.addedByMe)
                basicReactionModifier
                    .background(
                        brush = Brush.linearGradient(
                            colors = listOf(
                                Color(0xFF1D9BD1),
                                Color(0xFF4958F5)
                            ),
                            start = Offset(0f, 0f),
                            end = Offset(0f, Float.POSITIVE_INFINITY)
                        ),
                        shape = shape
                    )
                    .background(
                        ThemeUtils.getComposeColor(context, R.attr.beeper_conversation_reaction_background),
                        shape = shape
                    )
                    .padding(horizontal = 6.dp, vertical = 6.dp)
            else
                basicReactionModifier
                    .background(
                        ThemeUtils.getComposeColor(context, R.attr.beeper_conversation_reaction_background),
                        shape = shape
                    )
                    .padding(horizontal = 6.dp, vertical = 6.dp)

            Row(
                modifier = modifier
            ) {

                // `let` returns the image call's `Unit`, which is never null. The elvis `Text` is
                // therefore reached only when `coilMXCReference` is null, so a chip gets either
                // the image or the key text, never both.
                coilMXCReference?.let { reference ->
                    val request = ImageRequest.Builder(LocalContext.current)
                        .memoryCachePolicy(CachePolicy.ENABLED)
                        .data(resolveMXCUrl(reference))
                        .build()

                    SubcomposeAsyncImage(
                        model = request,
                        contentDescription = null,
                        imageLoader = imageLoader,
                        contentScale = ContentScale.Crop,
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .size(14.dp)
                            .clip(RoundedCornerShape(4.dp))
                    ) {
                        SubcomposeAsyncImageContent()
                    }
                } ?: Text(
                    text = reaction.key,
                    color = ThemeUtils.getComposeColor(context, R.attr.vctr_message_text_color)
                )


                // The count is on a single line so that chips keep a uniform height inside the
                // flow row.
                Text(
                    text = reaction.count.toString(),
                    color = ThemeUtils.getComposeColor(context, R.attr.vctr_message_text_color),
                    modifier = Modifier.padding(start = 4.dp),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    lineHeight = 16.sp,
                    maxLines = 1
                )
            }
        }

        // The add button is placed after the chips and before the toggle, so it sits right after
        // the last visible reaction.
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(12.dp))
                .clickable {
                    onAddMoreClicked()
                }
                .background(
                    ThemeUtils.getComposeColor(context, R.attr.beeper_conversation_reaction_background),
                    RoundedCornerShape(12.dp)
                )
                .padding(start = 12.dp, top = 8.dp, end = 12.dp, bottom = 9.dp)
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_add_reaction_small),
                contentDescription = null,
                tint = ThemeUtils.getComposeColor(context, R.attr.vctr_message_text_color),
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(14.dp)
            )
        }


        // The toggle appears only when the count is strictly above eight; with exactly 8
        // reactions, all are shown and there is no toggle.
        if (reactions.size > maxReactionsToShow) {
            if (reactionsSummary.showAll) {
                Text(
                    text = context.getString(R.string.message_reaction_show_less),
                    color = ThemeUtils.getComposeColor(context, R.attr.vctr_message_text_color),
                    modifier = Modifier
                        .clip(RoundedCornerShape(12.dp))
                        .clickable {
                            onShowLessClicked()
                        }
                        .padding(6.dp)
                )
            } else {
                // This counts the hidden reactions for the plural string; with 11 reactions it is
                // 11 − 8 = 3, passed both as the quantity and as the format argument.
                val moreCount = reactions.size - maxReactionsToShow
                Text(
                    text = context.resources.getQuantityString(
                        R.plurals.message_reaction_show_more,
                        moreCount,
                        moreCount
                    ),
                    color = ThemeUtils.getComposeColor(context, R.attr.vctr_message_text_color),
                    modifier = Modifier
                        .clip(RoundedCornerShape(12.dp))
                        .clickable {
                            onShowMoreClicked()
                        }
                        .padding(6.dp)
                )
            }
        }
    }
}

/** [Reactions] in the lowered form that compiled lambdas call: drawn in the [composer] they run in. */
@JvmName("ReactionsInComposer")
fun Reactions(
    reactionsSummary: ReactionsSummaryData,
    imageLoader: ImageLoader,
    resolveMXCUrl: (String) -> String?,
    onReactionClicked: (String) -> Unit,
    onUndoReactionClicked: (String) -> Unit,
    onAddMoreClicked: () -> Unit,
    onShowMoreClicked: () -> Unit,
    onShowLessClicked: () -> Unit,
    composer: Composer,
    changed: Int,
) {
    // This wraps the composable overload, forwarding every argument unchanged.
    val content: @Composable () -> Unit = {
        Reactions(reactionsSummary, imageLoader, resolveMXCUrl, onReactionClicked, onUndoReactionClicked, onAddMoreClicked, onShowMoreClicked, onShowLessClicked)
    }
    // Wraps `content` with key 0 and no tracking, then invokes it in the supplied `composer` with
    // a changed mask of 0.
    composableLambdaInstance(0, false, content).invoke(composer, 0)
}
