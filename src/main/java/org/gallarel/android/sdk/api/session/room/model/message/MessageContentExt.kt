package org.gallarel.android.sdk.api.session.room.model.message

/** The format of an HTML formatted body. */
const val FORMAT_HTML = "org.matrix.custom.html"

/** The text to show for the message: an edit's new body, else the body. */
fun MessageContent.bodyText(): String = newContent?.get("body") as? String ?: body

/** The HTML body of the message, or null when it has none. */
fun MessageTextContent.formattedText(): String? = formattedBody?.takeIf { format == FORMAT_HTML }
