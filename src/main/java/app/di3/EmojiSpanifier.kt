package app.di3

import android.content.Context
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Turns the emoji in a text into spans drawn with the app's emoji font; one per process.
 */
@Singleton
class EmojiSpanifier @Inject constructor(private val context: Context)
