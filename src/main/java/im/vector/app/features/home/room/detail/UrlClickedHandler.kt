package im.vector.app.features.home.room.detail

import android.content.DialogInterface
import android.text.SpannableString
import com.fenlavel.chat.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import im.vector.app.core.utils.copyToClipboard
import java.net.URL
import text.applyColorSpan
import utils.isValidUrl

internal suspend fun BeeperTimelineFragment.onUrlClicked(url: String, title: String) {
    // Links the permalink handler accepts end here. Everything else is copied, possibly after a
    // confirmation.
    if (permalinkHandler.launch(requireActivity(), url, IsManagedNavigationInterceptor(this))) {
        // Url is handled by permalink handler
        return
    }

    // Any exception inside, for example from URL parsing, is swallowed and nothing is copied.
    runCatching {
        // a confirmation is asked when the link text is a url pointing to another host than the link itself
        val isLinkTextNotUrl = title.isValidUrl() &&
                url.isValidUrl() &&
                URL(title).host != URL(url).host

        // The flag is true only when title and url are both valid URLs with different hosts.
        // Example: title on a.com with url on b.com asks first, while equal hosts copy directly.
        if (!isLinkTextNotUrl) {
            copyToClipboard(requireContext(), url)
        } else {
            MaterialAlertDialogBuilder(
                requireActivity(),
                R.style.ThemeOverlay_Vector_MaterialAlertDialog_NegativeDestructive
            )
                .setTitle(R.string.external_link_confirmation_title)
                .setMessage(
                    SpannableString.valueOf(getString(R.string.external_link_confirmation_message, title, url))
                        .apply {
                            // Both the url and the title get the tertiary content colour within
                            // the message text.
                            listOf(url, title).forEach { part ->
                                applyColorSpan(part, colorProvider.getColor(null, R.attr.vctr_content_tertiary))
                            }
                        }
                )
                .setPositiveButton(R.string._continue, UrlDialogClickListener(this, url, 0))
                .setNegativeButton(R.string.action_cancel, null)
                .show()
        }
    }
}

/**
 * Handles the positive button of the external link confirmation.
 */
private fun onCopyLinkClicked(fragment: BeeperTimelineFragment, url: String) {
    copyToClipboard(fragment.requireContext(), url)
}

/** The external link confirmation's Continue (`UrlDialogClickListener`'s kind 0). */
fun onCopyLinkClicked(fragment: BeeperTimelineFragment, url: String, dialog: DialogInterface, which: Int) = onCopyLinkClicked(fragment, url)
