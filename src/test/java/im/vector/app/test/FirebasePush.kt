package im.vector.app.test

import android.content.Intent
import com.google.firebase.messaging.FcmBroadcastProcessor
import im.vector.app.push.fcm.VectorFirebaseMessagingService
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Hands [intent] (a push, or a new token) to Firebase Messaging as Google's push service does, through the library's
 * broadcast processor as a high-priority message, and runs the push service it starts, which the program's graph injects.
 */
fun ProgramSession.deliverThroughFirebase(intent: Intent) {
    val processed = FcmBroadcastProcessor(app).process(intent.addFlags(Intent.FLAG_RECEIVER_FOREGROUND))
    awaitMain { processed.isComplete }
    Robolectric.buildService(VectorFirebaseMessagingService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
}
