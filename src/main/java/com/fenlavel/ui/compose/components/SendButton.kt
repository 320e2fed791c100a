/*
 * Draws a 32 dp send icon centred inside a clickable box of the same size. It can only be called
 * inside an AnimatedVisibilityScope. A tap first dismisses the emoji popup if one exists, then
 * calls the send callback.
 */
package com.fenlavel.ui.compose.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.fenlavel.chat.R
import com.vanniktech.emoji.EmojiPopup

@Composable
fun AnimatedVisibilityScope.SendButton(
    emojiPopup: State<EmojiPopup?>, onSendClicked: () -> Unit
) {
    // Remembered so the clickable keeps one interaction source across recompositions. Because
    // indication is null, a tap shows no ripple.
    val interactionSource = remember { MutableInteractionSource() }

    Box(modifier = Modifier
        .clickable(
            interactionSource = interactionSource, indication = null
        ) {
            // Closes any open emoji popup before the send callback runs. A null popup skips this
            // step.
            emojiPopup.value?.dismiss()
            // Runs after the dismiss, so the popup has already been asked to close when sending
            // starts.
            onSendClicked()
        }
        .size(32.dp)) {
        Icon(
            painterResource(R.drawable.ic_send_message),
            null,
            modifier = Modifier
                .size(32.dp)
                .padding(0.dp)
                .align(Alignment.Center),
            colorResource(R.color.beeper_azure_500)
        )
    }
}
