/*
 * Turns a message into the text, and optionally an image URI, shown in a notification. fromEvent
 * handles an SDK Event. Text messages are parsed into MessageContent and rendered through
 * EventHtmlRenderer when they have formatted HTML. Images are downloaded via FileService to get a
 * temp URI. Stickers, audio, video and every other type get fixed labels. fromMessage does the
 * same for a Message by looking only at the MIME type of its first attachment.
 */
package im.vector.app.features.notifications.v2.extras

import android.net.Uri
import app.logger.LoggerTag
import com.fenlavel.sms.commands.outgoing.Message
import org.gallarel.android.sdk.api.session.events.model.messageType
import org.gallarel.android.sdk.api.session.file.FileService
import im.vector.app.features.html.EventHtmlRenderer
import app.di2.JsonAdapters
import org.commonmark.node.Document
import org.gallarel.android.sdk.api.session.events.model.Event
import org.gallarel.android.sdk.api.session.room.model.message.ImageContent
import org.gallarel.android.sdk.api.session.room.model.message.MessageContent
import org.gallarel.android.sdk.api.session.room.model.message.MessageTextContent
import org.gallarel.android.sdk.api.session.room.model.message.bodyText
import org.gallarel.android.sdk.api.session.room.model.message.formattedText
import timber.log.Timber

data class NotificationContent(val contentText: String, val contentPath: Uri? = null) {
    companion object {
        private val tag = LoggerTag("NotificationContent").value

        suspend fun fromEvent(
            event: Event,
            fileService: FileService,
            renderer: EventHtmlRenderer
        ): NotificationContent {
            // Stickers are told apart by event type rather than msgtype, so the type is forced to
            // "m.sticker" first. Every other event uses its msgtype, and a null msgtype lands in
            // the else branch.
            val type = if (event.type == "m.sticker") "m.sticker" else event.messageType()
            when (type) {
                "m.text" -> {
                    Timber.tag(tag).d("Generating content for text message ${event.eventId}")
                    val messageContent = try {
                        JsonAdapters.moshi.adapter(MessageContent::class.java).fromJsonValue(event.content)
                    } catch (e: Exception) {
                        Timber.e(e, "To model failed : $e")
                        null
                    }
                    // If parsing failed or there is no body, the text falls back to the label
                    // "Message".
                    var text: CharSequence = messageContent?.bodyText() ?: "Message"
                    // Formatted HTML wins over the plain body. If render returns null, the plain
                    // body stays.
                    if (messageContent is MessageTextContent && !messageContent.formattedText().isNullOrBlank()) {
                        val parsedContent = renderer.parse(messageContent.formattedText().orEmpty()) as Document
                        text = renderer.render(parsedContent) ?: text
                    }

                    return NotificationContent(text.toString())
                }
                "m.image" -> {
                    Timber.tag(tag).d("Generating content for image message ${event.eventId}")
                    val path =
                        runCatching {
                            // The safe cast yields null for non-image content, which skips the
                            // download.
                            val imageContent = try {
                                JsonAdapters.moshi.adapter(MessageContent::class.java).fromJsonValue(event.content)
                            } catch (e: Exception) {
                                Timber.e(e, "To model failed : $e")
                                null
                            } as? ImageContent
                            imageContent?.let {
                                // The result of the download is ignored. The URI is taken from
                                // getTempUri only after the download call returns.
                                fileService.downloadFile(it)
                                fileService.getTempUri(it)
                            }
                        }.getOrNull()

                    return NotificationContent("Sent an Image", path)
                }
                "m.sticker" -> {
                    return NotificationContent("Sticker")
                }

                "m.audio" -> {
                    return NotificationContent("Voice message")
                }

                "m.video" -> {
                    return NotificationContent("Video")
                }

                else -> {
                    return NotificationContent("Message")
                }
            }
        }

        fun fromMessage(message: Message): NotificationContent {
            // Only the first attachment counts, and any others are ignored.
            val attachment = message.attachments?.firstOrNull()
            val path = attachment
                ?.takeIf { it.path_on_disk != null }
                ?.let {
                    it.path_on_disk?.let { pathOnDisk -> Uri.parse(pathOnDisk) }
                }
            val type = attachment?.mime_type
            val text =
                when {
                    // Checks run in order: image, then video, then any other MIME type, then plain
                    // text. For example, "audio/ogg" yields "File". Only images keep the path, and
                    // with no attachment or no MIME type the message text is shown.
                    type?.startsWith("image/") == true -> {
                        NotificationContent("Sent an Image", path)
                    }
                    type?.startsWith("video/") == true -> {
                        NotificationContent("Video")
                    }
                    type != null -> {
                        NotificationContent("File")
                    }
                    else -> {
                        NotificationContent(message.text)
                    }
                }

            return text
        }
    }
}
