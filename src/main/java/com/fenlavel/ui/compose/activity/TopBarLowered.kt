package com.fenlavel.ui.compose.activity

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit
import com.fenlavel.ui.compose.theme.titleColor

// The built composables in the lowered form the bridge screen's top bar ([TopBarTitle], compiler output) calls them:
// their arguments, then the composer, its change bits and the mask of the arguments left at their defaults.

/** The top bar's back arrow, the icon button's content. */
internal val backArrow: @Composable () -> Unit = { Icon(Icons.Default.ArrowBack, contentDescription = null) }

private fun draw(key: Int, composer: Composer, content: @Composable () -> Unit) {
    composableLambdaInstance(key, false, content).invoke(composer, 0)
}

/** The theme's title colour, read in [composer]. */
internal fun titleColor(composer: Composer): Color = composableLambdaInstance(3, false, @Composable { titleColor() }).invoke(composer, 0) as Color

internal fun IconButton(onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, interactionSource: MutableInteractionSource?, content: Any, composer: Composer, changed: Int, default: Int) =
    draw(1, composer) { IconButton(onClick) { (content as ComposableLambda).invoke(androidx.compose.runtime.currentComposer, 0) } }

internal fun Text(
    text: String, modifier: Modifier?, color: Color, fontSize: TextUnit, fontStyle: Any?, fontWeight: Any?, fontFamily: Any?, letterSpacing: Long,
    textDecoration: Any?, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, onTextLayout: Any?, style: Any?,
    composer: Composer, changed: Int, changed1: Int, default: Int,
) = draw(2, composer) { Text(text, color = color, fontSize = fontSize) }
