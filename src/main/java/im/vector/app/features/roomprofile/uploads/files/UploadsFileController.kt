package im.vector.app.features.roomprofile.uploads.files

import com.airbnb.epoxy.TypedEpoxyController
import im.vector.app.core.date.DateFormatKind
import im.vector.app.core.date.DateFormatter
import im.vector.app.core.resources.StringProvider
import im.vector.app.features.roomprofile.uploads.RoomUploadsViewState
import org.gallarel.android.sdk.api.session.room.uploads.UploadEvent

/**
 * The room's uploaded files' rows: each file's name, with who sent it and when; a tap opens it, its buttons save or
 * share it, through the [listener].
 */
class UploadsFileController(
        @Suppress("unused") private val stringProvider: StringProvider,
        private val dateFormatter: DateFormatter
) : TypedEpoxyController<RoomUploadsViewState>() {

    /** Told when a file's row is tapped, or its download or share button. */
    interface Listener {
        fun onOpenClicked(uploadEvent: UploadEvent)
        fun onDownloadClicked(uploadEvent: UploadEvent)
        fun onShareClicked(uploadEvent: UploadEvent)
    }

    var listener: Listener? = null

    override fun buildModels(data: RoomUploadsViewState?) {
        val host = this
        data?.fileEvents?.forEach { upload ->
            UploadsFileItem_()
                    .id(upload.eventId)
                    .title(upload.body)
                    .subtitle("${upload.root.senderId.orEmpty()} · ${host.dateFormatter.format(upload.root.originServerTs, DateFormatKind.ROOM_LIST)}")
                    .listener(object : UploadsFileItem.Listener {
                        override fun onItemClicked() = host.listener?.onOpenClicked(upload) ?: Unit
                        override fun onDownloadClicked() = host.listener?.onDownloadClicked(upload) ?: Unit
                        override fun onShareClicked() = host.listener?.onShareClicked(upload) ?: Unit
                    })
                    .addTo(host)
        }
    }
}
