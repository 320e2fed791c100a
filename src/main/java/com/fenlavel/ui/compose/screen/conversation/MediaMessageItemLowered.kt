@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package com.fenlavel.ui.compose.screen.conversation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import app.chat.bubble.BubbleStyle
import app.chat.bubble.ClusterStyle
import app.chat.bubble.GroupType
import app.chat.bubble.SendStatus
import com.fenlavel.features.room.conversation.timeline.InnerMessageLayout
import com.fenlavel.features.room.conversation.timeline.MessageBubble
import com.fenlavel.features.room.conversation.timeline.SendMessageStatusUi

// The built composables in the lowered form the media rows' compiler output calls them (its arguments, then the
// composer, its change bits and the mask of the arguments left at their defaults): each draws the composable in that
// composer. A content is the compiler's composable lambda of its scope.

/** A content of scope [S]: the compiler's composable lambda, invoked with the scope. */
private fun <S> content(content: Any): (S, Composer, Int) -> Unit = { scope, composer, changed -> (content as ComposableLambda).invoke(scope, composer, changed) }

private fun draw(key: Int, composer: Composer, content: @Composable () -> Unit) {
    composableLambdaInstance(key, false, content).invoke(composer, 0)
}

fun InnerMessageLayout(messageLayoutType: ClusterStyle, modifier: Modifier?, flag: Boolean, content: Any, composer: Composer, changed: Int, default: Int) =
    draw(1, composer) { InnerMessageLayout(messageLayoutType) { content<BoxScope>(content)(this, currentComposer, 0) } }

fun MessageBubble(isOutgoing: Boolean, clusterType: GroupType, backgroundType: BubbleStyle, modifier: Modifier?, content: Any, composer: Composer, changed: Int, default: Int) =
    draw(2, composer) { MessageBubble(isOutgoing, clusterType, backgroundType, modifier ?: Modifier) { content<BoxScope>(content)(this, currentComposer, 0) } }

fun RowScope.AnimatedVisibility(visible: Boolean, modifier: Modifier?, enter: Any?, exit: Any?, label: String?, content: Any, composer: Composer, changed: Int, default: Int) =
    draw(3, composer) { AnimatedVisibility(visible) { content<AnimatedVisibilityScope>(content)(this, currentComposer, 0) } }

fun ColumnScope.AnimatedVisibility(visible: Boolean, modifier: Modifier?, enter: Any?, exit: Any?, label: String?, content: Any, composer: Composer, changed: Int, default: Int) =
    draw(4, composer) { AnimatedVisibility(visible) { content<AnimatedVisibilityScope>(content)(this, currentComposer, 0) } }

fun SendMessageStatusUi(state: SendStatus, onVisible: (SendStatus) -> Unit, iconSize: Float, composer: Composer, changed: Int, default: Int) =
    draw(5, composer) { SendMessageStatusUi(state, onVisible) }

/** The layout node's modifier materializer, as the compiler output calls it (the library's is internal to it). */
internal fun materializerOf(modifier: Modifier): (SkippableUpdater<ComposeUiNode>, Composer, Int) -> Unit {
    val materializer = androidx.compose.ui.layout.materializerOf(modifier) as Any as ComposableLambda
    return { updater, composer, changed -> materializer.invoke(updater, composer, changed) }
}
