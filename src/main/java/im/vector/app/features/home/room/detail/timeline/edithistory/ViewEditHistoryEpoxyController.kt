/*
 * Declares the Epoxy controller behind the edit history sheet's list. buildModels adds no model
 * for any state, null included, so the list stays empty whatever state is set.
 */
package im.vector.app.features.home.room.detail.timeline.edithistory

import app.time.Clock
import com.airbnb.epoxy.TypedEpoxyController
import im.vector.app.core.date.DateFormatter
import im.vector.app.core.resources.ColorProvider
import im.vector.app.core.resources.StringProvider
import im.vector.app.features.html.EventHtmlRenderer
import javax.inject.Inject

/**
 * The rows of the edit history sheet, built from its view state.
 */
class ViewEditHistoryEpoxyController @Inject constructor(
        private val stringProvider: StringProvider,
        private val colorProvider: ColorProvider,
        private val eventHtmlRenderer: EventHtmlRenderer,
        private val dateFormatter: DateFormatter,
        private val clock: Clock
) : TypedEpoxyController<ViewEditHistoryViewState>() {

    override fun buildModels(state: ViewEditHistoryViewState?) = Unit
}
