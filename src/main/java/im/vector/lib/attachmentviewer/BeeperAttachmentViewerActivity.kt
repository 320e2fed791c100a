package im.vector.lib.attachmentviewer

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the media viewer screen, which pages through a room's images and videos.
 */
abstract class BeeperAttachmentViewerActivity : AppCompatActivity()
