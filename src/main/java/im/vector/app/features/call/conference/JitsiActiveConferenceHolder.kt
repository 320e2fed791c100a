package im.vector.app.features.call.conference

import android.content.Context
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The Jitsi conference the user is in, for the room screens. Its callers in the tree only construct
 * it.
 */
@Singleton
class JitsiActiveConferenceHolder @Inject constructor(context: Context)
