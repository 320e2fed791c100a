package utils

import java.net.URL

/** Whether this text is a URL (with its scheme, as a link's target is). */
fun String.isValidUrl(): Boolean = runCatching { URL(this) }.isSuccess
