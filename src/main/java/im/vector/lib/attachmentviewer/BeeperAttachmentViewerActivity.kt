package im.vector.lib.attachmentviewer

import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.fenlavel.chat.R
import com.google.android.exoplayer2.ui.PlayerView

/**
 * Base of the media viewer screen, which pages through a room's images and videos: one page per attachment of its
 * [AttachmentSourceProvider] (a video plays on its page), the shown one's title above.
 */
abstract class BeeperAttachmentViewerActivity : AppCompatActivity() {

    private lateinit var pager: ViewPager2
    private lateinit var titleView: TextView
    private var sourceProvider: AttachmentSourceProvider? = null

    /** The attachment shown. */
    val currentPosition: Int get() = pager.currentItem

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_attachment_viewer)
        pager = requireViewById(R.id.attachmentPager)
        titleView = requireViewById(R.id.attachmentTitle)
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                titleView.text = sourceProvider?.getTitle(position)
            }
        })
    }

    /** Shows [provider]'s attachments, from the [startIndex]th. */
    fun setSourceProvider(provider: AttachmentSourceProvider, startIndex: Int) {
        sourceProvider = provider
        pager.adapter = AttachmentsAdapter(provider)
        pager.setCurrentItem(startIndex, false)
        titleView.text = provider.getTitle(startIndex)
    }

    /** The pages: an image shown, or a video that plays. */
    private class AttachmentsAdapter(private val provider: AttachmentSourceProvider) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = provider.getItemCount()

        override fun getItemViewType(position: Int) = if (provider.isVideo(position)) 1 else 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                (if (viewType == 1) PlayerView(parent.context) else ImageView(parent.context).apply { scaleType = ImageView.ScaleType.FIT_CENTER }).apply {
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                }
        ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = (holder.itemView as? PlayerView)?.let { provider.loadVideo(position, it) }
                ?: provider.loadImage(position, holder.itemView as ImageView)
    }
}

/** The attachments a media viewer pages through. */
interface AttachmentSourceProvider {
    fun getItemCount(): Int

    /** The line shown over the [position]th attachment. */
    fun getTitle(position: Int): String?

    /** Shows the [position]th attachment in [target]. */
    fun loadImage(position: Int, target: ImageView)

    /** Whether the [position]th attachment is a video, which plays on its page. */
    fun isVideo(position: Int): Boolean = false

    /** Plays the [position]th attachment, a video, in [target]. */
    fun loadVideo(position: Int, target: PlayerView) = Unit
}
