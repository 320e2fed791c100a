/*
 * Keeps the working list of attachments and the index of the one shown in fields. Both come from
 * saved state or from the args, and render pushes them to the two Epoxy controllers. A horizontal
 * list snaps one attachment per page. Swiping to a page or tapping a thumbnail updates
 * currentIndex and re-renders, so the checked thumbnail follows the page. Remove drops the shown
 * attachment, closing the screen when none is left, and Send hands the remaining list and the
 * checkbox state to the host activity. State is saved so that removals and the choice survive
 * recreation.
 */
package im.vector.app.features.attachments.preview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import androidx.core.os.BundleCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.time.Clock
import com.airbnb.mvrx.args
import com.fenlavel.chat.R
import im.vector.app.core.resources.ColorProvider
import org.gallarel.android.sdk.api.session.content.ContentAttachmentData
import javax.inject.Inject

/**
 * The attachments about to be sent: each shown whole, their thumbnails below, a choice to compress them, a button that
 * removes the one shown and one that sends them.
 */
class AttachmentsPreviewFragment : Hilt_AttachmentsPreviewFragment<ViewBinding>(), AttachmentMiniaturePreviewController.Callback {

    /**
     * The controllers are injected per fragment and share the lifetime of their adapters.
     */
    @Inject lateinit var attachmentMiniaturePreviewController: AttachmentMiniaturePreviewController
    @Inject lateinit var attachmentBigPreviewController: AttachmentBigPreviewController
    @Inject lateinit var colorProvider: ColorProvider
    @Inject lateinit var clock: Clock

    private val fragmentArgs: AttachmentsPreviewArgs by args()

    /**
     * Changed only here; render must be called after changing this field or currentIndex.
     */
    private var attachments: List<ContentAttachmentData> = emptyList()
    private var currentIndex = 0

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val root = inflater.inflate(R.layout.fragment_attachments_preview, container, false)
        // ViewBinding is a single-method interface, so the lambda simply returns the inflated
        // root.
        return ViewBinding { root }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Saved state takes priority over the args, so attachments removed before a rotation stay
        // removed.
        attachments = savedInstanceState?.let { BundleCompat.getParcelableArrayList(it, KEY_ATTACHMENTS, ContentAttachmentData::class.java) } ?: fragmentArgs.attachments
        // When a bundle exists but the key is missing, getInt returns 0.
        currentIndex = savedInstanceState?.getInt(KEY_CURRENT_INDEX) ?: 0
        val bigList = view.requireViewById<RecyclerView>(R.id.attachmentPreviewerBigList)
        bigList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        bigList.adapter = attachmentBigPreviewController.adapter
        // Snaps to one whole page after each fling.
        PagerSnapHelper().attachToRecyclerView(bigList)
        bigList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Acts only once scrolling has settled, not on every frame of a swipe.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) return
                // Is NO_POSITION when no page is fully visible; a settled snap normally leaves
                // exactly one.
                val position = (recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
                // Scrolling back to the same page does not re-render.
                if (position != RecyclerView.NO_POSITION && position != currentIndex) {
                    currentIndex = position
                    render()
                }
            }
        })
        val miniatureList = view.requireViewById<RecyclerView>(R.id.attachmentPreviewerMiniatureList)
        miniatureList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        miniatureList.adapter = attachmentMiniaturePreviewController.adapter
        // Cleared in onDestroyView, so the controller does not keep a destroyed fragment.
        attachmentMiniaturePreviewController.callback = this
        compressCheckBox().apply {
            // The checkbox is shown only when both flags are true.
            isVisible = fragmentArgs.canCompress && fragmentArgs.compressible
            // A saved choice wins over the starting value from the args.
            isChecked = savedInstanceState?.getBoolean(KEY_COMPRESS) ?: fragmentArgs.compressMedia
        }
        view.requireViewById<Button>(R.id.attachmentPreviewerRemoveButton).setOnClickListener { removeCurrentAttachment() }
        // The cast throws if the fragment is hosted by any other activity.
        view.requireViewById<Button>(R.id.attachmentPreviewerSendButton).setOnClickListener {
            (requireActivity() as AttachmentsPreviewActivity).setResultAndFinish(attachments, compressCheckBox().isChecked)
        }
        // The first render fills both lists from the restored or initial state.
        render()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelableArrayList(KEY_ATTACHMENTS, ArrayList(attachments))
        outState.putInt(KEY_CURRENT_INDEX, currentIndex)
        // When the view is already destroyed, the checkbox can't be read and the key is skipped; a
        // restore then reads false, getBoolean's default.
        view?.let { outState.putBoolean(KEY_COMPRESS, compressCheckBox().isChecked) }
    }

    /**
     * The callback is dropped before the view goes away.
     */
    override fun onDestroyView() {
        attachmentMiniaturePreviewController.callback = null
        super.onDestroyView()
    }

    override fun onAttachmentClicked(position: Int) {
        // Sets the index before scrolling, so the scroll listener sees the page as already
        // current.
        currentIndex = position
        // Jumps the big list to the tapped attachment without animating.
        views.root.requireViewById<RecyclerView>(R.id.attachmentPreviewerBigList).scrollToPosition(position)
        render()
    }

    /** Removing the last attachment closes the screen without sending anything. */
    private fun removeCurrentAttachment() {
        // Builds a new list without the shown attachment; for example, [a, b, c] with currentIndex
        // 1 becomes [a, c].
        attachments = attachments.filterIndexed { index, _ -> index != currentIndex }
        if (attachments.isEmpty()) {
            // Finishes with no result set, so the caller receives a cancelled result.
            requireActivity().finish()
            return
        }
        // Keeps the index in range: removing index 2 of three leaves two items, and the index
        // becomes 1; removing index 1 keeps the index at 1, which now shows c.
        currentIndex = currentIndex.coerceAtMost(attachments.lastIndex)
        render()
    }

    /**
     * Looked up each time rather than cached, so it always reads the current view.
     */
    private fun compressCheckBox() = views.root.requireViewById<CheckBox>(R.id.attachmentPreviewerCompressCheckBox)

    private fun render() {
        // setData rebuilds the models; Epoxy diffs them by their URI-based IDs.
        attachmentBigPreviewController.setData(attachments)
        attachmentMiniaturePreviewController.setData(AttachmentMiniaturePreviewController.State(attachments, currentIndex))
    }

    /**
     * Bundle keys for the state saved in onSaveInstanceState.
     */
    companion object {
        private const val KEY_ATTACHMENTS = "attachments"
        private const val KEY_CURRENT_INDEX = "current_index"
        private const val KEY_COMPRESS = "compress"
    }
}
