/*
 * Wraps one section header as a list of zero or one item: the header is present only while its
 * section data is not hidden, and [updateSection] swaps the data and redraws only when it really
 * changed.
 */
package im.vector.app.features.home.room.list

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.fenlavel.chat.R

/**
 * The header of a section of the room list: its name, shown while the section has rooms.
 */
class SectionHeaderAdapter(roomsSectionData: RoomsSectionData) : RecyclerView.Adapter<SectionHeaderAdapter.ViewHolder>() {

    data class RoomsSectionData(
            val sectionName: String,
            /** True while the section has no room to show. */
            val isHidden: Boolean = true,
            /** True while the section's rooms are being loaded. */
            val isLoading: Boolean = false
    )

    var roomsSectionData: RoomsSectionData = roomsSectionData
        private set

    /**
     * The block gets the current data and returns the new one; data class equality skips the
     * notify when nothing changed, e.g. setting isHidden true on an already hidden header.
     */
    fun updateSection(block: (RoomsSectionData) -> RoomsSectionData) {
        val updated = block(roomsSectionData)
        if (updated != roomsSectionData) {
            roomsSectionData = updated
            notifyDataSetChanged()
        }
    }

    /**
     * Hidden means no item at all, not an empty row.
     */
    override fun getItemCount() = if (roomsSectionData.isHidden) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_room_category, parent, false) as ViewGroup)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.titleView.text = roomsSectionData.sectionName
    }

    class ViewHolder(itemView: ViewGroup) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = ViewCompat.requireViewById(itemView, R.id.roomCategoryTitleView)

        /**
         * The category layout also has an arrow and an unread badge; this header hides both.
         */
        init {
            ViewCompat.requireViewById<android.view.View>(itemView, R.id.roomCategoryArrowView).isVisible = false
            ViewCompat.requireViewById<android.view.View>(itemView, R.id.roomCategoryUnreadCounterBadgeView).isVisible = false
        }
    }
}
