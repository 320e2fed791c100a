/*
 * Hosts AttachmentsPreviewFragment, passing it the intent's AttachmentsPreviewArgs as Mavericks
 * args. It returns the kept attachments and the compress choice as an OK result, which the
 * companion's helpers then read back from the intent. Callers build the intent with newIntent and
 * read the result with getOutput and getCompressMedia, which share its extra keys.
 */
package im.vector.app.features.attachments.preview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.IntentCompat
import androidx.fragment.app.commit
import app.ui.binding.ActivitySimpleBinding
import com.airbnb.mvrx.Mavericks
import org.gallarel.android.sdk.api.session.content.ContentAttachmentData

/**
 * Shows the attachments before they are sent; the ones kept come back with [getOutput].
 */
class AttachmentsPreviewActivity : Hilt_AttachmentsPreviewActivity<ActivitySimpleBinding>() {

    /**
     * The simple layout supplies the fragment container and the coordinator layout.
     */
    override fun getBinding() = ActivitySimpleBinding.inflate(layoutInflater)

    override fun getCoordinatorLayout() = views.coordinatorLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on first creation; after recreation the fragment manager restores the fragment
        // itself, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            // The args are stored by newIntent under EXTRA_FRAGMENT_ARGS.
            val args = IntentCompat.getParcelableExtra(intent, EXTRA_FRAGMENT_ARGS, AttachmentsPreviewArgs::class.java)
            supportFragmentManager.commit {
                // Stored under Mavericks.KEY_ARG so that the fragment's args() delegate can read
                // them.
                replace(views.fragmentContainer.id, AttachmentsPreviewFragment::class.java, Bundle().apply { putParcelable(Mavericks.KEY_ARG, args) })
            }
        }
    }

    /**
     * Called by the fragment's Send button.
     */
    fun setResultAndFinish(attachments: List<ContentAttachmentData>, compressMedia: Boolean) {
        // Copied into an ArrayList because the intent's parcelable list extra requires one.
        setResult(Activity.RESULT_OK, Intent().putParcelableArrayListExtra(ATTACHMENTS_PREVIEW_RESULT, ArrayList(attachments)).putExtra(COMPRESS_MEDIA_RESULT, compressMedia))
        finish()
    }

    companion object {
        private const val EXTRA_FRAGMENT_ARGS = "EXTRA_FRAGMENT_ARGS"
        private const val ATTACHMENTS_PREVIEW_RESULT = "ATTACHMENTS_PREVIEW_RESULT"
        private const val COMPRESS_MEDIA_RESULT = "COMPRESS_MEDIA_RESULT"

        /**
         * The Activity-result caller starts this intent and later reads the result with the two
         * helpers below.
         */
        fun newIntent(context: Context, args: AttachmentsPreviewArgs): Intent {
            return Intent(context, AttachmentsPreviewActivity::class.java).putExtra(EXTRA_FRAGMENT_ARGS, args)
        }

        /**
         * A result without the extra, such as a cancelled one, reads as an empty list.
         */
        fun getOutput(intent: Intent): List<ContentAttachmentData> =
                IntentCompat.getParcelableArrayListExtra(intent, ATTACHMENTS_PREVIEW_RESULT, ContentAttachmentData::class.java).orEmpty()

        /** Whether the user chose to compress the attachments. */
        fun getCompressMedia(intent: Intent): Boolean = intent.getBooleanExtra(COMPRESS_MEDIA_RESULT, false)
    }
}
