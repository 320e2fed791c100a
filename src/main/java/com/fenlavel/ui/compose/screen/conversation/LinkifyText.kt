/*
 * Finds web addresses in the text with Android's Patterns.WEB_URL, styles each match and tags its
 * range with the matched string under URL_TAG. The annotated string is rebuilt only when the text
 * or the link colour changes. The Text's layout result is kept in state so that a tap position can
 * be turned into a character offset, which then looks up a tag there; a tap outside every link
 * does nothing.
 */
package com.fenlavel.ui.compose.screen.conversation

import android.util.Patterns
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit

private const val URL_TAG = "url"

/** A message's text with its web links marked in [linkColor]; a tap on a link opens it, a long press calls [onLongClick]. */
@Composable
fun LinkifyText(
    text: String,
    modifier: Modifier = Modifier,
    fontSize: TextUnit,
    color: Color,
    linkColor: Color,
    onLongClick: () -> Unit,
) {
    val uriHandler = LocalUriHandler.current
    val annotated = remember(text, linkColor) {
        buildAnnotatedString {
            append(text)
            val matcher = Patterns.WEB_URL.matcher(text)
            while (matcher.find()) {
                addStyle(SpanStyle(color = linkColor, textDecoration = TextDecoration.Underline), matcher.start(), matcher.end())
                addStringAnnotation(URL_TAG, matcher.group(), matcher.start(), matcher.end())
            }
        }
    }
    // Null until the first layout pass, and a tap arriving before then is ignored.
    var layout by remember { mutableStateOf<TextLayoutResult?>(null) }
    Text(
        text = annotated,
        modifier = modifier.pointerInput(annotated) {
            detectTapGestures(onLongPress = { onLongClick() }, onTap = { position ->
                val offset = layout?.getOffsetForPosition(position) ?: return@detectTapGestures
                annotated.getStringAnnotations(URL_TAG, offset, offset).firstOrNull()?.let { link ->
                    uriHandler.openUri(if (link.item.contains("://")) link.item else "https://${link.item}")
                }
            })
        },
        color = color,
        fontSize = fontSize,
        onTextLayout = { layout = it },
    )
}
