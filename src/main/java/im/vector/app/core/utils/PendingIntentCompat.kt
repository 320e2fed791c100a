package im.vector.app.core.utils

import android.app.PendingIntent
import android.os.Build

/**
 * Mutability flags for PendingIntents. Android 12 (API 31) requires one of them on every
 * PendingIntent; FLAG_MUTABLE exists only from then on, so it is 0 before.
 */
object PendingIntentCompat {
    const val FLAG_IMMUTABLE = PendingIntent.FLAG_IMMUTABLE

    val FLAG_MUTABLE = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else 0
}
