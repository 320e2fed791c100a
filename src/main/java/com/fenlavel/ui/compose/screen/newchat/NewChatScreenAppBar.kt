/*
 * Draws the new-chat top bar: a back button, a title, and a trailing button calling onNextClicked
 * while selectionMode is DialogState.Shown.
 */
package com.fenlavel.ui.compose.screen.newchat

import androidx.compose.material.Button
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Spacer
import app.ui.hilt.DialogState
import com.fenlavel.ui.compose.theme.appBarBackgroundColor
import com.fenlavel.ui.compose.theme.appBarContentColor

/**
 * Click callbacks go straight to the buttons, so the caller owns all navigation and selection
 * state.
 */
@Composable
fun NewChatScreenAppBar(
	text: String,
	selectionMode: DialogState,
	onBackButtonClicked: () -> Unit,
	onNextClicked: () -> Unit,
) {
	TopAppBar(
		backgroundColor = appBarBackgroundColor(),
		contentColor = appBarContentColor(),
	) {
		IconButton(onClick = onBackButtonClicked, content = NewChatIconLambda)
		Text(
			text = text,
			color = appBarContentColor(),
		)
		// The "next" button only shows when several chats can be picked
		if (selectionMode is DialogState.Shown) {
			// TopAppBar content is a row, so this weighted spacer fills the leftover width and
			// pushes the button to the trailing edge.
			Spacer(Modifier.weight(1f))
			Button(onClick = onNextClicked, content = NewChatNextButtonLambda)
		}
	}
}
