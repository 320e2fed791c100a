/*
 * Renders an inviter avatar inside a Coil SubcomposeAsyncImage content slot: a successfully loaded
 * image is drawn as is, and any other painter state gets a 64dp circle filled with a two-color
 * linear gradient, with white text derived from the inviter centered on it. The class is itself
 * the composable lambda, taking scope, composer and change flags, so it drives the Compose
 * runtime's group and node calls directly. Each started group must be ended in reverse order, and
 * the node opened for the box must be closed before its enclosing groups. The inviter given to the
 * constructor is the only state.
 */
package im.vector.app.features.home.room.detail

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.material.Text
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.unit.LayoutDirection
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageContent
import coil.compose.SubcomposeAsyncImageScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.draw.clip
import h30.j_2
import androidx.compose.ui.layout.MeasurePolicy
import app.listeners.t_2
import androidx.compose.foundation.background
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.TileMode

import androidx.compose.ui.text.font.GenericFontFamily
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Applier
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Updater
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.Alignment

/**
 * Draws the inviter avatar: the loaded image, or else a gradient with text.
 */
internal class InviterAvatarContent(private val inviter: j_2) : (SubcomposeAsyncImageScope, Composer, Int) -> Unit {
    override fun invoke(scope: SubcomposeAsyncImageScope, composer: Composer, changed: Int) {
        var dirty = changed
        // 14 masks bits 1 to 3 for scope; when all are clear, this sets 4 if composer.changed(scope) is
        // true, else 2.
        if ((dirty and 14) == 0) {
            dirty = dirty or if (composer.changed(scope)) 4 else 2
        }
        // 91 masks bits 0, 1, 3, 4 and 6, so this returns early only when exactly bits 1 and 4 are
        // set.
        if ((dirty and 91) == 18 && composer.skipping) {
            // skipToGroupEnd skips the rest of the group the caller opened for this lambda, so
            // nothing below runs and the earlier output stays.
            composer.skipToGroupEnd()
            return
        }
        val composerHook = ComposerKt.a
        // Only this painter state takes the image branch; every other state falls through to the
        // gradient.
        if (scope.painter.state is AsyncImagePainter.State.Success) {
            composer.startReplaceableGroup(1295345130)
            // Only scope's change bits are passed on. The final mask has one bit per optional
            // argument, seven set, so the placeholder nulls and 0f take their defaults.
            SubcomposeAsyncImageContent(scope, null, null, null, null, null, 0f, null, composer, (dirty and 14), 127)
            composer.endReplaceableGroup()
            // The group is ended before returning so the group starts and ends still balance.
            return
        }
        // Otherwise: gradient background with the inviter's text centered on it
        composer.startReplaceableGroup(1295345289)
        val element = Modifier.clip(CircleShape).size(64.dp)
        // Order matters: the first color pairs with start and the second with end.
        val gradientColors = arrayOf(
                Color(4287927704L),
                Color(4285032557L)
        )
        val colors = listOf(*gradientColors)
        val start = Offset.Zero
        // With an infinite end offset, the gradient runs from the top-left toward the far bounds
        // of whatever area is drawn.
        val end = Offset.Infinite
        val background = element.background(Brush.linearGradient(colors, start, end, TileMode.Clamp))
        val center: Alignment = Alignment.Center
        // The same center alignment is reused for the text below, so box and text line up.
        val boxModifier = with(scope) { background.align(center) }
        val inviterName = inviter
        composer.startReplaceableGroup(733328855)
        // The box places its children from the top-start corner and does not pass its minimum
        // constraints on to them.
        val measurePolicy: MeasurePolicy = BoxKt.rememberBoxMeasurePolicy(Alignment.TopStart, false, composer, 0)
        composer.startReplaceableGroup(-1323940314)
        val density: Density = composer.consume(LocalDensity)
        val direction: LayoutDirection = composer.consume(LocalLayoutDirection)
        val viewConfiguration: ViewConfiguration = composer.consume(LocalViewConfiguration)
        val constructor: () -> ComposeUiNode = ComposeUiNode.Constructor
        val materializedModifier: ComposableLambdaImpl = materializerOf(boxModifier)
        // The node is built for a ComposeUiNode tree, so any other kind of applier is rejected
        // before the node is created.
        if (composer.applier !is Applier<*>) {
            invalidApplier()
        }
        composer.startReusableNode()
        // A node is created only on first insertion. On recomposition the existing node is reused,
        // so its state carries over.
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        composer.disableReusing()
        // Each set writes its value onto the node through the given setter. The four writes sit
        // between disableReusing and enableReusing.
        Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(density, ComposeUiNode.SetDensity)
        Updater<ComposeUiNode>(composer).set(direction, ComposeUiNode.SetLayoutDirection)
        Updater<ComposeUiNode>(composer).set(viewConfiguration, ComposeUiNode.SetViewConfiguration)
        composer.enableReusing()
        // Applies the box modifier (clip, size, gradient, alignment) to the node just emitted.
        materializedModifier(SkippableUpdater(composer), composer, 0)
        composer.startReplaceableGroup(2058660585)
        composer.startReplaceableGroup(-2137368960)
        // The displayed string is computed from the inviter on every composition.
        val initial = t_2.d0(inviterName).a()
        val fontFamily: GenericFontFamily = FontFamily.SansSerif
        val fontWeight: FontWeight = FontWeight.Medium
        // Line height 20 is below font size 32, so glyphs can extend past the line box.
        val fontSize = 32.sp
        val lineHeight = 20.sp
        val textStyle = TextStyle(
                fontSize = fontSize,
                fontWeight = fontWeight,
                fontFamily = fontFamily,
                lineHeight = lineHeight,
        )
        val textColor = Color.White
        val inspectorInfo: (InspectorInfo) -> Unit = NoInspectorInfo
        // In the flags, 384 marks the third argument, the color, as static, and 32760 marks the
        // fourth through fifteenth arguments as defaulted, so only the text, modifier, color and
        // style are used.
        Text(
                initial,
                x0.c_2(center),
                textColor,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                null,
                textStyle,
                composer,
                384,
                0,
                32760
        )
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        // Closes the box node. It must come after the two inner groups end and before the three
        // enclosing groups end, the last of which is the gradient branch group.
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
    }
}
