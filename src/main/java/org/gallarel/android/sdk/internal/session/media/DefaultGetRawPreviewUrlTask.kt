package org.gallarel.android.sdk.internal.session.media

import app.factories.SessionContext
import media.MediaStore2

/**
 * Reads the server's preview of a web address. As the SDK graph makes it; nothing runs it.
 */
internal class DefaultGetRawPreviewUrlTask(
        private val mediaAPI: MediaStore2,
        private val globalErrorReceiver: SessionContext
)
