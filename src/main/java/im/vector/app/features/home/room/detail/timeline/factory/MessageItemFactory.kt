/*
 * Turns one message event into its timeline row. create drops edits, builds the sender information
 * and the shared attributes once, and shows a message with empty content as deleted. It then picks
 * a builder by event type (poll, live location share) and otherwise by msgtype. Each private
 * builder configures one Epoxy model from the content map, the same attributes and the highlight
 * flag. Text and image rows quote the replied-to message through a reply preview retriever that is
 * kept per room in a synchronized map, so each room's retriever is built once and updated with
 * every event.
 */
package im.vector.app.features.home.room.detail.timeline.factory

import android.view.View
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.text.util.Linkify
import app.time.Clock
import com.airbnb.epoxy.EpoxyModel
import com.fenlavel.chat.R
import formatting.FormattedEvent
import im.vector.app.features.home.room.detail.timeline.TimelineEventController
import im.vector.app.features.home.room.detail.timeline.item.AbsMessageItem
import im.vector.app.features.home.room.detail.timeline.item.MessageAudioItem_
import im.vector.app.features.home.room.detail.timeline.item.MessageFileItem_
import im.vector.app.features.home.room.detail.timeline.item.MessageImageVideoItem_
import im.vector.app.features.home.room.detail.timeline.item.MessageVoiceItem_
import im.vector.app.features.home.room.detail.timeline.item.PollItem_
import im.vector.app.features.home.room.detail.timeline.item.VerificationRequestItem
import im.vector.app.features.home.room.detail.timeline.item.VerificationRequestItem_
import im.vector.app.features.home.room.detail.timeline.item.MessageTextItem_
import im.vector.app.features.home.room.detail.timeline.item.RedactedMessageItem_
import im.vector.app.features.home.room.detail.timeline.reply.PreviewReplyUiState
import im.vector.app.features.home.room.detail.timeline.reply.ReplyPreviewRetriever
import org.gallarel.android.sdk.api.session.room.timeline.TimelineEvent
import org.gallarel.android.sdk.api.session.crypto.model.EncryptedFileInfo
import org.gallarel.android.sdk.api.session.crypto.model.EncryptedFileKey
import org.gallarel.android.sdk.api.session.room.model.message.BeeperLinkPreviews
import content.ContentSpanifier
import dagger.Lazy
import im.vector.app.core.resources.ColorProvider
import im.vector.app.core.resources.StringProvider
import im.vector.app.core.utils.DimensionConverter
import im.vector.app.features.home.room.detail.timeline.helper.AudioMessagePlaybackTracker
import im.vector.app.features.home.room.detail.timeline.helper.AvatarSizeProvider
import im.vector.app.features.home.room.detail.timeline.helper.ContentDownloadStateTrackerBinder
import im.vector.app.features.home.room.detail.timeline.helper.ContentUploadStateTrackerBinder
import im.vector.app.features.home.room.detail.timeline.helper.LocationPinProvider
import im.vector.app.features.home.room.detail.timeline.helper.MessageInformationDataFactory
import im.vector.app.features.home.room.detail.timeline.helper.MessageItemAttributesFactory
import im.vector.app.features.home.room.detail.timeline.helper.TimelineMediaSizeProvider
import im.vector.app.features.home.room.detail.timeline.render.EventTextRenderer
import im.vector.app.features.html.EventHtmlRenderer
import im.vector.app.features.html.PillsPostProcessor
import im.vector.app.features.html.SpanUtils
import im.vector.app.features.html.VectorHtmlCompressor
import im.vector.app.features.location.UrlMapProvider
import im.vector.app.features.location.parseGeo
import im.vector.app.features.home.room.detail.timeline.item.MessageLocationItem_
import im.vector.app.features.media.ImageContentRenderer
import im.vector.app.features.settings.UpdateRepository
import im.vector.app.features.settings.VectorPreferences
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.room.model.message.ImageContent
import resources.ImageLoader

/**
 * The factory of the timeline's message rows: a text, a notice or an emote as a text row (under the quote of the
 * message it replies to); an image or a video as its thumbnail (a tap goes to the screen's callback); an audio file
 * or a voice message as a row that plays it; a poll as a row to vote on; a verification request as its tile; a file as the row of its name; an edit, or a message with
 * nothing to show (redacted), as none; another kind of message as the default row.
 */
@Suppress("unused")
class MessageItemFactory(
        private val contentSpanifier: ContentSpanifier,
        private val colorProvider: ColorProvider,
        private val dimensionConverter: DimensionConverter,
        private val timelineMediaSizeProvider: TimelineMediaSizeProvider,
        private val htmlRenderer: Lazy<EventHtmlRenderer>,
        private val htmlCompressor: VectorHtmlCompressor,
        private val textRendererFactory: EventTextRenderer.Factory,
        private val stringProvider: StringProvider,
        private val imageContentRenderer: ImageContentRenderer,
        private val messageInformationDataFactory: MessageInformationDataFactory,
        private val messageItemAttributesFactory: MessageItemAttributesFactory,
        private val contentUploadStateTrackerBinder: ContentUploadStateTrackerBinder,
        private val contentDownloadStateTrackerBinder: ContentDownloadStateTrackerBinder,
        private val defaultItemFactory: DefaultItemFactory,
        private val noticeItemFactory: NoticeItemFactory,
        private val avatarSizeProvider: AvatarSizeProvider,
        private val pillsPostProcessorFactory: PillsPostProcessor.Factory,
        private val lightweightSettingsStorage: UpdateRepository,
        private val spanUtils: SpanUtils,
        private val session: Session,
        private val clock: Clock,
        private val audioMessagePlaybackTracker: AudioMessagePlaybackTracker,
        private val locationPinProvider: LocationPinProvider,
        private val vectorPreferences: VectorPreferences,
        private val urlMapProvider: UrlMapProvider,
        private val imageLoader: ImageLoader,
        private val liveLocationShareMessageItemFactory: LiveLocationShareMessageItemFactory,
        private val pollItemViewStateFactory: PollItemViewStateFactory
) {

    // Returns null for an edit and a row for anything else. The edit check runs before any
    // information data is built. The empty-content check runs before the type checks, so a
    // redacted poll or live location share also shows as deleted.
    fun create(params: TimelineItemFactoryParams): EpoxyModel<*>? {
        val event = params.event
        // A null content becomes an empty map, which the check below treats as a redacted message.
        val content = event.root.content.orEmpty()
        // An edit changes the message it replaces; it has no row of its own.
        if ((content["m.relates_to"] as? Map<*, *>)?.get("rel_type") == "m.replace") return null
        val informationData = messageInformationDataFactory.create(params)
        // These attributes are shared by every row below. Builders that need another click
        // listener copy them with it rather than changing them.
        val attributes = messageItemAttributesFactory.create(content, informationData, params.callback, params.reactionsSummaryEvents)
        // A redacted message has its content emptied: it shows as deleted.
        if (content.isEmpty()) return RedactedMessageItem_().attributes(attributes).highlighted(params.isHighlighted)
        // Polls and live location shares are picked by event type, before the msgtype is read.
        if (event.root.type == POLL_START) return pollItem(params, attributes, content)
        if (event.root.type == "m.beacon_info") {
            // The row's tap goes to the screen's live location callback instead of the shared
            // attributes' listener.
            return liveLocationShareMessageItemFactory.create(event, params.isHighlighted, attributes.copy(itemClickListener = { params.callback?.onLiveLocationClicked() }))
        }
        // A missing or non-string body becomes the empty string. It serves as the text, the
        // emote's text and the file's name.
        val body = content["body"] as? String ?: ""
        // Every branch but the file one returns from create itself. Only m.file yields a value,
        // its icon, and falls through to the file row below. An emote puts the sender's name in
        // front, so body "waves" from Ann gives "* Ann waves". A message with no msgtype, or with
        // one not listed, gets the default row.
        val iconRes = when (content["msgtype"]) {
            "m.text", "m.notice" -> return textItem(params, attributes, body)
            "m.emote" -> return textItem(params, attributes, "* ${informationData.memberName} $body")
            "m.location" -> return locationItem(params, attributes, content)
            "m.key.verification.request" -> return verificationRequestItem(params, attributes, content)
            "m.image", "m.video" -> return imageVideoItem(params, attributes, content)
            "m.audio" -> return audioItem(params, attributes, content)
            "m.file" -> R.drawable.ic_attachment_file
            else -> return defaultItemFactory.create(params)
        }
        // The file row uses the body as its name and reads the content's url, null when absent.
        // The two binders follow its upload and download.
        return MessageFileItem_()
                .attributes(attributes)
                .filename(body)
                .mxcUrl(content["url"] as? String)
                .iconRes(iconRes)
                .contentUploadStateTrackerBinder(contentUploadStateTrackerBinder)
                .contentDownloadStateTrackerBinder(contentDownloadStateTrackerBinder)
                .highlighted(params.isHighlighted)
    }

    // A text row: the web links of the text become taps, and the row quotes the message it replies
    // to.
    private fun textItem(params: TimelineItemFactoryParams, attributes: AbsMessageItem.Attributes, text: String): MessageTextItem_ {
        // A Spannable comes back only when a web link was found; plain text comes back as the same
        // String.
        val message = linkified(text, params.callback)
        // The link movement method is set only for a Spannable, since only then are there spans to
        // tap. Each narrower callback is the screen callback cast to that interface, and is null
        // when the callback does not implement it. The room's reply preview retriever is updated
        // with this event before the row gets it; an event with no known room gets none.
        return MessageTextItem_()
                .attributes(attributes)
                .message(FormattedEvent(message))
                .movementMethod(LinkMovementMethod.getInstance().takeIf { message is Spannable })
                .highlighted(params.isHighlighted)
                .imageContentRenderer(imageContentRenderer)
                .imageLoaderProvider(imageLoader)
                .retrySendEventCallback(params.callback as? TimelineEventController.RetrySendEventCallback)
                .replyPreviewRetriever(replyPreviewRetrieverOf(params.event)?.apply { update(params.event) })
                .inReplyToClickCallback(params.callback as? TimelineEventController.InReplyToClickCallback)
                .beeperLinkPreviews(linkPreviews(params.event.root.content.orEmpty()))
                .previewUrlCallback(params.callback as? TimelineEventController.PreviewUrlCallback)
    }

    /** The previews of the links of a text that its sender's client attached ([LINK_PREVIEWS]); null when none. */
    private fun linkPreviews(content: Map<String, Any>): List<BeeperLinkPreviews>? = (content[LINK_PREVIEWS] as? List<*>)?.filterIsInstance<Map<*, *>>()?.map {
        // An encrypted preview image: its url, key, iv and hashes are read into EncryptedFileInfo,
        // with each missing field as null. Hash values of any type become strings.
        val encryption = it["beeper:image:encryption"] as? Map<*, *>
        // List entries that are not maps were dropped above. Width and height accept any number,
        // so 640.0 becomes 640. When no preview is left, the list becomes null.
        BeeperLinkPreviews(it["matched_url"] as? String, it["og:url"] as? String, it["og:site_name"] as? String, it["og:image"] as? String,
                (it["og:image:width"] as? Number)?.toInt(), (it["og:image:height"] as? Number)?.toInt(),
                encryption?.let { e -> EncryptedFileInfo(e["url"] as? String, EncryptedFileKey((e["key"] as? Map<*, *>)?.get("k") as? String), e["iv"] as? String,
                        (e["hashes"] as? Map<*, *>)?.entries?.associate { (k, v) -> k.toString() to v.toString() }) })
    }?.takeIf { it.isNotEmpty() }

    /** [text] with its web links made taps that go to the screen's [callback] (the link and its text); the text itself when it has none. */
    private fun linkified(text: String, callback: TimelineEventController.Callback?): CharSequence {
        // Linkify adds its URL spans to this copy of the text.
        val spannable = SpannableString(text)
        // addLinks returns false when it found no web link. The plain String returned then tells
        // textItem not to set a movement method.
        if (!Linkify.addLinks(spannable, Linkify.WEB_URLS)) return text
        // Each URL span is replaced by a clickable span over the same range, so a tap reaches the
        // screen's callback instead of the URL span opening the link itself.
        spannable.getSpans(0, spannable.length, URLSpan::class.java).forEach { link ->
            val start = spannable.getSpanStart(link)
            val end = spannable.getSpanEnd(link)
            spannable.removeSpan(link)
            spannable.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // Sends the link's URL and the text it covers. The two can differ, since
                    // Linkify may add a scheme to a bare address. With no callback, the tap does
                    // nothing.
                    callback?.onUrlClicked(link.url, spannable.substring(start, end))
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannable
    }

    /**
     * The row of a shared location: the static map of its `geo:` URI with the sender's pin when the sender shared
     * where they are (the plain pin for a place they pinned); a tap opens its preview.
     */
    private fun locationItem(params: TimelineItemFactoryParams, attributes: AbsMessageItem.Attributes, content: Map<String, Any>): MessageLocationItem_ {
        // The same pixel width and height are used for the static map request and for the view, so
        // the image matches its place.
        val width = dimensionConverter.dpToPx(MAP_WIDTH_DP)
        val height = dimensionConverter.dpToPx(MAP_HEIGHT_DP)
        // The asset may sit under either key; the first key wins when both are present.
        val asset = (content["m.asset"] ?: content["org.gallarel.msc3488.asset"]) as? Map<*, *>
        // This is null when geo_uri is missing or does not parse. The row then has no tap and no
        // map URL.
        val location = (content["geo_uri"] as? String)?.let(::parseGeo)
        // The sender is the owner unless the asset type is m.pin. With no asset the check compares
        // null with "m.pin", so the sender is kept and their pin is shown.
        val ownerId = params.event.root.senderId.takeIf { asset?.get("type") != "m.pin" }
        // The tap listener is set only when a location was parsed. It passes the place and the
        // owner, which is null for a pinned place.
        return MessageLocationItem_()
                .attributes(attributes.copy(itemClickListener = location?.let { place -> View.OnClickListener { params.callback?.onLocationClicked(place, ownerId) } }))
                .locationUrl(location?.let { urlMapProvider.buildStaticMapUrl(it, MAP_ZOOM, width, height) })
                .locationUserId(ownerId)
                .mapWidth(width)
                .mapHeight(height)
                .locationPinProvider(locationPinProvider)
                .highlighted(params.isHighlighted)
    }

    /** The tile of a key verification request: the other user is its sender, or the one asked ([content]'s `to`). */
    private fun verificationRequestItem(params: TimelineItemFactoryParams, attributes: AbsMessageItem.Attributes, content: Map<String, Any>): VerificationRequestItem_ {
        val informationData = attributes.informationData
        val otherUserId = if (informationData.sentByMe) content["to"] as? String ?: "" else params.event.root.senderId.orEmpty()
        // For my own request, the other user's display name is looked up among the room's members,
        // and is null when the room or member is unknown. A received request uses the sender's
        // member name.
        val otherUserName = if (informationData.sentByMe) session.getRoom(params.event.root.roomId.orEmpty())?.membershipService()
                ?.getRoomMember(otherUserId)?.displayName else informationData.memberName?.toString()
        // The tile keeps the shared long click listener but none of the other shared attributes.
        return VerificationRequestItem_()
                .attributes(VerificationRequestItem.Attributes(params.event.eventId, otherUserId, otherUserName, informationData, attributes.itemLongClickListener))
                .callback(params.callback)
                .clock(clock)
                .highlighted(params.isHighlighted)
    }

    /** The row of a poll, whose options the user votes for. */
    private fun pollItem(params: TimelineItemFactoryParams, attributes: AbsMessageItem.Attributes, content: Map<String, Any>): PollItem_ {
        // The poll is nested under its own key in the content. When it is missing, an empty map
        // gives an empty question and no options. The votes come from the event, and the user's
        // own vote is marked.
        val poll = pollItemViewStateFactory.create(content[POLL_START] as? Map<*, *> ?: emptyMap<String, Any>(), params.event.pollVotes, session.myUserId)
        // canVote is set to true for every poll row.
        return PollItem_()
                .attributes(attributes)
                .eventId(params.event.eventId)
                .pollQuestion(FormattedEvent(poll.question))
                .optionViewStates(poll.optionViewStates)
                .votesStatus(poll.votesStatus)
                .canVote(true)
                .callback(params.callback)
                .highlighted(params.isHighlighted)
    }

    /**
     * The row of an image, or of a video (its thumbnail, with a play sign): a tap opens the media viewer on it.
     */
    private fun imageVideoItem(params: TimelineItemFactoryParams, attributes: AbsMessageItem.Attributes, content: Map<String, Any>): MessageImageVideoItem_ {
        val info = content["info"] as? Map<*, *>
        // A video shows its thumbnail, so its URL and mime type come from info's thumbnail_url and
        // thumbnail_info. An image uses its own url and info's mimetype.
        val video = content["msgtype"] == "m.video"
        val url = if (video) info?.get("thumbnail_url") as? String else content["url"] as? String
        val mimeType = ((if (video) info?.get("thumbnail_info") as? Map<*, *> else info)?.get("mimetype")) as? String
        // Width and height come from info as any number, and are null when missing. The body is
        // the name, or empty when missing.
        val data = ImageContentRenderer.Data(params.event.eventId, content["body"] as? String ?: "", mimeType, url,
                (info?.get("w") as? Number)?.toInt(), (info?.get("h") as? Number)?.toInt())
        // playable puts the play sign on a video only. With no screen callback, a tap does nothing
        // and returns Unit.
        return MessageImageVideoItem_()
                .attributes(attributes)
                .mediaData(data)
                .mode(ImageContentRenderer.Mode.THUMBNAIL)
                .playable(video)
                .imageContentRenderer(imageContentRenderer)
                .imageLoaderProvider(imageLoader)
                .contentUploadStateTrackerBinder(contentUploadStateTrackerBinder)
                .clickListener { view -> params.callback?.onImageMessageClicked(attributes.informationData, view) ?: Unit }
                .replyPreviewRetriever(replyPreviewRetrieverOf(params.event)?.apply { update(params.event) })
                .inReplyToClickCallback(params.callback as? TimelineEventController.InReplyToClickCallback)
                .highlighted(params.isHighlighted)
    }

    /**
     * The row of an audio file, or of a voice message (marked as one): its play button asks the screen to play the
     * file, and the row follows the playback.
     */
    private fun audioItem(params: TimelineItemFactoryParams, attributes: AbsMessageItem.Attributes, content: Map<String, Any>): EpoxyModel<*> {
        val info = content["info"] as? Map<*, *>
        // Duration is 0 when info or its duration is missing; a non-integer number is truncated.
        val duration = (info?.get("duration") as? Number)?.toInt() ?: 0
        val url = content["url"] as? String
        // The audio is described as an ImageContent of type m.audio with its body, url and mime
        // type. This description is what the play callback receives.
        val audio = ImageContent("m.audio", content["body"] as? String ?: "", url, ImageContent.Info(info?.get("mimetype") as? String))
        // One play listener, shared by both rows below, sends the event id and that description to
        // the screen.
        val play = { _: View -> params.callback?.onVoiceControlButtonClicked(params.event.eventId, audio) ?: Unit }
        // A voice message is marked by the presence of the VOICE key, whatever its value.
        if (content.containsKey(VOICE)) {
            return MessageVoiceItem_()
                    .attributes(attributes)
                    .mxcUrl(url)
                    .duration(duration)
                    .playbackControlButtonClickListener(play)
                    .audioMessagePlaybackTracker(audioMessagePlaybackTracker)
                    .contentUploadStateTrackerBinder(contentUploadStateTrackerBinder)
                    .contentDownloadStateTrackerBinder(contentDownloadStateTrackerBinder)
                    .imageLoaderProvider(imageLoader)
                    .highlighted(params.isHighlighted)
        }
        // A plain audio file also shows its name and size; the size is 0 when missing.
        return MessageAudioItem_()
                .attributes(attributes)
                .filename(audio.body)
                .mxcUrl(url)
                .duration(duration)
                .fileSize((info?.get("size") as? Number)?.toLong() ?: 0L)
                .playbackControlButtonClickListener(play)
                .audioMessagePlaybackTracker(audioMessagePlaybackTracker)
                .contentUploadStateTrackerBinder(contentUploadStateTrackerBinder)
                .contentDownloadStateTrackerBinder(contentDownloadStateTrackerBinder)
                .highlighted(params.isHighlighted)
    }

    // Reply preview retrievers by room id. The map is only touched inside blocks synchronized on
    // itself.
    private val replyPreviewRetrievers = HashMap<String, ReplyPreviewRetriever>()

    /** The reply previews of the room of [event] (one per room, kept), which its text rows quote the replied-to message from. */
    private fun replyPreviewRetrieverOf(event: TimelineEvent): ReplyPreviewRetriever? {
        // With no room id, or no such room in the session, there is no retriever and the row shows
        // no quote.
        val roomId = event.root.roomId ?: return null
        val room = session.getRoom(roomId) ?: return null
        // getOrPut under the lock builds at most one retriever per room, even with concurrent
        // callers, and keeps it for later rows.
        return synchronized(replyPreviewRetrievers) {
            replyPreviewRetrievers.getOrPut(roomId) {
                // A member is named by their display name in the room, or by their user id when
                // they have none.
                ReplyPreviewRetriever(room.timelineService(), { userId -> room.membershipService().getRoomMember(userId)?.displayName ?: userId },
                        htmlCompressor, htmlRenderer.get(), pillsPostProcessorFactory.create(roomId), textRendererFactory.create(roomId), spanUtils)
            }
        }
    }

    private companion object {
        const val MAP_WIDTH_DP = 260
        const val MAP_HEIGHT_DP = 200
        const val MAP_ZOOM = 15.0
        const val VOICE = "org.matrix.msc3245.voice"
        const val POLL_START = "org.matrix.msc3381.poll.start"
        const val LINK_PREVIEWS = "com.beeper.linkpreviews"
    }
}
