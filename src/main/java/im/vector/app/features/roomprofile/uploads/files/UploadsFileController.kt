package im.vector.app.features.roomprofile.uploads.files

import com.airbnb.epoxy.TypedEpoxyController
import im.vector.app.core.date.DateFormatKind
import im.vector.app.core.date.DateFormatter
import im.vector.app.core.resources.StringProvider
import im.vector.app.features.roomprofile.uploads.RoomUploadsViewState

/**
 * The room's uploaded files' rows: each file's name, with who sent it and when.
 */
class UploadsFileController(
        @Suppress("unused") private val stringProvider: StringProvider,
        private val dateFormatter: DateFormatter
) : TypedEpoxyController<RoomUploadsViewState>() {

    override fun buildModels(data: RoomUploadsViewState?) {
        val host = this
        data?.fileEvents?.forEach { upload ->
            UploadsFileItem_()
                    .id(upload.eventId)
                    .title(upload.body)
                    .subtitle("${upload.root.senderId.orEmpty()} · ${host.dateFormatter.format(upload.root.originServerTs, DateFormatKind.ROOM_LIST)}")
                    .addTo(host)
        }
    }
}
