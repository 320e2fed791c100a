/*
 * Builds the media grid's cells from the state's mediaEvents, a video cell for msgType m.video and
 * an image cell for every other one. Each cell gets the shared renderer, data made from the
 * upload, and a listener that passes the upload on to this controller's listener, which the media
 * fragment sets.
 */
package im.vector.app.features.roomprofile.uploads.media

import app.errors.ErrorDescriber
import com.airbnb.epoxy.TypedEpoxyController
import im.vector.app.core.resources.StringProvider
import im.vector.app.core.utils.DimensionConverter
import im.vector.app.features.media.ImageContentRenderer
import im.vector.app.features.media.VideoContentRenderer
import im.vector.app.features.roomprofile.uploads.RoomUploadsViewState
import org.gallarel.android.sdk.api.session.room.uploads.UploadEvent

/**
 * The room's uploaded images' and videos' rows: a thumbnail each, newest first.
 */
class UploadsMediaController(
        @Suppress("unused") private val errorFormatter: ErrorDescriber,
        private val imageContentRenderer: ImageContentRenderer,
        @Suppress("unused") private val stringProvider: StringProvider,
        @Suppress("unused") private val dimensionConverter: DimensionConverter
) : TypedEpoxyController<RoomUploadsViewState>() {

    /** Told of the image or video tapped. */
    var listener: ((UploadEvent) -> Unit)? = null

    override fun buildModels(data: RoomUploadsViewState?) {
        // host stands for the controller inside the model builder blocks, where this is the model
        // being built.
        val host = this
        data?.mediaEvents?.forEach { upload ->
            val image = upload.toImageData()
            if (upload.msgType == "m.video") {
                uploadsVideoItem {
                    // Using the event id as the model id keeps a cell's identity across rebuilds
                    // as pages are appended, so Epoxy can diff the grid instead of redrawing every
                    // cell.
                    id(upload.eventId)
                    imageContentRenderer(host.imageContentRenderer)
                    data(VideoContentRenderer.Data(upload.eventId, upload.body, upload.mimeType, upload.url, image))
                    // host.listener is read at tap time, so after the fragment clears it in
                    // onDestroyView a tap does nothing.
                    listener { host.listener?.invoke(upload) }
                }
            } else {
                uploadsImageItem {
                    id(upload.eventId)
                    imageContentRenderer(host.imageContentRenderer)
                    data(image)
                    listener { host.listener?.invoke(upload) }
                }
            }
        }
    }

    private fun UploadEvent.toImageData() = ImageContentRenderer.Data(eventId, body, mimeType, url, width, height)
}
