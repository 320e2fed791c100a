package im.vector.app.features.reactions.data

import android.content.res.Resources
import com.fenlavel.chat.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/** A category of the emoji set: its [id], the [name] shown over it and its [emojis]. */
data class EmojiCategory(val id: String, val name: String, val emojis: List<EmojiItem>)

/**
 * The emoji set of the reaction picker and the composer's emoji completion; one per process. It is read once (ahead, in
 * [appScope]) from the app's raw resource `emoji_picker_datasource` (JSON: `categories`, each with its `id`, `name` and
 * `emojis`, each with its `name` and `unicode` characters).
 */
class EmojiDataSource(
        private val appScope: CoroutineScope,
        private val resources: Resources
) {
    private val emojiCategories: List<EmojiCategory> by lazy {
        val json = JSONObject(resources.openRawResource(R.raw.emoji_picker_datasource).use { it.readBytes().decodeToString() })
        val categories = json.getJSONArray("categories")
        (0 until categories.length()).map { categories.getJSONObject(it) }.map { category ->
            val emojis = category.getJSONArray("emojis")
            EmojiCategory(category.getString("id"), category.getString("name"), (0 until emojis.length()).map {
                EmojiItem(emojis.getJSONObject(it).getString("name"), emojis.getJSONObject(it).getString("unicode"))
            })
        }
    }

    /** The emoji set, read from the app's resources. */
    private val rawData: List<EmojiItem> by lazy { emojiCategories.flatMap { it.emojis } }

    init {
        appScope.launch(Dispatchers.IO) { emojiCategories }
    }

    /** The emoji set by category. */
    suspend fun categories(): List<EmojiCategory> = withContext(Dispatchers.IO) { emojiCategories }

    /** The emoji whose name or one of whose keywords holds [query], ignoring case. */
    fun filterWith(query: String): List<EmojiItem> =
            rawData.filter { item -> item.name.contains(query, true) || item.keywords.any { it.contains(query, true) } }

    /** The emoji offered when nothing is typed yet: the first of the set. */
    fun getQuickReactions(): List<EmojiItem> = rawData.take(8)

    companion object
}
