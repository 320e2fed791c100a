/*
 * Builds one launcher shortcut from a room summary. It resolves the room's avatar URL, loads it
 * with Coil, scales it to a square bitmap and packs it with a label and MainActivity's intent.
 * Rooms with no resolvable avatar, or whose load gives no drawable, get a shortcut without an
 * icon.
 */
package im.vector.app.features.home

import android.content.Context
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.graphics.drawable.IconCompat
import androidx.core.graphics.drawable.toBitmap
import coil.Coil
import coil.request.ImageRequest
import im.vector.app.core.resources.BuildMeta
import im.vector.app.core.utils.DimensionConverter
import im.vector.app.features.MainActivity
import org.gallarel.android.sdk.api.session.room.model.RoomSummary

/**
 * Makes the launcher shortcut of a room: its name, its avatar as icon, and the launcher's intent that
 * opens the room once the app is started.
 */
class ShortcutCreator(
        private val context: Context,
        private val avatarRenderer: AvatarRenderer,
        private val dimensionConverter: DimensionConverter,
        private val buildMeta: BuildMeta
) {

    suspend fun create(roomSummary: RoomSummary): ShortcutInfoCompat {
        // One size serves both the load request and the bitmap, so the icon comes out square.
        val size = dimensionConverter.dpToPx(ICON_SIZE_DP)
        val icon = avatarRenderer.resolveUrl(roomSummary.avatarUrl)?.let { url ->
            val request = ImageRequest.Builder(context).data(url).size(size).allowHardware(false).build()
            Coil.imageLoader(context).execute(request).drawable?.toBitmap(size, size)
        }?.let { IconCompat.createWithAdaptiveBitmap(it) }
        // The room id is the shortcut id, so setting shortcuts again for the same room replaces
        // its entry. A null or blank name falls back to the room id as the label.
        return ShortcutInfoCompat.Builder(context, roomSummary.roomId)
                .setShortLabel(roomSummary.displayName?.takeIf { it.isNotBlank() } ?: roomSummary.roomId)
                .setIcon(icon)
                .setIntent(MainActivity.shortcutIntent(context, roomSummary.roomId))
                .setLongLived(true)
                .setCategories(setOf(buildMeta.applicationId + ".SHORTCUT_SHARE"))
                .build()
    }

    private companion object {
        const val ICON_SIZE_DP = 72
    }
}
