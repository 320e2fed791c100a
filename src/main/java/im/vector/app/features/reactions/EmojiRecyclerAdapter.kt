/*
 * Flattens emoji categories into one list of rows for a RecyclerView, each category's name
 * followed by its emojis. Name rows are drawn as plain TextViews and emoji rows from the emoji
 * result layout. Nothing shows until update is called, and a tap on an emoji row passes its
 * unicode characters to reactionClickListener.
 */
package im.vector.app.features.reactions

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenlavel.chat.R
import im.vector.app.features.reactions.data.EmojiCategory
import im.vector.app.features.reactions.data.EmojiItem

/**
 * Shows the emoji set, by category, in the reaction picker's chooser: a category's name, then its emojis; a tapped
 * emoji goes to [reactionClickListener].
 */
class EmojiRecyclerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read at tap time, not at bind time, so a listener set or cleared after binding still takes
     * effect.
     */
    var reactionClickListener: ((String) -> Unit)? = null

    /**
     * Holds only String (a category name) or EmojiItem. getItemViewType and onBindViewHolder tell
     * the two apart by type, so any other row type would be cast to String and throw.
     */
    private var rows: List<Any> = emptyList()

    fun update(categories: List<EmojiCategory>) {
        // Two categories with 3 and 2 emojis give 7 rows: name, 3 emojis, name, 2 emojis.
        rows = categories.flatMap { listOf(it.name) + it.emojis }
        notifyDataSetChanged()
    }

    override fun getItemCount() = rows.size

    /**
     * The layout id itself is the view type, and 0 marks a category name, so onCreateViewHolder
     * can inflate the view type directly.
     */
    override fun getItemViewType(position: Int) = if (rows[position] is EmojiItem) R.layout.item_emoji_result else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // A name row gets a bare TextView with no layout params of its own; the RecyclerView's
        // layout manager supplies defaults.
        val view = if (viewType == 0) TextView(parent.context) else LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val row = rows[position]) {
            is EmojiItem -> {
                holder.itemView.findViewById<TextView>(R.id.emojiResultEmoji)!!.text = row.unicode
                holder.itemView.findViewById<TextView>(R.id.emojiResultName)!!.text = row.name
                holder.itemView.setOnClickListener { reactionClickListener?.invoke(row.unicode) }
            }
            else -> (holder.itemView as TextView).text = row as String
        }
    }
}
