/*
 * Renders one line of text saying who is typing, with the wording chosen from the size of the
 * observed name list. Reading usersTyping.value inside the composable subscribes it to that State,
 * so the line recomposes whenever the list changes. Names are drawn in bold and the joining words
 * in normal weight. Every branch shares the same themed color and 14sp size.
 */
package com.fenlavel.ui.compose.components

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import im.vector.app.features.themes.ThemeUtils
import com.fenlavel.chat.R

/**
 * Show which users are currently typing.
 */
@Composable
internal fun AnimatedVisibilityScope.TypingUsersContent(
    usersTyping: State<List<String>>,
    context: Context
) {
    Column(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Zero, one and two names get their own wording, and three or more fall back to a fixed
        // phrase. For example, a list of size 3 such as ["a", "b", "c"] takes the else branch.
        when (usersTyping.value.size) {
            // An empty Text still takes up one line's height, so the column keeps its size when
            // nobody is typing.
            0 -> Text(
                text = AnnotatedString(""),
                color = ThemeUtils.getComposeColor(context, R.attr.vctr_content_primary),
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal
            )

            // first() cannot throw here, because this branch runs only when the list has exactly
            // one entry.
            1 -> Text(
                text = buildAnnotatedString {
                    withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                        append(usersTyping.value.first())
                    }
                    append(" is typing")
                },
                color = ThemeUtils.getComposeColor(context, R.attr.vctr_content_primary),
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal
            )

            // For ["a", "b"] this builds "a and b are typing" with both names in bold.
            2 -> Text(
                text = buildAnnotatedString {
                    withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                        append(usersTyping.value[0])
                    }
                    append(" and ")
                    withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                        append(usersTyping.value[1])
                    }
                    append(" are typing")
                },
                color = ThemeUtils.getComposeColor(context, R.attr.vctr_content_primary),
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal
            )

            else -> Text(
                text = AnnotatedString("Several people are typing"),
                color = ThemeUtils.getComposeColor(context, R.attr.vctr_content_primary),
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal
            )
        }
    }
}
