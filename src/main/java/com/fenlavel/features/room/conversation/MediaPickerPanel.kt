/*
 * Builds the attachment picker strip for a conversation, choosing one of four layouts from screen
 * orientation and the storage permission. When storage access is granted, a scrolling row shows a
 * camera tile, a gallery tile and thumbnails of mediaList loaded through the given Coil
 * ImageLoader. Otherwise a fixed two-tile row offers only the camera and a gallery tile that asks
 * for storage permission. The camera tile depends on cameraPermission: a live CameraPreview when
 * allowed, a tap-to-request button when denied, and a spinner while loading. Every tap goes out
 * through a callback, so permission requests, navigation and sending stay with the caller, and
 * MediaPicker itself holds no remembered state.
 */
package com.fenlavel.features.room.conversation

import android.content.res.Configuration
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.ImageLoader
import coil.compose.AsyncImage
import com.fenlavel.chat.R
import im.vector.app.features.home.room.detail.LocalMedia
import im.vector.app.features.home.room.detail.Permission
import im.vector.app.features.home.room.detail.PermissionType
import im.vector.app.features.themes.ThemeUtils

/**
 * Renders only from its arguments, so when the caller passes a new permission state or mediaList,
 * recomposition picks the matching layout again. isClosing and onImageSaved are not used here;
 * they are handed unchanged to CameraPreview in whichever branch shows it.
 */
@Composable
fun MediaPicker(
  cameraPermission: Permission<PermissionType.CameraPermission>,
  storagePermission: Permission<PermissionType.StoragePermission>,
  mediaList: List<LocalMedia>,
  imageLoader: ImageLoader,
  isClosing: Boolean,
  onMediaItemClicked: (LocalMedia) -> Unit,
  onCameraPreviewClicked: () -> Unit,
  onOpenGalleryClicked: () -> Unit,
  onAskCameraPermissionClicked: () -> Unit,
  onAskStoragePermissionClicked: () -> Unit,
  onImageSaved: suspend (Uri) -> Unit
) {
  // Needed to resolve the vctr_content_primary theme attribute into a Compose color for the tile
  // labels.
  val context = LocalContext.current
  // Only the exact portrait value selects the tall layout; landscape and any other orientation
  // value fall through to the compact layout in the outer else branch.
  val orientation = LocalConfiguration.current.orientation
  if (orientation == Configuration.ORIENTATION_PORTRAIT) {
    // Thumbnails are listed only once storage access is granted; Denied, Loading or any other
    // state falls to the two-tile row in the else branch.
    if (storagePermission is Permission.Allowed) {
      // Each column stacks two 72dp tiles, so the strip is about 144dp tall before any padding the
      // tiles add.
      val tileSize = 72.dp
      LazyRow(
        contentPadding = PaddingValues(8.dp)
      ) {
        // The first column stacks Gallery above the camera tile so it lines up with the two-high
        // media columns that follow; unlike the media items, it has no key.
        item {
          Column {
            MediaPickerItem(
              modifier = Modifier
                .size(tileSize)
                .clickable { onOpenGalleryClicked() }
            ) {
              Icon(
                painter = painterResource(id = R.drawable.ic_attachment_gallery),
                contentDescription = null,
                tint = colorResource(id = R.color.beeper_azure_500)
              )
              Text(
                text = "Gallery",
                modifier = Modifier.padding(top = 4.dp),
                color = ThemeUtils.getComposeColor(context, R.attr.vctr_content_primary),
                textAlign = TextAlign.Center
              )
            }
            // This tile has no clickable of its own; each permission branch adds its own click
            // target, so the Loading spinner and the blank else case ignore taps.
            MediaPickerItem(modifier = Modifier.size(tileSize)) {
              // Allowed shows the live preview, Denied shows a button that requests permission,
              // Loading shows a spinner, and any other state leaves the tile blank.
              when (cameraPermission) {
                is Permission.Allowed -> {
                  Column(
                    modifier = Modifier
                      .fillMaxSize()
                      .clickable { onCameraPreviewClicked() }
                  ) {
                    // Tapping anywhere on the preview calls onCameraPreviewClicked through the
                    // enclosing clickable Column.
                    CameraPreview(isClosing, onImageSaved)
                  }
                }
                is Permission.Denied -> {
                  Column(
                    modifier = Modifier
                      .fillMaxSize()
                      .clickable { onAskCameraPermissionClicked() },
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                  ) {
                    Icon(
                      painter = painterResource(id = R.drawable.ic_attachment_camera),
                      contentDescription = null,
                      tint = colorResource(id = R.color.beeper_azure_500)
                    )
                    Text(
                      text = "Camera",
                      modifier = Modifier.padding(top = 4.dp),
                      color = ThemeUtils.getComposeColor(context, R.attr.vctr_content_primary),
                      textAlign = TextAlign.Center
                    )
                  }
                }
                is Permission.Loading -> CircularProgressIndicator()
                else -> {}
              }
            }
          }
        }

        // Media is shown in columns of two tiles
        for (index in mediaList.indices step 2) {
          // Only even indices start a column, and the odd neighbour is read inside it. With five
          // entries the columns are (0,1), (2,3) and (4) on its own.
          val media = mediaList[index]
          // The column is keyed only by its first entry's contentUrl. Lazy list keys must be
          // unique, so two entries with the same contentUrl at even positions would be rejected by
          // Compose. The second entry of a pair is not part of any key.
          item(key = media.contentUrl) {
            Column {
              // Each tile's click lambda captures its own entry, so a tap reports the media that
              // the tile shows.
              MediaPickerItem(
                modifier = Modifier
                  .size(tileSize)
                  .clickable { onMediaItemClicked(media) }
              ) {
                // Crop fills the square tile by trimming the image's longer side instead of
                // leaving empty bands.
                AsyncImage(
                  model = media.contentUrl,
                  contentDescription = null,
                  imageLoader = imageLoader,
                  modifier = Modifier.fillMaxSize(),
                  contentScale = ContentScale.Crop
                )
              }
              // Guards the last column when the list has an odd size; without this check, index +
              // 1 would be out of bounds.
              if (index + 1 < mediaList.size) {
                val nextMedia = mediaList[index + 1]
                MediaPickerItem(
                  modifier = Modifier
                    .size(tileSize)
                    .clickable { onMediaItemClicked(nextMedia) }
                ) {
                  AsyncImage(
                    model = nextMedia.contentUrl,
                    contentDescription = null,
                    imageLoader = imageLoader,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                  )
                }
              }
            }
          }
        }
      }
    } else {
      // Without storage access there is nothing to scroll, so a fixed row offers the camera and a
      // gallery button that requests permission.
      Row(
        modifier = Modifier.padding(8.dp)
      ) {
        val dimension = 144.dp
        // weight(1f, true) gives both tiles an equal half of the row width and makes each fill its
        // half, while the height stays fixed at 144dp.
        MediaPickerItem(
          modifier = Modifier
            .height(dimension)
            .weight(1f, true)
        ) {
          when (cameraPermission) {
            is Permission.Allowed -> {
              Column(
                modifier = Modifier
                  .fillMaxSize()
                  .clickable { onCameraPreviewClicked() }
              ) {
                CameraPreview(isClosing, onImageSaved)
              }
            }
            is Permission.Denied -> {
              Column(
                modifier = Modifier
                  .fillMaxSize()
                  .clickable { onAskCameraPermissionClicked() },
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
              ) {
                Icon(
                  painter = painterResource(id = R.drawable.ic_attachment_camera),
                  contentDescription = null,
                  tint = colorResource(id = R.color.beeper_azure_500)
                )
                Text(
                  text = "Camera",
                  modifier = Modifier.padding(top = 4.dp),
                  color = ThemeUtils.getComposeColor(context, R.attr.vctr_content_primary),
                  textAlign = TextAlign.Center
                )
              }
            }
            is Permission.Loading -> CircularProgressIndicator()
            else -> {}
          }
        }

        // Unlike the scrolling layouts, this Gallery tile calls onAskStoragePermissionClicked
        // rather than onOpenGalleryClicked, because the gallery cannot be read yet.
        MediaPickerItem(
          modifier = Modifier
            .height(dimension)
            .weight(1f, true)
            .clickable { onAskStoragePermissionClicked() }
        ) {
          Icon(
            painter = painterResource(id = R.drawable.ic_attachment_gallery),
            contentDescription = null,
            tint = colorResource(id = R.color.beeper_azure_500)
          )
          Text(
            text = "Gallery",
            modifier = Modifier.padding(top = 4.dp),
            color = ThemeUtils.getComposeColor(context, R.attr.vctr_content_primary),
            textAlign = TextAlign.Center
          )
        }
      }
    }
  } else {
    if (storagePermission is Permission.Allowed) {
      // Landscape uses smaller 64dp tiles in a single line, so each media entry is its own item
      // rather than half of a column.
      val tileSize = 64.dp
      LazyRow(
        contentPadding = PaddingValues(8.dp)
      ) {
        // Here the camera tile comes first and Gallery second, side by side instead of stacked as
        // in portrait.
        item {
          MediaPickerItem(modifier = Modifier.size(tileSize)) {
            when (cameraPermission) {
              is Permission.Allowed -> {
                Column(
                  modifier = Modifier
                    .fillMaxSize()
                    .clickable { onCameraPreviewClicked() }
                ) {
                  CameraPreview(isClosing, onImageSaved)
                }
              }
              is Permission.Denied -> {
                Column(
                  modifier = Modifier
                    .fillMaxSize()
                    .clickable { onAskCameraPermissionClicked() },
                  verticalArrangement = Arrangement.Center,
                  horizontalAlignment = Alignment.CenterHorizontally
                ) {
                  Icon(
                    painter = painterResource(id = R.drawable.ic_attachment_camera),
                    contentDescription = null,
                    tint = colorResource(id = R.color.beeper_azure_500)
                  )
                  Text(
                    text = "Camera",
                    modifier = Modifier.padding(top = 4.dp),
                    color = ThemeUtils.getComposeColor(context, R.attr.vctr_content_primary),
                    textAlign = TextAlign.Center
                  )
                }
              }
              is Permission.Loading -> CircularProgressIndicator()
              else -> {}
            }
          }
        }

        item {
          MediaPickerItem(
            modifier = Modifier
              .size(tileSize)
              .clickable { onOpenGalleryClicked() }
          ) {
            Icon(
              painter = painterResource(id = R.drawable.ic_attachment_gallery),
              contentDescription = null,
              tint = colorResource(id = R.color.beeper_azure_500)
            )
            Text(
              text = "Gallery",
              modifier = Modifier.padding(top = 4.dp),
              color = ThemeUtils.getComposeColor(context, R.attr.vctr_content_primary),
              textAlign = TextAlign.Center
            )
          }
        }

        // Every entry becomes one item keyed by its contentUrl, so in this layout contentUrl must
        // be unique across the whole list.
        for (index in mediaList.indices) {
          val media = mediaList[index]
          item(key = media.contentUrl) {
            MediaPickerItem(
              modifier = Modifier
                .size(tileSize)
                .clickable { onMediaItemClicked(media) }
            ) {
              AsyncImage(
                model = media.contentUrl,
                contentDescription = null,
                imageLoader = imageLoader,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
              )
            }
          }
        }
      }
    } else {
      Row(
        modifier = Modifier.padding(8.dp)
      ) {
        // Same equal split as the portrait fallback, but only 64dp tall to match the landscape
        // tile size.
        val dimension = 64.dp
        MediaPickerItem(
          modifier = Modifier
            .height(dimension)
            .weight(1f, true)
        ) {
          // Same camera states as the other layouts: preview, permission request, spinner or
          // blank.
          when (cameraPermission) {
            is Permission.Allowed -> {
              Column(
                modifier = Modifier
                  .fillMaxSize()
                  .clickable { onCameraPreviewClicked() }
              ) {
                CameraPreview(isClosing, onImageSaved)
              }
            }
            is Permission.Denied -> {
              Column(
                modifier = Modifier
                  .fillMaxSize()
                  .clickable { onAskCameraPermissionClicked() },
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
              ) {
                Icon(
                  painter = painterResource(id = R.drawable.ic_attachment_camera),
                  contentDescription = null,
                  tint = colorResource(id = R.color.beeper_azure_500)
                )
                Text(
                  text = "Camera",
                  modifier = Modifier.padding(top = 4.dp),
                  color = ThemeUtils.getComposeColor(context, R.attr.vctr_content_primary),
                  textAlign = TextAlign.Center
                )
              }
            }
            is Permission.Loading -> CircularProgressIndicator()
            else -> {}
          }
        }

        // Like the portrait fallback, this tile requests storage permission instead of opening the
        // gallery.
        MediaPickerItem(
          modifier = Modifier
            .height(dimension)
            .weight(1f, true)
            .clickable { onAskStoragePermissionClicked() }
        ) {
          Icon(
            painter = painterResource(id = R.drawable.ic_attachment_gallery),
            contentDescription = null,
            tint = colorResource(id = R.color.beeper_azure_500)
          )
          Text(
            text = "Gallery",
            modifier = Modifier.padding(top = 4.dp),
            color = ThemeUtils.getComposeColor(context, R.attr.vctr_content_primary),
            textAlign = TextAlign.Center
          )
        }
      }
    }
  }
}
