/*
 * Turns a SpaceListViewState into Epoxy rows: one SpaceSummaryItem per space, in the state's order
 * and keyed by space id, followed by a final add-space row. Row clicks go to callback, which is
 * read at click time. If callback is null, the click does nothing.
 */
package im.vector.app.features.spaces

import app.space.SpaceSummary
import com.airbnb.epoxy.TypedEpoxyController
import im.vector.app.features.home.AvatarRenderer
import im.vector.app.features.home.room.ScSdkPreferences
import org.gallarel.android.sdk.api.util.MatrixItem
import javax.inject.Inject

/**
 * The space switcher: a row for each of the user's spaces, the selected one marked (its "…" opens its menu), and the "add space" row.
 */
class SpaceSummaryController @Inject constructor(
        @Suppress("unused") private val scSdkPreferences: ScSdkPreferences,
        private val avatarRenderer: AvatarRenderer
) : TypedEpoxyController<SpaceListViewState>() {

    interface Callback {
        fun onSpaceSelected(spaceSummary: SpaceSummary?)
        fun onAddSpaceSelected()
        fun onSpaceSettings(spaceSummary: SpaceSummary)
    }

    var callback: Callback? = null

    override fun buildModels(data: SpaceListViewState?) {
        // With no data nothing is built, not even the add-space row.
        val state = data ?: return
        state.spaces.forEach { space ->
            SpaceSummaryItem_()
                    .id(space.spaceId)
                    .avatarRenderer(avatarRenderer)
                    .matrixItem(MatrixItem.SpaceItem(space.spaceId, space.displayName, space.avatarUrl))
                    .selected(space.spaceId == state.selectedSpace?.spaceId)
                    .listener { callback?.onSpaceSelected(space) }
                    .onMore { callback?.onSpaceSettings(space) }
                    .addTo(this)
        }
        // The fixed id keeps the add-space row stable across rebuilds, whatever the spaces before
        // it are.
        SpaceAddItem_()
                .id("add_space")
                .listener { callback?.onAddSpaceSelected() }
                .addTo(this)
    }
}
