/*
 * Lists the kinds of notification content, visible only inside this module.
 */
package im.vector.app.features.notifications.v2.extras

internal enum class NotificationType {
    Text, Sticker, Image, Video, Reaction, Audio, File
}
