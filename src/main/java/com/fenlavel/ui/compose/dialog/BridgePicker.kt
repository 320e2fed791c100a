package com.fenlavel.ui.compose.dialog

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import android.content.Context
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.ui.hilt.BridgePickerState
import com.fenlavel.bridge.BridgeContact
import kotlinx.coroutines.delay

/**
 * Top-level so one lambda instance is shared wherever it is used.
 */
private val loadingText: @Composable () -> Unit = {
    Text("Loading...")
}

@Composable
fun BridgeLoader(modifier: Modifier = Modifier) {
  LazyRow(
      verticalAlignment = Alignment.Bottom,
      horizontalArrangement = Arrangement.SpaceEvenly,
      modifier = Modifier.padding(bottom = 8.dp).then(modifier),
  ) {
    items(3) { index ->
      val offset = remember { Animatable(-1 * 5f * 1.5f) }

      // Keyed on the remembered Animatable, so the loop starts once per dot and is not restarted
      // by recomposition.
      LaunchedEffect(offset) {
        // Staggers the dots by 0, 50 and 100 ms so they move as a wave instead of in unison.
        delay(index * 50L)
        offset.animateTo(
            targetValue = 5f * 1.5f,
            animationSpec =
                infiniteRepeatable(animation = tween(500), repeatMode = RepeatMode.Reverse),
        )
      }

      // The 5 dp column width matches the dot size, so the three columns spread evenly across the
      // row.
      Box(contentAlignment = Alignment.TopStart, modifier = Modifier.fillMaxHeight().width(5.dp)) {
        Box(
            modifier =
                Modifier.size(5.dp)
                    .align(Alignment.Center)
                    .graphicsLayer { translationY = offset.value }
                    .background(
                        color = Color(0.5f, 0.5f, 0.5f, 1.0f, ColorSpaces.Srgb),
                        shape = RectangleShape,
                    ),
        )
      }
    }
  }
}

@Composable
fun BridgePickerDialog(
    state: BridgePickerState,
    onDismiss: () -> Unit,
    onBridgeSelected: (Context, BridgeContact) -> Unit,
) {
  when (state) {
    is BridgePickerState.Open -> {
      Dialog(
          onDismissRequest = onDismiss,
          content = {
            Surface(modifier = Modifier.width(350.dp)) {
              Column(
                  modifier = Modifier.padding(vertical = 8.dp),
                  verticalArrangement = Arrangement.Top,
                  horizontalAlignment = Alignment.Start,
              ) {
                Column(
                    modifier = Modifier.padding(start = 12.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                  // A missing contact or display name shows an empty line rather than failing.
                  Text(
                      text = state.selected.contact?.displayName.orEmpty(),
                      style = MaterialTheme.typography.body1,
                  )
                  Text(text = state.selected.phoneLabel + " - " + state.selected.phoneNumber)
                }
                Column(
                    modifier = Modifier.padding(top = 4.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                  // With no candidates at all, a centred explanation replaces the list.
                  if (state.bridgePickerContent.isNotEmpty()) {
                    LazyColumn {
                      items(state.bridgePickerContent.size) { index ->
                        val bridge: BridgeContact = state.bridgePickerContent[index]
                        // Entries with a null bridge render nothing, so the list can look empty
                        // even when bridgePickerContent is not.
                        bridge.bridge?.let {
                          // Remembered per row, set on click and never cleared here, so the loader
                          // stays until this item leaves composition.
                          var showLoading by remember { mutableStateOf(false) }
                          val context = LocalContext.current
                          Row(
                              modifier =
                                  Modifier.padding(top = 4.dp, bottom = 4.dp).fillMaxWidth().clickable {
                                    showLoading = true
                                    // Passes the composition's context so the callback can act on
                                    // it, for example by starting an activity.
                                    onBridgeSelected.invoke(context, bridge)
                                  },
                              horizontalArrangement = Arrangement.Start,
                              verticalAlignment = Alignment.Top,
                          ) {
                            if (showLoading) {
                              BridgeLoader(modifier = Modifier.size(32.dp).padding(horizontal = 8.dp))
                            } else {
                              // Same 32 dp footprint as the loader, so the icon and label do not
                              // shift when loading starts.
                              Spacer(modifier = Modifier.size(32.dp).padding(8.dp))
                            }

                            Icon(
                                painter = painterResource(id = it.outlinedIcon),
                                contentDescription = stringResource(id = it.description),
                                modifier = Modifier.size(32.dp),
                            )
                            Text(
                                text = stringResource(id = it.description),
                                modifier =
                                    Modifier.align(Alignment.CenterVertically)
                                        .fillMaxWidth()
                                        .padding(start = 4.dp),
                                style = MaterialTheme.typography.body1,
                            )
                          }
                        }
                      }
                    }
                  } else {
                    Text(
                        text = "This contact can't be reached on any configured chat networks",
                        modifier = Modifier.padding(12.dp).fillMaxWidth(),
                        textAlign = TextAlign.Center,
                    )
                  }
                }
              }
            }
          },
      )
    }
    // Closed shows nothing.
    BridgePickerState.Closed -> {}
    BridgePickerState.Hidden -> {
      // The dismiss handler is a no-op, so back presses and outside taps leave this dialog up
      // until the state changes.
      Dialog(
          onDismissRequest = {},
          content = { loadingText() },
      )
    }
  }
}
