/*
 * Renders a chat message composer: add and media-picker buttons, then a rounded frame holding a
 * strip of attached media thumbnails above an Android EditText, followed by emoji, voice and send
 * buttons, plus a badge that counts attachments. The EditText is hosted through AndroidView. The
 * text and itemToAdd flows push content into it, and its edits, selection moves and focus go back
 * out through the callbacks. Those changes are also mirrored into currentText and
 * isTextFieldFocused, which choose the placeholder and the voice or send button. When frameOnly is
 * true, controls are swapped for same-sized spacers or made transparent, so the frame keeps its
 * shape.
 */
package com.fenlavel.ui.compose.components

import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.text.InputType
import android.util.TypedValue
import android.view.inputmethod.EditorInfo
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandIn
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Add
import androidx.compose.material.icons.rounded.ArrowUpward
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material.icons.rounded.EmojiEmotions
import androidx.compose.material.icons.rounded.Keyboard
import androidx.compose.material.icons.rounded.KeyboardVoice
import androidx.compose.material.icons.rounded.MoreHoriz
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import coil.ImageLoader
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.fenlavel.chat.R
import app.composer.CompletableUIItem
import android.text.SpannableString
import android.text.SpannableStringBuilder
import app.composer.TextFieldState
import com.vanniktech.emoji.EmojiPopup
import com.bumptech.glide.RequestManager
import im.vector.app.features.home.AvatarRenderer
import im.vector.app.features.themes.ThemeUtils
import app.chat.ui.ComposerMedia
import app.chat.ui.EmojiPopupState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import reactivecircus.flowbinding.android.view.focusChanges
import im.vector.app.core.extensions.doOnSelectionChanged

/**
 * The caller owns the text, media list and selection flags and learns of every change through the
 * callbacks. Only local UI state lives here. showAddIcon and onVoiceClicked are the only
 * parameters with defaults.
 */
@Composable
fun MessageComposer(
	text: Flow<TextFieldState>,
	itemToAdd: Flow<CompletableUIItem>,
	media: List<ComposerMedia>,
	frameOnly: Boolean,
	showVoiceIcon: Boolean,
	showEmojiIcon: Boolean,
	sendMessageWithEnter: Boolean,
	isAddSelected: Boolean,
	isMediaPickerSelected: Boolean,
	onAddClicked: () -> Unit,
	onMediaPickerClicked: () -> Unit,
	onKeyboardSend: () -> Unit,
	onTextChanged: (TextFieldState) -> Unit,
	onMediaClicked: (ComposerMedia) -> Unit,
	onMediaRemoved: (ComposerMedia) -> Unit,
	onMediaReceivedFromClipboard: (Uri) -> Unit,
	onFocusChanged: (Boolean) -> Unit,
	onTextFieldClicked: () -> Unit,
	onSendClicked: () -> Unit,
	onEmojiButtonClicked: suspend () -> Unit,
	imageLoader: ImageLoader,
	glideRequests: RequestManager,
	avatarRenderer: AvatarRenderer,
	showAddIcon: Boolean = true,
	onVoiceClicked: () -> Unit = {},
) {
	val context = LocalContext.current
	// Read here so that a rotation recomposes with smaller thumbnails: 64 by 64 dp in landscape
	// instead of 120 by 136 dp.
	val orientation = LocalConfiguration.current.orientation

	// The view's flow collectors and the emoji button's coroutine run in this scope, so they are
	// cancelled when the composer leaves the composition.
	val scope = rememberCoroutineScope()
	var isTextFieldFocused by remember { mutableStateOf(false) }
	// Local mirror of the field's content and selection, starting empty with the cursor at 0. The
	// selection hook writes it and the text watcher receives it; it decides the placeholder and
	// the voice or send button.
	val currentText = remember { mutableStateOf(TextFieldState(selection = TextRange(0, 0))) }
	// Created in the view factory because the popup needs the EditText and its root view. Until
	// then it is null and the emoji button's toggle does nothing.
	var emojiPopup by remember { mutableStateOf<EmojiPopup?>(null) }
	// Switched by the popup's shown and dismissed callbacks; it picks the emoji or keyboard icon
	// and the extra strip at the bottom.
	val emojiPopupState = remember { mutableStateOf<EmojiPopupState>(EmojiPopupState.Hidden) }

	// Media count of the previous composition, used to scroll to newly added media
	val mediaListLength = remember { mutableStateOf(0) }
	// Takes the previous composition's count before overwriting it with the current size. For
	// example, going from 2 to 3 items leaves lastMediaListLength at 2, so the effect below
	// scrolls to index 2.
	val lastMediaListLength = mediaListLength.value
	mediaListLength.value = media.size

	Column {
		Box {
			Row(
				Modifier
					// Swallow taps on the composer background
					.pointerInput(Unit) { detectTapGestures(onTap = {}) }
					.background(ThemeUtils.getComposeColor(context, R.attr.beeper_conversation_background))
					.padding(start = 0.dp, top = 0.dp, end = 16.dp, bottom = 0.dp),
				verticalAlignment = Alignment.CenterVertically
			) {
				// Fades between the two buttons and two empty 36 dp slots, so toggling frameOnly
				// does not shift the frame sideways.
				Crossfade(!frameOnly, Modifier.align(Alignment.Bottom)) {
					if (it) {
						Row {
							// Without the add button only its 6 dp start gap is kept, so the more
							// button moves into its place.
							if (showAddIcon) IconButton(
								onAddClicked,
								Modifier
									.align(Alignment.Bottom)
									.padding(start = 6.dp, bottom = 12.dp)
									.size(36.dp)
							) {
								Icon(
									Icons.Rounded.Add,
									"Add",
									tint = if (isAddSelected) colorResource(R.color.beeper_azure_500)
									else Color(ThemeUtils.getColor(context, R.attr.vctr_content_primary))
								)
							} else Spacer(Modifier.width(6.dp))
							IconButton(
								onMediaPickerClicked,
								Modifier
									.align(Alignment.Bottom)
									.padding(start = 0.dp, bottom = 12.dp)
									.size(36.dp)
							) {
								Icon(
									Icons.Rounded.MoreHoriz, "More",
									tint = if (isMediaPickerSelected) colorResource(R.color.beeper_azure_500)
									else Color(ThemeUtils.getColor(context, R.attr.vctr_content_primary))
								)
							}
						}
					} else {
						// Spacers with the buttons' own padding and size hold their width while
						// frameOnly is true.
						Row {
							Spacer(
								Modifier
									.align(Alignment.Bottom)
									.padding(start = 6.dp, bottom = 12.dp)
									.size(36.dp)
							)
							Spacer(
								Modifier
									.align(Alignment.Bottom)
									.padding(start = 0.dp, bottom = 12.dp)
									.size(36.dp)
							)
						}
					}
				}

				// The 15 sp size matches the size set on the EditText below, so the placeholder
				// lines up with typed text.
				val placeholderStyle = TextStyle(
					color = Color(ThemeUtils.getColor(context, R.attr.beeper_composer_outline)),
					fontSize = 15.sp,
					fontWeight = FontWeight.Normal,
					fontFamily = FontFamily.Default,
					lineHeight = 20.sp
				)

				// Padding comes before the border in the chain, so the outline is drawn inside the
				// 8 dp top and 12 dp bottom padding.
				Column(
					Modifier
						.align(Alignment.Bottom)
						.clip(RoundedCornerShape(16.dp))
						.padding(top = 8.dp, bottom = 12.dp)
						.border(
							1.dp,
							Color(ThemeUtils.getColor(context, R.attr.beeper_composer_outline_bg)),
							RoundedCornerShape(16.dp)
						)
				) {
					if (!frameOnly) {
						val listState = rememberLazyListState()
						val mediaHeight = if (orientation == Configuration.ORIENTATION_PORTRAIT) 136.dp else 64.dp
						val mediaWidth = if (orientation == Configuration.ORIENTATION_PORTRAIT) 120.dp else 64.dp

						LazyRow(
							Modifier.padding(horizontal = 4.dp),
							state = listState,
							contentPadding = PaddingValues(end = 28.dp),
							horizontalArrangement = Arrangement.Start
						) {
							for (mediaItem in media) {
								// Keying by the file's address keeps each thumbnail tied to its
								// item when others are removed.
								item(key = mediaItem.attachmentData.queryUri) {
									Box(Modifier.padding(horizontal = 4.dp)) {
										// Coil loads each thumbnail from the same address used as
										// its key, cropped to fill the fixed size; tapping it
										// reports the item.
										AsyncImage(
											model = ImageRequest.Builder(context).data(mediaItem.attachmentData.queryUri).build(),
											contentDescription = null,
											imageLoader = imageLoader,
											modifier = Modifier
												.size(mediaWidth, mediaHeight)
												.clip(RoundedCornerShape(8.dp))
												.clickable { onMediaClicked(mediaItem) },
											contentScale = ContentScale.Crop
										)
										// Sits over the image's top-end corner. It only reports
										// the item; the thumbnail goes away when the caller passes
										// a list without it.
										IconButton(
											{ onMediaRemoved(mediaItem) },
											Modifier
												.align(Alignment.TopEnd)
												.size(24.dp)
										) {
											Icon(Icons.Rounded.Close, "Cancel Attachment")
										}
									}
								}
							}
						}

						// Keyed on the list's hash, so the effect restarts whenever the contents
						// change. It scrolls only when the list grew: 3 to 4 scrolls to index 3,
						// while a removal from 4 to 3 leaves the position alone.
						LaunchedEffect(media.hashCode()) {
							if (media.size > lastMediaListLength) {
								listState.animateScrollToItem(media.size - 1)
							}
						}
					}

					// The editor row grows with its content from 24 dp up to a cap of 145 dp.
					Row(Modifier.heightIn(24.dp, 145.dp), verticalAlignment = Alignment.Bottom) {
						// Made transparent rather than removed when frameOnly is true, so the
						// EditText stays in the composition with its state and the frame keeps its
						// height.
						Box(
							Modifier
								.padding(horizontal = 16.dp, vertical = 8.dp)
								.weight(1f)
								.alpha(if (!frameOnly) 1f else 0f)
								.align(Alignment.Bottom)
						) {
							// A Compose Text drawn beneath the EditText, which shows through
							// because the view's background is cleared below. It appears only
							// while the mirrored text is empty and the field is unfocused.
							if (!frameOnly && currentText.value.text.isEmpty() && !isTextFieldFocused) {
								Text("Send a message...", style = placeholderStyle)
							}
							// The factory runs once when the view is created and update is empty.
							// Every parameter read inside, including the callbacks, flows and
							// sendMessageWithEnter, is therefore the value from the first
							// composition.
							AndroidView({ context ->
								RichContentEditText(context, onMediaReceivedFromClipboard).apply {
									emojiPopup = EmojiPopup(
										rootView,
										this,
										onEmojiPopupShownListener = ClearStateCallback(emojiPopupState),
										onEmojiPopupDismissListener = ResetStateCallback(emojiPopupState)
									)

									// Pushes outside text in only when its characters differ from
									// the field's, so an echo of what was just typed does not
									// reset the content and cursor.
									text.onEach { value ->
										if (this@apply.text.toString() != value.text.toString()) {
											setText(value.text)
										}
									}.launchIn(scope)

									// Each emitted item is inserted through a new
									// CompletableInserter built for this view.
									itemToAdd.onEach { item ->
										CompletableInserter(this, glideRequests, avatarRenderer, context)(item)
									}.launchIn(scope)

									// ORs the multi-line and sentence-capitalisation flags into
									// the view's existing input type.
									inputType =
										inputType or InputType.TYPE_TEXT_FLAG_MULTI_LINE or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
									isSingleLine = false

									focusChanges().onEach {
										isTextFieldFocused = it
										onFocusChanged(it)
									}.launchIn(scope)

									// setRawInputType replaces the type built above with plain
									// text, dropping the multi-line flag. imeOptions then requests
									// the send action, which the listener below turns into
									// onKeyboardSend.
									if (sendMessageWithEnter) {
										setRawInputType(InputType.TYPE_CLASS_TEXT)
										imeOptions = EditorInfo.IME_ACTION_SEND
									}

									// Returning true consumes the send action; returning false
									// leaves every other action to the view's default handling.
									setOnEditorActionListener { _, actionId, _ ->
										if (actionId == EditorInfo.IME_ACTION_SEND) {
											onKeyboardSend()
											true
										} else {
											false
										}
									}

									// The watcher gets the same currentText state that the
									// selection hook below writes.
									addTextChangedListener(
										PillTextWatcher(this, onTextChanged, currentText)
									)

									// On each selection move, including a tap, reports the click
									// first. It then snapshots the content and selection range
									// into a new state and publishes it both locally and to the
									// caller.
									doOnSelectionChanged({
										onTextFieldClicked()
										val updated = TextFieldState(
											// The builder drops the view's watchers, which would otherwise fire on the copy.
											SpannableString(SpannableStringBuilder(this.text)),
											TextRange(selectionStart, selectionEnd)
										)
										currentText.value = updated
										onTextChanged(updated)
									}, this)

									// Matches placeholderStyle: primary content color at 15 sp.
									setTextColor(ThemeUtils.getColor(context, R.attr.vctr_content_primary))
									setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)

									// Zero padding and no background let the Compose frame supply
									// the spacing and outline, and let the placeholder show
									// through.
									setPadding(0, 0, 0, 0)

									background = null

									setOnFocusChangeListener { _, isFocused ->
										isTextFieldFocused = isFocused
										onFocusChanged(isFocused)
									}
								}
							}, Modifier.fillMaxWidth(), update = {})
						}

						Row(
							Modifier
								.padding(bottom = 2.dp)
								.align(Alignment.Bottom),
							horizontalArrangement = Arrangement.Center,
							verticalAlignment = Alignment.Bottom
						) {
							androidx.compose.animation.AnimatedVisibility(
								!frameOnly && showEmojiIcon,
								enter = fadeIn(),
								exit = fadeOut()
							) {
								IconButton(
									{
										// The caller's suspend hook completes before the popup
										// toggles.
										scope.launch {
											onEmojiButtonClicked()
											emojiPopup?.toggle()
										}
									},
									Modifier
										.size(32.dp)
										.align(Alignment.CenterVertically)
								) {
									// Shows a keyboard icon while the popup is visible, because
									// the next press toggles back to typing.
									Icon(
										if (emojiPopupState.value is EmojiPopupState.Visible) Icons.Rounded.Keyboard
										else Icons.Rounded.EmojiEmotions,
										"Emoji",
										tint = Color(ThemeUtils.getColor(context, R.attr.vctr_content_primary))
									)
								}
							}

							Box(
								Modifier.height(32.dp),
								contentAlignment = Alignment.BottomCenter
							) {
								// Voice takes the slot only when the text is blank, whitespace
								// counting as blank, and voice is enabled.
								val shouldShowVoiceIcon = currentText.value.text.isBlank() && showVoiceIcon

								// Switch between send and audio button at the right
								Crossfade(
									shouldShowVoiceIcon,
									Modifier.pointerInput(Unit) { detectTapGestures(onTap = {}) }
								) {
									if (it) IconButton(onVoiceClicked, Modifier.size(32.dp)) {
										Icon(
											Icons.Rounded.KeyboardVoice,
											"Voice message",
											tint = Color(ThemeUtils.getColor(context, R.attr.vctr_content_primary))
										)
									} else {
										val enter = if (shouldShowVoiceIcon) fadeIn() else fadeIn() + expandIn()
										val exit = if (shouldShowVoiceIcon) fadeOut() else fadeOut() + shrinkOut()

										// Send shows for non-blank text outside frame-only mode,
										// or whenever any media is attached, even in frame-only
										// mode.
										androidx.compose.animation.AnimatedVisibility(
											(!frameOnly && currentText.value.text.isNotBlank()) || media.isNotEmpty(),
											enter = enter,
											exit = exit
										) {
											IconButton(onSendClicked, Modifier.size(32.dp)) {
												Icon(
													Icons.Rounded.ArrowUpward,
													"Send",
													tint = colorResource(R.color.beeper_azure_500)
												)
											}
										}
									}
								}
							}

							Spacer(Modifier.width(8.dp))
						}
					}
				}
			}

			// Attachment count badge
			androidx.compose.animation.AnimatedVisibility(
				media.isNotEmpty(),
				Modifier
					.align(Alignment.BottomEnd)
					.padding(end = 24.dp, bottom = 33.dp),
				enter = fadeIn(),
				exit = fadeOut(tween(100))
			) {
				// Keeps the last count while the badge fades out
				var lastSize by remember { mutableStateOf(media.size) }
				// While media exists the count is recorded. Once the list empties, the badge keeps
				// showing the last count during its 100 ms fade-out instead of 0.
				val size = if (media.isNotEmpty()) {
					lastSize = media.size
					media.size
				} else {
					lastSize
				}
				// For example, 7 shows "7" at 13 sp, 42 shows "42" at 11 sp, and 150 shows "99+"
				// at 9 sp to fit the 22 dp circle.
				val label = if (size <= 99) size.toString() else "99+"
				val fontSize = if (size > 99) 9.sp else if (size > 9) 11.sp else 13.sp

				var countOffset by remember { mutableStateOf(0f) }
				if (media.isEmpty()) {
					countOffset = 0f
				}

				// The 2 dp border in the conversation background color sets the badge apart from
				// whatever it overlaps.
				Box(
					Modifier
						.size(22.dp)
						.background(colorResource(R.color.beeper_azure_500), CircleShape)
						.border(
							2.dp,
							ThemeUtils.getComposeColor(context, R.attr.beeper_conversation_background),
							CircleShape
						)
				) {
					Box(
						Modifier
							.fillMaxSize()
							.padding(horizontal = 2.dp)
					) {
						Text(
							label,
							Modifier.align(Alignment.Center),
							color = colorResource(android.R.color.white),
							fontSize = fontSize,
							fontWeight = FontWeight.Bold,
							textAlign = TextAlign.Center,
							maxLines = 1
						)
					}
				}
			}
		}

		// Extra background strip on Samsung devices while the emoji popup is visible
		if (Build.MANUFACTURER.lowercase().contains("samsung") && emojiPopupState.value is EmojiPopupState.Visible) {
			// Reached only for the matched manufacturer while the emoji popup is visible. It adds
			// a 48 dp strip in the conversation background below the composer.
			Box(
				Modifier
					.height(48.dp)
					.fillMaxWidth()
					.background(ThemeUtils.getComposeColor(context, R.attr.beeper_conversation_background))
			) {}
		}
	}
}
